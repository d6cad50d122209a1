/*
 * Feeds a ViewPager from two lists held by reference: the fragments supply the pages and the
 * count, and the titles at the same indexes supply the tab labels.
 */
package com.caldetra.fastcharge.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.caldetra.fastcharge.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private List<String> titles;
    /**
     * The lists are stored, not copied, so changes made by the caller show up the next time the
     * pager asks for items.
     */
    public ViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must have at least as many entries,
        // or getPageTitle throws for the later pages.
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
