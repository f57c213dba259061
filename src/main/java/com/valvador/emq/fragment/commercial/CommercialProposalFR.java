/*
 * Supplies one variant of BOMCalculation's steps: a mono-block test limited to single gangs in two
 * named ranges, a wiring-device lookup, a colour-driven gang reference lookup, and
 * distribution-board pricing. boardMappingStringLevel runs the same pipeline for level 2 and then
 * level 3. It fetches "id:refs" strings, swaps each ref through mWireDevicesMap, looks the rebuilt
 * key up via getBoardRefMapping, then appends price references, quantities and priced
 * DistributionBoardBean rows. Results leave only through the mutable lists and maps the caller
 * passes in, so the caller owns them and reads them after the call.
 */
package com.valvador.emq.fragment.commercial;

import android.text.TextUtils;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommercialProposalFR extends BOMCalculation {

    @Override
    public boolean checkMonoBlocks(String funcType, List<RoomFillingGang> gangBeanList, int i, String rangeName) {
        // True only when the gang at position i has type "1 gang" and rangeName is exactly
        // "range_FR_15" or "range_FR_16"; a null rangeName gives false and funcType plays no part.
        // For example a "2 gang" in "range_FR_15" gives false.
        return (gangBeanList.get(i).getmGangType().equals("1 gang")) && ((rangeName != null && rangeName.equals("range_FR_15")) || (rangeName != null && rangeName.equals("range_FR_16")));
    }

    @Override
    public HashMap<String, String> getWiringDeviceDetails(EmqDBHelper emqDbHelper, String deviceType) {
        // Passes deviceType through with an empty second argument; the lookup itself is done by
        // EmqDBHelper.
        return emqDbHelper.getWiringDeviceReferenceDetails(deviceType, "");
    }

    @Override
    public HashMap<String, HashMap<String, String>> getGangReferenceMapping(EmqDBHelper emqDbHelper, String rangeName, String functionType, String projectId) {
        // Two chained lookups: first the colour id stored for this project and for the row whose
        // room_desc equals functionType, then the serial_no of that colour within rangeName.
        String colorId = emqDbHelper.getValueFromDB("gang_color_fr", "accomodationfilling", "project_id", projectId, "room_desc", functionType);
        String colorCode = emqDbHelper.getValueFromDB("serial_no", "color_v2", "color", colorId, "range", rangeName);
        // When no colour code is found (null or empty), no gang references are fetched and the
        // method returns null, so callers must handle a null map.
        if (colorCode != null && !colorCode.isEmpty()) {
            return emqDbHelper.getGangReferenceDetails(colorCode, "NA");
        }
        return null;
    }

    /**
     * Prices distribution boards for level 2 and then level 3 and writes every result into the
     * caller's collections; nothing is returned. mPriceRefList and mQuantityList grow in step, one
     * quantity per reference, and each priced reference also becomes a row in
     * distributionBoardPriceModels. Every price reference reached must have an entry in
     * priceDetails with a numeric "price", or the call throws.
     */
    @Override
    public void boardMappingStringLevel(String projectId, List<RoomList> roomList, ProjectList projectDetails, List<BoardGroupDetails> boardGroups, Map<String, String> groupReferenceDetails, List<DistributionBoardBean> distributionBoardPriceModels, List<BoardGroupDetails> mGroupsList, Map<String, String> mWireDevicesMap, Map<String, Map<String, String>> priceDetails, List<String> mPriceRefList, List<String> mQuantityList, EmqDBHelper emqDbHelper) {
        // For board level 2 calculation
        List<String> levelList = emqDbHelper.getBoardMapping(projectId, roomList, projectDetails.getProjectType(), boardGroups, "2");

        List<String> resultList = new ArrayList<>();
        List<String> levelWiseList = new ArrayList<>();

        ArrayList<String> levelReferences = new ArrayList<>();
        ArrayList<String> levelId = new ArrayList<>();
        levelWiseList.clear();
        resultList.clear();
        levelReferences.clear();
        levelId.clear();

        // Each entry has the form "id:ref-ref-...". The part before the first colon is kept as the
        // id and the part after it is rewritten. An entry without a colon throws on levelArray[1].
        for (int a = 0; a < levelList.size(); a++) {
            String[] levelArray = levelList.get(a).split(":");
            // The -1 limit keeps empty trailing fields, so the rebuilt string keeps as many dash
            // slots as the original; for example "A--" stays three fields.
            String[] referenceArray = levelArray[1].split("-", -1);
            for (int b = 0; b < referenceArray.length; b++) {
                // References found in mWireDevicesMap are swapped for their mapped value, and the
                // rest stay as they are. With the map {A→A1}, "A-B" becomes "A1-B".
                if (mWireDevicesMap.get(referenceArray[b]) != null) {
                    referenceArray[b] = mWireDevicesMap.get(referenceArray[b]);
                }
            }
            levelArray[1] = TextUtils.join("-", referenceArray);
            // levelReferences and levelId are filled in step, so index a in one matches index a in
            // the other in the loop below.
            levelReferences.add(levelArray[1]);
            levelId.add(levelArray[0]);
        }

        // The returned map is read with keys of the form "id:rebuiltRefs"; an id whose key is
        // absent adds nothing.
        LinkedHashMap<String, DistributionBoardBean> distributionPricesMapLevel2 = emqDbHelper.getBoardRefMapping(levelReferences);
        for (int a = 0; a < levelId.size(); a++) {
            if (distributionPricesMapLevel2.containsKey(levelId.get(a) + ":" + levelReferences.get(a))) {
                // A price reference without ";" names one item whose quantity comes from the
                // mapping. At level 2, references containing ";" add nothing; only level 3 splits
                // them.
                if (!distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference().contains(";")) {
                    mPriceRefList.add(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference());
                    mQuantityList.add(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());

                    DistributionBoardBean distributionPriceModeTemp = new DistributionBoardBean();
                    distributionPriceModeTemp.setFunctionType("distributionboards_ref");
                    distributionPriceModeTemp.setPriceReference(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference());
                    distributionPriceModeTemp.setQuantity(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());
                    distributionPriceModeTemp.setSubTitles(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getSubTitles());
                    distributionPriceModeTemp.setIsVisible(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("is_visible"));
                    distributionPriceModeTemp.setCurrency(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("currency"));
                    distributionPriceModeTemp.setReferenceNumber(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("reference_number"));
                    distributionPriceModeTemp.setOverviewDesc(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("overview_description"));
                    distributionPriceModeTemp.setBomDesc(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("bom_description"));
                    // The row price is unit price times quantity, both parsed as doubles and
                    // stored as text: unit "12.5" and quantity "2" give "25.0".
                    double unitPriceTemp = Double.parseDouble(priceDetails.get(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("price"));
                    double quantity = Double.parseDouble(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());
                    distributionPriceModeTemp.setPrice("" + unitPriceTemp * quantity);
                    distributionBoardPriceModels.add(distributionPriceModeTemp);
                    // Only when mPrefCountry is "FR" is a group appended to boardGroups. It is
                    // built from the mapping's colon-separated group details, the dbType recorded
                    // for this id in groupReferenceDetails, and the quantity.
                    if (mPrefCountry.equals("FR")) {
                        String[] groupDetails = distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getGroupDetails().split(":");
                        String dbType = groupReferenceDetails.get(levelId.get(a));
                        boardGroups.add(CommercialUtils.getInstance().addFranceGroupDetails(distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference(), groupDetails, dbType,distributionPricesMapLevel2.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity(), priceDetails));
                    }
                }
            }
        }

        // For board level 3 calculation
        List<String> levelList3 = emqDbHelper.getBoardMapping(projectId, roomList, projectDetails.getProjectType(), boardGroups, "3");
        // The shared lists are emptied before level 3 so the index pairing below sees only level 3
        // ids and references. boardGroups, passed to getBoardMapping just above, already holds any
        // groups added at level 2.
        levelWiseList.clear();
        resultList.clear();
        levelReferences.clear();
        levelId.clear();

        // Same rewrite as at level 2: split "id:refs", swap each ref through mWireDevicesMap, and
        // rejoin with dashes.
        for (int h = 0; h < levelList3.size(); h++) {
            String[] levelArray = levelList3.get(h).split(":");
            String[] referenceArray = levelArray[1].split("-", -1);
            for (int b = 0; b < referenceArray.length; b++) {
                if (mWireDevicesMap.get(referenceArray[b]) != null) {
                    referenceArray[b] = mWireDevicesMap.get(referenceArray[b]);
                }
            }
            levelArray[1] = TextUtils.join("-", referenceArray);
            levelReferences.add(levelArray[1]);
            levelId.add(levelArray[0]);
        }

        // Level 3 lookup, read with the same "id:rebuiltRefs" keys as level 2.
        LinkedHashMap<String, DistributionBoardBean> distributionPricesMapLevel3 = emqDbHelper.getBoardRefMapping(levelReferences);

        for (int a = 0; a < levelId.size(); a++) {
            if (distributionPricesMapLevel3.containsKey(levelId.get(a) + ":" + levelReferences.get(a))) {
                // The single-reference case is handled exactly as at level 2, including the group
                // added when mPrefCountry is "FR".
                if (!distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference().contains(";")) {
                    mPriceRefList.add(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference());
                    mQuantityList.add(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());

                    DistributionBoardBean distributionPriceModeTemp = new DistributionBoardBean();
                    distributionPriceModeTemp.setFunctionType("distributionboards_ref");
                    distributionPriceModeTemp.setPriceReference(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference());
                    distributionPriceModeTemp.setQuantity(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());
                    distributionPriceModeTemp.setSubTitles(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getSubTitles());
                    distributionPriceModeTemp.setIsVisible(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("is_visible"));
                    distributionPriceModeTemp.setCurrency(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("currency"));
                    distributionPriceModeTemp.setReferenceNumber(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("reference_number"));
                    distributionPriceModeTemp.setOverviewDesc(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("overview_description"));
                    distributionPriceModeTemp.setBomDesc(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("bom_description"));
                    double unitPriceTemp = Double.parseDouble(priceDetails.get(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference()).get("price"));
                    double quantity = Double.parseDouble(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity());
                    distributionPriceModeTemp.setPrice("" + unitPriceTemp * quantity);
                    distributionBoardPriceModels.add(distributionPriceModeTemp);
                    if (mPrefCountry.equals("FR")) {
                        String[] groupDetails = distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getGroupDetails().split(":");
                        String dbType = groupReferenceDetails.get(levelId.get(a));
                        boardGroups.add(CommercialUtils.getInstance().addFranceGroupDetails(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference(), groupDetails, dbType, distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getQuantity(), priceDetails));
                    }
                } else {
                    // Each entry is either "<quantity>x<reference>" or a bare reference with quantity 1
                    String[] level3SplitReference = distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getPriceReference().split(";");
                    // Each ";"-separated part becomes its own row sharing the mapping's subtitles,
                    // and no board group is added for these parts. For "3xP1;P2" the rows are P1
                    // with quantity "3" and P2 with quantity "1".
                    for (int b = 0; b < level3SplitReference.length; b++) {
                        if (level3SplitReference[b].contains("x")) {
                            // Element 0 of the split is the quantity and element 1 the reference,
                            // and the quantity must parse as an int. For "3xP1" with unit price
                            // 4.0, the row price is "12.0".
                            String level3SplitPriceRef[] = level3SplitReference[b].split("x");
                            mPriceRefList.add(level3SplitPriceRef[1]);
                            mQuantityList.add(level3SplitPriceRef[0]);
                            DistributionBoardBean distributionPriceModeTemp = new DistributionBoardBean();
                            distributionPriceModeTemp.setFunctionType("distributionboards_ref");
                            distributionPriceModeTemp.setPriceReference(level3SplitPriceRef[1]);
                            distributionPriceModeTemp.setQuantity(level3SplitPriceRef[0]);
                            distributionPriceModeTemp.setSubTitles(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getSubTitles());
                            distributionPriceModeTemp.setIsVisible(priceDetails.get(level3SplitPriceRef[1]).get("is_visible"));
                            distributionPriceModeTemp.setCurrency(priceDetails.get(level3SplitPriceRef[1]).get("currency"));
                            distributionPriceModeTemp.setReferenceNumber(priceDetails.get(level3SplitPriceRef[1]).get("reference_number"));
                            distributionPriceModeTemp.setOverviewDesc(priceDetails.get(level3SplitPriceRef[1]).get("overview_description"));
                            distributionPriceModeTemp.setBomDesc(priceDetails.get(level3SplitPriceRef[1]).get("bom_description"));
                            double unitPriceTemp = Double.parseDouble(priceDetails.get(level3SplitPriceRef[1]).get("price"));
                            int quantity = Integer.parseInt(level3SplitPriceRef[0]);
                            distributionPriceModeTemp.setPrice("" + unitPriceTemp * quantity);
                            distributionBoardPriceModels.add(distributionPriceModeTemp);
                        } else {
                            // A bare reference gets a fixed quantity of "1", so its row price
                            // equals its unit price.
                            mPriceRefList.add(level3SplitReference[b]);
                            mQuantityList.add("1");

                            DistributionBoardBean distributionPriceModeTemp = new DistributionBoardBean();
                            distributionPriceModeTemp.setFunctionType("distributionboards_ref");
                            distributionPriceModeTemp.setPriceReference(level3SplitReference[b]);
                            distributionPriceModeTemp.setQuantity("1");
                            distributionPriceModeTemp.setSubTitles(distributionPricesMapLevel3.get(levelId.get(a) + ":" + levelReferences.get(a)).getSubTitles());
                            distributionPriceModeTemp.setIsVisible(priceDetails.get(level3SplitReference[b]).get("is_visible"));
                            distributionPriceModeTemp.setCurrency(priceDetails.get(level3SplitReference[b]).get("currency"));
                            distributionPriceModeTemp.setReferenceNumber(priceDetails.get(level3SplitReference[b]).get("reference_number"));
                            distributionPriceModeTemp.setOverviewDesc(priceDetails.get(level3SplitReference[b]).get("overview_description"));
                            distributionPriceModeTemp.setBomDesc(priceDetails.get(level3SplitReference[b]).get("bom_description"));
                            double unitPriceTemp = Double.parseDouble(priceDetails.get(level3SplitReference[b]).get("price"));
                            int quantity = 1;
                            distributionPriceModeTemp.setPrice("" + unitPriceTemp * quantity);
                            distributionBoardPriceModels.add(distributionPriceModeTemp);
                        }
                    }
                }
            }
        }
    }
}
