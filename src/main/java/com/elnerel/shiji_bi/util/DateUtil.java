/*
 * Holds shared SimpleDateFormat constants, all built with the default locale, and helpers that
 * format and parse with them. Both millisecond2String overloads set one static Date and format it
 * with the given pattern. On failure the helpers differ: millisecond2String and parseDate2Long
 * log, show a short toast through the application context and return "" or 0, while
 * formatDateToString returns "" and formatStringToDate returns null without a toast.
 */
package com.elnerel.shiji_bi.util;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elnerel.shiji_bi.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @Description 时间格式工具类
 */
public final class DateUtil {

    /***
     * MM.dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat DATE_FORMAT_HM = new SimpleDateFormat("MM.dd", Locale.getDefault());

    /***
     * yyyy-MM-dd HH:mm:ss
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YMD_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /***
     * yyyy/MM/dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_XG_HM = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    /***
     * yyyy-MM-dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YY_HM = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /***
     * M月d日
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_M_D_CA = new SimpleDateFormat("M月d日", Locale.getDefault());
    /***
     * MM/dd HH:mm
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_MM_HM = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
    /***
     * HH:mm
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_HH_MM = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /***
     * MM-dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_MM_DD = new SimpleDateFormat("MM-dd", Locale.getDefault());

    /***
     * MM/dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_MM_XIE_DD = new SimpleDateFormat("MM/dd", Locale.getDefault());

    /***
     * yyyy-MM-dd HH:mm
     * */

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YMD_HM_MM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /***
     * yy-MM-dd HH:mm
     * */

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YMD_HM_DD = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());
    /***
     * MM-dd HH:mm
     * */

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YMD_HM_DD_MM = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());


    /***
     * yyyyMMddHHmmss
     * */

    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YMD_HM_DD_MM_NO = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());


    /***
     * yyyy-MM-dd
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_YY_MM_DD = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /***
     * HH:mm:ss
     * */
    @SuppressLint("SimpleDateFormat")
    public final static SimpleDateFormat SDF_HMS = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Shared Date whose time is reset by each millisecond2String call before formatting.
     */
    private final static Date DATE = new Date();

    public static String showDate(Calendar cal) {
        String str = formatDateToString(SDF_M_D_CA, cal.getTime());
        // DAY_OF_WEEK is always 1 to 7, so every value has a case: a Wednesday on 5 March gives
        // "3月5日 周三".
        int day = cal.get(Calendar.DAY_OF_WEEK);
        switch(day) {
            case Calendar.SUNDAY:
                str = str + " 周日";
                break;
            case Calendar.MONDAY:
                str = str + " 周一";
                break;
            case Calendar.TUESDAY:
                str = str + " 周二";
                break;
            case Calendar.WEDNESDAY:
                str = str + " 周三";
                break;
            case Calendar.THURSDAY:
                str = str + " 周四";
                break;
            case Calendar.FRIDAY:
                str = str + " 周五";
                break;
            case Calendar.SATURDAY:
                str = str + " 周六";
                break;
        }
        return str;
    }

    /***
     * 根据当前时间戳转成字符串形似
     *
     * @param sdf          时间格式
     * @param milliseconds 时间戳
     * @return 字符串时间
     */
    public static String millisecond2String(SimpleDateFormat sdf, long milliseconds) {
        try {
            // Overwrites the shared DATE with the given epoch milliseconds before formatting.
            DATE.setTime(milliseconds);
            return sdf.format(DATE);
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getInstance(), "时间转换错误", Toast.LENGTH_SHORT).show();
        }
        // Reached only after a failure, so the caller gets an empty string.
        return "";
    }

    /***
     * 根据当前时间戳转成字符串形似
     *
     * @param sdf          时间格式
     * @param milliseconds 时间戳
     * @return 字符串时间
     */
    public static String millisecond2String(SimpleDateFormat sdf, String milliseconds) {
        try {
            // A null or non-numeric string makes parseLong throw, which leads to the toast and an
            // empty result.
            DATE.setTime(Long.parseLong(milliseconds));
            return sdf.format(DATE);
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getInstance(),"时间转换错误",Toast.LENGTH_SHORT).show();
        }
        return "";
    }

    /***
     * 根据时间转成字符串形式
     *
     * @param sdf  时间格式
     * @param date 时间
     * @return 字符串时间
     */
    public static String formatDateToString(SimpleDateFormat sdf, Date date) {
        try {
            // A null date makes format throw, which is caught and turned into "".
            return sdf.format(date);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /***
     * 根据时间字符串转成时间
     *
     * @param sdf  时间格式
     * @param date 时间字符串
     * @return 时间，解析失败返回null
     */
    public static Date formatStringToDate(SimpleDateFormat sdf, String date) {
        try {
            // A string that does not match the pattern, or a null string, makes parse throw, so
            // the result is null.
            return sdf.parse(date);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /***
     * 按给定格式获取现在的时间
     *
     * @return 现在的时间
     */
    public static String getNowDate(SimpleDateFormat sdf) {
        Date time = new Date();
        // Formats the current time with the caller's pattern.
        return sdf.format(time);
    }

    /***
     * 根据 时间字符串获取时间戳
     *
     * @param time 时间
     * @return 时间戳 字符串抓到Exception 返回0
     */
    public static long parseDate2Long(String time) {
        long milliseconds = 0;
        try {
            // Always uses the pattern with seconds, so a string without seconds fails to parse and
            // the method returns 0 after the toast.
            Date date = SDF_YMD_HM.parse(time);
            milliseconds = date.getTime();
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getInstance(), "时间转换错误", Toast.LENGTH_SHORT).show();
        }
        return milliseconds;
    }

    /***
     * 根据 时间字符串获取时间戳
     *
     * @param time 时间
     * @return 时间戳 字符串抓到Exception 返回0
     */
    public static long parseDate2Long(SimpleDateFormat sdf, String time) {
        long milliseconds = 0;
        try {
            // Same as above but with the caller's pattern; on failure the result stays 0.
            Date date = sdf.parse(time);
            milliseconds = date.getTime();
        } catch(Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApplication.getInstance(), "时间转换错误", Toast.LENGTH_SHORT).show();
        }
        return milliseconds;
    }

}
