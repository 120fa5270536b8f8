// Stand-in for the paste service: a form POST of api_paste_code to /api/api_post.php keeps the text under a new
// key and answers the paste's address, ending in that key; GET /raw/KEY gives the text back.
// Start: PasteServer [PORT] (a free port when none is given), on 127.0.0.1.
package pasteserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PasteServer
{
	public static void main(String[] args) throws IOException
	{
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Paste server at http://127.0.0.1:" + server.getAddress().getPort());
	}
	
	public static HttpServer start(int port) throws IOException
	{
		Map<String, String> pastes = new ConcurrentHashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/api_post.php", exchange -> {
			Map<String, String> form = new HashMap<>();
			Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&");
			while(body.hasNext())
			{
				String[] pair = body.next().split("=", 2);
				form.put(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
			}
			String key = UUID.randomUUID().toString().substring(0, 8);
			// Every other form field, such as the developer key and option the real service
			// requires, is ignored.
			pastes.put(key, form.getOrDefault("api_paste_code", ""));
			reply(exchange, 200, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + key);
		});
		server.createContext("/raw/", exchange -> {
			String text = pastes.get(exchange.getRequestURI().getPath().substring(5));
			reply(exchange, text == null ? 404 : 200, text == null ? "Not found" : text);
		});
		server.start();
		return server;
	}
	
	private static void reply(HttpExchange exchange, int status, String text) throws IOException
	{
		byte[] data = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, data.length);
		try(OutputStream out = exchange.getResponseBody())
		{
			out.write(data);
		}
	}
}
