/*
 * Supplies five tabs to a ViewPager, choosing the fragment and title by position: Home, Wallet,
 * Rewards, Invite and Support for positions 0 to 4. getCount fixes the count at 5, so the null
 * branches for other positions are not reached by the pager.
 */
package com.quiz.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quiz.app.fragments.HomeFragment;
import com.quiz.app.fragments.InviteFragment;
import com.quiz.app.fragments.RewardFragment;
import com.quiz.app.fragments.SupportFragment;
import com.quiz.app.fragments.WalletFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment, and FragmentPagerAdapter calls this only when the FragmentManager
        // does not already hold one for the position.
        return position == 0 ? new HomeFragment() :
                position == 1 ? new WalletFragment() :
                    position == 2 ?  new RewardFragment() :
                            position == 3 ?  new InviteFragment() :
                        position == 4 ? new SupportFragment() : null;
    }

    @Override
    public int getCount() {
        // Must match the number of non-null branches in getItem and getPageTitle.
        return 5;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must stay in the same order as the fragments in getItem.
        return  position == 0 ? "Home" :
                position == 1 ? "Wallet" :
                        position == 2 ? "Rewards" :
                                position == 3 ?  "Invite" :
                                        position == 4 ? "Support" : null;
    }


}
