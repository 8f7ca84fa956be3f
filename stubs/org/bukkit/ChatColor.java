// Stand-in for Bukkit's ChatColor.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
  /**
   * Only RED exists, unlike Bukkit's full set.
   */
  RED;

  @Override
  public String toString() { return "\u00a7c"; }

  public static String translateAlternateColorCodes(char altColorChar, String text) {
    return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=(?i)[0-9a-fk-or])", "\u00a7");
  }
}
