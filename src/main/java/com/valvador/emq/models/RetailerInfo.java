/*
 * Holds one retailer's contact, location and distance details together with a project id and an
 * error message, as fifteen transient strings with paired getters and setters and no other logic.
 * Transient keeps every field out of any serializer that honours the modifier, and all fields
 * start null until set. Most accessors add a Retailer prefix to shorter field names, so searches
 * must use the accessor names.
 */
package com.valvador.emq.models;

public class RetailerInfo {
    /**
     * Sits in the same bean as the retailer data but carries an error message, read through
     * getCheckErrorMessage; nothing here sets it automatically.
     */
    private transient String checkErrorMessage;
    private transient String webAddress;
    private transient String retailerMailId;
    private transient String retailerPhoneNum;
    private transient String companyName;
    private transient String contactName;
    private transient String retailerAddress;
    private transient String retailerFax;
    /**
     * Kept apart from retailerDistance, so a distance such as 4.2 and its unit are two separate
     * strings that callers must keep in step.
     */
    private transient String distanceUnit;
    private transient String retailerId;
    private transient String projectId;
    private transient String businessType;
    private transient String retailerDistance;
    /**
     * Latitude and longitude are strings, not numbers, so callers must parse them before any
     * distance or map calculation.
     */
    private transient String retailerLatitude;
    private transient String retailerLongitude;

    public String getRetailerCompanyName() {
        return companyName;
    }

    public void setRetailerCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRetailerPhoneNum() {
        return retailerPhoneNum;
    }

    public void setRetailerPhoneNum(String retailerPhoneNum) {
        this.retailerPhoneNum = retailerPhoneNum;
    }

    /**
     * The accessor spells mailId with a lowercase m, getRetailermailId, unlike its field
     * retailerMailId.
     */
    public String getRetailermailId() {
        return retailerMailId;
    }

    public void setRetailermailId(String retailerMailId) {
        this.retailerMailId = retailerMailId;
    }

    public String getRetailerContactName() {
        return contactName;
    }

    public void setRetailerContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRetailerAddress() {
        return retailerAddress;
    }

    public void setRetailerAddress(String retailerAddress) {
        this.retailerAddress = retailerAddress;
    }

    public String getRetailerFax() {
        return retailerFax;
    }

    public void setRetailerFax(String retailerFax) {
        this.retailerFax = retailerFax;
    }

    public String getRetailerDistance() {
        return retailerDistance;
    }

    public void setRetailerDistance(String retailerDistance) {
        this.retailerDistance = retailerDistance;
    }

    public String getRetailerDistanceUnit() {
        return distanceUnit;
    }

    public void setRetailerDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public String getRetailerLatitude() {
        return retailerLatitude;
    }

    public void setRetailerLatitude(String retailerLatitude) {
        this.retailerLatitude = retailerLatitude;
    }

    public String getRetailerLongitude() {
        return retailerLongitude;
    }

    public void setRetailerLongitude(String retailerLongitude) {
        this.retailerLongitude = retailerLongitude;
    }

    public String getRetailerWebAddress() {
        return webAddress;
    }

    public void setRetailerWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    /**
     * Both accessor names keep the spelling Bussiness, while the field is businessType.
     */
    public String getRetailerBussinessType() {
        return businessType;
    }

    public void setRetailerBussinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCheckErrorMessage() {
        return checkErrorMessage;
    }

    public void setCheckErrorMessage(String checkErrorMessage) {
        this.checkErrorMessage = checkErrorMessage;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
