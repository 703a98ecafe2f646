/*
 * Queries the Puremic receiver installer for its adaptable device types and its channel version,
 * and caches the results in static fields. The installer is created lazily and kept in
 * receiverInstaller so that later code can register that same instance as a driver. Because of
 * this, loadAdaptDevices must run before anything reads that field.
 */
package privinix.support.util;

import com.loostone.puremic.channel.PuremicReceiverInstaller;
import com.lordaren.ktv.log.KLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class AudioDeviceInfoManager {
    public static PuremicReceiverInstaller receiverInstaller;
    public static boolean adaptType1Found;
    public static boolean adaptType2Found;
    public static String receiverChannelVersion = "";

    /**
     * Each type 1 or 2 in the list sets its flag, and other values are only logged. This method
     * never sets a flag back to false, so results from earlier calls persist.
     */
    public static void loadAdaptDevices() {
        if (receiverInstaller == null) {
            receiverInstaller = new PuremicReceiverInstaller();
        }
        List<Integer> adaptDeviceTypeList = receiverInstaller.getAdaptDeviceTypeList();
        if (adaptDeviceTypeList != null && adaptDeviceTypeList.size() > 0) {
            for (int i = 0; i < adaptDeviceTypeList.size(); i++) {
                KLog.info("AudioDeviceInfoManager", "lushi adapt " + adaptDeviceTypeList.get(i));
                if (adaptDeviceTypeList.get(i) == 1) {
                    adaptType1Found = true;
                } else if (adaptDeviceTypeList.get(i) == 2) {
                    adaptType2Found = true;
                }
            }
        }
        // A null version is stored as an empty string, so readers can concatenate or compare it
        // without a null check.
        receiverChannelVersion = receiverInstaller.getReceiverChannelVersion();
        if (receiverChannelVersion == null) {
            receiverChannelVersion = "";
        }
    }

    public static class LockedEntry {
    }

    // A list whose entries can never be removed
    private static final List<LockedEntry> blockedList =
            new ArrayList<LockedEntry>() {
                @Override
                public boolean remove(Object object) {
                    return false;
                }

                @Override
                public boolean removeAll(Collection<?> collection) {
                    return false;
                }

                @Override
                public void removeRange(int fromIndex, int toIndex) {
                }

                @Override
                public boolean removeIf(Predicate<? super LockedEntry> filter) {
                    return false;
                }

                @Override
                public LockedEntry remove(int index) {
                    // Returns null instead of the element and leaves the list unchanged.
                    return null;
                }
            };
}
