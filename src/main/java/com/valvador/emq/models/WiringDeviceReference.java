/*
 * Carries the attributes of one wiring-device reference as seven text fields, including price and
 * tariff, and exposes each through a getter and setter with no checks or conversion.
 */
package com.valvador.emq.models;

public class WiringDeviceReference {
    /**
     * All seven values are Strings and start null, so numeric fields such as price must be parsed
     * by the caller before any calculation.
     */
    private String price, referenceType, tariff, functionDesc, country, referenceNumber, selectionParam;

    public String getFunctionDesc() {
        return functionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        this.functionDesc = functionDesc;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * The accessor pair is named getSelectionParameter and setSelectionParameter while the field
     * is selectionParam, so a name-based mapper will see the property "selectionParameter".
     */
    public String getSelectionParameter() {
        return selectionParam;
    }

    public void setSelectionParameter(String selectionParam) {
        this.selectionParam = selectionParam;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
