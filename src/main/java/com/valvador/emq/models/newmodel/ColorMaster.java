/*
 * A range colour held as an id and a display name, both plain strings that are null until set.
 */
package com.valvador.emq.models.newmodel;

/**
 * A colour of a range.
 */
public class ColorMaster {
    private String colorId;
    private String colorName;

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
}
