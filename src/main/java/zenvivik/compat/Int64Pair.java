package zenvivik.compat;

/**
 * Two 64-bit values read together, such as the tag and value of an ELF dynamic entry.
 */
public abstract class Int64Pair {
    public long first;
    public long second;
}
