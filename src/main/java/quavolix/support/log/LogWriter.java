/*
 * Single background thread that owns a MapMemLogger and performs every file operation as a handler
 * message, so opens, writes, flushes and closes happen in posting order. The message's what
 * selects the action: 1 opens, 128 reopens, 4 flushes, 8 closes, 64 writes a RecordBatch, and any
 * other value writes one record of that type. LogRecord objects are pooled in pending and returned
 * there after each batch is written.
 */
package quavolix.support.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

import zenvivik.compat.MapMemLogger;
import zenvivik.compat.StringBuilderPool;

public class LogWriter extends HandlerThread {
	
	/**
	 * Created and started when the class loads; EasyLog holds this instance.
	 */
	public static final LogWriter instance = new LogWriter();
	
	/**
	 * SimpleDateFormat is not thread-safe; here it is used only from the handler, which runs on
	 * the writer thread.
	 */
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	public MapMemLogger writer = null;

	public static LogWriter getInstance() {
		return instance;
	}

	/**
	 * Record pool guarded by its own monitor; recycleBatch keeps it at no more than 20 entries.
	 */
	public final List<LogRecord> pending = new LinkedList<LogRecord>();
	
	public Handler handler = null;
	
	public class FileRequest {
		public File file;
	}
	
	private LogWriter() {
		super("memmap_writer");
		
		// The thread must be running before getLooper, which waits until the looper exists.
		start();
		
		handler = new Handler(this.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Everything runs inside one catch, so a failing message is dropped and the looper
				// keeps handling the rest.
				try {
					int level = msg.what;

					switch (level) {
                        // open the log file and mark the start of this session
                        case 1:
                            FileRequest req = (FileRequest) msg.obj;

                            try {
                                // Only the first open creates the writer, and a later open just
                                // adds another begin header. A failed open leaves writer null, so
                                // later writes are skipped.
                                if (writer == null) {
                                    writer = new MapMemLogger(req.file);
                                }

                                String timeStr = timeFormat.format(System.currentTimeMillis());
                                writer.writeLine("<<<<<<<------ begin record time [ " + timeStr + " ] ------>>>>>>>");
                            } catch (Throwable exp) {
                                writer = null;
                            }
                            break;
                        // reopen the writer
                        case 128:
                            if (writer != null) {
                                writer.reopen();
                            }
                            break;
                        // flush
                        case 4:
                            if (writer != null) {
                                writer.flushSafely();
                            }
                            break;
                        // close this file writer
                        case 8:
                            if (writer != null) {
                                writer.close();
                                writer = null;
                            }
                            break;
                        // batch
                        case 64:
                            RecordBatch batch = (RecordBatch) msg.obj;

                            if (batch != null) {
                                batch.flushRecords();
                            }

                            recycleBatch(batch);
                            break;
                        default:
                            // Other codes go to writeRecord with msg.obj as the text; codes it
                            // does not handle do nothing.
                            writeRecord(level, (String) msg.obj);
                    }
				} catch (Throwable exp) {

				}
			}
		};
	}
	
	public static class LogRecord {
		public int level;
		public String message;
	}
	
	public LogRecord obtainRecord(int level) {
		return obtainRecordWithMessage(level, null);
	}
	
	/**
	 * Reuses a pooled record when one is free and otherwise allocates one; level and message are
	 * overwritten either way.
	 */
	public LogRecord obtainRecordWithMessage(int level,String messageText) {
		LogRecord log = null;
		
		synchronized (pending) {
			if (pending.size() > 0) {
				log = pending.remove(0);
			}
		}
		
		if (log == null) {
			log = new LogRecord();
		}
		
		log.level = level;
		log.message = messageText;
		
		return log;
	}
	
	// returns up to 20 records of the batch to the pool
	public final void recycleBatch(RecordBatch batch) {
		List<LogRecord> batchData = batch.records;
		
		LogRecord record = null;
		
		synchronized (this.pending) {
			// With 18 records pooled and 3 in the batch, two records are pooled and the third is
			// discarded by the clear below.
			while (pending.size() < 20 && batchData.size() > 0) {
				record = batchData.remove(0);
				
				record.level = -1;
				record.message = null;
				
				pending.add(record);
			}
		}
		
		// clear batch
		batchData.clear();
	}
	
	//===========================writer operation=====================================
	
	public void scheduleFile(File file) {
		// This check runs on the caller's thread; a second call made before the first open runs
		// posts again, which only writes another header.
		if (this.writer != null) {
			return;
		}
		
		FileRequest req = new FileRequest();
		req.file = file;
		
		Message.obtain(this.handler, 1, req).sendToTarget();
	}
	
	public void requestFlush() {
		Message.obtain(this.handler, 4).sendToTarget();
	}

	public final void writeRecord(int level,String data) throws Throwable {
		// Every case needs an open writer, so records handled before the open message, or after
		// close, are dropped.
		switch (level) {
			// raw data
			case 2:
				if (this.writer != null) {
					this.writer.write(data);
				}
				break;
			// a whole line
			case 16:
				if (this.writer != null) {
					this.writer.writeLine(data);
				}
				break;
			// current time stamp
			case 32:
				if (this.writer != null) {
					String timeStr = timeFormat.format(System.currentTimeMillis());
                    StringBuilder sb=StringBuilderPool.obtain();

					sb.append("[");
					sb.append(timeStr);
					sb.append("]");

					String stamp = sb.toString();

                    StringBuilderPool.recycle(sb);

					this.writer.write(stamp);
				}
				break;
		}
	}
	
	public void startNewBatch() {
		Message.obtain(this.handler, 128).sendToTarget();
	}
	
	/**
	 * Filled on the caller's thread and handed to the writer thread by send; after send, the
	 * writer thread iterates over records and then empties them, so the caller must not reuse the
	 * batch.
	 */
	public static class RecordBatch {
		public List<LogRecord> records = new LinkedList<LogRecord>();
		
		public RecordBatch add(LogRecord record) {
			records.add(record);
			return this;
		}
		
		public void flushRecords() {
			for (LogRecord record : records) {
				try {
					instance.writeRecord(record.level, record.message);
				} catch (Throwable exp) {
				
				}
			}
		}
		
		public void send() {
			// An empty batch is never posted, so nothing is recycled for it.
			if (records.size() > 0) {
				Message.obtain(instance.handler, 64, RecordBatch.this).sendToTarget();
			}
		}
	}
	
	public RecordBatch newBatch() {
		return new RecordBatch();
	}
}
