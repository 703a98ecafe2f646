/*
 * Holds the current widget snapshot as string fields in one lazily created shared instance.
 * Writers call the setters and readers call the getters on getInstance(). Each field is a plain
 * string with no parsing, so duration and position keep whatever text the writer used.
 */
package zenvivik.compat;

public class WidgetState {
    public static volatile WidgetState instance;

    private WidgetState() {}

    public static WidgetState getInstance() {
        // Double-checked locking: the volatile field makes the unlocked first check see a fully
        // built object, and the second check inside the lock stops two threads from creating two
        // instances.
        if (instance == null) {
            synchronized (WidgetState.class) {
                if (instance == null) {
                    instance = new WidgetState();
                }
            }
        }
        return instance;
    }

    public String title = "";
    public String artist = "";
    public String album = "";
    public String cover = "";
    public String duration = "";

    /**
     * Unlike the other fields, which start empty, playState starts as "unset".
     */
    public String playState = "unset";
    public String source  = "";
    public String position = "";
    public String lyrics = "";
    public String sessionId = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSource(String name) {
        this.source = name;
    }


    public String getSource() {
        return this.source;
    }

    public void setDuration(String duration) {
        this.duration=duration;
    }
    public String getDuration() {
        return this.duration;
    }

    /**
     * Setters store any value as given, including null, which then replaces the initial default.
     */
    public void setPlayState(String state) {
        this.playState=state;
    }
    public String getPlayState() {
        return this.playState;
    }
    public void setSessionId(String id) {
        this.sessionId = id;
    }
    public String getSessionId() {
        return this.sessionId;
    }
    public void setPosition(String pos) {
        this.position = pos;
    }
    public String getPosition() {
        return this.position;
    }
    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }
    public String getLyrics() {
        return this.lyrics;
    }
}
