/*
 * Keeps one shared configuration of smart functions per room for a quote, and keeps the
 * room-filling database rows in step with it. readWiserOffer first loads per-country offer tables:
 * lists of entry maps with keys such as reference, replaceWithRef, type and standardRefs.
 * updateWiserConfig then builds a WiserRoom per room and category, either from offer defaults or
 * from rows already stored, adds a common model, and may call saveWiserConfig. Saving merges the
 * smart functions into each room's stored list, lowers or restores the standard functions they
 * replace, and rewrites the rows. The flags and offer types set on save decide whether the next
 * update starts from stored rows or from defaults.
 */
package com.valvador.emq.launcher;

import android.content.Context;

import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.roomlisting.RoomListingUtils;
import com.valvador.emq.launcher.enumerations.HeatingOfferType;
import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.EQSmartHomeDevice;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Function;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserComfortModel;
import com.valvador.emq.models.wisermodel.WiserCommonModel;
import com.valvador.emq.models.wisermodel.WiserConfig;
import com.valvador.emq.models.wisermodel.WiserHeatingModel;
import com.valvador.emq.models.wisermodel.WiserLightingModel;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.models.wisermodel.WiserSecurityModel;
import com.valvador.emq.models.wisermodel.WiserShutterModel;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Singleton reached through getWiserConfigManager. Every field, including the static context, is
 * shared by all callers until clearWiserConfig drops the instance, so state left by one caller is
 * what the next caller sees.
 */
public class WiserConfigManager {

    /**
     * The single instance. It is null until the first getWiserConfigManager call, and null again
     * after clearWiserConfig.
     */
    private static WiserConfigManager wiserConfigManager;
    /**
     * Offer type recorded by saveWiserConfig from the saved heating and radiator types.
     * updateWiserConfig rebuilds heating from stored rows only while the newly derived offer type
     * equals this value; otherwise the offer defaults replace the stored heating functions.
     */
    public HeatingOfferType heatingOfferType;
    /**
     * Context captured only when the instance is created. Later getWiserConfigManager calls with
     * another context leave it unchanged. It feeds the country lookup, the database helper,
     * RoomListingUtils and JSON reading.
     */
    private static Context mContext;
    /**
     * Categories chosen in the last updateWiserConfig. saveWiserConfig derives the per-category
     * configured flags from it, and commonOfferRefs checks it for SECURITY before adding camera
     * entries.
     */
    private ArrayList<WiserType> wiserTypes = new ArrayList<>();
    /**
     * Last configuration built by updateWiserConfig. It is null when no category is selected,
     * before the first update, or after resetWiserConfig. The *EnabledRooms collectors,
     * roomsEnabledForComfortWiser and updateOptionalRefToHeating read it without a null check.
     */
    public WiserConfig wiserConfig = null;

    public QuestionaireInfo getQuestionaireInfoi() {
        return questionaireInfo;
    }

    public void setQuestionaireInfoi(QuestionaireInfo questionaireInfoi) {
        this.questionaireInfo = questionaireInfoi;
    }

    private QuestionaireInfo questionaireInfo;
    /**
     * Offer tables parsed by readWiserOffer. Heating and the ES security table are keyed by
     * HeatingOfferType names; the other tables use a fixed list key. Each value is a list of entry
     * maps. The offer-ref methods read these maps directly, so readWiserOffer must have loaded the
     * relevant table first.
     */
    private HashMap<String, Object> heatingOfferMap;
    private HashMap<String, Object> lightingOfferMap;
    private HashMap<String, Object> shutterOfferMap;
    private HashMap<String, Object> securityOfferMap;
    private HashMap<String, Object> comfortOfferMap;
    /**
     * Set by saveWiserConfig and cleared by resetWiserConfig. While false, updateWiserConfig fills
     * a newly selected category from offer defaults and applies the country's room-type
     * exclusions. While true, it rebuilds the category from the rows already stored for each room.
     */
    public Boolean isWiserHeatingConfigured = false;
    public Boolean isWiserLightingConfigured = false;
    public Boolean isWiserShutterConfigured = false;
    public Boolean isWiserSecurityConfigured = false;
    public Boolean isWiserComfortConfigured = false;
    /**
     * True after a save in which any category was selected or the configuration held a common
     * model. Together with commonOfferType, it lets updateWiserConfig keep the existing common
     * model instead of building a new one.
     */
    public Boolean isWiserCommonConfigured = false;
    /**
     * Offer type that the current common model was built for. Every updateWiserConfig with at
     * least one category sets it, so changing the heating or radiator choice makes the next update
     * build a fresh common model.
     */
    public HeatingOfferType commonOfferType;
    /**
     * Assigned in updateWiserConfig. The database-backed methods therefore rely on an update
     * having run at least once on this instance.
     */
    protected EmqDBHelper dbHelper;
    /**
     * Controls whether optional thermostat references are added to heating defaults and optional
     * hub-supporter references to ES security defaults. saveWiserConfig copies it from the saved
     * configuration; resetWiserConfig clears it.
     */
    public boolean isOptionalHeatingAdded = false;
    /**
     * Gang type for the current country, read in updateWiserConfig. getGanginformationList stamps
     * it on every default gang. When it is empty, saveFunction writes one row per unit instead of
     * one row per gang entry.
     */
    protected String mDefaultGangType = "";
    /**
     * Project id passed to updateWiserConfig. It is used when inserting room-filling rows and when
     * resetting gangs.
     */
    protected String mProjectId = "";
    /**
     * Ids of rooms whose gang arrangement deleteGangs resets on the next saveWiserConfig. The add
     * methods keep the list free of duplicates. Saving does not empty it; only
     * resetGangResetRoomIdsShutter does.
     */
    private ArrayList<String> roomIdsForGangResetShutter = new ArrayList<>();
    /**
     * Light counterpart of the shutter list above. deleteGangs merges both lists, so a room in
     * both is reset once.
     */
    private ArrayList<String> roomIdsForGangResetLight = new ArrayList<>();

    /**
     * Returns the shared instance, creating it on first use. The context argument is stored only
     * at creation, so after clearWiserConfig the next caller's context is the one kept.
     */
    public static WiserConfigManager getWiserConfigManager(Context mContext) {
        if (wiserConfigManager == null) {
            wiserConfigManager = new WiserConfigManager();
            WiserConfigManager.mContext = mContext;
        }
        return wiserConfigManager;
    }

    /**
     * Empties the shutter gang-reset list. The size check only skips clearing a list that is
     * already empty.
     */
    public void resetGangResetRoomIdsShutter() {
        if (roomIdsForGangResetShutter != null && roomIdsForGangResetShutter.size() > 0) {
            roomIdsForGangResetShutter.clear();
        }
    }

    /**
     * Flags a room for a gang reset on the next save. A room already listed is not added again, so
     * repeated calls are harmless.
     */
    public void addGangResetRoomIdsShutter(String roomId) {
        if (this.roomIdsForGangResetShutter != null) {
            if (!this.roomIdsForGangResetShutter.contains(roomId)) {
                this.roomIdsForGangResetShutter.add(roomId);
            }
        }
    }

    /**
     * Unflags a room. Ids that are not listed are ignored.
     */
    public void removeGangResetRoomIdsShutter(String roomId) {
        if (this.roomIdsForGangResetShutter != null) {
            if (this.roomIdsForGangResetShutter.contains(roomId)) {
                this.roomIdsForGangResetShutter.remove(roomId);
            }
        }
    }

    /**
     * Empties the light gang-reset list, mirroring the shutter method.
     */
    public void resetGangResetRoomIdsLight() {
        if (roomIdsForGangResetLight != null && roomIdsForGangResetLight.size() > 0) {
            roomIdsForGangResetLight.clear();
        }
    }

    /**
     * Flags a room for a gang reset after a lighting change. Duplicates are not added.
     */
    public void addGangResetRoomIdsLight(String roomId) {
        if (this.roomIdsForGangResetLight != null) {
            if (!this.roomIdsForGangResetLight.contains(roomId)) {
                this.roomIdsForGangResetLight.add(roomId);
            }
        }
    }

    /**
     * Unflags a room from the light list. Unknown ids are ignored.
     */
    public void removeGangResetRoomIdsLight(String roomId) {
        if (this.roomIdsForGangResetLight != null) {
            if (this.roomIdsForGangResetLight.contains(roomId)) {
                this.roomIdsForGangResetLight.remove(roomId);
            }
        }
    }

    /**
     * Drops the shared instance. The next getWiserConfigManager builds a new one with every flag,
     * map and list at its initial value and a newly captured context.
     */
    public static void clearWiserConfig() {
        wiserConfigManager = null;
    }

    /**
     * Rebuilds wiserConfig from the given rooms and categories. For each room it visits every
     * WiserType value. A category unsupported for the country is skipped; a deselected one has its
     * stored rows deleted and its model set to null. A selected one is filled from offer defaults
     * on first configuration, or from the room's stored rows once configured. A common model is
     * then built or kept, and save triggers saveWiserConfig.
     */
    public void updateWiserConfig(List<WiserType> wiserTypes, List<RoomList> rooms, HeatingType heatingType, RadiatorType radiatorType, String projectId, boolean save) {
        // The list held so far is cleared in place before the new one is stored. The argument must
        // therefore be a different list object from the one getWiserTypes() returns.
        getWiserTypes().clear();
        setWiserTypes(wiserTypes);
        Context casted = mContext;
        // The helper and the default gang type are refreshed on every update.
        // getGanginformationList and saveFunction later read them from the fields.
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(casted);
        mDefaultGangType = dbHelper.getDefaultGangType(CommonUtil.getInstance().getCountry(casted));
        mProjectId = projectId;
        ArrayList<WiserRoom> wiserRooms = new ArrayList<>();

        for (RoomList roomList : rooms) {
            WiserRoom wiserRoom = new WiserRoom();
            wiserRoom.setRoomID(roomList.getRoomId());
            wiserRoom.setRoomDesc(roomList.getRoomDesc());
            wiserRoom.setRangeID(roomList.getRangeFixedId());
            wiserRoom.setColorID(roomList.getRangeColorFixedId());
            wiserRoom.setRoomTypeKey(roomList.getRoomTypeKey());

            // Every category is visited for every room, selected or not. Deselecting a category
            // therefore also removes its stored rows from every room.
            for (WiserType wiserTypePojo : WiserType.values()) {

                switch (wiserTypePojo) {
                    case HEATING:
                        // An unsupported category leaves the model unset and the database
                        // untouched.
                        if (!CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(casted), wiserTypePojo)) {
                            break;
                        }
                        if (wiserTypes.contains(wiserTypePojo)) {
                            // Offer type derived from the heating and radiator choice; see
                            // getHeatingOfferType for the mapping.
                            HeatingOfferType selectedOfferType = getHeatingOfferType(heatingType, radiatorType);
                            // Rebuilds from stored rows only when heating was saved before under
                            // the same offer type. A changed offer falls through to the defaults
                            // below, which replace whatever heating functions were stored.
                            if (isWiserHeatingConfigured && selectedOfferType == heatingOfferType) {
                                wiserRoom.setWiserHeatingModel(new WiserHeatingModel());
                                wiserRoom.getWiserHeatingModel().setFunctions(new ArrayList<>());
                                // Scans the non-hub references of all three offers, so references
                                // stored earlier from any offer are picked up.
                                List<Map<String, Object>> heatingOfferRefs = allHeatingOfferRefs();
                                for (Map<String, Object> offerRef : heatingOfferRefs) {
                                    String reference = (String) offerRef.get("reference");
                                    // Resolves the offer reference to a function id for this
                                    // room's range and colour, then reads the room's stored row
                                    // for that id. A row with a null function id means the room
                                    // does not hold that function.
                                    String functionId = dbHelper.getWDRefsData(roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), reference).getFunctionId();
                                    GangInformation rg = dbHelper.getRoomFillConfig(roomList.getRoomId(), functionId);

                                    if (rg.getFunctionId() != null) {
                                        SmartFunction function = new SmartFunction();
                                        function.setFunctionID(rg.getFunctionId());
                                        // Stored rows of multi-unit functions carry the ':n'
                                        // suffix that saveFunction adds, so 'Name:2' gives 'Name'.
                                        // split drops trailing empty strings; the array is empty
                                        // only for a description made of colons alone, and then
                                        // the full text is kept.
                                        String[] split = rg.getFunctionDesc().split(":");
                                        if (split.length > 0) {
                                            function.setFunctionName(split[0]);
                                        } else {
                                            function.setFunctionName(rg.getFunctionDesc());
                                        }
                                        function.setReference((String) offerRef.get("reference"));
                                        function.setRangeID(rg.getRange());
                                        function.setColorID(rg.getColor());
                                        function.setGangName(rg.getGangName());
                                        function.setGangeType(rg.getGangType());
                                        // The stored quantity is text and is parsed here. A
                                        // non-numeric value throws NumberFormatException and
                                        // aborts the whole update.
                                        function.setQuantity(Integer.parseInt(rg.getFunctionQuantity()));

                                        // Skip references already listed for this room
                                        int index = isReferencePresent(wiserRoom.getWiserHeatingModel().getFunctions(), function.getReference());
                                        // A reference shared by more than one offer reaches this
                                        // loop once per offer; only its first occurrence is kept.
                                        if (index == -1) {
                                            wiserRoom.getWiserHeatingModel().getFunctions().add(function);
                                        }
                                        String type = (String) offerRef.get("type");
                                    }
                                }
                                // A room whose stored rows hold none of the heating references
                                // gets no heating model rather than an empty one.
                                if (wiserRoom.getWiserHeatingModel().getFunctions() != null && wiserRoom.getWiserHeatingModel().getFunctions().size() == 0) {
                                    wiserRoom.setWiserHeatingModel(null);
                                }
                                // Leaves the switch. The exclusion check and defaults below apply
                                // only to a first or changed heating configuration.
                                break;
                            }

                            // Room types excluded for heating in this country get no heating model
                            // on the default path.
                            if (WiserUtils.getWiserUtils().getExcludeRoomForHeating(CommonUtil.getInstance().getCountry(casted)).contains(roomList.getRoomTypeKey())) {
                                break;
                            }

                            wiserRoom.setWiserHeatingModel(new WiserHeatingModel());
                            // Default path: one quantity-1 entry per reference of the selected
                            // offer. Optional thermostat references are appended when a
                            // configuration already exists and isOptionalHeatingAdded is set.
                            List<SmartFunction> wiserHeatingSmartFunctions = getWiserHeatingSmartFunctions(selectedOfferType, roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), isOptionalHeatingAdded);
                            wiserRoom.getWiserHeatingModel().setFunctions(wiserHeatingSmartFunctions);
                        } else {
                            // Deselected: the room's rows for every heating reference of every
                            // offer are deleted, and the model is cleared.
                            deleteWiserHeatingRefs(roomList.getRoomId(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                            wiserRoom.setWiserHeatingModel(null);
                        }
                        break;

                    case LIGHTING:
                        if (!CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(casted), wiserTypePojo)) {
                            break;
                        }
                        if (wiserTypes.contains(wiserTypePojo)) {
                            // First lighting configuration: rooms of an excluded type get nothing,
                            // and the rest get defaults.
                            if (!isWiserLightingConfigured) {
                                List<String> excludedRoomsForLightingByCountry = WiserUtils.getWiserUtils().getExcludedRoomsForLighting(CommonUtil.getInstance().getCountry(casted));

                                if (excludedRoomsForLightingByCountry.contains(roomList.getRoomTypeKey())) {
                                    break;
                                }

                                wiserRoom.setWiserLightingModel(new WiserLightingModel());
                                // Defaults are one quantity-1 entry for each lighting replacement
                                // reference that resolves to a function in this range and colour.
                                List<SmartFunction> wiserLightingSmartFunctions = getWiserLightingSmartFunctions(roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                                wiserRoom.getWiserLightingModel().setFunctions(wiserLightingSmartFunctions);
                                break;
                            }

                            wiserRoom.setWiserLightingModel(new WiserLightingModel());
                            wiserRoom.getWiserLightingModel().setFunctions(new ArrayList<>());

                            // Already configured: rebuild from stored rows, matching on each
                            // entry's replaceWithRef. Unlike heating and security, entries are
                            // appended without a duplicate-reference check.
                            List<Map<String, Object>> lightingWiserRefs = allLightingOfferRefs();
                            for (Map<String, Object> offerRef : lightingWiserRefs) {
                                String reference = (String) offerRef.get("replaceWithRef");
                                String functionId = dbHelper.getWDRefsData(roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), reference).getFunctionId();
                                //rg contains function id , name , qty ,desc
                                GangInformation rg = dbHelper.getRoomFillConfig(roomList.getRoomId(), functionId);

                                if (rg.getFunctionId() != null) {
                                    SmartFunction function = new SmartFunction();
                                    function.setFunctionID(rg.getFunctionId());
                                    String[] split = rg.getFunctionDesc().split(":");
                                    if (split.length > 0) {
                                        function.setFunctionName(split[0]);
                                    } else {
                                        function.setFunctionName(rg.getFunctionDesc());
                                    }
                                    function.setReference((String) offerRef.get("replaceWithRef"));
                                    function.setRangeID(rg.getRange());
                                    function.setColorID(rg.getColor());
                                    function.setGangName(rg.getGangName());
                                    function.setGangeType(rg.getGangType());
                                    function.setQuantity(Integer.parseInt(rg.getFunctionQuantity()));
                                    wiserRoom.getWiserLightingModel().getFunctions().add(function);
                                }
                            }

                            // The model is dropped when the room holds none of the lighting
                            // references.
                            if (wiserRoom.getWiserLightingModel().getFunctions() != null && wiserRoom.getWiserLightingModel().getFunctions().size() == 0) {
                                wiserRoom.setWiserLightingModel(null);
                            }
                        } else {
                            // Deselected: deletes the smart lighting rows and re-saves the
                            // standard functions they replaced one position higher; see
                            // deleteWiserLightingRefs.
                            deleteWiserLightingRefs(roomList.getRoomId(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                            wiserRoom.setWiserLightingModel(null);
                        }
                        break;

                    case SHUTTER:
                        if (!CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(casted), wiserTypePojo)) {
                            break;
                        }
                        if (wiserTypes.contains(wiserTypePojo)) {
                            // First shutter configuration: applies room-type exclusion, then
                            // defaults.
                            if (!isWiserShutterConfigured) {
                                List<String> excludedRoomsForShutterByCountry = WiserUtils.getWiserUtils().getExcludedRoomsForShutter(CommonUtil.getInstance().getCountry(casted));

                                if (excludedRoomsForShutterByCountry.contains(roomList.getRoomTypeKey())) {
                                    break;
                                }

                                wiserRoom.setWiserShutterModel(new WiserShutterModel());
                                // Shutter defaults depend on the room type key.
                                // getWiserShutterSmartFunctions gives quantity 2 for
                                // room_key_id_31 and 1 for other keys.
                                List<SmartFunction> wiserShutterSmartFunctions = getWiserShutterSmartFunctions(roomList.getRoomTypeKey(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                                wiserRoom.getWiserShutterModel().setFunctions(wiserShutterSmartFunctions);
                                break;
                            }

                            wiserRoom.setWiserShutterModel(new WiserShutterModel());
                            wiserRoom.getWiserShutterModel().setFunctions(new ArrayList<>());
                            // Already configured: rebuild from stored rows via replaceWithRef,
                            // appending without a duplicate check.
                            List<Map<String, Object>> shutterWiserRefs = allShutterOfferRefs();
                            for (Map<String, Object> offerRef : shutterWiserRefs) {
                                String reference = (String) offerRef.get("replaceWithRef");
                                String functionId = dbHelper.getWDRefsData(roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), reference).getFunctionId();

                                GangInformation rg = dbHelper.getRoomFillConfig(roomList.getRoomId(), functionId);

                                if (rg.getFunctionId() != null) {
                                    SmartFunction function = new SmartFunction();
                                    function.setFunctionID(rg.getFunctionId());
                                    String[] split = rg.getFunctionDesc().split(":");
                                    if (split.length > 0) {
                                        function.setFunctionName(split[0]);
                                    } else {
                                        function.setFunctionName(rg.getFunctionDesc());
                                    }
                                    function.setReference((String) offerRef.get("replaceWithRef"));
                                    function.setRangeID(rg.getRange());
                                    function.setColorID(rg.getColor());
                                    function.setGangName(rg.getGangName());
                                    function.setGangeType(rg.getGangType());
                                    function.setQuantity(Integer.parseInt(rg.getFunctionQuantity()));
                                    wiserRoom.getWiserShutterModel().getFunctions().add(function);
                                }
                            }

                            // The model is dropped when no shutter reference is stored for the
                            // room.
                            if (wiserRoom.getWiserShutterModel().getFunctions() != null && wiserRoom.getWiserShutterModel().getFunctions().size() == 0) {
                                wiserRoom.setWiserShutterModel(null);
                            }
                        } else {
                            // Deselected: only the smart shutter rows are deleted here. Unlike
                            // lighting and comfort, the standard functions are not re-saved at
                            // this step.
                            deleteWiserShutterRefs(roomList.getRoomId(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                            wiserRoom.setWiserShutterModel(null);
                        }
                        break;

                    case SECURITY:
                        if (!CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(casted), wiserTypePojo)) {
                            break;
                        }
                        if (wiserTypes.contains(wiserTypePojo)) {
                            // Security defaults use the first offer table, independent of the
                            // heating choice.
                            HeatingOfferType securityOfferType = HeatingOfferType.OFFER_ONE_FR;
                            if (!isWiserSecurityConfigured) {
                                // First security configuration: excluded room types are skipped
                                // before defaults are built.
                                List<String> excludedRoomsForSecurityByCountry = WiserUtils.getWiserUtils().getExcludedRoomsForSecurity(CommonUtil.getInstance().getCountry(casted));

                                if (excludedRoomsForSecurityByCountry.contains(roomList.getRoomTypeKey())) {
                                    break;
                                }

                                wiserRoom.setWiserSecurityModel(new WiserSecurityModel());
                                // Defaults are chosen per country and room type by
                                // getWiserSecuritySmartFunctions. The same optional flag used for
                                // heating also decides whether ES hub-supporter entries are added.
                                List<SmartFunction> wiserSecuritySmartFunctions = getWiserSecuritySmartFunctions(securityOfferType, roomList.getRoomTypeKey(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), isOptionalHeatingAdded);
                                wiserRoom.getWiserSecurityModel().setFunctions(wiserSecuritySmartFunctions);
                                break;
                            }

                            wiserRoom.setWiserSecurityModel(new WiserSecurityModel());
                            wiserRoom.getWiserSecurityModel().setFunctions(new ArrayList<>());
                            // Already configured: rebuild from stored rows using each entry's
                            // 'reference' key, skipping duplicate references as heating does.
                            List<Map<String, Object>> securityWiserRefs = allSecurityOfferRefs();
                            for (Map<String, Object> offerRef : securityWiserRefs) {
                                String reference = (String) offerRef.get("reference");
                                String functionId = dbHelper.getWDRefsData(roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), reference).getFunctionId();

                                GangInformation rg = dbHelper.getRoomFillConfig(roomList.getRoomId(), functionId);

                                if (rg.getFunctionId() != null) {
                                    SmartFunction function = new SmartFunction();
                                    function.setFunctionID(rg.getFunctionId());
                                    String[] split = rg.getFunctionDesc().split(":");
                                    if (split.length > 0) {
                                        function.setFunctionName(split[0]);
                                    } else {
                                        function.setFunctionName(rg.getFunctionDesc());
                                    }
                                    function.setReference((String) offerRef.get("reference"));
                                    function.setRangeID(rg.getRange());
                                    function.setColorID(rg.getColor());
                                    function.setGangName(rg.getGangName());
                                    function.setGangeType(rg.getGangType());
                                    function.setQuantity(Integer.parseInt(rg.getFunctionQuantity()));

                                    // Skip references already listed for this room
                                    int index = isReferencePresent(wiserRoom.getWiserSecurityModel().getFunctions(),
                                            function.getReference());
                                    if (index == -1) {
                                        wiserRoom.getWiserSecurityModel().getFunctions().add(function);
                                    }

                                    String type = (String) offerRef.get("type");
                                }
                            }

                            // The model is dropped when no security reference is stored for the
                            // room.
                            if (wiserRoom.getWiserSecurityModel().getFunctions() != null && wiserRoom.getWiserSecurityModel().getFunctions().size() == 0) {
                                wiserRoom.setWiserSecurityModel(null);
                            }
                        } else {
                            // Deselected: the room's rows are deleted for every security reference
                            // of this country's list.
                            deleteWiserSecurityRefs(roomList.getRoomId(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                            wiserRoom.setWiserSecurityModel(null);
                        }
                        break;

                    case COMFORT:
                        if (!CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(casted), wiserTypePojo)) {
                            break;
                        }
                        if (wiserTypes.contains(wiserTypePojo)) {
                            // First comfort configuration: exclusion by room type, then defaults.
                            // Some defaults depend on standard functions already stored in the
                            // room; see getWiserComfortSmartFunctions.
                            if (!isWiserComfortConfigured) {
                                List<String> excludedRoomsForComfortByCountry = WiserUtils.getWiserUtils().getExcludedRoomsForComfort(CommonUtil.getInstance().getCountry(casted));

                                if (excludedRoomsForComfortByCountry.contains(roomList.getRoomTypeKey())) {
                                    break;
                                }
                                wiserRoom.setWiserComfortModel(new WiserComfortModel());
                                // The whole WiserRoom is passed because the comfort defaults need
                                // its type key, ids, range and colour.
                                List<SmartFunction> wiserComfortSmartFunctions = getWiserComfortSmartFunctions(wiserRoom);
                                wiserRoom.getWiserComfortModel().setFunctions(wiserComfortSmartFunctions);
                                break;
                            }

                            wiserRoom.setWiserComfortModel(new WiserComfortModel());
                            wiserRoom.getWiserComfortModel().setFunctions(new ArrayList<>());
                            // Already configured: rebuild from stored rows via replaceWithRef,
                            // appending without a duplicate check.
                            List<Map<String, Object>> comfortWiserRefs = allComfortOfferRefs();
                            for (Map<String, Object> offerRef : comfortWiserRefs) {
                                String reference = (String) offerRef.get("replaceWithRef");
                                String functionId = dbHelper.getWDRefsData(roomList.getRangeFixedId(), roomList.getRangeColorFixedId(), reference).getFunctionId();
                                GangInformation rg = dbHelper.getRoomFillConfig(roomList.getRoomId(), functionId);

                                if (rg.getFunctionId() != null) {
                                    SmartFunction function = new SmartFunction();
                                    function.setFunctionID(rg.getFunctionId());
                                    String[] split = rg.getFunctionDesc().split(":");
                                    if (split.length > 0) {
                                        function.setFunctionName(split[0]);
                                    } else {
                                        function.setFunctionName(rg.getFunctionDesc());
                                    }
                                    function.setReference((String) offerRef.get("replaceWithRef"));
                                    function.setRangeID(rg.getRange());
                                    function.setColorID(rg.getColor());
                                    function.setGangName(rg.getGangName());
                                    function.setGangeType(rg.getGangType());
                                    function.setQuantity(Integer.parseInt(rg.getFunctionQuantity()));
                                    wiserRoom.getWiserComfortModel().getFunctions().add(function);
                                }
                            }

                            // The model is dropped when no comfort reference is stored for the
                            // room.
                            if (wiserRoom.getWiserComfortModel().getFunctions() != null && wiserRoom.getWiserComfortModel().getFunctions().size() == 0) {
                                wiserRoom.setWiserComfortModel(null);
                            }
                        } else {
                            // Deselected: deletes the smart comfort rows and re-saves the replaced
                            // standard functions one position higher.
                            deleteWiserComfortRefs(roomList.getRoomId(), roomList.getRangeFixedId(), roomList.getRangeColorFixedId());
                            wiserRoom.setWiserComfortModel(null);
                        }
                        break;
                }
            }
            // Every room is added, including rooms that ended up with no model in any category.
            wiserRooms.add(wiserRoom);
        }


        // With no category selected, the else branch drops the configuration entirely instead of
        // building a common model.
        if (wiserTypes.size() > 0) {
            WiserCommonModel wiserCommonModel;

            HeatingOfferType selectedOfferType = getHeatingOfferType(heatingType, radiatorType);
            // The existing common model is kept only when one was saved and the offer type has not
            // changed since it was built.
            if (isWiserCommonConfigured && selectedOfferType == commonOfferType) {

                // Entered when a configuration exists or the quote type is not 'Edit-Quote'. The
                // else branch, reached only with no configuration while a quote is being edited,
                // reads the common functions back from that quote.
                if (this.wiserConfig != null || !"Edit-Quote".equals(EQDataAvailabilityValidator.getQuoteType())) {
                    wiserCommonModel = this.wiserConfig.getWiserCommonModel();

                    for (SmartFunction function : wiserCommonModel.getFunctions()) {
                        // Seeds each temporary quantity from the committed quantity.
                        // totalWiserDevices counts temporary quantities, and saveWiserConfig
                        // copies them back into quantity.
                        function.setTemporaryQuantity(function.getQuantity());
                    }
                    // With three categories selected and a two-entry common model, the model is
                    // rebuilt from the offer instead of reused.
                    if (wiserTypes.size() == 3 && wiserCommonModel.getFunctions().size() == 2){
                        wiserCommonModel = new WiserCommonModel();
                        // Each newly built common model gets a freshly generated room id.
                        wiserCommonModel.setRoomID(CommonUtil.getInstance().generateUniqueId("Room"));
                        wiserCommonModel.setFunctions(getWiserCommonSmartFunctions(selectedOfferType));

                    }
                } else {
                    wiserCommonModel = new WiserCommonModel();
                    wiserCommonModel.setRoomID(CommonUtil.getInstance().generateUniqueId("Room"));
                    // Rebuilt from the quote's smart-home devices and the functions stored under
                    // their room ids.
                    wiserCommonModel.setFunctions(getWiserCommonSmartFunctions());
                }
            } else {
                wiserCommonModel = new WiserCommonModel();
                wiserCommonModel.setRoomID(CommonUtil.getInstance().generateUniqueId("Room"));
                // New or changed offer: the common functions come from the hub entries that
                // commonOfferRefs picks for this offer.
                wiserCommonModel.setFunctions(getWiserCommonSmartFunctions(selectedOfferType));
            }

            // Recorded so the next update can tell whether the offer changed.
            commonOfferType = selectedOfferType;

            // A new WiserConfig is built on each call. It carries the rooms, the common model, the
            // optional flag and the heating and radiator types that saveWiserConfig later reads
            // back.
            wiserConfig = new WiserConfig(wiserRooms, wiserCommonModel, isOptionalHeatingAdded, heatingType, radiatorType);
            if (save) {
                // Saving writes the rows and sets the configured flags that steer the next update.
                saveWiserConfig();
            }
        } else {
            // No categories: the configuration and the common flag are cleared. The per-category
            // flags keep their values.
            wiserConfig = null;
            isWiserCommonConfigured = false;
        }
    }

    /**
     * Sums the quantities of the room's security functions; returns 0 when the room has no
     * security model. isWiserRoomPresent uses this, so a model whose entries all have quantity 0
     * counts as absent.
     */
    public int totalSafetyDevicesForRoom(WiserRoom wiserRoom) {
        int total = 0;
        if (wiserRoom.getWiserSecurityModel() != null) {
            if (wiserRoom.getWiserSecurityModel().getFunctions().size() > 0) {
                for (SmartFunction function : wiserRoom.getWiserSecurityModel().getFunctions()) {
                    total += function.getQuantity();
                }
            }
        }
        return total;
    }

    /**
     * Same sum for comfort. A customroom comfort default has every quantity at 0 and so totals 0
     * until a quantity is raised.
     */
    public int totalComfortDevicesForRoom(WiserRoom wiserRoom) {
        int total = 0;
        if (wiserRoom.getWiserComfortModel() != null) {
            if (wiserRoom.getWiserComfortModel().getFunctions().size() > 0) {
                for (SmartFunction function : wiserRoom.getWiserComfortModel().getFunctions()) {
                    total += function.getQuantity();
                }
            }
        }
        return total;
    }

    /**
     * Counts devices across the configuration: quantities of every room function in all five
     * categories, plus the temporary quantities of the common functions. Example: two rooms, each
     * with one heating function of quantity 1, and a hub with temporary quantity 1 give 3. Returns
     * 0 without a configuration.
     */
    public int totalWiserDevices() {
        int total = 0;

        if (wiserConfig != null) {
            for (WiserRoom room : wiserConfig.getRooms()) {

                // Heating increments
                if (room.getWiserHeatingModel() != null) {
                    for (SmartFunction function : room.getWiserHeatingModel().getFunctions()) {
                        total += function.getQuantity();
                    }
                }
                // Light increments
                if (room.getWiserLightingModel() != null) {
                    for (SmartFunction function : room.getWiserLightingModel().getFunctions()) {
                        total += function.getQuantity();
                    }
                }

                // Shutter increments
                if (room.getWiserShutterModel() != null) {
                    for (SmartFunction function : room.getWiserShutterModel().getFunctions()) {
                        total += function.getQuantity();
                    }
                }

                // Security increments
                if (room.getWiserSecurityModel() != null) {
                    for (SmartFunction function : room.getWiserSecurityModel().getFunctions()) {
                        total += function.getQuantity();
                    }
                }

                // Comfort increments
                if (room.getWiserComfortModel() != null) {
                    for (SmartFunction function : room.getWiserComfortModel().getFunctions()) {
                        total += function.getQuantity();
                    }
                }
            }

            // Common increments
            if (wiserConfig.getWiserCommonModel() != null) {
                for (SmartFunction function : wiserConfig.getWiserCommonModel().getFunctions()) {
                    // Common functions are counted by temporaryQuantity, the value seeded in
                    // updateWiserConfig and copied into quantity only on save.
                    total += function.getTemporaryQuantity();
                }
            }
        }
        return total;
    }

    /**
     * Commits wiserConfig to the database and sets the flags that steer the next
     * updateWiserConfig. For each room it loads the stored function list. Each smart function
     * either updates the matching stored entry or becomes a new entry; for lighting, shutter and
     * comfort, a new entry lowers the standard functions it replaces. The room's rows are deleted,
     * smart functions of removed models are dropped from the list, and both lists are written
     * back.
     */
    public void saveWiserConfig() {
        // The flags are first set from the selected categories. The room loop below can also set a
        // flag true for any category that still has functions in a room.
        if (wiserTypes.contains(WiserType.HEATING)) {
            isWiserHeatingConfigured = true;
        } else {
            isWiserHeatingConfigured = false;
        }

        if (wiserTypes.contains(WiserType.LIGHTING)) {
            isWiserLightingConfigured = true;
        } else {
            isWiserLightingConfigured = false;
        }

        if (wiserTypes.contains(WiserType.SHUTTER)) {
            isWiserShutterConfigured = true;
        } else {
            isWiserShutterConfigured = false;
        }

        if (wiserTypes.contains(WiserType.SECURITY)) {
            isWiserSecurityConfigured = true;
        } else {
            isWiserSecurityConfigured = false;
        }

        if (wiserTypes.contains(WiserType.COMFORT)) {
            isWiserComfortConfigured = true;
        } else {
            isWiserComfortConfigured = false;
        }

        // Common is configured exactly when at least one category is.
        if (!isWiserHeatingConfigured && !isWiserLightingConfigured && !isWiserShutterConfigured &&
                !isWiserSecurityConfigured && !isWiserComfortConfigured) {
            isWiserCommonConfigured = false;
        } else {
            isWiserCommonConfigured = true;
        }


        // Without a configuration only the flags change, and no rows are written.
        if (this.wiserConfig != null) {

            // Keeps the optional flag in step with the saved configuration, so later defaults and
            // toggles use the same choice.
            this.isOptionalHeatingAdded = this.wiserConfig.getOptionalAdded();

            // A common model is present whenever updateWiserConfig built the configuration. The
            // offer types are aligned so that the next update with unchanged heating choices keeps
            // the stored heating rows and the common model.
            if (this.wiserConfig.getWiserCommonModel() != null) {
                this.isWiserCommonConfigured = true;
                this.heatingOfferType = getHeatingOfferType(this.wiserConfig.getHeatingType(), this.wiserConfig.getRadiatorType());
                this.commonOfferType  = this.heatingOfferType;
            }

            for (WiserRoom room : this.wiserConfig.getRooms()) {
                // Must be read before the room's rows are deleted further down, because this list
                // is what gets written back.
                List<DefaultFunctionList> functions = getRoomFunctionList(room.getRoomID());
                List<DefaultFunctionList> functionsToSave = new ArrayList<>();

                if (room.getWiserHeatingModel() != null) {
                    if (room.getWiserHeatingModel().getFunctions().size() > 0) {
                        isWiserHeatingConfigured = true;
                        for (SmartFunction smartFunction : room.getWiserHeatingModel().getFunctions()) {
                            // For an existing stored entry, only the selected position and the
                            // gangs are replaced. The smart quantity is used as the selected
                            // position, which saveFunction turns into a quantity through
                            // getQuantityList().
                            HashMap<String, Object> hashMap = isDefaultFunctionPresent(functions, smartFunction.getFunctionID());
                            DefaultFunctionList defaultFunctionList = (DefaultFunctionList) hashMap.get("functions");
                            if (defaultFunctionList != null) {
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                            } else {
                                // New heating entry, created with gang restriction flags and the
                                // maximum quantity from Constants. Heating does not lower any
                                // standard function.
                                defaultFunctionList = new DefaultFunctionList();
                                defaultFunctionList.setFunctionId(smartFunction.getFunctionID());
                                defaultFunctionList.setFunctionName(smartFunction.getFunctionName());
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setFunctionRestrictionInGang("yes");
                                defaultFunctionList.setRestrictedBoxFrame("yes");
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                                defaultFunctionList.setAvailable(true);
                                defaultFunctionList.setMaximumQuantity(Constants.WISER_MAX_QUANTITY);
                                functionsToSave.add(defaultFunctionList);
                            }
                        }
                    }
                }

                if (room.getWiserLightingModel() != null) {
                    if (room.getWiserLightingModel().getFunctions().size() > 0) {
                        // The flag is set again here, so a room holding lighting functions marks
                        // lighting as configured.
                        isWiserLightingConfigured = true;
                        for (SmartFunction smartFunction : room.getWiserLightingModel().getFunctions()) {

                            HashMap<String, Object> hashMap = isDefaultFunctionPresent(functions, smartFunction.getFunctionID());
                            DefaultFunctionList defaultFunctionList = (DefaultFunctionList) hashMap.get("functions");
                            if (defaultFunctionList != null) {
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                            } else {
                                // New lighting function: find its offer entry by replaceWithRef
                                // (substring match, first hit) and lower each listed standard
                                // function by one position, never below 0. Only new entries do
                                // this, so saving again does not lower them twice. Example: a
                                // standard function at position 2 drops to 1; one at 0 stays at 0.
                                List<Map<String, Object>> lights = this.allLightingOfferRefs();
                                List<Map<String, Object>> lightMapList = filterArraywithKey("replaceWithRef", smartFunction.getReference(), lights, true);
                                Map<String, Object> map = lightMapList.get(0);
                                List<String> mainFunctionRefs = (List<String>) map.get("standardRefs");

                                for (String mainRef : mainFunctionRefs) {
                                    // Decrease the standard functions replaced by the Wiser function
                                    String mainFunctionId = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), mainRef).getFunctionId();
                                    HashMap<String, Object> mainDefaultFunction = isDefaultFunctionPresent(functions, mainFunctionId);
                                    DefaultFunctionList mainDefaultFunctionList = (DefaultFunctionList) mainDefaultFunction.get("functions");
                                    if (mainDefaultFunctionList != null) {
                                        Integer selectedPosition = mainDefaultFunctionList.getQuantitySelectedPosition();
                                        // The floor at 0 keeps the position a valid index for
                                        // saveFunction's quantity lookup.
                                        if (selectedPosition > 0) {
                                            selectedPosition = selectedPosition - 1;
                                        }
                                        mainDefaultFunctionList.setQuantitySelectedPosition(selectedPosition);
                                        // The gangs are rebuilt to match the new position; for 0,
                                        // getGanginformationList still returns one gang.
                                        mainDefaultFunctionList.setGangInformation(getGanginformationList(selectedPosition));
                                    }
                                }
                                // The smart function itself is added as a new entry, and
                                // saveFunction writes it after the updated stored entries.
                                defaultFunctionList = new DefaultFunctionList();
                                defaultFunctionList.setFunctionId(smartFunction.getFunctionID());
                                defaultFunctionList.setFunctionName(smartFunction.getFunctionName());
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setFunctionRestrictionInGang("yes");
                                defaultFunctionList.setRestrictedBoxFrame("yes");
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                                defaultFunctionList.setAvailable(true);
                                defaultFunctionList.setMaximumQuantity(Constants.WISER_MAX_QUANTITY);
                                functionsToSave.add(defaultFunctionList);
                            }
                        }
                    }
                }

                if (room.getWiserShutterModel() != null) {
                    if (room.getWiserShutterModel().getFunctions().size() > 0) {
                        isWiserShutterConfigured = true;
                        for (SmartFunction smartFunction : room.getWiserShutterModel().getFunctions()) {

                            HashMap<String, Object> hashMap = isDefaultFunctionPresent(functions, smartFunction.getFunctionID());
                            DefaultFunctionList defaultFunctionList = (DefaultFunctionList) hashMap.get("functions");
                            if (defaultFunctionList != null) {
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                            } else {
                                // New shutter function: same replacement bookkeeping as lighting,
                                // using the shutter offer entry and its standardRefs.
                                List<Map<String, Object>> shutters = this.allShutterOfferRefs();
                                List<Map<String, Object>> shutterMapList = filterArraywithKey("replaceWithRef", smartFunction.getReference(), shutters, true);
                                Map<String, Object> map = shutterMapList.get(0);
                                List<String> mainFunctionRefs = (List<String>) map.get("standardRefs");

                                for (String mainRef : mainFunctionRefs) {
                                    // Decrease the standard functions replaced by the Wiser function
                                    String mainFunctionId = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), mainRef).getFunctionId();
                                    HashMap<String, Object> mainDefaultFunction = isDefaultFunctionPresent(functions, mainFunctionId);
                                    DefaultFunctionList mainDefaultFunctionList = (DefaultFunctionList) mainDefaultFunction.get("functions");
                                    if (mainDefaultFunctionList != null) {
                                        Integer selectedPosition = mainDefaultFunctionList.getQuantitySelectedPosition();
                                        if (selectedPosition > 0) {
                                            selectedPosition = selectedPosition - 1;
                                        }
                                        mainDefaultFunctionList.setQuantitySelectedPosition(selectedPosition);
                                        mainDefaultFunctionList.setGangInformation(getGanginformationList(selectedPosition));
                                    }
                                }
                                defaultFunctionList = new DefaultFunctionList();
                                defaultFunctionList.setFunctionId(smartFunction.getFunctionID());
                                defaultFunctionList.setFunctionName(smartFunction.getFunctionName());
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setFunctionRestrictionInGang("yes");
                                defaultFunctionList.setRestrictedBoxFrame("yes");
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                                defaultFunctionList.setAvailable(true);
                                defaultFunctionList.setMaximumQuantity(Constants.WISER_MAX_QUANTITY);
                                functionsToSave.add(defaultFunctionList);
                            }
                        }
                    }
                }

                if (room.getWiserSecurityModel() != null) {
                    if (room.getWiserSecurityModel().getFunctions().size() > 0) {
                        isWiserSecurityConfigured = true;
                        for (SmartFunction smartFunction : room.getWiserSecurityModel().getFunctions()) {
                            HashMap<String, Object> hashMap = isDefaultFunctionPresent(functions, smartFunction.getFunctionID());
                            DefaultFunctionList defaultFunctionList = (DefaultFunctionList) hashMap.get("functions");
                            if (defaultFunctionList != null) {
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                            } else {
                                // New security entry. Security functions replace no standard
                                // function, so nothing is lowered.
                                defaultFunctionList = new DefaultFunctionList();
                                defaultFunctionList.setFunctionId(smartFunction.getFunctionID());
                                defaultFunctionList.setFunctionName(smartFunction.getFunctionName());
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setFunctionRestrictionInGang("yes");
                                defaultFunctionList.setRestrictedBoxFrame("yes");
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                                defaultFunctionList.setAvailable(true);
                                defaultFunctionList.setMaximumQuantity(Constants.WISER_MAX_QUANTITY);
                                functionsToSave.add(defaultFunctionList);
                            }
                        }
                    }
                }

                if (room.getWiserComfortModel() != null) {

                    if (room.getWiserComfortModel().getFunctions().size() > 0) {
                        isWiserComfortConfigured = true;
                        for (SmartFunction smartFunction : room.getWiserComfortModel().getFunctions()) {
                            HashMap<String, Object> hashMap = isDefaultFunctionPresent(functions, smartFunction.getFunctionID());
                            DefaultFunctionList defaultFunctionList = (DefaultFunctionList) hashMap.get("functions");
                            if (defaultFunctionList != null) {
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                            } else {
                                // New comfort function: follows the lighting pattern with the
                                // comfort offer table.
                                List<Map<String, Object>> comforts = this.allComfortOfferRefs();
                                List<Map<String, Object>> comfortMapList = filterArraywithKey("replaceWithRef", smartFunction.getReference(), comforts, true);
                                Map<String, Object> map = comfortMapList.get(0);
                                List<String> mainFunctionRefs = (List<String>) map.get("standardRefs");
                                
                                for (String mainRef : mainFunctionRefs) {
                                    // Decrease the standard functions replaced by the Wiser function
                                    String mainFunctionId = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), mainRef).getFunctionId();
                                    HashMap<String, Object> mainDefaultFunction = isDefaultFunctionPresent(functions, mainFunctionId);
                                    DefaultFunctionList mainDefaultFunctionList = (DefaultFunctionList) mainDefaultFunction.get("functions");
                                    if (mainDefaultFunctionList != null) {
                                        Integer selectedPosition = mainDefaultFunctionList.getQuantitySelectedPosition();
                                        if (selectedPosition > 0) {
                                            selectedPosition = selectedPosition - 1;
                                        }
                                        mainDefaultFunctionList.setQuantitySelectedPosition(selectedPosition);
                                        mainDefaultFunctionList.setGangInformation(getGanginformationList(selectedPosition));
                                    }
                                }
                                defaultFunctionList = new DefaultFunctionList();
                                defaultFunctionList.setFunctionId(smartFunction.getFunctionID());
                                defaultFunctionList.setFunctionName(smartFunction.getFunctionName());
                                defaultFunctionList.setQuantitySelectedPosition(smartFunction.getQuantity());
                                defaultFunctionList.setFunctionRestrictionInGang("yes");
                                defaultFunctionList.setRestrictedBoxFrame("yes");
                                defaultFunctionList.setGangInformation(getGanginformationList(smartFunction.getQuantity()));
                                defaultFunctionList.setAvailable(true);
                                defaultFunctionList.setMaximumQuantity(Constants.WISER_MAX_QUANTITY);
                                functionsToSave.add(defaultFunctionList);
                            }
                        }
                    }
                }

                //Saving Function FIlled in the walls
                dbHelper.deleteValues("roomfillinggangs", "room_config_id", room.getRoomID());
                // For each category supported in the country, smart entries whose model is now
                // null are removed from the loaded list. For lighting, shutter and comfort, the
                // standard functions they replaced are raised by one again.
                if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.HEATING)) {
                    functions = deletePreviouslyConfiguredHeatingRefs(functions, room);
                }

                if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.LIGHTING)) {
                    functions = deletePreviouslyConfiguredLightingRefs(functions, room);
                }

                if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.SHUTTER)) {
                    functions = deletePreviouslyConfiguredShutterRefs(functions, room);
                }

                if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.SECURITY)) {
                    functions = deletePreviouslyConfiguredSecurityRefs(functions, room);
                }

                if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.COMFORT)) {
                    functions = deletePreviouslyConfiguredComfortRefs(functions, room);
                }

                // Stored entries, updated and pruned, are written first and new smart entries
                // second. Both go into the room whose rows were just deleted.
                saveFunction(functions, room.getRoomID());

                saveFunction(functionsToSave, room.getRoomID());
            }

            // Commits the common quantities from the temporary values seeded during the update.
            if (this.wiserConfig.getWiserCommonModel() != null) {
                for (SmartFunction function : wiserConfig.getWiserCommonModel().getFunctions()) {
                    function.setQuantity(function.getTemporaryQuantity());
                }
            }

            // Reset the gang arrangement of rooms flagged for a gang reset
            deleteGangs();
        }
    }

    /**
     * Merges both gang-reset lists into a set, so a room flagged for both shutter and light is
     * reset once. Every stored row of each room is then set to the default gang. The source lists
     * are left filled.
     */
    private void deleteGangs() {
        // Collect shutter rooms flagged for a gang reset
        Set<String> roomIdsForGangReset = new HashSet<>();
        if (roomIdsForGangResetShutter != null && roomIdsForGangResetShutter.size() > 0) {
            for (String roomId : roomIdsForGangResetShutter) {
                roomIdsForGangReset.add(roomId);
            }
        }

        // Collect light rooms flagged for a gang reset
        if (roomIdsForGangResetLight != null && roomIdsForGangResetLight.size() > 0) {
            for (String roomId : roomIdsForGangResetLight) {
                roomIdsForGangReset.add(roomId);
            }
        }

        for (String roomId : roomIdsForGangReset) {
            resetGangArrangement(roomId);
        }
    }

    /**
     * Loads a room's stored rows, including quantity 0, and folds them into one
     * DefaultFunctionList per function id. Functions in the fixed function list are marked
     * available, gain one gang per row, and take the quantity of the last row seen. Others come
     * from the room's range and colour, are marked unavailable, and keep only their first row.
     * Example: rows F1/g1 and F1/g2 give one F1 entry with gangs [g1, g2].
     */
    private List<DefaultFunctionList> getRoomFunctionList(String roomID) {
        List<RoomFillingGang> roomFillingGangs = dbHelper.getRoomFillDetailsWithZeroAndAboveQuantity(roomID, "room_config_id");

        List<DefaultFunctionList> roomFillingFunctionList = new ArrayList<>();
        HashMap<String, DefaultFunctionList> fixedDataFunctionMap;

        for (int j = 0; j < roomFillingGangs.size(); j++) {

            String functionId = roomFillingGangs.get(j).getFunctionFixedId();

            GangInformation gangInformation = new GangInformation();
            gangInformation.setGangType(roomFillingGangs.get(j).getmGangType());
            gangInformation.setGangName(roomFillingGangs.get(j).getmGangName());

            // The fixed function list is fetched and indexed again for each row.
            List<DefaultFunctionList> defaultFunctionListDummy = dbHelper.getFunctionList();
            int size = defaultFunctionListDummy.size();

            fixedDataFunctionMap = new HashMap<>();
            ArrayList<GangInformation> gangDetailsList = new ArrayList<>();

            for (int i = 0; i < size; i++) {
                fixedDataFunctionMap.put(defaultFunctionListDummy.get(i).getFunctionId(), defaultFunctionListDummy.get(i));
            }

            if (fixedDataFunctionMap.containsKey(functionId)) {
                // A repeat row of a fixed function: its gang is appended to the gangs gathered so
                // far, and its quantity overwrites the earlier one.
                if (isFunctionExist(functionId, roomFillingFunctionList)) {
                    int roomFillingFunctionListSize = roomFillingFunctionList.size();
                    DefaultFunctionList defaultFunctionList = fixedDataFunctionMap.get(functionId);
                    for (int i = 0; i < roomFillingFunctionListSize; i++) {
                        if (roomFillingFunctionList.get(i).getFunctionId().equals(functionId)) {
                            defaultFunctionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGangs.get(j).getmFunctionQuantity()));

                            ArrayList<GangInformation> gangInformationList = roomFillingFunctionList.get(i).getGangInformation();
                            gangInformationList.add(gangInformation);
                            defaultFunctionList.setGangInformation(gangInformationList);
                            defaultFunctionList.setAvailable(true);
                            // Replaces the list slot with the fixed-list object, which now holds
                            // the accumulated gang list.
                            roomFillingFunctionList.set(i, defaultFunctionList);
                            break;
                        }
                    }
                } else {
                    // First row of a fixed function: it starts with this row's single gang.
                    DefaultFunctionList defaultFunctionList = fixedDataFunctionMap.get(functionId);
                    gangDetailsList.add(gangInformation);
                    defaultFunctionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGangs.get(j).getmFunctionQuantity()));
                    defaultFunctionList.setGangInformation(gangDetailsList);
                    defaultFunctionList.setAvailable(true);
                    roomFillingFunctionList.add(defaultFunctionList);
                }
            } else {
                // isFunctionExist treats an empty id as present, so rows with an empty function id
                // are skipped. Later rows of a function already listed are also ignored on this
                // path.
                if (!isFunctionExist(functionId, roomFillingFunctionList)) {
                    // Expects the range-and-colour function map for this row to contain the id.
                    DefaultFunctionList defaultFunctionList = dbHelper.getFunctionsName(roomFillingGangs.get(j).getRange(), roomFillingGangs.get(j).getColor()).get(functionId);
                    gangDetailsList.add(gangInformation);
                    defaultFunctionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGangs.get(j).getmFunctionQuantity()));
                    defaultFunctionList.setGangInformation(gangDetailsList);
                    defaultFunctionList.setAvailable(false);
                    roomFillingFunctionList.add(defaultFunctionList);
                }
            }
        }
        return roomFillingFunctionList;
    }

    /**
     * Builds one default gang per unit, each with the current default gang type and the name
     * 'default'. At least one gang is returned, so a quantity of 0 or less yields a single gang.
     * Example: 3 gives three gangs.
     */
    private ArrayList<GangInformation> getGanginformationList(int quantity) {

        ArrayList<GangInformation> selectedSpinnerGangs = new ArrayList<>();
        GangInformation functionGang;
        for (int j = 0; j < quantity; j++) {
            functionGang = new GangInformation();
            functionGang.setGangType(mDefaultGangType);
            functionGang.setGangName("default");
            selectedSpinnerGangs.add(functionGang);
        }

        // The single fallback gang lets saveFunction read the first gang of any entry.
        if (selectedSpinnerGangs.size() == 0) {
            functionGang = new GangInformation();
            functionGang.setGangType(mDefaultGangType);
            functionGang.setGangName("default");
            selectedSpinnerGangs.add(functionGang);
        }

        return selectedSpinnerGangs;
    }

    /**
     * True for an empty id, or when any entry carries this function id.
     */
    private boolean isFunctionExist(String functionId, List<DefaultFunctionList> roomFunctionList) {
        if ("".equals(functionId)) {
            return true;
        } else {
            for (DefaultFunctionList defaultFunctionList : roomFunctionList) {
                if (defaultFunctionList.getFunctionId().equals(functionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the last entry with this function id, because the loop does not stop at the first
     * match; returns null when none matches.
     */
    private DefaultFunctionList getExistingFunction(String functionId, List<DefaultFunctionList> roomFunctionList) {
        DefaultFunctionList findDefaultFunctionList = null;
        for (DefaultFunctionList defaultFunctionList : roomFunctionList) {
            if (defaultFunctionList.getFunctionId().equals(functionId)) {
                findDefaultFunctionList = defaultFunctionList;
            }
        }
        return findDefaultFunctionList;
    }

    /**
     * Writes a room's functions as room-filling rows, reading each quantity from the entry's
     * quantity list at the selected position. Quantities 0 and 1 give one row using the first
     * gang. Larger quantities give one row per unit named 'Name:1' to 'Name:n' with a null gang
     * type when the default gang type is empty, and one row per gang entry otherwise. Example:
     * quantity 3 with an empty default gang type writes three rows.
     */
    private void saveFunction(List<DefaultFunctionList> roomFilling, String roomId) {
        Context casted = mContext;
        RoomListingUtils roomListingUtils = RoomListingUtils.getInstance(casted);
        // Range, colour and gang colour come from the room's own stored data, not from the
        // entries, so every row written here shares them.
        String rangeAndColorId = dbHelper.getRangeAndColorId(roomId, null, null);
        String gangColorId = dbHelper.getGangColorId(roomId, rangeAndColorId);

        for (int i = 0; i < roomFilling.size(); i++) {
            DefaultFunctionList defaultFunctionList = roomFilling.get(i);
            // The selected position must be a valid index into the entry's quantity list.
            int quantity = defaultFunctionList.getQuantityList().get(defaultFunctionList.getQuantitySelectedPosition());

            // Falls back to 'default' when the first gang has no name. The gang list must hold at
            // least one entry, which getGanginformationList guarantees.
            String gangName = defaultFunctionList.getGangInformation().get(0).getGangName() == null ?
                    "default" : defaultFunctionList.getGangInformation().get(0).getGangName();

            if (quantity == 0) {
                roomListingUtils.insertValuesIntoRoomFilling(rangeAndColorId, gangColorId, defaultFunctionList.getFunctionId(), defaultFunctionList.getFunctionName(), quantity,
                        roomId, mProjectId, gangName, defaultFunctionList.getGangInformation().get(0).getGangType(), dbHelper);
            } else if (quantity == 1) {
                roomListingUtils.insertValuesIntoRoomFilling(rangeAndColorId, gangColorId, defaultFunctionList.getFunctionId(), defaultFunctionList.getFunctionName(), quantity,
                        roomId, mProjectId, gangName, defaultFunctionList.getGangInformation().get(0).getGangType(), dbHelper);
            } else {
                if ("".equals(mDefaultGangType)) {
                    for (int q = 0; q < quantity; q++) {
                        // Each unit row carries the full quantity, and its name gets the ':n'
                        // suffix that updateWiserConfig strips when reading back.
                        roomListingUtils.insertValuesIntoRoomFilling(rangeAndColorId, gangColorId, defaultFunctionList.getFunctionId(), defaultFunctionList.getFunctionName() + ":" + (q + 1), quantity,
                                roomId, mProjectId, gangName, null, dbHelper);
                    }
                } else {

                    // On this path the number of rows follows the length of the gang list, not the
                    // quantity.
                    for (int j = 0; j < defaultFunctionList.getGangInformation().size(); j++) {
                        roomListingUtils.insertValuesIntoRoomFilling(rangeAndColorId, gangColorId, defaultFunctionList.getFunctionId(), defaultFunctionList.getFunctionName() + ":" + (j + 1), quantity,
                                roomId, mProjectId, defaultFunctionList.getGangInformation().get(j).getGangName(), defaultFunctionList.getGangInformation().get(j).getGangType(), dbHelper);
                    }
                }
            }
        }
    }

    /**
     * Maps heating choices to an offer. No heating type or electric heating gives the first offer,
     * floor-heating radiators give the second, and anything else gives the third. The radiator
     * type is consulted only for a non-electric heating type. Example: non-electric heating with a
     * null radiator type gives OFFER_THREE_FR.
     */
    public HeatingOfferType getHeatingOfferType(HeatingType heatingType, RadiatorType radiatorType) {

        // No heating type selected: offer one
        if (heatingType == null) {
            return HeatingOfferType.OFFER_ONE_FR;
        } else if (heatingType == HeatingType.FR_ELECTRIC) {      //electric is one
            return HeatingOfferType.OFFER_ONE_FR;
        } else if (radiatorType == RadiatorType.FR_FLOORHEATING) {
            return HeatingOfferType.OFFER_TWO_FR;
        } else {
            return HeatingOfferType.OFFER_THREE_FR;
        }
    }

    /**
     * Loads the offer tables for the current country from files named by category and country
     * code, for example 'WiserLighting_' plus the code plus '.json'. A category unsupported for
     * the country leaves its map as it was. Reading and parsing errors propagate as IOException or
     * JSONException.
     */
    public void readWiserOffer() throws IOException, JSONException {
        String country = CommonUtil.getInstance().getCountry(mContext);

        if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.HEATING)) {
            heatingOfferMap = (HashMap<String, Object>) CommonUtil.getInstance().readJSONfile(mContext, "WiserHeatingOffer_" + country + ".json");
        }

        if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.LIGHTING)) {
            lightingOfferMap = (HashMap<String, Object>) CommonUtil.getInstance().readJSONfile(mContext, "WiserLighting_" + country + ".json");
        }

        if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.SHUTTER)) {
            shutterOfferMap = (HashMap<String, Object>) CommonUtil.getInstance().readJSONfile(mContext, "WiserShutter_" + country + ".json");
        }

        if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.SECURITY)) {
            securityOfferMap = (HashMap<String, Object>) CommonUtil.getInstance().readJSONfile(mContext, "WiserSecurity_" + country + ".json");
        }
        if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(mContext), WiserType.COMFORT)) {
            comfortOfferMap = (HashMap<String, Object>) CommonUtil.getInstance().readJSONfile(mContext, "WiserComfort_" + country + ".json");
        }
    }

    public HashMap<String, Object> getHeatingOfferMap() {
        return heatingOfferMap;
    }

    public void setHeatingOfferMap(HashMap<String, Object> heatingOfferMap) {
        this.heatingOfferMap = heatingOfferMap;
    }

    public List<WiserType> getWiserTypes() {
        return wiserTypes;
    }

    /**
     * The cast requires an ArrayList; any other List implementation throws ClassCastException
     * here.
     */
    public void setWiserTypes(List<WiserType> wiserTypes) {
        this.wiserTypes = (ArrayList<WiserType>) wiserTypes;
    }

    /**
     * Clears the flags, configuration, optional flag, default gang type, project id and selected
     * types. The offer maps, the offer types and the gang-reset lists are left as they are.
     */
    public void resetWiserConfig() {

        isWiserCommonConfigured = false;
        isWiserHeatingConfigured = false;
        isWiserLightingConfigured = false;
        isWiserShutterConfigured = false;
        isWiserSecurityConfigured = false;
        isWiserComfortConfigured = false;
        wiserConfig = null;
        isOptionalHeatingAdded = false;
        mDefaultGangType = "";
        mProjectId = "";
        getWiserTypes().clear();
    }


    // HEATING
    public List<SmartFunction> getWiserHeatingSmartFunctions(HeatingOfferType offerType, String rangeID, String colorID, Boolean isOptionalAdded) {
        // Default heating functions for an offer: one entry per offer reference, with gang
        // 'default', gang type '1 gang' and quantity 1. When a configuration exists and optional
        // is requested, the thermostat references are appended. Unlike the lighting and shutter
        // builders, no entry is skipped when the reference has no function in this range and
        // colour.
        List<SmartFunction> smartFunctionList = new ArrayList<>();
        List<Map<String, Object>> heatingOfferRefs = heatingOfferRefs(offerType);
        // The base list is refilled before the optional entries are appended, giving the offer's
        // references followed by its thermostat references.
        if (this.wiserConfig != null && isOptionalAdded) {
            heatingOfferRefs.clear();
            heatingOfferRefs.addAll(heatingOfferRefs(offerType));

            List<Map<String, Object>> heatingOfferOptionalRefs = heatingOfferOptionalRefs(offerType);
            heatingOfferRefs.addAll(heatingOfferOptionalRefs);
        }
        for (Map<String, Object> offerRef : heatingOfferRefs) {
            String reference = (String) offerRef.get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeID, colorID, reference);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(reference);
            smartFunction.setRangeID(rangeID);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);
        }
        return smartFunctionList;
    }

    /**
     * Toggles the optional thermostat references in every room that has a heating model. A
     * reference already present is removed; a missing one is added with quantity 1 if it resolves
     * to a function. Example: [A] becomes [A, T] on one call and returns to [A] on the next. A
     * model left empty is set to null. Requires a non-null wiserConfig.
     */
    public void updateOptionalRefToHeating(HeatingOfferType offerType) {

        List<Map<String, Object>> heatingOfferRefs;

        for (WiserRoom room : this.wiserConfig.getRooms()) {
            // HEATING
            heatingOfferRefs = heatingOfferOptionalRefs(offerType);
            if (room.getWiserHeatingModel() != null) {
                for (Map<String, Object> offerRef : heatingOfferRefs) {
                    int index = isReferencePresent(room.getWiserHeatingModel().getFunctions(), (String) offerRef.get("reference"));

                    // Removing by the found index is safe inside this loop, which iterates the
                    // offer references rather than the function list.
                    if (index > -1) {
                        room.getWiserHeatingModel().getFunctions().remove(index);
                    } else {
                        DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), (String) offerRef.get("reference"));
                        if (defaultFunctionList.getFunctionId() != null) {
                            SmartFunction function = new SmartFunction();
                            function.setFunctionID(defaultFunctionList.getFunctionId());
                            function.setFunctionName(defaultFunctionList.getFunctionName());
                            function.setReference((String) offerRef.get("reference"));
                            function.setRangeID(room.getRangeID());
                            function.setColorID(room.getColorID());
                            function.setGangName("default");
                            function.setGangeType("1 gang");
                            function.setQuantity(1);
                            room.getWiserHeatingModel().getFunctions().add(function);
                        }
                    }
                }

                // A heating model emptied by the toggle is cleared, so isWiserRoomPresent and the
                // collectors treat the room as having no heating.
                if (room.getWiserHeatingModel().getFunctions().size() == 0) {
                    room.setWiserHeatingModel(null);
                }
            }
        }
    }

    // HUB
    private List<SmartFunction> getWiserCommonSmartFunctions(HeatingOfferType offerType) {
        // Builds common hub functions from commonOfferRefs, looking up each by reference alone
        // rather than by range and colour. The name falls back to the entry's 'desc' when the
        // database has none. Each gets quantity 1 and a default gang.
        List<SmartFunction> smartFunctionList = new ArrayList<>();
        List<Map<String, Object>> commonOfferRefs = commonOfferRefs(offerType);

        for (Map<String, Object> offerRef : commonOfferRefs) {
            String reference = (String) offerRef.get("reference");
            String desc = (String) offerRef.get("desc");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsDataByRef(reference);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            if (defaultFunctionList.getFunctionName() != null) {
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            } else {
                smartFunction.setFunctionName(desc);
            }
            smartFunction.setReference(reference);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);

            // Range and colour are fixed per country. FR sets both, ES and SE set only the range,
            // and other countries set neither.
            if (CommonUtil.getInstance().getCountry(mContext).equals("FR")) {
                smartFunction.setRangeID("range_FR_1");
                smartFunction.setColorID("color_FR_1");
            } else if (CommonUtil.getInstance().getCountry(mContext).equals("ES")) {
                smartFunction.setRangeID("range_ES_1");

            } else if (CommonUtil.getInstance().getCountry(mContext).equals("SE")) {
                smartFunction.setRangeID("range_SE_1");
            }

            smartFunctionList.add(smartFunction);
        }

        return smartFunctionList;
    }

    // HUB - taken from the quote being edited
    private List<SmartFunction> getWiserCommonSmartFunctions() {
        // Rebuilds common functions from the quote held by EQDataAvailabilityValidator. For each
        // smart-home device, every quote function whose room config id equals the device's room id
        // becomes an entry with its stored quantity. The reference is looked up from the function
        // id within the country's fixed range, and for FR also its colour; gang fields are left
        // empty.
        List<SmartFunction> wiserCommon = new ArrayList<>();
        Quote quote = EQDataAvailabilityValidator.getQuote();

        List<EQSmartHomeDevice> devices = quote.getSmartHomeDevices();

        for (EQSmartHomeDevice device : devices) {
            List<Function> selectedFunctions = isSmartHomeDevicePresent(quote.getFunctions(), device.getRoomID());

            for (Function selectedFunction : selectedFunctions) {
                SmartFunction function = new SmartFunction();
                function.setFunctionID(selectedFunction.getFunctionFixedId());
                function.setFunctionName(selectedFunction.getFunctionDesc());

                if (CommonUtil.getInstance().getCountry(mContext).equals("FR")) {
                    DefaultFunctionList wiserDBValue = dbHelper.getWDRefsDataByRangeColorFuncID("range_FR_1", "color_FR_1", selectedFunction.getFunctionFixedId());
                    function.setReference(wiserDBValue.getReference());
                    function.setRangeID("range_FR_1");
                    function.setColorID("color_FR_1");
                } else if (CommonUtil.getInstance().getCountry(mContext).equals("ES")) {
                    DefaultFunctionList wiserDBValue = dbHelper.getWDRefsDataByRangeColorFuncID("range_ES_1", "NA", selectedFunction.getFunctionFixedId());
                    function.setReference(wiserDBValue.getReference());
                    function.setRangeID("range_ES_1");
                } else if (CommonUtil.getInstance().getCountry(mContext).equals("SE")) {
                    DefaultFunctionList wiserDBValue = dbHelper.getWDRefsDataByRangeColorFuncID("range_SE_1", "NA", selectedFunction.getFunctionFixedId());
                    function.setReference(wiserDBValue.getReference());
                    function.setRangeID("range_SE_1");
                }

                function.setGangName("");
                function.setGangeType("");
                // Parses the quote's quantity text; a non-numeric value throws
                // NumberFormatException.
                function.setQuantity(Integer.parseInt(selectedFunction.getFunctionQuantity()));
                wiserCommon.add(function);
            }
        }

        return wiserCommon;
    }

    // HEATING
    private List<Map<String, Object>> heatingOfferRefs(HeatingOfferType offerType) {
        // The third offer keeps only entries whose type contains the radiator-device marker. The
        // other offers keep every entry whose type does not contain 'HUB', which also drops
        // 'HUB_SUPPORTER' and any other type containing that text.
        List<Map<String, Object>> heatingOfferRefs = (List<Map<String, Object>>) heatingOfferMap.get(offerType.toString());
        if (offerType == HeatingOfferType.OFFER_THREE_FR) {
            return filterArraywithKey("type", "WISER_HEAT_RADIATOR_DEVICES", heatingOfferRefs, true);
        } else {
            return filterArraywithKey("type", "HUB", heatingOfferRefs, false);
        }
    }

    // SECURITY
    private List<Map<String, Object>> securityOfferRefs_ES(String roomKey, HeatingOfferType offerType) {
        // Chooses ES security entries by room key. An empty key gives every non-hub entry; three
        // listed keys give door-sensor entries; one key gives water-leakage entries. Any other key
        // gives null, which callers treat as no entries.
        List<Map<String, Object>> securityOfferRefs = (List<Map<String, Object>>) securityOfferMap.get(offerType.toString());
        if ("".equals(roomKey)) {
            return filterArraywithKey("type", "HUB", securityOfferRefs, false);
        } else if ("room_key_id_30".equals(roomKey)|| "room_key_id_31".equals(roomKey)|| "customroom".equals(roomKey)) {
            return filterArraywithKey("type", "DOOR_SENSOR", securityOfferRefs, true);
        } else if ("room_key_id_32".equals(roomKey)) {
            return filterArraywithKey("type", "WATER_LEAKAGE", securityOfferRefs, true);
        } else {
            return null;
        }
    }

    // SECURITY
    private List<Map<String, Object>> securityOfferRefs_SE() {
        // Non-hub entries of the fixed SE security list.
        List<Map<String, Object>> securityOfferRefs = (List<Map<String, Object>>) securityOfferMap.get("safetyControlWiser");
        return filterArraywithKey("type", "HUB", securityOfferRefs, false);
    }

    // COMMON
    public List<Map<String, Object>> commonOfferRefs(HeatingOfferType offerType) {
        // Collects hub entries for the common model. SE takes them from the security table. Other
        // countries take them from the heating offer when heating offers are loaded, or else from
        // the security offer, adding camera entries when security is selected. A null offer type,
        // or neither map loaded, gives an empty list.
        List<Map<String, Object>> commonOfferRefs = new ArrayList<>();

        if (CommonUtil.getInstance().getCountry(mContext).equals("SE")) {
            List<Map<String, Object>> securityOfferRef = (List<Map<String, Object>>) securityOfferMap.get("safetyControlWiser");

            //Common HUB
            List<Map<String, Object>> securityOfferCommonRef = filterArraywithKey("type", "HUB", securityOfferRef, true);

            commonOfferRefs.addAll(securityOfferCommonRef);
        } else {
            if (offerType != null && heatingOfferMap != null) {
                List<Map<String, Object>> heatingOfferRefs = (List<Map<String, Object>>) heatingOfferMap.get(offerType.toString());

                //Common HUB
                List<Map<String, Object>> heatingOfferCommonRef = filterArraywithKey("type", "HUB", heatingOfferRefs, true);

                commonOfferRefs.addAll(heatingOfferCommonRef);
            } else if (offerType != null && securityOfferMap != null) {

                List<Map<String, Object>> securityOfferRefs = (List<Map<String, Object>>) securityOfferMap.get(offerType.toString());

                //Common HUB
                List<Map<String, Object>> securityOfferCommonRefForHub = filterArraywithKey("type", "HUB", securityOfferRefs, true);
                commonOfferRefs.addAll(securityOfferCommonRefForHub);

                if (getWiserTypes().contains(WiserType.SECURITY)) {
                    //Common camera
                    List<Map<String, Object>> securityOfferCommonRefForSecurityCamera = filterArraywithKey("type", "CAMERA", securityOfferRefs, true);
                    commonOfferRefs.addAll(securityOfferCommonRefForSecurityCamera);
                }
            }
        }

        return commonOfferRefs;
    }

    public List<Map<String, Object>> allHeatingOfferRefs() {
        // Joins the non-hub entries of all three heating offers in offer order, so a reference
        // shared by several offers appears once per offer.
        List<Map<String, Object>> heatingOfferRefs_OFFER_ONE = (List<Map<String, Object>>) heatingOfferMap.get(HeatingOfferType.OFFER_ONE_FR.toString());
        List<Map<String, Object>> heatingOfferRefs_OFFER_TWO = (List<Map<String, Object>>) heatingOfferMap.get(HeatingOfferType.OFFER_TWO_FR.toString());
        List<Map<String, Object>> heatingOfferRefs_OFFER_THREE = (List<Map<String, Object>>) heatingOfferMap.get(HeatingOfferType.OFFER_THREE_FR.toString());

        List<Map<String, Object>> heatingOfferRefs = new ArrayList<>();

        List<Map<String, Object>> heatingOfferRefs_OFFER_ONE_HUB = filterArraywithKey("type", "HUB", heatingOfferRefs_OFFER_ONE, false);
        List<Map<String, Object>> heatingOfferRefs_OFFER_TWO_HUB = filterArraywithKey("type", "HUB", heatingOfferRefs_OFFER_TWO, false);
        List<Map<String, Object>> heatingOfferRefs_OFFER_THREE_HUB = filterArraywithKey("type", "HUB", heatingOfferRefs_OFFER_THREE, false);

        heatingOfferRefs.addAll(heatingOfferRefs_OFFER_ONE_HUB);
        heatingOfferRefs.addAll(heatingOfferRefs_OFFER_TWO_HUB);
        heatingOfferRefs.addAll(heatingOfferRefs_OFFER_THREE_HUB);

        return heatingOfferRefs;
    }

    public List<Map<String, Object>> allLightingOfferRefs() {
        // The entire lighting list under its fixed key, each entry pairing a replaceWithRef with
        // the standardRefs it replaces.
        List<Map<String, Object>> lightWiserRefs = (List<Map<String, Object>>) lightingOfferMap.get("lightingControlWiser");
        return lightWiserRefs;
    }

    public List<Map<String, Object>> allShutterOfferRefs() {
        // The entire shutter list under its fixed key, in the same replaceWithRef and standardRefs
        // form as lighting.
        List<Map<String, Object>> shutterWiserRefs = (List<Map<String, Object>>) shutterOfferMap.get("shutterControlWiser");
        return shutterWiserRefs;
    }

    public List<Map<String, Object>> allSecurityOfferRefs() {
        // For ES, the non-hub entries of the first offer; for other countries, the whole fixed
        // security list, hub entries included.
        List<Map<String, Object>> slctdCntrsyoyWiserRefs = new ArrayList<>();
        if (CommonUtil.getInstance().getCountry(mContext).equals("ES")) {
            List<Map<String, Object>> securityOfferRefs = (List<Map<String, Object>>) securityOfferMap.get(HeatingOfferType.OFFER_ONE_FR.toString());
            slctdCntrsyoyWiserRefs.addAll(filterArraywithKey("type", "HUB", securityOfferRefs, false));
        } else {
            slctdCntrsyoyWiserRefs = (List<Map<String, Object>>) securityOfferMap.get("safetyControlWiser");
        }

        return slctdCntrsyoyWiserRefs;
    }

    public List<Map<String, Object>> allComfortOfferRefs() {
        // The entire comfort list under its fixed key, in the replaceWithRef and standardRefs
        // form.
        List<Map<String, Object>> comfortWiserRefs = (List<Map<String, Object>>) comfortOfferMap.get("comfortControlWiser");
        return comfortWiserRefs;
    }

    private void deleteWiserHeatingRefs(String orderidRoomID, String range, String color) {
        // Deletes from the room every function that any heating reference of any offer resolves to
        // in this range and colour.
        List<Map<String, Object>> heatingOfferRefs = allHeatingOfferRefs();
        for (Map<String, Object> heatingRef : heatingOfferRefs) {
            String reference = (String) heatingRef.get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, reference);
            if (defaultFunctionList.getFunctionId() != null) {
                dbHelper.deleteUnSupportedFunctions(defaultFunctionList.getFunctionId(), orderidRoomID);
            }
        }
    }

    /**
     * Removes smart heating entries from the loaded list when the room has no heating model. With
     * a model, they stay and are rewritten. The list is changed in place and returned.
     */
    private List<DefaultFunctionList> deletePreviouslyConfiguredHeatingRefs(List<DefaultFunctionList> functions, WiserRoom wiserRoom) {

        List<Map<String, Object>> heatingOfferRefs = allHeatingOfferRefs();

        ArrayList<DefaultFunctionList> defaultFunctionLists = (ArrayList<DefaultFunctionList>) functions;

        for (Map<String, Object> heatingOfferRef : heatingOfferRefs) {
            String reference = (String) heatingOfferRef.get("reference");
            // Delete related functions
            String heatFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom .getColorID(), reference).getFunctionId();
            if (heatFunctionId != null) {
                // The lookup runs on the same list being shortened, so the index stays current
                // after earlier removals.
                HashMap<String, Object> defaultFunction = isDefaultFunctionPresent(functions, heatFunctionId);
                DefaultFunctionList defaultFunctionList = (DefaultFunctionList) defaultFunction.get("functions");
                Integer index = (Integer) defaultFunction.get("index");
                if (defaultFunctionList != null) {
                    if (wiserRoom.getWiserHeatingModel() == null) {
                        // intValue() selects remove(int). Passing the Integer would call
                        // remove(Object), which matches no DefaultFunctionList.
                        defaultFunctionLists.remove(index.intValue());
                    }
                }

            }
        }
        return defaultFunctionLists;
    }

    /**
     * Same as the heating variant but for security references; the lookup passes a null colour.
     */
    private List<DefaultFunctionList> deletePreviouslyConfiguredSecurityRefs(List<DefaultFunctionList> functions, WiserRoom wiserRoom) {

        List<Map<String, Object>> securityOfferRefs = allSecurityOfferRefs();
        ArrayList<DefaultFunctionList> defaultFunctionLists = (ArrayList<DefaultFunctionList>) functions;

        for (Map<String, Object> securityOfferRef : securityOfferRefs) {
            String reference = (String) securityOfferRef.get("reference");

            // delete related functions
            String securityFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(),null, reference).getFunctionId();

            if (securityFunctionId != null) {
                HashMap<String, Object> defaultFunction = isDefaultFunctionPresent(functions, securityFunctionId);
                DefaultFunctionList defaultFunctionList = (DefaultFunctionList) defaultFunction.get("functions");
                Integer index = (Integer) defaultFunction.get("index");
                if (defaultFunctionList != null) {
                    if (wiserRoom.getWiserSecurityModel() == null) {
                        defaultFunctionLists.remove(index.intValue());
                    }

                }

            }
        }

        return defaultFunctionLists;
    }

    /**
     * Removes smart lighting entries when the room has no lighting model. Each standard function
     * listed by the offer entry is raised by one position, undoing the decrement saveWiserConfig
     * applied. Example: a standard function at 1 goes back to 2, with its gangs rebuilt.
     */
    private List<DefaultFunctionList> deletePreviouslyConfiguredLightingRefs(List<DefaultFunctionList> functions, WiserRoom wiserRoom) {

        List<Map<String, Object>> lightingOfferRefs = allLightingOfferRefs();
        ArrayList<DefaultFunctionList> defaultFunctionLists = (ArrayList<DefaultFunctionList>) functions;

        for (Map<String, Object> lightingOfferRef : lightingOfferRefs) {
            String replaceWithRef = (String) lightingOfferRef.get("replaceWithRef");
            // Delete related functions
            String lightFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), replaceWithRef).getFunctionId();
            if (lightFunctionId != null) {

                // Check if functions is present
                HashMap<String, Object> defaultFunction = isDefaultFunctionPresent(functions, lightFunctionId);
                DefaultFunctionList defaultFunctionList = (DefaultFunctionList) defaultFunction.get("functions");
                Integer index = (Integer) defaultFunction.get("index");
                if (defaultFunctionList != null) {
                    // Delete if wiser.lightingWiserModel does not have it
                    if (wiserRoom.getWiserLightingModel() == null) {
                        defaultFunctionLists.remove(index.intValue());

                        //Update normal lights functions
                        ArrayList<String> standardRefs = ((ArrayList<String>) lightingOfferRef.get("standardRefs"));
                        for (String standardRef : standardRefs) {
                            String normalFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), standardRef).getFunctionId();
                            // getExistingFunction returns the last match in the list being
                            // changed, so the raised position is written back through that entry.
                            DefaultFunctionList normalFunction = getExistingFunction(normalFunctionId, functions);
                            if (normalFunction != null) {
                                Integer normalFunctionQuantity = normalFunction.getQuantitySelectedPosition();
                                normalFunctionQuantity = normalFunctionQuantity + 1;
                                normalFunction.setQuantitySelectedPosition(normalFunctionQuantity);
                                normalFunction.setGangInformation(getGanginformationList(normalFunctionQuantity));
                            }
                        }
                    }
                }
            }
        }
        return defaultFunctionLists;
    }

    /**
     * Comfort counterpart of the lighting removal. Smart comfort entries leave the list when the
     * room has no comfort model, and their standard functions each rise by one position.
     */
    private List<DefaultFunctionList> deletePreviouslyConfiguredComfortRefs(List<DefaultFunctionList> functions, WiserRoom wiserRoom) {

        List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();
        ArrayList<DefaultFunctionList> defaultFunctionLists = (ArrayList<DefaultFunctionList>) functions;

        for (Map<String, Object> comfortOfferRef : comfortOfferRefs) {
            String replaceWithRef = (String) comfortOfferRef.get("replaceWithRef");
            // Delete related functions
            String comfortFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), replaceWithRef).getFunctionId();
            if (comfortFunctionId != null) {

                // Check if functions is present
                HashMap<String, Object> defaultFunction = isDefaultFunctionPresent(functions, comfortFunctionId);
                DefaultFunctionList defaultFunctionList = (DefaultFunctionList) defaultFunction.get("functions");
                Integer index = (Integer) defaultFunction.get("index");
                if (defaultFunctionList != null) {
                    // Delete if wiser.comfortWiserModel does not have it
                    if (wiserRoom.getWiserComfortModel() == null) {
                        defaultFunctionLists.remove(index.intValue());

                        //Update normal comfort functions
                        ArrayList<String> standardRefs = ((ArrayList<String>) comfortOfferRef.get("standardRefs"));
                        for (String standardRef : standardRefs) {
                            String normalFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), standardRef).getFunctionId();
                            DefaultFunctionList normalFunction = getExistingFunction(normalFunctionId, functions);
                            if (normalFunction != null) {
                                Integer normalFunctionQuantity = normalFunction.getQuantitySelectedPosition();
                                normalFunctionQuantity = normalFunctionQuantity + 1;
                                normalFunction.setQuantitySelectedPosition(normalFunctionQuantity);
                                normalFunction.setGangInformation(getGanginformationList(normalFunctionQuantity));
                            }
                        }
                    }
                }
            }
        }
        return defaultFunctionLists;
    }

    /**
     * Finds the comfort entry whose replaceWithRef contains the fixed reference. If one of its
     * standard references resolves to a function named functionName, returns the function data for
     * the comfort reference; otherwise returns null.
     */
    public DefaultFunctionList shouldAddDimmerModuleForBalcony_SE(String functionName, String range, String color) {
        String wiserComfort = "CCT5011-0002";
        List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();
        List<Map<String, Object>> modifiedcomfortOfferRefs = filterArraywithKey("replaceWithRef", wiserComfort, comfortOfferRefs, true);

        // Expects the comfort table to contain such an entry; get(0) on an empty match throws
        // IndexOutOfBoundsException.
        List<String> refs = (List<String>) modifiedcomfortOfferRefs.get(0).get("standardRefs");

        for (String allrefs : refs) {
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, allrefs);

            if (defaultFunctionList.getFunctionName() != null && defaultFunctionList.getFunctionName().equals(functionName)) {
                defaultFunctionList = dbHelper.getWDRefsData(range, color, wiserComfort);
                return defaultFunctionList;
            }
        }

        return null;
    }


    /**
     * Shutter counterpart of the lighting removal. Smart shutter entries leave the list when the
     * room has no shutter model, and the replaced standard functions rise by one position.
     */
    private List<DefaultFunctionList> deletePreviouslyConfiguredShutterRefs(List<DefaultFunctionList> functions, WiserRoom wiserRoom) {

        List<Map<String, Object>> shutterOfferRefs = allShutterOfferRefs();
        ArrayList<DefaultFunctionList> defaultFunctionLists = (ArrayList<DefaultFunctionList>) functions;

        for (Map<String, Object> shutterOfferRef : shutterOfferRefs) {
            String replaceWithRef = (String) shutterOfferRef.get("replaceWithRef");
            // Delete related functions
            String shutterFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), replaceWithRef).getFunctionId();
            if (shutterFunctionId != null) {

                // Check if functions is present
                HashMap<String, Object> defaultFunction = isDefaultFunctionPresent(functions, shutterFunctionId);
                DefaultFunctionList defaultFunctionList = (DefaultFunctionList) defaultFunction.get("functions");
                Integer index = (Integer) defaultFunction.get("index");
                if (defaultFunctionList != null) {
                    // Delete if wiser.shutterWiserModel does not have it
                    if (wiserRoom.getWiserShutterModel() == null) {
                        defaultFunctionLists.remove(index.intValue());

                        //Update normal shutter functions
                        ArrayList<String> standardRefs = ((ArrayList<String>) shutterOfferRef.get("standardRefs"));
                        for (String standardRef : standardRefs) {
                            String normalFunctionId = dbHelper.getWDRefsData(wiserRoom.getRangeID(), wiserRoom.getColorID(), standardRef).getFunctionId();
                            DefaultFunctionList normalFunction = getExistingFunction(normalFunctionId, functions);
                            if (normalFunction != null) {
                                Integer normalFunctionQuantity = normalFunction.getQuantitySelectedPosition();
                                normalFunctionQuantity = normalFunctionQuantity + 1;
                                normalFunction.setQuantitySelectedPosition(normalFunctionQuantity);
                                normalFunction.setGangInformation(getGanginformationList(normalFunctionQuantity));
                            }
                        }
                    }
                }
            }
        }
        return defaultFunctionLists;
    }

    // LIGHTING
    public List<SmartFunction> getWiserLightingSmartFunctions(String rangeId, String colorID) {
        // One quantity-1 entry for each lighting replacement reference that has a function in this
        // range and colour; unresolved references are skipped.
        List<SmartFunction> smartFunctionList = new ArrayList<>();


        List<Map<String, Object>> lightingOfferRefs = allLightingOfferRefs();
        for (Map<String, Object> offerRef : lightingOfferRefs) {
            String reference = (String) offerRef.get("replaceWithRef");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, reference);
            if (defaultFunctionList.getFunctionId() != null) {
                SmartFunction smartFunction = new SmartFunction();
                smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                smartFunction.setReference(reference);
                smartFunction.setRangeID(rangeId);
                smartFunction.setColorID(colorID);
                smartFunction.setGangName("default");
                smartFunction.setGangeType("1 gang");
                smartFunction.setQuantity(1);
                smartFunctionList.add(smartFunction);
            }
        }
        return smartFunctionList;
    }

    // SHUTTERS
    public List<SmartFunction> getWiserShutterSmartFunctions(String roomKey, String rangeId, String colorID) {
        // Same as the lighting defaults over shutter references, except room key room_key_id_31
        // gets quantity 2.
        List<SmartFunction> smartFunctionList = new ArrayList<>();


        List<Map<String, Object>> shutterOfferRefs = allShutterOfferRefs();
        for (Map<String, Object> offerRef : shutterOfferRefs) {
            String reference = (String) offerRef.get("replaceWithRef");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, reference);
            if (defaultFunctionList.getFunctionId() != null) {
                SmartFunction smartFunction = new SmartFunction();
                smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                smartFunction.setReference(reference);
                smartFunction.setRangeID(rangeId);
                smartFunction.setColorID(colorID);
                smartFunction.setGangName("default");
                smartFunction.setGangeType("1 gang");
                if (roomKey.equals("room_key_id_31")) {
                    smartFunction.setQuantity(2);
                } else {
                    smartFunction.setQuantity(1);
                }
                smartFunctionList.add(smartFunction);
            }
        }
        return smartFunctionList;
    }

    // COMFORT
    public List<SmartFunction> getWiserComfortSmartFunctions(WiserRoom wiserRoom) {
        // Comfort defaults by room type key. room_key_id_75 gets two fixed references plus one
        // comfort function per standard reference of its entry stored in the room. room_key_id_78
        // gets one function per stored standard reference of another entry. room_key_id_76 and
        // room_key_id_73 get one fixed reference each, and customroom every comfort reference at
        // quantity 0. Other keys get an empty list.
        List<SmartFunction> smartFunctionList = new ArrayList<>();
        String roomKey = wiserRoom.getRoomTypeKey();
        String rangeId = wiserRoom.getRangeID();
        String roomID = wiserRoom.getRoomID();
        String colorID = wiserRoom.getColorID();

        // The room's stored rows in its range, used to test which standard functions are already
        // present.
        List<GangInformation> gangInformationList = dbHelper.getRoomFillConfigListByRangeID(wiserRoom.getRoomID(), wiserRoom.getRangeID());

        String wiserComfort = "WDE002961";

        if (roomKey.equals("room_key_id_75")) {
            String wiserComfort1 = "WDE002182";
            DefaultFunctionList defaultFunctionList1 = dbHelper.getWDRefsData(rangeId, colorID, wiserComfort1);
            SmartFunction smartFunction1 = new SmartFunction();
            smartFunction1.setFunctionID(defaultFunctionList1.getFunctionId());
            smartFunction1.setFunctionName(defaultFunctionList1.getFunctionName());
            smartFunction1.setReference(wiserComfort1);
            smartFunction1.setRangeID(rangeId);
            smartFunction1.setColorID(colorID);
            smartFunction1.setGangName("default");
            smartFunction1.setGangeType("1 gang");
            smartFunction1.setQuantity(1);
            smartFunctionList.add(smartFunction1);

            String wiserComfort2 = "CCT5010-0002";
            DefaultFunctionList defaultFunctionList2 = dbHelper.getWDRefsData(rangeId, colorID, wiserComfort2);
            SmartFunction smartFunction2 = new SmartFunction();
            smartFunction2.setFunctionID(defaultFunctionList2.getFunctionId());
            smartFunction2.setFunctionName(defaultFunctionList2.getFunctionName());
            smartFunction2.setReference(wiserComfort2);
            smartFunction2.setRangeID(rangeId);
            smartFunction2.setColorID(colorID);
            smartFunction2.setGangName("default");
            smartFunction2.setGangeType("1 gang");
            smartFunction2.setQuantity(1);
            smartFunctionList.add(smartFunction2);

            // One Wiser function per standard function already filled in the room
            List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();
            // Selects the comfort entry by substring match on replaceWithRef and walks its
            // standard references.
            List<Map<String, Object>> modifiedcomfortOfferRefs = filterArraywithKey("replaceWithRef", wiserComfort, comfortOfferRefs, true);
            List<String> refs = (List<String>) modifiedcomfortOfferRefs.get(0).get("standardRefs");
            for (String allrefs : refs) {
                String fId = dbHelper.getWDRefsData(rangeId, colorID, allrefs).getFunctionId();
                // Each standard reference stored in the room adds one more copy of the same
                // comfort function, so two stored standards give two entries.
                GangInformation gangInformation = isFunctionPresent(gangInformationList, fId);
                if (gangInformation != null) {
                    DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, wiserComfort);
                    SmartFunction smartFunction = new SmartFunction();
                    smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                    smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                    smartFunction.setReference(wiserComfort);
                    smartFunction.setRangeID(rangeId);
                    smartFunction.setColorID(colorID);
                    smartFunction.setGangName("default");
                    smartFunction.setGangeType("1 gang");
                    smartFunction.setQuantity(1);
                    smartFunctionList.add(smartFunction);
                }
            }
        } else if (roomKey.equals("room_key_id_78")) {
            List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();
            List<Map<String, Object>> modifiedcomfortOfferRefs = filterArraywithKey("replaceWithRef", "CCT5011-0002", comfortOfferRefs, true);
            // Expects a matching entry; get(0) throws IndexOutOfBoundsException if the table lacks
            // it.
            List<String> refs = (List<String>) modifiedcomfortOfferRefs.get(0).get("standardRefs");

            for (String allrefs : refs) {
                String fId = dbHelper.getWDRefsData(rangeId, colorID, allrefs).getFunctionId();
                GangInformation gangInformation = isFunctionPresent(gangInformationList, fId);
                if (gangInformation != null) {
                    DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, "CCT5011-0002");
                    SmartFunction smartFunction = new SmartFunction();
                    smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                    smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                    smartFunction.setReference("CCT5011-0002");
                    smartFunction.setRangeID(rangeId);
                    smartFunction.setColorID(colorID);
                    smartFunction.setGangName("default");
                    smartFunction.setGangeType("1 gang");
                    smartFunction.setQuantity(1);
                    smartFunctionList.add(smartFunction);
                }
            }
        } else if (roomKey.equals("room_key_id_76")) {
            String wiserComfort1 = "WDE002182";
            DefaultFunctionList defaultFunctionList1 = dbHelper.getWDRefsData(rangeId, colorID, wiserComfort1);
            SmartFunction smartFunction1 = new SmartFunction();
            smartFunction1.setFunctionID(defaultFunctionList1.getFunctionId());
            smartFunction1.setFunctionName(defaultFunctionList1.getFunctionName());
            smartFunction1.setReference(wiserComfort1);
            smartFunction1.setRangeID(rangeId);
            smartFunction1.setColorID(colorID);
            smartFunction1.setGangName("default");
            smartFunction1.setGangeType("1 gang");
            smartFunction1.setQuantity(1);
            smartFunctionList.add(smartFunction1);
        } else if (roomKey.equals("room_key_id_73")) {
            String wiserComfort1 = "WDE002172";
            DefaultFunctionList defaultFunctionList1 = dbHelper.getWDRefsData(rangeId, colorID, wiserComfort1);
            SmartFunction smartFunction1 = new SmartFunction();
            smartFunction1.setFunctionID(defaultFunctionList1.getFunctionId());
            smartFunction1.setFunctionName(defaultFunctionList1.getFunctionName());
            smartFunction1.setReference(wiserComfort1);
            smartFunction1.setRangeID(rangeId);
            smartFunction1.setColorID(colorID);
            smartFunction1.setGangName("default");
            smartFunction1.setGangeType("1 gang");
            smartFunction1.setQuantity(1);
            smartFunctionList.add(smartFunction1);
        } else if (roomKey.equals("customroom")) {
            List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();
            for (Map<String, Object> offerRef : comfortOfferRefs) {
                String reference = (String) offerRef.get("replaceWithRef");
                DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, reference);
                SmartFunction smartFunction = new SmartFunction();
                smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                smartFunction.setReference(reference);
                smartFunction.setRangeID(rangeId);
                smartFunction.setColorID(colorID);
                smartFunction.setGangName("default");
                smartFunction.setGangeType("1 gang");
                // Zero quantities keep these entries out of the device totals and
                // isWiserRoomPresent until they are raised.
                smartFunction.setQuantity(0);
                smartFunctionList.add(smartFunction);
            }
        }
        return smartFunctionList;
    }

    /**
     * Dispatches on country: ES uses the offer-based rules, and every other country uses the
     * room-type rules of the _SE variant.
     */
    public List<SmartFunction> getWiserSecuritySmartFunctions(HeatingOfferType offerType, String roomKey, String rangeId, String colorID, Boolean isOptionalAdded) {
        List<SmartFunction> smartFunctionList = new ArrayList<>();

        String country = CommonUtil.getInstance().getCountry(mContext);
        if (country.equals("ES")) {
            smartFunctionList = getWiserSecuritySmartFunctions_ES(offerType, roomKey, rangeId, colorID, isOptionalAdded);
        } else {
            smartFunctionList = getWiserSecuritySmartFunctions_SE(rangeId, colorID, roomKey);
        }

        return smartFunctionList;
    }

    /**
     * Security defaults by room type key for non-ES countries. Each device type resolves to the
     * first security entry whose type contains the given text, and becomes one quantity-1 entry in
     * this range and colour. customroom gets every non-hub entry at quantity 0; other keys get an
     * empty list.
     */
    public List<SmartFunction> getWiserSecuritySmartFunctions_SE(String rangeId, String colorID, String roomKey) {
        List<SmartFunction> smartFunctionList = new ArrayList<>();

        String windowDoorSensor = "WISER_WINDOW_DOOR_SENSOR";
        String safetyDeviceIndoor = "WISER_SAFETY_DEVICE_INDOOR";
        String motionSensor = "WISER_MOTION_SENSOR";
        String waterLeakageSensor = "WATER_LEAKAGE_SENSOR";
        String smokeAlarmSensor = "SMOKE_ALARM_SENSOR";
        String usbCharger = "USB_CHARGER";
        String safetyDeviceOutdoor = "WISER_SAFETY_DEVICE_OUTDOOR";

        // Holds the security entries, whatever the variable's name.
        List<Map<String, Object>> lightingOfferRefs = allSecurityOfferRefs();
        String val;
        List<Map<String, Object>> collectedspecialRefs;
        if (roomKey.equals("room_key_id_77")) {
            // val is first the filter key and is then reused for the matched entry's reference.
            val = "type";
            // get(0) on the next line expects at least one entry of this type in the table.
            collectedspecialRefs = filterArraywithKey(val, windowDoorSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

        } else if (roomKey.equals("room_key_id_75")) {
            // Window Door
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, windowDoorSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

            // Indoor
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, safetyDeviceIndoor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction2 = new SmartFunction();
            smartFunction2.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction2.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction2.setReference(val);
            smartFunction2.setRangeID(rangeId);
            smartFunction2.setColorID(colorID);
            smartFunction2.setGangName("default");
            smartFunction2.setGangeType("1 gang");
            smartFunction2.setQuantity(1);
            smartFunctionList.add(smartFunction2);

            // Motion
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, motionSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction3 = new SmartFunction();
            smartFunction3.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction3.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction3.setReference(val);
            smartFunction3.setRangeID(rangeId);
            smartFunction3.setColorID(colorID);
            smartFunction3.setGangName("default");
            smartFunction3.setGangeType("1 gang");
            smartFunction3.setQuantity(1);
            smartFunctionList.add(smartFunction3);

        } else if (roomKey.equals("room_key_id_78")) {
            // Window Door
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, windowDoorSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

            // Outdoor
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, safetyDeviceOutdoor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction4 = new SmartFunction();
            smartFunction4.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction4.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction4.setReference(val);
            smartFunction4.setRangeID(rangeId);
            smartFunction4.setColorID(colorID);
            smartFunction4.setGangName("default");
            smartFunction4.setGangeType("1 gang");
            smartFunction4.setQuantity(1);
            smartFunctionList.add(smartFunction4);

        } else if (roomKey.equals("room_key_id_73")) {
            // Water leakage
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, waterLeakageSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

            // Smoke
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, smokeAlarmSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction2 = new SmartFunction();
            smartFunction2.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction2.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction2.setReference(val);
            smartFunction2.setRangeID(rangeId);
            smartFunction2.setColorID(colorID);
            smartFunction2.setGangName("default");
            smartFunction2.setGangeType("1 gang");
            smartFunction2.setQuantity(1);
            smartFunctionList.add(smartFunction2);

        } else if (roomKey.equals("room_key_id_72")) {

            // Water Leakage
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, waterLeakageSensor, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

            // USB Charger
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, usbCharger, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction2 = new SmartFunction();
            smartFunction2.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction2.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction2.setReference(val);
            smartFunction2.setRangeID(rangeId);
            smartFunction2.setColorID(colorID);
            smartFunction2.setGangName("default");
            smartFunction2.setGangeType("1 gang");
            smartFunction2.setQuantity(1);
            smartFunctionList.add(smartFunction2);

        } else if (roomKey.equals("room_key_id_74")) {
            // USB Charger
            val = "type";
            collectedspecialRefs = filterArraywithKey(val, usbCharger, lightingOfferRefs, true);
            val = (String) collectedspecialRefs.get(0).get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
            SmartFunction smartFunction = new SmartFunction();
            smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
            smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
            smartFunction.setReference(val);
            smartFunction.setRangeID(rangeId);
            smartFunction.setColorID(colorID);
            smartFunction.setGangName("default");
            smartFunction.setGangeType("1 gang");
            smartFunction.setQuantity(1);
            smartFunctionList.add(smartFunction);

        } else if (roomKey.equals("customroom")) {
            // The custom room takes every non-hub entry rather than picking device types.
            collectedspecialRefs = filterArraywithKey("type", "HUB", lightingOfferRefs, false);

            for (Map<String, Object> offerRef : collectedspecialRefs) {
                val = (String) offerRef.get("reference");
                DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, val);
                SmartFunction smartFunction = new SmartFunction();
                smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                smartFunction.setReference(val);
                smartFunction.setRangeID(rangeId);
                smartFunction.setColorID(colorID);
                smartFunction.setGangName("default");
                smartFunction.setGangeType("1 gang");
                smartFunction.setQuantity(0);
                smartFunctionList.add(smartFunction);
            }
        }

        return smartFunctionList;

    }

    //SAFETY
    public List<SmartFunction> getWiserSecuritySmartFunctions_ES(HeatingOfferType offerType, String roomKey, String rangeId, String colorID, Boolean isOptionalAdded) {
        // ES security defaults: the entries securityOfferRefs_ES chooses for the room key, plus
        // hub-supporter entries when a configuration exists and optional is set. Quantity is 2 for
        // room_key_id_31 and 1 otherwise. A null entry list gives an empty result.
        List<SmartFunction> smartFunctionList = new ArrayList<>();

        List<Map<String, Object>> securityOfferRefs = securityOfferRefs_ES(roomKey, offerType);

        // The null check keeps optional entries from being added for room keys that have no
        // security entries.
        if (this.wiserConfig != null && isOptionalAdded && securityOfferRefs != null) {
            securityOfferRefs.clear();
            securityOfferRefs.addAll(securityOfferRefs_ES(roomKey, offerType));

            List<Map<String, Object>> securityOfferOptionalRefs = securityOfferOptionalRefs(offerType);
            securityOfferRefs.addAll(securityOfferOptionalRefs);
        }

        if (securityOfferRefs != null) {

            for (Map<String, Object> offerRef : securityOfferRefs) {
                String reference = (String) offerRef.get("reference");
                DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(rangeId, colorID, reference);
                SmartFunction smartFunction = new SmartFunction();
                smartFunction.setFunctionID(defaultFunctionList.getFunctionId());
                smartFunction.setFunctionName(defaultFunctionList.getFunctionName());
                smartFunction.setReference(reference);
                smartFunction.setRangeID(rangeId);
                smartFunction.setColorID(colorID);
                smartFunction.setGangName("default");
                smartFunction.setGangeType("1 gang");

                if ("room_key_id_31".equals(roomKey)) {
                    smartFunction.setQuantity(2);
                } else {
                    smartFunction.setQuantity(1);
                }
                smartFunctionList.add(smartFunction);
            }
        }

        return smartFunctionList;
    }

    /**
     * Runs when lighting is deselected. For each lighting reference stored in the room, it deletes
     * those rows. Each of its standard references stored in the room is deleted too and written
     * back one position higher. Example: a stored standard quantity of 1 is re-saved at selected
     * position 2. Nothing is written when no standard function was found.
     */
    private void deleteWiserLightingRefs(String orderidRoomID, String range, String color) {

        List<GangInformation> gangInformationList = dbHelper.getRoomFillConfigListByRangeID(orderidRoomID, range);

        List<Map<String, Object>> lightingOfferRefs = allLightingOfferRefs();

        List<DefaultFunctionList> functionsToSave = new ArrayList<>();

        for (Map<String, Object> lightingOfferRef : lightingOfferRefs) {
            String replaceWithRef = (String) lightingOfferRef.get("replaceWithRef");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, replaceWithRef);
            GangInformation gangInformation = isFunctionPresent(gangInformationList, defaultFunctionList.getFunctionId());
            if (gangInformation != null) {
                dbHelper.deleteUnSupportedFunctions(defaultFunctionList.getFunctionId(), orderidRoomID);

                // Update its main functions
                ArrayList<String> standardRefs = ((ArrayList<String>) lightingOfferRef.get("standardRefs"));
                for (String standardRef : standardRefs) {
                    DefaultFunctionList normalFunction = dbHelper.getWDRefsData(range, color, standardRef);
                    gangInformation = isFunctionPresent(gangInformationList, normalFunction.getFunctionId());
                    if (gangInformation != null) {
                        // Finally Delete the related refs
                        dbHelper.deleteUnSupportedFunctions(normalFunction.getFunctionId(), orderidRoomID);
                        // The stored quantity text is the base for the new position; it must be
                        // numeric.
                        int quantity = Integer.parseInt(gangInformation.getFunctionQuantity());
                        quantity = quantity + 1;
                        normalFunction.setQuantitySelectedPosition(quantity);
                        normalFunction.setGangInformation(getGanginformationList(quantity));
                        functionsToSave.add(normalFunction);
                    }
                }
            }
        }
        // saveFunction runs only when something was collected, avoiding its range and colour
        // lookups otherwise.
        if (functionsToSave.size() > 0) {
            saveFunction(functionsToSave, orderidRoomID);
        }
    }

    /**
     * Lighting entries for the configuration: each is added once if it resolves to a function in
     * the range and colour of any room with a lighting model. Unlike the security, heating and
     * comfort collectors, the room's model is not checked for the reference. The id joins function
     * id, range and reference.
     */
    public List<Map<String, Object>> allLightingOfferRefsForLightEnabledRooms() {
        List<Map<String, Object>> lights = this.allLightingOfferRefs();
        List<Map<String, Object>> lightsRefs = new ArrayList<>();
        List<String> identifiers = new ArrayList<>();

        // Reads the shared instance's configuration, which must be non-null.
        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (room.getWiserLightingModel() != null) {
                for (Map<String, Object> offerRef : lights) {
                    String reference = (String) offerRef.get("replaceWithRef");
                    DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                    if (defaultFunctionList.getFunctionId() != null) {
                        String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                        if (!identifiers.contains(id)) {
                            if (!lightsRefs.contains(offerRef)) {
                                lightsRefs.add(offerRef);
                            }
                            identifiers.add(id);
                        }
                    }
                }
            }
        }

        return lightsRefs;
    }

    /**
     * Security entries actually present in some room's security model. SE uses its non-hub list;
     * other countries use the ES rules for an empty room key, which gives all non-hub entries of
     * the offer.
     */
    public List<Map<String, Object>> allSecurityOfferRefsForSecurityEnabledRooms(HeatingOfferType offerType) {
        List<Map<String, Object>> securities = new ArrayList<>();

        String country = CommonUtil.getInstance().getCountry(mContext);
        if (country.equals("SE")) {
            securities = securityOfferRefs_SE();
        } else {
            securities = securityOfferRefs_ES("", offerType);
        }
        List<Map<String, Object>> securitiesRefs = new ArrayList<>();
        List<String> identifiers = new ArrayList<>();

        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (room.getWiserSecurityModel() != null) {
                for (Map<String, Object> offerRef : securities) {
                    String reference = (String) offerRef.get("reference");
                    int index = isReferencePresent(room.getWiserSecurityModel().getFunctions(), reference);
                    if (index > -1) {
                        DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                        if (defaultFunctionList.getFunctionId() != null) {
                            String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                            if (!identifiers.contains(id)) {
                                if (!securitiesRefs.contains(offerRef)) {
                                    securitiesRefs.add(offerRef);
                                }
                                identifiers.add(id);
                            }
                        }
                    }
                }
            }
        }

        return securitiesRefs;
    }

    /**
     * Comfort entries present in some room's comfort model. For room_key_id_78 rooms, the matching
     * function must also have a positive quantity. An entry is added once per distinct
     * function-range-reference id, so it can appear more than once when rooms differ in range.
     */
    public List<Map<String, Object>> allComfortOfferRefsForComfortEnabledRooms() {
        List<Map<String, Object>> comforts = this.allComfortOfferRefs();

        List<String> identifiers = new ArrayList<>();
        List<Map<String, Object>> comfortsRefs = new ArrayList<>();

        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (room.getWiserComfortModel() != null) {
                for (Map<String, Object> offerRef : comforts) {
                    String reference = (String) offerRef.get("replaceWithRef");
                    int index = isReferencePresent(room.getWiserComfortModel().getFunctions(), reference);
                    if (index > -1) {
                        if (!room.getRoomTypeKey().equals("room_key_id_78")) {
                            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                            if (defaultFunctionList.getFunctionId() != null) {
                                String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                                if (!identifiers.contains(id)) {
                                    comfortsRefs.add(offerRef);
                                    identifiers.add(id);
                                }
                            }
                        } else {
                            if (room.getWiserComfortModel().getFunctions().get(index).getQuantity() > 0) {
                                DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                                if (defaultFunctionList.getFunctionId() != null) {
                                    String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                                    if (!identifiers.contains(id)) {
                                        comfortsRefs.add(offerRef);
                                        identifiers.add(id);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return comfortsRefs;
    }

    /**
     * Heating entries of the offer present in some room's heating model, plus optional thermostat
     * entries when requested. Each entry is listed once.
     */
    public List<Map<String, Object>> allHeatingOfferRefsForHeationgEnabledRooms(Boolean includesOptional, HeatingOfferType offerType) {
        List<Map<String, Object>> heatings = heatingOfferRefs(offerType);

        if (includesOptional == true) {
            // heatingOfferRefs returns a new list from filterArraywithKey, so appending here
            // leaves the offer map unchanged.
            heatings.addAll(heatingOfferOptionalRefs(offerType));
        }

        List<String> identifiers = new ArrayList<>();
        List<Map<String, Object>> heatingsRefs = new ArrayList<>();

        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (room.getWiserHeatingModel() != null) {
                for (Map<String, Object> offerRef : heatings) {
                    String reference = (String) offerRef.get("reference");
                    int index = isReferencePresent(room.getWiserHeatingModel().getFunctions(), reference);
                    if (index > -1) {
                        DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                        if (defaultFunctionList.getFunctionId() != null) {
                            String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                            if (!identifiers.contains(id)) {
                                if (!heatingsRefs.contains(offerRef)) {
                                    heatingsRefs.add(offerRef);
                                }
                                identifiers.add(id);
                            }
                        }
                    }
                }
            }
        }

        return heatingsRefs;
    }

    /**
     * Shutter entries resolving in the range and colour of any room with a shutter model, each
     * added once. As with lighting, the room's model is not checked for the reference.
     */
    public List<Map<String, Object>> allShutterOfferRefsForShutterEnabledRooms() {
        List<Map<String, Object>> shutters = this.allShutterOfferRefs();

        List<Map<String, Object>> shuttersRefs = new ArrayList<>();
        List<String> identifiers = new ArrayList<>();

        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (room.getWiserShutterModel() != null) {
                for (Map<String, Object> offerRef : shutters) {
                    String reference = (String) offerRef.get("replaceWithRef");
                    DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), reference);
                    if (defaultFunctionList.getFunctionId() != null) {
                        String id = defaultFunctionList.getFunctionId() + "_" + room.getRangeID() + "_" + reference;
                        if (!identifiers.contains(id)) {
                            if (!shuttersRefs.contains(offerRef)) {
                                shuttersRefs.add(offerRef);
                            }
                            identifiers.add(id);
                        }
                    }
                }
            }
        }

        return shuttersRefs;
    }


    /**
     * Lists rooms offered for comfort as single-entry maps from room description to room id. Rooms
     * other than room_key_id_78 are listed unless their key is in
     * Constants.ExcludedRoomsForComfortSE. A room_key_id_78 room is listed when a comfort function
     * is stored with quantity above 0; for the CCT5011-0002 entry, one of its standard functions
     * also qualifies.
     */
    public List<HashMap<String, String>> roomsEnabledForComfortWiser() {
        List<HashMap<String, String>> rooms = new ArrayList<>();

        for (WiserRoom room : wiserConfigManager.wiserConfig.getRooms()) {
            if (!room.getRoomTypeKey().equals("room_key_id_78")) {
                HashMap<String, String> roomDetails = new HashMap<>();
                roomDetails.put(room.getRoomDesc(), room.getRoomID());
                if (!(Constants.ExcludedRoomsForComfortSE).contains(room.getRoomTypeKey())) {
                    rooms.add(roomDetails);
                }
            } else {
                List<GangInformation> gangInformationList = dbHelper.getRoomFillConfigListByRangeID(room.getRoomID(), room.getRangeID());
                List<Map<String, Object>> lightingOfferRefs = allComfortOfferRefs();
                for (Map<String, Object> comfort : lightingOfferRefs) {
                    String replaceRef = (String) comfort.get("replaceWithRef");
                    String fId = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), replaceRef).getFunctionId();
                    GangInformation comfortInfo = isFunctionPresent(gangInformationList, fId);
                    if (comfortInfo != null) {
                        int quantity = Integer.parseInt(comfortInfo.getFunctionQuantity());
                        if (quantity > 0) {
                            HashMap<String, String> roomDetails = new HashMap<>();
                            roomDetails.put(room.getRoomDesc(), room.getRoomID());
                            rooms.add(roomDetails);
                            // Stops scanning comfort entries for this room once it is listed.
                            break;
                        }
                    }

                    if (replaceRef.equals("CCT5011-0002")) {
                        ArrayList<String> standardRefs = ((ArrayList<String>) comfort.get("standardRefs"));
                        for (String standardRef : standardRefs) {
                            String standardFunction = dbHelper.getWDRefsData(room.getRangeID(), room.getColorID(), standardRef).getFunctionId();
                            comfortInfo = isFunctionPresent(gangInformationList, standardFunction);
                            if (comfortInfo != null) {
                                int quantity = Integer.parseInt(comfortInfo.getFunctionQuantity());
                                if (quantity > 0) {
                                    HashMap<String, String> roomDetails = new HashMap<>();
                                    roomDetails.put(room.getRoomDesc(), room.getRoomID());
                                    rooms.add(roomDetails);
                                    // This break leaves only the standard-reference loop; the
                                    // outer scan of comfort entries continues.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return rooms;
    }

    /**
     * Deletes the room's rows for each shutter replacement reference that resolves in this range
     * and colour. Standard functions are not touched.
     */
    private void deleteWiserShutterRefs(String orderidRoomID, String range, String color) {
        List<Map<String, Object>> shutterOfferRefs = allShutterOfferRefs();
        for (Map<String, Object> heatingRef : shutterOfferRefs) {
            String replaceWithRef = (String) heatingRef.get("replaceWithRef");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, replaceWithRef);
            if (defaultFunctionList.getFunctionId() != null) {
                dbHelper.deleteUnSupportedFunctions(defaultFunctionList.getFunctionId(), orderidRoomID);
            }
        }
    }

    /**
     * Deletes the room's rows for each security reference of this country's list that resolves in
     * this range and colour.
     */
    private void deleteWiserSecurityRefs(String orderidRoomID, String range, String color) {
        List<Map<String, Object>> securityOfferRefs = allSecurityOfferRefs();
        for (Map<String, Object> heatingRef : securityOfferRefs) {
            String replaceWithRef = (String) heatingRef.get("reference");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, replaceWithRef);
            if (defaultFunctionList.getFunctionId() != null) {
                dbHelper.deleteUnSupportedFunctions(defaultFunctionList.getFunctionId(), orderidRoomID);
            }
        }
    }

    /**
     * Runs when comfort is deselected, mirroring deleteWiserLightingRefs. Stored smart comfort
     * rows are deleted, and each stored standard function they replace is deleted and re-saved one
     * position higher.
     */
    private void deleteWiserComfortRefs(String roomID, String range, String color) {
        List<GangInformation> gangInformationList = dbHelper.getRoomFillConfigListByRangeID(roomID, range);

        List<Map<String, Object>> comfortOfferRefs = allComfortOfferRefs();

        List<DefaultFunctionList> functionsToSave = new ArrayList<>();

        for (Map<String, Object> comfortOfferRef : comfortOfferRefs) {
            String replaceWithRef = (String) comfortOfferRef.get("replaceWithRef");
            DefaultFunctionList defaultFunctionList = dbHelper.getWDRefsData(range, color, replaceWithRef);
            GangInformation gangInformation = isFunctionPresent(gangInformationList, defaultFunctionList.getFunctionId());
            if (gangInformation != null) {
                dbHelper.deleteUnSupportedFunctions(defaultFunctionList.getFunctionId(), roomID);

                // Update its main functions
                ArrayList<String> standardRefs = ((ArrayList<String>) comfortOfferRef.get("standardRefs"));
                for (String standardRef : standardRefs) {
                    DefaultFunctionList normalFunction = dbHelper.getWDRefsData(range, color, standardRef);
                    gangInformation = isFunctionPresent(gangInformationList, normalFunction.getFunctionId());
                    if (gangInformation != null) {
                        // Finally Delete the related refs
                        dbHelper.deleteUnSupportedFunctions(normalFunction.getFunctionId(), roomID);
                        // The stored quantity text is parsed and raised by one; it must be
                        // numeric.
                        int quantity = Integer.parseInt(gangInformation.getFunctionQuantity());
                        quantity = quantity + 1;
                        normalFunction.setQuantitySelectedPosition(quantity);
                        normalFunction.setGangInformation(getGanginformationList(quantity));
                        functionsToSave.add(normalFunction);
                    }
                }
            }
        }
        if (functionsToSave.size() > 0) {
            saveFunction(functionsToSave, roomID);
        }
    }

    /**
     * Optional heating entries: those in the given offer whose type contains the thermostat
     * marker.
     */
    private List<Map<String, Object>> heatingOfferOptionalRefs(HeatingOfferType offerType) {
        List<Map<String, Object>> heatingOfferRefs = (List<Map<String, Object>>) heatingOfferMap.get(offerType.toString());
        return filterArraywithKey("type", "WISER_HEAT_THERMOSTAT_DEVICES", heatingOfferRefs, true);
    }

    /**
     * Optional ES security entries: those in the given offer whose type contains 'HUB_SUPPORTER'.
     */
    private List<Map<String, Object>> securityOfferOptionalRefs(HeatingOfferType offerType) {
        List<Map<String, Object>> securityOfferRefs = (List<Map<String, Object>>) securityOfferMap.get(offerType.toString());
        return filterArraywithKey("type", "HUB_SUPPORTER", securityOfferRefs, true);
    }

    /**
     * Returns a new list of the maps whose string under key contains val (isWith true) or does not
     * contain it (isWith false). The test is a substring match, so filtering type 'HUB' with
     * isWith false also drops 'HUB_SUPPORTER'. Every map must hold a string under key.
     */
    public List<Map<String, Object>> filterArraywithKey(String key, String val, List<Map<String, Object>> ar, Boolean isWith) {
        List<Map<String, Object>> apps = new ArrayList<>();
        for (Map<String, Object> offerRef : ar) {
            String ramType = (String) offerRef.get(key);
            if (ramType.contains(val) == isWith)
                apps.add(offerRef);
        }
        return apps;
    }

    /**
     * Index of the first function with this reference, or -1 when none has it.
     */
    private int isReferencePresent(List<SmartFunction> funcs, String ref) {
        for (int i = 0; i < funcs.size(); i++) {
            SmartFunction function = funcs.get(i);
            if (function.getReference().equals(ref)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * First stored gang row with this function id, or null.
     */
    private GangInformation isFunctionPresent(List<GangInformation> gangInformationList, String fixedId) {
        GangInformation gangInformation = null;

        for (GangInformation gang : gangInformationList) {
            if (gang.getFunctionId().equals(fixedId)) {
                gangInformation = gang;
                break;
            }
        }
        return gangInformation;
    }

    /**
     * The result map holds the first entry with this id under 'functions' (null when absent) and
     * its position under 'index' (-1 when absent).
     */
    private HashMap<String, Object> isDefaultFunctionPresent(List<DefaultFunctionList> defaultFunctionLists, String fixedId) {

        Integer position = -1;
        DefaultFunctionList defaultFunctionList = null;

        for (int i = 0; i < defaultFunctionLists.size(); i++) {
            if (defaultFunctionLists.get(i).getFunctionId().equals(fixedId)) {
                defaultFunctionList = defaultFunctionLists.get(i);
                position = i;
                break;
            }
        }

        HashMap<String, Object> result = new HashMap<>();
        result.put("functions", defaultFunctionList);
        result.put("index", position);
        return result;
    }

    /**
     * Returns the configured room with this id when it has a heating, lighting or shutter model,
     * or security or comfort devices totalling above 0. Otherwise it returns null, including when
     * there is no configuration.
     */
    public WiserRoom isWiserRoomPresent(String orderidRoomID) {
        WiserRoom wiserRoom = null;

        if (this.wiserConfig != null) {
            for (int i = 0; i < this.wiserConfig.getRooms().size(); i++) {
                wiserRoom = this.wiserConfig.getRooms().get(i);
                if (wiserRoom.getRoomID().equals(orderidRoomID)) {
                    if (wiserRoom.getWiserHeatingModel() != null
                            || wiserRoom.getWiserLightingModel() != null
                            || wiserRoom.getWiserShutterModel() != null
                            || totalSafetyDevicesForRoom(wiserRoom) > 0
                            || totalComfortDevicesForRoom(wiserRoom) > 0)
                        break;
                }
                // Reset after each room that does not qualify, so the loop ends with null when
                // nothing matches.
                wiserRoom = null;
            }
        }

        return wiserRoom;
    }

    /**
     * Quote functions whose room config id equals roomId, in quote order.
     */
    private List<Function> isSmartHomeDevicePresent(List<Function> functionsData, String roomId) {
        List<Function> functions = new ArrayList<>();
        for (Function function : functionsData) {
            if (function.getRoomConfigId().equals(roomId)) {
                functions.add(function);
            }
        }
        return functions;
    }


    /**
     * Sends one event per category, labelled 'ExcelDownload' when pdfOrXLS is 'xls' and
     * 'PDFDownload' otherwise. The value is 1 when the quote's flag is true and 0 when it is false
     * or null. Nothing is sent without an analytics listener.
     */
    public void trackpdf_xlsDownloadWiserAnalytics(String pdfOrXLS, Quote quote) {
        if (EQManager.getEqAnalyticsListener() == null) return;

        String pdfORXLS = "PDFDownload";

        if (pdfOrXLS.equals("xls")) {
            pdfORXLS = "ExcelDownload";
        }

        Integer isEnabled = 0;
        if (quote.getWiserLightingEnabled() != null && quote.getWiserLightingEnabled()) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", pdfORXLS, String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (quote.getWiserShutterEnabled() != null && quote.getWiserShutterEnabled()) {
            isEnabled = 1;
        }

        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", pdfORXLS, String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (quote.getWiserHeatEnabled() != null && quote.getWiserHeatEnabled()) {
            isEnabled = 1;
        }

        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Heat", pdfORXLS, String.valueOf(isEnabled), isEnabled);
        isEnabled = 0;
        if (quote.getWiserSecurityEnabled() != null && quote.getWiserSecurityEnabled()) {
            isEnabled = 1;
        }

        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", pdfORXLS, String.valueOf(isEnabled), isEnabled);
        isEnabled = 0;
        if (quote.getWiserComfortEnabled() != null && quote.getWiserComfortEnabled()) {
            isEnabled = 1;
        }

        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Comfort", pdfORXLS, String.valueOf(isEnabled), isEnabled);

    }

    /**
     * Sends the same five category events labelled 'Save', taking their values from the configured
     * flags set by saveWiserConfig.
     */
    public void trackSaveQuoteWiserAnalytics() {
        if (EQManager.getEqAnalyticsListener() == null) return;
        Integer isEnabled = 0;
        if (isWiserLightingConfigured) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", "Save", String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (isWiserShutterConfigured) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", "Save", String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (isWiserHeatingConfigured) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Heat", "Save", String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (isWiserSecurityConfigured) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", "Save", String.valueOf(isEnabled), isEnabled);

        isEnabled = 0;
        if (isWiserComfortConfigured) {
            isEnabled = 1;
        }
        EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Comfort", "Save", String.valueOf(isEnabled), isEnabled);
    }

    /**
     * Sets every stored row of the room in the current project to gang name 'default' and gang
     * type '1 gang'.
     */
    public void resetGangArrangement(String ordersRoomId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("gang_name", "default");
        hashMap.put("gang_type", "1 gang");
        dbHelper.updateValues(hashMap, "roomfillinggangs", "room_config_id", ordersRoomId, mProjectId);
    }


}
