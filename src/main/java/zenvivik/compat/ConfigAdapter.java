/*
 * Builds a SeedParser from a key and value, either looked up by resource id through SeedValue or
 * taken from a given SeedValue.
 */
package zenvivik.compat;

public class ConfigAdapter extends SeedParser {
    public ConfigAdapter(int resourceId) {
        super(SeedValue.keyFor(resourceId), SeedValue.valueFor(resourceId));
    }

    public ConfigAdapter(SeedValue value) {
        super(value.getKey(), value.getValue());
    }
}
