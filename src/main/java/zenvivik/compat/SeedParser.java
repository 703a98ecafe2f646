package zenvivik.compat;

/**
 * A named configuration value: its key and its text.
 */
public class SeedParser {
    public final String key;
    public final String value;

    public SeedParser(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
