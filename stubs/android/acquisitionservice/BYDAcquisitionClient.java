package android.acquisitionservice;

import android.content.Context;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the car's data-acquisition service client, which android-all lacks. No acquisition
 * service runs on a car without its vendor telematics unit: every send and control call answers
 * RESULT_NO_SERVICE and nothing is uploaded. onAcqSucceed hands a result to the listeners
 * registered on every client.
 */
public class BYDAcquisitionClient {
    /** Answer of every call: no acquisition service took the request. */
    public static final int RESULT_NO_SERVICE = -1;

    private static final List<OnBYDAcqListener> LISTENERS = new ArrayList<>();

    public interface OnBYDAcqListener {
        void onAcqSucceed(ArrayList<String> fails);
    }

    private BYDAcquisitionClient() {
    }

    public static BYDAcquisitionClient getInstance(Context context, String name) {
        return new BYDAcquisitionClient();
    }

    public static BYDAcquisitionClient getInstance(Context context, String name, String option) {
        return new BYDAcquisitionClient();
    }

    public static void onAcqSucceed(ArrayList<String> fails) {
        List<OnBYDAcqListener> copy;
        synchronized (LISTENERS) {
            copy = new ArrayList<>(LISTENERS);
        }
        for (OnBYDAcqListener listener : copy) {
            listener.onAcqSucceed(fails);
        }
    }

    public void registerListener(OnBYDAcqListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public void unregisterListener(OnBYDAcqListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    public int acquisitionControl(int operationType) {
        return RESULT_NO_SERVICE;
    }

    public void sendAcquisitionInfos(String dataType, String infos) {
    }

    public int sendBuffer(int id, byte[] data) {
        return RESULT_NO_SERVICE;
    }

    public int sendEventBuffer(int id, String buffer, String key) {
        return RESULT_NO_SERVICE;
    }

    public int sendFile(ArrayMap<String, String> relativeFiles, ArrayMap<String, String> absoluteFiles) {
        return RESULT_NO_SERVICE;
    }
}
