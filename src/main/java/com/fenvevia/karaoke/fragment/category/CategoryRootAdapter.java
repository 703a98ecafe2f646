/*
 * Supplies ViewPager2 pages from a list of titles: the page count is the list size, and each
 * position from 0 to 5 builds a fixed category fragment with its no-argument constructor, so those
 * pages get no filter values.
 */
package com.fenvevia.karaoke.fragment.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CategoryRootAdapter extends FragmentStateAdapter {
    /**
     * Only the size of this list is used here; it decides how many pages the pager asks for.
     */
    public final List<String> titles;

    public CategoryRootAdapter(@NonNull FragmentActivity fragmentActivity, List<String> titles) {
        super(fragmentActivity);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new CateSingerFragment();
            case 1:
                return new CateRankListFragment();
            case 2:
                return new CateThemeFragment();
            case 3:
                return new CateAgeFragment();
            case 4:
                return new CateLanguageFragment();
            case 5:
                return new CateSchoolFragment();
        }
        // Reached for any position above 5, so a list longer than six titles repeats the rank list
        // page at its end.
        return new CateRankListFragment();
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }
}
