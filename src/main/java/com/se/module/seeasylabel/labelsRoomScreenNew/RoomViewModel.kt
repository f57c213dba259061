/*
 * Keeps this screen's state in LiveData: the tab flag, module width and tab type are public
 * mutable holders any caller can write, while the selected label and refresh signal are read-only
 * and change only through setRoom and refresh.
 */
package com.se.module.seeasylabel.labelsRoomScreenNew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.se.module.seeasylabel.helpers.AdapterState
import com.se.module.seeasylabel.helpers.LabelModel
import com.se.module.seeasylabel.helpers.TabType

class RoomViewModel : ViewModel() {
    var isCustomizedTabSelected = MutableLiveData<Boolean>()

    var selectedModuleWidth = MutableLiveData<Int>()

    var selectedTabType = MutableLiveData<TabType>(TabType.NONE)


    private val _selectedRoom = MutableLiveData<LabelModel>()
    val selectedLabel: LiveData<LabelModel>
        get() = _selectedRoom

    fun setRoom(room: String, adapterState: AdapterState) {
        // The tab type is always NONE here, whatever selectedTabType holds.
        _selectedRoom.value = LabelModel(room, TabType.NONE, adapterState)
    }


    private val _refreshRecAdapter = MutableLiveData<LabelModel>()
    val refreshRecAdapter: LiveData<LabelModel>
        get() = _refreshRecAdapter


    fun refresh(label: LabelModel) {
        _refreshRecAdapter.value = label

    }

}
