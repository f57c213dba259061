/*
 * Groups a gang's type and name with two sets of three string lists, one for gang description,
 * price reference and price and a matching wd set, plus a transient list of GangDetails. Setters
 * store the list reference given and getters return it, so callers share one live list rather than
 * copies. Nothing here keeps the three lists in a set the same length.
 */
package com.valvador.emq.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable. Only gangDetailsList is transient, so a deserialized instance has null in that
 * field.
 */
public class RoomGangGroup implements Serializable {

    /**
     * gangType and gangName start as empty strings, while every list field starts null, so callers
     * must null-check a list before iterating it.
     */
    private String gangType = "";
    private ArrayList<String>gangDesc = null, gangPriceReference = null, gangPrice = null;
    /**
     * Because the field is transient, GangDetails need not be Serializable for this class to
     * serialize.
     */
    private transient ArrayList<GangDetails>gangDetailsList;
    private String gangName = "";

    private ArrayList<String> wdDesc;
    private ArrayList<String> wdPriceReference;
    private ArrayList<String> wdPrice;

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }

    public ArrayList<String> getGangDesc() {
        return gangDesc;
    }

    public void setGangDesc(ArrayList<String> gangDesc) {
        this.gangDesc = gangDesc;
    }

    public ArrayList<String> getGangPriceReference() {
        return gangPriceReference;
    }

    public void setGangPriceReference(ArrayList<String> gangPriceReference) {
        this.gangPriceReference = gangPriceReference;
    }

    public ArrayList<String> getGangPrice() {
        return gangPrice;
    }

    public void setGangPrice(ArrayList<String> gangPrice) {
        this.gangPrice = gangPrice;
    }

    public ArrayList<GangDetails> getGangDetailsList() {
        return gangDetailsList;
    }

    public void setGangDetailsList(ArrayList<GangDetails> gangDetailsList) {
        this.gangDetailsList = gangDetailsList;
    }

    public ArrayList<String> getWdDesc() {
        return wdDesc;
    }

    public void setWdDesc(ArrayList<String> wdDesc) {
        this.wdDesc = wdDesc;
    }

    public ArrayList<String> getWdPriceReference() {
        return wdPriceReference;
    }

    public void setWdPriceReference(ArrayList<String> wdPriceReference) {
        this.wdPriceReference = wdPriceReference;
    }

    public ArrayList<String> getWdPrice() {
        return wdPrice;
    }

    public void setWdPrice(ArrayList<String> wdPrice) {
        this.wdPrice = wdPrice;
    }
}
