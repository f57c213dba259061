/*
 * Implements the SA hooks of the generic room listing fragment, centred on wiring device labour.
 * The button hooks show the labour settings label when the project has labour amounts and the
 * commercial proposal title otherwise. For country "ZA", getWDDiscountAmountAvailable builds a
 * four-part labour string from the stored wd_labour_disc value and passes it to
 * updateWDLabourAmount. Range updates are written without reference or restriction checks, and the
 * Wiser hooks do nothing.
 */
package com.valvador.emq.fragment.roomlisting;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.fragment.WiringDeviceLabourSettingFragment;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;

import java.util.List;
import java.util.Map;

public class RoomListingFragmentSA extends RoomListingFragmentGeneric {

    @Override
    public void changeViewProfileName(SEButton viewProfile) {

        if (dbHelper.checkLabourTypeExist()) {
            viewProfile.setText(getLocalizedString(R.string.eq_wd_labour_setting));
        }

        // A non-empty labour amount map selects the labour settings label, and an empty one the
        // commercial proposal title. viewProfile must not be null.
        Map<String, Integer> resultmap = dbHelper.getWiringDevicesLabourAmount(mCurrentProjectId);
        if (!resultmap.isEmpty()) {
            viewProfile.setText(getLocalizedString(R.string.eq_wd_labour_setting));
        } else {
            viewProfile.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        }

    }

    @Override
    public void updateDatabase(String mRangeName, String mFunctionName, int mCurrentSelectRangePosition) {
        //Get current room name
        if (getRoomNameSelected() != null) {
            //check the current selected room name is blank or not.
            if (!"".equals(getRoomNameSelected())) {
                // A named room gets its range written at once, and the room id is reset to -1.
                isGangAndRefMissing = false;
                updateRoomRangeData();
                setRoomId(-1);
            } else {
                //Check whether any room of the project already has a range configured
                List<RoomList> projectRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
                // Mode 2 is used when any room's trimmed range configured value is "true", and
                // mode 1 otherwise. A null room name below always uses mode 1.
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
                //Updating all room range configured at a time
                updateDBForAllRoomRange();
            }
        } else {
            setOnlyNonConfigured(1);
            //Updating all room range configured at a time
            updateDBForAllRoomRange();
        }

        //Checking room is selected or not. If room is selected, it will expand the same room.
        if (roomSelected) {
            // Expands the stored group position, then clears the flag so a later update does not
            // expand it again.
            expandGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
            roomSelected = false;
        }
        //Closing the right drawer
        mDrawerLayout.closeDrawer(mDrawerContentRight);
    }

    @Override
    public void setGangCreatedForOne(boolean gangstatus) {
        //Check if configured room,then display below dialog
        if (gangstatus) {
            isGangAndRefMissing = false;
            // With a custom gang only the warning dialog is shown. Otherwise the range update runs
            // directly.
            displayRangeWarningDialog();
        } else {
            isGangAndRefMissing = false;
            allRangeUpdate();
        }
    }

    @Override
    public void setGangCreatedForTwo(boolean gangstatus, List<RoomList> roomList) {
        //Room has custom gang
        if (gangstatus) {
            isGangAndRefMissing = false;
            displayRangeWarningDialog();
            // isOnlyNonConfigured is set only on the warning path. The other path updates the
            // given non-configured rooms at once.
            isOnlyNonConfigured = true;
        } else {
            isGangAndRefMissing = false;
            updateOnlyNonConfiguredRoomFromResult(roomList);
        }
    }

    @Override
    public void insertRoomDataPerCountry() {
        // Makes the same label choice as changeViewProfileName, but on the inherited viewProfile
        // field, which must be set before this hook runs.
        Map<String, Integer> resultmap =
                dbHelper.getWiringDevicesLabourAmount(mCurrentProjectId);
        if (!resultmap.isEmpty()) {
            viewProfile.setText(getLocalizedString(R.string.eq_wd_labour_setting));
        } else {
            viewProfile.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        }
    }

    @Override
    public void getWDDiscountAmountAvailable() {
        // Runs only when the preferred country is "ZA". mPrefCountry must not be null.
        if (mPrefCountry.equals("ZA")) {
            // Show the WD Labour amount
            Map<String, Integer> resultmap = dbHelper.getWiringDevicesLabourAmount(mCurrentProjectId);
            String manufDiscAvailable = dbHelper.getValueFromDB("wd_labour_disc", "projects", "project_id",
                    mCurrentProjectId, null, null);
            // The stored value is split on colons. Parts 0 to 3 are kept for light circuits,
            // socket circuits, data sockets and TV sockets, each only if the labour map has that
            // type's toString() with underscores turned to spaces. Missing types become "NA". For
            // example, "100:200:50:75" with only the light and TV types present gives
            // "100:NA:NA:75". The value needs enough parts for every type present.
            if (manufDiscAvailable != null && !"".equals(manufDiscAvailable.trim()) && !"0".equals(manufDiscAvailable)) {
                String[] labourValues = manufDiscAvailable.split(":");
                String labourAmount = "";
                if (resultmap.containsKey(WiringDeviceLabourSettingFragment.labourType.LIGHT_CIRCUITS.toString().replace('_', ' '))) {
                    labourAmount = labourAmount + labourValues[0] + ":";
                } else {
                    labourAmount = labourAmount + "NA" + ":";
                }
                if (resultmap.containsKey(WiringDeviceLabourSettingFragment.labourType.SOCKET_CIRCUITS.toString().replace('_', ' '))) {
                    labourAmount = labourAmount + labourValues[1] + ":";
                } else {
                    labourAmount = labourAmount + "NA" + ":";
                }
                if (resultmap.containsKey(WiringDeviceLabourSettingFragment.labourType.DATA_SOCKETS.toString().replace('_', ' '))) {
                    labourAmount = labourAmount + labourValues[2] + ":";
                } else {
                    labourAmount = labourAmount + "NA" + ":";
                }
                if (resultmap.containsKey(WiringDeviceLabourSettingFragment.labourType.TV_SOCKETS.toString().replace('_', ' '))) {
                    labourAmount = labourAmount + labourValues[3];
                } else {
                    labourAmount = labourAmount + "NA";
                }
                updateWDLabourAmount(labourAmount);
            } else if (manufDiscAvailable == null || "".equals(manufDiscAvailable.trim())
                    || "0".equals(manufDiscAvailable)) {
                // A null, blank or "0" value clears the amount with an empty string. These are
                // exactly the values the first branch excludes, so one of the two branches always
                // runs.
                updateWDLabourAmount("");
            }
        }
    }

    @Override
    public void saveWiserConfig() {
        //Wiser solution not available for SA
    }

    @Override
    public void updateWiserConfig() {
        //Wiser solution not available for SA
    }
}
