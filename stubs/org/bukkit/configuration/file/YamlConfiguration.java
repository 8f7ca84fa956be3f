// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {

  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try {
      config.values.putAll(file.exists() ? yaml().load(Files.readString(file.toPath())) : Map.of());
    } catch (IOException e) {
      // Bukkit logs read errors and returns an empty configuration instead.
      throw new UncheckedIOException(e);
    }
    return config;
  }
}
