/*
 * Stand-in for the app's HTTP API, which cannot be had here. It listens on 127.0.0.1 (port 8082
 * unless told another), keeps its state in memory seeded from a JSON data file, and answers every
 * request with the envelope {"errno","errmsg","result"}: "000" for success, "001" with the reason
 * for a refusal. Params arrive as form fields, or as one "secret" field holding them as JSON; a
 * "token" param names the signed-in member. Files are served back under /upload/.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

public class StubServer {

    /** A refusal: answered with errno "001" and this message. */
    static class Refuse extends RuntimeException {
        Refuse(String message) {
            super(message);
        }
    }

    /** One request: its params, the member its token names (or null), and the success message. */
    class Req {
        final Map<String, String> params;
        final String uuid;
        String msg = "成功";

        Req(Map<String, String> params) {
            this.params = params;
            this.uuid = tokens.get(get("token"));
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        String user() {
            if (uuid == null) {
                throw new Refuse("请先登录");
            }
            return uuid;
        }
    }

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final List<JsonObject> sites = new ArrayList<>();
    private final List<JsonObject> members = new ArrayList<>();
    private final List<JsonObject> challenges = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> reserved = new HashMap<>();
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public static StubServer start(int port, String dataFile) throws IOException {
        try (InputStream in = dataFile == null || dataFile.isEmpty()
                ? StubServer.class.getResourceAsStream("/server/data.json") : Files.newInputStream(Paths.get(dataFile))) {
            return new StubServer(port, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    private StubServer(int port, JsonObject seed) throws IOException {
        data = seed;
        base = "http://127.0.0.1:" + port;
        load("sites", sites);
        load("members", members);
        load("challenges", challenges);
        load("posts", posts);
        load("comments", comments);
        for (JsonObject c : challenges) {
            for (JsonElement slot : c.has("booked") ? c.getAsJsonArray("booked") : new JsonArray()) {
                reserved.put(str(c, "site_id") + "|" + slot.getAsString(), str(c, "create_member"));
            }
        }
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void load(String key, List<JsonObject> target) {
        if (data.has(key)) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                target.add(e.getAsJsonObject());
            }
        }
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routes ----

    private void routes() {
        routes.put("/v1/common/system", r -> wrap(data.get("system")));
        routes.put("/v1/common/area", r -> {
            JsonObject areas = data.getAsJsonObject("areas");
            if (!areas.has(r.get("parent"))) {
                throw new Refuse("暂无数据");
            }
            return wrap(areas.get(r.get("parent")));
        });
        routes.put("/v1/common/verify", r -> {
            if (!r.get("mobile").matches("1\\d{10}")) {
                throw new Refuse("手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.get("mobile"), code);
            r.msg = "已发送验证码";
            JsonArray list = new JsonArray();
            list.add(code);
            return wrap(list);
        });
        routes.put("/v1/member/login", this::login);
        routes.put("/v1/member/info", r -> memberJson(find(members, "uuid", r.get("uuid"), "用户不存在")));
        routes.put("/v1/member/edit", r -> {
            JsonObject member = find(members, "uuid", r.user(), "用户不存在");
            for (String key : new String[]{"nickname", "gender", "avatar", "birth", "signature"}) {
                if (r.params.containsKey(key)) {
                    member.addProperty(key, r.get(key));
                }
            }
            r.msg = "修改成功";
            return new JsonObject();
        });
        routes.put("/v1/site/banner", r -> wrap(withUrls(withUrls(data.getAsJsonArray("banners"), "thumb"), "url")));
        routes.put("/v1/site/types", r -> wrap(withUrls(data.getAsJsonArray("types"), "thumb")));
        routes.put("/v1/site/list", this::siteList);
        routes.put("/v1/site/detail", r -> wrap(siteJson(find(sites, "id", r.get("id"), "场馆不存在"))));
        routes.put("/v1/site/fields", this::fields);
        routes.put("/v1/site/bespeak", this::bespeak);
        routes.put("/v1/launch/list", r -> page(challenges, c -> true, this::challengeJson, r));
        routes.put("/v1/launch/detail", r -> {
            JsonArray list = new JsonArray();
            list.add(challengeJson(find(challenges, "id", r.get("id"), "约战不存在")));
            return wrap(list);
        });
        routes.put("/v1/launch/join", this::join);
        routes.put("/v1/posts/list", this::postList);
        routes.put("/v1/posts/detail", r -> {
            JsonObject post = find(posts, "id", r.get("post_id"), "帖子不存在");
            JsonObject json = postJson(post, r.uuid);
            json.addProperty("content", str(post, "content"));
            return wrap(json);
        });
        routes.put("/v1/posts/like", r -> mark("like", find(posts, "id", r.get("post_id"), "帖子不存在"), r, true, "点赞成功"));
        routes.put("/v1/posts/unlike", r -> mark("like", find(posts, "id", r.get("post_id"), "帖子不存在"), r, false, "已取消点赞"));
        routes.put("/v1/posts/collect", r -> mark("collect", find(posts, "id", r.get("post_id"), "帖子不存在"), r, true, "收藏成功"));
        routes.put("/v1/posts/uncollect", r -> mark("collect", find(posts, "id", r.get("post_id"), "帖子不存在"), r, false, "已取消收藏"));
        routes.put("/v1/posts/report", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("post_id", str(find(posts, "id", r.get("post_id"), "帖子不存在"), "id"));
            report.addProperty("reason", r.get("reason"));
            report.addProperty("member", r.user());
            reports.add(report);
            r.msg = "举报成功";
            return null;
        });
        routes.put("/v1/posts/add", this::addPost);
        routes.put("/v1/comment/list", r -> page(comments, c -> str(c, "parent").equals(r.get("parent"))
                && (!r.get("parent").equals("0") || str(c, "post_id").equals(r.get("post_id"))), c -> commentJson(c, r.uuid), r));
        routes.put("/v1/comment/add", this::addComment);
        routes.put("/v1/comment/like", r -> mark("comment", find(comments, "id", r.get("comment_id"), "评论不存在"), r, true, "点赞成功"));
        routes.put("/v1/comment/unlike", r -> mark("comment", find(comments, "id", r.get("comment_id"), "评论不存在"), r, false, "已取消点赞"));
    }

    private Object login(Req r) {
        String code = codes.get(r.get("mobile"));
        if (code == null || !code.equals(r.get("verify"))) {
            throw new Refuse("验证码错误");
        }
        JsonObject member = null;
        for (JsonObject m : members) {
            if (str(m, "mobile").equals(r.get("mobile"))) {
                member = m;
            }
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("uuid", UUID.randomUUID().toString());
            member.addProperty("mobile", r.get("mobile"));
            member.addProperty("nickname", "用户" + r.get("mobile").substring(7));
            members.add(member);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(member, "uuid"));
        JsonObject json = memberJson(member);
        json.addProperty("token", token);
        r.msg = "登录成功";
        return json;
    }

    private Object siteList(Req r) {
        List<JsonObject> list = new ArrayList<>(sites);
        String field = r.get("orders").equals("star") ? "stars" : r.get("orders").equals("discount") ? "discount" : null;
        if (field != null) {
            Comparator<JsonObject> order = Comparator.comparingDouble(s -> Double.parseDouble(str(s, field)));
            list.sort(r.get("sort").equals("DESC") ? order.reversed() : order);
        }
        return page(list, s -> (r.get("type").isEmpty() || r.get("type").equals("0") || str(s, "type").equals(r.get("type")))
                && str(s, "name").contains(r.get("keywords"))
                && (r.get("area").isEmpty() || r.get("area").equals("0") || str(s, "area").equals(r.get("area"))), s -> {
            JsonObject json = siteJson(s);
            json.addProperty("id", str(s, "id"));
            json.addProperty("starts", str(s, "stars"));
            return json;
        }, r);
    }

    private Object fields(Req r) {
        JsonObject site = find(sites, "id", r.get("id"), "场馆不存在");
        JsonArray groups = new JsonArray();
        for (JsonElement day : data.getAsJsonArray("days")) {
            JsonObject group = new JsonObject();
            group.addProperty("name", day.getAsString());
            JsonArray slots = new JsonArray();
            for (JsonElement hour : data.getAsJsonArray("hours")) {
                String bespeak = day.getAsString() + " " + hour.getAsString();
                JsonObject slot = new JsonObject();
                slot.addProperty("time_slot", hour.getAsString());
                slot.addProperty("bespeak", bespeak);
                slot.addProperty("is_reserved", reserved.containsKey(str(site, "id") + "|" + bespeak));
                slot.addProperty("can_select", !contains(site.getAsJsonArray("closed"), bespeak));
                slots.add(slot);
            }
            group.add("data", slots);
            groups.add(group);
        }
        JsonObject field = new JsonObject();
        field.addProperty("id", "f" + str(site, "id"));
        field.addProperty("site_id", str(site, "id"));
        field.add("time_slot", groups);
        JsonArray list = new JsonArray();
        list.add(field);
        return wrap(list);
    }

    /** Books the slots; with a limit_count it also starts a challenge, which needs 2 or more. */
    private Object bespeak(Req r) {
        String uuid = r.user();
        JsonObject site = find(sites, "id", r.get("site_id"), "场馆不存在");
        if (r.get("bespeak_time").isEmpty()) {
            throw new Refuse("请选择预约的场地");
        }
        boolean launch = r.params.containsKey("limit_count");
        if (launch && (!r.get("limit_count").matches("\\d+") || Integer.parseInt(r.get("limit_count")) < 2)) {
            throw new Refuse("请选择约战人数");
        }
        String[] slots = r.get("bespeak_time").split(",");
        for (String slot : slots) {
            String[] parts = slot.split(" ");
            if (parts.length != 2 || !contains(data.getAsJsonArray("days"), parts[0]) || !contains(data.getAsJsonArray("hours"), parts[1])
                    || contains(site.getAsJsonArray("closed"), slot)) {
                throw new Refuse("该时段不可预约");
            }
            if (reserved.containsKey(str(site, "id") + "|" + slot)) {
                throw new Refuse("该时段已被预约");
            }
        }
        JsonArray booked = new JsonArray();
        for (String slot : slots) {
            reserved.put(str(site, "id") + "|" + slot, uuid);
            booked.add(slot);
        }
        if (launch) {
            JsonObject challenge = new JsonObject();
            challenge.addProperty("id", String.valueOf(nextId++));
            challenge.addProperty("site_id", str(site, "id"));
            challenge.addProperty("date", slots[0].split(" ")[0]);
            challenge.addProperty("time", slots[0].split(" ")[1]);
            challenge.addProperty("create_member", uuid);
            challenge.addProperty("limit_count", r.get("limit_count"));
            JsonArray joined = new JsonArray();
            joined.add(uuid);
            challenge.add("joined", joined);
            challenge.add("booked", booked);
            challenges.add(0, challenge);
        }
        r.msg = launch ? "发起成功" : "预约成功";
        return null;
    }

    private Object join(Req r) {
        String uuid = r.user();
        JsonObject challenge = find(challenges, "id", r.get("id"), "约战不存在");
        JsonArray joined = challenge.getAsJsonArray("joined");
        if (contains(joined, uuid)) {
            throw new Refuse("您已参加该约战");
        }
        if (joined.size() >= Integer.parseInt(str(challenge, "limit_count"))) {
            throw new Refuse("人数已满");
        }
        joined.add(uuid);
        r.msg = "参加成功";
        return null;
    }

    private Object postList(Req r) {
        boolean collected = r.get("type").equals("1");
        String uuid = collected ? r.user() : r.uuid;
        return page(posts, p -> (r.get("code").equals("0") || str(p, "code").equals(r.get("code")))
                && (!collected || marks(p, "collect").contains(uuid)), p -> postJson(p, uuid), r);
    }

    private Object addPost(Req r) {
        String uuid = r.user();
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
            throw new Refuse("请输入标题和内容");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextId++));
        post.addProperty("member", uuid);
        post.addProperty("code", r.get("code"));
        post.addProperty("title", r.get("title"));
        post.addProperty("content", r.get("content"));
        post.addProperty("created_at", now());
        posts.add(0, post);
        r.msg = "发布成功";
        return null;
    }

    private Object addComment(Req r) {
        String uuid = r.user();
        if (r.get("content").isEmpty()) {
            throw new Refuse("评论内容不能为空");
        }
        String parent = r.get("parent").isEmpty() ? "0" : r.get("parent");
        String postId = parent.equals("0") ? str(find(posts, "id", r.get("post_id"), "帖子不存在"), "id")
                : str(find(comments, "id", parent, "评论不存在"), "post_id");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextId++));
        comment.addProperty("post_id", postId);
        comment.addProperty("parent", parent);
        comment.addProperty("member", uuid);
        comment.addProperty("content", r.get("content"));
        comment.addProperty("created_at", now());
        comments.add(0, comment);
        r.msg = parent.equals("0") ? "评论成功" : "回复成功";
        return null;
    }

    /** Adds or removes the member's like, collect or comment like on one item. */
    private Object mark(String kind, JsonObject item, Req r, boolean on, String msg) {
        Set<String> set = marks(item, kind);
        if (on) {
            set.add(r.user());
        } else {
            set.remove(r.user());
        }
        r.msg = msg;
        return null;
    }

    // ---- JSON views ----

    private Set<String> marks(JsonObject item, String kind) {
        return marks.computeIfAbsent(kind + "|" + str(item, "id"), k -> new HashSet<>());
    }

    private JsonObject siteJson(JsonObject site) {
        JsonObject json = site.deepCopy();
        json.add("album", withUrls(site.getAsJsonArray("album"), null));
        return json;
    }

    private JsonObject challengeJson(JsonObject c) {
        JsonObject site = find(sites, "id", str(c, "site_id"), "场馆不存在");
        JsonObject json = new JsonObject();
        json.addProperty("id", str(c, "id"));
        json.addProperty("site_name", str(site, "name"));
        json.addProperty("thumb", url(site.getAsJsonArray("album").get(0).getAsString()));
        json.addProperty("longitude", str(site, "longitude"));
        json.addProperty("latitude", str(site, "latitude"));
        json.addProperty("starts", str(site, "stars"));
        json.addProperty("date", str(c, "date"));
        json.addProperty("time", str(c, "time"));
        json.addProperty("create_member", str(find(members, "uuid", str(c, "create_member"), "用户不存在"), "nickname"));
        json.addProperty("join_count", String.valueOf(c.getAsJsonArray("joined").size()));
        json.addProperty("limit_count", str(c, "limit_count"));
        return json;
    }

    private JsonObject memberJson(JsonObject member) {
        JsonObject json = member.deepCopy();
        json.addProperty("avatar", url(str(member, "avatar")));
        return json;
    }

    private JsonObject authorJson(JsonObject item, String uuid, String kind) {
        JsonObject author = find(members, "uuid", str(item, "member"), "用户不存在");
        JsonObject json = new JsonObject();
        json.addProperty("id", str(item, "id"));
        json.addProperty("member_id", str(author, "uuid"));
        json.addProperty("avatar", url(str(author, "avatar")));
        json.addProperty("nickname", str(author, "nickname"));
        json.addProperty("created_at", str(item, "created_at"));
        json.addProperty("likes", String.valueOf(marks(item, kind).size()));
        json.addProperty("has_likes", uuid != null && marks(item, kind).contains(uuid));
        return json;
    }

    private JsonObject postJson(JsonObject post, String uuid) {
        JsonObject json = authorJson(post, uuid, "like");
        json.addProperty("title", str(post, "title"));
        json.addProperty("has_collected", uuid != null && marks(post, "collect").contains(uuid));
        int count = 0;
        for (JsonObject c : comments) {
            count += str(c, "post_id").equals(str(post, "id")) ? 1 : 0;
        }
        json.addProperty("comments", String.valueOf(count));
        JsonArray album = new JsonArray();
        for (String item : str(post, "content").split("★")) {
            if (item.startsWith("/upload/")) {
                album.add(url(item));
            }
        }
        json.add("album", album);
        return json;
    }

    private JsonObject commentJson(JsonObject comment, String uuid) {
        JsonObject json = authorJson(comment, uuid, "comment");
        json.addProperty("post_id", str(comment, "post_id"));
        json.addProperty("content", str(comment, "content"));
        return json;
    }

    // ---- helpers ----

    private Object page(List<JsonObject> all, Predicate<JsonObject> filter, Function<JsonObject, JsonObject> view, Req r) {
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject item : all) {
            if (filter.test(item)) {
                matched.add(item);
            }
        }
        int size = r.get("page_size").isEmpty() ? 10 : Integer.parseInt(r.get("page_size"));
        int from = (Math.max(1, r.get("page").isEmpty() ? 1 : Integer.parseInt(r.get("page"))) - 1) * size;
        if (from >= matched.size()) {
            throw new Refuse("暂无数据");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : matched.subList(from, Math.min(matched.size(), from + size))) {
            list.add(view.apply(item));
        }
        JsonObject result = wrap(list);
        JsonObject meta = new JsonObject();
        meta.addProperty("total", matched.size());
        result.add("meta", meta);
        return result;
    }

    private static JsonObject wrap(JsonElement element) {
        JsonObject result = new JsonObject();
        result.add("data", element);
        return result;
    }

    private JsonArray withUrls(JsonArray items, String key) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : items) {
            if (key == null) {
                copy.add(url(e.getAsString()));
            } else {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty(key, url(str(item, key)));
                copy.add(item);
            }
        }
        return copy;
    }

    private String url(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String missing) {
        for (JsonObject item : list) {
            if (str(item, key).equals(value)) {
                return item;
            }
        }
        throw new Refuse(missing);
    }

    private static boolean contains(JsonArray array, String value) {
        return array != null && array.contains(new com.google.gson.JsonPrimitive(value));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/upload/")) {
            String name = path.substring("/upload/".length());
            byte[] file = uploads.containsKey(name) ? uploads.get(name) : resource("/server/upload/" + name);
            send(exchange, file == null ? 404 : 200, "image/png", file == null ? new byte[0] : file);
            return;
        }
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> params = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                Map<String, byte[]> parts = multipart(body, type.substring(type.indexOf("boundary=") + 9));
                params.put("secret", new String(parts.getOrDefault("secret", new byte[0]), StandardCharsets.UTF_8));
                Req r = new Req(secret(params));
                r.user();
                if (!path.equals("/v1/common/upload") || !parts.containsKey("file")) {
                    throw new Refuse("上传失败");
                }
                String name = "u" + (nextId++) + ".png";
                uploads.put(name, parts.get("file"));
                JsonObject result = new JsonObject();
                result.addProperty("file", "/upload/" + name);
                reply.add("result", result);
                reply.addProperty("errmsg", "上传成功");
            } else {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                Function<Req, Object> route = routes.get(path);
                if (route == null) {
                    throw new Refuse("接口不存在");
                }
                Req r = new Req(secret(params));
                reply.add("result", new Gson().toJsonTree(route.apply(r)));
                reply.addProperty("errmsg", r.msg);
            }
            reply.addProperty("errno", "000");
        } catch (Refuse e) {
            reply = new JsonObject();
            reply.addProperty("errno", "001");
            reply.addProperty("errmsg", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> secret(Map<String, String> params) {
        if (params.containsKey("secret") && !params.get("secret").isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(params.remove("secret")).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
        }
        return params;
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.length() - 2);
            parts.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
