/*
 * A range type with its id, type name, colour and a default flag.
 */
package com.valvador.emq.models.newmodel;

/**
 * A range type with its colour, and whether it is the default.
 */
public class RangeType {
    private String rangeId;
    private String rangeType;
    private String rangeColor;
    /**
     * Unlike the text flags of the sync models, this is a real boolean, so it is false until set.
     */
    private boolean isDefault;

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }

    public String getRangeColor() {
        return rangeColor;
    }

    public void setRangeColor(String rangeColor) {
        this.rangeColor = rangeColor;
    }

    /**
     * The accessors are named isDefault and setDefault, following the JavaBean pattern for boolean
     * properties.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
