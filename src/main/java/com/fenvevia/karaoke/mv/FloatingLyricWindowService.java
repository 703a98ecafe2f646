/*
 * Runs a draggable overlay window that shows lyrics and playback controls over other apps while a
 * song is playing. The service is its own lifecycle and view model store owner, so binding and
 * LiveData observers tied to it work from onStartCommand until onDestroy moves the lifecycle to
 * destroyed. The overlay is attached at most once per service instance, and only when the helper
 * allows floating lyrics and a song id is playing. Observers then keep MvFloatLyricViewModel in
 * step with MvPlayConsole, and click ids from the view model become favorite, playback or
 * navigation actions.
 */
package com.fenvevia.karaoke.mv;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.databinding.FragmentMvFloatLyricBinding;
import com.fenvevia.karaoke.main.MainActivity;
import com.lordaren.ktv.lyric.LyricInitializer;
import com.lordaren.ktv.network.api.bean.KgSongInfo;
import com.lordaren.ktv.player.api.KaraokePlayer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import zenvivik.compat.FloatLyricHelper;
import zenvivik.compat.Logger;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.SongActions;

public class FloatingLyricWindowService extends Service implements ViewModelStoreOwner, LifecycleOwner {

    private static final String TAG = "FloatingLyricWindowService";

    /**
     * Driven by hand from onCreate, onStartCommand and onDestroy; LiveData observers registered
     * with this service receive values only between start and destroy.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private WindowManager windowManager;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Stops a second onStartCommand call from attaching the overlay again; reset in onDestroy.
     */
    private boolean viewAttached = false;

    /**
     * Finger raw Y and window y captured at ACTION_DOWN; each move is measured against these.
     */
    private float touchStartRawY;
    private int startY;

    private MvFloatLyricViewModel viewModel;
    private KaraokePlayer player;
    private ViewModelStore viewModelStore;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The store must exist before ViewModelProvider(this) below, because the provider asks
        // this service for it.
        viewModelStore = new ViewModelStore();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.fragment_mv_float_lyric, null);

        viewModel = new ViewModelProvider(this).get(MvFloatLyricViewModel.class);
        // initState must run before binding, since the observable fields bound in the layout are
        // created there.
        viewModel.initState();

        FragmentMvFloatLyricBinding binding = DataBindingUtil.bind(floatView);
        // Full width, content height, an application overlay that never takes focus, with a
        // translucent pixel format.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        floatView = binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info(TAG, "Service started");
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        // A later start call does nothing once the view is attached, or when floating lyrics are
        // not allowed or no song id is playing.
        if (!viewAttached && FloatLyricHelper.isFloatLyricAllowed()) {
            if (MvPlayConsole.getInstance().getPlayingSongId() != null && !TextUtils.isEmpty(MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
                // The player is captured once, here, and used later by the pause, resume and stop
                // clicks.
                player = MvPlayConsole.getInstance().getPlayer().getValue();
                observeSongData();
                observeClicks();

                // 初始化歌词控件
                LyricInitializer initializer = new LyricInitializer();
                initializer.setLyricView(floatView.findViewById(com.fenvevia.karaoke.R.id.lyric_view));
                initializer.build();

                // onDestroy removes the view only when this flag is set and the view is still
                // attached to a window.
                viewAttached = true;
                windowManager.addView(floatView, layoutParams);
                floatView.setOnTouchListener(new View.OnTouchListener() {
                    private int targetY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Dragging moves the window only vertically: if y was 100 and the
                                // finger went down at raw Y 500, moving to raw Y 560 gives delta
                                // 60 and a new y of 160.
                                startY = layoutParams.y;
                                touchStartRawY = event.getRawY();
                                // Returning true on down is needed to receive the move events that
                                // follow.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                int deltaY = (int) (event.getRawY() - touchStartRawY);
                                targetY = startY + deltaY;
                                layoutParams.y = targetY;
                                windowManager.updateViewLayout(floatView, layoutParams);
                                return true;
                        }
                        // Other actions, such as up, are not consumed.
                        return false;
                    }
                });
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "Service destroyed");
        super.onDestroy();
        // Reaching destroyed removes every LiveData observer registered with this service.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Skipped when the overlay was never attached.
        if (floatView != null && viewAttached && floatView.isAttachedToWindow()) {
            windowManager.removeView(floatView);
        }
        viewAttached = false;
        viewModelStore.clear();
        viewModel.onDataCleared();
    }

    private void observeSongData() {
        // Each value is first seeded from its current LiveData value and then observed for
        // changes.
        viewModel.desktopLyricEnabled.set(Boolean.TRUE.equals(MvPlayConsole.getInstance().getModeSwitchable().getValue()));
        MvPlayConsole.getInstance().getModeSwitchable().observe(this, FloatingLyricWindowService.this::onDesktopLyricSupportChanged);

        // lyricVisible is written both on song id changes and on favorite list changes, so
        // whichever fires last decides its value.
        viewModel.lyricVisible.set(FloatLyricHelper.isFavoriteSong(MvPlayConsole.getInstance().getPlayingSongId().getValue()));
        MvPlayConsole.getInstance().getPlayingSongId().observe(this, FloatingLyricWindowService.this::onSongIdChanged);

        MvPlayConsole.getInstance().getFavoriteList().observe(this, FloatingLyricWindowService.this::checkSongsInList);
        MvPlayConsole.getInstance().getPlayList().observe(this, FloatingLyricWindowService.this::updateSongCount);

        MvPlayConsole.getInstance().getPlayStatus().observe(this, FloatingLyricWindowService.this::onPlayStateChanged);
    }

    private void observeClicks() {
        if (viewModel.clickEvent != null) {
            viewModel.clickEvent.observe(FloatingLyricWindowService.this, FloatingLyricWindowService.this::onClickEvent);
        }
    }

    private void onDesktopLyricSupportChanged(Boolean supported) {
        viewModel.desktopLyricEnabled.set(supported);
        if (!supported) {
            Toast.makeText(getApplicationContext(), "当前歌曲不支持桌面悬浮歌词", Toast.LENGTH_SHORT).show();
        }
    }

    private void onSongIdChanged(String id) {
        viewModel.lyricVisible.set(FloatLyricHelper.isFavoriteSong(id));
    }

    private void checkSongsInList(List<KgSongInfo> songs) {
        // An AtomicBoolean lets the lambda set a flag, since a captured local cannot be
        // reassigned; it ends true only if some song id matches the playing one.
        AtomicBoolean hasCurrent = new AtomicBoolean(false);
        songs.forEach((song) -> markIfCurrentSong(hasCurrent, song));
        viewModel.lyricVisible.set(hasCurrent.get());
    }

    public static void markIfCurrentSong(AtomicBoolean hasCurrent, KgSongInfo song) {
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        if (TextUtils.equals(song.getSong_id(), MvPlayConsole.getInstance().getPlayingSongId().getValue())) {
            hasCurrent.set(true);
        }
    }

    private void updateSongCount(List<KgSongInfo> songs) {
        // A null or empty play list clears the count text.
        if (songs == null || songs.isEmpty()) {
            viewModel.songCountText.set("");
        } else {
            // The plain count is passed on; MvFloatSettingButton shows 5 songs as "5" and more
            // than 99 as "99+".
            String countText = Integer.toString(songs.size());
            viewModel.songCountText.set(countText);
        }
    }


    private void onPlayStateChanged(Integer state) {
        // States 1 and 2 both count as playing; any other state shows as paused.
        viewModel.isPlaying.set(state == 1 ||
                state == 2);
    }

    private void onClickEvent(int id) {
        Logger.info(TAG, "click event: " + id);
        // Ids come from MvFloatLyricViewModel.clickEvent; 0 to 4 are handled and any other id is
        // only logged.
        switch (id) {
            case 0:
                List<KgSongInfo> songs = MvPlayConsole.getInstance().getPlayList().getValue();
                if (songs != null && !songs.isEmpty()) {
                    // The first play list entry is taken as the current song: if the favorite list
                    // contains it, it is removed as a one-item list, otherwise it is added.
                    KgSongInfo currentSong = songs.get(0);
                    List<KgSongInfo> favorites = MvPlayConsole.getInstance().getFavoriteList().getValue();
                    if (favorites != null && !favorites.isEmpty() && FloatLyricHelper.containsSong(favorites, currentSong)) {
                        SongActions.removeSongs(CollectionUtils.newArrayList(currentSong));
                    } else {
                        SongActions.addSongs(CollectionUtils.newArrayList(currentSong));
                    }
                }
                break;
            case 1:
                // isPlaying is flipped at once instead of waiting for the play status observer to
                // report the change.
                if (viewModel.isPlaying.get()) {
                    player.pause();
                    viewModel.isPlaying.set(false);
                } else {
                    player.resume();
                    viewModel.isPlaying.set(true);
                }
                break;
            case 2:
                viewModel.isPlaying.set(false);
                player.stop();
                break;
            case 3:
                openMvFloatLyricList();
                break;
            case 4:
                Intent intent = new Intent(FloatingLyricWindowService.this, MainActivity.class);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP with
                // SINGLE_TOP brings an existing MainActivity to the front instead of creating
                // another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            default:
                Logger.debug(TAG, "illegal click event");
                break;
        }
    }

    private void openMvFloatLyricList() {
        Intent intent = new Intent(FloatingLyricWindowService.this, MvFloatLyricListActivity.class);
        // Same NEW_TASK requirement as the MainActivity case above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
