/*
 * Static holder of a BeanOpenHelper built by initHelper; getHelper returns null until initHelper
 * has run.
 */
package com.elnerel.shiji_bi.util.sql;

import android.content.Context;

/**
 * 数据库入口 MyApplication启动时初始化
 */
public class DatabaseUtils {
    private static IOpenHelper helper;

    public static void initHelper(Context context, String dbName) {
        helper = new BeanOpenHelper(context, dbName);
    }

    public static IOpenHelper getHelper() {
        return helper;
    }
}
