// Stand-in for the IP checker and proxycheck's v2 API, answering from addresses.tsv, on 127.0.0.1
// as the JVM's HTTP proxy, so the plugins' URLs stay as written.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import java.util.*;
import org.json.JSONObject;

public class IpServices {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	// Starts it on the port (0: any free one) as this JVM's HTTP proxy.
	public static void start(int port) throws IOException {
		Map<String, String[]> table = new HashMap<>();
		for (String line : new String(IpServices.class.getResourceAsStream("/addresses.tsv").readAllBytes()).split("\n"))
			table.put(line.split("\t")[0], line.split("\t"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", x -> {
			String path = x.getRequestURI().getPath(), n = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
			boolean v2 = path.startsWith("/v2/");
			String ip = v2 ? path.substring(4) : x.getRequestURI().getQuery().substring(3);
			InetAddress a = ip.matches(n + "(\\." + n + "){3}|[\\da-fA-F:]*:[\\da-fA-F:.]*") ? InetAddress.getByName(ip) : null;
			String[] f = table.get(ip);
			JSONObject j = new JSONObject().put("isProxy", -1).put("Message", ip + " is no IP address");
			if (v2) j = a == null ? new JSONObject().put("status", "error").put("message", ip + " is no IP address")
					: new JSONObject().put("status", "ok").put(ip, f == null ? Map.of("proxy", "no") : Map.of("proxy", "yes", "type", f[1]));
			else if (a != null && (a.isLoopbackAddress() || a.isSiteLocalAddress()))
				j.put("Message", ip + " is a private address");
			else if (a != null && f == null) j.put("isProxy", 0).put("Message", ip + " is not listed");
			else if (a != null) j.put("isProxy", 1).put("Type", f[1]).put("Country-Code", f[2]).put("Country", f[3]).put("Region", f[4])
					.put("City", f[5]).put("ISP", f[6]).put("Message", ip + " is a listed " + f[1]);
			x.sendResponseHeaders(200, 0);
			x.getResponseBody().write(j.toString().getBytes());
			x.close();
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}
}
