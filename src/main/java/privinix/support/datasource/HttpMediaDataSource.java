package privinix.support.datasource;

import com.google.android.exoplayer2.upstream.DataSourceException;
import android.os.SystemClock;
import android.util.Log;

import quavolix.common.download.DownloadManager;
import quavolix.common.download.DownloadStore;
import quavolix.common.utils.ResourceReleaser;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams media over HTTP, starting at any byte position. Alternative URLs from the download store
 * are tried before the original URL.
 */
public final class HttpMediaDataSource extends MediaDataSource {

    private String httpUrl;
    private CallFactoryProvider sourceFactory;
    private Call.Factory callFactory;
    private Call activeCall;

    // this field contains header
    private long contentLength;

    private InputStream responseStream;

    /**
     * Leading body bytes to discard when the server ignores the range and answers 200 from byte 0.
     */
    private long skipBytes = 0;
    private long bodyLength = 0;
    private long bytesSkipped = 0;
    private long bytesRead = 0;

    private long requestOffset = 0;
    private boolean hasMore = true;


    private boolean isOpened = false;
    private boolean hasRead = false;
    private Response response = null;
    private int responseCode = 0;


    public HttpMediaDataSource(CallFactoryProvider sourceFactory, String httpUrl) {
        log("call HttpMediaDataSource " + httpUrl);
        this.httpUrl = resolveUrl(httpUrl);
        this.sourceFactory = sourceFactory;

        this.callFactory = sourceFactory.getCallFactory();
    }

    /**
     * Runs one request. On any failure the call is cancelled and the error rethrown as
     * IOException. Timeouts and unresolved hosts also rebuild the call factory for later attempts.
     */
    private Response openResponse(HttpUrl httpUrl, long position) throws IOException {
        boolean isSuccess = false;
        log("openResponse begin: " + httpUrl + ", offset: " + position + ", callFactory: " + callFactory);
        long start = SystemClock.uptimeMillis();
        Call call = null;

        try {
            Request request = buildRequest(httpUrl, position);
            call = callFactory.newCall(request);
            Response response = call.execute();
            // Kept so onClose can cancel the call.
            this.activeCall = call;
            isSuccess = response.isSuccessful();
            return response;
        } catch (Throwable e) {
            log("openResponse fail: " + httpUrl + ", error: " + Log.getStackTraceString(e));
            if (call != null) {
                try {
                    call.cancel();
                    if (this.activeCall == call)
                        this.activeCall = null;
                } catch (Exception e2) {
                    log("openResponse cancel error: " + e2);
                }
            }
            if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                // 超时或无法解析域名时重建 Call.Factory
                this.resetCallFactory();
            }
            if (e instanceof IOException)
                throw (IOException) e;
            else
                throw new IOException(e);
        } finally {
            log("openResponse use " + (SystemClock.uptimeMillis() - start) + " ms ,isSuccess = " + isSuccess + ", url: " + httpUrl);
        }
    }

    private Request buildRequest(HttpUrl httpUrl, long position) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        // Position 0 sends no range header. Position 5000 sends the open-ended "bytes=5000-".
        if (position > 0)
            builder.addHeader("range", "bytes=" + position + "-");
        return builder.build();
    }

    /**
     * A negative len returns 0 here. -1 is returned only when the stream ends before any byte is
     * read.
     */
    private int readFully(byte[] buf, int off, int len) throws IOException {
        if (len < 0)
            return 0;

        int n = 0;
        while (n < len) {
            int count = this.responseStream.read(buf, off + n, len - n);
            if (count < 0) {
                if (n == 0) {
                    return -1;
                }
                break;
            }
            n += count;
        }
        return n;
    }

    private String resolveUrl(String url) {
        url = UrlResolver.getInstance().resolve(url);
        return url;
    }

    private int readFromStream(byte[] buffer, int offset, int size) throws IOException {
        boolean eof;
        int ret = 0;
        if (size == 0)
            return ret;

        synchronized (this) {
            // -2 is the closed or not-opened result, as in MediaDataSource.read. This check shares
            // the lock that onClose holds while it clears the stream.
            if (this.responseStream == null || isClosed()) {
                Log.v("HttpMediaDataSource", "RESULT_END_OF_INPUT by responseByteStream null! isOpenned = " + isOpened);
                return -2;
            }
        }

        ret = readFully(buffer, offset, size);

        // Only logged. A short read is still returned to the caller as data.
        eof = ret < size;
        if (eof) {
            Log.w("HttpMediaDataSource", "HttpMediaDataSource size is nearly end");
        }
        // At end of stream the stream is closed and dropped, so later reads return -2 instead of
        // reading a closed stream.
        if (ret == -1) {
            log("EOS MESSAGE: READ Eof Stream ! bytesRead = " + this.bytesRead);
            synchronized (this) {
                if (this.responseStream != null) {
                    ResourceReleaser.closeQuietly(this.responseStream);
                    this.responseStream = null;
                }
            }
            this.hasMore = false;
            ret = -1;
        } else {
            this.bytesRead += ret;
        }
        return ret;
    }

    private void resetCallFactory() {
        log("resetCallFactory");
        callFactory = sourceFactory.newCallFactory();
    }

    /**
     * Candidates are tried in order, with the original URL last. The first 2xx or 416 response is
     * returned, and other codes move on to the next URL. Returns null if the source is closed
     * during the loop. Throws the last IOException, or a generic one, when none succeeds.
     */
    private Response openFirstSuccessful(long position) throws IOException {
        IOException httpIOE = null;
        Response response = null;
        DownloadStore urlHostCache = DownloadManager.getInstance().getStore();
        List<HttpUrl> ips = new ArrayList<>();
        if (urlHostCache != null) {
            List<HttpUrl> results = urlHostCache.selectCdnServers(this.httpUrl);
            if (results != null && !results.isEmpty())
                ips.addAll(results);
        }

        ips.add(HttpUrl.parse(this.httpUrl));

        log("openResponse loop begin.. size: " + ips.size());

        for (HttpUrl ip : ips) {
            try {
                // Each candidate is passed through UrlResolver before it is requested.
                ip = HttpUrl.parse(resolveUrl(ip.url().toString()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            log(" -> " + ip);
            if (isClosed()) {
                log(" -> return by close null");
                return null;
            }
            try {
                response = openResponse(ip, position);
            } catch (IOException e) {
                httpIOE = e;
                if (isClosed()) {
                    log(" -> return by close null");
                    return null;
                }
                response = null;
            }
            if (response != null) {
                int httpCode = response.code();
                log("Video HttpCode = " + httpCode + ", position: " + position + ", headerOffset: " + getHeaderOffset());
                if (response.isSuccessful())
                    return response;
                else if (httpCode == 416) {    //表示已经到了EOF
                    return response;    //什么也不做,控制权转交第一个方法
                } else {
                    log("HTTP RESPONSE IS BAD : " + response.toString());
                }
            }
        }
        if (httpIOE != null) {
            throw httpIOE;
        } else {
            throw new IOException("openResponse error ");
        }
    }

    /**
     * Discards skipBytes leading bytes in chunks no larger than the shared skipBuffer. The
     * interrupt flag is checked after each chunk. A body shorter than skipBytes throws
     * EOFException.
     */
    private void skipToPosition() throws IOException {
        // skip body
        if (this.bytesSkipped == this.skipBytes)
            return;

        while (this.bytesSkipped != this.skipBytes) {
            int toSkip = (int) Math.min(this.skipBytes - this.bytesSkipped, DataSource2.skipBuffer.length);
            int skipped = this.responseStream.read(DataSource2.skipBuffer, 0, toSkip);
            if (Thread.currentThread().isInterrupted())
                throw new InterruptedIOException();

            if (skipped == -1) {
                throw new EOFException();
            } else {
                this.bytesSkipped += skipped;
            }
        }
    }

    @Override
    public int readData(byte[] buffer, int offset, int size) throws IOException {
        if (!hasRead) {
            hasRead = true;
            log("onRead offset=" + offset + ",size=" + size + ",contentLength=" + contentLength);
        }
        // Sizes of 0 or less return 0 without touching the stream.
        if (size <= 0)
            return 0;
        skipToPosition();
        return readFromStream(buffer, offset, size);
    }

    @Override
    public boolean openSource(long position) throws IOException {
        long start = SystemClock.uptimeMillis();
        try {
            this.response = openFirstSuccessful(position);
        } catch (IOException e) {
            throw e;
        }

        if (this.response == null) {
            // source is closed, called by others
            return false;
        }

        int httpCode = this.response.code();
        // 416 means the requested position is at or past the end of the resource.
        if (httpCode == 416) {
            throw new DataSourceException("HTTP 416 Range Not Satisfiable", 0);
        } else if (!this.response.isSuccessful()) {
            log("!response.isSuccessful " + this.response);
            throw new IOException("response error " + this.response);
        }

        this.isOpened = true;

        ResponseBody body = this.response.body();
        log("onOpen response = " + this.response + " use time = " + (SystemClock.uptimeMillis() - start) + " ms");
        if (body != null) {
            log("contentType = " + body.contentType());
            log("contentLength = " + body.contentLength());
        }

        this.responseStream = body.byteStream();
        log("onOpen responseByteStream = " + responseStream);
        log("onOpen position = " + position);
        log("onOpen headerOffset = " + getHeaderOffset());

        // A 206 body already starts at the requested position. A 200 answer to position 5000
        // starts at byte 0, so 5000 bytes are skipped first.
        this.skipBytes = (httpCode == 200 && position != 0) ? position : 0;
        this.bytesSkipped = 0;
        this.bodyLength = body.contentLength();
        this.bytesRead = 0;
        this.requestOffset = position;
        this.responseCode = httpCode;
        // Absolute end of the data. Position 5000 with a 20000-byte body gives 25000.
        this.contentLength = position + this.bodyLength;
        this.hasMore = true;

        return true;
    }

    @Override
    public void onClose() throws IOException {
        //关闭inputstream就是关闭网络连接
        log(" call close() HttpMediaDataSource hasOutputStream=" + hasRead + ",isOpened=" + isOpened + ",responseCode:" + responseCode);
        // Cancelling the call and dropping the stream under this lock makes readFromStream see the
        // null stream and return -2.
        synchronized (this) {
            if (this.activeCall != null) {
                this.activeCall.cancel();
                this.activeCall = null;
            }
            ResourceReleaser.closeQuietly(responseStream);
            this.responseStream = null;
        }
    }

    @Override
    public long getLength() {
        return this.contentLength;
    }

    @Override
    public DataSource2 copy() {
        log(" HttpMediaDataSource.onCopy");
        // The copy starts unopened, using the already resolved URL and the provider's current call
        // factory.
        return new HttpMediaDataSource(sourceFactory, this.httpUrl);
    }

    @Override
    public String toString() {
        return "HttpMediaDataSource{" +
                "httpUri='" + httpUrl +
                ",headerOffset = " + getHeaderOffset() +
                '}' + " 0x" + Integer.toHexString(hashCode());
    }
}
