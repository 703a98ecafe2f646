/*
 * Names integer event-type codes as constants usable without an instance, since the constructor
 * always throws RuntimeException; the codes fall into small values and a group from 1001 to 1005.
 */
package android.hardware;

public class AVMCameraEvent {
    public static final int EVT_TYPE_AUTO_FOCUS_DONE = 2;
    public static final int EVT_TYPE_DAEMON_DIED = 8;
    public static final int EVT_TYPE_FIRST_FRAME = 1003;
    public static final int EVT_TYPE_FRAME_UPDATE = 1001;
    public static final int EVT_TYPE_GRALLOC_BAD_BUFFER_ERR = 1005;
    public static final int EVT_TYPE_MAP_UNMAP_DONE = 1;
    public static final int EVT_TYPE_SENSORLOCK = 1004;
    public static final int EVT_TYPE_SERVER_DIED = 1002;

    public AVMCameraEvent() {
        throw new RuntimeException("Stub!");
    }
}
