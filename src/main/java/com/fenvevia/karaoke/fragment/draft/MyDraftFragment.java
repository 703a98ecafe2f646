/*
 * Shows the user's locally stored recordings in a grid and connects the view model's events to the
 * screen. Drafts are reloaded in initData and on every resume. A tap posts an index that opens
 * MyDraftPlayFragment, and the bottom bar's actions go through onBottomAction. Deleting goes
 * through a confirmation dialog whose DialogCallback later calls the view model. Selected and
 * total counts arrive as events and update the header texts and the check-all icon.
 */
package com.fenvevia.karaoke.fragment.draft;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.databinding.FragmentMyDraftBinding;
import com.fenvevia.karaoke.fragment.play.MyDraftPlayFragment;
import com.fenvevia.karaoke.fragment.work.CommandNoticeDialogFragment;
import com.fenvevia.karaoke.main.ContainerFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;

import zenvivik.compat.AccountManager;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;
import zenvivik.compat.TextEllipsisUtils;

/**
 * 我的录制
 */
public class MyDraftFragment extends BaseFragment<FragmentMyDraftBinding, MyDraftViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_draft;
    }

    @Override
    public int getVariableId() {
        return 8;
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // The span count depends on the window mode, so the grid is rebuilt whenever the window
        // size changes.
        setupGridLayout(binding.draftList);
    }

    public void setupGridLayout(RecyclerView rvMenu) {
        rvMenu.removeAllViews();
        // LAND_RIGHT_23 mode gets 5 columns, and every other mode gets 7.
        int spanCount = viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ? 5 : 7;

        // 设置新的布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount, LinearLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(gridLayoutManager);

        // 移除所有已存在的装饰器
        for (int i = 0; i < rvMenu.getItemDecorationCount(); i++) {
            rvMenu.removeItemDecorationAt(i);
        }

        // 添加新的间距装饰器
        rvMenu.addItemDecoration(new GridItemDecoration(DimensionUtil.dpToPx(12.0f), DimensionUtil.dpToPx(12.0f)));
    }

    @Override
    public void initData() {
        viewModel.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.info(tag, "onResume : isLogin:" + AccountManager.getInstance().isLoggedIn());
        // Reloads from the draft store on every resume as well as in initData, so the grid is
        // rebuilt from the stored drafts each time the screen returns.
        viewModel.loadData();
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initListeners() {
        viewModel.bottomActionEvent.observe(this, this::onBottomAction);
        viewModel.playIndexEvent.observe(this, index -> {
            FragmentNavigator.replaceFragmentSafely(this, new MyDraftPlayFragment(index), true);
        });
        setupGridLayout(binding.draftList);

        viewModel.getNetLoadingEvent().observe(this, (Observer<Boolean>) isLoading -> setLoadingVisible(isLoading));
        setNoNetViewClickListener(this::reloadData);
        // Type 3 means there are no drafts and shows the empty layout. Any other type hides that
        // layout and goes to the shared error view, including 0 after a non-empty load.
        viewModel.getNoDataErrorType().observe(this, (Observer<Integer>) dataErrorType -> {
            Logger3.info(tag, "getNoDataErrorEvent dataErrorType:" + dataErrorType);
            if (dataErrorType == 3) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                setNoDataErrorView(dataErrorType);
            }
        });
        viewModel.openContainerEvent.observe(this, this::openContainer);
        // The loading view stays visible until loadData posts false.
        setLoadingVisible(true);
        viewModel.selectedCountEvent.observe(this, this::updateSelectedCount);
        viewModel.totalCountEvent.observe(this, this::updateTitleCount);
    }

    /**
     * Position 0 leaves edit mode, or pops this screen when not in edit mode; 1 toggles
     * select-all; 2 asks for confirmation before deleting; other positions are ignored.
     */
    private void onBottomAction(Integer position) {
        switch (position) {
            case 0:
                if (this.viewModel.isEditMode.get()) {
                    this.viewModel.clearSelection();
                    return;
                } else {
                    FragmentNavigator.popBackStackSafely(getParentFragmentManager());
                    return;
                }
            case 1:
                this.viewModel.toggleSelectAll();
                return;
            case 2:
                // Deletion happens only after the user confirms, when DialogCallback posts a
                // DeleteTask; the message shows the current selected count.
                new CommandNoticeDialogFragment(getString(R.string.notice), String.format(getString(R.string.confirm_delete_items), this.viewModel.selectedCount), getString(R.string.button_cancel), getString(R.string.confirm), new DialogCallback(this)).show(getParentFragmentManager(), (String) null);
                return;
            default:
                return;
        }
    }

    private void reloadData() {
        setLoadingVisible(true);
        viewModel.loadData();
    }

    private void openContainer(Object unused) {
        FragmentNavigator.replaceFragmentSafely(this, new ContainerFragment(), true);
    }

    private void updateSelectedCount(Integer count) {
        // The check-all icon is checked only when the count equals the number of drafts, for
        // example 4 of 4; with 0 drafts, a count of 0 also matches. The header control is disabled
        // and half transparent while nothing is selected.
        this.binding.avatarImage.setNormalIcon(count == viewModel.drafts.size() ? R.drawable.icon_check_all_checked : R.drawable.icon_check_all_normal);
        this.binding.subtitleText.setText(String.format(TextEllipsisUtils.getString(R.string.selected_items), count));
        this.binding.headerImage.setEnabled(count > 0);
        this.binding.headerImage.setAlpha(count == 0 ? 0.5f : 1.0f);
    }

    private void updateTitleCount(Integer count) {
        // A count of 1000 or more shows "(999+)", 42 shows "(42)", and 0 shows the bare title.
        if (count >= 1000) {
            this.binding.countText.setText(getString(R.string.my_me_mv_recording) + " (999+)");
        } else if (count != 0) {
            this.binding.countText.setText(getString(R.string.my_me_mv_recording) + " (" + count + ")");
        } else {
            this.binding.countText.setText(getString(R.string.my_me_mv_recording));
        }
    }
}
