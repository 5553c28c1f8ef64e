/*
 * API stand-in: an agent's money, products, customers and membership. Wallet figures, income lists
 * and customers are computed from the user's records (seeded by phone under "agent_records") and
 * the withdrawals made here; products, their promotion info and posters come from "agent_products"
 * and "posters"; the FAQ from "problems"; membership levels from "proxy_levels", priced in
 * "pay_prices" and bought at the cashier (PayRoutes). Incomes, lists and money are plain JSON text
 * in data where the app reads data as a String.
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

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.Function;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(ApiServer server) {
        server.route("requestMoneyData", r -> withUser(server, r, user -> {
            JsonObject money = new JsonObject();
            money.addProperty("total", income(server, user, false).toString());
            money.addProperty("withdraw", withdrawable(server, user).toString());
            money.add("list", page(cash(server, user), r));
            return ok(money.toString());
        }));
        server.route("requestPromoteIncome", r -> withUser(server, r, user -> {
            JsonArray incomes = new JsonArray();
            for (JsonElement item : records(server, user, "promote")) {
                JsonObject income = item.getAsJsonObject();
                if (income.get("type").getAsString().equals(r.get("type"))
                        && (r.get("status").isEmpty() || income.get("status").getAsString().equals(r.get("status")))) {
                    incomes.add(income);
                }
            }
            return ok(page(incomes, r).toString());
        }));
        server.route("requestUserIncome", r -> withUser(server, r, user ->
                ok(page(records(server, user, "member"), r).toString())));
        server.route("getClientList", r -> withUser(server, r, user -> {
            JsonArray clients = new JsonArray();
            for (JsonElement item : records(server, user, "clients")) {
                if (item.getAsJsonObject().get("time").getAsString().startsWith(r.get("dates"))) {
                    clients.add(item);
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("total", clients.size());
            list.add("list", page(clients, r));
            return ok(list.toString());
        }));
        server.route("requestProductList", r -> withUser(server, r, user -> {
            JsonArray products = new JsonArray();
            for (JsonElement item : server.data().getAsJsonArray("agent_products")) {
                if (r.getInt("recommend", 0) == 0 || item.getAsJsonObject().get("recommend").getAsBoolean()) {
                    products.add(item);
                }
            }
            return ok(products);
        }));
        server.route("requestPromoteInfo", r -> withUser(server, r, user -> {
            JsonObject product = product(server, r.get("id"));
            if (product == null) {
                return fail("产品不存在");
            }
            JsonObject info = server.data().getAsJsonObject("agent_promote").deepCopy();
            info.add("name", product.get("name"));
            info.add("logo", product.get("logo"));
            return ok(info);
        }));
        server.route("requestPromotePoster", r -> withUser(server, r, user -> {
            if (product(server, r.get("id")) == null) {
                return fail("产品不存在");
            }
            JsonObject poster = new JsonObject();
            poster.addProperty("link", "{base}/pages/promote.html?pid=" + r.get("id") + "&uid=" + user.id);
            poster.add("posters", server.data().get("posters"));
            return ok(poster);
        }));
        server.route("submitWithdraw", r -> withUser(server, r, user -> {
            BigDecimal money;
            try {
                money = new BigDecimal(JsonParser.parseString(r.get("dynamic")).getAsJsonObject().get("money").getAsString());
            } catch (RuntimeException e) {
                return fail("请输入提现金额");
            }
            if (money.signum() <= 0) {
                return fail("请输入提现金额");
            }
            if (money.compareTo(withdrawable(server, user)) > 0) {
                return fail("提现金额不能超过可提现金额");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("uid", user.id);
            withdrawal.addProperty("money", money.toString());
            withdrawal.addProperty("time", LocalDate.now().toString());
            withdrawal.addProperty("status", "审核中");
            server.records("withdraw").add(withdrawal);
            return reply(1, "提现申请已提交", null);
        }));
        server.route("getProxyLevel", r -> withUser(server, r, user -> {
            JsonObject member = MineRoutes.member(server, user);
            JsonObject proxy = new JsonObject();
            proxy.add("type", member.get("type"));
            proxy.add("rule", member.get("rule"));
            JsonArray levels = new JsonArray();
            for (JsonElement item : server.data().getAsJsonArray("proxy_levels")) {
                JsonObject level = item.getAsJsonObject().deepCopy();
                level.add("price", server.data().getAsJsonObject("pay_prices").getAsJsonObject("proxy").get(level.get("id").getAsString()));
                levels.add(level);
            }
            proxy.add("levels", levels);
            return ok(proxy);
        }));
        server.route("getProblemList", r -> {
            JsonArray problems = new JsonArray();
            for (JsonElement item : server.data().getAsJsonArray("problems")) {
                if (item.getAsJsonObject().get("type").getAsString().equals(r.get("type"))) {
                    problems.add(item);
                }
            }
            return ok(page(problems, r));
        });
    }

    static Map<String, Object> withUser(ApiServer server, ApiServer.Request r, Function<ApiServer.User, Map<String, Object>> call) {
        ApiServer.User user = server.session(r);
        return user == null ? expired() : call.apply(user);
    }

    /** Whether the user has paid for an agent level: only that makes a member an agent. */
    static boolean isAgent(ApiServer server, ApiServer.User user) {
        for (JsonElement level : server.data().getAsJsonArray("proxy_levels")) {
            if (PayRoutes.isPaid(server, user, "proxy", level.getAsJsonObject().get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The user's seeded records of one kind (promote, member, clients). */
    private static JsonArray records(ApiServer server, ApiServer.User user, String kind) {
        JsonObject seeded = server.data().getAsJsonObject("agent_records").getAsJsonObject(user.phone);
        return seeded == null || !seeded.has(kind) ? new JsonArray() : seeded.getAsJsonArray(kind);
    }

    private static JsonArray cash(ApiServer server, ApiServer.User user) {
        JsonArray cash = new JsonArray();
        for (JsonObject withdrawal : server.records("withdraw")) {
            if (withdrawal.get("uid").getAsInt() == user.id) {
                cash.add(withdrawal);
            }
        }
        return cash;
    }

    /** The money of the records, of all or only of the settled ones (status 1), with two decimals. */
    private static BigDecimal sum(JsonArray records, boolean settledOnly) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonElement item : records) {
            JsonObject record = item.getAsJsonObject();
            if (!settledOnly || !record.has("status") || record.get("status").getAsString().equals("1")) {
                sum = sum.add(new BigDecimal(record.get("money").getAsString()));
            }
        }
        return sum;
    }

    /** Promotion income and member income, all of it or only the settled part. */
    static BigDecimal income(ApiServer server, ApiServer.User user, boolean settledOnly) {
        return sum(records(server, user, "promote"), settledOnly).add(sum(records(server, user, "member"), settledOnly));
    }

    /** Settled income less what was withdrawn. */
    static BigDecimal withdrawable(ApiServer server, ApiServer.User user) {
        return income(server, user, true).subtract(sum(cash(server, user), false));
    }

    private static JsonObject product(ApiServer server, String id) {
        for (JsonElement item : server.data().getAsJsonArray("agent_products")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The page-th page (from 1) of rows items; past the end it is empty. */
    private static JsonArray page(JsonArray items, ApiServer.Request r) {
        int rows = r.getInt("rows", 10);
        int from = (Math.max(r.getInt("page", 1), 1) - 1) * rows;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + rows, items.size()); i++) {
            page.add(items.get(i));
        }
        return page;
    }
}
