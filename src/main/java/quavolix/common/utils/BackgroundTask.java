/*
 * Runs a task in three stages on the calling thread; a throwable from any stage skips the
 * remaining stages and goes to onError.
 */
package quavolix.common.utils;

public abstract class BackgroundTask implements Runnable {
	public void onPreExecute() throws Throwable {
	}
	
	public abstract void onExecute() throws Throwable;
	
	public void onPostExecute() throws Throwable {
	}

	public void onError(Throwable error) {
	}

	@Override
	public final void run() {
		try {
			onPreExecute();
			onExecute();
			onPostExecute();
		} catch (Throwable exp) {
			onError(exp);
		}
	}
}
