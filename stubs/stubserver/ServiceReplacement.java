/*
 * Replacement for the app's servers, which can't be had here: one small service that does their
 * work with real state kept while it runs. It answers on port 80 (http) and 443 (https) for
 * api.service.example, api.passport.example, api.tickets.example, api.ticketing.example and
 * api.shop.example; the SOAP services only over https. The app reaches it through a hosts file given to
 * the JVM (-Djdk.net.hosts.file=stubs/hosts), and trusts its certificate, which names the first
 * four hosts, through stubs/tls/truststore.p12.
 *
 * SOAP services (the action in the SOAPAction header, values in the request's elements):
 *   profileWS       findProfileByUuid, updateProfileByUuid
 *   passportWS      userReg, updatePwd (the old password must match)
 *   passportBindWS  isBind (202 and the uuid when bound), addPassportBind (200 and the uuid)
 *   deliveryWS      findDeliveryListByUuid, commonDelivery, addDelivery
 * JSON services (form parameter method):
 *   /json/app       getGiftCard
 *   /json/item      getVenues (type hot / nearby / attention, keyword, cityId, uuid, pages of pageSize)
 * Files: POST /fileupload?method=uploadHead&uuid=U stores a head image and answers its headUrl,
 * served at /heads/; GET /download/app.apk serves an app package (with Range).
 * Its starting data (users, gift cards, follows, venues) comes from stubs/data/service.json.
 *
 * Alone: mvn -q compile exec:java -Dexec.mainClass=stubserver.ServiceReplacement (as root).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ServiceReplacement implements HttpHandler {
	private static final String DIR = System.getProperty("stubs.dir", "stubs");
	private static final String PASSWORD = "changeit";
	private static final String[] DELIVERY_FIELDS = { "id", "uuid", "province_id", "city_id", "locality_id",
			"zone_id", "receive_person", "contact_phone", "contact_mobile", "postcode", "is_common", "address" };
	private static ServiceReplacement running;

	private final Gson gson = new Gson();
	private final Map<String, Map<String, String>> users = new HashMap<>();
	private final Map<String, String> binds = new HashMap<>();
	private final Map<String, List<Map<String, String>>> deliveries = new HashMap<>();
	private final Map<String, List<Map<String, String>>> giftCards = new HashMap<>();
	private final Map<String, Set<String>> follows = new HashMap<>();
	private final Map<String, byte[]> heads = new HashMap<>();
	private final List<Map<String, String>> venues = new ArrayList<>();
	private final byte[] appPackage = new byte[100 * 1024];
	private int nextDeliveryId = 1;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("service replacement running on :80 and :443");
	}

	/** Starts the one service of this JVM, or gives back its state fresh from the data file. */
	public static synchronized ServiceReplacement start() throws Exception {
		if (running == null) {
			running = new ServiceReplacement();
			HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
			http.createContext("/", running);
			http.start();
			HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			https.createContext("/", running);
			https.start();
		}
		running.reset();
		return running;
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(new File(DIR, "tls/server.p12"))) {
			keyStore.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	/** Back to the starting data: the users, gift cards, follows and venues of the data file. */
	public synchronized void reset() throws IOException {
		users.clear();
		binds.clear();
		deliveries.clear();
		giftCards.clear();
		follows.clear();
		heads.clear();
		venues.clear();
		JsonObject data;
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(DIR, "data/service.json")),
				StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, JsonObject.class);
		}
		Type rows = new TypeToken<List<Map<String, String>>>() {
		}.getType();
		for (Map<String, String> user : gson.<List<Map<String, String>>>fromJson(data.get("users"), rows)) {
			users.put(user.get("uuid"), user);
		}
		giftCards.putAll(gson.<Map<String, List<Map<String, String>>>>fromJson(data.get("giftCards"),
				new TypeToken<Map<String, List<Map<String, String>>>>() {
				}.getType()));
		Map<String, List<String>> followed = gson.fromJson(data.get("follows"),
				new TypeToken<Map<String, List<String>>>() {
				}.getType());
		for (Map.Entry<String, List<String>> e : followed.entrySet()) {
			follows.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
		}
		venues.addAll(gson.<List<Map<String, String>>>fromJson(data.get("venues"), rows));
		// Fills the download with a repeating counting pattern (0, 1, ..., 255, 0, ...). GET
		// /download/app.apk therefore returns 100 KiB that is not an Android package an installer
		// could open, unlike the app's real download, though the content type still claims one.
		for (int i = 0; i < appPackage.length; i++) {
			appPackage[i] = (byte) i;
		}
	}

	/** The user's current profile fields (nick_name, mobile, image_url, password, ...). */
	public synchronized Map<String, String> user(String uuid) {
		return users.get(uuid);
	}

	public synchronized List<Map<String, String>> deliveries(String uuid) {
		return deliveries.computeIfAbsent(uuid, k -> new ArrayList<>());
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			byte[] body = readAll(exchange.getRequestBody());
			synchronized (this) {
				if (path.startsWith("/passport/services/") && !(exchange instanceof HttpsExchange)) {
					send(exchange, 403, "text/plain", "https only");
				} else if (path.startsWith("/passport/services/")) {
					String action = exchange.getRequestHeaders().getFirst("SOAPAction");
					soap(exchange, path.substring("/passport/services/".length()), action,
							new String(body, StandardCharsets.UTF_8));
				} else if (path.equals("/json/app") || path.equals("/json/item")) {
					Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
					send(exchange, 200, "application/json", path.equals("/json/app") ? giftCards(form) : venues(form));
				} else if (path.equals("/fileupload")) {
					upload(exchange, parseForm(exchange.getRequestURI().getRawQuery()), body);
				} else if (path.startsWith("/heads/") && heads.containsKey(path.substring(7))) {
					send(exchange, 200, "image/jpeg", heads.get(path.substring(7)));
				} else if (path.equals("/download/app.apk")) {
					download(exchange);
				} else {
					send(exchange, 404, "text/plain", "not found");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	// ---------------------------------------------------------------- SOAP

	private void soap(HttpExchange exchange, String service, String action, String xml) throws IOException {
		String reply;
		switch (service + "/" + action) {
		case "profileWS/findProfileByUuid": {
			Map<String, String> user = users.get(tag(xml, "uuid"));
			if (user == null) {
				send(exchange, 500, "text/xml", soapReply("404", "no such user", ""));
				return;
			}
			reply = soapReply("200", "ok", element("uuid", user.get("uuid")) + element("email", user.get("email"))
					+ element("nick_name", user.get("nick_name")) + element("real_name", user.get("real_name"))
					+ element("mobile", user.get("mobile")) + element("image_url", user.get("image_url"))
					+ element("totalIntegral", user.get("totalIntegral")));
			break;
		}
		case "profileWS/updateProfileByUuid": {
			Map<String, String> user = users.get(tag(xml, "uuid"));
			String nickName = tag(xml, "nick_name");
			if (user == null || nickName == null || nickName.isEmpty()) {
				reply = soapReply("400", "cannot update", "");
			} else {
				user.put("nick_name", nickName);
				reply = soapReply("200", "ok", "");
			}
			break;
		}
		case "passportWS/userReg": {
			String email = tag(xml, "email");
			for (Map<String, String> user : users.values()) {
				if (user.get("email").equals(email)) {
					send(exchange, 200, "text/xml", soapReply("409", "email already registered", ""));
					return;
				}
			}
			Map<String, String> user = new HashMap<>();
			user.put("uuid", UUID.randomUUID().toString());
			user.put("email", email);
			user.put("password", tag(xml, "password"));
			user.put("nick_name", tag(xml, "nickName"));
			user.put("image_url", tag(xml, "imageUrl"));
			user.put("real_name", "");
			user.put("mobile", "");
			user.put("totalIntegral", "0");
			users.put(user.get("uuid"), user);
			reply = soapReply("200", "ok", element("uuid", user.get("uuid")));
			break;
		}
		case "passportWS/updatePwd": {
			Map<String, String> user = users.get(tag(xml, "uuid"));
			String newPwd = tag(xml, "new_pwd");
			if (user == null || !user.get("password").equals(tag(xml, "old_pwd"))) {
				reply = soapReply("401", "old password does not match", "");
			} else if (newPwd == null || newPwd.isEmpty() || !newPwd.equals(tag(xml, "new_pwd_conf"))) {
				reply = soapReply("400", "new passwords differ", "");
			} else {
				user.put("password", newPwd);
				reply = soapReply("200", "ok", "");
			}
			break;
		}
		case "passportBindWS/isBind": {
			String uuid = binds.get(tag(xml, "src") + ":" + tag(xml, "src_uuid"));
			reply = uuid == null ? soapReply("201", "not bound", "") : soapReply("202", "bound", element("uuid", uuid));
			break;
		}
		case "passportBindWS/addPassportBind": {
			String uuid = tag(xml, "uuid");
			if (!users.containsKey(uuid)) {
				reply = soapReply("404", "no such user", "");
			} else {
				binds.put(tag(xml, "src") + ":" + tag(xml, "src_uuid"), uuid);
				reply = soapReply("200", "ok", element("uuid", uuid));
			}
			break;
		}
		case "deliveryWS/findDeliveryListByUuid": {
			StringBuilder list = new StringBuilder();
			for (Map<String, String> delivery : deliveries(tag(xml, "uuid"))) {
				// one element a line, address last: the app's parsers step over what follows <delivery>
				list.append("\n<delivery>");
				for (String field : DELIVERY_FIELDS) {
					list.append("\n  ").append(element(field, delivery.get(field)));
				}
				list.append("\n</delivery>");
			}
			reply = soapReply("200", "ok", list.toString());
			break;
		}
		case "deliveryWS/commonDelivery": {
			String id = tag(xml, "deliveryId");
			boolean found = false;
			for (Map<String, String> delivery : deliveries(tag(xml, "uuid"))) {
				found |= delivery.get("id").equals(id);
			}
			if (found) {
				for (Map<String, String> delivery : deliveries(tag(xml, "uuid"))) {
					delivery.put("is_common", delivery.get("id").equals(id) ? "1" : "0");
				}
			}
			reply = found ? soapReply("200", "ok", "") : soapReply("404", "no such delivery", "");
			break;
		}
		case "deliveryWS/addDelivery": {
			String uuid = tag(xml, "uuid");
			if (!users.containsKey(uuid)) {
				send(exchange, 500, "text/xml", soapReply("404", "no such user", ""));
				return;
			}
			Map<String, String> delivery = new LinkedHashMap<>();
			for (String field : DELIVERY_FIELDS) {
				String value = tag(xml, field);
				delivery.put(field, value == null ? "" : value);
			}
			delivery.put("id", String.valueOf(nextDeliveryId++));
			if ("1".equals(delivery.get("is_common"))) {
				for (Map<String, String> other : deliveries(uuid)) {
					other.put("is_common", "0");
				}
			} else {
				delivery.put("is_common", "0");
			}
			deliveries(uuid).add(delivery);
			reply = soapReply("200", "ok", element("deliveryId", delivery.get("id")));
			break;
		}
		default:
			send(exchange, 404, "text/xml", soapReply("404", "unknown action " + action, ""));
			return;
		}
		send(exchange, 200, "text/xml", reply);
	}

	private static String soapReply(String code, String msg, String content) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv="
				+ "\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><response>" + element("code", code)
				+ element("msg", msg) + content + "</response></soapenv:Body></soapenv:Envelope>";
	}

	private static String element(String name, String value) {
		return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
	}

	/** The text of the first element of that name, unescaped; null when there is none. */
	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? unescape(m.group(1)) : null;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String unescape(String s) {
		Matcher m = Pattern.compile("&#(\\d+);").matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1)))));
		}
		m.appendTail(sb);
		return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&");
	}

	// ---------------------------------------------------------------- JSON

	private static String ok() {
		return "{\"returnInfo\":{\"code\":\"200\",\"msg\":\"\"}";
	}

	private String giftCards(Map<String, String> form) {
		if (!"getGiftCard".equals(form.get("method"))) {
			return "{\"returnInfo\":{\"code\":\"400\",\"msg\":\"unknown method\"}}";
		}
		List<Map<String, String>> cards = giftCards.getOrDefault(form.get("userId"), new ArrayList<>());
		return ok() + ",\"giftCards\":" + gson.toJson(cards) + "}";
	}

	/** A page of venues; the list comes wrapped once more, as the app's parser for this url takes it. */
	private String venues(Map<String, String> form) {
		if (!"getVenues".equals(form.get("method"))) {
			return "{\"returnInfo\":{\"code\":\"400\",\"msg\":\"unknown method\"}}";
		}
		String keyword = form.getOrDefault("keyword", "");
		String cityId = form.getOrDefault("cityId", "");
		Set<String> followed = follows.getOrDefault(form.get("uuid"), new LinkedHashSet<>());
		List<Map<String, String>> matches = new ArrayList<>();
		for (Map<String, String> venue : venues) {
			boolean keep;
			switch (form.getOrDefault("type", "hot")) {
			case "attention":
				keep = followed.contains(venue.get("venueId"));
				break;
			case "nearby":
				keep = cityId.isEmpty() || cityId.equals(venue.get("cityId"));
				break;
			default:
				keep = keyword.isEmpty() || venue.get("venueName").contains(keyword)
						|| venue.get("venueAddress").contains(keyword);
			}
			if (keep) {
				matches.add(venue);
			}
		}
		if ("hot".equals(form.getOrDefault("type", "hot"))) {
			matches.sort((a, b) -> Integer.parseInt(b.get("totalScene")) - Integer.parseInt(a.get("totalScene")));
		}
		int size = Math.max(1, Integer.parseInt(form.getOrDefault("pageSize", "10")));
		int from = Math.max(0, Integer.parseInt(form.getOrDefault("pageNo", "1")) - 1) * size;
		List<Map<String, String>> page = matches.subList(Math.min(from, matches.size()),
				Math.min(from + size, matches.size()));
		JsonArray wrapped = new JsonArray();
		wrapped.add(gson.toJsonTree(page));
		return ok() + ",\"venues\":" + wrapped + "}";
	}

	// ---------------------------------------------------------------- files

	private void upload(HttpExchange exchange, Map<String, String> query, byte[] image) throws IOException {
		Map<String, String> user = users.get(query.get("uuid"));
		if (!"uploadHead".equals(query.get("method")) || user == null || image.length == 0) {
			send(exchange, 200, "application/json", "{\"returnInfo\":{\"code\":\"400\",\"msg\":\"头像上传失败\"}}");
			return;
		}
		String name = user.get("uuid") + "-" + System.nanoTime() + ".jpg";
		heads.put(name, image);
		String headUrl = "http://api.shop.example/heads/" + name;
		user.put("image_url", headUrl);
		send(exchange, 200, "application/json", ok() + ",\"headUrl\":\"" + headUrl + "\"}");
	}

	private void download(HttpExchange exchange) throws IOException {
		String range = exchange.getRequestHeaders().getFirst("Range");
		int from = 0;
		if (range != null && range.matches("bytes=\\d+-")) {
			from = Math.min(appPackage.length, Integer.parseInt(range.substring(6, range.length() - 1)));
		}
		byte[] part = java.util.Arrays.copyOfRange(appPackage, from, appPackage.length);
		if (from > 0) {
			exchange.getResponseHeaders().set("Content-Range",
					"bytes " + from + "-" + (appPackage.length - 1) + "/" + appPackage.length);
		}
		send(exchange, from > 0 ? 206 : 200, "application/vnd.android.package-archive", part);
	}

	// ---------------------------------------------------------------- plumbing

	private static Map<String, String> parseForm(String form) throws IOException {
		Map<String, String> values = new HashMap<>();
		if (form == null || form.isEmpty()) {
			return values;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return values;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		send(exchange, status, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
