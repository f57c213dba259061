/*
 * Mutable record for one function: an id, a name, an integer quantity and a gang-restricted flag.
 * toString lists all four fields, which is how Color and Range print their function maps.
 */
package com.valvador.emq.models.newmodel;

public class Function {
    private String functionId;
    private String functionName;
    /**
     * A primitive int, so it reads 0 rather than null until set; the boolean below likewise reads
     * false.
     */
    private int quantity;
    private boolean isGangRestricted;

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The accessors drop the field's leading "is": isGangRestricted and setGangRestricted.
     */
    public boolean isGangRestricted() {
        return isGangRestricted;
    }

    public void setGangRestricted(boolean gangRestricted) {
        isGangRestricted = gangRestricted;
    }

    @Override
    public String toString() {
        return "Function{" +
                "functionId='" + functionId + '\'' +
                ", functionName='" + functionName + '\'' +
                ", quantity=" + quantity +
                ", isGangRestricted=" + isGangRestricted +
                '}';
    }
}
