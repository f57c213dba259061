/*
 * Supplies another BOMCalculation variant. Wiring-device and gang references are looked up
 * directly by device type and range name, the mono-block check accepts every gang, and one extra
 * mono-block type label is offered. calculateCRC counts the board mapping quantities and rewrites
 * the last entry of the caller's mPriceRefList in place. When the count is above 16, it also
 * updates the project's row.
 */
package com.valvador.emq.fragment.commercial;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.RoomFillingGang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CommercialProposalGB extends BOMCalculation {

    /**
     * The label that wdTypeMonoBlock appends to the caller's list.
     */
    private final String TWO_MONO_BLOCKS_FUNCTIONS = "Two Monobloc functions";

    @Override
    public HashMap<String, String> getWiringDeviceDetails(EmqDBHelper emqDbHelper, String deviceType) {
        return emqDbHelper.getWiringDeviceReferenceDetails(deviceType,"");
    }

    @Override
    public HashMap<String, HashMap<String, String>> getGangReferenceMapping(EmqDBHelper emqDbHelper, String rangeName, String functionType, String projectId) {
        // Gang references are looked up by rangeName alone; functionType and projectId are not
        // used.
        return emqDbHelper.getGangReferenceDetails(rangeName,"");
    }

    @Override
    public void wdTypeMonoBlock(ArrayList<String> list) {
        list.add(TWO_MONO_BLOCKS_FUNCTIONS);
    }

    @Override
    public void calculateCRC(EmqDBHelper emqDBHelper, DistributionBoardPriceModel distributionBoardPriceModel, ArrayList<String> mPriceRefList, ArrayList<String> mQuantityList, String projectId) {
        // CRC Calculation
        LinkedHashMap<String, DistributionBoardBean> distributionPricesMap1 = emqDBHelper.getBoardRefMapping(mPriceRefList);
        // The count sums the quantity of every mapping returned for the current price references,
        // and each quantity must parse as an int. For example "4", "6" and "3" give 13.
        Object[] cordRefDistributionPrice = distributionPricesMap1.keySet().toArray();
        int crc = 0;
        for (Object cordRef : cordRefDistributionPrice) {
            if (distributionPricesMap1.containsKey(cordRef.toString())) {
                crc = crc + Integer.parseInt(distributionPricesMap1.get(cordRef.toString()).getQuantity());
            }
        }
        distributionBoardPriceModel.setCrc(crc);
        // Above 16, the last reference becomes "AV_153-" plus the count and the project's
        // range_level is set in the projects table. Otherwise the "CRC" text in the last reference
        // is replaced by the count, so "X-CRC" with 13 becomes "X-13". Either branch needs a
        // non-empty mPriceRefList.
        if (crc > 16){
            mPriceRefList.set(mPriceRefList.size() - 1, "AV_153-" + crc);
            HashMap<String, Object> updateRangeRef = new HashMap<String, Object>();
            updateRangeRef.put("range_level","RL:AV_153");
            emqDBHelper.updateValues(updateRangeRef, "projects", "project_id", projectId, projectId);
        } else mPriceRefList.set(mPriceRefList.size() - 1, mPriceRefList.get(mPriceRefList.size() - 1).replace("CRC", String.valueOf(crc)));
    }
    @Override
    public boolean checkMonoBlocks(String funcType, List<RoomFillingGang> gangBeanList, int i, String rangeName) {
        // Accepts every gang, whatever the function, gang list or range.
        return true;
    }
}
