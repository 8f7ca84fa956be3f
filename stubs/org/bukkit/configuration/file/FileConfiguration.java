// Stand-in for Bukkit's FileConfiguration: YAML, dotted paths kept as flat keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.nodes.Tag;

public class FileConfiguration {
  final Map<String, Object> values = new LinkedHashMap<>();

  /** Allows the ItemStack and PotionEffect tags. */
  static Yaml yaml() {
    LoaderOptions options = new LoaderOptions();
    options.setTagInspector(tag -> true);
    return new Yaml(options);
  }

  public Object get(String path) { return values.get(path); }
  public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
  public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
  public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
  public boolean contains(String path) { return values.keySet().stream().anyMatch(key -> (key + ".").startsWith(path + ".")); }

  public void set(String path, Object value) {
    values.keySet().removeIf(key -> (key + ".").startsWith(path + "."));
    if (value != null) {
      values.put(path, value);
    }
  }

  /**
   * Returns a copy: sets on it never reach this configuration, unlike Bukkit's live sections.
   */
  public FileConfiguration getConfigurationSection(String path) {
    FileConfiguration section = new FileConfiguration();
    values.forEach((key, value) -> {
      if (key.startsWith(path + ".")) {
        section.values.put(key.substring(path.length() + 1), value);
      }
    });
    return section;
  }

  /**
   * deep is ignored and only first path segments come back; Bukkit with true lists every nested
   * path.
   */
  public Set<String> getKeys(boolean deep) {
    Set<String> keys = new LinkedHashSet<>();
    values.keySet().forEach(key -> keys.add(key.split("\\.")[0]));
    return keys;
  }

  /** Sets what the owner left unset, as copyDefaults(true) would. */
  public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
  public FileConfiguration options() { return this; }
  public void copyDefaults(boolean copy) {}

  public void save(File file) throws IOException {
    file.getAbsoluteFile().getParentFile().mkdirs();
    Files.writeString(file.toPath(), yaml().dumpAs(values, Tag.MAP, FlowStyle.BLOCK));
  }
}
