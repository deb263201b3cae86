/*
 * Asks the server for the newest app version and, when it is higher than the installed one, shows
 * an update dialog on the top activity. The activity's tag marks an open dialog so repeated checks
 * do not stack dialogs. A cancelled version is saved in SpNever so later automatic checks skip it
 * unless the update is forced.
 */
package com.elnerel.shiji_bi.util;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.elnerel.shiji_bi.R;
import com.elnerel.shiji_bi.activity.HomeActivity;
import com.elnerel.shiji_bi.activity.WebviewActivity;
import com.elnerel.shiji_bi.base.BaseTopActivity;
import com.elnerel.shiji_bi.bean.AppUpdateBean;
import com.elnerel.shiji_bi.common.Constants;
import com.elnerel.shiji_bi.dialog.AppUpdateDialog;
import com.elnerel.shiji_bi.okhttp.Api;
import com.elnerel.shiji_bi.okhttp.JsonCallBack;
import com.elnerel.shiji_bi.widgets.CToast;

public class AppUpdateUtil {

    //标记弹窗是否显示
    public static final String APP_UPDATE_TAG = "APP_UPDATE_TAG_SHOW_DIALOG";

    /**
     * clickCheck marks a check the user asked for: it ignores the skipped version and shows a
     * toast when no version data comes back.
     */
    public static void checkAppNeedUpdate(boolean clickCheck) {
        Api.requestAppVersion(new JsonCallBack<AppUpdateBean>(AppUpdateBean.class) {
            @Override
            public void onSuccess(Response<AppUpdateBean> response) {
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    AppUpdateBean.AppUpdateDto dto = response.body().data;
                    String desc;
                    // Chinese users get description; every other language gets descriptionEn.
                    if (TextUtils.equals(Constants.Language.zh.name(), LanguageUtil.getUserLanguage())) {//中文
                        desc = dto.description;
                    } else {
                        desc = dto.descriptionEn;
                    }

                    // Lowercased before both the skip check and saving on cancel, so v1.2 and V1.2
                    // count as the same skipped version.
                    final String versionName = dto.version.toLowerCase();//版本号
                    //忽略版本的更新   只有不是强制更新 才有忽略做用
                    String version = SpNever.getValue(SpNever.IGNORE_VERSION_UPDATE, String.class);
                    // Skips silently only when all four hold: it matches the saved skipped
                    // version, has no force flag, has no hasForceUpdateVersion, and is not a user
                    // check.
                    if (TextUtils.equals(version, versionName) && !StatusUtil.isTrue(dto.forceUpdateFlag) && !dto.hasForceUpdateVersion&&!clickCheck) {//点击的检测  无视忽略的版本号
                        return;
                    }

                    boolean result = compareVersion(versionName);//是否要更新 高于本地的版本号

                    // Either flag forces the update, which hides the cancel button, so a forced
                    // version is never saved as skipped.
                    boolean forceUpdate = StatusUtil.isTrue(dto.forceUpdateFlag)||dto.hasForceUpdateVersion;//是否被强制更新

                    //规则  如果首页关闭了 展示那个页面   没有首页 就展示当前页 不给弹 调用的地方刷新 主页的地方和 设置页
                    //但是 因为 打开webview 的时候 tag 只绑定了 首页 所以 要拿到首页的 Activity  用来setTag
                    //加了一个 首页可能在后台的问题
                    Activity activity = StackManager.getStackManager().currentActivity();
                    // When a WebviewActivity is on top but HomeActivity exists and
                    // AppUtil.isForeground reports it, the dialog and the tag go on HomeActivity
                    // instead.
                    if (StackManager.getStackManager().hasActivity(HomeActivity.class)
                            && activity instanceof WebviewActivity//在webview
                            && StackManager.getStackManager().getHomeActivity() != null
                            && AppUtil.isForeground(StackManager.getStackManager().getHomeActivity())) {

                        activity = StackManager.getStackManager().getHomeActivity();
                    }

                    // Any other kind of activity, or one that is finishing, gets no dialog.
                    if (activity instanceof BaseTopActivity && !activity.isFinishing()) {
                        BaseTopActivity baseActivity = (BaseTopActivity) activity;
                        String tag = baseActivity.getTag();
                        // An empty tag means no update dialog is marked on this activity. The tag
                        // is set before showing, so a second check while the dialog is open does
                        // nothing; only cancel clears it.
                        boolean showDialog = result && TextUtils.isEmpty(tag);//是否显示弹窗
                        if (showDialog) {
                            //标记弹窗已显示
                            baseActivity.setTag(APP_UPDATE_TAG);
                            AppUpdateDialog appUpdateDialog = new AppUpdateDialog();
                            String content = UIHelper.takeString(baseActivity, R.string.has_version_hint);
                            String btnStr = UIHelper.takeString(baseActivity, R.string.go_to_update_now);
                            String titleStr;
                            // If the string resource holds $$$, the version replaces it and the
                            // button text follows directly. Otherwise the title is content, a
                            // space, the version, a full-width comma and the button text.
                            if (content.contains("$$$")) {
                                String replace = content.replace("$$$", versionName);
                                titleStr = replace + btnStr;
                            } else {
                                titleStr = content + " " + versionName + "， " + btnStr;
                            }

                            boolean showCancel = !forceUpdate;//如果强制更新 就不显示取消按钮
                            appUpdateDialog.showDialog(baseActivity,
                                    titleStr,
                                    desc,
                                    false, showCancel, dto.isWebDownload)
                                    .setAppUpdateDialogListener(new AppUpdateDialog.AppUpdateDialogListener() {

                                        @Override
                                        public void appUpdateDialogOnclickConfirm() {
                                        }

                                        @Override
                                        public void appUpdateDialogOnClickCancel() {
                                            //取消 就忽略该版本
                                            SpNever.saveValue(SpNever.IGNORE_VERSION_UPDATE, versionName);
                                            //更新的弹窗移除
                                            baseActivity.setTag("");
                                        }
                                    });
                        }
                    }


                } else {
                    // A failed response or missing data is silent for automatic checks; a user
                    // check is told the app is already the latest version.
                    if(clickCheck){
                        // 更新失败或返回的json解析错误时处理
                        CToast.showToast(UIHelper.takeString(StackManager.getStackManager().currentActivity(),R.string.latest_version_hint));
                    }
                }
            }
        });

    }


    /**
     * 比较版本号 方法
     *
     * @param version 要比较的版本号
     * @return 要比较的版本号如果大于本地版本号，即本地需要更新，返回true
     */
    private static boolean compareVersion(String version) {
        // Compares numerically part by part only when both versions have the same number of
        // dot-separated parts; otherwise, or if a part is not a number, it returns false. Example:
        // v1.10.0 against local 1.9.3 strips the v, finds 1 = 1 and then 10 > 9, and returns true.
        // 1.2 against 1.2.1 returns false because the part counts differ, and equal versions also
        // return false.
        try {
            version    = version.replace("v","");
            version    = version.replace("V","");
            String[] arr = version.split("\\.");
            String[] currentArr = AppUtil.getAppVersionName().split("\\.");
            if (arr.length == currentArr.length) {
                //本地版本号和版本号的层级是一样的  用整形方法比较
                for (int i = 0; i < arr.length; i++) {
                    Integer newPart = Integer.valueOf(arr[i]);
                    Integer currentPart = Integer.valueOf(currentArr[i]);
                    if (newPart > currentPart) {
                        return true;
                    } else if (newPart < currentPart) {
                        return false;
                    } else {
                        //相等继续
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
