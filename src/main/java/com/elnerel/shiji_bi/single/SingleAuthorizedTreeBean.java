/*
 * Keeps the authorized menu tree as a lazily loaded singleton and, for a link name, finds the
 * matching node and reports its i18n key with the key of its top-level ancestor. getPageKey loads
 * data from SpNever on first use, then foreDate searches the tree depth first and fills the shared
 * map that getPageKey returns.
 */
package com.elnerel.shiji_bi.single;

import android.text.TextUtils;

import com.elnerel.shiji_bi.common.CommonBean;
import com.elnerel.shiji_bi.util.SpNever;

import java.util.HashMap;
import java.util.List;

/**
 * 根据跳转连接key获取，model和menu名的单例
 */
public class SingleAuthorizedTreeBean extends CommonBean {
    public static final String AUTHORIZED_KEY_MODEL = "modelI18Key";
    public static final String AUTHORIZED_KEY_MENU = "menuI18Key";
    private static SingleAuthorizedTreeBean mInstance;

    private SingleAuthorizedTreeBean() {
    }

    public static SingleAuthorizedTreeBean getInstance() {
        if (mInstance == null) {
            synchronized (SingleAuthorizedTreeBean.class) {
                if (mInstance == null) {
                    mInstance = new SingleAuthorizedTreeBean();
                }
            }
        }
        return mInstance;
    }

    public List<AuthorizedTreeDto> data;
    /**
     * Shared result map: each lookup clears and refills this same instance, so a map returned
     * earlier changes on the next call.
     */
    HashMap<String, String> hashMap = new HashMap<>();

    /**
     * @param appLinkKey
     * @return HashMap
     * 1
     * 获取一个带AUTHORIZED_KEY_MENU、AUTHORIZED_KEY_MODEL的Map
     * 2
     * return AUTHORIZED_KEY_MODEL：model
     * return AUTHORIZED_KEY_MENU：menu
     */
    public HashMap<String, String> getPageKey(String appLinkKey) {
        // A failed read is only printed; data stays null, a new empty map is returned, and the
        // read is tried again on the next call.
        if (data == null) {
            try {
                data = SpNever.getBean(SpNever.AUTHORIZED_TREE, SingleAuthorizedTreeBean.class).data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (data != null) {
            foreDate(data, appLinkKey);
            return hashMap;
        } else {
            return new HashMap<>();
        }
    }

    /**
     * Returns the matched node's i18nKey, or "" when nothing matches. A hit at this level sets
     * both keys to that node's key. A hit below sets menu to the found key and model to this
     * level's key, and each enclosing level overwrites model on the way up. Example: A(a) with
     * child B(b, linkName x) gives menu=b and model=a. A matched node whose key is empty counts as
     * no hit for the levels above.
     */
    private String foreDate(List<AuthorizedTreeDto> authorizedTreeDtos, String appLinkKey) {
        hashMap.clear();
        for (AuthorizedTreeDto dto : authorizedTreeDtos) {
            if (TextUtils.equals(appLinkKey, dto.linkName)) {
                hashMap.put(AUTHORIZED_KEY_MENU, dto.i18nKey);
                hashMap.put(AUTHORIZED_KEY_MODEL, dto.i18nKey);
                return dto.i18nKey;
            } else {
                if (dto.children != null && dto.children.size() > 0) {
                    String nodeName = foreDate(dto.children, appLinkKey);
                    if (!TextUtils.isEmpty(nodeName)) {
                        hashMap.put(AUTHORIZED_KEY_MENU, nodeName);
                        hashMap.put(AUTHORIZED_KEY_MODEL, dto.i18nKey);
                        return nodeName;
                    }
                }
            }
        }
        return "";
    }

    public static class AuthorizedTreeDto {
        public List<AuthorizedTreeDto> children;
        public String title;
        public String i18nKey;
        public String linkName;
    }
}
