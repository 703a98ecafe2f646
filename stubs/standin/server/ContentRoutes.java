package standin.server;

import static standin.server.KaraokeServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The content paths of the API server stand-in, each answered from catalogue.json: song lists by
 * type and id (multi_playlist, paged by a cursor), hot singers (recommend), hot words, search
 * hints, search over songs and singers (with the category page's and voice control's filters), a
 * singer's songs (offset or page form), song info for a batch of ids; and the images that the
 * catalogue's URLs name (img/), each a small PNG of one colour per kind.
 */
final class ContentRoutes {
    private ContentRoutes() {}

    /** One colour (RGB) per kind of image: album, singer, theme, user. */
    private static final Map<String, Integer> IMAGE_COLOURS =
            Map.of("song", 0xE0823A, "singer", 0x3A7BE0, "theme", 0x3AB06B, "user", 0x8A8A8A);

    /**
     * The search filters as the callers code them. A singer search (content_flag 2, the category
     * singer page) sends filter_singer_area as the gender (男 1, 女 0, 组合 2, 乐器 3) and
     * filter_singer_type as the vocal range (低 0, 中 1, 高 2); a song search (content_flag 1, voice
     * control) sends filter_singer_area as the gender (男 0, 女 1, 组合 2) and filter_singer_type as
     * the region (港台 0, 内地 1, 欧美 2, 日韩 3). 100 or absent: no filter.
     */
    private static final String[] SINGER_SEARCH_GENDERS = {"female", "male", "group", "instrument"};
    private static final String[] SINGER_SEARCH_RANGES = {"low", "mid", "high"};
    private static final String[] SONG_SEARCH_GENDERS = {"male", "female", "group"};
    private static final String[] SONG_SEARCH_AREAS = {"港台", "内地", "欧美", "日韩"};

    static void register(KaraokeServer server) {
        Catalogue catalogue = server.catalogue;
        server.route("karaoke/oper/v2/multi_playlist", request -> {
            JsonObject body = request.json();
            String type = string(body, "playlist_type");
            String id = string(body, "playlist_id");
            JsonObject playlist = type == null || id == null ? null : catalogue.playlist(type, id);
            if (playlist == null) {
                return KaraokeServer.error(1, "no such playlist: " + type + "/" + id);
            }
            List<JsonObject> songs = catalogue.songsOf(playlist);
            int index = Math.min(Math.max(integer(body, "index", 0), 0), songs.size());
            int end = Math.min(index + Math.max(integer(body, "nums", 20), 0), songs.size());
            JsonObject detail = new JsonObject();
            detail.addProperty("playlist_id", id);
            detail.addProperty("playlist_name", playlist.get("name").getAsString());
            if (playlist.has("long_img")) {
                detail.addProperty("long_img", server.url(playlist.get("long_img").getAsString()));
            }
            JsonObject data = new JsonObject();
            data.add("songs", catalogue.songInfos(songs.subList(index, end), server));
            data.addProperty("total_num", songs.size());
            data.addProperty("has_more", end < songs.size() ? 1 : 0);
            data.addProperty("next_index", end);
            data.add("detail", detail);
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/oper/v2/recommend", request -> {
            JsonObject body = request.json();
            if (integer(body, "type", 2) != 2) {
                return KaraokeServer.error(1, "no recommendations of type " + string(body, "type"));
            }
            JsonArray singers = new JsonArray();
            for (JsonElement id : catalogue.data.getAsJsonArray("recommend_singers")) {
                if (singers.size() < integer(body, "num", 20)) {
                    singers.add(catalogue.singerInfo(catalogue.singer(id.getAsString()), server));
                }
            }
            JsonObject data = new JsonObject();
            data.add("singers", singers);
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/oper/v2/get_hot_words", request -> {
            JsonArray words = new JsonArray();
            for (JsonElement word : catalogue.data.getAsJsonArray("hot_words")) {
                JsonObject item = new JsonObject();
                item.addProperty("query", word.getAsString());
                words.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("words", words);
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/base/v2/search_hint", request -> {
            JsonObject body = request.json();
            String word = lower(string(body, "word"));
            Set<String> hints = new LinkedHashSet<>();
            if (!word.isEmpty()) {
                for (JsonObject song : catalogue.songs()) {
                    addIfPrefixed(hints, song.get("name").getAsString(), word);
                }
                for (JsonObject singer : catalogue.singers()) {
                    addIfPrefixed(hints, singer.get("name").getAsString(), word);
                }
            }
            List<String> page = page(new ArrayList<>(hints), pageOffset(body), integer(body, "page_num", 20));
            JsonArray items = new JsonArray();
            page.forEach(items::add);
            JsonObject data = new JsonObject();
            data.add("items", items);
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/base/v2/search", request -> {
            JsonObject body = request.json();
            String word = lower(string(body, "word"));
            String language = string(body, "lang_category");
            int area = integer(body, "filter_singer_area", 100);
            int kind = integer(body, "filter_singer_type", 100);
            int offset = pageOffset(body);
            int size = integer(body, "page_num", 30);
            JsonObject data = new JsonObject();
            if (integer(body, "content_flag", 1) == 2) {
                List<JsonObject> singers = new ArrayList<>();
                for (JsonObject singer : catalogue.singers()) {
                    if (singerMatches(singer, word)
                            && coded(singer, "gender", SINGER_SEARCH_GENDERS, area)
                            && coded(singer, "range", SINGER_SEARCH_RANGES, kind)
                            && (empty(language) || hasSongIn(catalogue, singer, language))) {
                        singers.add(singer);
                    }
                }
                JsonArray page = new JsonArray();
                page(singers, offset, size).forEach(s -> page.add(catalogue.singerInfo(s, server)));
                data.addProperty("singer_total", singers.size());
                data.addProperty("has_more", offset + page.size() < singers.size());
                data.add("singers", page);
            } else {
                List<JsonObject> songs = new ArrayList<>();
                for (JsonObject song : catalogue.songs()) {
                    JsonObject singer = catalogue.singer(song.get("singer_id").getAsString());
                    if ((lower(song.get("name").getAsString()).contains(word) || lower(singer.get("name").getAsString()).contains(word))
                            && coded(singer, "gender", SONG_SEARCH_GENDERS, area)
                            && coded(singer, "area", SONG_SEARCH_AREAS, kind)
                            && (empty(language) || language.equals(song.get("language").getAsString()))) {
                        songs.add(song);
                    }
                }
                List<JsonObject> page = page(songs, offset, size);
                data.addProperty("total_num", songs.size());
                data.addProperty("has_more", offset + page.size() < songs.size());
                data.add("songs", catalogue.songInfos(page, server));
            }
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/base/v2/get_songs_by_singer", request -> {
            JsonObject body = request.json();
            JsonObject singer = catalogue.singer(String.valueOf(string(body, "singer_id")));
            if (singer == null) {
                return KaraokeServer.error(1, "no such singer: " + string(body, "singer_id"));
            }
            String query = lower(string(body, "query"));
            List<JsonObject> songs = new ArrayList<>();
            for (JsonObject song : catalogue.songs()) {
                if (song.get("singer_id").getAsString().equals(singer.get("id").getAsString())
                        && lower(song.get("name").getAsString()).contains(query)) {
                    songs.add(song);
                }
            }
            // The app's pages send an offset (index); voice control and the phone send start_page.
            int offset = body.has("start_page") && !body.has("index") ? pageOffset(body) : Math.max(integer(body, "index", 0), 0);
            List<JsonObject> page = page(songs, offset, integer(body, "page_num", 20));
            JsonObject data = new JsonObject();
            data.addProperty("singer_cover", catalogue.singerInfo(singer, server).get("singer_cover").getAsString());
            data.add("songs", catalogue.songInfos(page, server));
            data.addProperty("total_num", songs.size());
            data.addProperty("has_more", offset + page.size() < songs.size());
            data.addProperty("next_index", Math.min(offset + page.size(), songs.size()));
            return KaraokeServer.ok(data);
        });
        server.route("karaoke/base/v2/get_song_info_batch", request -> {
            JsonObject body = request.json();
            List<JsonObject> songs = new ArrayList<>();
            if (body.has("song_id_list") && body.get("song_id_list").isJsonArray()) {
                for (JsonElement id : body.getAsJsonArray("song_id_list")) {
                    JsonObject song = id.isJsonNull() ? null : catalogue.song(id.getAsString());
                    if (song != null) {
                        songs.add(song);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("song_info_list", catalogue.songInfos(songs, server));
            return KaraokeServer.ok(data);
        });
        server.route("img/", request -> {
            String name = request.path.substring("img/".length());
            Integer colour = name.endsWith(".png") && name.indexOf('_') > 0
                    ? IMAGE_COLOURS.get(name.substring(0, name.indexOf('_'))) : null;
            return colour == null ? Reply.status(404, "no such image: " + name)
                    : new Reply(200, "image/png", png(colour, 16)).header("Cache-Control", "max-age=86400");
        });
    }

    /**
     * A singer matches a word of one Latin letter by its index letter (the category page's letter
     * row sends the letter as the word), any other word by its name; an empty word matches all.
     */
    private static boolean singerMatches(JsonObject singer, String word) {
        if (word.length() == 1 && word.charAt(0) >= 'a' && word.charAt(0) <= 'z') {
            return lower(singer.get("letter").getAsString()).equals(word);
        }
        return lower(singer.get("name").getAsString()).contains(word);
    }

    /** Whether the singer's field holds the value that the code names; 100 or a code out of range: no filter. */
    private static boolean coded(JsonObject singer, String field, String[] values, int code) {
        return code < 0 || code >= values.length || values[code].equals(singer.get(field).getAsString());
    }

    private static boolean hasSongIn(Catalogue catalogue, JsonObject singer, String language) {
        Predicate<JsonObject> sung = song -> song.get("singer_id").getAsString().equals(singer.get("id").getAsString())
                && language.equals(song.get("language").getAsString());
        return catalogue.songs().stream().anyMatch(sung);
    }

    private static void addIfPrefixed(Set<String> hints, String name, String prefix) {
        if (lower(name).startsWith(prefix)) {
            hints.add(name);
        }
    }

    /** The offset of a 1-based start_page of page_num items (a start_page below 1 reads as the first page). */
    private static int pageOffset(JsonObject body) {
        return (Math.max(integer(body, "start_page", 1), 1) - 1) * Math.max(integer(body, "page_num", 20), 0);
    }

    private static <T> List<T> page(List<T> list, int offset, int size) {
        int from = Math.min(offset, list.size());
        return list.subList(from, Math.min(from + Math.max(size, 0), list.size()));
    }

    private static int integer(JsonObject json, String key, int absent) {
        String value = string(json, key);
        try {
            return value == null || value.isEmpty() ? absent : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return absent;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    /** A size × size PNG of one RGB colour. */
    private static byte[] png(int rgb, int size) {
        byte[] rows = new byte[size * (1 + 3 * size)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (1 + 3 * size) + 1 + 3 * x;
                rows[at] = (byte) (rgb >> 16);
                rows[at + 1] = (byte) (rgb >> 8);
                rows[at + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
