/*
 * Holds one gang reference row: a serial number, the gang's name, its reference number and type,
 * and a price. Every field is a String and is stored without checks.
 */
package com.valvador.emq.models;

/**
 * A level-two gang reference (box or surround) with its price.
 */
public class GangInformationLevelTwo {
    private String serialNum;
    private String gangName;
    private String referenceNumber;
    private String referenceType;
    /**
     * The price is kept as text, so a caller adding prices must parse it first and must handle a
     * null or empty value.
     */
    private String price;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
