/*
 * Holds one project's record as a mutable bean with forty-seven private fields, all strings except
 * one CustomerInformation, and no constructor, so every field stays null until its setter runs.
 * Each setter stores its argument as given and each getter returns the stored value, with no
 * parsing, trimming, range check or default, so callers must convert and validate dates, flags,
 * discounts and the VAT percentage. Several accessor names differ from their field names, and
 * setCustomerList is the one setter that does more than assign.
 */
package com.valvador.emq.models;

/**
 * No equals, hashCode or toString is defined, so two instances with the same projectId are
 * distinct in sets and maps and compare by identity; the class does not implement Serializable.
 */
public class ProjectList {

    /**
     * Nothing here rejects a null, empty or duplicate id; whatever setProjectId receives is what
     * getProjectId returns.
     */
    private String projectId;
    private String projectName;
    private String createdOn;
    /**
     * Reached only through getProjectConfiguration and setProjectConfiguration, so a search for
     * the field name alone misses its callers.
     */
    private String pConfiguration;
    /**
     * Reached through getProjectType and setProjectType, not through accessors named after the
     * scope field.
     */
    private String projectScopeType;
    private String modifiedOn;
    private String customerId;
    private String functionColor;
    private String functionRange;
    private String gangColorFr;
    private String emailSentDate;
    /**
     * csvSent, emailRemShown, projectCompleted, projectShared and pdfSent are strings rather than
     * booleans, so what counts as true depends entirely on the text callers write and later
     * compare.
     */
    private String csvSent;
    /**
     * Exposed as getQuotationFinishDate and setQuotationFinishDate; like every date field here it
     * is free text, so only whatever writes it fixes its format.
     */
    private String quoteFinishDate;
    /**
     * Exposed as getEmailReminderShown and setEmailReminderShown.
     */
    private String emailRemShown;
    private String projectStatus;
    private String installationDate;
    private String projectPriority;
    private String projectCountry;
    /**
     * The accessors keep the capital ID spelling, getProjectUserID and setProjectUserID, as do
     * those for projectBLMID below.
     */
    private String projectUserID;
    private String projectLanguage;
    private String projectBLMID;
    private String projectDeleteStatus;
    private String dbVersion;
    private String projectNotes;
    private String projectCompleted;
    private String projectShared;
    private String lastUpdated;
    private String valtageRef;
    private String rangeLevel;
    /**
     * projectSyncStatus and projectDeleteStatus are free-text markers with plain accessors; no
     * other setter here changes them as a side effect.
     */
    private String projectSyncStatus;
    /**
     * Holds the caller's CustomerInformation reference, not a copy, and is null until
     * setCustomerList runs; it is one object despite the List in its accessor names.
     */
    private CustomerInformation mCustomerList;
    /**
     * The five eStorage ids pass through unchanged; their accessors put a lowercase e after get
     * and set, as in geteStorageQuoteFileId, so searches for getEStorage find nothing.
     */
    private String eStorageQuoteFileId;
    private String eStoragePdfFileId;
    private String eStorageXlsFileId;
    private String eStorageXlsComFileId;
    private String eStorageConfigId;
    /**
     * Discounts and vatPercentage stay text: an entry such as 12.5 is held as the string 12.5, a
     * null or non-numeric value is stored without complaint, and totalDiscount is set directly
     * rather than computed from the other discount fields.
     */
    private String dbDiscount;
    private String wdDiscount;
    private String dbLabourDiscount;
    private String wdLabourDiscount;
    private String totalDiscount;
    /**
     * Reached through getCallBackDialogStatus and setCallBackDialogStatus, and kept apart from
     * callbackDate, which has its own getCallbackDate and setCallbackDate pair.
     */
    private String callBackStatus;
    private String vatPercentage;

    private String pdfSent;
    private String callbackDate;
    /**
     * Exposed with a capital AM as getAMDiscount and setAMDiscount, while vdiDiscount keeps
     * getVdiDiscount.
     */
    private String amDiscount;
    private String vdiDiscount;

    public String getValtageRef() {
        return valtageRef;
    }

    public void setValtageRef(String valtageRef) {
        this.valtageRef = valtageRef;
    }

    public String getRangeLevel() {
        return rangeLevel;
    }

    public void setRangeLevel(String rangeLevel) {
        this.rangeLevel = rangeLevel;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCallbackDate() {
        return callbackDate;
    }

    public void setCallbackDate(String callbackDate) {
        this.callbackDate = callbackDate;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectConfiguration() {
        return pConfiguration;
    }

    public void setProjectConfiguration(String pConfiguration) {
        this.pConfiguration = pConfiguration;
    }

    public String getProjectType() {
        return projectScopeType;
    }

    public void setProjectType(String projectScopeType) {
        this.projectScopeType = projectScopeType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFunctionColor() {
        return functionColor;
    }

    public void setFunctionColor(String functionColor) {
        this.functionColor = functionColor;
    }

    public String getFunctionRange() {
        return functionRange;
    }

    public void setFunctionRange(String functionRange) {
        this.functionRange = functionRange;
    }

    public String getGangColorFr() {
        return gangColorFr;
    }

    public void setGangColorFr(String gangColorFr) {
        this.gangColorFr = gangColorFr;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    /**
     * Returns the stored reference, so edits made through it change the customer this project
     * holds and any other holder of the same object.
     */
    public CustomerInformation getCustomerList() {
        return mCustomerList;
    }

    /**
     * Stores the argument by reference and then makes calls on that same object, so afterwards the
     * caller and this project share one CustomerInformation.
     */
    public void setCustomerList(CustomerInformation mCustomerList) {
        this.mCustomerList = mCustomerList;
        // A null argument throws NullPointerException here, after the field has already been set
        // to null, so callers must pass a non-null customer.
        mCustomerList.setZipCode(mCustomerList.getZipCode());
        this.mCustomerList.setCustomerFirstName(mCustomerList.getCustomerFirstName());
        this.mCustomerList.setCustomerFirstName(mCustomerList.getCustomerFirstName());
        this.mCustomerList.setCustomerLastName(mCustomerList.getCustomerLastName());
        this.mCustomerList.setCity(mCustomerList.getCity());
        this.mCustomerList.setAddressLine1(mCustomerList.getAddressLine1());
        this.mCustomerList.setAddressLine2(mCustomerList.getAddressLine2());
        this.mCustomerList.setEmailAddress(mCustomerList.getEmailAddress());
        this.mCustomerList.setPhoneNumber(mCustomerList.getPhoneNumber());
        this.mCustomerList.setPhoneNumber2(mCustomerList.getPhoneNumber2());
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getEmailSentDate() {
        return emailSentDate;
    }

    public void setEmailSentDate(String emailSentDate) {
        this.emailSentDate = emailSentDate;
    }

    public String getQuotationFinishDate() {
        return quoteFinishDate;
    }

    public void setQuotationFinishDate(String quoteFinishDate) {
        this.quoteFinishDate = quoteFinishDate;
    }

    public String getEmailReminderShown() {
        return emailRemShown;
    }

    public void setEmailReminderShown(String emailRemShown) {
        this.emailRemShown = emailRemShown;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public String getProjectPriority() {
        return projectPriority;
    }

    public void setProjectPriority(String projectPriority) {
        this.projectPriority = projectPriority;
    }

    public String getProjectCountry() {
        return projectCountry;
    }

    public void setProjectCountry(String projectCountry) {
        this.projectCountry = projectCountry;
    }

    public String getProjectUserID() {
        return projectUserID;
    }

    public void setProjectUserID(String projectUserID) {
        this.projectUserID = projectUserID;
    }

    public String getProjectLanguage() {
        return projectLanguage;
    }

    public void setProjectLanguage(String projectLanguage) {
        this.projectLanguage = projectLanguage;
    }

    public String getProjectBLMID() {
        return projectBLMID;
    }

    /**
     * The discount, VAT and callback-status getters here have their setters grouped further down,
     * from setCallBackDialogStatus to setTotalDiscount.
     */
    public String getDbDiscount() {
        return dbDiscount;
    }

    public String getCallBackDialogStatus() {
        return callBackStatus;
    }

    public String getWdDiscount() {
        return wdDiscount;
    }

    public String getWdLabourDiscount() {
        return wdLabourDiscount;
    }

    public String getVatPercentage() {
        return vatPercentage;
    }

    public String getDbLabourDiscount() {
        return dbLabourDiscount;
    }

    public void setProjectBLMID(String projectBLMID) {
        this.projectBLMID = projectBLMID;
    }

    public String getProjectDeleteStatus() {
        return projectDeleteStatus;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setProjectDeleteStatus(String projectDeleteStatus) {
        this.projectDeleteStatus = projectDeleteStatus;
    }

    public String getProjectSyncStatus() {
        return projectSyncStatus;
    }

    public void setProjectSyncStatus(String projectSyncStatus) {
        this.projectSyncStatus = projectSyncStatus;
    }

    public void setCallBackDialogStatus(String callBackStatus) {
        this.callBackStatus = callBackStatus;
    }

    public void setDbDiscount(String dbDiscount) {
        this.dbDiscount = dbDiscount;
    }

    public void setDbLabourDiscount(String dbLabourDiscount) {
        this.dbLabourDiscount = dbLabourDiscount;
    }

    public void setWdDiscount(String wdDiscount) {
        this.wdDiscount = wdDiscount;
    }

    public void setWdLabourDiscount(String wdLabourDiscount) {
        this.wdLabourDiscount = wdLabourDiscount;
    }

    public void setVatPercentage(String vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getProjectNotes() {
        return projectNotes;
    }

    public void setProjectNotes(String projectNotes) {
        this.projectNotes = projectNotes;
    }

    public String getProjectCompleted() {
        return projectCompleted;
    }

    public void setProjectCompleted(String projectCompleted) {
        this.projectCompleted = projectCompleted;
    }

    public String getProjectShared() {
        return projectShared;
    }

    public void setProjectShared(String projectShared) {
        this.projectShared = projectShared;
    }

    public String getPdfSent() {
        return pdfSent;
    }

    public void setPdfSent(String pdfSent) {
        this.pdfSent = pdfSent;
    }

    public String getCsvSent() {
        return csvSent;
    }

    public void setCsvSent(String csvSent) {
        this.csvSent = csvSent;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String geteStorageQuoteFileId() {
        return eStorageQuoteFileId;
    }

    public void seteStorageQuoteFileId(String eStorageQuoteFileId) {
        this.eStorageQuoteFileId = eStorageQuoteFileId;
    }

    public String geteStoragePdfFileId() {
        return eStoragePdfFileId;
    }

    public void seteStoragePdfFileId(String eStoragePdfFileId) {
        this.eStoragePdfFileId = eStoragePdfFileId;
    }

    public String geteStorageXlsFileId() {
        return eStorageXlsFileId;
    }

    public void seteStorageXlsFileId(String eStorageXlsFileId) {
        this.eStorageXlsFileId = eStorageXlsFileId;
    }

    public String geteStorageXlsComFileId() {
        return eStorageXlsComFileId;
    }

    public void seteStorageXlsComFileId(String eStorageXlsComFileId) {
        this.eStorageXlsComFileId = eStorageXlsComFileId;
    }

    public String geteStorageConfigId() {
        return eStorageConfigId;
    }

    public void seteStorageConfigId(String eStorageConfigId) {
        this.eStorageConfigId = eStorageConfigId;
    }

    public String getAMDiscount() {
        return amDiscount;
    }

    public void setAMDiscount(String amDiscount) {
        this.amDiscount = amDiscount;
    }

    public String getVdiDiscount() {
        return vdiDiscount;
    }

    public void setVdiDiscount(String vdiDiscount) {
        this.vdiDiscount = vdiDiscount;
    }
}
