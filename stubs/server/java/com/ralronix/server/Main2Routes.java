/*
 * API stand-in: the second home screen (categories and city, loan filter options, product
 * detail) and the credit cards (filtered pages, banks, card detail).
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Main2Routes {
    private Main2Routes() {
    }

    static void register(ApiServer server) {
        server.route("getLoanCateAndLocation", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("location", city(server, r.get("uid")));
            reply.add("loanCate", server.data().get("loan_cates"));
            reply.add("cardCate", server.data().get("card_cates"));
            return ok(reply);
        });
        server.route("getTermList", r -> ok(server.data().getAsJsonObject("loan_filters").get("terms")));
        server.route("getMoneyTypeList", r -> ok(server.data().getAsJsonObject("loan_filters").get("moneys")));
        server.route("getIHaveTypeList", r -> ok(server.data().getAsJsonObject("loan_filters").get("types")));
        server.route("getProductDetail", r -> {
            JsonObject product = byId(server.data().getAsJsonArray("products"), "ID", r.get("id"));
            return product == null ? fail("产品不存在") : ok(product);
        });
        server.route("getCreditCardList", r -> {
            List<JsonObject> cards = new java.util.ArrayList<>();
            int tag = r.getInt("tag", 0);
            for (JsonElement item : server.data().getAsJsonArray("cards")) {
                JsonObject card = item.getAsJsonObject();
                if ((tag != 1 || card.get("recommend").getAsBoolean()) && (tag != 2 || card.get("quick").getAsBoolean())
                        && matches(card, "bank", r.getInt("bank", 0)) && matches(card, "cardType", r.getInt("cardType", 0))
                        && matches(card, "coinType", r.getInt("coinType", 0)) && matches(card, "feeType", r.getInt("yearFee", 0))) {
                    cards.add(card);
                }
            }
            return HomeRoutes.page(cards, Math.max(r.getInt("page", 1), 1) - 1, r.getInt("rows", 10));
        });
        server.route("getCreditCardBankList", r -> ok(server.data().get("banks")));
        server.route("getCreditCardDetail", r -> {
            JsonObject card = byId(server.data().getAsJsonArray("cards"), "id", r.get("id"));
            return card == null ? fail("信用卡不存在") : ok(card);
        });
    }

    /** A filter value 0 takes any. */
    private static boolean matches(JsonObject item, String key, int value) {
        return value == 0 || item.get(key).getAsInt() == value;
    }

    private static JsonObject byId(JsonArray items, String key, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The city the user last reported, else the default of the data. */
    private static String city(ApiServer server, String uid) {
        String city = server.data().get("location").getAsString();
        for (JsonObject report : server.records("sendAddressAndIP")) {
            JsonElement dynamic = report.get("dynamic");
            JsonElement reporter = report.get("uid");
            if (reporter != null && reporter.getAsString().equals(uid) && dynamic != null && dynamic.isJsonObject()
                    && dynamic.getAsJsonObject().has("city") && !dynamic.getAsJsonObject().get("city").getAsString().isEmpty()) {
                city = dynamic.getAsJsonObject().get("city").getAsString();
            }
        }
        return city;
    }
}
