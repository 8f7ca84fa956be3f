/*
 * On join, empties the player's inventory, ender chest, effects and balance, marks them blocked,
 * and schedules their saved data to load after the configured delay.
 */
package de.valtetro.databridge.execution;

import de.valtetro.databridge.plugin.DataBridge;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Loading implements Listener {

  private final DataBridge dataBridge;

  public Loading(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    FileConfiguration cfg = dataBridge.getConfig();
    Economy economy = dataBridge.economy;

    player.getInventory().clear();
    player.getEnderChest().clear();

    for (PotionEffect potionEffect : player.getActivePotionEffects()) {
      player.removePotionEffect(potionEffect.getType());
    }

    if (economy != null) {
      // Zeroing the balance leaves nothing when no saved file is loaded.
      economy.withdrawPlayer(player, economy.getBalance(player));
    }

    // seconds to ticks
    int delay = cfg.getInt("Delay") * 20;

    // Blindness lasts exactly as long as the block: Delay 3 gives 60 ticks for both the effect and
    // the scheduled load.
    if (cfg.getBoolean("Blindness")) {
      player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, delay, 1, true, false, false));
    }

    // Added before scheduling, so the block listeners and Saving treat the player as loading until
    // the task runs.
    dataBridge.block.add(player.getUniqueId());

    dataBridge.getServer().getScheduler().runTaskLater(dataBridge, new Runnable() {

      @Override
      public void run() {
        dataBridge.getData().load(player);

        // Removed only after the load, so the player can act only once their saved state is in
        // place.
        dataBridge.block.remove(player.getUniqueId());
      }
    }, delay);
  }
}
