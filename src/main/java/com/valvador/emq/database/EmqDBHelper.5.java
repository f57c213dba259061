package com.valvador.emq.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.CompleteProjectInformation;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * All public queries are synchronized, so the paired open and close calls of different callers on
 * one helper never interleave. Reference lookups are limited to rows whose country equals
 * mPrefCountry.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

	private SQLiteDatabase resEmqDB;
	private Map<String, Map<String, String>> priceMappingListMap = null;

	private String mPrefLanguage;
	String mPrefCountry;


	/**
	 * Gets the specified project complete information as per the projectid.
	 * @param projectid, Project id
	 */
	public synchronized List<CompleteProjectInformation> getCompleteProjectInfo(String projectid) {
		openDatabase();
		List<CompleteProjectInformation> mProjects
			= new ArrayList<CompleteProjectInformation>();

		String gang_id = "";
		// The outer test ignores case, but the BR test inside uses equals. Both arms of that
		// ternary build the same text, so the case of the country code does not change the query.
		if (mPrefCountry.equalsIgnoreCase("RU") || mPrefCountry.equalsIgnoreCase("BR")) {
			gang_id = "select *, rooms.function_range, rooms.function_color, "
				+ "(select serial_no from range_v2 "
				+ "where  range_v2.range_type = rooms.function_range "
				+ "and range_v2.range_color = rooms.function_color limit 1) rangeFixedId , \n"
				+ "(select serial_no from color_v2 "
				+ "where  color_v2.range = (select serial_no from range_v2 where "
				+ " range_v2.range_type = rooms.function_range "
				+ "and range_v2.range_color = rooms.function_color limit 1) "
				+ " and color_v2.color = rooms.gang_color_fr limit 1) rangeColorFixedId,\n"
				+ " function_id as functionFixedId , \n" +
				((mPrefCountry.equals("BR")) ?
					"(SELECT distinct(gang_id) from gangs_ref where gang_type = functions.gang_type "
					+ "and range = (select serial_no from range_v2 where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1)  "
					+ "and country = '" + mPrefCountry + "' ) gang_id" :
					"(SELECT distinct(gang_id) from gangs_ref where gang_type = functions.gang_type "
					+ "and range = (select serial_no from range_v2 where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1)  "
					+ "and country = '" + mPrefCountry + "' ) gang_id");
			gang_id += ", proj.last_updated  \n"
				+ "from  projects proj \n"
				+ "left join accomodationfilling rooms on proj.project_id = rooms.project_id \n"
				+ "left join customers custs on proj.cust_id = custs.cust_id \n"
				+ "left join roomfillinggangs functions  on functions.room_config_id = rooms.room_id \n"
				+ "left join project_params projparam  on proj.project_id = projparam.project_id \n"
				+ "left join retailers retail  on proj.project_id = retail.project_id where proj.project_id = ?";
		} else {
			// Each country picks gang_id differently. FR compares gangs_ref.range with a color_v2
			// serial_no that depends on both range and gang color. GB and ES compare it with the
			// range_v2 serial_no. SE matches on the gang capacity taken from gangtemplates instead
			// of gang_type.
			if (mPrefCountry.equals("FR"))
				gang_id = "(SELECT distinct(gang_id) from gangs_ref where gang_type = functions.gang_type "
					+ "and range = "
					+ "(select serial_no from color_v2 "
					+ "where  color_v2.range = "
					+ "(select serial_no from range_v2 "
					+ "where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1) "
					+ " and color_v2.color = rooms.gang_color_fr limit 1) "
					+ " and country = '" + mPrefCountry + "' ) gang_id ";
			else if (mPrefCountry.equals("GB"))
				gang_id = "(SELECT distinct(gang_id) from gangs_ref where gang_type = functions.gang_type "
					+ "and range = "
					+ "(select serial_no from range_v2 "
					+ "where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1) "
					+ " and country = '" + mPrefCountry + "' ) gang_id";
			else if (mPrefCountry.equals("ES"))
				gang_id = "(SELECT distinct(gang_id) from gangs_ref where gang_type = functions.gang_type "
					+ "and range = "
					+ "(select serial_no from range_v2 "
					+ "where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1) "
					+ " and country = '" + mPrefCountry + "' ) gang_id";
			else if (mPrefCountry.equals("SE"))
				gang_id = "(SELECT distinct(gang_id) from gangs_ref "
					+ "where gang_capacity = (select gang_capacity from gangtemplates where gang_type = functions.gang_type) "
					+ "and range = "
					+ "(select serial_no from range_v2 "
					+ "where  range_v2.range_type = rooms.function_range "
					+ "and range_v2.range_color = rooms.function_color limit 1) "
					+ " and country = '" + mPrefCountry + "' ) gang_id";

			// The right-hand side reads the gang subquery built above before the variable is
			// overwritten with the full statement. This branch joins addmaterials_project where
			// the RU/BR branch joins retailers, so the set of available column names differs
			// between the two.
			gang_id = "select *, rooms.function_range, rooms.function_color, "
				+"(select serial_no from range_v2 "
				+ "where  range_v2.range_type = rooms.function_range "
				+ "and range_v2.range_color = rooms.function_color limit 1) rangeFixedId , \n"
				+ "(select serial_no from color_v2 "
				+ "where  color_v2.range = (select serial_no from range_v2 where "
				+ " range_v2.range_type = rooms.function_range "
				+ "and range_v2.range_color = rooms.function_color limit 1) "
				+ " and color_v2.color = rooms.gang_color_fr limit 1) rangeColorFixedId,\n"
				+ " function_id as functionFixedId , \n"
				+ gang_id
				+ " , proj.last_updated  \n"
				+ "from  projects proj \n"
				+ "left join accomodationfilling rooms on proj.project_id = rooms.project_id \n"
				+ "left join customers custs on proj.cust_id = custs.cust_id \n"
				+ "left join roomfillinggangs functions  on functions.room_config_id = rooms.room_id \n"
				+ "left join project_params projparam  on proj.project_id = projparam.project_id \n"
				+ "left join  addmaterials_project am  on am.project_id = proj.project_id \n"
				+ "\n"
				+ " where proj.project_id = ?";
		}

		// String.valueOf turns a null projectid into the text "null", which is then bound as the
		// parameter.
		Cursor cursor = resEmqDB.rawQuery(gang_id, new String[]{String.valueOf(projectid)});
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			// Every left join multiplies rows, so the list holds one entry per joined row rather
			// than one per project. Project fields repeat in each entry. For example, 2 rooms with
			// 3 gangs each and 4 project params give 6 × 4 = 24 entries when no material rows
			// exist. A project with no rooms still yields one row, with nulls in the room and gang
			// fields.
			do {
				CompleteProjectInformation completeProjectInfo = new CompleteProjectInformation();
				ProjectList projectList = new ProjectList();
				projectList.setProjectId(projectid);
				projectList.setProjectName(cursor.getString(cursor.getColumnIndex("project_name")));
				projectList.setCustomerId(cursor.getString(cursor.getColumnIndex("cust_id")));
				projectList.setCreatedOn(cursor.getString(cursor.getColumnIndex("created_on")));
				// Reads by position, not by name. The "select *" expansion starts with the columns
				// of projects, the first table in FROM, so index 5 is the sixth projects column.
				// Adding, removing or reordering columns in projects shifts what this reads.
				projectList.setModifiedOn(cursor.getString(5));
				projectList.setProjectConfiguration(cursor.getString(cursor.getColumnIndex("area_room_listing")));
				projectList.setProjectType(cursor.getString(cursor.getColumnIndex("project_type")));
				projectList.setCallbackDate(cursor.getString(cursor.getColumnIndex("callback_date")));
				projectList.setEmailSentDate(cursor.getString(cursor.getColumnIndex("email_sent_date")));
				projectList.setQuotationFinishDate(cursor.getString(cursor.getColumnIndex("quotation_finish_date")));
				projectList.setEmailReminderShown(cursor.getString(cursor.getColumnIndex("email_reminder_shown")));
				projectList.setProjectPriority(cursor.getString(cursor.getColumnIndex("project_priority")));
				projectList.setInstallationDate(cursor.getString(cursor.getColumnIndex("installation_date")));
				projectList.setProjectDeleteStatus(cursor.getString(cursor.getColumnIndex("project_delete_status")));
				projectList.setProjectCountry(cursor.getString(cursor.getColumnIndex("country")));
				projectList.setProjectUserID(cursor.getString(cursor.getColumnIndex("user_id")));
				projectList.setProjectLanguage(cursor.getString(cursor.getColumnIndex("language")));
				projectList.setProjectBLMID(cursor.getString(cursor.getColumnIndex("blm_file_id")));
				projectList.setProjectStatus(cursor.getString(cursor.getColumnIndex("project_status")));
				projectList.setCallBackDialogStatus(cursor.getString(cursor.getColumnIndex("callback_dialog")));
				// Indexes 6 and 7 also count from the start of the "select *" expansion. They are
				// not the explicit rooms.function_range and rooms.function_color listed after the
				// star, which come after every joined table's columns.
				projectList.setFunctionRange(cursor.getString(6));
				projectList.setFunctionColor(cursor.getString(7));
				projectList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
				projectList.seteStorageConfigId(cursor.getString(cursor.getColumnIndex("estorage_config_id")));
				projectList.seteStorageQuoteFileId(cursor.getString(cursor.getColumnIndex("estorage_quote_file_id")));
				projectList.seteStoragePdfFileId(cursor.getString(cursor.getColumnIndex("estorage_pdf_file_id")));
				projectList.seteStorageXlsFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_file_id")));
				projectList.seteStorageXlsComFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_com_file_id")));
				projectList.setRangeLevel(cursor.getString(cursor.getColumnIndex("range_level")));
				projectList.setValtageRef(cursor.getString(cursor.getColumnIndex("voltage_ref")));
				projectList.setLastUpdated(cursor.getString(cursor.getColumnIndex("last_updated")));

				projectList.setVdiDiscount(cursor.getString(cursor.getColumnIndex("vdi_disc")));
				projectList.setDbDiscount(cursor.getString(cursor.getColumnIndex("db_disc")));
				projectList.setDbLabourDiscount(cursor.getString(cursor.getColumnIndex("db_labour_disc")));
				projectList.setWdDiscount(cursor.getString(cursor.getColumnIndex("wd_disc")));
				projectList.setAMDiscount(cursor.getString(cursor.getColumnIndex("am_disc")));
				projectList.setWdLabourDiscount(cursor.getString(cursor.getColumnIndex("wd_labour_disc")));
				projectList.setTotalDiscount(cursor.getString(cursor.getColumnIndex("total_disc")));
				projectList.setVatPercentage(cursor.getString(cursor.getColumnIndex("vat")));
				projectList.setProjectNotes(cursor.getString(cursor.getColumnIndex("notes")));
				projectList.setDbVersion(cursor.getString(cursor.getColumnIndex("db_version")));
				projectList.setCustomerList(getCustomerInformation(new CustomerInformation(), cursor));

				RoomList projectRoomList = new RoomList();
				projectRoomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
				projectRoomList.setProjectId(projectid);
				projectRoomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
				// function_range and function_color appear twice in the row, once from rooms.* and
				// once listed explicitly. Both copies carry the same value, so either index reads
				// the same data.
				projectRoomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
				projectRoomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
				projectRoomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
				projectRoomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
				projectRoomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
				projectRoomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
				projectRoomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
				projectRoomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
				projectRoomList.setRangeFixedId(cursor.getString(cursor.getColumnIndex("rangeFixedId")));
				projectRoomList.setRangeColorFixedId(cursor.getString(cursor.getColumnIndex("rangeColorFixedId")));

				RoomFillingGang functionsData = new RoomFillingGang();
				functionsData.setmRoomFillId(cursor.getString(cursor.getColumnIndex("room_fill_id")));
				functionsData.setmRoomId(cursor.getString(cursor.getColumnIndex("room_config_id")));
				functionsData.setRange(cursor.getString(cursor.getColumnIndex("range")));
				functionsData.setColor(cursor.getString(cursor.getColumnIndex("color")));
				functionsData.setFunctionFixedId(cursor.getString(cursor.getColumnIndex("function_id")));
				functionsData.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
				functionsData.setmFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
				functionsData.setmGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
				functionsData.setmGangID(cursor.getString(cursor.getColumnIndex("gang_id")));
				functionsData.setmGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
				// functionFixedId is function_id under another name, so this second call stores
				// the same value as the earlier setFunctionFixedId.
				functionsData.setFunctionFixedId(cursor.getString(cursor.getColumnIndex("functionFixedId")));

				MiscellaneousData projectSettingsData = new MiscellaneousData();
				projectSettingsData.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				projectSettingsData.setProjectId(projectid);
				projectSettingsData.setParamId(cursor.getString(cursor.getColumnIndex("param_id")));
				projectSettingsData.setParamType(cursor.getString(cursor.getColumnIndex("param_type")));
				projectSettingsData.setParamName(cursor.getString(cursor.getColumnIndex("param_name")));
				projectSettingsData.setParamDesc(cursor.getString(cursor.getColumnIndex("param_desc")));
				projectSettingsData.setParamValue(cursor.getString(cursor.getColumnIndex("param_value")));

				// The material fields are looked up by name across the whole joined row. In the
				// RU/BR query addmaterials_project is not joined, so these names must come from
				// one of the other joined tables for the lookup to find them.
				Material materials = new Material();
				materials.setId(cursor.getString(cursor.getColumnIndex("serial_no")));
				materials.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
				materials.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				materials.setProductSelectorId(cursor.getString(cursor.getColumnIndex("category")));
				materials.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
				materials.setOverviewDescription(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
				materials.setMaterialQuantity(cursor.getInt(cursor.getColumnIndex("quantity")));
				materials.setIsSelected(1);
				completeProjectInfo.setAddMaterials(materials);
				completeProjectInfo.setProjList(projectList);
				completeProjectInfo.setRoomList(projectRoomList);
				completeProjectInfo.setRoomFunctions(functionsData);
				completeProjectInfo.setProjectParams(projectSettingsData);
				// Adding the row's project information to the list
				mProjects.add(completeProjectInfo);
			} while (cursor.moveToNext());
		}

		// The cursor is closed before close() shuts the database. Every public query here opens
		// and closes the database itself, so the returned objects hold copied strings rather than
		// live cursor data.
		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();

		// returning project list
		return mProjects;
	}
	/**
	 * Function to copy files from input stream to output stream
	 *
	 * @param input
	 * @param output
	 * @throws IOException
	 */
	private static synchronized void copyFile(InputStream input, OutputStream output) throws IOException {
		// Both streams are closed whether the copy succeeds or fails. Output is flushed before it
		// is closed, and input is still closed if flushing or closing the output throws.
		try {
			try {
	            /*
				 * Read 1 KB at a time
	             */
				byte[] buffer = new byte[1024];
				int bytesRead;
				// The loop ends when read returns -1 at end of stream. Only the bytes actually
				// read are written from the 1 KB buffer.
				while ((bytesRead = input.read(buffer)) > 0) {
					output.write(buffer, 0, bytesRead);
				}
			} finally {
	            /*
				 * Close the streams
	             */
				try {
					if (output != null) {
						try {
							output.flush();
						} finally {
							output.close();
						}
					}

				} finally {
					if (input != null) {
						input.close();
					}
				}
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

/**
 * Insert multiple json object value into table
 * @param tableColumnsArr   Array of columns to be added
 * @param jsonArrTableData  Json array data to be inserted
 * @param tableName         DB table name
 */
private synchronized void insertJsonDataFirstLogin(String[] tableColumnsArr,
                                              JSONArray jsonArrTableData, String tableName) {
    Map<String, Object> valuesMap = new HashMap<>();
    String checkIfValue = null;
    // An empty array inserts nothing. Otherwise insertValues runs once per JSON object.
    for (int i = 0; i < jsonArrTableData.length(); i++) {
        for (String tableColumnsArrValue : tableColumnsArr) {
            try {
                // Each listed column gets an entry for every JSON object. A non-blank value is
                // kept untrimmed, while a missing or whitespace-only value is stored as "". For
                // example, " x " is stored as " x " and "  " is stored as "".
                if ((jsonArrTableData.length() > 0) && jsonArrTableData.getJSONObject(i).has(tableColumnsArrValue) && ((jsonArrTableData.getJSONObject(i).getString(tableColumnsArrValue) != null) && (jsonArrTableData.getJSONObject(i).getString(tableColumnsArrValue).trim().length() > 0))) {
                    checkIfValue = jsonArrTableData.getJSONObject(i).getString(tableColumnsArrValue);
                    valuesMap.put(tableColumnsArrValue, checkIfValue);
                } else if (jsonArrTableData.length() > 0) {
                    valuesMap.put(tableColumnsArrValue, "");
                }
            } catch (JSONException e) {
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
            }
        }
        // The map is empty only when tableColumnsArr is empty or every lookup on the first object
        // threw.
        if (!valuesMap.isEmpty()) {
            insertValues(valuesMap, tableName, "");
        }
    }
}


	/**
	 * This method will return range and color table Map data
	 */
	public synchronized HashMap<String, String> getRangeColorKey() {
		openDatabase();
		HashMap<String, String> mRangeColorKey = new HashMap<String, String>();
		String rangeColorKey;
		// Both branches run the same query. Language only decides which columns form the key
		// further down.
		if (mPrefLanguage.equals("EN")) {
			rangeColorKey
				= "SELECT * FROM range_v2 WHERE country = '"
				+ mPrefCountry + "'";
		} else {
			rangeColorKey
				= "SELECT * FROM range_v2 WHERE country = '"
				+mPrefCountry + "'";

		}
		Cursor cursor = resEmqDB.rawQuery(rangeColorKey, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				if (mPrefLanguage.equals("EN")) {
					// The key is "type:color" and maps to serial_no. If either part is null, Java
					// concatenation writes "null", e.g. "null:white". Rows with the same key keep
					// the last one read.
					mRangeColorKey.put(cursor.getString(cursor.getColumnIndex("range_typeEN"))
						+ ":" + cursor.getString
						(cursor.getColumnIndex("range_colorEN")), cursor.getString
						(cursor.getColumnIndex("serial_no")));
				} else {
					mRangeColorKey.put(cursor.getString(cursor.getColumnIndex("range_type"))
						+ ":" + cursor.getString
						(cursor.getColumnIndex("range_color")), cursor.getString
						(cursor.getColumnIndex("serial_no")));
				}
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return mRangeColorKey;
	}

	/**
	 * This method will return the function id of the wiring device with the given description
	 *
	 * @param wiringDevices
	 * @return
	 */
	public synchronized String getWiringDeviceKey(String wiringDevices) {
		openDatabase();
		String wiringDevice = "";
		String wiringfixed;

		if (mPrefLanguage.equals("EN")) {
			wiringfixed = "SELECT * FROM wiringdevices WHERE function_descEN"
				+ " = ?"
				+ " and country = '" + mPrefCountry + "'";
		} else {
			wiringfixed = "SELECT * FROM wiringdevices WHERE function_desc"
				+ " = ? and country = '"+mPrefCountry+"'";
		}

		Cursor cursor = resEmqDB.rawQuery(wiringfixed, new String[]{String.valueOf(wiringDevices)});
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			// When several rows match, the last row's function_id wins. No match returns "".
			do {
				wiringDevice = cursor.getString(cursor.getColumnIndex("function_id"));
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return wiringDevice;
	}

	/**
	 * Gets the wiring device reference prices per function as per the mPrefCountry.
	 *
	 * @param range
	 * @param selectionParam
	 */
	public synchronized HashMap<String, String> getWiringDeviceReferenceDetails(String range, String selectionParam) {
		openDatabase();
		HashMap<String, String> wiringDeviceReferenceDetails = new HashMap<String, String>();
		String range1;
		String[] rangeArgs;
		// A non-empty range takes priority, and selectionParam is used only when range is null or
		// empty. Rows with a null reference_price are excluded. Duplicate function keys keep the
		// last row read.
		if (range != null && !range.isEmpty()) {
			range1 = "SELECT * FROM wiringdevices_ref WHERE range = ? and country = '"
				+ mPrefCountry + "' and reference_price  is not null";
			rangeArgs = new String[]{range};
		} else {
			range1 = "SELECT * FROM wiringdevices_ref WHERE selection_parameter = ? and country = '"
				+ mPrefCountry + "' and reference_price  is not null";
			rangeArgs = new String[]{String.valueOf(selectionParam)};
		}
		Cursor cursor = resEmqDB.rawQuery(range1, rangeArgs);
		// Loop through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				wiringDeviceReferenceDetails.put(
					cursor.getString(cursor.getColumnIndex("function")),
					cursor.getString(cursor.getColumnIndex("reference_price")));
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return wiringDeviceReferenceDetails;
	}

	/**
	 * Gets the gang reference details as per the mPrefCountry.
	 *
	 * @param range Range name
	 * @param wallType
	 * @return map
	 */
	public synchronized HashMap<String, HashMap<String, String>> getGangReferenceDetails(String range, String wallType) {
		openDatabase();
		HashMap<String, HashMap<String, String>> gangReferenceDetails = new HashMap<String, HashMap<String, String>>();
		String range1;
		String[] rangeArgs = null;
		// Only an exact "" drops the range and wall-type filters. A null range takes the filtered
		// branch and binds "null".
		if ("".equals(range)) {
			range1 = "SELECT * FROM gangs_ref WHERE country = '" + mPrefCountry + "'";
		} else {
			range1 = "SELECT * FROM gangs_ref WHERE range = ? and country = '" + mPrefCountry + "' and wall_type like ?";
			// The wall type is matched as a substring through LIKE, so "stud" also matches
			// "stud_double". A null wallType becomes "%null%".
			rangeArgs = new String[]{String.valueOf(range), "%" + wallType + "%"};
		}
		Cursor cursor = resEmqDB.rawQuery(range1, rangeArgs);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> valuesMap = new HashMap<String, String>();
				// Each frame and its quantity are added together, and only when the frame is not
				// null. gang_capacity is always present, even when null.
				if (cursor.getString(cursor.getColumnIndex("cover_frame")) != null) {
					valuesMap.put("cover_frame",
						cursor.getString(cursor.getColumnIndex("cover_frame")));
					valuesMap.put("cover_frame_quantity",
						cursor.getString(cursor.getColumnIndex("cover_frame_quantity")));
				}
				if (cursor.getString(cursor.getColumnIndex("fixing_frame")) != null) {
					valuesMap.put("fixing_frame",
						cursor.getString(cursor.getColumnIndex("fixing_frame")));
					valuesMap.put("fixing_frame_quantity",
						cursor.getString(cursor.getColumnIndex("fixing_frame_quantity")));
				}
				if (cursor.getString(cursor.getColumnIndex("box_frame")) != null) {
					valuesMap.put("box_frame",
						cursor.getString(cursor.getColumnIndex("box_frame")));
					valuesMap.put("box_frame_quantity",
						cursor.getString(cursor.getColumnIndex("box_frame_quantity")));
				}
				valuesMap.put("gang_capacity", cursor.getString(cursor
					.getColumnIndex("gang_capacity")));

				// Keyed by gang_type. A repeated gang_type keeps the last row read.
				gangReferenceDetails.put(cursor.getString(cursor
					.getColumnIndex("gang_type")), valuesMap);
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return gangReferenceDetails;
	}

	/**
	 * Gets the price reference details as per the mPrefCountry.
	 *
	 * @return map
	 */
	public synchronized Map<String, Map<String, String>> getPriceReferenceDetails() {
		// The map is built once and the same mutable instance is returned on later calls. A later
		// change to mPrefCountry does not rebuild it in this method.
		if (priceMappingListMap != null)
			return priceMappingListMap;
		openDatabase();
		priceMappingListMap = new HashMap<String, Map<String, String>>();
		String priceRef = "SELECT * FROM price_v2 WHERE country = '" + mPrefCountry + "'";
		Cursor cursor = resEmqDB.rawQuery(priceRef, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Map<String, String> priceMap = new HashMap<String, String>();
				priceMap.put("reference_number",
					cursor.getString(cursor.getColumnIndex("reference_number")));
				priceMap.put("overview_description",
					cursor.getString(cursor.getColumnIndex("overview_description")));
				priceMap.put("bom_description",
					cursor.getString(cursor.getColumnIndex("bom_description")));
				//format the price parsed as Double
				CommonUtil.getInstance();
				// The price must parse as a number. A null price throws NullPointerException and
				// text that is not a number throws NumberFormatException. For example, "12"
				// becomes 12.0, then "12.0", before numberFormat is applied.
				priceMap.put(
					"price",
					CommonUtil
						.numberFormat(String.valueOf(Double
							.parseDouble(cursor.getString(cursor
								.getColumnIndex("price"))))));
				priceMap.put("range_level",
					cursor.getString(cursor.getColumnIndex("range_level")));
				priceMap.put("poles",
					cursor.getString(cursor.getColumnIndex("poles")));
				priceMap.put("current",
					cursor.getString(cursor.getColumnIndex("current")));
				priceMap.put("is_visible",
					cursor.getString(cursor.getColumnIndex("is_visible")));

				priceMap.put("me_9mm",
					cursor.getString(cursor.getColumnIndex("me_9mm")));
				// The map is keyed by serial_no. A repeated serial_no keeps the last row read.
				priceMappingListMap.put(cursor.getString(cursor.getColumnIndex("serial_no")), priceMap);
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return priceMappingListMap;
	}

}
