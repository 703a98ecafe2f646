/*
 * An IOException for playback failures that carries an integer error code and an extra value, with
 * the constants naming the codes by stage or device condition.
 */
package privinix.support.audio.exceptions;

import java.io.IOException;

public class AudioPlayException extends IOException {
    public static final int EXCEPTION_IN_PREPARE = 91;
    public static final int EXCEPTION_IN_START = 92;
    public static final int EXCEPTION_IN_PAUSE = 93;
    public static final int EXCEPTION_IN_STOP = 94;
    public static final int EXCEPTION_AUDIO_DEVICE_ERROR = 5001;
    public static final int EXCEPTION_AUDIO_DEVICE_INIT_FAILED = 1005;
    public static final int EXCEPTION_AUDIO_FILE_READ_FAILED = -1004;
    public static final int EXCEPTION_AUDIO_DEVICE_DISCONNECT = -1006;//设备崩了
    public static final int EXCEPTION_AUDIO_FILE_INVALID = -1007;//源文件出了问题

    /**
     * Both stay 0 when built from the cause-only constructor, so a code of 0 means none was given.
     */
    private int errorCode = 0;
    private int errorExtra = 0;

    public AudioPlayException(int code, int extra){
        // The message is "extra: " plus the extra value, e.g. code 92 with extra 3 gives "extra:
        // 3".
        this(code, extra, "extra: " + extra);
    }

    public AudioPlayException(int code, int extra, String detail) {
        super(detail);
        this.errorCode = code;
        this.errorExtra = extra;
    }

    public AudioPlayException(Throwable cause) {
        super(cause);
    }

    public AudioPlayException(Throwable cause, int code, int extra) {
        // The cause is dereferenced for its message, so a null cause throws NullPointerException
        // here.
        super("extra: " + extra + ", cause: " + cause.getMessage(), cause);
        this.errorCode = code;
        this.errorExtra = extra;
    }

    public int getCode(){
        return errorCode;
    }

    public int getExtra(){
        return errorExtra;
    }
}
