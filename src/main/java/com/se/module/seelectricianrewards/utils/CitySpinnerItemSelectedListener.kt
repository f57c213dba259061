/*
 * Listens for selection changes on a spinner. On each selection it calls
 * Helpers.enableDisableSaveButton with both the state and city spinners, so the save TextView
 * follows their combined selection.
 */
package com.se.module.seelectricianrewards.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

class CitySpinnerItemSelectedListener(
    private val stateSpinner: Spinner,
    private val citySpinner: Spinner,
    private val saveTv: TextView,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        Helpers.enableDisableSaveButton(stateSpinner, citySpinner, saveTv)
    }

    /**
     * Clearing the selection leaves the save button in its current state.
     */
    override fun onNothingSelected(p0: AdapterView<*>?) = Unit
}
