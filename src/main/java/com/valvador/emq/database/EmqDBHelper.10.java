package com.valvador.emq.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmqDBHelper extends SQLiteOpenHelper {

    String mPrefCountry;
    private String mPrefLanguage;
    private SQLiteDatabase resEmqDB;

    public synchronized Map<String, String> getDefaultColorMap() {
        Map<String, String> defaultColorMap = new HashMap<String, String>();
        openDatabase();
        Cursor cursor = resEmqDB.
                rawQuery("SELECT range_typeEN,range_colorEN, c.colorEN from " + "range_v2" + " r " + "inner " + "join " + "color_v2" + " c on r.serial_no = " + "c.range " + " " + "and c.is_default='true' order by c.serial_no", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // The key is range type and range color, lowercased and joined by "_", with
                    // "-" and spaces in the color turned into "_". For example, "Alpha" and
                    // "Dark-Blue Line" give "alpha_dark_blue_line". The value is the default color
                    // normalised the same way.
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

    public synchronized boolean iSTableEmpty(String TableName) {
        openDatabase();
        // The table name goes into the SQL text and must have a country column. Only the country
        // is bound. A query error leaves count at 0, so the table is then reported empty.
        String countQuery = "SELECT * from " + TableName + " where country = ?";
        // String.valueOf turns a null mPrefCountry into the text "null", which matches no real
        // country.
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
        openDatabase();
        Cursor cursor = null;
        Map<String, DefaultFunctionList> defaultFunctionMap = new HashMap<String, DefaultFunctionList>();

        String selectQuery;
        String[] selectionArgs;

        // A null or empty color queries by range only, so every color of that range is returned.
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
                    // Every function gets the same fixed maximum of 20, matching the 0..20
                    // quantity picker.
                    defaultFunctionList.setMaximumQuantity(20);
                    // Only the text "1" marks a function as restricted. Any other value, including
                    // null, sets both flags to "no".
                    if ("1".equals(cursor.getString(cursor.getColumnIndex("restricted")))) {
                        defaultFunctionList.setFunctionRestrictionInGang("yes");
                        defaultFunctionList.setRestrictedBoxFrame("yes");
                    } else {
                        defaultFunctionList.setFunctionRestrictionInGang("no");
                        defaultFunctionList.setRestrictedBoxFrame("no");
                    }
                    defaultFunctionList.setGangRestricted("NA");

                    // The map is keyed by function id, so duplicate ids across colors keep only
                    // the last row read.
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
        openDatabase();
        Cursor cursor = null;
        DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
        String selectQuery;
        String[] selectionArgs;
        // Only a null color drops the color filter here. An empty string still filters on color =
        // ''. This differs from getFunctionsName, which treats empty as absent.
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
                // Each row overwrites the same object, so with several matches the last row's
                // values are returned. With none, an empty DefaultFunctionList is returned.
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

    public DefaultFunctionList getWDRefsDataByRangeColorFuncID(String functionRange, String functionColor, String functionId) {
        openDatabase();
        Cursor cursor = null;
        DefaultFunctionList defaultFunctionList = new DefaultFunctionList();
        String selectQuery;
        String[] selectionArgs;
        // The color filter is skipped only for the literal "NA". A null color falls to the else
        // branch, where String.valueOf binds it as the text "null".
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
                // Each row overwrites the same object, so the last matching row wins. With no
                // match, an empty DefaultFunctionList is returned.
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

    public void updateRoomFillingTable(HashMap<String, Object> updatedValueMap, String roomConfigID, String functionID, String roomFillID) {

        openDatabase();
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            for (String key : updatedValueMap.keySet()) {
                // Every value is stored as its toString() text. A null value or a null functionID
                // throws inside the try, so nothing is updated and the error is only logged.
                values.put(key, updatedValueMap.get(key).toString());
            }

            // An empty functionID matches every function in the room configuration and fill, not
            // one function.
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
        openDatabase();
        Boolean isSuccess = false;
        String deleteAllColumnQuery = "DELETE FROM " + "wiringdevices" + " WHERE country= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteAllColumnQuery, new String[]{String.valueOf(mPrefCountry)});
        // rawQuery defers execution, so the delete takes effect only when the cursor is stepped
        // here. Dropping this call would also drop the delete.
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

        // The id is matched against project_id or estorage_config_id, so either kind of id finds
        // the same project's discounts.
        String selectQuery =
                "select projects.db_disc,projects.wd_disc,projects.vdi_disc," +
                "projects.vat from projects inner join countries where (project_id= ?" +
                " or estorage_config_id= ?) and projects.country " +
                "= countries.country_code";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(projectID), String.valueOf(projectID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // The array order (vdi, db, wd, vat) differs from the column order in the
                    // SELECT, so callers must read it by index as set here. With no matching row
                    // all four stay null. With several rows the last one wins.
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
        openDatabase();
        List<Material> materialList = new ArrayList<>();
        Map<String, String> materialCategoryDataMap = getMaterialCategoryData("description");
        ArrayList<Integer> pickerListQuantity = new ArrayList<Integer>();
        // The picker holds 0..20, 21 entries, and one list instance is shared by all materials
        // returned.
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
                    // The category text comes from the description column of
                    // addmaterials_category, looked up by the category id. An unknown id gives
                    // null.
                    material.setCategory(materialCategoryDataMap.get(cursor.getString(cursor.getColumnIndex("category"))));
                    material.setProductSelectorId(cursor.getString(cursor.getColumnIndex("category")));
                    // A non-numeric quantity throws here. The catch then returns only the
                    // materials read before that row.
                    material.setMaterialQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quantity"))));
                    material.setBomDescription(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
                    material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    material.setQuantityList(pickerListQuantity);
                    // A stored quantity outside 0..20 matches no entry, so the selected position
                    // is left unset.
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

    public synchronized Map<String, String> getMaterialCategoryData(String header) {
        openDatabase();
        String countQuery = "SELECT * FROM " + "addmaterials_category" + " WHERE language = ?";
        // LinkedHashMap keeps the query's row order. The map is keyed by productSelectorId, and
        // header names the column used as value.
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
        openDatabase();
        List<Material> list = new ArrayList<>();

        String selectQuery = "select * from addmaterials_master inner join addmaterials_category where addmaterials_master.language = ? and addmaterials_master.category = addmaterials_category.productSelectorId";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{String.valueOf(mPrefLanguage)});
        if (cursor.moveToFirst()) {
            do {
                Material material = new Material();
                material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                // Both category and material group are filled from the category description.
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

    public synchronized void deleteDataFromTable(String tableName, String columnName, String value) {
        try {
            openDatabase();
            // tableName and columnName become part of the SQL text, so they must be plain
            // identifiers. Only value is bound.
            String query = "DELETE FROM " + tableName + " WHERE " + columnName + "=" + "?";
            resEmqDB.execSQL(query, new Object[]{String.valueOf(value)});
            close();
        } catch (Exception ex) {
            LogUtil.e("Delete Materials", ex);
        }
    }

    public synchronized List<MiscellaneousData> getMiscData(String projectID, int paramType) {
        openDatabase();
        ArrayList<MiscellaneousData> miscLabourData = new ArrayList<>();
        String countQuery;
        // Only paramType 2 selects 'labour' rows. Any other value selects 'MISC'.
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
                // For country FR the value is "range color", plus " - gang" when gang_color_fr is
                // set. For example, R1, White and Blue give "R1 White - Blue". Other countries get
                // "R1 White" only. mPrefCountry must be non-null here.
                String item = mPrefCountry.equals("FR") ? cursor.getString(cursor.getColumnIndex("function_range")) + " " + cursor.getString(cursor.getColumnIndex("function_color")) + "" + (functionGangFR != null && !functionGangFR.isEmpty() ? " - " + functionGangFR : "") : cursor.getString(cursor.getColumnIndex("function_range")) + " " + cursor.getString(cursor.getColumnIndex("function_color"));
                // The map is keyed by room_desc, so rooms with the same description keep only the
                // last row read.
                combinedRanges.put(cursor.getString(cursor.getColumnIndex("room_desc")), item);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed())
            cursor.close();
        close();
        return combinedRanges;
    }

    public static String getOtherMaterialsLanguageSelection(String langSelection) {
        Map<String, String> languageSelectionMap = new HashMap<String, String>() {{
            put("FR", "FRA");
            put("ES", "ESP");
            put("SE", "SWE");
            put("GB", "GB");
        }};
        // Country codes outside these four give null. "GB" maps to itself.
        return languageSelectionMap.get(langSelection);
    }

    /**
     * A version increase changes no schema or data here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public boolean deleteUnSupportedFunctions(String functionId, String roomConfigID) {
        openDatabase();
        Boolean isSuccess = false;
        String deleteQuery = "DELETE FROM " + "roomfillinggangs" + " WHERE " +
                "" + "function_id" + "= ? and " +
                "room_config_id" + "= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteQuery, new String[]{String.valueOf(functionId), String.valueOf(roomConfigID)});
        // The delete runs when moveToFirst steps the cursor returned by rawQuery, so this call has
        // to stay.
        isSuccess = cursor.moveToFirst();
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        close();
        return isSuccess;
    }

    public void resetRoomFillingGangType() {
        try {
            // Only the listed values get an 's' appended, so "2 gang" becomes "2 gangs". Since "2
            // gangs" is not in the list, running this again leaves it unchanged.
            resEmqDB.execSQL("UPDATE roomfillinggangs SET gang_type = gang_type || 's' " +
                    "where gang_type in ('2 gang','3 gang', '4 gang','4PS gang', '5 gang', '6 gang')");
        } catch (Exception ex) {
            LogUtil.e("Exception", ex);
        } finally {
            close();
        }
    }

    public synchronized boolean deleteValues(String tableName, String column, String values,
                                             String whereColumn, String whereValues) {
        openDatabase();
        Boolean isValueDeleted = false;
        openDatabase();
        // tableName, column and whereColumn become part of the SQL text. Only the two values are
        // bound.
        String deleteQuery = "DELETE FROM " + tableName + " WHERE " + column + "= ?" +
                " and " + whereColumn + "= ?";
        Cursor cursor = resEmqDB.rawQuery(deleteQuery, new String[]{String.valueOf(values), String.valueOf(whereValues)});
        // The delete runs when moveToFirst steps the cursor returned by rawQuery, so this call has
        // to stay.
        isValueDeleted = cursor.moveToFirst();
        if (!cursor.isClosed())
            cursor.close();
        close();
        return isValueDeleted;
    }
}
