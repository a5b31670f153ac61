/*
 * Handles every player join by reading the player's IP address and then either logging a bypass
 * message for holders of garbero.bypass or handing the address and player to API.IPCheck, which
 * may kick them. Lookup and parsing exceptions propagate out of this handler.
 */
package me.garbero.plugin.listeners;

import java.io.IOException;
import java.net.MalformedURLException;

import me.garbero.plugin.utils.API;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.json.JSONException;

public class join implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) throws JSONException, MalformedURLException, IOException {
        Player p = e.getPlayer();
        String ip = API.getIP(p);

        // Players with garbero.bypass are only logged to the console and never reach the lookup or
        // a kick.
        if(p.hasPermission("garbero.bypass")) {
            Bukkit.getConsoleSender().sendMessage("§c" + p.getName() + " bypassed the vpn check because he has the permissions to do so!");
        } else {
            // The remote lookup runs inside this handler and blocks until the response has been
            // read.
            API.IPCheck(ip, p);
        }
    }
}
