/*
 * Response bean for a search call, where data wraps a total count and a list of rows. Each row
 * describes one item through creator, owner, release, folder and tenant attributes, held as
 * strings plus two ints. All state is plain fields behind getters and setters with no validation,
 * so values come back exactly as they were set. DataEntity and RowsEntity are non-static inner
 * classes, so each instance is bound to an enclosing outer instance.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

import java.util.List;

public class SearchInfoBean extends CommonBean {
    /**
     * Null until setData is called, so callers reading getData().getRows() must check both levels
     * for null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so code outside the bean needs an existing SearchInfoBean to create
     * one, as outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * Stored separately from rows and never checked against rows.size(), so it can differ from
         * the list length, for example a total of 120 with 20 rows held.
         */
        private int total;
        private List<RowsEntity> rows;

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Keeps the caller's list reference as is, so later changes to that list show through
         * getRows.
         */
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
         * One result row, also a non-static inner class, so creating it needs an enclosing
         * DataEntity instance.
         */
        public class RowsEntity {
            private String createUserId;
            /**
             * This date, like createDate and releaseDate, stays a string, with no parsing or
             * format check anywhere in this class.
             */
            private String updateDate;
            private String code;
            /**
             * Held as a single string, and no splitting into separate ids happens here.
             */
            private String datasetIds;
            private String iheritId;
            private String classifyId;
            private String channel;
            /**
             * Typed as the empty DateMapEntity, so the only thing readable through it is whether
             * it is null.
             */
            private DateMapEntity dateMap;

            /**
             * Declares no members, so a dateMap instance carries no values that can be read.
             */
            public class DateMapEntity {

            }

            private String pid;
            private String remark;
            /**
             * Flag-like fields such as delFlag, isCopy and releaseFlag are strings, so callers
             * compare text rather than booleans.
             */
            private String delFlag;
            private String releaseId;
            private String nameSub;
            private String id;
            private String attribute;
            private String isCopy;
            private String createDate;
            private String releaseFlag;
            private String updateUserId;
            private String releaseDate;
            /**
             * relNum and version are primitives, so they read 0 when never set, while the String
             * fields read null.
             */
            private int relNum;
            private int version;
            private String folderId;
            private String releaseUserId;
            private String name;
            private String ownerUserId;
            private String tenantId;
            private String metaType;
            private String status;

            /**
             * Every setter here assigns its argument directly, with no trimming, null check or
             * range check, and each getter below returns the stored value unchanged.
             */
            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDatasetIds(String datasetIds) {
                this.datasetIds = datasetIds;
            }

            public void setIheritId(String iheritId) {
                this.iheritId = iheritId;
            }

            public void setClassifyId(String classifyId) {
                this.classifyId = classifyId;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            /**
             * Accepts null, after which getDateMap returns null.
             */
            public void setDateMap(DateMapEntity dateMap) {
                this.dateMap = dateMap;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setReleaseId(String releaseId) {
                this.releaseId = releaseId;
            }

            public void setNameSub(String nameSub) {
                this.nameSub = nameSub;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public void setIsCopy(String isCopy) {
                this.isCopy = isCopy;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setReleaseFlag(String releaseFlag) {
                this.releaseFlag = releaseFlag;
            }

            public void setUpdateUserId(String updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public void setRelNum(int relNum) {
                this.relNum = relNum;
            }

            /**
             * Any int is accepted, including negative values.
             */
            public void setVersion(int version) {
                this.version = version;
            }

            public void setFolderId(String folderId) {
                this.folderId = folderId;
            }

            public void setReleaseUserId(String releaseUserId) {
                this.releaseUserId = releaseUserId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOwnerUserId(String ownerUserId) {
                this.ownerUserId = ownerUserId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public void setMetaType(String metaType) {
                this.metaType = metaType;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getCode() {
                return code;
            }

            public String getDatasetIds() {
                return datasetIds;
            }

            public String getIheritId() {
                return iheritId;
            }

            public String getClassifyId() {
                return classifyId;
            }

            public String getChannel() {
                return channel;
            }

            /**
             * Returns the same DateMapEntity reference that was set, not a copy.
             */
            public DateMapEntity getDateMap() {
                return dateMap;
            }

            public String getPid() {
                return pid;
            }

            public String getRemark() {
                return remark;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getReleaseId() {
                return releaseId;
            }

            public String getNameSub() {
                return nameSub;
            }

            public String getId() {
                return id;
            }

            public String getAttribute() {
                return attribute;
            }

            public String getIsCopy() {
                return isCopy;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReleaseFlag() {
                return releaseFlag;
            }

            public String getUpdateUserId() {
                return updateUserId;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public int getRelNum() {
                return relNum;
            }

            public int getVersion() {
                return version;
            }

            public String getFolderId() {
                return folderId;
            }

            public String getReleaseUserId() {
                return releaseUserId;
            }

            public String getName() {
                return name;
            }

            public String getOwnerUserId() {
                return ownerUserId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public String getMetaType() {
                return metaType;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
