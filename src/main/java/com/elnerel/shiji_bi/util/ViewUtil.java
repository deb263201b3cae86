/*
 * Static helpers for views: screen coordinates, margins and layout params, compound drawables on a
 * TextView, reading text and hints, EditText length and cursor, rendering a view into a bitmap,
 * measuring text width and tearing down a WebView. The setDrawable overload taking a resource id
 * loads through UIHelper.takeDrawable, and the Drawable overload without a size delegates to the
 * sized one; all three use the same direction mapping. No state is kept between calls.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * <dl>
 * <dt>ViewUtil</dt>
 * <dd>Description:提供对View的工具支持</dd>
 */
public class ViewUtil {

	private ViewUtil() {

	}

	public static int getLocationOnScreenY(View view) {
		int[] position = new int[2];
		// getLocationOnScreen fills index 0 with x and index 1 with y, in absolute screen pixels.
		view.getLocationOnScreen(position);
		return position[1];
	}

	public static int getLocationOnScreenX(View view) {
		int[] position = new int[2];
		view.getLocationOnScreen(position);
		return position[0];
	}

	/**
	 * 设置组件的距离
	 *
	 * @param view
	 * @param left
	 * @param top
	 * @param rigth
	 * @param bottom
	 */
	public static void setMargins(View view, int left, int top, int rigth,
			int bottom) {
		// Layout params that are not MarginLayoutParams are left untouched, and the call does
		// nothing.
		if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top,
					rigth, bottom);
			// Changing the params object in place does not trigger a new layout by itself, so one
			// is requested.
			view.requestLayout();
		}
	}

	/**
	 * 设置textView 的Drawable
	 *
	 * @param view
	 * @param direction
	 *            1:left.2:top;3:right,else bottom
	 * @param resId
	 */
	public static void setDrawable(TextView view, int direction,
			Integer resId) {
		if (null == resId) {
			// A null id clears all four compound drawables, not only the one at the given
			// direction.
			view.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = UIHelper.takeDrawable(resId);
			// setCompoundDrawables draws using the bounds already set on the drawable, so they are
			// set to its minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			if (direction == 1)
				view.setCompoundDrawables(drawable, null, null, null);
			else if (direction == 2)
				view.setCompoundDrawables(null, drawable, null, null);
			else if (direction == 3)
				view.setCompoundDrawables(null, null, drawable, null);
			else
				view.setCompoundDrawables(null, null, null, drawable);
		}
	}

	/**
	 * 设置textView 的Drawable
	 *
	 * @param view
	 * @param direction
	 *            1:left.2:top;3:right,else bottom
	 * @param drawable
	 */
	public static void setDrawable(TextView view, int direction,
			Drawable drawable) {
		// A null drawable gets a size of 0 and then clears all four slots in the sized overload.
		setDrawable(view, direction, drawable, drawable == null ? 0 : drawable.getMinimumWidth(),
				drawable == null ? 0 : drawable.getMinimumHeight());
	}

	/**
	 * 设置textView 的 drawable
	 *
	 * @param view
	 * @param direction
	 * @param drawable
	 * @param width
	 * @param height
	 */
	public static void setDrawable(TextView view, int direction,
			Drawable drawable, int width, int height) {
		if (null == drawable) {
			view.setCompoundDrawables(null, null, null, null);
		} else {
			drawable.setBounds(0, 0, width, height);
			if (direction == 1)
				view.setCompoundDrawables(drawable, null, null, null);
			else if (direction == 2)
				view.setCompoundDrawables(null, drawable, null, null);
			else if (direction == 3)
				view.setCompoundDrawables(null, null, drawable, null);
			else
				view.setCompoundDrawables(null, null, null, drawable);
		}
	}

	public static View setMatchParent(View view) {
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	/**
	 * 宽度充满屏幕
	 * 
	 * @param view
	 */
	public static void setMatchWith(View view) {
		// Replaces any existing params with a plain ViewGroup.LayoutParams, so margins set earlier
		// are lost.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public static String getText(TextView view) {
		// Trims by default, so isEmptyText treats whitespace-only text as empty.
		return getText(view, true);
	}

	public static String getText(TextView view, boolean trim) {
		if (trim) {
			return view.getText().toString().trim();
		} else {
			return view.getText().toString();
		}
	}

	public static boolean isEmptyText(TextView view) {
		return TextUtils.isEmpty(getText(view));
	}

	public static String getTextHint(TextView view) {
		return view.getHint() == null ? "" : view.getHint().toString().trim();
	}

	/**
	 * 设置editText的输入长度
	 *
	 * @param editText
	 * @param maxLength
	 */
	public static void setMaxLength(EditText editText, int maxLength) {
		// Replaces every existing input filter with this single length filter.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				maxLength) });

	}

	/**
	 * 光标移到末尾
	 * 
	 * @param editText
	 */
	public static void setSelectionEnd(EditText editText) {
		// Compares against the trimmed length, so for "ab  " with the cursor at 2 nothing moves;
		// otherwise the cursor goes to the untrimmed end, 4.
		if (editText.getSelectionStart() != editText.getText().toString()
				.trim().length()) {
			editText.setSelection(editText.length());
		}
	}

	/**
	 * 使用当前view对象，将view对象转化为bitmap
	 *
	 * @param view
	 *            需要转成bitmap的view
	 * @param width
	 *            view的宽度
	 * @param height
	 *            view的高度
	 */
	public static Bitmap createBitmap(View view, int width, int height) {
		// Measuring with EXACTLY specs and laying out at the origin gives the view its size, so
		// getWidth and getHeight below are non-zero.
		view.measure(
				View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.TRANSPARENT);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * 测量字体所占宽度
	 * 
	 * @param context
	 * @param text
	 * @return
	 */
	public static float measureTextWidth(Context context, String text) {
		// A new TextView supplies the default paint, so the width uses the default text size, not
		// the size of any styled view.
		TextView tv = new TextView(context);
		TextPaint tp = tv.getPaint();
		return tp.measureText(text);
	}

	/**
	 * 销毁webview
	 * 
	 * @param webView
	 */
	public static void destroyWebView(WebView webView) {
		try {
			if (webView != null) {
				ViewParent parent = webView.getParent();
				// The WebView is detached from its parent before being cleared and destroyed, as
				// destroy expects a view that is no longer attached.
				if (parent != null) {
					((ViewGroup) parent).removeView(webView);
				}
				webView.stopLoading();
				webView.getSettings().setJavaScriptEnabled(false);

				webView.clearHistory();
				webView.clearView();
				webView.removeAllViews();

				webView.destroy();
			}
		} catch (Exception e) {
			// Any failure during teardown is printed and swallowed.
			e.printStackTrace();
		}
	}
}
