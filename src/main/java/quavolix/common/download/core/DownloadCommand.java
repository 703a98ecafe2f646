/*
 * Runs one download request over a list of candidate hosts, streaming the HTTP body through
 * interceptors into a DownloadSource writer and reporting progress and response details through
 * the request's callback. start sets up the client and writer, then calls downloadFromUrls until
 * its retry budget runs out. downloadFromUrls tries each URL with downloadFrom, which builds the
 * optionally ranged request, reads the body in pooled chunks and checks the MD5. Outcomes travel
 * as Event throwables: SUCCESS, CANCEL and PAUSE reach the caller, while FAIL and other errors
 * move on to the next URL or attempt. The current Call and InputStream are kept in fields so
 * closeConnection and close can abort a transfer.
 */
package quavolix.common.download.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import quavolix.common.download.DownloadCallback;
import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadRequest;
import quavolix.common.download.DownloadRetryPolicy;
import quavolix.common.download.DownloadSource;
import quavolix.common.download.DownloadStore;
import quavolix.common.download.dump.LogDumper;
import quavolix.common.download.io.BufferPool;
import quavolix.common.download.io.DownloadStream;
import quavolix.common.download.io.IoUtils;
import quavolix.common.download.writer.NullDiskWriter;
import quavolix.common.utils.FileMd5Utils;
import quavolix.common.utils.FileUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 抽取下载请求的细节
 */
final class DownloadCommand implements Closeable {

    /**
     * The request being run. Its accessors also hold working state, as the code below reads and
     * writes them: getTotalBytes holds the range start, getCacheMaxAgeMs the total length,
     * getTimeoutMs the end of a requested slice, and getFileName the expected MD5.
     */
    private DownloadRequest task = null;
    /**
     * Error from the latest failed attempt in start. After the loop it decides whether start ends
     * with a 404 FAIL event or an IOException.
     */
    private Throwable lastError;
    /**
     * Receives the trace lines written throughout. With LogDumper.EMPTY, the add calls record
     * nothing.
     */
    private LogDumper dumper;

    public DownloadCommand(DownloadRequest request, RequestProcessor listener, LogDumper dumper) {
        this.task = request;
        this.listener = listener;
        // The store is captured once here. resolveUrls checks this copy for null but asks the
        // manager again for the servers.
        this.store = DownloadManager.getInstance().getStore();
        this.dumper = dumper;
    }

    /**
     * Set by updateClient in start and rebuilt after timeouts or unknown hosts. downloadFrom needs
     * it, so it only works after start.
     */
    private OkHttpClient client;
    private okhttp3.OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

    private RequestProcessor listener;
    private DownloadStore store;
    /**
     * Bytes read from response bodies across every URL and attempt of this command. Nothing here
     * resets it, so it keeps growing over retries.
     */
    private long totalReadSizeFromNetwork = 0L;

    /**
     * Computes the percent done: network bytes plus the range start, divided by the slice end when
     * useRangeContent is set and by the total length otherwise. Example: a range start of 200 plus
     * 300 bytes read, over a total of 1000, gives 50. A non-positive total, or a count past the
     * total, yields 0 and a log line instead.
     */
    private int calculateProgress(boolean useRangeContent) {
        // 断点续传时为总长度
        final long downloadLen = totalReadSizeFromNetwork + task.getTotalBytes();
        final long totalLength = useRangeContent ? task.getTimeoutMs() : task.getCacheMaxAgeMs();
        final int progress;
        // 断点续传时做最后的进度确认
        if (totalLength > 0 && totalLength >= downloadLen) {
            // The float factor makes the division floating-point, and the cast truncates. For
            // example, 999 of 1000 gives 99, not 100.
            progress = (int) (downloadLen * 100L * 1F / totalLength);
        } else {
            progress = 0;
            Log.i("DownloadCommand", "progress exception: "
                    + " downloadLen= " + downloadLen
                    + " totalLen= " + totalLength
                    + " useRangeContent: " + useRangeContent);
        }

        return progress;
    }

    private DownloadStream transformBuffer(final DownloadStream in) {
        // The interceptors may return a different buffer. The caller writes whatever data and
        // length come back.
        return DownloadManager.getInstance().runInterceptors(task, writer, in);
    }

    private DownloadSource writer;
    private void notifyProgress(int progress, final long networkBytes) {
        DownloadCallback callback = task.getCallback();
        if (callback != null) {
            callback.onProgress(task, writer, networkBytes, progress);
        }
    }

    /**
     * The call in flight, kept so closeConnection can cancel it, including from close().
     */
    private Call call;
    /**
     * Makes one attempt over all candidate URLs, sharing one pooled chunk. The writer's onStart
     * runs before the first URL, and onFinished runs in finally with whether a SUCCESS event was
     * seen. A FAIL event or another error moves on to the next URL. A 404 FAIL, SUCCESS, CANCEL or
     * PAUSE leaves at once. When every URL failed, the last error is rethrown, and a Throwable
     * that is not an Exception is wrapped in IOException.
     */
    private void downloadFromUrls(int remain, boolean test) throws Exception {
        if (remain <= 0) {
            return;
        }
        final List<HttpUrl> urls = resolveUrls();
        // isEmpty is true for the disabled dumper, so the host list is traced only when lines are
        // being recorded.
        if (!dumper.isEmpty()) {
            dumper.add("tryDownloadInternal mock urls");
            for (HttpUrl url : urls) {
                dumper.add(" - " + url.host());
            }
        }
        checkCancelOrPause();
        maybeThrowDebugError();

        // The chunk goes back to the pool in finally, whatever the outcome.
        BufferPool.Chunk chunk = BufferPool.getInstance().acquire();
        boolean success = false;
        Throwable lastThrowable = null;

        try {
            dumper.add("onWriteStart " + writer);
            writer.onStart(task);
            if (test) {
                DownloadManager.getInstance().logDefault("DownloadCommand onWriteStart finish");
            }
            String pickedUrl = null;
            for (HttpUrl url : urls) {
                final long start = SystemClock.uptimeMillis();
                try {
                    // Drops the previous URL's call and stream before the new request replaces
                    // them.
                    closeConnection();
                    pickedUrl = url.host();
                    if (test) {
                        DownloadManager.getInstance().logDefault("DownloadCommand download host " + pickedUrl);
                    }
                    dumper.add("select " + pickedUrl + " to download");
                    downloadFrom(url, chunk, test);
                } catch (final Event e) {
                    dumper.add("happen " + e);
                    if (e.getEventType() == EventType.FAIL) {
                        // 记录失败的原因后，继续
                        lastThrowable = e;
                        dumper.add("download fail " + pickedUrl + " use " + (SystemClock.uptimeMillis() - start) + " ms");
                        dumper.add("Event.detail :" + Log.getStackTraceString(e));
                        // This rethrow happens inside the catch clause, so the sibling Throwable
                        // handler does not see it. A 404 therefore skips every remaining URL.
                        if (TextUtils.equals(e.getMessage(), "404")) {
                            throw e;
                        }
                        continue;
                    }
                    // Cancel or pause or success
                    if (e.getEventType() == EventType.SUCCESS) {
                        success = true;
                        dumper.add("download success " + pickedUrl + " use " + (SystemClock.uptimeMillis() - start) + " ms");
                    }
                    // CANCEL, PAUSE and SUCCESS are rethrown so that finally closes the writer.
                    // start then passes these events on to its caller.
                    throw e;
                } catch (Throwable throwable) {
                    lastThrowable = throwable;
                    dumper.add("download fail " + pickedUrl);
                    dumper.add("Throwable.detail :" + Log.getStackTraceString(lastThrowable));
                    // After a timeout or unknown host, a fresh client is built before the next
                    // URL. Such errors arrive here from call.execute, never as a FAIL event.
                    if (throwable instanceof SocketTimeoutException
                            || throwable instanceof UnknownHostException) {
                        resetHttpClient();
                    }
                }
            }
        } finally {
            // Runs on every exit, so the connection is closed and the writer finished even while
            // an Event propagates.
            closeConnection();
            BufferPool.getInstance().release(chunk);
            dumper.add("onWriteEnd " + success);
            writer.onFinished(success);
        }

        if (lastThrowable != null) {
            if (lastThrowable instanceof Event) {
                throw ((Event) lastThrowable);
            } else if (lastThrowable instanceof Exception) {
                throw ((Exception) lastThrowable);
            } else {
                throw new IOException(lastThrowable);
            }
        }
    }

    private void notifyResponse(DownloadRequest r, final int code, final long contentLength, final String fileName) {
        DownloadCallback callback = r.getCallback();
        if (callback != null) {
            callback.onResponse(r, code, contentLength, fileName);
        }
    }

    private InputStream inputStream = null;
    /**
     * Number of injected failures maybeThrowDebugError may still raise. Each injected failure uses
     * one.
     */
    private int debugFailuresLeft = 10;
    private boolean debugMode = false;
    /**
     * Fetches one URL. It reads the disk position from the writer, settles the cases where the
     * file is already complete, and sends a request that carries a Range header when the task is
     * resumable. It records the headers, length and content type on the request, then copies the
     * body chunk by chunk through the interceptors into the writer. It finishes by signalling
     * SUCCESS or FAIL through Event.happen.
     */
    private void downloadFrom(HttpUrl url, BufferPool.Chunk chunk, boolean debug) throws Event, Exception {
        final int currentPosition = writer.readChunk();
        final boolean useRangeContent;
        // A positive getTimeoutMs marks a requested slice ending at that byte. Only in that case
        // are reads capped to the slice.
        if (task.getTimeoutMs() > 0) {
            useRangeContent = true;
        } else {
            useRangeContent = false;
        }
        dumper.add("current disk position = " + currentPosition);

        // 判定已经下载的内容是否为请求的切片范围
        if (useRangeContent) {
            dumper.add("useRangeContent");
            // The disk already holds the whole slice. After an MD5 match, the total length is set
            // to the disk position and 100 percent is reported without sending any request.
            if (currentPosition >= task.getTimeoutMs()) {
                if (!verifyFile(writer.getFile())) {
                    // 效验未通过
                    disableRangeDownload();
                    // 会将文件删除
                    Event.happen(EventType.FAIL, "fileMd5 not match");
                    return;
                }
                dumper.add("range content has been downloaded");
                task.setDeleteOnFailure(true);
                task.setCacheMaxAgeMs(currentPosition);
                task.moveTo(1);
                notifyProgress(100, currentPosition);
                Event.happen(EventType.SUCCESS, "range content has been downloaded");
                return;
            }
        }

        Request.Builder builder = new Request.Builder();

        // 检查是否支持断点续传，如果支持才是设置，否则直接去除range
        long rangeStart;
        builder.removeHeader("Range");
        rangeStart = writer.readNextChunk();
        // The start offset is the writer's readNextChunk plus any positive getBytesRead. For
        // example, 0 and 4096 give the header bytes=4096-. Storing it through setTotalBytes lets
        // later steps tell a resumed request (non-zero) from a full one (zero).
        if (task.isResumable()) {
            // 设置起始字节
            rangeStart += task.getBytesRead() > 0 ? task.getBytesRead() : 0;
            task.setTotalBytes(rangeStart);

            String range = "bytes=" + rangeStart + "-";
            // 断点续传 从已经下载的位置开始继续下载
            builder.addHeader("Range", range);
            dumper.add("range = " + range);
        } else {
            task.setTotalBytes(0);
        }

        checkCancelOrPause();
        // 执行请求
        final Request httpRequest = builder.url(url).build();

        call = client.newCall(httpRequest);

        final long requestTime = SystemClock.uptimeMillis();
        dumper.add("connect host " + url.host() + " begin...");
        // Timeouts and unknown hosts thrown here reach the Throwable handler in downloadFromUrls,
        // which rebuilds the client.
        final Response response = call.execute();
        final Headers headers = response.headers();
        if (headers != null && headers.size() > 0) {
            dumper.add("response header begin...");
            for (int i = 0; i < headers.size(); i++) {
                dumper.add("[" + i + "]: " + headers.name(i) + " = " + headers.value(i));
            }
            dumper.add("response header commit ");
            // In the manager's debug mode, the x-cos-meta-md5 header value becomes the expected
            // hash that verifyFile compares against.
            if (DownloadManager.getInstance().isDebugMode()) {
                task.setFileName(headers.get("x-cos-meta-md5"));
            }
        } else {
            dumper.add("header empty");
        }
        // Stores the time from sending the request to receiving the headers, in milliseconds.
        task.setFileLength(SystemClock.uptimeMillis() - requestTime);
        dumper.add("connect use " + task.getFileLength());
        dumper.add("response = " + response);
        if (!response.isSuccessful()) {
            // For a resumed request, 416 means the range starts past the end, so the file counts
            // as complete once its MD5 matches. Any other error status is a FAIL. Without a range,
            // 404 gets the bare message 404, which downloadFromUrls and start match on.
            if (task.getTotalBytes() > 0) {
                if (response.code() == 416) {
                    if (!verifyFile(writer.getFile())) {
                        // 效验未通过
                        disableRangeDownload();
                        // 会将文件删除
                        Event.happen(EventType.FAIL, "fileMd5 not match");
                        return;
                    }
                    task.setDeleteOnFailure(true);
                    task.setCacheMaxAgeMs(rangeStart);
                    task.moveTo(1);
                    notifyProgress(100, rangeStart);
                    Event.happen(EventType.SUCCESS, "http request range over size " + rangeStart);
                } else {
                    Event.happen(EventType.FAIL, "http response error " + response + " range start = " + task.getTotalBytes());
                }
            } else {
                if (response.code() == 404) {
                    Event.happen(EventType.FAIL, "404");
                    return;
                } else {
                    Event.happen(EventType.FAIL, "http response error " + response);
                }
            }
        }


        // 记录内容类型
        final MediaType contentType = response.body().contentType();
        if (contentType != null) {
            // setFilePath receives the response's MIME type string.
            task.setFilePath(contentType.toString());
        }

        // OkHttp gives -1 when the length is unknown, and then the total falls back to the range
        // start alone. Example: a range start of 200 plus a body of 800 gives a total of 1000.
        final long responseContentLength = response.body().contentLength();
        long totalLength;
        if (responseContentLength >= 0) {
            task.setExpectedBytes(responseContentLength);
            totalLength = responseContentLength + task.getTotalBytes();
        } else {
            totalLength = task.getTotalBytes();
        }
        task.setCacheMaxAgeMs(totalLength);

        // A 200 restarts the writer at byte 0 because the whole file is coming. A 206 resumes it
        // at the range start. Any other code skips onResume.
        if (response.code() == 200 || response.code() == HttpURLConnection.HTTP_PARTIAL) {
            if (response.code() == 200) {
                writer.onResume(task, 0);
            } else {
                // 断点续传的情况
                writer.onResume(task, task.getTotalBytes());
            }
        }

        // Reports 200 for a full download, and the real code, such as 206, only for a resumed one.
        notifyResponse(task,
                (task.getTotalBytes() == 0 || response.code() == HttpURLConnection.HTTP_OK) ? HttpURLConnection.HTTP_OK : response.code(),
                responseContentLength,
                task.getFileName());

        dumper.add("rangeStart = " + task.getTotalBytes());
        dumper.add("responseContentLength = " + responseContentLength);
        dumper.add("totalLength = " + task.getCacheMaxAgeMs());

        maybeThrowDebugError();

        task.moveTo(1);
        // When isCanceled is set, the request ends after the headers with a SUCCESS event, so only
        // the length and header details are gathered.
        if (task.isCanceled()) {
            dumper.add("return by just length request");
            Event.happen(EventType.SUCCESS, "just length ready");
        }

        // If the disk already holds at least the total length, the file is verified and reported
        // complete instead of reading the body.
        if (task.getCacheMaxAgeMs() <= currentPosition) {
            if (!verifyFile(writer.getFile())) {
                // 效验未通过
                disableRangeDownload();
                // 会将文件删除
                Event.happen(EventType.FAIL, "fileMd5 not match");
                return;
            }
            dumper.add("return by request.getTotalLength() <= diskPosition");
            notifyProgress(100, currentPosition);
            Event.happen(EventType.SUCCESS, "already downloaded");
        }

        boolean expectedEOF = false;
        inputStream = response.body().byteStream();

        // 计算实际读取的内容范围，即尚未下载的内容长度
        int rangeLen = (int) (task.getTimeoutMs() - currentPosition);
        DownloadStream transformedBuffer = new DownloadStream();
        while (!expectedEOF) {
            int realReadLen;
            if (useRangeContent) {
                if (rangeLen <= 0) {
                    expectedEOF = true;
                    break;
                }
                // 未下载完成继续下载，直到下载到最后一个
                realReadLen = Math.min(rangeLen, chunk.size);
            } else {
                realReadLen = chunk.size;
            }
            // Cancel and pause are checked around each blocking read and after the interceptors,
            // so a stop request takes effect within one chunk.
            checkCancelOrPause();

            maybeThrowDebugError();
            final int numRead = inputStream.read(chunk.data, 0, realReadLen);
            checkCancelOrPause();
            if (numRead >= 0) {
                totalReadSizeFromNetwork += numRead;
                // 减去距离总长度的长度
                if (useRangeContent) {
                    rangeLen -= numRead;
                    if (rangeLen <= 0) {
                        expectedEOF = true;
                    }
                }
                transformedBuffer.data = chunk.data;
                transformedBuffer.length = numRead;
                maybeThrowDebugError();
                // The returned object replaces the wrapper, so the next read fills whichever
                // DownloadStream the interceptors handed back.
                transformedBuffer = transformBuffer(transformedBuffer);
                maybeThrowDebugError();
                checkCancelOrPause();

                if (transformedBuffer.data != null && transformedBuffer.length > 0) {
                    // transform 可以对{byte[] block, size length}中的数据设定，并且经过writer写入
                    writer.writeChunk(transformedBuffer.data, 0, transformedBuffer.length);
                    int progress = calculateProgress(useRangeContent);
                    // Only rising values below 100 are sent. 100 is sent separately once the file
                    // is verified.
                    if (progress > lastProgress && progress < 100) {
                        notifyProgress(progress, totalReadSizeFromNetwork + task.getTotalBytes());
                    }
                    lastProgress = progress;
                }
                checkCancelOrPause();
            } else {
                // A read of -1 means the body ended, and that counts as completion even without a
                // slice.
                expectedEOF = true;
                break;
            }
        }
        dumper.add("download totalReadSizeFromNetwork = " + totalReadSizeFromNetwork);
        if (expectedEOF) {
            // For BufferingFileDiskWriter this closes the output, so buffered bytes reach the file
            // before verifyFile hashes it. The finally in downloadFromUrls calls onFinished again.
            writer.onFinished(true);
            if (!verifyFile(writer.getFile())) {
                // 效验未通过
                disableRangeDownload();
                // 会将文件删除
                Event.happen(EventType.FAIL, "fileMd5 not match");
                return;
            }
            notifyProgress(100, totalReadSizeFromNetwork + task.getTotalBytes());
            Event.happen(EventType.SUCCESS, "download success " + totalReadSizeFromNetwork);
        }
    }

    /**
     * Compares the file's MD5 with the expected hash held in getFileName. A null or empty
     * expectation passes, so downloads without a hash are not rejected here.
     */
    private boolean verifyFile(File file) {
        if (TextUtils.isEmpty(task.getFileName())) {
            return true;
        }
        String cacheFileMd5 = FileMd5Utils.getMd5(file);
        if (!Objects.equals(task.getFileName(), cacheFileMd5)) {
            dumper.add("cacheFileMd5: " + cacheFileMd5 + ", right md5: " + task.getFileName());
            return false;
        }
        return true;
    }

    /**
     * The last percent computed. It is kept across URLs and attempts, so a percent already
     * reported is not sent again.
     */
    private int lastProgress = 0;
    private void resetHttpClient() {
        dumper.add("resetHttpClient");
        updateClient();
    }

    /**
     * Prefers the retry policy's client. Without a policy, it builds one from the builder field,
     * which this class never configures.
     */
    private void updateClient() {
        DownloadRetryPolicy policy = DownloadManager.getInstance().getRetryPolicy();
        this.client = (policy != null ? policy.getHttpClient() : clientBuilder.build());
    }

    /**
     * Puts CDN servers chosen by the store first and the request URL last, so the request URL is
     * tried after every alternative. Servers are looked up when the store captured at construction
     * exists and the type is 1, when the type is 2, or when isKeepPartial is set.
     */
    private List<HttpUrl> resolveUrls() {
        final List<HttpUrl> result = new ArrayList<>();
        final int type = task.getRequestType();
        if ((store != null && type == 1)
                || type == 2
                || task.isKeepPartial()) {
            // 根据 指定url 获取相应的 url地址
            final DownloadStore currentStore = DownloadManager.getInstance().getStore();
            if (currentStore != null) {
                final List<HttpUrl> fromCache = currentStore.selectCdnServers(task.getUrl());
                if (fromCache != null) {
                    result.addAll(fromCache);
                }
            }
        }
        result.add(HttpUrl.parse(task.getUrl()));
        return result;
    }

    private void maybeThrowDebugError() throws Exception {
        // For debugging purposes only
        if (!debugMode) return;
        // nextInt() % 3 is 0 for about a third of values, negative ones included. So roughly one
        // call in three fails until the budget runs out.
        if (debugFailuresLeft > 0 && new Random().nextInt() % 3 == 0) {
            debugFailuresLeft--;
            throw new RuntimeException("Debug!");
        }
    }

    /**
     * Cancelling the call also aborts a blocked read on its body. Both fields are cleared after
     * use.
     */
    private void closeConnection() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        IoUtils.closeQuietly(inputStream);
        inputStream = null;
    }

    /**
     * Deletes the partial file and clears the resume state: resumable off, slice end and range
     * start set to 0. The next attempt then requests the whole file without a Range header.
     */
    private void disableRangeDownload() {
        dumper.add("disableRangeDownload " + writer.getFile());
        FileUtils2.deleteRecursively(writer.getFile());
        task.setResumable(false)
                .setTimeoutMs(0)
                .setTotalBytes(0)
                .setDeleteOnFailure(false);
    }

    /**
     * A released request raises CANCEL, and status 2 raises PAUSE. start sets status 3 while the
     * request runs.
     */
    private void checkCancelOrPause() throws Event {
        if (task.isReleased()) {
            Event.happen(EventType.CANCEL, "download request is cancel");
        } else if (task.getDownloadStatus() == 2) {
            Event.happen(EventType.PAUSE, "download request is pause");
        }
    }


    /**
     * 用于下载请求的处理
     */
    public final void start() throws Event, Exception {
        // Runs the retry loop. Each pass calls downloadFromUrls. A non-FAIL event ends start at
        // once, while a FAIL or any other error is stored and uses up one try. The budget is
        // getPriority when positive, otherwise 10. When the budget is spent, a stored 404 becomes
        // a FAIL event, any other stored error becomes an IOException, and no stored error gives a
        // FAIL event with the message write fail.
        DownloadManager.getInstance().logDefault("DownloadCommand.start");
        task.updateEnqueueDuration();
        task.moveTo(0);
        task.setDownloadStatus(3);
        // 在请求时确保连接信息为最新 特实现 反复 创建client 的业务
        updateClient();

        // Only the first pass logs the writer start and the chosen host. The flag turns off after
        // a pass that returns normally.
        boolean test = true;

        int remain = 10;
        if (task.getPriority() > 0) {
            remain = task.getPriority();
        }
        // 获取 writer
        final DownloadSource source = (task.getSource() != null)
                ? task.getSource()
                : NullDiskWriter.getInstance();
        // A request without its own source writes to NullDiskWriter, whose readChunk reports 0.
        writer = source;
        dumper.add("prepare writer finish " + source);
        DownloadManager.getInstance().logDefault("DownloadCommand.prepare writer finish ");
        boolean retry = false;
        while (remain > 0) {
            if (retry) {
                dumper.add("call retry!! " + remain);
            }
            try {
                DownloadManager.getInstance().logDefault("DownloadCommand.tryDownloadInternal");
                downloadFromUrls(remain, test);
                test = false;
                dumper.add("tryDownloadInternal finish");
                // A pass that returns without any event also uses up one try, and the loop runs
                // again.
                remain--;
            } catch (final Event event) {
                dumper.add("tryDownloadInternal accept event = " + event);
                if (event.getEventType() != EventType.FAIL) {
                    throw event;
                } else {
                    lastError = event;
                }
                remain--;
            } catch (final Throwable error) {
                lastError = error;
                remain--;
                // Retry in next iteration.
            }
            retry = true;
        }

        if (lastError != null) {
            if (!TextUtils.equals("404", lastError.getMessage())) {
                throw new IOException(lastError);
            } else {
                Event.happen(EventType.FAIL, "404");
            }

        } else {
            Event.happen(EventType.FAIL, "write fail");
        }
    }

    @Override
    public void close() throws IOException {
        // Aborts the current call and stream. It does not finish the writer.
        closeConnection();
    }
}
