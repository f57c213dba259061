/*
 * Room-listing helpers: tag and column-name constants, inserts of room and gang-fill rows through
 * EmqDBHelper, duplicate and custom-room checks, and builders of wiring-device reference lists.
 * The reference builders load a project's rooms, resolve each room's range id from a "range:color"
 * key, and hand the room's fills to createBOMDetails. That method groups the fills by gang name
 * and calls functionDescription, which normalises each description (quantity suffix and trailing
 * digits removed) to find a device key and split its category content into references.
 * modifyRoomFillingGangTable re-maps stored fills onto the functions of each room's range and
 * colour, then rebuilds the wiringdevices table. functionsModified is the only per-instance state,
 * shared by every caller of getInstance.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.ContentValues;
import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomListingUtils {


    /**
     * Tags Constants *
     */
    public static final String ROOM_FILLING_FRAGMENT = "roomfillingFragment";
    public static final String M_CURRENT_PROJECT_ID = "mCurrentProjectId";
    public static final String M_CURRENT_PROJECT_NAME = "mCurrentProjectName";
    //Prefix used when generating unique room fill ids
    public static final String ROOM_FILL = "RoomFill";
    public static final String ROOM = "Room";

    /*Alert validation constants*/
    public static final int MODULAR = 0;
    public static final int MONO_BLOCK_UNRESTRICTED = 1;
    public static final int MONO_BLOCK_RESTRICTED = 2;


    /* Different Intent Tags for Room Listing */
    public static final String PROJECT_ID = "projectID";
    public static final String ROOM_ID = "room_id";

    public static final String SURFACE_AREA = "surfaceArea";
    public static final String ROOM_TYPE = "room_type";
    public static final String ROOM_TYPE_KEY = "room_type_key";
    public static final String GANG_ARRANGEMENT = "gangarrangement";
    public static final String LEVEL_TWO_GANG_ARRANGEMENT = "leveltwogangarrangement";
    public static final String FUNC_COLOR = "function_color";
    public static final String FUNC_RANGE = "function_range";

    /**
     * The values overlap across the two groups (1 means both SELECTED_RANGE_ROOM and
     * ALL_ROOM_RANGE_UPDATE), so each pair only has meaning where it is used.
     */
    public static final int SELECTED_RANGE_ALL = 0;
    public static final int SELECTED_RANGE_ROOM = 1;
    public static final int ALL_ROOM_RANGE_UPDATE = 1;
    public static final int NON_CONFIGURED_ROOM_RANGE_UPDATE = 2;
    public static final String DRAWABLE = "drawable";
    public static final String ETUDE = "etude";
    /**
     * Per-instance flag; because getInstance hands out one shared object, every caller reads and
     * writes the same value.
     */
    private boolean functionsModified;

    public static final String AV_105 = "AV_105";
    public static final String AV_106 = "AV_106";
    public static final String AV_107 = "AV_107";

    public static final String AV_108 = "AV_108";
    public static final String AV_109 = "AV_109";
    public static final String AV_110 = "AV_110";

    private static RoomListingUtils mRoomListingUtils = null;

    /**
     * Creates the single instance on first call; synchronized so two threads calling together
     * can't both create one.
     */
    public static synchronized RoomListingUtils getInstance(Context context) {
        if (mRoomListingUtils == null) {
            mRoomListingUtils = new RoomListingUtils();
        }
        return mRoomListingUtils;
    }

    /**
     * Inserting the Room Data into the accommodation table of the project db
     *
     * @param context
     * @param projectID
     */
    public boolean insertListRoomData(Context context, EmqDBHelper dbHelper, String roomId, String roomDesc, String roomTypeKey, String roomType, int rank, final List<ProjectList> propertyData, String projectID) {
        // A null or empty propertyData list writes nothing; otherwise range, colour and gang
        // colour come only from the first entry.
        if (null != propertyData && !propertyData.isEmpty()) {
            String functionRange = propertyData.get(0).getFunctionRange();
            String functionColor = propertyData.get(0).getFunctionColor();
            String gangColorFr = propertyData.get(0).getGangColorFr();

            HashMap<String, Object> insertValues = new HashMap<>();
            insertValues.put("room_id", roomId);
            insertValues.put("project_id", projectID);
            insertValues.put("room_desc", roomDesc);
            insertValues.put("room_type", roomType);
            insertValues.put("room_type_key", roomTypeKey);
            // The rank is stored as text, and both configured flags start as "false" for a new
            // room.
            insertValues.put("room_rank", String.valueOf(rank));
            insertValues.put("function_range", functionRange);
            insertValues.put("function_color", functionColor);
            insertValues.put("gang_color_fr", gangColorFr);
            insertValues.put("status_configured", "false");
            insertValues.put("range_configured", "false");
            insertValues.put("created_on", CommonUtil.getInstance().getDateTime(context));
            dbHelper.insertValues(insertValues, "accomodationfilling", projectID);
        }
        return false;
    }


    public List<String> getWDRefListForAlert(EmqDBHelper dbHelper, String mCurrentProjectId) {
        // Rooms are processed in the order the project query returns them, and references from all
        // rooms are concatenated with duplicates kept.
        final List<RoomList> ROOM_LIST_FOR_NOMENCULATURE = dbHelper.getRoomListByProject(mCurrentProjectId);
        List<RoomFillingGang> roomFillingGang = null;
        List<String> WDRefList = new ArrayList<>();
        HashMap<String, String> rangeColorKey = dbHelper.getRangeColorKey();
        // Without the range/colour key map no room can be resolved, so an empty list is returned.
        if (rangeColorKey != null) {
            for (int i = 0; i < ROOM_LIST_FOR_NOMENCULATURE.size(); i++) {
                roomFillingGang = dbHelper.getRoomFillDetails(ROOM_LIST_FOR_NOMENCULATURE.get(i).getRoomId(), "room_config_id");
                ROOM_LIST_FOR_NOMENCULATURE.get(i).setRoomFillings((ArrayList<RoomFillingGang>) roomFillingGang);
                // The key is "<range>:<color>", e.g. a room with range "R1" and colour "C1" looks
                // up "R1:C1"; a missing key gives a null rangeId.
                String rangeId = rangeColorKey.get(ROOM_LIST_FOR_NOMENCULATURE.get(i).getFunctionRange() + ":" + ROOM_LIST_FOR_NOMENCULATURE.get(i).getFunctionColor());
                ROOM_LIST_FOR_NOMENCULATURE.get(i).setRangeId(rangeId);

                List<String> wiringDevicesForRoom = createBOMDetails(dbHelper, roomFillingGang, rangeId);
                WDRefList.addAll(wiringDevicesForRoom);
            }
            return WDRefList;
        } else {
            return new ArrayList<>();
        }
    }

    public List<List<String>> getWDRefListForKitchenSocket(EmqDBHelper dbHelper, String mCurrentProjectId) {
        final List<RoomList> ROOM_LIST_FOR_NOMENCULATURE = dbHelper.getRoomListByProject(mCurrentProjectId);
        List<RoomFillingGang> roomFillingGang = null;
        List<String> WDRefList = new ArrayList<>();
        List<List<String>> WDKitchenRefList = new ArrayList<>();
        HashMap<String, String> rangeColorKey = dbHelper.getRangeColorKey();
        if (rangeColorKey != null) {
            for (int i = 0; i < ROOM_LIST_FOR_NOMENCULATURE.size(); i++) {
                // Only rooms whose type key is "room_key_id_49" are included, each giving its own
                // inner list in room order.
                if ("room_key_id_49".equals(ROOM_LIST_FOR_NOMENCULATURE.get(i).getRoomTypeKey())) {
                    roomFillingGang = dbHelper.getRoomFillDetails(ROOM_LIST_FOR_NOMENCULATURE.get(i).getRoomId(), "room_config_id");
                    ROOM_LIST_FOR_NOMENCULATURE.get(i).setRoomFillings((ArrayList<RoomFillingGang>) roomFillingGang);
                    String rangeId = rangeColorKey.get(ROOM_LIST_FOR_NOMENCULATURE.get(i).getFunctionRange() + ":" + ROOM_LIST_FOR_NOMENCULATURE.get(i).getFunctionColor());
                    ROOM_LIST_FOR_NOMENCULATURE.get(i).setRangeId(rangeId);
                    List<String> wiringDevicesForRoom = createBOMDetails(dbHelper, roomFillingGang, rangeId);
                    // A fresh list per room keeps the inner lists from sharing entries.
                    WDRefList = new ArrayList<>();
                    WDRefList.addAll(wiringDevicesForRoom);
                    WDKitchenRefList.add(WDRefList);
                }
            }
            return WDKitchenRefList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * To get moduler and function details for each Gang
     *
     * @param roomFillingGangList
     */
    private List<String> createBOMDetails(EmqDBHelper dbHelper, List<RoomFillingGang> roomFillingGangList, String rangeId) {
        String function = "";
        Set<String> uniqueGangId = new HashSet<>();
        // Reference details for the range are loaded once and reused for every fill of the room.
        HashMap<String, String> WDRefCategoryContent = dbHelper.getWiringDeviceReferenceDetails(rangeId, "");
        // Distinct gang names are collected in a HashSet, so gangs are visited in set iteration
        // order, not in fill order.
        for (int i = 0; i < roomFillingGangList.size(); i++) {
            uniqueGangId.add(roomFillingGangList.get(i).getmGangName());
        }
        Object[] uniqueGang = uniqueGangId.toArray();
        List<String> WDRef = new ArrayList<>();
        for (Object uniqueGangDetails : uniqueGang) {
            // Each fill has one gang name, so every fill is visited exactly once and its
            // references appear grouped with the rest of its gang.
            for (RoomFillingGang roomFillingDetails : roomFillingGangList) {
                if (roomFillingDetails.getmGangName().equals(uniqueGangDetails.toString())) {
                    function = roomFillingDetails.getmFunctionDesc();
                    // The same list is passed in and returned, so references build up across all
                    // fills.
                    WDRef = functionDescription(dbHelper, function, WDRefCategoryContent, WDRef);
                }
            }
        }
        return WDRef;
    }


    private List<String> functionDescription(EmqDBHelper dbHelper, String functionDescription, HashMap<String, String> WDRefCategoryContent, List<String> WDRef) {
        String WDDescription = null;

        // A ":" marks a quantity suffix. If the ":" is second or third from the end it becomes a
        // space, and then trailing digits are stripped. For example "Socket:2" becomes "Socket 2",
        // then "Socket "; "Socket:12" becomes "Socket 12", then "Socket ".
        if (functionDescription.contains(":")) {
            char[] ch = functionDescription.toCharArray();
            char lastChar = ch[ch.length - 2]; //second to last char
            if (String.valueOf(lastChar).contains(":")) {
                functionDescription = replaceChar(functionDescription, functionDescription.length() - 2);
            } else if (String.valueOf(ch[ch.length - 3]).contains(":")) {
                functionDescription = replaceChar(functionDescription, functionDescription.length() - 3);
            }
            functionDescription = checkTwodigitsHasNumber(functionDescription);
        }
        // checkTwodigitsHasNumber returns null for strings shorter than two characters, and such
        // descriptions add nothing.
        if (functionDescription != null) {
            WDDescription = functionDescription.trim();
            // After trimming and removing double quotes, the description is mapped to a device key
            // and then to its category content for this range.
            WDDescription = WDDescription.replace("\"", "");
            String WDKey = dbHelper.getWiringDeviceKey(WDDescription);
            String categoryContent = WDRefCategoryContent.get(WDKey);
            if (categoryContent != null) {
                // Content with ":" adds every part. Otherwise content with "x" adds only the part
                // after the first "x" (e.g. "2xABC" adds "ABC"). Otherwise the whole string is
                // added.
                if (categoryContent.contains(":")) {
                    Collections.addAll(WDRef, categoryContent.split(":"));
                } else if (categoryContent.contains("x")) {
                    String[] descValue = categoryContent.split("x");
                    WDRef.add(descValue[1]);
                } else {
                    WDRef.add(categoryContent);
                }
            }
        }
        return WDRef;
    }

    /**
     * Replaces the character at the given index with a space.
     */
    public String replaceChar(String str, int indx) {
        if (str == null)
            return null;

        // An index outside the string leaves it unchanged instead of throwing.
        if (indx < 0 || indx >= str.length())
            return str;

        char[] ch = str.toCharArray();
        ch[indx] = ' ';
        return String.valueOf(ch);
    }

    public String checkTwodigitsHasNumber(String functionDescription) {
        if (functionDescription != null) {
            int descLenght = functionDescription.length();
            String lastTwoDigits = null;
            // Removes the last two characters when they match "-?[0-9]+" (e.g. "Dimmer12" or
            // "Dimmer-5" gives "Dimmer"). Otherwise it removes the last character if it is a digit
            // (e.g. "Plug7" gives "Plug"). Strings shorter than two characters give null; null
            // stays null.
            if (descLenght >= 2) {
                lastTwoDigits = functionDescription.substring(descLenght - 2, descLenght);
                if (lastTwoDigits.matches("-?[0-9]+")) {
                    functionDescription = functionDescription.substring(0, descLenght - 2);
                } else {
                    lastTwoDigits = functionDescription.substring(descLenght - 1, descLenght);

                    if (lastTwoDigits.matches("-?[0-9]+")) {
                        functionDescription = functionDescription.substring(0, descLenght - 1);
                    }
                }
            } else {
                return null;
            }
        }
        return functionDescription;
    }

    /**
     * This method is for checking Duplicate room is present or not .
     *
     * @param roomName
     * @return true when no room of the project has this name
     */
    public boolean isDuplicateRoomName(EmqDBHelper dbHelper, String roomName, String mCurrentProjectId) {
        List<RoomList> roomLists;
        // If the query returns null, the name counts as not duplicated.
        roomLists = dbHelper.getRoomListByProject(mCurrentProjectId);
        boolean duplicateNotExists = true;
        if (null != roomLists) {
            for (int i = 0; i < roomLists.size(); i++) {
                String databaseRoomName = roomLists.get(i).getRoomDesc();
                // Comparison ignores case, so "Kitchen" and "kitchen" are duplicates.
                if (roomName.equalsIgnoreCase(databaseRoomName)) {
                    duplicateNotExists = false;
                }
            }
        }
        return duplicateNotExists;
    }

    /**
     * this method is for checking whether current room is customroom or not.
     *
     * @param currentRoomName
     * @return true when the named room is a custom room
     */
    public boolean isCurrentRoomCustomRoom(EmqDBHelper dbHelper, String currentRoomName, String mCurrentProjectId) {
        List<RoomList> roomLists;
        roomLists = dbHelper.getRoomListByProject(mCurrentProjectId);
        if (null != roomLists) {
            for (int i = 0; i < roomLists.size(); i++) {
                String roomName = roomLists.get(i).getRoomDesc();
                // Both conditions must hold: an exact, case-sensitive name match and the room type
                // "customroom"; the first such room ends the search.
                if ((roomName.equals(currentRoomName)) && roomLists.get(i).getRoomType().equals("customroom")) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getDefaultColorNameForRange(List<ColorInfo> colorInfos) {
        // Three results: null for a null list, the first colour flagged default, or an empty
        // string when none is flagged.
        if (null != colorInfos) {
            for (ColorInfo info : colorInfos) {
                if (info.isDefault()) {
                    return info.getColorName();
                }
            }
            return "";
        } else {
            return null;
        }

    }

    /**
     * Inserting the room fill details from the listed cards.in the roomFillingGang Class to the database
     *
     * @param roomFillingGang
     * @param roomConfigId
     * @param projectId
     * @return true when a list was given
     */

    public boolean insertRoomFillDetails(EmqDBHelper dbHelper, List<RoomFillingGang> roomFillingGang, String roomConfigId, String projectId) {
        HashMap<String, Object> insertFillValues;
        // Each gang becomes one row with a fresh id, all under the same roomConfigId. An empty
        // list inserts nothing but still returns true.
        if (roomFillingGang != null) {
            for (int i = 0; i < roomFillingGang.size(); i++) {
                insertFillValues = new HashMap<>();
                insertFillValues.put("room_fill_id", CommonUtil.getInstance().generateUniqueId(ROOM_FILL));
                insertFillValues.put("room_config_id", roomConfigId);
                insertFillValues.put("range", roomFillingGang.get(i).getRange());
                insertFillValues.put("color", roomFillingGang.get(i).getColor());
                insertFillValues.put("function_id", roomFillingGang.get(i).getFunctionFixedId());
                insertFillValues.put("function_desc", roomFillingGang.get(i).getmFunctionDesc());
                insertFillValues.put("function_quantity", roomFillingGang.get(i).getmFunctionQuantity());
                insertFillValues.put("gang_type", roomFillingGang.get(i).getmGangType());
                insertFillValues.put("gang_name", roomFillingGang.get(i).getmGangName());
                dbHelper.insertValues(insertFillValues, "roomfillinggangs", projectId);
            }
            return true;
        }
        return false;
    }

    /**
     * To get the RoomFillingGang details for the particular roomConfigId.
     *
     * @param roomID
     * @param ROOM_CONFIG_ID
     * @return
     */
    public List<RoomFillingGang> getRoomFillDetails(EmqDBHelper dbHelper, String roomID, String ROOM_CONFIG_ID) {
        return dbHelper.getRoomFillDetails(roomID, ROOM_CONFIG_ID);
    }

    public boolean insertValuesIntoRoomFilling(String range, String color, String funcFixID, String funcDesc, int funcQuantity, String mCurrentRoomId, String projectId, String gangName, String gangType, EmqDBHelper dbHelper) {
        // Writes one fill row and returns the helper's insert result.
        HashMap<String, Object> insertFillValues = new HashMap<>();
        insertFillValues.put("room_fill_id", CommonUtil.getInstance().generateUniqueId(ROOM_FILL));
        insertFillValues.put("room_config_id", mCurrentRoomId);
        insertFillValues.put("range", range);
        insertFillValues.put("color", color);
        insertFillValues.put("function_id", funcFixID);
        insertFillValues.put("function_desc", funcDesc);
        insertFillValues.put("function_quantity", funcQuantity);
        insertFillValues.put("gang_name", gangName);
        insertFillValues.put("gang_type", gangType);
        return dbHelper.insertValues(insertFillValues, "roomfillinggangs", projectId);

    }

    public List<Integer> setSelectionList(List<Integer> myList) {
        List<Integer> number = new ArrayList<>();
        // Copies the element references into a new list; a null input gives a new empty list, not
        // null.
        if (myList != null) {
            for (int index = 0; index < myList.size(); index++) {
                number.add(myList.get(index));
            }
        } else {
            return new ArrayList<>();
        }
        return number;
    }

    public boolean isFunctionsModified() {
        return functionsModified;
    }

    public void setFunctionsModified(boolean functionsModified) {
        this.functionsModified = functionsModified;
    }


    public static void modifyRoomFillingGangTable(String projectId, String roomId, EmqDBHelper dbHelper, String country, String selectedLanguage, boolean allRooms) {
        List<RoomList> roomLists;
        // allRooms chooses between every room of the project and only the room with roomId.
        if (allRooms) {
            roomLists = dbHelper.getRoomListByProject(projectId);
        } else {
            roomLists = dbHelper.getRoomListByProject(projectId, roomId);
        }
        Map<String,DefaultFunctionList> allFunctions = null;
        for (RoomList list : roomLists) {
            // The range serial comes from range_v2 by range type and colour, and the colour serial
            // from color_v2 by that range and the room's gang colour.
            String currentRangeId = dbHelper.getValueFromDB("serial_no", "range_v2", "range_type", list.getFunctionRange(), "range_color", list.getFunctionColor());
            String colorId = dbHelper.getValueFromDB("serial_no", "color_v2", "range", currentRangeId, "color", list.getGangColorFr());
            // The room's valid functions are keyed by function id and reloaded for every room.
            allFunctions = dbHelper.getFunctionsName(currentRangeId, colorId);
            List<RoomFillingGang> gangs = dbHelper.getRoomFillDetails(list.getRoomId(), "room_config_id");
            for (RoomFillingGang gang : gangs) {
                String functionFixedId = gang.getFunctionFixedId();
                String functionDesc = gang.getmFunctionDesc();
                // A known id keeps the row's id but rewrites range, colour and description,
                // keeping any ":" quantity suffix.
                if (allFunctions.containsKey(functionFixedId)) {
                    HashMap<String, Object> data= getDataTobeUpdated(allFunctions,functionDesc,currentRangeId,colorId,functionFixedId);
                    dbHelper.updateRoomFillingTable(data, list.getRoomId(), functionFixedId, gang.getmRoomFillId());
                } else {
                    String functionDescription = dbHelper.getValueFromDB("function_desc", "wiringdevices_ref", "function", functionFixedId, "country", country);

                    if (!"".equals(functionFixedId)) {
                        HashMap<String, Object> fillGang = new HashMap<>();
                        fillGang.put("gang_name", "default");
                        fillGang.put("gang_type", "1 gang");
                        // This update matches on room_config_id, so every fill row of the room is
                        // reset to gang "default" and type "1 gang", not just this row.
                        dbHelper.updateValues(fillGang, "roomfillinggangs", "room_config_id", list.getRoomId(), projectId);

                        // If the function has no reference description for the country, its fill
                        // rows are deleted from the room.
                        if (functionDescription == null || "".equals(functionDescription))
                            dbHelper.deleteFromRoomFillDBForFunctionDesc(list.getRoomId(), null, functionFixedId, null);
                    } else if ("".equals(functionFixedId)) {
                        if ("".equals(functionFixedId)) {
                            if (functionDesc.contains(":")) {
                                functionFixedId = CommonUtil.getOldWiringDeviceMap().get(functionDesc.substring(0, functionDesc.lastIndexOf(":")));
                            } else {
                                functionFixedId = CommonUtil.getOldWiringDeviceMap().get(functionDesc);
                            }
                        }
                        // Only a mapped id that exists for the current range and colour is
                        // written; otherwise the row is left as it is.
                        if (null != functionFixedId && allFunctions.containsKey(functionFixedId)) {
                            HashMap<String, Object> data= getDataTobeUpdated(allFunctions,functionDesc,currentRangeId,colorId,functionFixedId);
                            dbHelper.updateRoomFillingTable(data, list.getRoomId(), "", gang.getmRoomFillId());
                        }
                    }
                }
            }
        }

        //reset gang types for all filled rooms
        resetRoomFillingGangType(dbHelper);
        // The wiringdevices table is cleared after gang types are reset, and is then refilled
        // below.
        dbHelper.deleteWiringDeviceTableData();

        // allFunctions holds the map of the last room processed, so the table is rebuilt from that
        // room's range and colour. With no rooms it stays null and the table is left empty.
        if (null != allFunctions) {
            ArrayList<ContentValues> mContentList = new ArrayList<>();
            for (String allFunction : allFunctions.keySet()) {
                ContentValues project = new ContentValues();
                project.put("function_id", allFunctions.get(allFunction).getFunctionId());
                project.put("function_desc", allFunctions.get(allFunction).getFunctionName());
                // Every function gets a max quantity of "20" and labour type "NA", and the English
                // description copies the function name.
                project.put("max_quantity", "20");
                project.put("country", country);
                project.put("language", selectedLanguage);
                project.put("restricted", allFunctions.get(allFunction).getFunctionRestrictionInGang());
                project.put("function_descEN", allFunctions.get(allFunction).getFunctionName());
                project.put("box_frame", allFunctions.get(allFunction).getRestrictedBoxFrame());
                project.put("function_labour_type", "NA");
                mContentList.add(project);
            }
            dbHelper.batchInsertContentValuesArray("wiringdevices", mContentList);
        }
    }

    private static void resetRoomFillingGangType(EmqDBHelper dbHelper) {
        dbHelper.resetRoomFillingGangType();
    }

    public static HashMap<String, Object> getDataTobeUpdated(Map<String,DefaultFunctionList> allFunctions,String functionDesc,String currentRangeId,String colorId,String functionFixedId){
        // functionFixedId must be a key of allFunctions; the callers check containsKey first.
        String functionName = allFunctions.get(functionFixedId).getFunctionName();
        String newFunctionDesc = functionName;
        // Text after the last ":" is carried over, e.g. stored "Old:3" with new name "New" becomes
        // "New:3".
        if (functionDesc.contains(":")) {
            String function_qrt = functionDesc.substring(functionDesc.lastIndexOf(":") + 1);
            newFunctionDesc = functionName + ":" + function_qrt;
        }

        HashMap<String, Object> data=new HashMap<>();
        data.put("range", currentRangeId);
        // A null colour id is stored as an empty string.
        data.put("color", colorId == null ? "" : colorId);
        data.put("function_desc", newFunctionDesc);
        data.put("function_id", functionFixedId);

        return data;
    }



}
