/*
 * Pager adapter that builds a ContentFragment for each category in the list passed to setData,
 * giving it the page position and that entry. Until setData is called, getCount reports zero
 * pages.
 */
package com.elnerel.shiji_bi.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.fragment.ContentFragment;

import java.util.List;

/**
 * ContentViewPagerAdapter 详情页
 */

public class ContentViewPagerAdapter extends SmartFragmentStatePagerAdapter {
    private static final String TAG = "ContentViewPagerAdapter";
    /**
     * Kept by reference; getCount and getItem read it on every call.
     */
    private List<AnalyzeMainCategory.DataEntity> dataBeans;

    public ContentViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment from the entry at that index.
        return ContentFragment.newInstance(position, dataBeans.get(position));
    }

    @Override
    public int getCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public void setData(List<AnalyzeMainCategory.DataEntity> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
