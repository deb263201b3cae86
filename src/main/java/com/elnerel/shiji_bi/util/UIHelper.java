/*
 * Static helpers that build rounded and press-state drawables and colour lists, read colours,
 * strings, dimensions and bitmaps from resources, convert between bitmaps, drawables and PNG
 * bytes, resolve drawables by resource name with fallbacks, and normalise colour strings and pixel
 * sizes. Most resource reads go through the Resources of MyApplication.getInstance(), so that
 * instance must be available before they are called; the methods taking a Context use the caller's
 * Resources instead. No state is kept between calls; getAnalyzeDrawable and getHeadDrawable
 * resolve an id by name and then load it through takeDrawable.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 功能: UI工具类，可以通过Context,Thres获得资源文件中的颜色、String等。
 */
public final class UIHelper {

	/**
	 * Private constructor so the class is used only through its static methods.
	 */
	private UIHelper() {
	}

	/**
	 * 创建薄颜色
	 * 
	 * @param radius
	 *            半径
	 * @param scolor
	 *            边缘色彩
	 * @param fcolor
	 *            填充色彩
	 * @return GradientDrawable
	 */
	public static Drawable createConnerDrawable(float radius,
			int borderWidth, int scolor, int fcolor) {
		// The stroke of borderWidth pixels in scolor is drawn around a fill of fcolor, and every
		// corner uses the same radius.
		GradientDrawable gd = new GradientDrawable();
		gd.setCornerRadius(radius);
		gd.setStroke(borderWidth, scolor);
		gd.setColor(fcolor);
		return gd;
	}

	/**
	 * 创建薄颜色
	 *
	 * @param radius
	 *            半径
	 * @param scolor
	 *            边缘色彩
	 * @param fcolor
	 *            填充色彩
	 * @return GradientDrawable
	 */
	public static Drawable createConnerDrawable(float[] radius,
			int borderWidth, int scolor, int fcolor) {
		GradientDrawable gd = new GradientDrawable();
		// setCornerRadii expects eight values, an x and y radius for each of top-left, top-right,
		// bottom-right and bottom-left, so each corner can differ.
		gd.setCornerRadii(radius);
		gd.setStroke(borderWidth, scolor);
		gd.setColor(fcolor);
		return gd;
	}

	/**
	 * Both states share the stroke and differ only in fill: ncolor while pressed, fcolor
	 * otherwise; corners stay square.
	 */
	public static Drawable createSelectorDrawable(int borderWidth,
			int scolor, int fcolor,int ncolor) {
		StateListDrawable sld = new StateListDrawable();
		GradientDrawable normalGD = new GradientDrawable();
		normalGD.setStroke(borderWidth, scolor);
		normalGD.setColor(fcolor);

		GradientDrawable preGD = new GradientDrawable();
		preGD.setStroke(borderWidth, scolor);
		preGD.setColor(ncolor);

		// StateListDrawable uses the first entry whose states match, so the pressed entry is added
		// before the not-pressed entry; the negated attribute matches whenever the view is not
		// pressed.
		sld.addState(new int[] { android.R.attr.state_pressed }, preGD);
		sld.addState(new int[] { -android.R.attr.state_pressed }, normalGD);

		return sld;
	}


	/**
	 * Same as the overload above, with both state drawables given the same eight corner radii so
	 * the shape does not change on press.
	 */
	public static Drawable createSelectorDrawable(float[] radius,int borderWidth,
												  int scolor, int fcolor,int ncolor) {
		StateListDrawable sld = new StateListDrawable();
		GradientDrawable normalGD = new GradientDrawable();
		normalGD.setStroke(borderWidth, scolor);
		normalGD.setColor(fcolor);
		normalGD.setCornerRadii(radius);


		GradientDrawable preGD = new GradientDrawable();
		preGD.setStroke(borderWidth, scolor);
		preGD.setColor(ncolor);
		preGD.setCornerRadii(radius);

		sld.addState(new int[] { android.R.attr.state_pressed }, preGD);
		sld.addState(new int[] { -android.R.attr.state_pressed }, normalGD);

		return sld;
	}

	/**
	 * 获取资源颜色
	 *
	 * @param id
	 * @return
	 */
	@Deprecated
	public static int takeColor(int id) {
		// Reads a colour resource through the application-wide Resources, with no theme applied.
		return MyApplication.getInstance().getResources().getColor(id);
	}

	/**
	 * String to Color
	 *
	 * @param str
	 * @return
	 */
	@Deprecated
	public static int takeColor(String str) {
		// Accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on a
		// string it cannot parse.
		return Color.parseColor(str);
	}


	public static ColorStateList createTextSelColor(int normalColor,
			int pressedColor) {
		// Order matters: ColorStateList picks the first matching state set, so pressedColor is
		// listed first and normalColor covers every not-pressed state.
		return new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { -android.R.attr.state_pressed } }, new int[] {
				pressedColor, normalColor });
	}

	public static ColorStateList createTextSelColor(int stateAttr,
			int stateColor, int unStateColor) {
		// Generic form of the above for any state attribute, for example
		// android.R.attr.state_selected: stateColor when the state is set, unStateColor otherwise.
		return new ColorStateList(new int[][] { new int[] { stateAttr },
				new int[] { -stateAttr } }, new int[] { stateColor,
				unStateColor });
	}


	public static ColorStateList getTextSelColor(int colorId) {
		return MyApplication.getInstance().getResources()
				.getColorStateList(colorId);
	}

	/**
	 * 获取资源文件中的drawable
	 *
	 * @param id
	 * @return
	 */
	public static Drawable takeDrawable(int id) {
		return MyApplication.getInstance().getResources()
				.getDrawable(id);
	}

	public static String takeString(Context context,int id){
		return context.getResources().getString(id);
	}

	/**
	 * 获取资源文件中的string[]
	 *
	 * @param id
	 * @return
	 */
	public static String[] takeStringArray(int id) {
		return MyApplication.getInstance().getResources()
				.getStringArray(id);
	}

	/**
	 * 返回需要的尺寸int 像素数 px,对应配置文件中的dimen
	 *
	 * @param id
	 *            配置文件中需要的dimen hdpi 尺寸是 px 例如：<dimen name="backcolor_bt_width">75px</dimen>
	 * @return px
	 */
	public static float takeDimension(int id) {
		// getDimension returns the value converted to pixels as a float: px values pass through
		// unchanged, dp and sp values are scaled by the display metrics.
		return MyApplication.getInstance().getResources()
				.getDimension(id);
	}

	public static Bitmap takeBitmap(int res) {
		return BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), res);
	}

	/**
	 * 根据编辑图片路径取得图片
	 * @param path
	 * @return
	 */
	public static byte[] getBitmapByte(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 100 is passed, but PNG is lossless and ignores the quality argument.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			ToastDebug.showShort(e.getMessage());
		}
		return out.toByteArray();
	}

	public static byte[] getBitmapByte(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			ToastDebug.showShort(e.getMessage());
		}
		return out.toByteArray();
	}

	/**
	 * 获取图片名称
	 *
	 * @param imagePath
	 * @return
	 */
	public static String getBitmapName(String imagePath) {
		// Stays null if the lookup throws, for example when imagePath is null.
		String bitmapName = null;
		try {
			// Backslashes are turned into slashes so Windows and Unix paths split the same way:
			// "C:\img\a.png" becomes ["C:", "img", "a.png"] and yields "a.png".
			String[] imageNameArr = imagePath.replaceAll("\\\\", "/").split(
					"/");
			if (imageNameArr.length > 1) {
				bitmapName = imageNameArr[imageNameArr.length - 1];
			} else {
				// A path with no separator yields the fixed name "android" rather than the path
				// itself.
				bitmapName = "android";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bitmapName;
	}
	/**
	 * Bitmap转byte[]
	 * @param bitmap
	 * @return
	 */
	public static byte[] Bitmap2Bytes(Bitmap bitmap){
		// A null bitmap yields null instead of an empty array.
		if(bitmap == null){
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	public static Bitmap Bytes2Bimap(byte[] b) {
		// An empty array yields null; a null array throws NullPointerException on the length
		// check.
		if(b.length==0){
			return null;
		}
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	public static String replaceNullToHorizontalLine(String val) {

		// Both null and "" are shown as "-".
		return TextUtils.isEmpty(val) ? "-" : val;
	}


	/**
	 * 通过图片的名字来获取对应的图片
	 *
	 * @param picName
	 * @return
	 */
	public static Drawable getAnalyzeDrawable(String picName) {
		try {
			// Hyphens are stripped because Android resource names allow only letters, digits and
			// underscores, so "pie-chart" looks up "piechart".
			picName = picName.replaceAll("-", "");
			Resources resources = MyApplication.getInstance().getResources();
			int resId = resources.getIdentifier(picName, "drawable",
					AppUtil.getPackageName());
			// getIdentifier returns 0 when no drawable has that name, and the statistical drawable
			// is used as the default.
			if (resId == 0) {
				return takeDrawable(R.drawable.statistical);
			} else {
				return takeDrawable(resId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return takeDrawable(R.drawable.statistical);
		}
	}

	/**
	 * 通过图片的名字来获取对应的图片
	 *
	 * @param picName
	 * @return
	 */
	public static Drawable getHeadDrawable(String picName) {
		try {
			Resources resources = MyApplication.getInstance().getResources();
			int resId = resources.getIdentifier(picName, "drawable", AppUtil
					.getPackageName());
			// An unknown name falls back to head_1, while an exception falls back to statistical.
			if (resId == 0) {
				return takeDrawable(R.drawable.head_1);
			} else {
				return takeDrawable(resId);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return takeDrawable(R.drawable.statistical);
		}
	}

	public static int getDrawableIdByName(String picName) {
		Resources resources = MyApplication.getInstance().getResources();
		// Returns 0 when no drawable has that name; callers need to check for it.
		return resources.getIdentifier(picName, "drawable", AppUtil
				.getPackageName());
	}


	public static View setMatchParent(View view) {
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	//根据Drawable 获取Bitmap
	public static Bitmap getSvgBitmapFromDrawable(Context context, int resourceId) {
		// A BitmapDrawable hands back its own bitmap, a vector is rasterised at its intrinsic
		// size, and any other drawable type throws IllegalArgumentException.
		Drawable drawable = ContextCompat.getDrawable(context, resourceId);
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		} else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);

			return bitmap;
		} else {
			throw new IllegalArgumentException("unsupported drawable type");
		}
	}


	//根据Drawable 获取Bitmap
	public static Bitmap drawableToBitmap(Drawable drawable) {
		// 取 drawable 的长宽
		int w = drawable.getIntrinsicWidth();
		// Drawables with no intrinsic size report -1 here, and Bitmap.createBitmap then throws
		// IllegalArgumentException.
		int h = drawable.getIntrinsicHeight();
		// 取 drawable 的颜色格式
		Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		// 建立对应 bitmap
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		// 建立对应 bitmap 的画布
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, or the drawable paints into an empty rectangle.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		// 把 drawable 内容画到画布中
		drawable.draw(canvas);
		return bitmap;
	}

	public static void loadHtmlCode(WebView wv, String code) {
		// Loads the HTML string with about:blank as its base URL, so relative links in it do not
		// resolve against any site.
		wv.loadDataWithBaseURL("about:blank", code, "text/html", "UTF-8", null);
	}

	/**
	 * 如果为 "#0f0"或"#fff" 转化成"#00ff00"或"#ffffff"
	 *
	 * @param color
	 * @return
	 */
	public static String getH5Color(String color) {
		// Only short forms are expanded: 4 characters ("#0f0") or 5 characters, where the fifth is
		// dropped, so "#0f0a" also becomes "#00ff00"; any other input is returned unchanged.
		if (!TextUtils.isEmpty(color) && color.contains("#") && (color.length() == 4 || color.length() == 5)) {
			String line = "#";

			try {
				String str = color.substring(1);
				if (color.length() == 5) {
					str = str.substring(0, str.length() - 1);
				}
				// Each hex digit is written twice: "0f0" gives "00", "ff", "00".
				for (int i = 0; i < str.length(); i++) {
					line += str.charAt(i) + "";
					line += str.charAt(i) + "";
				}
				LogUtil.e("转化的颜色=" + line);
				return line;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return color;
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;    //获取屏幕密度系数
		// Adding 0.5 before truncation rounds positive results to the nearest pixel: 3dp at
		// density 2.75 is 8.25 + 0.5 = 8.75, giving 8.
		return (int) (dpValue * scale + 0.5f);
	}


	public static int getScreenWidth(Context context){
		// Returns the width in pixels from the Resources' display metrics, which follows the
		// current orientation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
