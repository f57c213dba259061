/*
 * Carries the quote data handed to batch processing: rooms, functions, locale codes, an answers
 * map, extra materials, labour and misc price lines, discounts, VAT, client details and smart home
 * devices. EQServiceDataConverter.convertEQData creates and fills it from a Quote and an optional
 * ClientInfo, and the class itself only stores and returns references. Fields marked
 * @SerializedName are written by Gson under the given JSON key, which for some differs from the
 * field name, such as misc under "material" and addMaterials under "add_materials".
 */
package com.valvador.emq.launcher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvador.emq.models.EQSmartHomeDevice;
import com.valvador.emq.models.quotemodel.AddMaterial;
import com.valvador.emq.models.quotemodel.Function;
import com.valvador.emq.models.quotemodel.LabourMisc;
import com.valvador.emq.models.quotemodel.Room;

import java.util.List;
import java.util.Map;

/**
 * This POJO represents the essential details of a quote required for EMQ batch processing.
 */
public class EQServiceDocument {

    /**
     * The converter stores a new empty list here when the answers map holds AV_88 under PS, and
     * otherwise the quote's own room list; functions follows the same rule.
     */
    private List<Room> rooms;

    private List<Function> functions;

    private String countryCode;

    private String languageCode;

    /**
     * Built by the converter as the lowercased language code, a hyphen, then the country code as
     * given, e.g. language "EN" and country "GB" give "en-GB".
     */
    private String locale;

    /**
     * convertEQData sets this to true in every case; it is serialized under the key isMEAQuote.
     */
    @Expose
    @SerializedName("isMEAQuote")
    private boolean isMeaQuote;

    /**
     * Pairs parsed from the first project's area/room listing, with the text before the first ':'
     * as key and the next part as value; entries containing '#' are left out.
     */
    private Map<String, String> answers;

    /**
     * Copied from the quote unless the PS answer is AV_29, in which case an empty list is stored
     * instead.
     */
    @Expose
    @SerializedName("add_materials")
    private List<AddMaterial> addMaterials;

    /**
     * Holds the project parameters whose type equals "labour" ignoring case, each as a Detail with
     * quantity "1"; the converter sets its discount to "0".
     */
    @Expose
    @SerializedName("labour")
    private LabourMisc labour;

    /**
     * Receives every project parameter whose type is not labour, and is stored under the JSON key
     * material rather than misc.
     */
    @Expose
    @SerializedName("material")
    private LabourMisc misc;

    /**
     * Filled from ClientInfo, not from the Project, and stays null when no ClientInfo is passed.
     */
    @Expose
    @SerializedName("projectName")
    private String projectName;

    /**
     * Taken from the project's own project name, so quoteName and projectName come from different
     * sources.
     */
    @Expose
    @SerializedName("quoteName")
    private String quoteName;

    @Expose
    @SerializedName("clientAddress")
    private String clientAddress;

    @Expose
    @SerializedName("clientName")
    private String clientName;

    @Expose
    @SerializedName("clientPhone")
    private String clientPhone;

    @Expose
    @SerializedName("clientEmail")
    private String clientEmail;

    /**
     * Discount fractions kept as strings: the converter divides the project's percentage by 100,
     * so "15" becomes "0.15", and stores "0" when the percentage is null or empty; wdDisc and
     * vdiDisc work the same way.
     */
    @Expose
    @SerializedName("db_disc")
    private String dbDisc;

    @Expose
    @SerializedName("wd_disc")
    private String wdDisc;

    @Expose
    @SerializedName("vdi_disc")
    private String vdiDisc;

    /**
     * VAT is copied unchanged, not divided by 100, with "0" for a null or empty value.
     */
    @Expose
    @SerializedName("vat")
    private String vat;

    /**
     * Set only for projects whose country is FR, ES or SE; for other countries it stays null.
     */
    @Expose
    @SerializedName("smartHomeDevices")
    private List<EQSmartHomeDevice> smartHomeDevices;

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public List<Function> getFunctions() {
        return functions;
    }

    public void setFunctions(List<Function> functions) {
        this.functions = functions;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean getIsMeaQuote() {
        return isMeaQuote;
    }

    public void setIsMeaQuote(boolean isMeaQuote) {
        this.isMeaQuote = isMeaQuote;
    }

    public Map<String, String> getAnswers() {
        return answers;
    }

    public void setAnswers(Map<String, String> answers) {
        this.answers = answers;
    }

    public List<AddMaterial> getAddMaterials() {
        return addMaterials;
    }

    public void setAddMaterials(List<AddMaterial> addMaterials) {
        this.addMaterials = addMaterials;
    }

    public List<EQSmartHomeDevice> getSmartHomeDevices() {
        return smartHomeDevices;
    }

    public void setSmartHomeDevices(List<EQSmartHomeDevice> smartHomeDevices) {
        this.smartHomeDevices = smartHomeDevices;
    }

    public LabourMisc getLabour() {
        return labour;
    }

    public void setLabour(LabourMisc labour) {
        this.labour = labour;
    }

    public LabourMisc getMisc() {
        return misc;
    }

    public void setMisc(LabourMisc misc) {
        this.misc = misc;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getDbDisc() {
        return dbDisc;
    }

    public void setDbDisc(String dbDisc) {
        this.dbDisc = dbDisc;
    }

    public String getWdDisc() {
        return wdDisc;
    }

    public void setWdDisc(String wdDisc) {
        this.wdDisc = wdDisc;
    }

    public String getVdiDisc() {
        return vdiDisc;
    }

    public void setVdiDisc(String vdiDisc) {
        this.vdiDisc = vdiDisc;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }

    @Override
    public String toString() {
        // Joins every field except smartHomeDevices into one line; string fields and the boolean
        // are wrapped in single quotes, while lists, maps and LabourMisc use their own toString.
        return "EQServiceDocument{" +
                "rooms=" + rooms +
                ", functions=" + functions +
                ", countryCode='" + countryCode + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", locale='" + locale + '\'' +
                ", isMeaQuote='" + isMeaQuote + '\'' +
                ", answers=" + answers +
                ", addMaterials=" + addMaterials +
                ", labour=" + labour +
                ", misc=" + misc +
                ", projectName='" + projectName + '\'' +
                ", quoteName='" + quoteName + '\'' +
                ", clientAddress='" + clientAddress + '\'' +
                ", clientName='" + clientName + '\'' +
                ", clientPhone='" + clientPhone + '\'' +
                ", clientEmail='" + clientEmail + '\'' +
                ", dbDisc='" + dbDisc + '\'' +
                ", wdDisc='" + wdDisc + '\'' +
                ", vdiDisc='" + vdiDisc + '\'' +
                ", vat='" + vat + '\'' +
                '}';
    }
}
