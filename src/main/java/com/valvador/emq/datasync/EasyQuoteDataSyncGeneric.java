/*
 * Keeps a local SQLite catalogue of quoting master data in step with a remote service. A country
 * check decides whether to refetch, then the question, room and range responses are turned into
 * ContentValues rows and batch-inserted into many tables. Control runs from checkNewDBandImage,
 * which asks for country data, to onServiceResponse. When the stored last-update stamp is empty or
 * older than the server's and doUpdate is set, updateTable wipes static data and fires the three
 * per-country requests. Each response or error marks its request type done in syncState, and
 * doValidation closes the round once every entry is true, writing the countries row only if no
 * error was recorded.
 */
package com.valvador.emq.datasync;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.dbsyncmodel.AllRangeResponse;
import com.valvador.emq.models.dbsyncmodel.AnswerResponseObject;
import com.valvador.emq.models.dbsyncmodel.AnswerValueResponseObject;
import com.valvador.emq.models.dbsyncmodel.CountryDataResponseObject;
import com.valvador.emq.models.dbsyncmodel.CountryResponse;
import com.valvador.emq.models.dbsyncmodel.FunctionDetailResponse;
import com.valvador.emq.models.dbsyncmodel.GangReferenceResponse;
import com.valvador.emq.models.dbsyncmodel.GangResponse;
import com.valvador.emq.models.dbsyncmodel.QuestionCategoryResponse;
import com.valvador.emq.models.dbsyncmodel.QuestionNameResponseObject;
import com.valvador.emq.models.dbsyncmodel.QuestionResponseObject;
import com.valvador.emq.models.dbsyncmodel.QuestionsResponse;
import com.valvador.emq.models.dbsyncmodel.RoomDetailResponse;
import com.valvador.emq.models.dbsyncmodel.RoomFunctionResponse;
import com.valvador.emq.models.dbsyncmodel.RoomResponse;
import com.valvador.emq.models.dbsyncmodel.TotalRangeResponseObject;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.ServiceHandlerUtil;
import com.valvador.networklib.IServiceResponseHandler;
import com.valvador.networklib.RequestObject;
import com.valvador.networklib.ServiceResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Abstract so a subclass can supply the hooks getColorId, getNotSupportedIds and
 * getEmptyAvailableSurfaceArea. It receives its own network callbacks because it is the
 * IServiceResponseHandler passed to ServiceHandlerUtil.
 */
public  abstract class EasyQuoteDataSyncGeneric  implements IServiceResponseHandler,IDataSyncInterface {

    /**
     * Listener for the end of a sync round. On a failed round doValidation calls
     * eqErrorSyncingMasterData and then resetViaOpenQuote. After that,
     * setIsSyncEQDataInProgress(false) still fires eqDataSyncCompleted, so completion is reported
     * after errors as well.
     */
    public interface EasyQuoteSyncUpdater{
        public void eqDataSyncCompleted();
        public void eqErrorSyncingMasterData();
        public void resetViaOpenQuote();
    }

    /**
     * Called by updateTable before the three data requests go out. It puts false for each request
     * type so validateSyncState holds the round open until all three have answered. An UPDATE
     * entry left from the country check stays true and does not block.
     */
    public void initializeSyncState() {
        setIsSyncEQDataInProgress(true);
        syncState.put(QUESTIONS, false);
        syncState.put(ROOMS, false);
        syncState.put(RANGES, false);
    }

    /**
     * Set by setBaseInfo, which must run before checkNewDBandImage because the country and
     * language are handed to ServiceHandlerUtil and written into every row.
     */
    private Context mContext;
    private String country;
    private String language;
    /**
     * Request types. onServiceResponse matches them against RequestObject.getRequestType ignoring
     * case, and they are also the keys of syncState.
     */
    private static final String UPDATE = "UPDATE";
    private static final String QUESTIONS = "QUESTIONS";
    private static final String ROOMS = "ROOMS";
    private static final String RANGES = "RANGES";
    /**
     * Running counter shared by several table builders for ids and serial numbers. Every builder
     * resets it before use, so no value carries over from one table to the next.
     */
    private int index;
    /**
     * Scratch row reused across builders. Each row gets a fresh ContentValues before it is filled,
     * so rows already placed in a list are not changed later.
     */
    private ContentValues cv;
    /**
     * When false, a missing or older local stamp only marks the sync as required instead of
     * refetching. Set through setDoUpdate.
     */
    private boolean doUpdate;
    /**
     * Country data held from the update check until the round finishes. doValidation then writes
     * it to the countries table and clears it.
     */
    private CountryResponse selectedCountry;
    /**
     * Maps each request type to its done flag. A round is complete only when every value is true.
     */
    private ConcurrentHashMap<String, Boolean> syncState = new ConcurrentHashMap<>();

    /**
     * Parallel lists with one entry per answer: the answer itself, its answer values and its
     * question id share the same position. prepareAnswerTableData and generateAnswerWithConditions
     * rely on that alignment.
     */
    private List<AnswerResponseObject> answerResponse = new ArrayList<>();
    private List<List<AnswerValueResponseObject>> answerValueResponse = new ArrayList<>();
    private List<String> answerValueResponseId = new ArrayList<>();
    private ServiceHandlerUtil mServiceHandlerUtil;
    /**
     * Set by any parse failure or error response during a round. It decides whether doValidation
     * writes the country row or calls the error callbacks.
     */
    private boolean isErrorOccurred = false ;
   private EasyQuoteSyncUpdater easyQuoteSyncUpdater ;
    /**
     * True from initializeSyncState until doValidation ends the round. Setting it to false
     * notifies the updater.
     */
    private boolean isSyncEQDataInProgress;

    public void setBaseInfo(Context mContext, String countryCode, String languageCode){
        this.mContext = mContext;
        this.country = countryCode;
        this.language = languageCode;
    }

    public String getCountrySelection() {
        return this.country;
    }

    public String getLanguageSelection() {
        return this.language;
    }

    //check new DB for gathering
    public void checkNewDBandImage(){
        // A fresh ServiceHandlerUtil is created for each check, with this object as its response
        // handler. The UPDATE request asks for the country data whose stamp decides whether to
        // refetch, and the error flag is cleared for the new round after the request is issued.
        mServiceHandlerUtil = new ServiceHandlerUtil(this);
        mServiceHandlerUtil.setBaseInfo(country, language);
        mServiceHandlerUtil.getCountryData(UPDATE);
        isErrorOccurred = false ;
    }

    @Override
    public void onServiceResponse(ServiceResponse serviceResponse,
                                  RequestObject requestObject) {
        // Resets the shared counter here; each builder resets it again before its own use.
        index = 0;
        try {
            LogUtil.i("service response:", serviceResponse.getServiceResponse() + requestObject);
            // Each branch marks its request type done before parsing. If parsing throws, the round
            // can still finish, and the catch block records the failure.
            if (requestObject.getRequestType().equalsIgnoreCase(QUESTIONS)) {
                syncState.put(requestObject.getRequestType(), true);
                QuestionsResponse questionsResponse = (QuestionsResponse) serviceResponse.getServiceResponse(QuestionsResponse.class);
                // The order matters: prepareQuestionsFromJSON fills the three parallel fields that
                // the answer and answer value builders then read.
                List<AnswerResponseObject> answerResponseObjectList = prepareQuestionsFromJSON(questionsResponse);
                prepareQuestionTableData(answerResponseObjectList);
                prepareAnswerTableData(answerValueResponseId, answerValueResponse, answerResponse);
                prepareAnswerValueTableData(answerValueResponseId, answerValueResponse);
            } else if (requestObject.getRequestType().equalsIgnoreCase(ROOMS)) {
                syncState.put(requestObject.getRequestType(), true);
                RoomResponse roomResponse = (RoomResponse) serviceResponse.getServiceResponse(RoomResponse.class);
                // All three room tables are built from the same RoomResponse.
                prepareListOfRoomTableData(roomResponse);
                prepareListOfAccommodationTemplatesTableData(roomResponse);
                prepareRoomTemplatesTableData(roomResponse);
            } else if (requestObject.getRequestType().equalsIgnoreCase(RANGES)) {
                syncState.put(requestObject.getRequestType(), true);
                AllRangeResponse allRangeResponse = (AllRangeResponse) serviceResponse.getServiceResponse(AllRangeResponse.class);
                // Range and colour rows go in first. prepareWiringDevicesTable and
                // prepareGangTemplateTable read only the first range, while the two ref tables
                // walk every range. The image download starts only after all inserts have run.
                prepareRangeAndColorTable(allRangeResponse);
                prepareGangTemplateTable(allRangeResponse);
                prepareGangRefTable(allRangeResponse);
                prepareWDRefTable(allRangeResponse);
                prepareWiringDevicesTable(allRangeResponse);
                // Starts a DownloadService image fetch for the current country, using a new
                // DataReadInterfaceImpl.
                DataReadInterfaceImpl dataReadInterfaceImpl = new DataReadInterfaceImpl();
                DownloadService downloadService = new DownloadService(mContext, dataReadInterfaceImpl);
                downloadService.executeFetchRangeImages(country);

            } else if (requestObject.getRequestType().equalsIgnoreCase(UPDATE)) {
                syncState.put(requestObject.getRequestType(), true);
                // The country data is parsed with Gson straight from the raw response string
                // rather than through ServiceResponse.
                Gson gson = new GsonBuilder().create();
                CountryResponse selectedCountryResponse;
                selectedCountryResponse = gson.fromJson(serviceResponse.getServiceResponse(), CountryResponse.class);
                // Read once so both update paths below use the same decision.
                boolean doCbackUpdate = validateCallbackToUpdate();
                // The stamp stored locally for this country. A null or empty stamp is treated as
                // no previous sync and skips the timestamp comparison.
                String lastUpdate = EmqDBHelper.EmqDBHelperGetInstance(mContext).getLastUpdateTable(getCountrySelection());
                // Normalises null to empty so the check below tests only one value.
                if (TextUtils.isEmpty(lastUpdate)) {
                    lastUpdate = "";
                }
                // No stored stamp: refetch when updates are allowed, otherwise flag the sync as
                // required and return.
                if ("".equals(lastUpdate)) {
                    if(doCbackUpdate) {
                        updateTable(selectedCountryResponse);
                    }else {
                        EQDataAvailabilityValidator.setDataSyncStatus(EQDataAvailabilityValidator.SyncStatus.SYNC_REQUIRED);
                        CommonUtil.getInstance().setSyncStatus(mContext, "sync_required");
                        // Returning here skips doValidation, so the round is not closed and the
                        // in-progress flag is left as it was.
                        return;
                    }
                } else if((selectedCountryResponse != null) &&
                        Long.valueOf(selectedCountryResponse.getUpdated()) > Long.valueOf(lastUpdate)){
                    // Reached only when the server stamp, parsed as a long, is larger than the
                    // stored one. For example, stored 100 and server 120 refetches, while equal
                    // stamps fall through to doValidation with no refetch. A non-numeric stamp
                    // throws and is recorded as an error.
                    if(doCbackUpdate) {
                        updateTable(selectedCountryResponse);
                    }else {
                        EQDataAvailabilityValidator.setDataSyncStatus(EQDataAvailabilityValidator.SyncStatus.SYNC_REQUIRED);
                        CommonUtil.getInstance().setSyncStatus(mContext, "sync_required");
                        return;
                    }
                }
            }
        }catch (Exception e){
            // Any exception in parsing or building ends that branch early, including a missing
            // list element or a bad number. The branch's remaining tables are not written, and the
            // error flag makes the round fail.
            isErrorOccurred = true ;
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        // Runs after every handled response, so the last outstanding request to arrive is the one
        // that completes the round.
        doValidation();
    }

    /**
     * Returns the update decision taken from the doUpdate flag.
     */
    private boolean validateCallbackToUpdate(){
        return isDoUpdate() ;
    }
    /**
     * Does nothing while any request is outstanding. Once all are done, it writes the country row
     * on a clean round or notifies the updater of the failure. It then ends the round and drops
     * the held country data.
     */
    private void doValidation(){

        if(validateSyncState()) {
            if (!isErrorOccurred) {
                // The countries row carries the server stamp as last_updated, so the new stamp is
                // written only on this success path.
                prepareCountryTable(selectedCountry);
            }else{
               if( easyQuoteSyncUpdater != null ){
                   easyQuoteSyncUpdater.eqErrorSyncingMasterData();
                   easyQuoteSyncUpdater.resetViaOpenQuote();
               }
            }
            setIsSyncEQDataInProgress(false);
            selectedCountry =null;
        }
    }

    /**
     * Returns false as soon as any entry is false; an empty map counts as complete.
     */
    private boolean validateSyncState(){
        for(Map.Entry<String, Boolean> value :syncState.entrySet()){
            if( value.getValue().equals(false) )
                return false ;
        }
        return true ;
    }
    /**
     * Deletes static table data and clears the range folder before refetching. initializeSyncState
     * must run before the three requests so that their responses find false entries to flip. The
     * country data is kept for doValidation to write at the end.
     */
    private void updateTable(CountryResponse selectedCountry) {

        EmqDBHelper.EmqDBHelperGetInstance(mContext).deleteStaticTableData();
        EMQInit.getInstance(mContext);
        EMQInit.clearRangeFolder(mContext);
        initializeSyncState();
        mServiceHandlerUtil.getQuestionsPerCountry();
        mServiceHandlerUtil.getRoomsPerCountry();
        mServiceHandlerUtil.getRangeDataPerCountry();
        this.selectedCountry = selectedCountry ;
    }

    /**
     * Builds a single countries row; with null input nothing is inserted. The id, code and name
     * all come from the selected country code, so for FR the id is country_id_FR.
     */
    private void prepareCountryTable(CountryResponse selectedCountryResponse) {
        ArrayList<ContentValues> countryResponse = new ArrayList<>();
        if (selectedCountryResponse != null) {
            cv = new ContentValues();
            cv.put("country_id", "country_id_" + getCountrySelection());
            cv.put("country_code", getCountrySelection());
            cv.put("country_name", getCountrySelection());
            cv.put("language", getLanguageSelection());
            cv.put("currency_name", selectedCountryResponse.getCurrencyName());
            cv.put("currency_sign", selectedCountryResponse.getCurrencySign());
            cv.put("currency_left", selectedCountryResponse.getCurrencyLeft());
            // The VAT string is parsed as a double and truncated to an int, so 20.5 is stored as
            // 20. A non-numeric value throws.
            cv.put("vat", String.valueOf((int) Double.parseDouble(selectedCountryResponse.getVat())));
            cv.put("enclosure_condition", selectedCountryResponse.getEnclosureCondition());
            cv.put("misc_cables", selectedCountryResponse.getCableSizes());
            cv.put("wd_ref_selection_parameter", selectedCountryResponse.getWdRefSelectionParameter());
            cv.put("is_currency_visible", selectedCountryResponse.getCurrencyVisible());
            cv.put("incomer_rating_popup", selectedCountryResponse.getIncomerRatingPopup());
            cv.put("restricted_wd_warning", selectedCountryResponse.getRestrictedWdWarning());
            // db_version and last_updated both take the same server stamp.
            cv.put("db_version", selectedCountryResponse.getUpdated());
            cv.put("last_updated", selectedCountryResponse.getUpdated());
            countryResponse.add(cv);
            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("countries", countryResponse);
        }
    }

    /**
     * Writes one wiringdevices_ref row per wiring device in every range. Ids are numbered from 0
     * across all ranges, so WD_ID_FR_0 and WD_ID_FR_1 continue into the next range.
     */
    private void prepareWDRefTable(AllRangeResponse allRangeResponse) {

        index = 0;
        ArrayList<ContentValues> wdrefResponse = new ArrayList<>();
        if (allRangeResponse != null) {

            for (TotalRangeResponseObject totalRangeResponseObject : allRangeResponse.getRanges()) {

                for (RoomFunctionResponse roomFunctionResponse : totalRangeResponseObject.getWiringDevices()) {
                    cv = new ContentValues();
                    cv.put("id", "WD_ID_" + getCountrySelection() + "_" + index);
                    cv.put("country", getCountrySelection());
                    cv.put("language", getLanguageSelection());
                    cv.put("function", roomFunctionResponse.getFunctionFixedId());
                    cv.put("range", totalRangeResponseObject.getRangeFixedId());
                    cv.put("color", totalRangeResponseObject.getRangeColorFixedId());
                    // The description comes from the first detail, preferring a non-empty BOM text
                    // and otherwise using the overview text. A device with no details throws here.
                    if (roomFunctionResponse.getDetails().get(0).getData().getBomDesc() != null && !roomFunctionResponse.getDetails().get(0).getData().getBomDesc().isEmpty())
                        cv.put("function_desc", roomFunctionResponse.getDetails().get(0).getData().getBomDesc());
                    else
                        cv.put("function_desc", roomFunctionResponse.getDetails().get(0).getData().getOverviewDesc());
                    cv.put("restricted", roomFunctionResponse.isSingleFunction());
                    // Joins with colons the references of details whose type reads function,
                    // ignoring case. References R1 and R2 give R1:R2 once the trailing colon is
                    // cut; with no matches the value stays empty.
                    String ref = "";
                    for (int i = 0; i < roomFunctionResponse.getDetails().size(); i++) {
                        if (roomFunctionResponse.getDetails().get(i).getDetailType().toString().equalsIgnoreCase("function"))
                            ref = ref + roomFunctionResponse.getDetails().get(i).getReference() + ":";
                    }
                    if (!ref.isEmpty())
                        ref = ref.substring(0, ref.length() - 1);
                    cv.put("reference_price", ref);

                    wdrefResponse.add(cv);
                    index++;
                }
            }

            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("wiringdevices_ref", wdrefResponse);
        }
    }

    /**
     * Reads only the first range, giving one wiringdevices row per function in it. An empty range
     * list throws on get(0).
     */
    private void prepareWiringDevicesTable(AllRangeResponse allRangeResponse) {
        ArrayList<ContentValues> wiringdevicesResponse = new ArrayList<>();
        if (allRangeResponse != null) {

            for (RoomFunctionResponse roomFunctionResponse : allRangeResponse.getRanges().get(0).getWiringDevices()) {
                cv = new ContentValues();
                cv.put("function_id", roomFunctionResponse.getFunctionFixedId());
                if (roomFunctionResponse.getDetails().get(0).getData().getBomDesc() != null && !roomFunctionResponse.getDetails().get(0).getData().getBomDesc().isEmpty()) {
                    cv.put("function_desc", roomFunctionResponse.getDetails().get(0).getData().getBomDesc());
                    cv.put("function_descEN", roomFunctionResponse.getDetails().get(0).getData().getBomDesc());
                } else {
                    cv.put("function_desc", roomFunctionResponse.getDetails().get(0).getData().getOverviewDesc());
                    cv.put("function_descEN", roomFunctionResponse.getDetails().get(0).getData().getOverviewDesc());
                }
                // The quantity limit and labour type are fixed values, not taken from the
                // response.
                cv.put("max_quantity", "20");
                cv.put("country", getCountrySelection());
                cv.put("language", getLanguageSelection());
                // Single-function devices are marked yes for both restricted and box_frame; all
                // others get no for both.
                if (roomFunctionResponse.isSingleFunction()) {
                    cv.put("restricted", "yes");
                    cv.put("box_frame", "yes");
                } else {
                    cv.put("restricted", "no");
                    cv.put("box_frame", "no");
                }
                cv.put("function_labour_type", "NA");
                wiringdevicesResponse.add(cv);
            }

            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("wiringdevices", wiringdevicesResponse);
        }
    }

    /**
     * Writes one gangs_ref row per gang in every range. The index counter tracks the loop
     * position, so get(index) names the same range as the outer loop variable.
     */
    private void prepareGangRefTable(AllRangeResponse allRangeResponse) {
        index = 0;
        ArrayList<ContentValues> gangsRefResponse = new ArrayList<>();
        if (allRangeResponse != null) {
            for (TotalRangeResponseObject totalRangeResponseObject : allRangeResponse.getRanges()) {
                for (GangResponse gangResponse : (allRangeResponse.getRanges()).get(index).getGangs()) {

                    cv = new ContentValues();
                    cv.put("gang_id", gangResponse.getGangFixedId());
                    cv.put("gang_capacity", gangResponse.getCapacity());
                    cv.put("gang_type", gangResponse.getGang_type());
                    // The range column comes from getColorId, which a subclass can override.
                    cv.put("range", getColorId(gangResponse));
                    // Quantities default to 0 and are replaced only when a matching COVER_FRAME,
                    // FIXING_FRAME or BOX_FRAME reference is present. If several references of one
                    // kind exist, the last one wins.
                    cv.put("cover_frame_quantity", "0");
                    cv.put("fixing_frame_quantity", "0");
                    cv.put("box_frame_quantity", "0");
                    for (GangReferenceResponse gangReferenceResponse : gangResponse.getGangReference()) {
                        if ("COVER_FRAME".equals(gangReferenceResponse.getDetailType().toString())) {
                            cv.put("cover_frame", gangReferenceResponse.getReference());
                            cv.put("cover_frame_quantity", gangReferenceResponse.getQuantity());
                        } else if ("FIXING_FRAME".equals(gangReferenceResponse.getDetailType().toString())) {
                            cv.put("fixing_frame", gangReferenceResponse.getReference());
                            cv.put("fixing_frame_quantity", gangReferenceResponse.getQuantity());

                        } else if ("BOX_FRAME".equals(gangReferenceResponse.getDetailType().toString())) {
                            cv.put("box_frame", gangReferenceResponse.getReference());
                            cv.put("box_frame_quantity", gangReferenceResponse.getQuantity());
                        }
                    }


                    cv.put("country", getCountrySelection());
                    cv.put("language", getLanguageSelection());
                    if (gangResponse.getIs_default())
                        cv.put("is_default", "yes");
                    else
                        cv.put("is_default", "no");

                    cv.put("wall_type", "NA");
                    gangsRefResponse.add(cv);
                }
                index++;
            }
            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("gangs_ref", gangsRefResponse);
        }
    }

    /**
     * Default hook: returns the gang's range fixed id.
     */
    @Override
    public String getColorId(GangResponse gangResponse) {
        return gangResponse.getRangeFixedId();
    }

    /**
     * Builds gangtemplates from the first range only. The first gang of each type keeps its type
     * as gang_type. A repeat gets the capacity followed by the type with every occurrence of its
     * first character removed, so type XYX with capacity 3 becomes 3Y.
     */
    private void prepareGangTemplateTable(AllRangeResponse allRangeResponse) {
        index = 0;
        ArrayList<ContentValues> gangsResponse = new ArrayList<>();
        List<String> gangsResponseDivision = new ArrayList<>();
        if (allRangeResponse != null) {

            for (GangResponse gangResponse : (allRangeResponse.getRanges()).get(0).getGangs()) {
                cv = new ContentValues();
                cv.put("gang_id", gangResponse.getGangFixedId());
                cv.put("gang_capacity", gangResponse.getCapacity());
                // The plain type is added to the list only once, so only the first gang of each
                // type takes this branch.
                if (!gangsResponseDivision.contains(gangResponse.getGang_type())) {
                    gangsResponseDivision.add(gangResponse.getGang_type());
                    cv.put("gang_type", gangResponse.getGang_type());
                } else {
                    gangsResponseDivision.add(gangResponse.getGang_type() + gangResponse.getGangCapacity());
                    cv.put("gang_type", gangResponse.getCapacity() + gangResponse.getGang_type().toString().replace("" + gangResponse.getGang_type().toString().charAt(0), ""));
                }
                cv.put("country", getCountrySelection());
                cv.put("language", getLanguageSelection());
                if (gangResponse.getIs_default())
                    cv.put("is_default", "yes");
                else
                    cv.put("is_default", "no");
                // Drawable key in lower case, so country FR and capacity 2 give fr_2.
                cv.put("drawables", (getCountrySelection() + "_" + gangResponse.getCapacity()).toLowerCase());
                index++;
                gangsResponse.add(cv);
            }

            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("gangtemplates", gangsResponse);
        }
    }

    /**
     * Writes color_v2 rows for every range that has a colour id. It writes range_v2 rows for each
     * distinct range id, keeping the first occurrence. Either insert is skipped when its list is
     * empty.
     */
    private void prepareRangeAndColorTable(AllRangeResponse allRangeResponse) {
        ArrayList<ContentValues> colorResponse = new ArrayList<>();

        Map<String, String> seenRangeFixIds = new HashMap<>();
        ArrayList<ContentValues> rangeTableValues = new ArrayList<>();

        if (allRangeResponse != null) {
            for (TotalRangeResponseObject totalRangeResponseObject : allRangeResponse.getRanges()) {
                if (totalRangeResponseObject != null) {
                    // A range without a colour id gets no colour row but can still get a range row
                    // below.
                    if (totalRangeResponseObject.getRangeColorFixedId() != null) {
                        cv = new ContentValues();
                        cv.put("serial_no", totalRangeResponseObject.getRangeColorFixedId());
                        cv.put("range", totalRangeResponseObject.getRangeFixedId());
                        cv.put("country", getCountrySelection());
                        cv.put("language", getLanguageSelection());
                        cv.put("color", totalRangeResponseObject.getRangeColor());
                        cv.put("colorEN", totalRangeResponseObject.getRangeColorEn());
                        // Only the exact string true marks the colour as default; null or any
                        // other text stores false.
                        if (totalRangeResponseObject.getIsRangeColorDefault() != null && totalRangeResponseObject.getIsRangeColorDefault().equals("true"))
                            cv.put("is_default", "true");
                        else
                            cv.put("is_default", "false");
                        colorResponse.add(cv);
                    }
                    // range_v2 table insertion
                    // if duplicate rangeFixId then don't insert
                    if(totalRangeResponseObject.getRangeFixedId() != null) {
                        ContentValues rangeTable = new ContentValues();
                        rangeTable.put("serial_no", totalRangeResponseObject.getRangeFixedId());
                        rangeTable.put("country", getCountrySelection());
                        rangeTable.put("language", getLanguageSelection());
                        rangeTable.put("range_type", totalRangeResponseObject.getName());
                        rangeTable.put("range_typeEN", totalRangeResponseObject.getName());
                        rangeTable.put("range_color", totalRangeResponseObject.getColor());
                        rangeTable.put("range_colorEN", totalRangeResponseObject.getColorEn());
                        rangeTable.put("is_default", totalRangeResponseObject.getIsDefault());
                        // The map is used as a set, so a range id seen before, such as one range
                        // listed in two colours, adds no second range_v2 row.
                        if (!seenRangeFixIds.containsKey(totalRangeResponseObject.getRangeFixedId())) {
                            seenRangeFixIds.put(totalRangeResponseObject.getRangeFixedId(), totalRangeResponseObject.getRangeFixedId());
                            rangeTableValues.add(rangeTable);
                        }
                    }
                }
            }
        }
        // insertion to color_v2
        if(!colorResponse.isEmpty())
            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("color_v2", colorResponse);
        // insertion to range_v2
        if(!rangeTableValues.isEmpty())
            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("range_v2", rangeTableValues);

    }

    /**
     * Writes one roomtemplates row per non-null wiring device of every room, numbered from 1
     * across all rooms. A skipped null device uses no number.
     */
    private void prepareRoomTemplatesTableData(RoomResponse roomResponse) {
        ArrayList<ContentValues> mListOfRoomTemplates = new ArrayList<>();
        index = 1;
        if (roomResponse != null) {
            for (RoomDetailResponse rooms : roomResponse.getRooms()) {
                for (RoomFunctionResponse roomFunction : rooms.getWiringDevices()) {
                    if (roomFunction != null) {
                        cv = new ContentValues();
                        cv.put("room_id", "room_templates_" + getCountrySelection() + "_" + index);
                        cv.put("country", getCountrySelection());
                        cv.put("language", getLanguageSelection());
                        cv.put("function_id", roomFunction.getFunctionFixedId());
                        cv.put("function_quantity", roomFunction.getQuantity());
                        cv.put("room_type", rooms.getRoomFixedId());
                        mListOfRoomTemplates.add(cv);
                        index++;
                    }
                }
            }
            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("roomtemplates", mListOfRoomTemplates);

        }
    }

    /**
     * Rooms with a mapping give one row per surface:count pair, so S1:2,S2:3 yields two rows with
     * max_rooms 2 and 3. Pairs without a colon are skipped, and a non-integer count throws. Rooms
     * with a null mapping then get one row per distinct surface seen in the mapped rooms, each
     * with max_rooms 1. A room whose mapping is an empty string gets neither kind of row.
     */
    private void prepareListOfAccommodationTemplatesTableData(RoomResponse roomResponse) {
        ArrayList<ContentValues> mListOfAccommodationTemplates = new ArrayList<>();
        List<String> surfaceAreas = new ArrayList<>();
        if (roomResponse != null) {
            for (RoomDetailResponse room : roomResponse.getRooms()) {
                if(room.getSaMapping() != null && !room.getSaMapping().isEmpty())
                for (String surfaceInfo: room.getSaMapping().split(",")) {
                    if(surfaceInfo.contains(":")) {
                        String surface = surfaceInfo.split(":")[0];
                        int room_quantity = Integer.parseInt(surfaceInfo.split(":")[1]);
                        cv = new ContentValues();
                        cv.put("accomodation_id", room.getRoomFixedId());
                        cv.put("country", getCountrySelection());
                        cv.put("language", getLanguageSelection());
                        cv.put("surface_Area", surface);
                        // Collected in first-seen order; duplicates are removed before the rooms
                        // without a mapping are filled.
                        surfaceAreas.add(surface);
                        cv.put("area_min", "");
                        cv.put("area_max", "");
                        cv.put("max_rooms", room_quantity);
                        cv.put("room_type", room.getName());
                        cv.put("room_typeEN", room.getRoomNameEn());
                        cv.put("room_type_key", room.getRoomFixedId());
                        mListOfAccommodationTemplates.add(cv);
                    }
                }
            }

            // Remove duplicate surface areas
            ArrayList<String> uniqSurfaces = new ArrayList<>(new LinkedHashSet<>(surfaceAreas));

            // if the room has no surface area mapping then populate all the available surface areas for that room type
            for (RoomDetailResponse room : roomResponse.getRooms()) {
                // If no room has a mapping, the surface list is empty and these rooms get no rows.
                if(room.getSaMapping() == null){
                    for(String surface : uniqSurfaces) {
                        cv = new ContentValues();
                        cv.put("accomodation_id", room.getRoomFixedId());
                        cv.put("country", getCountrySelection());
                        cv.put("language", getLanguageSelection());
                        cv.put("surface_Area", surface);
                        cv.put("area_min", "");
                        cv.put("area_max", "");
                        cv.put("max_rooms", 1);
                        cv.put("room_type", room.getName());
                        cv.put("room_typeEN", room.getRoomNameEn());
                        cv.put("room_type_key", room.getRoomFixedId());
                        mListOfAccommodationTemplates.add(cv);
                    }
                }
            }

            // The subclass hook may reshape the list before insertion; the default returns it
            // unchanged.
            ArrayList<ContentValues> emptyAvailableSurfaceAreaValue = getEmptyAvailableSurfaceArea(uniqSurfaces,roomResponse,mListOfAccommodationTemplates);

            // Insert into the accommodation templates table only when it is empty
            if(EmqDBHelper.EmqDBHelperGetInstance(mContext).iSTableEmpty("accomodationtemplates"))
                EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("accomodationtemplates", emptyAvailableSurfaceAreaValue);
        }
    }


    /**
     * Writes one listofrooms row per room, with its localised and English names.
     */
    private void prepareListOfRoomTableData(RoomResponse roomResponse) {
        ArrayList<ContentValues> mListOfRoom = new ArrayList<>();
        if (roomResponse != null) {
            for (RoomDetailResponse room : roomResponse.getRooms()) {
                cv = new ContentValues();
                cv.put("room_key_id", room.getRoomFixedId());
                cv.put("country", getCountrySelection());
                cv.put("language", getLanguageSelection());
                cv.put("room_desc", room.getName());
                cv.put("room_descEN", room.getRoomNameEn());
                mListOfRoom.add(cv);
            }

            EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("listofrooms", mListOfRoom);
        }
    }

    // Question_master table data query

    private void prepareQuestionTableData(List<AnswerResponseObject> answerResponseObjectList) {
        // Writes one question_master_v2 row per distinct question id, taken from the first answer
        // that names it. serial_no uses the position in the answer list, while display_order
        // counts only kept questions. Answers for Q1, Q1, Q2 therefore give serials _0 and _2 with
        // orders 1 and 2.
        ArrayList<ContentValues> questionsResponse = new ArrayList<>();
        Map<String, String> seenQuestionFixIds = new HashMap<>();
        int qesMasIndex = 1;
        for (int j = 0; j < answerResponseObjectList.size(); j++) {
            if (!seenQuestionFixIds.containsKey(answerResponseObjectList.get(j).getQuestionId())) {
                cv = new ContentValues();
                cv.put("serial_no", "question_master_" + getCountrySelection() + "_" + j);
                cv.put("country", getCountrySelection());
                cv.put("language", getLanguageSelection());
                cv.put("question_id", answerResponseObjectList.get(j).getQuestionId());
                seenQuestionFixIds.put(answerResponseObjectList.get(j).getQuestionId(), answerResponseObjectList.get(j).getQuestionId());
                cv.put("question_name", answerResponseObjectList.get(j).getQuestionName());
                cv.put("question_nameEN", answerResponseObjectList.get(j).getQuestionName());
                cv.put("is_displayed", answerResponseObjectList.get(j).getIsDisplayed());
                cv.put("display_order", qesMasIndex);
                cv.put("question_orientation", answerResponseObjectList.get(j).getQuestionOrientation());
                cv.put("answer_orientation", answerResponseObjectList.get(j).getAnswerOrientation());
                cv.put("view_type", answerResponseObjectList.get(j).getDisplayType());
                cv.put("separator_group", answerResponseObjectList.get(j).getSeparatorGroup());
                questionsResponse.add(cv);
                qesMasIndex++;
            }
        }
        EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("question_master_v2", questionsResponse);
    }

    /**
     * Default hook with no excluded ids. prepareQuestionsFromJSON calls it for each answer and
     * drops answers of any question id it returns.
     */
    @Override
    public List<String> getNotSupportedIds() {
        List<String> notSupportedIds = new ArrayList<>();
        return notSupportedIds;
    }
    /**
     * Builds answer_value_master_v2 from the per-answer value lists, skipping any value whose id
     * is exactly OUI. The seen-id map keeps one row per answer value id however many answers or
     * passes reach it. Serials are numbered from 1 in first-seen order.
     */
    private void prepareAnswerValueTableData(List<String> answerValueResponseId, List<List<AnswerValueResponseObject>> answerValueResponse) {
        ArrayList<ContentValues> answerValueResponseList = new ArrayList<>();
        Map<String, String> seenAnsValueFixIds = new HashMap<>();
        index = 1;
        for (int i = 0; i < answerValueResponseId.size(); i++) {
            for (int j = 0; j < answerValueResponse.get(i).size(); j++) {
                List<AnswerValueResponseObject> answerValueResponseObjectList = answerValueResponse.get(i);
                for (int m = 0; m < answerValueResponseObjectList.size(); m++) {
                    AnswerValueResponseObject answerValueResponseObject = answerValueResponseObjectList.get(m);

                    if (!answerValueResponseObject.getAnswerValueId().equals("OUI") && ! seenAnsValueFixIds.containsKey(answerValueResponseObject.getAnswerValueId())){
                        cv = new ContentValues();
                        cv.put("serial_no", "answer_value_master_" + getCountrySelection() + "_" + index);
                        cv.put("country", getCountrySelection());
                        cv.put("language", getLanguageSelection());
                        cv.put("answer_value_id", answerValueResponseObject.getAnswerValueId());
                        seenAnsValueFixIds.put(answerValueResponseObject.getAnswerValueId(),answerValueResponseObject.getAnswerValueId());
                        cv.put("answer_value", answerValueResponseObject.getValue());
                        cv.put("answer_valueEN", answerValueResponseObject.getValueEn());
                        answerValueResponseList.add(cv);
                        index++;
                    }
                }
            }
        }
        EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("answer_value_master_v2", answerValueResponseList);
    }

    /**
     * Builds answer_master_v2 rows in the same order as the parallel lists, one per answer unless
     * its condition is split. A condition containing both & and or is split on the letters or
     * wherever they occur, giving one row per piece. For example, c1&c2orc3 gives rows for c1&c2
     * and c3, and every row shares the running serial counter.
     */
    private void prepareAnswerTableData(List<String> answerValueResponseId, List<List<AnswerValueResponseObject>> answerValueResponse, List<AnswerResponseObject> answerResponse) {
        ArrayList<ContentValues> answerValueResponseList = new ArrayList<>();
        index = 1;
        for (int i = 0; i < answerValueResponseId.size(); i++) {
            if(answerResponse.get(i).getConditionId()!= null  &&  answerResponse.get(i).getConditionId().contains("&") && answerResponse.get(i).getConditionId().contains("or")){
                String[] arryConditions = answerResponse.get(i).getConditionId().split("or");
                for(int j =0;j<arryConditions.length;j++){
                    answerValueResponseList.add(generateAnswerWithConditions(index, i, arryConditions[j]));
                    index++;
                }
            }else{
                answerValueResponseList.add(generateAnswerWithConditions(index, i, answerResponse.get(i).getConditionId()));
                index++;
            }
        }
        EmqDBHelper.EmqDBHelperGetInstance(mContext).batchInsertContentValuesArray("answer_master_v2", answerValueResponseList);
    }
    /**
     * Reads the parallel fields at qIndex. display_values joins the answer value ids with colons,
     * so ids A, B, C give A:B:C. default_value is the last value flagged default, or empty if
     * none. The strings are reset on each outer pass, so the stored text comes from the final
     * pass; an empty value list stores empty strings.
     */
    private ContentValues generateAnswerWithConditions(int ansIndex,int qIndex, String conditions){
        cv = new ContentValues();
        cv.put("serial_no", "answer_master_" + getCountrySelection() + "_" + ansIndex);
        cv.put("country", getCountrySelection());
        cv.put("language", getLanguageSelection());
        cv.put("question_id", answerValueResponseId.get(qIndex));
        cv.put("condition_id", conditions);
        String display_values = "";
        String default_values = "";
        for (int k = 0; k < answerValueResponse.get(qIndex).size(); k++) {
            List<AnswerValueResponseObject> answerValuess = answerValueResponse.get(qIndex);
            display_values = "";
            default_values = "";
            for (int l = 0; l < answerValuess.size(); l++) {
                AnswerValueResponseObject answerValue = answerValuess.get(l);
                if (l < answerValuess.size() - 1)
                    display_values = display_values + answerValue.getAnswerValueId() + ":";
                else
                    display_values = display_values + answerValue.getAnswerValueId();

                if (answerValue.getIsDefault())
                    default_values = answerValue.getAnswerValueId();
            }
        }
        cv.put("display_values", display_values);
        cv.put("default_value", default_values);
        return  cv;
    }
    /**
     * Flattens categories, questions and answers into the three parallel fields, clearing them
     * first so a repeated call does not append. Only the first country data entry of each question
     * is read, and its answers are sorted by answerOrder parsed as an integer. Question-level
     * fields are copied onto each answer so the table builders can work from answers alone.
     * Returns the same list object held in answerResponse.
     */
    public List<AnswerResponseObject> prepareQuestionsFromJSON(QuestionsResponse questionsResponse) {


        answerResponse.clear();
        answerValueResponseId.clear();
        answerValueResponse.clear();
        for (int i = 0; i < questionsResponse.getCategories().size(); i++) {
            for (int j = 0; j < questionsResponse.getCategories().get(i).getQuestions().size(); j++) {
                List<AnswerResponseObject> answers = questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getAnswers();

                // Sorts the response's own list in place; a non-numeric answerOrder throws.
                Collections.sort(answers, new Comparator<AnswerResponseObject>() {
                    @Override
                    public int compare(AnswerResponseObject lhs, AnswerResponseObject rhs) {
                        return Integer.parseInt(lhs.getAnswerOrder()) - Integer.parseInt(rhs.getAnswerOrder());
                    }
                });

                for (int k = 0; k < answers.size(); k++) {
                    if (!getNotSupportedIds().contains(questionsResponse.getCategories().get(i).getQuestions().get(j).getId())) {
                        AnswerResponseObject answer = answers.get(k);
                        answer.setQuestionId(questionsResponse.getCategories().get(i).getQuestions().get(j).getId());
                        answer.setAnswerOrientation(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getAnswerOrientation());
                        answer.setIsDisplayed(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getIsDisplayed() ? "1" : "0");
                        answer.setQuestionOrientation(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getQuestionOrientation());
                        // The Mea view type is used when present; otherwise the plain view type is
                        // used.
                        if (questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getViewTypeMea() != null)
                            answer.setDisplayType(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getViewTypeMea());
                        else
                            answer.setDisplayType(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getViewType());
                        // The localised name is the first name entry of the first country data.
                        answer.setQuestionName(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getNames().get(0).getName());
                        answer.setQuestionNameEN(questionsResponse.getCategories().get(i).getQuestions().get(j).getNameEn());

                        answer.setSeparatorGroup(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getSeparatorGroup());
                        answer.setQuestionDisplayOrder(questionsResponse.getCategories().get(i).getQuestions().get(j).getCountryData().get(0).getDisplayOrder());

                        answer.setConditionId(answer.getConditionId());
                        // These three adds keep the parallel lists the same length and in the same
                        // order.
                        answerValueResponseId.add(questionsResponse.getCategories().get(i).getQuestions().get(j).getId());
                        answerValueResponse.add(answers.get(k).getAnswerValues());
                        answerResponse.add(answer);
                    }
                }
            }
        }
        return answerResponse;
    }

    /**
     * A failed request still counts as done so the round can close, but the error flag sends it
     * down the failure path.
     */
    @Override
    public void onErrorResponse(String response, RequestObject requestObject) {
        LogUtil.e("Service Exception", response + requestObject.getRequestType());
        syncState.put(requestObject.getRequestType(), true);
        isErrorOccurred = true ;
        doValidation();
    }

    /**
     * Handles a thrown failure the same way, logging its stack trace with the request type.
     */
    @Override
    public void onErrorResponse(Throwable t, RequestObject requestObject) {
        LogUtil.e("Service Exception", Log.getStackTraceString(t) + requestObject.getRequestType());
        syncState.put(requestObject.getRequestType(), true);
        isErrorOccurred = true ;
        doValidation();
    }

    public boolean isDoUpdate() {
        return doUpdate;
    }

    /**
     * Set to true before checkNewDBandImage to allow a refetch when the stored stamp is missing or
     * older.
     */
    public void setDoUpdate(boolean doUpdate) {
        this.doUpdate = doUpdate;
    }

    /**
     * Lets callers set or clear the flag between rounds; doValidation reads it when the round
     * ends.
     */
    public void setIsErrorOccurred(boolean isErrorOccurred){
        this.isErrorOccurred = isErrorOccurred ;
    }

    public boolean isIsSyncEQDataInProgress(){
        return  isSyncEQDataInProgress ;
    }
    /**
     * Private, so only initializeSyncState and doValidation change it. When an updater is set,
     * every switch to false fires eqDataSyncCompleted.
     */
    private void setIsSyncEQDataInProgress(boolean isSyncEQDataInProgress){
        this.isSyncEQDataInProgress = isSyncEQDataInProgress ;
        if( easyQuoteSyncUpdater != null && ! isSyncEQDataInProgress){
            easyQuoteSyncUpdater.eqDataSyncCompleted();
        }
    }

    /**
     * Optional; with no updater set, completion and error notices are not sent.
     */
    public void setEasyQuoteSyncUpdater(EasyQuoteSyncUpdater easyQuoteSyncUpdater){
        this.easyQuoteSyncUpdater =  easyQuoteSyncUpdater;
    }

    /**
     * Default hook returning the templates unchanged; surfaceAreas and roomResponse are there for
     * subclasses to use.
     */
    @Override
    public ArrayList<ContentValues> getEmptyAvailableSurfaceArea(ArrayList<String> surfaceAreas, RoomResponse roomResponse,
            ArrayList<ContentValues> accommodationTemplates) {
        return accommodationTemplates;
    }

    /**
     * Does nothing, so a file response changes no sync state.
     */
    @Override
    public void onServiceResponse(RequestObject requestObject, File file) {
    }
}
