/*
 * Top-level quote document mapped by Gson. It groups lists of Project, Function and other records
 * with several on/off flags, a radiator type, a smart-home device list and a few id and version
 * strings. Each list starts as null and each Boolean as false through field initialisers. Gson
 * keeps those values for absent keys because it builds the object with the implicit no-arg
 * constructor before filling fields. The accessors return and store the list objects themselves,
 * so changes a caller makes to a returned list show up in this Quote.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valvador.emq.models.EQSmartHomeDevice;

import java.util.List;

public class Quote {

    /**
     * A missing "projects" key leaves this list null, while [] gives an empty list, so callers
     * must null-check before iterating. The same holds for every list field here, and Gson fills a
     * List field with an ArrayList.
     */
    @SerializedName("projects")
    @Expose
    private java.util.List<Project> projects = null;
    @SerializedName("add_materials")
    @Expose
    private java.util.List<AddMaterial> addMaterials = null;
    @SerializedName("ims_federated_id")
    @Expose
    private String imsFederatedId;
    @SerializedName("spim_version")
    @Expose
    private String spimVersion;
    @SerializedName("functions")
    @Expose
    private java.util.List<Function> functions = null;
    @SerializedName("project_params")
    @Expose
    private java.util.List<ProjectParam> projectParams = null;
    @SerializedName("rooms")
    @Expose
    private java.util.List<Room> rooms = null;

    @SerializedName("commercialRefs")
    @Expose
    private java.util.List<EQProduct> commercialRefs = null;

    /**
     * This flag is a Boolean wrapper, so an explicit JSON null overrides the false initialiser and
     * sets it to null. An if on the getter's result would then throw NullPointerException when
     * unboxing, whereas Boolean.TRUE.equals(...) treats null as false. The same applies to every
     * Boolean here.
     */
    @SerializedName("isWiserSmartHomeSolutionEnabled")
    @Expose

    private Boolean isWiserSmartHomeSolutionEnabled = false;
    @SerializedName("isWiserLightingEnabled")
    @Expose
    private Boolean isWiserLightingEnabled = false;
    @SerializedName("isWiserShutterControlEnabled")
    @Expose
    private Boolean isWiserShutterEnabled = false;
    @SerializedName("isWiserSecurityControlEnabled")
    @Expose
    private Boolean isWiserSecurityEnabled = false;
    @SerializedName("isWiserComfortControlEnabled")
    @Expose
    private Boolean isWiserComfortEnabled = false;
    @SerializedName("isWiserHeatEnabled")
    @Expose
    private Boolean isWiserHeatEnabled = false;
    @SerializedName("addThermostat")
    @Expose
    private Boolean addThermostat = false;
    /**
     * radiatorType is free text, null when absent, and no set of allowed values is checked here.
     */
    @SerializedName("radiatorType")
    @Expose
    private String radiatorType;

    @SerializedName("smartHomeDevices")
    @Expose

    private List<EQSmartHomeDevice> smartHomeDevices = null;


    @SerializedName("mea_project_id")
    @Expose
    private String meaProjectId;


    /**
     * Getter and setter names drop the field's leading "is". Gson reads fields rather than
     * accessors, so these names have no effect on the JSON keys.
     */
    public Boolean getWiserSecurityEnabled() {
        return isWiserSecurityEnabled;
    }

    public void setWiserSecurityEnabled(Boolean isWiserSecurityEnabled) {
        this.isWiserSecurityEnabled = isWiserSecurityEnabled;
    }


    public Boolean getWiserComfortEnabled() {
        return isWiserComfortEnabled;
    }

    public void setWiserComfortEnabled(Boolean isWiserComfortEnabled) {
        this.isWiserComfortEnabled = isWiserComfortEnabled;
    }

    public Boolean getWiserSmartHomeSolutionEnabled() {
        return isWiserSmartHomeSolutionEnabled;
    }

    public void setWiserSmartHomeSolutionEnabled(Boolean isWiserSmartHomeSolutionEnabled) {
        this.isWiserSmartHomeSolutionEnabled = isWiserSmartHomeSolutionEnabled;
    }


    public void setWiserHeatEnabled(Boolean isWiserHeatEnabled) {
        this.isWiserHeatEnabled = isWiserHeatEnabled;
    }

    public Boolean getWiserHeatEnabled() {
        return isWiserHeatEnabled;
    }

    public void setWiserLightingEnabled(Boolean isWiserLightingEnabled) {
        this.isWiserLightingEnabled = isWiserLightingEnabled;
    }

    public Boolean getWiserLightingEnabled() {
        return isWiserLightingEnabled;
    }

    public void setWiserShutterEnabled(Boolean isWiserShutterEnabled) {
        this.isWiserShutterEnabled = isWiserShutterEnabled;
    }

    public Boolean getWiserShutterEnabled() {
        return isWiserShutterEnabled;
    }

    public Boolean getAddThermostat() {
        return addThermostat;
    }

    public void setAddThermostat(Boolean addThermostat) {
        this.addThermostat = addThermostat;
    }

    public void setRadiatorType(String radiatorType) {
        this.radiatorType = radiatorType;
    }

    public String getRadiatorType() {
        return radiatorType;
    }

    /**
     * Returns the stored list itself, or null if it was never set or the JSON lacked the key.
     */
    public List<EQSmartHomeDevice> getSmartHomeDevices() {
        return smartHomeDevices;
    }

    public void setSmartHomeDevices(List<EQSmartHomeDevice> smartHomeDevices) {
        this.smartHomeDevices = smartHomeDevices;
    }
    public java.util.List<Project> getProjects() {
        return projects;
    }

    public void setProjects(java.util.List<Project> projects) {
        this.projects = projects;
    }

    public java.util.List<AddMaterial> getAddMaterials() {
        return addMaterials;
    }

    public void setAddMaterials(java.util.List<AddMaterial> addMaterials) {
        this.addMaterials = addMaterials;
    }

    public String getImsFederatedId() {
        return imsFederatedId;
    }

    public void setImsFederatedId(String imsFederatedId) {
        this.imsFederatedId = imsFederatedId;
    }

    public String getSpimVersion() {
        return spimVersion;
    }

    public void setSpimVersion(String spimVersion) {
        this.spimVersion = spimVersion;
    }

    public java.util.List<Function> getFunctions() {
        return functions;
    }

    public void setFunctions(java.util.List<Function> functions) {
        this.functions = functions;
    }

    public java.util.List<ProjectParam> getProjectParams() {
        return projectParams;
    }

    public void setProjectParams(java.util.List<ProjectParam> projectParams) {
        this.projectParams = projectParams;
    }

    public java.util.List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(java.util.List<Room> rooms) {
        this.rooms = rooms;
    }

    public List<EQProduct> getCommercialRefs() {
        return commercialRefs;
    }

    public void setCommercialRefs(List<EQProduct> commercialRefs) {
        this.commercialRefs = commercialRefs;
    }

    public String getMeaProjectId() {
        return meaProjectId;
    }

    public void setMeaProjectId(String meaProjectId) {
        this.meaProjectId = meaProjectId;
    }

    @Override
    public String toString() {
        // Lists print through each element's toString, for example projects=[Project{...}], and a
        // null list prints as projects=null. radiatorType is printed without quotes, unlike the
        // other strings, so a null value and the text "null" look the same. The shutter flag is
        // labelled with its JSON key rather than its field name.
        return "Quote{" +
                "projects=" + projects +
                ", addMaterials=" + addMaterials +
                ", imsFederatedId='" + imsFederatedId + '\'' +
                ", spimVersion='" + spimVersion + '\'' +
                ", functions=" + functions +
                ", projectParams=" + projectParams +
                ", rooms=" + rooms +
                ", commercialRefs=" + commercialRefs +
                ", isWiserSmartHomeSolutionEnabled=" + isWiserSmartHomeSolutionEnabled +
                ", isWiserLightingEnabled=" + isWiserLightingEnabled +
                ", isWiserShutterControlEnabled=" + isWiserShutterEnabled +
                ", isWiserHeatEnabled=" + isWiserHeatEnabled +
                ", addThermostat=" + addThermostat +
                ", radiatorType=" + radiatorType +
                ", smartHomeDevices=" + smartHomeDevices +
                ", meaProjectId='" + meaProjectId + '\'' +
                '}';
    }
}
