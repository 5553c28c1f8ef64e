/*
 * API stand-in: the user's loan application. Its state is kept per user in profile "apply", in
 * the form the app reads (isdone, passed, allow_again_apply_time, persion_info).
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonObject;

final class ApplyRoutes {
    private ApplyRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getApplyInfo", r -> ok(application(server.userById(r.get("uid")))));
    }

    /** The user's application; a visitor or a user who has not applied has an empty one. */
    static JsonObject application(ApiServer.User user) {
        if (user == null) {
            return empty();
        }
        if (!user.profile.has("apply")) {
            user.profile.add("apply", empty());
        }
        return user.profile.getAsJsonObject("apply");
    }

    private static JsonObject empty() {
        JsonObject apply = new JsonObject();
        apply.addProperty("isdone", "n");
        apply.addProperty("passed", "n");
        return apply;
    }
}
