// Stand-in for the lender API server at the lender.api setting: it answers from lender-data.json and prints SMS codes.
package lender;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LenderApiServer {
    private static final Map<String, String> codes = new HashMap<>();
    private static JsonObject data;
    private static int notify;

    public static synchronized void start() throws IOException {
        if (data == null) {
            data = JsonParser.parseReader(Files.newBufferedReader(Paths.get("stubs/lender/lender-data.json"))).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(System.getProperty("lender.api")).getPort()), 0);
            server.createContext("/", LenderApiServer::handle);
            server.start();
        }
    }

    public static String smsCode(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(keyValue[0], URLDecoder.decode(keyValue[keyValue.length - 1], UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        try {
            fill(out, path.substring(path.lastIndexOf("/api/") + 5), form);
            out.addProperty("code", 200);
        } catch (RuntimeException e) {
            out.addProperty("code", 400);
            out.addProperty("message", e.getMessage());
        }
        byte[] body = path.startsWith("/img/") ? Files.readAllBytes(Paths.get("stubs/lender/banner.png")) : out.toString().getBytes(UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static void fill(JsonObject out, String api, Map<String, String> form) {
        JsonArray users = filter("users", "token", form.get("token"));
        String phone = form.get("phone");
        switch (api) {
            case "banner":
                JsonArray banners = filter("banners", "type", form.get("type"));
                for (JsonElement banner : banners) {
                    JsonObject shown = banner.getAsJsonObject();
                    shown.addProperty("imageUrl", System.getProperty("lender.api") + "/img/" + shown.get("image").getAsString());
                }
                out.add("banners", banners);
                return;
            case "gonglue/list":
                JsonArray all = data.getAsJsonArray("strategies");
                int page = Integer.parseInt(form.get("page"));
                JsonArray list = new JsonArray();
                for (int i = page * 2 - 2; i >= 0 && i < Math.min(page * 2, all.size()); i++) {
                    list.add(all.get(i));
                }
                out.add("gonglueList", list);
                out.addProperty("page", page);
                out.addProperty("totalCount", all.size());
                out.addProperty("pages", (all.size() + 1) / 2);
                return;
            case "loan/product/tabList":
                out.add("data", filter("tabs", "appId", form.get("appId")));
                return;
            case "my/sendPhoneUpdateNewCode":
            case "my/sendPwdUpdateCode":
                check(String.valueOf(phone).matches("1\\d{10}"), "手机号码有误");
                codes.put(phone, String.format("%06d", new Random().nextInt(1_000_000)));
                System.out.println("SMS code " + codes.get(phone) + " to " + phone);
                out.addProperty("key", codes.get(phone).hashCode());
                return;
            case "my/msg/setting":
                notify = Integer.parseInt(form.get("notify"));
                return;
        }
        check(users.size() > 0, "登录已失效");
        JsonObject user = users.get(0).getAsJsonObject();
        switch (api) {
            case "my/phoneUpdate":
                check(code(form.get("newPhone"), form.get("newVerifyCode")), "验证码错误");
                check(user.get("pwd").getAsString().equals(form.get("pwd")), "密码错误");
                user.addProperty("phone", form.get("newPhone"));
                return;
            case "my/pwdUpdate":
                check(code(user.get("phone").getAsString(), form.get("verifyCode")), "验证码错误");
                user.addProperty("pwd", form.get("newPwd"));
            case "my/userinfo":
                out.add("userId", user.get("userId"));
                out.add("phone", user.get("phone"));
                return;
            case "my/personalInfo":
            case "my/personalData":
                String field = api.endsWith("Info") ? "name" : "company";
                check(!form.getOrDefault(field, "").isEmpty(), "请填写完整");
                user.addProperty(field, form.get(field));
        }
    }

    private static JsonArray filter(String array, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(array)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean code(String phone, String code) {
        return code != null && code.equals(codes.remove(phone));
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
