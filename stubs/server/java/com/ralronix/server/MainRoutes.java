/*
 * API stand-in: the main screen's methods (pop-up, update check, show-more, test state, reports).
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonObject;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getPopInfo", r -> ok(withAbsoluteUrl(server.data().getAsJsonObject("pop"), r)));
        server.route("checkUpdate", r -> ok(withAbsoluteUrl(server.data().getAsJsonObject("version"), r)));
        server.route("getShowMore", r -> ok(server.data().get("config")));
        server.route("getTestState", r -> {
            JsonObject state = new JsonObject();
            state.add("assess_state", server.data().get("assess_state"));
            return ok(state);
        });
        server.route("productStatistics", r -> record(server, "productStatistics", r));
        server.route("sendAddressAndIP", r -> record(server, "sendAddressAndIP", r));
    }

    /**
     * Keeps a report. A report may come from a visitor (no token); a token that belongs to no
     * session is refused.
     */
    static java.util.Map<String, Object> record(ApiServer server, String method, ApiServer.Request r) {
        ApiServer.User user = server.session(r);
        if (!r.get("token").isEmpty() && user == null) {
            return expired();
        }
        JsonObject record = r.body.deepCopy();
        record.remove("token");
        record.addProperty("uid", user == null ? 0 : user.id);
        server.records(method).add(record);
        return ok(null);
    }

    /** A copy whose "url" points at this server when it is given as a path. */
    static JsonObject withAbsoluteUrl(JsonObject item, ApiServer.Request r) {
        JsonObject copy = item.deepCopy();
        String url = copy.get("url").getAsString();
        if (url.startsWith("/")) {
            copy.addProperty("url", r.base + url);
        }
        return copy;
    }
}
