/*
 * Loads wiring-device reference data for the preferred country from SQLite into the StaticUtil
 * singleton. Each public method queries one table filtered by mPrefCountry, walks every row and
 * merges the result into shared maps. makeRangeFunctionList builds Range objects holding
 * functions, either directly or under a Color. makeRangeList groups RangeType rows by type, and
 * makeColorMap registers ColorMaster entries by id. Each method closes its cursor and then the
 * helper, so every call reopens the database through getReadableDatabase.
 */
package com.valvador.emq.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.valvador.emq.models.newmodel.Color;
import com.valvador.emq.models.newmodel.ColorMaster;
import com.valvador.emq.models.newmodel.Function;
import com.valvador.emq.models.newmodel.Range;
import com.valvador.emq.models.newmodel.RangeType;
import com.valvador.emq.models.newmodel.StaticUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WiringDevicesDBHelper extends EmqDBHelper {

    public WiringDevicesDBHelper(Context context) {
        super(context);
    }

    /**
     * Rows with the same range name merge into one Range: an entry already in StaticUtil is reused
     * and updated, so functions from earlier rows stay, and it is stored again under the same id.
     */
    public void makeRangeFunctionList() {
        String countryRangeQuery =
                "SELECT * FROM wiringdevices_ref WHERE country = ?";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(countryRangeQuery, new String[]{String.valueOf(mPrefCountry)});
        if (cursor.moveToFirst()) {
            do {
                String colorName = cursor.getString(cursor.getColumnIndex("color"));
                String rangeName = cursor.getString(cursor.getColumnIndex("range"));
                Range range;
                if (StaticUtil.getInstance().getRange(rangeName) == null) {
                    range = new Range();
                } else {
                    range = StaticUtil.getInstance().getRange(rangeName);
                }
                range.setRangeId(rangeName);
                range = prepareRangeObject(cursor, range, rangeName, colorName);
                StaticUtil.getInstance().addRange(range.getRangeId(), range);

            } while (cursor.moveToNext());
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
    }

    /**
     * A row with an empty color adds its function to the range's own map and marks color
     * unavailable; a row with a color adds it to the one Color the range holds. A later color row
     * renames that Color and adds to its existing map. Example: rows (R1, white, F1) then (R1,
     * black, F2) leave R1 with color id black holding F1 and F2. The colorAvailable flag follows
     * the last row read.
     */
    private Range prepareRangeObject(Cursor cursor, Range range, String rangeName, String colorName) {
        if (TextUtils.isEmpty(colorName)) {
            HashMap<String, Function> functionList;
            if (range.getFunctionMap() == null) {
                functionList = new HashMap<>();
            } else {
                functionList = range.getFunctionMap();
            }
            functionList = getFunctionMap(cursor, functionList);
            range.setColorAvailable(false);
            range.setFunctionMap(functionList);
        } else {
            Color color;
            HashMap<String, Function> functionList;
            if (range.getColor() == null) {
                color = new Color();
                functionList = new HashMap<>();
            } else {
                color = range.getColor();
                functionList = color.getFunctionMap();
            }
            color.setColorId(colorName);
            range.setColorAvailable(true);
            functionList = getFunctionMap(cursor, functionList);
            color.setFunctionMap(functionList);
            range.setColor(color);
        }
        return range;
    }

    /**
     * Builds one Function from the current cursor row and puts it into the given map keyed by
     * function id, so a later row with the same id replaces the earlier one. The same map instance
     * is returned.
     */
    private HashMap<String, Function> getFunctionMap(Cursor cursor, HashMap<String, Function> functionList) {
        Function function = new Function();
        function.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
        function.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
        String restrict = cursor.getString(cursor.getColumnIndex("restricted"));
        // Only a restricted value of "1" marks the function gang-restricted; null, empty or any
        // other text means unrestricted.
        if (TextUtils.isEmpty(restrict) || !restrict.equalsIgnoreCase("1")) {
            function.setGangRestricted(false);
        } else {
            function.setGangRestricted(true);
        }
        functionList.put(function.getFunctionId(), function);
        return functionList;
    }

    /**
     * Every row becomes a new RangeType appended to the list StaticUtil keeps under its
     * range_type. Calling this again therefore appends the same rows a second time.
     */
    public void makeRangeList() {
        String countryRangeQuery =
                "SELECT * FROM range_v2 WHERE country = ?";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(countryRangeQuery, new String[]{String.valueOf(mPrefCountry)});
        if (cursor.moveToFirst()) {
            do {
                RangeType rangeType = new RangeType();
                rangeType.setRangeId(cursor.getString(cursor.getColumnIndex("serial_no")));
                rangeType.setRangeType(cursor.getString(cursor.getColumnIndex("range_type")));
                rangeType.setRangeColor(cursor.getString(cursor.getColumnIndex("range_color")));
                String isDefaultValue = cursor.getString(cursor.getColumnIndex("is_default"));
                // is_default is true only for the text "true" in any letter case; null, empty or
                // any other value gives false.
                if (TextUtils.isEmpty(isDefaultValue)) {
                    rangeType.setDefault(false);
                } else if (isDefaultValue.equalsIgnoreCase("true")) {
                    rangeType.setDefault(true);
                } else {
                    rangeType.setDefault(false);
                }
                List<RangeType> allRangeType;
                if (StaticUtil.getInstance().getRangeTypeHashMap(rangeType.getRangeType()) == null) {
                    allRangeType = new ArrayList<>();
                    allRangeType.add(rangeType);
                } else {
                    // An existing list is appended to in place; the set below stores a new list
                    // and re-stores an existing one.
                    allRangeType = StaticUtil.getInstance().getRangeTypeHashMap(rangeType.getRangeType());
                    allRangeType.add(rangeType);
                }
                StaticUtil.getInstance().setRangeTypeHashMap(rangeType.getRangeType(), allRangeType);
            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
    }

    /**
     * Each row becomes a ColorMaster keyed by its serial_no and handed to StaticUtil.addColor.
     */
    public void makeColorMap() {
        String countryRangeQuery =
                "SELECT * FROM color_v2 WHERE country = ?";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(countryRangeQuery, new String[]{String.valueOf(mPrefCountry)});
        if (cursor.moveToFirst()) {
            do {
                ColorMaster colorMaster = new ColorMaster();
                colorMaster.setColorId(cursor.getString(cursor.getColumnIndex("serial_no")));
                colorMaster.setColorName(cursor.getString(cursor.getColumnIndex("color")));
                StaticUtil.getInstance().addColor(colorMaster.getColorId(), colorMaster);
            } while (cursor.moveToNext());
        }

        // The cursor is closed first, then close() shuts the helper's database; all three loaders
        // end this way.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
    }
}
