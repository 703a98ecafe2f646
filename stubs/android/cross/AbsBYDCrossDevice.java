package android.cross;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the car framework's base class of cross-screen devices (absent from android-all) and
 * for the cross-screen service behind it, which no head unit here runs. It keeps the listeners
 * registered on the device in an IBYDCrossListenerIdsMap and adds the device to
 * BYDCrossDeviceManager while any listener is registered; the events that the manager posts (the
 * service's callback, BYDCrossDeviceManagerImpl.onChanged: another screen's values) reach the
 * listeners of their id through onDataEventChanged(id, value). What the app sets is kept here per
 * id, in the order sent, as the service takes it for the other screens (sent(id)).
 */
public abstract class AbsBYDCrossDevice implements IBYDCrossDevice {
    private final Context mContext;
    private final IBYDCrossListenerIdsMap<IBYDCrossListener> mListeners = new IBYDCrossListenerIdsMap<>();
    private final Map<Integer, List<BYDCrossEventValue>> mSent = new HashMap<>();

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

    /** Writes one value (buffer, float or int) under each id; the service takes it. */
    public int set(int[] eventIds, BYDCrossEventValue value) {
        synchronized (mSent) {
            for (int id : eventIds) {
                mSent.computeIfAbsent(id, k -> new ArrayList<>()).add(value);
            }
        }
        return BYDCrossManager.BYDAUTO_COMMAND_RESULT_SUCCESS;
    }

    /** The values set under an id, oldest first. */
    public List<BYDCrossEventValue> sent(int eventId) {
        synchronized (mSent) {
            return new ArrayList<>(mSent.getOrDefault(eventId, new ArrayList<>()));
        }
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
        BYDCrossEventValue value = event.getBufferData() != null ? new BYDCrossEventValue(event.getBufferData())
                : event.getValue() != BYDCrossEventValue.INVAILD_INT ? new BYDCrossEventValue(event.getValue())
                : new BYDCrossEventValue(event.getFloatValue());
        synchronized (mListeners) {
            for (IBYDCrossListener listener : mListeners.getIdListeners(event.getEventType())) {
                listener.onDataEventChanged(event.getEventType(), value);
            }
        }
    }
}
