/*
 * Sets up process-wide state at app start. The toast style and the shared OkGo HTTP client are
 * configured in every process. The server environment, the Host URLs and the version string are
 * chosen only in the main process, and the database helper is opened last. initConfig reads a
 * stored host name first and falls back to the build default, then fills the static Host fields
 * and the public statics SYS_HOST and SYS_VERSION that other code reads. getInstance returns the
 * object stored at the start of onCreate, so it is null before that point.
 */
package com.elnerel.shiji_bi.application;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import com.elnerel.shiji_bi.BuildConfig;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BaseToastStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.elnerel.shiji_bi.callBack.AppLifecycleCallbacks;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.okhttp.TokenInterceptor;
import com.elnerel.shiji_bi.url.Host;
import com.elnerel.shiji_bi.util.AppUtil;
import com.elnerel.shiji_bi.util.SpNever;
import com.elnerel.shiji_bi.util.sql.DatabaseUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * 内测版本号
     */
    public static String innerVersion;

    /**
     * 系统版本号
     */
    public static String SYS_VERSION;

    /**
     * 标识是不是切换了的app
     */
    public static String SYS_TYPE;

    /**
     * 环境地址 对应Constants.SysHost
     */
    public static String SYS_HOST;

    /**
     * 手机品牌
     */
    public static String DEVICE_BRAND;

    /**
     * 是否需要打开log(可用于测试包或谷歌包等 输出调试信息)
     */
    public boolean showLog = false;
    /**
     * 是否需要打开toast(可用于测试包或谷歌包等 输出调试信息)
     */
    public boolean showToast = false;
    /**
     * 使用WebView查看的数量
     */
    public static int webViewLookNumber = 0;

    /**
     * 应用是否在前台
     */
    public static boolean isOnForeground = false;

    /**
     * 程序入口
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other setup, so the helpers called below and any later getInstance
        // caller already see this object.
        instance = this;
        //初始化工具类
        initUiUtil();
        //设置OKGo
        initOkGo();
        // Config and lifecycle tracking run only when AppUtil.inMainProcess() is true. Other
        // processes still get the toast style, the OkGo client and the database helper, but
        // SYS_HOST, SYS_VERSION and the Host URLs are not set there.
        if (AppUtil.inMainProcess()) {
            initConfig();
            registerActivityLifecycleCallbacks(appLifecycleCallbacks);
        }
        //初始化数据库
        DatabaseUtils.initHelper(this, "userBoard.db");
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Created with the application object, so it already exists when onCreate registers it.
     */
    private AppLifecycleCallbacks appLifecycleCallbacks = new AppLifecycleCallbacks();

    /**
     * 初始化所有配置
     */
    public void initConfig() {
        SYS_TYPE = Constants.SysType.Shiji.id;
        // innerVersion is reset to an empty string first, so calling initConfig again rebuilds the
        // version digits instead of appending to the previous value.
        innerVersion = "";

        // A non-empty host name saved in preferences wins over the build default; a missing or
        // empty value falls back to BuildConfig.BUILD_SYS_HOST.
        if (!TextUtils.isEmpty(SpNever.getValue(SpNever.URL_HOST, String.class))) {
            SYS_HOST = SpNever.getValue(SpNever.URL_HOST, String.class);
        } else {
            SYS_HOST = BuildConfig.BUILD_SYS_HOST;
        }
        // SYS_HOST is compared with the names of the Constants.SysHost constants. Each branch
        // picks its Host fields and appends one digit to innerVersion: Dev 5, Test 4, Pr 3, Qp 2,
        // Re 1. If no name matches, the Host fields keep whatever they held and innerVersion gets
        // only the build number.
        if (TextUtils.equals(SYS_HOST, Constants.SysHost.DevHost.name())) {
            //本地外网
            Host.host = Host.dev_host;
            Host.host_push = Host.dev_host_push;
            // The web URL is the API host with "/tv" removed plus the environment's web path;
            // String.replace removes every occurrence of "/tv", not only a trailing one.
            Host.web_url = Host.host.replace("/tv", "") + Host.dev_webHost;
            // The dev, test and pre-release branches all point static_h5_url at the test host.
            Host.static_h5_url = Host.test_host;
            innerVersion += "5";
        } else if (TextUtils.equals(SYS_HOST, Constants.SysHost.TestHost.name())) {
            //测试开发内网
            Host.host = Host.test_host;
            Host.host_push = Host.test_host_push;
            Host.web_url = Host.host.replace("/tv", "") + Host.test_webHost;
            Host.static_h5_url = Host.test_host;
            innerVersion += "4";
        } else if (TextUtils.equals(SYS_HOST, Constants.SysHost.PrHost.name())) {
            //预发布
            Host.host = Host.pr_host;
            Host.host_push = Host.pr_host_push;
            Host.web_url = Host.host.replace("/tv", "") + Host.pr_webHost;
            Host.static_h5_url = Host.test_host;
            innerVersion += "3";
        } else if (TextUtils.equals(SYS_HOST, Constants.SysHost.QpHost.name())) {
            Host.host = Host.qp_host;
            Host.host_push = Host.qp_host_push;
            // This branch strips "/tvzsc" instead of "/tv" from its host, and, like the release
            // branch, uses re_host_static_h5 for static pages.
            Host.web_url = Host.host.replace("/tvzsc", "") + Host.qp_webHost;
            Host.static_h5_url = Host.re_host_static_h5;
            innerVersion += "2";
        } else if (TextUtils.equals(SYS_HOST, Constants.SysHost.ReHost.name())) {
            //正式外网
            Host.host = Host.re_host;
            Host.host_push = Host.re_host_push;
            Host.web_url = Host.host.replace("/tv", "") + Host.re_webHost;
            Host.static_h5_url = Host.re_host_static_h5;
            innerVersion += "1";
        }

        innerVersion += BuildConfig.BUILD_NUMBER;

        // For example, SYS_HOST "TestHost" with a build number of 12 gives innerVersion "412", and
        // SYS_VERSION becomes the app's version name followed by ".412".
        SYS_VERSION = AppUtil.getAppVersionName() + "." + innerVersion;

        //如果有自定义的web地址 用自定义地址
        if (!TextUtils.isEmpty(SpNever.getValue(SpNever.WEB_VIEW_HOST, String.class))) {
            // Checked after the environment branches, so a saved web view host replaces the
            // derived web_url in every environment.
            Host.web_url = SpNever.getValue(SpNever.WEB_VIEW_HOST, String.class);
        }

    }

    /**
     * 初始化工具类
     */
    private void initUiUtil() {
        //设置吐司显示UI
        ToastUtils.init(this, new BaseToastStyle(this) {

            // Sizes are converted from dp and sp units by the helpers inherited from
            // BaseToastStyle, so they follow the device's display metrics.
            @Override
            public int getCornerRadius() {
                //圆角半径
                return dp2px(5);
            }

            @Override
            public float getTextSize() {
                //字体大小
                return sp2px(16);
            }

            @Override
            public int getPaddingStart() {
                //文本左边padding
                return dp2px(16);
            }

            @Override
            public int getPaddingTop() {
                //文本顶部padding
                return dp2px(10);
            }


            @Override
            public int getBackgroundColor() {
                //背景颜色
                return 0xee575757;
            }

            // A limit of 100 lines lets long messages wrap over many lines before the toast cuts
            // them.
            @Override
            public int getMaxLines() {
                //最大行数
                return 100;
            }

            @Override
            public int getTextColor() {
                //文本颜色
                return Color.WHITE;
            }

        });

    }

    /**
     * 初始化OkGo
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // showLog is read while onCreate builds the client, so the logging interceptor is
        // installed only if the flag is already true at that moment; changing it later does not
        // affect this client.
        if (showLog) {
            //log相关
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setColorLevel(Level.INFO);
            // Added before TokenInterceptor, so as an application interceptor it runs first on
            // each request and sees it before the token interceptor handles it.
            builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        }
        //添加自定义的拦截器
        builder.addInterceptor(new TokenInterceptor());
        //以下设置的所有参数是全局参数,同样的参数可以在请求的时候再设置一遍,那么对于该请求来讲,请求中的参数会覆盖全局参数
        //好处是全局参数统一,特定请求可以特别定制参数
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        // Read, write and connect timeouts are all 60 seconds, so each phase of a request may wait
        // up to a minute before failing.
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间

        //也可以将请求头放在这里,全局通用
        HttpHeaders headers = new HttpHeaders();
        // These headers and the empty params object are registered as common values on OkGo, so
        // every request sent through it carries this User-Agent.
        headers.put("User-Agent", "okhttp-okgo/Android");
        //全局公共参数
        HttpParams params = new HttpParams();
        //necessary setting
        OkGo.getInstance().init(this)                           //必须调用初始化
                .setOkHttpClient(builder.build())               //建议设置OkHttpClient,不设置将使用默认的
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式,不使用缓存
                .setCacheTime(-1)                               //全局统一缓存时间,默认永不过期，可以不传
                .setRetryCount(0)                               // 全局统一超时重连次数，默认为三次，那么最差的情况会请求 4 次(一次原始请求和三次重连请求),不需要可以设置为0
                .addCommonHeaders(headers)                      //设置全局公共头
                .addCommonParams(params);                       //设置全局公共参数
    }

}
