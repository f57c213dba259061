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

public class EmqDBHelper extends SQLiteOpenHelper
{
	//directory that holds the database file
	private String dbPath;

	//preferred language
	private String mPrefLanguage;

	//the name of your database
	private static final String DATABASE_NAME = "ResEMQ.db";
	/**
	 * The name the current file is renamed to during an upgrade, before the fresh copy is written.
	 */
	private static final String DATABASE_NAME_OLD = "Old_"+DATABASE_NAME;

	//version number to upgrade database version
	private static final int DATABASE_VERSION = 21;

	private static final String LEVEL_TWO_GANGS = "level_two_gangs";
	private static final String[] LEVEL_TWO_GANGS_REFERENCE_TYPE = {"box", "sorround"};
	private static final String[] LEVEL_TWO_GANGS_NAME = {"1-gang", "2-gang", "3-gang"};

	//Transaction tables to be deleted while installing an APK version update.
	private static final String[] TRANSACTION_TABLES_ARR = {"accomodationfilling", "customers", "projects", "project_params", "roomfillinggangs", "addmaterials_project"};

	private static final String[] projectTableColumns = { "user_id", "country", "project_id", "project_name", "created_on", "modified_on", "function_range", "function_color", "gang_color_fr", "language", "project_type", "accomodation_type", "cust_id", "area_room_listing", "range_level", "voltage_ref", "notes", "callback_date", "project_status", "installation_date", "project_priority", "email_sent_date", "quotation_finish_date", "email_reminder_shown", "blm_file_id", "project_completed", "project_shared", "pdf_sent", "csv_sent", "project_delete_status", "sync_status", "demo_quote", "callback_dialog", "vdi_disc", "db_disc", "db_labour_disc", "wd_disc", "wd_labour_disc", "am_disc", "vat", "total_disc", "db_version" , "last_updated", "estorage_config_id", "estorage_quote_file_id", "estorage_pdf_file_id", "estorage_xls_file_id", "estorage_xls_com_file_id"};;
	private static final String[] accommodationFillingColumns = { "room_rank", "range_configured", "room_type", "room_type_key", "room_id", "project_id", "function_range", "function_color", "gang_color_fr", "room_desc", "status_configured", "lever_configured", "rsa_level2_gangs", "created_on", "modified_on" };
	private static final String[] roomFillingColumns = { "room_fill_id", "room_config_id", "range", "color", "function_id", "function_desc", "function_quantity", "gang_name", "gang_type" };
	private static final String[] misColumns = { "category", "project_id", "param_type", "param_name", "param_desc", "param_value" };
	private static final String[] addMaterialsColumns =  { "project_id", "category", "reference_number", "addmaterial_desc", "quantity" };

	/**
	 * Replaced on each openDatabase call.
	 */
	private SQLiteDatabase resEmqDB;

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

	private ArrayList<DefaultRoomListing> defaultRoomList = null ;

	private ArrayList<DefaultFunctionList> defaultFunctionList = null ;

	private ArrayList<DefaultGangTemplates> defaultGangTemplateList = null ;

	private String defaultGangType = null ;

	private ArrayList<MiscellaneousData> defaultMiscellaneousDataList = null ;

	private Map<String, Map<String, String>> priceMappingListMap = null;

	private LinkedHashMap<String, String> roomTypeKeyMapping = null;

	private String defaultRangeType = null ;

	private Country defaultCountryData ;

	private boolean isLabourTypeExist = false;

	private static EmqDBHelper mEmqDbHelper;

	private final File filesDir;

	EmqDBHelper(Context context) 
	{ //Constructor
		super(context.getApplicationContext(), DATABASE_NAME , null, DATABASE_VERSION);


		LogUtil.d("DATABASE_NAME", DATABASE_NAME);

		//get the stored country and language
		mPrefCountry = CommonUtil.getInstance().getCountry(context);
		mPrefLanguage = CommonUtil.getInstance().getLanguage(context);

		filesDir = context.getFilesDir();
		// dbPath is set only here. Every file path below is built from it.
		if (filesDir != null) {
			makeDatabaseInternal();
		}
	}

	/**
	 * Lazily creates one shared helper, tied to the application context.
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
	 * The copy is meant to replace the file that getReadableDatabase makes, so this path has to
	 * point at the same directory. For example, "/data/user/0/app/files" becomes
	 * "/data/user/0/app/databases/". The trailing slash is needed because callers append
	 * DATABASE_NAME directly.
	 */
	private void makeDatabaseInternal() {
		String filePath = filesDir.getAbsolutePath();
		//sibling "databases" directory of the app's files directory
		dbPath = filePath.substring(0, filePath.lastIndexOf('/')) + "/databases/";
	}

	private void makeDatabaseExternal() {
		File extStore = Environment.getExternalStorageDirectory();
		dbPath = new File(extStore.getAbsolutePath() + "/databases/").getAbsolutePath();
	}

	/**
	 * No tables are made here. The flag only records that the file is new, so createDataBase
	 * copies the bundled database over it.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) 
	{
		//Whenever Db is created this method will be executed
		Log.d("OnCreate","DB_version = "+database.getVersion());
		createDB = true;
	}

	/**
	 * Order matters. Existence is checked before getReadableDatabase, because that call creates an
	 * empty file and runs onCreate when none is there. A new file gets the bundled copy. An
	 * existing one is replaced when its stored version is older than DATABASE_VERSION. Otherwise
	 * it is kept.
	 */
	public EmqDBHelper createDataBase(Context proContext) throws IOException
	{
		boolean dbExist = checkDataBase();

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
				// The cause is only logged, and callers get a generic IOException.
				LogUtil.e("ERROR", Log.getStackTraceString(e));
				throw new IOException("ErrorCopyingDataBase");
			}
		} 
		else if(dbExist)
		{
			int dbVersion = CommonUtil.getInstance().getDbVersion(proContext);
			LogUtil.d("dbVersion", dbVersion+"");
			try
			{
				// A stored version of 0 is handled the same as an older version.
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
				// Upgrade failures are logged and swallowed, so the app carries on with whatever
				// file is left.
				LogUtil.e("Exception in Call on Upgrade",exp);
			}
		}

		return this;
	}

	/**
	 * Replaces the whole database file with a fresh copy from the assets, so every row written on
	 * the device is gone afterwards. The current file is renamed out of the way first, and then
	 * both it and its rollback journal are removed.
	 */
	private void callOnUpgradeDatabase(Context pcontext)
	{
		// The helper's connection is closed before its file is renamed.
		this.close(); 
		File dbFile = new File(dbPath+DATABASE_NAME);
		File oldDBFile  = new File(dbPath+DATABASE_NAME_OLD);
		dbFile.renameTo(oldDBFile); 

		try
		{
			copyDataBase(pcontext);
		}
		catch (IOException e)
		{
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		File oldDBFileDelete  = new File(dbPath+DATABASE_NAME_OLD);
		oldDBFileDelete.delete();
		oldDBFileDelete = new File(dbPath+DATABASE_NAME_OLD+"-journal");
		oldDBFileDelete.delete();
		// Clearing wipes every stored preference, so country, language and version must be written
		// after it or they would be lost. Country and language come from the fields, not from the
		// cleared store.
		CommonUtil.getInstance().getSharedPref(pcontext).edit().clear().commit(); //Clear the preferences.
		CommonUtil.getInstance().setCountry(pcontext, mPrefCountry);
		CommonUtil.getInstance().setLanguage(pcontext, mPrefLanguage);
		CommonUtil.getInstance().setDbVersion(pcontext, DATABASE_VERSION);
	}

	private synchronized boolean checkDataBase() 
	{
		File dbFile = new File(dbPath+DATABASE_NAME);
		return dbFile.exists();
	}

	/**
	 * Overwrites the file at dbPath with the asset, in 1 KB chunks, until read reports no more
	 * bytes. Both streams are closed even when copying fails.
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
	 * Each call closes the previous connection and opens a new read-write one on the copied file.
	 * Any method using resEmqDB must call this first.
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
		resEmqDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
	}
	/**
	 * Null values are left out, so those columns take their defaults. Other values are stored as
	 * text via toString. true only means no exception was thrown.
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
		openDatabase();
		try 
		{
			ContentValues values = new ContentValues();
			for(Map.Entry<String, Object> data : columnValues.entrySet())
			{
				String key = data.getKey();
				// Null or empty keys are skipped.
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
			// String.valueOf turns a null value into the text "null", which is then matched
			// literally.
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
	 * Rows are matched by project and room description. A null map value makes toString throw, so
	 * the call returns false.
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
			// Only rows whose range_configured holds the text 'false' are changed.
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
	 * The list is built only on the first call and cached. Later calls return it whatever
	 * pProjectId is passed, and even if the country or language has changed since. Kept rows
	 * without a display order get -1.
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
					// contains is a substring test, so an id also matches any condition text that
					// merely includes it.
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
						// Only "EN", in any case, selects the EN columns. Every other language
						// reads the base columns.
						if(mPrefLanguage.equalsIgnoreCase("EN")){ //To Handle the Language Key
							dataProposal.setTitle(cursor.getString(cursor.getColumnIndex("nameEN")));
						}else{
							dataProposal.setTitle(cursor.getString(cursor.getColumnIndex("name")));
						}
						if((cursor.getString(cursor.getColumnIndex("display_order")) != null) && (cursor.getString(cursor.getColumnIndex("display_order")).trim().length()>0))
						{
							// Rows with a display order that were skipped for another project
							// close the gap. For example, with orders 1, 2 and 3 where the row
							// with 2 is skipped, the row with 3 gets 3 - 1 = 2.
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
	 * Unlike answers and proposals, this is rebuilt on every call. The inner join drops questions
	 * without an answer row and repeats a question once per matching answer row.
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
	 * Built once and cached, using the country and language current at the first call.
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
	 * With no match, an empty object is returned. With several matches, the last row wins.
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
	 * An empty where clause gives "" rather than null. No matching row gives null. With several
	 * rows, the last value wins.
	 */
	public synchronized String getValueFromDB(String pColumn, String pColumn2, String pTableName,
			String pWhereClause1, String pValue1, String pValue2) {

		openDatabase();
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

		return getDBList(pColumn, "", pTableName, pValue1, pWhereClause1, pValue2, pValue3);
	}

	/*
	 * Get all the unique values of the Column
	 */
	public synchronized List<String> getDistinctValueFromDBList(String pColumn, String pTableName,
			String pValue1, String pWhereClause1, String pValue2, String pValue3) {

		return getDBList(pColumn, "DISTINCT", pTableName, pValue1, pWhereClause1, pValue2, pValue3);
	}

	/**
	 * @param pDistinctIndicator "DISTINCT" or an empty string, passed by the public variants
	 * @param pValue1 WhereClause 1 Column
	 * @param pValue2 WhereClause 2 Column, or null for a single condition
	 */
	private ArrayList<String> getDBList(final String pColumn, final String pDistinctIndicator, final String pTableName, final String pValue1, final String pWhereClause1, final String pValue2, final String pValue3) {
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
	 * The result goes into the shared defaults in Constants. With several rows the last one wins.
	 * With none, the previous defaults stay unchanged.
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
	 * The DELETE runs only once the cursor is moved, so moveToFirst must stay. A DELETE yields no
	 * rows, so this returns false even when rows were removed, and the result does not show
	 * whether anything was deleted.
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

}
