package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the shop server, which can't be had here. On localhost, it answers
 * mall_getgoodslist from goods.json beside this file: sorted by the sorttype field in the sort
 * order asked, page pagenow of pagecount items. It also serves the placeholder images in images/.
 */
public class ShopServer {
	private static final File DIR = new File("stubs/server");
	private final Gson gson = new Gson();
	private final HttpServer server;

	public ShopServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		File file = new File(DIR, exchange.getRequestURI().getPath());
		byte[] body;
		if (query != null && query.contains("a=mall_getgoodslist")) {
			body = goodsList(readParams(exchange.getRequestBody())).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		} else if (file.getPath().startsWith(new File(DIR, "images").getPath()) && file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** the JSON of the form field params */
	private JsonObject readParams(InputStream in) throws IOException {
		String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		for (String field : form.split("&")) {
			if (field.startsWith("params=")) {
				return gson.fromJson(URLDecoder.decode(field.substring(7), "UTF-8"), JsonObject.class);
			}
		}
		return new JsonObject();
	}

	private String goodsList(JsonObject condition) throws IOException {
		JsonArray all = gson.fromJson(new String(Files.readAllBytes(new File(DIR, "goods.json").toPath()),
				StandardCharsets.UTF_8), JsonArray.class);
		List<JsonObject> goods = new ArrayList<>();
		for (JsonElement item : all) {
			goods.add(item.getAsJsonObject());
		}
		String field = condition.get("sorttype").getAsString();
		Comparator<JsonObject> order = Comparator.comparing(item -> item.getAsJsonPrimitive(field),
				ShopServer::compare);
		goods.sort("desc".equals(condition.get("sort").getAsString()) ? order.reversed() : order);
		int count = condition.get("pagecount").getAsInt();
		int from = Math.min((condition.get("pagenow").getAsInt() - 1) * count, goods.size());
		JsonObject answer = new JsonObject();
		answer.add("goodsList", gson.toJsonTree(goods.subList(from, Math.min(from + count, goods.size()))));
		return answer.toString();
	}

	private static int compare(JsonPrimitive a, JsonPrimitive b) {
		return a.isNumber() && b.isNumber() ? Double.compare(a.getAsDouble(), b.getAsDouble())
				: a.getAsString().compareTo(b.getAsString());
	}
}
