/*
 * Reports the server's Bukkit version text, keeping only the part before the first hyphen.
 */
package me.wang.omnitrack.utils.networks;

import org.bukkit.Bukkit;

public class Server {
    public static String getServerVersion(){
        String version = Bukkit.getBukkitVersion();
        return version.split("-")[0];
    }
}
