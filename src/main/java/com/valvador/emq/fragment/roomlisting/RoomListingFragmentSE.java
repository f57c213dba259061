/*
 * Room-listing screen for the SE country code: it overrides hooks of RoomListingFragmentGeneric so
 * that range and colour, gang availability, gang-break decisions and reference checks come from
 * dbHelper for the current project. It also builds the smart-home summary by turning questionnaire
 * answers into WiserType categories. It then passes those categories with the project's rooms to
 * mWiserConfigManager and shows the resulting device count.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomListingFragmentSE extends RoomListingFragmentGeneric {

    @Override
    public void changeViewProfileName(SEButton buttonProfileName) {
        // Null-safe, so a layout without the profile button leaves the label unchanged.
        if (null != buttonProfileName) {
            buttonProfileName.setText(getLocalizedString(R.string.eq_done));
        }
    }

    @Override
    public void setUpContent() {
        // Reads the stored range and colour names for the current project and the room used for
        // range selection into the fields the generic fragment uses later.
        Map<String, String> mappedList = dbHelper.getRangeColorName(mCurrentProjectId, mRoomNameOnlyForRangeSelection);
        mSelectedRange = mappedList.get(RoomListingUtils.FUNC_COLOR);
        mRangeForAllCurrentRangeName = mappedList.get(RoomListingUtils.FUNC_RANGE);
        mRangeForAllCurrentRangeColor = mappedList.get(RoomListingUtils.FUNC_COLOR);
    }

    @Override
    public boolean partialGangBreakCheck(String currentRange,String currentColor) {
        // Resolves the range/colour pair to one key and caches the per-gang availability map in
        // gangAvailability for later dialogs.
        String rangeColorKey = dbHelper.getRangeAndColorId(null, currentRange, currentColor);
        gangAvailability = dbHelper.getGangAvailability(mPrefCountry, rangeColorKey);
        // True as soon as any gang is marked unavailable, meaning the new range would break part
        // of the room's gangs.
        return gangAvailability.containsValue(false) ? true : false;
    }


    @Override
    public void removeNonAvailableGangsForRoom(int type, Map<String, Boolean> functionsPresentInRefCatalog, String newRange, String newColor) {

        // Only types 3, 4 and 5 do anything: one range, every room, or only non-configured rooms;
        // any other type is a no-op.
        switch (type) {
            case 3:
                updateRoomGangFromRange(newRange);
                break;
            case 4:
                updateAllRoom();
                break;
            case 5:
                // Type 5 loads a room list keyed by newColor and updates only the non-configured
                // rooms in it.
                List<RoomList> roomList = dbHelper.getRoomListByProject(newColor);
                updateOnlyNonConfiguredRoomFromResult(roomList);
                break;
        }

    }

    @Override
    public void displayWarningDialogPerCountry() {
        // gangNotAvailable decides between warning before a reset of all rooms and applying the
        // range change at once.
        if (gangNotAvailable) {
            displayGangBreakDialog(Constants.GANG_AVAILABILITY_RESET_CONDITION_ALL);
        } else {
            allRangeUpdate();
        }
    }

    @Override
    public boolean getGangCreated(boolean gangCreated, String projectId){
        List<RoomList> rooms = dbHelper.getRoomListByProject(projectId);
        // Marks the update as only-non-configured before scanning rooms.
        setOnlyNonConfigured(1);
        boolean isgangCreated = false;
        for (int i = 0; i < rooms.size(); i++) {
            String name = rooms.get(i).getRoomDesc();
            String roomid = rooms.get(i).getRoomId();
            // Once a created gang is found, later rooms are skipped without further database
            // reads.
            if (!isgangCreated) {
                List<RoomFillingGang> roomFillGangs = dbHelper.getRoomFillDetails(roomid, "room_config_id");
                for (int gangIndex = 0; gangIndex < roomFillGangs.size(); gangIndex++) {
                    // A gang counts as created when its trimmed name is anything other than
                    // "default".
                    if (!roomFillGangs.get(gangIndex).getmGangName().trim().equals("default")) {
                        isgangCreated = true;
                    }
                }
            }
        }
        return isgangCreated;
    }

    @Override
    public ArrayList<String> IsAllReferenceAvailable(String currentRange, String currentColor, String projectId, String lang) {
        // Uses the device country, not the range or colour arguments, to list functions that would
        // be deleted for the project and language.
        String country = CommonUtil.getInstance().getCountry(mContext);
        return dbHelper.getToBeDeletedFunctionsList(projectId, lang, country);
    }

    @Override
    public void socketAlert() {
        // The fragment must be hosted by EQHomeActivity, otherwise this cast throws
        // ClassCastException.
        EQHomeActivity mAcitivty = (EQHomeActivity) getActivity();
        CommonUtil.getInstance().showPDFAction(mContext, mAcitivty);
    }

    /**
     * Construct List of Wiser categories based on selected Questionaire options
     */

    public List<WiserType> selectedWiserCategories() {
        Map<String, String> listingMapped = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        List<WiserType> wiserTypeList = new ArrayList<>();
        // Only answers exactly equal to "AV_115" add a category, and only for the keys SFTCWSR and
        // CMFWSR; other keys never add one.
        for (String key : Constants.WISER_QUESTIONS_SWEDEN) {
            String modularHeatingValue = listingMapped.get(key);
            if (modularHeatingValue.equals("AV_115")) {
                switch (key) {
                    case "SFTCWSR":
                        wiserTypeList.add(WiserType.SECURITY);
                        break;
                    case "CMFWSR":
                        wiserTypeList.add(WiserType.COMFORT);
                        break;
                }
            }
        }
        return wiserTypeList;
    }

    @Override
    public void updateWiserConfig() {
        List<WiserType> wiserTypeList = selectedWiserCategories();
        //WiserType is retrieved, now call WiserConfigManager to configure wiser devices
        ArrayList<RoomList> roomList = (ArrayList<RoomList>) dbHelper.getRoomListByProjectOrderByRoomTypeKey(mCurrentProjectId);
        mWiserConfigManager.updateWiserConfig(wiserTypeList, roomList, null, null, mCurrentProjectId, false);
        int wiserDevicesCount = mWiserConfigManager.totalWiserDevices();
        //Show the smart home summary only when wiser categories and rooms are present
        if(wiserTypeList.size() > 0 && roomList.size() > 0){
            smartHomeLayout.setVisibility(View.VISIBLE);
            String smartHomeTitleWithCount = getLocalizedString(R.string.eq_smart_home_solution) + " (" + wiserDevicesCount + ")";
            smartHomeTitle.setText(smartHomeTitleWithCount);
        }else{
            smartHomeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void saveWiserConfig() {
        mWiserConfigManager.saveWiserConfig();
    }

}
