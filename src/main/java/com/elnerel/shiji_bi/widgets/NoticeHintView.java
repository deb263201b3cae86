/*
 * Shows a one-line hint in a floating window added straight to the WindowManager. init builds the
 * layout parameters and inflates the view once; setContent changes its text, and show and hide add
 * or remove that same view. The parent checks make repeated show or hide calls do nothing, and any
 * exception from the window manager is swallowed. The animation style is applied when the view is
 * added, so setNeedAnim must be called before show to take effect.
 */
package com.elnerel.shiji_bi.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.util.UIHelper;

/**
 * 系统弹窗提示
 */
public class NoticeHintView {

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View hintView;
    private TextView tvContent;
    /**
     * Selects the enter animation style when true and the exit style when false; defaults to
     * false.
     */
    private boolean needAnim;

    public void setNeedAnim(boolean needAnim) {
        this.needAnim = needAnim;
    }

    public NoticeHintView(Context context) {
        init(context);
    }

    private void init(Context context) {
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不获取焦点
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL          //窗口外的触摸事件交给其他窗口
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN,              //全屏显示
                PixelFormat.TRANSLUCENT);
        //基础
        layoutParams.width = UIHelper.dip2px(context, 480);
        // A fixed 480dp wide, centred horizontally, 40dp below the top.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        layoutParams.y = UIHelper.dip2px(context, 40);
        // Replaces the TYPE_TOAST passed to the constructor, so the window is added as an ordinary
        // application window.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        //动画
        setAnim();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent so it can be passed to addView as a window's root view.
        hintView = LayoutInflater.from(context).inflate(R.layout.pop_sys_layout, null, false);
        tvContent = hintView.findViewById(R.id.pop_sys_tv_content);
    }

    private void setAnim() {
        if (needAnim) {
            layoutParams.windowAnimations = R.style.sys_pop_anim_style;
        } else {
            layoutParams.windowAnimations = R.style.sys_pop_anim_exit_style;
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void show() {
        try {
            if (hintView.getParent() == null) {
                // Called again here because needAnim may have changed after init ran.
                setAnim();
                windowManager.addView(hintView, layoutParams);
            }
        } catch (Exception e) {

        }
    }

    public void hide() {
        try {
            if (hintView.getParent() != null) {
                windowManager.removeView(hintView);
            }
        } catch (Exception e) {

        }
    }


}
