/*
 * API stand-in: the repayment and mine tabs. A user's repayment is the seed's for their phone;
 * banners are seed data; centre page links, member info (what the user saves kept in profile
 * "member", the rest worked out on each request; handed out encrypted with the key and iv of the
 * user's login), signing out and feedback.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getHomeBanner", r -> {
            JsonArray banners = new JsonArray();
            for (JsonElement banner : mine(server).getAsJsonArray("banners")) {
                if (banner.getAsJsonObject().get("type").getAsString().equals(r.get("type"))
                        && banners.size() < r.getInt("rows", 10)) {
                    banners.add(banner);
                }
            }
            return ok(banners);
        });
        server.route("getRepayment", r -> {
            ApiServer.User user = server.userById(r.get("uid"));
            return ok(user == null ? null : mine(server).getAsJsonObject("repayments").get(user.phone));
        });
        server.route("sendSuggest", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            if (r.get("feed_content").trim().isEmpty()) {
                return fail("请输入您的意见或建议");
            }
            JsonObject suggest = new JsonObject();
            suggest.addProperty("uid", user.id);
            suggest.addProperty("feed_content", r.get("feed_content"));
            server.records("sendSuggest").add(suggest);
            return reply(1, "感谢您的反馈，我们会尽快处理", null);
        });
        server.route("getUcPages", r -> ok(mine(server).get("uc_pages")));
        server.route("requestMemberInfo", r -> {
            ApiServer.User user = server.session(r);
            return user == null ? expired() : ok(encrypt(user, member(server, user).toString()));
        });
        server.route("saveMemberInfo", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject member = saved(user);
            for (String name : new String[]{"identity", "hasCreditCard", "phoneUseTime", "headImgUrl"}) {
                if (!r.get(name).isEmpty()) {
                    member.addProperty(name, r.get(name));
                }
            }
            return reply(1, "保存成功", null);
        });
        server.route("signOut", r -> server.closeSession(r) ? reply(1, "已退出登录", null) : expired());
    }

    private static JsonObject mine(ApiServer server) {
        return server.data().getAsJsonObject("mine");
    }

    /**
     * The user's member info, worked out on every request: the seed's defaults with what the user
     * saved (profile "member"), the phone, the name and ID number of the user's application, the
     * recommender, the member type and its role name, and the wallet figures of MoneyRoutes.
     */
    static JsonObject member(ApiServer server, ApiServer.User user) {
        JsonObject member = mine(server).getAsJsonObject("member").deepCopy();
        for (Map.Entry<String, JsonElement> saved : saved(user).entrySet()) {
            member.add(saved.getKey(), saved.getValue());
        }
        member.addProperty("mobile", user.phone);
        member.addProperty("trueName", idCard(user, "idcard_name", "name"));
        member.addProperty("idCardNum", idCard(user, "idcard_number", "cardNum"));
        // The invite code given at registration is the recommender's phone.
        String rid = user.profile.has("rid") ? user.profile.get("rid").getAsString() : "";
        member.addProperty("recommendCode", rid);
        member.addProperty("recommendName", server.user(rid) == null ? "" : idCard(server.user(rid), "idcard_name", "name"));
        if (MoneyRoutes.isAgent(server, user)) {
            member.addProperty("type", 2);
        }
        member.add("rule", mine(server).getAsJsonObject("rules").get(member.get("type").getAsString()));
        member.addProperty("total", MoneyRoutes.income(server, user, false).toString());
        member.addProperty("settled", MoneyRoutes.income(server, user, true).toString());
        member.addProperty("billable", MoneyRoutes.withdrawable(server, user).toString());
        return member;
    }

    /** What the user saved on the member info screen. */
    private static JsonObject saved(ApiServer.User user) {
        if (!user.profile.has("member")) {
            user.profile.add("member", new JsonObject());
        }
        return user.profile.getAsJsonObject("member");
    }

    /**
     * A field of the ID card the user applied with, or "" when the application lacks it: the
     * three-step application's (profile "mjb", field mjbField) where the user made one, as side 1
     * has no other form, else the one-page form's.
     */
    private static String idCard(ApiServer.User user, String field, String mjbField) {
        if (user.profile.has("mjb")) {
            return user.profile.getAsJsonObject("mjb").get(mjbField).getAsString();
        }
        JsonObject person = ApplyRoutes.application(user).getAsJsonObject("persion_info");
        return person == null || !person.has(field) ? "" : person.get(field).getAsString();
    }

    private static String encrypt(ApiServer.User user, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(user.profile.get("key").getAsString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(user.profile.get("iv").getAsString().getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
