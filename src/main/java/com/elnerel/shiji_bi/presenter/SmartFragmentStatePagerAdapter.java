/*
 * Abstract FragmentStatePagerAdapter that only passes the FragmentManager on; subclasses supply
 * getItem and getCount.
 */
package com.elnerel.shiji_bi.presenter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * ViewPager的Fragment适配器基类
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
