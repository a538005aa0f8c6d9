/*
 * Supplies a fixed list of fragments to a ViewPager. The page count and each page come straight
 * from that list, so the list decides the pages and their order.
 */
package com.hi.dana.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GuidePageAdapter extends FragmentPagerAdapter {
    /**
     * This is the list passed to the constructor, not a copy; changing it changes getCount and
     * getItem.
     */
    public List<Fragment> fragments;

    public GuidePageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must lie in 0..size-1 or the list lookup throws.
        return fragments.get(position);
    }


}
