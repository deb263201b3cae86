/*
 * Wraps one private SharedPreferences file behind static helpers: getInstance opens it lazily from
 * the application context, and the save, read, delete and clear methods all go through that
 * instance. Primitive values are written according to their runtime type, objects are stored as
 * Gson JSON strings, and the public constants name the keys. The key and file name strings are
 * fixed values, so changing one detaches any data already stored under the old value.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elnerel.shiji_bi.application.MyApplication;

/**
 * SharedPreferences 封装
 */

public final class Sp {

    private static final String SHARED_FILE_NAME = String.valueOf(2061371365);

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully assigned
     * reference to other threads.
     */
    private static volatile SharedPreferences mSharePre;

    // 用户是否登录
    public static final String LOGIN_STATUS_HAS_LOGIN = String.valueOf(-271835251);
    // 用户登录信息JSON字符串
    public static final String LOGIN_JSON = String.valueOf(-1747914754);
    // 是否关闭推送通知-声音、震动，true-关闭
    public static final String PUSH_CLOSE_SOUND = String.valueOf(379315811);
    public static final String PUSH_CLOSE_VIBRATION = String.valueOf(1727743462);
    // 华为推送
    public static final String PUSH_HUAWEI = String.valueOf(-245522772);

    private Sp() {

    }

    /**
     * 获取 SharedPreferences 单例
     */
    public static SharedPreferences getInstance() {
        if (mSharePre == null) {
            synchronized (Sp.class) {
                if (mSharePre == null) {
                    // Using the application context keeps the cached instance from holding on to
                    // any activity.
                    mSharePre = MyApplication.getInstance().getApplicationContext()
                            .getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return mSharePre;
    }

    /**
     * 存储值到sharePreferences
     */
    public synchronized static void saveValue(String key, Object value) {
        SharedPreferences.Editor editor = getInstance().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // A value of any other type, including null, adds nothing, yet the empty edit is still
        // committed. commit blocks the calling thread, and its success result is dropped.
        editor.commit();
    }

    /**
     * 存储值到sharePreferences
     *
     * @param isSync true：apply 异步存储，false：commit 同步存储
     */
    public synchronized static void saveValue(String key, Object value, boolean isSync) {
        SharedPreferences.Editor editor = getInstance().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // True calls apply, which updates memory at once and writes to disk in the background;
        // false calls commit, which writes before returning.
        if (isSync) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 从SharedPreferences获取某个值，不支持的类型返回null
     */
    public synchronized static <T> T getValue(String key, Class<T> clazz) {
        mSharePre = Sp.getInstance();

        // A missing key returns "", -1, -1f, -1L or false, the same as a stored default, so use
        // contains to tell the two apart. A key stored under another type makes the getter throw
        // ClassCastException.
        if (clazz.equals(String.class)) {
            return (T) mSharePre.getString(key, "");
        } else if (clazz.equals(Integer.class)) {
            return (T) Integer.valueOf(mSharePre.getInt(key, -1));
        } else if (clazz.equals(Float.class)) {
            return (T) Float.valueOf(mSharePre.getFloat(key, -1));
        } else if (clazz.equals(Long.class)) {
            return (T) Long.valueOf(mSharePre.getLong(key, -1L));
        } else if (clazz.equals(Boolean.class)) {
            return (T) Boolean.valueOf(mSharePre.getBoolean(key, false));
        }

        return null;
    }

    /**
     * 判断sharePreferences中是否存在这个键
     */
    public static boolean contains(String key) {
        return getInstance().contains(key);
    }

    /**
     * 删除某个键值对
     */
    public static void delete(String key) {
        SharedPreferences.Editor editor = getInstance().edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取实体类数据
     */
    public static <T> T getBean(String key, Class<T> clazz) {
        mSharePre = Sp.getInstance();
        String json = mSharePre.getString(key, "");
        // Missing or empty JSON returns null; malformed JSON makes Gson throw.
        if (TextUtils.isEmpty(json))
            return null;

        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    /**
     * 保存实体类
     *
     * @param isSync true：apply 异步存储，false：commit 同步存储
     */
    public static void saveBean(String key, Object object, boolean isSync) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(object);

        SharedPreferences.Editor editor = getInstance().edit();
        editor.putString(key, jsonStr);
        if (isSync) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 清空sharePreferences
     */
    public static boolean clearAll() {
        // Clears this file only, synchronously, and returns whether the write succeeded.
        return getInstance().edit().clear().commit();
    }

}
