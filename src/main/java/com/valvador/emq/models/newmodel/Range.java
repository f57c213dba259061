/*
 * Holds one range: its id, a map of functions keyed by string, one Color and a flag saying whether
 * a color is available. toString nests Color's text, which in turn prints Color's own function
 * map.
 */
package com.valvador.emq.models.newmodel;

import java.util.HashMap;

public class Range {
    private String rangeId;
    private HashMap<String, Function> functionMap;
    private Color color;
    /**
     * Set independently of the color field; nothing here keeps the flag consistent with whether
     * color is null.
     */
    private boolean isColorAvailable;

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public HashMap<String, Function> getFunctionMap() {
        return functionMap;
    }

    public void setFunctionMap(HashMap<String, Function> functionMap) {
        this.functionMap = functionMap;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public boolean isColorAvailable() {
        return isColorAvailable;
    }

    public void setColorAvailable(boolean colorAvailable) {
        isColorAvailable = colorAvailable;
    }

    @Override
    public String toString() {
        return "Range{" +
                "rangeId='" + rangeId + '\'' +
                ", functionMap=" + functionMap +
                ", color=" + color +
                ", isColorAvailable=" + isColorAvailable +
                '}';
    }
}
