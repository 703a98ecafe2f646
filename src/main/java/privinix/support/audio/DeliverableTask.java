/*
 * Runs compute() as a Callable and hands its value to onResult under a shared lock. Whichever of
 * call() and deliverResult() runs second does the delivery and then clears result, and a null
 * result is never delivered.
 */
package privinix.support.audio;

import java.util.concurrent.Callable;

public abstract class DeliverableTask<V> implements Callable<V> {
	private boolean finished = false;
	private Object lock = new Object();
	
	public V result = null;
	
	public final void deliverResult(){
		synchronized(lock){
			finished = true;
			if(result != null){
				onResult(result);
				result = null;
			}
		}
	}

	abstract public void onResult(V result);

	abstract public V compute();

	@Override
	public final V call() throws Exception {
		V computed = compute();

		synchronized(lock){
			result = computed;
			if(finished){
				onResult(result);
				result = null;
			}

			// This is null when the value was already handed to onResult, otherwise the stored
			// value that deliverResult will pass on later.
			return result;
		}
	}

	
}
