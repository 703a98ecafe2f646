package zenvivik.compat;

/**
 * Stand-in for the head unit's table of cloud-MQTT function ids (which fids carry AutoHal, config,
 * control, diagnostic, info, log, MCU, status, strategy and VPU events). The table belongs to the
 * car's framework and can't be had here, so no fid is in any group and
 * MqttServiceManager2.registerFidEvent logs each one as invalid.
 */
public final class zb {
    private zb() {
    }

    /** AutoHal event fid. */
    public static boolean isAutoHalFid(int fid) {
        return false;
    }

    /** Config event fid. */
    public static boolean isConfigFid(int fid) {
        return false;
    }

    /** Control event fid. */
    public static boolean isControlFid(int fid) {
        return false;
    }

    /** Diagnostic event fid. */
    public static boolean isDiagFid(int fid) {
        return false;
    }

    /** Info event fid. */
    public static boolean isInfoFid(int fid) {
        return false;
    }

    /** Log event fid. */
    public static boolean isLogFid(int fid) {
        return false;
    }

    /** MCU event fid. */
    public static boolean isMcuFid(int fid) {
        return false;
    }

    /** Status event fid. */
    public static boolean isStatusFid(int fid) {
        return false;
    }

    /** Strategy event fid. */
    public static boolean isStrategyFid(int fid) {
        return false;
    }

    /** VPU event fid. */
    public static boolean isVpuFid(int fid) {
        return false;
    }
}
