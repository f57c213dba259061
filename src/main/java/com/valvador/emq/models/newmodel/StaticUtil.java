/*
 * Process-wide singleton that caches three maps: Range objects by key, lists of RangeType by range
 * name, and ColorMaster objects by key. makeWiringDevicesData empties all three, runs three
 * WiringDevicesDBHelper build steps in a fixed order, then logs what the maps hold. Lookups return
 * null for any key that was never stored, so they only give results after the maps have been
 * filled.
 */
package com.valvador.emq.models.newmodel;

import android.content.Context;

import com.valvador.emq.database.WiringDevicesDBHelper;
import com.valvador.emq.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class StaticUtil {
    private static StaticUtil staticUtil;
    private HashMap<String, Range> rangeHashMap;
    private HashMap<String, List<RangeType>> rangeTypeHashMap;
    private HashMap<String, ColorMaster> colorHashMap;
    private StaticUtil(){
        rangeHashMap = new HashMap<>();
        rangeTypeHashMap = new HashMap<>();
        colorHashMap = new HashMap<>();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * so all callers share one set of maps.
     */
    public static StaticUtil getInstance(){
        if(staticUtil==null){
            staticUtil = new StaticUtil();
        }
        return staticUtil;
    }
    /**
     * A put with an existing key replaces the earlier Range.
     */
    public void addRange(String key, Range range){
        rangeHashMap.put(key, range);
    }

    public Range getRange(String key){
        return rangeHashMap.get(key);
    }

    public void addColor(String key, ColorMaster color){
        colorHashMap.put(key, color);
    }

    public ColorMaster getColor(String key){
        return colorHashMap.get(key);
    }

    /**
     * Clearing first means a repeated call rebuilds the data from nothing instead of keeping keys
     * from an earlier load.
     */
    public void makeWiringDevicesData(Context context) {
        clearMaps();

        WiringDevicesDBHelper dbHelper = new WiringDevicesDBHelper(context);
        dbHelper.makeRangeList();
        dbHelper.makeColorMap();
        dbHelper.makeRangeFunctionList();

        printRangeColorList();
    }

    /**
     * Returns null for a range name that has no stored list.
     */
    public List<RangeType> getRangeTypeHashMap(String rangeName) {
        return rangeTypeHashMap.get(rangeName);
    }

    /**
     * Replaces any list already stored under the same range name.
     */
    public void setRangeTypeHashMap(String rangeName, List<RangeType> rangeTypeList) {
        this.rangeTypeHashMap.put(rangeName, rangeTypeList);
    }

    /**
     * Empties the existing map objects rather than creating new ones.
     */
    private void clearMaps(){
        rangeTypeHashMap.clear();
        rangeHashMap.clear();
        colorHashMap.clear();
    }

    // Logs the loaded range type, range and color data
    private void printRangeColorList(){
        // Entries are logged in HashMap iteration order, which is not specified and can differ
        // from insertion order.
        rangeTypeHashMap.forEach((k,v)->{
            LogUtil.i("RangeType Data ["+k+"]: ", v.toString());
        });

        rangeHashMap.forEach((k,v)->{
            LogUtil.i("Range Data ["+k+"]: ", v.toString());
        });

        colorHashMap.forEach((k,v)->{
            LogUtil.i("Color Data ["+k+"]: ", v.toString());
        });
    }
}
