// Stand-in for the Graph API server that the app queries (page search, liked pages, page videos,
// page and video pictures, video files), written for this project. It serves the fixed data in
// graph.json, picture.png and clip.mp4 on 127.0.0.1, so no real server is needed.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes (GET only):
 * /v2.3/search?q=WORDS&type=page  pages whose name contains every word (q split on "|" and spaces)
 * /v2.3/me?fields=likes            pages marked "liked"
 * /v2.3/PAGEID/videos              videos of a page (404 for an unknown page)
 * /ID/picture                      picture.png for any page or video id
 * /video/VIDEOID.mp4               clip.mp4 for any video id
 * Anything else is 404.
 */
public final class GraphServer {
	private final HttpServer server;
	private final ExecutorService pool;
	private final List<Map<String, Object>> pages = new ArrayList<>();
	private final Map<String, Map<String, Object>> pageById = new HashMap<>();
	private final Map<String, Map<String, Object>> videoById = new HashMap<>();
	private final byte[] picture;
	private final byte[] clip;

	@SuppressWarnings("unchecked")
	private GraphServer(String dataDir) throws IOException {
		Path dir = Path.of(dataDir);
		Map<String, Object> data = (Map<String, Object>) new JsonReader(
				Files.readString(dir.resolve("graph.json"), StandardCharsets.UTF_8)).read();
		for (Object p : (List<Object>) data.get("pages")) {
			Map<String, Object> page = (Map<String, Object>) p;
			pages.add(page);
			pageById.put((String) page.get("id"), page);
			for (Object v : videos(page)) {
				videoById.put((String) ((Map<String, Object>) v).get("id"), (Map<String, Object>) v);
			}
		}
		picture = Files.readAllBytes(dir.resolve("picture.png"));
		clip = Files.readAllBytes(dir.resolve("clip.mp4"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "graph-server");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", this::handle);
	}

	public static GraphServer start(String dataDir) throws IOException {
		GraphServer g = new GraphServer(dataDir);
		g.server.start();
		return g;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		GraphServer g = start(args.length > 0 ? args[0] : "stubs/standin");
		System.out.println(g.url());
	}

	@SuppressWarnings("unchecked")
	private static List<Object> videos(Map<String, Object> page) {
		Object v = page.get("videos");
		return v == null ? List.of() : (List<Object>) v;
	}

	private void handle(HttpExchange ex) throws IOException {
		try (ex) {
			if (!ex.getRequestMethod().equals("GET")) {
				send(ex, 405, "application/json", error("Unsupported method"));
				return;
			}
			String[] seg = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			if (seg.length == 2 && seg[0].equals("v2.3") && seg[1].equals("search")) {
				sendJson(ex, Map.of("data", search(query.getOrDefault("q", ""))));
			} else if (seg.length == 2 && seg[0].equals("v2.3") && seg[1].equals("me")) {
				List<Object> liked = new ArrayList<>();
				for (Map<String, Object> p : pages) {
					if (Boolean.TRUE.equals(p.get("liked"))) {
						liked.add(idName(p));
					}
				}
				sendJson(ex, Map.of("likes", Map.of("data", liked)));
			} else if (seg.length == 3 && seg[0].equals("v2.3") && seg[2].equals("videos")
					&& pageById.containsKey(seg[1])) {
				sendJson(ex, Map.of("data", videoList(pageById.get(seg[1]), ex)));
			} else if (seg.length == 2 && seg[1].equals("picture")
					&& (pageById.containsKey(seg[0]) || videoById.containsKey(seg[0]))) {
				send(ex, 200, "image/png", picture);
			} else if (seg.length == 2 && seg[0].equals("video") && seg[1].endsWith(".mp4")
					&& videoById.containsKey(seg[1].substring(0, seg[1].length() - 4))) {
				send(ex, 200, "video/mp4", clip);
			} else {
				send(ex, 404, "application/json", error("Unknown path or object"));
			}
		}
	}

	private List<Object> search(String q) {
		List<String> words = new ArrayList<>();
		for (String w : q.toLowerCase(Locale.ROOT).split("[|\\s]+")) {
			if (!w.isEmpty()) {
				words.add(w);
			}
		}
		List<Object> found = new ArrayList<>();
		for (Map<String, Object> p : pages) {
			String name = ((String) p.get("name")).toLowerCase(Locale.ROOT);
			if (!words.isEmpty() && words.stream().allMatch(name::contains)) {
				found.add(idName(p));
			}
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	private List<Object> videoList(Map<String, Object> page, HttpExchange ex) {
		String host = ex.getRequestHeaders().getFirst("Host");
		String base = host != null ? "http://" + host : url();
		List<Object> out = new ArrayList<>();
		for (Object o : videos(page)) {
			Map<String, Object> v = (Map<String, Object>) o;
			String id = (String) v.get("id");
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("id", id);
			if (v.get("description") != null) {
				m.put("description", v.get("description"));
			}
			m.put("picture", base + "/" + id + "/picture");
			m.put("source", base + "/video/" + id + ".mp4");
			m.put("updated_time", v.get("updated_time"));
			out.add(m);
		}
		return out;
	}

	private static Map<String, Object> idName(Map<String, Object> p) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("id", p.get("id"));
		m.put("name", p.get("name"));
		return m;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null) {
			for (String part : raw.split("&")) {
				int eq = part.indexOf('=');
				String k = eq < 0 ? part : part.substring(0, eq);
				String v = eq < 0 ? "" : part.substring(eq + 1);
				m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
			}
		}
		return m;
	}

	private static byte[] error(String message) {
		return toJson(Map.of("error", Map.of("message", message, "type", "GraphMethodException", "code", 100)))
				.getBytes(StandardCharsets.UTF_8);
	}

	private static void sendJson(HttpExchange ex, Object body) throws IOException {
		send(ex, 200, "application/json", toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Writes maps, lists, strings, booleans, numbers and null as JSON. */
	private static String toJson(Object o) {
		StringBuilder b = new StringBuilder();
		if (o instanceof Map<?, ?> map) {
			b.append('{');
			for (Map.Entry<?, ?> e : map.entrySet()) {
				b.append(b.length() > 1 ? "," : "").append(toJson(e.getKey())).append(':').append(toJson(e.getValue()));
			}
			b.append('}');
		} else if (o instanceof List<?> list) {
			b.append('[');
			for (Object e : list) {
				b.append(b.length() > 1 ? "," : "").append(toJson(e));
			}
			b.append(']');
		} else if (o instanceof String s) {
			b.append('"');
			for (char c : s.toCharArray()) {
				if (c == '"' || c == '\\') {
					b.append('\\').append(c);
				} else if (c < 0x20) {
					b.append(String.format("\\u%04x", (int) c));
				} else {
					b.append(c);
				}
			}
			b.append('"');
		} else {
			b.append(o);
		}
		return b.toString();
	}

	/** Minimal JSON reader: objects, arrays, strings, true/false/null and numbers (as Double). */
	private static final class JsonReader {
		private final String s;
		private int i;

		JsonReader(String s) {
			this.s = s;
		}

		Object read() {
			Object v = value();
			if (skip() != -1) {
				throw fail("trailing text");
			}
			return v;
		}

		private int skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
			return i < s.length() ? s.charAt(i) : -1;
		}

		private void expect(char c) {
			if (skip() != c) {
				throw fail("expected '" + c + "'");
			}
			i++;
		}

		private Object value() {
			int c = skip();
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				if (skip() == '}') {
					i++;
					return m;
				}
				do {
					String k = string();
					expect(':');
					m.put(k, value());
				} while (comma('}'));
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				if (skip() == ']') {
					i++;
					return l;
				}
				do {
					l.add(value());
				} while (comma(']'));
				return l;
			}
			if (c == '"') {
				return string();
			}
			for (String w : new String[] {"true", "false", "null"}) {
				if (s.startsWith(w, i)) {
					i += w.length();
					return w.equals("null") ? null : Boolean.valueOf(w);
				}
			}
			int start = i;
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
				i++;
			}
			if (start == i) {
				throw fail("unexpected character");
			}
			return Double.valueOf(s.substring(start, i));
		}

		/** After an element: true on ',', false on the closing bracket. */
		private boolean comma(char close) {
			int c = skip();
			i++;
			if (c == ',') {
				return true;
			}
			if (c == close) {
				return false;
			}
			throw fail("expected ',' or '" + close + "'");
		}

		private String string() {
			expect('"');
			StringBuilder b = new StringBuilder();
			while (true) {
				if (i >= s.length()) {
					throw fail("unterminated string");
				}
				char c = s.charAt(i++);
				if (c == '"') {
					return b.toString();
				}
				if (c != '\\') {
					b.append(c);
					continue;
				}
				char e = s.charAt(i++);
				switch (e) {
					case 'n' -> b.append('\n');
					case 't' -> b.append('\t');
					case 'r' -> b.append('\r');
					case 'b' -> b.append('\b');
					case 'f' -> b.append('\f');
					case 'u' -> {
						b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
						i += 4;
					}
					default -> b.append(e);
				}
			}
		}

		private IllegalArgumentException fail(String what) {
			return new IllegalArgumentException("graph.json: " + what + " at offset " + i);
		}
	}
}
