/*
 * Builds the export data for a set of delivery notes and shares the exported files by email.
 * getDeliveryDetails loads each delivery with its handling units into deliveryWithHuMap.
 * setMaterialsRequired then picks a filter that turns that map into deliveryWithHuList.
 * setFilteredHandlingUnits flattens and sorts that list into
 * deliveryWithFilteredHandlingUnitsList. isExportOptionEnableAllowed is posted false when a load
 * starts and true when it finishes, so the screen can block export while data is being built.
 * DataStore keeps the last export time and the default-email choice between sessions.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage
import com.se.module.sedeliverynote.model.exportDocument.DeliveryWithFilteredHandlingUnits
import com.se.module.sedeliverynote.model.exportDocument.FilteredHandlingUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both repositories are internal rather than private, so code in the same module can reach them
 * directly.
 */
class SEDeliveryNoteExportDeliveryViewModel(
    internal val supportRepository: SEDeliveryNoteSupport,
    internal val deliveryDetailsRepository: DeliveryDetailsRepository,
) : ViewModel() {

    /**
     * False while a background load or filter runs and true once its result has been posted;
     * updated only through setIsExportOptionEnableAllowedLiveData.
     */
    private val _isExportOptionEnableAllowed = MutableLiveData<Boolean>()
    val isExportOptionEnableAllowed: LiveData<Boolean> = _isExportOptionEnableAllowed

    /**
     * Final export model, sorted newest first; it starts as an empty list rather than null.
     */
    private val _deliveryWithFilteredHandlingUnitsList = MutableLiveData(emptyList<DeliveryWithFilteredHandlingUnits>())
    val deliveryWithFilteredHandlingUnitsList: LiveData<List<DeliveryWithFilteredHandlingUnits>> = _deliveryWithFilteredHandlingUnitsList

    /**
     * Export formats the user has ticked. setFormat keeps each entry at most once.
     */
    private val _formatType = MutableLiveData<List<String?>>()
    val formatType: LiveData<List<String?>> = _formatType

    /**
     * Keyed by the delivery number as it was requested, not as the repository returned it.
     */
    private val _deliveryWithHuMap = MutableLiveData<Map<String, DeliveryWithHandlingUnits>>()
    val deliveryWithHuMap: LiveData<Map<String, DeliveryWithHandlingUnits>> = _deliveryWithHuMap

    /**
     * Output of whichever material filter ran last; setFilteredHandlingUnits reads it.
     */
    private val _deliveryWithHuList = MutableLiveData<List<DeliveryWithHandlingUnits>>(emptyList())
    val deliveryWithHuList: LiveData<List<DeliveryWithHandlingUnits>> = _deliveryWithHuList

    private val _isDefaultEmailSelected = MutableLiveData<Boolean>()
    val isDefaultEmailSelected: LiveData<Boolean> = _isDefaultEmailSelected

    /**
     * A null list posts an empty map. Numbers with no stored delivery are skipped. A repeated
     * number overwrites its earlier entry. Handling units are fetched by the delivery's own
     * number.
     */
    fun getDeliveryDetails(deliveryNumbersList: ArrayList<String>?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setIsExportOptionEnableAllowedLiveData(false)
                val deliveryWithHuMap = mutableMapOf<String, DeliveryWithHandlingUnits>()
                deliveryNumbersList?.forEach { deliveryNumber ->
                    val deliveryDetails = deliveryDetailsRepository.getDelivery(deliveryNumber)
                    deliveryDetails?.let {
                        val allHandlingUnits =
                            deliveryDetailsRepository.getAllHandlingUnitsFromDelivery(it.deliveryNumber)
                        deliveryWithHuMap[deliveryNumber] =
                            DeliveryWithHandlingUnits(deliveryDetails, allHandlingUnits)
                    }
                }
                // postValue applies the map on the main thread later, so the filter methods that
                // read _deliveryWithHuMap.value should run only after this value has been
                // observed.
                _deliveryWithHuMap.postValue(deliveryWithHuMap)
                setIsExportOptionEnableAllowedLiveData(true)
            }
        }
    }

    /**
     * Keeps every material. A handling unit with no materials is kept only when its issueStatus is
     * exactly "Issue Raised". For example, units with 2 materials, null materials with an issue
     * raised, and an empty list with no issue give 2 entries.
     */
    fun getAllMaterialsFromDeliveries() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setIsExportOptionEnableAllowedLiveData(false)
                val deliveryWithHu =
                    ArrayList<DeliveryWithHandlingUnits>()
                // Adding Null material in case there is a vhu in issue raised with null list of materials
                _deliveryWithHuMap.value?.map {
                    val handlingUnitDetailsList = arrayListOf<HandlingUnitDetails>()
                    it.value.handlingUnitDetailsList?.forEach {
                        val materialDetailsList = arrayListOf<MaterialDetails>()
                        it.materialDetailsList?.forEach {
                            materialDetailsList.add(it)
                        }
                        if (materialDetailsList.isNotEmpty())
                            // copy swaps in the new list, so the original unit in the map is not
                            // changed.
                            handlingUnitDetailsList.add(it.copy(materialDetailsList = materialDetailsList))
                        else {
                            if (it.materialDetailsList.isNullOrEmpty() && it.issueStatus .equals("Issue Raised"))
                                handlingUnitDetailsList.add(it)
                        }
                    }
                    // Each delivery gets an entry even when none of its handling units survive the
                    // filter.
                    deliveryWithHu.add(
                        DeliveryWithHandlingUnits(
                            it.value.deliveryDetails,
                            handlingUnitDetailsList
                        )
                    )
                }
                _deliveryWithHuList.postValue(deliveryWithHu)
                setIsExportOptionEnableAllowedLiveData(true)
            }
        }
    }

    /**
     * Keeps only materials whose isCheckedIn is true. A unit that has materials but none checked
     * in is dropped, because its original list is not empty. For example, 3 materials with 1
     * checked in gives a unit with 1 material, and 3 with none checked in gives no unit.
     */
    fun getAllCheckedInMaterials() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setIsExportOptionEnableAllowedLiveData(false)
                val deliveryWithHu =
                    ArrayList<DeliveryWithHandlingUnits>()
                // Adding Null material in case there is a vhu in issue raised with null list of materials
                _deliveryWithHuMap.value?.map {
                    val handlingUnitDetailsList = arrayListOf<HandlingUnitDetails>()
                    it.value.handlingUnitDetailsList?.forEach {
                        val materialDetailsList = arrayListOf<MaterialDetails>()
                        it.materialDetailsList?.forEach {
                            if (it.isCheckedIn)
                                materialDetailsList.add(it)
                        }
                        if (materialDetailsList.isNotEmpty())
                            handlingUnitDetailsList.add(it.copy(materialDetailsList = materialDetailsList))
                        else {
                            if (it.materialDetailsList.isNullOrEmpty() && it.issueStatus .equals("Issue Raised"))
                                handlingUnitDetailsList.add(it)
                        }
                    }
                    deliveryWithHu.add(
                        DeliveryWithHandlingUnits(
                            it.value.deliveryDetails,
                            handlingUnitDetailsList
                        )
                    )
                }
                _deliveryWithHuList.postValue(deliveryWithHu)
                setIsExportOptionEnableAllowedLiveData(true)
            }
        }
    }

    /**
     * Reads the saved export time. A non-empty value filters by date, and an empty one uses all
     * checked-in materials. The filter runs again for each value the stored flow emits while this
     * coroutine is active.
     */
    private fun getLastExportDateAndMaterials(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setIsExportOptionEnableAllowedLiveData(false)
                val preferenceStorage =
                    SEDeliveryNotePreferenceStorage(context = context)
                val fetchedLastExportedDate = preferenceStorage.getFromDataStore("lastExportDate")
                fetchedLastExportedDate.collect { savedDate ->
                    if (savedDate.isNotEmpty()) {
                        getCheckedInMaterialsAfterDate(savedDate)
                    } else {
                        getAllCheckedInMaterials()
                    }
                }
            }
        }
    }

    // This function will get the check-in materials for which date-last-checked-in is greater than or equal to the provided date
    private fun getCheckedInMaterialsAfterDate(lastExportDate: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                setIsExportOptionEnableAllowedLiveData(false)
                val deliveryWithHu =
                    ArrayList<DeliveryWithHandlingUnits>()
                // Adding Null material in case there is a vhu in issue raised with null list of materials
                _deliveryWithHuMap.value?.map {
                    val handlingUnitDetailsList = arrayListOf<HandlingUnitDetails>()
                    it.value.handlingUnitDetailsList?.forEach {
                        val materialDetailsList = arrayListOf<MaterialDetails>()
                        it.materialDetailsList?.forEach {
                            // The saved value is parsed as a Long and compared with the material's
                            // check-in time; a null check-in time counts as 0. With a saved value
                            // of 1000, a material checked in at 1500 is kept, one at 900 is
                            // dropped, and one with no date is dropped.
                            if ((it.dateLastCheckedIn ?: 0) >= lastExportDate.toLong())
                                materialDetailsList.add(it)
                        }
                        if (materialDetailsList.isNotEmpty())
                            handlingUnitDetailsList.add(it.copy(materialDetailsList = materialDetailsList))
                        else {
                            if (it.materialDetailsList.isNullOrEmpty() && it.issueStatus .equals("Issue Raised")) {
                                // An issue-raised unit with no materials must also have its own
                                // check-in time on or after the saved time.
                                if ((it.dateLastCheckedIn ?: 0) >= lastExportDate.toLong())
                                    handlingUnitDetailsList.add(it)
                            }
                        }
                    }
                    deliveryWithHu.add(
                        DeliveryWithHandlingUnits(
                            it.value.deliveryDetails,
                            handlingUnitDetailsList
                        )
                    )
                }
                // deliveryWithHu gets one entry per delivery in the map, matching or not, so this
                // branch runs only when the map is null or empty.
                if (deliveryWithHu.isEmpty()) // Nothing collected, fall back to all checked-in materials
                    getAllCheckedInMaterials()
                else {
                    _deliveryWithHuList.postValue(deliveryWithHu)
                    setIsExportOptionEnableAllowedLiveData(true)
                }
            }
        }
    }

    /**
     * Adds format when checked and removes it when unchecked; a duplicate add or the removal of an
     * absent format leaves the list as it is. The same list instance is assigned back, and
     * setValue still notifies observers. Call on the main thread.
     */
    fun setFormat(format: String?, isChecked: Boolean) {
        val previousList: MutableList<String?> = if (_formatType.value == null) {
            ArrayList()
        } else
            _formatType.value as MutableList<String?>

        if (isChecked && !previousList.contains(format)) {
            previousList.add(format)
        } else if (!isChecked && previousList.contains(format)) {
            previousList.remove(format)
        }
        _formatType.value = previousList
    }

    /**
     * The labels must match exactly. Any other value, including null, starts no load and leaves
     * the previous list in place.
     */
    fun setMaterialsRequired(type: String?, context: Context) {
        when (type) {
            "All Checked-in Materials" -> {
                getAllCheckedInMaterials()
            }

            "All Materials Since last Check-in" -> {
                getLastExportDateAndMaterials(context)
            }

            "All Materials" -> {
                getAllMaterialsFromDeliveries()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and uses setValue, so it must be called on the
     * main thread after deliveryWithHuList holds the chosen filter's result. issueId is carried
     * over as caseId.
     */
    fun setFilteredHandlingUnits() {
        val deliveryWithFilteredHandlingUnitsList =
            ArrayList<DeliveryWithFilteredHandlingUnits>()

        // Inside each delivery, handling units are ordered by dateLastUpdated, newest first.
        // sortedByDescending places null dates after all dated ones, both here and for the
        // deliveries below.
        _deliveryWithHuList.value?.map {
            val filteredHandlingUnitsList = arrayListOf<FilteredHandlingUnit>()
            it.handlingUnitDetailsList?.forEach { handlingUnitDetails ->
                filteredHandlingUnitsList.add(
                    FilteredHandlingUnit(
                        boxNumber = handlingUnitDetails.boxNumber,
                        materialDetailsList = handlingUnitDetails.materialDetailsList,
                        currentStatus = handlingUnitDetails.currentStatus,
                        issueStatus = handlingUnitDetails.issueStatus,
                        palletNumber = handlingUnitDetails.palletNumber,
                        dateLastCheckedIn = handlingUnitDetails.dateLastCheckedIn,
                        dateLastUpdated = handlingUnitDetails.dateLastUpdated,
                        deliveryId = handlingUnitDetails.deliveryId,
                        caseId = handlingUnitDetails.issueId,
                        volume = handlingUnitDetails.volume,
                        volumeUnit = handlingUnitDetails.volumeUnit,
                        weight = handlingUnitDetails.weight,
                        weightUnit = handlingUnitDetails.weightUnit
                    )
                )
            }
            // Sorting VHUs based on Latest Updated Date
            deliveryWithFilteredHandlingUnitsList.add(
                DeliveryWithFilteredHandlingUnits(
                    it.deliveryDetails,
                    filteredHandlingUnitsList.sortedByDescending { filteredHandlingUnit -> filteredHandlingUnit.dateLastUpdated })
            )
        }
        // Sorting Deliveries based on Latest Updated Date
        _deliveryWithFilteredHandlingUnitsList.value =
            deliveryWithFilteredHandlingUnitsList.sortedByDescending { it.deliveryDetails?.dateLastUpdated }
        // Re-enables export once the final list is set.
        setIsExportOptionEnableAllowedLiveData(true)
    }

    /**
     *  Saving the current timestamp as the last export date in DataStore
     */
    fun saveCurrentExportTimeToDatastore(context: Context) {
        // Posts false and stores the current time in milliseconds as text, the format that
        // getCheckedInMaterialsAfterDate parses with toLong. Nothing in this method posts true
        // again.
        viewModelScope.launch {
            setIsExportOptionEnableAllowedLiveData(false)
            val preferenceStorage =
                SEDeliveryNotePreferenceStorage(context)
            val currentTime = TimeZoneHelper().getCurrentTimeInMillis().toString()
            preferenceStorage.saveToDataStore("lastExportDate", currentTime)
        }
    }

    /**
     * postValue lets background coroutines call this. When several values are posted before the
     * main thread runs, only the last is delivered.
     */
    fun setIsExportOptionEnableAllowedLiveData(isAllowed: Boolean) {
        _isExportOptionEnableAllowed.postValue(isAllowed)
    }

    /**
     * Sends all documents in one intent restricted to the Gmail package. If that app is not
     * present, launch throws, and nothing here catches it; isAppInstalled can be checked first. A
     * null launcher sends nothing.
     */
    fun shareDocumentsViaGmail(
        documentUris: ArrayList<Uri>?, emailId: String?,
        mailResultLauncher: ActivityResultLauncher<Intent>?
    ) {

        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        emailIntent.type = "*/*"
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, documentUris)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(emailId)
        ) // Recipient's email address
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Test") // Email subject
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Send Test mail") // Email body
        // These flags let the receiving app open the content URIs without holding its own
        // permission for them.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        emailIntent.setPackage("com.google.android.gm")
        mailResultLauncher?.launch(emailIntent)
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that is turned
     * into false.
     */
    fun isAppInstalled(packageName: String, context: Context): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Sends a single file. The MIME type is chosen from the URI's last path segment: a name ending
     * in ".pdf" gets "application/pdf", and anything else, including a null URI, gets
     * "application/csv". Any exception, such as no app able to handle the intent, is logged and
     * not thrown.
     */
    fun shareDocument(
        uri: Uri?, email: String?, mailResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        try {
            val emailIntent = Intent(Intent.ACTION_SEND)

            emailIntent.type = if (uri?.lastPathSegment?.endsWith(".pdf") == true) "application/pdf" else "application/csv"
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email)) // Recipient's email address
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Test") // Email subject
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Send Test mail") // Email body
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            mailResultLauncher?.launch(emailIntent)
        } catch (ex: Throwable) {
            Log.e(ContentValues.TAG, "shareDocument: ", ex)
        }
    }

    /**
     * An empty stored value is treated as unset: true is saved as the default and posted by
     * setDefaultEmailOptionInDatastore. Any other value is parsed with toBoolean, which gives true
     * only for "true", ignoring case.
     */
    fun fetchIfDefaultEmailSelected(context: Context) {
        viewModelScope.launch {
            val preferenceStorage =
                SEDeliveryNotePreferenceStorage(context)
            val default = preferenceStorage.getFromDataStore("isDefaultEmailSelected")
            default.collect {
                if (it == "") {
                    setDefaultEmailOptionInDatastore(true, context)
                } else {
                    _isDefaultEmailSelected.postValue(it.toBoolean())
                }
            }
        }
    }

    /**
     * The LiveData is posted before the write so the UI updates at once. The value is stored as
     * the text "true" or "false".
     */
    fun setDefaultEmailOptionInDatastore(isChecked: Boolean, context: Context) {
        viewModelScope.launch {
            _isDefaultEmailSelected.postValue(isChecked)
            val preferenceStorage =
                SEDeliveryNotePreferenceStorage(context)
            preferenceStorage.saveToDataStore("isDefaultEmailSelected", isChecked.toString())
        }
    }
}
