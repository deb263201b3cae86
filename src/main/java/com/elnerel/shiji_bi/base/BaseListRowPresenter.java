/*
 * Extends the leanback ListRowPresenter so that one stored click listener is put on each row's
 * view holder when the row view attaches to the window, and taken off again when it detaches.
 */
package com.elnerel.shiji_bi.base;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

/**
 * 跟ListRowPresenter功能差不多，行视图挂载到窗口时设置条目点击监听，移除时清空
 *
 */
public class BaseListRowPresenter extends ListRowPresenter {

    /**
     * A listener set here reaches only rows that attach afterwards; rows already on screen keep
     * what they had until they attach again.
     */
    private BaseOnItemViewClickedListener onItemViewClickedListener;

    @Override
    protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewAttachedToWindow(vh);
        if (getOnItemViewClickedListener() != null) {
            vh.setOnItemViewClickedListener(getOnItemViewClickedListener());
        }
    }

    @Override
    protected void onRowViewDetachedFromWindow(RowPresenter.ViewHolder vh) {
        super.onRowViewDetachedFromWindow(vh);
        // The clear is skipped when no listener is stored at detach time.
        if (getOnItemViewClickedListener() != null) {
            vh.setOnItemViewClickedListener(null);
        }
    }

    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener onItemViewClickedListener) {
        this.onItemViewClickedListener = onItemViewClickedListener;
    }

    public BaseOnItemViewClickedListener getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }
}
