/*
 * Loads one player's YAML file on construction (empty when absent), lets callers edit it through
 * getConfig, and writes it all back on save. hasConfig checks the disk, not the loaded copy, so it
 * stays false until a save succeeds.
 */
package de.valtetro.databridge.data;

import de.valtetro.databridge.plugin.DataBridge;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A player's file, <Path>/<uuid>.yml.
 */
public class DataBase {

  private final File file;
  private final FileConfiguration config;

  public DataBase(DataBridge dataBridge, UUID uuid) {
    file = new File(dataBridge.getConfig().getString("Path"), uuid + ".yml");
    config = YamlConfiguration.loadConfiguration(file);
  }

  public FileConfiguration getConfig() {
    return config;
  }

  public boolean hasConfig() {
    return file.exists();
  }

  public void save() {
    try {
      config.save(file);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
