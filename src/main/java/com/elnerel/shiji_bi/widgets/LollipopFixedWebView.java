/*
 * A WebView whose constructors all pass the caller's context through getFixedContext first. On API
 * levels 21 and 22 the view is therefore built on a new configuration context rather than on the
 * context it was given.
 */
package com.elnerel.shiji_bi.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 在 Android 5.0 ~ 5.1 上使用新的配置上下文创建 WebView
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public static Context getFixedContext(Context context) {
        // The bounds are 21 inclusive and 23 exclusive, so only API 21 and 22 get the new context;
        // API 23 returns the original unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) //Android版本在5.0到6.0之间
        {
            // Builds a new context derived from this one with a default Configuration.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
