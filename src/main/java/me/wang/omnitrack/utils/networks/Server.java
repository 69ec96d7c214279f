package me.wang.omnitrack.utils.networks;

import org.bukkit.Bukkit;

public class Server {
    public static String getServerVersion(){
        String version = Bukkit.getBukkitVersion();
        String[] split = version.split("-");
        // Keeps only the text before the first '-'; with no '-' the whole version string is
        // returned.
        String server = split[0];
        return server;
    }
}
