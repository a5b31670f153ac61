/*
 * Keeps plugins/GarbeRo/PlayerData.yml as one shared static configuration, loaded when the class
 * first initialises. In onEnable that happens while Join is being constructed. loadCfg writes the
 * file out at enable, and saveCfg persists the listener's changes. Save failures are only reported
 * on the console.
 */
package me.garbero.plugin.utils;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager
{

	public static File file = new File("plugins/GarbeRo", "PlayerData.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public static void loadCfg()
	{
		cfg.options().copyDefaults(true);
		try
		{
			cfg.save(file);
		}
		catch (Exception e)
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Couldn't save PlayerData.yml!");
		}
	}

	public static void saveCfg()
	{
		try
		{
			cfg.save(file);
		}
		catch (IOException ex)
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Couldn't save PlayerData.yml!");
		}
	}
}
