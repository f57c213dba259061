/*
 * Describes one distribution board item: reference, descriptions, price with currency, function
 * type, visibility, quantity and grouping details, all held as strings and passed through setters
 * and getters unchanged. It implements Serializable so instances can go through Java
 * serialization, and Cloneable so clone can return a separate copy whose fields can then be set
 * without touching the source.
 */
package com.valvador.emq.models;

import android.util.Log;

import com.valvador.emq.utils.LogUtil;

import java.io.Serializable;

public class DistributionBoardBean implements Serializable, Cloneable {

    /**
     * Fixed version id; changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 8570277558424292062L;
    private String referenceNumber;
    private String overviewDesc;
    private String bomDesc;
    private String price;
    private String currency;
    private String functionType;
    private String isVisible;
    /**
     * These three start as empty strings while every other field starts null, so callers can
     * concatenate or compare them before any setter has run.
     */
    private String space = "";
    private String gangName = "";
    private String groupDetails = "";
    private String subTitles;
    private String quantity;
    private String priceReference;

    public String getPriceReference() {
        return priceReference;
    }

    public void setPriceReference(String priceReference) {
        this.priceReference = priceReference;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSubTitles() {
        return subTitles;
    }

    public void setSubTitles(String subTitles) {
        this.subTitles = subTitles;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getOverviewDesc() {
        return overviewDesc;
    }

    public void setOverviewDesc(String overviewDesc) {
        this.overviewDesc = overviewDesc;
    }

    public String getBomDesc() {
        return bomDesc;
    }

    public void setBomDesc(String bomDesc) {
        this.bomDesc = bomDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Shallow copy through Object.clone: every field is a String, which is immutable, so sharing
     * the references is enough for the copy and the source to be changed independently through
     * setters. If cloning throws, the stack trace is logged and null is returned, so callers get
     * null rather than an exception.
     */
    @Override
    public DistributionBoardBean clone() {
        try {
            return (DistributionBoardBean) super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            return null;
        }
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public String getGroupDetails() {
        return groupDetails;
    }

    public void setGroupDetails(String groupDetails) {
        this.groupDetails = groupDetails;
    }
}
