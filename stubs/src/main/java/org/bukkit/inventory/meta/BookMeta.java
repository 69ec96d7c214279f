/* Stand-in for the Bukkit 1.12.2 server API: only the members that OmniTrack calls. */
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Bukkit's BookMeta extends ItemMeta; this one does not.
 */
public interface BookMeta {
    String getTitle();

    String getAuthor();

    List<String> getPages();
}
