/*
 * Serializable data holder for one gang entry: identifiers, gang type, capacity held both as text
 * and as an Integer, wall type, range and range-color values, a quantity and a list of gang
 * reference entries. It has only getters and setters, so it computes nothing and checks nothing.
 * Every value is stored and returned as given, and any field other than the reference list reads
 * null until it is set.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GangResponse implements Serializable {
    private String id;
    private String gang_type;
    /**
     * Capacity is kept as a String here while gangCapacity below is an Integer; nothing in this
     * class keeps the two in step.
     */
    private String capacity;
    private String wallType;
    /**
     * A Boolean wrapper rather than boolean, so null can stand for "not set", which is different
     * from false.
     */
    private Boolean is_default;
    private String rangeColor;
    private String rangeColorEn;
    private String rangeFixedId;
    private String rangeColorFixedId;
    private String rangeId;
    private String gangFixedId;
    /**
     * Starts as an empty list, so getGangReference returns a usable list unless setGangReference
     * is later given null.
     */
    private List<GangReferenceResponse> gangReference = new ArrayList<>();
    private Integer quantity;
    private Integer gangCapacity;
    /**
     * Its accessors are named getRangeColorDefault and setRangeColorDefault, not after the field,
     * so tools that map properties by accessor name see them under that name.
     */
    private Boolean isRangeColorDefault;


    public String getGangFixedId() {
        return gangFixedId;
    }

    public void setGangFixedId(String gangFixedId) {
        this.gangFixedId = gangFixedId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGang_type() {
        return gang_type;
    }

    public void setGang_type(String gang_type) {
        this.gang_type = gang_type;
    }

    public Boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(Boolean is_default) {
        this.is_default = is_default;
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

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getWallType() {
        return wallType;
    }

    public void setWallType(String wallType) {
        this.wallType = wallType;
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

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getGangCapacity() {
        return gangCapacity;
    }

    public void setGangCapacity(Integer gangCapacity) {
        this.gangCapacity = gangCapacity;
    }

    public Boolean getRangeColorDefault() {
        return isRangeColorDefault;
    }

    public void setRangeColorDefault(Boolean rangeColorDefault) {
        isRangeColorDefault = rangeColorDefault;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's contents.
     */
    public List<GangReferenceResponse> getGangReference() {
        return gangReference;
    }

    /**
     * Stores the given reference, so later changes by the caller show up here, and null is
     * accepted.
     */
    public void setGangReference(List<GangReferenceResponse> gangReference) {
        this.gangReference = gangReference;
    }
}
