package com.fenvevia.zenvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import com.fenvevia.zenvivik.media.IZenviVikAudioManager;
import com.fenvevia.zenvivik.os.IZenviVikRecoverySystem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

import java.lang.reflect.Field;

import zenvivik.compat.ServiceRegistry;
import zenvivik.compat.SingletonFactory;

/**
 * The platform layer as MyApplication starts it: ZenviVikServiceManager.init reads the head unit's
 * platform, the registry lists register every implementation, and getService hands out the one
 * whose @Platform matches the platform and its decoupled flag. MyApplication.onCreate makes the
 * same init call; a plain Application stands in for it here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenviVikServiceManagerTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // init, the platform lookup and the registry keep their state in statics, which live as
        // long as the test sandbox.
        setStatic(ZenviVikServiceManagerImpl.class, "sApplicationContext", null);
        setStatic(ZenviVikPlatformImpl.class, "sVersionName", null);
        setStatic(ZenviVikPlatformImpl.class, "sIsInnerTestPropChecked", false);
        ServiceRegistry.FACTORY = new SingletonFactory<ServiceRegistry>() {
            @Override
            public ServiceRegistry create() {
                return new ServiceRegistry();
            }
        };
        ShadowSystemProperties.override("ro.vehicle.type", ZenviVik.VERSION_NAME_5_1);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void initHandsOutTheReportedPlatformsAudioService() throws Exception {
        ZenviVikServiceManager.init(context);

        // DeviceInfoUtils.isUseCarSound reads the head unit's output device through this service.
        IZenviVikAudioManager audio = ZenviVikServiceManager.with().getService(IZenviVikAudioManager.class);

        assertEquals(com.fenvevia.zenvivik51.media.ZenviVikAudioManager.class, audio.getClass());
        audio.setHeadUnitOutputDevice(2);
        assertEquals(2, audio.getHeadUnitOutputDevice());
        audio.setHeadUnitOutputDevice(0);
        assertEquals(0, audio.getHeadUnitOutputDevice());
    }

    @Test
    public void innerTestPropertyTurnsTheDecoupledPlatformOff() {
        ShadowSystemProperties.override("zenvivik.sdk.inner_test", "110");
        try {
            ZenviVikServiceManager.init(context);

            IZenviVikAudioManager audio = ZenviVikServiceManager.with().getService(IZenviVikAudioManager.class);

            assertEquals(com.fenvevia.zenvivik51_main.media.ZenviVikAudioManager.class, audio.getClass());
        } finally {
            ShadowSystemProperties.override("zenvivik.sdk.inner_test", "0");
        }
    }

    @Test
    public void unknownPlatformNoInitAndUnregisteredServiceFail() throws Exception {
        assertThrows(IllegalStateException.class,
                () -> ZenviVikServiceManager.with().getService(IZenviVikAudioManager.class));

        ShadowSystemProperties.override("ro.vehicle.type", "Di9.9_9.0UI");
        assertThrows(RuntimeException.class, () -> ZenviVikServiceManager.init(context));

        setUp();
        ZenviVikServiceManager.init(context);
        assertNull(ZenviVikServiceManager.with().getService(IZenviVikRecoverySystem.class));
    }
}
