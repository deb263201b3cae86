/*
 * Leanback presenter for the third column of the list screen. It shows the name of each
 * fifth-level category entry in an item_list_tab3 row. It sets no focus targets or click
 * listeners.
 */
package com.elnerel.shiji_bi.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;

/**
 * ListTab3Presenter 列表第三栏
 */

public class ListTab3Presenter extends Presenter {
    private static final String TAG = "ListTab3Presenter";
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_tab3, parent, false);
        return new ListTab3Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1, Object item) {
        ListTab3Presenter.ViewHolder viewHolder = (ListTab3Presenter.ViewHolder) viewHolder1;
        // Items must be ChildrenEntityFive objects, or this cast throws. Only the name is
        // displayed.
        AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour.ChildrenEntityFive itemData  = (AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour.ChildrenEntityFive) item;
        viewHolder.mTvMainTitle.setText(itemData.getName());
    }

    /**
     * Binding only sets text, so there is nothing to release.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Both views are looked up once when the row is inflated.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private LinearLayout ll_list_tab3;
        private TextView mTvMainTitle;

        ViewHolder(View view) {
            super(view);
            ll_list_tab3 = view.findViewById(R.id.ll_list_tab3);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
