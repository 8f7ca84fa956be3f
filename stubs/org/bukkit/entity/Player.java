// Stand-in for Bukkit's Player, with an offline-mode UUID.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity {

  private final String name;
  private final UUID uuid;
  private final Inventory inventory = new Inventory(41);
  private final Inventory enderChest = new Inventory(27);
  private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
  private double health = 20;
  private int foodLevel = 20;
  private int level;
  private float exp;
  private GameMode gameMode = GameMode.SURVIVAL;

  public Player(String name) {
    this.name = name;
    uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  public UUID getUniqueId() { return uuid; }
  /**
   * Prints the name and message to standard output, which the tests read; a Bukkit Player sends
   * chat to the client.
   */
  public void sendMessage(String message) { System.out.println(name + ": " + message); }
  public Inventory getInventory() { return inventory; }
  public Inventory getEnderChest() { return enderChest; }
  public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
  /**
   * Effects here never count down or expire.
   */
  public void addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); }
  public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
  public double getHealth() { return health; }
  public void setHealth(double health) { this.health = health; }
  public int getFoodLevel() { return foodLevel; }
  public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
  public int getLevel() { return level; }
  public void setLevel(int level) { this.level = level; }
  public float getExp() { return exp; }
  public void setExp(float exp) { this.exp = exp; }
  public GameMode getGameMode() { return gameMode; }
  public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
}
