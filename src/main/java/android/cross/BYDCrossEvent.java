/*
 * Carries one cross-device event: its device type, event type, a single value (float, int or byte
 * buffer) and an optional payload object. Each constructor fills only one value field and leaves
 * the others at the sentinel defaults or null, so a reader must know which kind of value the event
 * holds. The payload is the only field that can change after construction.
 */
package android.cross;

public class BYDCrossEvent implements IBYDCrossEvent {
    /**
     * Per-instance sentinels that mIntValue and mFloatValue start at; for example, an event built
     * with a float value returns -999999999 from getValue.
     */
    public final int INVAILD_INT = -999999999;
    public final float INVALID_FLOAT = -1.0E9f;
    /**
     * Set only by the byte[] constructor and null for every other constructor.
     */
    private byte[] mBufData;
    /**
     * Holds the event type passed to each constructor; getEventType returns it.
     */
    private int mDeviceSubType;
    private int mDeviceType;
    private Object mData;
    private int mIntValue = this.INVAILD_INT;
    private float mFloatValue = this.INVALID_FLOAT;

    public BYDCrossEvent(int device_type, int event_type, float value, Object data) {
        this.mDeviceType = device_type;
        this.mDeviceSubType = event_type;
        this.mFloatValue = value;
        this.mData = data;
    }

    /**
     * Without a data argument the payload starts as null.
     */
    public BYDCrossEvent(int device_type, int event_type, float value) {
        this.mDeviceType = device_type;
        this.mDeviceSubType = event_type;
        this.mFloatValue = value;
        this.mData = null;
    }

    public BYDCrossEvent(int device_type, int event_type, int value, Object data) {
        this.mDeviceType = device_type;
        this.mDeviceSubType = event_type;
        this.mIntValue = value;
        this.mData = data;
    }

    public BYDCrossEvent(int device_type, int event_type, int value) {
        this.mDeviceType = device_type;
        this.mDeviceSubType = event_type;
        this.mIntValue = value;
        this.mData = null;
    }

    /**
     * Events built here keep both numeric values at their sentinels, so getValue and getFloatValue
     * return INVAILD_INT and INVALID_FLOAT.
     */
    public BYDCrossEvent(int device_type, int event_type, byte[] value, Object data) {
        this.mDeviceType = device_type;
        this.mDeviceSubType = event_type;
        this.mBufData = value;
        this.mData = data;
    }

    @Override // android.cross.IBYDCrossEvent
    public byte[] getBufferData() {
        return this.mBufData;
    }

    @Override // android.cross.IBYDCrossEvent
    public Object getData() {
        return this.mData;
    }

    @Override // android.cross.IBYDCrossEvent
    public int getDeviceType() {
        return this.mDeviceType;
    }

    @Override // android.cross.IBYDCrossEvent
    public int getEventType() {
        return this.mDeviceSubType;
    }

    @Override // android.cross.IBYDCrossEvent
    public float getFloatValue() {
        return this.mFloatValue;
    }

    @Override // android.cross.IBYDCrossEvent
    public int getValue() {
        return this.mIntValue;
    }

    /**
     * The only mutator, replacing the payload that was set at construction.
     */
    @Override // android.cross.IBYDCrossEvent
    public void setData(Object data) {
        this.mData = data;
    }
}
