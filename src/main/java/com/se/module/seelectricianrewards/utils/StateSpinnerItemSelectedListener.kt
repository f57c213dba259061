/*
 * Handles state spinner selections. Each choice re-checks the save button, makes the city spinner
 * and its container enabled and fully opaque, then passes the chosen state's text and the city
 * spinner to stateCallback.
 */
package com.se.module.seelectricianrewards.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.se.module.seelectricianrewards.invoice.ui.adapters.StateSpinnerAdapter

internal class StateSpinnerItemSelectedListener(
    private val stateSpinner: Spinner,
    private val citySpinner: Spinner,
    private val saveTv: TextView,
    private val citySpinnerCL: ConstraintLayout,
    private val stateCallback: (state: String, citySpinner: Spinner) -> Unit,
    private val stateSpinnerAdapter: StateSpinnerAdapter,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The save check runs before stateCallback, so it sees the city spinner as it was before
        // the callback acts on it.
        Helpers.enableDisableSaveButton(stateSpinner, citySpinner, saveTv)
        citySpinner.isEnabled = true
        citySpinner.alpha = 1.0f
        citySpinnerCL.alpha = 1.0f
        // The string template turns whatever getItem returns at this position into its toString
        // text.
        stateCallback("${stateSpinnerAdapter.getItem(position)}", citySpinner)
    }

    override fun onNothingSelected(p0: AdapterView<*>?) = Unit
}
