package com.valvador.emq.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.GangDetails;
import com.valvador.emq.models.RoomGangGroup;
import com.valvador.emq.models.RoomList;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the board_mapping_v2 table and turns its rows into "selection:mapping_id" strings for the
 * board proposal.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase resEmqDB;
    String mPrefCountry;
    /**
     * Room descriptions collected by getBoardMapping. It is rebuilt on every call, so it only ever
     * holds rooms from the most recent call.
     */
    private ArrayList<String> roomList;
    private String mPrefLanguage;

    /**
     * Returns one "selection:mapping_id" entry for each match, and a row can add several entries,
     * one per matching room or per counted board. Only rows for the current country and mapping
     * level whose proposal_condition contains mRootName are used. The method is synchronized
     * because it shares the database field and roomList with other calls. mPrefLanguage must be
     * non-null. boardGroupDetailsList must be non-null whenever a group, peigne, coffret or
     * platine row is reached.
     */
    public synchronized List<String> getBoardMapping(String mappingData, List<RoomList> roomListModels, String mRootName,
                                                     List<BoardGroupDetails> boardGroupDetailsList, String mappingLevel) {
        int i = 0;
        openDatabase();
        // Entries from the room_type_key and "other" rows push a room description here at the same
        // time as their selection entry. Entries from other rows add nothing here, so the two
        // lists are not index-aligned overall.
        roomList = new ArrayList<>();
        List<String> selectionList = new ArrayList<>();
        String sqlQuery = "SELECT * FROM board_mapping_v2 WHERE country = ? and mapping_level = ?";
        // String.valueOf turns a null country or level into the text "null". A null value then
        // matches no row instead of binding SQL NULL.
        Cursor cursor = resEmqDB.rawQuery(sqlQuery, new String[]{String.valueOf(mPrefCountry), String.valueOf(mappingLevel)});
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex("proposal_condition")).contains(mRootName)) {
                    // "NA" marks an unconditional row, which always adds exactly one entry.
                    if (cursor.getString(cursor.getColumnIndex("condition_id")).equals("NA")) {
                        // Any language other than "EN", including a different case, uses the
                        // selection_name column.
                        if (mPrefLanguage.equals("EN")) {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        } else {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                    } else {
                        String conditionId = cursor.getString(cursor.getColumnIndex("condition_id"));
                        if (conditionId.contains("room_type_key")) {
                            // ZA rows count the rooms whose type key equals the text after "=".
                            // The count goes to getBoardMappingCount with condition_count, and the
                            // result is how many copies of the entry are added. These copies
                            // always use selection_name, whatever the language. condition_id must
                            // contain "=", and condition_count must parse as an int.
                            if (conditionId.contains("ZA")) {
                                int countB = 0;
                                String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                                if (roomListModels != null && !roomListModels.isEmpty()) {
                                    String[] conditionArray = conditionId.split("=");
                                    for (i = 0; i < roomListModels.size(); i++) {
                                        if (roomListModels.get(i).getRoomTypeKey().equals(conditionArray[1])) {
                                            countB++;
                                        }
                                    }
                                }
                                // With no rooms, countB stays 0 but getBoardMappingCount is still
                                // called, so the row can still add entries.
                                int totalWarmroom = getBoardMappingCount(countB, Integer.parseInt(proposalConCount));
                                for (i = 0; i < totalWarmroom; i++) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            } else if (roomListModels != null && !roomListModels.isEmpty()) {
                                String[] conditionArray = conditionId.split("=");
                                for (i = 0; i < roomListModels.size(); i++) {
                                    if (!roomListModels.get(i).getRoomType().equals("customroom")) {
                                        if (roomListModels.get(i).getRoomTypeKey().equals(conditionArray[1])) {
                                            if (mPrefLanguage.equals("EN")) {
                                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                                roomList.add(roomListModels.get(i).getRoomDesc());
                                            } else {
                                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                                roomList.add(roomListModels.get(i).getRoomDesc());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Counts every wiring device reference, across all gangs of all rooms,
                        // that appears in the text after "=". This is a substring test, and a
                        // reference is counted once for each gang that lists it.
                        if (conditionId.contains("ZA_function_key")) {
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            if (roomListModels != null && !roomListModels.isEmpty()) {
                                int countB = 0;
                                String[] conditionArray = conditionId.split("=");
                                for (i = 0; i < roomListModels.size(); i++) {
                                    List<RoomGangGroup> bomlist = roomListModels.get(i).getBOMDetails();
                                    for (RoomGangGroup roomGangGroup : bomlist) {
                                        List<GangDetails> gangDetailsList = roomGangGroup.getGangDetailsList();
                                        for (GangDetails gangDetails : gangDetailsList) {
                                            for (String value : gangDetails.getWdReferenceList()) {
                                                if (conditionArray[1].contains(value)) {
                                                    countB++;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Each of DW:AV_43 and WM:AV_43 present in mappingData lowers the
                                // count by one. With both present and only one matching reference,
                                // the count becomes -1.
                                if (mappingData.contains("DW:AV_43")) {
                                    countB--;
                                }
                                if (mappingData.contains("WM:AV_43")) {
                                    countB--;
                                }
                                int totalBoardCount = getBoardMappingCount(countB, Integer.parseInt(proposalConCount));
                                // No entries are added when the computed board count is zero or
                                // negative.
                                for (i = 0; i < totalBoardCount; i++) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            }
                            int value = 0 / Integer.parseInt(proposalConCount);
                            for (i = 0; i < value; i++) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // A light row adds at most one entry, and only when the final number
                        // matches its suffix: _22 needs 2, _23 needs 3, _24 needs 4.
                        if (conditionId.contains("FR_room_type_key_light_all_22")
                                || conditionId.contains("FR_room_type_key_light_all_23")
                                || conditionId.contains("FR_room_type_key_light_all_24")) {
                            int countB = 0;
                            int warmTotalWarmroom;
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            if (roomListModels != null && !roomListModels.isEmpty()) {
                                String[] conditionArray = conditionId.split("=");
                                for (i = 0; i < roomListModels.size(); i++) {
                                    List<RoomGangGroup> bomlist = roomListModels.get(i).getBOMDetails();
                                    for (RoomGangGroup roomGangGroup : bomlist) {
                                        List<GangDetails> gangDetailsList = roomGangGroup.getGangDetailsList();
                                        for (GangDetails gangDetails : gangDetailsList) {
                                            for (String reference : gangDetails.getWdReferenceList()) {
                                                if (conditionArray[1].contains(reference)) {
                                                    countB++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            warmTotalWarmroom = getBoardMappingCount(countB, Integer.parseInt(proposalConCount));
                            if ("PS:AV_28".equals(mRootName)) {
                                if (conditionId.contains("FR_room_type_key_light_all_31") || conditionId.contains("FR_room_type_key_light_all_32")) {
                                    // Conditions that also name _31 or _32 are limited to at most
                                    // 1.
                                    warmTotalWarmroom = warmTotalWarmroom > 1 ? 1 : warmTotalWarmroom;
                                } else {
                                    // Below 2 the value is raised to 2, and above 4 it is capped
                                    // at 4. For example, a count result of 1 gives 2 and matches
                                    // _22. A result of 6 gives 4 and matches _24.
                                    warmTotalWarmroom = warmTotalWarmroom >= 2 ? Math.min((warmTotalWarmroom), 4) : 2;
                                }
                            } else {
                                // Outside PS:AV_28 the counted value is replaced here, so it is 2
                                // unless the condition names _31 or _32, and only _22 can match.
                                warmTotalWarmroom = conditionId.contains("FR_room_type_key_light_all_31") || conditionId.contains("FR_room_type_key_light_all_32") ? 0 : 2;
                            }
                            if ((conditionId.contains("FR_room_type_key_light_all_22") && warmTotalWarmroom == 2)
                                    || (conditionId.contains("FR_room_type_key_light_all_23") && warmTotalWarmroom == 3)
                                    || (conditionId.contains("FR_room_type_key_light_all_24") && warmTotalWarmroom == 4)) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }

                        // A socket row adds at most one entry, only when the final number equals
                        // its suffix (1, 2, 31→3, 41→4, 51→5). The cuisine variant is fixed at 1.
                        if (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_1")
                                || conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_2")
                                || conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_31")
                                || conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_41")
                                || conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_51")
                                || conditionId.contains("FR_room_type_key_socket_prises_cuisine_except_kitchen_1")) {
                            int totalWarmroom = 0;
                            int kitchenTotalWarmroom = 0;
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            if (roomListModels != null && !roomListModels.isEmpty()) {
                                String[] conditionArray = conditionId.split("=");
                                for (i = 0; i < roomListModels.size(); i++) {
                                    // References in the kitchen room (room_key_id_49) are counted
                                    // apart from all other rooms.
                                    if ("room_key_id_49".equals(roomListModels.get(i).getRoomTypeKey())) {
                                        List<RoomGangGroup> bomlist = roomListModels.get(i).getBOMDetails();
                                        for (RoomGangGroup roomGangGroup : bomlist) {
                                            List<GangDetails> gangDetailsList = roomGangGroup.getGangDetailsList();
                                            for (GangDetails gangDetails : gangDetailsList) {
                                                for (String reference : gangDetails.getWdReferenceList()) {
                                                    if (conditionArray[1].contains(reference)) {
                                                        kitchenTotalWarmroom++;
                                                    }
                                                }
                                            }

                                        }
                                    } else {
                                        List<RoomGangGroup> bomlist = roomListModels.get(i).getBOMDetails();
                                        for (RoomGangGroup roomGangGroup : bomlist) {
                                            List<GangDetails> gangDetailsList = roomGangGroup.getGangDetailsList();
                                            for (GangDetails gangDetails : gangDetailsList) {
                                                for (String reference : gangDetails.getWdReferenceList()) {
                                                    if (conditionArray[1].contains(reference)) {
                                                        totalWarmroom++;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            int warmTotalWarmroom;
                            if (conditionId.contains("FR_room_type_key_socket_prises_cuisine_except_kitchen_1")) {
                                warmTotalWarmroom = 1;
                            } else {
                                // Only kitchen references beyond 9 add to the shared total. For
                                // example, 12 in the kitchen and 3 elsewhere give 6.
                                if (kitchenTotalWarmroom > 9) {
                                    totalWarmroom += kitchenTotalWarmroom - 9;
                                }
                                if ("PS:AV_28".equals(mRootName)) {

                                    // A total of zero or less means no socket entry for PS:AV_28,
                                    // whatever SA selection is present.
                                    if (totalWarmroom <= 0) {
                                        warmTotalWarmroom = 0;
                                    } else {
                                        totalWarmroom = getBoardMappingCount(totalWarmroom, Integer.parseInt(proposalConCount));
                                        // The SA selections set a minimum and are checked in this
                                        // order: AV_110 raises the value to at least 4, AV_109/108
                                        // to at least 3, AV_107/106/105 to at least 2. A larger
                                        // computed value is kept as it is.
                                        if (mappingData.contains("SA:AV_110") && totalWarmroom < 4) {
                                            warmTotalWarmroom = 4;
                                        } else if ((mappingData.contains("SA:AV_109")
                                                || mappingData.contains("SA:AV_108")) && totalWarmroom < 3) {
                                            warmTotalWarmroom = 3;
                                        } else if ((mappingData.contains("SA:AV_107")
                                                || mappingData.contains("SA:AV_106")
                                                || mappingData.contains("SA:AV_105")) && totalWarmroom < 2) {
                                            warmTotalWarmroom = 2;
                                        } else {
                                            warmTotalWarmroom = totalWarmroom;
                                        }
                                    }
                                } else {
                                    // For PS:AV_88 the value comes only from the SA selection and
                                    // ignores the counted references. For any other root it is 0,
                                    // so no socket entry is added.
                                    if ("PS:AV_88".equals(mRootName)) {
                                        if (mappingData.contains("SA:AV_110")) {
                                            warmTotalWarmroom = 4;
                                        } else if (mappingData.contains("SA:AV_109")
                                                || mappingData.contains("SA:AV_108")) {
                                            warmTotalWarmroom = 3;
                                        } else {
                                            warmTotalWarmroom = 2;
                                        }
                                    } else {
                                        warmTotalWarmroom = 0;
                                    }
                                }
                                // The cap of 5 matches the largest suffix, _51. For example, a
                                // result of 7 becomes 5 and selects the _51 row.
                                if (warmTotalWarmroom > 5) {
                                    warmTotalWarmroom = 5;
                                }
                            }

                            if ((conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_1") && warmTotalWarmroom == 1)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_2") && warmTotalWarmroom == 2)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_31") && warmTotalWarmroom == 3)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_41") && warmTotalWarmroom == 4)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_51") && warmTotalWarmroom == 5)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_cuisine_except_kitchen_1") && warmTotalWarmroom == 1)) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // condition_count holds an inclusive "min:max" range. Each group I1..I5
                        // total is the sum over all board groups, and every group value must parse
                        // as a number.
                        if (conditionId.contains("Interrupteur differentiel group")) {
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            String[] conditionArray = proposalConCount.split(":");
                            double boardGroupI1Total = 0;
                            double boardGroupI2Total = 0;
                            double boardGroupI3Total = 0;
                            double boardGroupI4Total = 0;
                            double boardGroupI5Total = 0;
                            for (i = 0; i < boardGroupDetailsList.size(); i++) {
                                boardGroupI1Total += Double.parseDouble(boardGroupDetailsList.get(i).getGroupI1());
                                boardGroupI2Total += Double.parseDouble(boardGroupDetailsList.get(i).getGroupI2());
                                boardGroupI3Total += Double.parseDouble(boardGroupDetailsList.get(i).getGroupI3());
                                boardGroupI4Total += Double.parseDouble(boardGroupDetailsList.get(i).getGroupI4());
                                boardGroupI5Total += Double.parseDouble(boardGroupDetailsList.get(i).getGroupI5());
                            }
                            if (boardGroupI1Total > 63) {
                                boardGroupI1Total = 63;
                            } else if (boardGroupI2Total > 63) {
                                boardGroupI2Total = 63;
                            } else if (boardGroupI3Total > 63) {
                                boardGroupI3Total = 63;
                            } else if (boardGroupI4Total > 63) {
                                boardGroupI4Total = 63;
                            } else if (boardGroupI5Total > 63) {
                                boardGroupI5Total = 63;
                            }
                            // The "nGroup" text in mapping_id chooses which group total is tested
                            // against the range. Both ends count, so with "0:40" a total of
                            // exactly 40 adds the entry.
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("1Group") && Double.parseDouble(conditionArray[0]) <= boardGroupI1Total && boardGroupI1Total <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("2Group") && Double.parseDouble(conditionArray[0]) <= boardGroupI2Total && boardGroupI2Total <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("3Group") && Double.parseDouble(conditionArray[0]) <= boardGroupI3Total && boardGroupI3Total <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("4Group") && Double.parseDouble(conditionArray[0]) <= boardGroupI4Total && boardGroupI4Total <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("5Group") && Double.parseDouble(conditionArray[0]) <= boardGroupI5Total && boardGroupI5Total <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // Same range rule as above, applied to the per-group 9mm MC counts.
                        if (conditionId.contains("Peigne groupe")) {
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            String[] conditionArray = proposalConCount.split(":");
                            double boardGroupMCTotal1 = 0;
                            double boardGroupMCTotal2 = 0;
                            double boardGroupMCTotal3 = 0;
                            double boardGroupMCTotal4 = 0;
                            double boardGroupMCTotal5 = 0;

                            for (i = 0; i < boardGroupDetailsList.size(); i++) {
                                boardGroupMCTotal1 += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMCGroup1());
                                boardGroupMCTotal2 += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMCGroup2());
                                boardGroupMCTotal3 += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMCGroup3());
                                boardGroupMCTotal4 += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMCGroup4());
                                boardGroupMCTotal5 += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMCGroup5());

                            }

                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("1Group") && Double.parseDouble(conditionArray[0]) <= boardGroupMCTotal1 && boardGroupMCTotal1 <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("2Group") && Double.parseDouble(conditionArray[0]) <= boardGroupMCTotal2 && boardGroupMCTotal2 <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("3Group") && Double.parseDouble(conditionArray[0]) <= boardGroupMCTotal3 && boardGroupMCTotal3 <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("4Group") && Double.parseDouble(conditionArray[0]) <= boardGroupMCTotal4 && boardGroupMCTotal4 <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                            if ((cursor.getString(cursor.getColumnIndex("mapping_id")).contains("5Group") && Double.parseDouble(conditionArray[0]) <= boardGroupMCTotal5 && boardGroupMCTotal5 <= Double.parseDouble(conditionArray[1]))) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // Called for every conditional row, with conditionId passed along. The
                        // returned list replaces selectionList, so anything added before this
                        // point must be in what it returns.
                        String[] menuItem = {"ME-26-52", "ME-26-78", "ME-26-104", "ME-26-107", "ME-26-72", "ME-26-108"};
                        selectionList = getBoardMappingSelection("Coffret",
                                menuItem, cursor, conditionId, boardGroupDetailsList, selectionList);

                        String[] menuItem1 = {"-26-26-52", "-26-52-78", "-26-78-104", "-26-105-107", "-26-37-72", "-26-72-108"};
                        selectionList = getBoardMappingSelection("Porte tableau",
                                menuItem1, cursor, conditionId, boardGroupDetailsList, selectionList);

                        // condition_count "104" selects the row for an ME total up to and
                        // including 104. "144" selects the row for totals above 104. Any other
                        // value adds nothing.
                        if (conditionId.contains("Platine disjonteur de branchement")
                                || conditionId.contains("Platine bloc de commande")) {
                            //  Condition for Match Board Group main
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            double boardGroupMETotal = 0;
                            for (i = 0; i < boardGroupDetailsList.size(); i++) {
                                boardGroupMETotal += Double.parseDouble(boardGroupDetailsList.get(i).getNb9mmMETotalX12());
                            }
                            if ("104".equals(proposalConCount)) {
                                if (boardGroupMETotal <= 104) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            } else { // proposalConCount == 12x12
                                if (("144").equals(proposalConCount)) {
                                    if (boardGroupMETotal > 104) {
                                        selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                    }
                                }
                            }
                        }


                        // The five group counts are summed into one total. That single total is
                        // then tested once for each label 1Group to 5Group in mapping_id.
                        if (conditionId.contains("Peigne all")) {
                            String proposalConCount = cursor.getString(cursor.getColumnIndex("condition_count"));
                            String[] conditionArray = proposalConCount.split(":");
                            double boardGroupMETotal1 = 0;
                            double boardGroupMETotal2 = 0;
                            double boardGroupMETotal3 = 0;
                            double boardGroupMETotal4 = 0;
                            double boardGroupMETotal5 = 0;
                            for (int arrayCount = 0; arrayCount < boardGroupDetailsList.size(); arrayCount++) {
                                boardGroupMETotal1 += Double.parseDouble(boardGroupDetailsList.get(arrayCount).getNb9mmMCGroup1());
                                boardGroupMETotal2 += Double.parseDouble(boardGroupDetailsList.get(arrayCount).getNb9mmMCGroup2());
                                boardGroupMETotal3 += Double.parseDouble(boardGroupDetailsList.get(arrayCount).getNb9mmMCGroup3());
                                boardGroupMETotal4 += Double.parseDouble(boardGroupDetailsList.get(arrayCount).getNb9mmMCGroup4());
                                boardGroupMETotal5 += Double.parseDouble(boardGroupDetailsList.get(arrayCount).getNb9mmMCGroup5());
                            }

                            double mTotalMCoGroup = boardGroupMETotal1 + boardGroupMETotal2 + boardGroupMETotal3
                                    + boardGroupMETotal4 + boardGroupMETotal5;

                            String mappingId = cursor.getString(cursor.getColumnIndex("mapping_id"));
                            for (int groupCount = 1; groupCount <= 5; groupCount++) {
                                String currentIndexGroup = groupCount + "Group";
                                selectionList = addMappingDataOnGroupExist(mappingId, currentIndexGroup,
                                        conditionArray, mTotalMCoGroup, selectionList, cursor);
                            }
                        }

                        // Added only when the EMS:AV_1 selection is present in mappingData.
                        if (conditionId.contains("ES_cuadro_electrico") && mappingData.contains("EMS:AV_1")) {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                        // The text after "=" holds one or two excluded room type keys, separated
                        // by ":". Every non-custom room outside them adds "OtherRoom:<mapping_id>"
                        // in either language, together with its description.
                        if (conditionId.contains("other") && roomListModels != null && !roomListModels.isEmpty()) {
                            String[] conditionArray = conditionId.split("=");
                            String[] customroomArray;
                            if (conditionArray[1].contains(":")) {
                                customroomArray = conditionArray[1].split(":");
                            } else {
                                customroomArray = new String[]{conditionArray[1]};
                            }
                            for (i = 0; i < roomListModels.size(); i++) {
                                if (!roomListModels.get(i).getRoomType().equals("customroom")) {
                                    if (!(roomListModels.get(i).getRoomTypeKey().equals(customroomArray[0]))
                                            && !(customroomArray.length > 1 && roomListModels.get(i).getRoomTypeKey().equals(customroomArray[1]))) {
                                        if (mPrefLanguage.equals("EN")) {
                                            selectionList.add("OtherRoom" + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                            roomList.add(roomListModels.get(i).getRoomDesc());
                                        } else {
                                            selectionList.add("OtherRoom" + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                            roomList.add(roomListModels.get(i).getRoomDesc());
                                        }
                                    }
                                }
                            }
                        } else if (!conditionId.contains("or")) {
                            // "KEY=VALUE" matches when mappingData contains "KEY:VALUE". For
                            // example, "SA=AV_110" looks for "SA:AV_110".
                            if (mappingData.contains(conditionId.replace("=", ":"))) {
                                if (mPrefLanguage.equals("EN")) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                } else {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            }
                        } else if (conditionId.contains(" " + "or" + " ")) {
                            // The parts around each "or" are trimmed and tried in order. The first
                            // one found in mappingData adds a single entry, and the loop stops.
                            String[] conditionArray = conditionId.split("or");
                            for (String anArray : conditionArray) {
                                if (mappingData.contains(anArray.trim())) {
                                    if (mPrefLanguage.equals("EN")) {
                                        selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                    } else {
                                        selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            } while (cursor.moveToNext());
        }
        // The cursor is closed before close() shuts the database, so it is not left open on a
        // closed connection.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();

        return selectionList;
    }

}
