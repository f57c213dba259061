/*
 * Spanish BOM rules. Wiring device details are looked up with an empty second argument, and gang
 * references always use "AV_3". calculateCRC counts the board quantities to decide how many "PD2"
 * and "PD3" references to drop from the parallel ref and price lists, then writes the resulting
 * count into the last four references in place of "CRC". Extra pole space is the pole count times
 * 1.2, rounded up.
 */
package com.valvador.emq.fragment.commercial;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DistributionBoardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * CommercialProposalES
 */
public class CommercialProposalES extends BOMCalculation {

    @Override
    public HashMap<String, String> getWiringDeviceDetails(EmqDBHelper emqDBHelper, String rangeValue) {

        return emqDBHelper.getWiringDeviceReferenceDetails(rangeValue, "");
    }

    @Override
    public HashMap<String, HashMap<String, String>> getGangReferenceMapping(EmqDBHelper helper, String subCategory, String gangEntry, String wdReference) {
        // The gangEntry and wdReference arguments are not used; the lookup always passes "AV_3".
        HashMap<String, HashMap<String, String>> gangReferenceDetails = helper.getGangReferenceDetails(subCategory, "AV_3");
        return gangReferenceDetails;
    }

    @Override
    public void calculateCRC(EmqDBHelper helper, DistributionBoardPriceModel distributionBoardPriceModel, ArrayList<String> refNumList,
            ArrayList<String> unitPriceList, String projectId) {

        // Precondition: refNumList needs at least four entries, because the final four are always
        // rewritten, and unitPriceList must match it index for index.
        LinkedHashMap<String, DistributionBoardBean> gvReferenceMapping = helper.getBoardRefMapping(refNumList);

        Object[] gvArray = gvReferenceMapping.keySet().toArray();
        boolean ID1Exits = false;
        // Only entries whose subtitles contain "ID1" and whose price reference is not empty turn
        // on the count; when none does, finalcd stays 0.
        for (Object gvKey : gvArray) {
            if (gvReferenceMapping.containsKey(gvKey.toString()))
                if (gvReferenceMapping.get(gvKey.toString()).getSubTitles().contains("ID1")) {
                    if (!gvReferenceMapping.get(gvKey.toString()).getPriceReference().isEmpty()) {
                        ID1Exits = true;
                    }
                }
        }
        int finalcd = 0;
        if (ID1Exits) {
            int totalcd = 0;
            // Adds up the quantities of every entry whose subtitles contain none of "C4-", "C4 -",
            // "C13" or "ID". Integer.parseInt throws if a quantity is not numeric.
            for (Object gvKey : gvArray) {
                if (gvReferenceMapping.containsKey(gvKey.toString())
                        && !gvReferenceMapping.get(gvKey.toString()).getSubTitles().contains("C4-")
                        && !gvReferenceMapping.get(gvKey.toString()).getSubTitles().contains("C4 -") && !gvReferenceMapping.get(gvKey.toString()).getSubTitles().contains("C13")
                        && !gvReferenceMapping.get(gvKey.toString()).getSubTitles().contains("ID")) {
                    totalcd = totalcd + Integer.parseInt(gvReferenceMapping.get(gvKey.toString()).getQuantity());
                }
            }
            // One is added to the sum, then it is divided by 5 and rounded up. For example,
            // quantities 3 and 4 give 7 + 1 = 8, so finalcd = 2.
            totalcd = totalcd + 1;
            finalcd = getCount(totalcd, 5);

            if (finalcd == 2) {
                // For finalcd 2, "PD3" references are removed. The same index is removed from
                // unitPriceList to keep the two lists aligned, and j-- re-checks the entry that
                // moves into that slot.
                for (int j = 0; j < refNumList.size(); j++) {

                    if (refNumList.get(j).contains("PD3")) {
                        // The size is read again after each removal, so the last three entries are
                        // never removed.
                        if (j < refNumList.size() - 3) {
                            refNumList.remove(j);
                            unitPriceList.remove(j);
                            j--;
                        }
                    }
                }
            } else if (finalcd == 1) {
                // For finalcd 1, both "PD2" and "PD3" references are removed under the same rule;
                // continue skips the PD3 check on an entry that is already gone. A finalcd of 3 or
                // more removes nothing.
                for (int j = 0; j < refNumList.size(); j++) {

                    if (refNumList.get(j).contains("PD2")) {
                        if (j < refNumList.size() - 3) {
                            refNumList.remove(j);
                            unitPriceList.remove(j);
                            j--;
                            continue;
                        }
                    }

                    if (refNumList.get(j).contains("PD3")) {
                        if (j < refNumList.size() - 3) {
                            refNumList.remove(j);
                            unitPriceList.remove(j);
                            j--;
                        }
                    }
                }
            }
        }
        // "CRC" in each of the last four references becomes finalcd + 1, giving "3" in the example
        // above, or "1" when no ID1 entry was found.
        refNumList.set(refNumList.size() - 1, refNumList.get(refNumList.size() - 1).replace("CRC", String.valueOf(finalcd + 1)));
        refNumList.set(refNumList.size() - 2, refNumList.get(refNumList.size() - 2).replace("CRC", String.valueOf(finalcd + 1)));
        refNumList.set(refNumList.size() - 3, refNumList.get(refNumList.size() - 3).replace("CRC", String.valueOf(finalcd + 1)));
        refNumList.set(refNumList.size() - 4, refNumList.get(refNumList.size() - 4).replace("CRC", String.valueOf(finalcd + 1)));

    }

    /**
     * Integer division rounded up: 8 / 5 gives quo 1 and mod 3, so the result is 2; 10 / 5 gives
     * exactly 2.
     */
    private int getCount(int totalcd, int div) {
        int mod = totalcd % div;
        int quo = totalcd / div;
        if (mod > 0)
            quo = quo + 1;
        return quo;
    }

    @Override
    public int addPoleFreeSpace(int x) {
        // Adds 20% and rounds up: 10 poles give 12, and 7 poles give 8.4, which rounds up to 9.
        return (int) Math.ceil(x * 1.2);
    }
}
