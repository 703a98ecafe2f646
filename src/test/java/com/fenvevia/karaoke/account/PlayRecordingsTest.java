package com.fenvevia.karaoke.account;

import static org.junit.Assert.assertEquals;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.databinding.FragmentMyDraftEditVoiceSettingBinding;
import com.fenvevia.karaoke.databinding.ItemMyDraftBinding;
import com.fenvevia.karaoke.databinding.ItemMyWorkBinding;
import com.fenvevia.karaoke.fragment.draft.MyDraftFragment;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditFragment;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditVoiceSettingFragment;
import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.karaoke.fragment.play.MyDraftPlayFragment;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.karaoke.view.RulerView;
import com.lordaren.ktv.audio.model.SongInfoObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import zenvivik.compat.DraftStore;
import zenvivik.compat.FragmentNavigator;

/**
 * My page: a second of singing (a 440 Hz voice over a silent accompaniment), saved as a draft from
 * its edit page, plays on the draft's page; published, the work plays on its page, streamed from the
 * server. Each time the voice reaches the audio output whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class, shadows = RecordingHost.Mpeg4Muxer.class)
public class PlayRecordingsTest extends ServerTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener output = (AudioTrack track, byte[] data, AudioFormat format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
    };

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(output);
    }

    @Test
    public void aSavedDraftPlaysOnItsPageAndAsAPublishedWorkOnItsPage() throws Exception {
        RecordingHost.setUp();
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        MyFragment my = openEditPage(main);
        Screens.click(Screens.resumed(main, MyDraftEditFragment.class, "the edit page").binding.buttonSecondary);
        Screens.runUntil(() -> DraftStore.getDrafts().size() == 1, "the draft saved");
        Screens.resumed(main, MyFragment.class, "the My page again");

        // The drafts page opens the draft, whose page plays it to its end.
        ShadowAudioTrack.addAudioDataListener(output);
        Screens.click(my.binding.cardOne);
        MyDraftFragment drafts = Screens.resumed(main, MyDraftFragment.class, "the drafts page");
        Screens.runUntil(() -> drafts.binding.draftList.getAdapter() != null && drafts.binding.draftList.getAdapter().getItemCount() == 1, "the draft listed");
        Screens.waitForClickDebounce();
        Screens.click(((ItemMyDraftBinding) DataBindingUtil.getBinding(Screens.item(drafts.binding.draftList, 0))).cardView);
        MyDraftPlayFragment draft = Screens.resumed(main, MyDraftPlayFragment.class, "the draft's page");
        Screens.runUntil(() -> draft.viewModel.durationMs.get() > 0 && draft.viewModel.positionMs.get() >= draft.viewModel.durationMs.get() - 50, "the draft played to its end");
        assertEquals(1000, draft.viewModel.durationMs.get(), 50);
        assertVoicePlayed();

        // Published, it is a work on the server; the works page opens it, and its page streams it
        // from the server and plays it to its end.
        Screens.click(draft.binding.stateTwoButton);
        MyWorkFragment works = Screens.resumed(main, MyWorkFragment.class, "the works page");
        Screens.runUntil(() -> works.viewModel.workList.size() == 1, "the published work");
        Screens.waitForClickDebounce();
        synchronized (played) {
            played.reset();
        }
        Screens.click(((ItemMyWorkBinding) DataBindingUtil.getBinding(Screens.item(works.binding.recyclerView, 0))).cardView);
        MyWorkPlayFragment work = Screens.resumed(main, MyWorkPlayFragment.class, "the work's page");
        Screens.runUntil(() -> work.viewModel.duration.get() > 0 && work.viewModel.position.get() >= work.viewModel.duration.get(), "the work played to its end");
        assertEquals("晚风", work.viewModel.songName.get());
        assertEquals(1000, work.viewModel.duration.get(), 50);
        assertVoicePlayed();
    }

    @Test
    public void aTouchOnTheEditPagesDelayRulerThatSlipsLessThanATickLeavesTheDelayAtZero() throws Exception {
        RecordingHost.setUp();
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        openEditPage(main);
        MyDraftEditVoiceSettingFragment voice = Screens.resumed(main, MyDraftEditVoiceSettingFragment.class, "the edit page's voice settings");
        FragmentMyDraftEditVoiceSettingBinding binding = (FragmentMyDraftEditVoiceSettingBinding) voice.binding;

        // The finger lands on the ruler and slips 5 px to the right (a third of a tick) before it lifts.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 105}, {MotionEvent.ACTION_UP, 105}}) {
            touch(binding.rulerView, step[0], step[1]);
        }
        ShadowLooper.idleMainLooper();

        assertEquals("原调", binding.recordNameText.getText().toString());
        // Leaving the page releases its player, which would otherwise go on writing to the output.
        Screens.backTo(main, MyFragment.class);
    }

    /** Signs in and opens the edit page of a recording of 晚风 from the My page, which it returns. */
    private MyFragment openEditPage(FragmentActivity main) throws Exception {
        AppHost.signIn(server);
        MyFragment my = Screens.myPage(main);
        SongInfoObject song = (SongInfoObject) new SongInfoObject.Builder().setMid("s001").setSongId("s001")
                .setSongName("晚风").setSingerName("林晓").setSongType(0).build();
        FragmentNavigator.replaceFragmentSafely(my, new MyDraftEditFragment(pcm("accompaniment.pcm", 0).getPath(), pcm("voice.pcm", 440).getPath(), song), true);
        return my;
    }

    private static void touch(RulerView ruler, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 10, 0);
        ruler.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A second of sound (16-bit stereo at 44.1 kHz) reached the output: the voice's 440 Hz, 880 zero crossings. */
    private void assertVoicePlayed() {
        ByteBuffer pcm;
        synchronized (played) {
            pcm = ByteBuffer.wrap(played.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        }
        assertEquals(44100 * 4, pcm.capacity(), 4096);
        int crossings = 0;
        for (int i = 4; i + 1 < pcm.capacity(); i += 4) {
            if (pcm.getShort(i - 4) < 0 != pcm.getShort(i) < 0) {
                crossings++;
            }
        }
        assertEquals(880, crossings, 20);
    }

    /** A second of 16-bit stereo PCM at 44.1 kHz, as the recorder writes it: a tone, or silence. */
    private static File pcm(String name, int hz) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ByteBuffer pcm = ByteBuffer.allocate(44100 * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 44100; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * hz * i / 44100.0));
            pcm.putShort(s).putShort(s);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pcm.array());
        }
        return file;
    }
}
