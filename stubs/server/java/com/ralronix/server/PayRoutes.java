/*
 * Stand-in for the payment service (the cashier and its order records), for an order of any kind:
 * a credit report, an agent membership. An order is one user's purchase of one item of one type,
 * priced from "pay_prices" in data.json (an amount per type, or per item of a type). The cashier
 * never takes money: an order answers unpaid until a test's own call, setPaid, marks it paid.
 */
package com.ralronix.server;

import static com.ralronix.server.ApiServer.expired;
import static com.ralronix.server.ApiServer.fail;
import static com.ralronix.server.ApiServer.reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class PayRoutes {
    private PayRoutes() {
    }

    static void register(ApiServer server) {
        // Opens the cashier for an item: the user's order for it (made on the first call), paid or not.
        server.route("payOrder", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            JsonObject order = order(server, user, r.get("type"), r.get("item"));
            if (order == null) {
                JsonElement price = price(server, r.get("type"), r.get("item"));
                if (price == null) {
                    return fail("没有该商品");
                }
                order = new JsonObject();
                order.addProperty("order_no", String.format("P%08d", orders(server).size() + 1));
                order.addProperty("uid", user.id);
                order.addProperty("type", r.get("type"));
                order.addProperty("item", r.get("item"));
                order.addProperty("amount", price.getAsString());
                order.addProperty("paid", 0);
                orders(server).add(order);
            }
            return answer(order);
        });
        server.route("getOrderStatus", r -> {
            ApiServer.User user = server.session(r);
            if (user == null) {
                return expired();
            }
            for (JsonObject order : orders(server)) {
                if (order.get("order_no").getAsString().equals(r.get("order_no"))
                        && order.get("uid").getAsInt() == user.id) {
                    return answer(order);
                }
            }
            return fail("订单不存在");
        });
    }

    /** Every order made so far, oldest first. */
    public static List<JsonObject> orders(ApiServer server) {
        return server.records("orders");
    }

    /** The user's order for the item, or null when they have none. */
    public static JsonObject order(ApiServer server, ApiServer.User user, String type, String item) {
        for (JsonObject order : orders(server)) {
            if (order.get("uid").getAsInt() == user.id && order.get("type").getAsString().equals(type)
                    && order.get("item").getAsString().equals(item)) {
                return order;
            }
        }
        return null;
    }

    /** Whether the user has paid for the item. */
    public static boolean isPaid(ApiServer server, ApiServer.User user, String type, String item) {
        JsonObject order = order(server, user, type, item);
        return order != null && order.get("paid").getAsInt() == 1;
    }

    /** For tests only: the payment of the order went through. */
    public static void setPaid(ApiServer server, String orderNo) {
        synchronized (server) {
            for (JsonObject order : orders(server)) {
                if (order.get("order_no").getAsString().equals(orderNo)) {
                    order.addProperty("paid", 1);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    private static JsonElement price(ApiServer server, String type, String item) {
        JsonElement price = server.data().getAsJsonObject("pay_prices").get(type);
        if (price != null && price.isJsonObject()) {
            price = price.getAsJsonObject().get(item);
        }
        return price == null || price.isJsonNull() ? null : price;
    }

    private static Map<String, Object> answer(JsonObject order) {
        boolean paid = order.get("paid").getAsInt() == 1;
        return reply(1, paid ? "支付成功" : "订单未支付", order);
    }
}
