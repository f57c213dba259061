/*
 * Holds the stored state of one room in a project: identifiers, description, type, range and
 * colour choices, configuration status, a per-room price and several nested lists of gang, filling
 * and board data. Every member is a plain field with a getter and setter, so data enters only
 * through the setters and leaves through the getters unchanged. The one exception is
 * getGangColorFr, which turns a missing value into an empty string. The class is Serializable, so
 * an instance and its nested lists can be written out as one object graph.
 */
package com.valvador.emq.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of a RoomList succeeds only if every element and map placed in its list
 * fields is itself serializable, otherwise writing the object throws NotSerializableException.
 */
public class RoomList implements Serializable {
    private String roomId;
    private String projectId;
    private String roomDesc;
    private String roomType;
    private String rangeId;
    /**
     * The getter and setter share this list by reference, so a caller that adds to the returned
     * list changes this room's data directly.
     */
    private ArrayList<RoomFillingGang> roomFillings;
    /**
     * A per-room price kept as text, so any arithmetic needs parsing first; a null here stays null
     * through the getter.
     */
    private String mWDPricePerRoom;
    /**
     * Read and written through getBOMDetails and setBOMDetails, so the property name seen by
     * callers drops the leading "m" of the field name.
     */
    private ArrayList<RoomGangGroup> mBOMDetails;
    private String functionRange;
    private String functionColor;
    private String roomRank;
    private String gangColorFr;
    private String statusConfigured;
    private String rangeConfigured;
    /**
     * A second per-room bill-of-materials list, typed by DistributionBoardBean rather than
     * RoomGangGroup; it is stored and returned separately from mBOMDetails.
     */
    private ArrayList<DistributionBoardBean> bomDetailsPerRoom;
    /**
     * Two separate fields declared on one line, each a list of string-to-string maps; the maps
     * carry no fixed keys in this class, so any key set is decided by whoever fills them.
     */
    private List<Map<String,  String>> level2gang2, level2gang3;
    /**
     * Three separate String fields declared together; like the rest they start as null.
     */
    private String roomTypeKey, rangeColorFixedId, rangeFixedId;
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

    public String getRoomRank() {
        return roomRank;
    }

    public void setRoomRank(String roomRank) {
        this.roomRank = roomRank;
    }


    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }


    public ArrayList<RoomGangGroup> getBOMDetails() {
        return mBOMDetails;
    }

    public void setBOMDetails(ArrayList<RoomGangGroup> mBOMDetails) {
        this.mBOMDetails = mBOMDetails;
    }

    public String getFunctionRange() {
        return functionRange;
    }

    public void setFunctionRange(String functionRange) {
        this.functionRange = functionRange;
    }

    public String getFunctionColor() {
        return functionColor;
    }

    public void setFunctionColor(String functionColor) {
        this.functionColor = functionColor;
    }

    /**
     * Unlike the other getters this never returns null: an unset or null colour comes back as "",
     * so callers can test with isEmpty() but cannot tell "never set" from "set to empty".
     */
    public String getGangColorFr() {
        if (gangColorFr == null)
            return "";
        else
            return gangColorFr;
    }

    public void setGangColorFr(String gangColorFr) {
        this.gangColorFr = gangColorFr;
    }

    /**
     * Leaves every field null, so each getter except getGangColorFr returns null until its setter
     * is called.
     */
    public RoomList() {
    }

    /**
     * The lower-case "m" after "get" follows from the field name mWDPricePerRoom, so any code that
     * maps getter names to property names sees "mWDPricePerRoom".
     */
    public String getmWDPricePerRoom() {
        return mWDPricePerRoom;
    }

    public void setmWDPricePerRoom(String mWDPricePerRoom) {
        this.mWDPricePerRoom = mWDPricePerRoom;
    }



    public ArrayList<RoomFillingGang> getRoomFillings() {
        return roomFillings;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * also show up in this room.
     */
    public void setRoomFillings(ArrayList<RoomFillingGang> roomFillings) {
        this.roomFillings = roomFillings;
    }


    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getStatusConfigured() {
        return statusConfigured;
    }

    public void setStatusConfigured(String statusConfigured) {
        this.statusConfigured = statusConfigured;
    }

    public String getRangeConfigured() {
        return rangeConfigured;
    }

    public void setRangeConfigured(String rangeConfigured) {
        this.rangeConfigured = rangeConfigured;
    }

    public ArrayList<DistributionBoardBean> getBomDetailsPerRoom() {
        return bomDetailsPerRoom;
    }

    public void setBomDetailsPerRoom(ArrayList<DistributionBoardBean> bomDetailsPerRoom) {
        this.bomDetailsPerRoom = bomDetailsPerRoom;
    }

    public String getRoomTypeKey() {
        return roomTypeKey;
    }

    public void setRoomTypeKey(String roomTypeKey) {
        this.roomTypeKey = roomTypeKey;
    }

    public List<Map<String, String>> getLevel2gang2() {
        return level2gang2;
    }

    public void setLevel2gang2(List<Map<String, String>> level2gang2) {
        this.level2gang2 = level2gang2;
    }

    public List<Map<String, String>> getLevel2gang3() {
        return level2gang3;
    }

    public void setLevel2gang3(List<Map<String, String>> level2gang3) {
        this.level2gang3 = level2gang3;
    }
}
