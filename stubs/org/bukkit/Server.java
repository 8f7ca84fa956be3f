// Stand-in for the Bukkit server, with a console that plays the players.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  /** Read by JavaPlugin's constructor. */
  public static Server loading;
  public final File folder;
  public final String pluginName;
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new HashMap<>();
  private final Economy economy;
  private final Map<Runnable, Long> dueTicks = new LinkedHashMap<>();
  private long ticks;

  public Server(File folder, boolean vault) throws ReflectiveOperationException {
    this.folder = folder;
    // Set before the plugin is built, so JavaPlugin's field initializers can find this server.
    loading = this;
    Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    pluginName = (String) description.get("name");
    economy = vault ? new Economy() : null;
    if (vault) {
      pluginManager.plugins.put("Vault", new JavaPlugin());
    }
    ((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }
  /** Also the services manager and the scheduler. */
  public Server getServicesManager() { return this; }
  public Server getScheduler() { return this; }
  public ConsoleCommandSender getConsoleSender() { return new ConsoleCommandSender(); }
  public Player getPlayer(String name) { return players.get(name); }

  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
    return service.isInstance(economy) ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
  }

  /**
   * Tasks run only when a tick line advances the count, not on a clock as in Bukkit's scheduler,
   * and no task handle is returned.
   */
  public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { dueTicks.put(task, ticks + delay); }

  public void dispatch(String line) throws ReflectiveOperationException {
    String[] words = line.trim().split("\\s+");
    if (words[0].equals("tick")) {
      ticks += Integer.parseInt(words[1]);
      for (Runnable task : new ArrayList<>(dueTicks.keySet())) {
        if (dueTicks.get(task) <= ticks) {
          dueTicks.remove(task);
          task.run();
        }
      }
      return;
    }
    // An unknown name gets a new Player and quit removes it, so lines after a quit act on a fresh,
    // empty player.
    Player player = players.computeIfAbsent(words[1], Player::new);
    switch (words[0]) {
      case "give" -> player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
      case "money" -> economy.depositPlayer(player, Double.parseDouble(words[2]));
      case "join" -> call(new PlayerJoinEvent(player));
      case "quit" -> call(new PlayerQuitEvent(players.remove(words[1])));
      case "move" -> call(new PlayerMoveEvent(player));
      case "drop" -> call(new PlayerDropItemEvent(player));
      case "place" -> call(new BlockPlaceEvent(player));
      case "interact" -> call(new PlayerInteractEvent(player));
      case "damage" -> call(new EntityDamageEvent(player));
      case "hit" -> call(new EntityDamageByEntityEvent(player));
      case "target" -> call(new EntityTargetEvent(player));
      default -> System.out.println("Unknown: " + line);
    }
  }

  private void call(Event event) throws ReflectiveOperationException {
    pluginManager.callEvent(event);
    System.out.println(event.isCancelled() ? "cancelled" : "done");
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    Server server = new Server(new File("."), args.length > 0 && args[0].equals("vault"));
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) {
      try {
        server.dispatch(input.nextLine());
      } catch (Exception e) {
        System.out.println(e);
      }
    }
  }
}
