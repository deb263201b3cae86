/*
 * Keeps long-lived settings in a second SharedPreferences file, separate from Sp, so Sp.clearAll
 * leaves these keys in place. It has the same static helpers and the same lazy, double-checked
 * singleton as Sp. Among its keys, LanguageUtil stores the login-page language under
 * LOGIN_LANGUAGE. The key and file name values are fixed strings, so altering them orphans
 * existing entries rather than migrating them.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.elnerel.shiji_bi.application.MyApplication;

/**
 * SharedPreferences 封装:长期保存的持久化数据
 */

public final class SpNever {

    private static final String SHARED_FILE_NAME = String.valueOf(-2039440140);

    /**
     * Volatile so that a thread that skips the lock in getInstance never sees a half-built
     * reference.
     */
    private static volatile SharedPreferences mSharePre;

    // 推送 token
    public static final String PUSH_TOKEN = String.valueOf(1942655124);
    // 登录页选择的语言
    public static final String LOGIN_LANGUAGE = String.valueOf(2070813550);
    // 忽略版本更新
    public static final String IGNORE_VERSION_UPDATE = String.valueOf(1303398429);
    // 是否查看过指引页
    public static final String HAS_LOOKED_GUIDE = String.valueOf(-1460105088);

    // 用户输入的租户名称
    public static final String USER_INPUT_TENANT = String.valueOf(195013331);
    // 用户输入的其他租户名称
    public static final String USER_INPUT_TENANT_ELSE= String.valueOf(-95475899);
    // 用户登录方式
    public static final String USER_LOGIN_WAY = String.valueOf(-151850587);
    // 接口返回的授权树
    public static final String AUTHORIZED_TREE = String.valueOf(-158397502);
    // 应用更新地址
    public static final String APP_UPDATE_PATH = String.valueOf(-281368387);

    public static final String Login_policy = String.valueOf(-245876024);
    public static final String Login_Okta = String.valueOf(244738207);
    // 动态 web 地址
    public static final String WEB_VIEW_HOST = String.valueOf(822345687);
    // 动态 App 接口地址
    public static final String URL_HOST = String.valueOf(-970525064);

    private SpNever() {

    }

    /**
     * 获取 SharedPreferences 单例
     */
    public static SharedPreferences getInstance() {
        // The first check avoids locking once the instance exists; the second check, made under
        // the lock, stops two threads from both opening the file.
        if (mSharePre == null) {
            synchronized (SpNever.class) {
                if (mSharePre == null) {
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
        // Unsupported value types and null are skipped silently, and commit still runs on the
        // calling thread, blocking until the write finishes.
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

        // Flag true selects apply, which updates memory now and writes to disk later; false
        // selects commit, which waits for the disk write.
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
        // This reassignment returns the same cached instance and changes nothing.
        mSharePre = SpNever.getInstance();

        // Absent keys give "", -1 for Integer, Float and Long, and false; getLoginLanguage relies
        // on the empty string to detect an unset value. A stored value of a different type throws
        // ClassCastException, and any class outside these five returns null.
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
        // The removal is written synchronously before the method returns.
        editor.commit();
    }

    /**
     * 获取实体类数据
     */
    public static <T> T getBean(String key, Class<T> clazz) {
        mSharePre = SpNever.getInstance();
        String json = mSharePre.getString(key, "");
        // An absent key and an empty string both return null without calling Gson.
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
        // The whole entry is replaced by the object's JSON. Gson serialises by the object's
        // runtime class, while getBean needs a class passed in to read it back.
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
        // Wipes only this long-lived file and reports the result of commit.
        return getInstance().edit().clear().commit();
    }

}
