/*
 * Holds the equipment screen's shared state as LiveData: the chosen equipment, the selected tab,
 * the module width and whether the customised tab is active. It also carries a channel that asks a
 * list to refresh with a given label.
 */
package com.se.module.seeasylabel.labelsEquipmentScreenNew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.LabelModel
import com.se.module.seeasylabel.helpers.TabType

class EquipmentViewModel : ViewModel() {

    private val _selectedEquipment = MutableLiveData<LabelModel>()
    val selectedEquipment: LiveData<LabelModel> = _selectedEquipment

    var selectedTabType = MutableLiveData<TabType>(TabType.NONE)
    var selectedModuleWidth = MutableLiveData<Int>()

    var isCustomizedTabSelected = MutableLiveData<Boolean>()

    /**
     * Always builds the label with TabType.NONE; value is set synchronously, so this must be
     * called on the main thread.
     */
    fun setEquipment(equipment: String, logo: String,adapterState: AdapterState) {
        _selectedEquipment.value = LabelModel(equipment, TabType.NONE,adapterState,logo)
    }

    private val _refreshRecAdapter = MutableLiveData<LabelModel>()
    val refreshRecAdapter: LiveData<LabelModel> = _refreshRecAdapter

    fun refresh(label: LabelModel) {
        _refreshRecAdapter.value = label
    }

}
