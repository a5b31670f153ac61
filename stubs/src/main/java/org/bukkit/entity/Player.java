// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String name, InetAddress address, Set<String> permissions) implements CommandSender {
	public String getName() { return name; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
	public InetSocketAddress getAddress() { return new InetSocketAddress(address, 25565); }
	public Location getLocation() { return new Location(0, 64, 0); }
	public World getWorld() { return new World(); }
	/**
	 * Only the login line's names; Bukkit also grants operator and default permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { CommandSender.super.sendMessage("to " + name + ": " + message); }

	public void kickPlayer(String reason) {
		Bukkit.getServer().players.remove(name);
		CommandSender.super.sendMessage("Kicked " + name + ": " + reason);
	}
}
