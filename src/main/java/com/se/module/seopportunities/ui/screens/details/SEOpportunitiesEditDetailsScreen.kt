/*
 * Renders a form for editing an opportunity's name, currency, amount, destination country, stage,
 * closure reason, close date and description. The form is seeded from the passed field data and
 * checked against field rules that the view model loads. Local Compose states hold each value and
 * its error message. Picker fields share one bottom sheet, whose options come from a constant
 * currency list or from the loaded form data. Save runs validateFields, moves focus to the first
 * failing field and sends an UPDATE request; the result then either goes to onDetailsSaved or
 * shows as an error snackbar. Going back with unsaved edits raises a confirm dialog, and a
 * read-only header with a see more toggle sits above the form.
 */
package com.se.module.seopportunities.ui.screens.details

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesDmlData
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesRecord
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.ui.composables.DatePickerField
import com.se.module.seopportunities.ui.composables.SEFieldType
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesFormComposable
import com.se.module.seopportunities.ui.composables.SEOpportunitiesGenericBottomSheet
import com.se.module.seopportunities.ui.composables.SEOpportunitiesHeaderWithValueView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.composables.isGiveDateIsPastDateOrInvalid
import com.se.module.seopportunities.ui.model.BottomSheetType
import com.se.module.seopportunities.ui.model.ExpandableContent
import com.se.module.seopportunities.ui.model.NameValuePair
import com.se.module.seopportunities.ui.model.SEOpportunitiesEditFormFieldData
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.Roboto12SPTextStandardW400Style
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorFilterPageBackground
import com.se.module.seopportunities.ui.theme.SEColorLink
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.ui.theme.SEColorSnackBarBG
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.ui.theme.SmallNunito14SPButtonLinkW400Style
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.utils.formatData
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.utils.toDate
import com.se.module.seopportunities.viewmodel.SEOpportunitiesEditDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import com.se.module.seopportunities.R
import com.se.module.seopportunities.constants.currencyList
import kotlinx.coroutines.launch

/**
 * Entry composable for the edit screen. The form state is remembered inside this function, so it
 * lives only as long as this call stays in composition. When the screen leaves composition and
 * returns, every field is seeded again from opportunityDetails. The view model and navController
 * are parameters, and the view model reaches its two repositories through repositoryHelper.
 * Results leave the screen only through onDetailsSaved, which receives the request-model field
 * data, and through backHandler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesEditDetailsScreen(
    repositoryHelper: RepositoryHelper,
    model: SEOpportunitiesEditDetailsViewModel = viewModel(
        factory = SEOpportunitiesViewModelFactory {
            // The factory lambda is used only when no view model with this default key exists yet.
            // A view model that is already stored keeps the repositories it was first built with.
            SEOpportunitiesEditDetailsViewModel(
                repositoryHelper.opportunityDetailsRepository,
                repositoryHelper.homeRepository
            )
        },
    ),
    navController: NavHostController,
    opportunityDetails: SEOpportunitiesFieldData,
    onDetailsSaved: (data: com.se.module.seopportunities.model.request.SEOpportunitiesFieldData?) -> Unit,
    backHandler: () -> Unit,
) {
    // The context is read here so that validateFields and validateDates, which are plain functions
    // outside composition, can resolve error strings through getString.
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // showBottomSheet controls whether the sheet is visible, and currentSheet controls whether the
    // sheet is composed at all and which option list it shows. openSheet sets both.
    val showBottomSheet = remember { mutableStateOf(false) }
    val currentSheet = remember { mutableStateOf<BottomSheetType?>(null) }
    // When isErrorSnackbar is true, the snackbar is red, stays until it is closed and shows a
    // close icon. When it is false, the snackbar is short-lived and uses the default background.
    // Each Save click resets the flag and the message to false and empty.
    val isErrorSnackbar = remember { mutableStateOf(false) }
    val showSnackBar = remember { mutableStateOf("") }
    val snackBarHostState = remember { SnackbarHostState() }
    val focusManager = LocalFocusManager.current
    // One focus requester per validated field. validateFields pairs each requester with its
    // field's error and calls requestFocus on the first pair whose error is not null.
    val nameRequester = remember { FocusRequester() }
    val currencyRequester = remember { FocusRequester() }
    val amountRequester = remember { FocusRequester() }
    val countryRequester = remember { FocusRequester() }
    val stageRequester = remember { FocusRequester() }
    val reasonClosureRequester = remember { FocusRequester() }
    val closeDateRequester = remember { FocusRequester() }
    val descriptionRequester = remember { FocusRequester() }


    // Initialize the state variables
    val initialName = opportunityDetails.name.safeGet()
    // The amount starts from pfAmount and falls back to opportunityAmount when pfAmount is empty.
    // The same pfAmount check also decides whether the amount field is editable, whether its
    // mandatory check applies and whether the amount is sent on save.
    val initialAmount = opportunityDetails.pfAmount.safeGet().ifEmpty { opportunityDetails.opportunityAmount.safeGet() }
    val initialCurrency = opportunityDetails.currencyIsoCode.safeGet()
    val initialDestinationCountry = opportunityDetails.countryOfDestinationName.safeGet()
    val initialStage = opportunityDetails.cpStage.safeGet()
    val initialReason = opportunityDetails.reasonClosedLost.safeGet()

    // The stored close date is parsed with toDate's default pattern and reformatted as dd/MM/yyyy
    // for the picker. safeGet turns the nullable result into the non-null String that the
    // closeDate state needs.
    val initialCloseDate = opportunityDetails.closeDate?.toDate()?.formatData("dd/MM/yyyy").safeGet()

    // Each editable value gets its own state, seeded once from the initial values above.
    // isFormDataChanged compares these states against those initial values.
    val name = remember { mutableStateOf(initialName) }
    val amount = remember { mutableStateOf(initialAmount) }
    val currency = remember { mutableStateOf(initialCurrency) }
    val destinationCountry = remember { mutableStateOf(initialDestinationCountry) }
    val stage = remember { mutableStateOf(initialStage) }
    val closeDate = remember { mutableStateOf(initialCloseDate) }
    val closureReason = remember { mutableStateOf(initialReason) }
    val description = remember { mutableStateOf(opportunityDetails.description.safeGet()) }
    // A null error message means the field is valid. The form composables treat both null and
    // empty messages as no error, through isNullOrEmpty.
    val nameError = remember { mutableStateOf<String?>(null) }
    val amountError = remember { mutableStateOf<String?>(null) }
    val currencyError = remember { mutableStateOf<String?>(null) }
    val destinationCountryError = remember { mutableStateOf<String?>(null) }
    val stageError = remember { mutableStateOf<String?>(null) }
    val reasonClosureError = remember { mutableStateOf<String?>(null) }
    val descriptionError = remember { mutableStateOf<String?>(null) }
    val closeDateError = remember { mutableStateOf<String?>(null) }

    val shouldReasonClosureEnable = remember { mutableStateOf(false) }

    // isStageWon is computed from the stage the opportunity was loaded with, not from the edited
    // stage. Choosing a won stage in the sheet therefore does not lock the stage and reason fields
    // during this session.
    val isStageWon = Utils.isStageWon(opportunityDetails.cpStage)

    // The errorCode is appended directly after the snackbar message, with no separator. It is set
    // to empty when the error is not an SEOpportunitiesApiException.
    val errorCode = remember { mutableStateOf<String?>(null) }

    // Both flows are collected only while the lifecycle is at least STARTED. Any change in loading
    // or form data recomposes the whole screen.
    val isLoading = model.isLoading.collectAsStateWithLifecycle()
    val formData = model.editFormFieldState.collectAsStateWithLifecycle()

    // Extract mandatory fields
    val mandatoryFields = formData.value.prmFiledConfig.associate { fieldConfig ->
        fieldConfig.fieldAPIName to fieldConfig.isMandatory.equals("true", ignoreCase = true)
    }

    // Description and CloseDate are read here because the UI also uses them, for the description
    // title and for date checks when a date is picked. Name and Amount are read only inside
    // validateFields.
    val isDescriptionMandatory = mandatoryFields["Description"] == true
    val isCloseDateMandatory = mandatoryFields["CloseDate"] == true



    val saved = model.saved.collectAsStateWithLifecycle()
    val showDialog = remember { mutableStateOf(false) }
    // The Unit key makes this fetch run once each time the screen enters composition, not on every
    // recomposition. The view model publishes the result in editFormFieldState, which supplies the
    // field config, countries, stages and closure reasons used below.
    LaunchedEffect(Unit) {
        model.fetchEditFormFieldData(
            opportunityDetails.partnerProgramId.safeGet(),
            myOppsDataRequest = SEOpportunitiesMyOppsRequest("myHoMePage", viewType = "EntityDetail"),
            dashboardRequest = OppDashboardRequest("CONFIG_INFO", "MyHomePage")
        )
    }

    // Every editable value is compared with the value it was seeded from. Editing a field and then
    // restoring its original text counts as unchanged, so no leave dialog appears in that case.
    fun isFormDataChanged(): Boolean {
        return name.value != initialName ||
                amount.value != initialAmount ||
                currency.value != initialCurrency ||
                destinationCountry.value != initialDestinationCountry ||
                stage.value != initialStage ||
                closeDate.value != initialCloseDate ||
                closureReason.value != initialReason ||
                description.value != opportunityDetails.description.safeGet()
    }

    // The empty check runs before the date check. A mandatory empty date gets the generic required
    // message, while an optional empty date gets no error. Any non-empty text that
    // isGiveDateIsPastDateOrInvalid rejects gets the close-date message. The result is written
    // straight into errorState, so the picker and the subheader react to it.
    fun validateDates(
        isMandatory: Boolean,
        context: Context,
        dateString: MutableState<String>,
        errorState: MutableState<String?>
    ) {
        errorState.value = when {
            isMandatory && dateString.value.isEmpty() -> {
                context.getString(R.string.seopportunities_editdetails_error_text)
            }

            dateString.value.isNotEmpty() && isGiveDateIsPastDateOrInvalid(dateString.value)
                -> {
                context.getString(R.string.seopportunities_editdetails_error_closedate_text)
            }

            else -> null
        }
    }
    // Every error state is recomputed on each call, so errors from an earlier save attempt are
    // cleared once their field is fixed. The function returns true only when no collected entry
    // holds an error, and it moves focus to the first field that failed.
    fun validateFields(): Boolean {
        val isNameMandatory = mandatoryFields["Name"] == true
        val isAmountMandatory = mandatoryFields["Amount"] == true
        // When pfAmount is empty the amount field is disabled and its value is not sent. A
        // mandatory amount is then not required, because the user could not fill it in.
        val canEditAmount = opportunityDetails.pfAmount.safeGet().isNotEmpty()

        nameError.value = if (isNameMandatory && name.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        amountError.value = if (isAmountMandatory && amount.value.isBlank() && canEditAmount)
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        // Currency, destination country and stage are required whatever the field config says. A
        // blank value in any of them always produces the generic error.
        currencyError.value = if (currency.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        destinationCountryError.value = if (destinationCountry.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        stageError.value = if (stage.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        // A closure reason is required only while the edited stage counts as closed by
        // Utils.isStageClosed. For a stage that is not closed the reason error is null, whatever
        // the reason holds.
        reasonClosureError.value = if ((Utils.isStageClosed(stage.value)) && closureReason.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        descriptionError.value = if (isDescriptionMandatory && description.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text)
        else null

        // The close date is checked with the same helper the picker calls on selection, so saving
        // and picking a date set the same error message.
        validateDates(isCloseDateMandatory, context, closeDate, closeDateError)

        // Focus the first field that has an error
        val fieldsToValidate = buildList {
            add(nameError.value to nameRequester)
            add(currencyError.value to currencyRequester)
            add(amountError.value to amountRequester)
            add(destinationCountryError.value to countryRequester)
            add(stageError.value to stageRequester)
            if (Utils.isStageClosed(stage.value) && reasonClosureError.value != null) {
                add(reasonClosureError.value to reasonClosureRequester)
            }
            add(closeDateError.value to closeDateRequester)

            if (isDescriptionMandatory && description.value.isBlank()) {
                add(descriptionError.value to descriptionRequester)
            }
        }

        val firstError = fieldsToValidate.firstOrNull { it.first != null }
        firstError?.second?.requestFocus()


        return firstError == null
    }

    // currentSheet is set before the visibility flag turns true. This lets the sheet composable,
    // which only exists while currentSheet is non-null, pick the matching title and options.
    fun openSheet(sheetType: BottomSheetType) {
        currentSheet.value = sheetType

        coroutineScope.launch {
            showBottomSheet.value = true
        }
    }


    // Both the close icon in the top bar and onBackPressed use this check. Unsaved edits open the
    // leave dialog, and an untouched form exits straight away through backHandler.
    val onBackPressed = {
        if (isFormDataChanged()) {
            showDialog.value = true
        } else {
            backHandler()
        }
    }

    // Used only to build the date hint, which reads DD/MM/YYYY and matches the dd/MM/yyyy pattern
    // used to parse the close date on save.
    val dateSeparator = '/'


    // The outer Box lets the loading view, snackbar and leave dialog be drawn on top of the
    // Scaffold, after it in the same Box.
    Box(modifier = Modifier.fillMaxSize()) {
        // **UI Layout**
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),  // Avoids keyboard overlap
            topBar = {
                SETopAppBar(
                    stringResource(R.string.seopportunities_editdetails_header_text),
                    imageVector = Icons.Rounded.Close,

                    navigateBack = { onBackPressed() }
                )
            },
            snackbarHost = { SEOpportunitiesBaseSnackBarHost(hostState = snackBarHostState) },
            bottomBar = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(SEColorScreenBackground),
                    contentAlignment = Alignment.BottomCenter
                ) {

                    // Save Button
                    SEOpportunitiesRoundedButton(
                        text = stringResource(R.string.seopportunities_editdetails_save_btn),
                        LabelTextStyle = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = NunitoFontFamily
                        ),
                        cornerRadius = 4.dp,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        backgroundColor = SEColorButtonEmphasized,
                        textColor = SEColorWhite,
                        onClick = {
                            showSnackBar.value = ""
                            isErrorSnackbar.value = false
                            if (validateFields()) {
                                // The request is built only after validation passes. The close
                                // date is converted for example from 25/12/2030 to 2030-12-25, and
                                // an unparseable date becomes null. The country name is mapped
                                // back to its id by exact name match, with safeGet used when no
                                // country matches. A blank reason is sent as null, and the amount
                                // is sent only when pfAmount is non-empty.
                                model.saveDetails(SEOpportunitiesEditOpportunityDetailsRequest("MyHomePage", SEOpportunitiesDmlData("UPDATE", "Opportunity",
                                    SEOpportunitiesRecord(com.se.module.seopportunities.model.request.SEOpportunitiesFieldData(
                                        closeDate = closeDate.value.toDate("dd/MM/yyyy")?.formatData("yyyy-MM-dd"),
                                        countryDestination = formData.value.countries.find { it.name == destinationCountry.value }?.id.safeGet(),
                                        cpStage = stage.value, reasonClosedLost = closureReason.value.ifBlank { null },
                                        currencyIsoCode = currency.value, description = description.value, id = opportunityDetails.id,
                                        opportunityAmount = if (opportunityDetails.pfAmount.safeGet().isNotEmpty()) amount.value else null,
                                        opportunityName = name.value)))))
                            }
                        }
                    )
                }
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(SEColorFilterPageBackground)
            ) {
                // The form scrolls as one column. imePadding here and on the Scaffold keeps
                // focused fields above the keyboard.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .verticalScroll(scrollState)
                        .imePadding()
                ) {


                    // Expandable Header
                    ExpandableViewContentList(opportunityDetails)

                    Spacer(modifier = Modifier.height(32.dp))

                    // Editable Fields

                    SEOpportunitiesFormComposable(
                        title = stringResource(R.string.seopportunities_details_lbl_name),
                        text = name.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentModifier = Modifier.weight(1f),
                        onTextChange = {
                            name.value = it
                        },
                        maxCharLimit = 120,
                        focusRequester = nameRequester,
                        isError = !nameError.value.isNullOrEmpty(),
                        errorMessage = nameError.value,
                        errorAlignment = Alignment.Start,
                        counterAlignment = Alignment.End,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        trailingIcon = null
                    )

                    Spacer(modifier = Modifier.height(16.dp))


                    // Currency and amount share one row. Currency wraps its content, and the
                    // weighted amount field takes the rest of the width.
                    Row(
                        modifier = Modifier,
                    ) {

                        SEOpportunitiesFormComposable(
                            title = stringResource(R.string.seopportunities_details_lbl_currency),
                            text = currency.value,
                            modifier = Modifier.wrapContentWidth(),
                            onClicked = { openSheet(BottomSheetType.Currency) },
                            fieldType = SEFieldType.Dropdown,
                            focusRequester = currencyRequester,
                            isError = !currencyError.value.isNullOrEmpty(),
                            errorMessage = currencyError.value,
                            errorAlignment = Alignment.Start,
                            trailingIcon = {
                                Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                            }
                        )


                        Spacer(modifier = Modifier.width(16.dp))
                        // Typing clears the amount error at once, without waiting for the next
                        // save. The composable receives limits of 2 decimal places and 16 digits
                        // before the decimal point, and the field is disabled when pfAmount is
                        // empty.
                        SEOpportunitiesFormComposable(
                            title = stringResource(R.string.seopportunities_details_lbl_amount),
                            text = amount.value,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentModifier = Modifier.weight(1f),
                            onTextChange = {
                                amount.value = it
                                amountError.value = null
                            },
                            amountDecimalPlaces = 2,
                            amountMaxDigitsBeforeDecimal = 16,
                            fieldType = SEFieldType.Amount,
                            enabled = opportunityDetails.pfAmount.safeGet().isNotEmpty(),
                            focusRequester = amountRequester,
                            isError = !amountError.value.isNullOrEmpty(),
                            errorMessage = amountError.value,
                            errorAlignment = Alignment.Start,
                            counterAlignment = Alignment.End,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Next
                            ),
                            trailingIcon = null
                        )

                    }


                    Spacer(modifier = Modifier.height(16.dp))

                    // The field shows the country name. The name is mapped to its id only when the
                    // request is built on save.
                    SEOpportunitiesFormComposable(
                        title = stringResource(R.string.seopportunities_editdetails_country_title),
                        text = destinationCountry.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentModifier = Modifier.weight(1f),
                        onClicked = { openSheet(BottomSheetType.Country) },
                        fieldType = SEFieldType.Dropdown,
                        focusRequester = countryRequester,
                        isError = !destinationCountryError.value.isNullOrEmpty(),
                        errorMessage = destinationCountryError.value,
                        errorAlignment = Alignment.Start,
                        trailingIcon = {
                            Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                        }
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    // The shown text is a localized label looked up by a key built from
                    // "seopportunities_stages" and the stage joined with "_", then passed through
                    // sanitizeToKey. The raw stage value is passed as the third argument.
                    // stage.value itself always keeps the raw stage, which is what gets saved.
                    SEOpportunitiesFormComposable(
                        title = stringResource(R.string.seopportunities_details_lbl_stage),
                        text = SEOpportunitiesStringKeys.getStringFromKey(
                            context,
                            SEOpportunitiesStringKeys.sanitizeToKey(
                                arrayOf("seopportunities_stages", stage.value).joinToString("_")
                            ),
                            stage.value
                        ).safeGet(),
                        modifier = Modifier.fillMaxWidth(),
                        contentModifier = Modifier.weight(1f),
                        onClicked = { openSheet(BottomSheetType.Stage) },
                        fieldType = SEFieldType.Dropdown,
                        enabled = !isStageWon,
                        focusRequester = stageRequester,
                        isError = !stageError.value.isNullOrEmpty(),
                        errorMessage = stageError.value,
                        errorAlignment = Alignment.Start,
                        trailingIcon = {
                            Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                        }
                    )
                    // The reason field exists only while the edited stage counts as closed.
                    // Switching to a stage that is not closed hides the field, but closureReason
                    // keeps its last value.
                    if (Utils.isStageClosed(stage.value)) {
                        Spacer(modifier = Modifier.height(16.dp))
                        SEOpportunitiesFormComposable(
                            title = stringResource(R.string.seopportunities_details_lbl_reason_for_closure),
                            text = closureReason.value,
                            modifier = Modifier.fillMaxWidth(),
                            contentModifier = Modifier.weight(1f),
                            onClicked = { openSheet(BottomSheetType.ReasonClosure) },
                            fieldType = SEFieldType.Dropdown,
                            enabled = !isStageWon,
                            focusRequester = reasonClosureRequester,
                            isError = !reasonClosureError.value.isNullOrEmpty(),
                            errorMessage = reasonClosureError.value,
                            errorAlignment = Alignment.Start,
                            trailingIcon = {
                                Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    // Picking a date validates it straight away through validateDates. isDateValid
                    // and errorMessage both read closeDateError, so the picker shows the same
                    // result that a save would produce.
                    DatePickerField(
                        label = stringResource(R.string.seopportunities_details_lbl_close_date),
                        hint = "DD${dateSeparator}MM${dateSeparator}YYYY",
                        selectedDate = closeDate.value,
                        modifier = Modifier.fillMaxWidth(),
                        focusManager = focusManager,
                        focusRequester = closeDateRequester,
                        onDateSelected = {
                            closeDate.value = it.safeGet()
                            validateDates(isCloseDateMandatory, context, closeDate, closeDateError)
                        },
                        isDateValid = { closeDateError.value == null },
                        errorMessage = closeDateError.value ?: ""
                    )

                    // Closed Date sub header text
                    if (closeDateError.value.isNullOrEmpty()) {
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = stringResource(R.string.seopportunities_editdetails_closedate_subheader),
                            style = Roboto12SPTextStandardW400Style
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The title changes with the config: the details label when description is
                    // mandatory, and the edit screen's own title otherwise. The field is fixed at
                    // 6 lines and limited to 1000 characters.
                    SEOpportunitiesFormComposable(
                        title = if (isDescriptionMandatory) stringResource(R.string.seopportunities_details_lbl_description)
                        else stringResource(R.string.seopportunities_editdetails_description_title),
                        text = description.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentModifier = Modifier.weight(1f),
                        onTextChange = {
                            description.value = it
                        },
                        maxCharLimit = 1000,
                        focusRequester = descriptionRequester,
                        isError = !descriptionError.value.isNullOrEmpty(),
                        errorMessage = descriptionError.value,
                        errorAlignment = Alignment.Start,
                        counterAlignment = Alignment.End,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Default
                        ),
                        trailingIcon = null,
                        minLines = 6,
                        maxLines = 6
                    )




                }
            }

            // A single sheet serves every picker. Its title and options are chosen from the
            // current sheet type, and the Custom type gets an empty title and no options.
            currentSheet.value?.let { sheetType ->
                val sheetTitle = when (sheetType) {
                    is BottomSheetType.Currency -> stringResource(R.string.seopportunities_details_lbl_currency)
                    is BottomSheetType.Country -> stringResource(R.string.seopportunities_editdetails_country_title)
                    is BottomSheetType.Stage -> stringResource(R.string.seopportunities_details_lbl_stage)
                    is BottomSheetType.ReasonClosure -> stringResource(R.string.seopportunities_details_lbl_reason_for_closure)
                    is BottomSheetType.Custom -> ""
                }
                // Dismissing clears currentSheet, which removes the sheet from composition.
                // Picking an option only sets showBottomSheet to false, so the sheet stays
                // composed but hidden.
                SEOpportunitiesGenericBottomSheet(
                    title = sheetTitle,
                    modifier = Modifier.navigationBarsPadding(),
                    showBottomSheet = showBottomSheet.value,
                    onDismiss = { currentSheet.value = null }
                ) {
                    // Currency options come from the constant currencyList. Countries and stages
                    // come from the loaded form data, and until that loads these lists may be
                    // empty. The stage list drops the names matched by shouldDisableStage. Reasons
                    // are looked up for the stage currently being edited.
                    val options = when (sheetType) {
                        is BottomSheetType.Currency -> currencyList.map { it.name }
                        is BottomSheetType.Country -> formData.value.countries.map { it.name.safeGet() }
                        is BottomSheetType.Stage -> formData.value.stages.filterNot { shouldDisableStage(it) }
                        is BottomSheetType.ReasonClosure -> getReasonClosureList(formData.value, stage.value)
                        is BottomSheetType.Custom -> emptyList()
                    }
                    options.forEach { option ->
                        Text(
                            text = option,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The chosen option's text is written as is into the matching
                                    // state. For currency, country and reason this is the same
                                    // text that was shown in the list.
                                    when (sheetType) {
                                        is BottomSheetType.Currency -> currency.value = option
                                        is BottomSheetType.Country -> destinationCountry.value = option
                                        is BottomSheetType.Stage -> {
                                            stage.value = option
                                            shouldReasonClosureEnable.value = Utils.isStageClosed(option)
                                        }
                                        is BottomSheetType.ReasonClosure -> closureReason.value = option
                                        is BottomSheetType.Custom -> Unit
                                    }
                                    // Focus is cleared before the sheet hides, so no earlier text
                                    // field keeps focus and the keyboard stays closed after
                                    // picking.
                                    focusManager.clearFocus()
                                    coroutineScope.launch {
                                        showBottomSheet.value = false
                                    }
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }

        // The loading view takes precedence over the save result. The success branch runs once
        // per saved result; the error branch runs during composition, so it repeats on each
        // recomposition while saved keeps that state.
        if (isLoading.value) {
            // While the view model reports loading, this overlay is drawn over the form and
            // neither the success nor the error branch runs.
            SEOpportunitiesLoadingView()
        } else if (saved.value is SEOpportunitiesApiResultState.Success) {
            // The success payload is the request that was sent. The record passed to
            // onDetailsSaved is therefore the one this screen built, with the adjustments below.
            val data = (saved.value as SEOpportunitiesApiResultState.Success<SEOpportunitiesEditOpportunityDetailsRequest>).data
            LaunchedEffect(data) {
                // The update is tracked only when the returned record has an id, and tracking runs
                // before onDetailsSaved.
                data.dmlData?.record?.fieldData?.id?.let { id ->
                    model.trackUpdateOpportunityDetails(id)
                }
                // The close date gets " 00:00:00" appended, so a date string D is passed on as "D
                // 00:00:00", and a null date stays null. The country id is swapped for its name,
                // and kept as is when no loaded country has that id.
                onDetailsSaved(
                    data.dmlData?.record?.fieldData?.let { fieldData ->
                        fieldData.copy(
                            closeDate = fieldData.closeDate?.let { "$it 00:00:00" },
                            countryDestination = formData.value.countries.firstOrNull { it.id == fieldData.countryDestination }?.name ?: fieldData.countryDestination
                        )
                    }
                )
            }
        } else if (saved.value is SEOpportunitiesApiResultState.Error) {
            // Setting the flag makes the next snackbar use the error style. The message and code
            // are read from the exception only when it is an SEOpportunitiesApiException.
            isErrorSnackbar.value = true
            val error = (saved.value as? SEOpportunitiesApiResultState.Error)?.error
            val apiError = error as? SEOpportunitiesApiException
            // Utils.getScreenErrorCode combines the API error code with the display code, and the
            // result is appended to the snackbar message below.
            errorCode.value = apiError?.let { Utils.getScreenErrorCode(it.errorCode, it.displayErrorCode) } ?: ""
            showSnackBar.value = apiError?.errorMsg.safeGet()
        }

        // The snackbar shows only while there is message text. isSnackBarVisible is remembered
        // when this block enters composition, so it starts as true and the snackbar composable
        // controls it from then on.
        if (showSnackBar.value.isNotEmpty()) {
            val isSnackBarVisible = remember { mutableStateOf(showSnackBar.value.isNotEmpty()) }
            SEOpportunitiesBaseSnackBar(
                key = showSnackBar,
                snackbarHostState = snackBarHostState,
                showSnackBar = isSnackBarVisible,
                message = showSnackBar.value + (if (!errorCode.value.isNullOrBlank()) errorCode.value else ""),
                snackBarPadding = PaddingValues(8.dp),
                cardBackgroundColor = if (isErrorSnackbar.value) SEColorError else SEColorSnackBarBG,
                duration = if (isErrorSnackbar.value) SnackbarDuration.Indefinite else SnackbarDuration.Short,
                showCloseIcon = isErrorSnackbar.value
            )
        }

        // Both the close icon and onBackPressed open this dialog when there are unsaved edits. The
        // positive button leaves through backHandler and drops the edits, while the negative
        // button and an outside dismiss only close the dialog and keep the form as it is.
        if (showDialog.value) {
            SEOpportunitiesBaseDialog(
                title = stringResource(R.string.seopportunities_editdetails_alert_title),
                description = stringResource(R.string.seopportunities_editdetails_alert_subtitle),
                positiveBtnText = stringResource(R.string.seopportunities_editdetails_alert_leave_text),
                negativeBtnText = stringResource(R.string.seopportunities_editdetails_alert_text),
                positiveBtnClick = {
                    showDialog.value = false
                    backHandler()
                },
                negativeBtnClick = {
                    showDialog.value = false
                },
                onDismissRequest = {
                    showDialog.value = false
                }
            )
        }
    }
}


/**
 * Returns the reasons of the first closure entry whose stage name matches in any letter case, or
 * an empty list when none matches. For example, with entries for "Closed" and "Lost", the stage
 * "closed" gets the reasons from the "Closed" entry.
 */
fun getReasonClosureList(formdata: SEOpportunitiesEditFormFieldData, stage: String): List<String> {
    return formdata.closureReasons.firstOrNull {
        it.stageName.equals(stage, ignoreCase = true)
    }?.reason ?: listOf()
}

/**
 * Both names must match exactly, including case. Stages that match are left out of the stage
 * picker, so they cannot be chosen as a new stage.
 */
internal fun shouldDisableStage(stage: String): Boolean {
    return stage == "Cancelled by Schneider" ||
            stage == "Won - Deliver & Validate by Schneider"
}


/**
 * Shows a fixed set of account details. The first three rows are always visible, and the last two
 * appear only after the user taps see more.
 */
@Composable
fun ExpandableViewContentList(opportunityDetails: SEOpportunitiesFieldData) {
    // The list is rebuilt on each recomposition, because stringResource must be read during
    // composition. Empty values are passed through safeGet before display.
    val expandableContentList = buildList {
        add(
            ExpandableContent.AlwaysVisible(
                content = NameValuePair(
                    name = stringResource(R.string.seopportunities_details_lbl_account_name),
                    value = opportunityDetails.accountName.safeGet()
                )
            )
        )
        add(
            ExpandableContent.AlwaysVisible(
                content = NameValuePair(
                    name = stringResource(R.string.seopportunities_details_lbl_end_user_account_name),
                    value = opportunityDetails.endCustomerName.safeGet()
                )
            )
        )
        add(
            ExpandableContent.AlwaysVisible(
                content = NameValuePair(
                    name = stringResource(R.string.seopportunities_details_lbl_type),
                    value = opportunityDetails.opptyType.safeGet()
                )
            )
        )
        add(
            ExpandableContent.Toggleable(
                content = NameValuePair(
                    name = stringResource(R.string.seopportunities_details_lbl_source),
                    value = opportunityDetails.opportunitySource.safeGet()
                )
            )
        )
        add(
            ExpandableContent.Toggleable(
                content = NameValuePair(
                    name = stringResource(R.string.seopportunities_details_lbl_owner_id),
                    value = opportunityDetails.ownerName.safeGet()
                )
            )
        )
    }


    // The expanded flag is local to this composable and starts collapsed each time it enters
    // composition.
    val isExpanded = remember { mutableStateOf(false) }

    // Items keep their list order, and each shown item is followed by a 12dp gap. When the list is
    // collapsed, toggleable rows take no space at all.
    Column(modifier = Modifier) {
        // Display fields content
        expandableContentList.forEachIndexed { _, item ->
            when (item) {
                is ExpandableContent.AlwaysVisible -> {
                    val pair = item.content
                    SEOpportunitiesHeaderWithValueView(
                        header = pair.name,
                        value = pair.value
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }

                is ExpandableContent.Toggleable -> {
                    // Display conditionally based on isExpanded
                    if (isExpanded.value) {
                        val pair = item.content
                        SEOpportunitiesHeaderWithValueView(
                            header = pair.name,
                            value = pair.value
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }

        // The see more or see less link flips isExpanded. Its label follows the current state, so
        // see less shows while the extra rows are visible.
        Spacer(modifier = Modifier.height(8.dp))

        // See More/Less Text
        Text(
            text = if (isExpanded.value) stringResource(R.string.seopportunities_myopps_see_less) else stringResource(
                R.string.seopportunities_myopps_see_more
            ),
            modifier = Modifier.clickable { isExpanded.value = !isExpanded.value },
            color = SEColorLink,
            fontSize = 14.sp,
            style = SmallNunito14SPButtonLinkW400Style
        )
    }

}
