// Stand-in for Bukkit's ItemStack; SnakeYAML saves its public fields.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
  public Material type;
  public int amount;

  public ItemStack() {}

  public ItemStack(Material type, int amount) {
    this.type = type;
    this.amount = amount;
  }
}
