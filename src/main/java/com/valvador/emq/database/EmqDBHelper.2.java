package com.valvador.emq.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.valvador.emq.constants.Constants;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is synchronized and follows the same cycle: openDatabase(), one statement,
 * close the cursor, then close(). Every return path ends in close(), so the next call always
 * reopens the database. mPrefLanguage and mPrefCountry must be set before any query that reads
 * them, since calling equals or equalsIgnoreCase on a null field throws.
 */
public class EmqDBHelper extends SQLiteOpenHelper {

    /**
     * Compared case-insensitively against "EN" to choose the ...EN columns. In the project queries
     * it is also bound as a filter value.
     */
    private String mPrefLanguage;
    /**
     * Bound as the country filter. It is compared case-sensitively, so "FR" switches the range
     * formatting and "fr" does not.
     */
    String mPrefCountry;

    private SQLiteDatabase resEmqDB;


    /**
     * Remove all gangs of the given room configurations
     */
    public synchronized Boolean deleteRoomFillingGangs(List<String> sRoomConfigIds) {
        openDatabase();
        // Every id is bound through its own placeholder, so the argument array must keep the
        // list's order and size.
        String selectQuery = "DELETE FROM roomfillinggangs WHERE room_config_id IN ("
                + placeholders(sRoomConfigIds.size()) + ")";
        Cursor cursor = resEmqDB.rawQuery(selectQuery, sRoomConfigIds.toArray(new String[0]));
        // The return value is moveToFirst() on the statement's cursor; no count of removed rows is
        // read.
        boolean res = cursor.moveToFirst();
        if (!cursor.isClosed()) {
            cursor.close();
        }
        close();
        return res;
    }

    public synchronized Boolean deleteZeroQuantityGangsItems(String sRoomTableId, List<String> sSelectedFunctionDesc){
        openDatabase();
        boolean res = false;
        // Argument order must match the placeholders: the room id first, then the descriptions in
        // list order.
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
        openDatabase();
        String selectQuery = null;
        String color = "color";
        // Column to read: colorEN for English, color otherwise.
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            color = "colorEN";
        }

        // color_v2 links to range_v2 through c2.range = r2.serial_no. is_default is compared as
        // the text 'true'.
        selectQuery = "SELECT range,range_type,range_color,range_typeEN,range_colorEN,color,colorEN, "
                + "c2.is_default from color_v2 c2 "
                + "INNER JOIN range_v2 r2 ON c2.range = r2.serial_no where r2.range_type "
                + " = ? "
                + "AND r2.range_color = ? "
                + "AND c2.country = ? "
                + " AND c2.is_default = 'true'";

        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{rangeType, rangeColor, mPrefCountry});
        // Each row overwrites the cached default, so the last matching row wins. With no match the
        // previous cached value stays.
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
        openDatabase();
        String columns[] = new String[]{"function_range", "function_color", "gang_color_fr"};
        String whereArgs[] = new String[]{sProjectId, sRoomDesc};
        Cursor cursor = resEmqDB.query("accomodationfilling", columns, "project_id = ? and room_desc= ?", whereArgs, null, null, null);
        String rangeofRoom = null;
        // The last matching row wins, and null is returned when none match. For example, FR with
        // range "A", color "B" and gang "C" gives "A B - C", and "A B" when the gang is empty. A
        // NULL range or color becomes the text "null".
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
        openDatabase();
        HashMap<String, String> eleRange = new HashMap<String, String>();
        String selectQuery = "SELECT ";
        selectQuery += "ac.room_desc, r2.range_typeEN as function_range, r2.range_colorEN as function_color";
        selectQuery += ", '' as gang_color_fr";
        selectQuery += " FROM accomodationfilling ac ";
        selectQuery += "inner join range_v2 r2 ";

        // sRoomDesc holds descriptions joined by "','". For example, "A','B" splits into
        // ["A","B"]. The -1 limit keeps trailing empty entries, and an empty input still yields
        // one empty description.
        String[] roomDescs = sRoomDesc.split("','", -1);
        String roomDescIn = placeholders(roomDescs.length);
        List<String> args = new ArrayList<String>();
        args.add(projectId);
        for (String roomDesc : roomDescs) {
            args.add(roomDesc);
        }

        selectQuery +=
                " WHERE project_id = ? " +
                        "AND room_desc in (" + roomDescIn + ") " +
                        " and r2.range_color = ac.function_color " +
                        " and r2.range_type = ac.function_range ";

        // For FR the first half keeps only rows whose gang_color_fr is ''. The UNION ALL half adds
        // rows whose gang_color_fr matches c2.color and reports c2.colorEN. A NULL gang_color_fr
        // satisfies neither half, so that room is absent from the result.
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
            // The second half repeats the "project_id = ?" and IN placeholders, so the same
            // arguments must be appended again in the same order.
            args.add(projectId);
            for (String roomDesc : roomDescs) {
                args.add(roomDesc);
            }
        }

        Cursor cursor = resEmqDB.rawQuery(selectQuery, args.toArray(new String[0]));
        if (cursor.moveToFirst()) {
            do {
                String gangColor = cursor.getString(cursor.getColumnIndex("gang_color_fr"));
                // Keyed by room_desc, so a later row for the same description overwrites an
                // earlier one. For example, "A_B", or "A_B_C" with a gang color. Outside FR
                // gang_color_fr is always '', so no suffix is added.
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
        openDatabase();
        HashMap<String, String> eleRange = new HashMap<String, String>();

        String selectQuery = "SELECT ";
        // Counts per room only gangs with function_quantity > 0. Rooms with no such gang do not
        // appear. Results are grouped by room_id but keyed by room_desc, so rooms sharing a
        // description collapse to the last one. Counts come back as strings.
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
        openDatabase();
        List<String> statusValues = new ArrayList<String>();
        // SELECT Query
        String selectQuery = "SELECT " + "status_configured" + " FROM "
                + "accomodationfilling" + " WHERE project_id " + " = ?";
        // One entry per room row of the project. With no ORDER BY, the order is whatever SQLite
        // returns.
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
            // foreign_keys is a per-connection SQLite setting. It is turned on for every call
            // because close() drops the connection, and it makes the schema's foreign-key rules
            // apply to this delete.
            resEmqDB.execSQL("PRAGMA foreign_keys = ON");
            // tableName and columnId are concatenated into the SQL; only keyword is bound. Returns
            // true even when no row matched. It returns false only when an exception is thrown.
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
        openDatabase();
        try {
            String query = null;
            Object[] bindArgs;
            // Precedence: a non-null sRoomFillingId removes exactly that row. Otherwise
            // function_desc is matched when given, and function_id when it is not.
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
        openDatabase();
        // The description is passed through getAlphaString before matching, so callers pass it
        // unnormalized.
        roomDesc = CommonUtil.getInstance().getAlphaString(roomDesc);
        List<String> CircuitDevices = new ArrayList<String>();
        String desc = "room_desc";
        if (mPrefLanguage.equalsIgnoreCase("EN")) {
            desc = "room_descEN";
        }
        // The country is bound twice: once for the listofrooms lookup and once for roomtemplates.
        // If several rooms match, the "=" subquery uses only one room_key_id.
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
                    // Each entry is "description/quantity", for example "X/2".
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
        openDatabase();
        List<ProjectList> customerlist = new ArrayList<ProjectList>();
        // SELECT Query
        String selectQuery = "select * from projects where user_id=?" + " and country = ?"
                + " and language= ?";
        // Only projects of this user in the current country and language are returned. Each
        // project gets a new empty CustomerInformation.
        Cursor cursor = resEmqDB.rawQuery(selectQuery, new String[]{userId, mPrefCountry, mPrefLanguage});
        if (cursor.moveToFirst()) {
            do {
                ProjectList projectList = new ProjectList();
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


    public synchronized ProjectList getProjectDetailByProjectId(String userId, String projectId) {
        openDatabase();
        // SELECT Query
        String selectQuery = "select * from projects where user_id=?" + " and country = ?"
                + " and language= ?" +
                " and project_id=  ?";
        ProjectList projectList = new ProjectList();
        // An empty ProjectList is returned, not null, when nothing matches. Several matching rows
        // overwrite the same object.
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
     * Fills the passed object in place and returns that same object. The cursor must come from a
     * query returning the projects columns, because getColumnIndex gives -1 for a missing column
     * and getString(-1) throws.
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
        // Created and modified dates are read by position 4 and 5 of "select *". Reordering the
        // projects columns changes what these fields receive.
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
    public synchronized List<ProjectList> getProjectListByName(String columnName, String projectName) {
        openDatabase();
        List<ProjectList> projectList = new ArrayList<ProjectList>();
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
        openDatabase();
        List<RoomList> resFillingList = new ArrayList<RoomList>();
        // The implicit join drops rooms whose range/color pair has no range_v2 row. A pair
        // matching several range_v2 rows repeats the room. rangeFixedId is that row's serial_no.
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
     * Builds one "?" per bound argument, joined by commas. For example, 3 gives "?,?,?" and 0
     * gives an empty string, which leaves the IN list empty.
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



}
