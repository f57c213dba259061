package com.valvador.emq.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.GangInformationLevelTwo;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every public query opens the database and closes it again before returning. The methods are
 * synchronized, so one call's close cannot cut off another's cursor on the shared resEmqDB.
 */
public class EmqDBHelper extends SQLiteOpenHelper {
    private static final String[] LEVEL_TWO_GANGS_REFERENCE_TYPE = new String[]{"box", "sorround"};
    private static final String[] LEVEL_TWO_GANGS_NAME = new String[]{"1-gang", "2-gang", "3-gang"};
    private SQLiteDatabase resEmqDB;
    private String mPrefLanguage;
    String mPrefCountry;
    private ArrayList<String> roomList;
    /**
     * This is filled lazily by getRoomTypeKeyMap and stays null until first use.
     */
    private LinkedHashMap<String, String> roomTypeKeyMapping = null;
    /**
     * This is filled lazily by getDefaultRangeLevel. Null means it has not been loaded yet.
     */
    private String defaultRangeType = null;
    /**
     * This becomes true once a labour type is found and is never reset to false.
     */
    private boolean isLabourTypeExist = false;

    /**
     * boardTypeGroupDetailsMapArrayList is summed per 9mm group across all entries. The
     * condition_count column decides the rule: three parts "a:b:c" test the group value against a
     * and the total against (b, c]; two parts "a:b" test the total alone.
     */
    private List<String> getBoardMappingSelection(String boardType, String mappingIds[], Cursor cursor, String selectedBoardType, List<BoardGroupDetails> boardTypeGroupDetailsMapArrayList, List<String> matchedMappingIds) {
        if (selectedBoardType.contains(boardType)) {
            String conditionCount = cursor.getString(cursor.getColumnIndex("condition_count"));
            String[] conditionValue = conditionCount.split(":");
            double MEGroup1Sum = 0;
            double MEGroup2Sum = 0;
            double MEGroup3Sum = 0;
            double MEGroup4Sum = 0;
            double MEGroup5Sum = 0;
            double METotalX12Sum = 0;

            for (int i = 0; i < boardTypeGroupDetailsMapArrayList.size(); i++) {
                // Each group value must parse as a number, otherwise parsing throws and no mapping
                // is returned.
                MEGroup1Sum = MEGroup1Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup1());
                MEGroup2Sum = MEGroup2Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup2());
                MEGroup3Sum = MEGroup3Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup3());
                MEGroup4Sum = MEGroup4Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup4());
                MEGroup5Sum = MEGroup5Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup5());
                METotalX12Sum = METotalX12Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMETotalX12());
            }

            // The five group sums are reduced by getMaxValue to the single value tested against
            // the first condition part.
            double maxValue = getMaxValue(MEGroup1Sum, MEGroup2Sum, MEGroup3Sum, MEGroup4Sum, MEGroup5Sum);
            String mappingId = cursor.getString(cursor.getColumnIndex("mapping_id"));
            // Three-part condition: max group count limit, then total range (exclusive lower, inclusive upper)
            if (conditionValue.length == 3) {
                // mappingIds needs at least six entries on this branch. The first four use the
                // "less or equal" group test and the last two the "greater" test. A row whose id
                // contains several of them is added once for each match.
                if (mappingId.contains(mappingIds[0])) {
                    matchedMappingIds = formLessItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
                if (mappingId.contains(mappingIds[1])) {
                    matchedMappingIds = formLessItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
                if (mappingId.contains(mappingIds[2])) {
                    matchedMappingIds = formLessItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
                if (mappingId.contains(mappingIds[3])) {
                    matchedMappingIds = formLessItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
                if (mappingId.contains(mappingIds[4])) {
                    matchedMappingIds = formGreaterItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
                if (mappingId.contains(mappingIds[5])) {
                    matchedMappingIds = formGreaterItemBoardMap(maxValue, conditionValue, METotalX12Sum, matchedMappingIds, cursor);
                }
            } else {
                // Total is capped at 144 modules
                if (METotalX12Sum > 144) {
                    METotalX12Sum = 144;
                }
                // Coffret uses an inclusive lower bound, but Porte tableau below uses an exclusive
                // one. For example, a total of 150 is capped to 144, which still falls in
                // "108:144" for either.
                if (boardType.equalsIgnoreCase("Coffret")) {
                    if (mappingId.contains("ME-144")) {
                        if (Double.parseDouble(conditionValue[0]) <= METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[1])) {
                            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                    }
                } else if (boardType.equalsIgnoreCase("Porte tableau")) {
                    if (mappingId.contains("-108-144")) {
                        if (Double.parseDouble(conditionValue[0]) < METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[1])) {
                            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                    }
                }
            }
        }
        return matchedMappingIds;
    }

    /**
     * Both bounds are inclusive here. For example, "1:3" accepts counts of 1, 2 and 3.
     */
    private List<String> addMappingDataOnGroupExist(String boardTypeTemp, String uniqueBoardType, String[] conditionValue, double MEGroup1Count, List<String> matchedMappingIds, Cursor cursor) {
        if (boardTypeTemp.contains(uniqueBoardType)) {
            if (Double.parseDouble(conditionValue[0]) <= MEGroup1Count && MEGroup1Count <= Double.parseDouble(conditionValue[1])) {
                matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
            }
        }
        return matchedMappingIds;
    }

    /**
     * The condition must have three numeric parts. For example, "4:36:72" with a group value of 3
     * and a total of 48 matches, but a total of 36 does not, because the lower bound is exclusive.
     */
    private List<String> formLessItemBoardMap(double maxValue, String[] conditionValue, double METotalX12Sum, List<String> matchedMappingIds, Cursor cursor) {
        if (maxValue <= Double.parseDouble(conditionValue[0]) && Double.parseDouble(conditionValue[1]) < METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[2])) {
            // Entries are stored as "selection_name:mapping_id".
            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
        }
        return matchedMappingIds;
    }

    /**
     * This mirrors formLessItemBoardMap but requires the group value to be strictly above the
     * first part, so the two never match the same group value.
     */
    private List<String> formGreaterItemBoardMap(double maxValue, String[] conditionValue, double METotalX12Sum, List<String> matchedMappingIds, Cursor cursor) {
        if (maxValue > Double.parseDouble(conditionValue[0]) && Double.parseDouble(conditionValue[1]) < METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[2])) {
            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
        }
        return matchedMappingIds;
    }

    public synchronized List<String> getRoomList() {
        return roomList;
    }

    /**
     * The map is built once and then reused. It is not rebuilt if mPrefCountry changes afterwards.
     */
    private synchronized LinkedHashMap<String, String> getRoomTypeKeyMap() {
        if (roomTypeKeyMapping == null) {
            openDatabase();
            roomTypeKeyMapping = new LinkedHashMap<>();
            String searchQuery = "SELECT * FROM listofrooms"
                    + " WHERE country = ?";
            Cursor cursor = resEmqDB.rawQuery(searchQuery, new String[]{mPrefCountry});
            if (cursor.moveToFirst()) {
                do {
                    // Country "EN" reads the English description column. A repeated description
                    // overwrites the earlier key id but keeps its original position.
                    if (mPrefCountry.equals("EN")) {
                        roomTypeKeyMapping.put(cursor.getString(cursor.getColumnIndex("room_descEN")), cursor.getString(cursor.getColumnIndex("room_key_id")));
                    } else {
                        roomTypeKeyMapping.put(cursor.getString(cursor.getColumnIndex("room_desc")), cursor.getString(cursor.getColumnIndex("room_key_id")));
                    }
                } while (cursor.moveToNext());
            }
            close();
            return roomTypeKeyMapping;
        } else {
            return roomTypeKeyMapping;
        }
    }


    public synchronized LinkedHashMap<String, DistributionBoardBean> getBoardRefMapping(ArrayList<String> matchedMappingId) {
        this.openDatabase();
        String mappingIds = "";
        LinkedHashMap<String, DistributionBoardBean> boardReferenceMap = new LinkedHashMap<>();
        String[] mappingIdArgs = new String[matchedMappingId.size()];
        // One "?" is added per id so the values are bound as arguments. The trailing comma is cut
        // off below.
        for (int i = 0; i < matchedMappingId.size(); i++) {
            mappingIds += "?,";
            mappingIdArgs[i] = matchedMappingId.get(i);
        }
        // An empty id list runs no query and returns an empty map.
        if (!mappingIds.isEmpty()) {
            String refSearchQuery = "SELECT * FROM distributionboards_ref WHERE mapping_id"
                    + " IN (" + mappingIds.substring(0, mappingIds.lastIndexOf(",")) + ") and "
                    + "quantity>0 order by "
                    + "serial_no";
            Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, mappingIdArgs);
            // Suffix counter that keeps keys unique when consecutive rows share sub title and mapping id
            int count = 0;
            if (refCursor.moveToFirst()) {
                do {
                    DistributionBoardBean distributionBoardBean = new DistributionBoardBean();
                    distributionBoardBean.setQuantity(refCursor.getString(refCursor.getColumnIndex("quantity")));
                    distributionBoardBean.setPriceReference(refCursor.getString(refCursor.getColumnIndex("reference_number")));
                    distributionBoardBean.setGroupDetails(refCursor.getString(refCursor.getColumnIndex("group_details")));
                    // This is an exact, case-sensitive match on "EN", unlike the case-insensitive
                    // check in getProposalItemText.
                    if (mPrefLanguage.equals("EN")) {
                        distributionBoardBean.setSubTitles(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")));
                        // Keys are "sub title:mapping id". When the plain key is already taken, a
                        // numeric suffix goes on the sub title, so rows "Main/M1" three times
                        // become "Main:M1", "Main1:M1" and "Main2:M1".
                        if (boardReferenceMap.containsKey(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")) + ":" +
                                refCursor.getString(refCursor.getColumnIndex("mapping_id")))) {
                            count = count + 1;
                            boardReferenceMap.put(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")) + count + ":" +
                                    refCursor.getString(refCursor.getColumnIndex("mapping_id")), distributionBoardBean);
                        } else {
                            // The counter resets on every new plain key. Suffixes therefore count
                            // only within a run of repeats that follow one another, and the rows
                            // arrive ordered by serial_no.
                            count = 0;
                            boardReferenceMap.put(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")) + ":" +
                                    refCursor.getString(refCursor.getColumnIndex("mapping_id")), distributionBoardBean);
                        }
                    } else {
                        distributionBoardBean.setSubTitles(refCursor.getString(refCursor.getColumnIndex("sub_titles")));
                        if (boardReferenceMap.containsKey(refCursor.getString(refCursor.getColumnIndex("sub_titles")) + ":" +
                                refCursor.getString(refCursor.getColumnIndex("mapping_id")))) {
                            count = count + 1;
                            boardReferenceMap.put(refCursor.getString(refCursor.getColumnIndex("sub_titles")) + count + ":" +
                                    refCursor.getString(refCursor.getColumnIndex("mapping_id")), distributionBoardBean);
                        } else {
                            count = 0;
                            boardReferenceMap.put(refCursor.getString(refCursor.getColumnIndex("sub_titles")) + ":" +
                                    refCursor.getString(refCursor.getColumnIndex("mapping_id")), distributionBoardBean);
                        }
                    }
                } while (refCursor.moveToNext());
            }
            if (!refCursor.isClosed()) {
                refCursor.close();
            }
            this.close();
        }
        return boardReferenceMap;
    }

    /**
     * The cached value always carries the "RL:" prefix. When no row exists, it becomes just "RL:".
     */
    public synchronized String getDefaultRangeLevel() {
        if (defaultRangeType == null) {
            this.openDatabase();
            String defaultValue = "";
            String refSearchQuery = "SELECT default_value FROM " +
                    "answer_master_v2 WHERE country"
                    + " = ? and question_id"
                    + " = 'RL'";
            Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
            if (refCursor.moveToFirst()) {
                do {
                    // When several rows match, the last one wins.
                    defaultValue = refCursor.getString(refCursor.getColumnIndex("default_value"));
                } while (refCursor.moveToNext());
            }
            if (!refCursor.isClosed()) {
                refCursor.close();
            }
            this.close();
            defaultRangeType = "RL:" + defaultValue;
            return defaultRangeType;
        } else {
            return defaultRangeType;
        }
    }


    public synchronized String[] getRangeLevelData() {
        this.openDatabase();
        String displayValue = "";
        String refSearchQuery = "SELECT display_values FROM " +
                "answer_master_v2 WHERE country"
                + " = ? and question_id"
                + " = 'RL'";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
        if (refCursor.moveToFirst()) {
            do {
                displayValue = refCursor.getString(refCursor.getColumnIndex("display_values"));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        String displayValueArray[] = new String[0];
        // A value without ":" yields an empty array, even if it is not empty. Only colon-separated
        // lists are split.
        if (displayValue.contains(":")) {
            displayValueArray = displayValue.split(":");
            return displayValueArray;
        }
        return displayValueArray;
    }

    public synchronized String[] getEnclosureReferences(int phase, String enclosureType, String rangeType) {
        this.openDatabase();
        String enclosureReference = null;
        String refSearchQuery = "";
        String[] refSearchArgs;

        // Three query shapes are used. With no enclosure type, rangeType goes through
        // String.valueOf, so null is bound as the text "null".
        if (enclosureType != null && !"".equals(enclosureType)) {
            if (rangeType == null) {
                refSearchQuery = "SELECT reference_number" +
                        " FROM enclosure_v2 WHERE " +
                        "poles = ?" +
                        " and enclosure_type = ?";
                refSearchArgs = new String[]{String.valueOf(phase), enclosureType};
            } else {
                refSearchQuery = "SELECT reference_number" +
                        " FROM enclosure_v2 WHERE " +
                        "poles = ?" +
                        " and enclosure_type = ?" +
                        " and condition_id = ?";
                refSearchArgs = new String[]{String.valueOf(phase), enclosureType, rangeType};
            }
        } else {
            refSearchQuery = "SELECT reference_number" +
                    " FROM enclosure_v2 WHERE " +
                    "poles = ?" +
                    " and condition_id = ?";
            refSearchArgs = new String[]{String.valueOf(phase), String.valueOf(rangeType)};
        }
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, refSearchArgs);
        if (refCursor.moveToFirst()) {
            do {
                enclosureReference = refCursor.getString(refCursor.getColumnIndex("reference_number"));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        String[] enclosureRefNumbers = new String[0];
        // Unlike getRangeLevelData, a single reference without ":" is returned as a one-element
        // array. No row at all gives an empty array.
        if (enclosureReference != null) {
            if (enclosureReference.contains(":")) {
                enclosureRefNumbers = enclosureReference.split(":");
                return enclosureRefNumbers;
            } else {
                enclosureRefNumbers = new String[]{enclosureReference};
                return enclosureRefNumbers;
            }
        }
        return enclosureRefNumbers;
    }

    public synchronized String[] getGangOrder() {
        this.openDatabase();
        String refSearchQuery = "SELECT DISTINCT gang_type" +
                " FROM gangs_ref WHERE country" +
                " = ?";
        String[] gangOrderIds;
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
        // The array is sized to the row count and filled by cursor position, so the order follows
        // the query result.
        gangOrderIds = new String[refCursor.getCount()];
        if (refCursor.moveToFirst()) {
            do {
                gangOrderIds[refCursor.getPosition()] = refCursor.getString(refCursor.getColumnIndex("gang_type"));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        return gangOrderIds;
    }

    public synchronized String getProposalItemText(String refType) {
        this.openDatabase();
        String itemText = "";
        String columnName = "name";
        // columnName is one of two fixed names before it is placed into the SQL text. User input
        // never reaches it.
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            columnName = "nameEN";
        }
        String refSearchQuery = "SELECT " + columnName + " FROM " +
                "proposal WHERE group_item = ?"
                + " and country = ?";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{refType, mPrefCountry});
        if (refCursor.moveToFirst()) {
            do {
                // The last matching row wins. If there is none, "" is returned.
                itemText = refCursor.getString(refCursor.getColumnIndex(columnName));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        return itemText;
    }

    public synchronized String getRangeLevelCondition() {
        this.openDatabase();
        String condition = "";
        String refSearchQuery = "SELECT condition_id FROM " +
                "answer_master_v2 WHERE country"
                + " = ? and question_id"
                + " = 'RL'";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
        if (refCursor.moveToFirst()) {
            do {
                condition = refCursor.getString(refCursor.getColumnIndex("condition_id"));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        return condition;
    }

    public synchronized boolean checkLabourTypeExist() {
        // Only a true result is cached. A false result runs the query again on every call.
        if (!isLabourTypeExist) {
            this.openDatabase();
            boolean labourTypeExist = false;
            String refSearchQuery = "SELECT function_labour_type FROM " +
                    "wiringdevices WHERE country"
                    + " = ? and function_labour_type != 'NA'"
                    + " and function_labour_type != ''";
            Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
            try {
                if (refCursor.moveToFirst()) {
                    isLabourTypeExist = true;
                    labourTypeExist = true;
                }
                // This return still runs the finally block, so the cursor and database are closed
                // before the value is returned.
                return labourTypeExist;

            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            } finally {
                if (refCursor != null && !refCursor.isClosed()) {
                    refCursor.close();
                }
                this.close();
            }
            return false;
        } else {
            return isLabourTypeExist;
        }
    }

    public synchronized Map<String, Integer> getWiringDevicesLabourAmount(String projectId) {
        this.openDatabase();
        Map<String, Integer> wiringDevicesAmountMap = new HashMap<>();
        // rtrim strips trailing digits and colons from function_desc. For example, "Socket:2" is
        // grouped as "Socket" before being matched against the English device description.
        String refSearchQuery = "SELECT count(rtrim(roomfillinggangs.function_desc,':1234567890')) as number,"
                + "rtrim(roomfillinggangs.function_desc,':1234567890') func,function_labour_type " + "FROM roomfillinggangs" +
                "  INNER JOIN wiringdevices WHERE roomfillinggangs.room_config_id" +
                " IN " + " ( SELECT accomodationfilling.room_id FROM " + "projects" + " INNER JOIN accomodationfilling" +
                " ON accomodationfilling.project_id = " + "projects" + "." + "project_id" +
                " WHERE  projects.project_id = ?" + " ) AND" + " trim(wiringdevices" +
                ".function_descEN) = trim(func)" + " AND  function_labour_type != 'NA' AND " +
                "country = ? " +
                " GROUP BY wiringdevices.function_labour_type";
        String laborType, amount;
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{projectId, mPrefCountry});
        try {
            if (refCursor.moveToFirst()) {
                do {
                    laborType = refCursor.getString(refCursor.getColumnIndex("function_labour_type"));
                    amount = refCursor.getString(refCursor.getColumnIndex("number"));
                    // On an exception, the entries read so far are still returned.
                    wiringDevicesAmountMap.put(laborType, Integer.parseInt(amount));
                } while (refCursor.moveToNext());
            }

        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (refCursor != null && !refCursor.isClosed()) {
                refCursor.close();
            }
            this.close();
        }
        return wiringDevicesAmountMap;
    }

    private synchronized Map<String, GangInformationLevelTwo> getLevelTwoGangsDetails(String type) {
        this.openDatabase();
        Map<String, GangInformationLevelTwo> gangInformationLevelTwoMap = new HashMap<>();
        String refSearchQuery = "SELECT serial_no," +
                "gang_name,level_two_gangs.reference_number," +
                "reference_type,price" +
                " from level_two_gangs  INNER JOIN price_v2" +
                "  on price_v2.serial_no" +
                "  = level_two_gangs.reference_number" +
                "   where  gang_name  = ?";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{type});
        try {
            if (refCursor.moveToFirst()) {
                do {
                    GangInformationLevelTwo info = new GangInformationLevelTwo();
                    info.setSerialNum(refCursor.getString(refCursor.getColumnIndex("serial_no")));
                    info.setGangName(refCursor.getString(refCursor.getColumnIndex("gang_name")));
                    info.setReferenceNumber(refCursor.getString(refCursor.getColumnIndex("reference_number")));
                    info.setReferenceType(refCursor.getString(refCursor.getColumnIndex("reference_type")));
                    info.setPrice(refCursor.getString(refCursor.getColumnIndex("price")));
                    // Entries are keyed by reference_type, such as "box" or "sorround". A later
                    // row of the same type replaces the earlier one.
                    gangInformationLevelTwoMap.put(info.getReferenceType(), info);
                } while (refCursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (refCursor != null && !refCursor.isClosed()) {
                refCursor.close();
            }
            this.close();
        }
        return gangInformationLevelTwoMap;
    }


    private synchronized List<String> getLevelTwoGangsForSouthAfrica(String projectId) {
        this.openDatabase();
        List<String> gangList = new ArrayList<>();

        // Empty rsa_level2_gangs values are excluded, so every returned entry has at least one
        // part to split.
        String refSearchQuery = "SELECT " + "rsa_level2_gangs" + " from accomodationfilling" +
                " WHERE  project_id = ?" + " AND " +
                "rsa_level2_gangs" + " !=''";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{projectId});
        try {
            if (refCursor.moveToFirst()) {
                do {
                    gangList.add(refCursor.getString(refCursor.getColumnIndex("rsa_level2_gangs")));
                } while (refCursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (refCursor != null && !refCursor.isClosed()) {
                refCursor.close();
            }
            this.close();
        }
        return gangList;
    }

    /**
     * This is a ceiling division. For example, 10 with 4 gives 3 and 8 with 4 gives 2. A
     * finalBoardCount of 0 throws ArithmeticException.
     */
    private int getBoardMappingCount(int boardPositionVariable, int finalBoardCount) {
        int minBoardCount = boardPositionVariable / finalBoardCount;
        if (boardPositionVariable % finalBoardCount > 0) {
            return minBoardCount + 1;
        } else {
            return minBoardCount;
        }
    }

    public synchronized Map<String, Double> getLevelTwoGangPrice(String projectId) {
        Map<String, Double> level2GangsMap = new HashMap<>();
        List<String> level2GangsList = getLevelTwoGangsForSouthAfrica(projectId);
        List<Map<String, GangInformationLevelTwo>> gangText = new ArrayList<>();
        // gangText is filled in the same order as LEVEL_TWO_GANGS_NAME, so gangText.get(j) holds
        // the box and surround prices for the j-th gang size.
        for (String gangName : LEVEL_TWO_GANGS_NAME) {
            gangText.add(this.getLevelTwoGangsDetails(gangName));
        }
        // Each entry holds colon-separated counts for 1-gang, 2-gang and 3-gang
        for (int i = 0; i < level2GangsList.size(); i++) {
            String[] gangSerialNumbers = level2GangsList.get(i).split(":");
            for (int j = 0; j < gangSerialNumbers.length; j++) {
                double totalBox = Double.parseDouble(gangSerialNumbers[j]);
                double boxPrice = 0.0, surroundPrice = 0.0;
                double totalBoxPrice, totalSurroundPrice, totalGangPrice;
                try {
                    if (gangText.get(j) == null) {
                        boxPrice = 0.0;
                        surroundPrice = 0.0;
                    } else {
                        // A missing box or surround row leaves that price at 0.0, so the gang is
                        // still counted but adds nothing for that part.
                        if (gangText.get(j).get(LEVEL_TWO_GANGS_REFERENCE_TYPE[0]) != null) {
                            boxPrice = Double.parseDouble(gangText.get(j).get(LEVEL_TWO_GANGS_REFERENCE_TYPE[0]).getPrice());
                        }
                        if (gangText.get(j).get(LEVEL_TWO_GANGS_REFERENCE_TYPE[1]) != null) {
                            surroundPrice = Double.parseDouble(gangText.get(j).get(LEVEL_TWO_GANGS_REFERENCE_TYPE[1]).getPrice());
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
                }
                // Box and surround are both bought per gang. With a count of 2, a box at 10 and a
                // surround at 5, the total is 2*10 + 2*5 = 30.
                totalBoxPrice = totalBox * boxPrice;
                totalSurroundPrice = totalBox * surroundPrice;
                totalGangPrice = totalBoxPrice + totalSurroundPrice;
                // Totals build up across all accommodation entries of the project, so each gang
                // name ends up holding the sum over every room.
                if (level2GangsMap.get(LEVEL_TWO_GANGS_NAME[j]) == null) {
                    level2GangsMap.put(LEVEL_TWO_GANGS_NAME[j], totalGangPrice);
                } else if (level2GangsMap.get(LEVEL_TWO_GANGS_NAME[j]) != null) {
                    level2GangsMap.put(LEVEL_TWO_GANGS_NAME[j], level2GangsMap.get(LEVEL_TWO_GANGS_NAME[j]) + totalGangPrice);
                }
            }
        }
        LogUtil.d("Total Level 2 Gang : ", String.valueOf(level2GangsMap));
        return level2GangsMap;
    }
}
