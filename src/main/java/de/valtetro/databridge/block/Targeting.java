/*
 * Cancels an entity targeting a player whose UUID is in the plugin's block collection, so such
 * players cannot be picked as targets; unlike blocked attacks, no message is sent.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

public class Targeting implements Listener {

  private final DataBridge dataBridge;

  public Targeting(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onTarget(EntityTargetEvent event) {
    if (!(event.getTarget() instanceof Player player) || !dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);
  }
}
