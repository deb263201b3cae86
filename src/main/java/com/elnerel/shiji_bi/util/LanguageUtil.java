/*
 * Switches the app between English and Chinese by rewriting the current activity's resource
 * configuration, and reads the active locale plus stored language choices. The login-page choice
 * persists in SpNever, while the user's language comes from the SingleUserBean singleton.
 */
package com.elnerel.shiji_bi.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.single.SingleUserBean;

import java.util.Locale;

public class LanguageUtil {

    /**
     * 更改应用程序语言
     *
     * @param isEnglish   是否设置语言为英文
     * @param ac          当前 activity
     * @param needRestart 是否重启到首页
     */
    public static void changeLanguage(boolean isEnglish, Activity ac, boolean needRestart) {
        Log.e("ding", "changeLanguage: " + isEnglish);
        Resources resources = ac.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // False selects Locale.CHINA. Views that are already inflated keep their old text until
        // they are recreated, which is what the restart option handles.
        config.setLocale(isEnglish ? Locale.ENGLISH : Locale.CHINA);
        resources.updateConfiguration(config, dm);

        if (needRestart) {
            AppUtil.RestartToHome(ac);
        }
    }

    /**
     * 获取当前手机语言
     */
    public static Locale getLocalLanguage(Activity ac) {
        Locale locale;
        Resources resources = ac.getResources();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a LocaleList whose first entry is the primary
            // locale; older versions expose only the single locale field.
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale;
    }

    /**
     * 保存登录页语言类型到SP
     */
    public static void saveLoginLanguage(String language) {
        SpNever.saveValue(SpNever.LOGIN_LANGUAGE, language, true);
    }

    /**
     * 获取登录页语言类型，未保存时为英文
     */
    public static String getLoginLanguage() {
        String loginLanguage = SpNever.getValue(SpNever.LOGIN_LANGUAGE, String.class);
        // An absent key reads back as "", which maps to the English description.
        return TextUtils.isEmpty(loginLanguage) ? Constants.LoginLanguage.English.desc : loginLanguage;
    }

    /**
     * 获取用户的语言。登录使用用户语言，未登录使用单例中保存的语言，出错时为英文。
     */
    public static String getUserLanguage() {
        try {
            if (AppUtil.isLogin()) {
                // Only an exact match with the zh name gives zh; null or any other stored value
                // gives en.
                return TextUtils.equals(SingleUserBean.getInstance().getUserDto().language, Constants.Language.zh.name()) ?
                        Constants.Language.zh.name() : Constants.Language.en.name();
            } else {
                return SingleUserBean.getInstance().languageNoLogin;
            }
        } catch (Exception e) {
            // A null user DTO raises NullPointerException on the field access and ends up here,
            // returning en.
            e.printStackTrace();
            return Constants.Language.en.name();
        }
    }

}
