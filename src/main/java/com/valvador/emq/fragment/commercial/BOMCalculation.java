/*
 * Builds bill-of-materials rows and prices for a project's wiring devices and its distribution
 * board. getSortedRoomListForBOM orders the project's rooms. For each room, createBOMDetails turns
 * the gang fillings into RoomGangGroup entries of references and quantities, and
 * calculateTotalpricePerRoom flattens those into DistributionBoardBean overview rows and a summed
 * price. createBOMDetails resets monoBlockMap and flushSwitchMap and calculateTotalpricePerRoom
 * reads them, so the two must run in that order for the same room. getDistributionBoardPriceData
 * separately maps the project configuration to board references, adds enclosure references chosen
 * by pole count, and totals them. The overridden hook methods return defaults or do nothing here.
 */
package com.valvador.emq.fragment.commercial;

import android.content.Context;
import android.util.Log;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.GangDetails;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomGangGroup;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.WiringDevicesBean;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BOMCalculation implements ICommericalProposalInterface {
    /**
     * Counts how many times createBOMDetails added each mono-block reference for the current room,
     * stored as a decimal string such as "2". calculateTotalpricePerRoom compares these counts
     * with its run counter to decide which placeholder row gets a space marker.
     */
    private HashMap<String, String> monoBlockMap = new HashMap<>();
    /**
     * The same counts for flush-switch references, for the current room.
     */
    private HashMap<String, String> flushSwitchMap = new HashMap<>();
    /**
     * Used both as the wiring type tag that wdTypeMonoBlock puts on each mono-block reference and
     * as the placeholder gang reference and gang type of a mono-block entry.
     * calculateTotalpricePerRoom matches both uses by this exact text.
     */
    private final String MONO_BLOCKS_FUNCTIONS="Monobloc functions";
    /**
     * Only wiring type tags equal to this text are listed in the third overview pass, but
     * wdTypeMonoBlock in this class tags with MONO_BLOCKS_FUNCTIONS instead. That pass still
     * titles its first row with the MONO_BLOCKS_FUNCTIONS text.
     */
    private final String TWO_MONO_BLOCKS_FUNCTIONS="Two Monobloc functions";
    /**
     * Index 1 titles the level-2 two-gang rows and index 2 titles the three-gang rows in
     * calculateTotalpricePerRoom. Index 0 is not read here.
     */
    private final String LEVEL_TWO_GANGS_NAME[]={"1-gang","2-gang","3-gang"};
    /**
     * Set from CommonUtil at the start of getSortedRoomListForBOM and of
     * getDistributionBoardPriceData. createBOMDetails reads it for the country lookup of the
     * reference selection key, so it relies on the room method having set it first.
     * getDistributionBoardPriceData compares it with "FR" and "RU".
     */
    protected String mPrefCountry;
    /**
     * Replaced with a new list on every calculateTotalpricePerRoom call and handed to each room by
     * getSortedRoomListForBOM right after that call. When isCalcTotalPrice is false no call
     * happens, so rooms receive whatever list the last call left, or null if none ran on this
     * instance.
     */
    private ArrayList<DistributionBoardBean> wiringDevicesOverviewList;
    /**
     * Holds comma-separated "key:value" items. getDistributionBoardPriceData builds it from the
     * project and lets projectConfigChange adjust it. It then overwrites it with a deduplicated
     * form ending in a comma, before the coefficient lookup and boardMappingStringLevel use it.
     */
    protected String projectConfiguration;
    /**
     * Returns the project's rooms in default-room-list order, then custom rooms. Each room gets
     * its gang fillings, range id and BOM groups, and when isCalcTotalPrice is true a per-room
     * price string. selectedzeroGangMap passes through to createBOMDetails, where its keys choose
     * the reference tables. Per room the steps run as fillings, range, createBOMDetails,
     * setLevel2Gang, then pricing, because pricing reads the BOM groups and level-2 gangs set just
     * before it.
     */
    public List<RoomList> getSortedRoomListForBOM(Context context, String projectId, Map<String, String> selectedzeroGangMap, boolean isCalcTotalPrice) {
        mPrefCountry = CommonUtil.getInstance().getCountry(context);
        List<RoomList> finalRoomList = new ArrayList<>();
        boolean isNewRoomExist = false;
        EmqDBHelper mEmqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);

        List<RoomList> tempRoomList = mEmqDBHelper.getRoomListByProject(projectId);

        List<DefaultRoomListing> mDefaultRoomList = mEmqDBHelper.getFullRoomList();
        for (int i = 0; i < mDefaultRoomList.size(); i++) {
            for (int j = 0; j < tempRoomList.size(); j++) {

                // Matching is a substring test of the project room's trimmed type key against each
                // default key, so rooms come out grouped in default-list order. A room whose key
                // contains two default keys is added twice. A room that matches none and is not
                // custom is left out.
                if (tempRoomList.get(j).getRoomTypeKey().trim().contains(mDefaultRoomList.get(i).getRoomTypeKey())) {
                    finalRoomList.add(tempRoomList.get(j));
                }
                // The custom-room test sits inside the outer loop, so it only runs when the
                // default room list is non-empty. With an empty default list no rooms are returned
                // at all.
                if (tempRoomList.get(j).getRoomType().trim().contains("customroom"))
                    isNewRoomExist = true;
            }
        }
        // Custom rooms are appended once each, after all default-type rooms, in the order the
        // project list returned them.
        if (isNewRoomExist) {
            for (int i = 0; i < tempRoomList.size(); i++) {
                if (tempRoomList.get(i).getRoomType().trim().contains("customroom"))
                    finalRoomList.add(tempRoomList.get(i));
            }
        }
        // Keys have the form "range:color". A room with range "R1" and color "white" looks up
        // "R1:white". A missing entry gives a null range id, which createBOMDetails treats as
        // having no range, so it falls back to its unranged lookups.
        HashMap<String, String> rangeMap = mEmqDBHelper.getRangeColorKey();
        for (int i = 0; i < finalRoomList.size(); i++) {

            // The fillings are read by room id against "room_config_id" and cast to ArrayList, so
            // the helper's list must be an ArrayList for setRoomFillings to accept it.
            List<RoomFillingGang> gangList = mEmqDBHelper.getRoomFillDetails(finalRoomList.get(i).getRoomId(), "room_config_id");
            finalRoomList.get(i).setRoomFillings((ArrayList<RoomFillingGang>) gangList);
            String rangeId = rangeMap.get(finalRoomList.get(i).getFunctionRange() + ":" + finalRoomList.get(i).getFunctionColor());
            finalRoomList.get(i).setRangeId(rangeId);
            ArrayList<RoomGangGroup> roomgangDetailsLists = createBOMDetails(context, gangList, rangeId,
                    finalRoomList.get(i).getRoomDesc(), selectedzeroGangMap, projectId);

            // Must run before pricing, which reads getLevel2gang2 and getLevel2gang3 from this
            // room. The hook does nothing here, so those values stay whatever the room already
            // held.
            setLevel2Gang(mEmqDBHelper, finalRoomList, i);

            finalRoomList.get(i).setBOMDetails(roomgangDetailsLists);
            if (isCalcTotalPrice) {
                // The price map is fetched from the database again for every room. The returned
                // string is the sum of all priced rows for this room.
                String wiringtotalprice = calculateTotalpricePerRoom(roomgangDetailsLists, finalRoomList.get(i).getLevel2gang2(), finalRoomList.get(i).getLevel2gang3(), CommercialUtils.getInstance().getPriceMapFromDatabase(context), mEmqDBHelper);
                finalRoomList.get(i).setmWDPricePerRoom(wiringtotalprice);
            }
            // Assigns the list built by the calculateTotalpricePerRoom call just above, so each
            // priced room keeps its own overview rows.
            finalRoomList.get(i).setBomDetailsPerRoom(wiringDevicesOverviewList);
        }

        return finalRoomList;
    }

    /**
     * Builds one RoomGangGroup per distinct gang name in gangList. Each group holds GangDetails
     * entries of wiring references, quantities and type tags, plus gang (frame) references.
     * Reference tables are chosen from seletedZeroGangMap and rangeId, then each non-zero filling
     * is classed as a flush switch, a mono block or an ordinary device. The per-room count maps
     * filled here are what calculateTotalpricePerRoom later relies on.
     */
    private ArrayList<RoomGangGroup> createBOMDetails(Context context, List<RoomFillingGang> gangList,
                                                      String rangeId, String roomDesc, Map<String, String> seletedZeroGangMap,
                                                      String projectId) {
        // Mono-block and flush-switch counts start afresh for every room. The
        // overview pass in calculateTotalpricePerRoom compares row positions against both maps.
        monoBlockMap = new HashMap<>();
        flushSwitchMap = new HashMap<>();
        ArrayList<RoomGangGroup> roomgangDetailsLists = new ArrayList<>();

        // These six lists collect the contents of one GangDetails entry. After an entry is built
        // they are replaced with fresh lists, so the next entry starts empty and the stored entry
        // keeps its own lists.
        ArrayList<String> standardRefs = new ArrayList<>();
        ArrayList<String> typeRefs = new ArrayList<>();
        ArrayList<String> standardQty = new ArrayList<>();

        ArrayList<String> gangRefs = new ArrayList<>();
        ArrayList<String> gangTypeRefs = new ArrayList<>();
        ArrayList<String> gangStdQty = new ArrayList<>();
        // A per-gang flag that stays 0 until that gang has emitted a flush or mono-block entry.
        // While it is 0, a non-default gang may emit one flush entry, and no more after that. The
        // mono-block branch also sets it to 1.
        int isFlushExist;

        HashMap<String, String> reference_details;
        HashMap<String, HashMap<String, String>> gang_reference_details;
        EmqDBHelper mEmqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        String prefLanguage = CommonUtil.getInstance().getLanguage(context);
        // Wiring reference tables are chosen in this order. A "TOW" or "TOW#" key with a non-empty
        // range reads by range id. Otherwise a selected value under the country's selection key
        // reads by that value. Otherwise a non-empty range goes to the getWiringDeviceDetails
        // hook. Failing all of these, both arguments are empty.
        if (seletedZeroGangMap != null && (seletedZeroGangMap.containsKey("TOW") || seletedZeroGangMap.containsKey("TOW#"))
                && rangeId != null && rangeId.length() > 0)
            reference_details = mEmqDBHelper.getWiringDeviceReferenceDetails(rangeId, "");
        else {
            // The selection key is read from the countries table for mPrefCountry and the app
            // language, and it then decides which entry of seletedZeroGangMap is consulted.
            String wdref = mEmqDBHelper.getValueFromDB("wd_ref_selection_parameter", "countries", "country_code", mPrefCountry, "language", prefLanguage);
            if (seletedZeroGangMap != null && seletedZeroGangMap.containsKey(wdref))
                reference_details = mEmqDBHelper.getWiringDeviceReferenceDetails("", seletedZeroGangMap.get(wdref));
            else if (rangeId != null && rangeId.length() > 0)
                reference_details = getWiringDeviceDetails(mEmqDBHelper, rangeId);
            else
                reference_details = mEmqDBHelper.getWiringDeviceReferenceDetails("", "");
        }
        // "TOW#" wins over "TOW" when both are present. Unlike the wiring lookup above, this
        // branch does not require a non-empty range id.
        if (seletedZeroGangMap != null && (seletedZeroGangMap.containsKey("TOW") || seletedZeroGangMap.containsKey("TOW#"))) {
            if (seletedZeroGangMap.containsKey("TOW#"))
                gang_reference_details = mEmqDBHelper.getGangReferenceDetails(rangeId, seletedZeroGangMap.get("TOW#"));
            else
                gang_reference_details = mEmqDBHelper.getGangReferenceDetails(rangeId, seletedZeroGangMap.get("TOW"));
        } else if (rangeId != null && rangeId.length() > 0)
            gang_reference_details = getGangReferenceMapping(mEmqDBHelper, rangeId,
                    roomDesc, projectId);
        else
            gang_reference_details = mEmqDBHelper.getGangReferenceDetails("", "");

        // Gang names are deduplicated through a HashSet, so groups come out in the set's iteration
        // order, not the fillings' order. If one name appears with two gang types, the type of the
        // later filling wins in gangTypeMap.
        Set<String> uniqueGangName = new HashSet<>();
        HashMap<String, String> gangTypeMap = new HashMap<>();
        // Holds the flush reference of the most recently processed filling and is read after the
        // inner loop to decide on the combined frame entry. It starts as "", which is not "NA", so
        // a first gang with only zero-quantity fillings gets no combined entry.
        String flushSwitchRef = "";
        for (int i = 0; i < gangList.size(); i++) {
            uniqueGangName.add(gangList.get(i).getmGangName());
            gangTypeMap.put(gangList.get(i).getmGangName(),
                    gangList.get(i).getmGangType());
        }
        Object[] uniqueGangNameArr = uniqueGangName.toArray();
        for (int i = 0; i < uniqueGangNameArr.length; i++) {
            RoomGangGroup roomgangDetails = new RoomGangGroup();
            isFlushExist = 0;
            standardRefs = new ArrayList<>();
            typeRefs = new ArrayList<>();
            standardQty = new ArrayList<>();

            gangRefs = new ArrayList<>();
            gangTypeRefs = new ArrayList<>();
            gangStdQty = new ArrayList<>();
            ArrayList<GangDetails> gangDetails = new ArrayList<>();
            roomgangDetails.setGangName(uniqueGangNameArr[i].toString());
            roomgangDetails.setGangType(gangTypeMap.get(uniqueGangNameArr[i]
                    .toString()));
            for (int j = 0; j < gangList.size(); j++) {

                // Quantities are compared as text, so only the exact string "0" skips a filling.
                // Fillings of other gang names are skipped as well, so the inner loop acts as a
                // filter over the whole list.
                if (!gangList.get(j).getmFunctionQuantity().equals("0")) {
                    if (gangList.get(j).getmGangName()
                            .equals(uniqueGangNameArr[i].toString())) {
                        String functionDesc = gangList.get(j).getmFunctionDesc();
                        // A colon at the second- or third-last character marks a numeric suffix.
                        // For "Dimmer:2" (length 8) the colon is at index 6, which is length minus
                        // 2. For "Dimmer:12" (length 9) it is at index 6, which is length minus 3.
                        // That index goes to replaceChar, and the result then passes through
                        // checkTwodigitsHasNumber before the key lookup.
                        if (functionDesc.contains(":")) {
                            char c[] = functionDesc.toCharArray();
                            if (String.valueOf(c[c.length - 2]).contains(":")) {
                                functionDesc = CommercialUtils.getInstance().replaceChar(functionDesc,
                                        functionDesc.length() - 2);
                            } else if (String.valueOf(c[c.length - 3]).contains(":")) {
                                functionDesc = CommercialUtils.getInstance().replaceChar(functionDesc,
                                        functionDesc.length() - 3);
                            }
                            functionDesc = CommercialUtils.getInstance().checkTwodigitsHasNumber(functionDesc);
                        }
                        String function_key = mEmqDBHelper
                                .getWiringDeviceKey(functionDesc);
                        // The literal "NA" means the function has no flush switch. Any other value
                        // is a flush reference and sends the filling down the flush branch.
                        flushSwitchRef = CommercialUtils.getInstance().checkFlushSwitchAvailable(function_key,
                                gangTypeMap.get(uniqueGangNameArr[i].toString()),
                                uniqueGangNameArr[i].toString(), gangList, mEmqDBHelper);


                        // The hook returns false in this class, so here every non-flush filling
                        // takes the ordinary device branch.
                        boolean is_mono_block_exists = checkMonoBlocks(function_key, gangList, j, rangeId);
                        HashMap<String, DefaultFunctionList> wiringdevicesList = (HashMap<String, DefaultFunctionList>) CommonUtil.getInstance().getRestrictedFunctions(context);

                        // In the "default" gang every flush filling becomes its own entry. In any
                        // other gang only the first one does, guarded by isFlushExist. Each entry
                        // holds the flush reference with quantity 1 and a "flush_switch"
                        // placeholder as its gang reference.
                        if (!flushSwitchRef.equals("NA")) {
                            if (uniqueGangNameArr[i].toString().equals("default")) {
                                // The count for a reference grows by one per flush entry: the
                                // first entry stores "1" and the second "2". The overview pass
                                // uses this total to find the last row of a run.
                                if (flushSwitchMap.containsKey(flushSwitchRef)) {
                                    int count = Integer.parseInt(flushSwitchMap.get(flushSwitchRef));
                                    flushSwitchMap.put(flushSwitchRef, String.valueOf(count + 1));
                                } else
                                    flushSwitchMap.put(flushSwitchRef, "1");
                                standardRefs.add(flushSwitchRef);
                                standardQty.add("1");
                                typeRefs.add("flush_switch");
                                GangDetails gangdetails = new GangDetails();
                                gangdetails.setWdReferenceList(standardRefs);
                                gangdetails.setWdQuantityList(standardQty);
                                gangdetails.setWdTypeList(typeRefs);

                                gangRefs.add("flush_switch");
                                gangStdQty.add("1");
                                gangTypeRefs.add("flush_switch");
                                // Gang references and quantities are attached only when the
                                // function has a restricted entry whose box-frame flag is present
                                // and not "yes". Otherwise only the type list is set, and
                                // calculateTotalpricePerRoom then sees a null gang reference list
                                // for this entry.
                                if (wiringdevicesList.get(function_key) != null && wiringdevicesList.get(function_key).getRestrictedBoxFrame() != null) {
                                    if (!wiringdevicesList.get(function_key).getRestrictedBoxFrame().equals("yes")) {
                                        gangdetails.setGangReferenceList(gangRefs);
                                        gangdetails.setGangQuantityList(gangStdQty);
                                    }
                                }

                                gangdetails.setGangTypeList(gangTypeRefs);
                                gangDetails.add(gangdetails);

                                standardRefs = new ArrayList<>();
                                standardQty = new ArrayList<>();
                                gangRefs = new ArrayList<>();
                                gangStdQty = new ArrayList<>();
                                typeRefs = new ArrayList<>();
                                gangTypeRefs = new ArrayList<>();

                                isFlushExist = 1;
                            } else if (isFlushExist == 0) {
                                if (flushSwitchMap.containsKey(flushSwitchRef)) {
                                    int count = Integer.parseInt(flushSwitchMap.get(flushSwitchRef));
                                    flushSwitchMap.put(flushSwitchRef, String.valueOf(count + 1));
                                } else
                                    flushSwitchMap.put(flushSwitchRef, "1");
                                standardRefs.add(flushSwitchRef);
                                standardQty.add("1");
                                typeRefs.add("flush_switch");
                                GangDetails gangdetails = new GangDetails();
                                gangdetails.setWdReferenceList(standardRefs);
                                gangdetails.setWdQuantityList(standardQty);
                                gangdetails.setWdTypeList(typeRefs);
                                gangRefs.add("flush_switch");
                                gangStdQty.add("1");
                                gangTypeRefs.add("flush_switch");
                                if (wiringdevicesList.get(function_key) != null && wiringdevicesList.get(function_key).getRestrictedBoxFrame() != null) {
                                    if (!wiringdevicesList.get(function_key).getRestrictedBoxFrame().equals("yes")) {
                                        gangdetails.setGangReferenceList(gangRefs);
                                        gangdetails.setGangQuantityList(gangStdQty);
                                    }
                                }

                                gangdetails.setGangTypeList(gangTypeRefs);
                                gangDetails.add(gangdetails);

                                standardRefs = new ArrayList<>();
                                standardQty = new ArrayList<>();
                                gangRefs = new ArrayList<>();
                                gangStdQty = new ArrayList<>();
                                typeRefs = new ArrayList<>();
                                gangTypeRefs = new ArrayList<>();

                                isFlushExist = 1;
                            }

                        } else {
                            // An empty-string reference skips the entry entirely. A null reference
                            // still creates an entry, with empty wiring lists and the mono-block
                            // placeholder. A value "A:B" gives two references, each with quantity
                            // 1 and each counted in monoBlockMap.
                            if (is_mono_block_exists) {

                                String wiringRullConfigDetails = reference_details.get(function_key);
                                if (!"".equals(wiringRullConfigDetails)) {

                                    if (wiringRullConfigDetails != null && wiringRullConfigDetails.contains(":")) {
                                        String[] list = wiringRullConfigDetails.split(":");
                                        for (String mono_block : list) {
                                            if (monoBlockMap.containsKey(mono_block)) {
                                                int count = Integer.parseInt(monoBlockMap.get(mono_block));
                                                monoBlockMap.put(mono_block, String.valueOf(count + 1));
                                            } else
                                                monoBlockMap.put(mono_block, "1");
                                            standardRefs.add(mono_block);
                                            standardQty.add("1");
                                            wdTypeMonoBlock(typeRefs);
                                        }
                                    } else if (wiringRullConfigDetails != null) {
                                        if (monoBlockMap.containsKey(wiringRullConfigDetails)) {
                                            int count = Integer.parseInt(monoBlockMap.get(wiringRullConfigDetails));
                                            monoBlockMap.put(wiringRullConfigDetails, String.valueOf(count + 1));
                                        } else
                                            monoBlockMap.put(wiringRullConfigDetails, "1");
                                        standardRefs.add(wiringRullConfigDetails);
                                        standardQty.add("1");
                                        wdTypeMonoBlock(typeRefs);
                                    }

                                    GangDetails gangdetails = new GangDetails();
                                    gangdetails.setWdReferenceList(standardRefs);
                                    gangdetails.setWdQuantityList(standardQty);
                                    gangdetails.setWdTypeList(typeRefs);

                                    gangRefs.add(MONO_BLOCKS_FUNCTIONS);
                                    gangStdQty.add("1");
                                    gangTypeRefs.add(MONO_BLOCKS_FUNCTIONS);
                                    if (wiringdevicesList.get(function_key) != null && wiringdevicesList.get(function_key).getRestrictedBoxFrame() != null) {
                                        if (!wiringdevicesList.get(function_key).getRestrictedBoxFrame().equals("yes")) {
                                            gangdetails.setGangReferenceList(gangRefs);
                                            gangdetails.setGangQuantityList(gangStdQty);
                                        }
                                    }

                                    gangdetails.setGangTypeList(gangTypeRefs);
                                    gangDetails.add(gangdetails);

                                    standardRefs = new ArrayList<>();
                                    standardQty = new ArrayList<>();
                                    gangRefs = new ArrayList<>();
                                    gangStdQty = new ArrayList<>();
                                    typeRefs = new ArrayList<>();
                                    gangTypeRefs = new ArrayList<>();

                                    // Setting the flag here also stops a later flush filling in
                                    // the same non-default gang from emitting its own entry.
                                    isFlushExist = 1;
                                }
                            } else {
                                // Three reference formats are read. "A:B" gives A and B with
                                // quantity 1 each. "3xREF" gives REF with quantity "3". Anything
                                // else is one reference with quantity 1. The colon form is tested
                                // first, so a value containing both is split on colons.
                                String wiringRullConfigDetails = reference_details
                                        .get(function_key);

                                if (wiringRullConfigDetails != null && wiringRullConfigDetails.contains(":")) {
                                    String[] list = wiringRullConfigDetails.split(":");

                                    for (String tmpRef : list) {
                                        standardRefs.add(tmpRef);
                                        standardQty.add("1");
                                        typeRefs.add("wiringdevices_ref");

                                    }
                                } else if (wiringRullConfigDetails != null && wiringRullConfigDetails.contains("x")) {
                                    String[] list = wiringRullConfigDetails.split("x");
                                    standardRefs.add(list[1]);
                                    standardQty.add(list[0]);
                                    typeRefs.add("wiringdevices_ref");
                                } else if (wiringRullConfigDetails != null) {
                                    standardRefs.add(wiringRullConfigDetails);
                                    standardQty.add("1");
                                    typeRefs.add("wiringdevices_ref");

                                }

                                // In the "default" gang each ordinary filling becomes its own
                                // entry, with frames taken from its gang type. In other gangs
                                // nothing is emitted here. References from several fillings
                                // accumulate instead and leave in one combined entry after the
                                // loop.
                                if (gangList.get(j).getmGangName()
                                        .equals("default")) {
                                    HashMap<String, String> subGangDetails = gang_reference_details
                                            .get(gangTypeMap
                                                    .get(uniqueGangNameArr[i].toString()));
                                    if (subGangDetails != null) {
                                        // Each frame kind is added only when its quantity key
                                        // exists and is not "0". The frame reference and its
                                        // quantity come from sibling keys, for example
                                        // "cover_frame" with "cover_frame_quantity".
                                        if (subGangDetails.containsKey("cover_frame_quantity") && !"0".equals(subGangDetails.get("cover_frame_quantity"))) {
                                            gangRefs.add(subGangDetails.get("cover_frame"));
                                            gangStdQty.add(subGangDetails
                                                    .get("cover_frame_quantity"));
                                            gangTypeRefs.add("cover_frame");
                                        }

                                        if (subGangDetails
                                                .containsKey("fixing_frame_quantity") && !"0".equals(subGangDetails.get("fixing_frame_quantity"))) {
                                            gangRefs.add(subGangDetails.get("fixing_frame"));
                                            gangStdQty.add(subGangDetails
                                                    .get("fixing_frame_quantity"));
                                            gangTypeRefs.add("fixing_frame");
                                        }

                                        if (subGangDetails.containsKey("box_frame_quantity") && !"0".equals(subGangDetails.get("box_frame_quantity"))) {
                                            gangRefs.add(subGangDetails.get("box_frame"));
                                            gangStdQty.add(subGangDetails
                                                    .get("box_frame_quantity"));
                                            gangTypeRefs.add("box_frame");
                                        }
                                    }

                                    GangDetails gangdetails = new GangDetails();
                                    gangdetails.setWdReferenceList(standardRefs);
                                    gangdetails.setWdQuantityList(standardQty);
                                    gangdetails.setWdTypeList(typeRefs);
                                    if (wiringdevicesList.get(function_key) != null && wiringdevicesList.get(function_key).getRestrictedBoxFrame() != null && !wiringdevicesList.get(function_key).getRestrictedBoxFrame().equals("yes")) {
                                        gangdetails.setGangReferenceList(gangRefs);
                                        gangdetails.setGangQuantityList(gangStdQty);
                                    }
                                    gangdetails.setGangTypeList(gangTypeRefs);
                                    gangDetails.add(gangdetails);


                                    standardRefs = new ArrayList<>();
                                    standardQty = new ArrayList<>();
                                    gangRefs = new ArrayList<>();
                                    gangStdQty = new ArrayList<>();
                                    typeRefs = new ArrayList<>();
                                    gangTypeRefs = new ArrayList<>();
                                }
                            }
                        }
                    }
                }
            }
            // The combined entry for a non-default gang is built only when the last processed
            // filling had no flush switch. Its gang references are attached without the box-frame
            // restriction check that the per-filling entries use.
            if (!uniqueGangNameArr[i].toString().equals("default") && flushSwitchRef.equals("NA")) {

                HashMap<String, String> subGangDetails = gang_reference_details
                        .get(gangTypeMap
                                .get(uniqueGangNameArr[i].toString()));
                if (subGangDetails != null) {
                    if (subGangDetails.containsKey("cover_frame_quantity") && !"0".equals(subGangDetails.get("cover_frame_quantity"))) {
                        gangRefs.add(subGangDetails.get("cover_frame"));
                        gangStdQty.add(subGangDetails
                                .get("cover_frame_quantity"));
                        gangTypeRefs.add("cover_frame");
                    }
                    if (subGangDetails.containsKey("fixing_frame_quantity") && !"0".equals(subGangDetails.get("fixing_frame_quantity"))) {
                        gangRefs.add(subGangDetails.get("fixing_frame"));
                        gangStdQty.add(subGangDetails
                                .get("fixing_frame_quantity"));
                        gangTypeRefs.add("fixing_frame");
                    }
                    if (subGangDetails.containsKey("box_frame_quantity") && !"0".equals(subGangDetails.get("box_frame_quantity"))) {
                        gangRefs.add(subGangDetails.get("box_frame"));
                        gangStdQty.add(subGangDetails
                                .get("box_frame_quantity"));
                        gangTypeRefs.add("box_frame");
                    }
                }

                GangDetails gangdetails = new GangDetails();
                gangdetails.setWdReferenceList(standardRefs);
                gangdetails.setWdQuantityList(standardQty);
                gangdetails.setWdTypeList(typeRefs);
                gangdetails.setGangReferenceList(gangRefs);
                gangdetails.setGangQuantityList(gangStdQty);
                gangdetails.setGangTypeList(gangTypeRefs);
                gangDetails.add(gangdetails);


            }
            // A gang whose fillings are all zero still yields a group. Its entry list then holds
            // at most the combined entry.
            roomgangDetails.setGangDetailsList(gangDetails);
            roomgangDetailsLists.add(roomgangDetails);
        }
        return roomgangDetailsLists;
    }

    /**
     * Calculate total price per room.
     *
     * @param roomgangDetailsLists the roomgang details lists
     * @param level2Gangs2         the level 2 gangs
     * @param level2Gangs3         the level 2 gangs
     * @param priceMap             the price map
     * @param mEmqDBHelper         the m emq db helper
     * @return Total price
     */
    public String calculateTotalpricePerRoom(List<RoomGangGroup> roomgangDetailsLists, List<Map<String, String>> level2Gangs2, List<Map<String, String>> level2Gangs3,
                                             Map<String, Map<String, String>> priceMap, EmqDBHelper mEmqDBHelper) {
        // Flattens the groups into one WiringDevicesBean per GangDetails entry, tagged with its
        // group's gang type and kept in group order. Five passes then read this flat list: flush
        // switches, mono blocks, two-mono-block types, remaining types in database gang order, and
        // the level-2 gang lists. Each row's price is unit price times quantity, and most rows
        // also add to priceSum.
        ArrayList<WiringDevicesBean> gangDetails = new ArrayList<>();
        double priceSum = 0.0;
        for (int i = 0; i < roomgangDetailsLists.size(); i++) {
            for (int j = 0; j < roomgangDetailsLists.get(i).getGangDetailsList().size(); j++) {
                WiringDevicesBean mWiringDevice = new WiringDevicesBean();
                mWiringDevice.setGangType(roomgangDetailsLists.get(i).getGangType());
                mWiringDevice.setGangDetails(roomgangDetailsLists.get(i).getGangDetailsList().get(j));
                gangDetails.add(mWiringDevice);
            }

        }

        // Rebuilt on every call. getSortedRoomListForBOM reads it right afterwards to store this
        // room's rows.
        wiringDevicesOverviewList = new ArrayList<>();
        boolean title_flush_switch = false;
        boolean lastrow_flush_switch = false;
        // n counts rows of the current flush reference. When n reaches that reference's count in
        // flushSwitchMap the run is complete, and the placeholder row gets a space marker. With a
        // count of 3, rows one and two raise n to 2 and then 3. On the third row n matches, drops
        // back to 1, and lastrow_flush_switch becomes true. It is cleared again on every row that
        // does not complete a run.
        int n = 1;
        for (int j = 0; j < gangDetails.size(); j++) {
            for (int k = 0; k < gangDetails.get(j).getGangDetails().getWdReferenceList().size(); k++) {
                // Null or empty wiring references are skipped, but k still advances, which keeps
                // the reference, quantity and type lists aligned by index.
                if (gangDetails.get(j).getGangDetails().getWdReferenceList().get(k) != null && !gangDetails.get(j).getGangDetails().getWdReferenceList().get(k).isEmpty()) {

                    DistributionBoardBean bean = new DistributionBoardBean();
                    String value = gangDetails.get(j).getGangDetails().getWdTypeList().get(k);
                    if (value.equals("flush_switch")) {

                        // The subtitle goes only on the first flush row found at index 0 of an
                        // entry. Later flush rows carry none.
                        if (k == 0 && !title_flush_switch) {
                            bean.setSubTitles("Flush Switches");
                            title_flush_switch = true;
                        }
                        // The counter is shared across references. Take A counted once and B
                        // twice, listed A, B, B. A meets 1 and resets. The first B raises n to 2.
                        // The second B meets 2 and resets, marking its entry as the end of the B
                        // run.
                        if(flushSwitchMap.containsKey(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))){
                             int flushRefCount=Integer.parseInt(""+ flushSwitchMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)));
                             if(flushRefCount==n) {
                                 n=1;
                                 lastrow_flush_switch=true;

                             }else {
                                 n++;
                                 lastrow_flush_switch=false;

                             }
                        }
                        bean.setFunctionType(gangDetails.get(j).getGangDetails().getWdTypeList().get(k));
                        bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("is_visible"));
                        bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("currency"));
                        bean.setPriceReference(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k));
                        bean.setQuantity(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                        bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("reference_number"));
                        bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("overview_description"));
                        bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("bom_description"));
                        // Unit price times quantity: with price "12.5" and quantity "2" the row
                        // stores "25.0". Both lookups expect the reference to be present in
                        // priceMap.
                        double totalsum = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))
                                .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                        bean.setPrice(String.valueOf(totalsum));
                        // A flush entry holds one wiring reference and one "flush_switch"
                        // placeholder, so k == 0 meets size() - 1 and the row is added to the
                        // total. An entry without gang references is also added.
                        if (gangDetails.get(j).getGangDetails().getGangReferenceList() == null || k == (gangDetails.get(j).getGangDetails().getGangReferenceList().size()-1))
                            priceSum += totalsum;
                        wiringDevicesOverviewList.add(bean);

                    }

                }
            }
            // The "flush_switch" placeholder is listed at price 0 with no price lookup. Its space
            // marker is "yes" when the entry's row completed a flush run.
            if (gangDetails.get(j).getGangDetails().getGangReferenceList() != null) {
                // Gang type and gang reference lists are read with the same index, so they must be
                // the same length whenever the reference list is set.
                for (int k = 0; k < gangDetails.get(j).getGangDetails().getGangReferenceList().size(); k++) {
                    String value = gangDetails.get(j).getGangDetails().getGangTypeList().get(k);
                    if (value.equals("flush_switch")) {
                        if (gangDetails.get(j).getGangDetails().getGangReferenceList().contains("flush_switch")) {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible("yes");
                            bean.setCurrency("flush_switch");
                            bean.setPriceReference("flush_switch");
                            bean.setFunctionType("");
                            bean.setQuantity("1");
                            bean.setOverviewDesc("flush_switch");
                            bean.setBomDesc("flush_switch");
                            bean.setPrice("0");
                            if(lastrow_flush_switch)
                             bean.setSpace("yes");
                            else
                                bean.setSpace("NA");
                            wiringDevicesOverviewList.add(bean);
                        } else {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("is_visible"));
                            bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("currency"));
                            bean.setPriceReference(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k));
                            bean.setFunctionType(gangDetails.get(j).getGangDetails().getGangTypeList().get(k));
                            bean.setQuantity(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("reference_number"));
                            bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("overview_description"));
                            bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("bom_description"));
                            double totalsumgang = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k))
                                    .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setPrice(String.valueOf(totalsumgang));
                            // The last gang reference of an entry carries the space marker, which
                            // closes that entry's block in the overview.
                            if(k==gangDetails.get(j).getGangDetails().getGangReferenceList().size()-1)
                                 bean.setSpace("yes");
                            priceSum += totalsumgang;
                            wiringDevicesOverviewList.add(bean);

                        }
                    }
                }
            }
        }

        // Mono-block counts come from monoBlockMap, which covers only the current room. Like the
        // flush flag, last_mono_lists is cleared again on every row that does not complete a run.
        n = 1;
        boolean title_monoblock = false;
        boolean last_mono_lists = false;
        for (int j = 0; j < gangDetails.size(); j++) {
            for (int k = 0; k < gangDetails.get(j).getGangDetails().getWdReferenceList().size(); k++) {
                if (gangDetails.get(j).getGangDetails().getWdReferenceList().get(k) != null && !gangDetails.get(j).getGangDetails().getWdReferenceList().get(k).isEmpty()) {

                    DistributionBoardBean bean = new DistributionBoardBean();
                    String value = gangDetails.get(j).getGangDetails().getWdTypeList().get(k);
                    if (value.equals(MONO_BLOCKS_FUNCTIONS)) {

                        // As in the flush pass, the title lands only on a mono-block row at index
                        // 0. Mono entries built by createBOMDetails start their references at
                        // index 0.
                        if (k == 0&&!title_monoblock) {
                            bean.setSubTitles(MONO_BLOCKS_FUNCTIONS);
                            title_monoblock = true;
                        }
                        if (monoBlockMap.containsKey(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))) {
                            int count = Integer.parseInt(String.valueOf(monoBlockMap.get(gangDetails.get(j).getGangDetails()
                                    .getWdReferenceList().get(k))));
                            if (count == n) {
                                n = 1;
                                last_mono_lists = true;
                            } else {
                                n++;
                                last_mono_lists = false;
                            }
                        }

                        bean.setFunctionType(gangDetails.get(j).getGangDetails().getWdTypeList().get(k));
                        bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("is_visible"));
                        bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("currency"));
                        bean.setPriceReference(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k));
                        bean.setQuantity(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                        bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("reference_number"));
                        bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("overview_description"));
                        bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("bom_description"));
                        double totalsum = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))
                                .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                        bean.setPrice(String.valueOf(totalsum));
                        // A space marker is set here only on the last wiring row of an entry that
                        // has no gang references. Otherwise the placeholder row below closes the
                        // block. Unlike the flush pass, every mono-block row is added to priceSum.
                        if (gangDetails.get(j).getGangDetails().getGangReferenceList() == null && k == (gangDetails.get(j).getGangDetails().getWdReferenceList().size() - 1)) {
                            bean.setSpace("yes");
                        }
                        priceSum += totalsum;
                        wiringDevicesOverviewList.add(bean);

                    }

                }
            }
            if (gangDetails.get(j).getGangDetails().getGangReferenceList() != null) {
                for (int k = 0; k < gangDetails.get(j).getGangDetails().getGangReferenceList().size(); k++) {
                    String value = gangDetails.get(j).getGangDetails().getGangTypeList().get(k);
                    if (value.equals(MONO_BLOCKS_FUNCTIONS)) {
                        if (gangDetails.get(j).getGangDetails().getGangReferenceList().contains(MONO_BLOCKS_FUNCTIONS)) {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible("yes");
                            bean.setCurrency(MONO_BLOCKS_FUNCTIONS);
                            bean.setPriceReference(MONO_BLOCKS_FUNCTIONS);
                            bean.setFunctionType("");
                            bean.setQuantity("1");
                            bean.setOverviewDesc(MONO_BLOCKS_FUNCTIONS);
                            bean.setBomDesc(MONO_BLOCKS_FUNCTIONS);
                            bean.setPrice("0");
                            if(last_mono_lists)
                                bean.setSpace("yes");
                            else
                                bean.setSpace("NA");
                            wiringDevicesOverviewList.add(bean);

                        } else {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("is_visible"));
                            bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("currency"));
                            bean.setPriceReference(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k));
                            bean.setFunctionType(gangDetails.get(j).getGangDetails().getGangTypeList().get(k));
                            bean.setQuantity(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("reference_number"));
                            bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("overview_description"));
                            bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("bom_description"));
                            double totalsumgang = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k))
                                    .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setPrice(String.valueOf(totalsumgang));
                            if (k == gangDetails.get(j).getGangDetails().getGangReferenceList().size() - 1) {
                                bean.setSpace("yes");
                            }
                            priceSum += totalsumgang;
                            wiringDevicesOverviewList.add(bean);

                        }

                    }
                }
            }
        }
        // This is the only pass that skips references missing from priceMap before reading them.
        // Its gang-reference loop matches the MONO_BLOCKS_FUNCTIONS placeholders of every entry
        // and always gives the placeholder row a space marker.
        boolean title_two_monoblock = false;
        for (int j = 0; j < gangDetails.size(); j++) {
            for (int k = 0; k < gangDetails.get(j).getGangDetails().getWdReferenceList().size(); k++) {
                if (gangDetails.get(j).getGangDetails().getWdReferenceList().get(k) != null && !gangDetails.get(j).getGangDetails().getWdReferenceList().get(k).isEmpty()) {


                    if (priceMap.containsKey(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))) {
                        DistributionBoardBean bean = new DistributionBoardBean();
                        String value = gangDetails.get(j).getGangDetails().getWdTypeList().get(k);
                        if (value.equals(TWO_MONO_BLOCKS_FUNCTIONS)) {
                            if (k == 0 && !title_two_monoblock) {
                                bean.setSubTitles(MONO_BLOCKS_FUNCTIONS);
                                title_two_monoblock = true;
                            }
                            bean.setFunctionType(gangDetails.get(j).getGangDetails().getWdTypeList().get(k));
                            bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("is_visible"));
                            bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("currency"));
                            bean.setPriceReference(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k));
                            bean.setQuantity(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                            bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("reference_number"));
                            bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("overview_description"));
                            bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("bom_description"));
                            double totalsum = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))
                                    .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                            bean.setPrice(String.valueOf(totalsum));
                            if (gangDetails.get(j).getGangDetails().getGangReferenceList() == null && k == (gangDetails.get(j).getGangDetails().getWdReferenceList().size() - 1)) {
                                bean.setSpace("yes");
                            }
                            priceSum += totalsum;
                            wiringDevicesOverviewList.add(bean);

                        }


                    }

                }
            }
            if (gangDetails.get(j).getGangDetails().getGangReferenceList() != null) {
                for (int k = 0; k < gangDetails.get(j).getGangDetails().getGangReferenceList().size(); k++) {
                    String value = gangDetails.get(j).getGangDetails().getGangTypeList().get(k);
                    if (value.equals(MONO_BLOCKS_FUNCTIONS)) {
                        if (gangDetails.get(j).getGangDetails().getGangReferenceList().contains(MONO_BLOCKS_FUNCTIONS)) {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible("yes");
                            bean.setCurrency(MONO_BLOCKS_FUNCTIONS);
                            bean.setPriceReference(MONO_BLOCKS_FUNCTIONS);
                            bean.setFunctionType("");
                            bean.setQuantity("1");
                            bean.setOverviewDesc(MONO_BLOCKS_FUNCTIONS);
                            bean.setBomDesc(MONO_BLOCKS_FUNCTIONS);
                            bean.setPrice("0");
                            bean.setSpace("yes");
                            wiringDevicesOverviewList.add(bean);

                        } else {
                            DistributionBoardBean bean = new DistributionBoardBean();
                            bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("is_visible"));
                            bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("currency"));
                            bean.setPriceReference(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k));
                            bean.setFunctionType(gangDetails.get(j).getGangDetails().getGangTypeList().get(k));
                            bean.setQuantity(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("reference_number"));
                            bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("overview_description"));
                            bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("bom_description"));
                            double totalsumgang = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k))
                                    .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                            bean.setPrice(String.valueOf(totalsumgang));
                            if (k == gangDetails.get(j).getGangDetails().getGangReferenceList().size() - 1) {
                                bean.setSpace("yes");
                            }
                            priceSum += totalsumgang;
                            wiringDevicesOverviewList.add(bean);

                        }

                    }
                }
            }
        }
        // This pass lists entries by gang type in the order returned by getGangOrder. An entry
        // whose gang type is not in that order gets no rows here and adds nothing to priceSum.
        // title_sub resets for each gang type, so each type gets one subtitle.
        String[] orderedList = mEmqDBHelper.getGangOrder();
        boolean title_sub = false;
        for (String aList : orderedList) {

            title_sub = false;
            for (int j = 0; j < gangDetails.size(); j++) {
                if (gangDetails.get(j).getGangType().equals(aList)) {
                    for (int k = 0; k < gangDetails.get(j).getGangDetails().getWdReferenceList().size(); k++) {
                        try {
                            if (gangDetails.get(j).getGangDetails().getWdReferenceList().get(k) != null && !gangDetails.get(j).getGangDetails().getWdReferenceList().get(k).isEmpty()) {
                                DistributionBoardBean bean = new DistributionBoardBean();


                                // Flush and mono-block references were listed in earlier passes,
                                // so they are skipped here. Every row listed in this pass is
                                // labelled "wiringdevices_ref".
                                if (!gangDetails.get(j).getGangDetails().getWdTypeList().get(k).equals("flush_switch")
                                && !gangDetails.get(j).getGangDetails().getWdTypeList().get(k).equals(MONO_BLOCKS_FUNCTIONS)) {
                                    if (k == 0 && !title_sub) {
                                        bean.setSubTitles(aList);
                                        title_sub = true;
                                    }

                                    bean.setFunctionType("wiringdevices_ref");
                                    bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("is_visible"));
                                    bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("currency"));
                                    bean.setPriceReference(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k));
                                    bean.setQuantity(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                                    bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("reference_number"));
                                    bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("overview_description"));
                                    bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k)).get("bom_description"));
                                    double totalsum = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getWdReferenceList().get(k))
                                            .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getWdQuantityList().get(k));
                                    bean.setPrice(String.valueOf(totalsum));
                                    if (gangDetails.get(j).getGangDetails().getGangReferenceList() == null && k == (gangDetails.get(j).getGangDetails().getWdReferenceList().size() - 1)) {
                                        bean.setSpace("yes");
                                    }
                                    priceSum += totalsum;
                                    wiringDevicesOverviewList.add(bean);

                                }
                            }
                        } catch (NullPointerException e) {
                            // A NullPointerException ends only the wiring loop for this entry. Its
                            // gang references below are still listed and priced.
                            LogUtil.e("Null Pointer in Gang Display Order", Log.getStackTraceString(e));
                            break;
                        }
                    }
                    if (gangDetails.get(j).getGangDetails().getGangReferenceList() != null) {
                        for (int k = 0; k < gangDetails.get(j).getGangDetails().getGangReferenceList().size(); k++) {
                            // Cover, fixing and box frame rows of each entry of this gang type are
                            // priced at quantity times unit price. The last of them carries the
                            // space marker.
                            if (!gangDetails.get(j).getGangDetails().getGangTypeList().get(k).equals("flush_switch")
                                    && !gangDetails.get(j).getGangDetails().getGangTypeList().get(k).equals(MONO_BLOCKS_FUNCTIONS)) {
                                if (!gangDetails.get(j).getGangDetails().getGangTypeList().get(k).equals("flush_switch") && !gangDetails.get(j).getGangDetails().getGangTypeList().get(k).equals(MONO_BLOCKS_FUNCTIONS)) {
                                    DistributionBoardBean bean = new DistributionBoardBean();
                                    bean.setIsVisible(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("is_visible"));
                                    bean.setCurrency(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("currency"));
                                    bean.setPriceReference(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k));
                                    bean.setFunctionType(gangDetails.get(j).getGangDetails().getGangTypeList().get(k));
                                    bean.setQuantity(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                                    bean.setReferenceNumber(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("reference_number"));
                                    bean.setOverviewDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("overview_description"));
                                    bean.setBomDesc(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k)).get("bom_description"));
                                    double totalsumgang = Double.parseDouble(priceMap.get(gangDetails.get(j).getGangDetails().getGangReferenceList().get(k))
                                            .get("price")) * Integer.parseInt(gangDetails.get(j).getGangDetails().getGangQuantityList().get(k));
                                    bean.setPrice(String.valueOf(totalsumgang));
                                    if (k == gangDetails.get(j).getGangDetails().getGangReferenceList().size() - 1) {
                                        bean.setSpace("yes");
                                    }
                                    priceSum += totalsumgang;
                                    wiringDevicesOverviewList.add(bean);

                                } else {
                                    DistributionBoardBean bean = new DistributionBoardBean();
                                    bean.setIsVisible("yes");
                                    bean.setCurrency("flush_switch");
                                    bean.setPriceReference("flush_switch");
                                    bean.setFunctionType("");
                                    bean.setQuantity("1");
                                    bean.setOverviewDesc("flush_switch");
                                    bean.setBomDesc("flush_switch");
                                    bean.setPrice("0");
                                    bean.setSpace("yes");
                                    wiringDevicesOverviewList.add(bean);

                                }
                            }

                        }
                    }
                }
            }
        }
        // Only the first map in the list is read. Its keys are references and its values are
        // quantities, iterated in the map's key order. The space marker goes on the second row,
        // index 1, not on the last row.
        if ( level2Gangs2!=null && !level2Gangs2.isEmpty()) {
            Object[] gangs2=level2Gangs2.get(0).keySet().toArray();
            boolean gang2_title = false;
            for(int g2=0;g2<gangs2.length;g2++) {
                DistributionBoardBean bean = new DistributionBoardBean();
                if (g2 == 0&&!gang2_title) {
                    bean.setSubTitles(LEVEL_TWO_GANGS_NAME[1]);
                    gang2_title = true;
                }

                bean.setFunctionType("wiringdevices_ref");
                bean.setIsVisible(priceMap.get(gangs2[g2].toString()).get("is_visible"));
                bean.setPriceReference(gangs2[g2].toString());
                bean.setQuantity(level2Gangs2.get(0).get(gangs2[g2].toString()));
                bean.setReferenceNumber(priceMap.get(gangs2[g2].toString()).get("reference_number"));
                bean.setOverviewDesc(priceMap.get(gangs2[g2].toString()).get("overview_description"));
                bean.setBomDesc(priceMap.get(gangs2[g2].toString()).get("bom_description"));
                double totalsum = Double.parseDouble(priceMap.get(gangs2[g2].toString())
                        .get("price")) * Integer.parseInt(level2Gangs2.get(0).get(gangs2[g2].toString()));
                bean.setPrice(String.valueOf(totalsum));
                if(g2==1)
                    bean.setSpace("yes");
                priceSum += totalsum;
                wiringDevicesOverviewList.add(bean);
            }

        }

        // Works like the two-gang block, with the three-gang subtitle and the space marker again
        // on index 1.
        if (level2Gangs3!=null&& !level2Gangs3.isEmpty()) {
            Object[] gangs3=level2Gangs3.get(0).keySet().toArray();
            boolean gang3_title = false;
            for(int g3=0;g3<gangs3.length;g3++) {
                DistributionBoardBean bean = new DistributionBoardBean();
                if (g3 == 0&&!gang3_title) {
                    bean.setSubTitles(LEVEL_TWO_GANGS_NAME[2]);
                    gang3_title = true;
                }

                bean.setFunctionType("wiringdevices_ref");
                bean.setIsVisible(priceMap.get(gangs3[g3].toString()).get("is_visible"));
                bean.setPriceReference(gangs3[g3].toString());
                bean.setQuantity(level2Gangs3.get(0).get(gangs3[g3].toString()));
                bean.setReferenceNumber(priceMap.get(gangs3[g3].toString()).get("reference_number"));
                bean.setOverviewDesc(priceMap.get(gangs3[g3].toString()).get("overview_description"));
                bean.setBomDesc(priceMap.get(gangs3[g3].toString()).get("bom_description"));
                double totalsum = Double.parseDouble(priceMap.get(gangs3[g3].toString())
                        .get("price")) * Integer.parseInt(level2Gangs3.get(0).get(gangs3[g3].toString()));
                bean.setPrice(String.valueOf(totalsum));
                if(g3==1)
                    bean.setSpace("yes");
                priceSum += totalsum;
                wiringDevicesOverviewList.add(bean);

            }

        }

        // With no priced rows the result is "0.0". Otherwise it is String.valueOf of the double,
        // such as "37.5".
        return String.valueOf(priceSum);
    }

    /**
     * Gets the distribution board price data.
     *
     * @param context      the context
     * @param projectId    the project id
     * @param project      the project details
     * @param selectedMap  the selected map
     * @param finalbomList the final bom list
     * @return the distribution board price data
     */
    public DistributionBoardPriceModel getDistributionBoardPriceData(
            Context context, String projectId, ProjectList project,
            Map<String, String> selectedMap, List<RoomList> finalbomList) {

        // Builds the board overview rows and totals. The project configuration is completed and
        // deduplicated into levelwiseTyperefMap, and board mapping strings are rewritten through
        // that map. Their price references are expanded into rows and into parallel reference and
        // quantity lists. Enclosure references are chosen from the pole sum. The CRC and
        // string-level mapping hooks may add more before the totals are computed from the lists.
        EmqDBHelper mEmqDBHelper;
        DistributionBoardPriceModel mDistributionBoardPriceModel = new DistributionBoardPriceModel();
        HashMap<String, String> levelwiseTyperefMap = new HashMap<>();
        mPrefCountry = CommonUtil.getInstance().getCountry(context);
        mEmqDBHelper = EmqDBHelper.EmqDBHelperGetInstance(context);

        Map<String, Map<String, String>> priceMap = CommercialUtils.getInstance().getPriceMapFromDatabase( context);

        // The range level is appended as another configuration item only when it is longer than
        // three characters.
        if (project.getRangeLevel() != null&&project.getRangeLevel().length()>3)
            projectConfiguration  = project.getProjectConfiguration()+","+project.getRangeLevel();
        else
            projectConfiguration = project.getProjectConfiguration();
        // The hook runs before getBoardMapping reads projectConfiguration, so any change it makes
        // reaches the board mapping. It does nothing here.
        projectConfigChange();
        // Each returned item is read below as "type:refs", with the refs joined by "-".
        List<String> strArray = mEmqDBHelper.getBoardMapping(
                        projectConfiguration,
                        finalbomList, project.getProjectType(),
                        null, "1");
        // These entries are used in order as subtitles for boards whose price reference is
        // colon-separated, indexed by the counter l below.
        List<String> level5mapping = mEmqDBHelper.getRoomList();

        // set MCB total Details
        ArrayList<String> boardRef = new ArrayList<>();
        ArrayList<String> boardType = new ArrayList<>();

        String newConfiguration = "";
        StringBuffer sb = new StringBuffer();
        List<String> configItemsArray = Arrays.asList(projectConfiguration
                .split(","));
        List<String> configurations = Arrays.asList(projectConfiguration.split(","));
        ArrayList<String> orginalConfigurations = new ArrayList<>();
        for (int l = 0; l < configurations.size(); l++) {
            orginalConfigurations.add(configurations.get(l).split(":")[0]);
        }
        int size = configItemsArray.size();
        // Items without "#" are kept and mapped key to value. A "#" item is kept, with "#"
        // removed, only if its key occurs once and the text built so far does not already contain
        // the key. For "A:1,B#:2" the result is "A:1,B:2,", with A mapped to 1 and B to 2. Every
        // kept item must contain a colon.
        for (int i = 0; i < size; i++) {
            if (!configItemsArray.get(i).contains("#")) {
                sb.append(configItemsArray.get(i));
                String[] splitval = configItemsArray.get(i).split(":");
                levelwiseTyperefMap.put(splitval[0], splitval[1]);
                sb.append(",");

            } else {
                int configCount = Collections.frequency(orginalConfigurations, configItemsArray.get(i).split(":")[0]);
                String specificconf = configItemsArray.get(i).split(":")[0];

                if (configCount == 1 && !sb.toString().contains(specificconf.replace("#", ""))) {
                    sb.append(configItemsArray.get(i).replace("#", ""));
                    String[] splitval = configItemsArray.get(i).replace("#", "").split(":");
                    sb.append(",");
                    levelwiseTyperefMap.put(splitval[0], splitval[1]);
                }
            }
        }
        newConfiguration = sb.toString();
        // From here on, projectConfiguration holds the deduplicated text with its trailing comma,
        // which the FR coefficient lookup and boardMappingStringLevel receive.
        projectConfiguration  = newConfiguration;

        // Each "-" token found in levelwiseTyperefMap is replaced by its mapped value. For
        // "MCB:A-B" with A mapped to "10", the board ref becomes "10-B" and the board type "MCB".
        // boardRef and boardType stay index-aligned.
        for (int i = 0; i < strArray.size(); i++) {
            String[] spliter = strArray.get(i).split(":");
            String[] typerefences = spliter[1].split("-");
            for (int j = 0; j < typerefences.length; j++) {
                if (levelwiseTyperefMap.get(typerefences[j]) != null)
                    spliter[1] = spliter[1].replace(typerefences[j], levelwiseTyperefMap.get(typerefences[j]));
            }
            boardRef.add(spliter[1]);
            boardType.add(spliter[0]);
        }
        //CRC Board Generation
        if (!boardRef.isEmpty()) {
            calculateCRC(mEmqDBHelper,mDistributionBoardPriceModel,boardRef,boardType,projectId);
        }

        // getting board Refrences
        LinkedHashMap<String, DistributionBoardBean> mcbTotalMapDetails = mEmqDBHelper
                .getBoardRefMapping(boardRef);
        List<String> mcbTotalListRefs = new ArrayList<>();
        List<String> mcbTotalListRefsQty = new ArrayList<>();
        ArrayList<DistributionBoardBean> distributionBoardBeanList = new ArrayList<>();

        // Group details and coefficients are collected only for country "FR". For other countries
        // both stay null and are passed on as null.
        Map<String, String> listmapArray = null;
        List<BoardGroupDetails> groupingNumberOrder=null;
        if(mPrefCountry.equals("FR")){
            groupingNumberOrder = new ArrayList<>();
            listmapArray = mEmqDBHelper.getBoardCoeffMapping(projectConfiguration);
        }

        // Advanced once per board whose price reference is colon-separated, so each such board
        // takes the next level5mapping subtitle.
        int l=0;
        // For adding details equal to length
        for (int i = 0; i < boardType.size(); i++) {
            // Boards without a mapping under "type:ref" are skipped. A mapped price reference
            // takes one of three forms, tested colon first. "R1:R2" gives one row per reference
            // with quantity 1. "2xR1;R2" gives R1 with quantity 2, priced twice over, and R2 with
            // quantity 1. A plain reference uses the mapping's own quantity.
            if (mcbTotalMapDetails.containsKey(boardType.get(i) + ":" + boardRef.get(i))) {
                if (!mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference().contains(":")) {

                    if(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference().contains(";"))
                    {
                        String[] splitvalues=  mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference().split(";");
                        for(int s=0;s<splitvalues.length;s++)
                        {
                            if(splitvalues[s].contains("x"))
                            {
                                String[]  strRefs = splitvalues[s].split("x");
                                mcbTotalListRefs.add(strRefs[1]);
                                mcbTotalListRefsQty.add(strRefs[0]);
                                DistributionBoardBean mDistributionBoardBean = new DistributionBoardBean();
                                mDistributionBoardBean.setFunctionType("distributionboards_ref");
                                mDistributionBoardBean.setPriceReference(strRefs[1]);
                                mDistributionBoardBean.setQuantity(strRefs[0]);
                                mDistributionBoardBean.setSubTitles(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getSubTitles());
                                mDistributionBoardBean.setIsVisible(priceMap.get(strRefs[1]).get("is_visible"));
                                mDistributionBoardBean.setCurrency(priceMap.get(strRefs[1]).get("currency"));
                                mDistributionBoardBean.setReferenceNumber(priceMap.get(strRefs[1]).get("reference_number"));
                                mDistributionBoardBean.setOverviewDesc(priceMap.get(strRefs[1]).get("overview_description"));
                                mDistributionBoardBean.setBomDesc(priceMap.get(strRefs[1]).get("bom_description"));
                                double price=Double.parseDouble(priceMap.get(strRefs[1]).get("price"));
                                // The quantity is parsed as an integer and multiplied by the unit
                                // price, so "2xR1" at a price of 3.5 gives "7.0".
                                mDistributionBoardBean.setPrice(""+(Integer.parseInt(strRefs[0])*price));
                                distributionBoardBeanList.add(mDistributionBoardBean);
                                if(mPrefCountry.equals("FR")){
                                    // The FR group details are split by ";" and picked with the
                                    // same index s as the reference, so the two strings must list
                                    // their parts in the same order.
                                    String grpDetails=mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getGroupDetails();
                                    String[] splitGroupDetails=grpDetails.split(";");
                                    String[] gdetails=splitGroupDetails[s].split(":");
                                    String coeff=listmapArray.get(boardType.get(i));
                                    BoardGroupDetails groupingNumber=CommercialUtils.getInstance().addFranceGroupDetails( strRefs[1], gdetails, coeff, strRefs[0], priceMap);
                                    groupingNumberOrder.add(groupingNumber);
                                }
                            }else {
                                mcbTotalListRefs.add(splitvalues[s]);
                                mcbTotalListRefsQty.add("1");
                                DistributionBoardBean mDistributionBoardBean = new DistributionBoardBean();
                                mDistributionBoardBean.setFunctionType("distributionboards_ref");
                                mDistributionBoardBean.setPriceReference(splitvalues[s]);
                                mDistributionBoardBean.setQuantity("1");
                                mDistributionBoardBean.setSubTitles(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getSubTitles());
                                mDistributionBoardBean.setIsVisible(priceMap.get(splitvalues[s]).get("is_visible"));
                                mDistributionBoardBean.setCurrency(priceMap.get(splitvalues[s]).get("currency"));
                                mDistributionBoardBean.setReferenceNumber(priceMap.get(splitvalues[s]).get("reference_number"));
                                mDistributionBoardBean.setOverviewDesc(priceMap.get(splitvalues[s]).get("overview_description"));
                                mDistributionBoardBean.setBomDesc(priceMap.get(splitvalues[s]).get("bom_description"));
                                mDistributionBoardBean.setPrice(""+Double.parseDouble(priceMap.get(splitvalues[s]).get("price"))*1);
                                distributionBoardBeanList.add(mDistributionBoardBean);
                                if(mPrefCountry.equals("FR")){
                                    String grpDetails=mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getGroupDetails();
                                    String[] splitGroupDetails=grpDetails.split(";")[s].split(":");
                                    String coeff=listmapArray.get(boardType.get(i));
                                    BoardGroupDetails groupingNumber=CommercialUtils.getInstance().addFranceGroupDetails( splitvalues[s], splitGroupDetails, coeff, "1", priceMap);
                                    groupingNumberOrder.add(groupingNumber);
                                }
                            }
                        }

                    }else {
                        mcbTotalListRefs.add(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference());
                        mcbTotalListRefsQty.add(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getQuantity());
                        DistributionBoardBean mDistributionBoardBean = new DistributionBoardBean();
                        mDistributionBoardBean.setFunctionType("distributionboards_ref");
                        mDistributionBoardBean.setPriceReference(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference());
                        mDistributionBoardBean.setQuantity(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getQuantity());
                        mDistributionBoardBean.setSubTitles(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getSubTitles());
                        mDistributionBoardBean.setIsVisible(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("is_visible"));
                        mDistributionBoardBean.setCurrency(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("currency"));
                        mDistributionBoardBean.setReferenceNumber(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("reference_number"));
                        mDistributionBoardBean.setOverviewDesc(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("overview_description"));
                        mDistributionBoardBean.setBomDesc(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("bom_description"));
                        // Here the quantity is parsed as a double for the row price, while the "x"
                        // form above parses its quantity as an integer.
                        mDistributionBoardBean.setPrice(""+Double.parseDouble(priceMap.get(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference()).get("price"))*Double.parseDouble(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getQuantity()));
                        distributionBoardBeanList.add(mDistributionBoardBean);
                        if(mPrefCountry.equals("FR")){
                            String grpDetails=mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getGroupDetails();
                            String[] splitGroupDetails=grpDetails.split(":");
                            String coeff=listmapArray.get(boardType.get(i));
                            BoardGroupDetails groupingNumber=CommercialUtils.getInstance().addFranceGroupDetails( mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference(), splitGroupDetails, coeff, mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getQuantity(), priceMap);
                            groupingNumberOrder.add(groupingNumber);
                        }

                    }
                } else
                {
                    String[] splitRefs=mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getPriceReference().split(":");
                    for(String tempRef:splitRefs)
                    {
                        mcbTotalListRefs.add(tempRef);
                        mcbTotalListRefsQty.add("1");
                        DistributionBoardBean mDistributionBoardBean = new DistributionBoardBean();
                        mDistributionBoardBean.setFunctionType("distributionboards_ref");
                        mDistributionBoardBean.setPriceReference(tempRef);
                        mDistributionBoardBean.setQuantity("1");
                        // All references of one colon-separated board share the same subtitle,
                        // taken from level5mapping when it has entries.
                        if (level5mapping != null && !level5mapping.isEmpty()) {
                            mDistributionBoardBean.setSubTitles(level5mapping.get(l));
                        } else {
                            mDistributionBoardBean.setSubTitles(mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getSubTitles());
                        }

                        mDistributionBoardBean.setIsVisible(priceMap.get(tempRef).get("is_visible"));
                        mDistributionBoardBean.setCurrency(priceMap.get(tempRef).get("currency"));
                        mDistributionBoardBean.setReferenceNumber(priceMap.get(tempRef).get("reference_number"));
                        mDistributionBoardBean.setOverviewDesc(priceMap.get(tempRef).get("overview_description"));
                        mDistributionBoardBean.setBomDesc(priceMap.get(tempRef).get("bom_description"));
                        mDistributionBoardBean.setPrice(""+Double.parseDouble(priceMap.get(tempRef).get("price"))*1);

                        distributionBoardBeanList.add(mDistributionBoardBean);
                        if(mPrefCountry.equals("FR")){
                            String grpDetails=mcbTotalMapDetails.get(boardType.get(i) + ":" + boardRef.get(i)).getGroupDetails();
                            String[] splitGroupDetails=grpDetails.split(":");
                            String coeff=listmapArray.get(boardType.get(i));
                            BoardGroupDetails groupingNumber=CommercialUtils.getInstance().addFranceGroupDetails( tempRef, splitGroupDetails, coeff, "1", priceMap);
                            groupingNumberOrder.add(groupingNumber);
                        }
                    }
                    l++;
                }
            }
        }
        // Poles value calculate
        int value = 0;

        // Total poles are the sum of poles times quantity over the board references that carry a
        // "poles" value. A reference with 2 poles and quantity 3 adds 6. Enclosure references
        // added below are not counted.
        for (int i = 0; i < mcbTotalListRefs.size(); i++) {
            if (priceMap.get(mcbTotalListRefs.get(i)).get("poles") != null) {
                value += Integer
                        .parseInt(priceMap.get(mcbTotalListRefs.get(i)).get(
                                "poles"))
                        * Integer.parseInt(mcbTotalListRefsQty.get(i));
            }
        }
        //Spare Space
        value=addPoleFreeSpace(value);
        // For "RU" the pole count passed to the enclosure lookup is capped at 96.
        if(mPrefCountry.equals("RU")&&value>96){
            value=96;
        }
        String prefLanguage = CommonUtil.getInstance().getLanguage(context);
        String[] group_param_ref = null;
        // When the country has no enclosure condition, enclosures are looked up only if "EMS" was
        // selected, passing that value twice. Otherwise the condition names the selected value to
        // pass, with "" in place of a missing "EMS". When neither lookup runs, no enclosure rows
        // are added.
        String cond = mEmqDBHelper.getValueFromDB("enclosure_condition", "countries", "country_code", mPrefCountry, "language", prefLanguage);
        if (cond == null) {
            if (selectedMap.containsKey("EMS"))
                group_param_ref = mEmqDBHelper.getEnclosureReferences(value, selectedMap.get("EMS"), selectedMap.get("EMS"));
        } else {
            if (selectedMap.containsKey("EMS"))
                group_param_ref = mEmqDBHelper.getEnclosureReferences(value, selectedMap.get("EMS"), selectedMap.get(cond));
            else
                group_param_ref = mEmqDBHelper.getEnclosureReferences(value, "", selectedMap.get(cond));
        }

        if (group_param_ref != null && group_param_ref.length > 0) {
            for (int i = 0; i < group_param_ref.length; i++) {
                // Enclosure references join the reference lists with quantity 1, so they count in
                // the board total computed at the end. Only the first one gets the enclosure
                // subtitle.
                mcbTotalListRefs.add(group_param_ref[i]);
                mcbTotalListRefsQty.add("1");
                DistributionBoardBean mDistributionBoardBean = new DistributionBoardBean();
                if (i == 0) {
                    setSubTitles(context, mDistributionBoardBean);
                }

                mDistributionBoardBean.setFunctionType("distributionboards_ref");
                mDistributionBoardBean.setPriceReference(group_param_ref[i]);
                mDistributionBoardBean.setQuantity("1");
                // A reference missing from priceMap still gets a visible row, with its reference
                // as the description, currency "euro" and price "0". A found reference shows its
                // unit price, since its quantity is 1.
                if (priceMap.containsKey(group_param_ref[i])) {
                    mDistributionBoardBean.setIsVisible(priceMap.get(group_param_ref[i]).get("is_visible"));
                    mDistributionBoardBean.setCurrency(priceMap.get(group_param_ref[i]).get("currency"));
                    mDistributionBoardBean.setReferenceNumber(priceMap.get(group_param_ref[i]).get("reference_number"));
                    mDistributionBoardBean.setOverviewDesc(priceMap.get(group_param_ref[i]).get("overview_description"));
                    mDistributionBoardBean.setBomDesc(priceMap.get(group_param_ref[i]).get("bom_description"));
                    mDistributionBoardBean.setPrice(priceMap.get(group_param_ref[i]).get("price"));
                } else {
                    mDistributionBoardBean.setIsVisible("yes");
                    mDistributionBoardBean.setCurrency("euro");
                    mDistributionBoardBean.setReferenceNumber(group_param_ref[i]);
                    mDistributionBoardBean.setOverviewDesc(group_param_ref[i]);
                    mDistributionBoardBean.setBomDesc(group_param_ref[i]);
                    mDistributionBoardBean.setPrice("0");
                }

                distributionBoardBeanList.add(mDistributionBoardBean);

            }
        }
        // The hook receives the live row, reference and quantity lists, so anything it adds is
        // included in the totals computed next. groupingNumberOrder is passed for two parameters.
        // The hook does nothing here.
        boardMappingStringLevel(projectConfiguration, finalbomList, project, groupingNumberOrder,
                listmapArray, distributionBoardBeanList, groupingNumberOrder, levelwiseTyperefMap, priceMap, mcbTotalListRefs, mcbTotalListRefsQty, mEmqDBHelper);

        // Both totals are computed from the reference lists after every addition above.
        String totalprice = CommercialUtils.getInstance().calculateBoardTotalPrice(mcbTotalListRefs, mcbTotalListRefsQty, priceMap);
        double totalCurrent = CommercialUtils.getInstance().calculateBoardTotalCurrent(mcbTotalListRefs, priceMap);

        mDistributionBoardPriceModel.setBoardTotal(totalprice);
        mDistributionBoardPriceModel.setTotalCurrent(totalCurrent);

        mDistributionBoardPriceModel
                .setDistributionBoardOverviewList(distributionBoardBeanList);
        return mDistributionBoardPriceModel;
    }

    /**
     * Gets the wiring device details.
     *
     * @param mDBhelper the m dbhelper
     * @param rangeId   the range id
     * @return the wiring device details
     */
    @Override
    public HashMap<String, String> getWiringDeviceDetails(EmqDBHelper mDBhelper, String rangeId) {
        // The range id is not used here. The lookup passes two empty strings, the same call
        // createBOMDetails makes when it has no range at all.
        return mDBhelper.getWiringDeviceReferenceDetails("", "");
    }

    /**
     * Gets the gang reference mapping.
     *
     * @param mDBhelper   the m dbhelper
     * @param rangeId     the range id
     * @param roomDesc    the room desc
     * @param projectDesc the project desc
     * @return Gang reference mapping
     */
    @Override
    public HashMap<String, HashMap<String, String>> getGangReferenceMapping(EmqDBHelper mDBhelper, String rangeId, String roomDesc, String projectDesc) {
        // None of the range, room or project arguments are used. This returns the same table as
        // the unranged fallback in createBOMDetails.
        return mDBhelper.getGangReferenceDetails("", "");
    }

    /**
     * Wd type mono block.
     *
     * @param typeRefs Wd type mono block add
     */
    @Override
    public void wdTypeMonoBlock(ArrayList<String> typeRefs) {

        // One tag is appended per mono-block reference, which keeps the type list index-aligned
        // with the reference and quantity lists.
        typeRefs.add(MONO_BLOCKS_FUNCTIONS);
    }

    /**
     * Sets the enclosure sub title.
     *
     * @param context the context
     * @param mDB     the m distribution board bean
     */
    @Override
    public void setSubTitles(Context context, DistributionBoardBean mDB) {
        // The enclosure subtitle is the localized eq_enclosure string for the given context.
        mDB.setSubTitles(LocaleUtilsKt.getLocalizedString(context, R.string.eq_enclosure));
    }

    /**
     * Adds spare pole space; returns the count unchanged by default.
     * @param value the poles count
     * @return the pole count
     */
    @Override
    public int addPoleFreeSpace(int value) {
        // This result is the value that the RU cap and the enclosure lookup in
        // getDistributionBoardPriceData receive.
        return value;
    }

    /**
     * Board mapping string level.
     *
     * @param projectParams        the project params
     * @param roomList             the room list
     * @param project              the project
     * @param groupingNumberOrder  the grouping number order
     * @param listmapArray         the listmap array
     * @param distributionList     the distribution list
     * @param groupingNumberOrder1 the grouping number order
     * @param levelwiseTyperefMap  the levelwise type reference map
     * @param priceMap             the price map
     * @param mcbTotalListRefs     the MCB total list references
     * @param mcbTotalListRefsQty  the MCB total list refrence quantity
     * @param mEmqDBHelper         the EmqDBHelper database instance
     */
    @Override
    public void boardMappingStringLevel(String projectParams, List<RoomList> roomList, ProjectList project, List<BoardGroupDetails> groupingNumberOrder,
                             Map<String, String> listmapArray, List<DistributionBoardBean> distributionList, List<BoardGroupDetails> groupingNumberOrder1,
                             Map<String, String> levelwiseTyperefMap, Map<String, Map<String, String>> priceMap, List<String> mcbTotalListRefs, List<String> mcbTotalListRefsQty, EmqDBHelper mEmqDBHelper) {
    }

    /**
     * Calculates the CRC boards; does nothing by default.
     */
    @Override
    public void calculateCRC(EmqDBHelper helperInstance, DistributionBoardPriceModel mDistributionBoardPriceModel, ArrayList<String> boardRef,
                             ArrayList<String> boardType, String projectId) {

    }
    /**
     * Checks whether the function uses mono blocks; false by default.
     */
    @Override
    public boolean checkMonoBlocks(String functionKey, List<RoomFillingGang> gangList, int position, String rangeId) {

        // Returning false sends every non-flush filling in createBOMDetails down the ordinary
        // device branch. As a result monoBlockMap stays empty and the mono-block passes list
        // nothing.
        return false;
    }
    /**
     * Adjusts the project configuration; does nothing by default.
     */
    @Override
    public void projectConfigChange() {


    }

    /**
     * Sets the level-2 gangs of a room; does nothing by default.
     *
     */
    @Override
    public void setLevel2Gang(EmqDBHelper mEmqDBHelper, List<RoomList> tempRoomList, int i) {
    }
}
