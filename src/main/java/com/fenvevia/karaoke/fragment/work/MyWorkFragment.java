/*
 * Shows the logged-in user's works in a grid and turns the view model's events into UI changes:
 * loading and error views, paging footer state, title count, edit-mode selection, and navigation
 * to playback or drafts. initListeners wires every observer and then starts the first load, so the
 * list stays empty until it runs. The toolbar action codes, item clicks and refresh gestures go to
 * the view model, which changes the shared workList and posts events back here. Event bus messages
 * can remove a single work or reload from page 1.
 */
package com.fenvevia.karaoke.fragment.work;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.BR;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.UserGeneratedContentBean;
import com.fenvevia.karaoke.databinding.FragmentMyWorkBinding;
import com.fenvevia.karaoke.fragment.draft.MyDraftFragment;
import com.fenvevia.karaoke.fragment.play.MyWorkPlayFragment;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterWithNoticeView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.AccountManager;
import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.Logger3;
import zenvivik.compat.TextEllipsisUtils;

public class MyWorkFragment extends BaseFragment<FragmentMyWorkBinding, MyWorkViewModel> {

    /**
     * The first has-more value delivered here turns load-more on, whatever that value is. After
     * that, a false value marks the footer as having no more data.
     */
    public boolean isFirstLoad = true;

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_work;
    }

    @Override
    public boolean hasTransparentBackground() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Uses 7 columns, or 5 in the LAND_RIGHT_23 window mode. Existing decorations are removed
     * before the 12 dp spacing is added, because this runs again on every window size change.
     */
    public  void setupGridLayout(RecyclerView recyclerView) {
        recyclerView.removeAllViews();
        int spanCount = 7;
        if (viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23) {
            spanCount = 5;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        GridItemDecoration decoration = new GridItemDecoration(DimensionUtil.dpToPx(12.0F), DimensionUtil.dpToPx(12.0F));
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // Rebuilds the grid so the column count follows the new window mode.
        setupGridLayout(binding.recyclerView);
    }

    /**
     * Runs on the main thread for posted events. A UserGeneratedContentBean removes the work with
     * that ugc id. The string "updateUserWork" reloads from the first page. Any other object is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveChangeApi(Object object) {
        if (object instanceof UserGeneratedContentBean) {
            Logger3.info(tag, " receiveChangeApi UserGeneratedContentBean:");
            viewModel.removeWork(((UserGeneratedContentBean) object).getUgc_id());
        } else if ("updateUserWork".equals(object)) {
            // Resetting to page 1 makes the next successful response replace workList instead of
            // appending to it.
            viewModel.page = 1;
            viewModel.loadUserWork(false);
        }
    }

    @Override
    public void initListeners() {

        // Action codes 0, 1 and 2 come from the toolbar and are handled by onActionClicked.
        viewModel.actionEvent.observe(this, this::onActionClicked);

        viewModel.playEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Logger3.debug(tag, "onChanged: " + integer);
                // Passes the clicked work's index together with the same workList instance, so the
                // player sees the list as currently loaded.
                FragmentNavigator.replaceFragment(MyWorkFragment.this, new MyWorkPlayFragment(integer, viewModel.workList), true);
            }
        });

        viewModel.getNetLoadingEvent().observe(this, this::onLoadingChanged);

        viewModel.deleteDialogEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // deleteSelectedWorks posts true when it starts and false once results are
                // applied, which shows and then hides the "deleting" overlay.
                setLoadingWithText(aBoolean, getString(R.string.deleting));
            }
        });
        setNoNetViewClickListener(this::retryLoad);

        viewModel.getNoDataErrorType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // The view model also posts 0 after each successful page, so this branch runs then
                // as well. onHasMoreChanged is the only code here that turns load-more back on.
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.setEnableLoadMore(false);
                // 3 means the user has no works at all
                if (type == 3) {
                    // The empty state shows emptyLayout. Any other type hides it and shows the
                    // error view for that type.
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyLayout.setVisibility(View.GONE);
                    setNoDataErrorView(type);
                }
            }
        });

        setupGridLayout(binding.recyclerView);

        // This event is posted true after every response, success or failure, so it ends the
        // footer's load-more animation either way.
        viewModel.showToastEvent.observe(this, this::onLoadMoreFinished);

        // Carries the response's has_more flag.
        viewModel.showLoadingEvent.observe(this, this::onHasMoreChanged);

        // Tapping the footer opens the drafts screen.
        MyFooterWithNoticeView myFooterWithNoticeView = new MyFooterWithNoticeView(getContext());
        myFooterWithNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.replaceFragment(MyWorkFragment.this, new MyDraftFragment(), true);
            }
        });

        binding.refreshLayout.setRefreshFooter(myFooterWithNoticeView);

        // Pull-to-refresh only ends the refresh animation and does not reload.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshNoMoreData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        viewModel.draftEvent.observe(this, this::openDraft);

        // Loads the current page with the loading overlay, which appears only while workList is
        // still empty.
        viewModel.loadUserWork(true);
        viewModel.selectedCountEvent.observe(this, this::updateSelectionState);
        viewModel.totalCountEvent.observe(this, this::updateTitleCount);
    }

    /**
     * Example: 1000 or more shows "(999+)", 42 shows "(42)", and 0 shows the bare title with
     * emptyLayout visible.
     */
    private void updateTitleCount(Integer integer) {
        if (integer >= 1000) {
            binding.countText.setText(getString(R.string.my_work) + " (999+)");
        } else if (integer == 0) {
            binding.countText.setText(getString(R.string.my_work));
            binding.emptyLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.countText.setText(getString(R.string.my_work) + " (" + integer + ")");
        }
        binding.emptyLayout.setVisibility(View.GONE);
    }

    /**
     * The select-all icon is on only when the count equals the list size, for example 5 of 5. At 0
     * the action button is disabled and drawn at half opacity.
     */
    private void updateSelectionState(Integer count) {
        binding.secondImage.setNormalIcon(count == viewModel.workList.size() ? R.drawable.edit_mode_check_icon_on : R.drawable.edit_mode_check_icon_off);
        binding.subtitleText.setText(String.format(TextEllipsisUtils.getString(R.string.has_select_number), count));
        binding.actionButton.setEnabled(count > 0);
        binding.actionButton.setAlpha(count == 0 ? 0.5f : 1f);
    }

    /**
     * Code 0 leaves edit mode, or pops back when not editing. Code 1 toggles select-all. Code 2
     * opens a confirm dialog that states selectedCount, and its confirm runs deleteSelectedWorks.
     */
    private void onActionClicked(Integer integer) {
        switch (integer) {
            case 0:
                if (viewModel.editMode.get()) {
                    viewModel.clearSelection();
                } else {
                    FragmentNavigator.popBackStackSafely(getParentFragmentManager());
                }
                break;
            case 1:
                viewModel.toggleSelectAll();
                break;
            case 2:
                new CommandNoticeDialogFragment(getString(R.string.delete), String.format(getString(R.string.sure_del), viewModel.selectedCount),
                        getString(R.string.confirm), getString(R.string.cancel), new CommandDialogListener(this)).show(getParentFragmentManager(), null);
            default:
                break;
        }
    }

    private void onLoadingChanged(Boolean loading) {
        setLoadingVisible(loading);
    }

    /**
     * Shows the overlay at once, then reloads whatever page the view model is on; page is not
     * reset here.
     */
    private void retryLoad() {
        setLoadingVisible(true);
        viewModel.loadUserWork(true);
    }

    private void onLoadMoreFinished(Boolean finished) {
        binding.refreshLayout.finishLoadMore(finished);
    }

    /**
     * On success the view model delivers has_more twice, once by setValue and once by postValue.
     * The first delivery consumes isFirstLoad. Later, true re-enables load-more, and false sets
     * no-more-data and returns.
     */
    private void onHasMoreChanged(Boolean hasLoadMore) {
        Logger3.verbose(tag, "hasLoadMore hasLoadMore:" + hasLoadMore);
        if (isFirstLoad) {
            isFirstLoad = false;
        } else if (!hasLoadMore) {
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
    }

    private void onRefreshNoMoreData(RefreshLayout refreshLayout) {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Requests the page held in the view model, which was already advanced when the previous
     * response had has_more set.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadUserWork(false);
    }

    private void openDraft(Object object) {
        FragmentNavigator.replaceFragment(MyWorkFragment.this, new MyDraftFragment(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs the login state on resume.
        Logger3.info(tag, "onResume isLogin:" + AccountManager.getInstance().isLoggedIn());
    }
}
