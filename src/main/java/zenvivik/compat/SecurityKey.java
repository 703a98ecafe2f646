/*
 * Holds a key tagged with a security category, rejecting any key whose length differs from
 * SecurityCategory.getKeySize for that category.
 */
package zenvivik.compat;

public final class SecurityKey extends KeyParameters {
    public int category;
    public byte[] key;

    public SecurityKey(int category, byte[] key) {
        super(true);
        if (key.length != SecurityCategory.getKeySize(category)) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
        // Stored and returned arrays both pass through ArrayUtils.clone.
        this.key = ArrayUtils.clone(key);
    }

    public byte[] getKey() {
        return ArrayUtils.clone(this.key);
    }

    public int getCategory() {
        return this.category;
    }
}
