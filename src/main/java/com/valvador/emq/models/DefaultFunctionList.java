/*
 * Describes one function option: its id, name, reference and restriction strings, whether it is
 * available, the highest quantity allowed, the quantity choices with the selected position, and
 * its gang information. The quantity choices are built from maximumQuantity on first request, and
 * quantitySelectedPosition indexes into them.
 */
package com.valvador.emq.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store the default function details.
 */

public class DefaultFunctionList {

    private int maximumQuantity;
    /**
     * transient keeps these six fields out of Java serialization and out of Gson's default output,
     * so only maximumQuantity, available, quantityList, quantitySelectedPosition and
     * gangInformation survive a round trip.
     */
    private transient String functionId;
    private transient String functionName;
    private transient String fRestrictionGang;
    private transient String restBoxFrame;
    private transient String gangRestricted;
    private transient String reference;
    private boolean available;

    private List<Integer> quantityList;
    /**
     * Index into quantityList; with the generated list, index and quantity are equal, e.g.
     * position 2 selects quantity 2.
     */
    private int quantitySelectedPosition;
    private ArrayList<GangInformation> gangInformation;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionRestrictionInGang() {
        return fRestrictionGang;
    }

    public void setFunctionRestrictionInGang(String fRestrictionGang) {
        this.fRestrictionGang = fRestrictionGang;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getRestrictedBoxFrame() {
        return restBoxFrame;
    }

    public void setRestrictedBoxFrame(String restBoxFrame) {
        this.restBoxFrame = restBoxFrame;
    }

    public String getGangRestricted() {
        return gangRestricted;
    }

    public void setGangRestricted(String gangRestricted) {
        this.gangRestricted = gangRestricted;
    }

    public List<Integer> getQuantityList() {
        // lazily builds the choices 0..maximumQuantity
        if (null == quantityList){
            // The capacity argument only pre-sizes the list, which ends with maximumQuantity + 1
            // entries; a negative maximumQuantity makes this constructor throw
            // IllegalArgumentException.
            quantityList = new ArrayList<>(maximumQuantity);
            // The bound is inclusive, so maximumQuantity 3 gives [0, 1, 2, 3]. The list is cached
            // after the first call, so a later setMaximumQuantity has no effect until
            // setQuantityList(null) clears it.
            for (int i = 0; i <= maximumQuantity; i++){
                quantityList.add(i);
            }
        }
        return quantityList;
    }

    public void setQuantityList(List<Integer> quantityList) {
        this.quantityList = quantityList;
    }

    public int getQuantitySelectedPosition() {
        return quantitySelectedPosition;
    }

    public void setQuantitySelectedPosition(int quantitySelectedPosition) {
        this.quantitySelectedPosition = quantitySelectedPosition;
    }

    public ArrayList<GangInformation> getGangInformation() {
        return gangInformation;
    }

    public void setGangInformation(ArrayList<GangInformation> gangInformation) {
        this.gangInformation = gangInformation;
    }

    public int getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(int maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
