/*
 * Builds one JSON object that describes a project configuration for the calculations/BOM tab, from
 * the rows EmqDBHelper.getCompleteProjectInfo returns for a configuration id. Each row carries
 * project, customer, parameter, material, room and function parts. The same id can appear in
 * several rows, so each part is gathered into a map keyed by its id, and each map is then turned
 * into a JSONArray. getQuoteContent sets isTempData so that getInfo only builds the object; when
 * getInfo runs with the flag false it also writes the object to a text file. getInfo calls
 * getAllRoomFunctionArrayDetails, which fills the instance arrays that the getters, getLabourJSON
 * and getMiscJSON return, so those are only meaningful after a build. Smart-home rooms, flags and
 * devices come from the configuration held by WiserConfigManager.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.util.Log;

import com.valvador.emq.activity.overview.OverviewChildDataItem;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.CompleteProjectInformation;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserConfig;
import com.valvador.emq.models.wisermodel.WiserRoom;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This abstract class will specify the function that will create the JSON Object
 * which will be used for creating BOM for that same configuration of project.
 */
public abstract class JsonUtilGeneric implements IJsonUtil{

	/**
	 * Result of the latest getInfo call. It is replaced at the start of each build and read by
	 * getQuoteContent afterwards.
	 */
	private JSONObject jObj;
	/**
	 * Arrays written by getAllRoomFunctionArrayDetails and handed out by the getters. They keep
	 * the previous build's values until the next build replaces them.
	 */
	private JSONArray roomsArray,functionsArray, materialArray, labourArray, miscArray, smartHomeDevicesArray;
	/**
	 * When true, getInfo builds the JSON but skips writing the file. Only getQuoteContent sets it
	 * and clears it.
	 */
	private boolean isTempData;
	/**
	 * Circuit counters that getAllRoomFunctionArrayDetails resets to zero at the start of every
	 * build, so counts never carry over from an earlier project.
	 */
	int lightCircuit, socketCircuit;

    /**
     * This function will retrieve the project information,
     * room and function information, add materials information,
     * miscellaneous, labour parameters for the particular project or configuration id and
     * return the content for calculations/BOM tab.
     *
     * @param projId                    meaProject id, it is generated when the project is created.
     * @param config_id                 It is a project id or configuration id of a particular project.
     * @param overviewChildDataItemList It is a list which will display ebc information.
     * @param context                   context of activity.
     * @param db                        Object of Database.
     * @return content of the file.
     */
	public String getQuoteContent(String projId, String config_id, ArrayList<OverviewChildDataItem> overviewChildDataItemList, Context context, EmqDBHelper db){
		// This must be set before getInfo runs, because getInfo reads it near its end to decide
		// whether to write the file.
		isTempData = true;
		// The boolean result is ignored here. Only the JSON left in jObj matters. With no rows,
		// jObj is an empty object and the method returns "{}".
		getInfo(projId,config_id,overviewChildDataItemList,context,db);
		String returnValue = "";
		if(jObj!=null)
			returnValue = jObj.toString();
		// Clearing the flag means a later direct call to getInfo writes the file again.
		isTempData = false;
		return returnValue;
	}
	
	/**
	 * This method will create temporary file in SD card
	 * 
	 * @param context 
	 * @param content content of the file
	 * @param configId It is a project id or configuration id of a particular project.
	 * @return true if file created else false.
	 */
	private boolean createFile(Context context, String content, String configId){
		try{
			// File.mkdir creates only the last folder of the path, and its result is not checked.
			// A failure shows up later as an exception from createNewFile, which is logged and
			// gives false.
			File emqImFolder = new File(SPIMUtils.spimUtilgetInstance().getExternalPath(context));
			if(!emqImFolder.exists()){
				emqImFolder.mkdir();
			}
			// One file per configuration id. Building the same id again reuses the same name.
			String fileName = configId + ".txt";
			File file = new File(emqImFolder, fileName);
			// The result of createNewFile is ignored. If the file already exists, the
			// FileOutputStream in writeData truncates it and writes the new content.
			file.createNewFile();
			return writeData(file, content.getBytes());
		}catch (Exception e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		return false;
	}

	private boolean writeData(File file, byte[] data){
		boolean returnValue = false;
		FileOutputStream output = null;
		try {
			output = new FileOutputStream(file);
			output.write(data);
			output.flush();
			// close here runs only when write and flush succeed; the finally block closes the
			// stream otherwise. Any exception leaves returnValue false.
			output.close();
			returnValue = true;
		} catch (Exception e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (Exception e) {
					LogUtil.e("ERROR", Log.getStackTraceString(e));
				}
			}
		}
		return returnValue;
	}

	/**
	 * This method will called from getQuoteContent() method and will retrieve 
	 * all the information from database and prepares the content of the file.
	 * 
	 * @param projId
	 * @param configId
	 * @param overviewChildDataItemList
	 * @param context
	 * @param db
	 * @return returns true if file contents are retrieved successfully else false
	 */
	boolean getInfo(String projId, String configId, ArrayList<OverviewChildDataItem> overviewChildDataItemList, Context context, EmqDBHelper db){
		// Rows for the configuration id. The project, parameter, material, room and function parts
		// of each row are read separately below.
		List<CompleteProjectInformation> projectDataList = db.getCompleteProjectInfo(configId);
		// A fresh object is made before the empty check, so an empty or null result still leaves
		// jObj as an empty object rather than the previous build.
		jObj = new JSONObject();
		HashMap<String, String> projectMap = new HashMap<>();
		HashMap<String, HashMap<String, String>> projectDetails = new HashMap<>();
		HashMap<String, HashMap<String, String>> paramDetails = new HashMap<>();
		HashMap<String, HashMap<String, String>> materialDetails = new HashMap<>();

		// With no rows, nothing is put into jObj, no file is written and the method returns false.
		if (projectDataList != null && !projectDataList.isEmpty()){
			for (int k = 0; k < projectDataList.size(); k++){
				ProjectList projList = projectDataList.get(k).getProjList();
				if(projList.getProjectId() != null && !projectMap.containsKey(projList.getProjectId())){
					projectMap.put("project_id", projList.getProjectId());
					projectMap.put("project_name", projList.getProjectName());
					projectMap.put("area_room_listing", projList.getProjectType() + "," + projList.getProjectConfiguration());
					projectMap.put("callback_date", projList.getCallbackDate());
					projectMap.put("installation_date", projList.getInstallationDate());
					projectMap.put("cust_id", projList.getCustomerId());
					// Drops the first three characters of the stored project type. This assumes
					// the type is at least three characters long.
					projectMap.put("project_type", projList.getProjectType().substring(3, projList.getProjectType().length()));
					projectMap.put("email_sent_date", projList.getEmailSentDate());
					projectMap.put("quotation_finish_date", projList.getQuotationFinishDate());
					projectMap.put("email_reminder_shown", projList.getEmailReminderShown());
					projectMap.put("project_priority", projList.getProjectPriority());
					projectMap.put("created_on", projList.getCreatedOn());
					projectMap.put("modified_on", projList.getModifiedOn());
					projectMap.put("country", projList.getProjectCountry());
					projectMap.put("user_id", projList.getProjectUserID());
					projectMap.put("language", projList.getProjectLanguage());
					projectMap.put("function_color", projList.getFunctionColor());
					projectMap.put("function_range", projList.getFunctionRange());
					projectMap.put("gang_color_fr", projList.getGangColorFr());
					projectMap.put("blm_file_id", projList.getProjectBLMID());
					projectMap.put("project_status", projList.getProjectStatus());
					projectMap.put("project_delete_status", projList.getProjectDeleteStatus());
					projectMap.put("callback_dialog", projList.getCallBackDialogStatus());
					projectMap.put("estorage_config_id", projList.geteStorageConfigId());
					projectMap.put("estorage_quote_file_id", projList.geteStorageQuoteFileId());
					projectMap.put("estorage_pdf_file_id", projList.geteStoragePdfFileId());
					projectMap.put("estorage_xls_file_id", projList.geteStorageXlsFileId());
					projectMap.put("estorage_xls_com_file_id", projList.geteStorageXlsComFileId());
					projectMap.put("range_level", projList.getRangeLevel());
					projectMap.put("notes", projList.getProjectNotes());
					projectMap.put("project_completed", projList.getProjectCompleted());
					projectMap.put("project_shared", projList.getProjectShared());
					projectMap.put("pdf_sent", projList.getPdfSent());
					projectMap.put("csv_sent", projList.getCsvSent());
					projectMap.put("sync_status", projList.getProjectSyncStatus());
					projectMap.put("vdi_disc", projList.getVdiDiscount());
					projectMap.put("db_disc", projList.getDbDiscount());
					projectMap.put("db_labour_disc", projList.getDbLabourDiscount());
					projectMap.put("wd_disc", projList.getWdDiscount());
					projectMap.put("wd_labour_disc", projList.getWdLabourDiscount());
					projectMap.put("am_disc", projList.getAMDiscount());
					projectMap.put("vat", projList.getVatPercentage());
					projectMap.put("total_disc", projList.getTotalDiscount());
					projectMap.put("db_version", projList.getDbVersion());
					projectMap.put("last_updated", projList.getLastUpdated());
					CustomerInformation cust = projList.getCustomerList();
					projectMap.put("first_name", cust.getCustomerFirstName());
					projectMap.put("last_name", cust.getCustomerLastName());
					projectMap.put("address_line1", cust.getAddressLine1());
					projectMap.put("address_line2", cust.getAddressLine2());
					projectMap.put("city", cust.getCity());
					projectMap.put("zipcode", cust.getZipCode());
					projectMap.put("phone", cust.getPhoneNumber());
					projectMap.put("phone2", cust.getPhoneNumber2());
					projectMap.put("email", cust.getEmailAddress());
					projectMap.put("created_on", cust.getCreatedOn());
					projectDetails.put(projList.getProjectId(), projectMap);
				}

				MiscellaneousData params = projectDataList.get(k).getProjectParams();
				// Parameters are deduplicated by param_id; when the same id appears in several
				// rows, only the first occurrence is kept.
				if(params.getParamId() != null && !paramDetails.containsKey(params.getParamId())){
					HashMap<String, String> paramMap = new HashMap<>();
					paramMap.put("param_id", params.getParamId());
					paramMap.put("project_id", params.getProjectId());
					paramMap.put("category", params.getCategory());
					// The stored code "LB" is written out as "labour". Any other type, including
					// null, is copied as it is.
					if(params.getParamType() != null && params.getParamType().equals("LB"))
					paramMap.put("param_type", "labour");
					else
					paramMap.put("param_type", params.getParamType());
					paramMap.put("param_name", params.getParamName());
					paramMap.put("param_desc", params.getParamDesc());
					paramMap.put("param_value", params.getParamValue());
					paramDetails.put(params.getParamId(), paramMap);
				}

				Material material = projectDataList.get(k).getAddMaterials();
				// The material part can be null or lack an id, for example in rows without an
				// added material, and such rows are skipped.
				if(material != null && material.getId() != null && !materialDetails.containsKey(material.getId())){
					HashMap<String, String> materialMap = new HashMap<>();
					materialMap.put("serial_no", material.getId());
					materialMap.put("project_id", material.getProjectId());
					materialMap.put("category", material.getCategory());
					materialMap.put("reference_number", material.getMaterialRefName());
					materialMap.put("addmaterial_desc", material.getOverviewDescription());
					materialMap.put("quantity", material.getMaterialQuantity() + "");
					materialDetails.put(material.getId(), materialMap);
				}
			}
			
			// Commercial refs come from the caller's overview list, not from the database rows.
			JSONArray commRef = getCommercialRefDetailsArray(overviewChildDataItemList);
			JSONArray projects = getAllArrayDetails(projectDetails);
			JSONArray materials = getAllArrayDetails(materialDetails);
            JSONArray parameters = getAllArrayDetails(paramDetails);
             
			try{
				// The caller's project id goes in under mea_project_id, next to the fixed
				// ims_federated_id and spim_version values.
				jObj.put("mea_project_id", projId);
				jObj.put("ims_federated_id", "");
				jObj.put("spim_version", "3.0");
				
				//adding projects 
				jObj.put("projects", projects);
				
				// This must run before rooms, functions and smartHomeDevices are put, because
				// those getters return the fields this call fills. Run out of order, they would
				// return the arrays from an earlier build, or null.
				getAllRoomFunctionArrayDetails(projectDataList, context);
				//adding rooms, functions
				jObj.put("rooms", getRoomsArray());
				jObj.put("functions", getFunctionsArray());
                //adding project params
                jObj.put("project_params", parameters);
				//adding add materials
				jObj.put("add_materials",materials);
				//adding commercial refs 
				jObj.put("commercialRefs", commRef);
				//adding smart home Devices if available
				jObj.put("smartHomeDevices", getSmartHomeDevicesArray());
				WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(context);
				WiserConfig wiserConfig = wiserConfigManager.wiserConfig;
				// The smart-home flags are added only when a configuration is loaded; otherwise
				// all of these keys are left out of the object.
				if(wiserConfig != null){
					if(wiserConfigManager.isWiserLightingConfigured)
						jObj.put("isWiserLightingEnabled",true);
					else
						jObj.put("isWiserLightingEnabled",false);

					if(wiserConfigManager.isWiserHeatingConfigured)
						jObj.put("isWiserHeatEnabled",true);
					else
						jObj.put("isWiserHeatEnabled",false);

					if(wiserConfigManager.isWiserShutterConfigured)
						jObj.put("isWiserShutterControlEnabled",true);
					else
						jObj.put("isWiserShutterControlEnabled",false);
					if(wiserConfigManager.isWiserSecurityConfigured)
						jObj.put("isWiserSecurityControlEnabled",true);
					else
						jObj.put("isWiserSecurityControlEnabled",false);

					if(wiserConfigManager.isWiserComfortConfigured)
						jObj.put("isWiserComfortControlEnabled",true);
					else
						jObj.put("isWiserComfortControlEnabled",false);

					// The solution flag is the OR of the five category flags. For example, with
					// only shutters configured, isWiserShutterControlEnabled and
					// isWiserSmartHomeSolutionEnabled are true and the other flags are false.
					if(wiserConfigManager.isWiserHeatingConfigured || wiserConfigManager.isWiserLightingConfigured
						|| wiserConfigManager.isWiserShutterConfigured || wiserConfigManager.isWiserSecurityConfigured
						|| wiserConfigManager.isWiserComfortConfigured)
						jObj.put("isWiserSmartHomeSolutionEnabled", true);
					else
						jObj.put("isWiserSmartHomeSolutionEnabled",false);

					//Optional Addons
					if(wiserConfigManager.isOptionalHeatingAdded)
						jObj.put("addThermostat", true);
					else
						jObj.put("addThermostat", false);
				}
			}catch (JSONException e) {
				LogUtil.e("ERROR", Log.getStackTraceString(e));
			}

			boolean fileCreated = false;
			// The file is written only on direct calls; getQuoteContent suppresses it through
			// isTempData.
			if(isTempData == false){
				fileCreated = createFile(context , jObj.toString() , configId);
			}
			// The result depends on whether the first project object carries a project_name.
			// fileCreated is returned only when reading that object throws a JSONException.
			try{
				if(projects.length() > 0){
					JSONObject jObj = projects.getJSONObject(0);
					if(jObj.has("project_name"))
						return true;
				}
			}catch (JSONException e) {
				LogUtil.e("ERROR", Log.getStackTraceString(e));
				return fileCreated;
			}
		
		}

		// Reached when there are no rows, or when the first project object has no project_name.
		return false;
	}
	  /**
	 * @return the lightCircuit
	 */
	public int getLightCircuit() {
		return lightCircuit;
	}

	/**
	 * @return the socketCircuit
	 */
	public int getSocketCircuit() {
		return socketCircuit;
	}
	
	/**
	 * Creating JSON object for all rooms and functions
     *
	 * @param projectDataList Object of complete project information
	 */
	public void getAllRoomFunctionArrayDetails(List<CompleteProjectInformation> projectDataList, Context context){
		// These counters are zeroed before the rows are walked, so the later calculateExtraMCBs
		// calls start from zero on every build.
		lightCircuit = 0;
		socketCircuit = 0;
        HashMap<String, HashMap<String, String>> functionDetails = new HashMap<>();
		HashMap<String, HashMap<String, String>> miscDetails= new HashMap<>();
		HashMap<String, HashMap<String, String>> laborDetails= new HashMap<>();
		HashMap<String, HashMap<String, Object>> roomDetails = new HashMap<>();
		HashMap<String, HashMap<String, String>> ebcDetails = new HashMap<>();
		HashMap<String, HashMap<String, String>> materialDetails = new HashMap<>();
		
		// Every part of the row is deduplicated by its own id in its own map, so one room row can
		// carry many function rows without the room being repeated.
		for (int k = 0; k < projectDataList.size(); k++){
			RoomList roomList = projectDataList.get(k).getRoomList();
			// Room maps hold Object values, because the smart-home flags below are Integers, so
			// they are turned into JSON by getAllArrayDetailsForRooms.
			if(roomList.getRoomId() != null && !roomDetails.containsKey(roomList.getRoomId())){
				//add values for the room
				HashMap<String,Object> roomMap = new HashMap<>();
				roomMap.put("room_id",roomList.getRoomId());
				roomMap.put("project_id",roomList.getProjectId());
				roomMap.put("room_desc",roomList.getRoomDesc());
				roomMap.put("function_range",roomList.getFunctionRange());
				roomMap.put("function_color",roomList.getFunctionColor());
				roomMap.put("gang_color_fr",roomList.getGangColorFr());
				roomMap.put("room_type",roomList.getRoomType());
				roomMap.put("room_type_key",roomList.getRoomTypeKey());
				roomMap.put("room_rank",roomList.getRoomRank());
				roomMap.put("status_configured",roomList.getStatusConfigured());
				roomMap.put("range_configured",roomList.getRangeConfigured());
				roomMap.put("roomFixedId",roomList.getRoomTypeKey());
				roomMap.put("rangeFixedId",roomList.getRangeFixedId());
				roomMap.put("rangeColorFixedId",roomList.getRangeColorFixedId());

				WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(context);
				WiserConfig wiserConfig = wiserConfigManager.wiserConfig;

				// Smart-home device flags are added only for rooms that the loaded configuration
				// knows. Other rooms get no flag keys at all.
				if(wiserConfig != null) {

					WiserRoom wiserRoom = isWiserRoomPresent(wiserConfig, roomList.getRoomId());
					if (wiserRoom != null) {
						// Each of the three categories follows the same rule. If the model exists
						// and its category is configured, a non-empty function list gives
						// attached=1, removed=0 and an empty list gives attached=0, removed=1. Any
						// other case gives 0 and 0. Security and comfort models get no per-room
						// flags.
						if(wiserRoom.getWiserHeatingModel() != null && WiserConfigManager.getWiserConfigManager(context).isWiserHeatingConfigured) {
							if(wiserRoom.getWiserHeatingModel().getFunctions().size()>0) {
								roomMap.put("hasHeatControlWiserDeviceAttached", 1);
								roomMap.put("isHeatControlWiserDeviceRemoved", 0);
							}else{
								roomMap.put("hasHeatControlWiserDeviceAttached", 0);
								roomMap.put("isHeatControlWiserDeviceRemoved", 1);
							}
						}else{
							roomMap.put("hasHeatControlWiserDeviceAttached", 0);
							roomMap.put("isHeatControlWiserDeviceRemoved", 0);
						}

						if(wiserRoom.getWiserLightingModel() != null && WiserConfigManager.getWiserConfigManager(context).isWiserLightingConfigured) {
							if(wiserRoom.getWiserLightingModel().getFunctions().size()>0) {
								roomMap.put("hasLightingControlWiserDeviceAttached", 1);
								roomMap.put("isLightingControlWiserDeviceRemoved", 0);
							}else{
								roomMap.put("hasLightingControlWiserDeviceAttached", 0);
								roomMap.put("isLightingControlWiserDeviceRemoved", 1);
							}
						}else{
							roomMap.put("hasLightingControlWiserDeviceAttached", 0);
							roomMap.put("isLightingControlWiserDeviceRemoved", 0);
						}

						if(wiserRoom.getWiserShutterModel() != null && WiserConfigManager.getWiserConfigManager(context).isWiserShutterConfigured) {
							if(wiserRoom.getWiserShutterModel().getFunctions().size()>0) {
								roomMap.put("hasShutterControlWiserDeviceAttached", 1);
								roomMap.put("isShutterControlWiserDeviceRemoved", 0);
							}else{
								roomMap.put("hasShutterControlWiserDeviceAttached", 0);
								roomMap.put("isShutterControlWiserDeviceRemoved", 1);
							}
						}else{
							roomMap.put("hasShutterControlWiserDeviceAttached", 0);
							roomMap.put("isShutterControlWiserDeviceRemoved", 0);
						}
					}
				}

				roomDetails.put(roomList.getRoomId(), roomMap);
			}

			RoomFillingGang roomFunctionDetails = projectDataList.get(k).getRoomFunctions();
			// Functions are keyed by room_fill_id. Only the first row for each id is added, and
			// only that row is passed to calculateExtraMCBs.
			if(roomFunctionDetails.getmRoomFillId() != null && !functionDetails.containsKey(roomFunctionDetails.getmRoomFillId())) {
                HashMap<String, String> functionMap = new HashMap<>();
				functionMap.put("room_fill_id", roomFunctionDetails.getmRoomFillId());
				functionMap.put("range",roomFunctionDetails.getRange());
				functionMap.put("color", roomFunctionDetails.getColor());
				functionMap.put("function_id", roomFunctionDetails.getFunctionFixedId());
				functionMap.put("room_config_id", roomFunctionDetails.getmRoomId());
				functionMap.put("function_desc", roomFunctionDetails.getmFunctionDesc());
				functionMap.put("function_quantity", roomFunctionDetails.getmFunctionQuantity());
				// quantity is a 0/1 flag derived from function_quantity: "3" gives "1", "0" gives
				// "0". The actual count stays in function_quantity.
				if(Integer.parseInt(roomFunctionDetails.getmFunctionQuantity())>0)
					functionMap.put("quantity", "1");
				else
					functionMap.put("quantity", "0");
				functionMap.put("gang_id", roomFunctionDetails.getmGangID());
				functionMap.put("gang_name", roomFunctionDetails.getmGangName());
				functionMap.put("gang_type", roomFunctionDetails.getmGangType());
				functionMap.put("functionFixedId", roomFunctionDetails.getFunctionFixedId());
                functionDetails.put(roomFunctionDetails.getmRoomFillId(), functionMap);
				// Called once per unique function entry, after its map is stored.
				calculateExtraMCBs(roomFunctionDetails);
			}
			
			
			Material material = projectDataList.get(k).getAddMaterials();
			if(material != null && material.getId() != null && !materialDetails.containsKey(material.getId())){
				HashMap<String, String> materialMap = new HashMap<>();
				materialMap.put("serial_no", material.getId());
				materialMap.put("project_id", material.getProjectId());
				materialMap.put("category", material.getCategory());
				materialMap.put("reference_number", material.getMaterialRefName());
				materialMap.put("addmaterial_desc", material.getOverviewDescription());
				materialMap.put("quantity", material.getMaterialQuantity()+"");
				materialDetails.put(material.getId(), materialMap);
			}

			MiscellaneousData params = projectDataList.get(k).getProjectParams();
			// ebcDetails only records which parameter ids have been seen. The same params_map
			// object also goes into either the labour map or the misc map.
			if(params.getParamId() != null && !ebcDetails.containsKey(params.getParamId())){
				HashMap<String, String> params_map = new HashMap<>();
				params_map.put("quantity", "1");
				params_map.put("description", params.getParamDesc());
				params_map.put("reference", params.getCategory());
				params_map.put("price", params.getParamValue());
				// This compares the type as stored in the row, accepting both the stored code
				// "LB" and "labour".
				if (params.getParamType() != null && (params.getParamType().equals("labour") || params.getParamType().equals("LB"))){
					laborDetails.put(params.getParamId(), params_map);
				}else {
					miscDetails.put(params.getParamId(), params_map);
				}
				// Storing the id here keeps a parameter that repeats across rows from being added
				// to the labour or misc list twice.
				ebcDetails.put(params.getParamId(), params_map);
			}
		}

		WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(context);
		WiserConfig wiserConfig = wiserConfigManager.wiserConfig;
		// Shared smart-home functions are added to the functions list as extra entries tied to the
		// common model's room id.
		if(wiserConfig != null && wiserConfig.getWiserCommonModel() != null) {
			List<SmartFunction> sharedFunctions = wiserConfig.getWiserCommonModel().getFunctions();
			for (SmartFunction sharedFunc: sharedFunctions) {
				// A new id is generated for each shared function on every build, so these
				// room_fill_id values differ between builds. The entries have no range, color or
				// gang keys.
				String roomFillId = CommonUtil.getInstance().generateUniqueId("RoomFill");
				HashMap<String, String> functionMap = new HashMap<>();
				functionMap.put("function_desc", sharedFunc.getFunctionName());
				functionMap.put("function_quantity", sharedFunc.getQuantity().toString());
				functionMap.put("room_config_id", wiserConfig.getWiserCommonModel().getRoomID());
				functionMap.put("room_fill_id", roomFillId);
				functionMap.put("functionFixedId", sharedFunc.getFunctionID());

				// The same 0/1 rule as for room functions: a quantity above zero gives "1".
				if(sharedFunc.getQuantity() > 0)
					functionMap.put("quantity", "1");
				else
					functionMap.put("quantity", "0");

				functionDetails.put(roomFillId, functionMap);
			}
		}

		//add all the rooms
		roomsArray = getAllArrayDetailsForRooms(roomDetails);
		//add all functions
		functionsArray = getAllArrayDetails(functionDetails);
		//add add materials
		materialArray = getAllArrayDetails(materialDetails);
		//add labour array
		labourArray = getAllArrayDetails(laborDetails);
		//add misc
		miscArray = getAllArrayDetails(miscDetails);
		//add smartHomeDevices Info
		smartHomeDevicesArray = getSmartHomeDetailsArray(context, projectDataList);
	}

	public JSONArray getFunctionsArray(){
		return functionsArray;
	}
	public JSONArray getRoomsArray(){
		return roomsArray;
	}
	public JSONArray getSmartHomeDevicesArray(){return smartHomeDevicesArray;}

	public JSONArray getAddMaterialsArray(){
		return materialArray;
	}

	public JSONArray getLabourArray(){
		return labourArray;
	}

	public JSONArray getMiscArray(){
		return miscArray;
	}
	
	/**
	 * This method is used to create the JSON Object for labour details
	 *
     * @return labour as {@link JSONObject}.
	 */
	public JSONObject getLabourJSON(){
		// The discount is fixed at "0". details is whatever labourArray the last
		// getAllRoomFunctionArrayDetails call produced.
		JSONObject labourObject = null;
		try{
			labourObject = new JSONObject();
			labourObject.put("discount", "0");
			labourObject.put("details", getLabourArray());
		}catch (Exception e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		return labourObject;
	}

	/**
	 * This method is used to create the JSON Object for misc details
	 *
	 * @return misc as {@link JSONObject}.
	 */
	public JSONObject getMiscJSON(){
		// The same structure as getLabourJSON, built from miscArray.
		JSONObject miscObj = null;
		try{
			miscObj = new JSONObject();
			miscObj.put("discount", "0");
			miscObj.put("details", getMiscArray());
		}catch (Exception e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		return miscObj;
	}

	/**
	 * This method is used to create the JSON Array object from the given map of maps.
	 *
     * @param hashMap HashMap of all the information.
	 */
	public JSONArray getAllArrayDetails(HashMap<String, HashMap<String, String>> hashMap){
		// Array order follows HashMap key iteration, so it is not tied to database row order.
		JSONArray projects = new JSONArray();
		if (hashMap == null || hashMap.isEmpty())
			return projects;
		int i = 0;
		// Keys are copied to an array first, and each inner map is then looked up again by key.
		Object[] projectArray = hashMap.keySet().toArray();
		for(Object projectId: projectArray){
			try{
				JSONObject mapObject = new JSONObject();
				for (String key : hashMap.get(projectId.toString()).keySet()) {
					// Null values and the literal string "null" are left out, so such fields are
					// missing from the JSON instead of appearing as "null".
					if(hashMap.get(projectId.toString()).get(key) != null && !"null".equals(hashMap.get(projectId.toString()).get(key)))
						mapObject.put(key, hashMap.get(projectId.toString()).get(key));
				}
				projects.put(i, mapObject);
				i++;
			}catch (JSONException e) {
				LogUtil.e("ERROR", Log.getStackTraceString(e));
				// A JSONException stops the loop, and the entries built so far are returned.
				break;
			}
		}
		return projects;
	}

	/**
	 * This method is used to create the JSON Array object from the given map of room maps.
	 *
     * @param hashMap HashMap of all the information.
	 */
	public JSONArray getAllArrayDetailsForRooms(HashMap<String, HashMap<String, Object>> hashMap){
		// The same conversion as getAllArrayDetails, for room maps that hold Integer flags next to
		// strings. Only the string "null" is filtered, since the value comparison uses
		// String.equals.
		JSONArray projects = new JSONArray();
		if (hashMap == null || hashMap.isEmpty())
			return projects;
		int i = 0;
		Object[] projectArray = hashMap.keySet().toArray();
		for(Object projectId: projectArray){
			try{
				JSONObject mapObject = new JSONObject();
				for (String key : hashMap.get(projectId.toString()).keySet()) {
					if(hashMap.get(projectId.toString()).get(key) != null && !"null".equals(hashMap.get(projectId.toString()).get(key)))
						mapObject.put(key, hashMap.get(projectId.toString()).get(key));
				}
				projects.put(i, mapObject);
				i++;
			}catch (JSONException e) {
				LogUtil.e("ERROR", Log.getStackTraceString(e));
				break;
			}
		}
		return projects;
	}

	/**
	 * This method is used to create the JSON Object for commercial refs
	 *
     * @param overviewChildDataItemArray It is a list which will display ebc information.
     *
     * @return array of commercial refs.
	 */
	public JSONArray getCommercialRefDetailsArray(ArrayList<OverviewChildDataItem> overviewChildDataItemArray){
		// One JSON object per overview item, in list order. A JSONException ends the loop and
		// keeps the refs added so far.
		JSONArray commRefs = new JSONArray();
		if (overviewChildDataItemArray == null || overviewChildDataItemArray.isEmpty())
			return commRefs;
		JSONObject commRef;
		try{
			for(int i = 0 ; i<overviewChildDataItemArray.size(); i++){
				OverviewChildDataItem overChildData = overviewChildDataItemArray.get(i);
				commRef = new JSONObject();
				commRef.put("bomDesc",overChildData.getOverviewChildTitle());
				commRef.put("reference",overChildData.getOverviewChildReference());
				commRef.put("price",overChildData.getOverviewChildPrice());
				commRef.put("quantity", overChildData.getOverviewChildQuantity());
				commRefs.put(commRef);
			}	
		}catch (JSONException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		return commRefs;
	}

	/**
	 * Produces at most one device entry, describing the shared smart-home "room". Project-level
	 * fields come from the first row's project.
	 */
	public JSONArray getSmartHomeDetailsArray(Context context, List<CompleteProjectInformation> projectDataList){
		JSONArray smartHomeDeviceArr = new JSONArray();
		ProjectList projList = projectDataList.get(0).getProjList();
		JSONObject smartHomeDeviceObj;

		WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(context);
		WiserConfig wiserConfig = wiserConfigManager.wiserConfig;

		// Both a loaded configuration and the common-configured flag are needed; otherwise the
		// array stays empty.
		if(wiserConfig != null && wiserConfigManager.isWiserCommonConfigured) {
			try {
				if(wiserConfig.getWiserCommonModel() != null) {
					smartHomeDeviceObj = new JSONObject();
					// room_desc and room_type use the same localized label, chosen from the device
					// country.
					smartHomeDeviceObj.put("room_desc", getSmartHomeDesc(CommonUtil.getInstance().getCountry(context)));
					smartHomeDeviceObj.put("range_configured", "false");
					smartHomeDeviceObj.put("room_type", getSmartHomeDesc(CommonUtil.getInstance().getCountry(context)));
					smartHomeDeviceObj.put("room_id", wiserConfig.getWiserCommonModel().getRoomID());
					smartHomeDeviceObj.put("project_id", projList.getProjectId());
					smartHomeDeviceObj.put("function_color", projList.getFunctionColor());
					smartHomeDeviceObj.put("function_range", projList.getFunctionRange());
					smartHomeDeviceObj.put("status_configured", "false");
					smartHomeDeviceObj.put("room_type_key", getSmartHomeRoomTypeKey(CommonUtil.getInstance().getCountry(context)));
					smartHomeDeviceObj.put("roomFixedId", getSmartHomeRoomTypeKey(CommonUtil.getInstance().getCountry(context)));

					String rangeID = "", colorID = "";
					// Range and color ids come from the first shared function, and stay empty when
					// there are none.
					if(wiserConfig.getWiserCommonModel().getFunctions().size()>0){
						rangeID = wiserConfig.getWiserCommonModel().getFunctions().get(0).getRangeID();
						colorID = wiserConfig.getWiserCommonModel().getFunctions().get(0).getColorID();
					}

					smartHomeDeviceObj.put("rangeFixedId",rangeID);

					// rangeColorFixedId is written only for French projects that have a non-empty
					// color id; other countries get no such key.
					if("FR".equals(projList.getProjectCountry()) && colorID.length() > 0) {
						smartHomeDeviceObj.put("rangeColorFixedId", colorID);
					}
					smartHomeDeviceArr.put(smartHomeDeviceObj);
				}

			} catch (JSONException e) {
				LogUtil.e("ERROR", Log.getStackTraceString(e));
			}
		}
		return smartHomeDeviceArr;
	}

	private String getSmartHomeDesc(String country){
		// "SE" and "ES" get their own labels. "FR" and any other country code fall through to the
		// French label.
		switch (country){
			case "SE":
				return "Smarta Hem l\u00f6sningar";
			case "ES":
				return "Solucion de Hogar Inteligente";
			case "FR":
			default:
				return "Maison Connect\u00e9e";
		}
	}

	/**
	 * Maps the country to the room type key used for the shared device entry. Countries other than
	 * "SE", "ES" and "FR" get the French label string instead of a key.
	 */
	private String getSmartHomeRoomTypeKey(String country){
		switch (country){
			case "SE":
				return "room_key_id_101";
			case "ES":
				return "room_key_id_100";
			case "FR":
				return "room_key_id_99";
			default:
				return "Maison Connect\u00e9e";
		}
	}

	/**
	 * Creating JSON object for distribution board answers.
     *
     * @param project ProjectList fetched from project list table.
     *
     * @return returns JSONObject
	 */
	@Override
	public JSONObject createDistributionBoardAnswers(ProjectList project , int isOldConfig , int isCalcTabClicked){

		// Stays empty, or partly filled, if parsing fails, because the exception is only logged.
		JSONObject answersObj= new JSONObject();
		try{
			String ansDb = "";
			// An empty or null configuration uses only the type.
			if(project.getProjectConfiguration() == null || project.getProjectConfiguration().isEmpty())
				ansDb = project.getProjectType();
			else
				ansDb = project.getProjectConfiguration() + "," + project.getProjectType();

			// Entries are comma-separated. The configuration entries come first and the project
			// type is appended last.
			List<String> listInDb = Arrays.asList(ansDb.split(","));

			for(int j=0; j< listInDb.size();j++){
				// Entries containing "#" are skipped and are not added as answers.
				if(!listInDb.get(j).contains("#")){
					// Each entry is split at ":" into key and value, for example "a:1,b:2" gives
					// {"a":"1","b":"2"}. An entry without ":" throws, which ends parsing with the
					// answers added so far.
					answersObj.put(listInDb.get(j).split(":")[0], listInDb.get(j).split(":")[1]);
				}
			}

		}catch (Exception e) {
			LogUtil.i("answers object not created", Log.getStackTraceString(e));
		}

		return answersObj;
	}

	/**
	 * Returns the first room whose id matches and that has at least one of the five category
	 * models. A matching room with no models is passed over, and null means no such room.
	 */
	private WiserRoom isWiserRoomPresent(WiserConfig wiserConfig, String mRoomId){
		if (wiserConfig != null) {
			for (int i = 0; i < wiserConfig.getRooms().size(); i++) {
				WiserRoom wiserRoom = wiserConfig.getRooms().get(i);
				if (wiserRoom.getRoomID().equals(mRoomId)) {
					if(wiserRoom.getWiserHeatingModel() != null || wiserRoom.getWiserLightingModel() != null ||
							wiserRoom.getWiserShutterModel() != null || wiserRoom.getWiserSecurityModel() != null
							|| wiserRoom.getWiserComfortModel() != null )
						return wiserRoom;
				}
			}
		}
		return null;
	}

}
