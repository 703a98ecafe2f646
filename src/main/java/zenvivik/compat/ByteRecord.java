/*
 * Abstract holder for a byte array with a label and a tag, both empty strings until their setters
 * run.
 */
package zenvivik.compat;

public abstract class ByteRecord {
    public String label;
    public byte[] data;
    public String tag;

    public ByteRecord(byte[] data) {
        this.data = data;
        this.label = "";
        this.tag = "";
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
