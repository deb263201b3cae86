/*
 * Leanback presenter for home-screen tiles. Each AnalyzeMainCategory child entry is bound to an
 * item_home tile that shows its name and an icon. The icon is resolved by
 * UIHelper.getAnalyzeDrawable from the entry's icon value. Clicks on the tile's root
 * ConstraintLayout go to the single listener set through setOnItemClickListener, which receives
 * the bound entry.
 */
package com.elnerel.shiji_bi.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.AnalyzeMainCategory;
import com.elnerel.shiji_bi.util.UIHelper;

/**
 * HomeItemPresenter home
 */

public class HomeItemPresenter extends Presenter {
    private static final String TAG = "HomeItemPresenter";

    /**
     * Shared by all tiles this presenter binds. While it is null, clicks are ignored.
     */
    private OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(Object item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false);
        return new HomeItemPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        HomeItemPresenter.ViewHolder viewHolder = (HomeItemPresenter.ViewHolder) viewHolder1;
        // Items must be ChildrenEntity instances; any other type makes this cast throw.
        AnalyzeMainCategory.DataEntity.ChildrenEntity itemData  = (AnalyzeMainCategory.DataEntity.ChildrenEntity) item;

        // The drawable is resolved again on every bind, so a recycled tile always shows the
        // current entry's icon.
        viewHolder.mIvMainIcon.setImageDrawable(UIHelper.getAnalyzeDrawable(itemData.getIcon()));
        viewHolder.mTvMainTitle.setText(itemData.getName());

        // The listener is registered again on each bind so the callback refers to this bind's
        // item.
        viewHolder.cl_home.setOnClickListener(new View.OnClickListener() {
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
     * Views are found once when the tile is inflated and reused on later binds.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private ConstraintLayout cl_home;
        private TextView mTvMainTitle;
        private ImageView mIvMainIcon;

        ViewHolder(View view) {
            super(view);
            mTvMainTitle = view.findViewById(R.id.tv_main_title);
            mIvMainIcon = view.findViewById(R.id.iv_icon);
            cl_home = view.findViewById(R.id.cl_home);
        }
    }
}
