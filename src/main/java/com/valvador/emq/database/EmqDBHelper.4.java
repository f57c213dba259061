package com.valvador.emq.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each query method opens the database, reads, then calls close() before returning. The methods
 * are synchronized on this helper so that one caller's close() cannot run in the middle of another
 * caller's query or transaction.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

	/**
	 * Each name is used both as the key read from the incoming JSON object and as the column
	 * written. Renaming an entry changes both sides.
	 */
	private static final String[] accommodationFillingColumns = new String[] {
			"room_rank", "range_configured", "room_type","room_type_key",
			"room_id", "project_id", "function_range",
			"function_color", "gang_color_fr", "room_desc",
			"status_configured", "lever_configured",
			"rsa_level2_gangs", "created_on", "modified_on"
	};

	private static final String[] roomFillingColumns = new String[] {
			"room_fill_id", "room_config_id", "range",
			"color", "function_id","function_desc", "function_quantity",
			"gang_name","gang_type"
	};

	private static final String[] misColumns = new String[] {
			"category", "project_id", "param_type",
			"param_name", "param_desc", "param_value",
	};

	private static final String[] addMaterialsColumns = new String[] {
			"project_id", "category","reference_number","addmaterial_desc","quantity"
	};
	private SQLiteDatabase resEmqDB;

	private ArrayList<DefaultRoomListing> defaultRoomList = null;

	private ArrayList<DefaultGangTemplates> defaultGangTemplateList = null;

	private String defaultGangType = null;
	private ArrayList<MiscellaneousData> defaultMiscellaneousDataList = null;

	String mPrefCountry;
	private String mPrefLanguage;

	/**
	 * The list is built once from mPrefCountry as it is on the first call. Later calls return that
	 * same list even if mPrefCountry changes.
	 */
	public synchronized List<DefaultGangTemplates> getDefaultGangTemplates() {
		if (defaultGangTemplateList == null) {
			openDatabase();
			defaultGangTemplateList = new ArrayList<>();

			String selectQuery = "select * from gangtemplates WHERE country =  ?";

			Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(mPrefCountry)});

			if (cursor.moveToFirst()) {
				do {

					DefaultGangTemplates record = new DefaultGangTemplates();
					record.setGangType(cursor.getString(cursor
							.getColumnIndex("gang_type")));

					record.setGangCoverFrame(cursor.getString(cursor
							.getColumnIndex("cover_frame")));
					record.setGangFixingFrame(cursor.getString(cursor
							.getColumnIndex("fixing_frame")));
					record.setGangBoxFrame(cursor.getString(cursor
							.getColumnIndex("box_frame")));
					record.setGangCapacity(cursor.getString(cursor
							.getColumnIndex("gang_capacity")));

					record.setIsDefault(cursor.getString(cursor.getColumnIndex("is_default")));

					record.setGangDrawable(cursor.getString(cursor.getColumnIndex("drawables")));

					defaultGangTemplateList.add(record);
				} while (cursor.moveToNext());
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
			close();
		}
		return defaultGangTemplateList;
	}

	/**
	 * The result is cached after the first call, so preferenceLocale only matters on that first
	 * call. If several rows are marked 'yes', the last row read wins. If none match, "" is cached
	 * and the table is not queried again.
	 */
	public synchronized String getDefaultGangType(String preferenceLocale) {
		if (defaultGangType ==null) {
			openDatabase();
			defaultGangType = "";

			String selectQuery = "select gang_type from gangtemplates WHERE country =  ?" +
					" AND is_default='yes'";

			Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(preferenceLocale)});

			if (cursor.moveToFirst()) {
				do {

					defaultGangType = cursor.getString(cursor
							.getColumnIndex("gang_type"));
				} while (cursor.moveToNext());
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
			close();
		}
		return defaultGangType;
	}

	public synchronized List<DefaultRoomListing> getFullRoomList() {
		openDatabase();
		defaultRoomList = new ArrayList<>();

		String selectQuery = "select * from listofrooms WHERE country =  ? order by "+"room_key_id";

		Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(mPrefCountry)});

		if (cursor.moveToFirst()) {
			do {

				DefaultRoomListing record = new DefaultRoomListing();
				// The language match here ignores case, but getMissDataFromDefaultTable matches
				// "EN" exactly.
				if(mPrefLanguage.equalsIgnoreCase("EN")) {
					record.setRoomtype(cursor.getString(cursor
                            .getColumnIndex("room_descEN")));
                }else {
                    record.setRoomtype(cursor.getString(cursor
                            .getColumnIndex("room_desc")));
                }
				record.setRoomTypeKey(cursor.getString(cursor
						.getColumnIndex("room_key_id")));
				defaultRoomList.add(record);
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();

		return defaultRoomList;
	}

	/**
	 * Blank ranks are skipped and null ranks count as 0. The result is the highest rank, or 0 when
	 * there are no rows. For example, ranks "3", "", "1" give 3. A non-numeric rank throws
	 * NumberFormatException.
	 */
	public synchronized int getRoomRankOfRoom(String roomType, String projectId ) {
		openDatabase();
		List<Integer> rankList = new ArrayList<>();

		String selectQuery = "SELECT room_rank FROM accomodationfilling WHERE project_id = ?" +
				" and room_type = ? ORDER BY room_rank DESC ";

		Cursor cursor = resEmqDB.rawQuery(selectQuery,
				new String[] {String.valueOf(projectId), String.valueOf(roomType)});

		if (cursor.moveToFirst()) {
			do {
				if(!"".equals(cursor.getString(cursor.getColumnIndex("room_rank")))) {
					String rank = cursor.getString(cursor.getColumnIndex("room_rank"));
					rankList.add(rank == null ? 0 : Integer.parseInt(rank));
				}
			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		if(rankList.isEmpty()){
			return 0;
		}
		return Collections.max(rankList);
	}

	public synchronized List<MiscellaneousData> getMissDataFromDefaultTable() {
		if (defaultMiscellaneousDataList == null){
			openDatabase();
			defaultMiscellaneousDataList = new ArrayList<>();

			String selectQuery = "SELECT * FROM misc_params WHERE country = ?";


			Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(mPrefCountry)});

			if (cursor.moveToFirst()) {
				do {
					MiscellaneousData misc = new MiscellaneousData();

					misc.setCategory(cursor.getString(cursor
							.getColumnIndex("category")));
					misc.setParamType(cursor.getString(cursor
							.getColumnIndex("param_type")));

					if(mPrefLanguage.equals("EN")){
						misc.setParamName(cursor.getString(cursor
								.getColumnIndex("param_nameEN")));
					}else{
						misc.setParamName(cursor.getString(cursor
								.getColumnIndex("param_name")));
					}

					misc.setParamDesc(cursor.getString(cursor
							.getColumnIndex("param_desc")));
					misc.setParamValue(cursor.getString(cursor
							.getColumnIndex("param_value")));

					defaultMiscellaneousDataList.add(misc);

				} while (cursor.moveToNext());
			}

			if (!cursor.isClosed()) {
				cursor.close();
			}
			close();
		}
		return defaultMiscellaneousDataList;
	}

	public synchronized List<MiscellaneousData> getMissData(String projectId) {
		openDatabase();
		List<MiscellaneousData> defaultMiscellaneousDataList = new ArrayList<>();

		String selectQuery = "SELECT * FROM project_params WHERE project_id = ?";


		Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(projectId)});

		if (cursor.moveToFirst()) {
			do {
				MiscellaneousData misc = new MiscellaneousData();

				misc.setCategory(cursor.getString(cursor
						.getColumnIndex("category")));
				misc.setProjectId(cursor.getString(cursor
						.getColumnIndex("project_id")));
				misc.setParamType(cursor.getString(cursor
						.getColumnIndex("param_type")));
				misc.setParamName(cursor.getString(cursor
						.getColumnIndex("param_name")));

				misc.setParamDesc(cursor.getString(cursor
						.getColumnIndex("param_desc")));
				misc.setParamValue(cursor.getString(cursor
						.getColumnIndex("param_value")));

				defaultMiscellaneousDataList.add(misc);

			} while (cursor.moveToNext());
		}

		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();

		return defaultMiscellaneousDataList;
	}

	/**
	 * All rows are committed together, or none are if an exception is thrown, which returns false.
	 * SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing, so such a
	 * row is skipped while the rest still commit. An empty list commits nothing and returns true.
	 */
	public synchronized boolean batchInsertContentValuesArray(String tableName, ArrayList<ContentValues> values){
		openDatabase();
		resEmqDB.beginTransaction();
		try
		{
			for(ContentValues eachValue: values){
				resEmqDB.insert(tableName, null, eachValue);
			}
			resEmqDB.setTransactionSuccessful();
		}
		catch(Exception e)
		{
			LogUtil.e("ERROR", "Batch insert" + Log.getStackTraceString(e));
			return false;
		}
		finally
		{
			// The transaction must end before close(), so both calls stay in finally for the
			// success and failure paths.
			resEmqDB.endTransaction();
			close();
		}
		return true;
	}

	/**
	 * Every project string is parsed before anything is written. A JSONException in any one
	 * project returns false with the database untouched. Each object must contain all five arrays.
	 */
	public synchronized boolean setCompleteProjectInfo(List<String> allProjects)
	{
		ArrayList<ContentValues> projectDetails = new ArrayList<>();
		ArrayList<ContentValues> roomDetails = new ArrayList<>();
		ArrayList<ContentValues> roomFillingDetails = new ArrayList<>();
		ArrayList<ContentValues> addMaterialDetails = new ArrayList<>();
		ArrayList<ContentValues> miscellaneousDetails = new ArrayList<>();

		for(int i = 0;i< allProjects.size(); i++){
		try {
			JSONObject response = new JSONObject(allProjects.get(i));

			//Projects info
			JSONArray projectArray = response.getJSONArray("projects");
			projectDetails.addAll(insertJsonData(projectTableColumns, projectArray, "projects"));


			//Rooms part
			JSONArray roomFilling = response.getJSONArray("rooms");
			roomDetails.addAll(insertJsonData(accommodationFillingColumns, roomFilling, "accomodationfilling"));


			//Room functions part
			JSONArray accomodationFilling = response.getJSONArray("functions");
			roomFillingDetails.addAll(insertJsonData(roomFillingColumns, accomodationFilling, "roomfillinggangs"));

			//Add material
			JSONArray addMaterial = response.getJSONArray("add_materials");
			addMaterialDetails.addAll(insertJsonData(addMaterialsColumns, addMaterial, "addmaterials_project"));

			//Misc part
			JSONArray miscDetail = response.getJSONArray("project_params");
			miscellaneousDetails.addAll(insertJsonData(misColumns, miscDetail, "project_params"));
		} catch (JSONException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			return false;
		}
		}
		// The results of these inserts are not checked, and the method returns true regardless.
		batchInsertContentValuesArray("projects", projectDetails);
		batchInsertContentValuesArray("accomodationfilling", roomDetails);
		batchInsertContentValuesArray("roomfillinggangs", roomFillingDetails);

		// Replace the existing add materials and params of the first project
		if(!projectDetails.isEmpty()) {
			String selectedProjectId = projectDetails.get(0).get("project_id").toString();
			deleteDataFromTable("addmaterials_project", "project_id", selectedProjectId);
			deleteDataFromTable("project_params", "project_id", selectedProjectId);
		}

		batchInsertContentValuesArray("addmaterials_project", addMaterialDetails);
		batchInsertContentValuesArray("project_params", miscellaneousDetails);
		return true;
	}

	/**
	 * This edits the given JSON objects in place before copying them. For each record, a column
	 * with a non-blank value is copied as a string. Any other column is stored as "", except
	 * function_id, which falls back to functionFixedId. A JSONException drops only that one
	 * column.
	 */
	private synchronized ArrayList<ContentValues> insertJsonData(String[] tableColumns, JSONArray details, String tableName){
		ArrayList<ContentValues> detailsArrayList = new ArrayList<>();
		for (int j = 0; j < details.length(); j++) {
			ContentValues insertRecord = new ContentValues();
			for (String value : tableColumns) {
				try {
					if (details.length() > 0 && details.getJSONObject(j).has(value) &&
							details.getJSONObject(j).getString(value) != null &&
							details.getJSONObject(j).getString(value).trim().length() > 0) {

						if(tableName.equalsIgnoreCase("projects")) {
							String rawKey = details.getJSONObject(j).getString(value);
							if (value.equalsIgnoreCase("project_type")) {
								// The "PS:" prefix is added only once, so a value that already
								// carries it is left unchanged.
								if(rawKey != null && !rawKey.isEmpty() && !rawKey.contains("PS:")){
									String projType = "PS:"+rawKey;
									details.getJSONObject(j).put(value, projType);
								}
							} else if (value.equalsIgnoreCase("range_level")) {
								if(rawKey != null && !rawKey.isEmpty() && !rawKey.contains("RL:")){
									String rangeLavel = "RL:"+rawKey;
									details.getJSONObject(j).put(value, rangeLavel);
								}
							}else if (value.equalsIgnoreCase("area_room_listing")) {
								// This drops the first 9 characters, for example "PS:abcdefXYZ"
								// becomes "XYZ". The value must be at least 9 characters long,
								// because the StringIndexOutOfBoundsException that a shorter value
								// causes is not caught here.
								if(rawKey != null && !rawKey.isEmpty() && rawKey.contains("PS:")){
									String roomListing = rawKey.substring(9, rawKey.length());
									details.getJSONObject(j).put(value, roomListing);
								}
							}
						}

						if(tableName.equalsIgnoreCase("project_params")) {
							if (value.equalsIgnoreCase("param_type")) {
								String rawKey = details.getJSONObject(j).getString(value);
								// Either spelling is mapped to the country's form: "LB" for GB,
								// "labour" for any other country.
								if(rawKey != null && !rawKey.isEmpty() && (rawKey.contains("LB") || rawKey.contains("labour"))){
									if(mPrefCountry.equals("GB")) {
										details.getJSONObject(j).put(value, "LB");
									} else {
										details.getJSONObject(j).put(value, "labour");
									}
								}
							}
						}

						// This runs only when language already has a non-blank value, so a missing
						// language is still stored as "".
						if(mPrefCountry.equals("GB")) {
							if (value.equalsIgnoreCase("language")) {
								details.getJSONObject(j).put(value, "EN");
							}
						}

						// This reads back the object after the rewrites above, so the rewritten
						// values are the ones that get stored.
						insertRecord.put(value, details.getJSONObject(j).optString(value));
					} else if(details.length() > 0) {

						if(tableName.equalsIgnoreCase("roomfillinggangs") && value.equalsIgnoreCase("function_id")) {
							if(details.getJSONObject(j).has("functionFixedId")) {
								insertRecord.put(value, details.getJSONObject(j).optString("functionFixedId"));
							} else {
								insertRecord.put(value, "");
							}
						} else {
							insertRecord.put(value, "");
						}
					}
				} catch (JSONException e) {
					LogUtil.e("ERROR", Log.getStackTraceString(e));
				}
			}
			if(insertRecord.size() > 0){
				detailsArrayList.add(insertRecord);
			}
		}
		return detailsArrayList;
	}

}
