/*
 * Shared helper for the gang arrangement screens, obtained through getInstance, which creates one
 * instance and keeps the database helper from the first Context it receives; later contexts are
 * ignored. It reads room filling and gang configuration rows through that helper. It groups
 * function entries by gang name into display maps whose titles join function descriptions with
 * "#", recounts function quantities per description prefix, and passes updated values back to the
 * helper. The string helpers strip a trailing number or blank out a ':' separator. getMaxGangSize
 * reads the maps that fetchFunctions builds.
 */
package com.valvador.emq.utils;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.RoomFillingGang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GangArrangementUtils {

	/**
	 * Set only when getInstance first creates the instance; every database method below depends on
	 * it.
	 */
	private static EmqDBHelper mDBHelper = null;

	public static final String GANG = "gang";

	public static final String GANG_TYPE_4X4 = "4X4";

	public static final String GANG_TYPE_4X2 = "4X2";

	public static final String ROOM_FILL = "RoomFill";

	public static final String LEVER_4X4 = "1-lever 4X4";

	public static final String M_CURRENT_PROJECT_ID = "mCurrentProjectId";

	public static final String ROOM_ID = "room_id";

	public static final String ROOM_TYPE = "room_type";

	public static final String DRAWABLE = "drawable";

	/** The pattern containing regular expression of negative or positive integer */
	public static final String REGEX = "-?[0-9]+";

	private static GangArrangementUtils gangArrangementUtils = null;

	/**
	 * Lives on the single instance, so every caller of getInstance sees the same flag.
	 */
	private boolean functionGangsModified = false;

	/**
	 * Synchronized so that concurrent first calls create only one instance and store the helper
	 * once.
	 */
	public static synchronized GangArrangementUtils getInstance(Context con) {
		if (gangArrangementUtils == null) {
			gangArrangementUtils = new GangArrangementUtils();
			mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(con);
		}
		return gangArrangementUtils;
	}

	/**
	 * To Check the restricted functions
	 * 
	 * @param funName
	 *            Function Name
	 * @param listFLists
	 *            List of restricted functions.
	 * @return boolean value. True when there is no restriction otherwise false.
	 */
	public boolean gangRestrictionCheck(String funName, List<DefaultFunctionList> listFLists) {
		DefaultFunctionList defaultFunctionList = null;
		// A null list is treated like an empty one: nothing is restricted.
		if (listFLists != null) {
			for (int i = 0; i < listFLists.size(); i++) {
				defaultFunctionList = listFLists.get(i);
				// Match is by substring of funName, and the flag is compared trimmed and
				// case-insensitively; funName "Socket 2" with entry "Socket" flagged " Yes"
				// returns false at once.
				if (funName.contains(defaultFunctionList.getFunctionName()) && "yes".equalsIgnoreCase(defaultFunctionList.getFunctionRestrictionInGang().trim())) {
					return false;
				} else {
					continue;
				}
			}
			return true;
		} else {
			return true;
		}
	}

	/**
	 * Updating the Values for Level2 gangs
	 * 
	 * @param mCurrentRoomId
	 *            Current Room id
	 * @param mCurrentProjectId
	 *            Current Project id
	 */
	public void gangsUpdated(String mCurrentRoomId, String mCurrentProjectId) {
		HashMap<String, Object> entryValues = new HashMap<>();
		// An empty string goes into rsa_level2_gangs, with ROOM_ID as the key column and the room
		// and project ids passed to updateValues.
		entryValues.put("rsa_level2_gangs", "");
		mDBHelper.updateValues(entryValues, "accomodationfilling", ROOM_ID, mCurrentRoomId, mCurrentProjectId);
	}

	public boolean isFunctionGangModified() {
		return functionGangsModified;
	}

	public void setFunctionGangModified(boolean functionGangsModified) {
		this.functionGangsModified = functionGangsModified;
	}

	/*
	 * Update the function_quantity field for trade product data values.
	 */

	public boolean updateQuantityFields(String roomConfigId, String mCurrentProjectId) {
		// Only a null result returns false; an empty list returns true without updating anything.
		List<RoomFillingGang> roomFillingFunDetails = mDBHelper.getRoomFillDetails(roomConfigId, "room_config_id");
		if (roomFillingFunDetails != null) {
			String mFunctionDesc = "";
			String mRoomFillId = "";
			int totalCount = 0;
			int funcCount = roomFillingFunDetails.size();
			HashMap<String, Object> entryValues;
			for (int i = 0; i < funcCount; i++) {
				// Rows with quantity "0" are not updated, but the inner loop below still counts
				// them when matching prefixes.
				if (!"0".equals(roomFillingFunDetails.get(i).getmFunctionQuantity())) {
					mFunctionDesc = roomFillingFunDetails.get(i).getmFunctionDesc();
					mRoomFillId = roomFillingFunDetails.get(i).getmRoomFillId();
					entryValues = new HashMap<>();
					// A description with text after ':' gets the number of rows sharing its prefix
					// before the first ':', compared case-insensitively; "Socket:1", "Socket:2"
					// and "Light" give 2, 2 and 1. "Socket:" splits into one part and takes the
					// else branch.
					if (mFunctionDesc.split(":").length > 1) {
						// Reset for each row because the counter is declared outside the loop.
						totalCount = 0;
						for (int j = 0; j < funcCount; j++) {
							String fundesc = roomFillingFunDetails.get(j).getmFunctionDesc();
							if (fundesc.contains(":")) {
								fundesc = fundesc.split(":")[0];
							}
							if (fundesc.equalsIgnoreCase(mFunctionDesc.split(":")[0])) {
								totalCount = totalCount + 1;
							}
						}
						entryValues.put("function_quantity", totalCount);
					} else {
						entryValues.put("function_quantity", 1);
					}
					entryValues.put("room_fill_id", mRoomFillId);
					mDBHelper.updateValues(entryValues, "roomfillinggangs", "room_fill_id", mRoomFillId, mCurrentProjectId);
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Replaces the character at the given index with a space and returns the
	 * modified string.
	 */
	public String replaceChar(String string, int index) {
		// The literal text "null" and an index outside the string both return the input unchanged.
		if ("null".equals(string))
			return string;
		if (index >= 0 && index < string.length()) {
			char tempChar[] = string.toCharArray();
			tempChar[index] = ' ';
			string = String.valueOf(tempChar);
		}
		return string;
	}

	/*
	 * To fetch all functions belong to the gang.
	 */
	public List<HashMap<String, Object>> fetchFunctions(List<DefaultGangTemplates> getDefaultGangTemplates, String roomConfigId, List<HashMap<String, Object>> finalGangList) {
		if (getDefaultGangTemplates != null) {
			int gangTemplateCount = getDefaultGangTemplates.size();
			// Iteration starts at index 1, so the template at index 0 is never queried; a null
			// template list returns finalGangList as given.
			for (int i = 1; i < gangTemplateCount; i++) {
				List<GangInformation> roomFillConfigGang = mDBHelper.getRoomFillConfigGang(roomConfigId, getDefaultGangTemplates.get(i).getGangType().trim());
				if (!roomFillConfigGang.isEmpty()) {
					// Groups this template's entries by gang name, skipping quantity "0";
					// ConcurrentHashMap keeps no insertion order, so gangs are appended in no
					// fixed order.
					Map<String, List<GangInformation>> countMap = new ConcurrentHashMap<>();
					for (GangInformation info : roomFillConfigGang) {
						if ("0".equals(info.getFunctionQuantity())) {
							continue;
						}

						String key = info.getGangName();
						if (countMap.get(key) == null) {
							countMap.put(key, new ArrayList<GangInformation>());
						}
						countMap.get(key).add(info);
					}
					Set<String> gangNames = countMap.keySet();
					HashMap<String, Object> allGangName;
					StringBuffer titleBuffer = null;
					char[] chars;
					String funName;
					for (String gangName : gangNames) {
						allGangName = new HashMap<>();
						titleBuffer = new StringBuffer();
						int functionCount = countMap.get(gangName).size();
						for (int j = 0; j < functionCount; j++) {
							GangInformation info = countMap.get(gangName).get(j);

							funName = info.getFunctionDesc();
							chars = funName.toCharArray();
							// A ':' two or three characters from the end becomes a space, so
							// "Socket:2" gives "Socket 2" and "Socket:12" gives "Socket 12".
							if (String.valueOf(chars[chars.length - 2]).contains(":")) {
								funName = replaceChar(funName, funName.length() - 2);
							} else if (String.valueOf(chars[chars.length - 3]).contains(":")) {
								funName = replaceChar(funName, funName.length() - 3);
							} else {
								funName = info.getFunctionDesc();
							}

							final String GANGNAME_SEPERATOR = "#";
							if (funName != null) {
								// Names are joined with "#", which getMaxGangSize later splits on.
								if (titleBuffer.length() > 0) {
									titleBuffer.append(GANGNAME_SEPERATOR);
									titleBuffer.append(funName);
								} else {
									titleBuffer.append(funName);
								}
							}
						}
						// The StringBuffer itself is stored, so readers must call toString on it.
						allGangName.put("title", titleBuffer);
						allGangName.put("gangname", gangName);
						allGangName.put("gangtype", getDefaultGangTemplates.get(i).getGangType().trim());
						allGangName.put("checked", false);
						finalGangList.add(allGangName);
					}

				}
			}
		}
		return finalGangList;
	}

	/**
	 * Removes a trailing one- or two-digit number from a function name
	 * 
	 * @param funcName
	 * @return the function name without the trailing number
	 */
	public String getTwoDigitsHasNumber(String funcName) {
		String trailingChars = "";
		// Needs at least two characters. "Socket12" loses "12"; "Socket 3" fails the two-character
		// test on " 3" and then loses only "3", leaving "Socket " with its space.
		trailingChars = funcName.substring(funcName.length() - 2, funcName.length());
		if (trailingChars.matches(REGEX)) {
			funcName = funcName.substring(0, funcName.length() - 2);
		} else {
			trailingChars = funcName.substring(funcName.length() - 1, funcName.length());
			if (trailingChars.matches(REGEX)) {
				funcName = funcName.substring(0, funcName.length() - 1);
			}
		}
		return funcName;
	}

	/**
	 * A funcName whose trimmed form exactly equals a known function name is returned untouched, so
	 * a listed "Socket 2" keeps its digit; anything else has its trailing number stripped.
	 */
	public String checkTwodigitsHasNumber(String funcName, List<DefaultFunctionList> mDefaultFunctionLists) {
		String functionName = funcName;
		boolean isFunctionWasFound = false;
		for (int k = 0; k < mDefaultFunctionLists.size(); k++) {
			if (funcName.trim().equals(mDefaultFunctionLists.get(k).getFunctionName())) {
				isFunctionWasFound = true;
				break;
			}
		}
		if (!isFunctionWasFound) {
			functionName = getTwoDigitsHasNumber(funcName);
		}
		return functionName;
	}

	/**
	 * get number of gangs required for displaying in UI. Split the gangs name
	 * with # character.
	 * 
	 * @param finalGangList
	 *            the list of gang names
	 * @return number of gangs required to display in UI.
	 */
	public int getMaxGangSize(List<HashMap<String, Object>> finalGangList) {
		List<Integer> gangList = new ArrayList<>();
		int finalGangListSize = finalGangList.size();
		for (int i = 0; i < finalGangListSize; i++) {
			String title = finalGangList.get(i).get("title").toString();
			// Only titles containing "#" are counted, so single-function titles and an empty list
			// leave the default of 1; titles "A#B#C" and "D" give 3.
			if (title.contains("#")) {
				String[] gangNames = title.split("#");
				int length = gangNames.length;
				gangList.add(length);
			}
		}
		int maxGangSize = 1;
		if (!gangList.isEmpty()) {
			maxGangSize = Collections.max(gangList);
		}
		return maxGangSize;
	}
}
