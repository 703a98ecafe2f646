package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users' works (uploaded recordings): each keeps its owner, its info in the form that
 * get_user_work and get_work_info answer (UserGeneratedContentBean / UgcBean), and its file, which
 * the server serves at the work's play_url.
 */
final class Works {
    private static final class Work {
        final String userId;
        final JsonObject info;
        final byte[] file;

        Work(String userId, JsonObject info, byte[] file) {
            this.userId = userId;
            this.info = info;
            this.file = file;
        }
    }

    private final Map<String, Work> byId = new LinkedHashMap<>();
    private int next = 1;

    /**
     * Stores an upload: the upload's data part (song, score, content, cover) and its file; returns
     * the new ugc_id.
     */
    synchronized String add(JsonObject user, JsonObject data, byte[] file, KaraokeServer server) {
        String ugcId = "ugc" + (next++);
        String songId = KaraokeServer.string(data, "song_id");
        JsonObject song = songId == null ? null : server.catalogue.song(songId);
        JsonObject info = new JsonObject();
        info.addProperty("ugc_id", ugcId);
        info.addProperty("song_id", songId);
        info.addProperty("song_name", song != null ? song.get("name").getAsString() : KaraokeServer.string(data, "song_name"));
        info.addProperty("singer_name", song != null ? server.catalogue.singer(song.get("singer_id").getAsString()).get("name").getAsString() : "");
        String cover = KaraokeServer.string(data, "cover");
        info.addProperty("cover_img", cover != null && !cover.isEmpty() ? cover
                : songId == null ? "" : server.url("img/song_" + songId + ".png"));
        info.addProperty("score", data.has("score") ? data.get("score").getAsLong() : 0);
        info.addProperty("score_rank", data.has("score_rank") ? data.get("score_rank").getAsInt() : 0);
        info.addProperty("content", KaraokeServer.string(data, "content"));
        info.addProperty("play_count", 0);
        info.addProperty("private", 0);
        info.addProperty("nick_name", user.get("user_nick").getAsString());
        info.addProperty("user_avatar", server.url(user.get("user_avatar").getAsString()));
        info.addProperty("segment_start", data.has("segment_start") ? data.get("segment_start").getAsLong() : 0);
        info.addProperty("segment_end", data.has("segment_end") ? data.get("segment_end").getAsLong() : 0);
        info.addProperty("create_time", System.currentTimeMillis() / 1000);
        // Bit 0 of ugc_mask marks a video work; an upload here is the recording's audio.
        info.addProperty("ugc_mask", 0);
        info.addProperty("play_url", server.url("works/" + ugcId + ".m4a"));
        byId.put(ugcId, new Work(user.get("user_id").getAsString(), info, file));
        return ugcId;
    }

    /** The user's works, newest first. */
    synchronized List<JsonObject> of(JsonObject user) {
        List<JsonObject> works = new ArrayList<>();
        for (Work work : byId.values()) {
            if (work.userId.equals(user.get("user_id").getAsString())) {
                works.add(work.info);
            }
        }
        Collections.reverse(works);
        return works;
    }

    /** A work's info, or null. */
    synchronized JsonObject info(String ugcId) {
        Work work = ugcId == null ? null : byId.get(ugcId);
        return work == null ? null : work.info;
    }

    /** A work's file, or null. */
    synchronized byte[] file(String ugcId) {
        Work work = byId.get(ugcId);
        return work == null ? null : work.file;
    }

    /** Removes one of the user's works; false when the user has no work of that id. */
    synchronized boolean remove(JsonObject user, String ugcId) {
        Work work = ugcId == null ? null : byId.get(ugcId);
        if (work == null || !work.userId.equals(user.get("user_id").getAsString())) {
            return false;
        }
        byId.remove(ugcId);
        return true;
    }
}
