package server;

import at.favre.lib.crypto.bcrypt.BCrypt;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own backend API (the real server can't be had): a small working HTTP
 * server on the JDK's HttpServer that serves the endpoints of ua.ApiClient (notes in README) from
 * its data file stubs/server/data.json, kept in memory: lookup by id, search, genre filters,
 * paging, favourites, comments, ratings, resume points, sign-in against its users, profiles and
 * subscriptions. The purchase-code licence check always refuses. Files under /files/ are served
 * from stubs/server/files/ (media and update files).
 */
public final class BackendServer {

    public static final int PAGE_SIZE = 12;

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<JsonObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>(); // the server thread adds while tests read
    /** "METHOD path?query" of each request, in order (lists tests read what the app asked for). */
    public final List<String> requests = new ArrayList<>();
    /** Password-reset codes "mailed" to each address. */
    private final Map<String, String> resetCodes = new HashMap<>();
    private HttpServer http;

    public BackendServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on the given port (0: any free one) and returns the base URL of the API. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    public List<JsonObject> reports() {
        return reports;
    }

    public Map<String, String> resetCodes() {
        return resetCodes;
    }

    /** The reports and suggestions received, as JSON text (tests run in another class loader). */
    public String reportsJson() {
        return reports.toString();
    }

    /** The stored user of the address as JSON text (tests run in another class loader), or null. */
    public String userJson(String email) {
        JsonObject u = findUser(email);
        return u == null ? null : u.toString();
    }

    /** Adds a user given as JSON text. */
    public void addUser(String json) {
        data.getAsJsonArray("users").add(JsonParser.parseString(json));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (!"GET".equals(ex.getRequestMethod()) && !"DELETE".equals(ex.getRequestMethod())) {
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                byte[] body = readAll(ex.getRequestBody());
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    q.putAll(params(new String(body, StandardCharsets.UTF_8)));
                }
            }
            if (path.startsWith("/files/") && !path.matches(".*\\.(mp4|zip|apk|aac)")) {
                // Host pages and APIs the link resolvers read (telsavo.host.NAME): text, {base} put in.
                String page = new String(Files.readAllBytes(Paths.get("stubs/server/files", path.substring(7).replace("..", ""))),
                        StandardCharsets.UTF_8).replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort());
                send(ex, 200, page.getBytes(StandardCharsets.UTF_8), "text/html");
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = Files.readAllBytes(Paths.get("stubs/server/files", path.substring(7).replace("..", "")));
                if ("HEAD".equals(ex.getRequestMethod())) {
                    // a download manager's lookup: the size only
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                    return;
                }
                send(ex, 200, file, "application/octet-stream");
                return;
            }
            if (path.equals("/webview")) {
                // The web-view ad page shown for 10 seconds before a title plays.
                send(ex, 200, Files.readAllBytes(Paths.get("stubs/server/files/webview.html")), "text/html");
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            Object out = route(ex.getRequestMethod(), path.substring(5), q, user(ex, q));
            if (out instanceof Integer) {
                send(ex, (Integer) out, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
            } else {
                String json = new Gson().toJson((JsonElement) out).replace("{base}", "http://127.0.0.1:" + http.getAddress().getPort());
                send(ex, 200, json.getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (RuntimeException | IOException e) {
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private Object route(String method, String p, Map<String, String> q, JsonObject user) {
        String[] s = p.split("/");
        String id = s.length > 1 ? s[1] : null;
        if (isNumber(id)) {
            s[1] = "*";
        }
        String panel = s.length == 3 && "player".equals(s[0]) && isNumber(s[2]) ? s[2] : null;
        if (panel != null) { // the player's panels: player/<list>/<genre id>
            s[2] = "*";
        }
        switch (method + " " + String.join("/", s)) {
            case "GET params": return data.get("settings");
            case "GET link-info": return data.get("link_info");
            case "GET settings/entries": return data.get("settings_entries");
            case "GET subtitles/languages": return data.get("subtitle_languages");
            case "GET purchase/verify": return 403;
            case "GET home": return home();
            case "GET genres": return obj("genres", data.get("genres"));
            case "GET search": return obj("results", searchTypes(filter(m -> contains(m, q.get("query")))));
            case "GET suggested": return obj("suggested", filter(m -> true));
            case "GET upcoming": return obj("upcoming", data.get("upcoming"));
            case "POST suggest": reports.add(form(q)); return new JsonObject();
            case "GET media/by-id": case "GET media/by-query": case "GET media/by-name": case "GET media/by-tag":
            case "GET media/by-place": return page(byValue(q.get("value")), q.get("page"));
            case "GET media/by-key": return page(byValue(seeAll(q.get("key"))), q.get("page"));
            case "GET casters": return pageOf("casters", data.getAsJsonArray("casters"), q.get("page"));
            case "GET episodes/search": return episode(q.get("value"));
            case "GET episodes/by-key": return pageOf("episodes", seeAllEpisodes(q.get("key")), q.get("page"));
            case "GET genres/*/movies": return page(inGenre(id, "movie"), q.get("page"));
            case "GET genres/*/series": return page(inGenre(id, "serie"), q.get("page"));
            case "GET genres/*/animes": return page(inGenre(id, "anime"), q.get("page"));
            case "GET genres/*/streaming": return page(inGenre(id, "streaming"), q.get("page"));
            case "GET genres/*/all": return page(inGenre(id, null), q.get("page"));
            case "GET media/*": case "GET streaming/*": case "GET streaming/*/subscribe": return viewed(media(id, user));
            case "GET media/suggested": return media(data.getAsJsonObject("home").getAsJsonArray("suggested").get(0).getAsString(), null);
            case "GET media/by-tmdb": return media(str(byTmdb(q.get("tmdb")), "id"), user);
            case "GET episodes/by-tmdb": return newestEpisode(str(byTmdb(q.get("tmdb")), "id"));
            case "GET media/*/related": case "GET series/*/related": case "GET animes/*/related": return obj("relateds", related(id));
            case "GET episodes/*/streams": return obj("episodes", array(episode(id)));
            case "GET episodes/*/media": return media(titleOf(id), user);
            case "GET episodes/*": return episode(id);
            case "GET episodes/by-title": return episode(q.get("title"));
            case "GET episodes/next": return season(q.get("title"));
            case "GET episodes/links": return obj("episodes", array(episode(q.get("number"))));
            case "GET player/episodes/*": return page(inGenre(panel, "movie"), q.get("step"));
            case "GET player/sources/*": case "GET player/servers/*": case "GET player/items/*":
                return page(inGenre(panel, null), q.get("step"));
            case "GET subtitles/*": return orEmpty(data.getAsJsonObject("subtitles").get(id));
            case "GET movie/*/credits": case "GET tv/*/credits": return obj("cast", castOf(byTmdb(id)));
            case "GET casters/*/credits": return obj("cast", casters(id));
            case "GET casters/*/media": return page(filter(m -> castIds(m).contains(id)), q.get("page"));
            case "GET media/*/comments": case "GET episodes/*/comments": return obj("comments", comments(id));
            case "POST comments": case "POST episodes/comments": return user == null ? 401 : addComment(q, user);
            case "DELETE comments/*": return user == null ? 401 : deleteComment(id, user);
            case "POST rating": return rate(q);
            case "POST report": reports.add(form(q)); return status("1");
            case "GET favorites/*": return user == null ? 401 : favourite(user, id, null);
            case "POST favorites/*": return user == null ? 401 : favourite(user, id, true);
            case "DELETE favorites/*": return user == null ? 401 : favourite(user, id, false);
            case "GET resume/*": return orEmpty(data.getAsJsonObject("resume").get(id));
            case "POST resume": return saveResume(q);
            case "POST login": return login(q.get("email"), q.get("password"));
            case "POST register": return register(q);
            case "POST social/login": return social(q);
            case "POST password/email": return mailResetCode(q.get("email"));
            case "POST email/resend": return user == null ? 401 : status("1");
            case "POST password/reset": return resetPassword(q);
            case "GET user": return user == null ? 401 : withFavourites(user);
            case "GET subscription": return user == null ? 401 : user;
            case "GET user/profiles": return user == null ? 401 : orEmpty(user.get("profiles"));
            case "POST user/profiles/add": return user == null ? 401 : addProfile(user, q.get("name"));
            case "POST user/profiles/select": return user == null ? 401 : user;
            case "POST user/update": return user == null ? 401 : updateUser(user, q);
            case "POST user/avatar": case "POST user/avatar/social": return user == null ? 401 : status("1");
            case "POST logout": if (user != null) tokens.values().remove(user.get("id").getAsInt()); return status("1");
            case "GET plans": case "GET products": return obj("plans", data.get("plans"));
            case "GET subscription/expired": return user == null ? 401 : endIfExpired(user) ? message("expired") : status("1");
            case "GET subscription/stripe/status": return user == null ? 401 : endIfExpired(user) ? user : 404;
            case "POST subscription/update": q.putIfAbsent("method", "paypal"); return user == null ? 401 : subscribe(user, q);
            case "POST subscription": case "POST payment": case "POST subscription/stripe":
                return user == null ? 401 : subscribe(user, q);
            case "GET subscription/paypal/cancel": case "GET subscription/stripe/cancel": if (user != null) cancel(user); return user == null ? 401 : user;
            case "POST subscription/cancel": case "POST subscription/stripe/cancel": return user == null ? 401 : cancel(user);
            default: return 404;
        }
    }

    // Catalogue

    private JsonObject home() {
        JsonObject home = new JsonObject();
        JsonObject lists = data.getAsJsonObject("home");
        for (String key : lists.keySet()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : lists.getAsJsonArray(key)) {
                out.add(e.isJsonPrimitive() ? media(e.getAsString(), null) : e);
            }
            featured(key, out);
            home.add(key, out);
        }
        home.add("popular_casters", data.get("casters"));
        home.add("upcoming", data.get("upcoming"));
        home.add("plans", data.get("plans"));
        home.add("latest_episodes", data.get("latest_episodes"));
        home.add("latest_episodes_animes", data.get("latest_episodes_animes"));
        return home;
    }

    private JsonObject media(String id, JsonObject user) {
        for (JsonElement e : data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsString().equals(id)) {
                JsonObject out = m.deepCopy();
                JsonArray genres = new JsonArray();
                for (JsonElement g : data.getAsJsonArray("genres")) {
                    if (genreIds(m).contains(g.getAsJsonObject().get("id").getAsString())) genres.add(g);
                }
                out.add("genres", genres);
                out.add("casts", castOf(m));
                return out;
            }
        }
        throw new IllegalArgumentException("no media " + id);
    }

    /** A details lookup counts a view of the item. */
    private JsonObject viewed(JsonObject out) {
        for (JsonElement e : data.getAsJsonArray("media")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").equals(out.get("id"))) {
                m.addProperty("views", String.valueOf((m.has("views") ? m.get("views").getAsInt() : 0) + 1));
                out.add("views", m.get("views"));
            }
        }
        return out;
    }

    private interface Test {
        boolean ok(JsonObject m);
    }

    private JsonArray filter(Test t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (t.ok(e.getAsJsonObject())) out.add(media(e.getAsJsonObject().get("id").getAsString(), null));
        }
        return out;
    }

    /** Featured slides name the title they show by featured_id, as the app's slider reads it. */
    private static void featured(String key, JsonArray slides) {
        for (int i = 0; "featured".equals(key) && i < slides.size(); i++) {
            slides.get(i).getAsJsonObject().add("featured_id", slides.get(i).getAsJsonObject().get("id"));
        }
    }

    /** The home list a "see all" key of the app names (data.json "see_all"), else the key itself. */
    private String seeAll(String key) {
        JsonObject keys = data.getAsJsonObject("see_all");
        return key != null && keys != null && keys.has(key) ? keys.get(key).getAsString() : key;
    }

    /** The episodes a "see all" key names (a top-level episode list), else the season's episodes. */
    private JsonArray seeAllEpisodes(String key) {
        String list = seeAll(key);
        return list != null && !list.equals(key) && data.has(list) ? data.getAsJsonArray(list)
                : season(key).getAsJsonArray("episodes");
    }

    private JsonArray byValue(String value) {
        JsonObject lists = data.getAsJsonObject("home");
        if (value != null && lists.has(value)) {
            JsonArray out = new JsonArray();
            for (JsonElement e : lists.getAsJsonArray(value)) out.add(media(e.getAsString(), null));
            return out;
        }
        if (value != null && value.startsWith("genre_")) {
            String[] genreAndType = value.substring(6).split("_", 2);
            return inGenre(genreAndType[0], genreAndType.length > 1 ? genreAndType[1] : null);
        }
        return filter(m -> value == null || genreIds(m).contains(value) || value.equals(str(m, "type")) || contains(m, value));
    }

    // Lists: search result types as the search screen reads them, genre keys, the user's favourites (one list a kind)

    private static JsonArray searchTypes(JsonArray results) {
        for (JsonElement e : results) {
            String type = str(e.getAsJsonObject(), "type");
            if ("movie".equals(type) || "serie".equals(type)) {
                e.getAsJsonObject().addProperty("type", Character.toUpperCase(type.charAt(0)) + type.substring(1));
            }
        }
        return results;
    }

    private JsonObject withFavourites(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        String[][] lists = {{"movies", "movie"}, {"series", "serie"}, {"animes", "anime"}, {"streaming", "streaming"}};
        for (String[] list : lists) {
            JsonArray items = new JsonArray();
            for (String id : ids(user, "favorites")) {
                JsonObject m = media(id, null);
                if (m != null && list[1].equals(str(m, "type"))) items.add(m);
            }
            out.add(list[0], items);
        }
        return out;
    }

    private JsonArray inGenre(String genre, String type) {
        return filter(m -> genreIds(m).contains(genre) && (type == null || type.equals(str(m, "type"))));
    }

    private JsonArray related(String id) {
        JsonObject m = media(id, null);
        String type = str(m, "type");
        return filter(o -> !id.equals(o.get("id").getAsString()) && type.equals(str(o, "type")));
    }

    private JsonObject page(JsonArray all, String page) {
        return pageOf("items", all, page);
    }

    private static JsonObject pageOf(String key, JsonArray all, String page) {
        int p = page == null ? 1 : Integer.parseInt(page);
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < p * PAGE_SIZE; i++) out.add(all.get(i));
        return obj(key, out);
    }

    private JsonObject byTmdb(String tmdb) {
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (tmdb.equals(str(e.getAsJsonObject(), "tmdb_id")) || tmdb.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private JsonArray castOf(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("casters")) {
            if (castIds(m).contains(c.getAsJsonObject().get("id").getAsString())) out.add(c);
        }
        return out;
    }

    /** The caster's own credit record (TMDB person shape). */
    private JsonArray casters(String id) {
        JsonArray out = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("casters")) {
            if (id.equals(str(c.getAsJsonObject(), "id"))) out.add(c);
        }
        return out;
    }

    /** Every episode of every season, with its serie id. */
    private List<JsonObject> episodes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (!e.getAsJsonObject().has("seasons")) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) out.add(ep.getAsJsonObject());
            }
        }
        return out;
    }

    private JsonObject episode(String id) {
        for (JsonObject ep : episodes()) {
            if (ep.get("id").getAsString().equals(id) || id.equals(str(ep, "name"))) return ep;
        }
        throw new IllegalArgumentException("no episode " + id);
    }

    /** The newest episode of a serie or anime, as the latest-episode rows hold it. */
    private JsonObject newestEpisode(String showId) {
        for (String list : new String[] {"latest_episodes", "latest_episodes_animes"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("serie_id").getAsString().equals(showId)) return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no episode of " + showId);
    }

    /** The id of the serie or anime whose seasons hold the episode. */
    private String titleOf(String episodeId) {
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (!e.getAsJsonObject().has("seasons")) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement ep : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episodeId.equals(str(ep.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "id");
                }
            }
        }
        throw new IllegalArgumentException("no episode " + episodeId);
    }

    private JsonObject season(String id) {
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (!e.getAsJsonObject().has("seasons")) continue;
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("seasons")) {
                if (id != null && id.equals(str(s.getAsJsonObject(), "id"))) {
                    return obj("episodes", s.getAsJsonObject().get("episodes"));
                }
            }
        }
        return obj("episodes", new JsonArray());
    }

    // Comments, ratings, resume points

    private JsonArray comments(String mediaId) {
        JsonArray out = new JsonArray();
        JsonArray all = data.getAsJsonArray("comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (mediaId.equals(str(all.get(i).getAsJsonObject(), "media_id"))) out.add(all.get(i));
        }
        return out;
    }

    private JsonObject addComment(Map<String, String> q, JsonObject user) {
        JsonArray all = data.getAsJsonArray("comments");
        JsonObject c = new JsonObject();
        c.addProperty("id", all.size() == 0 ? 1 : all.get(all.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        c.addProperty("media_id", q.get("id"));
        c.addProperty("comment", q.get("comment"));
        c.addProperty("created_at", LocalDate.now().toString());
        c.addProperty("user_id", user.get("id").getAsInt());
        c.addProperty("user_name", str(user, "name"));
        c.addProperty("user_image", str(user, "avatar"));
        all.add(c);
        return c;
    }

    private Object deleteComment(String id, JsonObject user) {
        JsonArray all = data.getAsJsonArray("comments");
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (str(c, "id").equals(id)) {
                if (c.get("user_id").getAsInt() != user.get("id").getAsInt()) return 403;
                all.remove(i);
                return status("1");
            }
        }
        return 404;
    }

    private JsonObject rate(Map<String, String> q) {
        JsonObject m = null;
        for (JsonElement e : data.getAsJsonArray("media")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(q.get("id"))) m = e.getAsJsonObject();
        }
        if (m == null) throw new IllegalArgumentException("no media " + q.get("id"));
        int votes = m.has("vote_count") ? m.get("vote_count").getAsInt() : 0;
        double avg = m.has("vote_average") ? m.get("vote_average").getAsDouble() : 0;
        double rating = Double.parseDouble(q.get("rating"));
        m.addProperty("vote_average", (avg * votes + rating) / (votes + 1));
        m.addProperty("vote_count", votes + 1);
        return obj("vote_average", m.get("vote_average"));
    }

    private JsonObject saveResume(Map<String, String> q) {
        JsonObject r = form(q);
        data.getAsJsonObject("resume").add(q.get("content_id"), r);
        return r;
    }

    // Users

    private JsonObject user(HttpExchange ex, Map<String, String> q) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) auth = q.get("token");
        if (auth == null) return null;
        Integer id = tokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
        if (id == null) return null;
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findUser(String email) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            if (email != null && email.equalsIgnoreCase(str(u.getAsJsonObject(), "email"))) return u.getAsJsonObject();
        }
        return null;
    }

    private Object login(String email, String password) {
        JsonObject u = findUser(email);
        if (u == null || password == null
                || !BCrypt.verifyer().verify(password.toCharArray(), str(u, "password")).verified) {
            return 401;
        }
        return signedIn(u);
    }

    private JsonObject signedIn(JsonObject u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.get("id").getAsInt());
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.addProperty("access_token", token);
        return out;
    }

    private Object register(Map<String, String> q) {
        if (q.get("email") == null || findUser(q.get("email")) != null || q.get("password") == null) return 422;
        JsonArray users = data.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", users.get(users.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        u.addProperty("name", q.get("name"));
        u.addProperty("email", q.get("email"));
        u.addProperty("password", BCrypt.withDefaults().hashToString(10, q.get("password").toCharArray()));
        u.addProperty("premuim", 0);
        u.addProperty("provider", q.getOrDefault("provider", ""));
        u.addProperty("avatar", "");
        users.add(u);
        return signedIn(u);
    }

    private Object social(Map<String, String> q) {
        // an account without an address (phone sign-in) is keyed by its provider and name
        if (q.get("email") == null || q.get("email").isEmpty()) q.put("email", q.get("name") + "@" + q.get("provider"));
        JsonObject u = findUser(q.get("email"));
        if (u == null) {
            q.put("password", UUID.randomUUID().toString());
            return register(q);
        }
        return signedIn(u);
    }

    private Object mailResetCode(String email) {
        if (findUser(email) == null) return 404;
        resetCodes.put(email.toLowerCase(Locale.ROOT), String.valueOf(100000 + new java.util.Random().nextInt(900000)));
        return status("1");
    }

    private Object resetPassword(Map<String, String> q) {
        JsonObject u = findUser(q.get("email"));
        if (u == null || q.get("password") == null) return 404;
        if (q.get("code") == null || !q.get("code").equals(resetCodes.remove(q.get("email").toLowerCase(Locale.ROOT)))) return 422;
        u.addProperty("password", BCrypt.withDefaults().hashToString(10, q.get("password").toCharArray()));
        return status("1");
    }

    private JsonObject updateUser(JsonObject user, Map<String, String> q) {
        if (q.get("name") != null) user.addProperty("name", q.get("name"));
        if (q.get("email") != null) user.addProperty("email", q.get("email"));
        // the app sends a BCrypt hash, as it does
        if (q.get("password") != null) user.addProperty("password", q.get("password"));
        return status("1");
    }

    private JsonObject addProfile(JsonObject user, String name) {
        if (!user.has("profiles")) user.add("profiles", new JsonArray());
        JsonObject p = new JsonObject();
        p.addProperty("id", user.getAsJsonArray("profiles").size() + 1);
        p.addProperty("name", name);
        user.getAsJsonArray("profiles").add(p);
        return status("1");
    }

    private JsonObject favourite(JsonObject user, String id, Boolean add) {
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        JsonArray favs = user.getAsJsonArray("favorites");
        boolean in = false;
        for (int i = favs.size() - 1; i >= 0; i--) {
            if (favs.get(i).getAsString().equals(id)) {
                in = true;
                if (Boolean.FALSE.equals(add)) favs.remove(i);
            }
        }
        if (Boolean.TRUE.equals(add) && !in) favs.add(id);
        JsonObject s = status(add == null ? (in ? "1" : "0") : add != in ? "1" : "0");
        s.addProperty("in_favorites", add == null ? (in ? 1 : 0) : (add ? 1 : 0));
        return s;
    }

    private static boolean expired(JsonObject user) {
        String until = str(user, "expired_in");
        return until != null && LocalDate.parse(until.substring(0, 10)).isBefore(LocalDate.now());
    }

    /** An expired subscription ends (premuim 0) when it is checked. */
    private static boolean endIfExpired(JsonObject user) {
        if (!expired(user)) return false;
        user.addProperty("premuim", 0);
        return true;
    }

    private JsonObject subscribe(JsonObject user, Map<String, String> q) {
        user.addProperty("premuim", 1);
        user.addProperty("pack_name", q.getOrDefault("pack_name", "Premium"));
        user.addProperty("payment_method", q.getOrDefault("method", "stripe"));
        int days = 30;
        try {
            days = Integer.parseInt(q.getOrDefault("pack_duration", "30"));
        } catch (NumberFormatException ignored) {
            // a text duration keeps the month
        }
        user.addProperty("expired_in", LocalDate.now().plusDays(days).toString());
        return user;
    }

    private JsonObject cancel(JsonObject user) {
        user.addProperty("premuim", 0);
        user.addProperty("expired_in", LocalDate.now().minusDays(1).toString());
        return status("1");
    }

    // Helpers

    private static List<String> ids(JsonObject m, String key) {
        List<String> out = new ArrayList<>();
        if (m.has(key)) for (JsonElement e : m.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    private static List<String> genreIds(JsonObject m) {
        return ids(m, "genre_ids");
    }

    private static List<String> castIds(JsonObject m) {
        return ids(m, "cast_ids");
    }

    private static boolean contains(JsonObject m, String query) {
        String title = str(m, "title") != null ? str(m, "title") : str(m, "name");
        return query != null && title != null && title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+");
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    private static JsonObject status(String status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", Integer.parseInt(status));
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = status("0");
        o.addProperty("message", message);
        return o;
    }

    private static JsonArray array(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    private static JsonObject form(Map<String, String> q) {
        JsonObject o = new JsonObject();
        q.forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        Matcher m = Pattern.compile("([^&=]+)=?([^&]*)").matcher(raw);
        while (m.find()) {
            out.put(URLDecoder.decode(m.group(1), StandardCharsets.UTF_8), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server alone: java server.BackendServer [port]. */
    public static void main(String[] args) throws IOException {
        String url = new BackendServer("stubs/server/data.json").start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + url);
    }
}
