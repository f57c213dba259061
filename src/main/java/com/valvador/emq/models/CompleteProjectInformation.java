/*
 * Groups the parts of one project in one object: the project list, room list, room functions,
 * miscellaneous project parameters, additional materials and retailer info. The accessors store
 * and return references as given, with no copying or checks.
 */
package com.valvador.emq.models;

/**
 * Class to hold the complete information of a project.
 */
public class CompleteProjectInformation {

    private ProjectList projList;

    private RoomList roomList;
    private RoomFillingGang roomFunctions;
    /**
     * Read and written through getProjectParams and setProjectParams, whose names differ from this
     * field name.
     */
    private MiscellaneousData projectMiscParams;
    private Material addMaterials;
    private RetailerInfo retailerInfo;

    public ProjectList getProjList() {
        return projList;
    }

    public void setProjList(ProjectList projList) {
        this.projList = projList;
    }

    public RoomList getRoomList() {
        return roomList;
    }

    public void setRoomList(RoomList roomList) {
        this.roomList = roomList;
    }

    public RoomFillingGang getRoomFunctions() {
        return roomFunctions;
    }

    public void setRoomFunctions(RoomFillingGang roomFunctions) {
        this.roomFunctions = roomFunctions;
    }

    public MiscellaneousData getProjectParams() {
        return projectMiscParams;
    }

    public void setProjectParams(MiscellaneousData projectMiscParams) {
        this.projectMiscParams = projectMiscParams;
    }

    public Material getAddMaterials() {
        return addMaterials;
    }

    public void setAddMaterials(Material addMaterials) {
        this.addMaterials = addMaterials;
    }

}
