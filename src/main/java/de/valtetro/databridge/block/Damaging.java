/*
 * Makes players whose UUID is in the plugin's block collection immune to damage by cancelling any
 * damage event aimed at them; damage to other entities or unlisted players is left alone.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damaging implements Listener {

  private final DataBridge dataBridge;

  public Damaging(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onDamage(EntityDamageEvent event) {
    if (!(event.getEntity() instanceof Player player) || !dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);
  }
}
