/*
 * Leanback presenter that inflates item_list_board rows and binds a ListBoardBean row to each. It
 * shows the name and a subtitle chosen from code, name_sub or name, and shows an icon only while
 * isOpenAnima is true. Clicks on the row's ConstraintLayout go to the listener set by
 * setOnItemClickListener, which receives the bound row object.
 */
package com.elnerel.shiji_bi.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.bean.ListBoardBean;

/**
 * ListBoardPresenter 帖子
 */

public class ListBoardPresenter extends Presenter {
    private static final String TAG = "ListBoardPresenter";

    /**
     * A single listener serves every row. While it is null, clicks have no effect.
     */
    private ListBoardPresenter.OnItemClickListener listener;
    public interface OnItemClickListener{
        void onClick(Object item);
    }

    public void setOnItemClickListener(ListBoardPresenter.OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_board, parent, false);
        return new ListBoardPresenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( Presenter.ViewHolder viewHolder1,final Object item) {
        ListBoardPresenter.ViewHolder viewHolder = (ListBoardPresenter.ViewHolder) viewHolder1;
        // Items must be ListBoardBean rows, or this cast throws ClassCastException.
        ListBoardBean.DataEntity.RowsEntity rowsEntity = (ListBoardBean.DataEntity.RowsEntity) item;
        viewHolder.tv_board_name.setText(rowsEntity.getName());

        // The subtitle falls back in order from code to name_sub to name. For example, code "X1"
        // wins even when name_sub is set. If both are empty, the name is shown twice.
        if(!TextUtils.isEmpty(rowsEntity.getCode())){
            viewHolder.tv_board_sub.setText(rowsEntity.getCode());
        }else if(!TextUtils.isEmpty(rowsEntity.getName_sub())){
            viewHolder.tv_board_sub.setText(rowsEntity.getName_sub());
        }else{
            viewHolder.tv_board_sub.setText(rowsEntity.getName());
        }

        // Visibility is set in both branches because recycled rows would otherwise keep the
        // previous row's icon state.
        if (rowsEntity.isOpenAnima()) {
            viewHolder.iv_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_icon.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so it reports the item currently bound, not one
        // from an earlier bind.
        viewHolder.cl_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onClick(item);
                }
            }
        });
    }

    /**
     * Nothing is cleared on unbind. The old listener remains until the next bind replaces it.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * The four views are found once when the row is inflated and reused on later binds.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        private ConstraintLayout cl_board;
        private TextView tv_board_name;
        private TextView tv_board_sub;
        private ImageView iv_icon;

        ViewHolder(View view) {
            super(view);
            cl_board = view.findViewById(R.id.cl_board);
            tv_board_name = view.findViewById(R.id.tv_board_name);
            tv_board_sub = view.findViewById(R.id.tv_board_sub);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }
}
