/*
 * The example: plays the server's part for the plugins in ./plugins. It starts the stand-in web
 * services and server, enables the plugins, lets one player join and break a block, then takes
 * console lines from standard input as server commands until "stop".
 * Arguments: [player name, default Steve] [block material, default STONE].
 * System properties: standin.bukkitVersion (default 1.12.2-R0.1-SNAPSHOT), standin.latest (the
 * version that the version service answers; default the plugin's own).
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s] [%3$s] %5$s%6$s%n");
        WebServices web = WebServices.start();
        StandInServer server = new StandInServer(System.getProperty("standin.bukkitVersion", "1.12.2-R0.1-SNAPSHOT"));
        List<JavaPlugin> plugins = server.getPluginManager().loadPlugins(new File("plugins"));
        for (JavaPlugin plugin : plugins) {
            web.setLatestVersion(System.getProperty("standin.latest", plugin.getDescription().getVersion()));
            server.getPluginManager().enablePlugin(plugin);
        }

        StandInWorld world = new StandInWorld("world");
        StandInPlayer player = new StandInPlayer(args.length > 0 ? args[0] : "Steve", new Location(world, 0.5, 64, 0.5));
        server.join(player);
        StandInBlock block = new StandInBlock(new Location(world, 1, 63, 0), Material.valueOf(args.length > 1 ? args[1] : "STONE"));
        server.getPluginManager().callEvent(new BlockBreakEvent(block, player));

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Unlike a server, "stop" ends the loop before any ServerCommandEvent, so plugins never
        // see it.
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.trim().isEmpty()) {
                server.getPluginManager().callEvent(new ServerCommandEvent(line.trim()));
            }
        }
        for (JavaPlugin plugin : plugins) {
            server.getPluginManager().disablePlugin(plugin);
        }
        web.stop();
    }
}
