/*
 * Records the range and colour a room uses by two fixed ids, plus colour and range-colour names,
 * each with a separate ...En variant. The class is Serializable and all six fields are strings.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;

/**
 * The range and colour a room uses.
 */
public class RangeDataResponse implements Serializable {
    /**
     * The two fixed ids identify the range and colour, while the four name fields beside them are
     * labels.
     */
    private String rangeFixedId;
    private String rangeColorFixedId;
    /**
     * The fields color and colorEn are independent, so setting one does not update the other; the
     * same holds for rangeColor and rangeColorEn.
     */
    private String color;
    private String colorEn;
    private String rangeColor;
    private String rangeColorEn;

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
}
