/*
 * Logs each HTTP exchange that passes through an OkHttp chain: a START line, the request headers
 * and the request body when it is plain text, then the response status with elapsed time, the
 * response headers and the response body. logHeader skips names matched by isExcludedHeader and
 * masks the values of names in redactedHeaders. Bodies whose Content-Encoding is neither identity
 * nor gzip are not read. A gzip response is inflated from a copy, so the caller still gets the
 * original bytes. isPlainText decides whether a buffered body is printed or reported as binary.
 */
package zenvivik.compat;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 网络请求interceptor
 */
public final class NetLogInterceptor implements Interceptor {
  /**
   * Default charset, used whenever a body's media type names none.
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Header names whose values are logged as a mask, and the default empty set masks nothing. It is
   * volatile so that a replacement set assigned on another thread is seen by later log calls.
   */
  public volatile Set<String> redactedHeaders = Collections.emptySet();

  /**
   * True only when Content-Encoding is present and is neither identity nor gzip. For example "br"
   * gives true, while "GZIP" or an absent header gives false, and callers then skip the body.
   */
  public static boolean hasEncodedBody(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
  }

  /**
   * Copies at most the first 64 bytes, so the caller's buffer is not consumed, and decodes up to
   * 16 code points. Any control character other than whitespace marks the body as binary. For
   * example '{"a":1}' passes but a 0x00 byte fails, and an empty buffer returns true because the
   * loop breaks at once.
   */
  public static boolean isPlainText(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }

  /**
   * Case-insensitive list of header names that are dropped from the log entirely, name and value
   * alike, unlike redaction, which keeps the name.
   */
  public static boolean isExcludedHeader(String header) {
    return ("server".equalsIgnoreCase(header)
            || "Date".equalsIgnoreCase(header)
            || "Vary".equalsIgnoreCase(header)
            || "access-control-allow-methods".equalsIgnoreCase(header)
            || "access-control-allow-headers".equalsIgnoreCase(header)
            || "access-control-allow-credentials".equalsIgnoreCase(header)
            || "access-control-max-age".equalsIgnoreCase(header)
            || "trace-path".equalsIgnoreCase(header)
            || "x-idc-gw".equalsIgnoreCase(header)
            || "x-a1-xdcs-collector-switch".equalsIgnoreCase(header)
            || "p2spios_switch".equalsIgnoreCase(header)
            || "pcdn_switch".equalsIgnoreCase(header)
            || "p2sp_switch".equalsIgnoreCase(header)
            || "Content-Type".equalsIgnoreCase(header)
            || "Transfer-Encoding".equalsIgnoreCase(header)
            || "Connection".equalsIgnoreCase(header)
            || "Set-Cookie".equalsIgnoreCase(header)
            || "content-length".equalsIgnoreCase(header)
            || "access-control-allow-origin".equalsIgnoreCase(header)
            || "x-b3-back-id".equalsIgnoreCase(header)
            || "x-server-costtime".equalsIgnoreCase(header)
    );
  }

  public final void logHeader(Headers headers, int i, String logTag) {
    if (isExcludedHeader(headers.name(i))) {
      return;
    }
    // Only the value is masked; the header name is still logged.
    String value = redactedHeaders.contains(headers.name(i)) ? "██" : headers.value(i);
    Logger.info("NetLog", logTag + ":header: " + headers.name(i) + ": " + value);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    RequestBody requestBody = request.body();
    boolean hasRequestBody = requestBody != null;

    Connection connection = chain.connection();
    // chain.connection() is null when the interceptor runs as an application interceptor, so the
    // protocol is appended only when it is known.
    String requestStartMessage = " START "
            + request.method()
            + ' ' + request.url()
            + (connection != null ? " " + connection.protocol() : "");
    if (hasRequestBody) {
      // contentLength may be -1 when the body's length is unknown.
      requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
    }
    Logger.info("NetLog", requestStartMessage);

    Headers headers = request.headers();
    for (int i = 0, count = headers.size(); i < count; i++) {
      logHeader(headers, i, "request");
    }

    String logTag = request.url().toString();
    // Four END variants follow. When a connection exists the suffix is the protocol; otherwise it
    // is a note on why the body was or was not shown.
    if (!hasRequestBody) {
      Logger.info("NetLog", " END " + request.method() + ' ' + logTag + ((connection == null) ? "" : " " + connection.protocol()));
    } else if (hasEncodedBody(request.headers())) {
      Logger.info("NetLog", " END " + request.method() + ' ' + logTag + ((connection == null) ? " (encoded body omitted)" : " " + connection.protocol()));
    } else if (requestBody.isDuplex()) {
      Logger.info("NetLog", " END " + request.method() + ' ' + logTag + ((connection == null) ? " (duplex request body omitted)" : " " + connection.protocol()));
    } else {
      // The body is written into a local buffer for logging, and the request object itself is
      // passed on unchanged.
      Buffer buffer = new Buffer();
      requestBody.writeTo(buffer);
      Charset charset = UTF8;
      MediaType contentType = requestBody.contentType();
      if (contentType != null) {
        // charset(UTF8) falls back to UTF-8 when the media type carries no charset parameter.
        charset = contentType.charset(UTF8);
      }
      if (isPlainText(buffer)) {
        String json = buffer.readString(charset);
        Logger.info("NetLog", "PARAM: " + json);
        Logger.info("NetLog", " END " + request.method() + ' ' + logTag + ((connection == null) ? (" (" + requestBody.contentLength() + "-byte body)") : " " + connection.protocol()));
      } else {
        Logger.info("NetLog", " END " + request.method() + ' ' + logTag + ((connection == null) ? (" (binary " + requestBody.contentLength() + "-byte body omitted)") : " " + connection.protocol()));
      }
    }

    long startNs = System.nanoTime();
    Response response;
    // A failure is logged and then rethrown, so the caller sees the same exception.
    try {
      response = chain.proceed(request);
    } catch (Exception e) {
      Logger.error("NetLog", "HTTP FAILED: " + e);
      throw e;
    }
    long endNs = System.nanoTime();
    // The time covers the rest of the chain. For example, 1,500,000,000 ns elapsed becomes 1500
    // ms.
    long tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs);

    ResponseBody responseBody = response.body();
    // Read before the body is buffered; -1 means the length is unknown.
    long contentLength = responseBody.contentLength();
    Logger.info("NetLog", "CODE:" + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message()) + ' ' + response.request().url() + " (" + tookMs + "ms)");
    headers = response.headers();
    for (int i = 0, count = headers.size(); i < count; i++) {
      logHeader(headers, i, "response");
    }

    logTag = response.request().url().toString();
    // hasBody is false for responses such as HEAD replies or 204 and 304 statuses.
    if (!HttpHeaders.hasBody(response)) {
      Logger.info("NetLog", "END HTTP :" + logTag);
    } else if (hasEncodedBody(response.headers())) {
      Logger.info("NetLog", "END HTTP :" + logTag + "(encoded body omitted)");
    } else {
      BufferedSource source = responseBody.source();
      // Pulls the whole body into the source's buffer without consuming it, so the caller can
      // still read the response.
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.getBuffer();

      Long gzippedLength = null;
      // At this point headers holds the response headers. The compressed buffer is cloned and only
      // the clone is inflated, and gzippedLength keeps the compressed size for the summary.
      if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
        gzippedLength = buffer.size();
        try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
          buffer = new Buffer();
          buffer.writeAll(gzippedResponseBody);
        }
      }

      Charset charset = UTF8;
      MediaType contentType = responseBody.contentType();
      if (contentType != null) {
        charset = contentType.charset(UTF8);
      }

      // Binary bodies log only their size and return early.
      if (!isPlainText(buffer)) {
        Logger.info("NetLog", "END HTTP (binary " + buffer.size() + "-byte body omitted)," +
                "url:" + logTag);
        return response;
      }

      // A known length of zero prints no content, but -1 (unknown) still prints. Reading a clone
      // leaves the buffer intact for the caller.
      if (contentLength != 0) {
        Logger.info("NetLog", "END HTTP content:" + buffer.clone().readString(charset) + "," +
                "url:" + logTag);
      }

      // For gzip both sizes are reported, decompressed first and compressed second.
      if (gzippedLength != null) {
        Logger.info("NetLog", "END HTTP (" + buffer.size() + "-byte" + ", " + gzippedLength + "-gzipped-byte body)," +
                "url:" + logTag);
      } else {
        Logger.info("NetLog", "END HTTP (" + buffer.size() + "-byte body)," +
                "url:" + logTag);
      }
    }

    return response;
  }

}
