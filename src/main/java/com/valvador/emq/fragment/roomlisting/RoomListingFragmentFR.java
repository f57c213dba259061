/*
 * France-specific room listing that lets the user pick a product range and colour for one room or
 * for all rooms, then writes the choice to the database and refreshes the lists, the colour grid
 * and the drawers. A range choice enters through updateDatabase or a click on the colour grid
 * built in setUpContent. It either applies at once or shows a warning or missing-reference dialog,
 * and the per-country callbacks below finish the update once that dialog resolves. The fields
 * mSelectedRange, mColorInfo, customGridColor and mSelectedColor are shared between these paths,
 * so setUpContent must build the grid before the callbacks call customGridColor.setItemSelected().
 * A background CalculateSocket counts socket references and hands a result code to updateUI.
 * Heating, radiator and smart-home categories are read from the project's questionnaire answers to
 * drive the smart-home summary.
 */
package com.valvador.emq.fragment.roomlisting;

import android.view.View;
import android.widget.AdapterView;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.adapter.CustomGridColor;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements callBackHandlerWD so the socket-count worker can report its result back through
 * updateUI on the UI thread.
 */
public class RoomListingFragmentFR extends RoomListingFragmentGeneric implements callBackHandlerWD {

    private static final String WD_RANGES = "wd-ranges";

    /**
     * Shows the colour drawer and fills it with the current range's colours.
     */
    @Override
    public void setVisibilityRangePerCountry() {//NOSONAR
        mRangeColorDrawer.setVisibility(View.VISIBLE);
        setUpRangeColorDrawer();
    }

    /**
     * The whole localized message is lower-cased before the literal "etude" is replaced, so the
     * match works whatever its original case, while the inserted range name keeps its own case.
     */
    @Override
    public void displayWarningDialogPerCountry() {//NOSONAR
        createDialog(getLocalizedString(R.string.eq_range_pop_up).toLowerCase()
                .replace("etude", getRangeName()), Constants.ROOM_RANGE_WARNING, 0, getLocalizedString(R.string.eq_warning),
                3, "");
    }

    /**
     * The list row is stored one-based (index 0 is written as 1) and is written before the room
     * filling data, which uses the default gang type and the chosen country.
     */
    @Override
    public void insertRoomListData(String roomName, String roomId, int index) {
        mRoomListingUtils.insertListRoomData(mContext, dbHelper, roomName, roomId, "customroom", "customroom", index + 1,
                projectDetails, mCurrentProjectId);
        CommonUtil.getInstance().insertRoomFillingData(roomId, roomName, dbHelper, mDefaultGangType, mPrefCountry);
    }

    /**
     * Rebuilds the colour drawer for mRoomNameOnlyForRangeSelection from the stored range and
     * colour. The drawer is closed first so it always starts closed after a refresh.
     */
    @Override
    public void setUpContent() {
        mRangeColorDrawer.setVisibility(View.VISIBLE);
        if (mRangeColorDrawer.isOpened()) {
            mRangeColorDrawer.close();
        }
        // Both "function_range" and "function_color" must be present, because the checks below
        // call equalsIgnoreCase on the range value without a null check.
        Map<String, String> rangeArea = dbHelper.getRangeColorName(mCurrentProjectId,
                mRoomNameOnlyForRangeSelection);


        // The two named ranges tested here offer no colour choice, so the drawer is hidden for
        // them and shown for every other range.
        if (!rangeArea.get("function_range").equalsIgnoreCase("Alrea") &&
                !rangeArea.get("function_range").equalsIgnoreCase("Ovalis")
        ) {
            mRangeColorDrawer.setVisibility(View.VISIBLE);
        } else {
            mRangeColorDrawer.setVisibility(View.GONE);
        }
        // These three values record the stored range and colour. allRangeOpenColor and
        // updateDBForAllRangeAction compare later choices against them to decide between the
        // room's stored colours and the range defaults.
        mSelectedRange = rangeArea.get("function_color");
        mRangeForAllCurrentRangeName = rangeArea.get("function_range");
        mRangeForAllCurrentRangeColor = rangeArea.get("function_color");

        mTxtSelectRangeColor.setText(getLocalizedString(R.string.eq_select_color));

        if (!rangeArea.get("function_range").equalsIgnoreCase("Alrea") &&
                !rangeArea.get("function_range").equalsIgnoreCase("Ovalis")) {

            imgRangeSelected.setVisibility(View.VISIBLE);
            // mColorInfo is the list the grid shows and the click handler indexes by position, so
            // it must stay in step with the adapter.
            mColorInfo = dbHelper.getRangeColor(mCurrentProjectId,
                    mRoomNameOnlyForRangeSelection, rangeArea.get("function_range"), mSelectedRange, mContext
            );

            imgRangeSelected.setImageBitmap(getColorForRange(mColorInfo));

            // The header keeps its previous text when no default colour name is found.
            mSelectedColor = mRoomListingUtils.getDefaultColorNameForRange(mColorInfo);

            if (mSelectedColor != null) {
                mTxtRangeColorHeaderTitle.setText(mSelectedColor);
            }
        } else {
            mTxtSelectRangeColor.setText(getLocalizedString(R.string.eq_select_color));
            mTxtRangeColorHeaderTitle.setText(getLocalizedString(R.string.eq_color_not_available));
            imgRangeSelected.setImageResource(0);
            imgRangeSelected.setVisibility(View.GONE);

            // The colour list is still loaded for ranges without a colour choice, so the grid
            // adapter below always receives a list.
            mColorInfo = dbHelper.getRangeColor(mCurrentProjectId,
                    mRoomNameOnlyForRangeSelection, rangeArea.get("function_range"), mSelectedRange, mContext
            );
        }

        // A new adapter is built on every call, and clicks index mColorInfo by grid position, so
        // both must come from the same list.
        customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
                mRoomNameOnlyForRangeSelection, mColorInfo);
        mGrdColors.setAdapter(customGridColor);
        mGrdColors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View view,
                                    int position, long id) {

                // getSelectedRangeFor picks the scope: 0 applies the colour to all rooms and 1 to
                // the selected room. Any other value ignores the click.
                switch (getSelectedRangeFor()) {
                    case 0:
                        caseAllRoom(position);
                        break;
                    case 1:
                        caseSelectedRoom(position);
                        break;
                    default:
                        break;
                }

            }

            // The colour is written before modifyRoomFillingGangTable and the list rebuilds so
            // that they read the new colour. The smart-home summary is refreshed and the drawer is
            // closed last.
            private void caseSelectedRoom(int position) { //NOSONAR
                mColorImgId = mColorInfo.get(position).getColorImageId();
                dbHelper.updateColor(mColorInfo
                        .get(position).getColorName(), mCurrentProjectId,
                        mRoomNameOnlyForRangeSelection);
                customGridColor.setItemSelected();
                RoomListingUtils.modifyRoomFillingGangTable(mCurrentProjectId, mRoomNameOnlyForRangeSelection,
                        dbHelper, mPrefCountry, mPrefLanguage, false);
                setRangeColorFr(mColorInfo
                        .get(position).getColorName());
                setExpandableList();
                setListView();
                updateWiserConfig();
                mDrawerLayout
                        .closeDrawer(mDrawerContentRight);
            }

            // Sets the colour, and when no range name is held yet, takes range and colour from the
            // project-level entry read with an empty room name.
            private void caseAllRoom(int position) { //NOSONAR
                LogUtil.i("RESPONSE - ", String.valueOf(
                        getSelectedRangeFor()));
                setRangeColorFr(mColorInfo
                        .get(position).getColorName());
                if (getRangeName() == null || getRangeName().isEmpty()) {
                    Map<String, String> rangeArea = dbHelper
                            .getRangeColorName(mCurrentProjectId,
                                    "");
                    setRangeName(rangeArea
                            .get("function_range"));
                    setRangeColor(rangeArea
                            .get("function_color"));
                }

                mDrawerLayout
                        .closeDrawer(mDrawerContentRight);

                // A null room name and an empty one both update every room. With an empty name,
                // mode 2 is chosen if any room is already configured, otherwise mode 1; for
                // example, flags "true" and "false" give 2. Any other name only sets the colour
                // and closes the drawer.
                if (getRoomNameSelected() != null) {
                    if ("".equals(getRoomNameSelected())) {

                        List<RoomList> roomList = dbHelper
                                .getRoomListByProject(mCurrentProjectId);
                        boolean isRangeConfigurationSuccessful = false;
                        for (int i = 0; i < roomList.size(); i++) {
                            // The flag is compared as trimmed text, so " true " counts but "TRUE"
                            // does not.
                            if ("true".equals(roomList.get(i)
                                    .getRangeConfigured().trim())) {
                                isRangeConfigurationSuccessful = true;
                            }
                        }
                        if (isRangeConfigurationSuccessful) {
                            setOnlyNonConfigured(2);
                        } else {
                            setOnlyNonConfigured(1);
                        }
                        updateDBForAllRoomRange();
                    }
                } else {
                    setOnlyNonConfigured(1);
                    updateDBForAllRoomRange();
                }

            }
        });


    }

    /**
     * The progress dialog opened here is dismissed in updateUI once the worker thread reports its
     * count.
     */
    @Override
    public void socketAlert() {
        CommonUtil.getInstance().showProgressDialog(getActivity(), false, getLocalizedString(R.string.eq_get_quoteData));
        new Thread(new CalculateSocket(this, dbHelper, mRoomListingUtils, mCurrentProjectId)).start();
    }

    /**
     * Message is the first localized part, then range name and colour separated by spaces, then
     * the second part. It uses dialog id 8.
     */
    @Override
    public void displayRefMissingDialogPerCountry() {//NOSONAR
        createDialog(getLocalizedString(R.string.eq_reference_missing_pop_up_1) + " " + getRangeName() + " " + getRangeColor() +
                        getLocalizedString(R.string.eq_reference_missing_pop_up_2), 8, 0,
                getLocalizedString(R.string.eq_warning), 3, "");
    }

    /**
     * Routes a range choice by scope. A named room checks its current range, gangs and references.
     * An empty name applies the range to all rooms from the drawer. A null name prepares the
     * global all-room update. Drawer visibility is settled afterwards.
     */
    @Override
    public void updateDatabase(String rangeName, String selectedColId, int position) {
        // Computed before branching, so every path sees the functions found for this room, range
        // and colour.
        tobeDeletedFunctions = IsAllReferenceAvailable(mCurrentProjectId, getRoomNameSelected(), rangeName, selectedColId);
        if (getRoomNameSelected() != null) {
            if (!"".equals(getRoomNameSelected())) {
                // Keeps only the first space-separated word of the room's stored range, e.g. "Foo
                // White" gives "Foo".
                String roomName = dbHelper.getRangeOfRoom(mCurrentProjectId, getRoomNameSelected()).split(" ")[0];
                isGangAndRefMissing = false;
                // A room now on the eq_room_range_etude label or a named range moves to a named
                // range only when all references exist, and moves to any other range directly.
                if (roomName.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) || roomName.equalsIgnoreCase("Alrea") ||
                        roomName.equalsIgnoreCase("Ovalis")) {
                    if (rangeName.equalsIgnoreCase("Alrea") ||
                            rangeName.equalsIgnoreCase("Ovalis")) {
                        if (getIsAllReferenceAvailable(rangeName)) {
                            updateRoomRangeData();
                            setUpRoomSelected(rangeName, selectedColId);
                        } else {
                            mDrawerLayout.closeDrawer(mDrawerContentRight);
                            displayReferenceMissingDialog();
                        }

                    } else {
                        updateRoomRangeData();
                        setUpRoomSelected(rangeName, selectedColId);
                    }

                } else {
                    if (!rangeName.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) &&
                            !rangeName.equalsIgnoreCase("Alrea") &&
                            !rangeName.equalsIgnoreCase("Ovalis")) {
                        if (rangeName.equalsIgnoreCase("Alrea") ||
                                rangeName.equalsIgnoreCase("Ovalis")) {
                            if (getIsAllReferenceAvailable(rangeName)) {
                                updateRoomRangeData();
                                setUpRoomSelected(rangeName, selectedColId);
                            } else {
                                mDrawerLayout.closeDrawer(mDrawerContentRight);
                                displayReferenceMissingDialog();
                            }

                        } else {
                            updateRoomRangeData();
                            setUpRoomSelected(rangeName, selectedColId);
                        }
                    } else {
                        // If already using default gang, just updates the database and UI right away no warning dialog
                        String roomTypeId = dbHelper.getValueFromDB("room_id",
                                "accomodationfilling", "project_id",
                                mCurrentProjectId, "room_desc", getRoomNameSelected());

                        // Gang rows for the room's type id. A gang whose trimmed name is not
                        // "default" means the room was already configured, which needs a warning
                        // before the range can change.
                        List<RoomFillingGang> roomFillList = dbHelper.getRoomFillDetails(roomTypeId, "room_config_id");//NOSONAR
                        boolean isGangConfigured = false;
                        for (int i = 0; i < roomFillList.size(); i++) {
                            if (!roomFillList.get(i).getmGangName().trim().equals("default")) {
                                isGangConfigured = true;
                            }
                        }
                        // The warning dialog is shown either way, and isGangAndRefMissing records
                        // whether references are missing so the dialog's follow-up can act on it.
                        if (isGangConfigured) {
                            if (!getIsAllReferenceAvailable(rangeName)) {
                                isGangAndRefMissing = true;
                                displayRangeWarningDialog();
                            } else {
                                displayRangeWarningDialog();
                            }
                            // While the warning is pending, moving to the eq_room_range_etude
                            // label or a named range hides the colour drawer and closes the side
                            // drawer.
                            if (rangeName.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) ||
                                    rangeName.equalsIgnoreCase("Alrea") ||
                                    rangeName.equalsIgnoreCase("Ovalis")) {
                                if (mRangeColorDrawer != null) {
                                    mRangeColorDrawer.setVisibility(View.GONE);
                                }
                                mDrawerLayout.closeDrawer(mDrawerContentRight);
                            }

                        } else {
                            if (rangeName.equalsIgnoreCase("Alrea") ||
                                    rangeName.equalsIgnoreCase("Ovalis")) {
                                if (getIsAllReferenceAvailable(rangeName)) {
                                    updateRoomRangeData();
                                    setUpRoomSelected(rangeName, selectedColId);
                                } else {
                                    mDrawerLayout.closeDrawer(mDrawerContentRight);
                                    displayReferenceMissingDialog();
                                }

                            } else {
                                updateRoomRangeData();
                                setUpRoomSelected(rangeName, selectedColId);
                            }
                        }

                    }
                }

            } else {
                updateDBRangeActionForAll(rangeName, selectedColId);
            }
        } else {// prepare for global for all
            updateDBForAllRangeAction(rangeName, selectedColId);
        }


        // Reopens the list group at the saved position once, then clears the flag so later updates
        // do not expand it again.
        if (roomSelected) {
            expandGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
            roomSelected = false;
        }
        // Without a colour drawer only the database and list work above is done.
        if (mRangeColorDrawer == null) {
            return;
        }

        // Final drawer state: hidden and closed for the two named ranges, shown and opened for any
        // other range.
        if (rangeName
                .equalsIgnoreCase("Alrea") ||
                rangeName
                        .equalsIgnoreCase("Ovalis")) {
            mRangeColorDrawer.setVisibility(View.GONE);
            if (mRangeColorDrawer.isOpened()) {
                mRangeColorDrawer.close();
            }
        } else {
            mRangeColorDrawer.setVisibility(View.VISIBLE);
            if (!mRangeColorDrawer.isOpened()) {
                mRangeColorDrawer.open();
            }
        }
    }

    /**
     * Global path. A named range clears the colour and updates all rooms in mode 1. Any other
     * range reloads its colours and rebuilds the grid with the default colour preselected.
     */
    private void updateDBForAllRangeAction(String rangeName, String selectedColId) {
        if (rangeName
                .equalsIgnoreCase("Alrea") ||
                rangeName
                        .equalsIgnoreCase("Ovalis")) {
            mDrawerLayout.closeDrawer(mDrawerContentRight);
            setRangeColorFr("");
            setOnlyNonConfigured(1);
            updateDBForAllRoomRange();
        } else {
            // The same colour id as the current one loads the room's stored colours, and a new id
            // loads the range defaults.
            if (mSelectedRange.equals(selectedColId)) {
                mColorInfo = dbHelper.getRangeColor(mCurrentProjectId,
                        mRoomNameOnlyForRangeSelection, rangeName, selectedColId, mContext);//NOSONAR
            } else {
                mColorInfo = dbHelper.getDefaultRangeColor(mRoomNameOnlyForRangeSelection,
                        rangeName, selectedColId, mContext);//NOSONAR
            }
            mSelectedRange = selectedColId;
            mTxtRangeColorHeaderTitle.setText(mSelectedColor);
            // Only the exact range and colour recorded by setUpContent keep the list loaded above.
            // Otherwise defaults are reloaded: with stored ("A","c1"), choosing ("A","c1") keeps
            // the stored list and ("A","c2") gets defaults.
            if (mRangeForAllCurrentRangeName.equals(rangeName) && mRangeForAllCurrentRangeColor.equals(selectedColId)) {
                customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
                        mRoomNameOnlyForRangeSelection, mColorInfo);
            } else {
                mColorInfo = dbHelper.getDefaultRangeColor(mRoomNameOnlyForRangeSelection,
                        rangeName, selectedColId, mContext);
                customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
                        mRoomNameOnlyForRangeSelection, mColorInfo);
            }
            mSelectedColor = mRoomListingUtils
                    .getDefaultColorNameForRange(mColorInfo);

            mGrdColors.setAdapter(customGridColor);
            if (mSelectedColor != null) {

                setRangeColorFr(mSelectedColor);
            }
        }
    }

    /**
     * Drawer path for an empty room name. Ranges with colours reopen the colour grid, and the two
     * named ranges apply directly to all rooms.
     */
    private void updateDBRangeActionForAll(String rangeName, String selectedColId) {
        if (!rangeName.equalsIgnoreCase("Alrea") && !rangeName.equalsIgnoreCase("Ovalis")) {
            allRangeOpenColor(rangeName, selectedColId);
        } else {
            rangeSpecificAction();

        }
    }

    /**
     * Clears the colour and updates every room, in mode 2 if any room is already configured,
     * otherwise mode 1.
     */
    private void rangeSpecificAction() {
        mDrawerLayout.closeDrawer(mDrawerContentRight);
        setRangeColorFr("");
        List<RoomList> roomList = dbHelper
                .getRoomListByProject(mCurrentProjectId);
        boolean isRangeConfigurationSuccessful = false;
        for (int i = 0; i < roomList.size(); i++) {
            if ("true".equals(roomList.get(i)
                    .getRangeConfigured().trim())) {
                isRangeConfigurationSuccessful = true;
            }
        }
        if (isRangeConfigurationSuccessful) {
            setOnlyNonConfigured(2);
        } else {
            setOnlyNonConfigured(1);
        }

        updateDBForAllRoomRange();
    }

    /**
     * Same colour-list choice as updateDBForAllRangeAction. Here the header changes only when a
     * default name is found, and setRangeColorFr also receives a null name.
     */
    private void allRangeOpenColor(String rangeName, String selectedColId) {
        if (mSelectedRange.equals(selectedColId)) {
            mColorInfo = dbHelper.getRangeColor(mCurrentProjectId,
                    mRoomNameOnlyForRangeSelection, rangeName, selectedColId,
                    mContext);
        } else {
            mColorInfo = dbHelper.getDefaultRangeColor(
                    mRoomNameOnlyForRangeSelection, rangeName, selectedColId,
                    mContext);
        }
        mSelectedRange = selectedColId;
        if (mRangeForAllCurrentRangeName.equals(rangeName) && mRangeForAllCurrentRangeColor.equals(selectedColId)) {
            customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
                    mRoomNameOnlyForRangeSelection, mColorInfo);

        } else {
            mColorInfo = dbHelper.getDefaultRangeColor(
                    mRoomNameOnlyForRangeSelection, rangeName, selectedColId,
                    mContext);
            customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
                    mRoomNameOnlyForRangeSelection, mColorInfo);
        }
        mSelectedColor = mRoomListingUtils
                .getDefaultColorNameForRange(mColorInfo);

        if (mSelectedColor != null) {
            mTxtRangeColorHeaderTitle.setText(mSelectedColor);
        }
        mGrdColors.setAdapter(customGridColor);
        setRangeColorFr(mSelectedColor);
    }

    /**
     * With gangs created, the warning is always shown and isGangAndRefMissing is only ever set to
     * true here, so it keeps an earlier true value. Without gangs, all rooms update only when
     * every reference exists.
     */
    @Override
    public void updateDBAllRoomRangePerCountry(boolean isGangCreated) {
        if (isGangCreated) {// For FR
            if (!getIsAllReferenceAvailable(getRangeName())) {
                isGangAndRefMissing = true;
                displayRangeWarningDialog();
            } else {
                displayRangeWarningDialog();
            }
        } else {

            if (getIsAllReferenceAvailable(getRangeName())) {
                allRangeUpdate();
            } else {
                displayReferenceMissingDialog();
            }
        }
    }

    /**
     * Needs customGridColor already built by setUpContent or a range update, since it is used
     * without a null check.
     */
    @Override
    public void updateAllRoomPerCountry() {
        setUpRoomSelected(getRangeName(),
                getRangeColor());
        customGridColor.setItemSelected();
        mDrawerLayout
                .closeDrawer(mDrawerContentRight);

    }

    /**
     * Same steps as updateAllRoomPerCountry. customGridColor must already exist.
     */
    @Override
    public void updateNonConfiguredRoomPerCountry() {
        setUpRoomSelected(getRangeName(),
                getRangeColor());
        customGridColor.setItemSelected();
        mDrawerLayout
                .closeDrawer(mDrawerContentRight);

    }

    /**
     * Unlike updateDBAllRoomRangePerCountry, this resets isGangAndRefMissing on every path, so the
     * dialog follow-up sees only this call's result.
     */
    @Override
    public void setGangCreatedForOne(boolean isGangCreated) {
        if (isGangCreated) {// For FR
            if (!getIsAllReferenceAvailable(getRangeName())) {
                isGangAndRefMissing = true;
                displayRangeWarningDialog();
            } else {
                isGangAndRefMissing = false;
                displayRangeWarningDialog();
            }
        } else {
            isGangAndRefMissing = false;
            if (getIsAllReferenceAvailable(getRangeName())) {
                allRangeUpdate();
            } else {
                displayReferenceMissingDialog();
            }
        }
    }

    /**
     * Mode 2 path. When a warning or missing-reference dialog is shown, isOnlyNonConfigured makes
     * the follow-up touch only unconfigured rooms. With no gangs and all references present, the
     * passed rooms are updated at once.
     */
    @Override
    public void setGangCreatedForTwo(boolean isGangCreated, List<RoomList> roomList) {
        if (isGangCreated) {// For FR
            if (!getIsAllReferenceAvailable(getRangeName())) {
                isGangAndRefMissing = true;
                displayRangeWarningDialog();
            } else {
                isGangAndRefMissing = false;
                displayRangeWarningDialog();
            }
            isOnlyNonConfigured = true;
        } else {
            isGangAndRefMissing = false;
            if (getIsAllReferenceAvailable(getRangeName())) {
                updateOnlyNonConfiguredRoomFromResult(roomList);
            } else {
                isOnlyNonConfigured = true;
                displayReferenceMissingDialog();
            }
        }
    }

    @Override
    public void setSelectedRangeRoom() {
        setUpRoomSelected(getRangeName(),
                getRangeColor());
    }

    /**
     * Same steps as updateAllRoomPerCountry. customGridColor must already exist.
     */
    @Override
    public void updateConfigurationResult() {

        setUpRoomSelected(getRangeName(),
                getRangeColor());
        customGridColor.setItemSelected();
        mDrawerLayout
                .closeDrawer(mDrawerContentRight);
    }

    /**
     * A null button is ignored.
     */
    @Override
    public void changeViewProfileName(SEButton seButton) {
        if (seButton != null) {
            seButton.setText(getLocalizedString(R.string.eq_commercial_proposal_title));
        }

    }

    /**
     * The host activity must be an EQHomeActivity, or the cast throws ClassCastException.
     */
    @Override
    public void generatePdf() {
        CommonUtil.getInstance().showPDFAction(mContext, (EQHomeActivity) getActivity());
    }

    /**
     * The file name replaces spaces with underscores, but the map lookup uses the lower-cased name
     * with spaces kept. With name "Big Room", colour "red" and an entry "big room_red" mapped to
     * "x", the result is "big_room_red_x". Without that entry it is "big_room_red".
     */
    @Override
    public String getDrawableName(String name, String color) { //NOSONAR

        if (null == defaultColorMap) {
            // Loaded once and then reused. The cast needs the helper to return a HashMap.
            defaultColorMap = (HashMap<String, String>) dbHelper
                    .getDefaultColorMap();
        }

        String drawable =
                name.toLowerCase()
                        .replace(" ", "_")
                        + "_"
                        + color;

        return defaultColorMap.containsKey(name.toLowerCase() + "_" + color) ? drawable + "_"
                + defaultColorMap.get(name.toLowerCase()
                + "_" + color) : drawable;
    }

    /**
     * Runs on the UI thread after CalculateSocket. The code adds 1 for too many alert sockets and
     * 2 or 4 for too many default sockets. Values with no case, such as 6 or 7, only dismiss the
     * progress dialog.
     */
    @Override
    public void updateUI(int circuitRefCount) { //NOSONAR

        mCommonUtils.progressDismissDialog();

        switch (circuitRefCount) {
            case 0:
                navigateToProposalWithoutWDLabour();
                break;
            case 1:
                wdRefAlert(getLocalizedString(R.string.eq_wd_fr_alert_1));
                break;
            case 2:
                wdRefAlert(getLocalizedString(R.string.eq_wd_fr_alert_2));
                break;
            case 3:
                wdRefAlert(getLocalizedString(R.string.eq_wd_fr_alert_1) + "\n" + getLocalizedString(R.string.eq_wd_fr_alert_2));
                break;
            case 4:
                wdRefAlert(getLocalizedString(R.string.eq_wd_fr_alert_2));
                break;
            case 5:
                wdRefAlert(getLocalizedString(R.string.eq_wd_fr_alert_1) + "\n" + getLocalizedString(R.string.eq_wd_fr_alert_2));
                break;

        }
    }

    /**
     * Rooms with key "room_key_id_71" are left out (first match only). The manager is updated only
     * when both heating and radiator types resolve. The section shows the device count when any
     * category and any room remain, and is hidden otherwise.
     */
    @Override
    public void updateWiserConfig() {
        List<WiserType> wiserTypes = selectedWiserCategories();
        // The cast needs the helper to return an ArrayList, since a room is removed from it below.
        ArrayList<RoomList> roomTypeList = (ArrayList<RoomList>) dbHelper.getRoomListByProjectEx(mCurrentProjectId);
        int position = -1;
        for (int i = 0; i < roomTypeList.size(); i++) {
            if (roomTypeList.get(i).getRoomTypeKey().equals("room_key_id_71")) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            roomTypeList.remove(position);
        }
        HeatingType heatingType = selectedHeatingType();
        RadiatorType radiatorType = selectedRadiatorType();
        if (heatingType != null && radiatorType != null) {
            mWiserConfigManager.updateWiserConfig(wiserTypes, roomTypeList, heatingType, radiatorType,
                    mCurrentProjectId, false);
        }
        int wiserCount = mWiserConfigManager.totalWiserDevices();
        if (wiserTypes.size() > 0 && roomTypeList.size() > 0) {
            smartHomeLayout.setVisibility(View.VISIBLE);
            String mWiserHeader = getLocalizedString(R.string.eq_smart_home_solution) + " (" + wiserCount + ")";
            smartHomeTitle.setText(mWiserHeader);
        } else {
            smartHomeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The "TDC" answer must be present, because equals is called on it directly. A value matching
     * none of the three types returns null, which makes updateWiserConfig skip the manager update.
     */
    public HeatingType selectedHeatingType() {
        Map<String, String> areaRoomList = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        String code = areaRoomList.get("TDC");
        if (code.equals(HeatingType.FR_ELECTRIC.toString())) {
            return HeatingType.FR_ELECTRIC;
        } else if (code.equals(HeatingType.FR_COLLECTIVE.toString())) {
            return HeatingType.FR_COLLECTIVE;
        } else if (code.equals(HeatingType.FR_INDIVIDUAL.toString())) {
            return HeatingType.FR_INDIVIDUAL;
        } else {
            return null;
        }
    }

    /**
     * Only the floor-heating code maps to its own type. Any other value, and a missing answer,
     * fall back to FR_WITHWATERLOOP, so this never returns null.
     */
    public RadiatorType selectedRadiatorType() {
        Map<String, String> areaRoomList = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        String code = areaRoomList.get("RADTP");
        if (code != null) {
            if (code.equals(RadiatorType.FR_FLOORHEATING.toString())) {
                return RadiatorType.FR_FLOORHEATING;
            } else if (code.equals(RadiatorType.FR_WITHWATERLOOP.toString())) {
                return RadiatorType.FR_WITHWATERLOOP;
            } else {
                return RadiatorType.FR_WITHWATERLOOP;
            }
        } else {
            return RadiatorType.FR_WITHWATERLOOP;
        }

    }

    /**
     * Each question key in Constants.WISER_QUESTIONS_FRANCE must have an answer, since equals is
     * called on it. Only the answer "AV_115" adds a category, and keys outside the three cases add
     * nothing.
     */
    private List<WiserType> selectedWiserCategories() {
        Map<String, String> areaRoomList =
                CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        List<WiserType> selectedTypes = new ArrayList<>();
        for (String que : Constants.WISER_QUESTIONS_FRANCE) {
            String key = areaRoomList.get(que);
            if (key.equals("AV_115")) {
                switch (que) {
                    case "LCWSR":
                        selectedTypes.add(WiserType.LIGHTING);
                        break;
                    case "SCWSR":
                        selectedTypes.add(WiserType.SHUTTER);
                        break;
                    case "HCWSR":
                        selectedTypes.add(WiserType.HEATING);
                        break;
                }
            }
        }
        return selectedTypes;
    }

    @Override
    public void saveWiserConfig() {
        mWiserConfigManager.saveWiserConfig();
    }

    /**
     * Non-static inner class, so it can reach getActivity to post its result. It keeps its own
     * references to the project id, helper and utilities passed in.
     */
    class CalculateSocket implements Runnable {
        String mCurrentProjectId;
        private EmqDBHelper dbHelper;
        private RoomListingUtils mRoomListingUtils;
        private final callBackHandlerWD callBackHandlerWD;

        CalculateSocket(callBackHandlerWD mCallbackHandleWD, EmqDBHelper dbHelper, RoomListingUtils mRoomListingUtils,
                        String currentProjectId) {
            this.callBackHandlerWD = mCallbackHandleWD;
            this.dbHelper = dbHelper;
            this.mRoomListingUtils = mRoomListingUtils;
            this.mCurrentProjectId = currentProjectId;
        }

        @Override
        public void run() { //NOSONAR
            int numberOfDefaultSocket = 0;
            int numberOfAlertSocket = 0;
            int kitchenSocket = 0;
            int maximumSocket = 0;
            int circuitRefCount = 0;
            // The project's area_room_listing text, later searched for answer codes as substrings.
            String bedRoomSelection = dbHelper
                    .getValueFromDB("area_room_listing", "projects", "project_id",
                            mCurrentProjectId, null, null);
            List<String> gangItemNumberList = mRoomListingUtils
                    .getWDRefListForAlert(dbHelper, mCurrentProjectId);
            List<List<String>> gangItemNumberListForKitchenSocket = mRoomListingUtils
                    .getWDRefListForKitchenSocket(dbHelper,
                            mCurrentProjectId);
            List<Integer> numberOfkitchenSocketList = new ArrayList<>();
            // Counts, for each inner list, the references found as substrings of the colon-joined
            // code list. For example ["S520059","X"] counts 1. Any part of a code also matches.
            if (gangItemNumberListForKitchenSocket != null && !gangItemNumberListForKitchenSocket.isEmpty()) {
                for (int k = 0; k < gangItemNumberListForKitchenSocket.size(); k++) {

                    int socketCount = 0;
                    for (int l = 0; l < gangItemNumberListForKitchenSocket.get(k).size(); l++) {
                        if ("S520059:S530059:S540059:MGU3.059.18F:MGU3.059.30F:MGU3.059.12F:ALB62273P:S260059:MUR36133"
                                .contains(gangItemNumberListForKitchenSocket.get(k).get(l))) {
                            socketCount++;
                        }
                    }
                    numberOfkitchenSocketList.add(socketCount);

                }
            }
            // Each reference is tested against the alert codes first and the socket codes second,
            // so a reference adds to at most one count. One in neither list is not counted.
            if (gangItemNumberList != null && !gangItemNumberList.isEmpty()) {
                numberOfAlertSocket = 0;
                kitchenSocket = 0;

                for (int i = 0; i < gangItemNumberList.size(); i++) {

                    if ("IMT35027:ALB71840".contains(gangItemNumberList.get(i))) {
                        numberOfAlertSocket++;
                    } else if ("S520059:S530059:S540059:MGU3.059.18F:MGU3.059.30F:MGU3.059.12F:ALB62273P:S260059:MUR36133"
                            .contains(gangItemNumberList.get(i))) {
                        kitchenSocket++;
                    }

                }


            }
            // maximumSocket is the total of the per-list counts from the kitchen lists.
            for (int i = 0; i < numberOfkitchenSocketList.size(); i++) {
                maximumSocket += numberOfkitchenSocketList.get(i);
            }
            // Default sockets are the socket-code references not covered by the kitchen lists,
            // plus any excess above 9 in each kitchen list. With kitchenSocket 14 and lists
            // counting [12,2], the result is 14-14 plus (12-9) = 3.
            numberOfDefaultSocket += kitchenSocket - maximumSocket;
            for (int i = 0; i < numberOfkitchenSocketList.size(); i++) {
                if (numberOfkitchenSocketList.get(i) > 9) {
                    numberOfDefaultSocket = numberOfDefaultSocket + (numberOfkitchenSocketList.get(i) - 9);
                }
            }

            // Result flags: 1 = too many alert sockets, 2 and 4 = too many default sockets for the bedroom selection
            if (numberOfAlertSocket > 32) {
                circuitRefCount = circuitRefCount + 1;
            }
            // Both bedroom-answer groups can match at once, giving 2 + 4 = 6 on top of any alert
            // flag.
            if ((bedRoomSelection.contains("AV_105")
                    || bedRoomSelection.contains("AV_106") ||
                    bedRoomSelection.contains("AV_107"))
                    && numberOfDefaultSocket > 40) {
                circuitRefCount = circuitRefCount + 2;
            }

            if ((bedRoomSelection.contains("AV_108")
                    || bedRoomSelection.contains("AV_109") ||
                    bedRoomSelection.contains("AV_110"))
                    && numberOfDefaultSocket > 40) {
                circuitRefCount = circuitRefCount + 4;
            }
            // Nothing is posted once the fragment has no activity.
            if (getActivity() != null) {
                // Copied to a final local so the anonymous Runnable can capture it.
                final int finalCircuitRefCount = circuitRefCount;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBackHandlerWD != null) {
                            callBackHandlerWD.updateUI(finalCircuitRefCount);
                        }
                    }
                });

            }
        }
    }

}
