/*
 * Leanback presenter for the second column of the list screen, showing the name of each
 * fourth-level category entry. Each row's right-focus target depends on whether the entry has
 * children. Rows with children point to vg_tab_list3, and the others point straight to
 * vg_tab_list4. It sets no click listener.
 */
package com.elnerel.shiji_bi.presenter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;

/**
 * ListTab2Presenter 列表第二栏
 */

public class ListTab2Presenter extends Presenter {
    private static final String TAG = "ListTab2Presenter";
    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_tab2, parent, false);
        return new ListTab2Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        ListTab2Presenter.ViewHolder viewHolder = (ListTab2Presenter.ViewHolder) viewHolder1;
        // Items must be ChildrenEntityFour objects; another type fails this cast.
        AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour itemData  = (AnalyzeMainCategory.DataEntity.ChildrenEntity.ChildrenEntityFour) item;
        viewHolder.mTvMainTitle.setText(itemData.getName());

        // A null or empty children list both take the else branch. For example, an entry with 2
        // children sends right-focus to vg_tab_list3, and an empty one sends it to vg_tab_list4.
        // The target is set on every bind because recycled rows would otherwise keep the previous
        // entry's target.
        if(itemData.getChildren() != null && itemData.getChildren().size() > 0){
            viewHolder.ll_list_tab2.setNextFocusRightId(R.id.vg_tab_list3);
            Log.e(TAG, "onBindViewHolder: vg_tab_list3");
        }else{
            viewHolder.ll_list_tab2.setNextFocusRightId(R.id.vg_tab_list4);
            Log.e(TAG, "onBindViewHolder: vg_tab_list4");
        }
    }

    /**
     * Nothing is reset on unbind; the next bind sets the focus target again.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Both views are found once at inflation. The focus target is set on the LinearLayout, not on
     * the text.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;
        private LinearLayout ll_list_tab2;

        ViewHolder(View view) {
            super(view);
            ll_list_tab2 = view.findViewById(R.id.ll_list_tab2);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
