/*
 * Runs the subclass's fetchData once per fragment instance, the first time the fragment is both
 * resumed and marked visible, whichever of the two happens last.
 */
package com.elnerel.shiji_bi.base;

import androidx.fragment.app.Fragment;

/**
 * 懒加载Fragment 页面第一次可见时调用一次fetchData
 * (ViewPager的FragmentStatePagerAdapter通过setUserVisibleHint告知可见)
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    /**
     * Set before fetchData is called and never cleared, so hiding and showing the page again does
     * not fetch a second time.
     */
    private boolean isDataFetched;

    public abstract void fetchData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            prepareFetchData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            prepareFetchData();
        }
    }

    private void prepareFetchData() {
        if (!isDataFetched) {
            isDataFetched = true;
            fetchData();
        }
    }
}
