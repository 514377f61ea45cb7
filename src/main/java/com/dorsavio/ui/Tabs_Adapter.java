/*
 * Supplies a ViewPager2 with tab fragments taken from a caller-owned list, one page per element in
 * list order.
 */
package com.dorsavio.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class Tabs_Adapter extends FragmentStateAdapter {
    /**
     * Held by reference, not copied, so the page count follows the owner's list.
     */
    ArrayList<Tabs_Fragment> tabs_fragments_;

    public Tabs_Adapter(FragmentActivity fragmentActivity, ArrayList<Tabs_Fragment> tabs_fragments) {
        super(fragmentActivity);
        tabs_fragments_ = tabs_fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment instance itself, and position has to be below the list size.
        return tabs_fragments_.get(position);
    }

    @Override
    public int getItemCount() {
        return tabs_fragments_.size();
    }
}
