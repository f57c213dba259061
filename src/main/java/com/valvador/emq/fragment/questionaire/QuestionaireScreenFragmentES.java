/*
 * Spanish questionnaire screen built on the generic screen. It renders single-choice answers as
 * chips, builds and corrects condition strings, shows or hides container rows, reads the chosen
 * box from a three-checkbox group, and keeps the Smart-Home and three Wiser switches in step while
 * reporting changes to an analytics listener. Most methods read or change inherited state, chiefly
 * containerLayout and mQuestionUtils, so containerLayout must already hold the question rows
 * before the visibility, separator and switch-sync methods run. updateWiserConfig turns the saved
 * project selection into Wiser types and passes them, with the project's rooms, to
 * WiserConfigManager.
 */
package com.valvador.emq.fragment.questionaire;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvador.emq.R;
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Questionnaire screen for Spain.
 */

public class QuestionaireScreenFragmentES extends QuestionaireScreenFragmentGeneric implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Adds a chip group built from list, then checks and locks, with clicking turned off, the chip
     * whose text equals done, ignoring case. It assumes the group's child at j is the chip for
     * list[j]; when done is null nothing is preselected.
     */
    @Override
    public void singleValueRadioButton(LinearLayout childRadio, String done, int index, String[] list, String staticTag, String staticQue) {
        ChipGroup layoutChip = mQuestionUtils.createChip(list, defaultQueList.get(index).getQuestionaireId(), getBaseActivity());
        childRadio.addView(layoutChip);
        for (int j = 0; j < list.length; j++) {
            if (done != null) {
                if (done.equalsIgnoreCase(list[j])) {
                    Chip chip = (Chip) layoutChip.getChildAt(j);
                    layoutChip.check(chip.getId());
                    layoutChip.setSingleSelection(true);
                    chip.setClickable(false);
                }
            }
        }
    }

    /**
     * Appends quesID#:answer with no separator between entries, for example RL and AV_21 give
     * RL#:AV_21, which is the form rangeCorrection searches for.
     */
    @Override
    public void setDDDCondition(StringBuffer rangeEMS, String quesID, String answer) {
        rangeEMS.append(quesID).append("#:").append(answer);
    }

    @Override
    public void checkSeparatorCondition(StringBuffer rangeEMS, String quesID, String answer) {
        // This applies only to TOW. The second container row gets a separator when an EMS:AV_2
        // answer is present and it has fewer than two children, so the separator is never added
        // twice. Without that answer the view at index 1 is removed.
        if ("TOW".equalsIgnoreCase(quesID)) {
            // Failures are caught and logged so the screen keeps running, for example when there
            // is no second row or when index 1 is removed while no separator exists.
            try {
                if (rangeEMS.toString().contains("EMS:AV_2")) {
                    if (((LinearLayout) containerLayout.getChildAt(1)).getChildCount() < 2) {
                        ((LinearLayout) containerLayout.getChildAt(1)).addView(mQuestionUtils.addSeparator(15, getBaseActivity()));
                    }
                } else {
                    ((LinearLayout) containerLayout.getChildAt(1)).removeViewAt(1);
                }
            } catch (Exception e) {
                LogUtil.e("ERROR", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Spain adds each answer row directly to rootLayout with no wrapping layout.
     */
    @Override
    public void createLayoutPerCountry(LinearLayout rootLayout, LinearLayout childRadio, int i) {
        rootLayout.addView(childRadio);
    }

    @Override
    public void setVisibilityForChild(List<String> conditionLsit, int position, String[] tagId, String tag, List<DefaultQuestionaireList> defaultQueList, String questionId, String questaireAnswer) {

        // conditionLsit holds the id=answer pairs still needed before row position - 1 is shown.
        // Removing this answer's pair changes the caller's list, so the list is used up across
        // calls. For example, [TOW=AV_2] with TOW and AV_2 becomes empty and the row is shown.
        // Only one copy is removed, so a duplicate pair keeps the row hidden. A null list hides
        // the row, and position must be at least 1.
        String joinedString = questionId + "=" + questaireAnswer;
        if (conditionLsit != null && !conditionLsit.isEmpty()) {
            conditionLsit.remove(joinedString);
        }
        if (conditionLsit != null && conditionLsit.isEmpty()) {
            containerLayout.getChildAt(position - 1).setVisibility(View.VISIBLE);
        } else {
            containerLayout.getChildAt(position - 1).setVisibility(View.GONE);
        }

    }

    @Override
    public void navigateToRoomListPerCountry(QuestionaireInfo questionaireInfo, EmqDBHelper resEmqDBHelper, String projectId) {
        // Spain ignores the arguments and uses the inherited navigateToRoomList.
        navigateToRoomList();
    }

    @Override
    public String rangeCorrection(String singleValueCondition, String quesId) {
        // Only the first pattern found is used, with AV_21 checked before AV_22, and
        // String.replace swaps every occurrence of it. For example, RL#:AV_21 with quesId X
        // becomes X. Input containing neither pattern comes back unchanged, and a null input
        // throws.
        String tempCondition = singleValueCondition;
        if (tempCondition.contains("RL#:AV_21")) {
            singleValueCondition = tempCondition.replace("RL#:AV_21", quesId);
        } else if (tempCondition.contains("RL#:AV_22")) {
            singleValueCondition = tempCondition.replace("RL#:AV_22", quesId);
        }
        return singleValueCondition;

    }

    @Override
    public String getAnswerOrientationChanged(String answer, String quesID, boolean isOrientationChanged) {
        // RL and TOW always become V, SAIC becomes V only when the orientation changed, and every
        // other id keeps its answer; a null quesID throws in the switch.
        switch (quesID){
            case "RL":
                answer = "V";
                break;
            case "SAIC":
                if(isOrientationChanged)
                    answer = "V";
                break;
            case "TOW":
                answer = "V";
                break;
            default:
                //do nothing
        }
        return answer;

    }

    @Override
    public String getSelectedTextTagFromCheckBox(LinearLayout questionCategory) {
        // Expects three CheckBoxes as children 0 to 2 and always hides the middle one. It returns
        // text:tag of the box chosen by the two outer boxes: both checked picks the hidden middle
        // box, one checked picks that box, and neither checked gives just ":". The chosen box's
        // tag must be non-null.
        CheckBox questionBox = (CheckBox) questionCategory.getChildAt(0);
        CheckBox innerQuestionBox = (CheckBox) questionCategory.getChildAt(1);
        CheckBox explanationQuestionBox = (CheckBox) questionCategory.getChildAt(2);
        innerQuestionBox.setVisibility(View.GONE);
        String stringTag = "";
        String textDiscription = "";

        if (questionBox.isChecked() && explanationQuestionBox.isChecked()) {
            stringTag = innerQuestionBox.getTag().toString();
            textDiscription = innerQuestionBox.getText().toString();

        } else if (explanationQuestionBox.isChecked() && !questionBox.isChecked()) {
            stringTag = explanationQuestionBox.getTag().toString();
            textDiscription = explanationQuestionBox.getText().toString();

        } else if (questionBox.isChecked() && !explanationQuestionBox.isChecked()) {
            stringTag = questionBox.getTag().toString();
            textDiscription = questionBox.getText().toString();

        }
        return textDiscription + ":" + stringTag;
    }

    @Override
    public void checkWiserOptions(String questionId, Boolean isChecked, View v) {
        // Analytics are sent only when a listener is registered; the switch syncing below runs
        // either way.
        if (EQManager.getEqAnalyticsListener() != null) switch (questionId) {
            case "SMHMSL":
                if (isChecked) {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "ON", null);
                } else {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Switch", "OFF", null);
                }
                break;
            case "LCWSR":
                if (isChecked) {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", "Switch", "ON", null);
                } else {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Light", "Switch", "OFF", null);
                }
                break;
            case "SCWSR":
                if (isChecked) {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", "Switch", "ON", null);
                } else {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Shutter", "Switch", "OFF", null);
                }
                break;
            case "SFTCWSR":
                if (isChecked) {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", "Switch", "ON", null);
                } else {
                    EQManager.getEqAnalyticsListener().onTrackEvent("Wiser-Safety", "Switch", "OFF", null);
                }
                break;
            default:
                //do nothing
        }

        if (questionId.equals("SMHMSL")) {
            //Toggle Wiser light, shutter and security along with Smart-Home
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                // Only rows whose first child is a LinearLayout are treated as switch rows; any
                // other child type would fail the cast on the row itself.
                LinearLayout childLayout = (LinearLayout) containerLayout.getChildAt(i);
                if (childLayout.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout display = (LinearLayout) childLayout.getChildAt(0);
                    final String tagAndID = mQuestionUtils.getTagFromDisplay(mContext, display, v, this);
                    // tagId[0] is compared with the localized yes text and tagId[1] is the
                    // question id, so a tag without a colon throws on index 1.
                    final String[] tagId = tagAndID.split(":");
                    if (tagId[1].equals("LCWSR") || tagId[1].equals("SCWSR") || tagId[1].equals("SFTCWSR")) {
                        mQuestionUtils.toggleSwitch(display, isChecked);
                    }
                }
            }
        }

        if (questionId.equals("LCWSR") || questionId.equals("SCWSR") || questionId.equals("SFTCWSR")) {
            //Find and toggle on/off Smart-Home
            LinearLayout layout = new LinearLayout(mContext);
            List<Boolean> isActive = new ArrayList<>();
            for (int i = 0; i < containerLayout.getChildCount(); i++) {
                LinearLayout childLayout = (LinearLayout) containerLayout.getChildAt(i);
                if (childLayout.getChildAt(0) instanceof LinearLayout) {
                    LinearLayout display = (LinearLayout) childLayout.getChildAt(0);
                    final String tagAndID = mQuestionUtils.getTagFromDisplay(mContext, display, v, this);
                    final String[] tagId = tagAndID.split(":");
                    if (tagId[1].equals("SMHMSL")) {
                        layout = display;
                    }

                    // The list acts only as a non-empty flag that at least one Wiser row currently
                    // reads yes.
                    if ((tagId[1].equals("LCWSR") || tagId[1].equals("SCWSR") || tagId[1].equals("SFTCWSR"))
                            && tagId[0].equalsIgnoreCase(getLocalizedString(R.string.eq_yes))) {
                        isActive.add(true);
                    }
                }
            }
            if (isChecked) {
                //If any of Wiser Options are toggled ON, then Smart-Home shall be toggled ON
                mQuestionUtils.toggleSwitch(layout, true);
            } else {
                //If any of Light, Shutter, Security is ON then Smart-Home shall be ON, else OFF
                if (isActive.isEmpty()) {
                    mQuestionUtils.toggleSwitch(layout, false);
                } else {
                    mQuestionUtils.toggleSwitch(layout, true);
                }
            }
        }
    }

    @Override
    public void updateWiserConfig() {

        List<WiserType> wiserTypes = selectedWiserCategories();
        List<RoomList> roomLists = resEmqDBHelper.getRoomListByProject(projectId);
        // Boxed Integer, so intValue() is needed to make remove delete by index; remove(Integer)
        // would look for a matching object instead.
        Integer rem_row = -1;
        for (int i = 0; i < roomLists.size(); i++) {
            // Only the first room with an empty type key is dropped, and a null key would throw
            // here.
            if (roomLists.get(i).getRoomTypeKey().equals("")) {
                rem_row = i;
                break;
            }
        }
        if (rem_row > -1)
            roomLists.remove(rem_row.intValue());

        WiserConfigManager.getWiserConfigManager(getContext())
                .updateWiserConfig(wiserTypes, roomLists, null, null, projectId, false);
    }

    public List<WiserType> selectedWiserCategories() {

        // Maps each question id to its saved answer. Every id in WISER_QUESTIONS_SPAIN must be
        // present, because a missing key returns null and equals then throws. Types are added in
        // the order of that constant.
        final Map<String, String> projectConfigSelection = CommonUtil.convertAreaRoomListingToList(questionaireInfo.getProjectConfigSelection());

        final List<WiserType> wiserTypes = new ArrayList<>();

        for (String item : Constants.WISER_QUESTIONS_SPAIN) {
            if (projectConfigSelection.get(item).equals("AV_26")) {
                switch (item) {
                    case "LCWSR":
                        wiserTypes.add(WiserType.LIGHTING);
                        break;
                    case "SCWSR":
                        wiserTypes.add(WiserType.SHUTTER);
                        break;
                    case "SFTCWSR":
                        wiserTypes.add(WiserType.SECURITY);
                        break;

                    default:
                        // do nothing
                }

            }
        }

        return wiserTypes;
    }

    @Override
    public void setWiserTypeConfigState() {
        // Runs only for a quote being edited. Flags the quote enables are set on the shared
        // manager, and flags already true stay true because nothing is reset to false. The common
        // flag is set when any of the three is true.
        if ("Edit-Quote".equals(EQDataAvailabilityValidator.getQuoteType())) {
            WiserConfigManager wcg = WiserConfigManager.getWiserConfigManager(getContext());
            final Quote quote = EQDataAvailabilityValidator.getQuote();

            if (quote.getWiserLightingEnabled()) {
                wcg.isWiserLightingConfigured = true;
            }
            if (quote.getWiserShutterEnabled()) {
                wcg.isWiserShutterConfigured = true;
            }
            if (quote.getWiserSecurityEnabled()) {
                wcg.isWiserSecurityConfigured = true;
            }
            if (wcg.isWiserLightingConfigured
                    || wcg.isWiserShutterConfigured
                    || wcg.isWiserSecurityConfigured) {
                wcg.isWiserCommonConfigured = true;
            }
        }
    }

    /**
     * Spain always uses position 1.
     */
    @Override
    public int checkboxDefaultProjectScopeEnabledPosition() {
        return 1;
    }

}
