/*
 * Supplies the France-specific behaviour of the questionnaire screen on top of
 * QuestionaireScreenFragmentGeneric, and reads and changes its fields: containerLayout,
 * questionaireInfo, mCommonUtils, mQuestionUtils, projectId and the checkFirstLaunchDB and
 * isDbOnly flags. Answer rows in containerLayout are matched by the tag name that mQuestionUtils
 * reads from each row. Switch changes spread between related rows, such as the SMHMSL master
 * switch and its LCWSR, SCWSR and HCWSR children. On completion, displayRT2012Dialog may raise a
 * checkbox alert with this fragment as its DialogQuantityListner, and the setQuant callback then
 * continues to questionDonePerCountry, which resets rooms or warns about a surface-area change
 * before setupConfigurations. The heating, radiator and category answers in the configuration
 * string feed updateWiserConfig.
 */
package com.valvador.emq.fragment.questionaire;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.HeatingType;
import com.valvador.emq.launcher.enumerations.RadiatorType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the listener interfaces itself so it can be passed directly as the callback target,
 * as the showAlertWithCheckBox calls below do with this.
 */
public class QuestionaireScreenFragmentFR extends QuestionaireScreenFragmentGeneric implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener, DialogQuantityListner {

    @Override
    public void exportCSV() {
    }

    @Override
    public void sendPdf() {
    }

    @Override
    public void roomRangeChangeBOM(int roomRangeLevelId) {
    }

    @Override
    public void setSpinerPreviousValue() {
    }

    @Override
    public void renameRoomAction(String roomName, String roomTypeID) {
    }

    @Override
    public int checkboxDefaultProjectScopeEnabledPosition() {
        return 0;
    }

    @Override
    public void modifyQuantity(int roomRangeLevelId) {
    }

    @Override
    public void setRangeResult(int listId) {
    }

    /**
     * Reacts only to SwitchCompat views, by their tag. Turning CDC on raises a confirmation alert,
     * and turning SWL on also turns on the switch of the row below the SWL row. Turning either off
     * does nothing here.
     */
    @Override
    public void checkToggleEnabledCondition(CompoundButton buttonView, View v) {
        if (buttonView instanceof SwitchCompat) {
            // Every SwitchCompat passed here needs a tag, since toString is called on it directly.
            final String tag = buttonView.getTag().toString();
            if ("CDC".equals(tag)) {
                final SwitchCompat switchButton = (SwitchCompat) buttonView;
                if (switchButton.isChecked()) {
                    // The alert uses id 42 and this fragment as its listener.
                    mCommonUtils.showAlertWithCheckBox(getActivity(), R.string.eq_coffret_de_communication_alert, 42, this, true);
                    // Posting defers the scroll until after the current layout pass, when the
                    // switch's position inside scrollView is settled.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mCommonUtils.scrollToView(scrollView, switchButton);
                        }
                    });
                }
            } else if ("SWL".equals(tag)) {
                final SwitchCompat switchButton = (SwitchCompat) buttonView;
                if (switchButton.isChecked()) {
                    setMIPCheckedState(tag, v);
                }
            }
        }
    }

    /**
     * Walks containerLayout rows top to bottom until the row carrying the given tag is found, then
     * stops. Each direct child must be a LinearLayout because of the cast.
     */
    private void setMIPCheckedState(String tag, View v) {
        int count = containerLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            LinearLayout childLL = (LinearLayout) containerLayout.getChildAt(i);
            if (childLL.getChildAt(0) instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) childLL.getChildAt(0);
                // The text from getTagFromDisplay must contain a colon. The part after it is the
                // row's tag name, and the part before it is the displayed answer.
                String tagName = mQuestionUtils.getTagFromDisplay(mContext, ll, v, this).split(":")[1];
                if (setMIPItemChecked(tagName, tag, i)) {
                    break;
                }
            }
        }
    }

    /**
     * Returns true on a match, which ends the caller's loop. The row at parentPosition + 1 has its
     * switch turned on only if that row's first child is a LinearLayout whose second child is a
     * SwitchCompat. Example: SWL found in row 3 checks the switch in row 4.
     */
    private boolean setMIPItemChecked(String tagName, String tag, int parentPosition) {
        boolean isNodeFound = false;
        if (tagName.equals(tag)) {
            LinearLayout childLL = (LinearLayout) containerLayout.getChildAt(parentPosition + 1);
            if (childLL.getChildAt(0) instanceof LinearLayout) {
                LinearLayout ll = (LinearLayout) childLL.getChildAt(0);
                if (ll.getChildAt(1) instanceof SwitchCompat)
                    ((SwitchCompat) ll.getChildAt(1)).setChecked(true);
            }
            isNodeFound = true;
        }
        return isNodeFound;
    }

    /**
     * Appends one view#:answer entry. For DDD, CDR and TDRDLL the stored answer is fixed and the
     * passed value is ignored. Example: view DDD with value AV_113 appends DDD#:AV_116.
     */
    @Override
    public void setDDDCondition(StringBuffer projectConfigselection, String view, String value) {
        if ("DDD".equalsIgnoreCase(view)) {
            projectConfigselection.append(view).append("#:").append("AV_116");
            try {
                // The check scans the whole buffer, so an AV_113 in any earlier entry counts. When
                // present, the second child of row 7 gets a 54-pixel height, because LayoutParams
                // sizes are in pixels.
                if (projectConfigselection.toString().contains("AV_113")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 54);
                    LinearLayout layout = (LinearLayout) containerLayout.getChildAt(7);
                    layout.getChildAt(1).setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            }
        } else if ("CDR".equalsIgnoreCase(view)) {
            projectConfigselection.append(view).append("#:").append("AV_117");
            try {
                if (projectConfigselection.toString().contains("AV_114")) {
                    // Same layout change as for DDD, but with a 2-pixel height when AV_114 appears
                    // anywhere in the buffer.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    LinearLayout layout = (LinearLayout) containerLayout.getChildAt(7);
                    layout.getChildAt(1).setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            }
        } else if ("TDRDLL".equalsIgnoreCase(view)) {
            projectConfigselection.append(view).append("#:").append("AV_116");
        } else {
            projectConfigselection.append(view).append("#:").append(value);
        }
    }

    @Override
    public void createLayoutPerCountry(LinearLayout parentLayout, LinearLayout childLayout, int position) {
        // Rows are appended in call order; position plays no part for France.
        parentLayout.addView(childLayout);
    }

    /**
     * Treats the list as the conditions still unmet for a child row. The parent=answer pair just
     * chosen is removed from the caller's own list, so removals build up across calls, and row
     * position - 1 is shown only once none remain. Example: ["TDC=AV_115"] with parentScreenId TDC
     * and selectedId AV_115 becomes empty, so the row turns VISIBLE. A null list always hides the
     * row.
     */
    @Override
    public void setVisibilityForChild(List<String> listConditionForCheckbox, int position, final String[] tagForCDC, String tag,
                                      List<DefaultQuestionaireList> listSubQuestion, String parentScreenId, String selectedId) {
        String stringForCondition = parentScreenId + "=" + selectedId;
        if (listConditionForCheckbox != null && !listConditionForCheckbox.isEmpty()) {
            listConditionForCheckbox.remove(stringForCondition);
        }

        if (listConditionForCheckbox != null && listConditionForCheckbox.isEmpty()) {
            containerLayout.getChildAt(position - 1).setVisibility(View.VISIBLE);
        } else {
            containerLayout.getChildAt(position - 1).setVisibility(View.GONE);
        }
    }


    /**
     * Prints the selections and locale to standard output. Then it enables the submit button only
     * when the project scope equals PS:AV_29; it never disables it, so any earlier state is kept
     * otherwise.
     */
    @Override
    public void submitEnablePerCountry(QuestionaireInfo questionaireInfo, SEButton submitQuestions) {
        System.out.println("DONE_BUTTON : " + "QuestionaireScreenFragmentFR:submitEnablePerCountry " + " getProjectConfigSelection = " + questionaireInfo.getProjectConfigSelection());
        System.out.println("DONE_BUTTON : " + "QuestionaireScreenFragmentFR:submitEnablePerCountry " + " getProjectScopeSelection = " + questionaireInfo.getProjectScopeSelection());
        System.out.println("DONE_BUTTON : " + "QuestionaireScreenFragmentGeneric:submitEnablePerCountry " + " Locale Country = " + Locale.getDefault().getCountry());
        System.out.println("DONE_BUTTON : " + "QuestionaireScreenFragmentGeneric:submitEnablePerCountry " + " Locale Language = " + Locale.getDefault().getLanguage());
        if (questionaireInfo.getProjectScopeSelection() != null && "PS:AV_29".equals(questionaireInfo.getProjectScopeSelection())) {
            submitQuestions.setEnabled(true);
        }
    }


    @Override
    public void navigateToRoomListPerCountry(QuestionaireInfo questionaireInfo, EmqDBHelper emqDBHelper, String projectId) {
        // The arguments are ignored; France always goes to the shared room list navigation.
        navigateToRoomList();
    }

    /**
     * Sends an analytics event for the four switch tags, then keeps SMHMSL and its three child
     * switches consistent. Switching SMHMSL sets all three children to its state. Switching a
     * child turns SMHMSL on, and turns it off only when no child still reads yes.
     */
    @Override
    public void checkWiserOptions(String view, Boolean isChecked, View v) {
        // With no listener registered, no event is sent, but the switch syncing below still runs.
        if (EQManager.getEqAnalyticsListener() != null) switch (view) {
            case "SMHMSL":
                if (isChecked) { // switch on
                    EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "ON", null);
                } else {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "OFF", null);
                }
                break;
            case "HCWSR":
                if (isChecked) { // switch on
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Heat", "Switch", "ON", null);
                } else { // switch off
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Heat", "Switch", "OFF", null);
                }
                break;
            case "LCWSR":
                if (isChecked) { // switch on
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", "Switch", "ON", null);
                } else { // switch off
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", "Switch", "OFF", null);
                }
                break;
            case "SCWSR":
                if (isChecked) { // switch on
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", "Switch", "ON", null);
                } else { // switch off
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", "Switch", "OFF", null);
                }
                break;
        }
        if (view.equals("SMHMSL")) {
            int count = containerLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout childLL = (LinearLayout) containerLayout.getChildAt(i);
                if (childLL.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout ll = (LinearLayout) childLL.getChildAt(0);
                    String tagName = mQuestionUtils.getTagFromDisplay(mContext, ll, v, this).split(":")[1];
                    if (tagName.equals("LCWSR") || tagName.equals("SCWSR") || tagName.equals("HCWSR")) {
                        mQuestionUtils.toggleSwitch(ll, isChecked);
                    }
                }
            }
        }
        if (view.equals("LCWSR") || view.equals("SCWSR") || view.equals("HCWSR")) {
            // Stands in when no SMHMSL row is found, so toggleSwitch then acts on a detached empty
            // layout rather than on null.
            LinearLayout homeActions = new LinearLayout(mContext);
            List<Boolean> list = new ArrayList<>();
            int count = containerLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout childLL = (LinearLayout) containerLayout.getChildAt(i);
                if (childLL.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout ll = (LinearLayout) childLL.getChildAt(0);
                    String[] tagParts = mQuestionUtils.getTagFromDisplay(mContext, ll, v, this).split(":");
                    String tagName = tagParts[1];
                    if (tagName.equals("SMHMSL")) {
                        homeActions = ll;
                    }
                    if (tagName.equals("LCWSR") || tagName.equals("SCWSR") || tagName.equals("HCWSR")) {
                        // The part before the colon is the displayed answer. Each child answering
                        // yes adds an entry, and only whether the list is empty is used.
                        if (tagParts[0].equalsIgnoreCase(getLocalizedString(R.string.eq_yes))) {
                            list.add(true);
                        }
                    }
                }
            }
            if (isChecked) {
                mQuestionUtils.toggleSwitch(homeActions, true);
            } else {
                // Example: turning LCWSR off while HCWSR still reads yes keeps SMHMSL on; with no
                // yes left it goes off.
                if (list.isEmpty()) {
                    mQuestionUtils.toggleSwitch(homeActions, false);
                } else {
                    mQuestionUtils.toggleSwitch(homeActions, true);
                }
            }
        }
    }

    @Override
    public void UpdatePrice(String tag, String val_true, String val_false) {
    }

    /**
     * Acts on a surface-area change only when the area from the answers and the stored area for
     * projectId are both non-null and differ. On a change outside first launch, a normal project
     * only gets the warning popup, while a DB-only project resets rooms and sets up at once.
     * Without a change, a later launch only sets up again. On first launch, in either case, rooms
     * are reset unless the project is DB-only, and setupConfigurations(true) follows.
     */
    @Override
    public void questionDonePerCountry(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnsList) {
        if ((null != getSurfaceArea(questionaireInfo, defaultAnsList))
                && (null != mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId))
                && ((!mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId)
                .equals(getSurfaceArea(questionaireInfo, defaultAnsList))))) {
            if (!checkFirstLaunchDB) {
                if (!isDbOnly) {
                    warningPopup(getLocalizedString(R.string.eq_surface_area_change_warning), true);
                } else {
                    resetRoom();
                    setupConfigurations(true);
                }
            } else {
                if (!isDbOnly)
                    resetRoom();
                setupConfigurations(true);
            }

        } else {
            if (!checkFirstLaunchDB) {
                setupConfigurations(true);
            } else {
                if (!isDbOnly)
                    resetRoom();
                setupConfigurations(true);
            }
        }
    }

    private void resetRoom() {
        mQuestionUtils.resetRooms(getBaseActivity(), projectId);
    }

    /**
     * Handles the code returned by a checkbox alert. Codes 0 and 6 continue to
     * questionDonePerCountry, and 2 and 3 first set the IP-module compulsory flag or the optional
     * flag and then continue. Codes 4 and 5 only set their point option flag and stay on the
     * screen, and any other code does nothing.
     */
    @Override
    public void setQuant(int quant) {
        if (quant == 0) {
            questionDonePerCountry(questionaireInfo, defaultAnsList);
        } else if (2 == quant) {
            mCommonUtils.setIPModuleCompulsoryDone(getActivity(), true);
            questionDonePerCountry(questionaireInfo, defaultAnsList);
        } else if (3 == quant) {
            mCommonUtils.setSolutionWiserIPOptionalDone(getActivity(), true);
            questionDonePerCountry(questionaireInfo, defaultAnsList);
        } else if (4 == quant) {
            mCommonUtils.setPointExteriorOptionDone(getActivity(), true);
        } else if (5 == quant) {
            mCommonUtils.setPointCoffretOptionDone(getActivity(), true);
        } else if (6 == quant) {
            questionDonePerCountry(questionaireInfo, defaultAnsList);
        }
    }

    /**
     * Chooses the orientation for the named answer. CDC and ACCACRJ45 give H, TDC gives V, and
     * TDL, PDPL or TDDJ give V only when checked; every other case returns the incoming value.
     * Example: TDL unchecked with H passed in returns H.
     */
    @Override
    public String getAnswerOrientationChanged(String removeOrientation, String name, boolean isChecked) {
        switch (name) {
            case "CDC":
            case "ACCACRJ45":
                removeOrientation = "H";
                break;
            case "TDC":
                removeOrientation = "V";
                break;
            case "TDL":
            case "PDPL":
            case "TDDJ":
                if (isChecked) {
                    removeOrientation = "V";
                }
                break;
            default:
                break;
        }
        return removeOrientation;
    }

    /**
     * Tests three TDRDLL and MIP combinations, all requiring SWL:AV_115. TDRDLL AV_115 with MIP
     * AV_116 always raises alert 40. TDRDLL AV_116 with MIP AV_115 proceeds if
     * isIPModuleCompulsoryDone holds, else raises alert 39, and both AV_116 proceeds if
     * isSolutionWiserIPOptionalDone holds, else raises alert 38. Anything else proceeds at once.
     */
    @Override
    public void displayRT2012Dialog() {
        if (questionaireInfo.getProjectConfigSelection().contains("TDRDLL:AV_115") && questionaireInfo.getProjectConfigSelection().contains("MIP:AV_116") && questionaireInfo.getProjectConfigSelection().contains("SWL:AV_115")) {
            mCommonUtils.showAlertWithCheckBox(getActivity(), R.string.eq_alert_solutionwiser_repartition, 40, this,true);
        } else if (questionaireInfo.getProjectConfigSelection().contains("TDRDLL:AV_116") && questionaireInfo.getProjectConfigSelection().contains("MIP:AV_115") && questionaireInfo.getProjectConfigSelection().contains("SWL:AV_115")) {
            if (mCommonUtils.isIPModuleCompulsoryDone(getBaseActivity())) {
                questionDonePerCountry(questionaireInfo, defaultAnsList);
            } else {
                mCommonUtils.showAlertWithCheckBox(getActivity(), R.string.eq_alert_solutionwiser_ipmodule, 39, this,true);
            }
        } else if (questionaireInfo.getProjectConfigSelection().contains("TDRDLL:AV_116") && questionaireInfo.getProjectConfigSelection().contains("MIP:AV_116") && questionaireInfo.getProjectConfigSelection().contains("SWL:AV_115")) {
            if (mCommonUtils.isSolutionWiserIPOptionalDone(getBaseActivity())) {
                questionDonePerCountry(questionaireInfo, defaultAnsList);
            } else {
                mCommonUtils.showAlertWithCheckBox(getActivity(), R.string.eq_alert_solutionwiser, 38, this,true);
            }
        } else {
            questionDonePerCountry(questionaireInfo, defaultAnsList);
        }
    }

    /**
     * Makes the same choice as questionDonePerCountry, but hands a changed, non-null surface area
     * to surfaceAreaResetMatched.
     */
    @Override
    public void saveQuestionDataWithCountry(QuestionaireInfo questionaireInfo,
                                            List<DefaultAnswersList> defaultAnsList) {
        if ((null != getSurfaceArea(questionaireInfo, defaultAnsList))
                && (null != mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId))
                && ((!mCommonUtils.getProjectSurfaceArea(getBaseActivity(), projectId)
                .equals(getSurfaceArea(questionaireInfo, defaultAnsList))))) {
            surfaceAreaResetMatched();
        } else {
            if (!checkFirstLaunchDB) {
                setupConfigurations(true);
            } else {
                if (!isDbOnly)
                    mQuestionUtils.resetRooms(getBaseActivity(), projectId);
                setupConfigurations(true);
            }
        }
    }

    /**
     * Outside first launch, a normal project only shows the warning, while a DB-only one resets
     * rooms and sets up. On first launch, rooms are reset unless DB-only, then setup follows.
     */
    private void surfaceAreaResetMatched() {
        if (!checkFirstLaunchDB) {
            if (!isDbOnly) {
                warningPopup(getLocalizedString(R.string.eq_surface_area_change_warning), true);
            } else {
                mQuestionUtils.resetRooms(getBaseActivity(), projectId);
                setupConfigurations(true);
            }
        } else {
            if (!isDbOnly)
                mQuestionUtils.resetRooms(getBaseActivity(), projectId);
            setupConfigurations(true);
        }
    }

    @Override
    public void addRoomWithDiffName(String roomType) {

    }

    /**
     * Only when editing a quote, copies the quote's heating, lighting, shutter and thermostat
     * options into the shared WiserConfigManager. Flags are only raised here and never cleared, so
     * a flag already true stays true. isWiserCommonConfigured is raised when any of the three
     * categories is configured, including by an earlier call.
     */
    @Override
    public void setWiserTypeConfigState() {
        if ("Edit-Quote".equals(EQDataAvailabilityValidator.getQuoteType())) {
            WiserConfigManager wiserConfigManager = WiserConfigManager
                    .getWiserConfigManager(this.getContext());
            Quote q = EQDataAvailabilityValidator.getQuote();
            if (q.getWiserHeatEnabled())
                wiserConfigManager.isWiserHeatingConfigured = true;
            if (q.getWiserLightingEnabled())
                wiserConfigManager.isWiserLightingConfigured = true;
            if (q.getWiserShutterEnabled())
                wiserConfigManager.isWiserShutterConfigured = true;
            if(q.getAddThermostat())
                wiserConfigManager.isOptionalHeatingAdded = true;
            //Check if selected is any of Wiser Common or not
            if(wiserConfigManager.isWiserHeatingConfigured || wiserConfigManager.isWiserLightingConfigured || wiserConfigManager.isWiserShutterConfigured)
                wiserConfigManager.isWiserCommonConfigured = true;
        }
    }

    @Override
    public void onCloseButton() {

    }

    @Override
    public void updateWiserConfig() {
        List<WiserType> wiserTypeList = selectedWiserCategories();
        List<RoomList> roomListWithProjectId =
                resEmqDBHelper.getRoomListByProjectEx(projectId);
        // Kept as an Integer, so the later removal casts it to int to select List.remove(int
        // index); remove(Object) would look for an equal element instead.
        Integer index = -1;
        //Find the index of the first room with key room_key_id_71
        for(int i=0;i<roomListWithProjectId.size();i++){
            // Only the first room with this type key is dropped; later ones with the same key
            // remain in the list.
            if(roomListWithProjectId.get(i).getRoomTypeKey().equals("room_key_id_71")) {
                index = i;
                break;
            }
        }
        //If that room exists, remove it
        if(index > -1)
            roomListWithProjectId.remove((int)index);
        HeatingType heatingType = selectedHeatingType();
        RadiatorType radiatorType = selectedRadiatorType();
        // selectedRadiatorType never returns null, so the update runs whenever the TDC answer
        // matches one of the three heating types.
        if (heatingType != null && radiatorType != null)
            WiserConfigManager.getWiserConfigManager(mContext)
                    .updateWiserConfig(wiserTypeList, roomListWithProjectId, heatingType, radiatorType, projectId,false);
    }
    
    /**
     * Turns the configuration string into a tag-to-answer map. It adds a category for each key in
     * Constants.WISER_QUESTIONS_FRANCE whose answer is AV_115, in that constant's order: LCWSR
     * gives LIGHTING, SCWSR SHUTTER and HCWSR HEATING, and other keys add nothing. Every key of
     * the constant must be present in the map, since its value is dereferenced.
     */
    public List<WiserType> selectedWiserCategories() {
        Map<String, String> map = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        List<WiserType> wiserCategories = new ArrayList<>();
        for (String questionMapKey : Constants.WISER_QUESTIONS_FRANCE) {
            if (map.get(questionMapKey).equals("AV_115")) {
                switch(questionMapKey){
                    case "LCWSR" : wiserCategories.add(WiserType.LIGHTING);
                                        break;
                    case "SCWSR" : wiserCategories.add(WiserType.SHUTTER);
                                        break;
                    case "HCWSR" : wiserCategories.add(WiserType.HEATING);
                    default : break;
                }
            }
        }

        return wiserCategories;
    }
    
    /**
     * Matches the TDC answer against the string form of the three France heating types and returns
     * null when none match. A TDC entry must exist.
     */
    public HeatingType selectedHeatingType() {
        Map<String, String> map = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        String heatingType = map.get("TDC");

        if(heatingType.equals(HeatingType.FR_ELECTRIC.toString()))
            return HeatingType.FR_ELECTRIC;
        else if(heatingType.equals(HeatingType.FR_COLLECTIVE.toString()))
            return HeatingType.FR_COLLECTIVE;
        else if(heatingType.equals(HeatingType.FR_INDIVIDUAL.toString()))
            return HeatingType.FR_INDIVIDUAL;
        else
            return null;
    }

    /**
     * A RADTP value equal to FR_FLOORHEATING's string gives floor heating. Every other value gives
     * FR_WITHWATERLOOP, so the result is never null, but a RADTP entry must exist.
     */
    public RadiatorType selectedRadiatorType() {
        Map<String, String> map = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        String radiatorType = map.get("RADTP");
        if(radiatorType.equals(RadiatorType.FR_FLOORHEATING.toString()))
            return RadiatorType.FR_FLOORHEATING;
        else if(radiatorType.equals(RadiatorType.FR_WITHWATERLOOP.toString()))
            return RadiatorType.FR_WITHWATERLOOP;
        else
            return RadiatorType.FR_WITHWATERLOOP;
    }
}
