/*
 * Maps one room entry of a JSON payload to Java through Gson: each of the twelve string fields
 * carries @SerializedName with its JSON key and @Expose, so the same key names apply whether Gson
 * reads or writes the object. The keys mix snake_case, such as room_desc, with camelCase, such as
 * roomFixedId, and the annotation, not the Java field name, decides which one is used. Status and
 * configured values stay strings as received, and toString prints every field for logging.
 */
package com.valvador.emq.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EQSmartHomeDevice {

    @SerializedName("room_desc")
    @Expose
    private String roomDesc;

    @SerializedName("roomFixedId")
    @Expose
    private String roomFixedId;

    @SerializedName("room_type_key")
    @Expose
    private String roomTypeKey;

    @SerializedName("status_configured")
    @Expose
    private String statusConfigured;

    @SerializedName("room_id")
    @Expose
    private String roomID;

    @SerializedName("project_id")
    @Expose
    private String projectID;

    @SerializedName("room_type")
    @Expose
    private String roomType;

    @SerializedName("function_color")
    @Expose
    private String functionColor;

    @SerializedName("function_range")
    @Expose
    private String functionRange;

    @SerializedName("rangeFixedId")
    @Expose
    private String rangeFixedId;

    @SerializedName("rangeColorFixedId")
    @Expose
    private String rangeColorFixedId;

    @SerializedName("range_configured")
    @Expose
    private String rangeConfigured;

    public void setRoomDesc(String roomDesc){
        this.roomDesc = roomDesc;
    }

    public String getRoomDesc(){
        return roomDesc;
    }

    public void setRoomFixedId(String roomFixedId){
        this.roomFixedId = roomFixedId;
    }

    public String getRoomFixedId(){
        return roomFixedId;
    }

    public void setRoomTypeKey(String roomTypeKey){
        this.roomTypeKey = roomTypeKey;
    }

    public String getRoomTypeKey(){
        return roomTypeKey;
    }

    public void setStatusConfigured(String statusConfigured){
        this.statusConfigured = statusConfigured;
    }

    public String getStatusConfigured(){
        return statusConfigured;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getProjectID() {
        return projectID;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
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

    public String getRangeFixedId() {
        return rangeFixedId;
    }

    public void setRangeFixedId(String rangeFixedId) {
        this.rangeFixedId = rangeFixedId;
    }

    public String getRangeColorFixedId() {
        return rangeColorFixedId;
    }

    public void setRangeColorFixedId(String rangeColorFixedId) {
        this.rangeColorFixedId = rangeColorFixedId;
    }

    public String getRangeConfigured() {
        return rangeConfigured;
    }

    public void setRangeConfigured(String rangeConfigured) {
        this.rangeConfigured = rangeConfigured;
    }

    /**
     * Labels use the JSON keys; the first two values print without quotes and the rest inside
     * single quotes, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "EQSmartHomeDevice{" +
                "room_desc=" + roomDesc +
                ", roomFixedId=" + roomFixedId +
                ", room_type_key='" + roomTypeKey + '\'' +
                ", status_configured='" + statusConfigured + '\'' +
                ", room_id='" + roomID + '\'' +
                ", project_id='" + projectID + '\'' +
                ", room_type='" + roomType + '\'' +
                ", function_color='" + functionColor + '\'' +
                ", function_range='" + functionRange + '\'' +
                ", rangeFixedId='" + rangeFixedId + '\'' +
                ", rangeColorFixedId='" + rangeColorFixedId + '\'' +
                ", range_configured='" + rangeConfigured + '\'' +
                '}';
    }
}
