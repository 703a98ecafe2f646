package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The vehicle centre that IdAuthenticationManager.getVehicleCenterUrl names: its client token, the
 * phone-ordering QR code, the client offline notice, and per user (the userId the app sends) the
 * collection and the play records; per car (the VIN) the score activity's reports.
 * <p>
 * Requests are signed as the app signs them (byd-verify: hex SHA-512 over
 * uri|Authorization|enc|vid|msg|body); the collection, record and score paths take only a request
 * whose signature holds and whose Authorization is a client token this server issued. The app
 * seals the client-token request's Authorization and score/add's param for the vehicle centre's
 * private key (AES under a fresh key, that key under RSA with the public key the app holds), which
 * this server doesn't have: it checks their framing and SHA-512 seal, keeps the sealed report as it
 * came, and answers score/add's result as plain JSON, since it cannot encrypt for the app's AES key
 * either (IdAuthenticationManager.decryptResult hands on a result it cannot decrypt unchanged).
 */
final class VehicleCentreRoutes {
    private VehicleCentreRoutes() {}

    static void register(KaraokeServer server) {
        Set<String> clientTokens = new HashSet<>();
        Map<String, List<String>> collections = new HashMap<>();
        Map<String, List<String>> records = new HashMap<>();
        Map<String, List<JsonObject>> scores = new HashMap<>();

        server.route("oauth/enc/token", request -> {
            String uri = "/" + request.path + (request.query.isEmpty() ? "" : "?" + request.query);
            if (!verified(request, uri) || !sealed(request.header("Authorization"))) {
                return Reply.status(401, "bad signature");
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString());
            token.addProperty("token_type", "bearer");
            synchronized (clientTokens) {
                clientTokens.add("bearer " + token.get("access_token").getAsString());
            }
            return KaraokeServer.ok(token);
        });
        // A QR code for the phone to order songs from: the car's id (vid, from the VIN it sends) and
        // a fresh key, which the phone sends back as its uid when it first speaks over MQTT.
        server.route("music/self-ksing/qrcode/get", request -> {
            String vin = KaraokeServer.string(request.json(), "vin");
            String vid = UUID.nameUUIDFromBytes(String.valueOf(vin).getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8);
            JsonObject qrcode = new JsonObject();
            qrcode.addProperty("qrcode", server.uri() + "order?vid=" + vid + "&key=" + UUID.randomUUID());
            qrcode.addProperty("wid", "wMusic_" + vid);
            return KaraokeServer.ok(qrcode);
        });
        server.route("music/self-ksing/client/offline", request -> KaraokeServer.ok(new JsonObject()));

        server.route("music/self-ksing/collect/add", signed(server, clientTokens, (request, user) -> {
            add(collections, user, request.json());
            return KaraokeServer.ok(new JsonObject());
        }));
        server.route("music/self-ksing/collect/delete", signed(server, clientTokens, (request, user) -> {
            List<String> ids = songIds(request.json());
            synchronized (collections) {
                collections.getOrDefault(user, new ArrayList<>()).removeAll(ids);
            }
            return KaraokeServer.ok(new JsonObject());
        }));
        server.route("music/self-ksing/collect/list", signed(server, clientTokens, (request, user) -> {
            JsonObject body = request.json();
            int pageSize = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
            int page = body.has("current") ? Math.max(1, body.get("current").getAsInt()) : 1;
            List<String> all;
            synchronized (collections) {
                all = new ArrayList<>(collections.getOrDefault(user, new ArrayList<>()));
            }
            return KaraokeServer.ok(songIdList(user, all.subList(Math.min(all.size(), (page - 1) * pageSize), Math.min(all.size(), page * pageSize))));
        }));
        server.route("music/self-ksing/record/add", signed(server, clientTokens, (request, user) -> {
            add(records, user, request.json());
            return KaraokeServer.ok(new JsonObject());
        }));
        server.route("music/self-ksing/record/list", signed(server, clientTokens, (request, user) -> {
            synchronized (records) {
                return KaraokeServer.ok(songIdList(user, records.getOrDefault(user, new ArrayList<>())));
            }
        }));

        // The score activity: this vehicle centre runs one, so works uploaded now are reported.
        server.route("music/self-ksing/score/activity", request -> {
            if (!verified(request, "/" + request.path) || !clientToken(request, clientTokens)) {
                return Reply.status(401, "bad signature or client token");
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("has", true);
            return KaraokeServer.ok(activity);
        });
        server.route("music/enc/self-ksing/score/add", request -> {
            JsonElement param = request.json().get("param");
            if (!verified(request, "/" + request.path) || !clientToken(request, clientTokens)
                    || param == null || !sealed(param.getAsString())) {
                return Reply.status(401, "bad signature, client token or sealed param");
            }
            JsonObject report = new JsonObject();
            report.addProperty("sealed_param", param.getAsString());
            report.addProperty("received", System.currentTimeMillis());
            synchronized (scores) {
                scores.computeIfAbsent(vin(request.header("byd-vid")), k -> new ArrayList<>()).add(report);
            }
            JsonObject data = new JsonObject();
            data.addProperty("success", "Score submitted");
            data.addProperty("message", "成绩已提交");
            JsonObject result = new JsonObject();
            result.addProperty("code", "0");
            result.add("data", data);
            JsonObject answer = new JsonObject();
            answer.addProperty("result", result.toString());
            return Reply.json(answer);
        });
        server.route("music/self-ksing/score/delete", request -> {
            if (!verified(request, "/" + request.path) || !clientToken(request, clientTokens)) {
                return Reply.status(401, "bad signature or client token");
            }
            JsonObject body = request.json();
            JsonObject deletion = new JsonObject();
            deletion.addProperty("deleted_work", KaraokeServer.string(body, "workId"));
            deletion.addProperty("received", System.currentTimeMillis());
            synchronized (scores) {
                scores.computeIfAbsent(String.valueOf(KaraokeServer.string(body, "vin")), k -> new ArrayList<>()).add(deletion);
            }
            return KaraokeServer.ok(new JsonObject());
        });
    }

    /** A collection or record path's handler, given the request and the userId it names. */
    private interface UserRoute {
        Reply handle(Request request, String userId) throws Exception;
    }

    /**
     * The path answers only a signed request with a client token this server issued (401 else),
     * for a user that the data file has (an error in the envelope else).
     */
    private static KaraokeServer.Route signed(KaraokeServer server, Set<String> clientTokens, UserRoute route) {
        return request -> {
            if (!verified(request, "/" + request.path) || !clientToken(request, clientTokens)) {
                return Reply.status(401, "bad signature or client token");
            }
            String userId = KaraokeServer.string(request.json(), "userId");
            if (userId == null || server.accounts.userById(userId) == null) {
                return KaraokeServer.error(400, "unknown userId");
            }
            return route.handle(request, userId);
        };
    }

    /** Adds the request's songIds (given newest first) in front of the user's list, each once. */
    private static void add(Map<String, List<String>> lists, String userId, JsonObject body) {
        synchronized (lists) {
            Set<String> merged = new LinkedHashSet<>(songIds(body));
            merged.addAll(lists.getOrDefault(userId, new ArrayList<>()));
            lists.put(userId, new ArrayList<>(merged));
        }
    }

    private static List<String> songIds(JsonObject body) {
        List<String> ids = new ArrayList<>();
        if (body.has("songIds") && body.get("songIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("songIds")) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** The list as collect/list and record/list answer it (BydPriviNixIdBean). */
    private static JsonObject songIdList(String userId, List<String> ids) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        data.add("songIds", array);
        return data;
    }

    private static boolean clientToken(Request request, Set<String> clientTokens) {
        synchronized (clientTokens) {
            return clientTokens.contains(request.header("Authorization"));
        }
    }

    /**
     * Whether byd-verify is the hex SHA-512 of uri|Authorization|||msg|body, or, with byd-enc,
     * uri|Authorization|enc|vid|msg|body.
     */
    private static boolean verified(Request request, String uri) {
        String verify = request.header("byd-verify");
        String enc = request.header("byd-enc");
        String signedText = uri + "|" + request.header("Authorization") + "|"
                + (enc == null ? "|" : enc + "|" + request.header("byd-vid")) + "|"
                + request.header("byd-msg") + "|" + new String(request.body, StandardCharsets.UTF_8);
        return verify != null && verify.equals(HexFormat.of().formatHex(sha512(signedText.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * Whether the hex text is sealed as CryptoUtil.signAndEncrypt seals: (AES part, RSA-wrapped
     * key), each length-prefixed, followed by the SHA-512 of the two.
     */
    private static boolean sealed(String hex) {
        try {
            byte[][] signed = split(HexFormat.of().parseHex(hex));
            return signed != null && Arrays.equals(sha512(signed[0]), signed[1]) && split(signed[0]) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * CryptoUtil.splitLengthPrefixed: a marker byte 0x7f, the first part's length in three base-127
     * digits, the first part, the rest; null if the bytes aren't so framed.
     */
    private static byte[][] split(byte[] mixed) {
        if (mixed.length < 4 || mixed[0] != 0x7f) {
            return null;
        }
        int length = (mixed[1] * 127 + mixed[2]) * 127 + mixed[3];
        if (length < 0 || 4 + length > mixed.length) {
            return null;
        }
        return new byte[][] {Arrays.copyOfRange(mixed, 4, 4 + length), Arrays.copyOfRange(mixed, 4 + length, mixed.length)};
    }

    /** The VIN, the first field of the vid that IdAuthenticationManager.buildVid joins with '|'. */
    private static String vin(String vid) {
        return String.valueOf(vid).split("\\|", -1)[0];
    }

    private static byte[] sha512(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-512").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
