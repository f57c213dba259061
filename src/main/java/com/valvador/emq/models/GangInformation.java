/*
 * Holds one function placed on a gang: the gang's name and type, the function's description, id
 * and quantity, and its range and colour, as seven transient strings read and set unchanged.
 * Because the quantity is text, any arithmetic on it needs parsing by the caller, and every field
 * stays null until its setter runs, so readers should handle null.
 */
package com.valvador.emq.models;

public class GangInformation {

    private transient String gangName;
    private transient String gangType;
    private transient String functionDesc;
    private transient String functionQuantity;
    private transient String range;
    private transient String color;
    private transient String functionId;

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public String getFunctionQuantity() {
        return functionQuantity;
    }

    public void setFunctionQuantity(String functionQuantity) {
        this.functionQuantity = functionQuantity;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }
}
