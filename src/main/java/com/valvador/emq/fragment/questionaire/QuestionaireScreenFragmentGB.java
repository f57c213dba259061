/*
 * Supplies the GB-specific parts of the questionnaire screen on top of
 * QuestionaireScreenFragmentGeneric: fixed answers for two questions, a one-time switch of the
 * default range level, and a direct start of the commercial proposal. The wiser option and
 * configuration overrides do nothing for this country.
 */
package com.valvador.emq.fragment.questionaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.commercial.CommercialProposalActivity;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.utils.ShowPdfInterface;

public class QuestionaireScreenFragmentGB extends QuestionaireScreenFragmentGeneric implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    @Override
    public void setDDDCondition(StringBuffer projectConfigselection, String view, String value) {
        // For SCOK or SSHW in any letter case, the stored answer is always AV_147, whatever value
        // is passed; other views keep their value.
        if ("SCOK".equalsIgnoreCase(view) || "SSHW".equalsIgnoreCase(view)) {
            projectConfigselection.append(view).append("#:").append("AV_147");
        }else {
                projectConfigselection.append(view).append("#:").append(value);
            }
    }

    @Override
    public void createLayoutPerCountry(LinearLayout parentLayout, LinearLayout childLayout, int position) {
        parentLayout.addView(childLayout);
    }

    @Override
    public void navigateToRoomListPerCountry(QuestionaireInfo questionaireInfo, EmqDBHelper emqDBHelper, String projectId) {
        navigateToRoomList();
    }

    @Override
    public void checkWiserOptions(String view, Boolean isChecked, View v) {

    }

    /**
     * An id above 16 sets defaultRangeLevel to RL:AV_153 and returns false the first time. Once
     * that level is set, or for ids of 16 or less, the result is true. Example: 17 gives false,
     * then a second 17 gives true.
     */
    @Override
    public boolean conditionRangeLevelDisplay(int checkedId) {
        if (checkedId > 16 && !"RL:AV_153".equals(defaultRangeLevel)) {
            defaultRangeLevel = "RL:AV_153";
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the retailers flag, then opens CommercialProposalActivity for result with request
     * code 100. It passes the project id, a labour total of 0.0 and the host activity's
     * isGuestMode extra, which is false when absent.
     */
    @Override
    public void distributionBoardOnlyNavigation(String projectId, final Context context, ShowPdfInterface showPdfInterface) {
        mCommonUtils.setRetailersFlag(getBaseActivity(), false);
        Bundle mBundle = new Bundle();
        mBundle.putString("project_id", projectId);
        mBundle.putDouble("LABOUR_TOTAL", 0.0);
        Intent mIntent = new Intent(getBaseActivity(), CommercialProposalActivity.class);
        mIntent.putExtra("isGuestMode", getActivity().getIntent().getBooleanExtra("isGuestMode", false));
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, 100);
    }

    @Override
    public int checkboxDefaultProjectScopeEnabledPosition() {
        return 0;
    }

    @Override
    public void updateWiserConfig() {
    }

    @Override
    public void setWiserTypeConfigState() {
    }
}
