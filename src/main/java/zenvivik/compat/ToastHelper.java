package zenvivik.compat;

/**
 * The toast helper under the name some callers use; see ToastUtils.
 */
public class ToastHelper extends ToastUtils {
}
