/*
 * Supplies the two pages of a ViewPager2. Position 0 builds the purchase page and every other
 * position builds the code-entry page. The item count is fixed at two, so only positions 0 and 1
 * are ever requested.
 */
package com.fenvevia.karaoke.login.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MembershipAdapter extends FragmentStateAdapter {

    public MembershipAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 falls through to the code page, so position 1 gets it.
        if (position == 0) {
            return new MembershipPurchaseFragment();
        }
        return new MembershipCodeFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
