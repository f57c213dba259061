/*
 * Supplies country-specific hooks for the generic questionnaire fragment, working on the inherited
 * questionaireInfo, containerLayout, projectId and helper fields. The project configuration
 * selection is a comma-separated list of key:value entries. updateSurfaceArea appends an SA entry
 * derived from the selection, getSurfaceArea reads the first SA entry back, and
 * questionDonePerCountry compares the stored surface area with the current selection before
 * continuing. checkWiserOptions keeps the SMHMSL switch in step with the SFTCWSR and CMFWSR
 * switches across the rows of containerLayout. selectedWiserCategories turns the answers to those
 * questions into WiserType values, which updateWiserConfig passes to WiserConfigManager.
 */
package com.valvador.emq.fragment.questionaire;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valvador.emq.R;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.ShowPdfInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionaireScreenFragmentSE extends QuestionaireScreenFragmentGeneric implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Adds the details row directly to the question row; the index i is not used.
     */
    @Override
    public void createLayoutPerCountry(LinearLayout linearLayout, LinearLayout linearLayoutDetails, int i) {
        linearLayout.addView(linearLayoutDetails);
    }
    @Override
    public int checkboxDefaultProjectScopeEnabledPosition(){
     return 2;
    }

    /**
     * The checks run top to bottom, so AV_185 wins over the two-code pairs. Each check is a
     * substring match on the whole selection string. Example: "X:AV_186,Y:AV_187" becomes
     * "X:AV_186,Y:AV_187,SA:AV_186-AV_187". A selection that matches no branch is stored
     * unchanged. The selection must be non-null, and each further call appends another SA entry.
     */
    @Override
    public void updateSurfaceArea(QuestionaireInfo questionaireInfo){
            String surfaceAreaSelected = questionaireInfo.getProjectConfigSelection();
            if (surfaceAreaSelected.contains("AV_185")) {
                surfaceAreaSelected += "," + "SA:AV_185-AV_187";
            }
            else if( surfaceAreaSelected.contains("AV_186") && surfaceAreaSelected.contains("AV_187") ){
                surfaceAreaSelected += "," + "SA:AV_186-AV_187";
            }

            else if(surfaceAreaSelected.contains("AV_186") && surfaceAreaSelected.contains("AV_188")){
                surfaceAreaSelected += ","+"SA:AV_186-AV_188";
            }
            questionaireInfo.setProjectConfigSelection(surfaceAreaSelected);
    }
    /**
     * Returns the value part of the first entry whose key is SA, compared without regard to case.
     * It returns null when the info, its selection or such an entry is absent. Example:
     * "A:1,SA:AV_186-AV_187" yields "AV_186-AV_187". When several SA entries exist, only the first
     * counts. defaultAnswersLists is not read.
     */
    @Override
    public String getSurfaceArea(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnswersLists){
            String surfaceArea = null;
            if (questionaireInfo != null && questionaireInfo.getProjectConfigSelection() != null) {
                String[] projectConfigArray = questionaireInfo.getProjectConfigSelection().split(",");
                for (String element : projectConfigArray) {
                    String[] valuesPlValLabel = element.split(":");
                    if (valuesPlValLabel[0].equalsIgnoreCase("SA")) {
                        surfaceArea = valuesPlValLabel[1];
                        break;
                    }
                }
            }
         return surfaceArea;
    }

    /**
     * listAllQuestions holds pending operator=PL identifiers for this child question. One
     * occurrence of the identifier just built is removed. The row at questionNo - 1 (questionNo
     * counts from 1) is shown only when the list is then empty; a null list hides it. Example:
     * [A=1, B=2] with operator B and PL 2 leaves [A=1], so the row stays GONE.
     */
    @Override
    public void setVisibilityForChild(List<String> listAllQuestions, int questionNo, String[] Questions, String eqSubArea, List<DefaultQuestionaireList> questionaireForCountry, String operator, String PL) {
        String surfaceAreaId = operator + "=" + PL;
        if (listAllQuestions != null && !listAllQuestions.isEmpty()) {
            listAllQuestions.remove(surfaceAreaId);
        }
        if (listAllQuestions != null && listAllQuestions.isEmpty()) {
            containerLayout.getChildAt(questionNo - 1).setVisibility(View.VISIBLE);
        } else {
            containerLayout.getChildAt(questionNo - 1).setVisibility(View.GONE);
        }
    }

    @Override
    public void questionDonePerCountry(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> defaultAnswersLists){

        // The stored surface area comes from the project record. The warning popup replaces
        // continuing only when three things hold: the scope lacks AV_29, a surface area is stored,
        // and the current configuration string no longer contains it. In every other case,
        // including a null stored value, setupConfigurations(true) runs directly.
        String surfaceArea = mCommonUtils.getProjectSurfaceArea(getBaseActivity(),projectId);
            if (!questionaireInfo.getProjectScopeSelection().contains("AV_29") && surfaceArea != null && !questionaireInfo.getProjectConfigSelection().toString().contains(surfaceArea)) {
                warningPopup(getLocalizedString(R.string.eq_surface_area_change_warning), true);
            } else {
                setupConfigurations(true);
            }
        }

    /**
     * projectId is ignored; only the shared PDF action runs, with the given context and callback.
     */
    @Override
    public void distributionBoardOnlyNavigation(String projectId,Context context, ShowPdfInterface pdf){
            CommonUtil.getInstance().showPDFAction(context,pdf);
    }
    /**
     * Expects the layout's first three children to be checkboxes. The third is always hidden and
     * stands for both of the first two being ticked, so its tag and text are returned in that
     * case. The result has the form "label:tag"; with neither box ticked it is just ":".
     */
    @Override
    public String getSelectedTextTagFromCheckBox(LinearLayout myLayout){

            CheckBox checkBoxZONE1 = (CheckBox)myLayout.getChildAt(0);
            CheckBox checkBoxZONE2 = (CheckBox)myLayout.getChildAt(1);
            CheckBox checkBoxZONE3 = (CheckBox)myLayout.getChildAt(2);
            String displayLabel = "";
            String TagName = "";
            checkBoxZONE3.setVisibility(View.GONE);
            if(checkBoxZONE1.isChecked() && checkBoxZONE2.isChecked()){
                TagName =checkBoxZONE3.getTag().toString();
                displayLabel =checkBoxZONE3.getText().toString();
            }
            else if (checkBoxZONE2.isChecked() && !checkBoxZONE1.isChecked()){
                TagName = checkBoxZONE2.getTag().toString();
                displayLabel = checkBoxZONE2.getText().toString();
            }
            else if (checkBoxZONE1.isChecked() && !checkBoxZONE2.isChecked()){
                TagName = checkBoxZONE1.getTag().toString();
                displayLabel = checkBoxZONE1.getText().toString();
            }
            return displayLabel+":"+TagName;
    }

    @Override
    public void  checkWiserOptions(String tagBUT, Boolean isChecked, View view){
        // Analytics events fire only when a listener is registered and only for the three known
        // tags; the switch linking below runs either way.
        if (EQManager.getEqAnalyticsListener() != null) switch (tagBUT){
            case "SMHMSL" :
                if (isChecked) EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "ON", null);
                else EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "OFF", null);
                break;

            case "SFTCWSR" :
                if (isChecked) EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", "Switch", "ON", null);
                else EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", "Switch", "OFF", null);
                break;

            case "CMFWSR" :
                if (isChecked) EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Comfort", "Switch", "ON", null);
                else EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Comfort", "Switch", "OFF", null);
                break;

        }
        if (tagBUT.equals("SMHMSL")) {
            //Toggling SMHMSL sets CMFWSR and SFTCWSR to the same state - SWE
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                LinearLayout linearChild = (LinearLayout) containerLayout.getChildAt(i);
                if (linearChild.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) linearChild.getChildAt(0);
                    // getTagFromDisplay is expected to return "display:tag", and index 1 is the
                    // tag used to find the rows. Rows whose first child is not a LinearLayout are
                    // skipped.
                    String tagName = mQuestionUtils.getTagFromDisplay(mContext,linearLayout,view,this);
                    String[] splitArray = tagName.split(":");
                    if(splitArray[1].equals("SFTCWSR") || splitArray[1].equals("CMFWSR"))
                        mQuestionUtils.toggleSwitch(linearLayout,isChecked);
                }
            }
        }
        if((tagBUT.equals("SFTCWSR") || tagBUT.equals("CMFWSR"))){
            //SMHMSL stays ON while CMFWSR or SFTCWSR is YES, otherwise it is switched OFF
            LinearLayout SMHMSL = new LinearLayout(mContext);
            // Used only as a flag: it is non-empty when at least one SFTCWSR or CMFWSR row shows
            // the localized yes answer.
            List <Boolean> isAnyElementYES = new ArrayList<>();
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                LinearLayout linearChild = (LinearLayout) containerLayout.getChildAt(i);
                if (linearChild.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) linearChild.getChildAt(0);
                    String tagName = mQuestionUtils.getTagFromDisplay(mContext,linearLayout,view,this);
                    String[] splitArray = tagName.split(":");
                    if(splitArray[1].equals("SMHMSL"))
                        SMHMSL = linearLayout;
                    if((splitArray[1].equals("SFTCWSR") || splitArray[1].equals("CMFWSR"))&& splitArray[0].equalsIgnoreCase(getLocalizedString(R.string.eq_yes)))
                        isAnyElementYES.add(true);
                }
            }
            // Turning either switch on forces SMHMSL on. Turning one off keeps SMHMSL on only
            // while some row still reads yes. Example: CMFWSR off while SFTCWSR reads yes leaves
            // SMHMSL on.
            if(isChecked)
                mQuestionUtils.toggleSwitch(SMHMSL,true);
            else{
                if(isAnyElementYES.isEmpty())
                    mQuestionUtils.toggleSwitch(SMHMSL,false);
                else
                    mQuestionUtils.toggleSwitch(SMHMSL,true);
            }
        }
     }

    /**
     * Acts only on quotes of type Edit-Quote, copying the quote's enabled flags into the shared
     * manager. Flags are only set to true here, never cleared. The common flag is set when either
     * of the other two is set.
     */
    @Override
    public void setWiserTypeConfigState(){
        if("Edit-Quote".equals(EQDataAvailabilityValidator.getQuoteType())){
            WiserConfigManager wiserConfigManager = WiserConfigManager.getWiserConfigManager(getContext());
            Quote quote = EQDataAvailabilityValidator.getQuote();
            if(quote.getWiserSecurityEnabled()){
                wiserConfigManager.isWiserSecurityConfigured = true;
            }
            if(quote.getWiserComfortEnabled()){
                wiserConfigManager.isWiserComfortConfigured = true;
            }
            if (wiserConfigManager.isWiserSecurityConfigured || wiserConfigManager.isWiserComfortConfigured) {
                wiserConfigManager.isWiserCommonConfigured = true;
            }
        }
    }
    @Override
    public void updateWiserConfig(){
        // Passes the selected types, the project's rooms from the database and projectId to the
        // manager, together with the fixed null and false arguments.
        List<WiserType> wiserTypeSelected = selectedWiserCategories();
        List<RoomList> roomsNotConfiguredListSelected = resEmqDBHelper.getRoomListByProjectEx(projectId);
        WiserConfigManager.getWiserConfigManager(getContext()).updateWiserConfig(wiserTypeSelected,roomsNotConfiguredListSelected, null, null, projectId,false);

    }

    /**
     * Parses the selection into a key-to-answer map and checks each question in
     * Constants.WISER_QUESTIONS_SWEDEN. Only the answer AV_115 selects a type: SFTCWSR gives
     * SECURITY and CMFWSR gives COMFORT, and other listed questions add nothing. Every listed
     * question must have an answer in the map, because the looked-up value is used without a null
     * check.
     */
    public List<WiserType> selectedWiserCategories(){
        Map<String,String> projectConfigMap = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());
        List <WiserType> selectedWiserTypes = new ArrayList<>();
        for(String wiserQuestion: Constants.WISER_QUESTIONS_SWEDEN){
            String answerForGivenQuestion = projectConfigMap.get(wiserQuestion);
            if(answerForGivenQuestion.equals("AV_115")){
                switch (wiserQuestion){
                    case "SFTCWSR" :
                        selectedWiserTypes.add(WiserType.SECURITY);
                        break;
                    case "CMFWSR" :
                        selectedWiserTypes.add(WiserType.COMFORT);
                        break;
                    default:
                        break;
                }
            }
        }
        return selectedWiserTypes;
    }
}
