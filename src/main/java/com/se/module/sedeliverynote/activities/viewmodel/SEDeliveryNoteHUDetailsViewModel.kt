/*
 * Holds the screen state for checking the materials of one handling unit within a delivery,
 * exposing each value as read-only LiveData backed by a private MutableLiveData. Loads run in
 * viewModelScope, call the repository on the IO dispatcher, then post the result. The UI edits a
 * copy of the material list, checkForChanges compares that copy with the loaded list, and
 * insertUpdatedHuDetailsInDb saves it. Most setters use postValue, so a value reaches observers
 * later on the main thread, and reading .value right after a set may still return the old value.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SEDeliveryNoteHUDetailsViewModel(
    internal val deliveryDetailsRepository: DeliveryDetailsRepository
) : ViewModel() {

    private val _materialDetailsList = MutableLiveData<List<MaterialDetails>>(emptyList())
    val materialDetailsList: LiveData<List<MaterialDetails>> = _materialDetailsList

    private val _changedMaterialsList = MutableLiveData<List<MaterialDetails>>(emptyList())
    val changedMaterialsList: LiveData<List<MaterialDetails>> = _changedMaterialsList

    private val _huDetails = MutableLiveData(HandlingUnitDetails("", deliveryId = ""))
    val huDetails: LiveData<HandlingUnitDetails> = _huDetails

    private val _deliveryDetails = MutableLiveData(DeliveryDetails(""))
    val deliveryDetails: LiveData<DeliveryDetails> = _deliveryDetails

    private val _copyMaterialDetailsList = MutableLiveData<List<MaterialDetails>?>(emptyList())
    val copyMaterialDetailsList: LiveData<List<MaterialDetails>?> = _copyMaterialDetailsList

    private val _setSalesOrderNumber = MutableLiveData("0")
    val setSalesOrderNumber: LiveData<String> = _setSalesOrderNumber

    private val _isSelectAllChecked = MutableLiveData(false)
    val isSelectAllChecked: LiveData<Boolean> = _isSelectAllChecked

    private val _isAllCheckedIn = MutableLiveData(false)
    val isAllCheckedIn: LiveData<Boolean> = _isAllCheckedIn

    private val _isSaveEnabled = MutableLiveData(false)
    val isSaveEnabled: LiveData<Boolean> = _isSaveEnabled

    private val _hasChanges = MutableLiveData(false)
    val hasChanges: LiveData<Boolean> = _hasChanges

    fun setHuDetailsLiveData(huDetails: HandlingUnitDetails) {
        this._huDetails.postValue(huDetails)
    }

    fun setDeliveryDetailsLiveData(deliveryData: DeliveryDetails) {
        this._deliveryDetails.postValue(deliveryData)
    }

    fun setCopyMaterialDetailsListLiveData(materialsList: List<MaterialDetails>?) {
        this._copyMaterialDetailsList.postValue(materialsList)
    }

    /**
     * Loads the handling unit for the box number. isAllCheckedIn is only ever set to true here and
     * never reset. The filtered list equals the full list only when no material was dropped: with
     * three materials and one not checked in, two remain, the lists differ and the flag is
     * unchanged. An empty material list also matches. A null unit compares an empty list with
     * null, which is not equal.
     */
    fun getHuDetailsFromDb(boxNumber: String) {
        viewModelScope.launch {
            var huDetails: HandlingUnitDetails? = null
            withContext(IO) {
                huDetails = deliveryDetailsRepository.getHandlingUnit(boxNumber)
                // Flag the HU as fully checked in when every material is both checked and checked in.
                withContext(IO) {
                    val checkedInMaterials =
                        huDetails?.materialDetailsList?.filter { (it.isChecked && it.isCheckedIn) }
                            ?: emptyList()

                    if (checkedInMaterials == huDetails?.materialDetailsList)
                        _isAllCheckedIn.postValue(true)
                }
            }
            // Materials not yet checked in come first.
            _huDetails.postValue(huDetails?.copy(materialDetailsList = huDetails?.materialDetailsList?.sortedByDescending { !it.isCheckedIn }))
        }
    }

    fun getDeliveryDetailsFromDb(deliveryNumber: String?) {
        viewModelScope.launch {
            var deliveryDetails: DeliveryDetails? = null
            withContext(IO) {
                deliveryDetails = deliveryDetailsRepository.getDelivery(deliveryNumber)
            }
            // The repository result is posted as it is, including null.
            _deliveryDetails.postValue(deliveryDetails)
        }
    }

    /**
     * Reads current .value fields, so the unit, the delivery and the edited copy must already have
     * been delivered before this is called. The analytics event is logged before either write. The
     * delivery's handling-unit list is written first, then the unit's materials.
     */
    suspend fun insertUpdatedHuDetailsInDb() {
        // If no unit is loaded, updatedHu is null. Otherwise the edited copy replaces the unit's
        // material list.
        val updatedHu = _huDetails.value?.copy(materialDetailsList = _copyMaterialDetailsList.value)
        withContext(IO) {
            setAnalyticsForUpdatingHU()
            deliveryDetailsRepository.updateDelivery(
                _deliveryDetails.value?.listOfHandlingUnitNumber,
                _deliveryDetails.value?.deliveryNumber
            )
            deliveryDetailsRepository.updateHandlingUnitMaterials(updatedHu)
        }
    }

    private fun setAnalyticsForUpdatingHU() {
        val bundle = Bundle().apply {
            putString(
                SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param,
                _deliveryDetails.value?.deliveryNumber
            )
            putString(SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param, _huDetails.value?.boxNumber)
        }
        SEBusAnalytics.logEvent(
            "sedeliverynote", SEDeliveryNoteAnalyticConstants.Event.SAVE.event,
            bundle, SEDeliveryNoteModule.getInstance() as SEModule
        )
    }

    fun setTempMaterialList(tempList: List<MaterialDetails>?) {
        this._copyMaterialDetailsList.postValue(tempList)
    }

    fun setSalesOrderNumber(saleOrder: String?) {
        this._setSalesOrderNumber.postValue(saleOrder)
    }

    fun setSelectionAll(isAllSelected: Boolean) {
        this._isSelectAllChecked.postValue(isAllSelected)
    }

    fun setSaveButtonEnabled(isEnabled: Boolean) {
        this._isSaveEnabled.postValue(isEnabled)
    }

    /**
     * A null or empty changedList leaves changedMaterialsList as it was.
     */
    fun setMaterialList(materialDataList: List<MaterialDetails>?, changedList: ArrayList<MaterialDetails>?) {
        if (changedList?.isNotEmpty() == true)
            setChecksAfterReportingIssue(changedList, materialDataList)
        this._materialDetailsList.postValue(materialDataList)
    }

    private fun setChecksAfterReportingIssue(
        changedList: List<MaterialDetails>,
        actualMaterialList: List<MaterialDetails>?
    ) {
        val resultList = arrayListOf<MaterialDetails>()
        // Each loaded material is matched to the first changed entry with the same catalogNumber
        // and copied with that entry's isChecked. Unmatched materials are left out. For example,
        // loaded A, B, C with changed B checked gives [B checked].
        actualMaterialList?.forEach { material ->
            changedList.firstOrNull { it.catalogNumber == material.catalogNumber }
                ?.let { changedMaterial ->
                    resultList.add(
                        material.copy(
                            isChecked = changedMaterial.isChecked
                        )
                    )
                }
        }
        // This assigns .value directly, unlike the other setters, so it and setMaterialList must
        // run on the main thread.
        this._changedMaterialsList.value = resultList
    }

    fun checkForChanges() {
        // A null or empty copy returns early and leaves hasChanges at its last value.
        if (_copyMaterialDetailsList.value.isNullOrEmpty()) {
            return
        }
        // List equality compares elements pairwise in order, so a reordered copy also counts as
        // changed.
        val isChanged = _copyMaterialDetailsList.value != _materialDetailsList.value
        _hasChanges.postValue(isChanged)
    }
}
