package com.elnerel.shiji_bi.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * 通用DialogFragment基类 只作为ViewConvertListener.convertView的参数类型
 */
public abstract class BaseNiceDialog extends DialogFragment {
}
