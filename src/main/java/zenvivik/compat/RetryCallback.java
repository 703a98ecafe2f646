/*
 * Wraps a ResultCallback so that a failure passes straight through. A success discards its message
 * and starts requestQrcode with the wrapped callback, which then receives the QR code outcome.
 */
package zenvivik.compat;

public class RetryCallback implements ResultCallback {
    public final ResultCallback callback;

    public RetryCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // zenvivik.compat.ResultCallback
    public void onFailure(Throwable e) {
        this.callback.onFailure(e);
    }

    @Override // zenvivik.compat.ResultCallback
    public void onSuccess(Object message) {
        InterconnectionUtils.requestQrcode(callback);
    }
}
