/*
 * Holds the selection state shared by the new-label screens: two flags, plus a selected label and
 * a refresh signal for equipment and another pair for rooms. Each value is exposed read-only over
 * a private MutableLiveData.
 */
package com.se.module.seeasylabel.labelsCanada

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.LabelModel
import com.se.module.seeasylabel.helpers.TabType

class NewLabelViewModel : ViewModel() {

    /**
     * These are public vars, so replacing one would leave observers attached to the old instance
     * without updates.
     */
    var isEquipmentCustomizedTabSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var isLocationCustomizedTabSelectedLiveData: MutableLiveData<Boolean> = MutableLiveData()


    /**  EQUIPMENT  & DATA MANAGEMENT */

    private val _selectedEquipment = MutableLiveData<LabelModel?>()
    val selectedEquipment: LiveData<LabelModel?> get() = _selectedEquipment
    private val _refreshRecAdapter = MutableLiveData<LabelModel?>()
    val refreshRecAdapter: LiveData<LabelModel?> get() = _refreshRecAdapter

    /**
     * Builds a new LabelModel with tab type NONE, and setting `value` must happen on the main
     * thread.
     */
    fun setEquipment(equipment: String, logo: String, adapterState: AdapterState) {
        _selectedEquipment.value = LabelModel(
            equipment,
            TabType.NONE,
            adapterState,
            logo
        )
    }

    fun refresh(label: LabelModel) {
        _refreshRecAdapter.value = label
    }


    /** ROOM  & DATA MANAGEMENT */

    private val _selectedRoom = MutableLiveData<LabelModel?>()
    /**
     * This is named `selectedLabel` but reads the room field, which `setRoom` writes.
     */
    val selectedLabel: LiveData<LabelModel?> get() = _selectedRoom
    private val _refreshRecAdapterRoom = MutableLiveData<LabelModel?>()
    val refreshRecAdapterRoom: LiveData<LabelModel?> get() = _refreshRecAdapterRoom

    /**
     * Unlike `setEquipment`, this passes no logo to LabelModel.
     */
    fun setRoom(room: String, adapterState: AdapterState) {
        _selectedRoom.value = LabelModel(
            room,
            TabType.NONE,
            adapterState
        )
    }


    fun refreshRoom(label: LabelModel) {
        _refreshRecAdapterRoom.value = label
    }


}
