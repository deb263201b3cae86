/*
 * Leanback presenter for the left column of the list screen. It binds each ChildrenEntity to an
 * item_list_tab row showing its name. A row's right-focus target is vg_tab_list2 when the entry
 * has children and vg_tab_list4 when it has none. Clicks on the whole row go to the listener from
 * setOnItemClickListener, which receives the bound entry.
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
 * ListTabPresenter 列表左间栏
 */

public class ListTabPresenter extends Presenter {
    private static final String TAG = "ListTabPresenter";

    /**
     * Shared by every row. While it is null, clicks do nothing.
     */
    private ListTabPresenter.OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(Object item);
    }

    public void setOnItemClickListener(ListTabPresenter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_tab, parent, false);
        return new ListTabPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        ListTabPresenter.ViewHolder viewHolder = (ListTabPresenter.ViewHolder) viewHolder1;
        // Items must be ChildrenEntity objects; another type throws here.
        AnalyzeMainCategory.DataEntity.ChildrenEntity itemData  = (AnalyzeMainCategory.DataEntity.ChildrenEntity) item;
        viewHolder.mTvMainTitle.setText(itemData.getName());

        // A null or empty children list both go to vg_tab_list4. For example, an entry with 3
        // children moves right-focus to vg_tab_list2. The target is set on each bind because rows
        // are recycled.
        if(itemData.getChildren() != null && itemData.getChildren().size() > 0){
            viewHolder.ll_list_tab1.setNextFocusRightId(R.id.vg_tab_list2);
            Log.e(TAG, "onBindViewHolder: vg_tab_list2");
        }else{
            viewHolder.ll_list_tab1.setNextFocusRightId(R.id.vg_tab_list4);
            Log.e(TAG, "onBindViewHolder: vg_tab_list4");
        }
        // The whole LinearLayout row is the click target. Its listener is attached again on each
        // bind to carry the current item.
        viewHolder.ll_list_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * The listener and focus target remain until the next bind overwrites them.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Views are found once at inflation; the focus target and click listener are both set on the
     * LinearLayout.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;
        private LinearLayout ll_list_tab1;

        ViewHolder(View view) {
            super(view);
            ll_list_tab1 = view.findViewById(R.id.ll_list_tab1);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
