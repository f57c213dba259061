/*
 * Pairs a SmartFunction list with a room id. WiserConfig holds one of these beside its per-room
 * list. The list stays null until it is set.
 */
package com.valvador.emq.models.wisermodel;

public class WiserCommonModel {

    private java.util.List<SmartFunction> functions = null;
    private String roomID;

    public java.util.List<SmartFunction> getFunctions() {
        return functions;
    }

    public void setFunctions(java.util.List<SmartFunction> functions) {
        this.functions = functions;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

}
