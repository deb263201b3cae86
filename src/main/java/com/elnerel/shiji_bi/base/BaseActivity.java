package com.elnerel.shiji_bi.base;

/**
 * 基础类 标准化每个Activity
 *
 */
public abstract class BaseActivity extends BaseTopActivity {

}
