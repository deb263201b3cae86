/*
 * Static helpers that reach Android mostly through the MyApplication singleton for package,
 * version, device and process queries, and through a passed Activity or Context for window,
 * orientation, dialer and browser actions. Session handling links several methods: isLogin reads a
 * flag from Sp, clearUserData wipes the SingleUserBean user and Sp, and againLogin posts a
 * main-thread task that clears that data, resets the language, starts the login screen in a fresh
 * task and pops the StackManager stack. updateUserInfo and updateUserInfoToken write into the user
 * object returned by SingleUserBean and then persist the whole object under Sp.LOGIN_JSON.
 * Production host choice combines MyApplication's system type and host with a tenant id prefix.
 */
package com.elnerel.shiji_bi.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;

import com.elnerel.shiji_bi.activity.HomeActivity;
import com.elnerel.shiji_bi.activity.LoginActivity;
import com.elnerel.shiji_bi.application.MyApplication;
import com.elnerel.shiji_bi.bean.UserInfoBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.single.SingleUserBean;
import com.elnerel.shiji_bi.url.Host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/***
 * app相关的工具类   普及一句话:app :英文释义 (application) 中文释义(应用程序)
 */

public class AppUtil {
    /**
     *包名
     *
     * @return 包名
     */
    public static String getPackageName() {
        // Taken from the application singleton; inMainProcess compares this value with the current
        // process name.
        return MyApplication.getInstance().getPackageName();
    }

    /***
     * 复制到剪切板
     *
     * @param text
     * @param mContext
     */
    public static void copy(String text, Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before it reaches the clipboard, so leading and trailing whitespace
        // is dropped; a null text throws at trim.
        cmb.setText(text.trim());
    }


    /***
     * 呼叫电话
     *
     * @param context
     * @param phoneNumber 电话号码
     */
    public static void callPhone(Context context, String phoneNumber) {
        // Only an Activity context starts the dialer, so the intent needs no new-task flag; any
        // other context makes the call do nothing. ACTION_DIAL opens the dialer with the number
        // filled in and does not place the call.
        if(context instanceof Activity) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            context.startActivity(intent);
        }
    }

    /**
     * 获取assets下面的json数据
     *
     * @param fileName
     * @return
     */
    public static String getJson(String fileName) {

        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = MyApplication.getInstance().getAssets();
        //使用IO流读取json文件内容
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while((line = bf.readLine()) != null) {
                // Each line is trimmed and appended with no separator, so line breaks disappear:
                // lines "  {" and "\"a\":1 }" become "{\"a\":1 }".
                stringBuilder.append(line.trim());
            }
        } catch(IOException e) {
            e.printStackTrace();
            // On a read failure the partial content is discarded, so the caller gets an empty
            // string rather than truncated JSON.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }


    /***
     * 当前app的 androidId
     *
     * @return 当前app的 androidId
     */
    public static String getAndroidId() {
        final String androidId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        //设备信息
        final String deviceInfo = Build.MODEL + "_" + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE;
        // Joins the Android ID with model, SDK string and release by underscores, then
        // HTML-escapes it: id "abc", model "M1", SDK "30", release "11" give "abc_M1_30_11".
        return Html.escapeHtml(androidId + "_" + deviceInfo);
    }


    /**
     * 获取App的 versionCode (这个一般都存的是数字)
     *
     * @return 当前应用的versionCode,0就代表错误了
     */
    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            //获取包管理者
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            //获取包的信息
            PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            // If the package lookup throws, versionCode keeps its initial 0, which callers treat
            // as the error value.
            versionCode = packageInfo.versionCode;
        } catch(Exception e) {
            //如果上面抓到异常了,就直接return默认的0
        }
        return versionCode;
    }

    /**
     * 获取App的 versionName(手机app版本名称)
     *
     * @return 当前应用的versionName,错误了就是1.0.2
     */
    public static String getAppVersionName() {
        // This literal is what callers receive when the package lookup throws.
        String versionName = "1.0.2";
        try {
            //获取包管理者
            PackageManager packageManager = MyApplication.getInstance().getPackageManager();
            //获取包的信息
            PackageInfo packageInfo = packageManager.getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch(Exception e) {
            //如果上面抓到异常了,就直接return默认的1.0.2
        }
        return versionName;
    }


    /**
     * 获取手机的系统版本号 例"4.4.2"
     *
     * @return
     */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * 清空所有的通知栏
     */
    public static void clearAllNotification() {
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService may return null, so cancelAll is only called on a real manager.
        if(notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * 设置全屏
     */
    public static void setFullScreen(Activity context) {
        //取消状态栏
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 退出全屏
     */
    public static void setNotFullScreen(Activity context) {
// 第二步获取Window设置对"FLAG_FULLSCREEN"参数的屏蔽
        WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
        //添加可以去除的
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Writing the attributes back is what applies the cleared FLAG_FULLSCREEN bit; changing
        // the local copy alone has no effect.
        context.getWindow().setAttributes(attrs);
        // Also clears FLAG_LAYOUT_NO_LIMITS, so the window layout is bounded by the screen again.
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /***
     * 判断当前的app是否在前台
     *
     * @return 是：true ，否:false
     */
    public static boolean isAppOnForeground() {
        // Any exception in the lookup is logged and the method falls through to false.
        try {
            ActivityManager activityManager =
                    (ActivityManager) MyApplication.getInstance().getApplicationContext()
                            .getSystemService(Context.ACTIVITY_SERVICE);
            String packageName =
                    MyApplication.getInstance().getApplicationContext().getPackageName();
            if(activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses =
                    activityManager.getRunningAppProcesses();
            if(appProcesses == null) {
                return false;
            }
            for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // The name of the process that this object is associated with.
                if(appProcess.processName.equals(packageName) && appProcess.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断app是前台还是后台
     */
    public static boolean isBackground() {
        //获取任务管理者
        ActivityManager activityManager = (ActivityManager) MyApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        //获取正在运行的进程的信息
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The first process named after the package decides the answer. If no such process is
        // listed, the result is false, so this method and isAppOnForeground can both return false.
        for(ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if(appProcess.processName.equals(MyApplication.getInstance().getPackageName())) {
                if(appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    //是否处于主进程
    public static boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = getProcessName(MyApplication.getInstance());
        // True only when the process name equals the package name; a secondary process such as
        // "pkg:push" compares unequal.
        return packageName.equals(processName);
    }

    /**
     * 获取进程名，无需权限
     * 取不到时每隔100毫秒重试，直到取到为止
     *
     * @return 进程名
     */
    public final static String getProcessName(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        // Repeats the scan every 100 ms until the current pid appears with a non-empty name, so it
        // never returns null but blocks the calling thread for as long as the lookup fails.
        while(true) {
            for(ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if(info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if(!TextUtils.isEmpty(processName)) {
                return processName;
            }
            try {
                Thread.sleep(100L);
            } catch(InterruptedException e) {
                // An interrupt is only logged and the loop keeps retrying.
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查用户是否登陆
     *
     * @return
     */
    public static boolean isLogin() {
        // The login flag is stored in Sp as a String and interpreted by StatusUtil.isTrue.
        return StatusUtil.isTrue(Sp.getValue(Sp.LOGIN_STATUS_HAS_LOGIN, String.class));
    }

    /**
     * 重新登录
     */
    public static void againLogin() {
        againLogin(false);
    }

    /**
     * 重新登录
     */
    public static void againLogin(boolean isJumpProductDownloadPage) {

        if(StackManager.getStackManager().currentActivity() != null) {
            LogUtil.e("重登重登=" + StackManager.getStackManager().currentActivity()
                    .getLocalClassName());
        } else {
            LogUtil.e("重登重登=null");
        }
        // Does nothing when there is no current activity or when its local class name already
        // contains the login class's simple name, so repeated triggers on the login screen do not
        // start it again.
        if(StackManager.getStackManager().currentActivity() != null && !StackManager.getStackManager().currentActivity().getLocalClassName().contains(getLoginClass().getSimpleName())) {
            //一定要postaction 否则可能会导致其他问题
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper makes the clear and restart run on the UI thread,
            // whatever thread called againLogin.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // User data is cleared before the login screen starts, so it opens without the
                    // previous session.
                    clearUserData();
                    // The first argument is true when the stored login language differs from the
                    // Chinese description. The activity passed is the one current when the task
                    // runs, not when it was posted.
                    LanguageUtil.changeLanguage(!TextUtils.equals(LanguageUtil.getLoginLanguage(), Constants.LoginLanguage.Chinese.desc), StackManager.getStackManager().currentActivity(), false);

                    Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                    // NEW_TASK is needed because the application context starts the activity;
                    // CLEAR_TASK removes the existing task's activities.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    // Sets the component from getLoginClass, which replaces the class given in the
                    // constructor.
                    intent.setClass(MyApplication.getInstance(), getLoginClass());
                    MyApplication.getInstance().startActivity(intent);
                    // Pops the tracked activities after the login screen has been started.
                    StackManager.getStackManager().popAllActivitys();
                }
            });
        }
    }

    /**
     * 跳转到登录界面
     *
     * @param context
     */
    public static void goLogin(Activity context) {
        SkipUtil.skipActivity(context, getLoginClass());
    }

    /**
     * Single place that names the login screen; againLogin and goLogin both use it.
     */
    public static Class<?> getLoginClass() {
        return LoginActivity.class;
    }

    /**
     * 清除用户数据
     */
    public static void clearUserData() {
        // Clears the in-memory user first, then everything stored through Sp, including the login
        // flag read by isLogin.
        SingleUserBean.getInstance().clearErpUser();
        Sp.clearAll();
    }

    /**
     * 设置当前屏幕的方向
     *
     * @param context
     * @param isHorizontal true表示横屏，false表示竖屏
     */
    public static void setLandscape(Activity context, boolean isHorizontal) {
        context.setRequestedOrientation(isHorizontal ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 返回true表示横屏，false表示竖屏
     *
     * @param context
     * @return
     */
    public static boolean isLandscape(Activity context) {
        // Compares the requested orientation, not the actual one, so a sensor or unspecified
        // request returns false even when the screen shows landscape.
        return context.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * 跟字符转换成语言名称
     *
     * @param languageCode
     * @return
     */
    public static String getLanguageFromCode(String languageCode) {
        // Only an exact match with the zh name gives Chinese; any other code, including null, maps
        // to English.
        return TextUtils.equals(languageCode, Constants.Language.zh.name()) ? Constants.LANGUAGE_ZH : Constants.LANGUAGE_EN;
    }

    /**
     * 跳转到系统浏览器下载页面
     *
     * @param mActivity
     */
    public static void goToBrowserDownload(Activity mActivity) {
        // Appends the system type description as the "from" query parameter of the download URL.
        String url = Host.app_down_url + "?from=" + Constants.SysType.Shiji.desc;
        LogUtil.e("app_down_url==" + url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(intent);
    }

    /**
     * 更新用户数据信息
     *
     * @param userInfo
     */
    public static void updateUserInfo(UserInfoBean.UserInfoDto userInfo, boolean isTs) {
        // Copies the profile fields one by one into the shared user object, leaving its token
        // untouched, then saves the whole object with isTs passed through to Sp.
        SingleUserBean.getInstance().getUserDto().language = userInfo.languageCode;

        SingleUserBean.getInstance().getUserDto().id = userInfo.id;
        SingleUserBean.getInstance().getUserDto().email = userInfo.email;
        SingleUserBean.getInstance().getUserDto().tenantId = userInfo.tenantId;
        SingleUserBean.getInstance().getUserDto().loginName = userInfo.loginName;
        SingleUserBean.getInstance().getUserDto().firstName = userInfo.firstName;
        SingleUserBean.getInstance().getUserDto().lastName = userInfo.lastName;
        SingleUserBean.getInstance().getUserDto().roles = userInfo.roles;
        SingleUserBean.getInstance().getUserDto().headImg = userInfo.headImg;
        SingleUserBean.getInstance().getUserDto().datasetLanguageFlag = userInfo.datasetLanguageFlag;
        Sp.saveBean(Sp.LOGIN_JSON, SingleUserBean.getInstance().getUserDto(), isTs);
    }

    /**
     * 更新用户token
     *
     * @param token
     * @param isTs
     */
    public static void updateUserInfoToken(String token, boolean isTs) {
        // Only the token changes; the other fields already in the shared user object are saved
        // again with it.
        SingleUserBean.getInstance().getUserDto().token = token;
        Sp.saveBean(Sp.LOGIN_JSON, SingleUserBean.getInstance().getUserDto(), isTs);
    }

    /***
     * 是否平板
     *
     * @param context
     * @return 平板返回 True，手机返回 False
     */
    public static boolean isPad(Context context) {
        // The mask isolates the size bucket; LARGE (3) and XLARGE (4) count as a tablet, while
        // NORMAL (2) does not.
        return (context.getResources().getConfiguration().
                screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 重启应用至主页
     *
     * @param activity
     */
    public static void RestartToHome(Activity activity) {
        // The tracked stack is popped first, and CLEAR_TASK then clears anything left in the task
        // before HomeActivity starts.
        StackManager.getStackManager().popAllActivitys();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * aes加密
     *
     * @param pwd
     * @return
     */
    public static String aesPwd(String pwd) {
        return EncryptUtils.encrypt(pwd, "1234567890123456", "1234567890123456");
    }

    /**
     * @return 是否是正式环境的APP
     */
    public static boolean isShijiProductAPP() {
        // Both must hold: the system type equals the Shiji id and the host equals the ReHost name.
        return TextUtils.equals(MyApplication.SYS_TYPE, Constants.SysType.Shiji.id) && TextUtils.equals(Constants.SysHost.ReHost.name, MyApplication.SYS_HOST);
    }

    /**
     * @param tenantId
     * @return 根据租户ID获取对应当前租户的host
     */
    public static String getShijiProductHost(String tenantId) {
        // Returns null unless this is the production app and the tenant id is non-empty. The
        // prefix test is case-sensitive: "ta12" gives re_host_us, "tb9" gives re_host_eu, "tc1"
        // gives re_host.
        if(isShijiProductAPP() && !TextUtils.isEmpty(tenantId)) {
            if(tenantId.startsWith("ta")) {
                return Host.re_host_us;
            } else if(tenantId.startsWith("tb")) {
                return Host.re_host_eu;
            }
            return Host.re_host;
        }
        return null;
    }

    /***
     * @return 是否是sid 登录
     */
    public static boolean isoginBySid() {
        String loginWay = SpNever.getValue(SpNever.USER_LOGIN_WAY,String.class);
        // The login way comes from SpNever and must equal the name of the sid enum constant.
        return TextUtils.equals(loginWay, Constants.UserLoginWay.sid.name());
    }

    /**
     * 判断Activity是否在前台
     */
    public static boolean isForeground(Activity activity) {
        // Passes the fully qualified class name, which the overload compares exactly against the
        // top activity.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断类名对应的Activity是否在前台
     */
    public static boolean isForeground(Context context, String className) {
        if(context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the first running task is checked; any other position in the
        // stack returns false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if(list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if(className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
