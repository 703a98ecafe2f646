/*
 * Binds the sign-in, account and works paths to handlers on the given server. The handlers that
 * take a signed-in user resolve it with accounts.user and answer refused() (401, code 40002) when
 * it is null. Each register call makes one QrSignIns and one Works, which its handlers share
 * through their lambdas. So the code and sig that light_qr_code hands out go to the same QrSignIns
 * that m.html confirms and light_qr_stat checks, and works added by uploads are the ones that
 * get_user_work, get_work_info, works/ and del_user_work see. In get_user_work, page_num is the
 * page size (default 15) and start_page counts from 1: with 20 works, page 2 lists items 15 to 19
 * and has_more is false.
 */
package standin.server;

import static standin.server.KaraokeServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The sign-in stand-in and the account paths: the QR sign-in (light_qr_code, light_qr_stat and the
 * QR page that the phone confirms it on), oauth/v2 token exchange and refresh, the user's info, VIP
 * state and products (billing answers unpaid: no purchase completes, every membership code is
 * refused), the daily free plays and the user's works (upload, list, info, file, delete).
 */
final class AccountRoutes {
    private AccountRoutes() {}

    static void register(KaraokeServer server) {
        Accounts accounts = server.accounts;
        QrSignIns qrSignIns = new QrSignIns(accounts);
        Works works = new Works();
        server.route("oauth/v2/light_qr_code", request -> Reply.json(qrSignIns.create()));
        server.route("oauth/v2/light_qr_stat", request -> {
            JsonObject body = request.json();
            return Reply.json(qrSignIns.stat(string(body, "code"), string(body, "sig")));
        });
        // The page that the QR code encodes (QR_PAGE/m.html?sig=..&code=..), standing in for the
        // phone that scans it: a POST with the user's user_id confirms the sign-in for that user.
        server.route("m.html", request -> {
            Map<String, String> query = request.params();
            if (!"POST".equals(request.method)) {
                return Reply.status(405, "POST m.html?sig=..&code=..&user_id=.. confirms the sign-in");
            }
            JsonObject user = query.get("user_id") == null ? null : accounts.userById(query.get("user_id"));
            return qrSignIns.confirm(query.get("code"), query.get("sig"), user)
                    ? KaraokeServer.ok(new JsonObject()) : KaraokeServer.error(40029, "invalid qr code");
        });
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
        server.route("karaoke/payment/v3/get_vip_product", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            JsonArray goods = new JsonArray();
            for (JsonObject product : server.catalogue.list("vip_products")) {
                goods.add(vipProduct(product, user, server));
            }
            JsonObject data = new JsonObject();
            data.add("goods_list", goods);
            return KaraokeServer.ok(data);
        });
        // A product's pay_url: the billing stand-in takes no payment, so the page completes nothing.
        server.route("pay", request -> new Reply(200, "text/html; charset=utf-8",
                ("<html><body><p>billing stand-in: " + request.params().get("product_id")
                        + " cannot be bought here; nothing was paid</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        // No membership code is valid here: every code is refused as invalid (50001).
        server.route("karaoke/spec/v2/exchange_cdkey", request -> {
            if (accounts.user(request) == null) {
                return refused();
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", 50001);
            body.addProperty("sub_code", 0);
            body.addProperty("msg", "invalid cdkey");
            return Reply.json(body);
        });
        server.route("karaoke/file/v2/ugc_upload_by_file", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            Map<String, byte[]> parts = request.parts();
            if (!parts.containsKey("data") || !parts.containsKey("ugc_file")) {
                return KaraokeServer.error(400, "data and ugc_file are required");
            }
            JsonObject data = JsonParser.parseString(new String(parts.get("data"), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("ugc_id", works.add(user, data, parts.get("ugc_file"), server));
            return KaraokeServer.ok(uploaded);
        });
        server.route("karaoke/user/v2/get_user_work", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            JsonObject body = request.json();
            int pageSize = body.has("page_num") ? body.get("page_num").getAsInt() : 15;
            int page = body.has("start_page") ? Math.max(1, body.get("start_page").getAsInt()) : 1;
            List<JsonObject> all = works.of(user);
            JsonArray ugcs = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.size(), page * pageSize); i++) {
                ugcs.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("has_more", page * pageSize < all.size());
            data.addProperty("total_num", all.size());
            data.add("ugcs", ugcs);
            return KaraokeServer.ok(data);
        });
        // Asked by the app (file_type 0) after an upload and by the SDK (file_type 1) to play a work.
        server.route("karaoke/user/v2/get_work_info", request -> {
            if (accounts.user(request) == null) {
                return refused();
            }
            JsonObject info = works.info(string(request.json(), "ugc_id"));
            return info == null ? KaraokeServer.error(1000, "no such work") : KaraokeServer.ok(info);
        });
        server.route("works/", request -> {
            String name = request.path.substring("works/".length());
            byte[] file = works.file(name.endsWith(".m4a") ? name.substring(0, name.length() - 4) : name);
            return file == null ? Reply.status(404, "no such work") : new Reply(200, "audio/mp4", file);
        });
        server.route("karaoke/user/v2/del_user_work", request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return refused();
            }
            return works.remove(user, string(request.json(), "ugc_id"))
                    ? KaraokeServer.ok(new JsonObject()) : KaraokeServer.error(1000, "no such work");
        });
    }

    /** A catalogue product as the pay page reads it (VipProductBean): prices in yuan, pay_url drawn as a QR code. */
    private static JsonObject vipProduct(JsonObject product, JsonObject user, KaraokeServer server) {
        String id = product.get("product_id").getAsString();
        JsonObject goods = new JsonObject();
        goods.addProperty("product_id", id);
        goods.addProperty("goods_desc", product.get("goods_desc").getAsString());
        goods.addProperty("price", yuan(product.get("price").getAsInt()));
        goods.addProperty("sale_price", yuan(product.get("sale_price").getAsInt()));
        JsonObject barStyle = new JsonObject();
        barStyle.addProperty("bar_comment", product.get("bar_comment").getAsString());
        goods.add("bar_style", barStyle);
        goods.addProperty("pay_url", server.url("pay?product_id=" + id + "&openid=" + Accounts.openId(user)));
        return goods;
    }

    /** Fen as a yuan amount: 1500 gives "15", 1250 gives "12.5". */
    private static String yuan(int fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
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
        return new Reply(401, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject oauthError(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("error_msg", msg);
        return body;
    }
}
