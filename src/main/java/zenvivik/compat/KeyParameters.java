package zenvivik.compat;

/**
 * Base of the key parameter classes: a key is private or public.
 */
public class KeyParameters extends BooleanFlag {
    public KeyParameters(boolean isPrivate) {
        super(isPrivate);
    }

    public boolean isPrivate() {
        return flag;
    }
}
