/*
 * A mutable holder for one selectable function: its name and ids, range, color, reference and gang
 * fields, plus two counters. It has no annotations or logic. It is the element type of the
 * function list in each Wiser category model and in WiserCommonModel.
 */
package com.valvador.emq.models.wisermodel;

public class SmartFunction {
    private String functionName;
    private String functionID;
    private String rangeID;
    private String colorID;
    private String range;
    private String color;
    private String reference;
    private String gangName;
    private String gangeType;
    /**
     * quantity starts at 0 and temporaryQuantity at 1. Both are boxed Integer, so a setter can
     * store null, and a caller that unboxes such a value would throw a NullPointerException.
     */
    private Integer quantity = 0;
    private Integer temporaryQuantity = 1;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionID() {
        return functionID;
    }

    public void setFunctionID(String functionID) {
        this.functionID = functionID;
    }

    public String getRangeID() {
        return rangeID;
    }

    public void setRangeID(String rangeID) {
        this.rangeID = rangeID;
    }

    public String getColorID() {
        return colorID;
    }

    public void setColorID(String value) {
        this.colorID = value;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String value) {
        this.range = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public String getGangeType() {
        return gangeType;
    }

    public void setGangeType(String gangeType) {
        this.gangeType = gangeType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Accepts any value, including negatives or null, because no range is enforced on either
     * counter.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getTemporaryQuantity() {
        return temporaryQuantity;
    }

    public void setTemporaryQuantity(Integer temporaryQuantity) {
        this.temporaryQuantity = temporaryQuantity;
    }
}
