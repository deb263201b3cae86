/*
 * Plain data holder pairing a query id with one nested DataEntity record of tenant settings, and
 * no method here computes anything: every accessor only stores or returns one field. DataEntity
 * and its own nested DateMapEntity are non-static inner classes, so each instance belongs to an
 * enclosing instance and must be created through it, for example bean.new DataEntity(). Nothing
 * validates input, and setters accept null and any text. Reading a field before its setter ran
 * yields null for objects, 0 for ints and false for booleans.
 */
package com.elnerel.shiji_bi.bean;

import com.elnerel.shiji_bi.common.CommonBean;

/**
 * Extends CommonBean, so whatever CommonBean declares is carried along with the two fields
 * declared here.
 */
public class CheckTenantBean extends CommonBean{

    /**
     * Stays null until setData is called, and getData hands back that same reference, so callers
     * must null-check it before reading any tenant setting.
     */
    private DataEntity data;
    /**
     * Stored and returned exactly as given, with no format check; it is null until set.
     */
    private String queryId;


    public void setData(DataEntity data) {
        this.data = data;
    }
    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public DataEntity getData() {
        return data;
    }
    public String getQueryId() {
        return queryId;
    }

    /**
     * Non-static inner class: an instance can only exist alongside a CheckTenantBean, is created
     * as outer.new DataEntity(), and keeps a hidden reference to that outer instance.
     */
    public class DataEntity {

        /**
         * Most settings are kept as raw strings, including flags, ids, dates and counts such as
         * maxUsers, so callers must parse or compare the text themselves; a value never set reads
         * as null.
         */
        private String weekType;
        private String negativeNumberType;
        private String timeZone;
        private String languageJson;
        private String dataViewId;
        private String name;
        private String type;
        /**
         * Primitive int, so an unset version reads as 0 rather than null and cannot be told apart
         * from a real 0.
         */
        private int version;
        private String delFlag;
        private String scheduleLanguage;
        /**
         * Primitive boolean read through isThousandSeparator; it is false until set.
         */
        private boolean thousandSeparator;
        /**
         * Primitive int like version: unset reads as 0, and no unit or range is enforced here.
         */
        private int cacheTime;
        private String sidRealm;
        private String sidRealmDefaultFlag;
        private String sidClientId;
        private String sidSecret;
        /**
         * Like the other flag fields, this is a string rather than a boolean, so the caller
         * decides which texts count as on.
         */
        private String sidLoginFlag;
        private String remark;
        private String currencyRateIndate;
        private String id;
        private String currencyId;
        private String email;
        private String fax;
        private String moble;
        private String phone;
        private String dateFormat;
        private String timeFormat;
        private String code;
        private String createUserId;
        /**
         * Create and update dates are held as text in whatever form they were set; nothing here
         * parses or checks them.
         */
        private String createDate;
        private String updateUserId;
        private String updateDate;
        private String logoId;
        private String currencyRateType;
        private String address;
        private String status;
        private String abbreviation;
        private String webSite;
        private String maxUsers;
        private String appOpenFlag;
        private String mdsId;
        private String cdsId;
        private String odsId;
        private String createSource;
        private String updateSource;
        private String financialWeekBegin;
        private String location;
        private String content;
        private String calendarWeekBegin;
        /**
         * Primitive boolean read through isCheckSaml, not getCheckSaml; it is false until set.
         */
        private boolean checkSaml;
        private String lsbOpenFlag;
        /**
         * Typed as DateMapEntity, which declares no fields, so this object can carry no values of
         * its own; it is null until setDateMap runs.
         */
        private DateMapEntity dateMap;
        private String ruleGraininess;
        private String physicTime;
        private String extendField;
        private String customColumn;
        private String derector;
        private String yuanId;
        private String fullName;
        private String dataSources;
        /**
         * Reached through setPId and getPId, with a capital P in the accessor names, which matters
         * when matching properties by name.
         */
        private String pId;
        private String isDisabled;
        private String activeCalendarFlag;
        private String financialCalendarFlag;
        private String industryId;
        private String wxmpOpenFlag;
        private String auditor;
        private String isEnable;
        private String isEnableTime;
        /**
         * Empty inner class nested in DataEntity, so an instance must be created through a
         * DataEntity, for example data.new DateMapEntity().
         */
        public class DateMapEntity {
        }
        /**
         * Each setter below overwrites exactly one field with the argument as given, null
         * included. Call order does not matter because no setter reads or changes any other field.
         */
        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDateFormat(String dateFormat) {
            this.dateFormat = dateFormat;
        }

        public void setCurrencyRateType(String currencyRateType) {
            this.currencyRateType = currencyRateType;
        }

        public void setWxmpOpenFlag(String wxmpOpenFlag) {
            this.wxmpOpenFlag = wxmpOpenFlag;
        }

        public void setPhysicTime(String physicTime) {
            this.physicTime = physicTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSidRealm(String sidRealm) {
            this.sidRealm = sidRealm;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public void setDerector(String derector) {
            this.derector = derector;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDisabled(String isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setDataSources(String dataSources) {
            this.dataSources = dataSources;
        }

        public void setCalendarWeekBegin(String calendarWeekBegin) {
            this.calendarWeekBegin = calendarWeekBegin;
        }

        public void setExtendField(String extendField) {
            this.extendField = extendField;
        }

        public void setCustomColumn(String customColumn) {
            this.customColumn = customColumn;
        }

        public void setSidClientId(String sidClientId) {
            this.sidClientId = sidClientId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setWeekType(String weekType) {
            this.weekType = weekType;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setPId(String pId) {
            this.pId = pId;
        }

        public void setLanguageJson(String languageJson) {
            this.languageJson = languageJson;
        }

        /**
         * Takes a primitive int, so null cannot be passed; the field keeps the last value set.
         */
        public void setVersion(int version) {
            this.version = version;
        }

        public void setScheduleLanguage(String scheduleLanguage) {
            this.scheduleLanguage = scheduleLanguage;
        }

        /**
         * Boolean property named without the is prefix; it pairs with isThousandSeparator rather
         * than a get method.
         */
        public void setThousandSeparator(boolean thousandSeparator) {
            this.thousandSeparator = thousandSeparator;
        }

        public void setOdsId(String odsId) {
            this.odsId = odsId;
        }

        public void setCurrencyRateIndate(String currencyRateIndate) {
            this.currencyRateIndate = currencyRateIndate;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setFinancialCalendarFlag(String financialCalendarFlag) {
            this.financialCalendarFlag = financialCalendarFlag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogoId(String logoId) {
            this.logoId = logoId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setMaxUsers(String maxUsers) {
            this.maxUsers = maxUsers;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Stores the reference itself, so later changes made to the passed object are seen through
         * getDateMap.
         */
        public void setDateMap(DateMapEntity dateMap) {
            this.dateMap = dateMap;
        }

        public void setMoble(String moble) {
            this.moble = moble;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setActiveCalendarFlag(String activeCalendarFlag) {
            this.activeCalendarFlag = activeCalendarFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCdsId(String cdsId) {
            this.cdsId = cdsId;
        }

        public void setWebSite(String webSite) {
            this.webSite = webSite;
        }

        public void setCheckSaml(boolean checkSaml) {
            this.checkSaml = checkSaml;
        }

        public void setMdsId(String mdsId) {
            this.mdsId = mdsId;
        }

        public void setLsbOpenFlag(String lsbOpenFlag) {
            this.lsbOpenFlag = lsbOpenFlag;
        }

        public void setRuleGraininess(String ruleGraininess) {
            this.ruleGraininess = ruleGraininess;
        }

        public void setYuanId(String yuanId) {
            this.yuanId = yuanId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSidRealmDefaultFlag(String sidRealmDefaultFlag) {
            this.sidRealmDefaultFlag = sidRealmDefaultFlag;
        }

        public void setFinancialWeekBegin(String financialWeekBegin) {
            this.financialWeekBegin = financialWeekBegin;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setNegativeNumberType(String negativeNumberType) {
            this.negativeNumberType = negativeNumberType;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setAppOpenFlag(String appOpenFlag) {
            this.appOpenFlag = appOpenFlag;
        }

        /**
         * Accepts any int, negative values included; no range is checked here.
         */
        public void setCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
        }

        public void setDataViewId(String dataViewId) {
            this.dataViewId = dataViewId;
        }

        public void setCreateSource(String createSource) {
            this.createSource = createSource;
        }

        public void setUpdateSource(String updateSource) {
            this.updateSource = updateSource;
        }

        public void setSidSecret(String sidSecret) {
            this.sidSecret = sidSecret;
        }

        public void setTimeFormat(String timeFormat) {
            this.timeFormat = timeFormat;
        }

        public void setIsEnableTime(String isEnableTime) {
            this.isEnableTime = isEnableTime;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSidLoginFlag(String sidLoginFlag) {
            this.sidLoginFlag = sidLoginFlag;
        }

        /**
         * Each getter below returns the current field value unchanged, null for a string never
         * set; none falls back to a default.
         */
        public String getCreateUserId() {
            return createUserId;
        }

        public String getDateFormat() {
            return dateFormat;
        }

        public String getCurrencyRateType() {
            return currencyRateType;
        }

        public String getWxmpOpenFlag() {
            return wxmpOpenFlag;
        }

        public String getPhysicTime() {
            return physicTime;
        }

        public String getType() {
            return type;
        }

        public String getSidRealm() {
            return sidRealm;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getDerector() {
            return derector;
        }

        public String getId() {
            return id;
        }

        public String getIsDisabled() {
            return isDisabled;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public String getFax() {
            return fax;
        }

        public String getDataSources() {
            return dataSources;
        }

        public String getCalendarWeekBegin() {
            return calendarWeekBegin;
        }

        public String getExtendField() {
            return extendField;
        }

        public String getCustomColumn() {
            return customColumn;
        }

        public String getSidClientId() {
            return sidClientId;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public String getWeekType() {
            return weekType;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getPId() {
            return pId;
        }

        public String getLanguageJson() {
            return languageJson;
        }

        /**
         * Returns 0 when setVersion was never called.
         */
        public int getVersion() {
            return version;
        }

        public String getScheduleLanguage() {
            return scheduleLanguage;
        }

        /**
         * Uses the is prefix for a primitive boolean, giving the property name thousandSeparator.
         */
        public boolean isThousandSeparator() {
            return thousandSeparator;
        }

        public String getOdsId() {
            return odsId;
        }

        public String getCurrencyRateIndate() {
            return currencyRateIndate;
        }

        public String getPhone() {
            return phone;
        }

        public String getFinancialCalendarFlag() {
            return financialCalendarFlag;
        }

        public String getName() {
            return name;
        }

        public String getLogoId() {
            return logoId;
        }

        public String getStatus() {
            return status;
        }

        public String getMaxUsers() {
            return maxUsers;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getCode() {
            return code;
        }

        /**
         * Returns the same object that was last set, or null.
         */
        public DateMapEntity getDateMap() {
            return dateMap;
        }

        public String getMoble() {
            return moble;
        }

        public String getRemark() {
            return remark;
        }

        public String getActiveCalendarFlag() {
            return activeCalendarFlag;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getContent() {
            return content;
        }

        public String getCdsId() {
            return cdsId;
        }

        public String getWebSite() {
            return webSite;
        }

        /**
         * Boolean getter with the is prefix, matching setCheckSaml; it returns false if never set.
         */
        public boolean isCheckSaml() {
            return checkSaml;
        }

        public String getMdsId() {
            return mdsId;
        }

        public String getLsbOpenFlag() {
            return lsbOpenFlag;
        }

        public String getRuleGraininess() {
            return ruleGraininess;
        }

        public String getYuanId() {
            return yuanId;
        }

        public String getEmail() {
            return email;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getAddress() {
            return address;
        }

        public String getSidRealmDefaultFlag() {
            return sidRealmDefaultFlag;
        }

        public String getFinancialWeekBegin() {
            return financialWeekBegin;
        }

        public String getAuditor() {
            return auditor;
        }

        public String getFullName() {
            return fullName;
        }

        public String getNegativeNumberType() {
            return negativeNumberType;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getAppOpenFlag() {
            return appOpenFlag;
        }

        /**
         * Returns 0 if setCacheTime was never called.
         */
        public int getCacheTime() {
            return cacheTime;
        }

        public String getDataViewId() {
            return dataViewId;
        }

        public String getCreateSource() {
            return createSource;
        }

        public String getUpdateSource() {
            return updateSource;
        }

        public String getSidSecret() {
            return sidSecret;
        }

        public String getTimeFormat() {
            return timeFormat;
        }

        public String getIsEnableTime() {
            return isEnableTime;
        }

        public String getLocation() {
            return location;
        }

        public String getSidLoginFlag() {
            return sidLoginFlag;
        }
    }
}
