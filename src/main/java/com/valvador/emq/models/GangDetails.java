/*
 * Groups six lists of strings, covering gang quantities, references and types plus three wd lists
 * for quantity, reference and type, each reached through its own setter and getter. Nothing here
 * ties the lists together, so keeping them the same length or in matching order is up to whoever
 * fills them. Fields are transient and stay null until set.
 */
package com.valvador.emq.models;

import java.util.ArrayList;

public class GangDetails {

    private transient ArrayList<String> gangQuantityList;
    private transient ArrayList<String> gangReferenceList;
    private transient ArrayList<String> wdQuantityList;
    private transient ArrayList<String> wdReferenceList;
    private transient ArrayList<String> gangTypeList;
    private transient ArrayList<String> wdTypeList;

    public ArrayList<String> getWdTypeList() {
        return wdTypeList;
    }

    /**
     * Setters store the caller's list itself and getters return that same list, so a change made
     * through either reference shows up in the other.
     */
    public void setWdTypeList(ArrayList<String> wdTypeList) {
        this.wdTypeList = wdTypeList;
    }

    public ArrayList<String> getGangTypeList() {
        return gangTypeList;
    }

    public void setGangTypeList(ArrayList<String> gangTypeList) {
        this.gangTypeList = gangTypeList;
    }

    public ArrayList<String> getWdReferenceList() {
        return wdReferenceList;
    }

    public void setWdReferenceList(ArrayList<String> wdReferenceList) {
        this.wdReferenceList = wdReferenceList;
    }

    public ArrayList<String> getGangReferenceList() {
        return gangReferenceList;
    }

    public void setGangReferenceList(ArrayList<String> gangReferenceList) {
        this.gangReferenceList = gangReferenceList;
    }

    public ArrayList<String> getWdQuantityList() {
        return wdQuantityList;
    }

    public void setWdQuantityList(ArrayList<String> wdQuantityList) {
        this.wdQuantityList = wdQuantityList;
    }

    public ArrayList<String> getGangQuantityList() {
        return gangQuantityList;
    }

    public void setGangQuantityList(ArrayList<String> gangQuantityList) {
        this.gangQuantityList = gangQuantityList;
    }

}
