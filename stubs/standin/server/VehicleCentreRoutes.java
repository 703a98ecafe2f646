package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The vehicle centre that IdAuthenticationManager.getVehicleCenterUrl names: its client token, the
 * phone-ordering QR code and the client offline notice.
 */
final class VehicleCentreRoutes {
    private VehicleCentreRoutes() {}

    static void register(KaraokeServer server) {
        server.route("oauth/enc/token", request -> {
            JsonObject token = new JsonObject();
            token.addProperty("access_token", UUID.randomUUID().toString());
            token.addProperty("token_type", "bearer");
            return KaraokeServer.ok(token);
        });
        // A QR code for the phone to order songs from: the car's id (vid, from the VIN it sends) and
        // a fresh key, which the phone sends back as its uid when it first speaks over MQTT.
        server.route("music/self-ksing/qrcode/get", request -> {
            String vin = AccountRoutes.string(request.json(), "vin");
            String vid = UUID.nameUUIDFromBytes(String.valueOf(vin).getBytes(StandardCharsets.UTF_8)).toString().substring(0, 8);
            JsonObject qrcode = new JsonObject();
            qrcode.addProperty("qrcode", server.uri() + "order?vid=" + vid + "&key=" + UUID.randomUUID());
            qrcode.addProperty("wid", "wMusic_" + vid);
            return KaraokeServer.ok(qrcode);
        });
        server.route("music/self-ksing/client/offline", request -> KaraokeServer.ok(new JsonObject()));
    }
}
