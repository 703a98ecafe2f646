package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Content paths. For now only the two that voice search needs, written by the entry-points helper
 * for its voice test: the song and singer search (karaoke/base/v2/search) and a singer's songs
 * (karaoke/base/v2/get_songs_by_singer), paged by start_page (1-based) and page_num. The content
 * helper's version of this file takes the place of this one.
 */
final class ContentRoutes {
    private ContentRoutes() {}

    static void register(KaraokeServer server) {
        Catalogue catalogue = server.catalogue;
        server.route("karaoke/base/v2/search", request -> {
            JsonObject body = request.json();
            String word = String.valueOf(AccountRoutes.string(body, "word")).toLowerCase(Locale.ROOT);
            JsonObject data = new JsonObject();
            if (integer(body, "content_flag", 1) == 2) {
                List<JsonObject> singers = new ArrayList<>();
                for (JsonObject singer : catalogue.singers()) {
                    if (singer.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                        singers.add(singer);
                    }
                }
                data.addProperty("singer_total", singers.size());
                List<JsonObject> page = page(singers, body, data);
                JsonArray infos = new JsonArray();
                for (JsonObject singer : page) {
                    infos.add(catalogue.singerInfo(singer, server));
                }
                data.add("singers", infos);
            } else {
                List<JsonObject> songs = new ArrayList<>();
                for (JsonObject song : catalogue.songs()) {
                    String singer = catalogue.singer(song.get("singer_id").getAsString()).get("name").getAsString();
                    if ((song.get("name").getAsString() + " " + singer).toLowerCase(Locale.ROOT).contains(word)) {
                        songs.add(song);
                    }
                }
                data.addProperty("total_num", songs.size());
                data.add("songs", catalogue.songInfos(page(songs, body, data), server));
            }
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/base/v2/get_songs_by_singer", request -> {
            JsonObject body = request.json();
            String singerId = AccountRoutes.string(body, "singer_id");
            List<JsonObject> songs = new ArrayList<>();
            for (JsonObject song : catalogue.songs()) {
                if (song.get("singer_id").getAsString().equals(singerId)) {
                    songs.add(song);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total_num", songs.size());
            data.add("songs", catalogue.songInfos(page(songs, body, data), server));
            return KaraokeServer.ok(data);
        });
    }

    /** The page that start_page (1-based) and page_num select; sets has_more in data. */
    private static List<JsonObject> page(List<JsonObject> all, JsonObject body, JsonObject data) {
        int size = integer(body, "page_num", 30);
        int from = Math.min(all.size(), (Math.max(1, integer(body, "start_page", 1)) - 1) * size);
        int to = Math.min(all.size(), from + size);
        data.addProperty("has_more", to < all.size());
        return all.subList(from, to);
    }

    private static int integer(JsonObject json, String key, int otherwise) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
    }
}
