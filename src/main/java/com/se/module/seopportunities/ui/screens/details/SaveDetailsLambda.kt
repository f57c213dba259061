/*
 * Saves the edit-details form. Each call clears the snackbar state and runs validateFields over
 * every field, its error state and its focus requester. Only if that passes does it build an
 * UPDATE request for the Opportunity table and pass it to the view model's saveDetails. Values are
 * read through the get* helpers from MutableState holders shared with the screen, so whatever the
 * change lambdas last wrote is what gets sent.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester

import com.se.module.seopportunities.model.request.SEOpportunitiesDmlData
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesRecord
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.utils.formatData
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.toDate
import com.se.module.seopportunities.viewmodel.SEOpportunitiesEditDetailsViewModel

/**
 * Holds the screen's state holders themselves, not snapshots. Each value and error pair and each
 * FocusRequester goes to validateFields, and formData supplies the country list used to turn the
 * chosen country name into an id.
 */
internal class SaveDetailsLambda(
    private val showSnackBar: MutableState<String>,
    private val isErrorSnackbar: MutableState<Boolean>,
    private val viewModel: SEOpportunitiesEditDetailsViewModel,
    private val opportunityDetails: SEOpportunitiesFieldData,
    private val mandatoryFields: Map<String, Boolean>,
    private val context: Context,
    private val isDescriptionMandatory: Boolean,
    private val name: MutableState<String>,
    private val nameError: MutableState<String?>,
    private val amount: MutableState<String>,
    private val amountError: MutableState<String?>,
    private val currency: MutableState<String>,
    private val currencyError: MutableState<String?>,
    private val destinationCountry: MutableState<String>,
    private val destinationCountryError: MutableState<String?>,
    private val stage: MutableState<String>,
    private val stageError: MutableState<String?>,
    private val closureReason: MutableState<String>,
    private val reasonClosureError: MutableState<String?>,
    private val description: MutableState<String>,
    private val descriptionError: MutableState<String?>,
    private val isCloseDateMandatory: Boolean,
    private val closeDate: MutableState<String>,
    private val closeDateError: MutableState<String?>,
    private val nameRequester: FocusRequester,
    private val currencyRequester: FocusRequester,
    private val amountRequester: FocusRequester,
    private val countryRequester: FocusRequester,
    private val stageRequester: FocusRequester,
    private val reasonClosureRequester: FocusRequester,
    private val closeDateRequester: FocusRequester,
    private val descriptionRequester: FocusRequester,
    private val formData: State<SEOpportunitiesEditFormFieldData>
) : () -> Unit {
    override fun invoke() {
        // Clears the previous snackbar text and error flag before each attempt, so a message from
        // an earlier save does not carry over.
        showSnackBar.value = ""
        isErrorSnackbar.value = false

        // All field checks run in one call, given each value, its error state and its focus
        // requester; the Boolean result alone decides whether a request is built.
        val isValid = validateFields(
            mandatoryFields = mandatoryFields,
            opportunityDetails = opportunityDetails,
            context = context,
            isDescriptionMandatory = isDescriptionMandatory,
            name = name,
            nameErr = nameError,
            amount = amount,
            amountErr = amountError,
            currency = currency,
            currencyErr = currencyError,
            destinationCountry = destinationCountry,
            destinationCountryError = destinationCountryError,
            stage = stage,
            stageErr = stageError,
            closureReason = closureReason,
            reasonClosureError = reasonClosureError,
            description = description,
            descriptionError = descriptionError,
            isCloseDateMandatory = isCloseDateMandatory,
            closeDate = closeDate,
            closeDateError = closeDateError,
            nameRequester = nameRequester,
            currencyRequester = currencyRequester,
            amountRequester = amountRequester,
            countryRequester = countryRequester,
            stageRequester = stageRequester,
            reasonClosureRequester = reasonClosureRequester,
            closeDateRequester = closeDateRequester,
            descriptionRequester = descriptionRequester
        )

        // When validation fails nothing is sent, and the fields keep whatever state validateFields
        // left.
        if (isValid) {
            // The outer table is MyHomePage, while the inner DML targets Opportunity with UPDATE
            // and carries the id from opportunityDetails. The record uses the request model's
            // SEOpportunitiesFieldData by full name, because the imported class of that name is
            // the response model. The country id comes from the first formData country whose name
            // matches, passed through safeGet. A blank closure reason becomes null, and the amount
            // is sent only when opportunityDetails.pfAmount is non-empty after safeGet, otherwise
            // null.
            val requestBody = SEOpportunitiesEditOpportunityDetailsRequest(
                table = "MyHomePage",
                data = SEOpportunitiesDmlData(
                    operation = "UPDATE",
                    Table = "Opportunity",
                    record = SEOpportunitiesRecord(
                        data = com.se.module.seopportunities.model.request.SEOpportunitiesFieldData(
                            closeDate = toDate(getCloseDate(closeDate), "dd/MM/yyyy")?.let {
                                // The close date is parsed as dd/MM/yyyy and rewritten as
                                // yyyy-MM-dd; if toDate returns null, the field is sent as null.
                                formatData(it, "yyyy-MM-dd")
                            },
                            destinationCountry = safeGet(formData.getFormData().countries.find { it.name == getDestinationCountry(destinationCountry) }?.id),
                            stage = getStage(stage),
                            closureReason = getClosureReason(closureReason).ifBlank { null },
                            currency = getCurrency(currency),
                            description = getDescription(description),
                            id = opportunityDetails.id,
                            amount = if (safeGet(opportunityDetails.pfAmount).isNotEmpty()) getAmount(
                                amount
                            ) else null,
                            name = getName(name)
                        )
                    )
                )
            )
            // The request goes to the view model, and nothing in this method touches the snackbar
            // after the send.
            viewModel.saveDetails(updatedOpportunitiesRequest = requestBody)
        }
    }
}
