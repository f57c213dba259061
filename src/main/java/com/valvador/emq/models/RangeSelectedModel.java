/*
 * Holds the chosen range's title and name as public observable fields for data binding; each
 * setter goes through ObservableField.set, which notifies bound observers when the value changes.
 */
package com.valvador.emq.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class RangeSelectedModel extends BaseObservable {
    public ObservableField<String> selectedRangeTitle=new ObservableField<>();
    public ObservableField<String> selectedRangeName=new ObservableField<>();

    public void setSelectedRangeName(String rangeName){
        selectedRangeName.set(rangeName);
    }
    public void setSelectedRangeTitle(String title){
        selectedRangeTitle.set(title);
    }
}
