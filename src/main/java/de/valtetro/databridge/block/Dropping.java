/*
 * Cancels any item drop by a player whose UUID is in the shared block set, and sends them the load
 * message instead. Loading fills that set on join and empties it after the delayed load.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Dropping implements Listener {

  private final DataBridge dataBridge;

  public Dropping(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onDrop(PlayerDropItemEvent event) {
    Player player = event.getPlayer();

    if (!dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);

    player.sendMessage(dataBridge.loadMessage);
  }
}
