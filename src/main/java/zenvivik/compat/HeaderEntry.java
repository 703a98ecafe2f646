package zenvivik.compat;

/**
 * An ELF program header entry: its segment type and the segment's offset in the file.
 */
public abstract class HeaderEntry {
    public long type;
    public long offset;
}
