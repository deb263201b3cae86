// Stand-in for the toast library's entry point, written from this project's calls: one
// android.widget.Toast whose view is a TextView styled from a BaseToastStyle, shown from any thread.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.BaseToastStyle;

public final class ToastUtils {
    private static Toast toast;
    private static TextView textView;
    private static Handler mainHandler;

    private ToastUtils() {
    }

    public static void init(Application application, BaseToastStyle style) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(style.getCornerRadius());

        textView = new TextView(application);
        textView.setBackground(background);
        textView.setTextColor(style.getTextColor());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        textView.setMaxLines(style.getMaxLines());
        textView.setPaddingRelative(style.getPaddingStart(), style.getPaddingTop(),
                style.getPaddingStart(), style.getPaddingTop());

        toast = new Toast(application);
        toast.setView(textView);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Toast getToast() {
        return toast;
    }

    /** Safe off the main thread: the toast is then shown from the main looper. */
    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        textView.setText(text);
        toast.show();
    }
}
