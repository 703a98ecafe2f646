/*
 * Checks the service and route lookups of the router. Services resolves implementations by service
 * class and impl name: DownloaderMgr gets the downloader registered under "unify_impl_", and
 * failed lookups are reported to an IServiceListener. A service mapped to a module that has not
 * been loaded yet makes the page-fault listener load it, and the next lookup finds it. A
 * ComponentRequest that no route answers reaches the registered RouteTarget, and that target's
 * load error fails the request's callback.
 */
package com.tencent.news.qnrouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.tencent.news.chain.Callback2;
import com.tencent.news.qnrouter.component.request.ComponentRequest;
import com.tencent.news.qnrouter.service.APIMeta;
import com.tencent.news.qnrouter.service.IServiceListener;
import com.tencent.news.qnrouter.service.IServicePageFaultListener;
import com.tencent.news.qnrouter.service.ServiceMap;
import com.tencent.news.qnrouter.service.Services;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import quavolix.common.download.protocol.DownloadService;
import quavolix.common.download.protocol.DownloaderMgr;

/**
 * The router as the SDK uses it: DownloaderMgr asks Services for the "unify_impl_" downloader,
 * KtvSdk.initRouter installs the page-fault listener and the RouteTarget that hear of modules not
 * loaded yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    /**
     * LazyService is only registered when LazyModule's static block runs.
     */
    public interface LazyService {
    }

    public static class LazyImpl implements LazyService {
    }

    /** A module: initialising it registers its service. */
    public static class LazyModule {
        static {
            // A static initialiser runs once, when the class is first initialised, so the
            // registration waits for callback.initModule.
            Services.register(LazyService.class, Services.DEFAULT_IMPL, new APIMeta(LazyImpl.class, true));
        }
    }

    @Test
    public void downloaderMgrGetsTheRegisteredSingletonAndMissingImplsAreReported() {
        // Each proxy method returns null; only the identity of the instance is checked.
        DownloadService downloader = (DownloadService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DownloadService.class}, (proxy, method, args) -> null);
        // The lambda supplies the instance that both lookups below must return.
        Services.register(DownloadService.class, "unify_impl_", new APIMeta(DownloadService.class, true, c -> downloader));

        assertSame(downloader, DownloaderMgr.getDownloader());
        assertSame(downloader, Services.get(DownloadService.class, "unify_impl_"));

        List<String> notFound = new ArrayList<>();
        IServiceListener listener = (service, impl) -> notFound.add(service + "/" + impl);
        // The listener hears the service class name and the impl name of each lookup that finds
        // nothing.
        Services.setServiceListener(listener);
        assertNull(Services.get(DownloadService.class, "no_such_impl"));
        assertEquals(List.of(DownloadService.class.getName() + "/no_such_impl"), notFound);
    }

    @Test
    public void aServiceOfAnUnloadedModuleAsksThePageFaultListenerAndIsFoundOnceLoaded() {
        // This links the service to the module's class name without loading that class.
        ServiceMap.autoRegisterModule(LazyService.class, LazyModule.class.getName());
        List<String> told = new ArrayList<>();
        // The listener records module, service and impl, then loads the module through the
        // callback; a reflection failure fails the test.
        IServicePageFaultListener listener = (module, service, impl, callback) -> {
            told.add(module + "/" + service + "/" + impl);
            try {
                callback.initModule(module);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        };
        Services.setPageFaultListener(listener);

        // The first ask only starts the load; the caller asks again.
        assertNull(Services.get(LazyService.class));
        assertEquals(List.of(LazyModule.class.getName() + "/" + LazyService.class.getName() + "/" + Services.DEFAULT_IMPL), told);
        LazyService first = Services.get(LazyService.class);
        assertTrue(first instanceof LazyImpl);
        // A second lookup returns the same instance, not a new LazyImpl.
        assertSame(first, Services.get(LazyService.class));
    }

    @Test
    public void aRouteNothingAnswersGoesToTheRouteTargetAndItsLoadErrorFailsTheRequest() throws Exception {
        RuntimeException loadError = new RuntimeException("module not installed");
        AtomicReference<ComponentRequest> asked = new AtomicReference<>();
        // This target gets the request that nothing answered, then fails it through onLoadError
        // with the given error.
        RouteTarget target = (moduleName, request, callback) -> {
            asked.set(request);
            callback.onLoadError("song", loadError);
        };
        FragmentHelper.registerRouteTarget(target);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        ComponentRequest request = new ComponentRequest(RuntimeEnvironment.getApplication(),
                Uri.parse("ktvsdk_1://song/play?mid=42"), null);
        request.withCallback(new Callback2<Intent>() {
            @Override
            public void onSuccess(Intent result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable error) {
                failure.set(error);
                done.countDown();
            }
        });

        // The chain may finish on another thread, so the test waits on the latch.
        request.runInterceptors();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(request, asked.get());
        // The exact error object passed to onLoadError is the one that reaches onError.
        assertSame(loadError, failure.get());
        // The uri's parameters were put on the request on the way.
        assertEquals("42", request.getExtras().getString("mid"));
    }
}
