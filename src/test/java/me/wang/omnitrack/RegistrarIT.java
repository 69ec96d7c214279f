/*
 * Checks that listeners for events a server version lacks are left unregistered. The same six
 * events fire on 1.8.8, 1.9.4 and 1.10.2 servers, and the rows they leave are counted. None are
 * recorded on 1.8.8, five on 1.9.4 and all six on 1.10.2, so one of them is registered only from
 * 1.10.2 on.
 */
package me.wang.omnitrack;

import static org.junit.Assert.assertEquals;

import me.wang.omnitrack.utils.networks.Server;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.AreaEffectCloudApplyEvent;
import org.bukkit.event.entity.EntityAirChangeEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerChangedMainHandEvent;
import org.bukkit.event.player.PlayerPickupArrowEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;
import org.junit.Test;
import standin.StandInInventory;
import standin.StandInPlayer;

public class RegistrarIT {

    @Test
    public void listenersNewerThanTheServerAreLeftOut() throws Exception {
        assertEquals(0, recordedOn("1.8.8-R0.1-SNAPSHOT", "PlayerChangedMainHandEvent", "PlayerPickupArrowEvent",
                "PlayerSwapHandItemsEvent", "PrepareAnvilEvent", "AreaEffectCloudApplyEvent", "EntityAirChangeEvent"));
        assertEquals(5, recordedOn("1.9.4-R0.1-SNAPSHOT", "PlayerChangedMainHandEvent", "PlayerPickupArrowEvent",
                "PlayerSwapHandItemsEvent", "PrepareAnvilEvent", "AreaEffectCloudApplyEvent", "EntityAirChangeEvent"));
        assertEquals(6, recordedOn("1.10.2-R0.1-SNAPSHOT", "PlayerChangedMainHandEvent", "PlayerPickupArrowEvent",
                "PlayerSwapHandItemsEvent", "PrepareAnvilEvent", "AreaEffectCloudApplyEvent", "EntityAirChangeEvent"));
    }

    /** Fires one event of each 1.9/1.10 listener and a block break on a server of that version; counts their rows. */
    private static int recordedOn(String version, String... names) throws Exception {
        // Each version gets its own harness, closed when the call returns; the single block-break
        // row asserted below shows that rows do not carry over between calls.
        try (Harness harness = new Harness(version)) {
            harness.enable();
            // The reported version is the text before the first dash, e.g. 1.9.4 for
            // 1.9.4-R0.1-SNAPSHOT.
            assertEquals(version.split("-")[0], Server.getServerVersion());
            StandInPlayer steve = harness.player("Steve");
            StandInInventory anvil = new StandInInventory(InventoryType.ANVIL, "Repair", null, steve.getLocation());
            anvil.setItem(0, new ItemStack(Material.IRON_SWORD));
            Event[] events = {
                    new PlayerChangedMainHandEvent(steve), new PlayerPickupArrowEvent(steve), new PlayerSwapHandItemsEvent(steve),
                    new PrepareAnvilEvent(anvil),
                    new AreaEffectCloudApplyEvent(harness.entity(EntityType.AREA_EFFECT_CLOUD, "Cloud").withPotion(new PotionData(PotionType.WATER))),
                    new EntityAirChangeEvent(steve, 100),
                    new BlockBreakEvent(harness.block(Material.STONE), steve)};
            // All events are fired on every version; an event whose listener was left out simply
            // produces no row.
            for (Event event : events) {
                harness.fire(event);
            }
            // The block break is recorded on each version, so a zero count below means the
            // listeners were left out, not that recording failed.
            assertEquals("the listeners of every version", 1, harness.rows("BlockBreakEvent").size());
            int recorded = 0;
            // Each event is fired once, so the summed rows equal the number of registered
            // listeners among the named events.
            for (String name : names) {
                recorded += harness.rows(name).size();
            }
            return recorded;
        }
    }
}
