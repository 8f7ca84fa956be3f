/*
 * Cancels block placement by a player in the shared block set, so nothing is built from the
 * emptied inventory before the delayed load, and sends the load message.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class Placing implements Listener {

  private final DataBridge dataBridge;

  public Placing(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onPlace(BlockPlaceEvent event) {
    Player player = event.getPlayer();

    if (!dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);

    player.sendMessage(dataBridge.loadMessage);
  }
}
