/*
 * Plain data holder for a page of board rows: a total count plus a list of RowsEntity records,
 * each field reached through a setter and getter that only store or return it. DataEntity is a
 * non-static inner class of ListBoardBean and RowsEntity a non-static inner class of DataEntity,
 * so every row must be created through a DataEntity, which in turn needs a ListBoardBean. Nothing
 * validates values: strings default to null, ints to 0 and the boolean to false.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.util.List;

public class ListBoardBean extends CommonBean{

    /**
     * Null until setData is called, so getData must be null-checked before reading total or rows.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class: an instance is created as bean.new DataEntity() and keeps a hidden
     * reference to its ListBoardBean.
     */
    public class DataEntity {
        /**
         * Kept separately from rows, since nothing here ties total to rows.size(). For example,
         * total can read 40 while rows holds 10 entries.
         */
        private int total;
        /**
         * Null until setRows runs; the list reference is stored and returned as is, so changes
         * made to it show through getRows.
         */
        private List<RowsEntity> rows;
        public void setTotal(int total) {
            this.total = total;
        }
        public void setRows(List<RowsEntity> rows) {
            this.rows = rows;
        }
        public int getTotal() {
            return total;
        }
        public List<RowsEntity> getRows() {
            return rows;
        }

        /**
         * Inner class of an inner class: a row is created as data.new RowsEntity(), where data is
         * itself tied to a ListBoardBean.
         */
        public class RowsEntity {
            /**
             * Field names use underscores, and each accessor repeats the name after set or get,
             * for example setTenant_id and getTenant_id, so a property matched by name keeps the
             * underscore.
             */
            private String tenant_id;
            private String del_flag;
            private String create_user_id;
            private String code;
            private String is_enable;
            private String enable_flag;
            private String classify_id;
            /**
             * show_flag, use_favor and is_default are primitive ints, so unset reads as 0; other
             * flag-like fields such as is_enable and is_show are strings that read null when
             * unset.
             */
            private int show_flag;
            private String remark;
            private int use_favor;
            private int is_default;
            private String rela_id;
            private String update_date;
            private String is_show;
            private String update_user_id;
            private String release_date;
            private String name_sub;
            private String name;
            private String id;
            private String create_date;
            private String custom_flag;
            private String release_update_date;

            /**
             * Unlike the other row fields, camelCase, with no setter or getter named after the
             * field itself; its accessors are isOpenAnima and setOpenAnima, and it starts false.
             */
            private boolean isOpenAnima;

            public boolean isOpenAnima() {
                return isOpenAnima;
            }

            /**
             * The parameter is named openAnima, so the assignment needs no this prefix to reach
             * the field.
             */
            public void setOpenAnima(boolean openAnima) {
                isOpenAnima = openAnima;
            }

            /**
             * Each setter below overwrites one field with the value given, null allowed, without
             * any check, and touches no other field.
             */
            public void setTenant_id(String tenant_id) {
                this.tenant_id = tenant_id;
            }
            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }
            public void setCreate_user_id(String create_user_id) {
                this.create_user_id = create_user_id;
            }
            public void setCode(String code) {
                this.code = code;
            }
            public void setIs_enable(String is_enable) {
                this.is_enable = is_enable;
            }
            public void setEnable_flag(String enable_flag) {
                this.enable_flag = enable_flag;
            }
            public void setClassify_id(String classify_id) {
                this.classify_id = classify_id;
            }
            /**
             * Accepts any int, negative included; no range is checked.
             */
            public void setShow_flag(int show_flag) {
                this.show_flag = show_flag;
            }
            public void setRemark(String remark) {
                this.remark = remark;
            }
            public void setUse_favor(int use_favor) {
                this.use_favor = use_favor;
            }
            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }
            public void setRela_id(String rela_id) {
                this.rela_id = rela_id;
            }
            public void setUpdate_date(String update_date) {
                this.update_date = update_date;
            }
            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }
            public void setUpdate_user_id(String update_user_id) {
                this.update_user_id = update_user_id;
            }
            public void setRelease_date(String release_date) {
                this.release_date = release_date;
            }
            public void setName_sub(String name_sub) {
                this.name_sub = name_sub;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
            public void setCustom_flag(String custom_flag) {
                this.custom_flag = custom_flag;
            }
            public void setRelease_update_date(String release_update_date) {
                this.release_update_date = release_update_date;
            }
            /**
             * Each getter below returns its field unchanged, null for a string never set.
             */
            public String getTenant_id() {
                return tenant_id;
            }
            public String getDel_flag() {
                return del_flag;
            }
            public String getCreate_user_id() {
                return create_user_id;
            }
            public String getCode() {
                return code;
            }
            public String getIs_enable() {
                return is_enable;
            }
            public String getEnable_flag() {
                return enable_flag;
            }
            public String getClassify_id() {
                return classify_id;
            }
            /**
             * Returns 0 if setShow_flag was never called.
             */
            public int getShow_flag() {
                return show_flag;
            }
            public String getRemark() {
                return remark;
            }
            public int getUse_favor() {
                return use_favor;
            }
            public int getIs_default() {
                return is_default;
            }
            public String getRela_id() {
                return rela_id;
            }
            public String getUpdate_date() {
                return update_date;
            }
            public String getIs_show() {
                return is_show;
            }
            public String getUpdate_user_id() {
                return update_user_id;
            }
            public String getRelease_date() {
                return release_date;
            }
            public String getName_sub() {
                return name_sub;
            }
            public String getName() {
                return name;
            }
            public String getId() {
                return id;
            }
            public String getCreate_date() {
                return create_date;
            }
            public String getCustom_flag() {
                return custom_flag;
            }
            public String getRelease_update_date() {
                return release_update_date;
            }


        }
    }
}
