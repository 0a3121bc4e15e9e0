/*
 * Stand-in for the app's server, CegPj, which can't be had here. It listens on 127.0.0.1 and
 * answers the two actions the app posts to, from its own data file cegpj.json beside it:
 *   GetCollegeInfoAction (collegeId)        -> [that college's detail record], or []
 *   GetScoreListAction (school, province, km) -> the score rows of exactly those fields, oldest
 *                                              year first
 * Start it from the project's root: mvn -B -q compile exec:java -Dexec.mainClass=cegpj.CegPjServer -Dexec.args=8080
 * and point the app at it with -Dcegpj.server=http://127.0.0.1:8080/CegPj/servlet/
 */
package cegpj;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CegPjServer {
	static final String DATA = "stubs/cegpj/cegpj.json";

	public static HttpServer start(int port) throws IOException {
		JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/CegPj/servlet/GetCollegeInfoAction", exchange -> {
			Map<String, String> form = form(exchange);
			Map<String, String> wanted = new HashMap<String, String>();
			wanted.put("id", form.get("collegeId"));
			answer(exchange, match(data.getJSONArray("details"), wanted));
		});
		server.createContext("/CegPj/servlet/GetScoreListAction", exchange -> {
			Map<String, String> form = form(exchange);
			Map<String, String> wanted = new HashMap<String, String>();
			for (String field : new String[] {"school", "province", "km"}) {
				wanted.put(field, form.get(field));
			}
			List<JSONObject> rows = match(data.getJSONArray("scores"), wanted);
			rows.sort(Comparator.comparing(row -> row.getString("year")));
			answer(exchange, rows);
		});
		server.start();
		return server;
	}

	private static List<JSONObject> match(JSONArray rows, Map<String, String> wanted) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			boolean all = true;
			for (Map.Entry<String, String> field : wanted.entrySet()) {
				all &= Objects.equals(field.getValue(), row.getString(field.getKey()));
			}
			if (all) {
				found.add(row);
			}
		}
		return found;
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, List<JSONObject> rows) throws IOException {
		byte[] body = JSON.toJSONString(rows).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		int port = start(Integer.parseInt(args[0])).getAddress().getPort();
		System.out.println("CegPj stand-in on http://127.0.0.1:" + port + "/CegPj/servlet/");
	}
}
