/*
 * Starts activities from any Context, optionally passing one extra under a key chosen by the
 * caller.
 */
package com.elnerel.shiji_bi.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

public class SkipUtil {

    private SkipUtil() {
    }

    /**
     * A call with a single class binds here rather than to the varargs overload, because Java
     * prefers fixed-arity matches.
     */
    public static void skipActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        context.startActivity(intent);
    }

    public static void skipActivity(Context context, Class<?>... activities) {
        Intent[] intents = new Intent[activities.length];
        for (int i = 0; i < activities.length; i++) {
            intents[i] = new Intent(context, activities[i]);
        }
        // startActivities shows the last intent and places the earlier ones beneath it in the back
        // stack, in array order.
        context.startActivities(intents);
    }

    public static void skipActivity(Context context, Class<?> activityClass, String key,
                                    Serializable data) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }

    public static void skipActivity(Context context, Class<?> activityClass, String key,
                                    Parcelable data) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }

    /**
     * A String argument picks this overload over the Serializable one as the more specific type. A
     * bare null literal does not compile, because both this overload and the Parcelable one fit.
     */
    public static void skipActivity(Context context, Class<?> activityClass, String key,
                                    String data) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(key, data);
        context.startActivity(intent);
    }
}
