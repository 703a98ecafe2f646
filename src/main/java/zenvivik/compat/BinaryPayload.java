/*
 * Holds a name and two byte ranges, a header read from data and an optional payload read from
 * extra, and exposes them through the PersistableMqttMessage getters. Offsets and lengths are
 * stored as given and are not checked against the arrays.
 */
package zenvivik.compat;

public class BinaryPayload implements PersistableMqttMessage {

    public String name;

    public byte[] data = null;
    public int dataOffset = 0;
    public int dataLength = 0;

    public byte[] extra = null;
    public int extraOffset = 0;
    public int extraLength = 0;

    /**
     * data is cloned and must not be null. extra may be null, in which case the payload reads as
     * absent.
     */
    public BinaryPayload(String name, byte[] data, int dataOffset, int dataLength, byte[] extra, int extraOffset, int extraLength) {
        this.name = name;
        this.data = data.clone();
        this.dataOffset = dataOffset;
        this.dataLength = dataLength;
        this.extra = extra != null ? extra.clone() : null;
        this.extraOffset = extraOffset;
        this.extraLength = extraLength;
    }

    @Override
    public int getHeaderOffset() {
        return this.dataOffset;
    }

    @Override
    public int getHeaderLength() {
        return this.dataLength;
    }

    @Override
    public int getPayloadOffset() {
        return this.extraOffset;
    }

    @Override
    public byte[] getHeaderBytes() {
        return this.data;
    }

    @Override
    public byte[] getPayloadBytes() {
        return this.extra;
    }

    @Override
    public int getPayloadLength() {
        // When extra is null this reports 0 whatever extraLength was given, although
        // getPayloadOffset still returns extraOffset.
        return extra == null ? 0 : extraLength;
    }
}
