package com.valvador.emq.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.models.Country;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.ProposalListDisplay;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite access for quotations, gangs, ranges and colours. Most public methods are synchronized on
 * this instance and wrap their work in openDatabase and close.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

    /**
     * Tables cleared by deleteAllData. Reference tables such as countries or range_v2 are not in
     * this list.
     */
    private static final String[] TRANSACTION_TABLES_ARR = {
            "accomodationfilling",
            "customers", "projects",
            "project_params", "roomfillinggangs",
            "addmaterials_project"};

    String mPrefCountry;
    private String mPrefLanguage;


    private SQLiteDatabase resEmqDB;
    private ArrayList<DefaultAnswersList> defaultAnswerList = null;
    private ArrayList<DefaultQuestionaireList> defaultQuestionList = null;
    private ArrayList<ProposalListDisplay> defaultProposalList = null;
    private ArrayList<DefaultRoomListing> defaultRoomList = null;
    private ArrayList<DefaultFunctionList> defaultFunctionList = null;
    private ArrayList<DefaultGangTemplates> defaultGangTemplateList = null;
    private String defaultGangType = null;
    private ArrayList<MiscellaneousData> defaultMiscellaneousDataList = null;
    private Map<String, Map<String, String>> priceMappingListMap = null;
    private LinkedHashMap<String, String> roomTypeKeyMapping = null;
    private String defaultRangeType = null;
    private Country defaultCountryData = null;
    private boolean isLabourTypeExist = false;


    public synchronized void updateCustomerIdForQuotation(List<ProjectList> quoteList, String customerId) {
        openDatabase();

        String subQuery = "";
        // Slot 0 holds cust_id for the SET clause, and slots 1..n the project ids in list order.
        Object[] bindArgs = new Object[quoteList.size() + 1];
        bindArgs[0] = String.valueOf(customerId);
        for (int i = 0; i < quoteList.size(); i++) {
            subQuery = subQuery + "?,";
            bindArgs[i + 1] = String.valueOf(quoteList.get(i).getProjectId());
        }
        // quoteList must not be empty. With no placeholders lastIndexOf returns -1 and substring
        // throws. For 3 quotes the list is "?,?,?" with 4 bind args.
        final String sql = "UPDATE projects SET cust_id=? WHERE project_id IN (" + subQuery.substring(0, subQuery.lastIndexOf(',')) + ")";
        resEmqDB.execSQL(sql, bindArgs);
        close();

    }

    public synchronized Map<String, String> getQuoteConfig(final String table,
                                                           final String columnOne, final String value1,
                                                           final String columnTwo, final String value2) {

        openDatabase();
        Map<String, String> fileIdMap = new HashMap<>();

        String value = value1;
        // Android rejects null bind arguments, so a null value1 is bound as "" and matches only
        // empty strings.
        if (value1 == null) value = "";

        final String[] columns = {"estorage_config_id", "estorage_quote_file_id",
                "estorage_xls_file_id", "estorage_xls_com_file_id", "estorage_pdf_file_id"};

        // When several rows match, later rows overwrite earlier ones in the map. No match gives an
        // empty map.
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
     * Returns a key of the map built by getQuoteConfig. Only "txt" has a lower-case match, any
     * other value gives "", and a null fileType throws.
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


    public synchronized void deleteUnusedQuotations() {
        try {
            openDatabase();
            // A quotation with an empty name counts as unused.
            resEmqDB.execSQL("DELETE FROM projects WHERE project_name=''");

            close();
        } catch (Exception e) {
            LogUtil.e("Delete Unused Quote", e);
        }
    }

    /**
     * quantity is matched against param_type.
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
        int dbVersion = -1;
        openDatabase();
        // The INNER JOIN has no ON clause, so every matching country row pairs with every matching
        // project. When several rows match, the last row decides the result.
        String query = "SELECT  c.db_version as country_db_version, p.db_version as project_db_version, p.project_id, p.project_name  FROM countries c " +
                " INNER JOIN projects p " +
                " WHERE c.country_code = ? and c.language = ? " +
                "  and ( p.estorage_config_id=? or p.project_id=? ) ";
        // String.valueOf turns a null preference into the text "null", which binds as a value that
        // matches nothing instead of throwing.
        String[] selectionArgs = {String.valueOf(mPrefCountry), String.valueOf(mPrefLanguage),
                String.valueOf(projectID), String.valueOf(projectID)};

        Cursor cursor = resEmqDB.rawQuery(query, selectionArgs);

        if (cursor.moveToFirst()) {
            do {
                // 1 means the project is older than the country data, 2 newer, 0 equal. -1 stays
                // when no row matches.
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

    public synchronized boolean checkAllProjectDBVersion(String[] arrSelectedIds) {
        // Stays true when no row is found or every row matches
        boolean isSameDbVersion = true;
        openDatabase();
        StringBuilder consolidatedIds = new StringBuilder();
        for(String id : arrSelectedIds){
            consolidatedIds.append("?");
            consolidatedIds.append(",");
        }
        // Layout is [country, language, ids..., ids...]. The same ids are bound once for
        // estorage_config_id and once for project_id. For 2 ids this is 6 args, and each IN list
        // reads "?,?".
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

                // The first row whose versions differ ends the loop with false.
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

    private double getMaxValue(double... numbers) {
        // With no arguments the result stays NEGATIVE_INFINITY. NaN is never chosen, because every
        // comparison with it is false.
        double maxValue = Double.NEGATIVE_INFINITY;
        for (double d : numbers) {
            if (d > maxValue) {
                maxValue = d;
            }
        }
        return maxValue;
    }

    /**
     * Clears the cached lists and flags so that the next read loads them again.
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

    public synchronized boolean deleteTableData(String tableName, String key, String value) {
        openDatabase();
        try {
            // A null key deletes every row of the table. true means no exception was raised, not
            // that rows were removed.
            resEmqDB.delete(tableName, key, value != null ? (new String[]{value}) : null);
            close();
            return true;
        } catch (Exception e) {
            LogUtil.e("EmqDBHelper", Log.getStackTraceString(e));
            close();
            return false;
        }
    }

    public synchronized void deleteAllData() {
        // deleteTableData catches its own errors, so a failing table does not stop the ones after
        // it.
        for (String deleteTable : TRANSACTION_TABLES_ARR) {
            deleteTableData(deleteTable, null, null);
        }
    }

    public synchronized void deleteStaticTableData() {
        try {
            openDatabase();
            // Keeps only GB rows in each reference table. An exception stops at the failing
            // statement, and the tables after it keep their rows.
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
            // countries keys the country by country_code, not country.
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

    public synchronized String getLastUpdateTable(String countrycode) {
        openDatabase();
        final String[] columns = {"last_updated"};
        final String[] selectionArgs = {countrycode};
        final Cursor cursor = resEmqDB.query("countries", columns,
                "country_code = ?", selectionArgs, null, null, null);
        // Returns "" when the country has no row.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("last_updated"));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            close();
        }
        return "";
    }

    public synchronized Map<String, Boolean> getGangAvailability(String country, String range) {
        Map<String, Boolean> gangAvailabilityMap = new HashMap<>();
        openDatabase();
        final String sql = "SELECT  * from gangtemplates where country  = ?";
        Cursor cursor = resEmqDB.rawQuery(sql, new String[]{String.valueOf(country)});
        try {
            // Every gang capacity of the country starts as unavailable.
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
        // Must run after the gangtemplates pass: it overrides those false entries with true for
        // capacities whose gangs_ref row has a cover_frame. Capacities found only in gangs_ref are
        // added too. gangs_ref is filtered by range only, not by country.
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

    public synchronized String getRangeAndColorId(String modificationId, String rangeT, String colorR) {
        String id = "";
        openDatabase();
        String sql;
        String[] selectionArgs;
        if (modificationId != null) {
            // With a room id, the type and colour come from that room's accomodationfilling row.
            // Otherwise they come from the arguments, where null binds as "null".
            sql = "select serial_no from range_v2 where range_type = (select function_range from accomodationfilling where room_id = ?) and range_color = (select function_color from accomodationfilling where room_id = ?)";
            selectionArgs = new String[]{modificationId, modificationId};
        } else {
            sql = "select serial_no from range_v2 where range_type = ? and range_color = ?";
            selectionArgs = new String[]{String.valueOf(rangeT), String.valueOf(colorR)};
        }
        Cursor cursor = resEmqDB.rawQuery(sql, selectionArgs);
        try {
            // If several serials match, the last one read is returned, and "" when none match.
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

    public synchronized String getGangColorId(String modificationId, String range) {
        String id = "";
        openDatabase();
        // Matches the room's gang_color_fr within the given range and the preferred country.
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

    public synchronized List<String> getGangCreatedPerRoom(String modificationId) {
        List<String> idList = new ArrayList<>();
        openDatabase();
        String sql = null;
        String[] selectionArgs = null;

        if (modificationId != null) {
            // modificationId must not be null, since the query is only built for a non-null id.
            // Gangs named 'default' are left out.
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

    public void updateGangTypeToDefault(String gangType, String modificationId, Map<String, Boolean> arrNotAvailableMaps, Map<String, String> gangNameTypeMap) {
        StringBuilder gangEntries = new StringBuilder();
        List<Object> bindArgs = new ArrayList<>();
        bindArgs.add(String.valueOf(gangType));

        // Only capacities mapped to false contribute. For {"2": false, "3": true} this builds "?,"
        // and bindArgs [gangType, gang type of "2"]. A null map value makes toString throw, and a
        // capacity missing from gangNameTypeMap binds the text "null".
        for (String val : arrNotAvailableMaps.keySet()) {
            if (!Boolean.parseBoolean(arrNotAvailableMaps.get(val).toString())) {
                gangEntries.append("?");
                gangEntries.append(",");
                bindArgs.add(String.valueOf(gangNameTypeMap.get(val)));
            }
        }

        openDatabase();
        // Bind order must follow the placeholders: gangType first, then one value per IN entry,
        // then modificationId last. With no false entries lastIndexOf gives -1 and substring
        // throws, so at least one capacity must be unavailable.
        final String sql = "UPDATE roomfillinggangs SET gang_type=? " + " , gang_name='default' WHERE gang_type IN (" + gangEntries.toString().substring(0, gangEntries.lastIndexOf(",")) + ")" + " and room_config_id=?";
        bindArgs.add(String.valueOf(modificationId));
        resEmqDB.execSQL(sql, bindArgs.toArray());
        close();
    }

    public Map<String, String> getGangNameMap(String country) {
        Map<String, String> gangNameMap = new HashMap<>();
        openDatabase();
        final String sql = "SELECT  * from gangtemplates where country  = ?";
        Cursor cursor = resEmqDB.rawQuery(sql, new String[]{String.valueOf(country)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Maps gang_capacity to gang_type. updateGangTypeToDefault uses this map to
                    // turn capacities into types.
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

    public ArrayList<String> getToBeDeletedFunctionsList(String rangeType, String rangeColor, String countryPref) {
        ArrayList<String> tobeDeletedList = new ArrayList<>();
        openDatabase();
        // If range_v2 has no serial for the type and colour, "range = NULL" matches nothing, the
        // NOT IN list is empty and every function of the country is returned. If any wr.function
        // is NULL, NOT IN is never true and nothing is returned.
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

    public void removeTobeDeletedFunctions(String modificationId, String sql) {
        openDatabase();
        // The value is a prefix: it matches every function_desc that starts with it. Any % or _
        // inside it also acts as a wildcard, and SQLite LIKE ignores ASCII case by default.
        final String query = "delete from roomfillinggangs where room_config_id=? and function_desc like ? || '%'";
        resEmqDB.execSQL(query, new Object[]{String.valueOf(modificationId), String.valueOf(sql)});
        close();
    }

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
                    // Boolean.parseBoolean yields true only for "true" in any case, so a stored
                    // "1" reads as false.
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

    public synchronized HashMap<String, String> getRangeMap(String country) {

        openDatabase();
        HashMap<String, String> rangeMap = new HashMap<>();
        final String rangeQuery = "SELECT * FROM range_v2 WHERE country = ?";
        Cursor cursorRange = resEmqDB.rawQuery(rangeQuery, new String[]{String.valueOf(country)});
        if (cursorRange.moveToFirst()) {
            do {
                // Keys are "range_typeEN:range_colorEN", for example type "A" and colour "B" give
                // "A:B". A null column shows as "null", and a duplicate key keeps the last
                // serial_no.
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
}
