/*
 * Holds one range and colour combination: its name, colour names, fixed ids, two default flags,
 * and its lists of GangResponse and RoomFunctionResponse entries. The class is Serializable, so
 * the list objects and their elements must also be serializable when it is written. Both lists are
 * stored and returned by reference, so a caller that edits a list it got or passed in edits this
 * object.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A range and colour with its gangs and wiring devices.
 */
public class TotalRangeResponseObject implements Serializable {
    private String name;
    private String color;
    private String colorEn;
    private String rangeColor;
    private String rangeColorEn;
    /**
     * This uses the same fixed-id field names as RangeDataResponse; both are strings, so
     * comparisons must use equals.
     */
    private String rangeFixedId;
    private String rangeColorFixedId;
    /**
     * The default flags are text, not booleans, so a caller must compare the string with whatever
     * value marks a default.
     */
    private String isDefault;
    /**
     * This flag is kept apart from isDefault, and the two are set independently.
     */
    private String isRangeColorDefault;
    /**
     * This list is null until set, so code that iterates over it must check for null first; the
     * same applies to wiringDevices.
     */
    private List<GangResponse> gangs;
    private List<RoomFunctionResponse> wiringDevices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorEn() {
        return colorEn;
    }

    public void setColorEn(String colorEn) {
        this.colorEn = colorEn;
    }

    public String getRangeColor() {
        return rangeColor;
    }

    public void setRangeColor(String rangeColor) {
        this.rangeColor = rangeColor;
    }

    public String getRangeColorEn() {
        return rangeColorEn;
    }

    public void setRangeColorEn(String rangeColorEn) {
        this.rangeColorEn = rangeColorEn;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsRangeColorDefault() {
        return isRangeColorDefault;
    }

    public void setIsRangeColorDefault(String isRangeColorDefault) {
        this.isRangeColorDefault = isRangeColorDefault;
    }

    public List<GangResponse> getGangs() {
        return gangs;
    }

    public void setGangs(List<GangResponse> gangs) {
        this.gangs = gangs;
    }

    public List<RoomFunctionResponse> getWiringDevices() {
        return wiringDevices;
    }

    public void setWiringDevices(List<RoomFunctionResponse> wiringDevices) {
        this.wiringDevices = wiringDevices;
    }
}
