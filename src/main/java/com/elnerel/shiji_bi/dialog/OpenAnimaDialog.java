/*
 * Builds a full-screen dialog with an OK row and a Cancel row, and forwards each row's click to a
 * listener the caller registers. init must run first with an Activity: it creates the Dialog,
 * applies the window parameters and looks up the four views. setFocus and the click handlers use
 * the fields that init stores. setFocus moves focus between the two rows and shows one of the two
 * icons. update does nothing.
 */
package com.elnerel.shiji_bi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnerel.shiji_bi.R;

public class OpenAnimaDialog extends BaseDialog<String> {
    private ImageView iv_icon1;
    private ImageView iv_icon2;
    private LinearLayout ll_ok;
    private LinearLayout ll_cancel;

    /**
     * Read at click time rather than at init, so it can be set or replaced after init.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClickOk();


        void onClickCancel();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void init(final Context mContext) {
        // A null context returns early and leaves mDialog and every view field unset.
        if (mContext == null) {
            return;
        }
        // A non-Activity context is rejected before any field is assigned.
        if (!(mContext instanceof Activity)) {
            throw new IllegalArgumentException("the context must super of Activity");
        }
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.CustomDialog);// 创建自定义样式dialog
        mDialog.setContentView(R.layout.open_anima_dialog_layot);
        // A touch outside the window does not dismiss it, so the rows are the way to respond.
        mDialog.setCanceledOnTouchOutside(false);
        initDialogParams(this.mContext);
        ll_ok = findView(R.id.ll_ok);
        ll_cancel = findView(R.id.ll_cancel);
        iv_icon1 = findView(R.id.iv_icon1);
        iv_icon2 = findView(R.id.iv_icon2);
        // Both handlers look up the current listener only when clicked.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCancel();

            }
        });
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickOk();
            }
        });

    }

    @Override
    public void update(String info) {

    }

    /**
     * isOpen true focuses Cancel and shows iv_icon1, and false focuses OK and shows iv_icon2, so
     * exactly one icon is visible after each call.
     */
    public void setFocus(boolean isOpen){
        if(isOpen){
            ll_cancel.requestFocus();
            iv_icon1.setVisibility(View.VISIBLE);
            iv_icon2.setVisibility(View.GONE);
        }else{
            ll_ok.requestFocus();
            iv_icon1.setVisibility(View.GONE);
            iv_icon2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stretches the window to MATCH_PARENT both ways and centres it. The flags are assigned rather
     * than OR-ed, so these two replace any flags the window already had.
     */
    private void initDialogParams(Context context) {
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Hides the status and navigation bars, and sticky immersive mode lets a swipe reveal them
        // only for a moment.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;

        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }
}
