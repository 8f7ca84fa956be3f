/*
 * Stops a player in the shared block set from moving while their saved data waits to load. The
 * load message goes out on every cancelled move event, so it can repeat often.
 */
package de.valtetro.databridge.block;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Moving implements Listener {

  private final DataBridge dataBridge;

  public Moving(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onMove(PlayerMoveEvent event) {
    Player player = event.getPlayer();

    if (!dataBridge.block.contains(player.getUniqueId())) {
      return;
    }

    event.setCancelled(true);

    player.sendMessage(dataBridge.loadMessage);
  }
}
