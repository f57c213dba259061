package com.valvador.emq.activity.overview.material;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;
import com.valvador.emq.activity.overview.OverViewUtil;
import com.valvador.emq.activity.overview.model.AddMaterialsModel;
import com.valvador.emq.activity.overview.model.ProductSelectorModel;
import com.valvador.emq.activity.overview.model.ResultModel;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.IUpdateOtherProducts;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.ServiceHandlerUtil;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.ServiceResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class contains the logic to sync AddMaterials category and sub category data from server to local DB
 *
 */

public class MaterialMasterDataSync implements IServiceResponseHandler {

    private ServiceHandlerUtil serviceHandlerUtil;
    /**
     * Single shared instance, created lazily by getMaterialMasterSync and cleared by
     * resetMaterialDataSync; all sync state below lives on it.
     */
    private static MaterialMasterDataSync materialMasterSync;
    private OverViewUtil mOverViewUtil;

    private String mPrefCountry, mPrefLanguage;

    /**
     * Sync status per productSelectorId: 0 means sub categories still pending, 1 means stored, 2
     * means the request failed.
     */
    private Map<String, Integer> materialSyncingMap;

    IUpdateOtherProducts updateOtherProducts;

    private EmqDBHelper mDBHandler;

    /**
     * A description exactly equal to this is dropped from the category list.
     */
    private static String WD_PRODUCT_ID = "WD";
    /**
     * Any description containing this is dropped too, so "WD", "WD_3P" and "XP_3P" are all skipped
     * while "XP" is kept.
     */
    private static String WD_PRODUCT_3P = "_3P";

    /**
     * Stored version per productSelectorId, read once in initializeMaterialDataSync and compared
     * against the server versions.
     */
    private Map<String, String> categoryData;

    public static MaterialMasterDataSync getMaterialMasterSync(){

        if(materialMasterSync == null){
            materialMasterSync = new MaterialMasterDataSync();
        }
        return materialMasterSync;
    }

    /**
     * to check whether any category is still pending to be fetched
     * @return true if at least one category has sync status 0
     */
    public boolean isMaterialSyncing(){

        // Created here so a call made before any response returns false instead of failing.
        if(materialSyncingMap == null){
            materialSyncingMap = new HashMap<>();
        }
        // Only status 0 counts as syncing; failed categories (2) do not.
        return materialSyncingMap.containsValue(0);
    }
    public void initializeMaterialDataSync(Context context, IUpdateOtherProducts updateOtherProducts){

        this.updateOtherProducts = updateOtherProducts;
        mOverViewUtil = OverViewUtil.getInstance();

        mPrefCountry = CommonUtil.getInstance().getCountry(context);
        mPrefLanguage = CommonUtil.getInstance().getLanguage(context);

        mDBHandler = EmqDBHelper.EmqDBHelperGetInstance(context);
        // Must be loaded before the request goes out, because the category response handler reads
        // this map.
        categoryData = mOverViewUtil.fetchMaterialCategoryDataFromDB(mDBHandler);

        fetchMaterialCategories(context);
    }

    /**
     * call service to fetch other_materials_category list
     * @param context
     */
    private void fetchMaterialCategories(Context context){
        // Without a connection no request is sent and no state changes.
        if (CommonUtil.getInstance().hasInternetConnection(context)) {

            // The same handler instance is reused for every sub category request sent from the
            // response callbacks.
            serviceHandlerUtil = new ServiceHandlerUtil(this);
            serviceHandlerUtil.setBaseInfo(mPrefCountry, mPrefLanguage);
            RequestObject quoteRequestObject = new RequestObject("");
            quoteRequestObject.setQuoteId("");
            quoteRequestObject.setId("");
            quoteRequestObject.setRequestType("get_other_materials_category");
            LogUtil.e("PDF EQ Json Complete", String.valueOf(System.currentTimeMillis()));
            serviceHandlerUtil.getOtherMaterialCategories(quoteRequestObject);
        }
    }

    /**
     * on data received from other_materials_category
     * Check if there is new category data from server and insert into DB (addmaterials_category)
     * @param serviceResponse
     */
    public void onOtherMaterialsCategoryDataReceived(ServiceResponse serviceResponse){
        LogUtil.d("**********", "category data : " + serviceResponse);

        Gson gson = new Gson();
        ProductSelectorModel[] otherMaterialsModel = gson.fromJson(serviceResponse.getServiceResponse(), ProductSelectorModel[].class);
        List<ProductSelectorModel> otherProducts = new ArrayList<>(Arrays.asList(otherMaterialsModel));
        List<ProductSelectorModel> categoryToIgnore = new ArrayList<>();

        // skip the WD product and every "_3P" product
        for (int counter = 0; counter < otherProducts.size(); counter++) {
            // The list being built holds the categories that are kept and synced, not the ones
            // removed.
            if (!WD_PRODUCT_ID.equals(otherProducts.get(counter).getDescription())) {
                // this if condition will remove WD_3P, XP_3P from list
                if (!otherProducts.get(counter).getDescription().contains(WD_PRODUCT_3P))
                    categoryToIgnore.add(otherProducts.get(counter));
            }
        }

        // Reset so statuses from an earlier run are not carried over.
        materialSyncingMap = new HashMap<>();

        // An empty table means nothing was synced yet: insert every category, then request each
        // one's sub categories.
        if(categoryData.isEmpty()){
            // this means AddMaterials table is empty, means this is first time

            if(insertCategoryData(categoryToIgnore)){
                // after inserting data, iterate through the list to fetch Add Materials sub category from server
                for(ProductSelectorModel model: categoryToIgnore){
                    // The id must carry the productSelectorId; onServiceResponse passes
                    // requestObject.getId() back as the category id.
                    RequestObject request = new RequestObject(model.getProductSelectorId());
                    request.setQuoteId("");
                    request.setId(model.getProductSelectorId());
                    request.setRequestType("get_add_materials_category");
                    LogUtil.e("PDF EQ Json Complete", String.valueOf(System.currentTimeMillis()));
                    serviceHandlerUtil.getAddMaterialCategories(request);
                }
            }
        }else{
            // this means AddMaterials is not empty data is present in the table

            Map<String,String> categorySync = mOverViewUtil.getCategorySyncData(mDBHandler);
            // Per server category: a changed version stores the new version and marks it 0, the
            // same version keeps the stored sync flag ("1" or "0"), and an unknown id is inserted
            // with status 0. Locally stored categories missing from the server response are left
            // untouched.
            for(int counter = 0; counter< categoryToIgnore.size(); counter++){ //server

                if(categoryData.containsKey(categoryToIgnore.get(counter).getProductSelectorId()) && !categoryData.get(categoryToIgnore.get(counter).getProductSelectorId()).equals(categoryToIgnore.get(counter).getVersion())){
                    // this if blocks executes if there is new version for the category available
                    // here update the version in addmaterials_category to get the updated AddMaterials sub category info
                    mOverViewUtil.UpdateVersionAndCategory(mDBHandler, categoryToIgnore.get(counter).getProductSelectorId(),"version", categoryToIgnore.get(counter).getVersion());
                    mOverViewUtil.UpdateVersionAndCategory(mDBHandler, categoryToIgnore.get(counter).getProductSelectorId(),"sync", "0");

                    addSyncStatus(categoryToIgnore.get(counter).getProductSelectorId(), 0);
                }else if(categoryData.containsKey(categoryToIgnore.get(counter).getProductSelectorId()) && categoryData.get(categoryToIgnore.get(counter).getProductSelectorId()).equals(categoryToIgnore.get(counter).getVersion()) &&
                        categorySync.get(categoryToIgnore.get(counter).getProductSelectorId()).equals("1")){
                    // here adding complete status for that particular category

                    addSyncStatus(categoryToIgnore.get(counter).getProductSelectorId(), 1);
                }  else if(categoryData.containsKey(categoryToIgnore.get(counter).getProductSelectorId()) && categoryData.get(categoryToIgnore.get(counter).getProductSelectorId()).equals(categoryToIgnore.get(counter).getVersion()) &&
                        categorySync.get(categoryToIgnore.get(counter).getProductSelectorId()).equals("0")){
                    // same version but the sub category sync was not completed, so mark it as pending again

                    addSyncStatus(categoryToIgnore.get(counter).getProductSelectorId(), 0);
                }else if(!categoryData.containsKey(categoryToIgnore.get(counter).getProductSelectorId())){
                    // if we get a new category from server then insert into DB
                    insertCategoryData(categoryToIgnore.get(counter));
                }
            }

            // New categories inserted above were marked 0, so they are requested here along with
            // outdated or unfinished ones.
            if(materialSyncingMap.containsValue(0)){
                // iterate through other_materials and fetch sub category from server where status is 0

                for (Map.Entry<String, Integer> entry : materialSyncingMap.entrySet()) {
                    if(materialSyncingMap.get(entry.getKey()) == 0){

                        RequestObject request = new RequestObject(entry.getKey());
                        request.setQuoteId("");
                        request.setId(entry.getKey());
                        request.setRequestType("get_add_materials_category");
                        LogUtil.e("PDF EQ Json Complete", String.valueOf(System.currentTimeMillis()));
                        serviceHandlerUtil.getAddMaterialCategories(request);

                    }
                }
            }
        }
    }

    /**
     * on insert Add Materials category data into DB
     * @param data
     * @return
     */
    private boolean insertCategoryData(List<ProductSelectorModel> data) {

        List<ContentValues> values = new ArrayList<>();
        // Recreates the status map; only the first-time path calls this, so no statuses are lost.
        materialSyncingMap = new HashMap<>();

        for (ProductSelectorModel model : data) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("country", model.getCountry());
            contentValues.put("description", model.getDescription());
            contentValues.put("language", model.getLanguage());
            contentValues.put("modifiedDate", model.getModifiedDate());
            contentValues.put("productSelectorId", model.getProductSelectorId());
            contentValues.put("status", model.getStatus());
            contentValues.put("version", model.getVersion());
            // Every row starts unsynced; the flag becomes "1" only after its sub categories are
            // stored.
            contentValues.put("sync", 0);

            addSyncStatus(model.getProductSelectorId(),0);
            values.add(contentValues);
        }

        // If this batch insert fails, no sub category request is sent in the first-time path.
        return mDBHandler.batchInsertContentValuesArray("addmaterials_category", values);
    }

    /**
     * add status of sync when fetching other_materials_category
     * @param categoryId
     * @param value
     */
    private void addSyncStatus(String categoryId, int value){
        materialSyncingMap.put(categoryId,value);
    }


    /**
     * insert only one item into addmaterials_category
     * @param data
     * @return
     */
    private boolean insertCategoryData(ProductSelectorModel data) {

        // Unlike the list version, this does not reset the status map, keeping the statuses
        // already set in the caller's loop.
        List<ContentValues> values = new ArrayList<>();

        ContentValues contentValues = new ContentValues();
        contentValues.put("country", data.getCountry());
        contentValues.put("description", data.getDescription());
        contentValues.put("language", data.getLanguage());
        contentValues.put("modifiedDate", data.getModifiedDate());
        contentValues.put("productSelectorId", data.getProductSelectorId());
        contentValues.put("status", data.getStatus());
        contentValues.put("version", data.getVersion());
        contentValues.put("sync", 0);

        addSyncStatus(data.getProductSelectorId(),0);

        values.add(contentValues);

        return mDBHandler.batchInsertContentValuesArray("addmaterials_category", values);
    }

    /**
     * on data received from categories
     * @param serviceResponse
     * @param categoryId
     */
    public void onAddMaterialsDataReceived(ServiceResponse serviceResponse, String categoryId){

        LogUtil.d("**********","sub categories : "+ serviceResponse);

        Gson gson = new Gson();
        AddMaterialsModel otherMaterialsModel = gson.fromJson(serviceResponse.getServiceResponse(), AddMaterialsModel.class);

        // Existing rows for the category are deleted first, so a new version replaces rather than
        // adds to them.
        deleteAllData(categoryId);
        if(insertSubCategoryData(categoryId,otherMaterialsModel.result)){
            // if data is insert successfully then set the sync status as 1

            changeSyncStatus(categoryId,1);

            // Persisting "1" lets the next run skip this category while its version is unchanged.
            mOverViewUtil.UpdateVersionAndCategory(mDBHandler, categoryId, "sync", "1");
        }

        // Checked after every sub category response; a failed category (2) does not hold back
        // completion.
        checkSyncCompleted();
    }

    /**
     * on error received while fecthing sub categories
     * @param serviceResponse
     * @param categoryId
     */
    public void onErrorReceived(Throwable serviceResponse, String categoryId){
        // The completion check is not run here, only the status is recorded.
        LogUtil.d("**********","sub categories : "+ categoryId);

        // if error occurs, the set the sync status as 2 for that particular category
        changeSyncStatus(categoryId,2);
    }

    /**
     * delete data from add materials master table based on the category Id
     * this is useful while updating new data from server
     * @param categoryId
     */
    private void deleteAllData(String categoryId) {
        mDBHandler.deleteDataFromTable("addmaterials_master", "category", categoryId);
    }

    /**
     * on success or failure or error occurs in the sub category fetching, status will updated in map
     * @param categoryId
     * @param value
     */
    private void changeSyncStatus(String categoryId, int value){
        if(materialSyncingMap == null){
            materialSyncingMap = new HashMap<>();
        }
        materialSyncingMap.put(categoryId,value);
    }

    /**
     * when no category is pending, store the sync time and signal completion
     */
    private void checkSyncCompleted(){
        if(!materialSyncingMap.containsValue(0)){

            // all categories are done: store the current time in the enclosure_condition column of the countries table

            HashMap<String, Object> category_updated_data = new HashMap<>();
            // Stored in milliseconds against the preferred country row.
            category_updated_data.put("enclosure_condition",  System.currentTimeMillis());

            mDBHandler.updateValues(category_updated_data, "countries", "country_code", mPrefCountry, null);
            if(updateOtherProducts != null){
                updateOtherProducts.onOtherProductsDownloadCompleted();
            }
        }
    }

    /**
     * insert new updated data into DB.
     * @param categoryId
     * @param data
     * @return
     */
    private boolean insertSubCategoryData(String categoryId, List<ResultModel> data) {

        // bomDesc fills both description columns; country and language come from preferences, not
        // from the response.
        List<ContentValues> values = new ArrayList<>();
        for (ResultModel model : data) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("reference_number", model.reference);
            contentValues.put("category", categoryId);
            contentValues.put("material_desc", model.bomDesc);
            contentValues.put("material_descEN", model.bomDesc);
            contentValues.put("country", mPrefCountry);
            contentValues.put("language", mPrefLanguage);
            contentValues.put("price", model.price);

            values.add(contentValues);
        }

        return mDBHandler.batchInsertContentValuesArray("addmaterials_master", values);
    }
    @Override
    public void onServiceResponse(ServiceResponse serviceResponse, RequestObject requestObject) {
        // Dispatches by request type; for sub category requests the id is the category id.
        if (requestObject.getRequestType().equals("get_other_materials_category")){
            onOtherMaterialsCategoryDataReceived(serviceResponse);
        }else if(requestObject.getRequestType().equals("get_add_materials_category")){
            onAddMaterialsDataReceived(serviceResponse, requestObject.getId());
        }
    }

    @Override
    public void onErrorResponse(String errorResponse, RequestObject requestObject) {

        // String error responses are logged; a failed sub category request is also marked as 2.
        validateErrorAlert(requestObject);
        if(requestObject.getRequestType().equals("get_add_materials_category")){
            onErrorReceived(null, requestObject.getId());
            checkSyncCompleted();
        }
    }

    @Override
    public void onErrorResponse(Throwable serviceResponse, RequestObject requestObject) {
        if (requestObject.getRequestType().equals("get_other_materials_category")||
                requestObject.getRequestType().equals("get_add_materials_category")) {
            onErrorReceived(serviceResponse,requestObject.getId());
            if(requestObject.getRequestType().equals("get_add_materials_category")){
                checkSyncCompleted();
            }
        }

    }

    private void validateErrorAlert(RequestObject requestObject) {
        LogUtil.e("Error occurred", requestObject.getRequestType());
    }


    @Override
    public void onServiceResponse(RequestObject requestObject, File serviceResponse) {

    }

    /**
     * set the MaterialMasterDataSync instance to null
     */
    public static void resetMaterialDataSync(){
        // The next getMaterialMasterSync builds a fresh instance, which needs
        // initializeMaterialDataSync again.
        materialMasterSync = null;
    }
}
