package zenvivik.compat;

/**
 * The result callback of the phone interconnection requests (QR code, offline notice).
 */
public interface AsyncCallback<T> extends ResultCallback<T> {
}
