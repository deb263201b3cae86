/*
 * A leanback HorizontalGridView that, under a GridLayoutManager, reorders child drawing so the
 * focused child is drawn last and so sits above its neighbours.
 */
package com.elnerel.shiji_bi.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

public class OrderHorizontalGridView extends HorizontalGridView {

    public OrderHorizontalGridView(Context context) {
        this(context, null);
    }

    public OrderHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without this flag the view never consults getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }
    @Override
    public int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (getLayoutManager() instanceof GridLayoutManager) {
            return orderChildDrawing(childCount, drawingPosition, getFocusedChild());
        }
        return super.getChildDrawingOrder(childCount, drawingPosition);
    }


    private int orderChildDrawing(int childCount, int drawingPosition, View focusedChild) {
        if (focusedChild == null) {
            return drawingPosition;
        }
        final int focusedIndex = indexOfChild(focusedChild);
        // Children before the focused one keep their order, and the ones after it are drawn in
        // reverse, with the focused child last. With 5 children and focus at index 1, positions 0
        // to 4 map to 0, 4, 3, 2, 1.
        if (drawingPosition < focusedIndex) {
            return drawingPosition;
        } else if (drawingPosition < childCount - 1) {
            return focusedIndex + childCount - 1 - drawingPosition;
        } else {
            return focusedIndex;
        }
    }
}
