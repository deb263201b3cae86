/*
 * Builds a dialog that shows an information text, OK and Cancel buttons and an optional animated
 * loading image, and forwards button clicks to a registered listener. init must succeed before
 * show or update, because both use views that init looks up. show gives the OK button focus before
 * showing, and update replaces the text.
 */
package com.elnerel.shiji_bi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnerel.shiji_bi.R;

public class TipsDialog extends BaseDialog<String> {
    private TextView tv_ok;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickOk();


        void onClickCancel();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set by init and written by update.
     */
    private TextView mTvInfo = null;

    @Override
    public void init(final Context mContext) {
        if (mContext == null) {
            return;
        }
        if (!(mContext instanceof Activity)) {
            throw new IllegalArgumentException("the context must super of Activity");
        }
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.CustomDialog);// 创建自定义样式dialog
        mDialog.setContentView(R.layout.languege_dialog_layot);
        mDialog.setCanceledOnTouchOutside(false);
        mTvInfo = findView(R.id.tv_dialog_info);
        TextView tv_cancel = findView(R.id.tv_cancel);
        tv_ok = findView(R.id.tv_ok);

        // The GIF is loaded with Glide only when the layout has a loading_gif view, so layouts
        // without it still work.
        ImageView load = findView(R.id.loading_gif);
        if(load != null)
            Glide.with(mContext).asGif().load(R.drawable.loading_gif).into(load);
        // Both handlers look up the current listener when clicked, so it can be set after init.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCancel();

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickOk();
            }
        });


    }

    @Override
    public void show() {
        // Focus is requested before showing so that the dialog opens with OK selected.
        tv_ok.requestFocus();
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void update(String textInfo) {
        // A null leaves the previous text unchanged, while an empty string clears it.
        if (textInfo != null) {
            mTvInfo.setText(textInfo);
        }
    }
}
