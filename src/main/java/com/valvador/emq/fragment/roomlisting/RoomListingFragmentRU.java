/*
 * Implements the RU hooks of the generic room listing fragment around one group of ranges: the
 * localized eq_room_range_etude name, "Alrea" and "Ovalis". For a named room, the new range is
 * written unless the room moves from outside that group into it while holding a custom gang. In
 * that case a range warning is shown instead. Blank or null room names go through
 * updateDBForAllRoomRange. The gang hooks either warn or update directly without reference checks,
 * and the Wiser hooks do nothing.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;

import com.valvador.emq.R;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;

import java.util.List;

public class RoomListingFragmentRU extends RoomListingFragmentGeneric {

    @Override
    public void updateDatabase(String mRangeName, String mFunctionName, int mCurrentSelectRangePosition) {
        //Get current room name
        if (getRoomNameSelected() != null) {
            //check the current selected room name is blank or not.
            if (!"".equals(getRoomNameSelected())) {

                String rangefromdb = dbHelper.getRangeOfRoom(mCurrentProjectId, getRoomNameSelected());
                // Only the first word of the stored range is compared, so "Alrea White" becomes
                // "Alrea". getRangeOfRoom must not return null.
                rangefromdb = rangefromdb.split(" ")[0];

                isGangAndRefMissing = false;
                // If the room already uses a range in the group, the new range is written without
                // further checks.
                if (rangefromdb.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude))
                        || rangefromdb.equalsIgnoreCase("Alrea") || rangefromdb.equalsIgnoreCase("Ovalis")) {
                    updateRoomRangeData();
                    setRoomId(-1);
                } else if (!mRangeName.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude))
                        && !mRangeName.equalsIgnoreCase("Alrea") && !mRangeName.equalsIgnoreCase("Ovalis")) {
                    // If the new range is outside the group, it is written whatever the room's
                    // current range is.
                    updateRoomRangeData();
                    setRoomId(-1);
                } else {
                    //checking custom function in room
                    String roomId = dbHelper.getValueFromDB("room_id", "accomodationfilling", "project_id", mCurrentProjectId, "room_desc", getRoomNameSelected());
                    List<RoomFillingGang> mRoomGangList = dbHelper.getRoomFillDetails(roomId, "room_config_id");
                    boolean isCustomFunction = false;
                    for (int i = 0; i < mRoomGangList.size(); i++) {
                        if (!mRoomGangList.get(i).getmGangName().trim().equals("default")) {
                            isCustomFunction = true;
                        }
                    }
                    // With a custom gang, the warning dialog is shown, the range colour drawer is
                    // hidden if present and the right drawer is closed. No range is written on
                    // this path.
                    if (isCustomFunction) {
                        displayRangeWarningDialog();
                        if (mRangeName.equalsIgnoreCase(getLocalizedString((R.string.eq_room_range_etude)))
                                || mRangeName.equalsIgnoreCase("Alrea") || mRangeName.equalsIgnoreCase("Ovalis")) {
                            if (mRangeColorDrawer != null) {
                                mRangeColorDrawer.setVisibility(View.GONE);
                            }
                            mDrawerLayout.closeDrawer(mDrawerContentRight);
                        }
                    } else {
                        updateRoomRangeData();
                        setRoomId(-1);
                    }
                }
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
            // Expands the group at the position CommonUtil stored for this activity, then clears
            // the flag so a later update does not expand it again.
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
            displayRangeWarningDialog();
        } else {
            // Without a custom gang the range is applied at once, with no reference or restriction
            // check.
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
            // isOnlyNonConfigured is set only on the warning path.
            isOnlyNonConfigured = true;
        } else {
            isGangAndRefMissing = false;
            updateOnlyNonConfiguredRoomFromResult(roomList);
        }
    }

    @Override
    public void saveWiserConfig() {
        //Wiser solution not available for RU
    }

    @Override
    public void updateWiserConfig() {
        //Wiser solution not available for RU
    }
}
