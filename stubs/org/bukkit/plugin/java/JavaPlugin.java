// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;

public class JavaPlugin {
  private final Server server = Server.loading;
  private final File configFile = new File(server.folder, "plugins/" + server.pluginName + "/config.yml");
  private final FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

  public void onEnable() {}
  public Server getServer() { return server; }
  /**
   * Returns the PluginManager here; Bukkit's getPluginLoader gives a PluginLoader.
   */
  public PluginManager getPluginLoader() { return server.getPluginManager(); }

  public FileConfiguration getConfig() { return config; }

  public void saveConfig() {
    try {
      config.save(configFile);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
