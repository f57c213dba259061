/*
 * Copies an existing quote into a new quote in the local database. insertNewProjectName writes a
 * new "projects" row that takes its settings from the source quote (found by userName and quoteId)
 * but gets a new id, name and creation date, a pending status and a normal priority. It returns
 * the new id. insertAccomodationFilling then copies from an old project id to a new one: the
 * rooms, each room's gang fillings, the project params and the added materials. Country and
 * language are read once in the constructor and stamped onto the copied rows.
 */
package com.valvador.emq.utils;

import android.content.ContentValues;
import android.content.Context;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuoteUtil {

    private Context mContext;
    private CommonUtil mCommonUtils;
    private EmqDBHelper dbHelper;
    private final String mPrefCountry;
    private final String mPrefLanguage;
    /**
     * Stored on the new project row as its cust_id.
     */
    private String serverProjectId;
    /**
     * Id of the source quote whose settings and surface area are copied.
     */
    private String quoteId;
    private String userName;
private String customerId;
/**
 * Reassigned on each insertNewProjectName call.
 */
private String newQuoteId;

/**
 * Country and language are captured here, so preference changes made after construction do not
 * reach rows this instance writes.
 */
public QuoteUtil(Context mContext, String serverProjectId, String quoteId, String userName){
    this.mContext = mContext;
    mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
    mPrefLanguage = CommonUtil.getInstance().getLanguage(this.mContext);
    dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
    mCommonUtils = CommonUtil.getInstance();

    this.serverProjectId = serverProjectId;
    this.quoteId = quoteId;
    this.userName = userName;
}

/**
 * Builds the new project row as a map of column to value from the source quote and inserts it
 * under a newly generated id. The trimmed name, the current date-time, the pending status and the
 * normal priority replace the source values. Returns the new id, which the caller can pass to
 * insertAccomodationFilling as newProjectId.
 */
public String insertNewProjectName(String projectName)
{
    customerId=serverProjectId;
    // A new id is generated with the "quote-" prefix on each call, so calling twice creates two
    // separate projects.
    newQuoteId= CommonUtil.getInstance().generateUniqueId("quote-");
    ProjectList projectList= dbHelper.getProjectDetailByProjectId(userName, quoteId);
    ProjectList projectListDetails=new ProjectList();
    String strDate = CommonUtil.getInstance().getDateTime(mContext);
    HashMap<String,Object> projectArgs = new HashMap<>();
    projectArgs.put("project_id", newQuoteId);
    projectArgs.put("user_id", userName);
    // The stored surface area of the source quote is copied under the new id before the row itself
    // is inserted.
    mCommonUtils.setProjectSurfaceArea(mCommonUtils.getProjectSurfaceArea(mContext, quoteId), mContext, newQuoteId);
    projectArgs.put("cust_id", customerId);
    // The name is trimmed, so "  Kitchen " is stored as "Kitchen".
    projectArgs.put("project_name", projectName.trim());
    projectArgs.put("created_on", strDate);
    projectArgs.put("range_level", projectList.getRangeLevel());
    projectArgs.put("function_range", projectList.getFunctionRange());
    projectArgs.put("function_color", projectList.getFunctionColor());
    projectArgs.put("gang_color_fr", projectList.getGangColorFr());
    // Status and priority are not copied; they are set to the localized pending and normal
    // strings.
    projectArgs.put("project_status", LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_status_pending));
    projectArgs.put("project_priority", LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_normal_priority));
    projectArgs.put("callback_date", projectList.getCallbackDate());
    // Every project created here is stored with demo_quote set to 1.
    projectArgs.put("demo_quote", 1);
    projectArgs.put("installation_date", projectList.getInstallationDate());
    projectArgs.put("language", mPrefLanguage);
    projectArgs.put("notes", projectList.getProjectNotes());
    projectArgs.put("db_version", projectList.getDbVersion());
    projectArgs.put("wd_labour_disc", projectList.getWdLabourDiscount());
    projectArgs.put("db_labour_disc", projectList.getDbLabourDiscount());
    projectArgs.put("db_disc", projectList.getDbDiscount());
    projectArgs.put("wd_disc", projectList.getWdDiscount());
    projectArgs.put("vat", projectList.getVatPercentage());
    projectArgs.put("total_disc", projectList.getTotalDiscount());
    projectListDetails.setProjectPriority(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_normal_priority));
    projectListDetails.setProjectStatus(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_status_pending));
    projectListDetails.setInstallationDate("");
    projectListDetails.setCallbackDate("");
    projectListDetails.setFunctionRange(projectList.getFunctionRange());
    projectListDetails.setFunctionColor(projectList.getFunctionColor());
    projectListDetails.setGangColorFr(projectList.getGangColorFr());
    projectListDetails.setCallbackDate(projectList.getCallbackDate());
    projectListDetails.setInstallationDate(projectList.getInstallationDate());
    projectListDetails.setWdLabourDiscount(projectList.getWdLabourDiscount());
    projectListDetails.setDbLabourDiscount(projectList.getDbLabourDiscount());
    projectListDetails.setWdDiscount(projectList.getWdDiscount());
    projectListDetails.setAMDiscount(projectList.getAMDiscount());
    projectListDetails.setDbDiscount(projectList.getDbDiscount());
    projectListDetails.setVatPercentage(projectList.getVatPercentage());
    projectListDetails.setTotalDiscount(projectList.getTotalDiscount());
    projectListDetails.setRangeLevel(projectList.getRangeLevel());
    // The project type and area listing are written only when the source has a configuration;
    // otherwise those columns are left out of the insert.
    if (null != projectList.getProjectConfiguration()) {
        projectArgs.put("project_type", projectList.getProjectType());
        projectArgs.put("area_room_listing", projectList.getProjectConfiguration());
        projectListDetails.setProjectConfiguration(projectList.getProjectConfiguration());
        projectListDetails.setProjectType(projectList.getProjectType());
    }
    projectArgs.put("country", mPrefCountry);

    dbHelper.insertValues(projectArgs, "projects", newQuoteId);
    projectListDetails.setProjectName(projectName.trim());
    projectListDetails.setCreatedOn(strDate);
    projectListDetails.setProjectId(newQuoteId);
    projectListDetails.setCustomerId(customerId);

    // Marks the installation status as true for the new project id.
    CommonUtil.getInstance().setProjectInstallationStatus(true, mContext, newQuoteId);
    return newQuoteId;
}
    /**
     * Copies each room of oldProjectId under a new "Room" id with the same attributes, a fresh
     * created_on and project_id set to newProjectId. It also copies the room's gang fillings so
     * they point at the new room id. Then it copies the project params and the added materials.
     * The gang rows for each room are inserted inside the loop, before the single batch insert of
     * all rooms.
     */
    public void insertAccomodationFilling(String oldProjectId, String newProjectId)
    {

        CommonUtil.getInstance().setRoomListingDone(newProjectId, true,
                mContext);
        List<RoomList> roomList = dbHelper.getRoomListByProject(oldProjectId);
        ArrayList<ContentValues> contentList=new ArrayList<ContentValues>();
        ArrayList<ContentValues> contentValuesList=new ArrayList<ContentValues>();
        ContentValues values;
        for (int i = 0; i < roomList.size(); i++) {
            values=new ContentValues();
            // The new room id is what links the copied fillings to the copied room.
            String roomId = CommonUtil.getInstance().generateUniqueId("Room");
            values.put("room_id", roomId);
            values.put("project_id", newProjectId);
            values.put("room_desc", roomList.get(i)
                    .getRoomDesc());
            values.put("room_type", roomList.get(i)
                    .getRoomType());
            values.put("room_type_key", roomList.get(i)
                    .getRoomTypeKey());
            values.put("function_range", roomList.get(i)
                    .getFunctionRange());
            values.put("function_color", roomList.get(i)
                    .getFunctionColor());
            values.put("gang_color_fr", roomList.get(i)
                    .getGangColorFr());
            values.put("status_configured", roomList.get(i)
                    .getStatusConfigured());
            values.put("range_configured", roomList.get(i)
                    .getRangeConfigured());
            values.put("created_on", CommonUtil.getInstance().getDateTime(mContext));
            values.put("room_rank", roomList.get(i).getRoomRank());
            contentList.add(values);
            // Fillings are looked up by the old room id in the room_config_id column.
            List<RoomFillingGang> roomFillingDetails = dbHelper.getRoomFillDetails(roomList.get(i).getRoomId(), "room_config_id");
            // Rooms without fillings skip the gang insert.
            if(!roomFillingDetails.isEmpty())
                insertRoomfillDetails(roomFillingDetails,roomId);

        }
        dbHelper.batchInsertContentValuesArray("accomodationfilling",contentList);

        // Project params are copied unchanged except for project_id.
        List<MiscellaneousData> missList = dbHelper.getMissData(oldProjectId);
        for (int j = 0; j < missList.size(); j++) {
            values=new ContentValues();
            values.put("category",missList.get(j).getCategory());
            values.put("param_type",missList.get(j).getParamType());
            values.put("param_name",missList.get(j).getParamName());
            values.put("param_desc",missList.get(j).getParamDesc());
            values.put("param_value",missList.get(j).getParamValue());
            values.put("project_id",newProjectId);
            contentValuesList.add(values);
        }
        dbHelper.batchInsertContentValuesArray("project_params",contentValuesList);
        // Materials are copied last, after rooms and params.
        insertMaterialFilling(oldProjectId, newProjectId);

    }

    /**
     * Copies the added materials of oldProjectId under newProjectId in one batch. last_updated is
     * set to the current date-time instead of being copied.
     */
    private void insertMaterialFilling(String oldProjectId, String newProjectId) {
        ContentValues values;
        CommonUtil.getInstance().setRoomListingDone(newProjectId, true,
                mContext);
        List<Material> materialList = dbHelper.getMaterialsList(oldProjectId);
        ArrayList<ContentValues> contentList=new ArrayList<ContentValues>();
        for (int i = 0; i < materialList.size(); i++) {
            values=new ContentValues();
            values.put("project_id",newProjectId);
            values.put("reference_number",materialList.get(i).getMaterialRefName());
            values.put("addmaterial_desc", materialList.get(i).getOverviewDescription());
            // Integer.valueOf turns the quantity into an Integer before it is stored.
            values.put("quantity", Integer.valueOf(materialList.get(i).getMaterialQuantity()));
            values.put("last_updated", CommonUtil.getInstance().getDateTime(mContext));
            contentList.add(values);
        }
        dbHelper.batchInsertContentValuesArray("addmaterials_project",contentList);

    }

    /**
     * Gives each gang filling a new "RoomFill" id, points it at roomConfigId (the new room's id)
     * and inserts all of them in one batch.
     */
    private void insertRoomfillDetails(List<RoomFillingGang> roomFillDetails,String roomConfigId)
    {
        ArrayList<ContentValues> contentList=new ArrayList<ContentValues>();
        ContentValues values;
        for (int j=0;j<roomFillDetails.size();j++) {
            values=new ContentValues();
            values.put("room_fill_id", CommonUtil.getInstance().generateUniqueId("RoomFill"));
            values.put("room_config_id", roomConfigId);
            values.put("range", roomFillDetails.get(j).getRange());
            values.put("color", roomFillDetails.get(j).getColor());
            values.put("function_id", roomFillDetails.get(j).getFunctionFixedId());
            values.put("function_desc", roomFillDetails.get(j).getmFunctionDesc());
            values.put("function_quantity", roomFillDetails.get(j).getmFunctionQuantity());
            values.put("gang_type", roomFillDetails.get(j).getmGangType());
            values.put("gang_name", roomFillDetails.get(j).getmGangName());
            contentList.add(values);
        }

        dbHelper.batchInsertContentValuesArray("roomfillinggangs",contentList);
    }
}
