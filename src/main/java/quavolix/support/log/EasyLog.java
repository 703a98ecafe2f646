/*
 * Static logging facade whose state is set up once through Builder.build. Each log call formats
 * the message and passes it to every appender when debuggable and console output are on. When
 * enabled, it also queues a timestamp, a thread and tag prefix and the message as one batch for
 * the LogWriter thread. Outside the main process, build registers a ControlReceiver so broadcasts
 * can make this process's writer reopen or flush.
 */
package quavolix.support.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import quavolix.common.app.ActivityStateTracker;

import zenvivik.compat.AppenderAdapter;
import zenvivik.compat.ErrorListener;
import zenvivik.compat.LogAppender;
import zenvivik.compat.LogFileCallback;
import zenvivik.compat.StatusCallback;
import zenvivik.compat.StringBuilderPool;

public final class EasyLog {
	public static LogWriter getWriter() {
		return EasyLog.writer;
	}

	public static ControlReceiver getReceiver() {
		return EasyLog.receiver;
	}

	/**
	 * Copy-on-write, so dispatch can iterate while build adds an appender.
	 */
	public final static List<LogAppender> appenders = new CopyOnWriteArrayList<LogAppender>();

	public static boolean enabled = true;

	public static boolean consoleEnabled = true;

	public static boolean debuggable = false;

	/**
	 * True when set explicitly or when the app is built debuggable; it reads appContext, so build
	 * must have run first.
	 */
	public static boolean isDebuggable() {
        return debuggable
                || ((EasyLog.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

	public static Context appContext;

	public static Context getAppContext() {
		return EasyLog.appContext;
	}

	public static Context setContext(Context context) {
		EasyLog.appContext = context;

		return context;
	}

	public static final Builder builder = new Builder();

	public static final Context getContext() {
		return builder.contextOf();
	}

	public static String logDir = null;

	/**
	 * Resolves to a "log" folder inside the cache directory of the builder's context.
	 */
	public static String getDefaultLogDir() {
        return new File(getContext().getCacheDir(), "log").toString();
    }

	public static String getLogDir() {
		return EasyLog.logDir;
	}

	public static String setLogDir(String logPath) {
		EasyLog.logDir = logPath;

		return logPath;
	}

	public static LogFileCallback fileCallback;

	public static LogFileCallback setFileCallback(LogFileCallback callback) {
		fileCallback = callback;

		return callback;
	}

	/**
	 * Adapts ErrorListener onto a StatusCallback; reports are dropped while the delegate is null.
	 */
	public static class DelegatingLogger implements ErrorListener {
		public StatusCallback delegate = null;

		public DelegatingLogger(StatusCallback callback) {
			this.delegate = callback;
		}

		@Override
		public void onError(int state, String tag, String message) {
			if (this.delegate != null) {
				this.delegate.report(state, tag, message);
			}
		}
	}

	public static class LogcatLogger implements StatusCallback {
		@Override
		public void report(int state, String tag, String message) {
			// state is used directly as the Android log priority, such as Log.DEBUG.
			Log.println(state, tag, message);
		}
	}

	public static class ConsoleLogger implements StatusCallback {
		@Override
		public void report(int state, String tag, String message) {
			System.out.println("[" + tag + "]: " + message);
		}
	}

	// ================================================BUILDER
	// PATTERN================================================
	public static final Builder builderFor(Context context) {
		// Every call returns the one shared builder, and only the first context attached is kept.
		return builder.attachTo(context);
	}

	public static class Builder {
		public Context appContext;
		
		public String name;

		/**
		 * attached lets the first attachContext win; built makes build run at most once, unless it
		 * fails on a missing name.
		 */
		public AtomicBoolean attached = new AtomicBoolean(false);

		public AtomicBoolean built = new AtomicBoolean(false);

		public LogPipeline.Builder formatter = LogPipeline.newBuilder();

		public Context contextOf() {
			return this.appContext;
		}

		public boolean logcatEnabled = true;

		public boolean enabled = true;

		public boolean useSystemOut = false;

		public boolean debuggable = false;

		public LogFileCallback fileCallback = null;

		/**
		 * build copies this over EasyLog.maxFileSize whenever it is zero or more, so the static
		 * default of 262144 applies only when this is set negative.
		 */
		public int maxFileSize = 512000;

		private Builder() {

		}

		public Builder setName(String name) {
			this.name = name;
			return this;
		}

		public Builder setCallback(LogFileCallback cb) {
			this.fileCallback = cb;
			return this;
		}

		public Builder setDebuggable(boolean value) {
			this.debuggable = value;
			return this;
		}

		public Builder disableLogcat() {
			this.logcatEnabled = false;

			return this;
		}

		public Builder setLevel(int level) {
			formatter.setLevel(level);

			return this;
		}

		/**
		 * Stores the application context of the first context passed; later calls leave it
		 * unchanged.
		 */
		public final synchronized Builder attachContext(Context context) {
			if (!attached.getAndSet(true)) {
				appContext = context.getApplicationContext();
			}

			return this;
		}

		public Builder attachTo(Context context) {
			return attachContext(context);
		}

		public Builder setUseSystemOut(boolean enabled) {
			useSystemOut = enabled;

			return this;
		}

		public String logDirPath = null;

		public Builder setLogDirPath(String path) {
			logDirPath = path;

			return this;
		}

		public Builder disableFileOutput() {
			fileOutput = false;

			return this;
		}

		public boolean fileOutput = true;

		public void build() {
			// getAndSet claims the build atomically, so repeated or concurrent calls return
			// without doing anything.
			if (built.getAndSet(true)) {
				return;
			}

			if (TextUtils.isEmpty(name)) {
				// Clearing the flag lets build be retried after setName.
				built.set(false);
				throw new InvalidParameterException("name can't be null!");
			}

			{
				if (maxFileSize >= 0) {
					EasyLog.maxFileSize = maxFileSize;
				}
			}

			EasyLog.setContext(this.appContext);
			EasyLog.setConfig(null);

			StatusCallback delegate = null;

			// One sink is chosen: stdout when useSystemOut is set, otherwise logcat.
			if (!this.useSystemOut) {
				delegate = new LogcatLogger();
			} else {
				delegate = new ConsoleLogger();
			}

			// fileOutput only chooses between the pipeline formatter and the direct delegate as
			// the appender; the log file is scheduled below either way.
			if (fileOutput) {
				formatter.setTarget(delegate);

				EasyLog.getAppenders().add(new AppenderAdapter(formatter.build()));
			} else {
				EasyLog.getAppenders().add(new AppenderAdapter(new DelegatingLogger(delegate)));
			}

			EasyLog.setEnabled(this.enabled);
			// logcatEnabled ends up in consoleEnabled, which gates dispatch to all appenders, not
			// only logcat.
			EasyLog.setLogcatEnabled(this.logcatEnabled);

			EasyLog.setDebuggable(this.debuggable);

			{
				String path = this.logDirPath;

				if (path == null) {
					path = EasyLog.getLogDirPath();
				}

				EasyLog.setLogDir(path);
			}
			
			if (TextUtils.isEmpty(name)) {
				throw new InvalidParameterException("name can't be null!");
			}
			
			File logDir = new File(EasyLog.getLogDir());

			// ensure parent directory is ok.
			logDir.mkdirs();

			File logFile = new File(logDir, name);

			EasyLog.setFileCallback(this.fileCallback);

			// The cleanup callback sees the directory before this session's file is scheduled.
			if (this.fileCallback != null && logDir.exists()) {
				this.fileCallback.onCleanup(logDir);
			}

			// Does nothing when the writer already has an open file.
			EasyLog.getWriter().scheduleFile(logFile);

			//listening for log-wrting
			if (!ActivityStateTracker.getInstance().isMainProcess()) {
				IntentFilter filter = new IntentFilter();

				filter.addAction("quavolix.support.log.ACTION");

				EasyLog.getAppContext().registerReceiver(EasyLog.getReceiver(), filter);
			}
		}
	}

	// ================================INPUT-OUTPUT=========================================

	public static class ControlReceiver extends BroadcastReceiver {
		/**
		 * While this is true, a matching broadcast runs its command; armNext sets it false, so
		 * exactly the next matching broadcast is ignored and the flag resets to true.
		 */
		public boolean skipNextReceive = true;

        public final void armNext() {
            skipNextReceive = false;
        }

		public static void skipNextOf(ControlReceiver receiver) {
            receiver.armNext();
        }

        @Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// The action must be a suffix of the constant, and an exact match counts.
			if (!"quavolix.support.log.ACTION".endsWith(action)) {
				return;
			}

			if (!skipNextReceive) {
				skipNextReceive = true;

				return;
			}

			// Command 2 makes the writer reopen its file and command 1 makes it flush; any other
			// value, including a missing extra, does nothing.
			int cmd = intent.getIntExtra("PARAMS_CMD", -1);

			switch (cmd) {
				case 2:
                    EasyLog.flush();
					break;
				case 1:
					EasyLog.flushPending();
					break;
			}
		}
	}

	// ==============================
	public static String formatMessage(String message, Throwable exp) {
		if (exp != null && message != null) {
			message += " : " + Log.getStackTraceString(exp);
		}

		if (exp != null && message == null) {
			message = Log.getStackTraceString(exp);
		}

        if (message == null || message.trim().length() == 0) {
            message = "Empty/NULL log message";
        }

		return message;
	}

	public static void dispatch(int level, String tag, String message) {
		// Through check, each appender decides whether it takes this level and tag.
		for (LogAppender c : appenders) {
			if (c.check(level, tag)) {
				c.report(level, tag, message);
			}
		}
	}

	public static LogWriter writer = LogWriter.getInstance();

	public static ControlReceiver receiver = new ControlReceiver();

	public static int maxFileSize = 262144;

	public static void log(int level, String tag, String message, Throwable exp) {
		message = formatMessage(message, exp);

		if (TextUtils.isEmpty(message)) {
			message = "[EMPTY STRING!]";
		}

        // Appender output happens even when enabled is false; only the file batch depends on
        // enabled.
        if (isDebuggable() && consoleEnabled) {
            dispatch(level, tag, message);
        }

		if (!enabled) {
			return;
		}

		LogWriter.RecordBatch batch = EasyLog.writer.newBatch();

        // The pooled builder is returned right after toString and must not be used after that.
        StringBuilder tagBuilder= StringBuilderPool.obtain();

		// For tag "Net" on thread 12 named "worker" this builds "[Tid:12:worker][Net]", so the
		// file line reads "[yyyy-MM-dd HH:mm:ss.SSS][Tid:12:worker][Net]" followed by the message.
		tagBuilder.append("[Tid:");
		tagBuilder.append(Thread.currentThread().getId());
		tagBuilder.append(":");
		tagBuilder.append(Thread.currentThread().getName());
		tagBuilder.append("]");

		tagBuilder.append("[");
		tagBuilder.append(tag);
		tagBuilder.append("]");

		String tagStr=tagBuilder.toString();

        StringBuilderPool.recycle(tagBuilder);

		// time stamp, tag data, then the message line
		batch.add(EasyLog.writer.obtainRecord(32));
		batch.add(EasyLog.writer.obtainRecordWithMessage(2, tagStr));
		batch.add(EasyLog.writer.obtainRecordWithMessage(16, message));

		// The writer thread handles one message at a time, so batches reach the file in the order
		// they are sent.
		batch.send();
	}

	public static void debug(String tag, String message) {
		log(Log.DEBUG, tag, message, null);
	}

	public static void info(String tag, String message) {
		log(Log.INFO, tag, message, null);
	}

	public static void warn(String tag, String message) {
		log(Log.WARN, tag, message, null);
	}

	public static void logError(String tag, String message) {
		log(Log.ERROR, tag, message, null);
	}

	// ==============================with-
	// throwable=============================================
	public static void debugWithThrowable(String tag, String message, Throwable exp) {
		log(Log.DEBUG, tag, message, exp);
	}

	public static void warnWithThrowable(String tag, String message, Throwable exp) {
		log(Log.WARN, tag, message, exp);
	}

	public static void logErrorWithThrowable(String tag, String message, Throwable exp) {
		log(Log.ERROR, tag, message, exp);
	}

	// ===================================DEFAULACT
	// CONFIG=======================================
	public static LogConfig setConfig(LogConfig config) {
		return config;
	}

	public static boolean setEnabled(boolean flag) {
		EasyLog.enabled = flag;

		return flag;
	}

	public static boolean setLogcatEnabled(boolean flag) {
		EasyLog.consoleEnabled = flag;

		return flag;
	}

	public static List<LogAppender> getAppenders() {
		return appenders;
	}

	public static boolean setDebuggable(boolean value) {
		debuggable = value;

		return value;
	}

	public static abstract class LogConfig {

	}

	// ================================FLUSH=============================================
	public static void sleepQuietly(long ms) {
		try {
			// An interrupt ends the sleep early; the exception is printed and not rethrown.
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts message 128, which reopens the writer's file.
	 */
	public static void flush() {
		EasyLog.writer.startNewBatch();
	}

	/**
	 * Posts message 4, which flushes the open file.
	 */
	public static void flushPending() {
		EasyLog.writer.requestFlush();
	}

	public static void callbackFile(File file) {
		try {
			// Does nothing without a callback, and any throwable from the callback is swallowed.
			if (fileCallback != null) {
				fileCallback.onFile(file);
			}
		} catch (Throwable exp) {

		}
	}

	public static void requestFlushBroadcast() {
		// Arming the local receiver makes this process ignore its own broadcast while other
		// processes that registered the receiver flush; the caller then blocks for one second.
		ControlReceiver.skipNextOf(EasyLog.receiver);

		Intent ints = new Intent("quavolix.support.log.ACTION");

		ints.putExtra("PARAMS_CMD", 1);

		EasyLog.appContext.sendBroadcast(ints);

		sleepQuietly(1000);
	}

	public static String getLogDirPath() {
		return EasyLog.getDefaultLogDir();
	}
}
