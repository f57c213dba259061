/*
 * Supplies the RU variant of the questionnaire screen on top of QuestionaireScreenFragmentGeneric.
 * Rows are appended in call order regardless of position, and the wiser option, configuration and
 * state overrides do nothing for this country.
 */
package com.valvador.emq.fragment.questionaire;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

public class QuestionaireScreenFragmentRU extends QuestionaireScreenFragmentGeneric implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener {
    @Override
    public void createLayoutPerCountry(LinearLayout parentLayout, LinearLayout chileLayout, int position) {
        parentLayout.addView(chileLayout);
    }

    @Override
    public void checkWiserOptions(String view, Boolean isChecked, View v) {
    }

    @Override
    public void updateWiserConfig() {
    }

    @Override
    public void setWiserTypeConfigState() {
    }
}
