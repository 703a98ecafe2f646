/*
 * Receives an operation's outcome for a ComponentHolder: success, or failure with its cause.
 */
package zenvivik.compat;

public interface CallbackListener {
	void onSuccess(ComponentHolder holder);
	void onFailure(ComponentHolder holder, Throwable e);
}
