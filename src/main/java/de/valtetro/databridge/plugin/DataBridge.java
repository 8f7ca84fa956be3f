/*
 * Bukkit plugin entry point that registers the loading, saving and per-action listeners, fills in
 * default config values, and hooks a Vault economy. Each listener gets this plugin, so the block
 * list, the load message and the economy are shared through it. The plugin disables itself when
 * the path is still the placeholder.
 */
package de.valtetro.databridge.plugin;

import de.valtetro.databridge.block.Damaging;
import de.valtetro.databridge.block.Dropping;
import de.valtetro.databridge.block.Harming;
import de.valtetro.databridge.block.Interacting;
import de.valtetro.databridge.block.Moving;
import de.valtetro.databridge.block.Placing;
import de.valtetro.databridge.block.Targeting;
import de.valtetro.databridge.data.Data;
import de.valtetro.databridge.execution.Loading;
import de.valtetro.databridge.execution.Saving;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class DataBridge extends JavaPlugin {

	public String loadMessage;
	/**
	 * Public list of player UUIDs, open to every listener through the plugin instance they are
	 * handed.
	 */
	public final List<UUID> block = new ArrayList<>();
	private final PluginManager pluginManager = getServer().getPluginManager();

	@Override
	public void onEnable() {
		pluginManager.registerEvents(new Loading(this), this);
		pluginManager.registerEvents(new Saving(this), this);
		pluginManager.registerEvents(new Damaging(this), this);
		pluginManager.registerEvents(new Dropping(this), this);
		pluginManager.registerEvents(new Harming(this), this);
		pluginManager.registerEvents(new Interacting(this), this);
		pluginManager.registerEvents(new Moving(this), this);
		pluginManager.registerEvents(new Placing(this), this);
		pluginManager.registerEvents(new Targeting(this), this);

		FileConfiguration config = getConfig();
		config.addDefault("Path", "Add your path here!");
		config.addDefault("Delay", 2);
		config.addDefault("Message", "&cYour data is still loading.");
		config.addDefault("Blindness", true);
		// Copying defaults writes any missing keys into the loaded config, and saveConfig persists
		// them so the file shows every option.
		config.options().copyDefaults(true);
		saveConfig();
		ConsoleCommandSender console = getServer().getConsoleSender();

		// Checking for valid strings etc
		if (config.getString("Path").equalsIgnoreCase("Add your path here!")) {
			console.sendMessage(ChatColor.RED + "Please add a path!");
			getPluginLoader().disablePlugin(this);
		}

		// Because the default was added above, the key is normally present; '&' codes are
		// translated, so "&cYour data..." shows in red.
		if (config.contains("Message")) {
			loadMessage = ChatColor.translateAlternateColorCodes('&',config.getString("Message"));

		} else {
			loadMessage = ChatColor.RED + "Your data is still loading.";
		}

		// A failed hook only logs a warning; the plugin stays enabled and economy stays null.
		if (!setupEconomy()) {
			console.sendMessage(ChatColor.RED + "Vault failed! Did you forget to add Vault or an economy plugin?");
		}
	}

	public Data getData() {
		// A new Data object is built on every call; nothing is cached.
		return new Data(this);
	}
	public Economy economy = null;

	/**
	 * Returns false when Vault is absent, no Economy service is registered, or the provider is
	 * null.
	 */
	private boolean setupEconomy() {

		if (pluginManager.getPlugin("Vault") == null)
			return false;

		RegisteredServiceProvider<Economy> registeredServiceProvider = getServer().getServicesManager().getRegistration(Economy.class);

		if (registeredServiceProvider == null)
			return false;

		economy = registeredServiceProvider.getProvider();
		return economy != null;
	}
}
