/*
 * Leanback presenter that shows WheelViewBean options by name in item_main_title rows. A click on
 * the title view passes the clicked bean to the listener set with setOnItemClickListener. While no
 * listener is set, clicks are ignored.
 */
package com.elnerel.shiji_bi.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.WheelViewBean;

/**
 * LanguegePresenter 语言
 */

public class LanguegePresenter extends Presenter {
    private static final String TAG = "LanguegePresenter";

    private LanguegePresenter.OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(Object item);
    }

    public void setOnItemClickListener(LanguegePresenter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_title, parent, false);
        return new LanguegePresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        LanguegePresenter.ViewHolder viewHolder = (LanguegePresenter.ViewHolder) viewHolder1;
        // Items must be WheelViewBean objects; the displayed text comes from their public name
        // field.
        WheelViewBean wheelViewBean = (WheelViewBean)item;
        viewHolder.mTvMainTitle.setText(wheelViewBean.name);
        // The listener is created again on each bind so the callback carries the bean now shown in
        // the recycled row.
        viewHolder.mTvMainTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * Unbind leaves the listener in place; the next bind overwrites it.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * The title view is cached at inflation so binds skip the lookup.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;

        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
