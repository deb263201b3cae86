/*
 * Leanback presenter for the home tab strip. It inflates item_tab_title and shows the name of each
 * top-level AnalyzeMainCategory entry. It sets no click listener of its own.
 */
package com.elnerel.shiji_bi.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;

/**
 * HomeTabPresenter HOME主间栏
 */

public class HomeTabPresenter extends Presenter {
    private static final String TAG = "HomeTabPresenter";

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab_title, parent, false);
        return new HomeTabPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1, Object item) {
        HomeTabPresenter.ViewHolder viewHolder = (HomeTabPresenter.ViewHolder) viewHolder1;
        // Items must be top-level DataEntity objects, not their children; another type fails this
        // cast.
        AnalyzeMainCategory.DataEntity dataEntity = (AnalyzeMainCategory.DataEntity) item;

        viewHolder.mTvMainTitle.setText(dataEntity.getName());
    }

    /**
     * Binding only sets text, so nothing needs releasing here.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Holds the title view, found once at inflation.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;

        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
