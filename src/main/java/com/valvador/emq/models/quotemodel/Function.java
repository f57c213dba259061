/*
 * Holds one entry of a quote's function list, which Gson maps to and from JSON through the key
 * named in each field's @SerializedName. The getters, setters and toString only read or replace
 * those values. Gson fills the fields by reflection rather than through the setters, so logic
 * added to a setter would not run during parsing. A key missing from the JSON leaves its field
 * null.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Function {
    /**
     * Every field is a String, including the quantity and id fields. Gson stores a JSON number
     * under these keys as its text, so 2 arrives as "2". Callers that count or add must parse the
     * value themselves and handle null or non-numeric text.
     */
    @SerializedName("gang_id")
    @Expose
    private String gangId;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("function_quantity")
    @Expose
    private String functionQuantity;
    /**
     * This JSON key is camelCase while its neighbours are snake_case, so its exact spelling must
     * be kept when editing.
     */
    @SerializedName("functionFixedId")
    @Expose
    private String functionFixedId;
    @SerializedName("function_desc")
    @Expose
    private String functionDesc;
    @SerializedName("range")
    @Expose
    private String range;
    /**
     * Ids are held and compared as text, so "07" and "7" are different values to equals.
     */
    @SerializedName("function_id")
    @Expose
    private String functionId;
    @SerializedName("gang_type")
    @Expose
    private String gangType;
    @SerializedName("room_config_id")
    @Expose
    private String roomConfigId;
    @SerializedName("room_fill_id")
    @Expose
    private String roomFillId;
    @SerializedName("gang_name")
    @Expose
    private String gangName;

    public String getGangId() {
        return gangId;
    }

    public void setGangId(String gangId) {
        this.gangId = gangId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFunctionQuantity() {
        return functionQuantity;
    }

    public void setFunctionQuantity(String functionQuantity) {
        this.functionQuantity = functionQuantity;
    }

    public String getFunctionFixedId() {
        return functionFixedId;
    }

    public void setFunctionFixedId(String functionFixedId) {
        this.functionFixedId = functionFixedId;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    public String getRoomConfigId() {
        return roomConfigId;
    }

    public void setRoomConfigId(String roomConfigId) {
        this.roomConfigId = roomConfigId;
    }

    public String getRoomFillId() {
        return roomFillId;
    }

    public void setRoomFillId(String roomFillId) {
        this.roomFillId = roomFillId;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes. For example, a Function with only color set
        // to "white" prints color='white' but gangId='null', so the output cannot tell a null
        // field from the string "null".
        return "Function{" +
                "gangId='" + gangId + '\'' +
                ", quantity='" + quantity + '\'' +
                ", color='" + color + '\'' +
                ", functionQuantity='" + functionQuantity + '\'' +
                ", functionFixedId='" + functionFixedId + '\'' +
                ", functionDesc='" + functionDesc + '\'' +
                ", range='" + range + '\'' +
                ", functionId='" + functionId + '\'' +
                ", gangType='" + gangType + '\'' +
                ", roomConfigId='" + roomConfigId + '\'' +
                ", roomFillId='" + roomFillId + '\'' +
                ", gangName='" + gangName + '\'' +
                '}';
    }
}
