// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;
import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	public enum Result { KICK_OTHER }

	final Player player;
	public String message;

	public PlayerLoginEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public InetAddress getAddress() { return player.address(); }
	public void allow() { message = null; }
	/**
	 * Result ignored; Bukkit refuses by result, not message.
	 */
	public void disallow(Result result, String message) { this.message = message; }
}
