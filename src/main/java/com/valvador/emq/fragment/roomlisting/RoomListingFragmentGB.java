/*
 * Implements the GB hooks of the generic room listing fragment and adds a check for the "Ultimate
 * Low Profile" range. Before range data is written for one room or for all rooms,
 * checkFunctionRestriction records in functionRestrictType whether that range lacks references. If
 * it does, a reference missing dialog replaces the update, and displayRefMissingDialogPerCountry
 * reads the same field to choose its text. The class also caps bedroom counts, loads default rooms
 * by country and opens the commercial proposal.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.fragment.commercial.CommercialProposalActivity;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.Range;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.List;
import java.util.Map;

public class RoomListingFragmentGB extends RoomListingFragmentGeneric {


    public static final String BEDROOM = "Bedroom";
    public static final String MASTER_BEDROOM = "Master Bedroom";
    /**
     * The value bedroomCountCheck returns once a project already has at least this many
     * bedroom-type rooms.
     */
    public static final int MAX_BEDROOM_COUNT = 6;

    private static final String FUNCTION_RESTRICTION_AVAILABLE = "Ultimate Low Profile";
    private static final int ULTIMATE_LOW_PROFILE = 1;
    /**
     * 0 means unrestricted and ULTIMATE_LOW_PROFILE means the range lacks references. It keeps its
     * last value, so the dialog text reflects the most recent checkFunctionRestriction call.
     */
    private int functionRestrictType = 0;

    @Override
    public void setRangeImage(ImageView mCurrentRangeImg, LazyDotLoader loader, int resId, String drawableName, Range mRangeForAll) {
        // Hides the loader and shows the local resource directly. drawableName and mRangeForAll
        // are not used here.
        loader.setVisibility(View.GONE);
        mCurrentRangeImg.setImageResource(resId);
    }

    @Override
    public void setUpContent() {
        Map<String, String> map = dbHelper.getRangeColorName(mCurrentProjectId, mRoomNameOnlyForRangeSelection);
        mSelectedRange = map.get("function_color");
        mRangeForAllCurrentRangeName = map.get("function_range");
        mRangeForAllCurrentRangeColor = map.get("function_color");
    }

    @Override
    public void displayRefMissingDialogPerCountry() {

        // The low profile warning appears only when the last check flagged Ultimate Low Profile
        // and getSelectedRangeFor() is non-zero. Otherwise the generic reference missing text is
        // shown.
        if (ULTIMATE_LOW_PROFILE == functionRestrictType && getSelectedRangeFor() != 0) {
            createDialog(getLocalizedString(R.string.eq_Warning_this_function_do_not_exist_in_low_profile_please_select_another_range_or_see_the_alternative),
                    8,
                    0, getLocalizedString(R.string.eq_warning), 3, "");
        } else {
            createDialog(getLocalizedString(R.string.eq_reference_missing_pop_up_1), 8,
                    0, getLocalizedString(R.string.eq_warning), 3, "");
        }
    }

    //Update the project roomlist with Range and Function data
    @Override
    public void updateDatabase(String mRangeName, String mFunctionName, int mCurrentSelectRangePosition) {
        // tobeDeletedFunctions is set before any branch, so it is filled on every path, including
        // the all-rooms update.
        tobeDeletedFunctions = IsAllReferenceAvailable(mCurrentProjectId, getRoomNameSelected(), mRangeName, mFunctionName);
        //Get current room name
        if (getRoomNameSelected() != null) {
            if (!"".equals(getRoomNameSelected())) {   //Check the current selected room name is blank or not.
                isGangAndRefMissing = false;
                // For a named room, a restriction closes the drawer and shows the dialog instead
                // of saving. Otherwise the range is saved and the room id is reset to -1.
                if (checkFunctionRestriction()) {
                    mDrawerLayout.closeDrawer(mDrawerContentRight);
                    displayReferenceMissingDialog();
                } else {
                    updateRoomRangeData();
                    setRoomId(-1);
                }
            } else {
                //Check whether any room of the project already has a range configured
                List<RoomList> projectRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
                // With a blank room name, the update uses mode 2 when any room's trimmed range
                // configured value is "true", and mode 1 otherwise. getRangeConfigured() must not
                // be null.
                boolean isRangeadded = false;

                for (int i = 0; i < projectRoomList.size(); i++) {
                    if ("true".equals(projectRoomList.get(i).getRangeConfigured().trim())) {
                        isRangeadded = true;
                    }
                }
                if (isRangeadded) {
                    setOnlyNonConfigured(2);
                } else {
                    setOnlyNonConfigured(1);
                }
                updateDBForAllRoomRange();
            }
        } else {
            setOnlyNonConfigured(1);
            //Updating all room range configured at a time
            updateDBForAllRoomRange();
        }

        // Clearing the flag after expanding stops a later update from expanding the same group
        // again.
        if (roomSelected) {
            expandGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
            roomSelected = false;
        }
        mDrawerLayout.closeDrawer(mDrawerContentRight);
    }

    @Override
    public void updateDBAllRoomRangePerCountry(boolean partialGangstatus) {
        //Check if configured room,then display below dialog
        if (partialGangstatus) {
            // A partial gang shows the range warning dialog straight away and skips the
            // restriction check.
            displayRangeWarningDialog();
        } else {
            if (checkFunctionRestriction()) {
                displayReferenceMissingDialog();
            } else {
                allRangeUpdate();
            }
        }
    }

    @Override
    public void setGangCreatedForOne(boolean gangstatus) {
        //if room have custom gang,then display partial gang break dialog
        if (gangstatus) {
            isGangAndRefMissing = false;
            displayRangeWarningDialog();
        } else {
            isGangAndRefMissing = false;
            if (checkFunctionRestriction()) {
                displayReferenceMissingDialog();
            } else {
                allRangeUpdate();
            }
        }
    }

    @Override
    public void setGangCreatedForTwo(boolean gangstatus, List<RoomList> roomList) {
        //Room has custom gang
        if (gangstatus) {
            isGangAndRefMissing = false;
            displayRangeWarningDialog();
            // isOnlyNonConfigured is set true on both dialog paths. It is left unchanged when
            // updateOnlyNonConfiguredRoomFromResult runs directly.
            isOnlyNonConfigured = true;
        } else {
            isGangAndRefMissing = false;
            if (checkFunctionRestriction()) {
                isOnlyNonConfigured = true;
                displayReferenceMissingDialog();
            } else {
                updateOnlyNonConfiguredRoomFromResult(roomList);
            }
        }
    }

    private boolean checkFunctionRestriction() {
        //Restricted when the Ultimate Low Profile range is missing some references
        if (FUNCTION_RESTRICTION_AVAILABLE.equalsIgnoreCase(getRangeName())) {
            if (getIsAllReferenceAvailable(getRangeName())) {
                functionRestrictType = 0;
            } else {
                functionRestrictType = ULTIMATE_LOW_PROFILE;
            }
        } else {
            functionRestrictType = 0;
        }
        return functionRestrictType != 0;
    }

    @Override
    public int bedroomCountCheck(String rangeName, String projectId) {
        // Returns MAX_BEDROOM_COUNT only when the name is Bedroom or Master Bedroom and the
        // project's room_type values already hold at least 6 such entries. For example, 4 Bedroom
        // plus 2 Master Bedroom gives 6. Every other case, including a null or empty list, returns
        // 0.
        if (rangeName.equalsIgnoreCase(BEDROOM) || rangeName.equalsIgnoreCase(MASTER_BEDROOM)) {
            List<String> roomDescList = dbHelper.getValueFromDBList("room_type", "accomodationfilling", "project_id", projectId, null, null);
            if (roomDescList != null && !roomDescList.isEmpty()) {
                int roomCount = 0;
                for (int i = 0; i < roomDescList.size(); i++) {
                    if (roomDescList.get(i).equalsIgnoreCase(BEDROOM) || roomDescList.get(i).equalsIgnoreCase(MASTER_BEDROOM)) {
                        roomCount++;
                    }
                }
                if (roomCount >= MAX_BEDROOM_COUNT) {
                    return MAX_BEDROOM_COUNT;
                }
            }
        }
        return 0;
    }

    @Override
    public List<DefaultRoomListing> getDefaultRoomList(String countryId) {
        // The country id is first mapped to its answer_value, and that value selects the default
        // room listing.
        String value = dbHelper.getValueFromDB("answer_value", "answer_value_master_v2", "answer_value_id", countryId, null, null);
        return dbHelper.getDefaultRoomListing(value);
    }

    @Override
    public void socketAlert() {
        mCommonUtils.setRetailersFlag(getBaseActivity(), false);
        Bundle args = new Bundle();
        args.putString("project_id", mCurrentProjectId);
        // The proposal opens with a labour total of 0 and with the guest mode flag copied from the
        // hosting activity's intent, defaulting to false. Its result returns under request code
        // 100.
        args.putDouble("LABOUR_TOTAL", 0);
        Intent profile = new Intent(getBaseActivity(), CommercialProposalActivity.class);
        profile.putExtra("isGuestMode",getActivity().getIntent().getBooleanExtra("isGuestMode",false));
        profile.putExtras(args);
        startActivityForResult(profile, 100);
    }

    @Override
    public void changeViewProfileName(SEButton viewProfile) {
        if (viewProfile != null) {
            viewProfile.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        }
    }

    // Wiser solution not available for GB
    @Override
    public void updateWiserConfig() {
    }

    @Override
    public void saveWiserConfig() {
    }
}
