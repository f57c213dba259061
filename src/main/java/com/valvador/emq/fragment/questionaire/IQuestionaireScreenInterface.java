/*
 * Declares the callbacks a questionnaire screen supplies: building answer rows and chips, showing
 * or hiding rows from conditions, editing range-condition strings, reacting to Wiser switches,
 * working out surface area, and saving or navigating per country. It holds no state or code, so
 * every rule about call order or valid inputs comes from the implementing screen.
 */
package com.valvador.emq.fragment.questionaire;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DefaultAnswersList;
import com.valvador.emq.models.DefaultQuestionaireList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.utils.ShowPdfInterface;

import java.util.List;

public interface IQuestionaireScreenInterface {

    public void setVisibilityForChild(List<String> arrayList, int position, String[] split, String tag,
                                     List<DefaultQuestionaireList> defaultQuestionaireList,
                                     String questionnaireId, String display);

    public void checkWiserOptions(String questionnaireId, Boolean isSwitchOn, View container);

    public void updateWiserConfig();
    public void setWiserTypeConfigState();
    public void checkToggleEnabledCondition(CompoundButton buttonView, final View container);

    public void actionsOnLayoutVisibility(String quesId);

    public void updateSurfaceArea(QuestionaireInfo questionaireInfo);

    /**
     * The condition is appended into the caller's StringBuffer, so several calls can build one
     * condition string in place.
     */
    public void setDDDCondition(StringBuffer rangeEMS, String quesID, String answer);

    public void checkSeparatorCondition(StringBuffer rangeEMS, String quesID, String answer);

    public void createLayoutPerCountry(LinearLayout parentLayout, LinearLayout childRadio, int index);

    public void navigateToRoomListPerCountry(final QuestionaireInfo questionaireInfo, EmqDBHelper resEmqDBHelper,
                                             String projectId);

    /**
     * Returns the corrected string instead of changing the argument, since Java strings are
     * immutable, so callers must use the return value.
     */
    String rangeCorrection(String singleValueCondition, String quesID);

    void submitEnablePerCountry(QuestionaireInfo questionaireInfo, SEButton label);

    /**
     * Returns the answer to store, which may be replaced depending on the question id and the
     * orientation flag.
     */
    String getAnswerOrientationChanged(String answer, String quesID, boolean isOrientationChanged);

    void singleValueRadioButton(LinearLayout childRadio, String done, int index, String[] list, String answer, String ques);

    String getSelectedTextTagFromCheckBox(LinearLayout questionCategory);

    int checkboxDefaultProjectScopeEnabledPosition();

    public void displayRT2012Dialog();

    public String getSurfaceArea(QuestionaireInfo questionaireInfo, List<DefaultAnswersList> arrayList);

    public void distributionBoardOnlyNavigation(String distributionBoardOnly, final Context applicationContext, ShowPdfInterface mInterface);

    void questionDonePerCountry(final QuestionaireInfo questionaireInfo,List<DefaultAnswersList> arrayList);

    public void saveQuestionDataWithCountry(QuestionaireInfo mQuestionInfo, List<DefaultAnswersList> listDefaultAnswers);

    public boolean conditionRangeLevelDisplay(int rangeLevel);

}
