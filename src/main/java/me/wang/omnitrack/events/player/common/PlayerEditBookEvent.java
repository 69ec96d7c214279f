/*
 * Audits book-and-quill edits and signings. It may cancel one when a configured text appears in
 * the new title, author or pages, then records and logs a message with the player and position. It
 * uses the same identity-prefixed cancelled, filter, record and log keys as the drop listener.
 */
package me.wang.omnitrack.events.player.common;

import java.util.List;

import me.wang.omnitrack.OmniTrack;
import me.wang.omnitrack.events.EventRecorder;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.BookMeta;

public class PlayerEditBookEvent implements Listener {
    private final String identity = "PlayerEditBookEvent";

    @EventHandler
    public void PlayerEvent(org.bukkit.event.player.PlayerEditBookEvent e){
        EventRecorder er = new EventRecorder(identity,e);
        er.runnable(()->{
            if(OmniTrack.events.getBoolean(identity+".cancelled")){
                e.setCancelled(true);
            }else if(OmniTrack.events.getBoolean(identity+".filter.enable")){
                List<String> filters = OmniTrack.events.getStringList(identity+".filter.list");
                // The filter checks the book as this edit leaves it.
                BookMeta bookMeta = e.getNewBookMeta();
                // Matching is by substring, not by whole entry: filter abc matches a page reading
                // xabcx. With an empty filter list nothing matches, so whitelist mode cancels
                // every edit.
                Boolean isMatch = false;
                for(String filter : filters){
                    // unsigned books have no title or author
                    if((bookMeta.getTitle() != null && bookMeta.getTitle().contains(filter))
                            || (bookMeta.getAuthor() != null && bookMeta.getAuthor().contains(filter))){
                        isMatch = true;
                        break;
                    }
                    // This break leaves only the page loop, and the outer loop goes on to the next
                    // filter. Since isMatch is never set back to false, the result stays a match.
                    for(String page : bookMeta.getPages()){
                        if(page.contains(filter)) {
                            isMatch = true;
                            break;
                        }
                    }
                }

                if(isMatch){
                    if(!OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                        e.setCancelled(true);
                }else{
                    if(OmniTrack.events.getBoolean(identity+".filter.whitelist"))
                        e.setCancelled(true);
                }
            }

            Player player = e.getPlayer();
            Location location = player.getLocation();

            // The message omits the book text; only the player, position and cancelled flag are
            // logged.
            String message = String.format("玩家 %s位于%s世界的%s,%s,%s 试图编辑或签名书与笔(是否取消:%s)",
                    player.getName(),
                    location.getWorld().getName(),
                    location.getBlockX(),
                    location.getBlockY(),
                    location.getBlockZ(),
                    e.isCancelled()
            );

            if(OmniTrack.events.getBoolean(identity+".record"))
                er.record(message,e.isCancelled());
            if(OmniTrack.events.getBoolean(identity+".log"))
                er.trigger(message);
        });
    }
}
