/*
 * initInterface must run first. It stores the parameters on every call, but only its first
 * successful call creates the thread pool and HTTP client, so later calls cannot change pool size
 * or timeouts. beginDownload registers a Task under a fresh id and queues it. The Task's run calls
 * fetch up to retryTime plus one times. fetch resumes from bytes already written by sending a
 * Range header, and it truncates and starts from zero when the answer is not 206. Each Task's info
 * is guarded by that Task's monitor. Every written chunk and the final status change call
 * notifyAll. This wakes readData callers waiting for bytes beyond their offset, for the status to
 * pass STATUS_DOWNLOADING, or for their timeout. Event callbacks get a new TaskInfo filled by
 * copyFrom under that lock.
 */
package com.tencent.libunifydownload;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the unified download SDK (the SDK is native code no JVM package runs). Downloads
 * each task over HTTP with OkHttp into its file, on a pool of maxDownloadingTasks threads,
 * retrying retryTime times; readData reads the bytes already on disk and waits for more while the
 * task runs. Results use the SDK's codes: 1000 is success.
 */
public final class DownloadInterface {
    public static final int OK = 1000;
    public static final int ERR_NOT_INIT = 1001;
    public static final int ERR_PARAM = 1002;
    public static final int ERR_NO_TASK = 1003;
    public static final int ERR_HTTP = 1004;
    public static final int ERR_IO = 1005;
    /** readData: nothing more will come. */
    public static final int READ_END = -1;
    /** readData: no data within the timeout. */
    public static final int READ_TIMEOUT = -2;

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Task> TASKS = new ConcurrentHashMap<>();
    private static volatile ExecutorService pool;
    private static volatile OkHttpClient client;
    private static volatile InitParam param;

    private DownloadInterface() {
    }

    public static synchronized int initInterface(Context context, InitParam initParam) {
        if (initParam == null) {
            return ERR_PARAM;
        }
        param = initParam;
        if (pool == null) {
            pool = Executors.newFixedThreadPool(initParam.maxDownloadingTasks);
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
        }
        log("init appId=" + initParam.appId + " tasks=" + initParam.maxDownloadingTasks);
        return OK;
    }

    public static void updateDeviceInfo(int appId, String udid, String uid, String qua) {
        log("device appId=" + appId + " udid=" + udid + " uid=" + uid + " qua=" + qua);
    }

    public static int beginDownload(TaskParam taskParam, IDownloadEvent event, TaskIdObj idObj) {
        ExecutorService p = pool;
        if (p == null) {
            return ERR_NOT_INIT;
        }
        if (taskParam == null || taskParam.url == null || taskParam.filePath == null) {
            return ERR_PARAM;
        }
        Task task = new Task(NEXT_ID.getAndIncrement(), taskParam, event);
        TASKS.put(task.id, task);
        if (idObj != null) {
            idObj.taskId = task.id;
        }
        p.execute(task);
        return OK;
    }

    public static int getTaskInfo(long taskId, TaskInfo out) {
        Task task = TASKS.get(taskId);
        if (task == null || out == null) {
            return ERR_NO_TASK;
        }
        synchronized (task) {
            out.copyFrom(task.info);
        }
        return OK;
    }

    /**
     * Reads up to maxBytes at offset of the task's file into buffer.
     *
     * @return the bytes read, READ_END past the end of a finished or failed task, READ_TIMEOUT when
     * no byte arrived within timeOutMs, ERR_NO_TASK for an unknown task
     */
    public static int readData(long taskId, byte[] buffer, long offset, long maxBytes, long timeOutMs) {
        Task task = TASKS.get(taskId);
        if (task == null) {
            return -ERR_NO_TASK;
        }
        long deadline = System.currentTimeMillis() + Math.max(0, timeOutMs);
        synchronized (task) {
            while (task.info.downloadedSize <= offset && task.info.status <= TaskInfo.STATUS_DOWNLOADING) {
                long wait = deadline - System.currentTimeMillis();
                if (wait <= 0) {
                    return READ_TIMEOUT;
                }
                try {
                    task.wait(wait);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return READ_TIMEOUT;
                }
            }
            if (task.info.downloadedSize <= offset) {
                return READ_END;
            }
        }
        int want = (int) Math.min(Math.min(maxBytes, buffer.length), task.info.downloadedSize - offset);
        try (RandomAccessFile raf = new RandomAccessFile(task.param.filePath, "r")) {
            raf.seek(offset);
            return raf.read(buffer, 0, want);
        } catch (IOException e) {
            return -ERR_IO;
        }
    }

    private static void log(String message) {
        InitParam p = param;
        if (p != null && p.logEvent != null) {
            p.logEvent.infoLog(message);
        }
    }

    private static final class Task implements Runnable {
        final long id;
        final TaskParam param;
        final IDownloadEvent event;
        final TaskInfo info = new TaskInfo();

        Task(long id, TaskParam param, IDownloadEvent event) {
            this.id = id;
            this.param = param;
            this.event = event;
            info.url = param.url;
            info.filePath = param.filePath;
            info.taskTag = param.taskTag;
        }

        private TaskInfo snapshot() {
            synchronized (this) {
                TaskInfo copy = new TaskInfo();
                copy.copyFrom(info);
                return copy;
            }
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            synchronized (this) {
                info.status = TaskInfo.STATUS_DOWNLOADING;
            }
            if (event != null) {
                event.onDownloadStart(id, snapshot());
            }
            int error = ERR_IO;
            for (int attempt = 0; attempt <= Math.max(0, param.retryTime); attempt++) {
                error = fetch();
                if (error == OK) {
                    break;
                }
                log("task " + id + " attempt " + attempt + " failed: " + error);
            }
            synchronized (this) {
                info.totalDownloadTime = System.currentTimeMillis() - start;
                info.status = error == OK ? TaskInfo.STATUS_FINISHED : TaskInfo.STATUS_FAILED;
                notifyAll();
            }
            if (event != null) {
                if (error == OK) {
                    event.onDownloadSuccess(id, snapshot());
                } else {
                    event.onDownloadFail(id, snapshot(), error);
                }
            }
        }

        private int fetch() {
            File file = new File(param.filePath);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long have;
            synchronized (this) {
                have = info.downloadedSize;
            }
            Request.Builder rb = new Request.Builder().url(param.url);
            if (have > 0) {
                rb.header("Range", "bytes=" + have + "-");
            }
            try (Response response = client.newCall(rb.build()).execute()) {
                Map<String, String> headers = new HashMap<>();
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                boolean partial = response.code() == 206;
                if (!partial) {
                    have = 0;
                }
                ResponseBody body = response.body();
                synchronized (this) {
                    info.httpCode = response.code();
                    info.downloadedSize = have;
                    long len = body == null ? -1 : body.contentLength();
                    info.fileSize = len < 0 ? 0 : len + have;
                }
                if (event != null) {
                    event.onHttpHeaderResp(id, snapshot(), response.code(), headers);
                }
                if (!response.isSuccessful() || body == null) {
                    return ERR_HTTP;
                }
                long limit = DownloadInterface.param == null ? 0 : DownloadInterface.param.maxDownloadSpeed;
                long began = System.currentTimeMillis();
                long got = 0;
                long seq = 0;
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(have);
                    out.seek(have);
                    byte[] buf = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        got += n;
                        long elapsed = Math.max(1, System.currentTimeMillis() - began);
                        double progress;
                        synchronized (this) {
                            info.downloadedSize = have + got;
                            info.downloadSpeed = got * 1000 / elapsed;
                            progress = info.fileSize > 0 ? (double) info.downloadedSize / info.fileSize : 0;
                            notifyAll();
                        }
                        if (event != null) {
                            event.onStreamData(id, snapshot(), buf, n, seq++);
                            event.onDownloadProgress(id, snapshot(), progress);
                        }
                        if (limit > 0 && got * 1000 / elapsed > limit) {
                            Thread.sleep(got * 1000 / limit - elapsed);
                        }
                    }
                }
                synchronized (this) {
                    if (info.fileSize == 0) {
                        info.fileSize = info.downloadedSize;
                    }
                }
                return OK;
            } catch (IOException e) {
                return ERR_IO;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return ERR_IO;
            }
        }
    }
}
