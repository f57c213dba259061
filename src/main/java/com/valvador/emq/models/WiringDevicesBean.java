/*
 * Pairs a gang name and type with a GangDetails object, holding them only through plain getters
 * and setters.
 */
package com.valvador.emq.models;

public class WiringDevicesBean {
    private String gangType;
    /**
     * Held by reference; the getter returns this same GangDetails instance, so changes made
     * through it affect this bean.
     */
    private GangDetails gangDetails;
    private String gangName;

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    public GangDetails getGangDetails() {
        return gangDetails;
    }

    public void setGangDetails(GangDetails gangDetails) {
        this.gangDetails = gangDetails;
    }

    public String getGangName() {
        return gangName;
    }

    public void setGangName(String gangName) {
        this.gangName = gangName;
    }
}
