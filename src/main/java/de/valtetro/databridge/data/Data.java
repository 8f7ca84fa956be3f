/*
 * Copies a player's inventory, ender chest, potion effects, health, food, level, experience, game
 * mode and, when an economy is set, balance into a per-UUID DataBase config, and back again.
 * Saving calls save on quit, and Loading calls load from its delayed join task. Each call builds a
 * fresh DataBase, so save and load share no state in memory. Load only fills what the file lists
 * and relies on Loading having emptied the player first.
 */
package de.valtetro.databridge.data;

import de.valtetro.databridge.plugin.DataBridge;

import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Data {

  private final DataBridge dataBridge;

  public Data(DataBridge dataBridge) {
    this.dataBridge = dataBridge;
  }

  private Economy getEconomy() {
    return dataBridge.economy;
  }

  private DataBase getDataBase(UUID uuid) {
    return new DataBase(dataBridge, uuid);
  }

  public void save(Player player) {
    DataBase dataBase = getDataBase(player.getUniqueId());
    FileConfiguration cfg = dataBase.getConfig();

    saveInventory(player, cfg);
    saveEnderChest(player, cfg);
    savePotionEffects(player, cfg);

    cfg.set("Health", player.getHealth());
    cfg.set("Food", player.getFoodLevel());
    cfg.set("Level", player.getLevel());
    cfg.set("Experience", player.getExp());
    cfg.set("GameMode", player.getGameMode().name());

    Economy economy = getEconomy();

    if (economy != null) {
      cfg.set("Money", economy.getBalance(player));
    }

    // The file is written only here, after every key is set, so nothing reaches it if a step above
    // throws.
    dataBase.save();
  }

  public void load(Player player) {
    DataBase dataBase = getDataBase(player.getUniqueId());

    // With no saved file the player stays as Loading emptied them, so a first join starts blank.
    if (!dataBase.hasConfig()) {
      return;
    }

    FileConfiguration cfg = dataBase.getConfig();

    loadInventory(player, cfg);
    loadEnderChest(player, cfg);
    loadPotionEffect(player, cfg);

    player.setHealth(cfg.getDouble("Health"));
    player.setFoodLevel(cfg.getInt("Food"));
    player.setLevel(cfg.getInt("Level"));
    player.setExp((float) cfg.getDouble("Experience"));
    // valueOf throws if the stored name is missing or is not a GameMode constant, which also skips
    // the money step below.
    player.setGameMode(GameMode.valueOf(cfg.getString("GameMode")));

    Economy economy = getEconomy();

    if (economy != null) {
      // Depositing the difference sets the saved amount, even when a rejoin loads twice.
      economy.depositPlayer(player, cfg.getDouble("Money") - economy.getBalance(player));
    }
  }

  private void saveInventory(Player player, FileConfiguration cfg) {
    // Clearing the section first drops entries from the previous save; otherwise an item since
    // lost would come back at its old slot.
    cfg.set("Inventory", null);

    int counter = 0;
    int slot = 0;

    // Keys count only stored items, while Slot keeps the real index: items in slots 0 and 5 become
    // keys 1 and 2 with Slot 0 and 5.
    for (ItemStack item : player.getInventory().getContents()) {
      if (item != null) {
        counter++;

        cfg.set("Inventory." + counter + ".Item", item);
        cfg.set("Inventory." + counter + ".Slot", slot);
      }

      slot++;
    }
  }

  private void loadInventory(Player player, FileConfiguration cfg) {
    if (!cfg.contains("Inventory")) {
      return;
    }

    for (String key : cfg.getConfigurationSection("Inventory").getKeys(false)) {
      // Only listed slots are set, so every other slot keeps whatever the player already holds.
      player.getInventory().setItem(cfg.getInt("Inventory." + key + ".Slot"), (ItemStack) cfg.get("Inventory." + key + ".Item"));
    }
  }

  private void saveEnderChest(Player player, FileConfiguration cfg) {
    cfg.set("EnderChest", null);

    int counter = 0;
    int slot = 0;

    for (ItemStack item : player.getEnderChest().getContents()) {
      if (item != null) {
        counter++;

        cfg.set("EnderChest." + counter + ".Item", item);
        cfg.set("EnderChest." + counter + ".Slot", slot);
      }

      slot++;
    }
  }

  private void loadEnderChest(Player player, FileConfiguration cfg) {
    if (!cfg.contains("EnderChest")) {
      return;
    }

    for (String key : cfg.getConfigurationSection("EnderChest").getKeys(false)) {
      player.getEnderChest().setItem(cfg.getInt("EnderChest." + key + ".Slot"), (ItemStack) cfg.get("EnderChest." + key + ".Item"));
    }
  }

  private void savePotionEffects(Player player, FileConfiguration cfg) {
    // Effects are keyed from 0 and carry no slot, because they are added back rather than placed.
    cfg.set("Effects", null);

    int counter = 0;

    for (PotionEffect effect : player.getActivePotionEffects()) {
      cfg.set("Effects." + counter++, effect);
    }
  }

  private void loadPotionEffect(Player player, FileConfiguration cfg) {
    if (!cfg.contains("Effects")) {
      return;
    }

    for (String key : cfg.getConfigurationSection("Effects").getKeys(false)) {
      player.addPotionEffect((PotionEffect) cfg.get("Effects." + key));
    }
  }
}
