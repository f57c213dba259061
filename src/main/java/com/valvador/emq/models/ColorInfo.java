/*
 * Describes one selectable color: its id, the id of its range, and range type, range color and
 * color name each in a plain form and a form with an EN suffix. An int colorImageId and a default
 * flag complete it, and the class only stores and returns these values.
 */
package com.valvador.emq.models;

public class ColorInfo {

    private String colorId;
    private String rangeType;
    private String rangeColor;
    /**
     * The EN variants are stored beside the plain ones; nothing here fills one from the other, so
     * both must be set.
     */
    private String rangeTypeEN;
    private String rangeColorEN;
    private String colorName;
    private String colorNameEN;
    /**
     * Primitive fields, so an unset image id reads as 0 and an unset default flag reads as false.
     */
    private int colorImageId;
    private boolean isDefault;
    private String rangeId;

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

    public String getRangeTypeEN() {
        return rangeTypeEN;
    }

    public void setRangeTypeEN(String rangeTypeEN) {
        this.rangeTypeEN = rangeTypeEN;
    }

    public String getRangeColorEN() {
        return rangeColorEN;
    }

    public void setRangeColorEN(String rangeColorEN) {
        this.rangeColorEN = rangeColorEN;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorNameEN() {
        return colorNameEN;
    }

    public void setColorNameEN(String colorNameEN) {
        this.colorNameEN = colorNameEN;
    }

    /**
     * Named isDefault and setDefault, so JavaBeans-style introspection sees a boolean property
     * called default.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getColorImageId() {
        return colorImageId;
    }

    public void setColorImageId(int colorImageId) {
        this.colorImageId = colorImageId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }
}
