/*
 * API stand-in: the mine pages. Centre page links, member info (kept per user in profile
 * "member", handed out encrypted with the key and iv of the user's login) and signing out.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.ok;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getUcPages", r -> ok(mine(server).get("uc_pages")));
        server.route("requestMemberInfo", r -> {
            ApiServer.User user = server.session(r);
            return user == null ? expired() : ok(encrypt(user, member(server, user).toString()));
        });
        server.route("signOut", r -> server.closeSession(r) ? reply(1, "已退出登录", null) : expired());
    }

    private static JsonObject mine(ApiServer server) {
        return server.data().getAsJsonObject("mine");
    }

    /**
     * The user's member info, made from the seed's defaults on first use: the phone, the name of the
     * application when there is one, and the role name of the member type.
     */
    static JsonObject member(ApiServer server, ApiServer.User user) {
        if (!user.profile.has("member")) {
            JsonObject member = mine(server).getAsJsonObject("member").deepCopy();
            member.addProperty("mobile", user.phone);
            JsonObject person = ApplyRoutes.application(user).getAsJsonObject("persion_info");
            member.addProperty("trueName", person == null ? "" : person.get("idcard_name").getAsString());
            user.profile.add("member", member);
        }
        JsonObject member = user.profile.getAsJsonObject("member");
        member.add("rule", mine(server).getAsJsonObject("rules").get(member.get("type").getAsString()));
        return member;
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
