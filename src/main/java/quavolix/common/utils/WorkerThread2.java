/*
 * Starts a named HandlerThread during construction and binds a Handler to its looper, so callers
 * get one serial queue for runnables and messages. Messages go to an optional callback set later,
 * while runnables run directly.
 */
package quavolix.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

public class WorkerThread2 implements Handler.Callback {
	/**
	 * Backgrounding thread
	 */
	private HandlerThread thread;
	/**
	 * Handler to the thread.
	 */
	private Handler handler;
	/**
	 * Message handling callback.
	 */
	private Handler.Callback callback = null;

	public WorkerThread2(String name) {
		this(name, Process.THREAD_PRIORITY_DEFAULT);
	}

	public WorkerThread2(String name, int priority) {
		this.thread = new HandlerThread(name, priority);

		// The thread must be started before getLooper, which waits until the looper exists.
		thread.start();

		this.handler = new Handler(this.thread.getLooper(), this);
	}

	public long getThreadId() {
		if (this.thread == null) {
			return -1;
		}

		return this.thread.getThreadId();
	}

	/**
	 * With no known thread id, the priority is applied from inside the worker by a posted
	 * runnable; otherwise it is set directly by id.
	 */
	public void setPriority(final int priority) {
		if (getThreadId() == -1) {
			this.handler.post(new Runnable() {
				@Override
				public void run() {
					Process.setThreadPriority(priority);
				}
			});
		} else {
			Process.setThreadPriority((int) getThreadId(), priority);
		}
	}

	public void setCallback(Handler.Callback callback) {
		this.callback = callback;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (this.callback != null) {
			return this.callback.handleMessage(msg);
		} else {
			return false;
		}
	}

	/**
	 * Removing first leaves at most one pending copy of this runnable; postDelayed does not do
	 * this.
	 */
	public void post(Runnable runnable) {
		handler.removeCallbacks(runnable);
		handler.post(runnable);
	}

	public void postDelayed(Runnable runnable, long delayMillis) {
		handler.postDelayed(runnable, delayMillis);
	}

	public HandlerThread getThread() {
		return thread;
	}

	public void removeCallbacks(Runnable runnable) {
		handler.removeCallbacks(runnable);
	}
	
	public Looper getLooper() {
		if (this.thread == null) {
			return null;
		}
		
		return this.thread.getLooper();
	}
	
	public void postAtFront(Runnable runnable) {
		this.handler.postAtFrontOfQueue(runnable);
	}
	
	public Handler getHandler() {
		return this.handler;
	}
}
