/*
 * Shows short, long or custom-length toasts on the application context, but only while the static
 * isShow switch is on.
 */
package com.elnerel.shiji_bi.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elnerel.shiji_bi.application.MyApplication;

public class ToastDebug {
    /**
     * Copied once when the class initialises, so later changes to the application flag are not
     * seen; set this field directly to toggle toasts at runtime.
     */
    public static boolean isShow = MyApplication.getInstance().showToast;
    private final Handler handler;

    private ToastDebug() {
        // Throwing here stops even reflection or code inside the class from creating an instance.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(CharSequence message) {
        if (isShow) {
            // Call these from a thread with a Looper, normally the main thread, as Toast.makeText
            // requires.
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showShort(int message) {
        if (isShow) {
            // The int overload treats message as a string resource id, not as text to display.
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLong(CharSequence message) {
        if (isShow) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLong(int message) {
        if (isShow) {
            Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show();
        }
    }

    public static void show(CharSequence message, int duration) {
        if (isShow) {
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
        }
    }

    public static void show(int message, int duration) {
        if (isShow) {
            Toast.makeText(MyApplication.getInstance(), message, duration).show();
        }
    }

    {
        handler = new Handler(Looper.getMainLooper());
    }

}
