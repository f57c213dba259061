/*
 * Bundles one configuration: the WiserRoom list, a single WiserCommonModel, an optional-items
 * flag, and the HeatingType and RadiatorType choices. The only constructor takes all five values,
 * so every instance starts from caller-supplied state, which the setters can replace later.
 */
package com.valvador.emq.models.wisermodel;

import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;

import java.util.List;

public class WiserConfig {
    private java.util.List<WiserRoom> rooms;
    /**
     * The false initializer is always overwritten by the constructor argument. Passing null leaves
     * the flag null, and unboxing getOptionalAdded's result would then throw.
     */
    private Boolean isOptionalAdded = false;
    private HeatingType heatingType;
    private RadiatorType radiatorType;
    private WiserCommonModel wiserCommonModel = null;

    public WiserConfig(List<WiserRoom> rooms, WiserCommonModel wiserCommonModel, Boolean isOptionalAdded, HeatingType heatingType, RadiatorType radiatorType) {
        this.rooms = rooms;
        this.wiserCommonModel = wiserCommonModel;
        this.isOptionalAdded = isOptionalAdded;
        this.heatingType = heatingType;
        this.radiatorType = radiatorType;
    }

    public Boolean getOptionalAdded() {
        return isOptionalAdded;
    }

    public void setOptionalAdded(Boolean optionalAdded) {
        isOptionalAdded = optionalAdded;
    }

    public HeatingType getHeatingType() {
        return heatingType;
    }

    public void setHeatingType(HeatingType heatingType) {
        this.heatingType = heatingType;
    }

    public RadiatorType getRadiatorType() {
        return radiatorType;
    }

    public void setRadiatorType(RadiatorType radiatorType) {
        this.radiatorType = radiatorType;
    }

    public java.util.List<WiserRoom> getRooms() {
        return rooms;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRooms.
     */
    public void setRooms(java.util.List<WiserRoom> rooms) {
        this.rooms = rooms;
    }

    public WiserCommonModel getWiserCommonModel() {
        return wiserCommonModel;
    }

    public void setWiserCommonModel(WiserCommonModel wiserCommonModel) {
        this.wiserCommonModel = wiserCommonModel;
    }
}
