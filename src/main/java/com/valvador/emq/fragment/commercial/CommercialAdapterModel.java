/*
 * Holds the data used to build a commercial proposal: the display rows, the project id, labour and
 * price totals, materials, rooms, default answers, the distribution board overview and the
 * country. It has no logic of its own, and each setter stores the reference it is given without
 * copying it. Because of this, changes the caller later makes to a passed list or array show
 * through the matching getter. Any field that has not been set keeps the Java default: null for
 * objects, false for rangeVisible and 0 for mCrc.
 */
package com.valvador.emq.fragment.commercial;

import com.valvador.emq.models.Country;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.ProposalListDisplay;
import com.valvador.emq.models.RoomList;

import java.util.ArrayList;
import java.util.List;

public class CommercialAdapterModel {
    
    /**
     * Rows to show for the proposal; null until setUiDisplayList is called.
     */
    private ArrayList<ProposalListDisplay> uiDisplayList;
    
    /**
     * Starts as false, so the range stays hidden unless setRangeVisible(true) is called.
     */
    private boolean rangeVisible;
    
    private String rangeForAllRooms;
    
    private String projectId;
    
    /**
     * Prices are kept as Strings and are not checked or parsed here, so callers must format and
     * parse them themselves.
     */
    private String labourTotalPrice;
    
    private List<Material> materialList;
    
    /**
     * The setter stores this array reference as it is, so writes the caller makes to the array
     * afterwards change what getMiscCablesData returns.
     */
    private String[] miscCablesData;
    
    /**
     * Kept as a String rather than a boolean; this class does not check or interpret its value.
     */
    private String isMultipleLabour;
    
    private String mGroupLabour;
    
    private List<RoomList> wdRoomList;
    
    private String mDBTotalPrice;
    
    private String mWDTotalPrice;
    
    private ArrayList<DefaultAnswersList> defaultAnsList;
    
    private ArrayList<DistributionBoardBean> distributionBoardOverviewList;
    
    /**
     * Holds 0 until setmCrc is called.
     */
    private int mCrc;

    private Country country;
    
    public ArrayList<ProposalListDisplay> getUiDisplayList() {
        return uiDisplayList;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getLabourTotalPrice() {
        return labourTotalPrice;
    }

    public List<Material> getMaterialList() {
        return materialList;
    }

    public String[] getMiscCablesData() {
        return miscCablesData;
    }

    public String getIsMultipleLabour() {
        return isMultipleLabour;
    }

    public String getmGroupLabour() {
        return mGroupLabour;
    }

    public List<RoomList> getWdRoomList() {
        return wdRoomList;
    }

    public String getmDBTotalPrice() {
        return mDBTotalPrice;
    }

    public String getmWDTotalPrice() {
        return mWDTotalPrice;
    }

    public ArrayList<DefaultAnswersList> getDefaultAnsList() {
        return defaultAnsList;
    }

    public boolean isRangeVisible() {
        return rangeVisible;
    }

    public ArrayList<DistributionBoardBean> getDistributionBoardOverviewList() {
        return distributionBoardOverviewList;
    }

    public int getmCrc() {
        return mCrc;
    }

    public String getRangeForAllRooms() {
        return rangeForAllRooms;
    }

    public void setUiDisplayList(
            ArrayList<ProposalListDisplay> uiDisplayList) {
        this.uiDisplayList = uiDisplayList;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setLabourTotalPrice(String labourTotalPrice) {
        this.labourTotalPrice = labourTotalPrice;
    }

    public void setMaterialList(List<Material> materialList) {
        this.materialList = materialList;
    }

    public void setMiscCablesData(String[] miscCablesData) {
        this.miscCablesData = miscCablesData;
    }

    public void setIsMultipleLabour(String isMultipleLabour) {
        this.isMultipleLabour = isMultipleLabour;
    }

    public void setmGroupLabour(String mGroupLabour) {
        this.mGroupLabour = mGroupLabour;
    }

    public void setWdRoomList(List<RoomList> wdRoomList) {
        this.wdRoomList = wdRoomList;
    }

    public void setmDBTotalPrice(String mDBTotalPrice) {
        this.mDBTotalPrice = mDBTotalPrice;
    }

    public void setmWDTotalPrice(String mWDTotalPrice) {
        this.mWDTotalPrice = mWDTotalPrice;
    }

    public void setDefaultAnsList(ArrayList<DefaultAnswersList> defaultAnsList) {
        this.defaultAnsList = defaultAnsList;
    }

    public void setRangeVisible(boolean rangeVisible) {
        this.rangeVisible = rangeVisible;
    }

    public void setDistributionBoardOverviewList(
            ArrayList<DistributionBoardBean> distributionBoardOverviewList) {
        this.distributionBoardOverviewList = distributionBoardOverviewList;
    }

    public void setmCrc(int mCrc) {
        this.mCrc = mCrc;
    }

    public void setRangeForAllRooms(String rangeForAllRooms) {
        this.rangeForAllRooms = rangeForAllRooms;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
