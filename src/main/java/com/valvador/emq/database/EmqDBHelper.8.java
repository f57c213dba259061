package com.valvador.emq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.models.Country;
import com.valvador.emq.models.Material;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-and-write helper over the app database. Every public method is synchronized and opens the
 * database on entry and closes it before returning. A method that calls another one, such as
 * getRangeENValue calling getRangeColorName, re-enters the same monitor and opens the database
 * again after the inner call has closed it.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

    /**
     * Handle set up by openDatabase(). It is only valid between that call and the matching close()
     * in the same method.
     */
    private SQLiteDatabase resEmqDB;

    /**
     * Filled by the first getCountry call and returned unchanged after that, whatever codes later
     * calls pass.
     */
    private Country defaultCountryData = null;

    /**
     * Country filter for most queries. Where it passes through String.valueOf, a null value binds
     * the text "null" rather than SQL NULL.
     */
    String mPrefCountry;

    /**
     * To get the range, color and gang color of the project or of the given room
     *
     * @param projectId
     * @param selectedRoomID
     * @return Map<String, String>
     */
    public synchronized Map<String, String> getRangeColorName(String projectId, String selectedRoomID) {
        openDatabase();
        String strQuery;
        String[] args;
        Map<String, String> dataMap = new HashMap<>();

        // With a room, the values come from that room's row in accomodationfilling. Without one
        // (null or empty), they come from the project row.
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
            // If several rows match, each one overwrites the same three keys, so the last row
            // wins. No match leaves the map empty, not null.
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



    public synchronized Map<String, String> getRangeENValue(String projectId, String selectedRoomID) {

        // This call opens and closes the database itself, so it must come before the
        // openDatabase() below.
        Map<String, String> dataMap = getRangeColorName(projectId, selectedRoomID);

        openDatabase();
        String strQuery = "SELECT range_typeEN,range_colorEN from range_v2 where " +
                "range_type  = ?" + " AND range_color  = ?";

        // A key missing from the map binds the text "null", because String.valueOf(null) gives
        // "null". The EN keys are then added only if a range_v2 row has that literal value.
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
        openDatabase();
        List<ColorInfo> colorList = new ArrayList<ColorInfo>();

        String strQuery;

        // Both branches build the same query. The room ID only affects which gang color is treated
        // as the default below.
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
                    if ((getRangeColorName(projectId, selectedRoomID).get("gang_color_fr")).equals(colorInfo.getColorName())) {
                        colorInfo.setDefault(true);
                    } else {
                        colorInfo.setDefault(false);
                    }

                    // The drawable name is the three EN names joined by "_", lower-cased, with
                    // spaces turned into "_"; the two color parts also turn "-" into "_". For
                    // example, "Range A", "Light-Grey" and "Matt White" give
                    // "range_a_light_grey_matt_white". The range type keeps its hyphens.
                    try {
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
        openDatabase();
        List<ColorInfo> defaultColorList = new ArrayList<ColorInfo>();

        String strQuery;
        // Both branches build the same query, so projectId does not change the result.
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
     * Splits a comma-separated reference list in which items may be wrapped in single quotes.
     * Inside quotes, a doubled quote stands for one literal quote. Whitespace outside quotes is
     * dropped. For example, "'A','B''C', D" gives [A, B'C, D].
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
        // The last item is always added, so the result is never empty. A trailing comma adds an
        // empty string, and an empty input gives [""].
        values.add(current.toString());
        return values;
    }

    /**
     * Builds a bind list for an IN clause: 3 gives "?,?,?" and 0 gives "". Callers pass the size
     * of splitReferenceList output, which is at least 1.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Copies the shared range and color columns. The color ID and the default flag are left for
     * the caller, because the queries differ on those columns.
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
        openDatabase();
        List<String> materials = new ArrayList<>();
        // get all respective materials
        String strQuery = "select distinct(am.material_desc) from addmaterials_master am "
                + "where am.material_desc not in (select material_desc from (select distinct(am.material_desc), "
                + "count(am.material_desc) as amCount ,ap.apCount from addmaterials_master am inner join (select "
                + "ap.addmaterial_desc,count(ap.addmaterial_desc) as apCount from addmaterials_project ap "
                + "where  ap.project_id=? group by ap.addmaterial_desc ) ap on ap" + ".addmaterial_desc=am.material_desc "
                + "group by am.material_desc) tblTest where amCount=apCount ) AND country=? ";

        // Bind order must follow the "?" order in the query: project first, then country, then the
        // excluded references.
        List<String> queryArgs = new ArrayList<>();
        queryArgs.add(String.valueOf(projectId));
        queryArgs.add(String.valueOf(mPrefCountry));

        // check param
        if (selectedRef != null && !selectedRef.isEmpty()) {
            List<String> refs = splitReferenceList(selectedRef);
            // The selected references are excluded with one placeholder each, so the quoted values
            // are never pasted into the SQL.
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
        openDatabase();
        List<String> materialList = new ArrayList<>();

        String strQuery;
        List<String> queryArgs = new ArrayList<>();
        // Bind order is country, material name, then view type "AM", followed by any excluded
        // references. This matches the "?" order of both queries.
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
                    // Only the overview descriptions are returned. getMaterial later looks a
                    // material up by this text.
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
        openDatabase();
        List<Material> materialList = new ArrayList<>();

        // get all married materials for project
        String strQuery = "SELECT ap.serial_no,ap.reference_number,ap.addmaterial_desc,ap.quantity,p2.overview_description,p2.bom_description,p2.price" +
                " FROM addmaterials_project ap INNER JOIN price_v2 p2 ON ap.reference_number = p2.reference_number WHERE" +
                " ap.project_id = ? and p2.view_type='AM' AND country = ?";

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(projectId), String.valueOf(mPrefCountry)});

        try {

            // Positions are looked up in this list. The list stored on each material comes from a
            // separate getQuantityList() call.
            List<Integer> numList = CommonUtil.getInstance().getQuantityList();

            if (cursor.moveToFirst()) {
                do {
                    Material material = new Material();

                    material.setId(cursor.getString(cursor.getColumnIndex("serial_no")));
                    material.setMaterialRefName(cursor.getString(cursor.getColumnIndex("reference_number")));
                    material.setMaterialGroup(cursor.getString(cursor.getColumnIndex("addmaterial_desc")));
                    // A quantity that is not an integer throws. The outer catch then ends the loop
                    // and returns the materials read so far.
                    material.setMaterialQuantity(Integer.parseInt(cursor.getString(cursor.getColumnIndex("quantity"))));
                    material.setOverviewDescription(cursor.getString(cursor.getColumnIndex("overview_description")));
                    material.setBomDescription(cursor.getString(cursor.getColumnIndex("bom_description")));
                    material.setPrice(cursor.getDouble(cursor.getColumnIndex("price")));
                    material.setQuantityList(CommonUtil.getInstance().getQuantityList());


                    // If the quantity is not in the list, the selected position keeps its default.
                    // If it appears more than once, the last match wins.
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
        Material material = new Material();
        openDatabase();

        // Quantity choices are 0 through 20 (21 entries). With the quantity fixed at 1, the
        // selected position is always index 1.
        List<Integer> numList = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            numList.add(i);
        }

        String strQuery = "SELECT am.reference_number,am.material_desc,p2.overview_description,p2.bom_description,p2.price" +
                " FROM addmaterials_master am INNER JOIN price_v2 p2 ON am.reference_number = p2.reference_number WHERE" +
                " p2.overview_description = ? and p2.view_type='AM' AND p2.country = ?";

        Cursor cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(overViewDescription), String.valueOf(mPrefCountry)});

        try {
            // If several price rows match the description, the last row's values remain. With no
            // match, an empty Material is returned rather than null.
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
        // The lookup runs only once. If no row matches, the empty Country is cached and returned
        // from then on.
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

    public synchronized void updateColor(String selectedColor, String projectID, String selectedRoomID) {
        openDatabase();

        ContentValues insertValues;

        try {

            insertValues = new ContentValues();
            insertValues.put("gang_color_fr", selectedColor);

            // With a room, only that room's row is updated. Without one, the project row is
            // updated. This mirrors the read in getRangeColorName.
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
        // Runs after the catch, so the database is closed even when the update throws.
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
        openDatabase();

        boolean isAllReferenceAvailable = true;
        String strQuery;
        String[] args;
        // The room branch compares against one room with "="; the project branch uses "in" over
        // every room of the project. The first part lists functions that have a reference for the
        // range. The union adds every used function with an empty price, and the result is grouped
        // by function.
        if (selectedRoomID != null && !selectedRoomID.isEmpty()) {
            strQuery = "select  * from  (select distinct(function),reference_price from wiringdevices_ref where range = (select serial_no from range_v2 " +
                    "where range_type = ?) and function in(Select distinct function_id from roomfillinggangs where room_config_id = " +
                    "(select room_id from accomodationfilling where project_id = ? and room_desc = ?))" +
                    " union select distinct(function_id) as function ,'' as reference_price from roomfillinggangs where room_config_id=" +
                    "(select room_id from accomodationfilling where project_id = ? and room_desc = ?))group by function";
            // Five binds: range type, then project and room twice, in query order.
            args = new String[]{String.valueOf(rangeType), String.valueOf(projectID), String.valueOf(selectedRoomID),
                    String.valueOf(projectID), String.valueOf(selectedRoomID)};
        } else {
            strQuery = "select  * from  (select distinct(function),reference_price from wiringdevices_ref where range = (select serial_no from range_v2 " +
                    "where range_type = ?) and function in(Select distinct function_id from roomfillinggangs where room_config_id in " +
                    "(select room_id from accomodationfilling where project_id = ?))" +
                    " union select distinct(function_id) as function ,'' as reference_price from roomfillinggangs where room_config_id in" +
                    " (select room_id from accomodationfilling where project_id = ?))group by function";
            // Three binds: range type, then the project twice.
            args = new String[]{String.valueOf(rangeType), String.valueOf(projectID), String.valueOf(projectID)};
        }
        Cursor cursor;
        cursor = resEmqDB.rawQuery(strQuery, args);
        if (cursor.moveToFirst()) {
            do {
                // A null price, an empty price, or the literal "NAB,NAQ" in any case marks a
                // reference as unavailable. The first such row stops the scan. An empty result
                // leaves the answer true.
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
        openDatabase();
        Map<String, String> mappingList = new HashMap<>();
        Cursor cursor;

        String strQuery = "SELECT * FROM board_mapping_v2 WHERE country = ?";

        cursor = resEmqDB.rawQuery(strQuery, new String[]{String.valueOf(mPrefCountry)});

        if (cursor.moveToFirst()) {
            do {
                // A "Chauffage" row gets a fixed coefficient of "0.5" when the key contains
                // "AV_112". The stored co_eff is not used in that case. Because of the &&
                // short-circuit, key is only read for "Chauffage" rows.
                if (cursor.getString(cursor.getColumnIndex("selection_name")).equals("Chauffage") && key.contains("AV_112")) {
                    mappingList.put(cursor.getString(cursor.getColumnIndex("selection_name")), "0.5");
                } else {
                    // Rows with the same selection name overwrite each other, so the last row read
                    // wins.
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


}
