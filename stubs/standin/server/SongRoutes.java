package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.karaoke.audiobasesdk.KaraMediaCrypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SDK's paths on the way from a tap to sound: a song's URLs with its lyric, notes and score
 * configuration (get_song_url, public_song_url), its MV (none in the catalogue), the SDK's global
 * configuration, CDN speed list, device id and microphone ads, the app's lyric query, and the
 * media the URLs name. Each song's accompaniment and original are made from its notes: 16-bit PCM
 * WAV, encrypted with the media cipher that the SDK opens karaoke songs with (KaraMediaCrypto).
 * The backup MVs that the SDK asks for by id (backup_mvs) are videos of one colour (Videos).
 */
final class SongRoutes {
    /**
     * 44.1 kHz stereo: the SDK's singing and scoring path counts recorded bytes as time at this
     * rate (AudioUtils.byteSizeToTimeMillis), so the song is made at the rate its microphone then
     * records at.
     */
    private static final int RATE = 44100;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    /** A lyric word: a Latin word or number with the spaces after it, else one character. */
    private static final Pattern WORD = Pattern.compile("[A-Za-z0-9'.,!?-]+\\s*|\\S\\s*");

    private SongRoutes() {}

    static void register(KaraokeServer server) {
        Catalogue catalogue = server.catalogue;
        Accounts accounts = server.accounts;
        Map<String, short[]> made = new ConcurrentHashMap<>();
        BiFunction<JsonObject, Boolean, short[]> tracks = (song, original) -> made.computeIfAbsent(
                song.get("id").getAsString() + (original ? "/original" : "/accompaniment"), key -> track(song, original));
        KaraokeServer.Route songUrl = request -> {
            JsonObject user = accounts.user(request);
            if (user == null) {
                return AccountRoutes.refused();
            }
            JsonObject body = request.json();
            JsonObject song = catalogue.song(String.valueOf(KaraokeServer.string(body, "song_id")));
            if (song == null) {
                return KaraokeServer.error(3001, "no such song");
            }
            boolean vip = accounts.isVip(user);
            if (song.get("need_vip").getAsBoolean() && !vip) {
                return KaraokeServer.error(50016, "the song needs VIP");
            }
            boolean preloading = body.has("is_preloading") && body.get("is_preloading").getAsBoolean();
            if (!vip && !preloading && !accounts.takeFreePlay(user)) {
                return KaraokeServer.error(50015, "no free plays left today");
            }
            return KaraokeServer.ok(songBean(server, song, body, tracks));
        };
        server.route("karaoke/base/v3/get_song_url", songUrl);
        server.route("karaoke/base/v2/public_song_url", songUrl);
        // The catalogue's songs have no MV: a song's id answers with an empty MV. The backup MVs
        // (backup_mvs, the ids the SDK asks for to show behind a work) answer with their video.
        Map<String, byte[]> videos = new ConcurrentHashMap<>();
        Function<JsonObject, byte[]> video = mv -> videos.computeIfAbsent(mv.get("id").getAsString(), id -> Videos.mp4(
                Integer.parseInt(mv.get("colour").getAsString().substring(1), 16), mv.get("duration").getAsInt()));
        server.route("karaoke/base/v2/get_mv_url", request -> {
            String id = KaraokeServer.string(request.json(), "mvid");
            JsonObject song = id == null ? null : catalogue.song(id);
            JsonObject backup = id == null ? null : backupMv(catalogue, id);
            if (song == null && backup == null) {
                return KaraokeServer.error(3001, "no such MV");
            }
            JsonObject mv = new JsonObject();
            mv.addProperty("kgmv_id", id);
            mv.addProperty("mv_name", (song != null ? song : backup).get("name").getAsString());
            mv.addProperty("mv_url", song != null ? "" : server.url("media/mv/" + id + ".mp4"));
            mv.addProperty("mv_size", song != null ? 0 : video.apply(backup).length);
            mv.addProperty("mv_cover", "");
            return KaraokeServer.ok(mv);
        });
        server.route("media/mv/", request -> {
            String name = request.path.substring("media/mv/".length());
            JsonObject backup = name.endsWith(".mp4") ? backupMv(catalogue, name.substring(0, name.length() - 4)) : null;
            return backup == null ? Reply.status(404, "no such MV: " + name) : new Reply(200, "video/mp4", video.apply(backup));
        });
        server.route("karaoke/base/v2/get_lyric_url", request -> {
            if (accounts.user(request) == null) {
                return AccountRoutes.refused();
            }
            JsonObject song = catalogue.song(String.valueOf(KaraokeServer.string(request.json(), "song_id")));
            if (song == null) {
                return KaraokeServer.error(3001, "no such song");
            }
            JsonObject lyric = new JsonObject();
            lyric.add("lyric_content", content(qrc(song), 1));
            return KaraokeServer.ok(lyric);
        });
        // The media are on this server over plain http; the feedback page, the feedback's custom
        // parameters and the log upload are here too (ReportRoutes: feedback, feedback/custom,
        // feedback/upload).
        server.route("karaoke/base/v2/get_global_config", request -> {
            JsonObject params = new JsonObject();
            params.add("key_download_use_http", configItem("true"));
            params.add("feedback_h5_url", configItem(server.url("feedback")));
            params.add("tree_hole_feed_back_custom_params_url", configItem(server.url("feedback")));
            params.add("upload_log_to_wns_url", configItem(server.url("feedback/upload")));
            JsonObject config = new JsonObject();
            config.add("mapParams", params);
            return KaraokeServer.ok(config);
        });
        // No CDN stands before this server: the list of servers to probe is empty.
        server.route("karaoke/base/get_cdn_speed_config", request -> {
            JsonObject speed = new JsonObject();
            speed.add("urls", new JsonArray());
            speed.addProperty("fileName", KaraokeServer.string(request.json(), "file_name"));
            return KaraokeServer.ok(speed);
        });
        server.route("karaoke/base/v2/get_device_id", request -> {
            String imei = String.valueOf(KaraokeServer.string(request.json(), "host_imei"));
            JsonObject id = new JsonObject();
            id.addProperty("biz_device_id", UUID.nameUUIDFromBytes(imei.getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
            return KaraokeServer.ok(id);
        });
        // The catalogue advertises no microphones.
        server.route("karaoke/oper/v2/get_mic_ad", request -> {
            JsonObject ads = new JsonObject();
            ads.add("list", new JsonArray());
            return KaraokeServer.ok(ads);
        });
        server.route("media/", request -> media(catalogue, tracks, request));
    }

    private static JsonObject backupMv(Catalogue catalogue, String id) {
        for (JsonObject mv : catalogue.list("backup_mvs")) {
            if (mv.get("id").getAsString().equals(id)) {
                return mv;
            }
        }
        return null;
    }

    /** get_song_url's data (SongBean) for a song, at the qualities the request asks for. */
    private static JsonObject songBean(KaraokeServer server, JsonObject song, JsonObject request,
                                       BiFunction<JsonObject, Boolean, short[]> tracks) {
        String id = song.get("id").getAsString();
        JsonObject info = server.catalogue.songInfo(song, server);
        JsonObject bean = new JsonObject();
        bean.addProperty("song_id", id);
        bean.addProperty("song_name", info.get("song_name").getAsString());
        bean.addProperty("singer_id", song.get("singer_id").getAsString());
        bean.addProperty("singer_name", info.get("singer_name").getAsString());
        bean.addProperty("album_img", info.get("album_img").getAsString());
        bean.addProperty("mv_cover", "");
        bean.addProperty("tips", "");
        bean.addProperty("accom_audio_url", server.url("media/" + id + "/accompaniment.wav"));
        bean.addProperty("ori_audio_url", server.url("media/" + id + "/original.wav"));
        bean.addProperty("mv_url", "");
        bean.addProperty("mv_file_size", 0);
        bean.addProperty("audio_quality", request.has("audio_quality") ? request.get("audio_quality").getAsInt() : 1);
        bean.addProperty("mv_quality", request.has("mv_quality") ? request.get("mv_quality").getAsInt() : 480);
        bean.addProperty("has_hq", song.get("has_hq").getAsBoolean());
        bean.addProperty("need_vip", song.get("need_vip").getAsBoolean());
        bean.addProperty("mv_has_lyric", false);
        bean.addProperty("play_duration", song.get("duration").getAsLong());
        bean.addProperty("acc_loudness", loudness(tracks.apply(song, false)));
        bean.addProperty("origin_loudness", loudness(tracks.apply(song, true)));
        bean.addProperty("cp_status", 0);
        bean.addProperty("app_only", 0);
        bean.addProperty("backmv_type", 0);
        bean.add("lyric_content", content(qrc(song), 1));
        bean.add("note_content", content(new String(noteBytes(song), StandardCharsets.ISO_8859_1), null));
        bean.add("multi_score_content", content(multiScore(song), null));
        return bean;
    }

    /** A lyric_content / note_content / multi_score_content object: plain text, uncompressed. */
    private static JsonObject content(String text, Integer lyricType) {
        JsonObject content = new JsonObject();
        content.addProperty("code", 0);
        content.addProperty("compress_type", 0);
        content.addProperty("content", text);
        if (lyricType != null) {
            content.addProperty("lyric_type", lyricType);
        }
        content.addProperty("time", 0);
        content.addProperty("version", "1");
        return content;
    }

    private static JsonObject configItem(String value) {
        JsonObject item = new JsonObject();
        item.addProperty("value", value);
        return item;
    }

    /**
     * The song's lyric as word-timed QRC text: the XML header line, then each line as
     * [start,duration] followed by its words, each word with its (start,duration); the line's time
     * is shared out evenly between its words (characters, or space-separated Latin words).
     */
    private static String qrc(JsonObject song) {
        StringBuilder qrc = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        for (JsonElement e : song.getAsJsonArray("lyrics")) {
            JsonArray line = e.getAsJsonArray();
            long start = line.get(0).getAsLong();
            long duration = line.get(1).getAsLong();
            String text = line.get(2).getAsString();
            List<String> words = new ArrayList<>();
            Matcher m = WORD.matcher(text);
            while (m.find()) {
                words.add(m.group());
            }
            qrc.append('[').append(start).append(',').append(duration).append(']');
            for (int i = 0; i < words.size(); i++) {
                long from = start + duration * i / words.size();
                long to = start + duration * (i + 1) / words.size();
                qrc.append(words.get(i)).append('(').append(from).append(',').append(to - from).append(')');
            }
            qrc.append('\n');
        }
        return qrc.toString();
    }

    /**
     * The melody as the SDK's scorer reads note_content: big-endian int32 triples (start ms,
     * duration ms, MIDI pitch). The content travels as a JSON string that SongBean turns back into
     * bytes with getBytes() (UTF-8), so only bytes below 0x80 come through as they are: each time is
     * moved to the nearest value whose bytes all are (at most 64 ms off). The media are made from
     * the same times.
     */
    private static byte[] noteBytes(JsonObject song) {
        List<int[]> notes = notes(song);
        ByteBuffer bytes = ByteBuffer.allocate(notes.size() * 12);
        for (int[] note : notes) {
            bytes.putInt(note[0]).putInt(note[1]).putInt(note[2]);
        }
        return bytes.array();
    }

    private static List<int[]> notes(JsonObject song) {
        List<int[]> list = new ArrayList<>();
        for (JsonElement e : song.getAsJsonArray("notes")) {
            JsonArray note = e.getAsJsonArray();
            list.add(new int[]{sevenBit(note.get(0).getAsInt()), sevenBit(note.get(1).getAsInt()), note.get(2).getAsInt()});
        }
        return list;
    }

    /** The value nearest to v whose four bytes are each below 0x80. */
    private static int sevenBit(int v) {
        for (int d = 0; ; d++) {
            if ((v - d & 0x80808080) == 0 && v - d >= 0) {
                return v - d;
            }
            if ((v + d & 0x80808080) == 0) {
                return v + d;
            }
        }
    }

    /** The multi-score configuration (JSON text) for the song: its sentences and their notes. */
    private static String multiScore(JsonObject song) {
        JsonObject config = new JsonObject();
        config.addProperty("song_id", song.get("id").getAsString());
        JsonArray sentences = new JsonArray();
        List<int[]> notes = notes(song);
        for (JsonElement e : song.getAsJsonArray("lyrics")) {
            JsonArray line = e.getAsJsonArray();
            long start = line.get(0).getAsLong();
            long end = start + line.get(1).getAsLong();
            int count = 0;
            for (int[] note : notes) {
                if (note[0] >= start && note[0] < end) {
                    count++;
                }
            }
            JsonObject sentence = new JsonObject();
            sentence.addProperty("start", start);
            sentence.addProperty("end", end);
            sentence.addProperty("notes", count);
            sentences.add(sentence);
        }
        config.add("sentences", sentences);
        JsonArray dimensions = new JsonArray();
        for (String d : new String[]{"pitch", "rhythm", "long_tone", "stable", "dynamic"}) {
            dimensions.add(d);
        }
        config.add("dimensions", dimensions);
        return config.toString();
    }

    /**
     * media/{song id}/accompaniment.wav or original.wav, encrypted; a Range request gets its part
     * (206), a range past the end 416.
     */
    private static Reply media(Catalogue catalogue, BiFunction<JsonObject, Boolean, short[]> tracks, Request request) {
        String[] parts = request.path.split("/");
        JsonObject song = parts.length == 3 ? catalogue.song(parts[1]) : null;
        boolean original = parts.length == 3 && parts[2].equals("original.wav");
        if (song == null || !original && !parts[2].equals("accompaniment.wav")) {
            return Reply.status(404, "no such media: " + request.path);
        }
        byte[] file = encrypt(wav(tracks.apply(song, original)));
        String range = request.header("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches()) {
            return new Reply(200, "audio/wav", file).header("Accept-Ranges", "bytes");
        }
        long from = Long.parseLong(m.group(1));
        long to = m.group(2).isEmpty() ? file.length - 1 : Math.min(Long.parseLong(m.group(2)), file.length - 1);
        if (from >= file.length) {
            return new Reply(416, "audio/wav", new byte[0]).header("Content-Range", "bytes */" + file.length);
        }
        byte[] part = Arrays.copyOfRange(file, (int) from, (int) to + 1);
        return new Reply(206, "audio/wav", part).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
    }

    /**
     * A track of the song as 16-bit samples at RATE (one channel): under each note of its melody the
     * accompaniment plays that note an octave down, softly; the original adds the melody itself.
     */
    private static short[] track(JsonObject song, boolean original) {
        short[] pcm = new short[song.get("duration").getAsInt() * RATE];
        for (int[] note : notes(song)) {
            int from = (int) ((long) note[0] * RATE / 1000);
            int to = Math.min(pcm.length, (int) ((long) (note[0] + note[1]) * RATE / 1000));
            for (int i = from; i < to; i++) {
                double t = (double) (i - from) / RATE;
                double envelope = Math.min(1, Math.min(t / 0.02, (double) (to - i) / RATE / 0.02));
                double sample = 2500 * Math.sin(2 * Math.PI * hz(note[2] - 12) * t);
                if (original) {
                    sample += 7000 * Math.sin(2 * Math.PI * hz(note[2]) * t);
                }
                pcm[i] = (short) (sample * envelope);
            }
        }
        return pcm;
    }

    private static double hz(int midi) {
        return 440 * Math.pow(2, (midi - 69) / 12.0);
    }

    /** The track's loudness, as the RMS level in dB below full scale. */
    private static float loudness(short[] pcm) {
        double sum = 0;
        for (short s : pcm) {
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / Math.max(1, pcm.length));
        return (float) (20 * Math.log10(Math.max(rms, 1) / 32768));
    }

    /** A 16-bit stereo PCM WAV file with the samples in both channels. */
    private static byte[] wav(short[] pcm) {
        int data = pcm.length * 4;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 2)
                .putInt(RATE).putInt(RATE * 4).putShort((short) 4).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        for (short s : pcm) {
            b.putShort(s).putShort(s);
        }
        return b.array();
    }

    private static byte[] encrypt(byte[] file) {
        KaraMediaCrypto crypto = new KaraMediaCrypto();
        crypto.java_init();
        crypto.encrypt(0, file, file.length);
        return file;
    }
}
