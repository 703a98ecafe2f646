package com.fenvevia.karaoke.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentActivity;

import com.fenvevia.karaoke.AppHost;
import com.fenvevia.karaoke.ServerTest;
import com.fenvevia.karaoke.Screens;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.LocalDraft;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.cache.ClearCacheActivity;
import com.fenvevia.karaoke.databinding.ItemMyDraftBinding;
import com.fenvevia.karaoke.databinding.ItemMyWorkBinding;
import com.fenvevia.karaoke.databinding.PriviNixRecordItemBinding;
import com.fenvevia.karaoke.fragment.MusicRecordFragment;
import com.fenvevia.karaoke.fragment.MyCollectionFragment;
import com.fenvevia.karaoke.fragment.SongPlatformFragment;
import com.fenvevia.karaoke.fragment.about.AboutFragment;
import com.fenvevia.karaoke.fragment.draft.MyDraftFragment;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditFragment;
import com.fenvevia.karaoke.fragment.edit.MyDraftEditVoiceSettingFragment;
import com.fenvevia.karaoke.fragment.my.MyFragment;
import com.fenvevia.karaoke.fragment.my.UserDialogFragment;
import com.fenvevia.karaoke.fragment.play.MyDraftPlayFragment;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayFragment;
import com.fenvevia.karaoke.fragment.setting.MySettingsFragment;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.fragment.work.MyWorkFragment;
import com.fenvevia.karaoke.login.privacy.PrivacyActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordaren.ktv.audio.model.SongInfoObject;
import com.lordaren.ktv.network.api.bean.KgSongInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.Accounts;
import zenvivik.compat.AccountManager;
import zenvivik.compat.CollectionManager;
import zenvivik.compat.DraftStore;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.HistoryStore;
import zenvivik.compat.KSongsRecordManager;
import zenvivik.compat.ResultCallback;

/**
 * My page: a recording edited for its voice is saved as a draft, which the drafts page opens,
 * publishes to the server as a work (listed on the works page and the My page, deleted there) and
 * deletes; singing its song again makes a play record, collected from the records page; both reach
 * the server and come back from it after signing out and in; settings clear the cache and open
 * about's privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHost.HeadUnitApplication.class)
public class MyTest extends ServerTest {

    @Test
    public void myPageDraftsWorksRecordsCollectionAndSettings() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        AppHost.signIn(server);
        MyFragment my = Screens.myPage(main);

        // A song sung to its end leaves its accompaniment and the voice recorded with it; the score
        // dialog's confirm opens the edit page on them, where the voice is set and the recording
        // saved as a draft. (The page has one tab, audio: MyDraftEditViewModel.defaultTypes.)
        SongInfoObject song = (SongInfoObject) new SongInfoObject.Builder().setMid("s001").setSongId("s001")
                .setSongName("晚风").setSingerName("林晓").setSongType(0).build();
        long players = pcmPlayers();
        FragmentNavigator.replaceFragmentSafely(my, new MyDraftEditFragment(pcm("accompaniment.pcm").getPath(), pcm("voice.pcm").getPath(), song), true);
        MyDraftEditFragment edit = Screens.resumed(main, MyDraftEditFragment.class, "the edit page");
        MyDraftEditVoiceSettingFragment voice = Screens.resumed(main, MyDraftEditVoiceSettingFragment.class, "the voice settings");
        voice.binding.firstSlideBar.setProgress(50);
        Screens.runUntil(() -> edit.viewModel.voiceVolume == 0.5f, "the voice volume set");
        Screens.click(edit.binding.buttonSecondary);
        Screens.runUntil(() -> DraftStore.getDrafts().size() == 1, "the draft saved");
        Screens.resumed(main, MyFragment.class, "the My page again");
        Screens.runUntil(() -> pcmPlayers() == players, "the edit page's player released with it");

        // The drafts page lists the draft and opens it; publishing uploads it as a work, which the
        // works page and the My page's strip list from the server.
        MyDraftPlayFragment draft = openDraft(main, my);
        assertEquals("晚风", draft.viewModel.songName.get());
        Screens.click(draft.binding.stateTwoButton);
        MyWorkFragment works = Screens.resumed(main, MyWorkFragment.class, "the works page");
        Screens.runUntil(() -> works.viewModel.workList.size() == 1, "the published work");
        assertEquals("晚风", works.viewModel.workList.get(0).getSong_name());
        Screens.backTo(main, MyFragment.class);
        Screens.runUntil(() -> my.binding.recyclerList.getAdapter() != null && my.binding.recyclerList.getAdapter().getItemCount() == 1, "the work on the My page");

        // Singing the draft's song again makes a play record; then the draft is deleted.
        Screens.click(openDraft(main, my).binding.stateOneButton);
        Screens.runUntil(() -> HistoryStore.queryRecordSongs().size() == 1, "the play record");
        Screens.backTo(main, MyFragment.class);
        Screens.click(openDraft(main, my).binding.stateThreeButton);
        Screens.click(Screens.find(main, CommandNoticeDialogFragment.class).binding.confirmButton);
        MyDraftFragment drafts = Screens.resumed(main, MyDraftFragment.class, "the drafts page");
        Screens.runUntil(() -> drafts.binding.draftList.getAdapter().getItemCount() == 0, "the draft deleted");
        assertTrue(DraftStore.getDrafts().isEmpty());
        Screens.backTo(main, MyFragment.class);

        // The play records list the song; its favourite button collects it on the server. The
        // token's refresh, due a minute before it expires, uploads the play records.
        Screens.click(my.binding.cardTwo);
        MusicRecordFragment records = Screens.resumed(main, MusicRecordFragment.class, "the play records");
        Screens.runUntil(() -> records.viewModel.songList.size() == 1, "the play record listed");
        Screens.click(((PriviNixRecordItemBinding) DataBindingUtil.getBinding(Screens.item(records.binding.containerRecyclerView, 0))).msgRedPoint);
        Screens.runUntil(() -> records.viewModel.songList.get(0).isCollected(), "the song collected");
        Screens.backTo(main, MyFragment.class);
        ShadowLooper.idleMainLooper(Accounts.TOKEN_SECONDS - 59, TimeUnit.SECONDS);

        // Settings: clear cache, then about and its privacy policy.
        Screens.click(my.binding.cardThree);
        MySettingsFragment settings = Screens.resumed(main, MySettingsFragment.class, "the settings page");
        Screens.click(settings.binding.frameLeft);
        ClearCacheActivity clearCache = Screens.started(ClearCacheActivity.class);
        assertEquals("清除缓存", ((TextView) clearCache.findViewById(R.id.title_text)).getText().toString());
        assertEquals("清除后，已缓存的歌曲需要重新下载，确定清除吗？", ((TextView) clearCache.findViewById(R.id.content_text)).getText().toString());
        assertEquals("清除缓存", clearCache.binding.titleText.getText().toString());
        assertEquals("确定", clearCache.binding.confirmButton.getText().toString());
        assertEquals("取消", clearCache.binding.cancelButton.getText().toString());
        Screens.click(clearCache.binding.confirmButton);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.clear_cache_done), ShadowToast.getTextOfLatestToast());
        assertTrue(clearCache.isFinishing());
        Screens.click(settings.binding.frameRight);
        Screens.click(Screens.resumed(main, AboutFragment.class, "the about page").binding.frameItemFour);
        PrivacyActivity privacy = Screens.started(PrivacyActivity.class);
        assertEquals(2, privacy.getIntent().getIntExtra("key_protocol_value", -1));
        // A mail link on the policy page opens a mail draft to its address.
        ComponentName mail = new ComponentName("mail", "mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(privacy.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(privacy.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        privacy.startEmailApp("mailto:privacy@example.com");
        assertArrayEquals(new String[]{"privacy@example.com"}, shadowOf(privacy).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
        Screens.backTo(main, MyFragment.class);

        // The works page deletes the work on the server: a long press selects it, then delete.
        Screens.click(my.binding.rootLayout);
        MyWorkFragment worksAgain = Screens.resumed(main, MyWorkFragment.class, "the works page");
        Screens.runUntil(() -> worksAgain.viewModel.workList.size() == 1, "the work listed");
        ((ItemMyWorkBinding) DataBindingUtil.getBinding(Screens.item(worksAgain.binding.recyclerView, 0))).cardView.performLongClick();
        Screens.click(worksAgain.binding.secondImage);
        Screens.click(Screens.find(main, CommandNoticeDialogFragment.class).binding.confirmButton);
        Screens.runUntil(() -> worksAgain.viewModel.workList.isEmpty(), "the work deleted");
        Screens.backTo(main, MyFragment.class);
        Screens.runUntil(() -> my.binding.recyclerList.getAdapter().getItemCount() == 0, "the work gone from the My page");

        // Signed out (which clears them here) and in again, the play records and the collection
        // come back from the server: the records through the app's record sync (the records page
        // shows local records while the app holds changes not yet uploaded, as every page adds the
        // playing song again), the collection on its page.
        Screens.click(my.binding.cardHeader);
        Screens.click(((UserDialogFragment) my.getChildFragmentManager().findFragmentByTag("userDialogFragment")).binding.editButton);
        AppHost.signIn(server);
        List<KgSongInfo> fromServer = new ArrayList<>();
        KSongsRecordManager.getInstance().syncUserRecordData(false, new ResultCallback<List<KgSongInfo>>() {
            @Override
            public void onSuccess(List<KgSongInfo> songs) {
                fromServer.addAll(songs);
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        Screens.runUntil(() -> fromServer.size() == 1, "the play record from the server");
        assertEquals("晚风", fromServer.get(0).getSong_name());
        Screens.click(my.binding.cardFour);
        MyCollectionFragment collection = Screens.resumed(main, MyCollectionFragment.class, "the collection");
        Screens.runUntil(() -> collection.viewModel.songs.size() == 1, "the favourite from the server");
        assertEquals("晚风", collection.viewModel.songs.get(0).getSongInfoBean().getSong_name());
    }

    /**
     * Made again by the system (a configuration change) with the edit page open, the app comes
     * back on its home page.
     */
    @Test
    public void theAppMadeAgainWithTheEditPageOpenComesBack() throws Exception {
        ActivityController<? extends Activity> main = AppHost.launch();
        SongInfoObject song = (SongInfoObject) new SongInfoObject.Builder().setMid("s001").setSongId("s001").setSongName("晚风").build();
        FragmentNavigator.replaceFragmentSafely(Screens.find(main.get(), SongPlatformFragment.class), new MyDraftEditFragment(pcm("accompaniment.pcm").getPath(), pcm("voice.pcm").getPath(), song), true);
        Screens.resumed((FragmentActivity) main.get(), MyDraftEditFragment.class, "the edit page");
        main.recreate();
        assertTrue(Screens.find(main.get(), SongPlatformFragment.class).isResumed());
    }

    /**
     * Restored by the system after its process was ended with a work's page open, the app comes
     * back on its home page.
     */
    @Test
    public void theAppRestoredWithAWorksPageOpenComesBack() throws Exception {
        ActivityController<? extends Activity> main = AppHost.launch();
        ObservableArrayList<UserGeneratedContentBean> works = new ObservableArrayList<>();
        works.add(new UserGeneratedContentBean());
        works.get(0).setUgc_id("u001");
        FragmentNavigator.replaceFragmentSafely(Screens.find(main.get(), SongPlatformFragment.class), new MyWorkPlayFragment(0, works), true);
        Screens.resumed((FragmentActivity) main.get(), MyWorkPlayFragment.class, "the work's page");
        Bundle state = new Bundle();
        main.pause().stop().saveInstanceState(state).destroy();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        Activity again = Robolectric.buildActivity(main.get().getClass(), main.getIntent()).setup(parcel.readBundle(getClass().getClassLoader())).get();
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.find(again, SongPlatformFragment.class).isResumed());
    }

    /**
     * A collection of exactly one full page (20 songs) is listed; the empty reply for the next page
     * does not turn it into the empty collection view.
     */
    @Test
    public void aCollectionOfOneFullPageIsListed() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        AppHost.signIn(server);
        List<KgSongInfo> songs = new ArrayList<>();
        for (JsonObject song : server.catalogue.songs().subList(0, 20)) {
            songs.add(new Gson().fromJson(server.catalogue.songInfo(song, server), KgSongInfo.class));
        }
        collect(songs, true);
        try {
            Screens.click(Screens.myPage(main).binding.cardFour);
            MyCollectionFragment collection = Screens.resumed(main, MyCollectionFragment.class, "the collection");
            Screens.runUntil(() -> collection.viewModel.songs.size() == 20, "the collection listed");
            long end = System.currentTimeMillis() + 1000;
            Screens.runUntil(() -> System.currentTimeMillis() > end, "the reply for the next page");
            assertEquals(20, collection.viewModel.songs.size());
            assertEquals(View.GONE, collection.binding.noDataTube.getVisibility());
        } finally {
            collect(songs, false);
        }
    }

    /** Collects the songs on the server, or takes them out of the collection. */
    private static void collect(List<KgSongInfo> songs, boolean add) {
        boolean[] done = {false};
        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                done[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        };
        if (add) {
            CollectionManager.getInstance().addCollectIfNeedRefreshToken(songs, callback);
        } else {
            CollectionManager.getInstance().cancelCollectIfNeedRefreshToken(songs, callback);
        }
        Screens.runUntil(() -> done[0], add ? "the songs collected" : "the songs taken out");
    }

    @Test
    public void longPressingADraftInEditModeKeepsCountingEveryCheckedDraft() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.launch().get();
        AppHost.signIn(server);
        MyFragment my = Screens.myPage(main);
        for (String name : new String[] {"晚风", "海边"}) {
            LocalDraft draft = new LocalDraft();
            draft.setSong_id("s001");
            draft.setSong_name(name);
            DraftStore.saveLocalDraft(draft);
        }

        // A long press starts edit mode with that draft checked; a tap checks the other one; a
        // second long press on the first leaves both checked, and the count says so.
        Screens.click(my.binding.cardOne);
        MyDraftFragment drafts = Screens.resumed(main, MyDraftFragment.class, "the drafts page");
        Screens.runUntil(() -> drafts.binding.draftList.getAdapter() != null && drafts.binding.draftList.getAdapter().getItemCount() == 2, "the drafts listed");
        ((ItemMyDraftBinding) DataBindingUtil.getBinding(Screens.item(drafts.binding.draftList, 0))).cardView.performLongClick();
        Screens.click(((ItemMyDraftBinding) DataBindingUtil.getBinding(Screens.item(drafts.binding.draftList, 1))).cardView);
        Screens.runUntil(() -> "已选2项".equals(drafts.binding.subtitleText.getText().toString()), "two drafts checked");
        ((ItemMyDraftBinding) DataBindingUtil.getBinding(Screens.item(drafts.binding.draftList, 0))).cardView.performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已选2项", drafts.binding.subtitleText.getText().toString());
    }

    /**
     * Play records that come back from the server in several batches of song details are all kept
     * locally, not only the last batch (KSongsRecordManager's persist of each batch).
     */
    @Test
    public void playRecordsSyncedInSeveralBatchesAreAllKept() throws Exception {
        AppHost.launch().get();
        AppHost.signIn(server);
        List<String> ids = new ArrayList<>();
        for (JsonObject song : server.catalogue.songs().subList(0, 12)) {
            ids.add(new Gson().fromJson(server.catalogue.songInfo(song, server), KgSongInfo.class).getSong_id());
        }
        KSongsRecordManager manager = KSongsRecordManager.getInstance();
        boolean[] uploaded = {false};
        manager.syncRecordToServer(AccountManager.getInstance().getUserId(), ids, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                uploaded[0] = true;
            }

            @Override
            public void onFailure(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        Screens.runUntil(() -> uploaded[0], "the play records uploaded");
        int batchSize = manager.batchSize;
        manager.batchSize = 5;
        try {
            List<String> fromServer = new ArrayList<>();
            manager.syncUserRecordData(false, new ResultCallback<List<KgSongInfo>>() {
                @Override
                public void onSuccess(List<KgSongInfo> songs) {
                    for (KgSongInfo song : songs) {
                        fromServer.add(song.getSong_id());
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    throw new AssertionError(throwable);
                }
            });
            Screens.runUntil(() -> fromServer.containsAll(ids), "every batch from the server");
            Screens.runUntil(() -> {
                List<String> kept = new ArrayList<>();
                for (KgSongInfo song : HistoryStore.queryRecordSongs()) {
                    kept.add(song.getSong_id());
                }
                return kept.containsAll(ids);
            }, "every batch kept as play records");
        } finally {
            manager.batchSize = batchSize;
        }
    }

    /** The audio players alive (each runs a thread of its own). */
    private static long pcmPlayers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "PcmAudioPlayer".equals(t.getName())).count();
    }

    /** Opens the drafts page and its first draft. */
    private static MyDraftPlayFragment openDraft(FragmentActivity main, MyFragment my) {
        Screens.click(my.binding.cardOne);
        MyDraftFragment drafts = Screens.resumed(main, MyDraftFragment.class, "the drafts page");
        Screens.runUntil(() -> drafts.binding.draftList.getAdapter() != null && drafts.binding.draftList.getAdapter().getItemCount() == 1, "the draft listed");
        Screens.waitForClickDebounce();
        Screens.click(((ItemMyDraftBinding) DataBindingUtil.getBinding(Screens.item(drafts.binding.draftList, 0))).cardView);
        return Screens.resumed(main, MyDraftPlayFragment.class, "the draft's page");
    }

    /** Five seconds of 16-bit PCM, as the recorder writes it. */
    private static File pcm(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ByteBuffer pcm = ByteBuffer.allocate(5 * 8000 * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 5 * 8000; i++) {
            pcm.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pcm.array());
        }
        return file;
    }
}
