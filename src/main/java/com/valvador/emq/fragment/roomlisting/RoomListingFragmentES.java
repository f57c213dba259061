/*
 * Supplies the ES hooks of the generic room listing fragment: it loads the project's range and
 * colour, labels the proposal button and builds the smart home configuration. updateWiserConfig
 * picks Wiser categories from the questionnaire answers and drops a blank room from the project's
 * room list. It then passes both to mWiserConfigManager and shows or hides the smart home panel
 * with the device total. The proposal alert skips wiring device labour.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomListingFragmentES extends RoomListingFragmentGeneric {

    @Override
    public void saveWiserConfig() {
        mWiserConfigManager.saveWiserConfig();
    }

    @Override
    public void setUpContent() {
        // The map for this project and room supplies "function_color" and "function_range". The
        // colour value fills both mSelectedRange and mRangeForAllCurrentRangeColor.
        Map<String, String> map = dbHelper.getRangeColorName(mCurrentProjectId, mRoomNameOnlyForRangeSelection);
        mSelectedRange = map.get("function_color");
        mRangeForAllCurrentRangeName = map.get("function_range");
        mRangeForAllCurrentRangeColor = map.get("function_color");
    }

    @Override
    public String removeUnderScorePerCountry(String drawableName) {
        // Turns hyphens into underscores, for example "range-white" becomes "range_white".
        return drawableName.replace("-", "_");
    }

    @Override
    public void socketAlert() {
        navigateToProposalWithoutWDLabour();
    }

    @Override
    public void changeViewProfileName(SEButton viewProfile) {
        if (viewProfile != null) {
            viewProfile.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        }
    }

    @Override
    public void updateWiserConfig() {
        List<WiserType> wiserTypeList = selectedWiserCategories();
        List<RoomList> roomList = dbHelper.getRoomListByProject(mCurrentProjectId);

        //Remove empty room if present
        int emptyRoomIndex = -1;
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getRoomTypeKey().equals("")) {
                emptyRoomIndex = i;
                break;
            }
        }
        if (emptyRoomIndex > -1) {
            roomList.remove(emptyRoomIndex);
        }

        mWiserConfigManager.updateWiserConfig(wiserTypeList, roomList, null, null, mCurrentProjectId, false);
        int totalWiserDevices = mWiserConfigManager.totalWiserDevices();

        // The panel is visible only with at least one category and at least one remaining room.
        // The title adds the count in brackets, so 4 devices gives "<label> (4)".
        if (wiserTypeList.size() > 0 && roomList.size() > 0) {
            smartHomeLayout.setVisibility(View.VISIBLE);
            String homeSolution = getLocalizedString(R.string.eq_smart_home_solution) + " (" + totalWiserDevices + ")";
            smartHomeTitle.setText(homeSolution);
        } else {
            smartHomeLayout.setVisibility(View.GONE);
        }
    }

    public List<WiserType> selectedWiserCategories() {
        List<WiserType> wiserTypeList = new ArrayList<>();
        Map<String, String> map;

        map = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        // A question adds its category only when its answer equals "AV_26". Question ids without a
        // matching case add nothing. The map must hold a non-null answer for every listed
        // question, because equals is called on it.
        for (String questionId : Constants.WISER_QUESTIONS_SPAIN) {
            if (map.get(questionId).equals("AV_26")) {
                switch (questionId) {
                    case "SCWSR":
                        wiserTypeList.add(WiserType.SHUTTER);
                        break;
                    case "LCWSR":
                        wiserTypeList.add(WiserType.LIGHTING);
                        break;
                    case "SFTCWSR":
                        wiserTypeList.add(WiserType.SECURITY);
                        break;
                }
            }
        }
        return wiserTypeList;
    }
}
