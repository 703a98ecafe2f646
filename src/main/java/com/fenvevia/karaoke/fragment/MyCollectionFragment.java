/*
 * A fragment that lists the user's collected songs and lets them select and delete songs, with
 * most logic in MyCollectionViewModel. initListeners does the setup. It picks one data source:
 * local ObjectBox live data on standalone devices, otherwise the MvPlayConsole favorite list.
 * Every change from that source asks the view model to refresh, and the fragment renders the view
 * model's count, selection, loading and no-data events. Layout margins follow viewModel.windowMode
 * and are reapplied on each window size change. onDestroyView must undo what initListeners
 * registered: the editMode callback and the live-data observers.
 */
package com.fenvevia.karaoke.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.CollectSongInfoBean;
import com.fenvevia.karaoke.databinding.FragmentMyCollectionBinding;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.ScrollSpeedLinearLayoutManger;

import io.objectbox.android.ObjectBoxLiveData;

import java.util.List;

import zenvivik.compat.CollectSongsDb;
import zenvivik.compat.TextEllipsisUtils;
import zenvivik.compat.Logger3;
import zenvivik.compat.DeviceInfoUtils;
import zenvivik.compat.MvPlayConsole;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.UiStyleHelper;
import zenvivik.compat.DimensionUtil;

/**
 * The binding and view model types given here are the ones BaseFragment exposes as binding and
 * viewModel throughout this class.
 */
public class MyCollectionFragment extends BaseFragment<FragmentMyCollectionBinding, MyCollectionViewModel> {
    /**
     * Null until observeLiveData runs on a standalone device. releaseLiveData sets it back to
     * null, so the next observeLiveData fetches it again from CollectSongsDb.
     */
    public ObjectBoxLiveData<CollectSongInfoBean> collectLiveData;

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // super runs first, then margins are recomputed for whatever viewModel.windowMode holds
        // now.
        adjustLayoutMargins();
    }

    /**
     * Empty; all setup, including the first data load, happens in initListeners.
     */
    @Override
    public void initData() {

    }

    /**
     * Sets margins on headerLayout, headerAvatar and loadingTube, refreshes visibility, then
     * rewires contentLayout's constraints. Both branches share the final 20dp top margin and
     * setLayoutParams.
     */
    public final void adjustLayoutMargins() {
        ConstraintLayout.LayoutParams layoutParams;
        // The two LAND_*_23 modes use 32dp side margins and stretch contentLayout across the parent.
        // Other modes use 52dp top and 36dp sides on DiPad, or 12dp top and 48dp sides elsewhere,
        // with contentLayout fixed at 824dp and pinned to the start.
        if (viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23 && viewModel.windowMode.get() != MediaWindowMode.LAND_LEFT_23) {
            // headerLayout and headerAvatar get identical top and side margins, while loadingTube
            // only gets side margins.
            ConstraintLayout.LayoutParams clp0 = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            clp0.topMargin = DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(52.0f) : DimensionUtil.dpToPx(12.0f);
            clp0.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            clp0.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            binding.headerLayout.setLayoutParams(clp0);

            ConstraintLayout.LayoutParams clp1 = (ConstraintLayout.LayoutParams) binding.headerAvatar.getLayoutParams();
            clp1.topMargin = DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(52.0f) : DimensionUtil.dpToPx(12.0f);
            clp1.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            clp1.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            binding.headerAvatar.setLayoutParams(clp1);

            ConstraintLayout.LayoutParams clp2 = (ConstraintLayout.LayoutParams) binding.loadingTube.getLayoutParams();
            clp2.setMarginStart(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            clp2.setMarginEnd(DeviceInfoUtils.isDiPad() ? DimensionUtil.dpToPx(36.0f) : DimensionUtil.dpToPx(48.0f));
            binding.loadingTube.setLayoutParams(clp2);

            // Called in both branches because cardView and navigateTitle also depend on
            // windowMode.
            updateVisibility();

            layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            layoutParams.width = DimensionUtil.dpToPx(824.0f);
            // A height of 0dp with top and bottom both tied to the parent makes contentLayout fill
            // the parent vertically, minus its top margin.
            layoutParams.height = DimensionUtil.dpToPx(0.0f);
            // -1 is ConstraintLayout UNSET and 0 is PARENT_ID. This detaches contentLayout from any view above
            // it and pins it to the parent's top, bottom and start.
            layoutParams.topToBottom = -1;
            // Clearing the end constraint leaves the fixed 824dp width anchored only at the start.
            layoutParams.endToEnd = -1;
            layoutParams.topToTop = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.startToStart = 0;
        } else {
            ConstraintLayout.LayoutParams clp0 = (ConstraintLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            clp0.topMargin = DimensionUtil.dpToPx(12.0f);
            clp0.setMarginStart(DimensionUtil.dpToPx(32.0f));
            clp0.setMarginEnd(DimensionUtil.dpToPx(32.0f));
            binding.headerLayout.setLayoutParams(clp0);

            ConstraintLayout.LayoutParams clp1 = (ConstraintLayout.LayoutParams) binding.headerAvatar.getLayoutParams();
            clp1.topMargin = DimensionUtil.dpToPx(12.0f);
            clp1.setMarginStart(DimensionUtil.dpToPx(32.0f));
            clp1.setMarginEnd(DimensionUtil.dpToPx(32.0f));
            binding.headerAvatar.setLayoutParams(clp1);

            ConstraintLayout.LayoutParams clp2 = (ConstraintLayout.LayoutParams) binding.loadingTube.getLayoutParams();
            clp2.setMarginStart(DimensionUtil.dpToPx(32.0f));
            clp2.setMarginEnd(DimensionUtil.dpToPx(32.0f));
            binding.loadingTube.setLayoutParams(clp2);

            updateVisibility();

            layoutParams = (ConstraintLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            // A width of 0dp with both start and end constrained means match constraints, so contentLayout
            // fills the parent width.
            layoutParams.width = DimensionUtil.dpToPx(0.0f);
            layoutParams.height = DimensionUtil.dpToPx(0.0f);
            layoutParams.topToBottom = -1;
            layoutParams.topToTop = 0;
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 0;
            layoutParams.bottomToBottom = 0;
        }
        // Since topToTop is the parent in both branches, this margin offsets contentLayout 20dp
        // from the parent's top. setLayoutParams makes the view lay out again with the mutated
        // params.
        layoutParams.topMargin = DimensionUtil.dpToPx(20.0f);
        binding.contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * On standalone devices the cached collectLiveData is reused, and it is fetched only when
     * null. If the fetch also yields null, nothing is observed. Other devices observe the
     * MvPlayConsole singleton's favorite list instead.
     */
    public final void observeLiveData() {
        LiveData<? extends List<?>> liveData;
        Observer<List<?>> observer;
        if (UiStyleHelper.isStandaloneDeviceType()) {
            if (collectLiveData == null) {
                collectLiveData = CollectSongsDb.getCollectLiveData();
            }

            liveData = collectLiveData;
            if (liveData == null) {
                return;
            }

            // Both observers ignore the delivered list and only tell the view model to reload its
            // own data.
            observer = (List<?> data) -> onCollectBoxChanged(data);
        } else {
            MvPlayConsole console = MvPlayConsole.getInstance();
            liveData = console.getFavoriteList();
            observer = (List<?> data) -> onFavoriteListChanged(data);
        }

        // The owner is the fragment, not the view lifecycle owner, so these observers outlive the
        // view. releaseLiveData removes them in onDestroyView.
        liveData.observe(this, observer);
    }

    private void onCollectBoxChanged(List<?> data) {
        Logger3.d(tag, "collectBoxLiveData observe");
        viewModel.refreshListOnChange();
    }

    private void onFavoriteListChanged(List<?> data) {
        Logger3.d(tag, "getFavoriteList observe");
        // A null viewModel makes this change a no-op instead of a crash.
        if (viewModel != null) {
            viewModel.refreshListOnChange();
        }
    }

    @Override
    public void onDestroyView() {
        // Both removals happen before super. After that, editMode changes no longer touch this
        // binding, and neither data source keeps calling into this fragment.
        viewModel.editMode.removeOnPropertyChangedCallback(editModeCallback);
        releaseLiveData();
        super.onDestroyView();
    }

    @Override
    public void handleBack() {
        // While editMode is true, back clears the selection instead of leaving the page.
        if (viewModel.editMode.get()) {
            viewModel.clearCheckState();
        } else {
            super.handleBack();
        }
    }

    public Observable.OnPropertyChangedCallback editModeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Each control is re-read from editMode.get(), not from sender. true disables all
            // three at 0.5 alpha, false re-enables them at full opacity.
            binding.btnRemoveUnavailable.setEnabled(!viewModel.editMode.get());
            binding.btnRemoveUnavailable.setAlpha(viewModel.editMode.get() ? 0.5f : 1f);

            binding.toggleMode.setEnabled(!viewModel.editMode.get());
            binding.toggleMode.setAlpha(viewModel.editMode.get() ? 0.5f : 1f);

            binding.navigateHeaderImg.setEnabled(!viewModel.editMode.get());
            binding.navigateHeaderImg.setAlpha(viewModel.editMode.get() ? 0.5f : 1f);
        }
    };

    @Override
    public void initListeners() {
        observeLiveData();
        adjustLayoutMargins();

        // dismissEvent pops this page off the parent fragment manager's back stack.
        viewModel.dismissEvent.observe(getViewLifecycleOwner(), o -> onShowSongDialog(o));
        // This LinearLayoutManager is replaced further down by ScrollSpeedLinearLayoutManger,
        // while the item decoration added here stays.
        setupRecyclerView(binding.recyclerView);
        viewModel.songCountEvent.observe(getViewLifecycleOwner(), integer -> updateTitleCount(integer));
        viewModel.checkedCountEvent.observe(getViewLifecycleOwner(), integer -> updateSelectionState(integer));
        viewModel.editEvent.observe(getViewLifecycleOwner(), o -> openRecordPage(o));
        // Added once per initListeners call and removed in onDestroyView, keeping them paired.
        viewModel.editMode.addOnPropertyChangedCallback(editModeCallback);
        viewModel.getNetLoadingEvent().observe(getViewLifecycleOwner(), aBoolean -> setLoadingVisible(aBoolean));
        // Tapping the no-network view retries the load through onNoNetViewClick.
        setNoNetViewClickListener(this::onNoNetViewClick);
        viewModel.getNoDataErrorType().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateVisibility();
                // Error type 3 shows noDataTube and skips updateNoDataView. Every other type hides noDataTube
                // and lets setNoDataErrorView handle it.
                if (integer == 3) {
                    binding.noDataTube.setVisibility(View.VISIBLE);
                } else {
                    binding.noDataTube.setVisibility(View.GONE);
                    setNoDataErrorView(integer);
                }
            }
        });

        // The handler names do not match their actions. The first three buttons all call
        // removeUncollectedSongs, btnExitEdit clears the selection, btnSelectAll toggles
        // select-all, btnDelete removes invalid checked songs, and tvDelete opens the delete
        // confirmation.
        binding.btnRemoveUnavailable.setOnClickListener(this::onTabFirstClick);
        binding.toggleMode.setOnClickListener(this::onTabSecondClick);
        binding.navigateHeaderImg.setOnClickListener(this::onTabThirdClick);
        binding.btnExitEdit.setOnClickListener(this::onPlayAllClick);
        binding.btnSelectAll.setOnClickListener(this::onDeleteClick);
        binding.btnDelete.setOnClickListener(this::onPlayClick);
        binding.tvDelete.setOnClickListener(this::onNoticeClick);
        binding.recyclerView.setLayoutManager(new ScrollSpeedLinearLayoutManger(activity));
        // Cached data is used when a load already happened or on non-standalone devices, and
        // dataLoaded is then set. A standalone device's first visit instead requests page 1 and
        // leaves dataLoaded unchanged here.
        if (viewModel.dataLoaded || !UiStyleHelper.isStandaloneDeviceType()) {
            Logger3.d(tag, "fse or pad devices load data from IVI");
            viewModel.loadCachedCollect();
            viewModel.dataLoaded = true;
        } else {
            viewModel.loadCollectPage(1);
        }
    }

    private void openRecordPage(Object obj) {
        // Replaces this fragment with MusicRecordFragment through FragmentNavigator.
        FragmentNavigator.replaceFragmentSafely(this, new MusicRecordFragment(), true);
    }

    private void updateTitleCount(Integer integer) {
        // Examples: 0 shows the bare title, 42 shows "(42)", 999 shows "(999)", and 1000 or more
        // shows "(999+)".
        if (integer >= 1000) {
            binding.pageTitle.setText(getString(R.string.music_collected) + " (999+)");
        } else if (integer ==0){
            binding.pageTitle.setText(getString(R.string.music_collected));
        }else {
            binding.pageTitle.setText(getString(R.string.music_collected) + " (" + integer + ")");
        }
    }

    private void onTabFirstClick(View view) {
        viewModel.removeUncollectedSongs();
    }

    private void onTabSecondClick(View view) {
        viewModel.removeUncollectedSongs();
    }

    private void onTabThirdClick(View view) {
        viewModel.removeUncollectedSongs();
    }

    private void onPlayAllClick(View view) {
        viewModel.clearCheckState();
    }
    private void onDeleteClick(View view) {
        //全选
        viewModel.toggleSelectAll();
    }

    private void updateSelectionState(Integer integer) {
        //全选和全不选
        binding.btnSelectAll.setImageResource(integer == viewModel.songs.size() ?
                R.drawable.selector_ic_all_selected : R.drawable.selector_ic_all_unselect);
        //删除和播放
        binding.btnDelete.setEnabled(integer != 0);
        // With zero checked, both btnDelete and tvDelete are disabled and dimmed to 0.5 alpha.
        binding.btnDelete.setAlpha(integer == 0 ? 0.5f : 1f);

        binding.tvDelete.setEnabled(integer != 0);
        binding.tvDelete.setAlpha(integer == 0 ? 0.5f : 1f);

        // The count is inserted into the string_selected resource with String.format.
        binding.tvSelectedCount.setText(String.format(TextEllipsisUtils.getString(R.string.string_selected), integer));//所选歌曲
    }

    private void onNoticeClick(View view) {
        showNoticeDialog();
    }

    private void onPlayClick(View view) {
        // Bound to btnDelete; it removes invalid checked songs directly, without the confirmation
        // dialog.
        viewModel.removeInvalidCheckedSongs();
    }

    private void onNoNetViewClick() {
        // Shows loading first, then reloads. Unlike initListeners, a standalone device always
        // requests page 1 here, whatever dataLoaded holds.
        setLoadingVisible(true);
        if (UiStyleHelper.isStandaloneDeviceType()) {
            viewModel.loadCollectPage(1);
        } else {
            Logger3.d(tag, "fse or pad devices load data from IVI");
            viewModel.loadCachedCollect();
            viewModel.dataLoaded = true;
        }
    }

    /**
     * cardView shows in every mode except LAND_RIGHT_23, and navigateTitle only in LAND_RIGHT_23. Both stay
     * hidden while songs is empty.
     */
    public final void updateVisibility() {
        binding.cardView.setVisibility(viewModel.windowMode.get() != MediaWindowMode.LAND_RIGHT_23 && CollectionUtils.isNotEmpty(viewModel.songs) ? View.VISIBLE : View.GONE);
        binding.navigateTitle.setVisibility(viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 && CollectionUtils.isNotEmpty(viewModel.songs) ? View.VISIBLE : View.GONE);
    }

    //接收 ViewModel 发出的事件，返回上一页面。
    private void onShowSongDialog(Object object) {
        // Goes through popBackStackSafely on the parent fragment manager, the same manager the
        // notice dialog uses.
        FragmentNavigator.popBackStackSafely(getParentFragmentManager());
    }

    /**
     * The message embeds viewModel.checkedCount as read when the dialog is built. Songs are
     * deleted only in onSure, and cancel does nothing.
     */
    public void showNoticeDialog() {
        //弹窗提示
        CommandNoticeDialogFragment commandNoticeDialogFragment = new CommandNoticeDialogFragment(
                getString(R.string.delete_songs),
                String.format(getString(R.string.delete_songs_notice),viewModel.checkedCount),
                getString(R.string.confirm),
                getString(R.string.cancel), new CommandNoticeDialogFragment.ConfirmListener() {

            @Override
            public void onSure() {
                //确定所以下的真正删除
                viewModel.deleteSelectedSongs();
            }

            @Override
            public void onCancel() {
                //取消所以下只是退出弹窗
            }
        });

        // Shown with a null tag, so it cannot be looked up by tag later.
        commandNoticeDialogFragment.show(getParentFragmentManager(), null);
    }

    /**
     * Nulling collectLiveData forces a fresh fetch next time. Favorite-list observers are removed
     * unconditionally, even on standalone devices that never added one.
     */
    public final void releaseLiveData() {
        if (collectLiveData != null) {
            collectLiveData.removeObservers(this);
            collectLiveData = null;
        }

        MvPlayConsole console = MvPlayConsole.getInstance();
        console.getFavoriteList().removeObservers(this);
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each call adds another 12dp by 12dp GridItemDecoration, so calling this twice on the
        // same RecyclerView stacks the spacing.
        recyclerView.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12.0f), DimensionUtil.dpToPx(12.0f)));
    }

}
