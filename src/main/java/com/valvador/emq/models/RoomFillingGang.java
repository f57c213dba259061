/*
 * Holds one function placed in a room gang: its color, range, ids, description, quantity, and gang
 * name and type, all as strings with paired accessors and no logic. Accessors for the m-prefixed
 * fields keep the m after get and set, as in getmRoomId, while color, range and functionFixedId
 * use plain names.
 */
package com.valvador.emq.models;

import java.io.Serializable;

/**
 * Serializable, and every field is written by Java serialization and restored on deserializing.
 * No equals or hashCode is defined, so two instances
 * with the same ids stay distinct in collections.
 */
public class RoomFillingGang implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping a field changes it and makes previously stored instances fail to
     * deserialize with InvalidClassException.
     */
    private String color;
    private String range;
    private String functionFixedId;
    private String mFunctionDesc;
    /**
     * Quantity is a string, so a count such as 3 is held as the text 3 and must be parsed before
     * arithmetic; nothing here rejects empty or negative text.
     */
    private String mFunctionQuantity;
    private String mGangName;
    private String mGangType;
    private String mGangID;
    private String mRoomFillId;
    private String mRoomId;

    public String getFunctionFixedId() {
        return functionFixedId;
    }

    public void setFunctionFixedId(String functionFixedId) {
        this.functionFixedId = functionFixedId;
    }

    public String getmRoomFillId() {
        return mRoomFillId;
    }

    public void setmRoomFillId(String mRoomFillId) {
        this.mRoomFillId = mRoomFillId;
    }

    public String getmRoomId() {
        return mRoomId;
    }

    public void setmRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getmFunctionDesc() {
        return mFunctionDesc;
    }

    public void setmFunctionDesc(String mFunctionDesc) {
        this.mFunctionDesc = mFunctionDesc;
    }

    public String getmFunctionQuantity() {
        return mFunctionQuantity;
    }

    public void setmFunctionQuantity(String mFunctionQuantity) {
        this.mFunctionQuantity = mFunctionQuantity;
    }

    public String getmGangName() {
        return mGangName;
    }

    public void setmGangName(String mGangName) {
        this.mGangName = mGangName;
    }

    public String getmGangType() {
        return mGangType;
    }

    public void setmGangType(String mGangType) {
        this.mGangType = mGangType;
    }

    public String getmGangID() {
        return mGangID;
    }

    public void setmGangID(String mGangID) {
        this.mGangID = mGangID;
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

}
