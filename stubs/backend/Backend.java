package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's REST backend (the server behind every url_* string): a small working
 * server on the JDK's HttpServer. Its state lives in memory, seeded from stubs/backend/seed.json;
 * every answer is computed from that state and the request. One placeholder PNG serves every
 * image. Run it with `java backend.Backend [port]` or start it in a test with start(port).
 */
public class Backend {
	static final String FOLDER = "stubs/backend/";
	static final String[] PROFILE = { "usuario", "apelido", "nascimento", "sexo", "email", "pais", "endereco", "numero",
			"endereco_complemento", "bairro", "estado", "cidade", "cep", "empresa", "profissao", "escolaridade", "cpf", "rg",
			"emissor", "titulo_eleitoral", "habilitacao" };

	final JsonArray users, paintings, albums, comments, likes, follows, live;
	final byte[] image;
	final HttpServer server;

	Backend(int port) throws IOException {
		JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(FOLDER + "seed.json")), StandardCharsets.UTF_8), JsonObject.class);
		users = seed.getAsJsonArray("usuarios");
		paintings = seed.getAsJsonArray("pinturas");
		albums = seed.getAsJsonArray("albuns");
		comments = seed.getAsJsonArray("comentarios");
		likes = seed.getAsJsonArray("curtidas");
		follows = seed.getAsJsonArray("seguidores");
		live = seed.getAsJsonArray("ao_vivo");
		image = Files.readAllBytes(Paths.get(FOLDER + "imagem.png"));
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
	}

	/** Starts a server with fresh seed state on port. */
	public static Backend start(int port) throws IOException {
		Backend backend = new Backend(port);
		backend.server.start();
		return backend;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
		System.out.println("Backend stand-in on port " + (args.length > 0 ? args[0] : "18089"));
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String[] parts = path.substring(1).split("/", 2);
		String tail = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
		Map<String, String> in = form(exchange);
		Object out;
		switch (parts[0]) {
		case "imagem": case "foto_usuario": case "assinatura": case "bandeira":
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			send(exchange, 200, image);
			return;
		case "login": out = login(in); break;
		case "recuperar_senha": out = result(find(users, "email", in.get("email")) != null); break;
		case "cadastrar_usuario": out = register(in); break;
		case "dados_usuario": out = profile(in.get("id")); break;
		case "salvar_perfil": out = saveProfile(in); break;
		case "ultimas_imagens": out = paintingsOf(null); break;
		case "pinturas_usuario": out = paintingsOf(tail); break;
		case "albuns_usuario": out = albumsOf(tail); break;
		case "album": out = saveAlbum(in); break;
		case "info_usuario": out = followInfo(in.get("id1"), in.get("id2")); break;
		case "seguir": out = follow(in.get("id1"), in.get("id2")); break;
		case "comentarios": out = commentsOf(tail); break;
		case "comentar": out = comment(in); break;
		case "curtiu": out = likesOf(in.get("id_pintura"), in.get("id_usuario_curtiu")); break;
		case "curtir": out = like(in.get("id_pintura"), in.get("id_usuario_curtiu")); break;
		case "busca": out = search(in.get("q")); break;
		case "notificacao": out = notifications(tail); break;
		case "pinturas_ao_vivo": out = liveList(); break;
		default:
			send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		send(exchange, 200, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
	}

	/** The query string and a form body, decoded in the body's charset (ISO-8859-1 by default). */
	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		parse(values, exchange.getRequestURI().getRawQuery(), "UTF-8");
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String charset = type != null && type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "ISO-8859-1";
		parse(values, new String(read(exchange.getRequestBody()), "ISO-8859-1"), charset);
		return values;
	}

	private static void parse(Map<String, String> values, String encoded, String charset) throws IOException {
		if (encoded == null || encoded.isEmpty()) {
			return;
		}
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			values.put(URLDecoder.decode(key, charset), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), charset));
		}
	}

	private static byte[] read(InputStream stream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = stream.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String text(JsonObject record, String key) {
		JsonElement value = record.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static JsonObject find(JsonArray records, String key, String value) {
		return find(records, key, value, key, value);
	}

	/** The first record whose key holds value and whose key2 holds value2. */
	private static JsonObject find(JsonArray records, String key, String value, String key2, String value2) {
		for (JsonElement record : records) {
			if (text(record.getAsJsonObject(), key).equals(value) && text(record.getAsJsonObject(), key2).equals(value2)) {
				return record.getAsJsonObject();
			}
		}
		return null;
	}

	/** Removes the record holding both values, or adds one, timed now, when there is none. */
	private static void toggle(JsonArray records, String key, String value, String key2, String value2) {
		JsonObject record = find(records, key, value, key2, value2);
		if (record != null) {
			records.remove(record);
		} else {
			record = new JsonObject();
			record.addProperty(key, value);
			record.addProperty(key2, value2);
			record.addProperty("tempo", now());
			records.add(record);
		}
	}

	private static int count(JsonArray records, String key, String value) {
		int n = 0;
		for (JsonElement record : records) {
			n += text(record.getAsJsonObject(), key).equals(value) ? 1 : 0;
		}
		return n;
	}

	private static JsonObject result(boolean success) {
		JsonObject out = new JsonObject();
		out.addProperty("sucesso", success);
		return out;
	}

	private static int nextId(JsonArray records) {
		int max = 0;
		for (JsonElement record : records) {
			max = Math.max(max, record.getAsJsonObject().get("id").getAsInt());
		}
		return max + 1;
	}

	private static String now() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
	}

	private String name(String userId) {
		JsonObject user = find(users, "id", userId);
		return user == null ? "" : text(user, "usuario");
	}

	private JsonObject login(Map<String, String> in) {
		JsonObject user = find(users, "email", in.get("login"));
		if (user == null || !text(user, "senha").equals(in.get("senha"))) {
			return result(false);
		}
		JsonObject out = result(true);
		for (String key : new String[] { "usuario", "pais", "ativo", "id" }) {
			out.addProperty(key, text(user, key));
		}
		return out;
	}

	/** An array whose first object holds an int sucesso and, on failure, a mensagem. */
	private JsonArray register(Map<String, String> in) {
		JsonObject out = new JsonObject();
		String email = in.getOrDefault("email", "");
		if (find(users, "email", email) != null) {
			out.addProperty("sucesso", 0);
			out.addProperty("mensagem", "email_ja_existe");
		} else if (email.isEmpty() || !email.equals(in.get("conf_email")) || !in.getOrDefault("senha_cadastro", "").equals(in.get("conf_senha_cadastro"))
				|| !"aceito".equals(in.get("termos"))) {
			out.addProperty("sucesso", 0);
			out.addProperty("mensagem", "dados_invalidos");
		} else {
			JsonObject user = new JsonObject();
			user.addProperty("id", nextId(users));
			user.addProperty("usuario", in.get("nome"));
			for (String key : new String[] { "apelido", "nascimento", "pais", "sexo", "email" }) {
				user.addProperty(key, in.get(key));
			}
			user.addProperty("senha", in.get("senha_cadastro"));
			user.addProperty("ativo", "0");
			users.add(user);
			out.addProperty("sucesso", 1);
		}
		JsonArray array = new JsonArray();
		array.add(out);
		return array;
	}

	private JsonObject profile(String id) {
		JsonObject user = find(users, "id", id);
		JsonObject out = new JsonObject();
		for (String key : PROFILE) {
			if (user != null) {
				out.addProperty(key, text(user, key));
			}
		}
		return out;
	}

	private JsonObject saveProfile(Map<String, String> in) {
		JsonObject user = find(users, "id", in.get("id"));
		if (user == null) {
			return result(false);
		}
		for (String key : PROFILE) {
			if (in.containsKey(key)) {
				user.addProperty(key, in.get(key));
			}
		}
		return result(true);
	}

	/** Pintura list, newest first: all paintings, or those of userId. */
	private JsonArray paintingsOf(String userId) {
		JsonArray out = new JsonArray();
		for (int i = paintings.size() - 1; i >= 0; i--) {
			JsonObject painting = paintings.get(i).getAsJsonObject();
			if (userId == null || text(painting, "id_usuario").equals(userId)) {
				JsonObject album = find(albums, "id", text(painting, "id_album"));
				JsonObject record = new JsonObject();
				record.add("timestamp", painting.get("id"));
				record.addProperty("title", text(painting, "titulo"));
				record.addProperty("tag", album == null ? "" : text(album, "titulo"));
				record.addProperty("body", name(text(painting, "id_usuario")));
				record.addProperty("kind", text(painting, "id_usuario"));
				out.add(record);
			}
		}
		return out;
	}

	/** Album list of userId's albums; a user without albums gets an error object instead. */
	private JsonElement albumsOf(String userId) {
		JsonArray out = new JsonArray();
		for (JsonElement element : albums) {
			JsonObject album = element.getAsJsonObject();
			if (text(album, "id_usuario").equals(userId)) {
				JsonObject record = new JsonObject();
				record.add("size", album.get("id"));
				record.addProperty("path", text(album, "titulo"));
				record.addProperty("owner", text(album, "descricao"));
				record.addProperty("name", text(album, "tags"));
				record.addProperty("label", name(userId));
				out.add(record);
			}
		}
		if (out.size() == 0) {
			JsonObject none = result(false);
			none.addProperty("mensagem", "sem_albuns");
			return none;
		}
		return out;
	}

	/** Creates an album, or updates the one named by id when id_usuario owns it. */
	private JsonObject saveAlbum(Map<String, String> in) {
		JsonObject album;
		if (in.containsKey("id")) {
			album = find(albums, "id", in.get("id"));
			if (album == null || !text(album, "id_usuario").equals(in.get("id_usuario"))) {
				return result(false);
			}
		} else {
			album = new JsonObject();
			album.addProperty("id", nextId(albums));
			album.addProperty("id_usuario", in.get("id_usuario"));
			albums.add(album);
		}
		for (String key : new String[] { "titulo", "descricao", "tags" }) {
			album.addProperty(key, in.get(key));
		}
		return result(true);
	}

	private JsonObject followLink(String follower, String followed) {
		return find(follows, "seguidor", follower, "seguido", followed);
	}

	/** UsuarioInfo of id2 as seen by id1. */
	private JsonObject followInfo(String id1, String id2) {
		JsonObject out = new JsonObject();
		out.addProperty("label", name(id2));
		out.addProperty("start", followLink(id1, id2) == null ? 0 : 1);
		out.addProperty("end", count(follows, "seguido", id2));
		return out;
	}

	/** id1 follows id2, or stops following when it already does. */
	private JsonObject follow(String id1, String id2) {
		if (id1 == null || id1.equals(id2) || find(users, "id", id2) == null) {
			return result(false);
		}
		toggle(follows, "seguidor", id1, "seguido", id2);
		return result(true);
	}

	/** Comentario list of a painting's comments, oldest first. */
	private JsonArray commentsOf(String paintingId) {
		JsonArray out = new JsonArray();
		for (JsonElement element : comments) {
			JsonObject comment = element.getAsJsonObject();
			if (text(comment, "id_pintura").equals(paintingId)) {
				JsonObject record = new JsonObject();
				record.addProperty("author", name(text(comment, "id_usuario")));
				record.addProperty("summary", text(comment, "tempo"));
				record.addProperty("url", text(comment, "comentario"));
				record.addProperty("title", text(comment, "id_usuario"));
				out.add(record);
			}
		}
		return out;
	}

	private JsonObject comment(Map<String, String> in) {
		if (find(paintings, "id", in.get("id_pintura")) == null || in.getOrDefault("comentario", "").isEmpty()) {
			return result(false);
		}
		JsonObject comment = new JsonObject();
		for (String key : new String[] { "id_pintura", "id_usuario", "comentario" }) {
			comment.addProperty(key, in.get(key));
		}
		comment.addProperty("tempo", now());
		comments.add(comment);
		return result(true);
	}

	private JsonObject likeOf(String paintingId, String userId) {
		return find(likes, "id_pintura", paintingId, "id_usuario", userId);
	}

	/** Curtidas list: the painting's likes and whether userId likes it. */
	private JsonArray likesOf(String paintingId, String userId) {
		JsonObject pair = new JsonObject();
		pair.addProperty("width", count(likes, "id_pintura", paintingId));
		pair.addProperty("height", likeOf(paintingId, userId) == null ? 0 : 1);
		JsonArray out = new JsonArray();
		out.add(pair);
		return out;
	}

	/** userId likes the painting, or stops liking it when it already does. */
	private JsonObject like(String paintingId, String userId) {
		if (find(paintings, "id", paintingId) == null || find(users, "id", userId) == null) {
			return result(false);
		}
		toggle(likes, "id_pintura", paintingId, "id_usuario", userId);
		return result(true);
	}

	/** Users (BuscaUsuario) and paintings (BuscaPintura) whose name or title holds the query. */
	private JsonObject search(String query) {
		String q = query == null ? "" : query.toLowerCase();
		JsonArray found = new JsonArray();
		for (JsonElement element : users) {
			JsonObject user = element.getAsJsonObject();
			if (!q.isEmpty() && text(user, "usuario").toLowerCase().contains(q)) {
				JsonObject record = new JsonObject();
				record.addProperty("message", text(user, "usuario"));
				record.addProperty("detail", String.valueOf(count(paintings, "id_usuario", text(user, "id"))));
				record.add("level", user.get("id"));
				found.add(record);
			}
		}
		JsonArray works = new JsonArray();
		for (JsonElement element : paintings) {
			JsonObject painting = element.getAsJsonObject();
			if (!q.isEmpty() && text(painting, "titulo").toLowerCase().contains(q)) {
				JsonObject record = new JsonObject();
				record.addProperty("target", text(painting, "titulo"));
				record.addProperty("mode", name(text(painting, "id_usuario")));
				record.addProperty("source", text(painting, "id"));
				works.add(record);
			}
		}
		JsonObject out = new JsonObject();
		out.add("usuarios", found);
		out.add("pintura", works);
		return out;
	}

	/** Notificacao list: comments (0) and likes (1) on userId's paintings by others, and follows (2). */
	private JsonArray notifications(String userId) {
		JsonArray out = new JsonArray();
		for (int kind = 0; kind < 2; kind++) {
			for (JsonElement element : kind == 0 ? comments : likes) {
				JsonObject action = element.getAsJsonObject();
				JsonObject painting = find(paintings, "id", text(action, "id_pintura"));
				if (painting != null && text(painting, "id_usuario").equals(userId) && !text(action, "id_usuario").equals(userId)) {
					out.add(notification(text(action, "id_usuario"), text(action, "tempo"), kind, text(painting, "titulo")));
				}
			}
		}
		for (JsonElement element : follows) {
			JsonObject link = element.getAsJsonObject();
			if (text(link, "seguido").equals(userId)) {
				out.add(notification(text(link, "seguidor"), text(link, "tempo"), 2, ""));
			}
		}
		return out;
	}

	private JsonObject notification(String actor, String time, int kind, String title) {
		JsonObject record = new JsonObject();
		record.addProperty("first", actor);
		record.addProperty("second", time);
		record.addProperty("third", String.valueOf(kind));
		record.addProperty("fourth", name(actor));
		record.addProperty("fifth", title);
		return record;
	}

	/** PinturaAoVivo list of the live sessions: both painters' ids, countries and names. */
	private JsonArray liveList() {
		JsonArray out = new JsonArray();
		for (JsonElement element : live) {
			JsonObject session = element.getAsJsonObject();
			JsonObject first = find(users, "id", text(session, "id1"));
			JsonObject second = find(users, "id", text(session, "id2"));
			JsonObject record = new JsonObject();
			record.addProperty("vendor", text(session, "id1"));
			record.addProperty("version", text(session, "id2"));
			record.addProperty("model", text(first, "pais"));
			record.addProperty("serial", text(second, "pais"));
			record.addProperty("brand", text(first, "usuario") + " e " + text(second, "usuario"));
			out.add(record);
		}
		return out;
	}
}
