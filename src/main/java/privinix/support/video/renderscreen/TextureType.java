/*
 * Names a render target by a string; the four constants are the built-in targets. Equality and
 * hashing use only the name, so separately built instances with the same name match in equals and
 * in hash sets, while code comparing with == still treats them as different.
 */
package privinix.support.video.renderscreen;

import android.text.TextUtils;

public class TextureType {
    public static final TextureType NORMAL = new TextureType("Normal");
    public static final TextureType KTV = new TextureType("Ktv");
    public static final TextureType OTHER = new TextureType("Other");
    public static final TextureType NONE = new TextureType("NONE");
    public String name;

    private boolean valid = false;

    public boolean isValid() {
        return valid;
    }

    public TextureType(String name) {
        this.name = name;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (!(o instanceof TextureType)) return false;
        TextureType that = (TextureType) o;
        return TextUtils.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        if (name==null){
            return 0;
        }
        // Equal names give equal hashes.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
