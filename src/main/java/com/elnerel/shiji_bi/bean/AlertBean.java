/*
 * Holds an alert list response. data carries the unread count and the rows. Each row keeps its
 * message as HTML text, which getContent turns into a cached Spanned for display and getHtmlCode
 * wraps in a full HTML page.
 */
package com.elnerel.shiji_bi.bean;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import com.elnerel.shiji_bi.common.CommonBean;

import java.io.Serializable;
import java.util.List;

public class AlertBean extends CommonBean implements Serializable {
    public AlertDto data;

    public static class AlertDto {
        /**
         * 未读条数
         */
        public int unreadNum;

        public List<AlertRowsDto> rows;
    }

    public static class AlertRowsDto implements Serializable {
        /**
         * id
         */
        public String id;

        /**
         * 消息类型
         */
        public String msgType;

        /**
         * 消息级别
         */
        public String msgLevel;

        /**
         * 发送时间
         */
        public String sendDate;

        /**
         * 信息内容(html文本)
         */
        public String msgText;

        /**
         * 消息状态
         */
        public int msgStatus;

        /**
         * 消息标题
         */
        public String msgTitle;

        /**
         * 预警信息扩展字段(JSON)
         */

        public String extendField;

        /**
         * dateMap
         */
        public DateMapDto dateMap;

        /**
         * 是否选中
         */
        public boolean isCheck;

        /**
         * Transient, so it is not written when a row is serialized; after deserialization it is
         * null again and getContent parses msgText anew.
         */
        private transient Spanned content;

        public Spanned getContent() {
            // Parsed at most once per row object; later calls return the cached result.
            if (content == null) {
                try {
                    // Android N and newer use the Html.fromHtml overload that takes a mode flag;
                    // older versions only have the single-argument form.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FROM_HTML_MODE_COMPACT 用单个换行分隔块级元素
                        content = Html.fromHtml(msgText, Html.FROM_HTML_MODE_COMPACT);
                    } else {
                        content = Html.fromHtml(msgText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parsing failure caches an empty SpannableString, so the row shows blank
                    // text and its HTML is not parsed again for this object.
                    content = new SpannableString("");
                }
            }
            return content;
        }

        /**
         * 获取html的代码
         */
        public String getHtmlCode() {
            // msgText is placed into the body without escaping, so its markup is rendered as HTML,
            // and a null msgText becomes the text "null" through string concatenation. The style
            // rule clears margin and padding on every element, removing the page's default spacing
            // around the content.
            return "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "<head>\n" +
                    "    <meta charset=\"UTF-8\">\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "    <title>Document</title>\n" +
                    "    <style>\n" +
                    "        * {\n" +
                    "            margin: 0;\n" +
                    "            padding: 0;\n" +
                    "        }\n" +
                    "    </style>\n" +
                    "</head>\n" +
                    "<body>" + msgText + "</body>\n" +
                    "</html>";
        }
    }

    /**
     * dateMap
     */
    public static class DateMapDto implements Serializable {
        /**
         * 发送日期
         */
        public String sendDate;
    }

    /**
     * extendField
     */
    public static class ExtendFieldDto implements Serializable {
        /**
         * 开始日期
         */
        public String startTime;

        /**
         * 触发日期
         */
        public String triggerTime;

        /**
         *  百分比
         */
        public String percent;

        /**
         * ruleType
         */
        public String ruletype;

        /**
         * shopId
         */
        public String shopId;

        /**
         * databoardId
         */
        public String databoardId;

        /**
         * folderId
         */
        public String folderId;

        /**
         * hisTop
         */
        public String hisTop;
    }


}
