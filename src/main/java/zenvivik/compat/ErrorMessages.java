/*
 * Turns a numeric code pair into a short label followed by both raw numbers, so codes with no
 * label are still reported in full.
 */
package zenvivik.compat;

/**
 * Words for a player error code and its extra.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Example: describe(-110, 5) gives "timed out (what=-110, extra=5)"; an unlisted what such as
     * 42 gives "error (what=42, extra=5)".
     */
    public static String describe(int what, int extra) {
        String name;
        switch (what) {
            case 1:
                name = "unknown";
                break;
            case 100:
                name = "server died";
                break;
            case -1004:
                name = "io";
                break;
            case -1007:
                name = "malformed";
                break;
            case -1010:
                name = "unsupported";
                break;
            case -110:
                name = "timed out";
                break;
            default:
                name = "error";
        }
        return name + " (what=" + what + ", extra=" + extra + ")";
    }
}
