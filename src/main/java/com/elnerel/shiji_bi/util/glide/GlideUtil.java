/*
 * Loads an image from a URL or an in-memory bitmap into an ImageView through Glide, keeping the
 * view's current drawable as the placeholder while the load runs.
 */
package com.elnerel.shiji_bi.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide加载图片工具类
 */
public class GlideUtil {

    public static void loadUrl(String url, Context context, ImageView view) {
        Glide.with(context).asBitmap().load(url).placeholder(view.getDrawable()).into(view);
    }

    public static void loadBitmap(Bitmap bmp, Context context, ImageView view) {
        // dontAnimate skips Glide's transition, so the bitmap replaces the placeholder directly.
        Glide.with(context).asBitmap().load(bmp).dontAnimate().placeholder(view.getDrawable()).into(view);
    }
}
