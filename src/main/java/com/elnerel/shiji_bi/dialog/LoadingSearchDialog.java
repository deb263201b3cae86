package com.elnerel.shiji_bi.dialog;

/**
 * 搜索页的加载框
 */
public class LoadingSearchDialog extends LoadingDialog {
}
