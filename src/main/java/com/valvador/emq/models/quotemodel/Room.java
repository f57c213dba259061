/*
 * Maps one room entry of quote JSON through Gson. Each @SerializedName gives the JSON key that its
 * field is read from and written to. Gson sets the private fields directly by reflection,
 * bypassing the setters. All fourteen fields are Strings, including the ids and the rank, so
 * nothing here parses or checks them. toString renders every field.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Room {

    @SerializedName("room_type")
    @Expose
    private String roomType;
    @SerializedName("room_rank")
    @Expose
    private String roomRank;
    @SerializedName("range_configured")
    @Expose
    private String rangeConfigured;
    /**
     * Unlike most keys here, this JSON key is camelCase, as are rangeFixedId and
     * rangeColorFixedId. Renaming the Java field keeps the key, but editing the annotation string
     * stops the field from matching the incoming JSON.
     */
    @SerializedName("roomFixedId")
    @Expose
    private String roomFixedId;
    @SerializedName("room_id")
    @Expose
    private String roomId;
    @SerializedName("function_range")
    @Expose
    private String functionRange;
    @SerializedName("rangeFixedId")
    @Expose
    private String rangeFixedId;

    @SerializedName("status_configured")
    @Expose
    private String statusConfigured;

    @SerializedName("gang_color_fr")
    @Expose
    private String gangColorFr;
    @SerializedName("function_color")
    @Expose
    private String functionColor;
    @SerializedName("room_desc")
    @Expose
    private String roomDesc;
    @SerializedName("rangeColorFixedId")
    @Expose
    private String rangeColorFixedId;
    @SerializedName("room_type_key")
    @Expose
    private String roomTypeKey;

    @SerializedName("project_id")
    @Expose
    private String projectId;

    /**
     * The getters and setters return and store values as they are, with no trimming, validation or
     * null checks. A field missing from the JSON simply stays null.
     */
    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomRank() {
        return roomRank;
    }

    public void setRoomRank(String roomRank) {
        this.roomRank = roomRank;
    }

    public String getRangeConfigured() {
        return rangeConfigured;
    }

    public void setRangeConfigured(String rangeConfigured) {
        this.rangeConfigured = rangeConfigured;
    }

    public String getRoomFixedId() {
        return roomFixedId;
    }

    public void setRoomFixedId(String roomFixedId) {
        this.roomFixedId = roomFixedId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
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

    public String getStatusConfigured() {
        return statusConfigured;
    }

    public void setStatusConfigured(String statusConfigured) {
        this.statusConfigured = statusConfigured;
    }

    public String getGangColorFr() {
        return gangColorFr;
    }

    public void setGangColorFr(String gangColorFr) {
        this.gangColorFr = gangColorFr;
    }

    public String getFunctionColor() {
        return functionColor;
    }

    public void setFunctionColor(String functionColor) {
        this.functionColor = functionColor;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getRangeColorFixedId() {
        return rangeColorFixedId;
    }

    public void setRangeColorFixedId(String rangeColorFixedId) {
        this.rangeColorFixedId = rangeColorFixedId;
    }

    public String getRoomTypeKey() {
        return roomTypeKey;
    }

    public void setRoomTypeKey(String roomTypeKey) {
        this.roomTypeKey = roomTypeKey;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Lists all fourteen fields in declaration order, each in single quotes. A null field prints
     * as 'null', so it looks the same as the text "null". A new field has to be added here by
     * hand.
     */
    @Override
    public String toString() {
        return "Room{" +
                "roomType='" + roomType + '\'' +
                ", roomRank='" + roomRank + '\'' +
                ", rangeConfigured='" + rangeConfigured + '\'' +
                ", roomFixedId='" + roomFixedId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", functionRange='" + functionRange + '\'' +
                ", rangeFixedId='" + rangeFixedId + '\'' +
                ", statusConfigured='" + statusConfigured + '\'' +
                ", gangColorFr='" + gangColorFr + '\'' +
                ", functionColor='" + functionColor + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", rangeColorFixedId='" + rangeColorFixedId + '\'' +
                ", roomTypeKey='" + roomTypeKey + '\'' +
                ", projectId='" + projectId + '\'' +
                '}';
    }
}
