/*
 * Cancels any hit dealt by a player whose UUID is in the plugin's block collection and sends that
 * player the plugin's load message; hits from other players or from non-players go through.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Harming implements Listener {

  private final DataBridge dataBridge;

  public Harming(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onHarm(EntityDamageByEntityEvent event) {
    if (!(event.getDamager() instanceof Player player) || !dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);

    player.sendMessage(dataBridge.loadMessage);
  }
}
