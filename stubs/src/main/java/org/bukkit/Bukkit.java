// Stand-in for Bukkit: hands on to the one stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static final Server server = new Server();

	public static Server getServer() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	/**
	 * Exact, case-insensitive names only; Bukkit also matches name prefixes.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
	public static void banIP(String address) { server.bans.add(address); }
}
