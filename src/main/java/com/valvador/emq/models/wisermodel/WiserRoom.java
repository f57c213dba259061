/*
 * Describes one configured room: its id, type key and description, room-level range and color ids,
 * and five category models (heating, lighting, shutter, security and comfort). Each category model
 * wraps a SmartFunction list. Every model starts null, so a category that was never set has no
 * object at all. Readers must therefore null-check both the model and its list before iterating.
 */
package com.valvador.emq.models.wisermodel;

public class WiserRoom {

    /**
     * roomID, roomTypeKey and roomDesc share names with fields of the quote Room class, but
     * nothing here links or copies values between the two.
     */
    private String roomID;
    private String roomTypeKey;
    private String roomDesc;
    /**
     * These ids are held per room, while each SmartFunction also carries its own rangeID and
     * colorID. No code here keeps the two in step.
     */
    private String rangeID;
    private String colorID;
    private WiserHeatingModel wiserHeatingModel = null;
    private WiserLightingModel wiserLightingModel = null;
    private WiserShutterModel wiserShutterModel = null;
    private WiserSecurityModel wiserSecurityModel = null;
    private WiserComfortModel wiserComfortModel = null;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomTypeKey() {
        return roomTypeKey;
    }

    public void setRoomTypeKey(String roomTypeKey) {
        this.roomTypeKey = roomTypeKey;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRangeID() {
        return rangeID;
    }

    public void setRangeID(String rangeID) {
        this.rangeID = rangeID;
    }

    public String getColorID() {
        return colorID;
    }

    public void setColorID(String colorID) {
        this.colorID = colorID;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public WiserShutterModel getWiserShutterModel() {
        return wiserShutterModel;
    }

    public void setWiserShutterModel(WiserShutterModel wiserShutterModel) {
        this.wiserShutterModel = wiserShutterModel;
    }

    public WiserLightingModel getWiserLightingModel() {
        return wiserLightingModel;
    }

    public void setWiserLightingModel(WiserLightingModel wiserLightingModel) {
        this.wiserLightingModel = wiserLightingModel;
    }

    public WiserHeatingModel getWiserHeatingModel() {
        return wiserHeatingModel;
    }

    public void setWiserHeatingModel(WiserHeatingModel wiserHeatingModel) {
        this.wiserHeatingModel = wiserHeatingModel;
    }

    public WiserSecurityModel getWiserSecurityModel() {
        return wiserSecurityModel;
    }

    public void setWiserSecurityModel(WiserSecurityModel wiserSecurityModel) {
        this.wiserSecurityModel = wiserSecurityModel;
    }

    public WiserComfortModel getWiserComfortModel() {
        return wiserComfortModel;
    }

    public void setWiserComfortModel(WiserComfortModel wiserComfortModel) {
        this.wiserComfortModel = wiserComfortModel;
    }
}
