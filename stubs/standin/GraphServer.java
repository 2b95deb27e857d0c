// Stand-in for the Graph API server that the app queries (page search, liked pages, a page's
// videos, pictures, video files), written for this project. It serves the data in graph.json,
// picture.png and clip.mp4 on 127.0.0.1, so no real server is needed.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;

/**
 * Routes: /v2.3/search?q=WORDS (pages whose name holds every word; the app sends spaces as "|"),
 * /v2.3/me?fields=likes (the pages marked liked), /v2.3/PAGEID/videos, /ID/picture (any page or
 * video id) and /video/VIDEOID.mp4. Anything else, or an unknown id, is 404.
 */
public final class GraphServer {
	private final HttpServer server;
	private final JSONArray pages;
	private final HashMap<String, JSONObject> pageById = new HashMap<>();
	private final HashMap<String, JSONObject> videoById = new HashMap<>();
	private final byte[] picture;
	private final byte[] clip;

	private GraphServer(Path dir) throws IOException, JSONException {
		pages = new JSONObject(Files.readString(dir.resolve("graph.json"))).getJSONArray("pages");
		for (int i = 0; i < pages.length(); i++) {
			JSONObject page = pages.getJSONObject(i);
			pageById.put(page.getString("id"), page);
			JSONArray videos = page.getJSONArray("videos");
			for (int j = 0; j < videos.length(); j++)
				videoById.put(videos.getJSONObject(j).getString("id"), videos.getJSONObject(j));
		}
		// Every page and video is given these same picture bytes, and every video the same clip,
		// unlike the Graph API, which serves each object's own image and video file.
		picture = Files.readAllBytes(dir.resolve("picture.png"));
		clip = Files.readAllBytes(dir.resolve("clip.mp4"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
	}

	public static GraphServer start(String dataDir) throws IOException, JSONException {
		GraphServer g = new GraphServer(Path.of(dataDir));
		g.server.start();
		return g;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			String[] path = ex.getRequestURI().getPath().substring(1).split("/");
			// Only the q parameter is ever read from the query string, so the access token that
			// the Graph API requires on its calls is never checked here.
			String q = ex.getRequestURI().getRawQuery();
			if (path.length == 2 && path[0].equals("v2.3") && path[1].equals("search"))
				send(ex, "application/json", data(search(param(q, "q")), null));
			else if (path.length == 2 && path[0].equals("v2.3") && path[1].equals("me"))
				send(ex, "application/json", new JSONObject().put("likes", data(pages, "liked")));
			else if (path.length == 3 && path[0].equals("v2.3") && path[2].equals("videos") && pageById.containsKey(path[1]))
				send(ex, "application/json", new JSONObject().put("data", videos(pageById.get(path[1]), "http://" + ex.getRequestHeaders().getFirst("Host"))));
			else if (path.length == 2 && path[1].equals("picture") && (pageById.containsKey(path[0]) || videoById.containsKey(path[0])))
				send(ex, "image/png", picture);
			else if (path.length == 2 && path[0].equals("video") && videoById.containsKey(path[1].replaceFirst("\\.mp4$", "")))
				send(ex, "video/mp4", clip);
			else
				ex.sendResponseHeaders(404, -1);
		} catch (JSONException e) {
			// Failures here, and the 404 for unknown routes or ids, are sent with no body, whereas
			// the Graph API answers errors with a JSON error object.
			ex.sendResponseHeaders(500, -1);
		}
	}

	private static String param(String rawQuery, String name) {
		for (String part : rawQuery == null ? new String[0] : rawQuery.split("&"))
			if (part.startsWith(name + "="))
				return URLDecoder.decode(part.substring(name.length() + 1), StandardCharsets.UTF_8);
		return "";
	}

	/** The pages whose name holds every word of the query. */
	private JSONArray search(String query) throws JSONException {
		JSONArray found = new JSONArray();
		String[] words = query.toLowerCase(Locale.ROOT).trim().split("[|\\s]+");
		for (int i = 0; i < pages.length() && !query.isBlank(); i++) {
			boolean all = true;
			for (String w : words)
				all &= pages.getJSONObject(i).getString("name").toLowerCase(Locale.ROOT).contains(w);
			if (all)
				found.put(pages.getJSONObject(i));
		}
		return found;
	}

	/** {"data": [{"id", "name"}, ...]}, only of the pages that have the flag when one is given. */
	private static JSONObject data(JSONArray pages, String flag) throws JSONException {
		JSONArray data = new JSONArray();
		for (int i = 0; i < pages.length(); i++)
			if (flag == null || pages.getJSONObject(i).optBoolean(flag))
				data.put(new JSONObject().put("id", pages.getJSONObject(i).get("id")).put("name", pages.getJSONObject(i).get("name")));
		return new JSONObject().put("data", data);
	}

	private static JSONArray videos(JSONObject page, String base) throws JSONException {
		JSONArray out = new JSONArray();
		JSONArray videos = page.getJSONArray("videos");
		for (int i = 0; i < videos.length(); i++) {
			JSONObject v = videos.getJSONObject(i);
			String id = v.getString("id");
			out.put(new JSONObject().put("id", id).putOpt("description", v.opt("description"))
					.put("picture", base + "/" + id + "/picture").put("source", base + "/video/" + id + ".mp4")
					.put("updated_time", v.get("updated_time")));
		}
		return out;
	}

	private static void send(HttpExchange ex, String type, Object body) throws IOException {
		byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
