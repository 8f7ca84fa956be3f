// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  public final Map<String, JavaPlugin> plugins = new HashMap<>();
  private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(listener, plugin); }
  public JavaPlugin getPlugin(String name) { return plugins.get(name); }
  public void disablePlugin(JavaPlugin plugin) { listeners.values().removeIf(plugin::equals); }

  /**
   * Runs every matching handler in registration order, even on cancelled events; Bukkit orders by
   * priority and honours ignoreCancelled.
   */
  public void callEvent(Event event) throws ReflectiveOperationException {
    for (Listener listener : new ArrayList<>(listeners.keySet())) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }
}
