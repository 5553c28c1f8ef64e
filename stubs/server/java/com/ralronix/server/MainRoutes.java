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
        server.route("getPopInfo", r -> ok(server.data().get("pop")));
        server.route("checkUpdate", r -> ok(server.data().get("version")));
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
}
