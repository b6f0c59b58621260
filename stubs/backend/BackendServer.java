/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that serves the
 * paths the app's API interfaces name (under /vapp/), the sign-in paths (/game_sdk/light_game/), the
 * settings-SDK and upgrade-check paths, placeholder images and a small downloadable file per game.
 * Every answer is computed from catalog.json (shipped beside this file) and from what clients sent.
 * Start on its own: java -cp target/classes:<gson jar> backend.BackendServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final JsonObject catalog;
    private final Map<Long, JsonObject> games = new LinkedHashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Set<String> reservations = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Set<String> signIns = ConcurrentHashMap.newKeySet();
    private final Map<String, Integer> missionProgress = new ConcurrentHashMap<>();
    private final Set<Long> readMessages = ConcurrentHashMap.newKeySet();
    private final Set<Long> deletedMessages = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> replies = new ArrayList<>();
    private final Map<String, JsonObject> feedbacks = new ConcurrentHashMap<>();
    private static final int AWARD_DAILY_TIMES = 3;
    private final Map<String, Integer> exchanged = new ConcurrentHashMap<>();
    private final Map<String, Long> playTimes = new ConcurrentHashMap<>();
    private final Map<String, Integer> usedCoupons = new ConcurrentHashMap<>();
    private final Set<String> receivedRewards = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextId = new AtomicLong(10_000);
    private final List<String> requests = new ArrayList<>();
    private String base;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalog.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement game : catalog.getAsJsonArray("games")) {
            games.put(game.getAsJsonObject().get("id").getAsLong(), game.getAsJsonObject());
        }
        for (JsonElement review : catalog.getAsJsonArray("reviews")) {
            reviews.add(review.getAsJsonObject().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on loopback; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        backend.base = "http://127.0.0.1:" + backend.server.getAddress().getPort();
        return backend;
    }

    public String getBaseUrl() {
        return base;
    }

    /** Method and path of every request served so far, oldest first. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + backend.getBaseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        }
        synchronized (this) {
            requests.add(method + " " + path);
        }
        String user = userOf(exchange);
        try {
            if (path.startsWith("/image/")) {
                image(exchange, path);
                return;
            }
            if (path.startsWith("/files/")) {
                file(exchange, path);
                return;
            }
            Object answer = route(method, path, params, body, user);
            if (answer == null) {
                send(exchange, 404, envelope(404, "not found", null));
            } else if (answer instanceof String) {
                sendText(exchange, 200, (String) answer, "application/json");
            } else {
                send(exchange, 200, (JsonObject) answer);
            }
        } catch (RuntimeException e) {
            send(exchange, 200, envelope(500, String.valueOf(e.getMessage()), null));
        }
    }

    private Object route(String method, String path, Map<String, String> p, byte[] body, String user) {
        Matcher m;
        if (path.startsWith("/game_sdk/light_game/")) {
            return login(path.substring("/game_sdk/light_game/".length()), p);
        }
        if (path.startsWith("/service/settings/")) {
            return GSON.toJson(envelope(0, "success", settingsSdk()));
        }
        if (path.startsWith("/check_version/")) {
            return upgrade(p);
        }
        if (!path.startsWith("/vapp/")) {
            return null;
        }
        String api = path.substring("/vapp/".length());
        if (api.endsWith("/")) {
            api = api.substring(0, api.length() - 1);
        }
        switch (method + " " + api) {
            case "GET homepage": return homepage();
            case "GET timeline": return timeline(intOf(p.get("from"), 0), intOf(p.get("offset"), 0));
            case "GET startup_game": return data(game(summaryOrNull(longOf(p.get("game_id")))));
            case "GET settings": return settings();
            case "GET boot_list": return bootList();
            case "GET search/word": return data(catalog.getAsJsonObject("search_word").deepCopy());
            case "GET search/hot": return data(catalog.getAsJsonObject("search_hot").deepCopy());
            case "POST search/sug": return suggestions(p.getOrDefault("word", ""));
            case "POST search/search": return search(p.getOrDefault("word", ""), intOf(p.get("page"), 1), intOf(p.get("page_size"), 10));
            case "GET category/all": return categories();
            case "GET ranking/v1/1": return ranking(true);
            case "GET ranking/v1/2": return ranking(false);
            case "GET reserve": return data(reservedGames(p.get("device_id")));
            case "GET game/info": return gamesInfo(p.getOrDefault("ids", ""));
            case "GET download/latest/v1": return downloadUrl(longOf(p.get("game_id")));
            case "GET account/info":
            case "GET account/info/v1": return account(user);
            case "GET award-center": return awards(user);
            case "POST award/exchange": return exchangeAward(user, intOf(p.get("award_id"), 0), intOf(p.get("num"), 1));
            case "GET mission_center": return missionCenter(user);
            case "GET mission_center/rule": return data(catalog.getAsJsonObject("mission_rule").deepCopy());
            case "POST sign_in": return signIn(user);
            case "POST user_event": return userEvent(user, new String(body, StandardCharsets.UTF_8), p);
            case "GET ad-coupon": return adCoupon();
            case "GET message/count": return messageCount();
            case "GET message/detail": return messages(p.get("type"), longOf(p.get("last_id")), intOf(p.get("page_size"), 20));
            case "POST message/read": readMessages.add(longOf(p.get("message_id"))); return envelope(0, "success", null);
            case "POST bind/token": return user == null ? loginError(4, "token invalid") : bindToken(user, p.get("game_package"));
            case "POST message/batch_read": return readAll(p.get("type"));
            case "GET category/list": return data(categoryList());
            case "GET category/choice": return data(classifyChoice());
            case "GET tag/group/list": return data(tagGroups());
            case "GET game/list": return data(gameList(p.get("sort"), p.get("category_id"), p.get("tag_ids"), intOf(p.get("page"), 1), intOf(p.get("page_size"), 10)));
            default: break;
        }
        if (api.startsWith("monitor/")) {
            return envelope(0, "success", null);
        }
        if ((m = match("game/(\\d+)", api)).matches() && method.equals("GET")) {
            JsonObject detail = detail(Long.parseLong(m.group(1)), user, p.get("device_id"));
            return detail == null ? envelope(1001, "game not found", null) : data(detail);
        }
        if ((m = match("game/(\\d+)/review", api)).matches()) {
            long gameId = Long.parseLong(m.group(1));
            if (!games.containsKey(gameId)) {
                return envelope(1001, "game not found", null);
            }
            return method.equals("POST")
                    ? postReview(gameId, user, intOf(p.get("score"), 5), p.getOrDefault("review", ""))
                    : reviewPage(gameId, user, intOf(p.get("page"), 1), intOf(p.get("page_size"), 10), "hot".equals(p.get("sort_key")));
        }
        if ((m = match("game/(\\d+)/review/like", api)).matches()) {
            return like(longOf(p.get("review_id")), intOf(p.get("like_status"), 2));
        }
        if ((m = match("review/(\\d+)", api)).matches()) {
            return method.equals("DELETE")
                    ? deleteReview(Long.parseLong(m.group(1)), user)
                    : editReview(Long.parseLong(m.group(1)), user, intOf(p.get("score"), 5), p.getOrDefault("review", ""));
        }
        if ((m = match("reserve/game/(\\d+)", api)).matches()) {
            long gameId = Long.parseLong(m.group(1));
            if (!games.containsKey(gameId)) {
                return envelope(1001, "game not found", null);
            }
            String key = p.get("device_id") + ":" + gameId;
            if (method.equals("DELETE")) {
                reservations.remove(key);
            } else {
                reservations.add(key);
            }
            return envelope(0, "success", null);
        }
        if ((m = match("review/(\\d+)/detail", api)).matches()) {
            return replyPage(Long.parseLong(m.group(1)), user, intOf(p.get("page"), 1), intOf(p.get("page_size"), 15));
        }
        if ((m = match("review-reply/(\\d+)/detail", api)).matches()) {
            return replyPage(longOf(p.get("review_id")), user, intOf(p.get("next_page_num"), 1), intOf(p.get("page_size"), 15));
        }
        if (api.equals("review-reply") && method.equals("POST")) {
            return postReply(user, p);
        }
        if ((m = match("review-reply/(\\d+)(/like)?", api)).matches()) {
            JsonObject reply = find(replies, Long.parseLong(m.group(1)));
            if (reply == null) {
                return envelope(1004, "reply not found", null);
            }
            if (m.group(2) != null) {
                toggleLike(reply, intOf(p.get("like_status"), 2));
                return envelope(0, "success", null);
            }
            if (method.equals("DELETE")) {
                if (user == null || !user.equals(reply.get("author").getAsString())) {
                    return envelope(1004, "reply not found", null);
                }
                replies.remove(reply);
                return envelope(0, "success", null);
            }
            return data(replyOut(reply, user));
        }
        if (api.equals("feedback/config")) {
            return feedbackConfig(longOf(p.get("game_id")), user);
        }
        if (api.equals("feedback") && method.equals("POST")) {
            JsonObject feedback = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            feedbacks.put(user + ":" + feedback.get("game_id").getAsLong(), feedback);
            return envelope(0, "success", null);
        }
        if ((m = match("game/(\\d+)/play-time/report", api)).matches()) {
            JsonObject report = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            playTimes.merge(user + ":" + m.group(1), report.has("value") ? longOf(report.get("value").getAsString()) : 0, Long::sum);
            return envelope(0, "success", null);
        }
        if ((m = match("game/(\\d+)/mission(/receive)?", api)).matches()) {
            return m.group(2) == null ? data(new JsonObject()) : receiveGameMission(user);
        }
        if (api.equals("ad-coupon/count")) {
            JsonObject data = new JsonObject();
            data.addProperty("count", user == null ? 0 : coupons(user));
            data.addProperty("limit", AWARD_DAILY_TIMES);
            return data(data);
        }
        if (api.equals("ad-coupon/skip")) {
            if (user == null || coupons(user) <= 0) {
                return envelope(11, "no coupon left", null);
            }
            usedCoupons.merge(user, 1, Integer::sum);
            return envelope(0, "success", null);
        }
        if ((m = match("game/(\\d+)/play-(record|time)", api)).matches()) {
            playTimes.merge(user + ":" + m.group(1), m.group(2).equals("time") ? longOf(p.get("play_time")) : 0, Long::sum);
            return envelope(0, "success", null);
        }
        if ((m = match("event/(\\d+)", api)).matches()) {
            return topic(Long.parseLong(m.group(1)));
        }
        if ((m = match("message/(\\d+)", api)).matches() && method.equals("DELETE")) {
            deletedMessages.add(Long.parseLong(m.group(1)));
            return envelope(0, "删除成功", null);
        }
        return null;
    }

    // ---------------------------------------------------------------- games

    /** A game as the app's GameSummaryBean reads it. */
    private JsonObject summary(JsonObject g) {
        JsonObject s = new JsonObject();
        long id = g.get("id").getAsLong();
        s.addProperty("id", id);
        s.addProperty("name", g.get("name").getAsString());
        s.addProperty("intro", g.get("intro").getAsString());
        s.add("icon", image(g.get("color").getAsString(), 96, 96));
        s.add("category", category(g.get("category").getAsInt()));
        JsonObject apk = new JsonObject();
        apk.addProperty("name", g.get("name").getAsString());
        apk.addProperty("size", fileSize(id));
        apk.addProperty("version_code", g.get("version_code").getAsInt());
        apk.addProperty("version_name", g.get("version_name").getAsString());
        s.add("apk", apk);
        JsonObject stat = new JsonObject();
        stat.addProperty("score", g.get("score").getAsString());
        stat.addProperty("downloads", g.get("downloads").getAsLong());
        stat.addProperty("reserves", String.valueOf(reserveCount(id)));
        s.add("stat", stat);
        // A game without a package is not out yet: the app offers it for reservation.
        if (g.has("package")) {
            s.addProperty("application_id", g.get("package").getAsString());
        }
        s.addProperty("boot_mode", g.get("boot_mode").getAsString());
        s.addProperty("is_hot", g.get("downloads").getAsLong() >= 1_000_000);
        s.addProperty("is_new", g.get("release").getAsString().compareTo(LocalDate.now().minusDays(30).toString()) >= 0);
        s.addProperty("is_recommend", g.has("recommend"));
        s.addProperty("recommend_id", "r" + id);
        s.add("rankings", rankings(id));
        s.add("labels", g.getAsJsonArray("tags").deepCopy());
        return s;
    }

    private JsonObject summaryOrNull(long id) {
        JsonObject g = games.get(id);
        return g == null ? null : summary(g);
    }

    private JsonObject game(JsonObject summary) {
        if (summary == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.add("game_summary", summary);
        return data;
    }

    /** A game card (GameCardBean): image, video and the game. */
    private JsonObject gameCard(long id) {
        JsonObject g = games.get(id);
        JsonObject card = new JsonObject();
        card.addProperty("id", id);
        card.addProperty("name", g.get("name").getAsString());
        card.addProperty("type", "game_card");
        card.addProperty("title", g.get("name").getAsString());
        card.addProperty("content", g.get("intro").getAsString());
        card.add("image", image(g.get("color").getAsString(), 640, 360));
        JsonObject video = new JsonObject();
        video.addProperty("video_id", "v" + id);
        video.addProperty("duration", 30);
        video.addProperty("width", 640);
        video.addProperty("height", 360);
        video.add("cover", image(g.get("color").getAsString(), 640, 360));
        card.add("video", video);
        card.add("game_summary", summary(g));
        return card;
    }

    private JsonObject detail(long id, String user, String deviceId) {
        JsonObject g = games.get(id);
        if (g == null) {
            return null;
        }
        JsonObject d = summary(g);
        d.add("head_video", gameCard(id).get("video"));
        d.add("banner", image(g.get("color").getAsString(), 720, 405));
        d.add("tags", tagList(g));
        JsonArray shots = new JsonArray();
        for (int i = 0; i < 3; i++) {
            shots.add(image(g.get("color").getAsString(), 360, 640));
        }
        d.add("screen_shots", shots);
        JsonArray relates = new JsonArray();
        for (JsonObject other : games.values()) {
            if (other != g && other.get("category").equals(g.get("category"))) {
                relates.add(summary(other));
            }
        }
        d.add("relates", relates);
        d.addProperty("update_time", LocalDate.parse(g.get("release").getAsString()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        d.addProperty("language", "中文");
        JsonArray vendors = new JsonArray();
        JsonObject vendor = new JsonObject();
        vendor.addProperty("type", "开发商");
        vendor.addProperty("name", g.get("name").getAsString() + "工作室");
        vendors.add(vendor);
        d.add("vendors", vendors);
        JsonObject description = new JsonObject();
        description.addProperty("text", g.get("description").getAsString());
        d.add("description", description);
        JsonObject mine = new JsonObject();
        mine.addProperty("reserved", reservations.contains(deviceId + ":" + id));
        JsonObject own = ownReview(id, user);
        if (own != null) {
            // GameDetailBean.MyReview reads score_review as an object.
            JsonObject scoreReview = new JsonObject();
            scoreReview.add("score", own.get("score"));
            mine.add("score_review", scoreReview);
        }
        d.add("mine", mine);
        return d;
    }

    private static JsonArray tagList(JsonObject g) {
        JsonArray tags = new JsonArray();
        int tagId = 1;
        for (JsonElement tag : g.getAsJsonArray("tags")) {
            JsonObject t = new JsonObject();
            t.addProperty("id", tagId++);
            t.addProperty("name", tag.getAsString());
            tags.add(t);
        }
        return tags;
    }

    /** game/info?ids=1,2: {"list": [summary with tags]} for the known ids, in the order asked. */
    private JsonObject gamesInfo(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject g = id.trim().matches("\\d+") ? games.get(Long.parseLong(id.trim())) : null;
            if (g != null) {
                JsonObject summary = summary(g);
                summary.add("tags", tagList(g));
                list.add(summary);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data(data);
    }

    private JsonArray rankings(long id) {
        JsonArray rankings = new JsonArray();
        rankings.add(rank("热门榜", sorted(true), id));
        rankings.add(rank("新游榜", sorted(false), id));
        return rankings;
    }

    private JsonObject rank(String name, List<JsonObject> list, long id) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsLong() == id) {
                r.addProperty("seq", String.valueOf(i + 1));
            }
        }
        return r;
    }

    /** Hot: by downloads, then score; new: by release date, newest first. */
    private List<JsonObject> sorted(boolean hot) {
        List<JsonObject> list = new ArrayList<>(games.values());
        Comparator<JsonObject> order = hot
                ? Comparator.<JsonObject>comparingLong(g -> g.get("downloads").getAsLong())
                        .thenComparing(g -> Double.parseDouble(g.get("score").getAsString()))
                : Comparator.comparing(g -> g.get("release").getAsString());
        list.sort(order.reversed());
        return list;
    }

    private JsonObject category(int id) {
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    private long reserveCount(long gameId) {
        return reservations.stream().filter(k -> k.endsWith(":" + gameId)).count();
    }

    // ---------------------------------------------------------------- home

    private JsonObject homepage() {
        JsonArray cards = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("home")) {
            JsonObject spec = element.getAsJsonObject();
            JsonObject card = new JsonObject();
            for (String key : new String[]{"id", "type", "style", "header_title", "header_content", "title", "content"}) {
                if (spec.has(key)) {
                    card.add(key, spec.get(key));
                }
            }
            card.add("feedback", feedback(spec.get("id").getAsLong()));
            switch (spec.get("type").getAsString()) {
                case "double_game_card_list_card":
                    card.add("list", cards(spec.getAsJsonArray("games"), true));
                    card.add("extra", cards(spec.getAsJsonArray("extra"), true));
                    break;
                case "game_summary_list_card":
                    card.add("list", cards(spec.getAsJsonArray("games"), false));
                    break;
                case "game_card_list_card":
                    card.add("list", cards(spec.getAsJsonArray("games"), true));
                    break;
                case "category_games_list_card":
                    JsonArray groups = new JsonArray();
                    for (JsonElement c : catalog.getAsJsonArray("categories")) {
                        JsonArray ids = new JsonArray();
                        for (JsonObject g : games.values()) {
                            if (g.get("category").getAsInt() == c.getAsJsonObject().get("id").getAsInt()) {
                                ids.add(g.get("id"));
                            }
                        }
                        JsonObject group = new JsonObject();
                        group.add("category", c.deepCopy());
                        group.add("cards", cards(ids, true));
                        groups.add(group);
                    }
                    card.add("list", groups);
                    break;
                case "event_card":
                    JsonObject event = event(spec.get("event_id").getAsLong());
                    card.add("event_id", spec.get("event_id"));
                    card.add("image", image(event.get("color").getAsString(), 640, 240));
                    break;
                case "webview_card":
                    card.addProperty("url", "{host}/web/" + spec.get("page").getAsString());
                    card.add("image", image(spec.get("color").getAsString(), 640, 240));
                    break;
                default:
                    break;
            }
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        JsonObject answer = envelope(0, "success", data);
        // seconds, like AppUtils.getTodayStartTimestamp(), which the cached feed is checked against
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return answer;
    }

    private JsonArray cards(JsonArray ids, boolean asCards) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(asCards ? gameCard(id.getAsLong()) : summary(games.get(id.getAsLong())));
        }
        return list;
    }

    private JsonObject feedback(long cardId) {
        JsonObject f = new JsonObject();
        for (String kind : new String[]{"show", "click", "installed", "like", "dislike", "setup"}) {
            f.addProperty(kind + "_monitor_url", "{host}/vapp/monitor/" + kind + "?card=" + cardId + "&ids=${RECOMMEND_IDS}");
        }
        return f;
    }

    /** The timeline pages through every game, from = page start, offset = page size. */
    private JsonObject timeline(int from, int offset) {
        int size = offset <= 0 ? 4 : offset;
        List<Long> ids = new ArrayList<>(games.keySet());
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(ids.size(), from + size); i++) {
            list.add(gameCard(ids.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (from + size < ids.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("from", from + size);
            next.addProperty("offset", size);
            data.add("next_page", next);
        }
        data.add("feedback", feedback(0));
        return envelope(0, "success", data);
    }

    private JsonObject event(long id) {
        for (JsonElement e : catalog.getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject topic(long id) {
        JsonObject event = event(id);
        if (event == null) {
            return envelope(1002, "topic not found", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", event.get("title").getAsString());
        // the page's background is the banner's colour
        data.add("banner", image(event.get("color").getAsString(), 720, 300));
        JsonObject content = new JsonObject();
        content.addProperty("text", event.get("text").getAsString());
        data.add("content", content);
        data.add("games", cards(event.getAsJsonArray("games"), true));
        return envelope(0, "success", data);
    }

    // ---------------------------------------------------------------- search, classify, ranking

    private boolean matches(JsonObject g, String word) {
        String w = word.toLowerCase(Locale.ROOT);
        if (g.get("name").getAsString().toLowerCase(Locale.ROOT).contains(w)
                || g.get("intro").getAsString().toLowerCase(Locale.ROOT).contains(w)) {
            return true;
        }
        for (JsonElement tag : g.getAsJsonArray("tags")) {
            if (tag.getAsString().toLowerCase(Locale.ROOT).contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static String highlight(String text, String word) {
        return word.isEmpty() ? text : text.replace(word, "<em>" + word + "</em>");
    }

    private JsonObject searchItem(JsonObject g, String word) {
        JsonObject item = summary(g);
        item.addProperty("name_highlight", highlight(g.get("name").getAsString(), word));
        item.addProperty("intro_highlight", highlight(g.get("intro").getAsString(), word));
        JsonArray tagsHighlight = new JsonArray();
        for (JsonElement tag : g.getAsJsonArray("tags")) {
            tagsHighlight.add(highlight(tag.getAsString(), word));
        }
        item.add("tags_highlight", tagsHighlight);
        item.add("tags", g.getAsJsonArray("tags").deepCopy());
        item.addProperty("search_attached_info", "word=" + word);
        return item;
    }

    private JsonObject search(String word, int page, int pageSize) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : games.values()) {
            if (!word.isEmpty() && matches(g, word)) {
                found.add(g);
            }
        }
        String compatibility = "normal";
        if (found.isEmpty()) {
            // nothing matches: the games of the word's nearest category are offered instead
            compatibility = "no_result";
            found.addAll(sorted(true).subList(0, Math.min(3, games.size())));
        } else if (found.size() == 1) {
            compatibility = "low";
        }
        JsonArray list = new JsonArray();
        int start = Math.max(0, (page - 1) * pageSize);
        for (int i = start; i < Math.min(found.size(), start + pageSize); i++) {
            list.add(searchItem(found.get(i), word));
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_more", start + pageSize < found.size());
        data.addProperty("feedback_website", "{host}/web/feedback?word=" + word);
        data.addProperty("compatibility", compatibility);
        data.add("game_list", list);
        return envelope(0, "success", data);
    }

    private JsonObject suggestions(String word) {
        JsonArray words = new JsonArray();
        JsonObject best = null;
        for (JsonObject g : games.values()) {
            if (!word.isEmpty() && matches(g, word)) {
                JsonObject w = new JsonObject();
                w.addProperty("word", g.get("name").getAsString());
                w.addProperty("word_highlight", highlight(g.get("name").getAsString(), word));
                w.addProperty("search_attached_info", "sug=" + word);
                words.add(w);
                if (best == null && g.get("name").getAsString().startsWith(word)) {
                    best = searchItem(g, word);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("best_match", best);
        data.add("sug_words", words);
        return envelope(0, "success", data);
    }

    private JsonObject categories() {
        JsonArray data = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonArray list = new JsonArray();
            for (JsonObject g : games.values()) {
                if (g.get("category").getAsInt() == c.getAsJsonObject().get("id").getAsInt()) {
                    list.add(summary(g));
                }
            }
            JsonObject group = new JsonObject();
            group.add("Category", c.deepCopy());
            group.add("Games", list);
            data.add(group);
        }
        return envelope(0, "success", data);
    }

    private JsonObject ranking(boolean hot) {
        JsonArray data = new JsonArray();
        for (JsonObject g : sorted(hot)) {
            // Rankings stay hot then new: the hot rows read rankings[0], the new rows rankings[1].
            data.add(summary(g));
        }
        return envelope(0, "success", data);
    }

    /** Every tag the games carry, in name order; a tag's id is its place in this list plus one. */
    private List<String> tagNames() {
        java.util.TreeSet<String> names = new java.util.TreeSet<>();
        for (JsonObject g : games.values()) {
            for (JsonElement tag : g.getAsJsonArray("tags")) {
                names.add(tag.getAsString());
            }
        }
        return new ArrayList<>(names);
    }

    private JsonObject gameTag(String name) {
        JsonObject tag = new JsonObject();
        tag.addProperty("id", tagNames().indexOf(name) + 1);
        tag.addProperty("name", name);
        return tag;
    }

    private JsonObject categoryList() {
        JsonObject data = new JsonObject();
        data.add("list", catalog.getAsJsonArray("categories").deepCopy());
        return data;
    }

    /** Choice page: a tag widget per tag, then one section of games per category. */
    private JsonObject classifyChoice() {
        JsonArray widgets = new JsonArray();
        for (String name : tagNames()) {
            JsonObject widget = new JsonObject();
            JsonObject tag = gameTag(name);
            widget.addProperty("id", tag.get("id").getAsInt());
            widget.add("tag", tag);
            widget.add("image", image("888888", 48, 48));
            widgets.add(widget);
        }
        JsonArray list = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            JsonArray sectionGames = new JsonArray();
            for (JsonObject g : games.values()) {
                if (g.get("category").getAsInt() == c.getAsJsonObject().get("id").getAsInt()) {
                    sectionGames.add(summary(g));
                }
            }
            if (sectionGames.size() == 0) {
                continue;
            }
            JsonObject section = new JsonObject();
            String title = c.getAsJsonObject().get("name").getAsString();
            section.addProperty("title", title);
            JsonArray tags = new JsonArray();
            if (tagNames().contains(title)) {
                tags.add(gameTag(title));
            }
            section.add("tags", tags);
            section.addProperty("tag_names", title);
            section.add("games", sectionGames);
            list.add(section);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        data.addProperty("has_more", false);
        data.add("tag_widgets", widgets);
        return data;
    }

    /** Tag groups for the tag selector: one group per category with the tags its games carry. */
    private JsonObject tagGroups() {
        JsonArray list = new JsonArray();
        for (JsonElement c : catalog.getAsJsonArray("categories")) {
            int categoryId = c.getAsJsonObject().get("id").getAsInt();
            java.util.TreeSet<String> names = new java.util.TreeSet<>();
            for (JsonObject g : games.values()) {
                if (g.get("category").getAsInt() == categoryId) {
                    for (JsonElement tag : g.getAsJsonArray("tags")) {
                        names.add(tag.getAsString());
                    }
                }
            }
            JsonArray tags = new JsonArray();
            for (String name : names) {
                tags.add(gameTag(name));
            }
            JsonObject group = new JsonObject();
            group.addProperty("id", categoryId);
            group.addProperty("title", c.getAsJsonObject().get("name").getAsString());
            group.add("tags", tags);
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** Games of a category and/or carrying every given tag id, hot or new order, paged. */
    private JsonObject gameList(String sort, String categoryId, String tagIds, int page, int pageSize) {
        List<String> names = tagNames();
        List<String> wanted = new ArrayList<>();
        if (tagIds != null && !tagIds.isEmpty()) {
            for (String id : tagIds.split(",")) {
                int index = intOf(id.trim(), 0) - 1;
                if (index >= 0 && index < names.size()) {
                    wanted.add(names.get(index));
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : sorted(!"new".equals(sort))) {
            if (categoryId != null && g.get("category").getAsInt() != intOf(categoryId, -1)) {
                continue;
            }
            List<String> tags = new ArrayList<>();
            for (JsonElement tag : g.getAsJsonArray("tags")) {
                tags.add(tag.getAsString());
            }
            if (tags.containsAll(wanted)) {
                found.add(g);
            }
        }
        JsonArray list = new JsonArray();
        int start = Math.max(0, (page - 1) * pageSize);
        for (int i = start; i < Math.min(found.size(), start + pageSize); i++) {
            JsonObject item = summary(found.get(i));
            JsonArray tags = new JsonArray();
            for (JsonElement tag : found.get(i).getAsJsonArray("tags")) {
                tags.add(gameTag(tag.getAsString()));
            }
            item.add("tags", tags);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("selected_list", new JsonArray());
        data.addProperty("total", found.size());
        data.addProperty("has_more", start + pageSize < found.size());
        return data;
    }

    /** The list of game packages the launcher strip may show, and its MD5 in the settings. */
    private String bootList() {
        JsonArray packages = new JsonArray();
        for (JsonObject g : games.values()) {
            if (g.has("package")) {
                packages.add(g.get("package").getAsString());
            }
        }
        return GSON.toJson(packages);
    }

    private JsonObject settings() {
        JsonObject settings = catalog.getAsJsonObject("settings").deepCopy();
        settings.getAsJsonObject("homepage_boot_able").addProperty("md5", md5(bootList()));
        return data(settings);
    }

    private JsonArray reservedGames(String deviceId) {
        JsonArray list = new JsonArray();
        for (JsonObject g : games.values()) {
            if (reservations.contains(deviceId + ":" + g.get("id").getAsLong())) {
                list.add(summary(g));
            }
        }
        return list;
    }

    private JsonObject downloadUrl(long gameId) {
        if (!games.containsKey(gameId)) {
            return envelope(1001, "game not found", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "{host}/files/" + gameId + ".apk");
        return data(data);
    }

    // ---------------------------------------------------------------- reviews

    private JsonObject ownReview(long gameId, String user) {
        for (JsonObject r : reviews) {
            if (user != null && r.get("game_id").getAsLong() == gameId && user.equals(r.get("author").getAsString())) {
                return r;
            }
        }
        return null;
    }

    private JsonObject reviewOut(JsonObject r, String user) {
        JsonObject out = new JsonObject();
        out.add("id", r.get("id"));
        out.add("game_id", r.get("game_id"));
        out.add("score", r.get("score"));
        JsonObject content = new JsonObject();
        content.add("text", r.get("text"));
        out.add("content", content);
        out.add("like", r.get("like"));
        JsonObject likeStatus = new JsonObject();
        likeStatus.add("game_id", r.get("game_id"));
        likeStatus.add("review_id", r.get("id"));
        likeStatus.addProperty("like_status", r.has("liked") && r.get("liked").getAsBoolean() ? 1 : 2);
        out.add("like_status", likeStatus);
        out.addProperty("like_count_str", r.get("like").getAsString());
        long replyCount = replies.stream().filter(x -> x.get("review_id").equals(r.get("id"))).count();
        out.addProperty("reply_count", replyCount);
        out.addProperty("reply_count_str", String.valueOf(replyCount));
        out.add("account", accountOf(r.get("author").getAsString()));
        out.add("publish_time", r.get("time"));
        out.add("update_time", r.get("time"));
        out.addProperty("play_time", "");
        out.addProperty("is_author", user != null && user.equals(r.get("author").getAsString()));
        return out;
    }

    private JsonObject reviewPage(long gameId, String user, int page, int pageSize, boolean byLikes) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (r.get("game_id").getAsLong() == gameId) {
                list.add(r);
            }
        }
        list.sort(Comparator.<JsonObject>comparingLong(r -> r.get(byLikes ? "like" : "time").getAsLong()).reversed());
        JsonArray page1 = new JsonArray();
        int start = Math.max(0, (page - 1) * pageSize);
        for (int i = start; i < Math.min(list.size(), start + pageSize); i++) {
            page1.add(reviewOut(list.get(i), user));
        }
        JsonArray hot = new JsonArray();
        list.stream().sorted(Comparator.<JsonObject>comparingLong(r -> r.get("like").getAsLong()).reversed())
                .limit(2).forEach(r -> hot.add(reviewOut(r, user)));
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("hot", hot);
        JsonObject own = ownReview(gameId, user);
        data.add("mine", own == null ? null : reviewOut(own, user));
        data.add("reviews", page1);
        return envelope(0, "success", data);
    }

    private JsonObject postReview(long gameId, String user, int score, String text) {
        if (user == null) {
            return envelope(401, "not signed in", null);
        }
        JsonObject r = ownReview(gameId, user);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("id", nextId.incrementAndGet());
            r.addProperty("game_id", gameId);
            r.addProperty("author", user);
            r.addProperty("like", 0);
            reviews.add(r);
        }
        r.addProperty("score", score);
        r.addProperty("text", text);
        r.addProperty("time", System.currentTimeMillis() / 1000);
        return data(reviewOut(r, user));
    }

    private JsonObject findReview(long id) {
        return find(reviews, id);
    }

    private static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject item : list) {
            if (item.get("id").getAsLong() == id) {
                return item;
            }
        }
        return null;
    }

    private static void toggleLike(JsonObject item, int status) {
        boolean liked = item.has("liked") && item.get("liked").getAsBoolean();
        boolean like = status == 1;
        if (liked != like) {
            item.addProperty("like", item.get("like").getAsLong() + (like ? 1 : -1));
            item.addProperty("liked", like);
        }
    }

    private JsonObject replyOut(JsonObject reply, String user) {
        JsonObject out = new JsonObject();
        out.add("id", reply.get("id"));
        out.add("review_id", reply.get("review_id"));
        out.add("account", accountOf(reply.get("author").getAsString()));
        if (reply.has("to_author")) {
            out.add("to_account", accountOf(reply.get("to_author").getAsString()));
        }
        JsonObject content = new JsonObject();
        content.add("text", reply.get("text"));
        out.add("content", content);
        out.add("titles", new JsonArray());
        out.add("create_time", reply.get("time"));
        out.add("like", reply.get("like"));
        JsonObject likeStatus = new JsonObject();
        likeStatus.addProperty("like_status", reply.has("liked") && reply.get("liked").getAsBoolean() ? 1 : 2);
        out.add("like_status", likeStatus);
        out.addProperty("is_author", user != null && user.equals(reply.get("author").getAsString()));
        return out;
    }

    private JsonObject accountOf(String author) {
        JsonObject account = new JsonObject();
        JsonObject user = users.get(author);
        account.addProperty("nickname", user != null ? user.get("nickname").getAsString() : author);
        account.addProperty("avatar", "{host}/image/7fb2f0/64x64.png");
        account.addProperty("sdk_open_id", user != null ? user.get("open_id").getAsString() : author);
        return account;
    }

    /** A review with a page of its replies, oldest first. */
    private JsonObject replyPage(long reviewId, String user, int page, int pageSize) {
        JsonObject review = findReview(reviewId);
        if (review == null) {
            return envelope(1003, "review not found", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reply : replies) {
            if (reply.get("review_id").getAsLong() == reviewId) {
                list.add(reply);
            }
        }
        JsonArray out = new JsonArray();
        int start = Math.max(0, (page - 1) * pageSize);
        for (int i = start; i < Math.min(list.size(), start + pageSize); i++) {
            out.add(replyOut(list.get(i), user));
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", games.get(review.get("game_id").getAsLong()).get("name").getAsString());
        data.addProperty("has_more", start + pageSize < list.size());
        data.add("game_id", review.get("game_id"));
        data.add("review", reviewOut(review, user));
        data.add("reply", out);
        data.addProperty("current_page", page);
        return data(data);
    }

    private JsonObject postReply(String user, Map<String, String> p) {
        if (user == null) {
            return envelope(401, "not signed in", null);
        }
        if (findReview(longOf(p.get("review_id"))) == null) {
            return envelope(1003, "review not found", null);
        }
        JsonObject reply = new JsonObject();
        long id = nextId.incrementAndGet();
        reply.addProperty("id", id);
        reply.addProperty("review_id", longOf(p.get("review_id")));
        reply.addProperty("author", user);
        JsonObject to = find(replies, longOf(p.get("to_reply_id")));
        if (to != null) {
            reply.add("to_author", to.get("author"));
        }
        reply.addProperty("text", p.getOrDefault("content", ""));
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        reply.addProperty("like", 0);
        replies.add(reply);
        return data(new com.google.gson.JsonPrimitive(id));
    }

    private JsonObject feedbackConfig(long gameId, String user) {
        JsonObject data = new JsonObject();
        data.add("feedback_tags", catalog.getAsJsonArray("feedback_tags").deepCopy());
        data.addProperty("reviewed", ownReview(gameId, user) != null);
        data.addProperty("is_feedback", feedbacks.containsKey(user + ":" + gameId));
        return data(data);
    }

    private JsonObject editReview(long id, String user, int score, String text) {
        JsonObject r = findReview(id);
        if (r == null || user == null || !user.equals(r.get("author").getAsString())) {
            return envelope(1003, "review not found", null);
        }
        r.addProperty("score", score);
        r.addProperty("text", text);
        r.addProperty("time", System.currentTimeMillis() / 1000);
        return data(reviewOut(r, user));
    }

    private JsonObject deleteReview(long id, String user) {
        JsonObject r = findReview(id);
        if (r == null || user == null || !user.equals(r.get("author").getAsString())) {
            return envelope(1003, "review not found", null);
        }
        reviews.remove(r);
        return envelope(0, "success", null);
    }

    private JsonObject like(long reviewId, int status) {
        JsonObject r = findReview(reviewId);
        if (r == null) {
            return envelope(1003, "review not found", null);
        }
        toggleLike(r, status);
        return envelope(0, "success", null);
    }

    // ---------------------------------------------------------------- accounts, missions, messages

    private String userOf(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("sdk-token");
        return token != null && users.containsKey(token) ? token : null;
    }

    /** The sign-in stand-in: a guest or an account gets a user with its tokens; auto_login takes a kept token. */
    private JsonObject login(String kind, Map<String, String> p) {
        String token = p.get("login_token");
        boolean bound = false;
        if (kind.equals("auto_login")) {
            if (token == null || !users.containsKey(token)) {
                return loginError(20003, "token expired");
            }
        } else if ("BIND".equals(p.get("type")) && (token = boundGuest(p)) != null) {
            // A bind turns the guest into an account: same open_id and tokens, new login type.
            JsonObject user = users.get(token);
            String loginType = kind.startsWith("authorized") ? "DOUYIN_AUTH" : "APP_CLOUD_MOBILE";
            user.addProperty("login_type", loginType);
            user.addProperty("type", loginType);
            user.addProperty("nickname", "玩家" + token.substring(1));
            bound = true;
        } else {
            token = "t" + nextId.incrementAndGet();
            boolean guest = kind.equals("guest_login");
            JsonObject user = new JsonObject();
            user.addProperty("open_id", "o" + token);
            user.addProperty("auto_login_token", token);
            user.addProperty("auth_token", "a" + token);
            user.addProperty("login_type", guest ? "GUEST" : kind.startsWith("authorized") ? "DOUYIN_AUTH" : "APP_CLOUD_MOBILE");
            user.addProperty("type", user.get("login_type").getAsString());
            user.addProperty("nickname", (guest ? "游客" : "玩家") + token.substring(1));
            user.addProperty("avatar", "{host}/image/7fb2f0/64x64.png");
            user.addProperty("mobile", p.getOrDefault("mobile", ""));
            user.addProperty("register_time", System.currentTimeMillis() / 1000);
            user.addProperty("available_missions", catalog.getAsJsonArray("missions").size());
            user.addProperty("money", "0");
            users.put(token, user);
        }
        JsonObject data = users.get(token).deepCopy();
        data.addProperty("bind_success", bound);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    /** The kept guest a bind names by its token or open_id, or null. */
    private String boundGuest(Map<String, String> p) {
        String token = p.get("token");
        if (token != null && users.containsKey(token)) {
            return token;
        }
        String openId = p.get("open_id");
        for (Map.Entry<String, JsonObject> e : users.entrySet()) {
            if (openId != null && openId.equals(e.getValue().get("open_id").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }

    private static JsonObject loginError(int code, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("error_code", code);
        data.addProperty("error_msg", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "error");
        answer.add("data", data);
        return answer;
    }

    private JsonObject bindToken(String user, String gamePackage) {
        JsonObject data = new JsonObject();
        data.addProperty("bind_token", md5(user + ":" + gamePackage));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    /** account/info: the signed-in user, with the coins earned so far. */
    private JsonObject account(String user) {
        if (user == null) {
            return envelope(4, "token invalid", null);
        }
        JsonObject data = users.get(user).deepCopy();
        data.addProperty("money", String.valueOf(balance(user)));
        // skip-ad coupons are award 1 of the exchange center
        data.addProperty("ad_coupon", String.valueOf(coupons(user)));
        return data(data);
    }

    private JsonObject missionCenter(String user) {
        JsonObject data = new JsonObject();
        JsonObject gold = new JsonObject();
        long acquired = coins(user);
        gold.addProperty("available", String.valueOf(balance(user)));
        gold.addProperty("acquired", String.valueOf(acquired));
        data.add("gold_stat", gold);
        JsonObject signIn = new JsonObject();
        signIn.addProperty("title", "每日签到");
        signIn.addProperty("description", "连续签到领金币");
        long days = signIns.stream().filter(s -> s.startsWith(user + ":")).count();
        signIn.addProperty("continuous_num", String.valueOf(days));
        signIn.addProperty("total_num", String.valueOf(days));
        JsonArray records = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.minusDays(today.getDayOfWeek().getValue() - 1).plusDays(i);
            JsonObject record = new JsonObject();
            record.addProperty("is_current_day", day.equals(today));
            record.addProperty("title", "第" + (i + 1) + "天");
            record.addProperty("award_num", String.valueOf(10 * (i + 1)));
            record.addProperty("week", i + 1);
            record.addProperty("status", signIns.contains(user + ":" + day) ? 1 : 0);
            records.add(record);
        }
        signIn.add("records", records);
        data.add("sign_in", signIn);
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("title", "每日任务");
        group.addProperty("description", "完成任务领金币");
        JsonArray missions = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject spec = e.getAsJsonObject();
            int done = missionProgress.getOrDefault(user + ":" + spec.get("type").getAsString(), 0);
            int need = spec.get("need").getAsInt();
            JsonObject mission = new JsonObject();
            mission.add("id", spec.get("id"));
            mission.add("title", spec.get("title"));
            mission.addProperty("award_text", "+" + spec.get("award").getAsInt() + "金币");
            mission.addProperty("progress", Math.min(done, need) + "/" + need);
            mission.addProperty("isEnd", done >= need);
            mission.addProperty("status", done >= need ? 1 : 0);
            mission.add("icon", image("ffb300", 48, 48));
            JsonObject button = new JsonObject();
            button.addProperty("text", done >= need ? "已完成" : "去完成");
            button.add("url", spec.get("url"));
            mission.add("button", button);
            missions.add(mission);
        }
        group.add("missions", missions);
        groups.add(group);
        data.add("mission_groups", groups);
        return data(data);
    }

    private long coins(String user) {
        long sum = 10 * signIns.stream().filter(s -> s.startsWith(user + ":")).count();
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject spec = e.getAsJsonObject();
            if (missionProgress.getOrDefault(user + ":" + spec.get("type").getAsString(), 0) >= spec.get("need").getAsInt()) {
                sum += spec.get("award").getAsInt();
            }
        }
        return sum;
    }

    private JsonObject signIn(String user) {
        if (user == null) {
            return envelope(401, "not signed in", null);
        }
        if (!signIns.add(user + ":" + LocalDate.now())) {
            return envelope(3001, "今天已签到", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "签到成功");
        data.addProperty("nums", "10");
        data.addProperty("content", "获得10金币");
        long days = signIns.stream().filter(s -> s.startsWith(user + ":")).count();
        data.addProperty("continuous_num", days);
        data.addProperty("total_num", days);
        return data(data);
    }

    /** The skip-ad coupon page (SkipAdCouponBean): title, lines of text and a video with its cover. */
    private JsonObject adCoupon() {
        JsonObject data = new JsonObject();
        data.addProperty("title", "免广告券");
        JsonArray content = new JsonArray();
        content.add("每张免广告券可在一天内免看游戏广告");
        content.add("完成任务赚金币，在兑换中心兑换免广告券");
        data.add("content", content);
        JsonObject video = new JsonObject();
        video.addProperty("video_id", "v_ad_coupon");
        video.addProperty("duration", 15);
        video.addProperty("width", 1280);
        video.addProperty("height", 720);
        JsonObject cover = new JsonObject();
        cover.addProperty("url", "{host}/image/ab47bc/1280x720.png");
        cover.addProperty("color", "ab47bc");
        cover.addProperty("width", 1280);
        cover.addProperty("height", 720);
        video.add("cover", cover);
        data.add("video", video);
        return data(data);
    }

    /** A mission event: the app signs nonce + "type=..&value=.." + authorization with MD5; a wrong sign is refused. */
    private JsonObject userEvent(String user, String body, Map<String, String> form) {
        JsonObject event = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : GSON.toJsonTree(form).getAsJsonObject();
        String type = event.has("type") ? event.get("type").getAsString() : "";
        String value = event.has("value") ? event.get("value").getAsString() : "";
        String nonce = event.has("nonce") ? event.get("nonce").getAsString() : "";
        String sign = event.has("sign") ? event.get("sign").getAsString() : "";
        if (user == null) {
            return envelope(401, "not signed in", null);
        }
        String authorization = users.get(user).get("auth_token").getAsString();
        if (!md5(nonce + "type=" + type + "&value=" + value + authorization).equalsIgnoreCase(sign)) {
            return envelope(4001, "bad sign", null);
        }
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject spec = e.getAsJsonObject();
            if (!spec.get("type").getAsString().equals(type)) {
                continue;
            }
            int need = spec.get("need").getAsInt();
            int done = missionProgress.merge(user + ":" + type, 1, Integer::sum);
            JsonObject data = new JsonObject();
            data.add("mission_name", spec.get("title"));
            data.add("mission_id", spec.get("id"));
            data.addProperty("mission_type", type);
            data.addProperty("mission_repeat_num", 1);
            data.addProperty("current_repeat_num", done >= need ? 1 : 0);
            data.addProperty("condition_require_num", need);
            data.addProperty("current_condition_counter", Math.min(done, need));
            if (done == need) {
                JsonObject award = new JsonObject();
                award.addProperty("title", "任务完成");
                award.addProperty("content", spec.get("title").getAsString());
                award.addProperty("nums", spec.get("award").getAsString());
                data.add("award", award);
            }
            return data(data);
        }
        return envelope(4002, "no mission for " + type, null);
    }

    /** The exchange center: the caller's coins (earned by sign-ins and missions, less what awards cost) and the awards. */
    private JsonObject awards(String user) {
        JsonObject data = new JsonObject();
        data.addProperty("money", user == null ? 0 : balance(user));
        JsonArray awards = catalog.getAsJsonArray("awards").deepCopy();
        for (JsonElement award : awards) {
            int id = award.getAsJsonObject().get("id").getAsInt();
            award.getAsJsonObject().addProperty("left_times", AWARD_DAILY_TIMES - exchanged.getOrDefault(user + ":" + id, 0));
        }
        data.add("awards", awards);
        return data(data);
    }

    /** award/exchange: a signed-in user with enough coins takes num pieces, up to AWARD_DAILY_TIMES. */
    private JsonObject exchangeAward(String user, int awardId, int num) {
        if (user == null) {
            return envelope(401, "not signed in", null);
        }
        JsonObject award = null;
        for (JsonElement e : catalog.getAsJsonArray("awards")) {
            if (e.getAsJsonObject().get("id").getAsInt() == awardId) {
                award = e.getAsJsonObject();
            }
        }
        if (award == null) {
            return envelope(1004, "award not found", null);
        }
        String key = user + ":" + awardId;
        if (exchanged.getOrDefault(key, 0) + num > AWARD_DAILY_TIMES) {
            return envelope(9, "exchange limit reached", null);
        }
        if (balance(user) < (long) award.get("price").getAsInt() * num) {
            return envelope(10, "not enough coins", null);
        }
        exchanged.merge(key, num, Integer::sum);
        return envelope(0, "success", null);
    }

    /** Skip-ad coupons are award 1 of the exchange center; each skip uses one. */
    private int coupons(String user) {
        return exchanged.getOrDefault(user + ":1", 0) - usedCoupons.getOrDefault(user, 0);
    }

    /** The in-game mission reward: the START_GAME mission's award, once it is done, once per user. */
    private JsonObject receiveGameMission(String user) {
        for (JsonElement e : catalog.getAsJsonArray("missions")) {
            JsonObject spec = e.getAsJsonObject();
            if (!spec.get("type").getAsString().equals("START_GAME")) {
                continue;
            }
            if (user == null || missionProgress.getOrDefault(user + ":START_GAME", 0) < spec.get("need").getAsInt()) {
                return envelope(4003, "mission not done", null);
            }
            if (!receivedRewards.add(user + ":" + spec.get("id").getAsInt())) {
                return envelope(4004, "reward already received", null);
            }
            JsonObject reward = new JsonObject();
            reward.add("amount", spec.get("award"));
            JsonObject mission = new JsonObject();
            mission.add("title", spec.get("title"));
            mission.add("reward", reward);
            JsonObject data = new JsonObject();
            data.addProperty("reward_id", nextId.incrementAndGet());
            data.add("mission", mission);
            return data(data);
        }
        return envelope(4002, "no in-game mission", null);
    }

    private long balance(String user) {
        long spent = 0;
        for (JsonElement e : catalog.getAsJsonArray("awards")) {
            JsonObject award = e.getAsJsonObject();
            spent += (long) award.get("price").getAsInt() * exchanged.getOrDefault(user + ":" + award.get("id").getAsInt(), 0);
        }
        return coins(user) - spent;
    }

    private List<JsonObject> liveMessages(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            long id = m.get("id").getAsLong();
            if (!deletedMessages.contains(id) && (type == null || type.equals(m.get("message_type").getAsString()))) {
                JsonObject out = m.deepCopy();
                out.addProperty("read_status", readMessages.contains(id) ? 1 : 0);
                list.add(out);
            }
        }
        return list;
    }

    private JsonObject messages(String type, long lastId, int count) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = liveMessages(type);
        // Newest first, so a page after last_id holds the older messages.
        all.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
        boolean more = false;
        for (JsonObject m : all) {
            if (lastId > 0 && m.get("id").getAsLong() >= lastId) {
                continue;
            }
            if (list.size() == count) {
                more = true;
                break;
            }
            list.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("has_more", more);
        data.add("messages", list);
        return data(data);
    }

    private JsonObject messageCount() {
        JsonObject data = new JsonObject();
        for (String type : new String[]{"system", "reply", "like"}) {
            data.addProperty("unread_" + type, liveMessages(type).stream().filter(m -> m.get("read_status").getAsInt() == 0).count());
        }
        return data(data);
    }

    private JsonObject readAll(String type) {
        for (JsonObject m : liveMessages(type)) {
            readMessages.add(m.get("id").getAsLong());
        }
        return envelope(0, "success", null);
    }

    // ---------------------------------------------------------------- settings SDK, upgrade

    private JsonObject settingsSdk() {
        JsonObject data = new JsonObject();
        data.add("settings", catalog.getAsJsonObject("app_settings").deepCopy());
        data.addProperty("settings_time", System.currentTimeMillis() / 1000);
        return data;
    }

    /** A newer version than the caller's is offered when the catalog has one. */
    private JsonObject upgrade(Map<String, String> p) {
        JsonObject latest = catalog.getAsJsonObject("latest_version");
        if (intOf(p.get("version_code"), 0) >= latest.get("version_code").getAsInt()) {
            return envelope(0, "success", null);
        }
        JsonObject data = latest.deepCopy();
        data.addProperty("download_url", "{host}/files/upgrade.apk");
        data.addProperty("md5", md5(fileBytes(0)));
        return data(data);
    }

    // ---------------------------------------------------------------- images and files

    private JsonObject image(String color, int width, int height) {
        JsonObject image = new JsonObject();
        image.addProperty("url", "{host}/image/" + color + "/" + width + "x" + height + ".png");
        image.addProperty("color", "#" + color);
        image.addProperty("width", width);
        image.addProperty("height", height);
        return image;
    }

    /** /image/RRGGBB/WxH.png: a solid placeholder of that colour and size. */
    private void image(HttpExchange exchange, String path) throws IOException {
        Matcher m = Pattern.compile("/image/([0-9a-fA-F]{6})/(\\d+)x(\\d+)\\.png").matcher(path);
        if (!m.matches()) {
            sendText(exchange, 404, "", "text/plain");
            return;
        }
        int width = Math.min(1024, Integer.parseInt(m.group(2)));
        int height = Math.min(1024, Integer.parseInt(m.group(3)));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(m.group(1), 16)).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        sendBytes(exchange, out.toByteArray(), "image/png");
    }

    private static long fileSize(long gameId) {
        return 16 * 1024 + (gameId % 100) * 1024;
    }

    private static byte[] fileBytes(long id) {
        byte[] bytes = new byte[(int) fileSize(id)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((i * 31 + id) & 0xff);
        }
        return bytes;
    }

    /** /files/{id}.apk: the game's file, its bytes made from the id (Range requests are honoured). */
    private void file(HttpExchange exchange, String path) throws IOException {
        Matcher m = Pattern.compile("/files/(\\d+|upgrade)\\.apk").matcher(path);
        if (!m.matches()) {
            sendText(exchange, 404, "", "text/plain");
            return;
        }
        byte[] bytes = fileBytes(m.group(1).equals("upgrade") ? 0 : Long.parseLong(m.group(1)));
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            from = Integer.parseInt(range.substring(6, range.indexOf('-')));
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
        exchange.getResponseHeaders().add("ETag", "\"" + md5(new String(bytes, StandardCharsets.ISO_8859_1)) + "\"");
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, bytes.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject data(JsonElement data) {
        return data == null ? envelope(1001, "not found", null) : envelope(0, "success", data);
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        sendText(exchange, status, GSON.toJson(answer), "application/json");
    }

    private void sendText(HttpExchange exchange, int status, String text, String type) throws IOException {
        byte[] bytes = text.replace("{host}", base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void sendBytes(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Matcher match(String regex, String path) {
        return Pattern.compile(regex).matcher(path);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longOf(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    /** The md5 of the bytes themselves (a file's checksum). */
    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
