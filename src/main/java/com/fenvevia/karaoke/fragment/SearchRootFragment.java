/*
 * Drives the search screen: one input box above a three-page ViewPager2 whose page 0 shows the
 * recommend list, page 1 tips for the typed text, and page 2 results. Each constructor packs a
 * searchType and its parameters into the arguments. initData copies them into the view model,
 * partly into static fields that every instance shares. initListeners then uses the isFromVoice
 * flag that initData set, and builds the pager, the text watcher and the event observers. Typing
 * flips between pages 0 and 1 and refreshes tips, while a search key press, a voice event or the
 * voice constructor ends in search or searchWithType, which fill the input, hide the keyboard,
 * hand the keyword to the result page, show page 2 and save the keyword to history.
 */
package com.fenvevia.karaoke.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.Utils;
import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.base.BaseFragment;
import com.fenvevia.karaoke.beans.EventString;
import com.fenvevia.karaoke.beans.SearchHistoryBean;
import com.fenvevia.karaoke.databinding.FragmentSearchRootBinding;
import com.fenvevia.karaoke.utils.MediaWindowMode;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvivik.compat.DimensionUtil;
import zenvivik.compat.Logger3;
import zenvivik.compat.MaxLengthFilter;
import zenvivik.compat.SearchHistoryManager;
import zenvivik.compat.ToastHelper;
import zenvivik.compat.AccountManager;

/**
 * 搜索页面, 各种搜索等
 */
public class SearchRootFragment extends BaseFragment<FragmentSearchRootBinding, SearchRootViewModel> {

    /**
     * Each is assigned only when the pager adapter creates that page, so it is null until then;
     * tipsFragment and resultFragment are null-checked before use.
     */
    public SearchTipsFragment tipsFragment;
    public SearchHotFragment hotFragment;
    public SearchResultFragment resultFragment;

    public SearchTextWatcher textWatcher;
    /**
     * Extra left padding, the root layout width plus 24 px, that adjustPaddingForTips adds in
     * search mode; kept so resetSearch can take the same amount back off, and stays 0 if search
     * mode was off.
     */
    public int paddingOffset;
    /**
     * Read from the arguments in initData; initListeners uses it to skip auto-focus and to run the
     * voice keyword search once, then clears it.
     */
    public boolean isFromVoice;
    /**
     * True from onResume until the next onPause, onStop or onDestroy; static, so it reflects
     * whichever instance changed it last.
     */
    public static boolean isResumed;

    /**
     * Plain search (type 0) with no hint and no recommend list.
     */
    public SearchRootFragment() {
        Bundle args = new Bundle();
        args.putInt("searchType", 0);
        setArguments(args);
    }

    /**
     * Category search (type 2); langCategory is stored both under its own key, which initData
     * shows through singerName, and as "condition", which the result page receives.
     */
    public SearchRootFragment(int filterSingerArea, int filterSingerType, String langCategory, ArrayList<String> recommendList) {
        Bundle args = new Bundle();
        args.putInt("searchType", 2);
        args.putInt("filterSingerArea", filterSingerArea);
        args.putInt("filterSingerType", filterSingerType);
        args.putString("langCategory", langCategory);
        args.putString("condition", langCategory);
        args.putStringArrayList("recommendList", recommendList);
        setArguments(args);
    }

    /**
     * Plain search that runs searchWord as soon as initListeners runs, instead of focusing the
     * input.
     */
    public SearchRootFragment(String searchWord) {
        Logger3.info(tag, "fuzzySearch from voice: " + searchWord);
        Bundle args = new Bundle();
        args.putInt("searchType", 0);
        args.putBoolean("isFromVoice", true);
        args.putString("keyword", searchWord);
        setArguments(args);
    }

    /**
     * Singer search (type 1); condition serves both as the singer id and as the result page's
     * condition.
     */
    public SearchRootFragment(String singerName, String condition, ArrayList<String> recommendList) {
        Bundle args = new Bundle();
        args.putInt("searchType", 1);
        args.putString("singer", singerName);
        args.putString("singerId", condition);
        args.putString("condition", condition);
        args.putStringArrayList("recommendList", recommendList);
        setArguments(args);
    }

    /**
     * Plain search whose hint replaces the default placeholder, since applyHintText reads "hint"
     * outside search mode.
     */
    public SearchRootFragment(String hint, ArrayList<String> recommendList) {
        Bundle args = new Bundle();
        args.putInt("searchType", 0);
        args.putString("hint", hint);
        args.putStringArrayList("recommendList", recommendList);
        setArguments(args);
    }

    @Override
    public int getLayoutId() { return R.layout.fragment_search_root; }

    @Override
    public int getVariableId() { return 8; }

    @Override
    public boolean hasTransparentBackground() { return false; }

    @Override
    public void onWindowSizeChanged() {
        super.onWindowSizeChanged();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                binding.searchInput.getLayoutParams();
        // Full landscape gets 122 dp on the left and 240 dp on the right; every other mode gets
        // 106 dp on both sides.
        lp.leftMargin = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL
                ? DimensionUtil.dpToPx(122.0F) : DimensionUtil.dpToPx(106.0F);
        lp.rightMargin = viewModel.windowMode.get() == MediaWindowMode.LAND_FULL
                ? DimensionUtil.dpToPx(240.0F) : DimensionUtil.dpToPx(106.0F);
    }
    
    /**
     * Does nothing when the fragment is detached; the keyboard is hidden for the window that holds
     * view.
     */
    public final void hideSoftInput(View view) {
        if (getActivity() != null) {
            Logger3.debug(tag, "hideSoftInput + " + view);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    
    /**
     * Handles only the IME search action; returns true only after showing the empty-content toast,
     * and false after a search or for any other action.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger3.info(tag, " etSearch.setOnEditorActionListener... Editext 开始搜索入口 1~ ");
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchWord = "";
            // Empty box: if the hint is still the default search text there is nothing to search;
            // otherwise the hint itself is written into the box and searched.
            if (TextUtils.isEmpty(v.getText().toString())) {
                if (Utils.getApp().getString(R.string.search).equals(viewModel.searchHint.get())) {
                    ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.no_search_content), 1);
                    return true;
                } else {
                    v.setText(viewModel.searchHint.get());
                    searchWord = viewModel.searchHint.get();
                }
            } else if (TextUtils.isEmpty(v.getText().toString().trim())) {
                ToastHelper.show(Utils.getApp(), Utils.getApp().getString(R.string.no_search_content), 1);
                return true;
            } else {
                searchWord = v.getText().toString();
            }
            search(searchWord);
        }
        return handled;
    }

    /**
     * Outside search mode a non-empty "hint" argument becomes the placeholder; in search mode the
     * first recommend entry does, so this must run after isSearchMode is set. In search mode a
     * missing or null recommendList throws NullPointerException, and an empty one leaves the hint
     * unchanged.
     */
    public final void applyHintText() {
        if (getArguments() == null) {
            return;
        }
        if (!SearchRootViewModel.isSearchMode.get()) {
            if (!getArguments().getString("hint", "").isEmpty()) {
                viewModel.searchHint.set(getArguments().getString("hint", ""));
            }
        } else if (!Objects.requireNonNull(requireArguments().getStringArrayList("recommendList")).isEmpty()) {
            viewModel.searchHint.set(Objects.requireNonNull(requireArguments().getStringArrayList("recommendList")).get(0));
        }
    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        isFromVoice = getArguments().getBoolean("isFromVoice");
        SearchRootViewModel.searchType = getArguments().getInt("searchType", 0);
        // Types 1 and 2 put the screen in search mode; any other value, including a missing one
        // read as 0, does not.
        SearchRootViewModel.isSearchMode.set(SearchRootViewModel.searchType != 0);
        applyHintText();
        switch (SearchRootViewModel.searchType) {
            case 1:
                SearchRootViewModel.singerName.set(getArguments().getString("singer"));
                SearchRootViewModel.singerId.set(getArguments().getString("singerId"));
                break;
            case 2:
                // 100 is used when the argument is absent; the category name is shown through
                // singerName.
                viewModel.filterSingerArea = getArguments().getInt("filterSingerArea", 100);
                viewModel.filterSingerType = getArguments().getInt("filterSingerType", 100);
                SearchRootViewModel.singerName.set(getArguments().getString("langCategory"));
                break;
            default:
                break;
        }
    }
    
    /**
     * Replaces the placeholder only while it is still the default search text, so a hint taken
     * from the arguments or the recommend list is kept.
     */
    public void setHintIfDefault(String newHint) {
        if (Objects.equals(viewModel.searchHint.get(), Utils.getApp().getString(R.string.search))) {
            viewModel.searchHint.set(newHint);
        }
    }

    /**
     * Reacts to edits of the search box: toggles the search button, refreshes tips on real changes
     * and moves the pager between pages 0 and 1.
     */
    public class SearchTextWatcher implements TextWatcher {

        /**
         * Last text seen; afterTextChanged compares against it so setting the same text again
         * fetches no tips.
         */
        public String lastText = "";

        private SearchTextWatcher() {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Logger3.debug(tag, "beforeTextChanged, searchWord = " + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger3.debug(tag, "onTextChanged, searchWord = " + s);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger3.debug(tag, "afterTextChanged, searchWord = " + s);
            binding.searchButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            String text = s.toString();
            // Tips are fetched only when the text really differs from lastText, and only once the
            // tips page exists.
            if (!TextUtils.equals(lastText, text)) {
                // 有实际变化才更新
                lastText = text;
                viewModel.keyword = text;
                if (tipsFragment != null) {
                    tipsFragment.fetchTips(viewModel.keyword);
                }
            }
            // Posted rather than run at once; empty text shows page 0, anything else page 1, and
            // nothing happens once binding is null.
            getHandler().post(() -> updateTabForText(s));
        }

        private void updateTabForText(Editable s) {
            if (binding != null) {
                if (TextUtils.isEmpty(s)) {
                    binding.viewPager.setCurrentItem(0, false);
                } else {
                    binding.viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isResumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        binding.searchInput.post(() -> hideSoftInput(binding.searchInput));
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Restores the button state on return, since afterTextChanged only updates it on edits.
        binding.searchButton.setVisibility(TextUtils.isEmpty(binding.searchInput.getText()) ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * EventBus calls this on the main thread for every posted object, but only EventString acts:
     * VoiceSongSearch searches with type 1, VoiceSingerSearch with type 2, VoiceFuzzySearch with a
     * plain, login-checked search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVoiceSearch(Object event) {
        Logger3.debug(tag, " receiveVoiceSearch " + event);
        if (event instanceof EventString) {
            // In search mode, makes the same clearValue call on resetEvent as resetCommand2;
            // initListeners observes resetEvent with resetSearch.
            if (SearchRootViewModel.isSearchMode.get()) {
                viewModel.resetEvent.clearValue();
            }
            EventString eventStr = (EventString) event;
            if ("VoiceSongSearch".equals(eventStr.getOption())) {
                searchWithType(eventStr.getParam(), 1);
            }
            if ("VoiceSingerSearch".equals(eventStr.getOption())) {
                searchWithType(eventStr.getParam(), 2);
            }
            if ("VoiceFuzzySearch".equals(eventStr.getOption())) {
                search(eventStr.getParam());
            }
        }
    }

    /**
     * Without a logged-in account it only opens the login screen; nothing is searched or saved to
     * history.
     */
    public void search(String keyword) {
        if (!AccountManager.getInstance().isLoggedIn()) {
            AccountManager.getInstance().openLoginActivity(getActivity());
            return;
        }
        viewModel.keyword = keyword;
        // setText also fires SearchTextWatcher, which queues its own switch to page 1 and may
        // fetch tips for the keyword.
        binding.searchInput.setText(keyword);
        hideSoftInput(binding.searchInput);
        if (resultFragment != null) {
            resultFragment.searchByKeyword(keyword);
        } else {
            Logger3.debug(tag, "search but searchResultFragment null");
        }
        // Moves to the results page 300 ms later, skipped if binding is null by then.
        binding.viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.viewPager.setCurrentItem(2, false);
                }
            }
        }, 300);
        // Saved even when the result page does not exist yet.
        SearchHistoryManager.save(new SearchHistoryBean(keyword));
    }

    /**
     * Search by category (1 or 2 from receiveVoiceSearch); unlike search it does not check login.
     */
    public final void searchWithType(String keyword, int type) {
        // Kept in the view model so a result page the adapter creates later receives the category.
        viewModel.searchCategory = type;
        viewModel.keyword = keyword;
        binding.searchInput.setText(keyword);
        hideSoftInput(binding.searchInput);
        if (resultFragment != null) {
            resultFragment.searchFromVoice(keyword, type);
        } else {
            Logger3.debug(tag, "search but searchResultFragment null");
        }
        // Switches to results on the next post rather than after a delay.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.viewPager.setCurrentItem(2, false);
                }
            }
        });
        SearchHistoryManager.save(new SearchHistoryBean(keyword));
    }

    @Override
    public void handleBack() {
        hideSoftInput(binding.searchInput);
        super.handleBack();
    }

    /**
     * Runs posted from initListeners, so rootLayout has been laid out and has a width.
     */
    private void adjustPaddingForTips() {
        if (SearchRootViewModel.isSearchMode.get()) {
            // For example, a root width of 300 px gives an offset of 324 px added to the current
            // left padding.
            paddingOffset = binding.rootLayout.getWidth() + 24;
            binding.searchInput.setPadding(binding.searchInput.getPaddingLeft() + paddingOffset,
                    binding.searchInput.getPaddingTop(), binding.searchInput.getPaddingRight(),
                    binding.searchInput.getPaddingBottom());
        }
    }

    /**
     * Leaves search mode: removes the extra padding, sets the shared searchType back to 0 and sets
     * an existing result page's view model type to 0 too.
     */
    private void resetSearch(Object o) {
        SearchRootViewModel.isSearchMode.set(false);
        binding.searchInput.setPadding(binding.searchInput.getPaddingLeft() - paddingOffset,
                binding.searchInput.getPaddingTop(), binding.searchInput.getPaddingRight(),
                binding.searchInput.getPaddingBottom());
        SearchRootViewModel.searchType = 0;
        if (resultFragment != null && resultFragment.viewModel != null) {
            resultFragment.viewModel.searchType.set(0);
        }
    }

    /**
     * Opens the account scan screen when attached; does nothing otherwise.
     */
    private void loginUser(Object o) {
        FragmentActivity fa = getActivity();
        if (fa != null) {
            AccountManager.getInstance().openScanActivity(fa);
        }
    }

    /**
     * Empties the box, which through the text watcher returns the pager to page 0, then focuses it
     * and asks for the keyboard using the base class's activity field.
     */
    private void clearAndFocusInput(Object o) {
        binding.searchInput.setText("");
        binding.searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
                    }
    }

    @Override
    public void initListeners() {
        textWatcher = new SearchTextWatcher();
        binding.searchInput.addTextChangedListener(textWatcher);
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Pages are created lazily: 0 hot list, 1 tips, 2 results; each creation takes the
        // keyword, search type and category as they are at that moment and replaces the stored
        // fragment reference.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 1:
                        tipsFragment = new SearchTipsFragment(viewModel.keyword);
                        return tipsFragment;
                    case 2:
                        resultFragment = new SearchResultFragment(
                                viewModel.keyword, SearchRootViewModel.searchType,
                                getArguments() != null ? getArguments().getString("condition") : "",
                                viewModel.searchCategory);
                        return resultFragment;
                    default:
                        if (getArguments() != null) {
                            // The hot page gets the recommend list from the arguments, which is
                            // null for the default and voice constructors.
                            hotFragment = new SearchHotFragment(getArguments().getStringArrayList("recommendList"));
                        } else {
                            hotFragment = new SearchHotFragment();
                        }
                        return hotFragment;
                }
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Swiping is off, so pages change only through the setCurrentItem calls in this class.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setCurrentItem(0);
        binding.searchInput.setFilters(new InputFilter[]{new MaxLengthFilter(255, getContext())});
        binding.rootLayout.post(() -> adjustPaddingForTips());
        // The three view model events map to resetSearch, loginUser and clearAndFocusInput.
        viewModel.resetEvent.observe(this, o -> resetSearch(o));
        viewModel.loginEvent.observe(this, o -> loginUser(o));
        viewModel.focusEvent.observe(this, o -> clearAndFocusInput(o));
        if (!isFromVoice) {
            // 200 ms after setup the input is focused and the keyboard shown, once per view model
            // because focusRequested stays set; skipped for voice searches and when detached.
            binding.searchInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !viewModel.focusRequested) {
                        viewModel.focusRequested = true;
                        binding.searchInput.requestFocus();
                        WindowInsetsControllerCompat insets = new WindowInsetsControllerCompat(getActivity().getWindow(), binding.searchInput);
                        insets.show(WindowInsetsCompat.Type.ime());
                    }
                }
            }, 200);
        }
        // A voice keyword is searched once; the flag is cleared so a later run of this method does
        // not repeat it.
        if (isFromVoice && getArguments() != null) {
            search(getArguments().getString("keyword"));
            isFromVoice = false;
        }
        // Applies the margins for the current window mode once at setup.
        onWindowSizeChanged();
    }

}
