package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The feedback service. Its page (feedback, which the SDK's feedback screen shows as a QR code with
 * the car's app id and device id in its custom parameter) takes a phone's feedback by POST and
 * answers the new feedback; GET feedback?fid=id shows it again. The car polls get_feedback_ids for
 * the feedbacks of its device that wait for its logs, sends its custom parameters (feedback/custom,
 * kept per user) and uploads its log zip in pieces (feedback/upload, headers AiSeeID = the
 * feedback id, Offset = piece index, PieceCount, Openid); once every piece is in, the feedback holds
 * the log's file name, size and entries and the user's custom parameters, and no longer waits.
 */
final class ReportRoutes {
    private ReportRoutes() {}

    static void register(KaraokeServer server) {
        Map<String, JsonObject> feedbacks = new ConcurrentHashMap<>();
        Map<String, String> customByUser = new ConcurrentHashMap<>();
        Map<String, Map<Integer, byte[]>> pieces = new ConcurrentHashMap<>();
        server.route("feedback", request -> {
            Map<String, String> query = request.params();
            if (!"POST".equals(request.method)) {
                JsonObject feedback = feedbacks.get(String.valueOf(query.get("fid")));
                return feedback == null ? KaraokeServer.error(404, "no such feedback") : KaraokeServer.ok(feedback);
            }
            JsonObject custom = JsonParser.parseString(query.getOrDefault("custom", "{}")).getAsJsonObject();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("feedback_id", UUID.randomUUID().toString());
            feedback.addProperty("appid", KaraokeServer.string(custom, "appid"));
            feedback.addProperty("device_id", KaraokeServer.string(custom, "device_id"));
            feedback.addProperty("text", new String(request.body, StandardCharsets.UTF_8));
            feedback.addProperty("waiting", true);
            feedbacks.put(feedback.get("feedback_id").getAsString(), feedback);
            return KaraokeServer.ok(feedback);
        });
        server.route("get_feedback_ids", request -> {
            String device = KaraokeServer.string(request.json(), "device_id");
            JsonArray waiting = new JsonArray();
            for (JsonObject feedback : feedbacks.values()) {
                if (feedback.get("waiting").getAsBoolean() && String.valueOf(device).equals(KaraokeServer.string(feedback, "device_id"))) {
                    JsonObject id = new JsonObject();
                    id.addProperty("feedback_id", feedback.get("feedback_id").getAsString());
                    waiting.add(id);
                }
            }
            JsonObject data = new JsonObject();
            data.add("feedbacks", waiting);
            return KaraokeServer.ok(data);
        });
        server.route("feedback/custom", request -> {
            String custom = KaraokeServer.string(request.json(), "custom");
            String user = KaraokeServer.string(JsonParser.parseString(String.valueOf(custom)).getAsJsonObject(), "userid");
            customByUser.put(String.valueOf(user), custom);
            return KaraokeServer.ok(new JsonObject());
        });
        server.route("feedback/upload", request -> {
            JsonObject feedback = feedbacks.get(String.valueOf(request.header("AiSeeID")));
            if (feedback == null) {
                return KaraokeServer.error(404, "no such feedback");
            }
            Map<Integer, byte[]> parts = pieces.computeIfAbsent(feedback.get("feedback_id").getAsString(), k -> new ConcurrentHashMap<>());
            parts.put(Integer.parseInt(request.header("Offset")), request.body);
            if (parts.size() == Integer.parseInt(request.header("PieceCount"))) {
                ByteArrayOutputStream zip = new ByteArrayOutputStream();
                for (int i = 0; i < parts.size(); i++) {
                    zip.write(parts.get(i));
                }
                JsonObject log = new JsonObject();
                log.addProperty("file_name", request.header("FileName"));
                log.addProperty("size", zip.size());
                log.add("entries", entries(zip.toByteArray()));
                feedback.add("log", log);
                String custom = customByUser.get(String.valueOf(request.header("Openid")));
                if (custom != null) {
                    feedback.add("custom", JsonParser.parseString(custom));
                }
                feedback.addProperty("waiting", false);
            }
            return KaraokeServer.ok(new JsonObject());
        });
    }

    /**
     * Each entry of a zip: its name and its text. The app's log files (.clog) hold blocks of a
     * 4-byte length and that many zlib-deflated bytes; they are shown inflated.
     */
    private static JsonObject entries(byte[] zip) throws IOException, DataFormatException {
        JsonObject entries = new JsonObject();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (entry.getName().endsWith(".clog")) {
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    DataInputStream blocks = new DataInputStream(new ByteArrayInputStream(data));
                    byte[] buffer = new byte[8192];
                    while (blocks.available() >= 4) {
                        byte[] block = new byte[blocks.readInt()];
                        blocks.readFully(block);
                        Inflater inflater = new Inflater();
                        inflater.setInput(block);
                        while (!inflater.finished() && !inflater.needsInput()) {
                            text.write(buffer, 0, inflater.inflate(buffer));
                        }
                        inflater.end();
                    }
                    data = text.toByteArray();
                }
                entries.addProperty(entry.getName(), new String(data, StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
