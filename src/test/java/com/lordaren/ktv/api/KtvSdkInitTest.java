package com.lordaren.ktv.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.lordaren.ktv.audio.model.SongInfoModel;
import com.lordaren.ktv.common.hardwarelevel.HardwareLevelHelper;
import com.lordaren.ktv.config.KtvSdkManager;
import com.lordaren.ktv.player.PlayerManager;
import com.lordaren.ktv.popup.BasePopupView;
import com.lordaren.ktv.popup.PopupManager;
import com.lordaren.qqmusic.ktv.report_trace.KtvReporter;
import com.lordaren.qqmusic.ktv.report_trace.ReportApi2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zenvivik.compat.KtvAppInfoProvider;
import zenvivik.compat.KtvNetworkProvider;
import zenvivik.compat.NoOpAppRequestProvider;

/** KtvSdk.init with the providers MyApplication.initKaraokeSdk hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KtvSdkInitTest {

    @Test
    public void initWithTheAppsParamsSetsUpTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        // SDK threads keep logging while the test reads: adds and the snapshot below share its lock.
        final List<String> logged = Collections.synchronizedList(new ArrayList<>());
        KtvAppInfoProvider hostInfo = new KtvAppInfoProvider();
        KtvInitParams params = new KtvInitParams(hostInfo, new NoOpAppRequestProvider(), new KtvNetworkProvider(), null,
                new IKLog() {
                    @Override public void d(String tag, String msg) { logged.add(msg); }
                    @Override public void e(String tag, String msg) { logged.add(msg); }
                    @Override public void i(String tag, String msg) { logged.add(msg); }
                    @Override public void w(String tag, String msg) { logged.add(msg); }
                    @Override public void flush() { }
                });

        KtvSdk.INSTANCE.init(app, params);
        ShadowLooper.idleMainLooper();

        assertTrue(KtvSdk.INSTANCE.isInited());
        assertSame(hostInfo, KtvSdkManager.get().getAppInfo());
        assertSame(app, KtvSdkManager.getApplication());
        // The background part ran (DefaultValues.ASYNC_INIT is off): the host's logger got the cost
        // line and the play providers are in place.
        List<String> lines;
        synchronized (logged) {
            lines = new ArrayList<>(logged);
        }
        assertTrue(lines.toString(), lines.stream().anyMatch(m -> m.startsWith("sdk init cost")));
        assertNotNull(PlayerManager.INSTANCE.getPlayPermissionProvider());
        assertNotNull(SongInfoModel.sSongSettingProvider);
    }

    /** With no pipeline config the device is rated by its figures: this machine's cores don't make it low end. */
    @Test
    public void aDeviceWithSeveralCoresIsNotRatedLowEnd() {
        HardwareLevelHelper.resetLevel();
        assertEquals(HardwareLevelHelper.HWLevel.HW_LEVEL_HIGH, HardwareLevelHelper.getLevel());
    }

    /** Two reporters got for one key before start: finishing the replaced one leaves the newer registered. */
    @Test
    public void finishingAReplacedReporterKeepsTheNewerOne() {
        ReportApi2 first = KtvReporter.INSTANCE.getReporter("kiot_test");
        ReportApi2 second = KtvReporter.INSTANCE.getReporter("kiot_test");
        first.start();
        second.start();
        first.finish(0, null);
        assertSame(second, KtvReporter.INSTANCE.getReporter("kiot_test"));
    }

    /** When a popup is dismissed, the highest-priority popup that wants to show comes up. */
    @Test
    public void aDismissedPopupHandsOverToTheHighestPriorityOne() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PopupManager popups = new PopupManager();
        popups.attach(activity, new FrameLayout(activity));
        BasePopupView important = popup("important", 1);
        BasePopupView minor = popup("minor", 0);
        important.setCheckShowListener(popup -> !popup.isShown());
        popups.add(important);
        popups.add(minor);
        popups.forceShow("minor");
        minor.dismiss();
        assertTrue(important.isShown());
    }

    private static BasePopupView popup(String id, int priority) {
        BasePopupView popup = new BasePopupView() {
            @Override public void initView() { setRootView(new FrameLayout(getMContext()), null); }
            @Override public void initListener() { }
        };
        popup.getPopupInfo().setPopupId(id);
        popup.getPopupInfo().setPriority(priority);
        return popup;
    }
}
