/*
 * Cancels every interact event for a player still in the shared block set between join and the
 * delayed data load, and tells them why with the load message.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class Interacting implements Listener {

  private final DataBridge dataBridge;

  public Interacting(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onInteract(PlayerInteractEvent event) {
    Player player = event.getPlayer();

    if (!dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);

    player.sendMessage(dataBridge.loadMessage);
  }
}
