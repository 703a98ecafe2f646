/*
 * Keeps per-id timing records for three kinds of events (play, audio buffering and download), each
 * in its own static concurrent map. getEvent looks a record up by kind and id and, on a miss,
 * returns a fresh record without storing it. A caller who wants later lookups to see that record
 * must pass it to putEvent with the same kind and id. An unknown kind makes getEvent return null
 * and putEvent do nothing.
 */
package privinix.support.event;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public class EventCache {

    /**
     * ConcurrentHashMap rejects null keys and values, so a null id throws in both methods and a
     * null event throws in putEvent.
     */
    private static ConcurrentHashMap<String, PlayReportEvent> playEvents = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, AudioBufferingEvent> audioEvents = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<String, DownloadEvent> downloadEvents = new ConcurrentHashMap<>();

    // eventType: 1 = play, 2 = audio buffering, 3 = download
    public static Object getEvent(int eventType, String id) {
        Object ret = null;
        switch (eventType) {
            case 1:
                ret = playEvents.get(id);
                Log.d("EVENT_TYPE_PLAY","sPlayConcurrentHashMap get:" + ret);
                // A miss yields a new record whose start time is now; it is not stored here.
                if (ret == null) {
                    Log.d("EVENT_TYPE_PLAY","new PlayReportEvent()");
                    ret = new PlayReportEvent();
                }
                break;
            case 2:
                ret = audioEvents.get(id);
                if (ret == null) {
                    ret = new AudioBufferingEvent();
                }
                break;
            case 3:
                ret = downloadEvents.get(id);
                if (ret == null) {
                    ret = new DownloadEvent();
                }
                break;
        }
        return ret;
    }

    /**
     * event must be the class matching eventType or the cast throws ClassCastException; for
     * example, type 2 needs an AudioBufferingEvent.
     */
    public static void putEvent(int eventType, String id, Object event) {
        switch (eventType) {
            case 1:
                playEvents.put(id, (PlayReportEvent) event);
                break;
            case 2:
                audioEvents.put(id, (AudioBufferingEvent) event);
                break;
            case 3:
                downloadEvents.put(id, (DownloadEvent) event);
                break;
        }
    }

    public static class PlayReportEvent {

        public long startTime;
        public long audioDownloadStart;
        public long audioDownloadSuccess;
        public long audioPlayTime;
        public long playTime;
        public long speedOriStart;
        public long speedAccStart;
        public long speedOriSuccess;
        public long speedAccSuccess;
        public int thresholdOri;
        public int thresholdAcc;
        public boolean cached;
        public boolean quickAudio;

        public PlayReportEvent() {
            // Wall-clock milliseconds at creation.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            // Speed fields are divided by 1024 with integer division, so 2047 prints as 1KB/s.
            return "PlayReportEvent{" +
                    "startTime=" + startTime +
                    ", audioDownloadStart=" + audioDownloadStart +
                    ", audioDownloadSuccess=" + audioDownloadSuccess +
                    ", audioPlayTime=" + audioPlayTime +
                    ", playTime=" + playTime +
                    ", speedOriStart=" + speedOriStart / 1024 + "KB/s" +
                    ", speedAccStart=" + speedAccStart / 1024 + "KB/s" +
                    ", speedOriSuccess=" + speedOriSuccess / 1024 + "KB/s" +
                    ", speedAccSuccess=" + speedAccSuccess / 1024 + "KB/s" +
                    ", thresholdOri=" + thresholdOri +
                    ", thresholdAcc=" + thresholdAcc +
                    ", bCached=" + cached +
                    ", bQuickAudio=" + quickAudio +
                    '}';
        }
    }

    public static class AudioBufferingEvent {

        public long startTime;
        public long endTime;

        public AudioBufferingEvent() {
            // Wall-clock milliseconds at creation; endTime stays 0 until a caller sets it.
            startTime = System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "AudioBufferingEvent{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }

    /**
     * Has no constructor of its own, so startTime starts at 0, unlike the other two records.
     */
    public static class DownloadEvent {

        public long startTime;
        public String url;

        @Override
        public String toString() {
            return "DownloadEvent{" +
                    "startTime=" + startTime +
                    ", mUrl='" + url + '\'' +
                    '}';
        }
    }

}
