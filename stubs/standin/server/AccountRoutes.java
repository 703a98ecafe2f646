package standin.server;

import com.google.gson.JsonObject;

/**
 * The sign-in stand-in and the account paths: oauth/v2 token exchange and refresh, the user's
 * info, VIP state (billing answers unpaid) and the daily free plays.
 */
final class AccountRoutes {
    private AccountRoutes() {}

    static void register(KaraokeServer server) {
        Accounts accounts = server.accounts;
        server.route("oauth/v2/access_token", request -> {
            JsonObject token = accounts.exchangeCode(string(request.json(), "code"));
            return Reply.json(token == null ? oauthError(40029, "invalid code") : token);
        });
        server.route("oauth/v2/refresh_token", request -> {
            JsonObject token = accounts.refresh(string(request.json(), "refresh_token"));
            return Reply.json(token == null ? oauthError(3017, "invalid refresh_token") : token);
        });
        server.route("karaoke/user/v2/get_user_info", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            JsonObject info = new JsonObject();
            info.addProperty("account_type", 1);
            info.addProperty("kid", user.get("kid").getAsString());
            info.addProperty("user_id", user.get("user_id").getAsString());
            info.addProperty("user_nick", user.get("user_nick").getAsString());
            info.addProperty("user_avatar", server.url(user.get("user_avatar").getAsString()));
            vipFields(info, user, accounts);
            return KaraokeServer.ok(info);
        });
        server.route("karaoke/payment/v2/get_vip_info", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            JsonObject vip = new JsonObject();
            vipFields(vip, user, accounts);
            vip.addProperty("hw_vip_status", 0);
            vip.addProperty("hw_vip_expire_time", 0);
            vip.addProperty("device_vip_expire_time", 0);
            vip.addProperty("cur_time", System.currentTimeMillis() / 1000);
            return KaraokeServer.ok(vip);
        });
        server.route("karaoke/base/v2/get_free_play_conf", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            JsonObject conf = new JsonObject();
            conf.addProperty("total_free_nums", accounts.freePlaysPerDay());
            conf.addProperty("played_times", accounts.freePlaysUsed(user));
            return KaraokeServer.ok(conf);
        });
    }

    private static void vipFields(JsonObject into, JsonObject user, Accounts accounts) {
        into.addProperty("status", accounts.isVip(user) ? 1 : 0);
        into.addProperty("start_time", 0);
        into.addProperty("expire_time", 0);
        into.addProperty("user_vip_type", 0);
    }

    /** A request whose access token the server doesn't know: 401 with the token error the callers handle. */
    static Reply refused() {
        JsonObject body = new JsonObject();
        body.addProperty("code", 40002);
        body.addProperty("error_code", 40002);
        body.addProperty("msg", "invalid access token");
        return new Reply(401, "application/json; charset=utf-8", body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static JsonObject oauthError(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("error_msg", msg);
        return body;
    }

    static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }
}
