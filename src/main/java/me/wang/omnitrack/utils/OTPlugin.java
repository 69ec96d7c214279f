/*
 * Small helper around a Bukkit Plugin instance. It reads the plugin's jar file name through
 * reflection and disables the plugin through the server's plugin manager.
 */
package me.wang.omnitrack.utils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.wang.omnitrack.impl.ExceptionHandler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class OTPlugin {

    private Plugin plugin;

    public OTPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public String getPluginFileName() {
        try {
            // Throws ClassCastException if the plugin is not a JavaPlugin; that exception is not
            // caught below.
            JavaPlugin plugin = (JavaPlugin) this.plugin; // 将Plugin转换为JavaPlugin

            // 获取getFile方法的Method对象
            Method getFileMethod = JavaPlugin.class.getDeclaredMethod("getFile");

            // 设置可访问性
            getFileMethod.setAccessible(true);

            // 调用getFile方法获取插件文件
            File file = (File) getFileMethod.invoke(plugin);

            // 获取插件文件名
            return file.getName();
        } catch (InvocationTargetException | IllegalAccessException | NoSuchMethodException e) {
            new ExceptionHandler(e);
        }
        // Reached only when a reflection error occurred and ExceptionHandler returned instead of
        // throwing, which happens when no account uuid is configured.
        return "";
    }

    public void disable(){
        Bukkit.getServer().getPluginManager().disablePlugin(plugin);
    }

}
