/*
 * Holds one Boolean MutableLiveData, starting false, that the activity observes to enable its
 * delete button.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeleteCustomLabelViewModel : ViewModel() {
    var isDeleteEnable: MutableLiveData<Boolean> = MutableLiveData(false)
}
