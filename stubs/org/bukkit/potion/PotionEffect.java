// Stand-in for Bukkit's PotionEffect, without display flags; SnakeYAML saves its public fields.
package org.bukkit.potion;

public class PotionEffect {
  public PotionEffectType type;
  public int duration, amplifier;

  public PotionEffect() {}

  public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
    this.type = type;
    this.duration = duration;
    this.amplifier = amplifier;
  }

  public PotionEffectType getType() { return type; }
}
