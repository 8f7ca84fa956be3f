// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * Bukkit's Inventory is an interface; here it is an array-backed class.
 */
public class Inventory {
  private final ItemStack[] items;
  public Inventory(int size) { items = new ItemStack[size]; }
  public ItemStack[] getContents() { return items.clone(); }
  public void setItem(int slot, ItemStack item) { items[slot] = item; }
  public void clear() { Arrays.fill(items, null); }
}
