/*
 * Stand-in for the recipe backend, which can't be had here: a small HTTP server
 * (JDK HttpServer + Gson) that serves the catalogue in stubs/recipeserver/catalogue.json
 * and keeps users, SMS codes, tokens, favourites and uploaded files in memory.
 * Every reply is {"code":0,"msg":"ok","data":...}; a refusal is {"code":1,"msg":...,"data":null}.
 */
package recipeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RecipeServer implements HttpHandler {

    private static final int MENU_PAGE = 6;
    private static final int VIDEO_PAGE = 3;

    /** Thrown by handlers to send a refusal. */
    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private static class User {
        long userId;
        String code;
        String phone;
        String password;
        String nickName;
        String sex = "";
        String headIcon = "";
        /** Favourite menuIds, newest first. */
        List<Long> favourites = new ArrayList<Long>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final List<JsonObject> categories = new ArrayList<JsonObject>();
    private final List<JsonObject> recipes = new ArrayList<JsonObject>();
    private final List<JsonObject> videos = new ArrayList<JsonObject>();
    private final JsonObject home;

    private final Map<String, User> users = new HashMap<String, User>();      // "code:phone" -> user
    private final Map<String, User> tokens = new HashMap<String, User>();
    private final Map<String, String> smsCodes = new HashMap<String, String>(); // "code:phone" -> digits
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private long nextUserId = 1;

    private HttpServer server;

    private RecipeServer(String cataloguePath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("categories")) {
            categories.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("recipes")) {
            recipes.add(e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("videos")) {
            videos.add(e.getAsJsonObject());
        }
        home = root.getAsJsonObject("home");
        // Newest first, which is the order every recipe list is served in.
        Collections.sort(recipes, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString());
            }
        });
    }

    public static RecipeServer start(int port) throws IOException {
        RecipeServer rs = new RecipeServer(System.getProperty("catalogue", "stubs/recipeserver/catalogue.json"));
        rs.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        rs.server.createContext("/", rs);
        rs.server.start();
        return rs;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("port", "8089"));
        RecipeServer rs = start(port);
        System.out.println("Recipe stand-in server listening on http://127.0.0.1:" + rs.port() + "/");
    }

    // ---------------------------------------------------------------- dispatch

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Object data;
            try {
                data = dispatch(ex, path);
            } catch (Refusal r) {
                reply(ex, 200, 1, r.getMessage(), null);
                return;
            } catch (NumberFormatException e) {
                reply(ex, 200, 1, "参数错误", null);
                return;
            }
            if (data == NOT_FOUND) {
                reply(ex, 404, 1, "接口不存在", null);
            } else {
                reply(ex, 200, 0, "ok", data);
            }
        } finally {
            ex.close();
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object dispatch(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        if ("POST".equals(method) && "/upload".equals(path)) {
            return upload(ex);
        }
        Map<String, String> p = params(ex);
        String key = method + " " + path;
        if ("POST /sms/send".equals(key)) {
            return sendSms(p);
        } else if ("POST /user/register".equals(key)) {
            return register(p);
        } else if ("POST /user/login".equals(key)) {
            return login(p);
        } else if ("POST /user/forget".equals(key)) {
            return forget(p);
        } else if ("POST /user/changePhone".equals(key)) {
            return changePhone(requireUser(ex), p);
        } else if ("POST /user/cancel".equals(key)) {
            return cancel(requireUser(ex), p);
        } else if ("POST /user/nickName".equals(key)) {
            requireUser(ex).nickName = get(p, "nickName");
            return null;
        } else if ("POST /user/sex".equals(key)) {
            requireUser(ex).sex = get(p, "sex");
            return null;
        } else if ("POST /user/head".equals(key)) {
            requireUser(ex).headIcon = get(p, "headIcon");
            return null;
        } else if ("GET /user/info".equals(key)) {
            return userInfo(requireUser(ex));
        } else if ("GET /collection/list".equals(key)) {
            return collectionList(requireUser(ex), p);
        } else if ("POST /collection/con".equals(key)) {
            return toggleFavourite(requireUser(ex), p);
        } else if ("GET /menu/list".equals(key)) {
            return menuList(optionalUser(ex), p);
        } else if ("GET /menu/food".equals(key)) {
            return menuFood(optionalUser(ex), p);
        } else if ("GET /menu/detailed".equals(key)) {
            return menuDetailed(p);
        } else if ("GET /home".equals(key)) {
            return home();
        } else if ("GET /video/list".equals(key)) {
            return page(new ArrayList<Object>(videos), pageNumber(p), VIDEO_PAGE);
        }
        return NOT_FOUND;
    }

    // ---------------------------------------------------------------- users

    private Object sendSms(Map<String, String> p) {
        String phone = get(p, "phone");
        if (phone.isEmpty()) {
            throw new Refusal("手机号不能为空");
        }
        String code = areaCode(p);
        String digits = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(code + ":" + phone, digits);
        System.out.println("SMS code for +" + code + " " + phone + ": " + digits);
        return null;
    }

    /** Refuses unless smsCode is the last code sent to (code, phone); returns the user key. */
    private String checkSms(Map<String, String> p) {
        String userKey = areaCode(p) + ":" + get(p, "phone");
        String sent = smsCodes.get(userKey);
        if (sent == null || !sent.equals(get(p, "smsCode"))) {
            throw new Refusal("验证码错误");
        }
        return userKey;
    }

    private Object register(Map<String, String> p) {
        String userKey = checkSms(p);
        if (users.containsKey(userKey)) {
            throw new Refusal("该手机号已注册");
        }
        if (get(p, "password").isEmpty()) {
            throw new Refusal("密码不能为空");
        }
        User u = new User();
        u.userId = nextUserId++;
        u.code = areaCode(p);
        u.phone = get(p, "phone");
        u.password = get(p, "password");
        u.nickName = u.phone;
        users.put(userKey, u);
        smsCodes.remove(userKey);
        return loginData(u);
    }

    private Object login(Map<String, String> p) {
        User u = users.get(areaCode(p) + ":" + get(p, "phone"));
        if (u == null) {
            throw new Refusal("用户不存在");
        }
        if (!u.password.equals(get(p, "password"))) {
            throw new Refusal("密码错误");
        }
        return loginData(u);
    }

    private Object forget(Map<String, String> p) {
        String userKey = checkSms(p);
        User u = users.get(userKey);
        if (u == null) {
            throw new Refusal("用户不存在");
        }
        if (get(p, "password").isEmpty()) {
            throw new Refusal("密码不能为空");
        }
        u.password = get(p, "password");
        smsCodes.remove(userKey);
        return null;
    }

    private Object changePhone(User u, Map<String, String> p) {
        String newKey = checkSms(p);
        if (users.containsKey(newKey)) {
            throw new Refusal("该手机号已注册");
        }
        users.remove(u.code + ":" + u.phone);
        u.code = areaCode(p);
        u.phone = get(p, "phone");
        users.put(newKey, u);
        smsCodes.remove(newKey);
        return null;
    }

    private Object cancel(User u, Map<String, String> p) {
        String userKey = checkSms(p);
        if (!userKey.equals(u.code + ":" + u.phone)) {
            throw new Refusal("手机号不符");
        }
        users.remove(userKey);
        smsCodes.remove(userKey);
        Iterator<User> it = tokens.values().iterator();
        while (it.hasNext()) {
            if (it.next() == u) {
                it.remove();
            }
        }
        u.favourites.clear();
        return null;
    }

    private Object loginData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("token", token);
        m.put("nickName", u.nickName);
        m.put("headIcon", u.headIcon);
        m.put("phone", u.phone);
        m.put("sex", u.sex);
        return m;
    }

    private Object userInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("userId", u.userId);
        m.put("phone", u.phone);
        m.put("nickName", u.nickName);
        m.put("headIcon", u.headIcon);
        m.put("sex", u.sex);
        m.put("code", u.code);
        return m;
    }

    private User optionalUser(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("token");
        return token == null ? null : tokens.get(token);
    }

    private User requireUser(HttpExchange ex) {
        User u = optionalUser(ex);
        if (u == null) {
            throw new Refusal("请先登录");
        }
        return u;
    }

    // ---------------------------------------------------------------- recipes

    private Object collectionList(User u, Map<String, String> p) {
        List<Object> rows = new ArrayList<Object>();
        for (Long id : u.favourites) {
            JsonObject r = findRecipe(id);
            if (r != null) {
                rows.add(row(r, u, 0));
            }
        }
        return page(rows, pageNumber(p), MENU_PAGE);
    }

    private Object toggleFavourite(User u, Map<String, String> p) {
        long id = Long.parseLong(get(p, "menuId"));
        if (findRecipe(id) == null) {
            throw new Refusal("没有该菜谱");
        }
        if (u.favourites.remove(Long.valueOf(id))) {
            return false;
        }
        u.favourites.add(0, id);
        return true;
    }

    private Object menuList(User u, Map<String, String> p) {
        String pid = get(p, "classifyPid");
        String cd = get(p, "classifyCd");
        String title = get(p, "title");
        List<Object> rows = new ArrayList<Object>();
        for (JsonObject r : recipes) {
            if ((pid.isEmpty() || pid.equals(r.get("classifyPid").getAsString()))
                    && (cd.isEmpty() || cd.equals(r.get("classifyCd").getAsString()))
                    && (title.isEmpty() || r.get("title").getAsString().contains(title))) {
                rows.add(row(r, u, 0));
            }
        }
        return page(rows, pageNumber(p), MENU_PAGE);
    }

    private Object menuFood(User u, Map<String, String> p) {
        JsonObject r = findRecipe(Long.parseLong(get(p, "menuId")));
        if (r == null) {
            throw new Refusal("没有该菜谱");
        }
        JsonObject out = row(r, u, 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("cdName", "1");
            list.add(m);
        }
        for (JsonElement e : r.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("cdName", "2");
            list.add(s);
        }
        out.add("list", list);
        return out;
    }

    private Object menuDetailed(Map<String, String> p) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", groupedCategories());
        m.put("listClassify", children("0"));
        String pid = get(p, "classifyPid");
        m.put("listClassify1", pid.isEmpty() ? new ArrayList<JsonObject>() : children(pid));
        return m;
    }

    private Object home() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", groupedCategories());
        m.put("headList", children("0"));
        for (int i = 1; i <= 11; i++) {
            String name = "list" + i;
            int itemType = 0;
            if (i == 4 || i == 5) {
                itemType = 1;
            } else if (i == 6) {
                itemType = 4;
            } else if (i == 7) {
                itemType = 6;
            } else if (i == 8) {
                itemType = 9;
            }
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement id : home.getAsJsonArray(name)) {
                JsonObject r = findRecipe(id.getAsLong());
                if (r != null) {
                    rows.add(row(r, null, itemType));
                }
            }
            m.put(name, rows);
        }
        return m;
    }

    /** A catalogue recipe as a list row: without materials/steps, with category names, t and itemType. */
    private JsonObject row(JsonObject r, User u, int itemType) {
        JsonObject out = r.deepCopy();
        out.remove("materials");
        out.remove("steps");
        out.addProperty("className", categoryName(r.get("classifyCd").getAsString()));
        out.addProperty("pidName", categoryName(r.get("classifyPid").getAsString()));
        out.addProperty("t", u != null && u.favourites.contains(r.get("menuId").getAsLong()));
        out.addProperty("itemType", itemType);
        return out;
    }

    private JsonObject findRecipe(long id) {
        for (JsonObject r : recipes) {
            if (r.get("menuId").getAsLong() == id) {
                return r;
            }
        }
        return null;
    }

    private String categoryName(String id) {
        for (JsonObject c : categories) {
            if (c.get("classifyId").getAsString().equals(id)) {
                return c.get("name").getAsString();
            }
        }
        return "";
    }

    private List<JsonObject> children(String pid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject c : categories) {
            if (c.get("pid").getAsString().equals(pid)) {
                out.add(c);
            }
        }
        return out;
    }

    private List<Object> groupedCategories() {
        List<Object> out = new ArrayList<Object>();
        for (JsonObject top : children("0")) {
            Map<String, Object> group = new LinkedHashMap<String, Object>();
            group.put("title", top.get("name").getAsString());
            group.put("list", children(top.get("classifyId").getAsString()));
            out.add(group);
        }
        return out;
    }

    /** Datas: {data: the rows of page n (from 1), maxPizes: number of pages, at least 1}. */
    private Object page(List<?> all, int n, int size) {
        int from = Math.min((n - 1) * size, all.size());
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("data", new ArrayList<Object>(all.subList(from, Math.min(from + size, all.size()))));
        m.put("maxPizes", Math.max(1, (all.size() + size - 1) / size));
        return m;
    }

    private int pageNumber(Map<String, String> p) {
        String s = get(p, "page");
        return s.isEmpty() ? 1 : Math.max(1, Integer.parseInt(s));
    }

    // ---------------------------------------------------------------- files

    private Object upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new Refusal("没有上传文件");
        }
        String boundary = type.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + port();
        }
        List<String> urls = new ArrayList<String>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;                 // skip CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int f = headers.indexOf("filename=\"");
                if (f >= 0) {
                    String fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
                    String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
                    String stored = UUID.randomUUID().toString().replace("-", "")
                            + (ext.matches("\\.[A-Za-z0-9]{1,8}") ? ext : "");
                    int dataStart = headerEnd + 4;
                    int dataEnd = next - 2;                          // CRLF before the next delimiter
                    byte[] content = new byte[Math.max(0, dataEnd - dataStart)];
                    System.arraycopy(body, dataStart, content, 0, content.length);
                    files.put(stored, content);
                    urls.add("http://" + host + "/files/" + stored);
                }
            }
            pos = next;
        }
        if (urls.isEmpty()) {
            throw new Refusal("没有上传文件");
        }
        return urls;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] content = files.get(name);
        if (content == null) {
            reply(ex, 404, 1, "文件不存在", null);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, content.length);
        OutputStream out = ex.getResponseBody();
        out.write(content);
        out.close();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- HTTP helpers

    private void reply(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        byte[] bytes = gson.toJson(m).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** Query-string parameters, plus the url-encoded form body of a POST. */
    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        decodeInto(p, ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            decodeInto(p, new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static void decodeInto(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String get(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v;
    }

    /** The area code as digits only ("+86" and "86" are the same). */
    private static String areaCode(Map<String, String> p) {
        return get(p, "code").replaceAll("\\D", "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }
}
