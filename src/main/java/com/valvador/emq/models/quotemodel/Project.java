/*
 * Holds one project record of a quote, which Gson maps to and from JSON through the key named in
 * each field's @SerializedName. Every field is a String, including the date-named, discount-named
 * and status fields, so nothing is parsed, validated or defaulted here. Any key missing from the
 * JSON leaves its field null. Gson sets the fields by reflection, not through the setters.
 * toString joins every field, in declaration order, into one line.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Project {
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * project_status, project_priority and project_delete_status are free text. Checks against
     * them must use equals, because == compares references and fails for strings built by the
     * parser.
     */
    @SerializedName("project_status")
    @Expose
    private String projectStatus;
    @SerializedName("phone2")
    @Expose
    private String phone2;
    /**
     * Each field whose key ends in _disc is a separate key held as text. Gson turns a JSON number
     * such as 12.5 into "12.5", so any discount arithmetic must parse every field it uses and
     * decide what null means.
     */
    @SerializedName("vdi_disc")
    @Expose
    private String vdiDisc;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    /**
     * Fields named after dates keep whatever text the JSON carries, with no format enforced.
     * Comparing them as strings orders them by characters, which matches time order only when
     * every value uses the same fixed-width layout.
     */
    @SerializedName("email_sent_date")
    @Expose
    private String emailSentDate;
    @SerializedName("function_color")
    @Expose
    private String functionColor;
    /**
     * Project does not override equals or hashCode, so two objects with the same project_id are
     * still different keys in a HashMap or HashSet. Matching projects must compare this field
     * directly.
     */
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("gang_color_fr")
    @Expose
    private String gangColorFr;
    @SerializedName("callback_date")
    @Expose
    private String callbackDate;
    @SerializedName("callback_dialog")
    @Expose
    private String callbackDialog;
    /**
     * The ids whose keys start with estorage_ are independent strings, and nothing here checks
     * that they refer to anything. A null means the key was absent or the JSON gave null.
     */
    @SerializedName("estorage_pdf_file_id")
    @Expose
    private String estoragePdfFileId;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("last_updated")
    @Expose
    private String lastUpdated;
    @SerializedName("db_disc")
    @Expose
    private String dbDisc;
    /**
     * Like every field here, this is a single String. If the JSON puts an array or object under
     * this key, Gson fails with a syntax exception instead of filling the field.
     */
    @SerializedName("area_room_listing")
    @Expose
    private String areaRoomListing;
    @SerializedName("blm_file_id")
    @Expose
    private String blmFileId;
    @SerializedName("project_priority")
    @Expose
    private String projectPriority;
    /**
     * vat is text like the discount fields, so any calculation with it must parse it first.
     */
    @SerializedName("vat")
    @Expose
    private String vat;
    @SerializedName("estorage_xls_file_id")
    @Expose
    private String estorageXlsFileId;
    @SerializedName("estorage_config_id")
    @Expose
    private String estorageConfigId;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("installation_date")
    @Expose
    private String installationDate;
    @SerializedName("created_on")
    @Expose
    private String createdOn;
    /**
     * user_id and cust_id are text ids and compare only by exact string equality.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Both phone fields accept any text. No format or length is checked in this class.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("quotation_finish_date")
    @Expose
    private String quotationFinishDate;
    @SerializedName("cust_id")
    @Expose
    private String custId;
    @SerializedName("range_level")
    @Expose
    private String rangeLevel;
    @SerializedName("wd_labour_disc")
    @Expose
    private String wdLabourDisc;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("estorage_quote_file_id")
    @Expose
    private String estorageQuoteFileId;
    @SerializedName("wd_disc")
    @Expose
    private String wdDisc;
    @SerializedName("address_line2")
    @Expose
    private String addressLine2;
    @SerializedName("address_line1")
    @Expose
    private String addressLine1;
    @SerializedName("project_delete_status")
    @Expose
    private String projectDeleteStatus;
    @SerializedName("total_disc")
    @Expose
    private String totalDisc;
    /**
     * The name, email, phone and address fields are all included in toString, so any code that
     * logs a Project writes them out.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("modified_on")
    @Expose
    private String modifiedOn;
    @SerializedName("function_range")
    @Expose
    private String functionRange;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("am_disc")
    @Expose
    private String amDisc;
    /**
     * db_version is stored as received text. Comparing two versions as strings orders them by
     * characters, so "10" sorts before "9".
     */
    @SerializedName("db_version")
    @Expose
    private String dbVersion;
    @SerializedName("db_labour_disc")
    @Expose
    private String dbLabourDisc;
    @SerializedName("estorage_xls_com_file_id")
    @Expose
    private String estorageXlsComFileId;
    /**
     * This field is a String, not a Boolean. A JSON true is read as the text "true", so a test
     * needs "true".equals(getEmailReminderShown()), which also returns false for null.
     */
    @SerializedName("email_reminder_shown")
    @Expose
    private String emailReminderShown;

    /**
     * Each setter stores the given reference as is, with no trimming or checking. Passing null
     * clears the field, and Gson's default serializer then leaves that key out of the output
     * unless serializeNulls is enabled.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getVdiDisc() {
        return vdiDisc;
    }

    public void setVdiDisc(String vdiDisc) {
        this.vdiDisc = vdiDisc;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getEmailSentDate() {
        return emailSentDate;
    }

    public void setEmailSentDate(String emailSentDate) {
        this.emailSentDate = emailSentDate;
    }

    public String getFunctionColor() {
        return functionColor;
    }

    public void setFunctionColor(String functionColor) {
        this.functionColor = functionColor;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getGangColorFr() {
        return gangColorFr;
    }

    public void setGangColorFr(String gangColorFr) {
        this.gangColorFr = gangColorFr;
    }

    public String getCallbackDate() {
        return callbackDate;
    }

    public void setCallbackDate(String callbackDate) {
        this.callbackDate = callbackDate;
    }

    public String getCallbackDialog() {
        return callbackDialog;
    }

    public void setCallbackDialog(String callbackDialog) {
        this.callbackDialog = callbackDialog;
    }

    public String getEstoragePdfFileId() {
        return estoragePdfFileId;
    }

    public void setEstoragePdfFileId(String estoragePdfFileId) {
        this.estoragePdfFileId = estoragePdfFileId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getDbDisc() {
        return dbDisc;
    }

    public void setDbDisc(String dbDisc) {
        this.dbDisc = dbDisc;
    }

    public String getAreaRoomListing() {
        return areaRoomListing;
    }

    public void setAreaRoomListing(String areaRoomListing) {
        this.areaRoomListing = areaRoomListing;
    }

    public String getBlmFileId() {
        return blmFileId;
    }

    public void setBlmFileId(String blmFileId) {
        this.blmFileId = blmFileId;
    }

    public String getProjectPriority() {
        return projectPriority;
    }

    public void setProjectPriority(String projectPriority) {
        this.projectPriority = projectPriority;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    public String getEstorageXlsFileId() {
        return estorageXlsFileId;
    }

    public void setEstorageXlsFileId(String estorageXlsFileId) {
        this.estorageXlsFileId = estorageXlsFileId;
    }

    public String getEstorageConfigId() {
        return estorageConfigId;
    }

    public void setEstorageConfigId(String estorageConfigId) {
        this.estorageConfigId = estorageConfigId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQuotationFinishDate() {
        return quotationFinishDate;
    }

    public void setQuotationFinishDate(String quotationFinishDate) {
        this.quotationFinishDate = quotationFinishDate;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getRangeLevel() {
        return rangeLevel;
    }

    public void setRangeLevel(String rangeLevel) {
        this.rangeLevel = rangeLevel;
    }

    public String getWdLabourDisc() {
        return wdLabourDisc;
    }

    public void setWdLabourDisc(String wdLabourDisc) {
        this.wdLabourDisc = wdLabourDisc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEstorageQuoteFileId() {
        return estorageQuoteFileId;
    }

    public void setEstorageQuoteFileId(String estorageQuoteFileId) {
        this.estorageQuoteFileId = estorageQuoteFileId;
    }

    public String getWdDisc() {
        return wdDisc;
    }

    public void setWdDisc(String wdDisc) {
        this.wdDisc = wdDisc;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getProjectDeleteStatus() {
        return projectDeleteStatus;
    }

    public void setProjectDeleteStatus(String projectDeleteStatus) {
        this.projectDeleteStatus = projectDeleteStatus;
    }

    public String getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(String totalDisc) {
        this.totalDisc = totalDisc;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public String getFunctionRange() {
        return functionRange;
    }

    public void setFunctionRange(String functionRange) {
        this.functionRange = functionRange;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAmDisc() {
        return amDisc;
    }

    public void setAmDisc(String amDisc) {
        this.amDisc = amDisc;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getDbLabourDisc() {
        return dbLabourDisc;
    }

    public void setDbLabourDisc(String dbLabourDisc) {
        this.dbLabourDisc = dbLabourDisc;
    }

    public String getEstorageXlsComFileId() {
        return estorageXlsComFileId;
    }

    public void setEstorageXlsComFileId(String estorageXlsComFileId) {
        this.estorageXlsComFileId = estorageXlsComFileId;
    }

    public String getEmailReminderShown() {
        return emailReminderShown;
    }

    public void setEmailReminderShown(String emailReminderShown) {
        this.emailReminderShown = emailReminderShown;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes. For example, a project with only country set
        // prints country='…' followed by notes='null' and so on for the remaining 48 fields.
        return "Project{" +
                "country='" + country + '\'' +
                ", notes='" + notes + '\'' +
                ", projectStatus='" + projectStatus + '\'' +
                ", phone2='" + phone2 + '\'' +
                ", vdiDisc='" + vdiDisc + '\'' +
                ", language='" + language + '\'' +
                ", projectName='" + projectName + '\'' +
                ", emailSentDate='" + emailSentDate + '\'' +
                ", functionColor='" + functionColor + '\'' +
                ", projectId='" + projectId + '\'' +
                ", gangColorFr='" + gangColorFr + '\'' +
                ", callbackDate='" + callbackDate + '\'' +
                ", callbackDialog='" + callbackDialog + '\'' +
                ", estoragePdfFileId='" + estoragePdfFileId + '\'' +
                ", projectType='" + projectType + '\'' +
                ", lastUpdated='" + lastUpdated + '\'' +
                ", dbDisc='" + dbDisc + '\'' +
                ", areaRoomListing='" + areaRoomListing + '\'' +
                ", blmFileId='" + blmFileId + '\'' +
                ", projectPriority='" + projectPriority + '\'' +
                ", vat='" + vat + '\'' +
                ", estorageXlsFileId='" + estorageXlsFileId + '\'' +
                ", estorageConfigId='" + estorageConfigId + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", installationDate='" + installationDate + '\'' +
                ", createdOn='" + createdOn + '\'' +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", quotationFinishDate='" + quotationFinishDate + '\'' +
                ", custId='" + custId + '\'' +
                ", rangeLevel='" + rangeLevel + '\'' +
                ", wdLabourDisc='" + wdLabourDisc + '\'' +
                ", city='" + city + '\'' +
                ", estorageQuoteFileId='" + estorageQuoteFileId + '\'' +
                ", wdDisc='" + wdDisc + '\'' +
                ", addressLine2='" + addressLine2 + '\'' +
                ", addressLine1='" + addressLine1 + '\'' +
                ", projectDeleteStatus='" + projectDeleteStatus + '\'' +
                ", totalDisc='" + totalDisc + '\'' +
                ", firstName='" + firstName + '\'' +
                ", email='" + email + '\'' +
                ", modifiedOn='" + modifiedOn + '\'' +
                ", functionRange='" + functionRange + '\'' +
                ", lastName='" + lastName + '\'' +
                ", amDisc='" + amDisc + '\'' +
                ", dbVersion='" + dbVersion + '\'' +
                ", dbLabourDisc='" + dbLabourDisc + '\'' +
                ", estorageXlsComFileId='" + estorageXlsComFileId + '\'' +
                ", emailReminderShown='" + emailReminderShown + '\'' +
                '}';
    }
}
