/*
 * Shows a paged grid of singers filtered by area, type and first letter, next to three horizontal
 * lists, and hands every filter change to CateSingerViewModel, which does the loading. The filters
 * start in the arguments Bundle. initData passes them to the view model, then initListeners sets
 * up the lists, observes the view model's events and starts the first load. The view model's
 * showToastEvent carries the result of a page for the footer, and showLoadingEvent carries whether
 * more pages exist. Pull-to-refresh and retry reset pageIndex to 0 before requesting, while
 * load-more asks for the next page.
 */
package com.fenvevia.karaoke.fragment.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.SingerBean;
import com.fenvevia.karaoke.databinding.FragmentCategorySingerBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;
import com.fenvevia.karaoke.view.GridItemDecoration;
import com.fenvevia.karaoke.view.MyFooterView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.FragmentNavigator;
import zenvivik.compat.UiStyleHelper;

public class CateSingerFragment extends BaseFragment<FragmentCategorySingerBinding, CateSingerViewModel> {

    /**
     * All three filter keys start empty here, and initData reads them back from these arguments,
     * so the filters live in the Bundle rather than in fields of the fragment.
     */
    public CateSingerFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("filter_singer_area", "");
        bundle.putString("filter_singer_type", "");
        bundle.putString("filter_singer_letter", "");
        this.setArguments(bundle);
    }
    /**
     * Every constructor writes the same three keys, and initData looks them up by exactly these
     * names, so a renamed key would silently fall back to the first entry of its list.
     */
    public CateSingerFragment(String area, String sex) {
        Bundle bundle = new Bundle();
        bundle.putString("filter_singer_area", area);
        bundle.putString("filter_singer_type", sex);
        bundle.putString("filter_singer_letter", "");
        this.setArguments(bundle);
    }
    public CateSingerFragment(String area, String sex, String letter) {
        Bundle bundle = new Bundle();
        bundle.putString("filter_singer_area", area);
        bundle.putString("filter_singer_type", sex);
        bundle.putString("filter_singer_letter", letter);
        this.setArguments(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_singer;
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
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initData() {
        // Only the positions are set here, with no request. A value missing from its list becomes
        // position 0 inside applyInitialFilters, and the first load waits for initListeners.
        if(getArguments() != null) {
            String area = getArguments().getString("filter_singer_area", "");
            String sex = getArguments().getString("filter_singer_type", "");
            String letter = getArguments().getString("filter_singer_letter", "");
            viewModel.applyInitialFilters(area, sex, letter);
        }
    }

    /**
     * Each of these setters makes the view model reset to the first page and request at once, so
     * calling two of them in a row sends two requests; setFilters sends only one.
     */
    public void setFilters(String area, String sex, String letter) {
        viewModel.setFilters(area, sex, letter);
    }

    public void setAreaFilter(String area) {
        viewModel.setAreaFilter(area);
    }

    public void setTypeFilter(String sex){
        viewModel.setTypeFilter(sex);
    }

    public void setLetterFilter(String letter){
        viewModel.setLetterFilter(letter);
    }

    /**
     * The binding exists only while the view does, so a call made before the view is created does
     * nothing; listLayout is the control that onCloseClick hides again.
     */
    public void setBackButtonVisible(boolean visible) {
        if (binding != null) {
            binding.listLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void initListeners() {
        binding.songRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.albumRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance serves both the song and the category lists, which is possible
        // because it holds only the spacing; each list's last item gets a 24dp end gap.
        LastItemOffsetDecoration lastItemOffsetDecoration = new LastItemOffsetDecoration(SizeUtils.dp2px(24));
        binding.songRecyclerView.addItemDecoration(lastItemOffsetDecoration);
        binding.categoryRecyclerView.addItemDecoration(lastItemOffsetDecoration);
        LastItemOffsetDecoration lastItemOffsetDecoration1 = new LastItemOffsetDecoration(SizeUtils.dp2px(14));
        binding.albumRecyclerView.addItemDecoration(lastItemOffsetDecoration1);
        setupSingerGrid(binding.singerRecyclerView);
        // The view model posts the rebuilt title on each request; the empty-string case is handled
        // in setLabelText.
        viewModel.titleEvent.observe(this, this::setLabelText);
        binding.listLayout.setOnClickListener(this::onCloseClick);
        viewModel.singerSelectedEvent.observe(this, this::openSingerHome);
        // A true value closes the footer as a successful load and false as a failed one; the next
        // observer receives has_more and switches the no-more-data state.
        viewModel.showToastEvent.observe(this, this::finishLoadMore);
        viewModel.showLoadingEvent.observe(this, this::updateNoMoreData);
        MyFooterView footer = new MyFooterView(getContext());
        binding.refreshLayout.setRefreshFooter(footer);
        // Pulling to refresh reloads from the first page.
        binding.refreshLayout.setOnRefreshListener(this::onRefreshNoMoreData);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreAction);

        // 监听加载状态（网络加载动画）
        viewModel.getNetLoadingEvent().observe(this, isLoading ->
                this.setLoadingVisible(isLoading)
        );
        // 监听错误类型
        viewModel.getNoDataErrorType().observe(this, errorType ->
                this.setNoDataErrorView(errorType)
        );
        // 设置重试点击监听
        setNoNetViewClickListener(() ->
                reloadFromFirstPage()
        );
        // needsInitialLoad is true only until the first load, so building the view again on the
        // same view model does not fetch page one a second time.
        viewModel.loadOnFirstShow(viewModel.needsInitialLoad);
    }


    /**
     * Picks the column count and spacing for the singer grid. It runs again on every window size
     * change, so it replaces the layout manager instead of adding to it.
     */
    public void setupSingerGrid(RecyclerView singerRecyclerView) {
        if (UiStyleHelper.isFusionPlatformUi()) {
            singerRecyclerView.removeAllViews();
            int girdCount = 7;
            // For example, the fusion UI in LAND_LEFT_23 or LAND_RIGHT_23 mode shows 5 columns,
            // and any other mode shows 7.
            if(viewModel.windowMode.get() == MediaWindowMode.LAND_RIGHT_23 ||
                    viewModel.windowMode.get() == MediaWindowMode.LAND_LEFT_23) {
                girdCount = 5;
            }
            singerRecyclerView.setLayoutManager(
                    new GridLayoutManager(getActivity(), girdCount, GridLayoutManager.VERTICAL, false)
            );
            for (int i = 0; i < singerRecyclerView.getItemDecorationCount(); i++) {
                singerRecyclerView.removeItemDecorationAt(i);
            }
            int horizontalSpacing = DimensionUtil.dpToPx(12);
            int verticalSpacing = DimensionUtil.dpToPx(12);
            singerRecyclerView.addItemDecoration(
                    new GridItemDecoration(horizontalSpacing, verticalSpacing)
            );
        } else {
            singerRecyclerView.setLayoutManager(
                    new GridLayoutManager(getActivity(), 7, GridLayoutManager.VERTICAL, false)
            );
            // Every existing decoration is removed first. Without this, each rerun would stack
            // another GridItemDecoration and add its spacing again.
            while (singerRecyclerView.getItemDecorationCount() > 0) {
                singerRecyclerView.removeItemDecorationAt(0);
            }
            int padding = DimensionUtil.dpToPx(16);
            int bottomPadding = DimensionUtil.dpToPx(12);
            singerRecyclerView.addItemDecoration(
                    new GridItemDecoration(padding, bottomPadding)
            );
        }
    }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        // The column count depends on the window mode, so the grid is rebuilt after the base class
        // handles the change.
        setupSingerGrid(binding.singerRecyclerView);
    }

    /**
     * Null and empty titles both clear the label, so a stale title never stays on screen.
     */
    private void setLabelText(String s) {
        if (!TextUtils.isEmpty(s)) {
            binding.titleText.setText(s);
        } else {
            binding.titleText.setText("");
        }
    }

    /**
     * The click expands the app bar and hides the close control only when the parent is
     * CategorySongRootFragment; with any other parent the click does nothing.
     */
    private void onCloseClick(View view) {
        Fragment parentFragment = this.getParentFragment();
        if(parentFragment instanceof CategorySongRootFragment){
            ((CategorySongRootFragment) parentFragment).expandAppBar();
            binding.listLayout.setVisibility(View.GONE);
        }
    }

    private void finishLoadMore(Boolean success) {
        binding.refreshLayout.finishLoadMore(success);
    }

    /**
     * Loading more is enabled again only when more pages exist, and the no-more-data flag is
     * always the reverse of hasMore.
     */
    private void updateNoMoreData(Boolean hasMore) {
        if (hasMore) {
            binding.refreshLayout.setEnableLoadMore(true);
        }
        binding.refreshLayout.setNoMoreData(!hasMore);
    }

    /**
     * The refresh indicator closes right after the request is sent and does not wait for the
     * response; the loading event shows progress instead.
     */
    private void onRefreshNoMoreData(RefreshLayout refreshLayout) {
        reloadFromFirstPage();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public boolean shouldPopParent() {
        return true;
    }

    /**
     * If the last page reported has_more = false, the footer shows no more data and no request is
     * sent. A null value, before any page has loaded, or true asks for the page in pageIndex.
     */
    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        Boolean showLoadingEvent = viewModel.showLoadingEvent.getValue();
        if (showLoadingEvent != null && !showLoadingEvent) {
            binding.refreshLayout.setNoMoreData(true);
            binding.refreshLayout.finishRefreshWithNoMoreData();
        } else {
            viewModel.reloadSingers();
        }
    }

    public static class LastItemOffsetDecoration extends RecyclerView.ItemDecoration {

        public int spacing; // 右边间距大小

        public LastItemOffsetDecoration(int spacing) {
            this.spacing = spacing;
        }

        /**
         * The end inset goes only to the item at the adapter's last position. With 5 items,
         * position 4 gets the right gap and positions 0 to 3 get zero on every side.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // 判断当前是最后一项 item
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                // 为最后一项设置右边距
                outRect.set(0, 0, spacing, 0);
            } else {
                // 不是最后一项时，不做调整
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    /**
     * Called for each singer the view model posts after a click, and it swaps in that singer's
     * home page.
     */
    public final void openSingerHome(SingerBean singerBean){
        FragmentNavigator.replaceFragmentSafely(this, new SingerHomePageFragment(singerBean), true);
    }

    /**
     * With pageIndex at 0, requestSingers clears the list, shows the loading state and sends
     * start_page 1.
     */
    private void reloadFromFirstPage() {
        // 重置页码为第一页
        viewModel.pageIndex = 0;
        viewModel.requestSingers();
    }
}
