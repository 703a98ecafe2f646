/*
 * Tracks which listeners of type T want which integer ids, in two modes. A listener either sits in
 * mListenerAllIds, meaning it wants every id, or appears in two mirrored maps, one from listener
 * to ids and one from id to listeners. addToMap without ids promotes a listener to all ids and
 * drops its per-id entries, while addToMap with ids is ignored for a listener already in the
 * all-ids set. getIdListeners and getListeners merge both modes into fresh sets.
 */
package android.cross;

import android.util.ArraySet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IBYDCrossListenerIdsMap<T> {
    private final static boolean DEBUG = false;
    private final static String TAG = "IBYDCrossListenerIdsMap";
    private Map<T, ArraySet<Integer>> mListenerIdMap = new ConcurrentHashMap<T, ArraySet<Integer>>();
    private ArraySet<T> mListenerAllIds = new ArraySet<T>();
    /**
     * The inverse of mListenerIdMap; addToMap and removeFromIdMap update both, so a listener's id
     * set matches the listener sets of those ids.
     */
    private Map<Integer, ArraySet<T>> mIdListenerMap = new ConcurrentHashMap<Integer, ArraySet<T>>();

    /**
     * For an id already present, the stored set is extended in place; otherwise a new set is
     * created. For example, A with {1, 2} and then B with {2} leaves 1 → {A} and 2 → {A, B}.
     */
    public void addToIdListenerMap(T listener, int[] params) {
        ArraySet<T> tmpListeners = null;
        for (int id : params) {
            tmpListeners = new ArraySet<T>();
            if (mIdListenerMap.containsKey(id)) {
                tmpListeners = ((ArraySet<T>)mIdListenerMap.get(id));
                if (!tmpListeners.contains(listener)) {
                    tmpListeners.add(listener);
                }
            } else {
                tmpListeners.add(listener);
            }
            mIdListenerMap.put(id, tmpListeners);
        }
    }

    public void addToListenerIdMap(T listener, int[] params) {
        ArraySet<Integer> ids = new ArraySet<Integer>();
        if (mListenerIdMap.containsKey(listener)) {
            ids = mListenerIdMap.get(listener);
        }
        for (int id : params) {
            ids.add(id);
        }
        mListenerIdMap.put(listener, ids);
    }

    /**
     * Any id counts as present while at least one all-ids listener exists.
     */
    public boolean containsId(int id) {
        return mIdListenerMap.containsKey(id) || !mListenerAllIds.isEmpty();
    }

    public boolean containsListener(T listener) {
        return mListenerAllIds.contains(listener) || mListenerIdMap.containsKey(listener);
    }

    /**
     * Builds a new union each call, so changing the result does not touch the maps.
     */
    public ArraySet<T> getIdListeners(int id) {
        ArraySet<T> ids = new ArraySet<T>();
        if (mIdListenerMap.containsKey(id)) {
            for (T listener : mIdListenerMap.get(id)) {
                ids.add(listener);
            }
        }
        for (T listener : mListenerAllIds) {
            ids.add(listener);
        }
        return ids;
    }
    
    /**
     * Returns the stored set itself, or null for a listener held only in the all-ids set or not
     * held at all.
     */
    public ArraySet<Integer> getListenerIds(T listener) {
        return mListenerIdMap.get(listener);
    }

    public ArraySet<T> getListeners() {
        ArraySet<T> listeners = new ArraySet<T>();
        if (!mListenerIdMap.isEmpty()) {
            for (T listener : mListenerIdMap.keySet()) {
                listeners.add(listener);
            }
        }
        if (!mListenerAllIds.isEmpty()) {
            for (T listener : mListenerAllIds) {
                listeners.add(listener);
            }
        }
        return listeners;
    }
    
    public boolean isListenerAllIdsEmpty() {
        return mListenerAllIds.isEmpty();
    }

    public boolean isListenerEmpty() {
        return mListenerAllIds.isEmpty() && mListenerIdMap.isEmpty();
    }

    /**
     * An id whose last listener is removed keeps an empty set in mIdListenerMap, so containsId
     * still reports it.
     */
    public void removeFromIdMap(T listener) {
        if (mListenerIdMap.containsKey(listener)) {
            // remove the listener from the listener set of each of its ids first
            for (int id : mListenerIdMap.get(listener)) {
                ArraySet<T> listeners = mIdListenerMap.get(id);
                if (listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
            mListenerIdMap.remove(listener);
        }
    }

    public void addToMap(T listener) {
        mListenerAllIds.add(listener);
        if (mListenerIdMap.containsKey(listener)) {
            removeFromIdMap(listener);
        }
    }

    public void addToMap(T listener, int[] params) {
        if (!mListenerAllIds.contains(listener)) {
            addToListenerIdMap(listener, params);
            addToIdListenerMap(listener, params);
        }
    }

    public void removeFromMap(T listener) {
        if (mListenerAllIds.contains(listener)) {
            mListenerAllIds.remove(listener);
        } else {
            removeFromIdMap(listener);
        }
    }

    /**
     * Each id becomes lowercase hex followed by a comma and a space, so {16, 255} gives "10, ff,
     * ", and an empty array gives an empty string.
     */
    public String toString(int[] params) {
        String paramStr = "";
        for (int param : params) {
            paramStr += Integer.toHexString(param) + ", ";
        }
        return paramStr;
    }
}
