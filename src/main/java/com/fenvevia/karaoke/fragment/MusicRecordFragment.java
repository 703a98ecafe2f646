/*
 * Shows the user's song play record as a list and lets them select entries to collect, delete or
 * clear unavailable ones in an edit mode. initListeners wires the view model's events to header,
 * edit-bar and title updates and picks the data source. Standalone devices watch local record
 * storage and play status, while other devices watch the history list from MvPlayConsole and load
 * from the in-vehicle unit. Those data observers are tied to the fragment rather than its view, so
 * onDestroyView detaches them through releaseLiveData together with the editMode callback. Layout
 * margins are rebuilt whenever the window size changes, based on the window mode and on whether
 * the device is a pad.
 */
package com.fenvevia.karaoke.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.KSingleSongRecord;
import com.fenvevia.karaoke.databinding.FragmentMusicRecordBinding;
import com.fenvevia.karaoke.fragment.category.CategorySongRootFragment;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.main.RootPadFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.List;

import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.HistoryStore;
import zenvivik.compat.Logger3;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.UiStyleHelper;

public class MusicRecordFragment extends BaseFragment<FragmentMusicRecordBinding, MusicRecordViewModel> {
    /**
     * Fetched lazily in observeData and cleared in releaseLiveData, so each new view fetches it
     * again.
     */
    public ObjectBoxLiveData<KSingleSongRecord> recordLiveData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music_record;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        observeData();
        // Needs both binding and viewModel.windowMode to be ready, so it must run after the view
        // is inflated.
        updateLayoutMargins();
        // These observers use the view as lifecycle owner, so they are removed when the view is
        // destroyed.
        viewModel.clearEvent.observe(getViewLifecycleOwner(), input -> {
            onSettingsNavigate(input);
        });
        setupRecyclerView(binding.containerRecyclerView);
        viewModel.getHideEvent().observe(getViewLifecycleOwner(), input -> {
            onScrollToPositionRequested(input);
        });
        viewModel.songCountEvent.observe(getViewLifecycleOwner(), input -> {
            updateSongCount(input);
        });
        viewModel.checkedCountEvent.observe(getViewLifecycleOwner(), input -> {
            updateControlsState(input);
        });
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), input -> {
            openSongCategory(input);
        });
        // A plain property callback is not lifecycle-aware, so onDestroyView must remove it or it
        // would keep writing to a stale binding.
        viewModel.editMode.addOnPropertyChangedCallback(propertyChangedCallback);

        viewModel.getNetLoadingEvent().observe(getViewLifecycleOwner(), input -> onLoadingChanged(input));
        // The no-network retry goes through loadData, which shows the loading indicator before
        // reloading.
        setNoNetViewClickListener(this::loadData);
        viewModel.getNoDataErrorType().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Visibility is refreshed first because a status change usually follows a change
                // in songList.
                refreshMediaWindow(MusicRecordFragment.this);
                // Status 3 swaps in the no-login layout; every other status hides it and goes to
                // setNoDataErrorView.
                if (status == 3) {
                    binding.noLoginLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.noLoginLayout.setVisibility(View.GONE);
                    handleStatusChange(MusicRecordFragment.this, status);
                }
            }
        });

        // btClearAll, ivRefresh and ivHeaderIcon all call removeUnavailable. The edit-bar buttons
        // call exitEditMode, toggleSelectAll, removeUnavailableChecked and collectChecked, and
        // btnDelete opens the delete confirmation.
        binding.btClearAll.setOnClickListener(this::onFirstControlClick);
        binding.ivRefresh.setOnClickListener(this::onSecondControlClick);
        binding.ivHeaderIcon.setOnClickListener(this::onThirdControlClick);
        binding.btnExitEdit.setOnClickListener(this::onPlayAllClick);
        binding.btnSelectAll.setOnClickListener(this::onShuffleClick);
        binding.btnRemoveUnavailable.setOnClickListener(this::onAddClick);
        binding.btnCollect.setOnClickListener(this::onClearClick);
        binding.btnDelete.setOnClickListener(this::onNoticeClick);
        // On standalone devices dataLoaded keeps a recreated view from reloading. Other devices
        // reload from the in-vehicle unit every time the listeners are set up.
        if (UiStyleHelper.isStandaloneDeviceType()) {
            if (!viewModel.dataLoaded) {
                viewModel.loadData();
            }
        } else {
            Logger3.d(tag, "fse or pad devices load data from IVI");
            viewModel.loadDataFromIvi();
        }
        // 标记已经初始化
        viewModel.dataLoaded = true;
    }

    /**
     * Static bridges used by the anonymous Observer above; each just forwards to the instance
     * method.
     */
    public static void refreshMediaWindow(MusicRecordFragment mFragment) {
        mFragment.updateMediaWindowVisibility();
    }

    public static void handleStatusChange(MusicRecordFragment mFragment, int status) {
        mFragment.setNoDataErrorView(status);
    }

    /**
     * The fragment, not its view, is the lifecycle owner here. Each call also registers fresh
     * method-reference observers, so releaseLiveData must run between calls to avoid duplicate
     * callbacks.
     */
    public final void observeData() {
        // 仅独立部署的设备观察本地数据
        if (UiStyleHelper.isStandaloneDeviceType()) {
            // Reuses the cached live data if present. If the store returns null, local record
            // observation is skipped.
            if (recordLiveData == null) {
                recordLiveData = HistoryStore.getRecordLiveData();
            }
            if (recordLiveData != null) {
                recordLiveData.observe(this, this::onRecordListChanged);
            }
            // Play status changes also trigger a list refresh, since the current song affects what
            // the record list shows.
            MvPlayConsole.getInstance().getPlayStatus().observe(this, this::onCurrentSongStatusChanged);
        } else {
            MvPlayConsole.getInstance().getHistoryList().observe(this, this::onSongHistoryChanged);
        }
        // Favorite changes are watched on every device type so the collect state of listed songs
        // stays current.
        MvPlayConsole.getInstance().getFavoriteList().observe(this, this::onFavoriteListChanged);
    }

    private void onRecordListChanged(List<KSingleSongRecord> records) {
        Logger3.d(tag, "recordBoxLiveData observe");
        viewModel.updateDataListIfChanged();
    }

    private void onCurrentSongStatusChanged(Integer status) {
        Logger3.d(tag, "getCurrentSongStatus observe");
        if (viewModel == null) {
            return;
        }
        ((MusicRecordViewModel) viewModel).updateDataListIfChanged();
    }

    private void onSongHistoryChanged(List<?> songs) {
        Logger3.d(tag, "getSongHistoryList observe");
        if (viewModel == null) {
            return;
        }
        ((MusicRecordViewModel) viewModel).updateDataListIfChanged();
    }

    private void onFavoriteListChanged(List<?> songs) {
        Logger3.d(tag, "getFavoriteList observe");
        if (viewModel != null) {
            ((MusicRecordViewModel) viewModel).updateCollectState();
        }
    }

    private void onSettingsNavigate(Object input) {
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    private void onScrollToPositionRequested(Object positionObj) {
        if (viewModel != null) {
            // Puts the currently playing entry at the top edge of the list (offset 0).
            scrollToPosition(((MusicRecordViewModel) viewModel).getCurPlayingIndex());
        }
    }

    /**
     * Does nothing if the view is gone or the layout manager is not a LinearLayoutManager.
     */
    public final void scrollToPosition(int position) {
        if (binding != null) {
            RecyclerView.LayoutManager lm = binding.containerRecyclerView.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Adds 12 dp spacing in both directions between rows.
        recyclerView.addItemDecoration(
                new GridItemDecoration(DimensionUtil.dpToPx(12f), DimensionUtil.dpToPx(12f)));
    }

    /**
     * While editMode is true, the three header controls are disabled and dimmed to alpha 0.5. This
     * keeps header actions from running during a selection.
     */
    public Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            binding.btClearAll.setEnabled(!viewModel.editMode.get());
            binding.btClearAll.setAlpha(viewModel.editMode.get() ? 0.5f : 1);
            binding.ivRefresh.setEnabled(!viewModel.editMode.get());
            binding.ivRefresh.setAlpha(viewModel.editMode.get() ? 0.5f : 1);
            binding.ivHeaderIcon.setEnabled(!viewModel.editMode.get());
            binding.ivHeaderIcon.setAlpha(viewModel.editMode.get() ? 0.5f : 1);
        }
    };

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // Margins depend on the window mode, so they are rebuilt on every resize.
        updateLayoutMargins();
    }

    public final void updateLayoutMargins() {
        ConstraintLayout.LayoutParams layoutParams;
        // Every mode except the left and right two-thirds landscape windows. Pads get a 52 dp top
        // margin and 36 dp sides, other devices 12 dp top and 48 dp sides.
        if (viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23
                && viewModel.windowMode.get() != MediaWindowMode.LAND_LEFT_23) {
            // Adjust LayoutParams for binding.headerLayout
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            lp1.topMargin = DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(52f) : DimensionUtil.dpToPx(12f);
            lp1.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            lp1.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            binding.headerLayout.setLayoutParams(lp1);
            // Adjust LayoutParams for binding.clEdit
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.clEdit.getLayoutParams();
            lp2.topMargin = DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(52f) : DimensionUtil.dpToPx(12f);
            lp2.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            lp2.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            binding.clEdit.setLayoutParams(lp2);
            // Adjust LayoutParams for binding.clCurPlaying
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) binding.clCurPlaying.getLayoutParams();
            lp3.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            lp3.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36f) : DimensionUtil.dpToPx(48f));
            binding.clCurPlaying.setLayoutParams(lp3);
            updateMediaWindowVisibility();
            layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // The content area has a fixed 824 dp width, pinned to the parent's start with its end
            // constraint removed. A height of 0 stretches it between the parent's top and bottom.
            layoutParams.width = DimensionUtil.dpToPx(824f);
            layoutParams.height = DimensionUtil.dpToPx(0f);
            // -1 is ConstraintLayout's UNSET value; it clears constraints left over from a
            // previous call.
            layoutParams.topToBottom = -1;
            layoutParams.endToEnd = -1;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.startToStart = ConstraintSet.PARENT_ID;
        } else {
            // 横屏左右 2/3 窗口
            // Adjust LayoutParams for binding.headerLayout
            ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            lp1.topMargin = DimensionUtil.dpToPx(12f);
            lp1.setMarginStart(DimensionUtil.dpToPx(32f));
            lp1.setMarginEnd(DimensionUtil.dpToPx(32f));
            binding.headerLayout.setLayoutParams(lp1);
            // Adjust LayoutParams for binding.clEdit
            ConstraintLayout.LayoutParams lp2 = (ConstraintLayout.LayoutParams) binding.clEdit.getLayoutParams();
            lp2.topMargin = DimensionUtil.dpToPx(12f);
            lp2.setMarginStart(DimensionUtil.dpToPx(32f));
            lp2.setMarginEnd(DimensionUtil.dpToPx(32f));
            binding.clEdit.setLayoutParams(lp2);
            // Adjust LayoutParams for binding.clCurPlaying
            ConstraintLayout.LayoutParams lp3 = (ConstraintLayout.LayoutParams) binding.clCurPlaying.getLayoutParams();
            lp3.setMarginStart(DimensionUtil.dpToPx(32f));
            lp3.setMarginEnd(DimensionUtil.dpToPx(32f));
            binding.clCurPlaying.setLayoutParams(lp3);
            updateMediaWindowVisibility();

            layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // A width of 0 with both start and end pinned to the parent makes the content fill the
            // window's width.
            layoutParams.width = DimensionUtil.dpToPx(0f);
            layoutParams.height = DimensionUtil.dpToPx(0f);

            layoutParams.topToBottom = -1;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.startToStart = ConstraintSet.PARENT_ID;
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
        }
        // Both branches share the same 20 dp top margin for the content area.
        layoutParams.topMargin = DimensionUtil.dpToPx(20f);
        binding.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 根据窗口模式和列表是否为空，切换两个操作栏的显示
     */
    public final void updateMediaWindowVisibility() {
        // cardView is used in every mode except LAND_RIGHT_23, and cvMusic only in LAND_RIGHT_23,
        // so at most one is visible. Both are hidden when songList is empty.
        binding.cardView.setVisibility(viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23
                && CollectionUtils.isNotEmpty(viewModel.songList) ? View.VISIBLE : View.GONE);
        binding.cvMusic.setVisibility(viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23
                && CollectionUtils.isNotEmpty(viewModel.songList) ? View.VISIBLE : View.GONE);
    }

    /**
     * The message shows viewModel.checkedCount. Only confirming deletes the checked entries;
     * cancelling leaves everything as is.
     */
    public void showCommandNoticeDialog() {
        CommandNoticeDialogFragment dialogFragment = new CommandNoticeDialogFragment(
                getString(R.string.music_record_clear_notice_title),
                String.format(getString(R.string.music_record_selected_notice), viewModel.checkedCount),
                getString(R.string.music_record_clear_confirm),
                getString(R.string.common_cancel),
                new CommandNoticeDialogFragment.ConfirmListener() {
                    @Override
                    public void onSure() {
                        viewModel.deleteChecked();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialogFragment.show(getParentFragmentManager(), null);
    }

    private void onFirstControlClick(View view) {
        // 删除失效歌曲
        viewModel.removeUnavailable();
    }

    private void onSecondControlClick(View view) {
        // 删除失效歌曲
        viewModel.removeUnavailable();
    }

    private void onThirdControlClick(View view) {
        // 删除失效歌曲
        viewModel.removeUnavailable();
    }

    private void onPlayAllClick(View view) {
        viewModel.exitEditMode();
    }

    private void onShuffleClick(View view) {
        // 全选
        viewModel.toggleSelectAll();
    }

    private void onAddClick(View view) {
        // 删除不可用的歌曲
        viewModel.removeUnavailableChecked();
    }

    private void onClearClick(View view) {
        viewModel.collectChecked();
    }

    private void onNoticeClick(View view) {
        // 弹出删除提示
        showCommandNoticeDialog();
    }

    /**
     * Builds the title from the count: 1200 shows "(999+)", 57 shows "(57)", and 0 shows the bare
     * title.
     */
    private void updateSongCount(Integer input) {
        if (input >= 1000) {
            binding.tvCardTitle.setText(getString(R.string.music_record_title) + " (999+)");
        } else if (input != 0) {
            binding.tvCardTitle.setText(getString(R.string.music_record_title)  + " (" + input + ")");
        } else {
            binding.tvCardTitle.setText(getString(R.string.music_record_title));
        }
    }

    /**
     * The select-all icon shows as checked when the selected count equals songList.size(), for
     * example 5 of 5. With nothing selected, the collect, delete and remove buttons are disabled
     * and dimmed to 0.5.
     */
    private void updateControlsState(Integer input) {
        binding.btnSelectAll.setImageResource(
                ((input.intValue() != viewModel.songList.size())) ?
                        R.drawable.store_settings_history_btn_shuffle_selector :
                        R.drawable.store_settings_history_btn_shuffle_checked);
        binding.btnRemoveUnavailable.setEnabled((input != 0) ? true : false);
        binding.btnRemoveUnavailable.setAlpha(input == 0 ? 0.5f : 1);
        binding.btnCollect.setEnabled((input != 0) ? true : false);
        binding.btnCollect.setAlpha(input == 0 ? 0.5f : 1);
        binding.btnDelete.setEnabled((input != 0) ? true : false);
        binding.btnDelete.setAlpha(input != 0 ? 1 : 0.5f);
        binding.tvSelectedCount.setText(
                String.format(TextEllipsisUtils.getString(R.string.music_record_selected_count), input));
    }

    /**
     * Opens the category browser, using the pad variant on pad devices.
     */
    private void openSongCategory(Object input) {
        if (DeviceInfoUtils.isDiPad()) {
            FragmentNavigator.replaceFragmentSafely(this, new RootPadFragment(), true);
        } else {
            FragmentNavigator.replaceFragmentSafely(this, new CategorySongRootFragment(), true);
        }
    }

    private void onLoadingChanged(Boolean show) {
        setLoadingVisible(show);
    }

    /**
     * Unlike initListeners, this ignores dataLoaded and always reloads.
     */
    private void loadData() {
        setLoadingVisible(true);
        if (UiStyleHelper.isStandaloneDeviceType()) {
            viewModel.loadData();
        } else {
            Logger3.d(tag, "fse or pad devices load data from IVI");
            viewModel.loadDataFromIvi();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the editMode callback and every data observer before the base class tears down
        // the view.
        viewModel.editMode.removeOnPropertyChangedCallback(propertyChangedCallback);
        releaseLiveData();
        super.onDestroyView();
    }

    /**
     * Clears all three MvPlayConsole lists whatever the device type, so no observer registered in
     * observeData is left behind.
     */
    public final void releaseLiveData() {
        if (recordLiveData != null) {
            recordLiveData.removeObservers(this);
            recordLiveData = null;
        }
        MvPlayConsole.getInstance().getFavoriteList().removeObservers(this);
        MvPlayConsole.getInstance().getPlayStatus().removeObservers(this);
        MvPlayConsole.getInstance().getHistoryList().removeObservers(this);
    }

    @Override
    public void handleBack() {
        // Back first leaves edit mode; only a second back press leaves the screen.
        if (viewModel.editMode.get()) {
            viewModel.exitEditMode();
        } else {
            super.handleBack();
        }
    }

    @Override
    public void initData() {

    }
}
