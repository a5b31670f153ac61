/*
 * Checks a player's IP address against a remote proxy-detection service and acts on the JSON
 * reply: a proxy verdict of yes kicks the player, naming the reported type, and no logs a pass.
 */
package me.garbero.plugin.utils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.json.JSONException;
import org.json.JSONObject;

public class API {
    /**
     * Static, so every call shares it and each IPCheck overwrites the previous reply.
     */
    private static JSONObject json;

    public static void IPCheck(String ip, Player p) throws JSONException, MalformedURLException, IOException {
    	// The whole response body is read as UTF-8 before parsing.
    	json = new JSONObject(IOUtils.toString(new URL("http://proxycheck.io/v2/" + ip + "?key=111111-222222-333333-444444&vpn=1&asn=1&node=1&time=1&inf=0&port=1&seen=1&days=7&tag=msg"),  Charset.forName("UTF-8")));
        String status = json.getString("status");

        if(status.equals("ok")) {
            // The result is keyed by the exact IP string that was sent, so a missing key makes
            // getJSONObject throw JSONException.
            JSONObject result = json.getJSONObject(ip);

            String proxy = result.getString("proxy");
            if(proxy.equals("yes")) {
                String type = result.getString("type");
                p.kickPlayer("§c" + "You got blocked for using a " + type + "§c" + "!");
            } else if(proxy.equals("no")) {
                Bukkit.getConsoleSender().sendMessage("§a" + p.getName() + " player passed the IP check with a private or unknown ip!");
            }
        } else if(status.equals("error")) {
            String error = json.getString("message");
            Bukkit.getConsoleSender().sendMessage("§c" + error);
        }
    }

    public static String getIP(Player p) {
    	return p.getAddress().getAddress().getHostAddress();
    }
}
