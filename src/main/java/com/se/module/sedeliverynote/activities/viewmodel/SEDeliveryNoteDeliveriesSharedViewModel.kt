/*
 * Keeps the delivery lists for the delivery note screens and reshapes them for display, export,
 * filtering and deletion. Deliveries are loaded from the local repository into one list. That list
 * is split into completed and in-progress deliveries by the check-in status of their handling
 * units. The lists are then grouped newest-first into date sections ("Today" or month and year)
 * whose delivery and section flags back the selection checkboxes. Date and text filters read the
 * working export list and write their result to a separate copy. `updateExportList` merges choices
 * made in that copy back into the working list, and the delete flow reads the selections from it.
 * A separate call asks the support repository for a PDF URL and posts either the URL or the error.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.Context
import android.text.format.DateUtils
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.local.SEDeliveryNotePreferenceStorage
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.exportDocument.DateItem
import com.se.module.sedeliverynote.model.exportDocument.DeliveryItem
import com.se.module.sedeliverynote.model.exportDocument.SelectAllItemsWithSameDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built with its two repositories and the preference storage; every list starts empty so observers
 * never see a null list before the first load.
 */
class SEDeliveryNoteDeliveriesSharedViewModel constructor(
    internal val supportRepository: SEDeliveryNoteSupport,
    internal val deliveryDetailsRepository: DeliveryDetailsRepository,
    private val seDeliveryNotePreferenceStorage: SEDeliveryNotePreferenceStorage,
) : ViewModel() {

    /**
     * Full set of deliveries that every split and grouping below starts from.
     */
    private val _deliveriesList: MutableLiveData<List<DeliveryDetails>> = MutableLiveData(listOf())
    val deliveriesList: LiveData<List<DeliveryDetails>> = _deliveriesList

    //Region Export Pdf
    private val _deliveriesExportList: MutableLiveData<List<SelectAllItemsWithSameDate>> =
        MutableLiveData(listOf())
    /**
     * Date sections built from all deliveries; `setFilteredExportList` copies it into the working
     * list that filters and selection use.
     */
    val deliveriesExportList: LiveData<List<SelectAllItemsWithSameDate>> = _deliveriesExportList

    /**
     * Working export list: filters read it, `updateExportList` writes selections back into its
     * items, and `deleteDeliveries` takes the selected delivery numbers from it.
     */
    private val _filteredExportList: MutableLiveData<List<SelectAllItemsWithSameDate>> =
        MutableLiveData(listOf())
    val filteredExportList: LiveData<List<SelectAllItemsWithSameDate>> = _filteredExportList

    /**
     * Output of the date and text filters; an empty list means no filter is active, and
     * `updateExportList` relies on that.
     */
    private val _copyFilteredExportList: MutableLiveData<List<SelectAllItemsWithSameDate>> =
        MutableLiveData(listOf())
    val copyFilteredExportList: LiveData<List<SelectAllItemsWithSameDate>> =
        _copyFilteredExportList

    //Region Delete Deliveries
    private val _deliveryInProgressList: MutableLiveData<List<DeliveryDetails>> = MutableLiveData(listOf())
    val deliveryInProgressList: LiveData<List<DeliveryDetails>> = _deliveryInProgressList
    /**
     * Second getter over the same backing data as `deliveryInProgressList`, so both always emit
     * the same values.
     */
    val deliveriesInProgressLiveData: LiveData<List<DeliveryDetails>> get() = _deliveryInProgressList


    /**
     * Date sections of the in-progress deliveries used by the delete screen.
     */
    private val _deliveryInProgressWithSelectionList: MutableLiveData<List<SelectAllItemsWithSameDate>> = MutableLiveData(listOf())
    val deliveryInProgressWithSelectionList: LiveData<List<SelectAllItemsWithSameDate>> =  _deliveryInProgressWithSelectionList

    /**
     * Set to the same list instance as the selection list when deletion data is rebuilt, so flag
     * changes on its items show in both.
     */
    private val _copyDeliveryInProgressWithSelectionList: MutableLiveData<List<SelectAllItemsWithSameDate>> = MutableLiveData(listOf())
    val copyDeliveryInProgressWithSelectionList: LiveData<List<SelectAllItemsWithSameDate>> =  _copyDeliveryInProgressWithSelectionList

    private val _deliveryCompletedList: MutableLiveData<List<DeliveryDetails>> = MutableLiveData(listOf())
    val deliveryCompletedList: LiveData<List<DeliveryDetails>> = _deliveryCompletedList
    val deliveriesCompletedLiveData: LiveData<List<DeliveryDetails>> get() = _deliveryCompletedList


    /**
     * Holds dates as dd/MM/yyyy text, which `getDayStartOrEndTimeInMilliseconds` parses; an empty
     * string means no range is chosen.
     */
    private val _startDate = MutableLiveData("")
    val startDate: LiveData<String> = _startDate

    private val _endDate = MutableLiveData("")
    val endDate: LiveData<String> = _endDate

    private val _showCheckBoxes = MutableLiveData(false)
    val showCheckBoxes : LiveData<Boolean> get() = _showCheckBoxes

    private val _showDeleteButton = MutableLiveData(false)
    val showDeleteButton : LiveData<Boolean> get() = _showDeleteButton

    //region pdf api call
    internal val _errorResponse = MutableLiveData<ApigeeApiError?>()
    val errorResponse: LiveData<ApigeeApiError?> = _errorResponse

    /**
     * Starts as an empty string rather than null, so observers get a non-null value before any
     * request.
     */
    internal val _pdfRemoteStorageURL  = MutableLiveData<String?>("")
    val pdfRemoteStorageURL: LiveData<String?> = _pdfRemoteStorageURL

    private val _error  = MutableLiveData<String?>("")
    val error: LiveData<String?> = _error

    private val _statusCode  = MutableLiveData<Int?>()
    val statusCode: LiveData<Int?> = _statusCode

    internal val _pdfError  = MutableLiveData<String?>("")
    val pdfError: LiveData<String?> = _pdfError
    /**
     * Uses postValue, so it can be called from the background callbacks of the PDF request.
     */
    internal fun setErrorCode( errorCode : String){
        _error.postValue(errorCode)
    }
    internal fun setStatusCode( errorCode : Int?){
        _statusCode.postValue(errorCode)
    }

    /**
     * Runs the repository request on the IO dispatcher. A 200 or 201 status posts the URL, and any
     * other status posts the error body. If the response or its URL is null, toString yields the
     * text "null", and that text is what gets posted.
     */
    fun getPdfUrlAPI(
        accessToken: String,
        purchaseId: String,
        deliveryNum: String,
        businessUnit: String
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                supportRepository.getPdfUrlAPI(accessToken, purchaseId, deliveryNum, businessUnit,
                    { pdfResponse, statusCode, errorResponse ->
                        if (statusCode == 200 || statusCode == 201) {
                            // Use the response data
                            _pdfRemoteStorageURL.postValue(pdfResponse?.pdfRemoteStorageURL.toString())
                        } else {
                            // Handling errors
                            _errorResponse.postValue(errorResponse)
                            // The same error body is posted twice: once as the object for
                            // `errorResponse` and once as text for `pdfError`.
                            _pdfError.postValue(errorResponse.toString())

                        }
                    }, { error ->
                        // Handle error
                        Log.e("ContentValues", "$error")
                        // Failures in the request itself (as opposed to a non-success status) go
                        // to `error` through `setErrorCode`.
                        setErrorCode(error.toString())
                    }

                )

            }

        }
    }

    //endregion


    fun getAllDeliveries() {
        // The delete button is hidden before the new list is posted, so a fresh load never starts
        // with the button showing.
        viewModelScope.launch {
            val list = deliveryDetailsRepository.getAllDeliveries()
            setDeleteButtonVisibility(false)
            _deliveriesList.postValue(list)
        }
    }

    /**
     * Sets the value directly, so it must be called on the main thread; `viewModelScope` runs on
     * the main dispatcher, so `getAllDeliveries` meets this.
     */
    fun setDeleteButtonVisibility(isVisible : Boolean){
        _showDeleteButton.value = isVisible
    }

    /**
     * Reads the current value of the full list. A value set by `getAllDeliveries` through
     * postValue may not be applied yet, while `setDeliveriesListLiveData` sets it at once. The
     * repository is asked for the handling units of each delivery in turn.
     */
    fun setDeliveriesProgress() {
        viewModelScope.launch {
            val deliveriesPendingList = mutableListOf<DeliveryDetails>()
            val deliveriesCompletedList = mutableListOf<DeliveryDetails>()
            _deliveriesList.value?.forEach { deliveryDetailItem ->
                val deliveryNumber = deliveryDetailItem.deliveryNumber
                val handlingUnitsList =
                    deliveryDetailsRepository.getAllHandlingUnitsFromDelivery(deliveryNumber)
                val handlingUnitsCheckedInList =
                    handlingUnitsList?.filter { handlingUnitItem -> handlingUnitItem.currentStatus == "Checked In" }
                // Deliveries without handling units are left out of both lists
                if (handlingUnitsList != null) {
                    // A delivery counts as completed only when it has a package list, its handling
                    // unit count equals the package count, and every unit is "Checked In". For
                    // example, 3 packages and 3 units with 2 checked in puts the delivery in
                    // progress.
                    if (
                        deliveryDetailItem.totalPackagesList != null
                        && handlingUnitsList.size == deliveryDetailItem.totalPackagesList?.size
                        && handlingUnitsCheckedInList != null && handlingUnitsCheckedInList.size == handlingUnitsList.size
                    ) {
                        deliveriesCompletedList.add(deliveryDetailItem)
                    } else {
                        deliveriesPendingList.add(deliveryDetailItem)
                    }
                }
            }
            // Completed deliveries are ordered by last check-in and in-progress ones by last
            // update, both newest first.
            _deliveryCompletedList.value = deliveriesCompletedList.sortedByDescending { it.dateLastCheckedIn }
            _deliveryInProgressList.value = deliveriesPendingList.sortedByDescending { it.dateLastUpdated }
        }
    }

    /**
     * Stores the timestamp in milliseconds as text under the "LastDateForScan" key.
     */
    fun saveLastDateForScan(currentDate: Long) {
        viewModelScope.launch {
            seDeliveryNotePreferenceStorage.saveToDataStore(
                "LastDateForScan",
                currentDate.toString().trim()
            )
        }
    }

    fun setDeliveriesListLiveData(deliveriesList: List<DeliveryDetails>) {
        _deliveriesList.value = deliveriesList
    }

    /**
     * Rebuilds the export sections from the full list; filters and selections do not see them
     * until `setFilteredExportList` is called.
     */
    fun setDeliveriesForExport() {
        val childMaps = setHierarchyForDeliveries(_deliveriesList.value)
        _deliveriesExportList.value = childMaps
    }

    /**
     * Rebuilt from the in-progress list, so `setDeliveriesProgress` must have run first for it to
     * hold anything.
     */
    fun setDeliveriesForDeletion() {

        val childMaps = setHierarchyForDeliveries(_deliveryInProgressList.value)

        // Checkboxes are hidden every time the deletion data is rebuilt.
        _showCheckBoxes.value = false
        _deliveryInProgressWithSelectionList.value = childMaps
        _copyDeliveryInProgressWithSelectionList.value = childMaps
    }

    /**
     * Groups deliveries into sections ordered newest first. Deliveries without a last-update date
     * are skipped. Each delivery and each section starts unselected. Because the map keeps
     * insertion order and the input is sorted, sections come out newest first as well.
     */
    private fun setHierarchyForDeliveries(deliveriesList : List<DeliveryDetails>?) :List<SelectAllItemsWithSameDate> {
        val targetDateFormat = SimpleDateFormat("MMM yyyy")
        val selectAllWithSameDateList = mutableListOf<SelectAllItemsWithSameDate>()

        val dateToDeliveriesMap = LinkedHashMap<String, MutableList<DeliveryItem>>()

        deliveriesList?.sortedByDescending { it.dateLastUpdated }
            ?.let { deliveriesData ->
                var previousDeliveryDateLong : Long? = null
                for (deliveryData in deliveriesData) {
                    val deliveryDateLong = deliveryData.dateLastUpdated ?: continue

                    var date = ""
                    //Checking if the previous date is null
                    if (previousDeliveryDateLong == null) {
                        //Checking if the date is today's date
                        date = if (DateUtils.isToday(deliveryDateLong)) {
                            "Today"
                        } else {
                            targetDateFormat.format(deliveryDateLong)
                        }
                    } else {
                        //Checking if the date is today's date
                        if (DateUtils.isToday(deliveryDateLong)) {
                            date = "Today"
                        } else {
                            date = targetDateFormat.format(Date(deliveryDateLong))
                        }
                    }

                    val deliveryItem = DeliveryItem(deliveryData, false)
                    // Creates the section list on the first delivery with a label and appends
                    // later ones with the same label.
                    dateToDeliveriesMap.computeIfAbsent(date) { mutableListOf() }.add(deliveryItem)
                    previousDeliveryDateLong = deliveryDateLong
                }
            }
        for ((date, deliveryItems) in dateToDeliveriesMap) {
            val dateItem = DateItem(date, false)
            val selectAllWithSameDate = SelectAllItemsWithSameDate(dateItem, deliveryItems)
            selectAllWithSameDateList.add(selectAllWithSameDate)
        }
        return selectAllWithSameDateList
    }

    /**
     * Keeps only deliveries whose last update falls within the chosen days, bounds included. A
     * missing date is treated as 0. Sections left empty are dropped. A section is marked selected
     * only if every delivery kept in it is selected, so 2 kept deliveries with 1 selected give an
     * unselected section.
     */
    fun setDateRangeBasedFilter() {
        val updatedSelectAllWithSameDateList = mutableListOf<SelectAllItemsWithSameDate>()
        val startTimeForComparisonLong = getDayStartOrEndTimeInMilliseconds(true)
        val endTimeForComparisonLong = getDayStartOrEndTimeInMilliseconds(false)
        _filteredExportList.value?.forEach { data ->
            val updatedDeliveriesList = mutableListOf<DeliveryItem>()
            var areAllDeliveriesSelected = true
            data.deliveries?.forEach { deliveriesList ->
                val currentDeliveryDateLong =
                    deliveriesList.deliveryDetails?.dateLastUpdated ?: 0L
                if ((startTimeForComparisonLong <= currentDeliveryDateLong) && (endTimeForComparisonLong >= currentDeliveryDateLong)) {
                    updatedDeliveriesList.add(deliveriesList)
                    if (deliveriesList.isSelected != true) {
                        areAllDeliveriesSelected = false
                    }
                }
            }
            if (updatedDeliveriesList.isNotEmpty()) {
                val dateItem = DateItem(data.dateItem.date, areAllDeliveriesSelected)
                val selectItem = SelectAllItemsWithSameDate(dateItem, updatedDeliveriesList)
                updatedSelectAllWithSameDateList.add(selectItem)
            }
        }
        _copyFilteredExportList.value = updatedSelectAllWithSameDateList
    }

    /**
     * Start gives 00:00:00.000 and end gives 23:59:59.999 of the parsed day, so `setDateRange`
     * must have stored dd/MM/yyyy text before filtering.
     */
    private fun getDayStartOrEndTimeInMilliseconds(isStartDateNeeded: Boolean): Long {
        val targetDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val selectedDate = if (isStartDateNeeded) _startDate.value else _endDate.value
        val date = targetDateFormat.parse(selectedDate.orEmpty()) ?: Date()

        val cal = Calendar.getInstance()
        cal.time = date

        if (isStartDateNeeded) {
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.timeInMillis
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.set(Calendar.MILLISECOND, 999)
            return cal.timeInMillis
        }

    }

    /**
     * Matches a case-sensitive substring of the delivery number. An empty search text keeps every
     * delivery that has a number. The section flags are recomputed the same way as in the date
     * filter.
     */
    fun setTextBasedFilter(searchText: String) {
        val updatedSelectAllWithSameDateList = mutableListOf<SelectAllItemsWithSameDate>()
        _filteredExportList.value?.forEach { data ->
            val updatedDeliveriesList = mutableListOf<DeliveryItem>()
            var areAllDeliveriesSelected = true
            data.deliveries?.forEach { deliveriesList ->
                if (deliveriesList.deliveryDetails?.deliveryNumber?.contains(searchText) == true) {
                    updatedDeliveriesList.add(deliveriesList)
                    if (deliveriesList.isSelected != true) {
                        areAllDeliveriesSelected = false
                    }
                }
            }
            if (updatedDeliveriesList.isNotEmpty()) {
                val dateItem = DateItem(data.dateItem.date, areAllDeliveriesSelected)
                val selectItem = SelectAllItemsWithSameDate(dateItem, updatedDeliveriesList)
                updatedSelectAllWithSameDateList.add(selectItem)
            }
        }
        _copyFilteredExportList.value = updatedSelectAllWithSameDateList
    }

    /**
     * Clearing the copy list makes `updateExportList` treat the next update as unfiltered.
     */
    fun setOriginalData() {
        _copyFilteredExportList.value = arrayListOf()
        _startDate.value = ""
        _endDate.value = ""
    }

    fun setDateRange(startDate: String, endDate: String) {
        _startDate.value = startDate
        _endDate.value = endDate
    }

    /**
     * Without an active filter, the given list replaces the working list. Otherwise the argument
     * is ignored: selection flags from the filtered copy are written into the working list's
     * items, matched first by section label and then by delivery number. Each section's flag is
     * then recomputed from its deliveries.
     */
    fun updateExportList(deliveriesExportList: List<SelectAllItemsWithSameDate>) {
        if (_copyFilteredExportList.value.isNullOrEmpty()) {
            _filteredExportList.value = deliveriesExportList
            return
        }
        _filteredExportList.value?.forEach { selectWithSameDate ->
            _copyFilteredExportList.value?.forEach { it ->
                if (selectWithSameDate.dateItem.date == it.dateItem.date) {
                    selectWithSameDate.deliveries?.forEachIndexed { index, deliveryItemSelected ->
                        it.deliveries?.forEach { exportItemUpdated ->
                            if (
                                deliveryItemSelected.deliveryDetails?.deliveryNumber == exportItemUpdated.deliveryDetails?.deliveryNumber
                                && deliveryItemSelected != exportItemUpdated
                            ) {
                               // The copy is skipped when the two items are equal, since there
                               // would be nothing to carry over.
                               deliveryItemSelected.isSelected = exportItemUpdated.isSelected
                            }
                        }
                    }
                }
            }
            // True only if every delivery in the section is selected; null if the section has no
            // delivery list.
            selectWithSameDate.dateItem.isSelected =
                selectWithSameDate.deliveries?.all { it.isSelected == true }
        }
    }

    /**
     * Shares the export list instance, so later selection changes made through the working list
     * alter the same item objects.
     */
    fun setFilteredExportList() {
        _filteredExportList.value = _deliveriesExportList.value
    }

    fun setCheckBoxesView(showCheckBoxes: Boolean?){
        _showCheckBoxes.value = showCheckBoxes
    }

    /**
     * Runs on the IO dispatcher. It collects the non-empty numbers of selected deliveries from the
     * working export list. Handling units are deleted before their deliveries. The deleted numbers
     * are then removed from the in-progress list with postValue, because this code is not on the
     * main thread.
     */
    private fun deleteDeliveries() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val deliveryNumbers = mutableListOf<String>()
                _filteredExportList.value?.let { itemWithSameDate ->
                    for (item in itemWithSameDate) {
                        val delivery = item.deliveries
                        delivery?.let {
                            for (deliveryItem in it) {
                                val deliveryNum = deliveryItem.deliveryDetails?.deliveryNumber

                                if (deliveryItem.isSelected == true) {
                                    if (deliveryNum != null && deliveryNum.isNotEmpty())
                                        deliveryNumbers.add(deliveryNum)
                                }
                            }
                        }
                    }
                }

                deliveryDetailsRepository.deleteHandlingUnitsByIds(deliveryNumbers)
                deliveryDetailsRepository.deleteDeliveriesByIds(deliveryNumbers)
                val updatedList = _deliveryInProgressList.value?.filter {item->
                    item.deliveryNumber !in deliveryNumbers
                }
                _deliveryInProgressList.postValue(updatedList)

            }
        }
    }

     /**
      * The dialog cannot be cancelled by tapping outside or pressing back, so it closes only
      * through one of its two buttons.
      */
     fun setAlertDialog(context: Context){
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.sedeliverynote_layout_dialog_delete_deliveries)
        builder.setCancelable(false)
        val deleteDeliveryDialog = builder.create()
        // The dialog was created just above, so it is never already showing at this point.
        if (!deleteDeliveryDialog.isShowing) {
            deleteDeliveryDialog.show()
        }

        // Views from a layout given to setView are looked up after show(), and safe calls allow
        // for either button being absent.
        val deleteButton = deleteDeliveryDialog.findViewById<Button>(R.id.btn_delete)
        val cancelButton = deleteDeliveryDialog.findViewById<Button>(R.id.btn_cancel)

        deleteButton?.setOnClickListener {
            // Deletion is started before the dialog closes, and it keeps running in
            // `viewModelScope` after dismissal.
            deleteDeliveries()
            deleteDeliveryDialog.dismiss()
        }
        cancelButton?.setOnClickListener {
            deleteDeliveryDialog.dismiss()
        }
    }

}
