package de.valtetro.databridge.execution;

import de.valtetro.databridge.plugin.DataBridge;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Saving implements Listener {

  private final DataBridge dataBridge;

  public Saving(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onQuit(PlayerQuitEvent event) {
    // Before the delayed load runs, the player holds only the emptied state.
    if (dataBridge.block.contains(event.getPlayer().getUniqueId())) {
      return;
    }

    dataBridge.getData().save(event.getPlayer());
  }
}
