/*
 * Plugin entry point: on enable it stores itself for static lookup, hooks the login listener and
 * the GarbeRo command executor, writes out the player data file and the default config, then
 * reports the state change on the console.
 */
package me.garbero.plugin;

import me.garbero.plugin.executors.GarbeRo;
import me.garbero.plugin.listeners.Join;
import me.garbero.plugin.utils.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * Set at the start of onEnable, so getInstance returns null before the plugin is enabled.
	 */
	private static Main plugin;

	@Override
	public void onEnable()
	{
		plugin = this;
		this.registerEvents();
		this.registerExecutors();
		FileManager.loadCfg();
		saveDefaultConfig();
		Bukkit.getConsoleSender().sendMessage("§aThe plugin " + getDescription().getFullName() + " got enabled!");
	}

	@Override
	public void onDisable()
	{
		saveDefaultConfig();
		Bukkit.getConsoleSender().sendMessage("§cThe plugin " + getDescription().getFullName() + " got disabled!");
	}

	private void registerExecutors()
	{
		getCommand("GarbeRo").setExecutor(new GarbeRo());
	}

	private void registerEvents()
	{
		Bukkit.getPluginManager().registerEvents(new Join(), this);
	}

	public static Main getInstance()
	{
		return plugin;
	}
}
