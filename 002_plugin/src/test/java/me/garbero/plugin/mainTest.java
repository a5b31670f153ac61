/*
 * Runs the plugin through console lines: start() starts the local IP services, captures standard
 * output and enables the plugin once, and run() feeds lines to the server, then returns and clears
 * what they printed.
 */
package me.garbero.plugin;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.junit.*;

public class mainTest {
    static ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String enabled;

    @BeforeClass
    public static void start() throws IOException {
        stubs.IpServices.start(0);
        System.setOut(new PrintStream(out, true));
        Bukkit.getServer().enable(new main());
        enabled = run();
    }

    static String run(String... consoleLines) {
        Arrays.asList(consoleLines).forEach(Bukkit.getServer()::console);
        String s = out.toString();
        out.reset();
        return s;
    }

    @Test
    public void enablesAndDisables() {
        assertEquals("The plugin GarbeRoProxyCheck v1.0 got enabled!\n", enabled);
        assertEquals("The plugin GarbeRoProxyCheck v1.0 got disabled!\n", run("stop"));
    }

    @Test
    public void kicksAPlayerOnAProxy() {
        // Mal joined is printed before the kick, so the player is removed from the join event
        // rather than refused at login.
        assertEquals("Mal joined\nKicked Mal: You got blocked for using a VPN!\n", run("login Mal 203.0.113.7"));
    }

    @Test
    public void passesOthersBypassesAndReportsErrors() throws Exception {
        assertTrue(run("login Al 192.168.1.5", "login Cy 203.0.113.7 garbero.bypass").matches("Al joined\nAl player passed .*\nCy joined\nCy bypassed .*\n"));
        // Calls the check directly with a string that is no address; the empty run() below then
        // collects what that call printed.
        me.garbero.plugin.utils.API.IPCheck("no.address", Bukkit.getPlayer("Al"));
        assertEquals("no.address is no IP address\n", run());
    }
}
