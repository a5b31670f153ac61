// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.apache.commons.io.FileUtils;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	final Map<String, PluginCommand> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final File configFile = new File("plugins/" + description.getName(), "config.yml");
	FileConfiguration config;

	{ ((Map<String, ?>) description.yml().getOrDefault("commands", Map.of())).keySet().forEach(c -> commands.put(c, new PluginCommand(c))); }
	public void onEnable() {}
	public void onDisable() {}
	public PluginDescriptionFile getDescription() { return description; }
	public PluginCommand getCommand(String name) { return commands.get(name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
			// Resource keys become values that save() writes; Bukkit keeps them as defaults
			// instead.
			config.load(getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}

	public void saveDefaultConfig() {
		try {
			if (!configFile.exists()) FileUtils.copyInputStreamToFile(getClass().getResourceAsStream("/config.yml"), configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
