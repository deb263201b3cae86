/*
 * Wraps one root view and caches child lookups by id in a SparseArray, so repeated getView calls
 * for the same id search the tree once. The setters fetch through getView and then cast to
 * TextView or call plain View methods.
 */
package com.elnerel.shiji_bi.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {
    private View convertView;
    private SparseArray<View> views;

    /**
     * Private, so instances come only from create.
     */
    private ViewHolder(View convertView) {
        this.convertView = convertView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View convertView) {
        return new ViewHolder(convertView);
    }

    /**
     * The cast to the caller's T is unchecked, so a wrong type surfaces as a ClassCastException
     * where the result is used.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A failed lookup stores null, which get returns again, so a missing id is searched afresh
        // on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The id must refer to a TextView, or the cast throws.
     */
    public void setText(int viewId, String str) {
        ((TextView) getView(viewId)).setText(str);
    }

    /**
     * strId is a string resource id that the TextView resolves, not literal text.
     */
    public void setText(int viewId, int strId) {
        ((TextView) getView(viewId)).setText(strId);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        getView(viewId).setOnClickListener(onClickListener);
    }

    public void setBackgroundResource(int viewId, int backgroundResource) {
        getView(viewId).setBackgroundResource(backgroundResource);
    }

    public void setBackgroundColor(int viewId, int backgroundColor) {
        getView(viewId).setBackgroundColor(backgroundColor);
    }
}
