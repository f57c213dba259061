/*
 * Holds one data-binding ObservableBoolean that starts false, for a layout to observe.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class ConfirmationDialogViewModel : ViewModel() {
    var isSuccessLayoutShown: ObservableBoolean = ObservableBoolean(false)
}
