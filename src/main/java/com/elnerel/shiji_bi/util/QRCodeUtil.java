/*
 * Renders a string as a QR code bitmap with ZXing. The short overload fills in UTF-8, level H,
 * margin 2 and black on white. The full overload turns the optional settings into encode hints,
 * encodes the content to a bit matrix of the requested size and copies that matrix pixel by pixel
 * into an ARGB_8888 bitmap. It returns null for empty content, for negative sizes or on a
 * WriterException.
 */
package com.elnerel.shiji_bi.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 传入的字符串生成二维码(默认编码为“UTF-8”，默认容错率为“H”，默认边框为2，前景色为黑色，背景色为白色)
     *
     * @param content 需要生成二维码的字符串
     * @param width   二维码宽度(像素)
     * @param height  二维码高度(像素)
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", Color.BLACK,
                Color.WHITE);
    }

    /**
     * 传入的字符串生成二维码(自定义样式)
     *
     * @param content      需要生成二维码的字符串
     * @param width        二维码宽度(像素)
     * @param height       二维码高度(像素)
     * @param character_set 编码方式（一般使用UTF-8）
     * @param error_correction 容错率 (枚举类 ErrorCorrectionLevel：L = ~7% H = ~30% M = ~15% Q = ~25%)
     * @param margin         空白边距 (可修改，即仅仅二维码周边的空白区域距离)
     * @param color_black    黑色色块的色彩模式
     * @param color_white    白色色块的色彩模式
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin, int color_black,
                                            int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }

            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到 QRCodeWriter 的encode方法生成 BitMatrix(位矩阵)对象 */

            BitMatrix bitMatrix =
                    new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            /**
             * 3.创建像素数组,并根据 BitMatrix(位矩阵)对象为数组元素赋颜色值 (这里默认为黑色和白色 )
             */
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // bitMatrix.get(x,y)方法返回true时对应颜色为黑色,否则为白色
                    if (bitMatrix.get(x, y)) {
                        // The index is row-major: with width 200, the module at x 3, y 1 goes to
                        // pixels[203].
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /**
             * 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
             */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding failures, such as content too long for the chosen error correction level,
            // fall through to the null return.
            e.printStackTrace();
        }
        return null;
    }
}
