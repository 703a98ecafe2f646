/*
 * Checks whether a host answers by running the system ping command once per try, for up to a given
 * number of tries, and logs the outcome. pingWithRetry holds the retry loop. pingSync runs it on
 * the caller's thread and returns the result. pingAsync queues it on a single-thread executor
 * owned by this instance, so async runs for one pinger go one after another and their result is
 * only logged. When every try fails, the last log line also lists the default proxies that
 * ProxySelector picks for an https URL built from host and port.
 */
package com.lordaren.ktv.common.util;

import android.os.SystemClock;

import com.lordaren.ktv.log.TagLogger;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * 判断服务器是否可用的类
 */

public class ServerPinger {

    private static final TagLogger logger = new TagLogger("SystemPinger");


    private final String host;
    private final int port;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ServerPinger(String host, int port) {
        this.host = checkNotNull(host);
        this.port = port;
    }

    public static  <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    private List<Proxy> selectProxies() {
        try {
            ProxySelector proxySelector = ProxySelector.getDefault();
            // The URI comes from host and port only; a host that makes an invalid URI turns the
            // checked URISyntaxException into an IllegalStateException.
            return proxySelector.select(new URI(buildUrl()));

        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }


    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Runs "ping -c 1 host" and counts exit status 0 as reachable. An I/O error or an interrupt is
     * printed and counts as false, and the process is destroyed on every path.
     */
    private final boolean pingOnce() {
        Process process = null;
        try {
            // 以参数数组执行，host 不会被拆分成额外的命令参数
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", host});
            return process.waitFor()== 0;
        } catch (InterruptedException | IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }


    private String buildUrl() {
        return String.format(Locale. US , "https://%s:%d", host, port);
    }


    public void pingAsync(final int maxRetryCount, final int firstTryMillseconds) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                pingWithRetry(maxRetryCount, firstTryMillseconds);
            }
        });
    }

    public boolean pingSync(final int maxRetryCount, final int firstTryMillseconds) {
        return pingWithRetry(maxRetryCount, firstTryMillseconds);
    }

    /**
     * Example: maxRetryCount 3 and firstTryMillseconds 100 give at most three pings, tries 0, 1
     * and 2, and return true at the first success.
     */
    public boolean pingWithRetry(final int maxRetryCount, final int firstTryMillseconds) {
        // Both checks throw IllegalArgumentException with no message, so at least one try and a
        // positive start value are required.
        checkArgument(maxRetryCount >= 1);
        checkArgument(firstTryMillseconds > 0);

        int currentTry = 0;
        int usedMillseconds = firstTryMillseconds;


        // The uptime clock does not count deep sleep; the cost logged on success covers all tries
        // up to that one.
        long startTime = SystemClock.uptimeMillis();

        while (currentTry < maxRetryCount) {
            try {
                if (pingOnce()) {
                    long endTime = SystemClock.uptimeMillis();
                    logger.info2("ping server(" + host + ":" + port + ") success, cost " + (endTime - startTime) + " ms");
                    return true;
                }

            } catch (Exception e) {
                logger.warn("Error ping server (" + host + ":" + port + ", attempt: " + currentTry + ", timeout: " + usedMillseconds + "). ");
            }

            // 超时加倍
            currentTry++;
            // The value doubles after each try (100, 200, 400 ...); in this class it only shows up
            // in the log messages.
            usedMillseconds = usedMillseconds * 2;
        }

        // With 3 tries from 100 the loop ends with currentTry 3 and usedMillseconds 800, so the
        // line reports 3 attempts and 400, the value used by the last try.
        logger.info2(String.format(Locale. US , "Error pinging server (" + host + ":" + port + ") attempts: %d, max timeout: %d). Default proxies are: %s", currentTry, usedMillseconds / 2, selectProxies()));
        return false;
    }

}
