package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's data, catalogue.json beside this class: songs (with their timed lyric lines
 * and note pitches), singers, the playlists that multi_playlist names (each a field of the songs and
 * the value that selects them), recommended singers, hot words, users, VIP products and the daily
 * free plays. Read-only; what changes per user is in Accounts.
 */
public final class Catalogue {
    public final JsonObject data;

    private Catalogue(JsonObject data) {
        this.data = data;
    }

    static Catalogue load() throws IOException {
        try (InputStream in = Catalogue.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json is not on the class path");
            }
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public List<JsonObject> songs() {
        return list("songs");
    }

    public List<JsonObject> singers() {
        return list("singers");
    }

    public JsonObject song(String id) {
        return find("songs", id);
    }

    public JsonObject singer(String id) {
        return find("singers", id);
    }

    private JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The playlist of a type and id (ids repeat across types), or null. */
    public JsonObject playlist(String type, String id) {
        for (JsonObject p : list("playlists")) {
            if (p.get("type").getAsString().equals(type) && p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A playlist's songs: those whose field holds the playlist's value (equal, in the list, or a key
     * of the object); a rank list in its rank order.
     */
    public List<JsonObject> songsOf(JsonObject playlist) {
        String field = playlist.get("field").getAsString();
        JsonElement value = playlist.get("value");
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject song : songs()) {
            JsonElement have = song.get(field);
            if (have == null) {
                continue;
            }
            if (have.isJsonArray() ? have.getAsJsonArray().contains(value)
                    : have.isJsonObject() ? have.getAsJsonObject().has(value.getAsString()) : have.equals(value)) {
                songs.add(song);
            }
        }
        if ("ranks".equals(field)) {
            songs.sort(Comparator.comparingInt(s -> s.getAsJsonObject("ranks").get(value.getAsString()).getAsInt()));
        }
        return songs;
    }

    /** A song as the callers read it (KgSongInfo): need_vip and has_midi always present as booleans. */
    public JsonObject songInfo(JsonObject song, KaraokeServer server) {
        JsonObject info = new JsonObject();
        info.addProperty("song_id", song.get("id").getAsString());
        info.addProperty("song_name", song.get("name").getAsString());
        info.addProperty("singer_name", singer(song.get("singer_id").getAsString()).get("name").getAsString());
        info.addProperty("album_img", server.url("img/song_" + song.get("id").getAsString() + ".png"));
        info.addProperty("need_vip", song.get("need_vip").getAsBoolean());
        info.addProperty("has_midi", song.get("has_midi").getAsBoolean());
        info.addProperty("has_hq", song.get("has_hq").getAsBoolean());
        info.addProperty("has_ori_song", true);
        info.addProperty("480_mv_size", 0);
        info.addProperty("720_mv_size", 0);
        info.addProperty("1080_mv_size", 0);
        return info;
    }

    public JsonArray songInfos(List<JsonObject> songs, KaraokeServer server) {
        JsonArray array = new JsonArray();
        for (JsonObject song : songs) {
            array.add(songInfo(song, server));
        }
        return array;
    }

    /** A singer as the callers read it (SingerBean). */
    public JsonObject singerInfo(JsonObject singer, KaraokeServer server) {
        JsonObject info = new JsonObject();
        info.addProperty("singer_id", singer.get("id").getAsString());
        info.addProperty("singer_name", singer.get("name").getAsString());
        info.addProperty("singer_cover", server.url("img/singer_" + singer.get("id").getAsString() + ".png"));
        info.addProperty("block_mask", 0);
        info.addProperty("block_reason", "");
        return info;
    }
}
