/*
 * Holds the state shared by the delivery note unit-detail screens as pairs of LiveData: a writable
 * backing field and a read-only view of it. It loads a delivery from the remote service, stores
 * the delivery and its handling units through DeliveryDetailsRepository, and checks them in. A
 * scan or manual entry first calls setUnitDetailsData, which records the screen, flash value and
 * current unit number and posts the stored delivery. getUnit then fetches the delivery, and
 * setValuesForDelivery groups its packing items into units, merges them with stored units and
 * passes snapshots to insertDeliveryWithHandlingUnitsInDb, which saves the delivery, fetches item
 * details and stores units not yet saved. Call order matters because several steps read
 * _currentHuNumber, _screen, _isFlashOn, _currentPurchaserId and _currentBusinessUnit instead of
 * taking them as arguments.
 */
package com.se.module.sedeliverynote.activities.viewmodel

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.se.module.sedeliverynote.R
import com.se.module.sedeliverynote.SEDeliveryNoteModule
import com.se.module.sedeliverynote.SEDeliveryNoteSupport
import com.se.module.sedeliverynote.analytics.SEDeliveryNoteAnalyticConstants
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryDetails
import com.se.module.sedeliverynote.data.local.db.entity.DeliveryWithHandlingUnits
import com.se.module.sedeliverynote.data.local.db.entity.HandlingUnitDetails
import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails
import com.se.module.sedeliverynote.data.remote.model.Delivery
import com.se.module.sedeliverynote.data.remote.model.HandlingUnitItems
import com.se.module.sedeliverynote.data.remote.model.UserInfo
import com.se.module.sedeliverynote.data.repository.DeliveryDetailsRepository
import com.se.module.sedeliverynote.helpers.TimeZoneHelper
import com.se.module.sedeliverynote.model.apigee.ApigeeApiError
import com.se.module.sedeliverynote.model.deliveriApi.DeliveryApi
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics
import com.se.module.semodulemanager.model.SEModule

import java.net.HttpURLConnection

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only setDeliveryAllHUData calls getDeliveryDetails on the injected support object. Every other
 * remote call is made on SEDeliveryNoteSupport directly.
 */
internal class SEDeliveryNoteUnitDetailsSharedViewModel(internal val supportRepository: SEDeliveryNoteSupport,
                                                        internal val deliveryDetailsRepository: DeliveryDetailsRepository
) : ViewModel() {

  /*******************************************
   * LiveData related code.
   ********************************************/
  internal val _isFlashOn: MutableLiveData<String?> = MutableLiveData("")
  /**
   * Holds the flash value string passed in by setUnitDetailsData. It defaults to empty and is sent
   * only with the successful-scan analytics event.
   */
  val isFlashOn: LiveData<String?> = _isFlashOn

  /**
   * Holds the error body from a delivery request that answered with a status other than 200 or
   * 201. setErrorResponseAndStatusCode resets it to a new empty error.
   */
  internal val _errorResponse = MutableLiveData<ApigeeApiError>()
  val errorResponse: LiveData<ApigeeApiError> = _errorResponse

  internal val _userBusinessAccountInfoMap =
      MutableLiveData<Map<String, List<String>>>()
  /**
   * The view is typed as MutableLiveData, not LiveData, so anything holding it can also write the
   * map.
   */
  val userBusinessAccountInfoMap: MutableLiveData<Map<String, List<String>>> =
      _userBusinessAccountInfoMap

  /**
   * Holds the delivery and its units as shown on screen. checkIfCurrentScannedUnitAlreadyPresent,
   * setCurrentDeliveryAvailableHUData and setEmptyDeliveryData post it, and both check-in
   * functions read its units.
   */
  internal val _deliveryData = MutableLiveData<DeliveryWithHandlingUnits>()
  val deliveryData: LiveData<DeliveryWithHandlingUnits> = _deliveryData


  /**
   * Holds the unit number of the current scan or entry. It is the fallback grouping key for items
   * with no box number, and only the unit with this key becomes the "current" unit. An empty value
   * matches no unit.
   */
  internal val _currentHuNumber: MutableLiveData<String> = MutableLiveData("")
  val currentHuNumber: LiveData<String> = _currentHuNumber


  /**
   * Holds the purchaser id. getDelivery copies it into stored deliveries, and
   * getDeliveryDetailsApiData sends it with the item-detail request.
   */
  internal val _currentPurchaserId: MutableLiveData<String> = MutableLiveData("")
  val currentPurchaserId: LiveData<String> = _currentPurchaserId

  internal val _currentBusinessUnit: MutableLiveData<String> = MutableLiveData("")
  val currentBusinessUnit: LiveData<String> = _currentBusinessUnit

  /**
   * Holds an extra unit number. setCurrentDeliveryAvailableHUData appends it to the box list, but
   * only when that list is already non-empty, and then resets it to "".
   */
  private val _lastMissingHuNumber: MutableLiveData<String> = MutableLiveData("")
  val lastMissingHuNumber: LiveData<String> = _lastMissingHuNumber


  /**
   * Holds the delivery number used by check-in to update the stored unit list and by export
   * navigation as the only delivery passed on.
   */
  internal val _currentDeliveryNumber: MutableLiveData<String> = MutableLiveData("")
  val currentDeliveryNumber: LiveData<String> = _currentDeliveryNumber

  /**
   * Holds the screen name. getUnit logs the entry event only for exactly "ManualEntryScreen"; any
   * other value, including empty, logs the scan event.
   */
  internal val _screen: MutableLiveData<String> = MutableLiveData("")
  val screen: LiveData<String> = _screen

  internal val _userInfo = MutableLiveData<UserInfo>()
  val userInfo: LiveData<UserInfo> = _userInfo

  /**
   * Holds the box numbers of the units listed for this delivery. setValuesForDelivery appends to
   * it in place through a MutableList cast, so its value must be a list that supports add, like
   * the ArrayList set here. A null value skips the append.
   */
  internal val _boxNumberList: MutableLiveData<List<String>> = MutableLiveData(ArrayList())
  val boxNumberList: LiveData<List<String>> = _boxNumberList

  /**
   * Holds every unit number in the delivery, taken from the grouping keys of its packing items.
   */
  internal val _allHuNumberListFromDelivery: MutableLiveData<List<String>> = MutableLiveData(ArrayList())
  val allHuNumberListFromDelivery: LiveData<List<String>> = _allHuNumberListFromDelivery

  /**
   * Holds the units built from the latest delivery response. setValuesForDelivery clears and
   * refills it in place. When it is empty, setDeliveryAllHUData fetches the delivery again.
   */
  internal val _allHuNumberListData: MutableLiveData<List<HandlingUnitDetails>> =
      MutableLiveData(ArrayList())
  val allHuNumberListData: LiveData<List<HandlingUnitDetails>> = _allHuNumberListData

  /**
   * Holds the units listed during this session, in listing order. setValuesForDelivery copies it
   * into the stored delivery.
   */
  private val _unitDetailsList: MutableLiveData<List<HandlingUnitDetails>> =
      MutableLiveData(ArrayList())
  val unitDetailsList: LiveData<List<HandlingUnitDetails>> =
      _unitDetailsList

  private val _isCheckInEnabled = MutableLiveData(false)
  val isCheckInEnabled: LiveData<Boolean> =
      _isCheckInEnabled

  /**
   * Switches setValuesForDelivery and updateDeliveryAndSetNewHu between storing only the current
   * unit and storing every unit of the delivery.
   */
  internal val _isOverPackaged = MutableLiveData(false)
  val isOverPackaged: LiveData<Boolean> =
      _isOverPackaged

  /**
   * Written with setValue, so its setter must run on the main thread.
   */
  private val _isAtLeastOneCheckedMaterial = MutableLiveData(false)
  val isAtLeastOneCheckedMaterial: LiveData<Boolean> =
      _isAtLeastOneCheckedMaterial

  /**
   * Written with postValue, so setProgressBarVisibility can be called from any thread.
   */
  private val _isProgressBarVisible: MutableLiveData<Boolean> = MutableLiveData(false)
  val isProgressBarVisible: LiveData<Boolean> =
      _isProgressBarVisible

  internal val _userEmail: MutableLiveData<String> = MutableLiveData("")
  val userEmail: LiveData<String> = _userEmail

  /**
   * Holds the toString of the throwable from a failed remote call.
   */
  private val _error: MutableLiveData<String> = MutableLiveData("")
  val error: LiveData<String> = _error

  internal val _purchaseIdError: MutableLiveData<String> = MutableLiveData("")
  val purchaseIdError: LiveData<String> = _purchaseIdError


  /**
   * Holds the HTTP status of a failed delivery request. It can be null, and
   * setErrorResponseAndStatusCode sets it to null.
   */
  private val _statusCode: MutableLiveData<Int> = MutableLiveData()
  val statusCode: LiveData<Int> = _statusCode

  internal val _purchaseIdStatusCode: MutableLiveData<Int> = MutableLiveData()
  val purchaseIdStatusCode: LiveData<Int> = _purchaseIdStatusCode

  /**
   * setValuesForDelivery posts the current time here at the start of each run, before it checks
   * the delivery.
   */
  internal val _tempDate: SingleLiveEvent<Long> = SingleLiveEvent()
  val tempDate: LiveData<Long> = _tempDate

  /**
   * Holds the PDF URL from getPdfUrlAPI. A failure puts the error text in pdfError instead.
   */
  internal val _pdfRemoteStorageURL: MutableLiveData<String> = MutableLiveData("")
  val pdfRemoteStorageURL: LiveData<String> = _pdfRemoteStorageURL
  internal val _pdfError: MutableLiveData<String> = MutableLiveData("")
  val pdfError: LiveData<String> = _pdfError
  /*******************************************
   * API related data.
   ********************************************/

  fun getPdfUrlAPI(accessToken: String, purchaseId: String, deliveryNum: String, businessUnit: String) {
    // Runs the request on the IO dispatcher inside viewModelScope. Both callbacks use postValue,
    // so they can run on any thread.
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        SEDeliveryNoteSupport.getPdfUrlAPI(accessToken, purchaseId, deliveryNum, businessUnit, { pdfUrl, _, _ ->
          _pdfRemoteStorageURL.postValue(pdfUrl.pdfRemoteStorageURL)
        }, { error ->
          _pdfError.postValue(error.toString())
        })
      }
    }
  }

  fun getUnit(accessToken: String, purchaseId: String, deliveryNum: String, businessUnit: String) {

    // The call is made without a coroutine. A status of 200 or 201 logs analytics and then stores
    // the delivery. Any other status posts the error body and the status code. A thrown error is
    // logged and posted as text.
    SEDeliveryNoteSupport.getDeliveryDetails(accessToken, purchaseId, deliveryNum, businessUnit, { data, statusCode, errorBody ->
      if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
        // A null screen becomes the string "null", which takes the scan branch.
        val screen = _screen.value.toString()
        if (screen == "ManualEntryScreen") {
          setAnalyticsForSuccessfulEntry(deliveryNum, _currentHuNumber.value ?: "")

        } else {
          setAnalyticsForSuccessfulScan(deliveryNum, _currentHuNumber.value ?: "", _isFlashOn.value ?: "")

        }
        // setValuesForDelivery launches its own coroutine, so this returns before anything is
        // stored.
        setValuesForDelivery(data, accessToken)
      } else {
        _errorResponse.postValue(errorBody)
        setStatusCode(statusCode)
      }

    }, { error ->
      Log.e(ContentValues.TAG, error.toString())
      setErrorCode(error.toString())
    })
  }

  /**
   * Sends the delivery id, unit id and flash string as event parameters under the module name
   * "sedeliverynote". The module instance is cast to SEModule.
   */
  private fun setAnalyticsForSuccessfulScan(deliveryNum: String, huNum: String, flashValue: String) {
    val bundle = Bundle()
    bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, deliveryNum)
    bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param, huNum)
    bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.FLASH.param, flashValue)
    SEBusAnalytics.logEvent(
        "sedeliverynote",
        SEDeliveryNoteAnalyticConstants.Event.SUCCESSFUL_SCAN.event,
        bundle, SEDeliveryNoteModule.getInstance() as SEModule
    )


  }

  /**
   * Same as the scan event, without the flash parameter.
   */
  private fun setAnalyticsForSuccessfulEntry(deliveryNum: String, huNum: String) {
    val bundle = Bundle()
    bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.DELIVERY_ID.param, deliveryNum)
    bundle.putString(SEDeliveryNoteAnalyticConstants.EventParam.HU_ID.param, huNum)
    SEBusAnalytics.logEvent(
        "sedeliverynote",
        SEDeliveryNoteAnalyticConstants.Event.SUCCESSFUL_ENTRY.event,
        bundle, SEDeliveryNoteModule.getInstance() as SEModule
    )


  }

  fun setProgressBarVisibility(isVisible: Boolean) {
    _isProgressBarVisible.postValue(isVisible)
  }


  /**
   * Uses setValue, so call it only on the main thread.
   */
  fun setAlLeastOneCheckedMaterial(isAvailable: Boolean) {
    _isAtLeastOneCheckedMaterial.value = isAvailable
  }


  /**
   * Builds the units of a fetched delivery and merges them into the session lists. It then saves
   * the delivery together with its units. The grouping key of each item is its box number, or the
   * current unit number, or "".
   */
  fun setValuesForDelivery(details: Delivery?, accessToken: String) {
    viewModelScope.launch {
      val tempTimeRepo: TimeZoneHelper = TimeZoneHelper()
      val tempMills: Long = tempTimeRepo.getCurrentTimeInMillis()
      // The time is posted even when the delivery turns out to be missing.
      _tempDate.postValue(tempMills)


      // A null delivery or an empty note number ends the run here, and no list is changed.
      if (details == null || details!!.deliveryNoteNumber.isNullOrEmpty())
        return@launch
      else {
        // Clear existing data
        (_allHuNumberListData.value as? MutableList<HandlingUnitDetails>)?.clear()

        var unitDetails: HandlingUnitDetails? = null
        // Example: items with box numbers "B1", "B1" and null, with current unit "B7", give keys
        // ["B1", "B7"]. The B1 group holds two items. A null packing list leaves huNumberList
        // null, and insertDeliveryWithHandlingUnitsInDb later turns it into an empty list.
        val handlingUnitMap: Map<String, List<HandlingUnitItems>>? =
            details?.packingItemList?.groupBy { it.boxNumber ?: _currentHuNumber.value ?: ""}

        var huNumberList = handlingUnitMap?.keys?.toList()?.toMutableList()

        if (huNumberList?.isEmpty() == true) {
          huNumberList =
              details?.packingItemList?.groupBy {
                it?.palletNumber ?: ""
              }?.keys?.toList()?.toMutableList() ?: mutableListOf()

        }

        // Normal path: every unit is added to allHuNumberListData, and any listed unit with the
        // same box number is replaced. Only the current unit is added to the box list and the unit
        // list.
        if (_isOverPackaged.value != true) {
          handlingUnitMap?.forEach { entry ->

            // A unit already stored (loaded again as its screen comes back) keeps what was ticked.
            val handlingUnitDetails: HandlingUnitDetails? =
                deliveryDetailsRepository.getHandlingUnit(entry.key) ?: mapHandlingUnitData(entry, details)
            // Add data to appropriate list
            (_allHuNumberListData.value as? MutableList<HandlingUnitDetails>)?.add(
                handlingUnitDetails ?: return@forEach
            )
            // A unit listed earlier takes its stored state (what was ticked on its screen), else it is stored again unticked.
            (_unitDetailsList.value as? MutableList<HandlingUnitDetails>)?.replaceAll { if (it.boxNumber == entry.key && handlingUnitDetails != null) handlingUnitDetails else it }
            // Requires a non-empty key that equals the current unit number, so an empty current
            // number matches nothing.
            if (entry.key.isNotEmpty() && !_currentHuNumber.value.isNullOrEmpty() && entry.key == _currentHuNumber.value) {

              // A unit loaded again (its screen coming back) replaces its earlier entry.
              (_boxNumberList.value as? MutableList<String>)?.apply { if (entry.key !in this) add(entry.key) }
              // Remembers the matched unit. It is later the only unit stored as new in the normal
              // path.
              unitDetails = handlingUnitDetails
              // Removing by box number and then adding moves the unit to the end of the list and
              // keeps one entry per box number.
              unitDetails?.let { unit -> (_unitDetailsList.value as? MutableList<HandlingUnitDetails>)?.apply { removeAll { it.boxNumber == unit.boxNumber }; add(unit) } }
            }
          }
        } else {
          // Over-packaged path: every unit is moved to the end of the unit list, and each box
          // number is added once. unitDetails is still only the current unit.
          handlingUnitMap?.forEach { entry ->

            // A unit already stored (loaded again as its screen comes back) keeps what was ticked.
            val handlingUnitDetails: HandlingUnitDetails? =
                deliveryDetailsRepository.getHandlingUnit(entry.key) ?: mapHandlingUnitData(entry, details)

            // Add data to appropriate list
            (_unitDetailsList.value as? MutableList<HandlingUnitDetails>)?.apply {
              // Deduplicates by box number, so reloading a delivery does not list a unit twice.
              if (handlingUnitDetails != null) {
                removeAll { it.boxNumber == handlingUnitDetails.boxNumber }
                add(handlingUnitDetails)
              }
            }

            (_allHuNumberListData.value as? MutableList<HandlingUnitDetails>)?.add(
                handlingUnitDetails ?: return@forEach
            )
            (_boxNumberList.value as? MutableList<String>)?.apply { if (entry.key !in this) add(entry.key) }

            if (entry.key.isNotEmpty() && !_currentHuNumber.value.isNullOrEmpty() && entry.key == _currentHuNumber.value) {
              // found matching in delivery
              unitDetails = handlingUnitDetails
            }
          }
        }

        // postValue works from the IO thread. The observer sees the update later on the main
        // thread.
        withContext(Dispatchers.IO) {
          _allHuNumberListFromDelivery.postValue(huNumberList)

        }
        // Copies of the lists are passed on, so later in-place changes to the live lists do not
        // change what gets saved.
        val unitDetailsListSnapshot = _unitDetailsList.value?.toList() ?: emptyList()
        val boxNumberListSnapshot = _boxNumberList.value?.toMutableList() ?: mutableListOf()

        // This launches another coroutine, so the save and the item-detail request finish after
        // this run returns.
        insertDeliveryWithHandlingUnitsInDb(
            accessToken, details,
            unitDetailsListSnapshot,
            boxNumberListSnapshot,
            unitDetails, huNumberList
        )

      }
    }
  }

  /**
   * Builds one unit with status "Processing" from a box group. Weight and volume come from the
   * first item only when every item in the group matches it. Example: items weighing 2.0 kg and
   * 3.0 kg give null weight, weight unit, volume and volume unit. An empty group returns null.
   */
  internal fun mapHandlingUnitData(
      packagedItem: Map.Entry<String, List<HandlingUnitItems>>,
      details: Delivery
  ): HandlingUnitDetails? {

    // Makes one material per item, in item order, with duplicates kept.
    val materialListWithinHU = mapMaterialDetails(packagedItem).toMutableList()

    val areBoxDetailsSame = areHandlingUnitItemsConsistent(packagedItem.value)

    val firstItem = packagedItem.value.firstOrNull()
    if (firstItem != null) {
      return if (areBoxDetailsSame) {
        HandlingUnitDetails(
            boxNumber = packagedItem.key ?: "",
            materialDetailsList = materialListWithinHU,
            currentStatus = "Processing",
            deliveryId = details.deliveryNoteNumber ?: "",
            weight = firstItem.weight,
            weightUnit = firstItem.weightUnit,
            volume = firstItem.volume,
            volumeUnit = firstItem.volumeUnit,
        )
      } else {
        HandlingUnitDetails(
            boxNumber = packagedItem.key ?: "",
            materialDetailsList = materialListWithinHU,
            currentStatus = "Processing",
            deliveryId = details.deliveryNoteNumber ?: "",
            weight = null,
            weightUnit = null,
            volume = null,
            volumeUnit = null,
        )

      }
    }
    return null
  }

  /**
   * Copies catalog number, description and PO number as they are. A null order number becomes "".
   */
  fun mapMaterialDetails(packagedItem: Map.Entry<String, List<HandlingUnitItems>>): List<MaterialDetails> {
    return packagedItem.value.map { item ->
      MaterialDetails(
          catalogNumber = item.catalogNumber,
          productDescription = item.productDescription,
          orderNumber = item.orderNumber ?: "",
          orderPONumber = item.orderPoNumber
      )
    }
  }


  /**
   * True only when weight, weight unit, volume and volume unit all equal those of the first item.
   * An empty list gives false.
   */
  private fun areHandlingUnitItemsConsistent(handlingUnitItems: List<HandlingUnitItems>): Boolean {
    // Take the first item as reference
    val firstItem = handlingUnitItems.firstOrNull() ?: return false

    // Compare each item with the first one
    return handlingUnitItems.all { it.weight == firstItem.weight && it.weightUnit == firstItem.weightUnit && it.volume == firstItem.volume && it.volumeUnit == firstItem.volumeUnit }
  }


  /**
   * Builds the delivery record with getDelivery and pairs it with the given units. It saves the
   * pair and then requests item details for it. The function returns before any of this runs.
   */
  fun insertDeliveryWithHandlingUnitsInDb(
      accessToken: String, details: Delivery,
      unitList: List<HandlingUnitDetails>,
      boxNumberList: List<String>,
      unitDetails: HandlingUnitDetails?,
      allHuNumbersList: List<String>?

  ) {
    var saveDelivery: DeliveryWithHandlingUnits? = null
    viewModelScope.launch {
      val tempDelivery = getDelivery(details, boxNumberList, allHuNumbersList ?: listOf())

      saveDelivery =
          DeliveryWithHandlingUnits(
              tempDelivery,
              unitList
          )
      // The delivery is saved before the item-detail request, so it stays saved even if that
      // request fails.
      deliveryDetailsRepository.insertDeliveryWithInfo(saveDelivery!!)

      // unitDetails is the current unit or null. A null value means no unit is stored as new after
      // the item-detail response.
      getDeliveryDetailsApiData(accessToken, unitDetails, saveDelivery!!)


    }
  }

  /**
   * Runs on IO. It first writes the given unit number list to the delivery. It then stores only
   * the given unit in the normal path, or every unit of deliveryData when over-packaged. A null
   * delivery number is passed on when deliveryData has no details.
   */
  internal suspend fun updateDeliveryAndSetNewHu(
      tmpList: List<String>,

      deliveryData: DeliveryWithHandlingUnits?,
      handlingUnit: HandlingUnitDetails,
      tempDelivery: DeliveryDetails
  ) = withContext(Dispatchers.IO) {
    deliveryDetailsRepository.updateDelivery(tmpList, deliveryData?.deliveryDetails?.deliveryNumber)
    if (_isOverPackaged.value != true) {
      checkForHandlingUnitAndInsertInDb(handlingUnit, tempDelivery)
    } else {
      deliveryData?.handlingUnitDetailsList?.forEach {
        checkForHandlingUnitAndInsertInDb(it, tempDelivery)
      }
    }
  }


  /**
   * Inserts a unit only when no unit with the same box number is stored yet, so a stored unit
   * keeps what was ticked. A new unit gets its materials filled from the delivery items and is
   * stamped with the current time.
   */
  private suspend fun checkForHandlingUnitAndInsertInDb(
      handlingUnit: HandlingUnitDetails,
      tempDelivery: DeliveryDetails
  ) {

    val handlingUnitFromDb =
        deliveryDetailsRepository.getHandlingUnit(handlingUnit.boxNumber)
    if (handlingUnitFromDb == null) {

      val filteredHandlingUnitDetails =
          setFilteredMaterialDetails(handlingUnit, tempDelivery)
      deliveryDetailsRepository.insertHandlingUnit(
          filteredHandlingUnitDetails.copy(dateLastUpdated = TimeZoneHelper().getCurrentTimeInMillis())
      )
    }
  }

  /**
   * For each material, finds the first delivery item with the same catalog number. It copies that
   * item's order number, PO number, item number and ordered and shipped quantities, and sets the
   * correct quantity to the shipped quantity. Example: shipped 5 gives correctQuantity 5.
   * Unmatched materials are left unchanged. The same unit object is returned, changed in place.
   */
  internal fun setFilteredMaterialDetails(
      handlingUnit: HandlingUnitDetails,
      tempDelivery: DeliveryDetails
  ): HandlingUnitDetails {

    // Materials are updated in place with the matching delivery item data
    handlingUnit.materialDetailsList?.map { material ->
      val deliveryApiMatch =
          tempDelivery.deliveryApiDetails?.deliveryItemList?.find {
            it.catalogNumber == material.catalogNumber
          }

      if (deliveryApiMatch != null) {
        material.orderNumber = deliveryApiMatch.orderNumber
        material.orderPONumber = deliveryApiMatch.orderPoNumber
        material.itemNumber = deliveryApiMatch.itemNumber
        material.orderedQuantity = deliveryApiMatch.orderedQuantity
        material.shippedQuantity = deliveryApiMatch.shippedQuantity
        material.correctQuantity = deliveryApiMatch.shippedQuantity
        return@map material
      } else {
        return@map null
      }
    }

    return handlingUnit

  }

  /**
   * Sends the purchaser id and business unit from LiveData, either of which can be null. It also
   * sends the delivery number, or "" when the delivery has no details. The success callback
   * ignores the status code and the error body.
   */
  fun getDeliveryDetailsApiData(
      accessToken: String,
      unitDetails: HandlingUnitDetails?,

      deliveryData: DeliveryWithHandlingUnits
  ) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        SEDeliveryNoteSupport.getdeliveryDetailsAPI(
            accessToken,
            _currentPurchaserId.value,
            deliveryData.deliveryDetails?.deliveryNumber ?: "",
            _currentBusinessUnit.value,
            { deliveryApi, _, _ ->
              insertDeliveryAndUpdateData(unitDetails, deliveryData, deliveryApi)
            }, { error ->
              setErrorCode(error.toString())
            })
      }

    }

  }

  /**
   * Attaches the fetched item details to a copy of the delivery details. It saves that copy with
   * an empty unit list, then stores new units against the copy so their materials can be filled. A
   * delivery with no details ends the coroutine before the progress bar is hidden.
   */
  fun insertDeliveryAndUpdateData(
      unitDetails: HandlingUnitDetails?,

      deliveryData: DeliveryWithHandlingUnits, details: DeliveryApi?
  ) {

    viewModelScope.launch {
      val tempDelivery =
          deliveryData.deliveryDetails?.copy(deliveryApiDetails = details) ?: return@launch
      deliveryDetailsRepository.insertDeliveryWithInfo(
          DeliveryWithHandlingUnits(tempDelivery, ArrayList())
      )
      if (unitDetails != null) {
        updateDeliveryAndSetNewHu(
            tempDelivery.listOfHandlingUnitNumber ?: listOf(),
            deliveryData, unitDetails, tempDelivery
        )
      }
      // Runs only when item details arrived.
      if (details != null) insertDeliveryAndUpdateDataCoroutine(deliveryData, details, unitDetails)
      setProgressBarVisibility(false)
    }

  }

  // Function to create DeliveryDetails from Delivery data
  internal fun getDelivery(
      details: Delivery,
      boxNumberList: List<String>,
      allHuNumberList: List<String>
  ): DeliveryDetails {
    // totalPackagesList gets every unit number in the delivery, and listOfHandlingUnitNumber gets
    // the listed box numbers. billTo, shipTo and warehouseTo are stored as their toString text.
    // dateOfFirstScan is set to the current time on every call.
    return DeliveryDetails(
        deliveryNumber = details.deliveryNoteNumber ?: "",
        orderNumber = details.orderNumber,
        totalPackagesList = allHuNumberList,
        listOfHandlingUnitNumber = boxNumberList,
        customer = details.customer,
        weight = details.weight,
        weightUnit = details.weightUnit,
        volume = details.volume,
        volumeUnit = details.volumeUnit,
        warehouseName = details.warehouseName,
        shipToAddress = details.shipToAddress,
        phone = details.phone,
        hasPdf = details.hasPdf,
        trackingNumber = details.trackingNumber,
        billTo = details.billTo?.toString(),
        shipTo = details.shipTo?.toString(),
        warehouseTo = details.warehouseTo?.toString(),
        dateOfFirstScan = TimeZoneHelper().getCurrentTimeInMillis(),
        purchaserId = _currentPurchaserId.value,
        businessUnit = _currentBusinessUnit.value
    )
  }

  /**
   * When the delivery contains the current unit, the unit list is reordered so that unit comes
   * first and the rest appear in reverse. Example: [A, B, C] with current B becomes [A, C, B],
   * then [B, C, A]. Otherwise the delivery is posted unchanged, even when it is null.
   */
  fun checkIfCurrentScannedUnitAlreadyPresent(
      deliveryData: DeliveryWithHandlingUnits?
  ) {
    val tmpSortedHuList = deliveryData?.handlingUnitDetailsList
    val tmpCurrentHuNumberDetails =
        deliveryData?.handlingUnitDetailsList?.find { it.boxNumber == _currentHuNumber.value }
    if (deliveryData != null && tmpSortedHuList != null && tmpCurrentHuNumberDetails != null
    ) {
      val mutableTmpSortedHuList =
          tmpSortedHuList.toMutableList()
              .apply {
                // remove drops the first element equal to the found unit, so the add leaves it
                // exactly once at the end.
                remove(tmpCurrentHuNumberDetails)
                add(tmpCurrentHuNumberDetails)
              }.reversed()
      val updatedSortedDeliveryData =
          deliveryData?.copy(handlingUnitDetailsList = mutableTmpSortedHuList)
      _deliveryData.postValue(updatedSortedDeliveryData)
    } else {
      _deliveryData.postValue(deliveryData)
    }

  }


  /**
   * Posts the error body and the status code from the response callback whatever the status is. A
   * thrown error is posted as text.
   */
  fun getInvalidDdnDetails(accessToken: String, customerId: String, deliveryNum: String, businessUnit: String) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        SEDeliveryNoteSupport.getDeliveryDetails(accessToken, customerId, deliveryNum, businessUnit, { _, statusCode, errorBody ->
          _errorResponse.postValue(errorBody)
          setStatusCode(statusCode)
        }, { error ->
          setErrorCode(error.toString())
        })
      }
    }

  }

  /**
   * Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the view model
   * is cleared.
   */
  fun getPurchaseId(accessToken: String, customerId: String, deliveryNum: String) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        getPurchaseIdCoroutine(accessToken, customerId, deliveryNum)
      }
    }
  }

  /**
   * Posts an empty delivery and fresh ArrayLists. The new lists support the in-place adds that
   * setValuesForDelivery makes later.
   */
  fun setEmptyDeliveryData() {
    _deliveryData.postValue(
        DeliveryWithHandlingUnits(
            DeliveryDetails("")
        )
    )
    _boxNumberList.postValue(ArrayList())
    _allHuNumberListData.postValue(ArrayList())
    _unitDetailsList.postValue(ArrayList())
    _allHuNumberListFromDelivery.postValue(ArrayList())

  }

  fun setEmptyUserInfo() {

    _userInfo.postValue(UserInfo(purchaseId = "", businessUnit = ""))
  }

  /***************************************************
   * will receive delivery number and huNumber
   * then from the given data we will get
   * deliveryData from DB and from the user input Hu number
   * we will get handling unitDetails then we will find delivery
   * data details according to the delivery number from the db.
   *
   **************************************************/
  fun setUnitDetailsData(
      deliveryNum: String,
      huNumber: String,
      screen: String,
      isDifferentDelivery: Boolean,
      flashValue: String?
  ) {
    // The shown values are set with setValue, so the posts come first when isDifferentDelivery is
    // true. The delivery read from storage then posts after them.
    viewModelScope.launch {
      // check whether the unit details came from another delivery or not
      if (isDifferentDelivery) {
        setEmptyDeliveryData()
      }
      // setValue is used, so setUnitDetailsData must be called on the main thread.
      _screen.value = screen
      _isFlashOn.value = flashValue ?: ""
      _currentHuNumber.value = huNumber
      _currentDeliveryNumber.value = deliveryNum
      val deliveryWithHandlingUnits = withContext(Dispatchers.IO) {
        deliveryDetailsRepository.getSingleDeliveryWithHandlingUnits(deliveryNum)
      }
      // Picks the stored delivery whose number matches exactly. If none matches, null is passed
      // and a null delivery is posted.
      checkIfCurrentScannedUnitAlreadyPresent(
          deliveryWithHandlingUnits.find { it.deliveryDetails?.deliveryNumber == deliveryNum }
      )
    }
  }

  /***************************************************
   * setDeliveryData loads the available Hu
   * (Handling unit details) of the given delivery number
   ***************************************************/

  fun setDeliveryData(accessToken: String, deliveryNumber: String?) {
    viewModelScope.launch {
      setDeliveryAllHUData(deliveryNumber, accessToken)
    }
  }

  /**
   * Builds the box list from the stored delivery when the live list is null or empty. Otherwise it
   * uses the live list plus the extra unit number, if one is set. Example: live ["B1"] with extra
   * "B2" gives ["B1", "B2"].
   */
  private suspend fun setCurrentDeliveryAvailableHUData(
      deliveryNumber: String?
  ) {
    var delivery: DeliveryDetails? = null
    var newList: MutableList<String> = mutableListOf()
    var tempDeliveryData =
        DeliveryWithHandlingUnits(
            DeliveryDetails("")
        )

    withContext(Dispatchers.IO) {
      _currentDeliveryNumber.postValue(deliveryNumber)
      delivery = deliveryDetailsRepository.getDelivery(deliveryNumber)
      if (_boxNumberList.value.isNullOrEmpty()) {
        newList =
            delivery?.listOfHandlingUnitNumber?.toMutableList() ?: mutableListOf()
      } else {
        newList = _boxNumberList.value?.toMutableList() ?: mutableListOf()

        if (!_lastMissingHuNumber.value.isNullOrEmpty()) {
          newList.add(_lastMissingHuNumber.value ?: "")
        }

      }


    }

    withContext(Dispatchers.IO) {
      val deliveryWithHandlingUnits =
          deliveryDetailsRepository.getSingleDeliveryWithHandlingUnits(
              deliveryNumber
          )
      tempDeliveryData =
          DeliveryWithHandlingUnits(
              delivery ?: DeliveryDetails(""),
              ArrayList()
          )
      // When several records match, the last one wins. With no match, the delivery is shown with
      // no units.
      deliveryWithHandlingUnits.forEach {
        if (it.deliveryDetails?.deliveryNumber == deliveryNumber) {
          tempDeliveryData =
              DeliveryWithHandlingUnits(it.deliveryDetails, it.handlingUnitDetailsList)
        }
      }
    }
    // The extra unit number is cleared after use. The box list and delivery are then posted in
    // that order.
    _lastMissingHuNumber.postValue("")
    _boxNumberList.postValue(newList)
    _deliveryData.postValue(tempDeliveryData)


  }


  /**
   * Fetches the delivery's unit numbers only when allHuNumberListData is empty. Purchaser,
   * business unit and delivery number come from the stored delivery. Unlike setValuesForDelivery,
   * items with no box number are grouped under "".
   */
  private suspend fun setDeliveryAllHUData(
      deliveryNumber: String?,
      accessToken: String
  ) {
    withContext(Dispatchers.IO) {
      if (_allHuNumberListData.value.isNullOrEmpty()) {
        val delivery: DeliveryDetails? = deliveryDetailsRepository.getDelivery(deliveryNumber)

        // toString turns a missing stored value into the text "null", while the request below
        // sends "" instead.
        _currentPurchaserId.postValue(
            delivery?.purchaserId.toString()
        )
        _currentBusinessUnit.postValue(
            delivery?.businessUnit.toString()
        )
        _currentDeliveryNumber.postValue(
            delivery?.deliveryNumber.toString()
        )

        supportRepository.getDeliveryDetails(
            accessToken, delivery?.purchaserId ?: "",
            deliveryNumber,
            delivery?.businessUnit ?: "",
            { data, statusCode, errorBody ->
              if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                _allHuNumberListFromDelivery.postValue(
                    data?.packingItemList?.groupBy { it.boxNumber ?: "" }?.keys?.toList() ?: listOf()
                )
              } else {
                _errorResponse.postValue(errorBody)
                setStatusCode(statusCode)
              }
            }, { throwable ->
              Log.e(ContentValues.TAG, throwable.toString())
              setErrorCode(throwable.toString())
            })
      }
      // Runs whether or not the fetch happened. The fetch callbacks may post after this.
      setCurrentDeliveryAvailableHUData(deliveryNumber)
    }
  }


  fun enableCheckInButton(isEnabled: Boolean) {
    _isCheckInEnabled.postValue(isEnabled)
  }

  /**
   * Stamps every unit of the shown delivery with one time and stores it. It then writes the unit
   * order to the delivery and passes the same time and list to checkInHandlingUnits and then
   * insertCheckInDetails. Last, on the main thread, it dismisses the dialog and navigates to
   * export.
   */
  fun setDeliveryCheckIn(navController: NavController, alertDialog: AlertDialog,isFromCompletedTab: Boolean) {
    viewModelScope.launch {
      val updatedListOfHu: MutableList<String> = mutableListOf()
      val tempTimeRepo: TimeZoneHelper = TimeZoneHelper()
      val tempMills: Long = tempTimeRepo.getCurrentTimeInMillis()

      withContext(Dispatchers.IO) {

        _deliveryData.value?.handlingUnitDetailsList?.forEach { handlingUnit ->
          updatedListOfHu.add(handlingUnit.boxNumber)
          deliveryDetailsRepository.insertHandlingUnit(handlingUnit.copy(dateLastUpdated = tempMills))
        }
      }
      val latestHusStatusList: MutableList<HandlingUnitDetails> = mutableListOf()
      withContext(Dispatchers.IO) {
        deliveryDetailsRepository.updateDelivery(updatedListOfHu, _currentDeliveryNumber.value)
        checkInHandlingUnits(this@SEDeliveryNoteUnitDetailsSharedViewModel, tempMills, latestHusStatusList)
        insertCheckInDetails(this@SEDeliveryNoteUnitDetailsSharedViewModel, latestHusStatusList, tempMills)
      }

      //code to navigate to export screen
      withContext(Dispatchers.Main) {
        alertDialog.dismiss()
        setNavigationForExport(navController, isFromCompletedTab)
      }


    }

  }

  /**
   * Runs the same unit stamping and delivery update as setDeliveryCheckIn, with no check-in
   * records, dialog or navigation.
   */
  fun setCheckInForSingaporeUser() {
    viewModelScope.launch {
      val updatedListOfHu: MutableList<String> = mutableListOf()
      val tempTimeRepo: TimeZoneHelper = TimeZoneHelper()
      val tempMills: Long = tempTimeRepo.getCurrentTimeInMillis()
      withContext(Dispatchers.IO) {


        _deliveryData.value?.handlingUnitDetailsList?.forEach { handlingUnit ->
          updatedListOfHu.add(handlingUnit.boxNumber)
          deliveryDetailsRepository.insertHandlingUnit(handlingUnit.copy(dateLastUpdated = tempMills))
        }
      }
      withContext(Dispatchers.IO) {


        deliveryDetailsRepository.updateDelivery(updatedListOfHu, _currentDeliveryNumber.value)
      }
    }
  }

  /**
   * Uses setValue, so call it only on the main thread.
   */
  fun setLastMissingHuNumber(lastMissingHuNumber: String?) {
    _lastMissingHuNumber.value = lastMissingHuNumber
  }


  /**
   * Reads the time saved by saveLastDateForScan, or 0 when none was saved. Called on the main
   * thread, viewModelScope's immediate main dispatcher runs the block before launch returns, so
   * the read value is the one returned.
   */
  fun getLastDateForScan(context: Context): Long {
    val tempTime: Ref.LongRef = Ref.LongRef()
    viewModelScope.launch {

      tempTime.element = context.getSharedPreferences("sedeliverynote", Context.MODE_PRIVATE)
          .getLong("lastDateForScan", 0L)
    }

    return tempTime.element
  }

  /**
   * Saves the current time under the same preferences file and key that getLastDateForScan reads.
   * apply writes to disk in the background.
   */
  fun saveLastDateForScan(context: Context) {
    viewModelScope.launch {
      context.getSharedPreferences("sedeliverynote", Context.MODE_PRIVATE)
          .edit()
          .putLong("lastDateForScan", TimeZoneHelper().getCurrentTimeInMillis())
          .apply()
    }
  }

  internal fun setStatusCode(statusCode: Int?) {
    _statusCode.postValue(statusCode)

  }

  internal fun setErrorCode(error: String?) {
    _error.postValue(error)

  }

  /**
   * These setters replace whole list values with postValue. setValuesForDelivery later adds to the
   * posted lists in place, so they must support add.
   */
  fun setAllHuNumberListDataLiveData(handlingUnitDetailsList: List<HandlingUnitDetails>) {
    _allHuNumberListData.postValue(handlingUnitDetailsList)
  }

  fun setAllHuNumberListFromDeliveryLiveData(allHuNumberListFromDelivery: List<String>) {
    _allHuNumberListFromDelivery.postValue(allHuNumberListFromDelivery)
  }

  fun setUnitDetailsListLiveData(unitDetailsList: List<HandlingUnitDetails>) {
    _unitDetailsList.postValue(unitDetailsList)

  }

  fun setDeliveryDataLiveData(deliveryData: DeliveryWithHandlingUnits?) {
    _deliveryData.postValue(deliveryData)
  }

  fun setBoxNumberListLiveData(boxNumberList: List<String>) {
    _boxNumberList.postValue(boxNumberList)
  }

  fun setCurrentHuNumberLiveData(huNumber: String) {
    _currentHuNumber.postValue(huNumber)
  }


  /**
   * Passes the user email, a one-item list with the current delivery number ("" when null) and the
   * completed-tab flag, under the bundle keys the export destination reads.
   */
  fun setNavigationForExport(navController: NavController, isFromCompletedTab: Boolean) {
    val deliveryNumberList: ArrayList<String> = arrayListOf()


    deliveryNumberList.add(
        _currentDeliveryNumber.value ?: ""
    )
    val bundle =
        bundleOf(
            "email Id" to _userEmail.value,
            "delivery numbers" to deliveryNumberList,
            "isFromCompletedTab" to isFromCompletedTab
        )
    navController.navigate(
        R.id.sedeliverynoteAction_unitDetailsListFragment_to_exportOptionFragment,
        bundle
    )


  }

  fun setCurrentPurchaserId(purchaseId: String?) {
    _currentPurchaserId.value = purchaseId
  }

  fun setCurrentBusinessUnit(businessUnit: String?) {
    _currentBusinessUnit.value = businessUnit
  }

  /**
   * Uses setValue, so call it only on the main thread.
   */
  fun setErrorResponseAndStatusCode() {
    _errorResponse.value = ApigeeApiError()
    _statusCode.value = null
  }


  /**
   * Logs the unsuccessful-entry event with the error-cause text. A null context makes the
   * parameter the string "null".
   */
  fun manualEntryUnSuccessEntry(context: Context?) {
    val bundle = Bundle()
    bundle.putString(
        SEDeliveryNoteAnalyticConstants.EventParam.ERROR_CAUSE.param,
        context?.getString(R.string.sedeliverynote_error_user).toString()
    )
    SEBusAnalytics.logEvent(
        "sedeliverynote",
        SEDeliveryNoteAnalyticConstants.Event.UNSUCCESSFUL_ENTRY.event,
        bundle, SEDeliveryNoteModule.getInstance() as SEModule
    )

  }

  /**
   * Same as manualEntryUnSuccessEntry, but logs the unsuccessful-scan event.
   */
  fun scanUnSuccessEntry(context: Context?) {
    val bundle = Bundle()
    bundle.putString(
        SEDeliveryNoteAnalyticConstants.EventParam.ERROR_CAUSE.param,
        context?.getString(R.string.sedeliverynote_error_user).toString()
    )
    SEBusAnalytics.logEvent(
        "sedeliverynote",
        SEDeliveryNoteAnalyticConstants.Event.UNSUCCESSFUL_SCAN.event,
        bundle, SEDeliveryNoteModule.getInstance() as SEModule
    )

  }

  /**
   * Uses setValue, so call it only on the main thread. The flag is read by setValuesForDelivery
   * and updateDeliveryAndSetNewHu.
   */
  fun setOverPackagedDelivery(isOverPackaged: Boolean) {
    _isOverPackaged.value = isOverPackaged
  }

}
