// Stand-in for Bukkit's World: lightning only, printed.
package org.bukkit;

public class World {
	public void strikeLightning(Location l) { System.out.println("Lightning at " + l); }
}
