/*
 * API stand-in: the home page and the loan market (channel state, loan and article pages, news,
 * point reports, product details).
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(ApiServer server) {
        server.route("getChannelState", r -> ok(server.data().get("channel_state")));
        server.route("getLoanListNewBy", r -> {
            List<JsonObject> loans = new ArrayList<>();
            int timelimit = r.getInt("timelimit", 0);
            int maxAmount = r.getInt("maxAmount", 0);
            int type = r.getInt("type", 0);
            for (JsonElement item : server.data().getAsJsonArray("products")) {
                JsonObject product = item.getAsJsonObject();
                if ((timelimit == 0 || product.get("jktimesmax").getAsInt() >= timelimit)
                        && (maxAmount == 0 || product.get("moneytypemax").getAsInt() >= maxAmount * 10000)
                        && (type == 0 || product.get("type").getAsInt() == type)) {
                    loans.add(product);
                }
            }
            if (r.getInt("orderby", 0) == 1) {
                loans.sort(Comparator.comparingInt((JsonObject p) -> p.get("appNumbs").getAsInt()).reversed());
            }
            return page(loans, r.getInt("page", 0), r.getInt("rows", 10));
        });
        server.route("getStudyList", r -> {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement item : server.data().getAsJsonArray("articles")) {
                articles.add(item.getAsJsonObject());
            }
            return page(articles, Math.max(r.getInt("page", 1), 1) - 1, r.getInt("rows", 10));
        });
        server.route("getCommonNews", r -> ok(server.data().get("news")));
        server.route("addPoint", r -> {
            JsonObject point = new JsonObject();
            point.addProperty("uid", r.get("uid"));
            point.addProperty("point", r.get("point"));
            server.records("addPoint").add(point);
            return ok(null);
        });
        server.route("getDetail", r -> {
            for (JsonElement item : server.data().getAsJsonArray("products")) {
                if (item.getAsJsonObject().get("ID").getAsString().equals(r.get("id"))) {
                    return ok(item);
                }
            }
            return fail("产品不存在");
        });
    }

    /**
     * The page-th page (from 0) of rows items. A page past the end, other than the first, says so.
     */
    static java.util.Map<String, Object> page(List<JsonObject> items, int page, int rows) {
        int from = page * rows;
        if (from >= items.size() && page > 0) {
            return fail("没有更多数据了");
        }
        JsonArray reply = new JsonArray();
        for (int i = from; i < Math.min(from + rows, items.size()); i++) {
            reply.add(items.get(i));
        }
        return ok(reply);
    }
}
