/*
 * Brazilian questionnaire screen that inherits everything from the generic screen but overrides
 * the three Wiser hooks with empty bodies, so those calls do nothing on this screen.
 */
package com.valvador.emq.fragment.questionaire;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Questionnaire screen for Brazil, without Wiser options.
 */

public class QuestionaireScreenFragmentBR extends QuestionaireScreenFragmentGeneric implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {


    @Override
    public void updateWiserConfig() {

    }

    @Override
    public void setWiserTypeConfigState() {
    }

    @Override
    public void checkWiserOptions(String questionId, Boolean isChecked, View v) {
    }
}
