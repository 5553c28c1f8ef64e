/*
 * API stand-in: signing in. Protocol links and pages, the captcha, SMS codes (the SMS gateway is a
 * line on this console), the server time a login is signed with, login, the home-screen side of a
 * user, registration, and resetting and changing a password.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

public final class UserRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getXy", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement xy : server.data().getAsJsonArray("xy")) {
                list.add(withAbsolute(xy.getAsJsonObject(), "page_url", r));
            }
            return ok(list);
        });
        // The captcha text is fixed in the seed data; nothing of it is handed out.
        server.route("getCaptcha", r -> ok(new JsonObject()));
        server.route("getLoginSmsCode", r -> sendSms(server, r.get("phone"), r.get("captcha")));
        server.route("getSmsCode", r -> sendSms(server, r.get("phone"), r.get("code")));
        server.route("getTime", r -> {
            List<JsonObject> issued = server.records("getTime");
            JsonObject time = new JsonObject();
            time.addProperty("id", String.valueOf(issued.size() + 1));
            time.addProperty("val", String.valueOf(System.currentTimeMillis()));
            issued.add(time.deepCopy());
            return ok(time);
        });
        server.route("login", r -> login(server, r));
        server.route("getAppInfoAB", r -> {
            ApiServer.User user = server.userById(r.get("uid"));
            if (user == null) {
                return fail("用户不存在");
            }
            Map<String, Object> reply = ok(null);
            reply.put("side", server.data().getAsJsonArray("side1_phones").contains(new JsonPrimitive(user.phone)) ? 1 : 2);
            return reply;
        });
        server.route("register", r -> {
            String phone = r.get("Mobile");
            if (server.user(phone) != null) {
                return fail("该手机号已注册");
            }
            if (r.get("Password").isEmpty()) {
                return fail("请设置密码");
            }
            if (!useCode(server, phone, r.get("Code"))) {
                return fail("验证码错误");
            }
            ApiServer.User user = server.addUser(phone, r.get("Password"));
            user.profile.addProperty("rid", r.get("Rid"));
            user.profile.addProperty("puser", r.get("puser"));
            return reply(1, "注册成功", null);
        });
        server.route("getHtmlContent", r -> {
            JsonElement page = server.data().getAsJsonObject("html").get(r.get("type"));
            return page == null ? fail("没有该页面") : ok(withAbsolute(page.getAsJsonObject(), "contents", r));
        });
        // The app sends no SMS code with the new password: a code sent to the phone and not yet
        // used is what allows the reset, and the reset uses it up.
        server.route("resetPwd", r -> {
            ApiServer.User user = server.user(r.get("phone"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (r.get("pwd").isEmpty()) {
                return fail("请输入新密码");
            }
            if (!useCode(server, user.phone, null)) {
                return fail("请先获取短信验证码");
            }
            user.password = r.get("pwd");
            return reply(1, "密码已重置，请重新登录", null);
        });
        server.route("modifyPwd", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject dynamic = JsonParser.parseString(r.get("dynamic")).getAsJsonObject();
            if (!user.password.equals(dynamic.get("oldpwd").getAsString())) {
                return fail("原密码错误");
            }
            if (dynamic.get("newpwd").getAsString().isEmpty()) {
                return fail("请输入新密码");
            }
            user.password = dynamic.get("newpwd").getAsString();
            return reply(1, "密码修改成功", null);
        });
    }

    /** The last SMS code sent to a phone, or null: what the user reads on the phone. */
    public static String smsCode(ApiServer server, String phone) {
        synchronized (server) {
            JsonObject last = lastSms(server, phone);
            return last == null ? null : last.get("code").getAsString();
        }
    }

    private static JsonObject lastSms(ApiServer server, String phone) {
        JsonObject last = null;
        for (JsonObject sms : server.records("sms")) {
            if (sms.get("phone").getAsString().equals(phone)) {
                last = sms;
            }
        }
        return last;
    }

    private static Map<String, Object> sendSms(ApiServer server, String phone, String captcha) {
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!captcha.equals(server.data().get("captcha").getAsString())) {
            return fail("图形验证码错误");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        server.records("sms").add(sms);
        System.out.println("[sms] " + phone + ": 您的验证码是 " + sms.get("code").getAsString());
        return reply(1, "验证码已发送", null);
    }

    /**
     * Uses up the last code sent to the phone when it is unused and equals the given one (any code
     * when null).
     */
    private static boolean useCode(ApiServer server, String phone, String code) {
        JsonObject last = lastSms(server, phone);
        if (last == null || last.has("used") || code != null && !code.equals(last.get("code").getAsString())) {
            return false;
        }
        last.addProperty("used", true);
        return true;
    }

    /**
     * Checks the time reply (issued here, unused, used up now), the password and, when the app
     * sends one, the token: MD5 of phone, password, id and val. The register screen's automatic
     * login sends no token.
     */
    private static Map<String, Object> login(ApiServer server, ApiServer.Request r) {
        String phone = r.get("phone");
        String pwd = r.get("pwd");
        String id = r.get("id");
        String val = r.get("val");
        JsonObject time = null;
        for (JsonObject issued : server.records("getTime")) {
            if (issued.get("id").getAsString().equals(id) && issued.get("val").getAsString().equals(val)) {
                time = issued;
            }
        }
        if (time == null || time.has("used")) {
            return fail("登录已失效，请重试");
        }
        time.addProperty("used", true);
        ApiServer.User user = server.user(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!user.password.equals(pwd)) {
            return fail("密码错误");
        }
        String token = r.get("token");
        if (!token.isEmpty() && !token.equals(md5(phone + user.password + id + val))) {
            return fail("登录校验失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", server.openSession(user));
        data.addProperty("id", user.id);
        // The key and iv of this user's member data.
        user.profile.addProperty("iv", md5(pwd + id).substring(0, 16));
        user.profile.addProperty("key", md5(phone + val).substring(0, 16));
        data.add("iv", user.profile.get("iv"));
        data.add("key", user.profile.get("key"));
        data.add("showmore", server.data().getAsJsonObject("config").get("showmore"));
        return reply(1, "登录成功", data);
    }

    private static JsonObject withAbsolute(JsonObject item, String key, ApiServer.Request r) {
        JsonObject copy = item.deepCopy();
        String url = copy.get(key).getAsString();
        if (url.startsWith("/")) {
            copy.addProperty(key, r.base + url);
        }
        return copy;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
