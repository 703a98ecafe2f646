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
    public static boolean a(int fid) {
        return false;
    }

    /** Config event fid. */
    public static boolean b(int fid) {
        return false;
    }

    /** Control event fid. */
    public static boolean c(int fid) {
        return false;
    }

    /** Diagnostic event fid. */
    public static boolean d(int fid) {
        return false;
    }

    /** Info event fid. */
    public static boolean e(int fid) {
        return false;
    }

    /** Log event fid. */
    public static boolean f(int fid) {
        return false;
    }

    /** MCU event fid. */
    public static boolean g(int fid) {
        return false;
    }

    /** Status event fid. */
    public static boolean h(int fid) {
        return false;
    }

    /** Strategy event fid. */
    public static boolean i(int fid) {
        return false;
    }

    /** VPU event fid. */
    public static boolean j(int fid) {
        return false;
    }
}
