/*
 * Holds one gang entry, with its range and colour identifiers, wall type, quantities and a list of
 * reference lines, as a Java Serializable bean. Most fields are public and also have plain getters
 * and setters, so callers can read or write either way with the same effect; only the reference
 * list is private. Boxed Boolean and Integer fields stay null until set, so callers must check
 * them before unboxing.
 */
package com.valvador.emq.activity.overview.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GangMeaJsonResponse implements Serializable {
    public String gangFixedId;

    /**
     * This snake-case name, and is_default below, are kept as they are in the accessor names
     * getGang_type and getIs_default.
     */
    public String gang_type;

    public Boolean is_default;

    public String rangeFixedId;

    public String rangeColorFixedId;

    public String rangeId;

    /**
     * capacity is held as text, while gangCapacity below is an Integer; nothing here converts
     * between the two.
     */
    public String capacity;


    public String wallType;

    public String rangeColor;
    public String rangeColorEn;
    public Integer quantity;

    public Integer gangCapacity;

    /**
     * This field is read and written through getRangeColorDefault and setRangeColorDefault, whose
     * names drop the leading is.
     */
    public Boolean isRangeColorDefault;

    /**
     * The list starts empty, so a fresh object never returns null from getGangReference, but
     * setGangReference can still replace it with null.
     */
    private List<GangReferenceMeaJsonResponse> gangReference = new ArrayList<GangReferenceMeaJsonResponse>();

    public String getGangFixedId() {
        return gangFixedId;
    }

    public void setGangFixedId(String gangFixedId) {
        this.gangFixedId = gangFixedId;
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
     * Returns the held list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public List<GangReferenceMeaJsonResponse> getGangReference() {
        return gangReference;
    }

    public void setGangReference(List<GangReferenceMeaJsonResponse> gangReference) {
        this.gangReference = gangReference;
    }
}
