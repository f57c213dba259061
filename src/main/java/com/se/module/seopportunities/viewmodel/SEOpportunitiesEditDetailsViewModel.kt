/*
 * Loads, edits and saves an opportunity's details and lines and reports the outcome to the UI
 * through StateFlows. Both save paths send the request body through the details repository's
 * saveOpportunity and turn the per-record result list or any thrown error into a Success or Error
 * state. The form's option lists come from two repository calls run in parallel, which
 * parseFormData then reshapes into one form model. The analytics helpers only build Bundles and
 * send them, and touch no state. The three loading methods share the isLoading flag: each sets it
 * true when it starts and false when it ends.
 */
package com.se.module.seopportunities.viewmodel

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.se.module.seopportunities.exceptions.SEOpportunitiesException
import com.se.module.seopportunities.exceptions.parseHttpException
import com.se.module.seopportunities.helpers.AnalyticsHelper
import com.se.module.seopportunities.helpers.SEAnalyticsConstant
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.config.SEOpportunitiesConfigInfoDashboardData
import com.se.module.seopportunities.model.response.programs.SEOpportunitiesProgramsEntityData
import com.se.module.seopportunities.repository.ISEOpportunitiesDetailsRepository
import com.se.module.seopportunities.repository.ISEOpportunitiesHomeRepository
import com.se.module.seopportunities.ui.model.Country
import com.se.module.seopportunities.ui.model.PRMFieldConfigData
import com.se.module.seopportunities.ui.model.ProductFamily
import com.se.module.seopportunities.ui.model.ProductLine
import com.se.module.seopportunities.ui.model.ReasonClosure
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.utils.DefaultDispatcherProvider
import com.se.module.seopportunities.utils.DispatcherProvider
import com.se.module.seopportunities.utils.safeGet

import retrofit2.HttpException

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The dispatcher provider can be injected so that tests can replace the main dispatcher; by
 * default it is DefaultDispatcherProvider.
 */
class SEOpportunitiesEditDetailsViewModel(
    private val repository: ISEOpportunitiesDetailsRepository,
    private val homeRepository: ISEOpportunitiesHomeRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider()
) : SEOpportunitiesBaseViewModel() {

    /**
     * Written by saveDetails, addEditOpportunityLine and fetchEditFormFieldData alike, so with
     * overlapping calls the flag holds whatever the last one to finish wrote.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Holds an empty default form until a fetch succeeds; a failed fetch leaves the earlier value
     * in place and reports through showError instead.
     */
    private val _editFormFieldState = MutableStateFlow<SEOpportunitiesEditFormFieldData>(
        SEOpportunitiesEditFormFieldData()
    )
    val editFormFieldState: StateFlow<SEOpportunitiesEditFormFieldData> =
        _editFormFieldState.asStateFlow()

    /**
     * Starts as Loading and is not reset when a new save begins, so until a save finishes
     * collectors keep seeing the previous outcome.
     */
    private val _saved =
        MutableStateFlow<SEOpportunitiesApiResultState<SEOpportunitiesEditOpportunityDetailsRequest>>(
            SEOpportunitiesApiResultState.Loading
        )
    val saved = _saved.asStateFlow()


    /**
     * Kept apart from saved so that a line add or edit and a details save can be told apart by
     * whoever collects them.
     */
    private val _addEditOpportunityLine =
        MutableStateFlow<SEOpportunitiesApiResultState<SEOpportunitiesEditOpportunityDetailsRequest>>(
            SEOpportunitiesApiResultState.Loading
        )
    val addEditOpportunityLine = _addEditOpportunityLine.asStateFlow()

    /**
     * Runs on the main dispatcher; the repository call is wrapped in runCatching, so errors end up
     * in saved instead of failing the coroutine.
     */
    fun saveDetails(body: SEOpportunitiesEditOpportunityDetailsRequest) {
        viewModelScope.launch(dispatcherProvider.main) {
            _isLoading.value = true

            // async followed at once by await runs the call in this coroutine's scope and just
            // hands back its Result.
            async {
                runCatching {
                    repository.saveOpportunity(body)
                }
            }.await().onSuccess { saveOpportunityResponse ->
                if (saveOpportunityResponse?.all { it.isSuccess } == true) {
                    _saved.value = SEOpportunitiesApiResultState.Success(body)
                } else {
                    // Each record's messages are joined, then the records are joined, so records
                    // with ["a","b"] and ["c"] give "a, b, c"; a record with no messages adds an
                    // empty piece.
                    val message = saveOpportunityResponse?.joinToString(", ") {
                        it.errorMessages.joinToString(", ")
                    }.safeGet()

                    // -1 stands in as the code because no HTTP status exists here, and "OPP_109"
                    // labels the failure the same way in every branch of this method.
                    val parsingException =
                        SEOpportunitiesException(-1, "OPP_109", message)
                    _saved.value = SEOpportunitiesApiResultState.Error(parsingException)
                }
            }.onFailure {
                // HTTP failures are turned by parseHttpException using the same label; any other
                // throwable is wrapped with its message and its own cause, not with the throwable
                // itself.
                if (it is HttpException) {
                    _saved.value = SEOpportunitiesApiResultState.Error(it.parseHttpException("OPP_109"))
                } else {
                    val parsingException = SEOpportunitiesException(
                        -1,
                        "OPP_109",
                        it.message.safeGet(),
                        it.cause
                    )
                    _saved.value =
                        SEOpportunitiesApiResultState.Error(parsingException)
                }
            }
            // Always reached, because runCatching catches the call's errors before they can skip
            // this line.
            _isLoading.value = false
        }
    }


    /**
     * Sends the details-saved event with the interaction type, the current time in epoch
     * milliseconds as text, and the opportunity id.
     */
    fun trackUpdateOpportunityDetails(opportunityID: String) {
        val bundle = Bundle().apply {
            putString(
                SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value,
                SEAnalyticsConstant.EventParam.SUCCESS_SAVE_OPPORTUNITY_DETAILS.value
            )
            putString(
                SEAnalyticsConstant.EventParam.TIMESTAMP.value, System.currentTimeMillis().toString()
            )
            putString(
                SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, opportunityID
            )
        }
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.SUCCESS_SAVE_OPPORTUNITY_DETAILS.event, bundle
        )
    }

    /**
     * updatedFiled holds the names of the changed fields and is sent as one string parameter
     * together with the opportunity and line ids.
     */
    fun trackUpdateOpportunityLineDetails(
        opportunityID: String,
        lineId: String,
        updatedFiled: ArrayList<String>
    ) {
        val bundle = Bundle().apply {
            putString(
                SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value,
                SEAnalyticsConstant.EventParam.SUCCESS_SAVE_OPPORTUNITY_LINE.value
            )
            putString(
                SEAnalyticsConstant.EventParam.TIMESTAMP.value, System.currentTimeMillis().toString()
            )
            putString(
                SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, opportunityID
            )
            putString(
                SEAnalyticsConstant.EventParam.LINE_ID.value, lineId
            )

            // ["qty","price"] is sent as "qty,price"; an empty list joins to an empty string in
            // either branch, so CHANGED_FIELDS is always present.
            if (updatedFiled.isNotEmpty()) {
                putString(
                    SEAnalyticsConstant.EventParam.CHANGED_FIELDS.value,
                    updatedFiled.joinToString(",")
                )
            } else {
                putString(
                    SEAnalyticsConstant.EventParam.CHANGED_FIELDS.value,
                    updatedFiled.joinToString(" ")
                )
            }

        }
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.SUCCESS_SAVE_OPPORTUNITY_LINE.event, bundle
        )
    }

    /**
     * lineId may be null and is put into the Bundle as is; the interaction type is the save-line
     * value, while the event name is the add-line one.
     */
    fun trackAddOpportunityLineDetails(opportunityID: String, lineId: String?) {
        val bundle = Bundle().apply {
            putString(
                SEAnalyticsConstant.EventParam.INTERACTION_TYPE.value,
                SEAnalyticsConstant.EventParam.SUCCESS_SAVE_OPPORTUNITY_LINE.value
            )
            putString(
                SEAnalyticsConstant.EventParam.TIMESTAMP.value, System.currentTimeMillis().toString()
            )
            putString(
                SEAnalyticsConstant.EventParam.OPPORTUNITY_ID.value, opportunityID
            )
            putString(
                SEAnalyticsConstant.EventParam.LINE_ID.value, lineId
            )
        }
        AnalyticsHelper.onTrackEvent(
            SEAnalyticsConstant.EventName.SUCCESS_ADD_OPPORTUNITY_LINE.event, bundle
        )
    }

    /**
     * Same flow as saveDetails, down to the same repository call and error labels, but the outcome
     * goes to addEditOpportunityLine.
     */
    fun addEditOpportunityLine(
        isEdit: Boolean,
        body: SEOpportunitiesEditOpportunityDetailsRequest
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            _isLoading.value = true

            async {
                runCatching {
                    repository.saveOpportunity(body)
                }
            }.await().onSuccess { saveOpportunityResponse ->
                if (saveOpportunityResponse?.all { it.isSuccess } == true) {
                    _addEditOpportunityLine.value = SEOpportunitiesApiResultState.Success(body)
                } else {
                    val message = saveOpportunityResponse?.joinToString(", ") {
                        it.errorMessages.joinToString(", ")
                    }.safeGet()

                    val parsingException =
                        SEOpportunitiesException(-1, "OPP_109", message)
                    _addEditOpportunityLine.value =
                        SEOpportunitiesApiResultState.Error(parsingException)
                }
            }.onFailure {
                if (it is HttpException) {
                    _addEditOpportunityLine.value =
                        SEOpportunitiesApiResultState.Error(it.parseHttpException("OPP_109"))
                } else {
                    val parsingException = SEOpportunitiesException(
                        -1,
                        "OPP_109",
                        it.message.safeGet(),
                        it.cause
                    )
                    _addEditOpportunityLine.value =
                        SEOpportunitiesApiResultState.Error(parsingException)
                }
            }
            _isLoading.value = false
        }
    }

    /**
     * Fetches program data and dashboard config at the same time and builds the form only when
     * both calls and both payloads report success.
     */
    fun fetchEditFormFieldData(
        partnerProgramId: String,
        myOppsDataRequest: SEOpportunitiesMyOppsRequest,
        dashboardRequest: OppDashboardRequest
    ) {
        viewModelScope.launch(dispatcherProvider.main) {
            _isLoading.value = true
            // supervisorScope together with runCatching inside each async keeps one request's
            // failure from cancelling the other before both are awaited.
            supervisorScope {
                val programDataDeferred = async {
                    kotlin.runCatching {
                        repository.getSEOpportunityProgramData(
                            partnerProgramId, myOppsDataRequest
                        )
                    }
                }
                val configDataDeferred = async {
                    kotlin.runCatching {
                        homeRepository.getOpportunitiesConfigInfoData(dashboardRequest)
                    }
                }

                val programDataResponse = programDataDeferred.await()
                val configDataResponse = configDataDeferred.await()
                if (programDataResponse.isSuccess && configDataResponse.isSuccess) {
                    val programInfo = programDataResponse.getOrNull()
                    val dashboardConfigData = configDataResponse.getOrNull()
                    // Both payloads carry their own success flag; the config one is compared with
                    // true, so a null flag counts as failure.
                    if (programInfo != null && programInfo.isSuccess && dashboardConfigData != null && dashboardConfigData.isSuccess == true) {
                        _editFormFieldState.value = parseFormData(
                            programInfo.entityData, dashboardConfigData.dashboardData
                        )
                    } else {
                        // showError comes from the base class; the same ErrorState(true) is used
                        // whether the call failed or the payload reported failure.
                        showError(ErrorState(true))
                    }
                } else {
                    showError(ErrorState(true))
                }
                // Sits inside supervisorScope after both awaits, so it runs only after both
                // requests have finished.
                _isLoading.value = false
            }
        }
    }

    /**
     * Countries come from the first config entity named "Country" and are sorted by name; find
     * takes only the first match for each entity name, and a missing entity gives an empty list.
     */
    private fun parseFormData(
        programData: SEOpportunitiesProgramsEntityData?,
        configData: List<SEOpportunitiesConfigInfoDashboardData?>?
    ): SEOpportunitiesEditFormFieldData = SEOpportunitiesEditFormFieldData(countries = configData?.find { it?.entityName == "Country" }?.recordData.orEmpty().mapNotNull { countryInfo ->
        countryInfo?.fieldData?.let { data ->

            Country(
                countryCode = data.countryCode,
                id = data.id,
                isStateRequired = data.isStateRequired,
                name = data.name
            )
        }
    }.sortedBy { it.name }, stages = programData?.recordData.orEmpty().flatMap {
        // Stages come from related entities of every program record, flattened, using only the
        // first one named "Opp_Stage"; blank names are dropped and duplicates removed in order, so
        // ["Won","","Won","Lost"] becomes ["Won","Lost"].
        it.relatedData ?: emptyList()
    }.find { it.entityName == "Opp_Stage" }?.recordData.orEmpty().mapNotNull {
        it.fieldData?.stageName
    }.filter { it.isNotBlank() }.toSet().toList(), closureReasons = programData?.recordData.orEmpty().flatMap {
        it.relatedData ?: emptyList()
    }.find { it.entityName == "Opp_Stage" }?.recordData.orEmpty().mapNotNull {
        // Each stage's reason text is split on commas, trimmed and emptied of blanks, so " A, ,B"
        // becomes ["A","B"]; a null reason gives a null list and the stage entry is still kept.
        it.fieldData?.let { stageData ->
            ReasonClosure(
                reason = stageData.reason?.split(",")?.map { it.trim() }
                    ?.filter { it.isNotEmpty() },
                stageName = stageData.stageName
            )
        }
    }.toList(),
        productLines = programData?.recordData.orEmpty().flatMap {
            // Product lines come from "ProgramProducts" and are sorted by productName, with
            // isServices set to the string "true" when missing; product families come from the
            // config entity "ProductFamily" and are sorted by family.
            it.relatedData ?: emptyList()
        }.find { it.entityName == "ProgramProducts" }?.recordData.orEmpty()
            .mapNotNull { productInfo ->
                productInfo.fieldData?.let { data ->
                    ProductLine(
                        id = data.productLineCatalogId,
                        name = data.productLineCatalogName,
                        productName = data.productName,
                        isServices = data.isServices ?: "true"
                    )
                }
            }.sortedBy { it.productName }.toList(),
        productFamilies = configData?.find { it?.entityName == "ProductFamily" }?.recordData.orEmpty().mapNotNull { productInfo ->
            productInfo?.fieldData?.let { data ->
                ProductFamily(
                    id = data.id,
                    productFamily = data.productFamily,
                    productLineCatalogName = data.productLineCatalogName,
                    productLineCatalogId = data.productLineCatalogId
                )
            }
        }.sortedBy { it.productFamily }.toList(),
        prmFiledConfig = programData?.recordData.orEmpty().flatMap {
            // Field rules come from the "PRM_FieldConfig" entity, and only entries whose
            // objectAPIName is "Opportunity" are kept.
            it.relatedData ?: emptyList()
        }.find { it.entityName == "PRM_FieldConfig" }?.recordData.orEmpty().mapNotNull {
            it.fieldData
        }.filter {
            it.objectAPIName == "Opportunity"
        }.map {
            // The id comes from productLineCatalogId, and the other five fields are copied across
            // unchanged.
            PRMFieldConfigData(
                id = it.productLineCatalogId,
                isMandatory = it.isMandatory,
                fieldAPIName = it.fieldAPIName,
                objectAPIName = it.objectAPIName,
                partnerProgram = it.partnerProgram,
                visibleOnPortal = it.visibleOnPortal
            )
        }.toList())
}
