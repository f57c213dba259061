/*
 * Holds a WiserRoom's comfort SmartFunction list, which stays null until setFunctions is called,
 * so check before iterating.
 */
package com.valvador.emq.models.wisermodel;

public class WiserComfortModel {
    private java.util.List<SmartFunction> functions = null;

    public java.util.List<SmartFunction> getFunctions() {
        return functions;
    }

    public void setFunctions(java.util.List<SmartFunction> functions) {
        this.functions = functions;
    }

}
