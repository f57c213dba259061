/*
 * Pairs a color id with a map of Function objects keyed by string. toString prints both, and
 * printing the map also prints each Function's own text.
 */
package com.valvador.emq.models.newmodel;

import java.util.HashMap;

public class Color {
    private String colorId;
    /**
     * Null until setFunctionMap is called, so callers must check for null before reading the map.
     */
    private HashMap<String, Function> functionMap;

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public HashMap<String, Function> getFunctionMap() {
        return functionMap;
    }

    public void setFunctionMap(HashMap<String, Function> functionMap) {
        this.functionMap = functionMap;
    }

    @Override
    public String toString() {
        return "Color{" +
                "colorId='" + colorId + '\'' +
                ", functionMap=" + functionMap +
                '}';
    }
}
