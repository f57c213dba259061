/*
 * Holds one gang template record as seven string properties, each set and read through a plain
 * setter and getter pair with no checks or conversion. Every field is transient, so Java
 * serialization skips them, and Gson with its default settings leaves them out of JSON in both
 * directions.
 */
package com.valvador.emq.models;

public class DefaultGangTemplates {

    private transient String gangType;
    private transient String gangCoverFrame;
    private transient String gangFixingFrame;
    private transient String gangBoxFrame;
    private transient String gangCapacity;
    private transient String gangDrawable;
    /**
     * Kept as a String rather than a boolean, so callers must compare text to decide whether a
     * template is the default.
     */
    private transient String isDefault;

    public String getGangType() {
        return gangType;
    }

    public void setGangType(String gangType) {
        this.gangType = gangType;
    }

    public String getGangCoverFrame() {
        return gangCoverFrame;
    }

    public void setGangCoverFrame(String gangCoverFrame) {
        this.gangCoverFrame = gangCoverFrame;
    }

    public String getGangFixingFrame() {
        return gangFixingFrame;
    }

    public void setGangFixingFrame(String gangFixingFrame) {
        this.gangFixingFrame = gangFixingFrame;
    }

    public String getGangBoxFrame() {
        return gangBoxFrame;
    }

    public void setGangBoxFrame(String gangBoxFrame) {
        this.gangBoxFrame = gangBoxFrame;
    }

    public String getGangCapacity() {
        return gangCapacity;
    }

    public void setGangCapacity(String gangCapacity) {
        this.gangCapacity = gangCapacity;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getGangDrawable() {
        return gangDrawable;
    }

    public void setGangDrawable(String gangDrawable) {
        this.gangDrawable = gangDrawable;
    }

}
