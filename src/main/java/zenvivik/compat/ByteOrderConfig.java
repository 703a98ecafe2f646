package zenvivik.compat;

import java.io.IOException;

/**
 * The fields of an ELF file header that the readers use, and the byte order of the file they come
 * from; each header layout reads its entries through the three open methods.
 */
public abstract class ByteOrderConfig {
    public boolean bigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    public abstract Int64Pair openSection(long offset, int index) throws IOException;

    public abstract HeaderEntry openEntry(long index) throws IOException;

    public abstract Timestamped openTable(int index) throws IOException;
}
