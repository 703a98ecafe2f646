package com.fenvevia.karaoke.crossdevice;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.cross.BYDCrossDeviceManager;
import android.cross.BYDCrossEventValue;
import android.cross.device.BYDCrossDevice;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.KaraokeRecentsRemoveReceiver;
import com.fenvevia.karaoke.crossdevice.dialog.CrossDeviceTipDialog;
import com.fenvevia.karaoke.databinding.FragmentCrossDeviceTipDialogBindingImpl;
import com.fenvevia.karaoke.mv.FseMvFragment;
import com.fenvevia.karaoke.mv.playList.fragment.MvSettingPlayListDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import zenvivik.compat.AccountManager;
import zenvivik.compat.KaraokeCrossDeviceBean;
import zenvivik.compat.KaraokeCrossDeviceManager;
import zenvivik.compat.MvPlayConsole;

/**
 * The car's other screens through the cross-screen service stand-in: what they send reaches the
 * app's listener and the player; what the app sends (its open-app heartbeat, the recents-remove
 * notice, the tip dialog's choice) is what the service keeps for them. A screen that another
 * screen drives shows on its MV page what that screen sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class CrossDeviceTest extends ServerTest {
    /** What a case opened; closed after it, so no page of it keeps observers on the console. */
    private ActivityController<? extends Activity> opened;

    @After
    public void closeOpened() {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
    }

    @Test
    public void anotherScreensPlayControlReachesThePlayerAndTheAppsSendsReachTheOtherScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        opened = AppHost.launch();
        AppHost.signIn(server);
        AppHost.idleUntil(() -> AccountManager.getInstance().getFreeCount() > 0, "the free plays");
        BYDCrossDevice device = BYDCrossDevice.getInstance(app);
        int send = KaraokeCrossDeviceManager.sendEventIds[0];
        // While it runs, this (standalone) screen tells the others that the app is open.
        idleUntil(() -> sent(device, send, b -> b.getChangeTypeId() == 21 && b.isOpenAppIvi()), "the open-app notice");

        // Another screen queues two songs, then asks for the next one.
        JsonArray songs = server.catalogue.songInfos(List.of(server.catalogue.song("s001"), server.catalogue.song("s002")), server);
        JsonObject queue = new JsonObject();
        queue.addProperty("changeTypeId", 4);
        queue.add("playlist", songs);
        fromOtherScreen(app, queue);
        JsonObject next = new JsonObject();
        next.addProperty("changeTypeId", 6);
        next.addProperty("playControlType", "NEXT_SONG");
        fromOtherScreen(app, next);
        idleUntil(() -> "s001".equals(MvPlayConsole.getInstance().getPlayingSongId().getValue()), "the next song playing");
        assertEquals(2, MvPlayConsole.getInstance().getPlayList().getValue().size());
        idleUntil(() -> sent(device, send, b -> b.getChangeTypeId() == 100 && b.getResult() == 0), "the result for the other screen");

        // The recents screen tells the app that its task was swiped away.
        app.sendBroadcast(new Intent(app, KaraokeRecentsRemoveReceiver.class));
        idleUntil(() -> sent(device, send, b -> b.getChangeTypeId() == 21 && !b.isOpenAppIvi()), "the app-closed notice");

        // The cross-device tip: the user keeps this screen and does not want to be asked again.
        CrossDeviceTipDialog dialog = Robolectric.buildActivity(CrossDeviceTipDialog.class).setup().get();
        dialog.binding.checkBox.setChecked(true);
        ((FragmentCrossDeviceTipDialogBindingImpl) dialog.binding).positiveButton.performClick();
        idleUntil(() -> sent(device, send, b -> b.to == 1), "the transfer notice");
        assertTrue(SPUtils.getInstance().getBoolean("cross_device_select_dialog_tip"));
        assertTrue(dialog.isFinishing());
    }

    /** The peer's lyric line marks the MV page of a screen that another screen drives as having a lyric. */
    @Test
    @Config(qualifiers = "w1500dp-h350dp")
    public void aPeersLyricLineMarksThePassengerMvPageAsHavingALyric() {
        FseMvFragment mv = passengerMvPage();
        KaraokeCrossDeviceBean line = new KaraokeCrossDeviceBean();
        line.setChangeTypeId(7);
        line.setCurrentLyric("第一行歌词");
        MvPlayConsole.getInstance().setPlayState(line);
        ShadowLooper.idleMainLooper();
        assertTrue(mv.viewModel.hasLyric.get());
    }

    /** That page's play list, opened on one tab and switched to another, is one dialog, which -1 closes. */
    @Test
    @Config(qualifiers = "w1500dp-h350dp")
    public void thePassengerMvPagesPlayListSwitchesTabsInOneDialogThatMinusOneCloses() {
        FseMvFragment mv = passengerMvPage();
        for (int tab : new int[] {0, 1}) {
            MvPlayConsole.getInstance().setQueueIndex(tab);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, playListDialogs(mv));
        MvPlayConsole.getInstance().setQueueIndex(-1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, playListDialogs(mv));
    }

    /**
     * FseMvFragment, as Root2Fragment adds it on a screen that another screen drives (its layout
     * with the lyric area is the wide screen's, w1500dp-h350dp).
     */
    private FseMvFragment passengerMvPage() {
        opened = Robolectric.buildActivity(FragmentActivity.class).setup();
        FseMvFragment mv = new FseMvFragment();
        ((FragmentActivity) opened.get()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, mv).commitNow();
        ShadowLooper.idleMainLooper();
        return mv;
    }

    private static int playListDialogs(Fragment page) {
        int count = 0;
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            count += child instanceof MvSettingPlayListDialogFragment ? 1 : 0;
        }
        return count;
    }

    /** Another screen's data, as the cross-screen service hands it to the device manager. */
    private static void fromOtherScreen(Application app, JsonObject bean) {
        ((BYDCrossDeviceManager.BYDCrossDeviceManagerImpl) BYDCrossDeviceManager.getInstance(app)).onChanged(
                BYDCrossDevice.getInstance(app).getType(), KaraokeCrossDeviceManager.getReceiveEventIds()[0],
                bean.toString().getBytes(UTF_8), null);
    }

    private static boolean sent(BYDCrossDevice device, int id, Predicate<KaraokeCrossDeviceBean> which) {
        for (BYDCrossEventValue value : device.sent(id)) {
            if (which.test(new Gson().fromJson(new String(value.bufferDataValue, UTF_8), KaraokeCrossDeviceBean.class))) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper, its delayed tasks too, until the condition holds (20 s at most). */
    private static void idleUntil(java.util.function.BooleanSupplier condition, String what) {
        AppHost.idleUntil(condition, what, 50);
    }
}
