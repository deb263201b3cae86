/*
 * Leanback presenter that lists plain strings in item_key_map rows. A click on a row's title view
 * goes to the listener set with setOnItemClickListener, which receives the same string. While no
 * listener is set, clicks do nothing.
 */
package com.elnerel.shiji_bi.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;

/**
 * KeyMapPresenter 键位
 */

public class KeyMapPresenter extends Presenter {
    private static final String TAG = "KeyMapPresenter";

    private KeyMapPresenter.OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(Object item);
    }

    public void setOnItemClickListener(KeyMapPresenter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_key_map, parent, false);
        return new KeyMapPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        KeyMapPresenter.ViewHolder viewHolder = (KeyMapPresenter.ViewHolder) viewHolder1;
        // Items must be Strings; any other type fails this cast.
        viewHolder.mTvMainTitle.setText((String)item);
        // The click target is the title TextView itself. Its listener is attached again on every
        // bind so it carries the string now shown.
        viewHolder.mTvMainTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * The title view is found once at inflation and reused by each bind.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private TextView mTvMainTitle;

        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
        }
    }
}
