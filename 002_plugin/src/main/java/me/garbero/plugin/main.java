/*
 * Plugin entry point that registers the join listener with the server's plugin manager when the
 * plugin is enabled, and logs enable and disable messages using the plugin's full name.
 */
package me.garbero.plugin;

import me.garbero.plugin.listeners.join;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    public void onEnable() {
    	PluginManager pm = Bukkit.getServer().getPluginManager();
		// Without this registration, onJoin is never called.
		pm.registerEvents(new join(), this);
		Bukkit.getConsoleSender().sendMessage("§a" + "The plugin " + this.getDescription().getFullName() + " got enabled!");

    }
	
	

    public void onDisable() {
    	Bukkit.getConsoleSender().sendMessage("§c" + "The plugin " + this.getDescription().getFullName() + " got disabled!");
    }
}
