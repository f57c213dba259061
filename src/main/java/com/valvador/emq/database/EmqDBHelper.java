/*
 * Wraps one SQLite file that is copied from the bundled assets and holds both reference data
 * (questions, rooms, functions, gangs, prices, board mappings, materials) and the user's projects.
 * createDataBase must run first: it lets the helper create or open the file, then copies the asset
 * over it on a fresh install or when the saved version is below DATABASE_VERSION. Each query
 * method calls openDatabase, which closes the previous handle and opens a new read-write one in
 * resEmqDB. The method then maps cursor rows into model objects and calls close(). Many queries
 * filter by mPrefCountry and mPrefLanguage, and several reference lists stay cached in fields
 * until resetAllVariables clears them.
 */
package com.valvador.emq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.models.Country;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProposalListDisplay;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;
import java.util.HashMap;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.RoomFillingGang;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.valvador.emq.models.CompleteProjectInformation;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.GangDetails;
import com.valvador.emq.models.RoomGangGroup;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.GangInformationLevelTwo;
import com.valvador.emq.models.ColorInfo;




/**
 * Single shared helper. Obtain it through EmqDBHelperGetInstance and call createDataBase once
 * before any query. Call resetAllVariables after the preferred country or language changes so that
 * cached lists are rebuilt. No schema is created in this class: the tables come with the asset
 * file that copyDataBase writes to dbPath, so every table and column name used below must exist in
 * that bundled file.
 */
public class EmqDBHelper extends SQLiteOpenHelper
{
	//directory that holds the database file
	private String dbPath;

	//preferred language
	private String mPrefLanguage;

	//the name of your database
	private static final String DATABASE_NAME = "ResEMQ.db";
	/**
	 * Name the current file is given while callOnUpgradeDatabase copies a fresh one, so that the
	 * previous file can be renamed back if the copy fails.
	 */
	private static final String DATABASE_NAME_OLD = "Old_"+DATABASE_NAME;

	//version number to upgrade database version
	private static final int DATABASE_VERSION = 21;

	private static final String LEVEL_TWO_GANGS = "level_two_gangs";
	/**
	 * Keys looked up in each map returned by getLevelTwoGangsDetails. Index 0 gives the box price
	 * and index 1 the surround price, and getLevelTwoGangPrice adds both for each gang.
	 */
	private static final String[] LEVEL_TWO_GANGS_REFERENCE_TYPE = {"box", "sorround"};
	/**
	 * Gang names queried in this order by getLevelTwoGangPrice. The position of each count in a
	 * colon-separated rsa_level2_gangs value selects the name at the same index: the first count
	 * is priced as 1-gang, the second as 2-gang and the third as 3-gang.
	 */
	private static final String[] LEVEL_TWO_GANGS_NAME = {"1-gang", "2-gang", "3-gang"};

	//Transaction tables to be deleted while installing an APK version update.
	private static final String[] TRANSACTION_TABLES_ARR = {"accomodationfilling", "customers", "projects", "project_params", "roomfillinggangs", "addmaterials_project"};

	/**
	 * Columns copied for each project object by setCompleteProjectInfo through insertJsonData.
	 * Only keys named here reach the projects table, and a listed key that is missing or blank in
	 * the JSON is stored as an empty string. Positions 4 and 5 of this list are created_on and
	 * modified_on, the positions getQuotationDetailInfo reads from a projects row.
	 */
	private static final String[] projectTableColumns = { "user_id", "country", "project_id", "project_name", "created_on", "modified_on", "function_range", "function_color", "gang_color_fr", "language", "project_type", "accomodation_type", "cust_id", "area_room_listing", "range_level", "voltage_ref", "notes", "callback_date", "project_status", "installation_date", "project_priority", "email_sent_date", "quotation_finish_date", "email_reminder_shown", "blm_file_id", "project_completed", "project_shared", "pdf_sent", "csv_sent", "project_delete_status", "sync_status", "demo_quote", "callback_dialog", "vdi_disc", "db_disc", "db_labour_disc", "wd_disc", "wd_labour_disc", "am_disc", "vat", "total_disc", "db_version" , "last_updated", "estorage_config_id", "estorage_quote_file_id", "estorage_pdf_file_id", "estorage_xls_file_id", "estorage_xls_com_file_id"};;
	/**
	 * Columns copied for each object of the JSON rooms array into accomodationfilling; keys not
	 * listed here are dropped on import.
	 */
	private static final String[] accommodationFillingColumns = { "room_rank", "range_configured", "room_type", "room_type_key", "room_id", "project_id", "function_range", "function_color", "gang_color_fr", "room_desc", "status_configured", "lever_configured", "rsa_level2_gangs", "created_on", "modified_on" };
	/**
	 * Columns copied for each object of the JSON functions array into roomfillinggangs. When
	 * function_id is missing or blank, insertJsonData falls back to the object's functionFixedId
	 * key.
	 */
	private static final String[] roomFillingColumns = { "room_fill_id", "room_config_id", "range", "color", "function_id", "function_desc", "function_quantity", "gang_name", "gang_type" };
	/**
	 * Columns copied for each object of the JSON project_params array; param_type values are
	 * normalized to the current country's labour spelling on the way in.
	 */
	private static final String[] misColumns = { "category", "project_id", "param_type", "param_name", "param_desc", "param_value" };
	/**
	 * Columns copied for each object of the JSON add_materials array into addmaterials_project.
	 */
	private static final String[] addMaterialsColumns =  { "project_id", "category", "reference_number", "addmaterial_desc", "quantity" };

	/**
	 * Handle opened by openDatabase, through which the query methods read and write. openDatabase
	 * replaces it on every call, so a cursor taken from an earlier handle has to be read
	 * completely before the next openDatabase runs.
	 */
	private SQLiteDatabase resEmqDB;

	/**
	 * Room descriptions collected by the last getBoardMapping call for room-key and other-room
	 * matches. getRoomList returns this list, which is null until getBoardMapping has run once.
	 */
	private ArrayList<String> roomList;

	//Country preferred
	String mPrefCountry;

	//Set when onCreate has run, i.e. the bundled database still has to be copied
	private boolean createDB = false;

	//cached list of answers
	private ArrayList<DefaultAnswersList> defaultAnswerList = null ;

	//list of Questions
	private ArrayList<DefaultQuestionaireList> defaultQuestionList = null ;

	//cached list of Proposals
	private ArrayList<ProposalListDisplay> defaultProposalList = null ;

	/**
	 * Refilled by getFullRoomList on every call rather than reused; resetAllVariables sets it back
	 * to null.
	 */
	private ArrayList<DefaultRoomListing> defaultRoomList = null ;

	/**
	 * Refilled by getFunctionList on every call rather than reused; resetAllVariables sets it back
	 * to null.
	 */
	private ArrayList<DefaultFunctionList> defaultFunctionList = null ;

	/**
	 * Cache for getDefaultGangTemplates: built for the country current at the first call and
	 * returned unchanged until resetAllVariables clears it.
	 */
	private ArrayList<DefaultGangTemplates> defaultGangTemplateList = null ;

	/**
	 * Cache for getDefaultGangType. An empty string is stored when no template is flagged default,
	 * and that empty result is reused as well.
	 */
	private String defaultGangType = null ;

	/**
	 * Cache for getMissDataFromDefaultTable, built once from misc_params for the country and
	 * language current at the first call.
	 */
	private ArrayList<MiscellaneousData> defaultMiscellaneousDataList = null ;

	/**
	 * Cache for getPriceReferenceDetails, mapping a price serial number to a map of that price
	 * row's fields.
	 */
	private Map<String, Map<String, String>> priceMappingListMap = null;

	/**
	 * Cache for getRoomTypeKeyMap, mapping a room description to its room_key_id, kept in the
	 * order the rows were read.
	 */
	private LinkedHashMap<String, String> roomTypeKeyMapping = null;

	/**
	 * Cache for getDefaultRangeLevel holding the 'RL:'-prefixed default value of the range-level
	 * question.
	 */
	private String defaultRangeType = null ;

	/**
	 * Cache for getCountry. The codes passed on the first call decide its content until
	 * resetAllVariables clears it.
	 */
	private Country defaultCountryData ;

	/**
	 * Set to true by checkLabourTypeExist once a labour type has been found. A false value means
	 * only that none was found yet, so the next call queries again.
	 */
	private boolean isLabourTypeExist = false;

	/**
	 * Single instance handed out by EmqDBHelperGetInstance. clearDatabaseObject drops it so that a
	 * new one is built on the next request.
	 */
	private static EmqDBHelper mEmqDbHelper;

	/**
	 * App files directory captured at construction; makeDatabaseInternal derives dbPath from it.
	 */
	private final File filesDir;

	/**
	 * Package-private, so other code goes through EmqDBHelperGetInstance. The helper is registered
	 * with the application context, which the singleton can hold for the life of the process
	 * without keeping a shorter-lived context alive.
	 */
	EmqDBHelper(Context context) 
	{ //Constructor
		super(context.getApplicationContext(), DATABASE_NAME , null, DATABASE_VERSION);


		LogUtil.d("DATABASE_NAME", DATABASE_NAME);

		//get the stored country and language
		mPrefCountry = CommonUtil.getInstance().getCountry(context);
		// Both preferences are read once here. Later changes need setmPrefCountry,
		// setmPrefLanguage or updateCountryAndLanguage, and cached lists need resetAllVariables.
		mPrefLanguage = CommonUtil.getInstance().getLanguage(context);

		filesDir = context.getFilesDir();
		// dbPath is set here only when a files directory is available. The existence check, copy,
		// rename and open steps all build their file paths from it.
		if (filesDir != null) {
			makeDatabaseInternal();
		}
	}

	/**
	 * Lazily creates the one instance. The method is synchronized on the class so that two threads
	 * calling at once cannot build two helpers. Once an instance exists, later calls ignore the
	 * context passed in.
	 */
	public static synchronized EmqDBHelper EmqDBHelperGetInstance(Context context) {
		if (mEmqDbHelper == null) {
			mEmqDbHelper = new EmqDBHelper(context.getApplicationContext());
		}
		return mEmqDbHelper;
	}


	/**
	 * @param mPrefCountry the mPrefCountry to set
	 */
	public void setmPrefCountry(String mPrefCountry) {
		this.mPrefCountry = mPrefCountry;
	}

	/**
	 * @param mPrefLanguage the mPrefLanguage to set
	 */
	public void setmPrefLanguage(String mPrefLanguage) {
		this.mPrefLanguage = mPrefLanguage;
	}

	/**
	 * Rereads both preferences from CommonUtil. Cached lists built for the previous values stay in
	 * place until resetAllVariables runs.
	 */
	public void updateCountryAndLanguage(Context _context) {
		mPrefCountry = CommonUtil.getInstance().getCountry(_context);
		mPrefLanguage = CommonUtil.getInstance().getLanguage(_context);
	}


	/**
	 * Resets the cached helper instance so that the next
	 * {@link #EmqDBHelperGetInstance(Context)} call creates a new one.
	 */
	public static void clearDatabaseObject() { mEmqDbHelper = null; }

	/**
	 * Example: a files path of /data/data/app/files becomes /data/data/app/databases/, the
	 * directory where the platform normally keeps app databases, so checkDataBase, copyDataBase
	 * and openDatabase look at the file the helper itself opens.
	 */
	private void makeDatabaseInternal() {
		String filePath = filesDir.getAbsolutePath();
		//sibling "databases" directory of the app's files directory
		dbPath = filePath.substring(0, filePath.lastIndexOf('/')) + "/databases/";
	}

	/**
	 * Alternative location that points dbPath at a databases directory on external storage instead
	 * of the app's own storage.
	 */
	private void makeDatabaseExternal() {
		File extStore = Environment.getExternalStorageDirectory();
		dbPath = new File(extStore.getAbsolutePath() + "/databases/").getAbsolutePath();
	}

	/**
	 * SQLiteOpenHelper calls this when it opens a database whose version is 0, as for a newly
	 * created file. No tables are created here because createDataBase then overwrites the new,
	 * empty file with the bundled asset; the flag tells it to do so.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) 
	{
		//Whenever Db is created this method will be executed
		Log.d("OnCreate","DB_version = "+database.getVersion());
		createDB = true;
	}

	/**
	 * Prepares the database file and must run before any query. There are three outcomes. If the
	 * file was new and onCreate ran, the asset is copied and DATABASE_VERSION saved. If the file
	 * existed with a saved version of 0 or below DATABASE_VERSION, callOnUpgradeDatabase replaces
	 * it. Otherwise nothing changes. The existence check comes first because getReadableDatabase
	 * would create a missing file. Returns this for chaining.
	 */
	public EmqDBHelper createDataBase(Context proContext) throws IOException
	{
		boolean dbExist = checkDataBase();

		// Opening through the helper creates a missing file and runs onCreate. Closing it at once
		// releases the file so that copyDataBase can overwrite it.
		this.getReadableDatabase().close();

		if (createDB && !dbExist) 
		{
			try 
			{
				LogUtil.d("dbPath", String.valueOf(dbPath));
				copyDataBase(proContext);
				CommonUtil.getInstance().setDbVersion(proContext, DATABASE_VERSION);
				createDB = false;

				LogUtil.d("DB CREATED", "createDatabase database created");
			} 
			catch (IOException e)
			{
				LogUtil.e("ERROR", Log.getStackTraceString(e));
				// The caught exception is logged, and a new IOException with a fixed message is
				// thrown in its place, so callers learn that the copy failed but not why.
				throw new IOException("ErrorCopyingDataBase");
			}
		} 
		else if(dbExist)
		{
			int dbVersion = CommonUtil.getInstance().getDbVersion(proContext);
			LogUtil.d("dbVersion", dbVersion+"");
			try
			{
				// A saved version of 0 and any saved version below DATABASE_VERSION lead to the
				// same replacement; a saved version equal to or above it keeps the current file
				// and its project rows.
				if(dbVersion == 0)
				{
					callOnUpgradeDatabase(proContext) ;
				}
				else if(dbVersion <DATABASE_VERSION)
				{
					callOnUpgradeDatabase(proContext) ;
				}
			}
			catch(Exception exp)
			{
				// Failures during replacement are only logged, so createDataBase still returns
				// normally and the app continues with whatever file is in place at dbPath.
				LogUtil.e("Exception in Call on Upgrade",exp);
			}
		}

		return this;
	}

	/**
	 * Replaces the whole database file with a fresh copy from the assets, so every row written on
	 * the device is gone afterwards. The current file is renamed out of the way first. Once the
	 * copy succeeds, both it and its rollback journal are removed; if it fails, the file is put back.
	 */
	private void callOnUpgradeDatabase(Context pcontext)
	{
		// Closes the helper's own handle before the file beneath it is renamed and replaced.
		this.close(); 
		File dbFile = new File(dbPath+DATABASE_NAME);
		File oldDBFile  = new File(dbPath+DATABASE_NAME_OLD);
		// Moving the current file aside keeps it available for the restore below in case the asset
		// copy throws.
		dbFile.renameTo(oldDBFile); 

		try
		{
			copyDataBase(pcontext);
		}
		catch (IOException e)
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			// The previous file is moved back and preferences are left untouched, so the saved
			// version stays old and the next createDataBase tries the replacement again.
			oldDBFile.renameTo(dbFile);
			return;
		}
		// Only after a successful copy are the moved-aside file and its -journal companion
		// removed.
		File oldDBFileDelete  = new File(dbPath+DATABASE_NAME_OLD);
		oldDBFileDelete.delete();
		oldDBFileDelete = new File(dbPath+DATABASE_NAME_OLD+"-journal");
		oldDBFileDelete.delete();
		// All preferences are wiped, then country and language are written back from the fields,
		// so only those two settings and the new database version survive the replacement.
		CommonUtil.getInstance().getSharedPref(pcontext).edit().clear().commit(); //Clear the preferences.
		CommonUtil.getInstance().setCountry(pcontext, mPrefCountry);
		CommonUtil.getInstance().setLanguage(pcontext, mPrefLanguage);
		// Saving DATABASE_VERSION last stops the next createDataBase from replacing the file
		// again.
		CommonUtil.getInstance().setDbVersion(pcontext, DATABASE_VERSION);
	}

	/**
	 * True when a file exists at dbPath + DATABASE_NAME; the file is neither opened nor checked
	 * for content.
	 */
	private synchronized boolean checkDataBase() 
	{
		File dbFile = new File(dbPath+DATABASE_NAME);
		return dbFile.exists();
	}

	/**
	 * Copies the asset named DATABASE_NAME byte for byte to dbPath + DATABASE_NAME.
	 * FileOutputStream truncates an existing file, so whatever was there is overwritten. Both
	 * streams are closed in finally, output first, even when a read or write throws, and the
	 * IOException propagates to the caller.
	 */
	private synchronized void copyDataBase(Context pcontext) throws IOException 
	{
		InputStream myInput = null ;
		OutputStream myOutput = null;
		try
		{
			myInput = pcontext.getAssets().open(DATABASE_NAME);
			String outFileName = dbPath +DATABASE_NAME;
			myOutput = new FileOutputStream(outFileName);
			// Copies in 1 KB chunks and writes only the bytes actually read, so a short final
			// chunk of, say, 300 bytes writes 300 bytes. The loop ends when read returns -1 at the
			// end of the asset.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer))>0) 
			{
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();

		}
		finally 
		{
			if (myOutput != null) myOutput.close();
			if (myInput != null) myInput.close();
		}
	}

	/**
	 * Replaces resEmqDB with a new read-write handle to the file at dbPath. Any previous handle is
	 * closed first, so a cursor from an earlier call becomes unusable once this runs. Opening
	 * fails with an SQLiteException, a subclass of the declared SQLException, when the file is
	 * missing or unreadable.
	 */
	synchronized void openDatabase() throws SQLException 
	{
		String myPath = dbPath +DATABASE_NAME;

		if(resEmqDB != null && resEmqDB.isOpen()){
			resEmqDB.close();
			resEmqDB.releaseReference();
		}else if (resEmqDB != null) {
			resEmqDB.releaseReference();
		}
		// OPEN_READWRITE is used without the create flag, so a missing file is not created here;
		// createDataBase must already have produced it.
		resEmqDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	/**
	 * Inserts one row built from columnValues, storing each non-null value as its toString text.
	 * Entries with a null value are left out, so those columns take their table defaults. Returns
	 * false only when an exception is thrown, after logging it and calling close().
	 */
	public synchronized boolean insertValues(Map<String, Object> columnValues,String table,String whereConditionColumn) 
	{
		Log.i("Sync:Inserting in Table",table);
		openDatabase(); 
		try 
		{
			ContentValues values = new ContentValues();
			for(Map.Entry<String, Object> data : columnValues.entrySet())
			{
				String key = data.getKey(); 
				// Null values are skipped rather than stored, unlike updateValues, which writes an
				// empty string for them.
				if(columnValues.get(key) != null)
				{
					values.put(key, columnValues.get(key).toString());
				}
			}
			resEmqDB.insert(table,  null, values);
			this.close();

			return true;

		}
		catch (Exception e) 
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			this.close();
			return false ; 
		}
	}


	/**
	 * Updates the rows of the given table whose where-condition column has the given value.
	 * Null values are stored as empty strings.
	 */
	public synchronized boolean updateValues(Map<String, Object> columnValues,String table,String whereConditionColumn,String whereColumnValue,String oldRoomDesc) 
	{
		// Updates every row of table whose whereConditionColumn equals whereColumnValue. The
		// column name is concatenated into the where clause and only the value is bound. Returns
		// false only when an exception is thrown.
		openDatabase();
		try 
		{
			ContentValues values = new ContentValues();
			for(Map.Entry<String, Object> data : columnValues.entrySet())
			{
				String key = data.getKey();
				// Null or empty keys are ignored. A null value becomes the empty string, so that
				// column is cleared rather than left unchanged.
				if(key!=null && !"".equals(key))
				{
					Object tempObject = columnValues.get(key);
					if(tempObject!=null){
						values.put(key, columnValues.get(key).toString());
					}
					else
					{
						values.put(key,"");
					}
				}
			}
			resEmqDB.update(table,values,whereConditionColumn+" = ?",new String[]{String.valueOf(whereColumnValue)});
			this.close();

			return true;

		}
		catch (Exception e)
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			this.close();
			return false ;
		}
	}

	/**
	 * Updates the accomodationfilling rows of one project whose room_desc equals pRoomDesc. Every
	 * value in columnValues must be non-null: toString on a null throws, the catch logs it, and
	 * false is returned with nothing updated.
	 */
	public synchronized boolean updateValuesAccTable(Map<String, Object> columnValues,String pProjectId,String pRoomDesc,String oldRoomDesc) 
	{
		openDatabase();
		try 
		{
			ContentValues values = new ContentValues();
			for(Map.Entry<String, Object> data : columnValues.entrySet())
			{
				String key = data.getKey();
				values.put(key, columnValues.get(key).toString());
			}			
			resEmqDB.update("accomodationfilling",values,"project_id = ? and room_desc = ?",new String[]{String.valueOf(pProjectId), String.valueOf(pRoomDesc)});
			this.close();

			return true;

		}
		catch (Exception e) 
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			this.close();
			return false ; 
		}
	}

	/**
	 * Applies columnValues to the rooms of a project whose range_configured column holds the text
	 * 'false', leaving configured rooms untouched. As in updateValuesAccTable, a null value makes
	 * the call return false without updating anything.
	 */
	public synchronized boolean updateValuesNonConfiguredAccTable(Map<String, Object> columnValues,String pProjectId) 
	{
		openDatabase();
		try 
		{
			ContentValues values = new ContentValues();
			for(Map.Entry<String, Object> data : columnValues.entrySet())
			{
				String key = data.getKey();
				values.put(key, columnValues.get(key).toString());
			}			
			resEmqDB.update("accomodationfilling",values,"project_id = ? and range_configured = 'false'",new String[]{String.valueOf(pProjectId)});
			this.close();

			return true;

		}
		catch (Exception e) 
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
			this.close();
			return false ; 
		}
	}
	/**
	 * Builds the proposal items of the current country in serial_no order, keeping the rows whose
	 * proposal_condition text contains pProjectId. The list is built only on the first call and
	 * returned unchanged afterwards, whatever pProjectId is passed, until resetAllVariables clears
	 * it.
	 */
	public synchronized List<ProposalListDisplay> getProposalDisplayItems(String pProjectId) 
	{
		if(defaultProposalList == null)
		{
			openDatabase();
			String selectQuery = "select * from proposal WHERE country = ? ORDER BY serial_no";
			Cursor cursor = resEmqDB.rawQuery(selectQuery,new String[]{String.valueOf(mPrefCountry)});
			defaultProposalList = new ArrayList<ProposalListDisplay>();
			//number of skipped rows that carry a display order
			int count = 0;
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					String tempValue = cursor.getString(cursor.getColumnIndex("proposal_condition"));
					// Rows that are not kept still shift the numbering: each skipped row with a
					// display_order lowers by one the display order of every kept row after it.
					if(tempValue.contains(pProjectId)){

						ProposalListDisplay dataProposal = new ProposalListDisplay();
						dataProposal.setGroupItemId(cursor.getString(cursor.getColumnIndex("group_item")));
						dataProposal.setDisplayType(cursor.getString(cursor.getColumnIndex("view_type")));
						dataProposal.setParentOf(cursor.getString(cursor.getColumnIndex("parent")));
						dataProposal.setParentSubtitleOf(cursor.getString(cursor.getColumnIndex("parent_subtitle")));
						if(cursor.getString(cursor.getColumnIndex("value")) != null)
						{
							dataProposal.setValue(cursor.getString(cursor.getColumnIndex("value")));
						}
						// A language of 'EN' in any case reads the nameEN column; any other
						// language reads the localized name column.
						if(mPrefLanguage.equalsIgnoreCase("EN")){ //To Handle the Language Key
							dataProposal.setTitle(cursor.getString(cursor.getColumnIndex("nameEN")));
						}else{
							dataProposal.setTitle(cursor.getString(cursor.getColumnIndex("name")));
						}
						// Worked example: rows with display_order 1, 2, 3 and 4, where row 2 is
						// skipped, give the kept rows the orders 1, 2 and 3. A kept row with an
						// empty or missing display_order gets -1, and a non-numeric one makes
						// Integer.parseInt throw.
						if((cursor.getString(cursor.getColumnIndex("display_order")) != null) && (cursor.getString(cursor.getColumnIndex("display_order")).trim().length()>0))
						{
							dataProposal.setDisplayOrder(Integer.parseInt(cursor.getString(cursor.getColumnIndex("display_order")))-(count));
						}
						else
						{
							dataProposal.setDisplayOrder(-1);
						}
						defaultProposalList.add(dataProposal);
					}
					else if((cursor.getString(cursor.getColumnIndex("display_order")) != null) && cursor.getString(cursor.getColumnIndex("display_order")).length()>0)
					{
						count++;
					}

				} while (cursor.moveToNext());
			}
			if(!cursor.isClosed())
				cursor.close();  //To prevent Memory leaks.
			this.close();
		}
		return defaultProposalList;
	}

	/**
	 * Reads the displayed questions of the current country, each joined with its answer_master_v2
	 * row on question_id and country, ordered by display_order. Unlike the answer and proposal
	 * lists, the result is rebuilt on every call and overwrites defaultQuestionList. One entry is
	 * produced per joined row, so a question with several answer rows appears several times.
	 */
	public synchronized List<DefaultQuestionaireList> getQuestions() 
	{
		openDatabase();
		String selectQuery = "select * from question_master_v2"
				+" INNER JOIN answer_master_v2"
				+ " where "
				+"question_master_v2.question_id = answer_master_v2.question_id"
				+ " and question_master_v2.country =answer_master_v2.country"
				+ " and question_master_v2.country  = ?"
				+ " and question_master_v2.is_displayed = 1 order by display_order"; 
		Cursor cursor = resEmqDB.rawQuery(selectQuery,new String[]{String.valueOf(mPrefCountry)});
		//preparing a new List
		defaultQuestionList = new ArrayList<DefaultQuestionaireList>();
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DefaultQuestionaireList dataQueList = new DefaultQuestionaireList();
				dataQueList.setQuestionaireId(cursor.getString(cursor
						.getColumnIndex("question_id")));

				// The question text comes from question_nameEN when the language is EN and from
				// question_name otherwise; the other fields do not depend on the language.
				if(mPrefLanguage.equalsIgnoreCase("EN")){ //To Handle the Language Key
					dataQueList.setQuestionaireName(cursor.getString(cursor
							.getColumnIndex("question_nameEN")));
				}else{
					dataQueList.setQuestionaireName(cursor.getString(cursor
							.getColumnIndex("question_name")));
				}


				dataQueList.setQueDisplayOrder(cursor.getString(cursor
						.getColumnIndex("display_order")));
				dataQueList.setIsQuestionDisplayed(cursor.getString(cursor
						.getColumnIndex("is_displayed")));
				dataQueList
				.setQueDisplayOrientation(cursor.getString(cursor
						.getColumnIndex("question_orientation")));
				dataQueList
				.setAnsDisplayOrientation(cursor.getString(cursor
						.getColumnIndex("answer_orientation")));
				dataQueList.setDisplayType(cursor.getString(cursor
						.getColumnIndex("view_type")));
				dataQueList.setDisplayCondition(cursor.getString(cursor
						.getColumnIndex("condition_id")));
				dataQueList.setDisplayValues(cursor.getString(cursor
						.getColumnIndex("display_values")));
				dataQueList.setAnsDefaultValue(cursor.getString(cursor
						.getColumnIndex("default_value")));
				dataQueList.setSeparatorGroup(cursor.getString(cursor
						.getColumnIndex("separator_group")));

				defaultQuestionList.add(dataQueList);
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
			cursor.close();  //To prevent Memory leaks.
		this.close();
		return defaultQuestionList;

	}

	/**
	 * Returns every answer value of the current country, localized like the questions. The list is
	 * built on the first call and cached in defaultAnswerList, so a later country or language
	 * change is picked up only after resetAllVariables.
	 */
	public synchronized List<DefaultAnswersList> getAnswers() 
	{ 

		//preparing a new List
		if(defaultAnswerList == null)
		{
			openDatabase();
			String selectQuery = "SELECT * FROM answer_value_master_v2 WHERE country = ?";
			Cursor cursor = resEmqDB.rawQuery(selectQuery,new String[]{String.valueOf(mPrefCountry)});
			defaultAnswerList = new ArrayList<DefaultAnswersList>();
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					DefaultAnswersList dataAnswer = new DefaultAnswersList();

					dataAnswer.setAnswerId(cursor.getString(cursor.getColumnIndex("answer_value_id")));
					if(mPrefLanguage.equalsIgnoreCase("EN")){ //To Handle the Language Key
						dataAnswer.setAnswerValue(cursor.getString(cursor.getColumnIndex("answer_valueEN")));
					}else{
						dataAnswer.setAnswerValue(cursor.getString(cursor.getColumnIndex("answer_value")));
					}
					defaultAnswerList.add(dataAnswer);
				} while (cursor.moveToNext());
			}
			if(!cursor.isClosed())
				cursor.close();  //To prevent Memory leaks.
			this.close();
		}
		return defaultAnswerList;
	}

	/**
	 * Looks up one answer value by id for the current country. When no row matches, the returned
	 * object is new and empty. When several match, the last row's fields win because each row
	 * overwrites the same object.
	 */
	public synchronized DefaultAnswersList getAnswerForID(String pAnswerId) 
	{

		DefaultAnswersList dataAnswer = new DefaultAnswersList();
		openDatabase();
		String selectQuery = "SELECT * FROM answer_value_master_v2 WHERE country = ? AND answer_value_id = ?";
		Cursor cursor = resEmqDB.rawQuery(selectQuery,new String[]{String.valueOf(mPrefCountry), String.valueOf(pAnswerId)});
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				dataAnswer.setAnswerId(cursor.getString(cursor.getColumnIndex("answer_value_id")));
				if(mPrefLanguage.equalsIgnoreCase("EN")){ //To Handle the Language Key
					dataAnswer.setAnswerValue(cursor.getString(cursor.getColumnIndex("answer_valueEN")));
				}else{
					dataAnswer.setAnswerValue(cursor.getString(cursor.getColumnIndex("answer_value")));
				}
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
			cursor.close();  //To prevent Memory leaks.
		return dataAnswer;
	}

	/**
	 * Returns the value of pColumn from the last matching row, null when no row matches, and the
	 * empty string when pWhereClause1 is empty. The arguments reach getProcessedQueryData in roles
	 * that differ from their names: pTableName is the first condition column, pValue1 the second
	 * condition column (null for one condition), pWhereClause1 and pValue2 the bound values, and
	 * pColumn2 the table queried.
	 */
	public synchronized String getValueFromDB(String pColumn, String pColumn2, String pTableName,
			String pWhereClause1, String pValue1, String pValue2) {

		openDatabase();
		// An empty first value returns before any query is run.
		if(TextUtils.isEmpty(pWhereClause1)) {
			return "";
		}
		Cursor cursor = getProcessedQueryData(pTableName, pValue1, pWhereClause1, pValue2, pColumn2, new String[]{pColumn});
		String sqlSelectValue = null;
		if (cursor.moveToFirst()) {
			do {
				sqlSelectValue = cursor.getString(cursor.getColumnIndex(pColumn));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
			cursor.close();  //To prevent Memory leaks.
		this.close();
		return sqlSelectValue;

	}

	/*
	 * Get all the values of the Column  
	 */
	public synchronized List<String> getValueFromDBList(String pColumn, String pTableName,
			String pValue1, String pWhereClause1, String pValue2, String pValue3) {

		// Passes an empty distinct marker, so duplicate values are kept and rows come back in
		// SQLite's order.
		return getDBList(pColumn, "", pTableName, pValue1, pWhereClause1, pValue2, pValue3);
	}

	/*
	 * Get all the unique values of the Column
	 */
	public synchronized List<String> getDistinctValueFromDBList(String pColumn, String pTableName,
			String pValue1, String pWhereClause1, String pValue2, String pValue3) {

		// Same query with DISTINCT, so each value of the column appears once in the list.
		return getDBList(pColumn, "DISTINCT", pTableName, pValue1, pWhereClause1, pValue2, pValue3);
	}

	/**
	 * @param pDistinctIndicator "DISTINCT" or an empty string, passed by the public variants
	 * @param pValue1 WhereClause 1 Column
	 * @param pValue2 WhereClause 2 Column, or null for a single condition
	 */
	private ArrayList<String> getDBList(final String pColumn, final String pDistinctIndicator, final String pTableName, final String pValue1, final String pWhereClause1, final String pValue2, final String pValue3) {
		// Column and table names are concatenated into the SQL and only the two condition values
		// are bound. With a null pValue2 the query has one condition and pValue3 is ignored.
		// Example: ('room_desc', '', 'accomodationfilling', 'project_id', '7', null, x) runs
		// SELECT room_desc FROM accomodationfilling WHERE project_id = ? with '7' bound.
		openDatabase();
		String sqlQuery;
		String[] selectionArgs;
		ArrayList<String> arrListSelect_values = new ArrayList<String>();
		if(pValue2 != null) {
			sqlQuery = "SELECT "+pDistinctIndicator+" "+pColumn+" FROM "+pTableName+" WHERE "+pValue1+" = ? and "+pValue2+" = ?";
			selectionArgs = new String[]{String.valueOf(pWhereClause1), String.valueOf(pValue3)};
		} else {
			sqlQuery = "SELECT "+pDistinctIndicator+" "+pColumn+" FROM "+pTableName+" WHERE "+pValue1+" = ?";
			selectionArgs = new String[]{String.valueOf(pWhereClause1)};
		}
		Cursor cursor = resEmqDB.rawQuery(sqlQuery, selectionArgs);

		if (cursor.moveToFirst()) {
			do {
				arrListSelect_values.add(cursor.getString(cursor.getColumnIndex(pColumn)));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed())
			cursor.close();  //To prevent Memory leaks.
		this.close();
		return arrListSelect_values;
	}

	/**
	 * Looks up the range type and range color names, localized by language, from a row of
	 * pTableName whose two given columns match, and stores them as the defaults in Constants. When
	 * several rows match the last one wins; when none match, the Constants values keep whatever
	 * they held before.
	 */
	public synchronized void setDefaultValuesRange(String pTableName, String pColumn1, String pValue1,String pColumn2, String pValue2){

		openDatabase() ;
		String column_RangeType ;
		String column_RangeColor ;
		if(mPrefLanguage.equalsIgnoreCase("EN")){
			column_RangeType = "range_typeEN" ;
			column_RangeColor = "range_colorEN" ;
		}else{
			column_RangeType = "range_type" ;
			column_RangeColor = "range_color" ;
		}

		String sqlQuery = "SELECT "+column_RangeType+","+column_RangeColor+" FROM "+pTableName+" WHERE "+pColumn1+" = ? and "+pColumn2+" = ?";

		Cursor cursor = resEmqDB.rawQuery(sqlQuery, new String[]{String.valueOf(pValue1), String.valueOf(pValue2)});

		if (cursor.moveToFirst()) 
		{
			do 
			{
				Constants.setDefaultRange(cursor.getString(cursor.getColumnIndex(column_RangeType)));
				Constants.setDefaultRangeColor(cursor.getString(cursor.getColumnIndex(column_RangeColor)));
			} while (cursor.moveToNext()) ;
		}
		if(!cursor.isClosed())
			cursor.close(); 	//To prevent Memory leaks.
		this.close();
	}

	/**
	 * Deletes every room row of the project. The DELETE is passed through rawQuery, so it runs
	 * when moveToFirst steps the cursor, and the returned value is that call's result rather than
	 * a count of removed rows.
	 */
	public synchronized Boolean deleteAccommodationFilling(String pValue1){
		openDatabase() ;
		Boolean rs;
		String sqlQuery = "DELETE FROM accomodationfilling"+" WHERE project_id= ?";
		Cursor cursor = resEmqDB.rawQuery(sqlQuery, new String[]{String.valueOf(pValue1)});
		rs = cursor.moveToFirst();
		if(!cursor.isClosed()){
			cursor.close();
		}
		this.close();
		return rs;
	}


    /**
     * Remove all gangs of the given room configurations
     */
    public synchronized Boolean deleteRoomFillingGangs(List<String> sRoomConfigIds) {
        // Deletes the gang rows of all listed room configurations with one statement, binding one
        // placeholder per id. As in deleteAccommodationFilling, the result comes from moveToFirst
        // on the DELETE cursor.
        openDatabase();
        String selectQuery = "DELETE FROM roomfillinggangs WHERE room_config_id IN ("
                + placeholders(sRoomConfigIds.size()) + ")";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, sRoomConfigIds.toArray(new String[0]));
        boolean res = cursor.moveToFirst();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return res;
    }

    /**
     * Removes, from one room configuration, the gang rows whose function_desc is one of the given
     * descriptions and whose quantity equals '0'. The room id is bound first and the descriptions
     * after it, matching the order of the placeholders. Example: room 12 with ['A', 'B'] binds
     * [12, A, B] to room_config_id=? AND function_desc IN (?,?).
     */
    public synchronized Boolean deleteZeroQuantityGangsItems(String sRoomTableId, List<String> sSelectedFunctionDesc){
        openDatabase();
        boolean res = false;
        List<String> args = new ArrayList<String>();
        args.add(sRoomTableId);
        args.addAll(sSelectedFunctionDesc);

        String selectQuery = null;
        selectQuery = "DELETE FROM roomfillinggangs WHERE room_config_id=?" +
                " AND function_desc IN (" + placeholders(sSelectedFunctionDesc.size()) +
                ") AND function_quantity='0'";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, args.toArray(new String[0]));
        res = cursor.moveToFirst();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return res;
    }


    /**
     * Set Default value of colors in cache Constants
     * @param rangeType name of range type
     * @param rangeColor name of range color
     */
    public synchronized void setDefaultValuesColor(String rangeType, String rangeColor) {
        // Stores, as the default color name in Constants, the color of the given range flagged
        // is_default = 'true' for the current country. The colorEN column is used when the
        // language is EN. If several defaults match the last row wins; if none match, Constants is
        // left unchanged.
        openDatabase();
        String selectQuery = null;
        String color = "color";
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            color = "colorEN";
        }

        selectQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN,color,colorEN, "
                + "c2.is_default from color_v2 c2 "
                + "INNER JOIN range_v2 r2 ON c2.range = r2.serial_no where r2.range_type "
                + " = ? "
                + "AND r2.range_color = ? "
                + "AND c2.country = ? "
                + " AND c2.is_default = 'true'";

        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{rangeType, rangeColor, mPrefCountry});
        if (cursor.moveToFirst()) {
            do {
                Constants.setDefaultColorName(cursor.getString(cursor.getColumnIndex(color)));
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();

        }
        close();
    }


    /**
     * Get the range of a room
     * @return the room's range that is saved in the DB
     */
    public synchronized String getRangeOfRoom(String sProjectId, String sRoomDesc) {
        // Returns the range text of one room as 'range color', or for the FR country 'range color
        // - gang' when a gang color is stored. Example: range Alpha, color White and gang color
        // Gold give 'Alpha White - Gold' in FR and 'Alpha White' elsewhere. Returns null when the
        // room is not found; if several rows share the description, the last one wins.
        openDatabase();
        String columns[] = new String[]{"function_range", "function_color", "gang_color_fr"};
        String whereArgs[] = new String[]{sProjectId, sRoomDesc};
        Cursor cursor = resEmqDB.query("accomodationfilling", columns, "project_id = ? and room_desc= ?", whereArgs, null, null, null);
        String rangeofRoom = null;
        if (cursor.moveToFirst()) {
            do {
                String gangColor = cursor.getString(cursor.getColumnIndex("gang_color_fr"));
                if (mPrefCountry.equals("FR")) {
                    rangeofRoom = cursor.getString(cursor.getColumnIndex("function_range"))
                            + " " + cursor.getString(cursor.getColumnIndex("function_color")) + ""
                            + ((gangColor == null || gangColor.isEmpty()) ? "" : (" - " + gangColor));
                } else {
                    rangeofRoom = cursor.getString(cursor.getColumnIndex("function_range")) + " "
                            + cursor.getString(cursor.getColumnIndex("function_color"));
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return rangeofRoom;
    }


    /**
     * Get the ranges of the given rooms
     * @return map of room description to its range saved in the DB
     */
    public synchronized HashMap<String, String> getRangeOfRoomList(String projectId, String sRoomDesc) {
        // Maps each requested room description to an English 'range_color' key built from
        // range_v2, with '_gang' appended when the room has a gang color. sRoomDesc holds the
        // descriptions separated by the three characters quote, comma, quote: Kitchen','Hall is
        // split into Kitchen and Hall, and each piece is bound to its own placeholder.
        openDatabase();
        HashMap<String, String> eleRange = new HashMap<String, String>();
        String selectQuery = "SELECT ";
        selectQuery += "ac.room_desc, r2.range_typeEN as function_range, r2.range_colorEN as function_color";
        selectQuery += ", '' as gang_color_fr";
        selectQuery += " FROM accomodationfilling ac ";
        selectQuery += "inner join range_v2 r2 ";

        // A limit of -1 keeps trailing empty pieces, so the number of placeholders always equals
        // the number of pieces bound below.
        String[] roomDescs = sRoomDesc.split("','", -1);
        String roomDescIn = placeholders(roomDescs.length);
        List<String> args = new ArrayList<String>();
        args.add(projectId);
        for (String roomDesc : roomDescs) {
            args.add(roomDesc);
        }

        // The range_v2 join has no ON clause; the matching happens in these WHERE conditions on
        // range_type and range_color, so rooms whose pair has no range_v2 row are absent from the
        // map.
        selectQuery +=
                " WHERE project_id = ? " +
                        "AND room_desc in (" + roomDescIn + ") " +
                        " and r2.range_color = ac.function_color " +
                        " and r2.range_type = ac.function_range ";

        // For FR the first half is limited to rooms without a gang color, and a UNION ALL half
        // adds rooms that have one, joining color_v2 to translate the gang color to English. The
        // second half has its own placeholders, so the project id and descriptions are bound a
        // second time in the same order.
        if (mPrefCountry.equals("FR")) {
            selectQuery += " and ac.gang_color_fr = '' " +
                    " union all " +
                    " SELECT ac.room_desc, r2.range_typeEN as function_range, r2.range_colorEN as function_color, " +
                    "c2.colorEN as gang_color_fr  FROM accomodationfilling ac  " +
                    "inner join range_v2 r2  " +
                    "inner join color_v2 c2 on c2.range = r2.serial_no " +
                    "WHERE project_id = ? " +
                    "AND room_desc in (" + roomDescIn + ") " +
                    " and r2.range_color = ac.function_color " +
                    "and r2.range_type = ac.function_range " +
                    "and c2.color = ac.gang_color_fr";
            args.add(projectId);
            for (String roomDesc : roomDescs) {
                args.add(roomDesc);
            }
        }

        Cursor cursor = resEmqDB.rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String gangColor = cursor.getString(cursor.getColumnIndex("gang_color_fr"));
                // The map is keyed by room_desc, so if two rows share a description the later row
                // replaces the earlier one. Example: range Alpha, color White and gang Gold give
                // 'Alpha_White_Gold'; without a gang color the value is 'Alpha_White'.
                eleRange.put(cursor.getString(cursor.getColumnIndex("room_desc")), cursor.getString(cursor.getColumnIndex("function_range")) + "_"
                        + cursor.getString(cursor.getColumnIndex("function_color")) + ""
                        + ((gangColor == null || gangColor.isEmpty()) ? "" : ("_" + gangColor)));
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return eleRange;
    }


    /**
     * Count the functions with a quantity above zero per room of a project
     * @return map of room description to its function count
     */
    public synchronized HashMap<String, String> getRoomWiseCountOfFunctions(String projectId) {
        // Counts, per room of the project, the gang rows whose function_quantity is above zero,
        // and maps the room description to that count as text. Rooms without such rows are absent.
        // Grouping is by room_id but the key is room_desc, so two rooms with the same description
        // leave only the later count.
        openDatabase();
        HashMap<String, String> eleRange = new HashMap<String, String>();

        String selectQuery = "SELECT ";
        selectQuery += "accomodationfilling.room_desc, count(*) as room_count from accomodationfilling " +
                "inner join roomfillinggangs " +
                "where  accomodationfilling.room_id = roomfillinggangs.room_config_id " +
                "and roomfillinggangs.function_quantity >0" +
                " and accomodationfilling.project_id = ? GROUP BY accomodationfilling.room_id ";

        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{projectId});
        if (cursor.moveToFirst()) {
            do {
                eleRange.put(cursor.getString(cursor.getColumnIndex("room_desc")), cursor.getString(cursor.getColumnIndex("room_count")));
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return eleRange;
    }


    /**
     * Getting the Status All values
     */
    public synchronized List<String> getStatusConf(String projectId) {
        // Returns status_configured of every room row of the project, one entry per row, in
        // SQLite's order.
        openDatabase();
        List<String> statusValues = new ArrayList<String>();
        // SELECT Query
        String selectQuery = "SELECT " + "status_configured" + " FROM "
                + "accomodationfilling" + " WHERE project_id " + " = ?";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{projectId});
        if (cursor.moveToFirst()) {
            do {
                statusValues.add(cursor.getString(cursor
                        .getColumnIndex("status_configured")));
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return statusValues;
    }


    /**
     * Remove the Value from Database
     */

    public synchronized boolean deleteValues(String tableName, String columnId, String keyword) {
        openDatabase();
        try {
            resEmqDB.execSQL("PRAGMA foreign_keys = ON");
            resEmqDB.delete(tableName, columnId + " " + "= ?",
                    new String[]{keyword});
            close();
            return true;
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            close();
            return false;
        }
    }

    /**
     * Remove the Value from Database
     */
    public synchronized boolean deleteFromRoomFillDBForFunctionDesc(String sRoomConfigId, String sFunctionDesc, String sFunctionId, String sRoomFillingId) {
        // Deletes gang rows by the most specific key given. A non-null sRoomFillingId alone
        // decides; otherwise a null sFunctionDesc selects by room and function id, and a non-null
        // description selects by room and function_desc. Uses execSQL with bound arguments and
        // returns false only when an exception is thrown.
        openDatabase();
        try {
            String query = null;
            Object[] bindArgs;
            if (sRoomFillingId != null) {
                query = "DELETE FROM roomfillinggangs WHERE room_fill_id=?";
                bindArgs = new Object[]{sRoomFillingId};
            } else {
                if (sFunctionDesc == null) {
                    query = "DELETE FROM roomfillinggangs WHERE room_config_id=? AND function_id=?";
                    bindArgs = new Object[]{sRoomConfigId, sFunctionId};
                } else {
                    query = "DELETE FROM roomfillinggangs WHERE room_config_id=? AND function_desc=?";
                    bindArgs = new Object[]{sRoomConfigId, sFunctionDesc};
                }
            }

            resEmqDB.execSQL(query, bindArgs);
            close();
            return true;
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            close();
            return false;
        }
    }


    /**
     * To get the Wiring values is exists for ES Country
     */


    public synchronized List<String> getWiringDevicesES(String roomDesc) {
        // Lists the template functions of a room type as 'description/quantity' strings, for
        // example 'Socket/2'. The room type is found by matching roomDesc, after
        // CommonUtil.getAlphaString, against the localized description column of listofrooms for
        // the current country. The country is bound twice, for the room lookup and for
        // roomtemplates. An unmatched roomDesc makes the subquery NULL and the list empty.
        openDatabase();
        roomDesc = CommonUtil.getInstance().getAlphaString(roomDesc);
        List<String> CircuitDevices = new ArrayList<String>();
        String desc = "room_desc";
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            desc = "room_descEN";
        }
        String selectQuery = "SELECT * FROM wiringdevices INNER JOIN roomtemplates ON " +
                "wiringdevices.function_id = roomtemplates.function_id where " +
                "roomtemplates.room_type= (select listofrooms.room_key_id from " +
                "listofrooms where listofrooms." + desc + "=? and " +
                "listofrooms.country=?)  and " +
                "roomtemplates.country = ?";

        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{roomDesc, mPrefCountry, mPrefCountry});
        if (cursor.moveToFirst()) {
            do {
                if (mPrefLanguage.equalsIgnoreCase("EN")) {
                    CircuitDevices.add(cursor.getString(cursor.getColumnIndex("function_descEN"))
                            +"/"+cursor.getString(cursor.getColumnIndex("function_quantity")));
                } else {
                    CircuitDevices.add(cursor.getString(cursor.getColumnIndex("function_desc"))
                            +"/"+cursor.getString(cursor.getColumnIndex("function_quantity")));
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return CircuitDevices;
    }

    /**
     * To get the Project List under the particular user
     */

    public synchronized List<ProjectList> getProjectList(String userId) {
        // Returns the user's projects for the current country and language with their storage file
        // ids set. Each project gets an empty CustomerInformation, so customer details have to be
        // read separately through getCustomerList.
        openDatabase();
        List<ProjectList> customerlist = new ArrayList<ProjectList>();
        // SELECT Query
        String selectQuery = "select * from projects where user_id=?" + " and country = ?"
                + " and language= ?";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{userId, mPrefCountry, mPrefLanguage});
        if (cursor.moveToFirst()) {
            do {
                ProjectList projectList = new ProjectList();
                // getQuotationDetailInfo fills the shared project columns; the storage ids are set
                // here because that helper does not read them.
                projectList = getQuotationDetailInfo(projectList, cursor);
                projectList.setLastUpdated(cursor.getString(cursor.getColumnIndex("last_updated")));
                projectList.seteStorageConfigId(cursor.getString(cursor.getColumnIndex("estorage_config_id")));
                projectList.seteStorageQuoteFileId(cursor.getString(cursor.getColumnIndex("estorage_quote_file_id")));
                projectList.seteStoragePdfFileId(cursor.getString(cursor.getColumnIndex("estorage_pdf_file_id")));
                projectList.seteStorageXlsFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_file_id")));
                projectList.seteStorageXlsComFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_com_file_id")));
                CustomerInformation customerList = new CustomerInformation();
                projectList.setCustomerList(customerList);
                customerlist.add(projectList);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return customerlist;
    }


    /**
     * Returns one project of the user in the current country and language. When nothing matches, a
     * new empty ProjectList is returned rather than null; a matched project gets a fresh empty
     * CustomerInformation, not the stored customer.
     */
    public synchronized ProjectList getProjectDetailByProjectId(String userId, String projectId) {
        openDatabase();
        // SELECT Query
        String selectQuery = "select * from projects where user_id=?" + " and country = ?"
                + " and language= ?" +
                " and project_id=  ?";
        ProjectList projectList = new ProjectList();
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{userId, mPrefCountry, mPrefLanguage, projectId});
        if (cursor.moveToFirst()) {
            do {

                projectList = getQuotationDetailInfo(projectList, cursor);
                CustomerInformation customerList = new CustomerInformation();
                projectList.setCustomerList(customerList);

            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return projectList;
    }


    /**
     * Copies the common project columns from the current cursor row into projectList and returns
     * the same object. created_on and modified_on are read by position, 4 and 5, rather than by
     * name, so the projects table must keep those columns at these positions, as
     * projectTableColumns lists them.
     */
    private ProjectList getQuotationDetailInfo(ProjectList projectList,
                                               Cursor cursor) {
        projectList.setProjectId(cursor.getString(cursor
                .getColumnIndex("project_id")));
        projectList.setProjectName(cursor.getString(cursor
                .getColumnIndex("project_name")));

        projectList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
        projectList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
        projectList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));

        projectList.setCustomerId(cursor.getString(cursor
                .getColumnIndex("cust_id")));
        projectList.setCreatedOn(cursor.getString(4));
        projectList.setModifiedOn(cursor.getString(5));
        projectList.setProjectConfiguration(cursor.getString(cursor.getColumnIndex("area_room_listing")));
        projectList.setRangeLevel(cursor.getString(cursor.getColumnIndex("range_level")));
        projectList.setProjectType(cursor.getString(cursor.getColumnIndex("project_type")));
        projectList.setCallbackDate(cursor.getString(cursor
                .getColumnIndex("callback_date")));
        projectList.setEmailSentDate(cursor.getString(cursor
                .getColumnIndex("email_sent_date")));
        projectList.setQuotationFinishDate(cursor.getString(cursor
                .getColumnIndex("quotation_finish_date")));
        projectList.setEmailReminderShown(cursor.getString(cursor
                .getColumnIndex("email_reminder_shown")));
        projectList.setProjectPriority(cursor.getString(cursor
                .getColumnIndex("project_priority")));
        projectList.setProjectBLMID(cursor.getString(cursor
                .getColumnIndex("blm_file_id")));
        projectList.setProjectStatus(cursor.getString(cursor
                .getColumnIndex("project_status")));
        projectList.setInstallationDate(cursor.getString(cursor
                .getColumnIndex("installation_date")));
        projectList.setProjectDeleteStatus(cursor.getString(cursor
                .getColumnIndex("project_delete_status")));
        projectList.setProjectSyncStatus(cursor.getString(cursor
                .getColumnIndex("sync_status")));
        projectList.setValtageRef(cursor.getString(cursor
                .getColumnIndex("voltage_ref")));
        projectList.setRangeLevel(cursor.getString(cursor
                .getColumnIndex("range_level")));
        /*project list discount*/
        projectList.setDbDiscount(cursor.getString(cursor.getColumnIndex("db_disc")));
        projectList.setDbLabourDiscount(cursor.getString(cursor.getColumnIndex("db_labour_disc")));
        projectList.setWdDiscount(cursor.getString(cursor.getColumnIndex("wd_disc")));
        projectList.setAMDiscount(cursor.getString(cursor.getColumnIndex("am_disc")));
        projectList.setWdLabourDiscount(cursor.getString(cursor.getColumnIndex("wd_labour_disc")));
        projectList.setTotalDiscount(cursor.getString(cursor.getColumnIndex("total_disc")));
        projectList.setVatPercentage(cursor.getString(cursor.getColumnIndex("vat")));
        projectList.setProjectNotes(cursor.getString(cursor
                .getColumnIndex("notes")));
        projectList.setDbVersion(cursor.getString(cursor.getColumnIndex("db_version")));
        return projectList;

    }

    /**
     * To get the details of project information by the value of a column
     */
    public synchronized ArrayList<ProjectList> getProjectListByName(String columnName, String projectName) {
        // Returns every project whose column columnName equals projectName. The column name is
        // concatenated into the SQL and only the value is bound. Unlike getProjectList, no user,
        // country or language filter applies, and no customer is attached.
        openDatabase();
        ArrayList<ProjectList> projectList = new ArrayList<ProjectList>();
        // SELECT Query
        String selectQuery = "SELECT * FROM projects WHERE "
                + columnName + " = ?";
        ProjectList project;
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{projectName});
        if (cursor.moveToFirst()) {
            do {
                project = new ProjectList();
                project.setProjectId(cursor.getString(cursor
                        .getColumnIndex("project_id")));
                project.setProjectName(cursor.getString(cursor
                        .getColumnIndex("project_name")));
                project.setCreatedOn(cursor.getString(cursor
                        .getColumnIndex("created_on")));
                project.setProjectConfiguration(cursor.getString(cursor.getColumnIndex("area_room_listing")));
                project.setRangeLevel(cursor.getString(cursor.getColumnIndex("range_level")));
                project.setProjectType(cursor.getString(cursor.getColumnIndex("project_type")));
                project.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
                project.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
                project.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
                project.setProjectStatus(cursor.getString(cursor
                        .getColumnIndex("project_status")));
                project.setCallbackDate(cursor.getString(cursor
                        .getColumnIndex("callback_date")));
                project.setInstallationDate(cursor.getString(cursor
                        .getColumnIndex("installation_date")));
                /*discount list*/
                project.setDbDiscount(cursor.getString(cursor.getColumnIndex("db_disc")));
                project.setVdiDiscount(cursor.getString(cursor.getColumnIndex("vdi_disc")));
                project.setDbLabourDiscount(cursor.getString(cursor.getColumnIndex("db_labour_disc")));
                project.setWdDiscount(cursor.getString(cursor.getColumnIndex("wd_disc")));
                project.setAMDiscount(cursor.getString(cursor.getColumnIndex("am_disc")));
                project.setWdLabourDiscount(cursor.getString(cursor.getColumnIndex("wd_labour_disc")));
                project.setVatPercentage(cursor.getString(cursor.getColumnIndex("vat")));
                project.setTotalDiscount(cursor.getString(cursor.getColumnIndex("total_disc")));
                project.setDbVersion(cursor.getString(cursor.getColumnIndex("db_version")));
                project.setLastUpdated(cursor.getString(cursor.getColumnIndex("last_updated")));
                project.seteStorageConfigId(cursor.getString(cursor.getColumnIndex("estorage_config_id")));
                project.seteStorageQuoteFileId(cursor.getString(cursor.getColumnIndex("estorage_quote_file_id")));
                project.seteStoragePdfFileId(cursor.getString(cursor.getColumnIndex("estorage_pdf_file_id")));
                project.seteStorageXlsFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_file_id")));
                project.seteStorageXlsComFileId(cursor.getString(cursor.getColumnIndex("estorage_xls_com_file_id")));
                projectList.add(project);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return projectList;
    }


    /**
     * Getting  Filling Values
     */
    public synchronized List<RoomList> getRoomListByProject(String projectId) {
        // Returns the rooms of a project ordered by room_rank, each with rangeFixedId set to the
        // serial number of the range_v2 row matching its range type and color. The implicit join
        // drops rooms whose pair has no range_v2 row and repeats a room once per matching range_v2
        // row.
        openDatabase();
        List<RoomList> resFillingList = new ArrayList<RoomList>();
        String selectQuery = "SELECT accomodationfilling.* ,range_v2.serial_no as rangeFixedId FROM accomodationfilling, range_v2 " +
                "WHERE accomodationfilling.project_id = ? and " +
                "accomodationfilling.function_range = range_v2.range_type and accomodationfilling.function_color = range_v2.range_color  " +
                "order by room_rank";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{projectId});
        if (cursor.moveToFirst()) {
            do {
                RoomList resRoomFillingDBVO = new RoomList();
                resRoomFillingDBVO.setRoomId(cursor.getString(cursor
                        .getColumnIndex("room_id")));
                resRoomFillingDBVO.setProjectId(cursor.getString(cursor
                        .getColumnIndex("project_id")));
                resRoomFillingDBVO.setRoomDesc(cursor.getString(cursor
                        .getColumnIndex("room_desc")));
                resRoomFillingDBVO.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
                resRoomFillingDBVO.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
                resRoomFillingDBVO.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
                resRoomFillingDBVO.setRoomType(cursor.getString(cursor
                        .getColumnIndex("room_type")));
                resRoomFillingDBVO.setRoomTypeKey(cursor.getString(cursor
                        .getColumnIndex("room_type_key")));
                resRoomFillingDBVO.setRoomRank(cursor.getString(cursor
                        .getColumnIndex("room_rank")));
                resRoomFillingDBVO.setStatusConfigured(cursor.
                        getString(cursor.getColumnIndex("status_configured")));
                resRoomFillingDBVO.setRangeConfigured(cursor.
                        getString(cursor.getColumnIndex("range_configured")));
                resRoomFillingDBVO.setRangeFixedId(cursor.
                        getString(cursor.getColumnIndex("rangeFixedId")));
                resFillingList.add(resRoomFillingDBVO);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return resFillingList;
    }

    /**
     * Builds a comma-separated list of count question marks for an IN clause: 3 gives '?,?,?' and
     * 0 gives the empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Same rooms and rangeFixedId as getRoomListByProject(String), ordered by room_type_key
     * instead of room_rank.
     */
    public synchronized List<RoomList> getRoomListByProjectOrderByRoomTypeKey(String prjId) {
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	String query = "SELECT accomodationfilling.* ,range_v2.serial_no as rangeFixedId FROM accomodationfilling, range_v2 WHERE accomodationfilling.project_id = ? and accomodationfilling.function_range = range_v2.range_type and accomodationfilling.function_color = range_v2.range_color  order by room_type_key";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomList.setRangeFixedId(cursor.getString(cursor.getColumnIndex("rangeFixedId")));
            	
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }
    
    /******************************************
     * Get all room list by Project
     *******************************************/
    public synchronized List<RoomList> getRoomListByProjectEx(String prjId) {
    	// Like getRoomListByProject(String) but also joins color_v2 on the room's gang color
    	// within the same range, adding rangeColorFixedId. Rooms whose gang_color_fr matches no
    	// color_v2 row of that range are left out of the result.
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	String query = "SELECT accomodationfilling.* ,range_v2.serial_no as rangeFixedId, color_v2.serial_no as rangeColorFixedId FROM accomodationfilling, range_v2, color_v2 WHERE accomodationfilling.project_id = ? and accomodationfilling.function_range = range_v2.range_type and accomodationfilling.function_color = range_v2.range_color  and color_v2.color= accomodationfilling.gang_color_fr and color_v2.range = range_v2.serial_no  order by room_rank";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomList.setRangeFixedId(cursor.getString(cursor.getColumnIndex("rangeFixedId")));
            	roomList.setRangeColorFixedId(cursor.getString(cursor.getColumnIndex("rangeColorFixedId")));
            	
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }

    /******************************************
     * Get all room list by Project
     *******************************************/
    public synchronized List<RoomList> getRoomListByProject(String prjId, String roomDesc) {
    	// Returns the room rows of a project with the given description, without the range join,
    	// so rangeFixedId stays unset.
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	String query = "SELECT * FROM accomodationfilling WHERE project_id = ? and room_desc = ?";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId), String.valueOf(roomDesc)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }

	/**
	 * Returns the serial number of the range_v2 row with this range type and color for the current
	 * country. The last match wins, and the empty string means no row matched.
	 */
	public synchronized String getRangeIDListByProject(String range, String color) {
    	openDatabase();
    	String rangeID = "";
    	String query = "SELECT * FROM range_v2 WHERE range_type = ? and range_color = ?  and country = ?";
    	
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(range), String.valueOf(color), String.valueOf(mPrefCountry)});
        if (cursor.moveToFirst()) {
            do {
            	rangeID=cursor.getString(cursor.getColumnIndex("serial_no"));
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return rangeID;
    }
    
    /******************************************
     * * Get the customer details from Customer table
     *******************************************/
    public synchronized CustomerInformation getCustomerList(String customerId) {
    	// Reads the customer with the given id. A null id skips the query and yields an empty
    	// CustomerInformation, as does an id with no row; several rows would leave the last one's
    	// values.
    	openDatabase();
    	CustomerInformation customerInfo = new CustomerInformation();
    	if(customerId != null){
    		String query = "SELECT * FROM customers WHERE cust_id = ?";
    		Cursor cursor = resEmqDB.rawQuery(query, new String[]{customerId});
    		if (cursor.moveToFirst()) {
    			do {
    				customerInfo = getCustomerInformation(customerInfo, cursor);
    			} while (cursor.moveToNext());
    		}
    		if(!cursor.isClosed()){
    			cursor.close();
    		}
    	}
        close();
        return customerInfo;
    }
    
    /******************
     * getCustomerInformation
     ******************/
    private CustomerInformation getCustomerInformation(CustomerInformation customer, Cursor cursor) {
    	// Copies the customer columns from whatever cursor row is current and returns the same
    	// object. getCompleteProjectInfo reuses it on its joined rows, whose select * includes the
    	// customers columns.
    	customer.setCustomerId(cursor.getString(cursor.getColumnIndex("cust_id")));
    	customer.setCustomerFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
    	customer.setCustomerLastName(cursor.getString(cursor.getColumnIndex("last_name")));
    	customer.setAddressLine1(cursor.getString(cursor.getColumnIndex("address_line1")));
    	customer.setAddressLine2(cursor.getString(cursor.getColumnIndex("address_line2")));
    	customer.setCity(cursor.getString(cursor.getColumnIndex("city")));
    	customer.setZipCode(cursor.getString(cursor.getColumnIndex("zipcode")));
    	customer.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phone")));
    	customer.setPhoneNumber2(cursor.getString(cursor.getColumnIndex("phone2")));
    	customer.setEmailAddress(cursor.getString(cursor.getColumnIndex("email")));
    	customer.setCreatedOn(cursor.getString(cursor.getColumnIndex("created_on")));
        return customer;
    }

    /*******
     * return default room presents in DB
     ******/
    public synchronized List<DefaultRoomListing> getDefaultRoomListing(String surfaceArea) {
    	// Returns the accommodation templates of the current country, localized by language. A
    	// non-null surfaceArea adds a surface_Area filter; a null one returns all templates of the
    	// country.
    	openDatabase();
    	DefaultRoomListing defaultRoomType;
    	List<DefaultRoomListing> defRoomTypeList = new ArrayList<DefaultRoomListing>();
        String query = null;
        String[] args;
        if(surfaceArea == null){
            query = "select * from accomodationtemplates  where country  =?";
            args = new String[]{String.valueOf(mPrefCountry)};
        }else{
            query = "select * from accomodationtemplates  where country  =? AND surface_Area =?";
            args = new String[]{String.valueOf(mPrefCountry), surfaceArea};
        }
        
    	Cursor cursor = resEmqDB.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
            	defaultRoomType = new DefaultRoomListing();
            	if(mPrefLanguage.equalsIgnoreCase("EN")){
            		defaultRoomType.setRoomtype(cursor.getString(cursor.getColumnIndex("room_typeEN")));	
            	}
            	else{
            		defaultRoomType.setRoomtype(cursor.getString(cursor.getColumnIndex("room_type")));
            	}

            	defaultRoomType.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	defaultRoomType.setMaxNoRoomType(cursor.getString(cursor.getColumnIndex("max_rooms")));	
            	defRoomTypeList.add(defaultRoomType);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return defRoomTypeList;
    }
    
    /*******
     * return room fill configuration gang details
     ******/
    public synchronized List<GangInformation> getRoomFillConfigGang(String roomConfigId, String gangName) {
    	// Returns the gang rows of one room configuration whose gang_type equals the gangName
    	// argument.
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ? AND gang_type = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(gangName)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }
    /*******
     * return room fill configuration gang details
     ******/
    public synchronized List<GangInformation> getRoomFillConfigListByRangeID(String roomConfigId, String rangeID) {
    	// Returns the gang rows of one room configuration whose range column equals rangeID.
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ? AND range = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(rangeID)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }

    
    /*******
     * return room fill configuration
     ******/
    public synchronized GangInformation getRoomFillConfig(String roomConfigId, String funcId) {
    	// Reads the first gang row of the room configuration with the given function id. Only that
    	// first row is used, and an empty GangInformation comes back when none exists.
    	openDatabase();
    	GangInformation gangInformation = new GangInformation();
        String query = "select * from roomfillinggangs where room_config_id = ? AND function_id = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(funcId)});
        if (cursor.moveToFirst()) {
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformation;
    }
    
    /*******
     * return room fill configuration
     ******/
    public synchronized List<GangInformation> getRoomFillConfigGang(String roomConfigId) {
    	// Returns all gang rows of one room configuration in SQLite's order.
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }

    /****
     * return the function list data
     *****/
	public synchronized List<DefaultFunctionList> getFunctionList() {
		// Returns the wiring devices of the current country, rebuilding defaultFunctionList on
		// every call. For GB a different query lists only the devices with a reference in one
		// fixed range whose reference_price is not 'NAB,NAQ', one row per distinct description.
		openDatabase();
		defaultFunctionList = new ArrayList<DefaultFunctionList>();
		String allWiringDevices = "SELECT * FROM wiringdevices WHERE country = ?";
		String query = allWiringDevices;
		if(mPrefCountry.equals("GB")){
			query = "SELECT distinct(w.function_desc),function_id, w.max_quantity, w.country,w.language,w.restricted,gang_restricted,function_descEN,box_frame,function_labour_type FROM wiringdevices w inner join wiringdevices_ref wr on wr.function = w.function_id inner join range_v2 r2 on r2.serial_no = wr.range WHERE w.country = ? and wr.reference_price !='NAB,NAQ' and r2.range_type ='Ultimate Screwless Flat Plate'";
		}
		Cursor cursor = resEmqDB.rawQuery(query, new String[]{mPrefCountry});
		if (cursor.moveToFirst()) {
			do {
				defaultFunctionList.add(getFunctionListData(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return defaultFunctionList;
	}

	/**
	 * Returns the referenced functions of a range given in the form shown to users. With a color,
	 * range is expected as 'type color - gang', for example 'Alpha White - Gold'. Everything from
	 * one character before the last '-' is cut, leaving 'Alpha White', which is matched against
	 * range_type || ' ' || range_color. The color selects the color_v2 row of that range. Without
	 * a color, range is matched whole.
	 */
	public synchronized List<DefaultFunctionList> getFunctionsByRange(String range, String color) {
		openDatabase();
		List<DefaultFunctionList> mRangeFunctionList = new ArrayList<DefaultFunctionList>();
		String query = "";
		String[] args;
		if(color != null && !color.isEmpty()){
			// range must contain a '-' in this branch: otherwise lastIndexOf returns -1 and
			// substring throws.
			String rangeType = range.substring(0, (range.lastIndexOf("-")-1));
			query = "SELECT distinct(function_desc),range,color,function,country,language,restricted FROM wiringdevices_ref WHERE country = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?) AND color = (select serial_no from color_v2 where (color) = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?))";
			args = new String[]{String.valueOf(mPrefCountry), rangeType, color, rangeType};
		}else{
			query = "SELECT distinct(function_desc),range,color,function,country,language,restricted FROM wiringdevices_ref WHERE country = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?)";
			args = new String[]{String.valueOf(mPrefCountry), String.valueOf(range)};
		}
		
		Cursor cursor = resEmqDB.rawQuery(query, args);
		if (cursor.moveToFirst()) {
			do {
				mRangeFunctionList.add(getFunctionListDataFromRef(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return mRangeFunctionList;
	}

	/**
	 * Maps a wiringdevices row. The maximum quantity is a fixed 20 rather than the table's
	 * max_quantity, and both restriction flags are copied as stored.
	 */
	private DefaultFunctionList getFunctionListData(Cursor cursor) {
		DefaultFunctionList functionInList = new DefaultFunctionList();
		functionInList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
		functionInList.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
		functionInList.setMaximumQuantity(20);
		functionInList.setFunctionRestrictionInGang(cursor.getString(cursor.getColumnIndex("restricted")));
		functionInList.setRestrictedBoxFrame(cursor.getString(cursor.getColumnIndex("box_frame")));
		return functionInList;
	}

	/**
	 * Maps a wiringdevices_ref row. The function id comes from the function column, a restricted
	 * value of '1' sets both restriction flags to 'yes' and any other value to 'no', and gang
	 * restriction is always 'NA'.
	 */
	private DefaultFunctionList getFunctionListDataFromRef(Cursor cursor) {
		DefaultFunctionList functionInList = new DefaultFunctionList();
		functionInList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
		functionInList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
		functionInList.setMaximumQuantity(20);
		if(("1".equals(cursor.getString(cursor.getColumnIndex("restricted"))))){
			functionInList.setFunctionRestrictionInGang("yes");
			functionInList.setRestrictedBoxFrame("yes");
		} else {
			functionInList.setFunctionRestrictionInGang("no");
			functionInList.setRestrictedBoxFrame("no");
		}
		functionInList.setGangRestricted("NA");
		return functionInList;
	}

  /******************************************
  * Room filling gangs whose given column matches the value; GB also keeps zero quantities
  *******************************************/
  public synchronized List<RoomFillingGang> getRoomFillDetails(String value, String columnName) {
  	// The column name is concatenated into the SQL and only the value is bound.
  	String query = "";
	if(mPrefCountry.equals("GB")){
		query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>=0";
	}else{
		query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>0";
	}
		// Passing true keeps each function_desc whole, including any ':' suffix.
		List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(value)}, true);
      return roomFillGangLst;
  }
  
  /******************************************
   * Room filling gangs whose given column matches the value, with zero or more quantity
   *******************************************/
  public synchronized List<RoomFillingGang> getRoomFillDetailsWithZeroAndAboveQuantity(String value, String columnName) {
	  // Same as the non-GB path of getRoomFillDetails but keeps zero quantities for every country;
	  // the column name is concatenated and the value bound.
	  String query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>=0";
	  List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(value)}, true);
	  return roomFillGangLst;
  }

  /**
   * Returns the gang rows of a room ordered by the length of function_id and then by its text,
   * which puts digit-only ids in numeric order: '2' comes before '10' because the shorter id sorts
   * first. It passes false, so descriptions come back shortened.
   */
  public synchronized List<RoomFillingGang> getRoomFunctionList(String roomId) {
        String query = "select * from roomfillinggangs where roomfillinggangs.room_config_id = ? order by  length(roomfillinggangs.function_id), roomfillinggangs.function_id";
        
        List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(roomId)}, false);
        return roomFillGangLst;
    }

    /**
     * Convenience overload for queries that have no bound arguments.
     */
    private ArrayList<RoomFillingGang> getRoomFillingGangList(String query, boolean bgetFullFunctionDes) {
        return getRoomFillingGangList(query, null, bgetFullFunctionDes);
    }

    /**
     * Runs query with args and maps every row to a RoomFillingGang. bgetFullFunctionDes decides
     * whether function_desc is kept whole or cut at its last ':'.
     */
    private ArrayList<RoomFillingGang> getRoomFillingGangList(String query, String[] args, boolean bgetFullFunctionDes) {
        openDatabase();
		ArrayList<RoomFillingGang> filterRlist = new ArrayList<RoomFillingGang>();
        RoomFillingGang roomgroup;
        
		Cursor cursor = resEmqDB.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
            	roomgroup = new RoomFillingGang();
            	roomgroup.setmRoomFillId(cursor.getString(cursor.getColumnIndex("room_fill_id")));
            	roomgroup.setmRoomId(cursor.getString(cursor.getColumnIndex("room_config_id")));
            	roomgroup.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	roomgroup.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	roomgroup.setFunctionFixedId(cursor.getString(cursor.getColumnIndex("function_id")));
                
            	// without the full description, the part after the last ':' is cut off
            	if(bgetFullFunctionDes){
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	}else if(!(cursor.getString(cursor.getColumnIndex("function_desc"))).contains(":")){
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	}else{
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")).substring(0,cursor.getString(cursor.getColumnIndex("function_desc")).lastIndexOf(":")));
            	}

                roomgroup.setmFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	roomgroup.setmGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	roomgroup.setmGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
                filterRlist.add(roomgroup);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
			cursor.close();
		}
        close();
        return filterRlist;
    }

	/**
	 * True when the value of columnName matches at least one gang row whose gang_name is not
	 * 'default'. The column name is concatenated and the value bound.
	 */
	public synchronized boolean isGangCreated(String value, String columnName) {
        openDatabase();
        boolean isPresent = false;
    	String query = "SELECT gang_name FROM roomfillinggangs WHERE " +columnName+ " =  ?" +" AND gang_name!='default'";
		Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(value)});
		isPresent = cursor.moveToFirst();
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return isPresent;
	}

	/**
	 * Returns the gang templates of the country current at the first call. Later calls return the
	 * cached list until resetAllVariables runs.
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
	 * Returns the gang type flagged is_default = 'yes' for the preferenceLocale country. The first
	 * result, including the empty string when none is flagged, is cached and returned for any
	 * later argument until resetAllVariables runs.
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

	/**
	 * Returns every room of listofrooms for the current country ordered by room_key_id as text,
	 * localized by language, rebuilding defaultRoomList on each call.
	 */
	public synchronized List<DefaultRoomListing> getFullRoomList() {
		openDatabase();
		defaultRoomList = new ArrayList<>();

		String selectQuery = "select * from listofrooms WHERE country =  ? order by "+"room_key_id";

		Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[] {String.valueOf(mPrefCountry)});

		if (cursor.moveToFirst()) {
			do {

				DefaultRoomListing record = new DefaultRoomListing();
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
	 * Returns the highest room_rank among the project's rooms of the given type, or 0 when there
	 * are none. Empty ranks are skipped and a null rank counts as 0; a non-numeric rank makes
	 * Integer.parseInt throw. The maximum is taken from the parsed integers, so the result does
	 * not depend on the ORDER BY, which sorts the stored values.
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
					// Example: ranks '3', '', null and '10' give the list [3, 0, 10] and a result
					// of 10.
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

	/**
	 * Returns the misc_params rows of the current country, cached after the first call. The name
	 * comes from param_nameEN only when the language equals 'EN' exactly; this test is
	 * case-sensitive, unlike the equalsIgnoreCase used by the question lookups.
	 */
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

	/**
	 * Returns the project_params rows of one project, rebuilt on every call. The local list shares
	 * its name with the cache field but leaves that field untouched.
	 */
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
	 * Inserts every ContentValues into tableName inside one transaction. An exception before
	 * setTransactionSuccessful rolls back all rows and returns false; finally ends the transaction
	 * and calls close() on both paths. SQLiteDatabase.insert reports a rejected row by returning
	 * -1 instead of throwing, so such a row is skipped while the others commit.
	 */
	public synchronized boolean batchInsertContentValuesArray(String tableName, List<ContentValues> values){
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
			resEmqDB.endTransaction();
			close();
		}
		return true;
	}

	/**
	 * Imports projects from JSON strings, each holding the arrays projects, rooms, functions,
	 * add_materials and project_params. All strings are parsed before anything is written, so a
	 * JSONException in any of them, including a missing array, returns false with no row inserted.
	 * Rows are then inserted table by table, each table in its own transaction, and true reflects
	 * the parsing only.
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
		// Project, room and function rows are added without first removing existing rows of the
		// same projects.
		batchInsertContentValuesArray("projects", projectDetails);
		batchInsertContentValuesArray("accomodationfilling", roomDetails);
		batchInsertContentValuesArray("roomfillinggangs", roomFillingDetails);

		// Replace the existing add materials and params of the first project
		if(!projectDetails.isEmpty()) {
			// Only the first project's id is used, so with several imported projects the material
			// and param rows already stored for the other projects remain beside the new ones.
			String selectedProjectId = projectDetails.get(0).get("project_id").toString();
			deleteDataFromTable("addmaterials_project", "project_id", selectedProjectId);
			deleteDataFromTable("project_params", "project_id", selectedProjectId);
		}

		batchInsertContentValuesArray("addmaterials_project", addMaterialDetails);
		batchInsertContentValuesArray("project_params", miscellaneousDetails);
		return true;
	}

	/**
	 * Converts each object of details into one ContentValues holding the listed columns. Present,
	 * non-blank values are copied as text and the other columns are set to the empty string rather
	 * than left null. Some values are normalized on the way and written back into the JSON object
	 * itself. A JSONException on one column is logged and only that column is skipped.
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

						// Project normalization: project_type and range_level gain the 'PS:' and
						// 'RL:' prefixes when they lack them, so 'X' becomes 'PS:X', while an
						// already prefixed value is kept. An area_room_listing that contains 'PS:'
						// loses its first nine characters.
						if(tableName.equalsIgnoreCase("projects")) {
							String rawKey = details.getJSONObject(j).getString(value);
							if (value.equalsIgnoreCase("project_type")) {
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
								if(rawKey != null && !rawKey.isEmpty() && rawKey.contains("PS:")){
									String roomListing = rawKey.substring(9, rawKey.length());
									details.getJSONObject(j).put(value, roomListing);
								}
							}
						}

						// A param_type containing 'LB' or 'labour' is rewritten to the spelling of
						// the current country: 'LB' for GB and 'labour' for all others, the value
						// getMiscData selects on.
						if(tableName.equalsIgnoreCase("project_params")) {
							if (value.equalsIgnoreCase("param_type")) {
								String rawKey = details.getJSONObject(j).getString(value);
								if(rawKey != null && !rawKey.isEmpty() && (rawKey.contains("LB") || rawKey.contains("labour"))){
									if(mPrefCountry.equals("GB")) {
										details.getJSONObject(j).put(value, "LB");
									} else {
										details.getJSONObject(j).put(value, "labour");
									}
								}
							}
						}

						// For GB a present language value is replaced with 'EN'; a missing or
						// blank one stays empty.
						if(mPrefCountry.equals("GB")) {
							if (value.equalsIgnoreCase("language")) {
								details.getJSONObject(j).put(value, "EN");
							}
						}

						insertRecord.put(value, details.getJSONObject(j).optString(value));
					} else if(details.length() > 0) {

						// A function row without function_id takes the value of its
						// functionFixedId key, or the empty string when that key is absent too.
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
			// A record is skipped only when no column could be set at all.
			if(insertRecord.size() > 0){
				detailsArrayList.add(insertRecord);
			}
		}
		return detailsArrayList;
	}


	/**
	 * Gets the specified project complete information as per the projectid.
	 * @param projectid, Project id
	 */
	public synchronized List<CompleteProjectInformation> getCompleteProjectInfo(String projectid) {
		// Reads everything about one project in one joined query: projects left-joined with rooms,
		// customers, room gangs and project params, plus retailers for RU and BR or add materials
		// for the other countries. Each result row becomes one CompleteProjectInformation holding
		// a project, room, gang, param and material. A project with several rooms, functions,
		// params or materials therefore yields one element per combination, and callers merge the
		// repeated parts.
		openDatabase();
		List<CompleteProjectInformation> mProjects
			= new ArrayList<CompleteProjectInformation>();

		String gang_id = "";
		// The gang_id column is a correlated subquery whose form depends on the country; it picks
		// the gangs_ref id for the row's gang type and room range. RU and BR build the whole
		// statement here, while the others build only the subquery and wrap it below.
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
			// FR matches the gangs_ref range against the color_v2 serial number of the room's gang
			// color; GB and ES use the range_v2 serial number; SE matches on the gang capacity of
			// the template instead of the gang type.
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

		// Only the project id is bound; the country is written into the subqueries as text.
		Cursor cursor = resEmqDB.rawQuery(gang_id, new String[]{String.valueOf(projectid)});
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				CompleteProjectInformation completeProjectInfo = new CompleteProjectInformation();
				ProjectList projectList = new ProjectList();
				projectList.setProjectId(projectid);
				projectList.setProjectName(cursor.getString(cursor.getColumnIndex("project_name")));
				projectList.setCustomerId(cursor.getString(cursor.getColumnIndex("cust_id")));
				projectList.setCreatedOn(cursor.getString(cursor.getColumnIndex("created_on")));
				// Position 5 here and positions 6 and 7 below are read by index: select * lists
				// the projects columns first, so with the column order of projectTableColumns
				// these positions hold the project's own modified_on, function_range and
				// function_color rather than the room columns of the same names.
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
				// The customer columns come from the customers join; a project without a customer
				// gives null values here.
				projectList.setCustomerList(getCustomerInformation(new CustomerInformation(), cursor));

				RoomList projectRoomList = new RoomList();
				projectRoomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
				projectRoomList.setProjectId(projectid);
				projectRoomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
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
				functionsData.setFunctionFixedId(cursor.getString(cursor.getColumnIndex("functionFixedId")));

				MiscellaneousData projectSettingsData = new MiscellaneousData();
				projectSettingsData.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				projectSettingsData.setProjectId(projectid);
				projectSettingsData.setParamId(cursor.getString(cursor.getColumnIndex("param_id")));
				projectSettingsData.setParamType(cursor.getString(cursor.getColumnIndex("param_type")));
				projectSettingsData.setParamName(cursor.getString(cursor.getColumnIndex("param_name")));
				projectSettingsData.setParamDesc(cursor.getString(cursor.getColumnIndex("param_desc")));
				projectSettingsData.setParamValue(cursor.getString(cursor.getColumnIndex("param_value")));

				Material materials = new Material();
				materials.setId(cursor.getString(cursor.getColumnIndex("serial_no")));
				materials.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
				materials.setCategory(cursor.getString(cursor.getColumnIndex("category")));
				// The stored category value is used both as category and as product selector id;
				// every material built here is marked selected.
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
		// Copies input to output in 1 KB chunks and closes both streams. Any failure, checked or
		// not, passes through rethrow$, so callers see it with its own type.
		try {
			try {
	            /*
				 * Read 1 KB at a time
	             */
				byte[] buffer = new byte[1024];
				int bytesRead;
				while ((bytesRead = input.read(buffer)) > 0) {
					output.write(buffer, 0, bytesRead);
				}
			} finally {
	            /*
				 * Close the streams
	             */
				try {
					// Output is flushed and closed before input, and the nested finally blocks
					// make the input close even when flushing or closing the output throws.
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
	 * Hands a failure of copyFile back as it was: an IOException, runtime exception or error
	 * unchanged, anything else wrapped in an IOException.
	 */
	private static IOException rethrow$(Throwable thrown) {
		if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
		if (thrown instanceof Error) throw (Error) thrown;
		// Returned rather than thrown so that copyFile can write throw rethrow$(...) and end on
		// every path.
		return thrown instanceof IOException ? (IOException) thrown : new IOException(thrown);
	}

/**
 * Insert multiple json object value into table
 * @param tableColumnsArr   Array of columns to be added
 * @param jsonArrTableData  Json array data to be inserted
 * @param tableName         DB table name
 */
private synchronized void insertJsonDataFirstLogin(String[] tableColumnsArr,
                                              JSONArray jsonArrTableData, String tableName) {
    // One map is reused for all objects; on each pass every listed column is overwritten with the
    // JSON value or the empty string, so values do not carry over between objects.
    Map<String, Object> valuesMap = new HashMap<>();
    String checkIfValue = null;
    for (int i = 0; i < jsonArrTableData.length(); i++) {
        for (String tableColumnsArrValue : tableColumnsArr) {
            try {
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
        if (!valuesMap.isEmpty()) {
            // Each object is inserted through insertValues, which opens a handle per call, so rows
            // are not grouped in one transaction and a failed row does not stop the others.
            insertValues(valuesMap, tableName, "");
        }
    }
}


	/**
	 * This method will return range and color table Map data
	 */
	public synchronized HashMap<String, String> getRangeColorKey() {
		// Maps 'range type:range color' of the current country to the range serial number, using
		// the English names when the language equals 'EN', so for example 'Alpha:White' maps to
		// that row's serial_no. The country is written into the SQL as text.
		openDatabase();
		HashMap<String, String> mRangeColorKey = new HashMap<String, String>();
		String rangeColorKey;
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
		// Returns the function_id of the wiring device whose localized description equals
		// wiringDevices in the current country: the last match when several exist, or the empty
		// string when none does.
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
		// Maps function id to reference_price for the current country's references that have a
		// price. A non-empty range filters by range; otherwise selectionParam filters by
		// selection_parameter. A function listed twice keeps the later row's price.
		openDatabase();
		HashMap<String, String> wiringDeviceReferenceDetails = new HashMap<String, String>();
		String range1;
		String[] rangeArgs;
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
		// Maps gang type to its frame references and quantities. An empty range returns every gang
		// of the current country; any other value, including null, which String.valueOf turns into
		// 'null', filters by range and by wall_type containing wallType through LIKE '%wallType%'.
		// Frame keys are present only when the frame column is not null, while gang_capacity is
		// always present.
		openDatabase();
		HashMap<String, HashMap<String, String>> gangReferenceDetails = new HashMap<String, HashMap<String, String>>();
		String range1;
		String[] rangeArgs = null;
		if ("".equals(range)) {
			range1 = "SELECT * FROM gangs_ref WHERE country = '" + mPrefCountry + "'";
		} else {
			range1 = "SELECT * FROM gangs_ref WHERE range = ? and country = '" + mPrefCountry + "' and wall_type like ?";
			rangeArgs = new String[]{String.valueOf(range), "%" + wallType + "%"};
		}
		Cursor cursor = resEmqDB.rawQuery(range1, rangeArgs);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> valuesMap = new HashMap<String, String>();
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
		// Returns the price table of the current country keyed by serial_no, built once and cached
		// until resetAllVariables. Each price is parsed as a double and formatted with
		// CommonUtil.numberFormat; a null or non-numeric price makes parseDouble throw out of the
		// method.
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
				priceMappingListMap.put(cursor.getString(cursor.getColumnIndex("serial_no")), priceMap);
			} while (cursor.moveToNext());
		}
		if (!cursor.isClosed()) {
			cursor.close();
		}
		close();
		return priceMappingListMap;
	}

    /**
     * Chooses distribution-board mapping entries for a proposal. Rows of board_mapping_v2 for the
     * current country and mappingLevel are kept when proposal_condition contains mRootName, then
     * tested against condition_id. Each match adds 'selection_name:mapping_id' to the returned
     * list, with selection_nameEN for EN in some branches, and counting conditions add an entry
     * several times. roomList is reset here and collects room descriptions for room-key matches.
     */
    public synchronized List<String> getBoardMapping(String mappingData, List<RoomList> roomListModels, String mRootName,
                                                     List<BoardGroupDetails> boardGroupDetailsList, String mappingLevel) {
        int i = 0;
        openDatabase();
        roomList = new ArrayList<>();
        List<String> selectionList = new ArrayList<>();
        String sqlQuery = "SELECT * FROM board_mapping_v2 WHERE country = ? and mapping_level = ?";
        Cursor cursor = resEmqDB.rawQuery(sqlQuery, new String[]{String.valueOf(mPrefCountry), String.valueOf(mappingLevel)});
        if (cursor.moveToFirst()) {
            do {
                // The condition blocks below are separate if statements tested by substring, so
                // one condition_id can satisfy more than one block and add several entries.
                if (cursor.getString(cursor.getColumnIndex("proposal_condition")).contains(mRootName)) {
                    // 'NA' means no condition: the row is added without further tests, localized
                    // by language.
                    if (cursor.getString(cursor.getColumnIndex("condition_id")).equals("NA")) {
                        if (mPrefLanguage.equals("EN")) {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        } else {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                    } else {
                        String conditionId = cursor.getString(cursor.getColumnIndex("condition_id"));
                        if (conditionId.contains("room_type_key")) {
                            // Counts the rooms whose type key equals the text after '=' and adds
                            // the entry ceil(count / condition_count) times. Example: five
                            // matching rooms with condition_count 2 add it three times, and no
                            // matching room adds it zero times.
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
                        // Counts, across all rooms, gangs and wiring-device references, the
                        // references contained in the text after '='. Each of the markers DW:AV_43
                        // and WM:AV_43 found in mappingData lowers the count by one, and the entry
                        // is then added ceil(count / condition_count) times.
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
                                if (mappingData.contains("DW:AV_43")) {
                                    countB--;
                                }
                                if (mappingData.contains("WM:AV_43")) {
                                    countB--;
                                }
                                int totalBoardCount = getBoardMappingCount(countB, Integer.parseInt(proposalConCount));
                                for (i = 0; i < totalBoardCount; i++) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            }
                            int value = 0 / Integer.parseInt(proposalConCount);
                            for (i = 0; i < value; i++) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // Counts references as in the function-key block, then turns the count
                        // into a required number: for root PS:AV_28 it is ceil(count /
                        // condition_count) held between 2 and 4, and for other roots it is 2. The
                        // row is added only when its suffix 22, 23 or 24 equals that number.
                        // Example: seven references with condition_count 2 give 4, so only the _24
                        // row is added.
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
                                    warmTotalWarmroom = warmTotalWarmroom > 1 ? 1 : warmTotalWarmroom;
                                } else {
                                    warmTotalWarmroom = warmTotalWarmroom >= 2 ? Math.min((warmTotalWarmroom), 4) : 2;
                                }
                            } else {
                                warmTotalWarmroom = conditionId.contains("FR_room_type_key_light_all_31") || conditionId.contains("FR_room_type_key_light_all_32") ? 0 : 2;
                            }
                            if ((conditionId.contains("FR_room_type_key_light_all_22") && warmTotalWarmroom == 2)
                                    || (conditionId.contains("FR_room_type_key_light_all_23") && warmTotalWarmroom == 3)
                                    || (conditionId.contains("FR_room_type_key_light_all_24") && warmTotalWarmroom == 4)) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }

                        // Counts the matching socket references separately for rooms keyed
                        // room_key_id_49 and for all other rooms. References beyond nine in the
                        // room_key_id_49 rooms are added to the other count, while the cuisine
                        // condition needs exactly 1 whatever was counted.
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
                                if (kitchenTotalWarmroom > 9) {
                                    totalWarmroom += kitchenTotalWarmroom - 9;
                                }
                                // Root PS:AV_28 turns the count into ceil(count / condition_count)
                                // and raises it to a floor of 4, 3 or 2 when mappingData holds
                                // SA:AV_110, SA:AV_109 or 108, or SA:AV_107, 106 or 105. Root
                                // PS:AV_88 uses those floors as fixed values, defaulting to 2, and
                                // other roots need 0. The result is capped at 5.
                                if ("PS:AV_28".equals(mRootName)) {

                                    if (totalWarmroom <= 0) {
                                        warmTotalWarmroom = 0;
                                    } else {
                                        totalWarmroom = getBoardMappingCount(totalWarmroom, Integer.parseInt(proposalConCount));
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
                                if (warmTotalWarmroom > 5) {
                                    warmTotalWarmroom = 5;
                                }
                            }

                            // The row is added when its suffix matches the number: _1 for 1, _2
                            // for 2, _31 for 3, _41 for 4 and _51 for 5. Example: twelve
                            // references in room_key_id_49 rooms and three elsewhere give 3 + 3 =
                            // 6; with root PS:AV_28, condition_count 2 and SA:AV_105 in
                            // mappingData the number is 3, so the _31 row is added.
                            if ((conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_1") && warmTotalWarmroom == 1)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_2") && warmTotalWarmroom == 2)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_31") && warmTotalWarmroom == 3)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_41") && warmTotalWarmroom == 4)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_except_kitchen_51") && warmTotalWarmroom == 5)
                                    || (conditionId.contains("FR_room_type_key_socket_prises_cuisine_except_kitchen_1") && warmTotalWarmroom == 1)) {
                                selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                            }
                        }
                        // Sums each of the five group currents over all board groups and caps each
                        // sum at 63. The row is added when its mapping_id names the group (1Group
                        // to 5Group) and that group's sum lies within the inclusive range given by
                        // condition_count as 'low:high'. Example: group 2 sums of 25 and 20 give
                        // 45, which matches '40:63' but not '0:40'.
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
                            }
                            if (boardGroupI2Total > 63) {
                                boardGroupI2Total = 63;
                            }
                            if (boardGroupI3Total > 63) {
                                boardGroupI3Total = 63;
                            }
                            if (boardGroupI4Total > 63) {
                                boardGroupI4Total = 63;
                            }
                            if (boardGroupI5Total > 63) {
                                boardGroupI5Total = 63;
                            }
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
                        // Same inclusive range test per group, on the module counts from
                        // getNb9mmMCGroup1 to getNb9mmMCGroup5, without the cap.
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
                        // Enclosure selections are delegated to getBoardMappingSelection, which
                        // acts only when condition_id contains its board type and otherwise
                        // returns the list unchanged.
                        String[] menuItem = {"ME-26-52", "ME-26-78", "ME-26-104", "ME-26-107", "ME-26-72", "ME-26-108"};
                        selectionList = getBoardMappingSelection("Coffret",
                                menuItem, cursor, conditionId, boardGroupDetailsList, selectionList);

                        String[] menuItem1 = {"-26-26-52", "-26-52-78", "-26-78-104", "-26-105-107", "-26-37-72", "-26-72-108"};
                        selectionList = getBoardMappingSelection("Porte tableau",
                                menuItem1, cursor, conditionId, boardGroupDetailsList, selectionList);

                        // Compares the summed getNb9mmMETotalX12 values with the threshold named
                        // by condition_count: '104' adds the row at 104 or less, '144' adds it
                        // above 104, and any other value adds nothing.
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


                        // Adds the row when its mapping_id names a group (1Group to 5Group) and
                        // the sum of all five module counts over all board groups lies in the
                        // inclusive 'low:high' range. Unlike 'Peigne groupe', the same grand total
                        // is tested for every group.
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

                        // A substring test, so mappingData containing EMS:AV_10 also satisfies the
                        // EMS:AV_1 check.
                        if (conditionId.contains("ES_cuadro_electrico") && mappingData.contains("EMS:AV_1")) {
                            selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                        }
                        // An 'other' condition lists one or two room type keys after '=',
                        // separated by ':'. Each non-custom room whose key is not among them adds
                        // an 'OtherRoom:mapping_id' entry and its description to roomList.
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
                            // A condition without 'or' is turned into the key:value form used in
                            // mappingData, so 'A=B' is looked up as 'A:B'.
                            if (mappingData.contains(conditionId.replace("=", ":"))) {
                                if (mPrefLanguage.equals("EN")) {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_nameEN")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                } else {
                                    selectionList.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
                                }
                            }
                        } else if (conditionId.contains(" " + "or" + " ")) {
                            // A condition with ' or ' is split on 'or', and the row is added once,
                            // when mappingData contains any trimmed part; the break stops after
                            // the first hit.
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
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();

        return selectionList;
    }

    /**
     * Handles the enclosure rows for one board type, 'Coffret' or 'Porte tableau'. It sums the
     * five group module counts and the totals over all board groups and takes the largest group
     * sum. With three parts 'limit:low:high', the first four mapping ids need the largest group at
     * most limit and the last two need it above limit. A two-part condition tests the total
     * against the id containing ME-144 or -108-144.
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
                MEGroup1Sum = MEGroup1Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup1());
                MEGroup2Sum = MEGroup2Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup2());
                MEGroup3Sum = MEGroup3Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup3());
                MEGroup4Sum = MEGroup4Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup4());
                MEGroup5Sum = MEGroup5Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMEGroup5());
                METotalX12Sum = METotalX12Sum + Double.parseDouble(boardTypeGroupDetailsMapArrayList.get(i).getNb9mmMETotalX12());
            }

            double maxValue = getMaxValue(MEGroup1Sum, MEGroup2Sum, MEGroup3Sum, MEGroup4Sum, MEGroup5Sum);
            String mappingId = cursor.getString(cursor.getColumnIndex("mapping_id"));
            // Three-part condition: max group count limit, then total range (exclusive lower, inclusive upper)
            if (conditionValue.length == 3) {
                // Example: group sums of 20, 30, 10, 0 and 0 with a summed total of 60 give a
                // largest group of 30; with condition '26:40:72', rows for the fifth or sixth id
                // match because 30 > 26 and 40 < 60 ≤ 72, while rows for the first four ids do
                // not.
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
                // The Coffret test includes the lower bound and the Porte tableau test excludes
                // it; both include the upper bound.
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
     * Adds the row when its mapping id contains uniqueBoardType and MEGroup1Count lies in the
     * inclusive range from conditionValue[0] to conditionValue[1]. getBoardMapping passes the
     * grand total of all groups as MEGroup1Count.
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
     * Matches when the largest group is at most the limit and the total is above low and at most
     * high.
     */
    private List<String> formLessItemBoardMap(double maxValue, String[] conditionValue, double METotalX12Sum, List<String> matchedMappingIds, Cursor cursor) {
        if (maxValue <= Double.parseDouble(conditionValue[0]) && Double.parseDouble(conditionValue[1]) < METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[2])) {
            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
        }
        return matchedMappingIds;
    }

    /**
     * Matches when the largest group exceeds the limit and the total is above low and at most
     * high; for a given largest group, only one of this test and formLessItemBoardMap can match.
     */
    private List<String> formGreaterItemBoardMap(double maxValue, String[] conditionValue, double METotalX12Sum, List<String> matchedMappingIds, Cursor cursor) {
        if (maxValue > Double.parseDouble(conditionValue[0]) && Double.parseDouble(conditionValue[1]) < METotalX12Sum && METotalX12Sum <= Double.parseDouble(conditionValue[2])) {
            matchedMappingIds.add(cursor.getString(cursor.getColumnIndex("selection_name")) + ":" + cursor.getString(cursor.getColumnIndex("mapping_id")));
        }
        return matchedMappingIds;
    }

    /**
     * Returns the list filled by the last getBoardMapping call itself, not a copy; it is null
     * before the first call.
     */
    public synchronized List<String> getRoomList() {
        return roomList;
    }

    /**
     * Builds room description to room_key_id for the current country once, keeping row order, and
     * returns the same map afterwards until resetAllVariables. The English description column is
     * chosen when mPrefCountry, not the language, equals 'EN'.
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


    /**
     * Loads the distribution-board references of the matched mapping ids, one placeholder per id,
     * keeping rows with quantity above zero in serial_no order. Entries are keyed 'sub
     * title:mapping id' using the localized sub title column. An empty list runs no query and
     * returns an empty map.
     */
    public synchronized LinkedHashMap<String, DistributionBoardBean> getBoardRefMapping(List<String> matchedMappingId) {
        this.openDatabase();
        String mappingIds = "";
        LinkedHashMap<String, DistributionBoardBean> boardReferenceMap = new LinkedHashMap<>();
        String[] mappingIdArgs = new String[matchedMappingId.size()];
        for (int i = 0; i < matchedMappingId.size(); i++) {
            mappingIds += "?,";
            mappingIdArgs[i] = matchedMappingId.get(i);
        }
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
                    if (mPrefLanguage.equals("EN")) {
                        distributionBoardBean.setSubTitles(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")));
                        // A key seen before gets a numeric suffix after the sub title: three rows
                        // in a row for 'Fuse' and 'M1' become 'Fuse:M1', 'Fuse1:M1' and
                        // 'Fuse2:M1'. count goes back to 0 whenever a row's key is new.
                        if (boardReferenceMap.containsKey(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")) + ":" +
                                refCursor.getString(refCursor.getColumnIndex("mapping_id")))) {
                            count = count + 1;
                            boardReferenceMap.put(refCursor.getString(refCursor.getColumnIndex("sub_titlesEN")) + count + ":" +
                                    refCursor.getString(refCursor.getColumnIndex("mapping_id")), distributionBoardBean);
                        } else {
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
     * Returns 'RL:' followed by the default_value of the RL question for the current country: the
     * last row's value when several exist, and 'RL:' alone when none does. The result is cached
     * until resetAllVariables.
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


    /**
     * Splits display_values of the RL question on ':'. Example: 'A:B:C' gives three elements,
     * while a value without ':', whether a single option or empty, gives an empty array.
     */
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
        if (displayValue.contains(":")) {
            displayValueArray = displayValue.split(":");
            return displayValueArray;
        }
        return displayValueArray;
    }

    /**
     * Returns the enclosure reference numbers for a pole count. With an enclosure type it filters
     * by type, adding condition_id when rangeType is non-null; without one it filters by
     * condition_id. The last matching row is used and split on ':', so 'R1:R2' gives two
     * references; no row gives an empty array.
     */
    public synchronized String[] getEnclosureReferences(int phase, String enclosureType, String rangeType) {
        this.openDatabase();
        String enclosureReference = null;
        String refSearchQuery = "";
        String[] refSearchArgs;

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
        // getCount runs the query to size the array, and each row is stored at its cursor
        // position, so the array has no gaps and keeps SQLite's order.
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{mPrefCountry});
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

    /**
     * Returns the localized name of the proposal item with group_item = refType for the current
     * country: the last match, or the empty string when none exists.
     */
    public synchronized String getProposalItemText(String refType) {
        this.openDatabase();
        String itemText = "";
        String columnName = "name";
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            columnName = "nameEN";
        }
        String refSearchQuery = "SELECT " + columnName + " FROM " +
                "proposal WHERE group_item = ?"
                + " and country = ?";
        Cursor refCursor = resEmqDB.rawQuery(refSearchQuery, new String[]{refType, mPrefCountry});
        if (refCursor.moveToFirst()) {
            do {
                itemText = refCursor.getString(refCursor.getColumnIndex(columnName));
            } while (refCursor.moveToNext());
        }
        if (!refCursor.isClosed()) {
            refCursor.close();
        }
        this.close();
        return itemText;
    }

    /**
     * Returns condition_id of the RL question for the current country, or the empty string when it
     * has no row.
     */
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

    /**
     * True when any wiring device of the current country has a labour type other than 'NA' and the
     * empty string. Only a true result is cached, so a false one is computed again on the next
     * call. The return inside try still runs the finally block, which closes the cursor and calls
     * close().
     */
    public synchronized boolean checkLabourTypeExist() {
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

    /**
     * Counts the project's gang rows per labour type. rtrim removes trailing digits and colons
     * from function_desc, so 'Socket:2' and 'Socket:12' both count as 'Socket', which is matched
     * against the trimmed English wiring-device description. Labour type 'NA' is excluded. Returns
     * labour type to row count; failures are logged and leave whatever was collected.
     */
    public synchronized Map<String, Integer> getWiringDevicesLabourAmount(String projectId) {
        this.openDatabase();
        Map<String, Integer> wiringDevicesAmountMap = new HashMap<>();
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

    /**
     * Returns, for one gang name, its level-two references keyed by reference_type, with the price
     * joined from the price_v2 row whose serial_no equals the reference number. A second row with
     * the same reference_type replaces the first.
     */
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


    /**
     * Returns the non-empty rsa_level2_gangs values of the project's rooms, one per room row;
     * getLevelTwoGangPrice reads each as colon-separated counts.
     */
    private synchronized List<String> getLevelTwoGangsForSouthAfrica(String projectId) {
        this.openDatabase();
        List<String> gangList = new ArrayList<>();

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
     * Integer division rounded up when there is a positive remainder. Examples: (7, 3) gives 3,
     * (6, 3) gives 2 and (0, 4) gives 0; a zero finalBoardCount throws ArithmeticException.
     */
    private int getBoardMappingCount(int boardPositionVariable, int finalBoardCount) {
        int minBoardCount = boardPositionVariable / finalBoardCount;
        if (boardPositionVariable % finalBoardCount > 0) {
            return minBoardCount + 1;
        } else {
            return minBoardCount;
        }
    }

    /**
     * Prices the level-two gangs of a project. Each room value such as '2:0:1' gives counts for
     * 1-gang, 2-gang and 3-gang, and each count is multiplied by the sum of that gang's box and
     * surround prices, with a missing price counting as 0. Example: two 1-gangs with box 10 and
     * surround 5 add 30 to '1-gang'. Totals are summed over all rooms.
     */
    public synchronized Map<String, Double> getLevelTwoGangPrice(String projectId) {
        Map<String, Double> level2GangsMap = new HashMap<>();
        List<String> level2GangsList = getLevelTwoGangsForSouthAfrica(projectId);
        List<Map<String, GangInformationLevelTwo>> gangText = new ArrayList<>();
        for (String gangName : LEVEL_TWO_GANGS_NAME) {
            gangText.add(this.getLevelTwoGangsDetails(gangName));
        }
        // Each entry holds colon-separated counts for 1-gang, 2-gang and 3-gang
        for (int i = 0; i < level2GangsList.size(); i++) {
            String[] gangSerialNumbers = level2GangsList.get(i).split(":");
            for (int j = 0; j < gangSerialNumbers.length; j++) {
                // Each count must be a number; a non-numeric piece makes parseDouble throw out of
                // the method, since this line is outside the try.
                double totalBox = Double.parseDouble(gangSerialNumbers[j]);
                double boxPrice = 0.0, surroundPrice = 0.0;
                double totalBoxPrice, totalSurroundPrice, totalGangPrice;
                try {
                    if (gangText.get(j) == null) {
                        boxPrice = 0.0;
                        surroundPrice = 0.0;
                    } else {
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
                totalBoxPrice = totalBox * boxPrice;
                totalSurroundPrice = totalBox * surroundPrice;
                totalGangPrice = totalBoxPrice + totalSurroundPrice;
                // The first room starts the gang's total, and each later room adds its price to
                // it.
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

    /**
     * To get the range, color and gang color of the project or of the given room
     *
     * @param projectId
     * @param selectedRoomID
     * @return Map<String, String>
     */
    public synchronized Map<String, String> getRangeColorName(String projectId, String selectedRoomID) {
        // Returns function_range, function_color and gang_color_fr for one room when
        // selectedRoomID is non-empty, matched against room_desc, or for the project otherwise.
        // The last matching row wins, and the map is empty when nothing matches.
        openDatabase();
        String strQuery;
        String[] args;
        Map<String, String> dataMap = new HashMap<>();

        if (selectedRoomID != null && !selectedRoomID.isEmpty()) {
            strQuery = "SELECT function_range,function_color,gang_color_fr from accomodationfilling where " +
                    "project_id  = ?" + " AND room_desc  = ?";
            args = new String[]{String.valueOf(projectId), String.valueOf(selectedRoomID)};
        } else {
            strQuery = "SELECT function_range,function_color,gang_color_fr from projects where " +
                    "project_id  = ?";
            args = new String[]{String.valueOf(projectId)};
        }
        Cursor cursor = resEmqDB.rawQuery(strQuery, args);

        try {
            if (cursor.moveToFirst()) {
                do {

                    dataMap.put("function_range", cursor.getString(cursor.getColumnIndex("function_range")));
                    dataMap.put("function_color", cursor.getString(cursor.getColumnIndex("function_color")));
                    dataMap.put("gang_color_fr", cursor.getString(cursor.getColumnIndex("gang_color_fr")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return dataMap;
    }



    /**
     * Adds range_typeEN and range_colorEN to getRangeColorName's result by looking up the range_v2
     * row with the stored range and color; the stored values stay in the map beside the English
     * names.
     */
    public synchronized Map<String, String> getRangeENValue(String projectId, String selectedRoomID) {

        Map<String, String> dataMap = getRangeColorName(projectId, selectedRoomID);

        openDatabase();
        String strQuery = "SELECT range_typeEN,range_colorEN from range_v2 where " +
                "range_type  = ?" + " AND range_color  = ?";

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(dataMap.get("function_range")),
                String.valueOf(dataMap.get("function_color"))});
        try {
            if (cursor.moveToFirst()) {
                do {
                    dataMap.put("range_typeEN", cursor.getString(cursor.getColumnIndex("range_typeEN")));
                    dataMap.put("range_colorEN", cursor.getString(cursor.getColumnIndex("range_colorEN")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return dataMap;
    }

    /**
     * To get the colors of the given range type and range color
     *
     * @param projectId
     * @param selectedRoomID
     * @param rangeType
     * @param rangeColor
     * @return List<ColorInfo>
     */
    public synchronized List<ColorInfo> getRangeColor(String projectId, String selectedRoomID, String rangeType, String rangeColor, Context context) {
        // Lists the colors of a range for the current country, marking as default the one whose
        // name equals the gang color stored for the room or project, and setting a drawable id for
        // each. The stored gang color is read before this method opens its own handle.
        String gangColorFr = getRangeColorName(projectId, selectedRoomID).get("gang_color_fr");
        openDatabase();
        List<ColorInfo> colorList = new ArrayList<ColorInfo>();

        String strQuery;

        if (selectedRoomID != null && !selectedRoomID.isEmpty()) {
            strQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN, c2.serial_no,color,colorEN, c2.is_default" +
                    " from color_v2 c2 INNER JOIN range_v2 r2 ON c2.range = r2.serial_no" +
                    " where r2.range_type  = ?" + " AND r2.range_color  = ?" + " AND c2.country  = ?";

        } else {
            strQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN, c2.serial_no,color,colorEN, c2.is_default" +
                    " from color_v2 c2 INNER JOIN range_v2 r2 ON c2.range = r2.serial_no" +
                    " where r2.range_type  = ?" + " AND r2.range_color  = ?" + " AND c2.country  = ?";
        }

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(rangeType), String.valueOf(rangeColor),
                String.valueOf(mPrefCountry)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    ColorInfo colorInfo = formColorInfoData(cursor);
                    colorInfo.setColorId(cursor.getString(cursor.getColumnIndex("serial_no")));
                    //Set is_default color to project
                    if (gangColorFr != null && gangColorFr.equals(colorInfo.getColorName())) {
                        colorInfo.setDefault(true);
                    } else {
                        colorInfo.setDefault(false);
                    }

                    try {
                        // Image name example: 'Alpha Line', 'Pure-White' and 'Matt Black' give
                        // 'alpha_line_pure_white_matt_black'. Hyphens are replaced only in the two
                        // color parts, not in the range type. A null English name throws here, is
                        // logged, and leaves the image id unset.
                        String imageName = colorInfo.getRangeTypeEN().toLowerCase().replace(" ", "_") + "_" +
                                colorInfo.getRangeColorEN().toLowerCase().replace(" ", "_").replace("-", "_") + "_" +
                                colorInfo.getColorNameEN().toLowerCase().replace(" ", "_").replace("-", "_");

                        colorInfo.setColorImageId(CommonUtil.getInstance().getDrawableId(context, imageName));

                    } catch (Exception e) {
                        LogUtil.e("ERROR", Log.getStackTraceString(e));
                    }

                    colorList.add(colorInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }

        return colorList;

    }

    /**
     * To get default color for the selected range
     *
     * @param projectId
     * @param rangeType
     * @param rangeColor
     * @return List<ColorInfo>
     */
    public synchronized List<ColorInfo> getDefaultRangeColor(String projectId, String rangeType, String rangeColor, Context context) {
        // Lists the colors of a range for the current country with their table default flag; any
        // is_default other than 'false', including null, counts as default. Image ids are set
        // through getImageInfo.
        openDatabase();
        List<ColorInfo> defaultColorList = new ArrayList<ColorInfo>();

        String strQuery;
        if (projectId != null && !projectId.isEmpty()) {
            strQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN,color,colorEN, c2.is_default" +
                    " from color_v2 c2 INNER JOIN range_v2 r2 ON c2.range = r2.serial_no" +
                    " where r2.range_type  = ?" + " AND r2.range_color  = ?" + " AND c2.country  = ?";

        } else {
            strQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN,color,colorEN, c2.is_default" +
                    " from color_v2 c2 INNER JOIN range_v2 r2 ON c2.range = r2.serial_no" +
                    " where r2.range_type  = ?" + " AND r2.range_color  = ?" + " AND c2.country  = ?";
        }

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(rangeType), String.valueOf(rangeColor),
                String.valueOf(mPrefCountry)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    ColorInfo colorInfo = formColorInfoData(cursor);
                    // Set color default value
                    colorInfo.setDefault(!"false".equals(cursor.getString(cursor.getColumnIndex("is_default"))));
                    getImageInfo(colorInfo, context);
                    defaultColorList.add(colorInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }

        return defaultColorList;

    }

    /**
     * Parses a comma-separated reference list whose items may be wrapped in single quotes. Inside
     * quotes a doubled quote stands for one quote and commas are kept; outside quotes whitespace
     * is dropped. Example: 'A1', 'B''2',C 3 gives A1, B'2 and C3. An empty string gives one empty
     * item.
     */
    private static List<String> splitReferenceList(String refs) {
        List<String> values = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < refs.length(); i++) {
            char c = refs.charAt(i);
            if (c == '\'') {
                if (quoted && i + 1 < refs.length() && refs.charAt(i + 1) == '\'') {
                    current.append(c);
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                values.add(current.toString());
                current.setLength(0);
            } else if (quoted || !Character.isWhitespace(c)) {
                current.append(c);
            }
        }
        values.add(current.toString());
        return values;
    }

    /**
     * Copies the range and color columns shared by the color queries; the callers set id, default
     * flag and image themselves.
     */
    private ColorInfo formColorInfoData(Cursor cursor) {
        ColorInfo colorInfo = new ColorInfo();
        colorInfo.setRangeId(cursor.getString(cursor.getColumnIndex("range")));
        colorInfo.setRangeType(cursor.getString(cursor.getColumnIndex("range_type")));
        colorInfo.setRangeColor(cursor.getString(cursor.getColumnIndex("range_color")));
        colorInfo.setRangeTypeEN(cursor.getString(cursor.getColumnIndex("range_typeEN")));
        colorInfo.setRangeColorEN(cursor.getString(cursor.getColumnIndex("range_colorEN")));
        colorInfo.setColorName(cursor.getString(cursor.getColumnIndex("color")));
        colorInfo.setColorNameEN(cursor.getString(cursor.getColumnIndex("colorEN")));

        return colorInfo;
    }

    /**
     * Same image-name rule as in getRangeColor; failures are logged and leave the image id unset.
     */
    private void getImageInfo(ColorInfo colorInfo, Context context) {
        try {
            String imageName = colorInfo.getRangeTypeEN().toLowerCase().replace(" ", "_") + "_" +
                    colorInfo.getRangeColorEN().toLowerCase().replace(" ", "_").replace("-", "_") + "_" +
                    colorInfo.getColorNameEN().toLowerCase().replace(" ", "_").replace("-", "_");

            colorInfo.setColorImageId(CommonUtil.getInstance().getDrawableId(context, imageName));

        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
    }

    /**
     * To get material list
     *
     * @param projectId
     * @return List<String>
     */
    public synchronized List<String> getMaterialList(String projectId, String selectedRef) {
        // Lists the material descriptions of the current country that still have references left
        // to add to the project. A description is excluded when its number of master rows equals
        // its number of project rows: with 3 master references, 3 added excludes it and 2 added
        // keeps it. selectedRef, parsed by splitReferenceList, removes the given references as
        // well.
        openDatabase();
        List<String> materials = new ArrayList<>();
        // get all respective materials
        String strQuery = "select distinct(am.material_desc) from addmaterials_master am "
                + "where am.material_desc not in (select material_desc from (select distinct(am.material_desc), "
                + "count(am.material_desc) as amCount ,ap.apCount from addmaterials_master am inner join (select "
                + "ap.addmaterial_desc,count(ap.addmaterial_desc) as apCount from addmaterials_project ap "
                + "where  ap.project_id=? group by ap.addmaterial_desc ) ap on ap" + ".addmaterial_desc=am.material_desc "
                + "group by am.material_desc) tblTest where amCount=apCount ) AND country=? ";

        List<String> queryArgs = new ArrayList<>();
        queryArgs.add(String.valueOf(projectId));
        queryArgs.add(String.valueOf(mPrefCountry));

        // check param
        if (selectedRef != null && !selectedRef.isEmpty()) {
            List<String> refs = splitReferenceList(selectedRef);
            strQuery += " AND am.reference_number NOT IN (" + placeholders(refs.size()) + ")";
            queryArgs.addAll(refs);
        }

        Cursor cursor = resEmqDB.rawQuery(strQuery, queryArgs.toArray(new String[0]));

        try {
            if (cursor.moveToFirst()) {
                do {
                    materials.add(cursor.getString(cursor.getColumnIndex("material_desc")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }

        return materials;

    }

    /**
     * To get material reference list
     *
     * @param materialName
     * @return List<String>
     */
    public synchronized List<String> getMaterialsReferenceList(String materialName, String selectedRef) {
        // Returns the overview descriptions of a material's priced references in the current
        // country, limited to price rows of view_type 'AM' and excluding any reference listed in
        // selectedRef.
        openDatabase();
        List<String> materialList = new ArrayList<>();

        String strQuery;
        List<String> queryArgs = new ArrayList<>();
        queryArgs.add(mPrefCountry);
        queryArgs.add(materialName);
        queryArgs.add("AM");
        // get all references for married material
        if (selectedRef != null && !selectedRef.isEmpty()) {
            List<String> refs = splitReferenceList(selectedRef);
            strQuery = "select am.material_desc,am.reference_number, p2.overview_description,p2.bom_description,p2.view_type,p2.price " +
                    " from addmaterials_master am inner join price_v2 p2 on am.reference_number = p2.reference_number" +
                    " where am.country = ? and am.material_desc = ? and p2.view_type = ? " +
                    " AND am.reference_number NOT IN (" + placeholders(refs.size()) + ")";
            queryArgs.addAll(refs);

        } else {
            strQuery = "select am.material_desc,am.reference_number, p2.overview_description,p2.bom_description,p2.view_type,p2.price " +
                    " from addmaterials_master am inner join price_v2 p2 on am.reference_number = p2.reference_number" +
                    " where am.country = ? and am.material_desc = ? and p2.view_type = ? ";
        }


        // query for get reference list
        Cursor cursor = resEmqDB.rawQuery(strQuery, queryArgs.toArray(new String[0]));

        try {
            if (cursor.moveToFirst()) {
                do {
                    materialList.add(cursor.getString(cursor.getColumnIndex("overview_description")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return materialList;
    }

    /**
     * Get material from project
     *
     * @param projectId
     * @return
     */
    public synchronized List<Material> getMaterialsList(String projectId) {
        // Returns the project's added materials priced from price_v2 rows of view type 'AM' for
        // the current country. The quantity text must parse as an integer; otherwise the exception
        // stops the loop, is logged, and the materials read so far are returned.
        openDatabase();
        List<Material> materialList = new ArrayList<>();

        // get all married materials for project
        String strQuery = "SELECT ap.serial_no,ap.reference_number,ap.addmaterial_desc,ap.quantity,p2.overview_description,p2.bom_description,p2.price" +
                " FROM addmaterials_project ap INNER JOIN price_v2 p2 ON ap.reference_number = p2.reference_number WHERE" +
                " ap.project_id = ? and p2.view_type='AM' AND country = ?";

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(projectId), String.valueOf(mPrefCountry)});

        try {

            List<Integer> numList = CommonUtil.getInstance().getQuantityList();

            if (cursor.moveToFirst()) {
                do {
                    Material material = new Material();

                    material.setId(cursor.getString(cursor.getColumnIndex("serial_no")));
                    material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                    material.setMaterialGroup(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
                    material.setMaterialQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quantity"))));
                    material.setOverviewDescription(cursor.getString(cursor.getColumnIndex("overview_description")));
                    material.setBomDescription(cursor.getString(cursor.getColumnIndex("bom_description")));
                    material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    material.setQuantityList(CommonUtil.getInstance().getQuantityList());


                    // The picker position is the index of the quantity in the quantity list; if
                    // the quantity is not in the list, the position is not set.
                    for (int i = 0; i < numList.size(); i++) {
                        if (material.getMaterialQuantity() == numList.get(i)) {
                            material.setQuantitySelectedPosition(i);
                        }
                    }

                    materialList.add(material);
                } while (cursor.moveToNext());
            }
        }
        catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return materialList;
    }

    /**
     * Get material for the given overview description
     *
     * @param overViewDescription
     * @return
     */
    public synchronized Material getMaterial(String overViewDescription) {
        // Builds a material for the given overview description with quantity 1 and a picker list
        // of 0 to 20, so the selected position is 1. When several rows match, the last one fills
        // the object; when none match, the object stays empty.
        Material material = new Material();
        openDatabase();

        List<Integer> numList = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            numList.add(i);
        }

        String strQuery = "SELECT am.reference_number,am.material_desc,p2.overview_description,p2.bom_description,p2.price" +
                " FROM addmaterials_master am INNER JOIN price_v2 p2 ON am.reference_number = p2.reference_number WHERE" +
                " p2.overview_description = ? and p2.view_type='AM' AND p2.country = ?";

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(overViewDescription), String.valueOf(mPrefCountry)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    material.setId("");
                    material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                    material.setMaterialGroup(cursor.getString(cursor.getColumnIndex("material_desc")));
                    material.setMaterialQuantity(1); // minimum quantity of obj is must 1
                    material.setOverviewDescription(cursor.getString(cursor.getColumnIndex("overview_description")));
                    material.setBomDescription(cursor.getString(cursor.getColumnIndex("bom_description")));
                    material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    material.setQuantityList(numList);


                    for (int i = 0; i < numList.size(); i++) {
                        // getting current possition of quantity
                        if (material.getMaterialQuantity() == numList.get(i)) {
                            material.setQuantitySelectedPosition(i);
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return material;
    }

    /**
     * Get default country id and country name
     *
     * @return
     */
    public synchronized Country getCountry(String countryCode, String languageCode) {
        // Returns the countries row for the given codes, cached after the first call, so later
        // arguments are ignored until resetAllVariables clears the cache. A missing row leaves an
        // empty Country in the cache.
        if (defaultCountryData == null) {
            openDatabase();
            defaultCountryData = new Country();
            Cursor cursor = null;

            // get country code and country name for default country id belongs to selected language
            String strQuery = "select * from countries where country_code = ? AND language = ?";

            cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(countryCode), String.valueOf(languageCode)});

            try {
                if (cursor.moveToFirst()) {
                    defaultCountryData.setCountryCode(cursor.getString(cursor.getColumnIndex("country_code")));
                    defaultCountryData.setCountryName(cursor.getString(cursor.getColumnIndex("country_name")));
                    defaultCountryData.setCurrencySign(cursor.getString(cursor.getColumnIndex("currency_sign")));
                    defaultCountryData.setCurrencyName(cursor.getString(cursor.getColumnIndex("currency_name")));
                    defaultCountryData.setIsCurrencyLeft(cursor.getString(cursor.getColumnIndex("currency_left")));
                    defaultCountryData.setIsCurrencyVisible(cursor.getString(cursor.getColumnIndex("is_currency_visible")));
                    defaultCountryData.setDbVersion(cursor.getString(cursor.getColumnIndex("db_version")));
                    defaultCountryData.setLastUpdated(cursor.getString(cursor.getColumnIndex("last_updated")));

                }
            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
                close();
            }

        }
        return defaultCountryData;
    }

    /**
     * Stores selectedColor as gang_color_fr on the room whose room_desc equals selectedRoomID, or
     * on the project row when selectedRoomID is empty; a project-level update leaves the room rows
     * unchanged. Errors are logged.
     */
    public synchronized void updateColor(String selectedColor, String projectID, String selectedRoomID) {
        openDatabase();

        ContentValues insertValues;

        try {

            insertValues = new ContentValues();
            insertValues.put("gang_color_fr", selectedColor);

            if (selectedRoomID != null && !selectedRoomID.isEmpty()) {
                resEmqDB.update("accomodationfilling", insertValues, "project_id = ?" + " AND room_desc = ?",
                        new String[]{String.valueOf(projectID), String.valueOf(selectedRoomID)});
            } else {
                // Update SQLite DB
                resEmqDB.update("projects", insertValues, "project_id = ?",
                        new String[]{String.valueOf(projectID)});
            }

        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        close();
    }

    /**
     * Check project reference are available or not
     *
     * @param projectID
     * @param selectedRoomID
     * @return
     */
    public synchronized boolean isAllReferenceAvailable(String projectID, String selectedRoomID, String rangeType) {
        // The first function with a null, empty or 'NAB,NAQ' price makes the result false; a
        // project or room without functions returns true.
        openDatabase();

        boolean isAllReferenceAvailable = true;
        String strQuery;
        String[] args;
        // The room branch compares against one room with "="; the project branch uses "in" over
        // every room of the project. The first part lists functions that have a reference for the
        // range. The union adds every used function with an empty price, and the result is grouped
        // by function, keeping its highest price: empty only where the range has no reference.
        if (selectedRoomID != null && !selectedRoomID.isEmpty()) {
            strQuery = "select function, max(reference_price) as reference_price from  (select distinct(function),reference_price from wiringdevices_ref where range = (select serial_no from range_v2 " +
                    "where range_type = ?) and function in(Select distinct function_id from roomfillinggangs where room_config_id = " +
                    "(select room_id from accomodationfilling where project_id = ? and room_desc = ?))" +
                    " union select distinct(function_id) as function ,'' as reference_price from roomfillinggangs where room_config_id=" +
                    "(select room_id from accomodationfilling where project_id = ? and room_desc = ?))group by function";
            args = new String[]{String.valueOf(rangeType), String.valueOf(projectID), String.valueOf(selectedRoomID),
                    String.valueOf(projectID), String.valueOf(selectedRoomID)};
        } else {
            strQuery = "select function, max(reference_price) as reference_price from  (select distinct(function),reference_price from wiringdevices_ref where range = (select serial_no from range_v2 " +
                    "where range_type = ?) and function in(Select distinct function_id from roomfillinggangs where room_config_id in " +
                    "(select room_id from accomodationfilling where project_id = ?))" +
                    " union select distinct(function_id) as function ,'' as reference_price from roomfillinggangs where room_config_id in" +
                    " (select room_id from accomodationfilling where project_id = ?))group by function";
            args = new String[]{String.valueOf(rangeType), String.valueOf(projectID), String.valueOf(projectID)};
        }
        Cursor cursor;
        cursor = resEmqDB.rawQuery(strQuery, args);
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex("reference_price")) == null || (cursor.getString(cursor.getColumnIndex("reference_price")).isEmpty())
                        || ("NAB,NAQ".equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("reference_price"))))) {
                    isAllReferenceAvailable = false;
                    break;
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return isAllReferenceAvailable;
    }

    /**
     * Fetches all coefficient mapping of the current country from the board_mapping_v2 table
     *
     * @return - Map of selection name to coefficient.
     */
    public synchronized Map<String, String> getBoardCoeffMapping(String key) {
        // Maps selection_name to co_eff for the current country. 'Chauffage' gets '0.5' instead
        // when key contains AV_112, and a repeated selection name keeps the last row's value.
        openDatabase();
        Map<String, String> mappingList = new HashMap<>();
        Cursor cursor;

        String strQuery = "SELECT * FROM board_mapping_v2 WHERE country = ?";

        cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(mPrefCountry)});

        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex("selection_name")).equals("Chauffage") && key.contains("AV_112")) {
                    mappingList.put(cursor.getString(cursor.getColumnIndex("selection_name")), "0.5");
                } else {
                    mappingList.put(cursor.getString(cursor.getColumnIndex("selection_name")), cursor.getString(cursor.getColumnIndex("co_eff")));
                }
            } while (cursor.moveToNext());
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return mappingList;
    }


    /**
     * Sets cust_id on every listed project in one statement: the customer id is bound first,
     * followed by one placeholder per project. quoteList must not be empty, since lastIndexOf
     * would return -1 and substring would throw.
     */
    public synchronized void updateCustomerIdForQuotation(List<ProjectList> quoteList, String customerId) {
        openDatabase();

        String subQuery = "";
        Object[] bindArgs = new Object[quoteList.size() + 1];
        bindArgs[0] = String.valueOf(customerId);
        for (int i = 0; i < quoteList.size(); i++) {
            subQuery = subQuery + "?,";
            bindArgs[i + 1] = String.valueOf(quoteList.get(i).getProjectId());
        }
        final String sql = "UPDATE projects SET cust_id=? WHERE project_id IN (" + subQuery.substring(0, subQuery.lastIndexOf(',')) + ")";
        resEmqDB.execSQL(sql, bindArgs);
        close();

    }

    /**
     * Returns the five storage id columns from the last row of table matching columnOne = value1
     * (null treated as empty) and, when columnTwo is non-null, columnTwo = value2. The map is
     * empty when nothing matches.
     */
    public synchronized Map<String, String> getQuoteConfig(final String table,
                                                           final String columnOne, final String value1,
                                                           final String columnTwo, final String value2) {

        openDatabase();
        Map<String, String> fileIdMap = new HashMap<>();

        String value = value1;
        if (value1 == null) value = "";

        final String[] columns = {"estorage_config_id", "estorage_quote_file_id",
                "estorage_xls_file_id", "estorage_xls_com_file_id", "estorage_pdf_file_id"};

        Cursor cursor = getProcessedQueryData(columnOne, columnTwo, value, value2, table, columns);
        if (cursor.moveToFirst()) {
            do {
                for (String column : columns) {
                    fileIdMap.put(column, cursor.getString(cursor.getColumnIndex(column)));
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        close();
        return fileIdMap;
    }

    /**
     * Runs a query on table for the given columns with one or two equality conditions; column
     * names are concatenated and values bound. Callers own the returned cursor and must close it.
     */
    private Cursor getProcessedQueryData(String columnOne, String columnTwo, String value, String value2, String table, String[] columns) {
        SQLiteDatabase db = resEmqDB;
        Cursor cursor;
        String selection;
        if (columnTwo != null) {
            selection = columnOne + " = ?" +
                    " and " + columnTwo + "= ?";
            String[] selectionArgs = {value, value2};

            cursor = db.query(table, columns, selection, selectionArgs, null, null, null);

        } else {
            selection = columnOne + " = ?";
            String[] selectionArgs = {value};

            cursor = db.query(table, columns, selection, selectionArgs, null, null, null);

        }
        return cursor;
    }

    /**
     * Maps a file type code to its storage id column: TXT or txt to estorage_quote_file_id, COM to
     * estorage_xls_com_file_id, BOM to estorage_xls_file_id and PDF to estorage_pdf_file_id. Any
     * other code gives the empty string, and null makes the switch throw.
     */
    public synchronized String getFileTypeColumn(String fileType) {

        String columnName = "";

        switch (fileType) {
            case "TXT":
                columnName = "estorage_quote_file_id";
                break;
            case "txt":
                columnName = "estorage_quote_file_id";
                break;
            case "COM":
                columnName = "estorage_xls_com_file_id";
                break;
            case "BOM":
                columnName = "estorage_xls_file_id";
                break;
            case "PDF":
                columnName = "estorage_pdf_file_id";
                break;
        }

        return columnName;
    }


    /**
     * Deletes the projects whose name is the empty string; errors are logged instead of thrown.
     */
    public synchronized void deleteUnusedQuotations() {
        try {
            openDatabase();
            resEmqDB.execSQL("DELETE FROM projects WHERE project_name=''");

            close();
        } catch (Exception e) {
            LogUtil.e("Delete Unused Quote", e);
        }
    }

    /**
     * Deletes the project's params whose param_type equals the second argument; errors are logged.
     */
    public synchronized void deleteLabour(String quoteId, String quantity) {
        try {

            openDatabase();
            resEmqDB.execSQL("DELETE FROM project_params WHERE project_id=? and  param_type = ?",
                    new Object[]{String.valueOf(quoteId), String.valueOf(quantity)});


            close();
        } catch (Exception e) {
            LogUtil.e("Delete Labour", e);
        }
    }

    /**
     * Deletes one project with foreign keys enabled on this connection, so any ON DELETE actions
     * declared in the schema run for its dependent rows. Errors are logged.
     */
    public synchronized void deleteProject(String projectId) {
        try {
            openDatabase();
            String query = "DELETE FROM projects WHERE project_id=?";
            resEmqDB.execSQL("PRAGMA foreign_keys = ON");
            resEmqDB.execSQL(query, new Object[]{String.valueOf(projectId)});


            close();
        } catch (Exception e) {
            LogUtil.e("Delete Unused Quote", e);
        }
    }

    // Returns 1 if the project is older than the country data, 2 if it is newer, 0 if equal, -1 if not found
    public synchronized int checkProjectDBVersion(String projectID) {
        // The project is matched by project_id or by estorage_config_id; when several rows match,
        // the last one decides the result.
        int dbVersion = -1;
        openDatabase();
        String query = "SELECT  c.db_version as country_db_version, p.db_version as project_db_version, p.project_id, p.project_name  FROM countries c " +
                " INNER JOIN projects p " +
                " WHERE c.country_code = ? and c.language = ? " +
                "  and ( p.estorage_config_id=? or p.project_id=? ) ";
        String[] selectionArgs = {String.valueOf(mPrefCountry), String.valueOf(mPrefLanguage),
                String.valueOf(projectID), String.valueOf(projectID)};

        Cursor cursor = resEmqDB.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                long countryDBVersion = cursor.getLong(cursor.getColumnIndex("country_db_version"));
                long projectDBVersion = cursor.getLong(cursor.getColumnIndex("project_db_version"));

                if(projectDBVersion < countryDBVersion){
                    dbVersion = 1;
                }else if (projectDBVersion > countryDBVersion){
                    dbVersion = 2;
                }else{
                    dbVersion = 0;
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return dbVersion;
    }

    /**
     * True when every selected project, matched by id or storage config id, has the same
     * db_version as the current country row; the first mismatch returns false at once.
     */
    public synchronized boolean checkAllProjectDBVersion(String[] arrSelectedIds) {
        // Stays true when no row is found or every row matches
        boolean isSameDbVersion = true;
        openDatabase();
        StringBuilder consolidatedIds = new StringBuilder();
        for(String id : arrSelectedIds){
            consolidatedIds.append("?");
            consolidatedIds.append(",");
        }
        // The ids are bound twice, once for each IN list: ids a and b give [country, language, a,
        // b, a, b]. arrSelectedIds must not be empty, or the substring that drops the trailing
        // comma throws.
        String[] selectionArgs = new String[2 + 2 * arrSelectedIds.length];
        selectionArgs[0] = String.valueOf(mPrefCountry);
        selectionArgs[1] = String.valueOf(mPrefLanguage);
        for (int i = 0; i < arrSelectedIds.length; i++) {
            selectionArgs[2 + i] = String.valueOf(arrSelectedIds[i]);
            selectionArgs[2 + arrSelectedIds.length + i] = String.valueOf(arrSelectedIds[i]);
        }

        String query = "SELECT  c.db_version as country_db_version, p.db_version as project_db_version, p.project_id, p.project_name  FROM countries c " +
                " INNER JOIN projects p " +
                " WHERE c.country_code = ? and c.language = ? " +
                "  and ( p.estorage_config_id in ("+consolidatedIds.toString().substring(0,consolidatedIds.toString().length()-1)+")  or p.project_id in ("+consolidatedIds.toString().substring(0,consolidatedIds.toString().length()-1)+") )";

        Cursor cursor = resEmqDB.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                int countryDBVersion = cursor.getInt(cursor.getColumnIndex("country_db_version"));
                int projectDBVersion = cursor.getInt(cursor.getColumnIndex("project_db_version"));

                if(projectDBVersion < countryDBVersion ){
                    isSameDbVersion = false;
                    break;
                }else if (projectDBVersion > countryDBVersion){
                    isSameDbVersion = false;
                    break;
                }else{
                    isSameDbVersion = true;
                }
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return isSameDbVersion;
    }

    /**
     * Largest of the arguments; with no arguments it returns negative infinity.
     */
    private double getMaxValue(double... numbers) {
        double maxValue = Double.NEGATIVE_INFINITY;
        for (double d : numbers) {
            if (d > maxValue) {
                maxValue = d;
            }
        }
        return maxValue;
    }

    /**
     * Clears every cached list and flag so that the next call of each cached getter reads the
     * database again, for example after the country or language changed. It is not synchronized,
     * unlike the getters that fill these fields.
     */
    public void resetAllVariables() {
        defaultAnswerList = null;
        defaultQuestionList = null;
        defaultProposalList = null;
        defaultRoomList = null;
        defaultFunctionList = null;
        defaultGangTemplateList = null;
        defaultGangType = null;
        defaultMiscellaneousDataList = null;
        priceMappingListMap = null;
        roomTypeKeyMapping = null;
        defaultRangeType = null;
        defaultCountryData = null;
        isLabourTypeExist = false;
    }

    /**
     * Deletes rows of tableName using key as the whole where clause, for example 'project_id = ?',
     * with value bound to its placeholder. A null key deletes every row of the table.
     */
    public synchronized boolean deleteTableData(String tableName, String key, String value) {
        openDatabase();
        try {
            resEmqDB.delete(tableName, key, value != null ? (new String[]{value}) : null);
            close();
            return true;
        } catch (Exception e) {
            LogUtil.e("EmqDBHelper", Log.getStackTraceString(e));
            close();
            return false;
        }
    }

    /**
     * Empties each transaction table listed in TRANSACTION_TABLES_ARR, leaving the reference
     * tables in place.
     */
    public synchronized void deleteAllData() {
        for (String deleteTable : TRANSACTION_TABLES_ARR) {
            deleteTableData(deleteTable, null, null);
        }
    }

    /**
     * Removes the reference rows of every country except GB from the listed tables; for the two
     * material tables it keeps only the code that getOtherMaterialsLanguageSelection returns for
     * GB. No transaction surrounds the statements, so a failure keeps the deletions that already
     * ran and only logs the error.
     */
    public synchronized void deleteStaticTableData() {
        try {
            openDatabase();
            resEmqDB.execSQL("DELETE FROM question_master_v2 WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM answer_master_v2 WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM answer_value_master_v2 WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM accomodationtemplates WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM listofrooms WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM roomtemplates WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM color_v2 WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM range_v2 WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM wiringdevices_ref WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM wiringdevices WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM countries WHERE country_code!='GB'");
            resEmqDB.execSQL("DELETE FROM gangtemplates WHERE country!='GB'");
            resEmqDB.execSQL("DELETE FROM gangs_ref WHERE country!='GB'");
            resEmqDB
                    .execSQL("DELETE FROM addmaterials_category WHERE country!='"
                            + getOtherMaterialsLanguageSelection("GB") + "'");
            resEmqDB
                    .execSQL("DELETE FROM addmaterials_master WHERE country!='"
                            + getOtherMaterialsLanguageSelection("GB") + "'");
            close();

        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
    }

    /**
     * Returns last_updated of the first countries row with the code, or the empty string when
     * there is none.
     */
    public synchronized String getLastUpdateTable(String countrycode) {
        openDatabase();
        final String[] columns = {"last_updated"};
        final String[] selectionArgs = {countrycode};
        final Cursor cursor = resEmqDB.query("countries", columns,
                "country_code = ?", selectionArgs, null, null, null);
        if (cursor.getCount() > 0) {
            String lastUpdated = "";
            if (cursor.moveToFirst()) {
                lastUpdated = cursor.getString(cursor.getColumnIndex("last_updated"));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            close();
            return lastUpdated;
        }
        return "";
    }

    /**
     * Maps gang capacity to availability. Every template capacity of the country starts as false,
     * then each gangs_ref row of the range sets its capacity to true when it has a cover frame and
     * false when not. Capacities found only in gangs_ref are added too, and a later row overrides
     * an earlier one for the same capacity.
     */
    public synchronized Map<String, Boolean> getGangAvailability(String country, String range) {
        Map<String, Boolean> gangAvailabilityMap = new HashMap<>();
        openDatabase();
        final String sql = "SELECT  * from gangtemplates where country  = ?";
        Cursor cursor = resEmqDB.rawQuery(sql, new String[]{String.valueOf(country)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    gangAvailabilityMap.put(cursor.getString(cursor.getColumnIndex("gang_capacity")), false);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        final String sqlAvailablePerRange = "SELECT  * from gangs_ref where range  = ?";
        Cursor cursorAvailability = resEmqDB.rawQuery(sqlAvailablePerRange, new String[]{String.valueOf(range)});
        try {
            if (cursorAvailability.moveToFirst()) {
                do {
                    if (cursorAvailability.getString(cursorAvailability.getColumnIndex("cover_frame")) == null) {
                        gangAvailabilityMap.put(cursorAvailability.getString(cursorAvailability.getColumnIndex("gang_capacity")), false);
                    } else {
                        gangAvailabilityMap.put(cursorAvailability.getString(cursorAvailability.getColumnIndex("gang_capacity")), true);
                    }

                } while (cursorAvailability.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursorAvailability != null && !cursorAvailability.isClosed()) {
                cursorAvailability.close();
            }
            close();
        }
        return gangAvailabilityMap;
    }

    /**
     * Returns the range_v2 serial number either for the range and color stored on the room whose
     * id is modificationId or, when that id is null, for rangeT and colorR. The last match wins,
     * and the empty string means none.
     */
    public synchronized String getRangeAndColorId(String modificationId, String rangeT, String colorR) {
        String id = "";
        openDatabase();
        String sql;
        String[] selectionArgs;
        if (modificationId != null) {
            sql = "select serial_no from range_v2 where range_type = (select function_range from accomodationfilling where room_id = ?) and range_color = (select function_color from accomodationfilling where room_id = ?)";
            selectionArgs = new String[]{modificationId, modificationId};
        } else {
            sql = "select serial_no from range_v2 where range_type = ? and range_color = ?";
            selectionArgs = new String[]{String.valueOf(rangeT), String.valueOf(colorR)};
        }
        Cursor cursor = resEmqDB.rawQuery(sql, selectionArgs);
        try {
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex("serial_no"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return id;
    }

    /**
     * Returns the serial number of the color_v2 row of the given range whose color equals the
     * room's stored gang color, for the current country, or the empty string.
     */
    public synchronized String getGangColorId(String modificationId, String range) {
        String id = "";
        openDatabase();
        String sql = "select serial_no from color_v2 where range = ? and color = (select gang_color_fr from accomodationfilling where room_id = ?) and country = ?";
        Cursor cursor = resEmqDB.rawQuery(sql, new String[]{String.valueOf(range),
                String.valueOf(modificationId), String.valueOf(mPrefCountry)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    id = cursor.getString(cursor.getColumnIndex("serial_no"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return id;
    }

    /**
     * Returns room_fill_id of each gang row of the room whose gang_name is not 'default'.
     */
    public synchronized List<String> getGangCreatedPerRoom(String modificationId) {
        List<String> idList = new ArrayList<>();
        openDatabase();
        String sql = null;
        String[] selectionArgs = null;

        if (modificationId != null) {
            sql = "select room_fill_id from roomfillinggangs where room_config_id = ? and gang_name != 'default'";
            selectionArgs = new String[]{modificationId};
        }
        Cursor cursor = resEmqDB.rawQuery(sql, selectionArgs);
        try {
            if (cursor.moveToFirst()) {
                do {
                    idList.add(cursor.getString(cursor.getColumnIndex("room_fill_id")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return idList;
    }

    /**
     * Resets to gangType, named 'default', the room's gang rows whose type is unavailable. For
     * each capacity marked false in arrNotAvailableMaps, gangNameTypeMap supplies the type to
     * match. Binding is gangType, the IN values, then the room id. At least one capacity must be
     * false, or substring throws. Example: {'2': false, '3': true} with {'2': '2 gangs'} matches
     * gang_type IN ('2 gangs').
     */
    public void updateGangTypeToDefault(String gangType, String modificationId, Map<String, Boolean> arrNotAvailableMaps, Map<String, String> gangNameTypeMap) {
        StringBuilder gangEntries = new StringBuilder();
        List<Object> bindArgs = new ArrayList<>();
        bindArgs.add(String.valueOf(gangType));

        for (String val : arrNotAvailableMaps.keySet()) {
            // toString on a null map value throws, so every entry of arrNotAvailableMaps must hold
            // a value.
            if (!Boolean.parseBoolean(arrNotAvailableMaps.get(val).toString())) {
                gangEntries.append("?");
                gangEntries.append(",");
                bindArgs.add(String.valueOf(gangNameTypeMap.get(val)));
            }
        }

        openDatabase();
        final String sql = "UPDATE roomfillinggangs SET gang_type=? " + " , gang_name='default' WHERE gang_type IN (" + gangEntries.toString().substring(0, gangEntries.lastIndexOf(",")) + ")" + " and room_config_id=?";
        bindArgs.add(String.valueOf(modificationId));
        resEmqDB.execSQL(sql, bindArgs.toArray());
        close();
    }

    /**
     * Maps gang_capacity to gang_type for the country's templates; a repeated capacity keeps the
     * last type.
     */
    public Map<String, String> getGangNameMap(String country) {
        Map<String, String> gangNameMap = new HashMap<>();
        openDatabase();
        final String sql = "SELECT  * from gangtemplates where country  = ?";
        Cursor cursor = resEmqDB.rawQuery(sql, new String[]{String.valueOf(country)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    gangNameMap.put(cursor.getString(cursor.getColumnIndex("gang_capacity")),
                            cursor.getString(cursor
                                    .getColumnIndex("gang_type")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return gangNameMap;
    }

    /**
     * Returns the descriptions of the country's wiring devices that have no reference in the
     * range_v2 row with the given type and color. If that pair has no row, the subquery is empty
     * and every device of the country is returned.
     */
    public ArrayList<String> getToBeDeletedFunctionsList(String rangeType, String rangeColor, String countryPref) {
        ArrayList<String> tobeDeletedList = new ArrayList<>();
        openDatabase();
        final String notInString = "select function_desc from wiringdevices w where w.country =  ? and w.function_id not in (select wr.function from wiringdevices_ref wr where range =(select serial_no from range_v2 where range_type = ? and range_color = ?))";
        Cursor cursor = resEmqDB.rawQuery(notInString, new String[]{String.valueOf(countryPref),
                String.valueOf(rangeType), String.valueOf(rangeColor)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    tobeDeletedList.add(cursor.getString(cursor.getColumnIndex("function_desc")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }

        return tobeDeletedList;
    }

    /**
     * Deletes the room's gang rows whose function_desc starts with the given text, so 'Socket'
     * also removes 'Socket:2' and 'Socket USB'. LIKE treats '%' and '_' inside that text as
     * wildcards and, by SQLite's default, ignores ASCII case.
     */
    public void removeTobeDeletedFunctions(String modificationId, String sql) {
        openDatabase();
        final String query = "delete from roomfillinggangs where room_config_id=? and function_desc like ? || '%'";
        resEmqDB.execSQL(query, new Object[]{String.valueOf(modificationId), String.valueOf(sql)});
        close();
    }

    /**
     * Lists the range id, English color name and default flag of every color_v2 row for all
     * countries; the flag is true only for the text 'true' in any case.
     */
    public synchronized List<ColorInfo> getColorInfoList() {
        openDatabase();
        List<ColorInfo> colorInfoList = new ArrayList<>();
        Cursor cursor = resEmqDB.rawQuery("SELECT * from color_v2", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ColorInfo saveColorInfo = new ColorInfo();
                    saveColorInfo.setRangeId(cursor.getString(cursor.getColumnIndex("range")));
                    saveColorInfo.setColorNameEN(cursor.getString(cursor.getColumnIndex("colorEN")));
                    saveColorInfo.setDefault(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_default"))));
                    colorInfoList.add(saveColorInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return colorInfoList;
    }

    /**
     * Maps English 'range type:range color' to serial_no for the given country, for example
     * 'Alpha:White' to that row's number.
     */
    public synchronized HashMap<String, String> getRangeMap(String country) {

        openDatabase();
        HashMap<String, String> rangeMap = new HashMap<>();
        final String rangeQuery = "SELECT * FROM range_v2 WHERE country = ?";
        Cursor cursorRange = resEmqDB.rawQuery(rangeQuery, new String[]{String.valueOf(country)});
        if (cursorRange.moveToFirst()) {
            do {
                rangeMap.put(cursorRange.getString(cursorRange
                                .getColumnIndex("range_typeEN")) + ":"
                                + cursorRange.getString(cursorRange
                                .getColumnIndex("range_colorEN")),
                        cursorRange.getString(cursorRange.getColumnIndex("serial_no")));
            } while (cursorRange.moveToNext());
        }
        if (!cursorRange.isClosed()) {
            cursorRange.close();
        }
        close();
        return rangeMap;
    }

    /**
     * Maps each range's default color for all countries. The key is the lowercased English range
     * type, '_', and the range color with '-' and spaces turned into '_'; the value is the color
     * in the same form. Example: 'Alpha Line', 'Pure White', 'Matt Black' give key 'alpha
     * line_pure_white' and value 'matt_black'. A later default for the same key replaces an
     * earlier one.
     */
    public synchronized Map<String, String> getDefaultColorMap() {
        Map<String, String> defaultColorMap = new HashMap<String, String>();
        openDatabase();
        Cursor cursor = resEmqDB.
                rawQuery("SELECT range_typeEN,range_colorEN, c.colorEN from " + "range_v2" + " r " + "inner " + "join " + "color_v2" + " c on r.serial_no = " + "c.range " + " " + "and c.is_default='true' order by c.serial_no", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    defaultColorMap.put(cursor.getString(cursor.getColumnIndex("range_typeEN")).toLowerCase() + "_" + cursor.getString(cursor.getColumnIndex("range_colorEN")).toLowerCase().replace("-", "_").replace(" ", "_"), cursor.getString(cursor.getColumnIndex("colorEN")).toLowerCase().replace("-", "_").replace(" ", "_"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return defaultColorMap;
    }

    /**
     * True when tableName has no row for the current country; the table must have a country column
     * for the query to run.
     */
    public synchronized boolean iSTableEmpty(String TableName) {
        openDatabase();
        String countQuery = "SELECT * from " + TableName + " where country = ?";
        Cursor cursor = resEmqDB.rawQuery(countQuery, new String[]{String.valueOf(mPrefCountry)});
        int count = 0;
        try {
            count = cursor.getCount();
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        if (count > 0) {
            return false;
        } else {
            return true;
        }
    }


    /* Fetching Function details from functions reference table in database
     */

    public Map<String, DefaultFunctionList> getFunctionsName(String functionRange, String functionColor) {
        // Maps function id to a DefaultFunctionList for every reference of the range, also
        // filtered by color when functionColor is neither null nor empty. Restriction flags follow
        // the '1' rule of getFunctionListDataFromRef.
        openDatabase();
        Cursor cursor = null;
        Map<String, DefaultFunctionList> defaultFunctionMap = new HashMap<String, DefaultFunctionList>();

        String selectQuery;
        String[] selectionArgs;

        if (functionColor == null || functionColor.isEmpty()) {
            selectQuery = "SELECT * from wiringdevices_ref where range = ?";
            selectionArgs = new String[]{String.valueOf(functionRange)};
        } else {
            selectQuery = "SELECT * from wiringdevices_ref where range = ? and color = ?";
            selectionArgs = new String[]{String.valueOf(functionRange), functionColor};
        }

        try {
            cursor = resEmqDB.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
                    defaultFunctionList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setMaximumQuantity(20);
                    if ("1".equals(cursor.getString(cursor.getColumnIndex("restricted")))) {
                        defaultFunctionList.setFunctionRestrictionInGang("yes");
                        defaultFunctionList.setRestrictedBoxFrame("yes");
                    } else {
                        defaultFunctionList.setFunctionRestrictionInGang("no");
                        defaultFunctionList.setRestrictedBoxFrame("no");
                    }
                    defaultFunctionList.setGangRestricted("NA");

                    defaultFunctionMap.put(cursor.getString(cursor.getColumnIndex("function")), defaultFunctionList);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return defaultFunctionMap;
    }

    // Fetching all data of functions reference table table in database
    public DefaultFunctionList getWDRefsData(String functionRange, String functionColor, String refPrice) {
        // Returns the function whose reference equals refPrice within the range. A null
        // functionColor drops the color filter, while an empty one still filters on color = ''.
        // The last matching row fills the object.
        openDatabase();
        Cursor cursor = null;
        DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
        String selectQuery;
        String[] selectionArgs;
        if (functionColor == null) {
            selectQuery = "SELECT * from wiringdevices_ref" + " where range = ? " + " " + "and reference_price = ?";
            selectionArgs = new String[]{String.valueOf(functionRange), String.valueOf(refPrice)};
        } else {
            selectQuery = "SELECT * from " + "wiringdevices_ref" + " " + "where " +
                    "range = ? " +
                    "and color = ? " + " " + "and " +
                    "reference_price = ?";
            selectionArgs = new String[]{String.valueOf(functionRange), functionColor, String.valueOf(refPrice)};
        }
        try {
            cursor = resEmqDB.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    defaultFunctionList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setMaximumQuantity(20);
                    if ("1".equals(cursor.getString(cursor.getColumnIndex("restricted")))) {
                        defaultFunctionList.setFunctionRestrictionInGang("yes");
                        defaultFunctionList.setRestrictedBoxFrame("yes");
                    } else {
                        defaultFunctionList.setFunctionRestrictionInGang("no");
                        defaultFunctionList.setRestrictedBoxFrame("no");
                    }
                    defaultFunctionList.setGangRestricted("NA");

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return defaultFunctionList;
    }

    /**
     * Looks up one function's reference in a range; the color 'NA' drops the color filter. The
     * reference text is stored in the object, the last matching row wins, and no match leaves the
     * object empty.
     */
    public DefaultFunctionList getWDRefsDataByRangeColorFuncID(String functionRange, String functionColor, String functionId) {
        openDatabase();
        Cursor cursor = null;
        DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
        String selectQuery;
        String[] selectionArgs;
        if ("NA".equals(functionColor)) {
            selectQuery = "SELECT * from " + "wiringdevices_ref" + " where range = ? " + " " + "and function = ?";
            selectionArgs = new String[]{String.valueOf(functionRange), String.valueOf(functionId)};
        } else {
            selectQuery = "SELECT * from " + "wiringdevices_ref" + " " + "where " + "range = ? " + "and color = ? " + " " + "and function = ?";
            selectionArgs = new String[]{String.valueOf(functionRange), String.valueOf(functionColor), String.valueOf(functionId)};
        }
        try {
            cursor = resEmqDB.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    defaultFunctionList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                    defaultFunctionList.setReference(cursor.getString(cursor.getColumnIndex("reference_price")));
                    defaultFunctionList.setMaximumQuantity(20);
                    if ("1".equals(cursor.getString(cursor.getColumnIndex("restricted")))) {
                        defaultFunctionList.setFunctionRestrictionInGang("yes");
                        defaultFunctionList.setRestrictedBoxFrame("yes");
                    } else {
                        defaultFunctionList.setFunctionRestrictionInGang("no");
                        defaultFunctionList.setRestrictedBoxFrame("no");
                    }
                    defaultFunctionList.setGangRestricted("NA");
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return defaultFunctionList;
    }

    /**
     * Looks up a function by its reference alone, across all ranges and countries.
     */
    public DefaultFunctionList getWDRefsDataByRef(String refPrice) {
        openDatabase();
        Cursor cursor = null;
        DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
        String selectQuery;

        selectQuery = "SELECT * from " + "wiringdevices_ref" + " " + "where " + "reference_price = ?";
        try {
            cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(refPrice)});
            // Only the first matching row is used
            if (cursor.moveToFirst()) {
                defaultFunctionList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
                defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                defaultFunctionList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
                defaultFunctionList.setMaximumQuantity(20);
                if ("1".equals(cursor.getString(cursor.getColumnIndex("restricted")))) {
                    defaultFunctionList.setFunctionRestrictionInGang("yes");
                    defaultFunctionList.setRestrictedBoxFrame("yes");
                } else {
                    defaultFunctionList.setFunctionRestrictionInGang("no");
                    defaultFunctionList.setRestrictedBoxFrame("no");
                }
                defaultFunctionList.setGangRestricted("NA");
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return defaultFunctionList;
    }

    /**
     * Updates one gang row identified by room configuration and room fill id, also requiring
     * function_id when functionID is non-empty. A null value or a null functionID throws inside
     * the try and is only logged.
     */
    public void updateRoomFillingTable(HashMap<String, Object> updatedValueMap, String roomConfigID, String functionID, String roomFillID) {

        openDatabase();
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (String key : updatedValueMap.keySet()) {
                values.put(key, updatedValueMap.get(key).toString());
            }

            if (functionID.isEmpty()) {
                resEmqDB.update("roomfillinggangs", values, "room_config_id" + " = ? and " + "room_fill_id" + " = ?", new String[]{String.valueOf(roomConfigID), String.valueOf(roomFillID)});
            } else {
                resEmqDB.update("roomfillinggangs", values, "room_config_id" + " = ? and " + "function_id" + " = ? and " + "room_fill_id" + " = ?", new String[]{String.valueOf(roomConfigID), functionID, String.valueOf(roomFillID)});
            }
            close();
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
            close();
        }
    }

    /**
     * delete all data in Wiring Devices Table
     */
    public Boolean deleteWiringDeviceTableData() {
        // Deletes the current country's wiring devices; the DELETE runs through rawQuery, as in
        // deleteAccommodationFilling.
        openDatabase();
        Boolean isSuccess = false;
        String deleteAllColumnQuery = "DELETE FROM " + "wiringdevices" + " WHERE country= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteAllColumnQuery, new String[]{String.valueOf(mPrefCountry)});
        isSuccess = cursor.moveToFirst();
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return isSuccess;
    }

    /**
     * Function to get discounts to be applied on products based on their
     * category. It Contains four elements denoting vdiDiscount, dbDiscount,
     * wdDiscount and VAT respectively.
     *
     * @param projectID Project ID
     * @return String[]
     */

    public String[] getDiscounts(String projectID) {
        openDatabase();
        String discountsArr[] = new String[4];

        // The project is matched by id or storage config id and joined with countries only to
        // require a countries row for its country; several such rows, such as one per language,
        // just repeat the same values.
        String selectQuery =
                "select projects.db_disc,projects.wd_disc,projects.vdi_disc," +
                "projects.vat from projects inner join countries where (project_id= ?" +
                " or estorage_config_id= ?) and projects.country " +
                "= countries.country_code";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(projectID), String.valueOf(projectID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // The array is filled by column name in the order vdi, db, wd, vat, not in the
                    // select order; entries stay null when no row matches.
                    discountsArr[0] = cursor.getString(cursor.getColumnIndex("vdi_disc"));
                    discountsArr[1] = cursor.getString(cursor.getColumnIndex("db_disc"));
                    discountsArr[2] = cursor.getString(cursor.getColumnIndex("wd_disc"));
                    discountsArr[3] = cursor.getString(cursor.getColumnIndex("vat"));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return discountsArr;
    }

    /**
     * Function to retrieve list of added materials. This includes the material
     * name and the quantity selected corresponding to it in the current project
     *
     * @param projectID Project ID
     * @return List<Material>
     */

    public synchronized List<Material> getProjectMaterialsList(String projectID) {
        // Returns the project's added materials priced from addmaterials_master, each with its
        // category description from the current language's category table and a picker list of 0
        // to 20.
        openDatabase();
        List<Material> materialList = new ArrayList<>();
        Map<String, String> materialCategoryDataMap = getMaterialCategoryData("description");
        ArrayList<Integer> pickerListQuantity = new ArrayList<Integer>();
        for (int i = 0; i <= 20; i++) {
            pickerListQuantity.add(i);
        }

        String selectQuery = "select ap.*, am.price from addmaterials_project ap inner join " +
                "addmaterials_master am where ap.reference_number = am.reference_number and project_id = ?";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(projectID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Material material = new Material();
                    material.setId(cursor.getString(cursor.getColumnIndex("serial_no")));
                    material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                    material.setMaterialGroup(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
                    material.setCategory(materialCategoryDataMap.get(cursor.getString(cursor.getColumnIndex("category"))));
                    material.setProductSelectorId(cursor.getString(cursor.getColumnIndex("category")));
                    material.setMaterialQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quantity"))));
                    material.setBomDescription(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
                    material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    material.setQuantityList(pickerListQuantity);
                    for (int i = 0; i < pickerListQuantity.size(); i++) {
                        if (material.getMaterialQuantity() == pickerListQuantity.get(i)) {
                            material.setQuantitySelectedPosition(i);
                        }
                    }
                    materialList.add(material);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            close();
        }
        return materialList;
    }

    /**
     * Maps productSelectorId to the value of the header column for the current language; header
     * must name a column of addmaterials_category.
     */
    public synchronized Map<String, String> getMaterialCategoryData(String header) {
        openDatabase();
        String countQuery = "SELECT * FROM " + "addmaterials_category" + " WHERE language = ?";
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        Cursor cursor = resEmqDB.rawQuery(countQuery, new String[]{String.valueOf(mPrefLanguage)});

        if (cursor.moveToFirst()) {
            do {
                map.put(cursor.getString(cursor.getColumnIndex("productSelectorId")), cursor.getString(cursor.getColumnIndex(header)));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return map;
    }

    /**
     * To get the other materials together with the description of their
     * category
     *
     * @return List<Material>
     */

    public List<Material> getOtherMaterialTotalData() {
        // Lists the master materials of the current language with their category description,
        // joined on category = productSelectorId.
        openDatabase();
        List<Material> list = new ArrayList<>();

        String selectQuery = "select * from addmaterials_master inner join addmaterials_category where addmaterials_master.language = ? and addmaterials_master.category = addmaterials_category.productSelectorId";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(mPrefLanguage)});
        if (cursor.moveToFirst()) {
            do {
                Material material = new Material();
                material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                material.setCategory(cursor.getString(cursor.getColumnIndex("description")));
                material.setOverviewDescription(cursor.getString(cursor.getColumnIndex("material_desc")));
                material.setBomDescription(cursor.getString(cursor.getColumnIndex("material_descEN")));
                material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                material.setMaterialGroup(cursor.getString(cursor.getColumnIndex("description")));
                material.setProductSelectorId(cursor.getString(cursor.getColumnIndex("productSelectorId")));
                list.add(material);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return list;
    }

    /**
     * Deletes rows where columnName equals value; the table and column are concatenated, the value
     * bound, and errors logged.
     */
    public synchronized void deleteDataFromTable(String tableName, String columnName, String value) {
        try {
            openDatabase();
            String query = "DELETE FROM " + tableName + " WHERE " + columnName + "=" + "?";
            resEmqDB.execSQL(query, new Object[]{String.valueOf(value)});
            close();
        } catch (Exception ex) {
            LogUtil.e("Delete Materials", ex);
        }
    }

    /**
     * Returns the project's params of type 'labour' when paramType is 2 and of type 'MISC' for any
     * other value.
     */
    public synchronized List<MiscellaneousData> getMiscData(String projectID, int paramType) {
        openDatabase();
        ArrayList<MiscellaneousData> miscLabourData = new ArrayList<>();
        String countQuery;
        if (paramType == 2)
            countQuery = "SELECT * FROM " + "project_params"
                    + " WHERE project_id = ? and param_type = '" +
                    "labour" + "'";
        else
            countQuery = "SELECT * FROM " + "project_params" + " WHERE project_id = ?"
                    + " and param_type = '" + "MISC" + "'";
        Cursor cursor = resEmqDB.rawQuery(countQuery, new String[]{String.valueOf(projectID)});

        if (cursor.moveToFirst()) {
            do {
                MiscellaneousData miscData = new MiscellaneousData();
                miscData.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                miscData.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
                miscData.setParamType(cursor.getString(cursor.getColumnIndex("param_type")));
                miscData.setParamName(cursor.getString(cursor.getColumnIndex("param_name")));
                miscData.setParamDesc(cursor.getString(cursor.getColumnIndex("param_desc")));
                miscData.setParamValue(cursor.getString(cursor.getColumnIndex("param_value")));
                miscLabourData.add(miscData);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return miscLabourData;
    }

    /**
     * Maps each room description of the project to its range text, in the same form as
     * getRangeOfRoom; a repeated description keeps the last row.
     */
    public synchronized Map<String, String> getRoomRangeDataMap(String projectID) {

        openDatabase();
        Cursor cursor = null;
        // Range and color per room description
        Map<String, String> combinedRanges = new HashMap<>();

        String[] columns = {"room_desc", "function_range", "function_color", "gang_color_fr"};
        String whereClause = "project_id" + " = ?";
        String[] whereArgs = new String[]{projectID};
        String orderBy = null;

        cursor = resEmqDB.query("accomodationfilling", columns, whereClause, whereArgs, null, null, orderBy);
        if (cursor.moveToFirst()) {
            do {
                String functionGangFR = cursor.getString(cursor.getColumnIndex("gang_color_fr"));
                String item = mPrefCountry.equals("FR") ? cursor.getString(cursor.getColumnIndex("function_range")) + " " + cursor.getString(cursor.getColumnIndex("function_color")) + "" + (functionGangFR != null && !functionGangFR.isEmpty() ? " - " + functionGangFR : "") : cursor.getString(cursor.getColumnIndex("function_range")) + " " + cursor.getString(cursor.getColumnIndex("function_color"));
                combinedRanges.put(cursor.getString(cursor.getColumnIndex("room_desc")), item);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
        close();
        return combinedRanges;
    }

    /**
     * Maps a country code to the code the material tables use. Unknown codes and null give null,
     * and the map is rebuilt on every call.
     */
    public static String getOtherMaterialsLanguageSelection(String langSelection) {
        Map<String, String> languageSelectionMap = new HashMap<String, String>() {{
            put("FR", "FRA");
            put("ES", "ESP");
            put("SE", "SWE");
            put("GB", "GB");
        }};
        return languageSelectionMap.get(langSelection);
    }

    /**
     * Version changes are handled by createDataBase copying the bundled file again, so this
     * callback changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Deletes one function's gang rows from a room configuration; the DELETE runs through
     * rawQuery, as in deleteAccommodationFilling.
     */
    public boolean deleteUnSupportedFunctions(String functionId, String roomConfigID) {
        openDatabase();
        Boolean isSuccess = false;
        String deleteQuery = "DELETE FROM " + "roomfillinggangs" + " WHERE " +
                "" + "function_id" + "= ? and " +
                "room_config_id" + "= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteQuery, new String[]{String.valueOf(functionId), String.valueOf(roomConfigID)});
        isSuccess = cursor.moveToFirst();
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return isSuccess;
    }

    /**
     * Appends 's' to the listed gang type names, so '2 gang' becomes '2 gangs'; other types stay
     * as they are. It runs on the handle left in resEmqDB by the last openDatabase call, so one
     * must have been made first.
     */
    public void resetRoomFillingGangType() {
        try {
            resEmqDB.execSQL("UPDATE roomfillinggangs SET gang_type = gang_type || 's' " +
                    "where gang_type in ('2 gang','3 gang', '4 gang','4PS gang', '5 gang', '6 gang')");
        } catch (Exception ex) {
            LogUtil.e("Exception", ex);
        } finally {
            close();
        }
    }

    /**
     * Deletes rows of tableName matching two column = value conditions. Names are concatenated,
     * values bound, and the result comes from moveToFirst on the DELETE cursor.
     */
    public synchronized boolean deleteValues(String tableName, String column, String values,
                                             String whereColumn, String whereValues) {
        openDatabase();
        Boolean isValueDeleted = false;
        openDatabase();
        String deleteQuery = "DELETE FROM " + tableName + " WHERE " + column + "= ?" +
                " and " + whereColumn + "= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteQuery, new String[]{String.valueOf(values), String.valueOf(whereValues)});
        isValueDeleted = cursor.moveToFirst();
        if (!cursor.isClosed())
            cursor.close();
        close();
        return isValueDeleted;
    }
}
