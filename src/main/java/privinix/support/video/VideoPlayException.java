/*
 * Unchecked exception carrying an integer error code, with static helpers that classify codes by
 * numeric range.
 */
package privinix.support.video;

public class VideoPlayException extends RuntimeException {

  private final int errorCode;

  /**
   * 是否为媒体源错误
   */
  private boolean isSourceError = false;

  public VideoPlayException(int code) {
    errorCode = code;
  }

  public VideoPlayException(int code, Throwable cause) {
    super(cause);
    errorCode = code;
  }

  public final int getErrorCode() {
    return errorCode;
  }

  public static boolean isDataTimeoutError(int errorCode) {
    return errorCode == 103;
  }

  public static boolean isCodecException(int code) {
    return code < 300 && code > 0;
  }

  /**
   * Negative codes are never prepare errors. Codes 1 to 299 count only below 102, so 101 does and
   * 103 does not. Code 0 and codes from 300 up count only below 303, so 302 does and 303 does not.
   */
  public static boolean isPrepareError(int code) {
    if (code < 0) return false;
    if (isCodecException(code)) {
      return code < 102;
    } else {
      return code < 303;
    }
  }

  @Override
  public String toString() {
    return "[VideoPlayException : code = " + errorCode + ":" + super.toString() + "]";
  }
}
