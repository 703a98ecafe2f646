package android.cross;

import android.content.Context;

/**
 * Stand-in for the car framework's base class of cross-screen devices (absent from android-all).
 * It keeps the listeners registered on the device in an IBYDCrossListenerIdsMap, adds the device to
 * BYDCrossDeviceManager while any listener is registered, and hands the events that the manager
 * posts to the listeners of their id. Writes go through the manager, which answers
 * BYDAUTO_COMMAND_RESULT_FAILED while no "cross_service" runs, as on a car without a second screen.
 */
public abstract class AbsBYDCrossDevice implements IBYDCrossDevice {
    private final Context mContext;
    private final IBYDCrossListenerIdsMap<IBYDCrossListener> mListeners = new IBYDCrossListenerIdsMap<>();

    protected AbsBYDCrossDevice(Context context) {
        mContext = context;
    }

    private BYDCrossDeviceManager manager() {
        return BYDCrossDeviceManager.getInstance(mContext);
    }

    public void registerListener(IBYDCrossListener listener, int[] eventIds) {
        synchronized (mListeners) {
            boolean first = mListeners.isListenerEmpty();
            if (eventIds == null) {
                mListeners.addToMap(listener);
            } else {
                mListeners.addToMap(listener, eventIds);
            }
            if (first) {
                manager().addDevice(this);
            }
        }
    }

    public void unregisterListener(IBYDCrossListener listener) {
        synchronized (mListeners) {
            mListeners.removeFromMap(listener);
            if (mListeners.isListenerEmpty()) {
                manager().removeDevice(this);
            }
        }
    }

    /** Writes one value under each id; the result is the manager's for the last id. */
    public int set(int[] eventIds, BYDCrossEventValue value) {
        int result = BYDCrossManager.BYDAUTO_COMMAND_RESULT_FAILED;
        for (int id : eventIds) {
            if (value.isBufferValid()) {
                result = manager().setBuffer(getType(), id, value.bufferDataValue);
            } else if (value.isFloatValid()) {
                result = manager().setFloat(getType(), id, value.floatValue);
            } else {
                result = manager().setInt(getType(), id, value.intValue);
            }
        }
        return result;
    }

    @Override
    public void postEvent(int deviceType, int eventType, int value, Object data) {
        dispatch(new BYDCrossEvent(deviceType, eventType, value, data));
    }

    @Override
    public void postEvent(int deviceType, int eventType, float value, Object data) {
        dispatch(new BYDCrossEvent(deviceType, eventType, value, data));
    }

    @Override
    public void postEvent(int deviceType, int eventType, byte[] value, Object data) {
        dispatch(new BYDCrossEvent(deviceType, eventType, value, data));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        synchronized (mListeners) {
            for (IBYDCrossListener listener : mListeners.getListeners()) {
                listener.onError(errorCode, errorMessage);
            }
        }
    }

    private void dispatch(IBYDCrossEvent event) {
        synchronized (mListeners) {
            for (IBYDCrossListener listener : mListeners.getIdListeners(event.getEventType())) {
                listener.onDataChanged(event);
            }
        }
    }
}
