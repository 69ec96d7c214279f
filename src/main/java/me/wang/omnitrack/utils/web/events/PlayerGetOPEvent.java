package me.wang.omnitrack.utils.web.events;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.utils.web.Email;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;

public class PlayerGetOPEvent implements Listener {

    // MONITOR sees the command as the other plugins left it; a cancelled command grants nothing.
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onConsoleCommand(ServerCommandEvent event) {
        checkOpCommand(event.getCommand(), null);
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerCommand(PlayerCommandPreprocessEvent event) {
        checkOpCommand(event.getMessage(), event.getPlayer());
    }

    private void checkOpCommand(String command, Player sender) {
        // Split on single spaces, so "op  name" yields an empty second argument.
        String[] args = command.split(" ");
        // Console commands arrive without a slash and player commands with one, so both forms are
        // matched.
        // A player without the op command's permission grants nothing either.
        if (args.length >= 2 && (args[0].equalsIgnoreCase("op") || args[0].equalsIgnoreCase("/op"))
                && (sender == null || sender.hasPermission("minecraft.command.op"))) {
            // Names are escaped because they are placed inside an HTML mail body next to a code
            // tag.
            String targetPlayer = escapeHtml(args[1]);
            String senderName = escapeHtml((sender == null) ? "CONSOLE" : sender.getName());
            if(OmniTrack.plugin.getConfig().getBoolean("warning.new_op")) {
                Email email = new Email(String.format("服务器有新增管理员: %s,授权者: %s。如该新增管理员未经您同意，请立即前往控制台并输入命令<code>deop %s</code>", targetPlayer, senderName, targetPlayer), "服务器新增管理员");
                email.sendAsync();
            }
        }
    }

    private static String escapeHtml(String value) {
        // Ampersand is handled like any other character, so existing entities get escaped again,
        // e.g. "&lt;" becomes "&amp;lt;".
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
