package com.valvador.emq.fragment.questionaire;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * This variant leaves the three Wiser hooks below empty, so no Wiser state is set, updated or
 * tracked for this questionnaire.
 */
public class QuestionaireScreenFragmentSA extends QuestionaireScreenFragmentGeneric implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener
{

     @Override
     public void setWiserTypeConfigState(){
          //function kept blank on purpose
     }
     @Override
     public void updateWiserConfig(){
          //function kept blank on purpose
     }
     @Override
     public void checkWiserOptions(String tagBUT, Boolean isChecked, View view){
          //function kept blank on purpose
     }
}
