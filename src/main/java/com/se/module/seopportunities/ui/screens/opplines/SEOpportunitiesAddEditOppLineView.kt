package com.se.module.seopportunities.ui.screens.opplines

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.R
import com.se.module.seopportunities.SEOpportunitiesModule
import com.se.module.seopportunities.exceptions.SEOpportunitiesApiException
import com.se.module.seopportunities.generated.SEOpportunitiesStringKeys
import com.se.module.seopportunities.helpers.RepositoryHelper
import com.se.module.seopportunities.model.SEOpportunitiesApiResultState
import com.se.module.seopportunities.model.request.OppDashboardRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesDmlData
import com.se.module.seopportunities.model.request.SEOpportunitiesEditOpportunityDetailsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesMyOppsRequest
import com.se.module.seopportunities.model.request.SEOpportunitiesProductFieldData
import com.se.module.seopportunities.model.request.SEOpportunitiesProductRecords
import com.se.module.seopportunities.model.request.SEOpportunitiesProductRelatedData
import com.se.module.seopportunities.model.request.SEOpportunitiesRecord
import com.se.module.seopportunities.model.response.details.OpportunityProductFieldData
import com.se.module.seopportunities.model.response.details.SEOpportunitiesFieldData
import com.se.module.seopportunities.model.types.OpportunityLineBottomSheetType
import com.se.module.seopportunities.network.SEOpportunitiesRestClient
import com.se.module.seopportunities.ui.composables.SEFieldType
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseDialog
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBar
import com.se.module.seopportunities.ui.composables.SEOpportunitiesBaseSnackBarHost
import com.se.module.seopportunities.ui.composables.SEOpportunitiesFormComposable
import com.se.module.seopportunities.ui.composables.SEOpportunitiesGenericBottomSheet
import com.se.module.seopportunities.ui.composables.SEOpportunitiesLoadingView
import com.se.module.seopportunities.ui.composables.SEOpportunitiesRoundedButton
import com.se.module.seopportunities.ui.composables.SETopAppBar
import com.se.module.seopportunities.ui.model.ProductFamily
import com.se.module.seopportunities.ui.theme.NunitoFontFamily
import com.se.module.seopportunities.ui.theme.RobotoFontFamily
import com.se.module.seopportunities.ui.theme.SEColorButtonEmphasized
import com.se.module.seopportunities.ui.theme.SEColorError
import com.se.module.seopportunities.ui.theme.SEColorScreenBackground
import com.se.module.seopportunities.ui.theme.SEColorSnackBarBG
import com.se.module.seopportunities.ui.theme.SEColorTextLight
import com.se.module.seopportunities.ui.theme.SEColorTextStandard
import com.se.module.seopportunities.ui.theme.SEColorWhite
import com.se.module.seopportunities.utils.PfAmountLogicEvaluator
import com.se.module.seopportunities.utils.Utils
import com.se.module.seopportunities.utils.safeGet
import com.se.module.seopportunities.viewmodel.SEOpportunitiesEditDetailsViewModel
import com.se.module.seopportunities.viewmodel.SEOpportunitiesViewModelFactory
import kotlinx.coroutines.launch

// Trailing chevron icon shown in the first dropdown field
internal val dropdownChevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id=R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = stringResource(id=R.string.seopportunities_ol_dropdown_field_placeholder),
        tint = Color.Unspecified,
    )
}

// Trailing chevron icon shown in the second dropdown field
internal val secondDropdownChevronIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id=R.drawable.seopportunities_icon_bottom_chevron),
        contentDescription = stringResource(id=R.string.seopportunities_ol_dropdown_field_placeholder),
        tint = Color.Unspecified,
    )
}

/**
 * Screen for adding a new opportunity line or editing an existing one. onBack reports the mode and
 * whether a save succeeded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SEOpportunitiesAddEditOppLineView(
    repositoryHelper: RepositoryHelper,
    viewModel: SEOpportunitiesEditDetailsViewModel = viewModel(
        key = null, factory = SEOpportunitiesViewModelFactory {
            SEOpportunitiesEditDetailsViewModel(
                repositoryHelper.opportunityDetailsRepository,
                repositoryHelper.homeRepository
            )
        }
    ),
    isEdit: Boolean = false,
    title: String,
    opportunityDetail: SEOpportunitiesFieldData? = null,
    opportunityPartnerProgramId: String,
    opportunityLine: OpportunityProductFieldData? = null,
    currencyCode: String?,
    evaluationResult: PfAmountLogicEvaluator.EvaluationResult?,
    onBack: (isEdit: Boolean, backToHome: Boolean) -> Unit
) {
    val context = LocalContext.current // Get the current context
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val showProductLineBottomSheet = remember { mutableStateOf(false) }
    val showProductFamilyBottomSheet = remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    // The ime inset is read during composition, so this is recomputed as the keyboard opens and
    // closes.
    val isKeyboardVisible = imeInsets.getBottom(density) > 0

    // Define the focus requesters for each field
    val productLineFocusRequester = remember { FocusRequester() }
    val productFamilyFocusRequester = remember { FocusRequester() }
    val quantityFocusRequester = remember { FocusRequester() }
    val unitForQuantityFocusRequester = remember { FocusRequester() }

    // Define State Variables to hold field data
    val productLine = remember { mutableStateOf("") }
    val displayProductLine = remember { mutableStateOf("") }
    // In edit mode these start from the stored line. unitForQuantity is seeded from the line's
    // `amount`.
    val productFamily = remember { mutableStateOf(opportunityLine?.productFamily ?: "") }
    val quantity = remember { mutableStateOf(opportunityLine?.quantity ?: "") }
    val unitForQuantity = remember { mutableStateOf(opportunityLine?.amount ?: "") }

    // Define States for Error Messages
    val productLineError = remember { mutableStateOf<String?>(null) }
    val productFamilyError = remember { mutableStateOf<String?>(null) }
    val quantityError = remember { mutableStateOf<String?>(null) }
    val unitForQuantityError = remember { mutableStateOf<String?>(null) }

    val isProductFamilyFieldMandatory = remember { mutableStateOf(false) }

    // State Variables
    val formData by viewModel.editFormFieldState.collectAsStateWithLifecycle()
    val addEditOpportunityLine by viewModel.addEditOpportunityLine.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isErrorSnackbar = remember { mutableStateOf(false) }
    // Saveable, so a pending error text survives configuration changes. An empty string means no
    // snackbar.
    val showAddEditOpportunityLineErrorPrompt = rememberSaveable { mutableStateOf("") }
    val snackBarHostState = remember { SnackbarHostState() }
    val productFamilies = remember { mutableStateOf<List<ProductFamily>>(listOf()) }
    val showSaveBtn = remember { mutableStateOf(true) }
    val allFieldsValid = remember { mutableStateOf(false) }
    val showUnsavedChangesDialog = remember { mutableStateOf(false) }

    // Switches the window between resizing and panning for the soft keyboard
    val toggleSoftInputMode = { showEntireActivity: Boolean ->
        val window = (context as ComponentActivity).window
        val attrs = window.attributes
        attrs.softInputMode = (if (showEntireActivity)
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        else
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.attributes = attrs
    }

    // With setErrorStates false, this only computes validity, so the Save button can be toggled
    // while typing without flashing error texts. With true, it shows the errors and focuses the
    // first failing field, in the order product line, family, quantity, unit amount.
    // allFieldsValid is updated in both cases.
    val validateFields = { setErrorStates: Boolean ->
        // Check if productLine is blank
        val productLineErrorText = if (productLine.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text) else null
        // Check if productFamily is blank and is mandatory
        val productFamilyErrorText = if (productFamily.value.isBlank() && isProductFamilyFieldMandatory.value)
            context.getString(R.string.seopportunities_editdetails_error_text) else null
        // Check if quantity is blank
        val quantityErrorText = if (quantity.value.isBlank())
            context.getString(R.string.seopportunities_editdetails_error_text) else null
        // Conditionally check unitForQuantity
        val unitForQuantityErrorText =
            if (evaluationResult?.oppLineUnitAmount?.visible == true && unitForQuantity.value.isBlank())
                context.getString(R.string.seopportunities_editdetails_error_text) else null
        val errors = listOf(productLineErrorText, productFamilyErrorText, quantityErrorText, unitForQuantityErrorText)
        if (setErrorStates) {
            productLineError.value = productLineErrorText
            productFamilyError.value = productFamilyErrorText
            quantityError.value = quantityErrorText
            unitForQuantityError.value = unitForQuantityErrorText
            // Focus the first field that has an error
            listOf(
                productLineError.value to productLineFocusRequester,
                productFamilyError.value to productFamilyFocusRequester,
                quantityError.value to quantityFocusRequester,
                unitForQuantityError.value to unitForQuantityFocusRequester
            ).firstOrNull { it.first != null }?.second?.requestFocus()
        }
        val isValid = errors.all { it == null }
        allFieldsValid.value = isValid
        isValid
    }

    // In edit mode any field differing from the stored line counts as a change. In add mode any
    // non-blank field counts, except that product family counts only when it is mandatory.
    val isUnsavedChanges = {
        if (isEdit) {
            formData.productLines.firstOrNull { it.productName == productLine.value }?.name.safeGet() != opportunityLine?.partnerProductLine.safeGet()
                    || productFamily.value != opportunityLine?.productFamily.safeGet()
                    || quantity.value != opportunityLine?.quantity.safeGet()
                    || unitForQuantity.value != opportunityLine?.amount.safeGet()
        } else {
            productLine.value.isNotBlank() || (isProductFamilyFieldMandatory.value && productFamily.value.isNotBlank())
                    || quantity.value.isNotBlank()
                    || unitForQuantity.value.isNotBlank()
        }
    }

    // Logic for showing Save Btn
    val computeSaveBtnVisibleState = {
        showSaveBtn.value = if (isKeyboardVisible) validateFields(false) else true
        toggleSoftInputMode(showSaveBtn.value)
    }


    // Logic for handling on back press
    val onBackPressHandler = {
        if(isUnsavedChanges()) {
            showUnsavedChangesDialog.value = true
        } else {
            onBack(isEdit, false)
        }
    }

    // Only opens a sheet that is not already shown. Other sheet types are ignored here.
    val openBottomSheet = { sheetType: OpportunityLineBottomSheetType ->
        when (sheetType) {
            OpportunityLineBottomSheetType.PRODUCT_LINE -> {
                if (!showProductLineBottomSheet.value)
                    showProductLineBottomSheet.value = true
            }

            OpportunityLineBottomSheetType.PRODUCT_FAMILY -> {
                if (!showProductFamilyBottomSheet.value)
                    showProductFamilyBottomSheet.value = true
            }

            else -> Unit
        }
    }

    val saveOpportunityLine = { showBasePrompt: Boolean ->
        if (validateFields(true)) {
            // Sent as an UPDATE of the parent Opportunity that carries one related
            // OpportunityProduct record. That record is an INSERT in add mode and an UPDATE in
            // edit mode.
            val addEditOpportunityLineRequest = SEOpportunitiesEditOpportunityDetailsRequest(
                applicationName = "MyHomePage",
                dmlData = SEOpportunitiesDmlData(
                    dmlOperation = "UPDATE",
                    entityName = "Opportunity",
                    record = SEOpportunitiesRecord(
                        fieldData = com.se.module.seopportunities.model.request.SEOpportunitiesFieldData(
                            id = opportunityDetail?.id
                        ),
                        relatedData = listOf(
                            SEOpportunitiesProductRelatedData(
                                entityName = "OpportunityProduct",
                                dmlOperation = if (isEdit) "UPDATE" else "INSERT",
                                records = arrayListOf(
                                    SEOpportunitiesProductRecords(
                                        fieldData = SEOpportunitiesProductFieldData(
                                            opportunityID = opportunityDetail?.id.takeUnless { isEdit },
                                            id = opportunityLine?.id.takeIf { isEdit },
                                            productLine = formData.productLines.firstOrNull { it.productName == productLine.value }?.name,
                                            productFamily = productFamily.value,
                                            quantity = quantity.value,
                                            currencyIsoCode = currencyCode,
                                            unitAmount = unitForQuantity.value.takeIf {
                                                evaluationResult?.oppLineUnitAmount?.visible == true
                                            }
                                        )
                                    )
                                )
                            )
                        )
                    )
                )
            )
            // The result arrives through addEditOpportunityLine and is handled below the form.
            viewModel.addEditOpportunityLine(isEdit, addEditOpportunityLineRequest)

        }
    }

    // Names of the fields changed while editing, used for tracking
    fun getListOfChangesFiled(): List<String> {
        val changes = ArrayList<String>()
        if (isEdit) {
            if (productLine.value != opportunityLine?.productLine.safeGet())
                changes.add("productLine")
            if (productFamily.value != opportunityLine?.productFamily.safeGet())
                changes.add("productFamily")
            if (quantity.value != opportunityLine?.quantity.safeGet())
                changes.add("quantity")
            if (unitForQuantity.value != opportunityLine?.amount.safeGet())
                changes.add("unitAmount")
        }
        return changes
    }

    // Runs once when the screen enters composition and loads the product lines and families used
    // by both sheets.
    LaunchedEffect(Unit) {
        viewModel.fetchEditFormFieldData(
            opportunityPartnerProgramId,
            SEOpportunitiesMyOppsRequest(
                applicationName = "MyHomePage",
                requestType = "EntityDetail",
            ),
            OppDashboardRequest(
                requestType = "CONFIG_INFO",
                applicationName = "MyHomePage"
            )
        )
    }

    // In edit mode the stored partnerProductLine matches a line's `name`, but productLine holds
    // that line's productName, so it is mapped here once form data arrives. Setting productLine
    // also triggers the family lookup below. The displayed text is the localized string for the
    // line key, falling back to productName.
    LaunchedEffect(formData) {
        if(isEdit) {
            formData.productLines.firstOrNull {
                it.name == opportunityLine?.partnerProductLine
            }?.productName?.let { productName ->
                productLine.value = productName
                displayProductLine.value = SEOpportunitiesStringKeys.getStringFromKey(
                    context,
                    SEOpportunitiesStringKeys.sanitizeToKey("seopportunities_SEProdLine" + opportunityLine?.partnerProductLine.safeGet()),
                    productLine.value
                ).safeGet()
            }
        }
    }

    // Resolve the selected product line and its product families
    LaunchedEffect(productLine.value) {
        val productLineData = formData.productLines.firstOrNull {
            it.productName == productLine.value
        }
        // Product family is mandatory only for lines flagged as services. With no matching line it
        // stays optional.
        isProductFamilyFieldMandatory.value = productLineData?.isServices?.toBoolean() == true
        productFamilies.value = formData.productFamilies.filter {
            it.productLineCatalogId == productLineData?.id
        }
        if (productFamilies.value.isEmpty()) {
            if(productLine.value.isNotBlank())
                quantityFocusRequester.requestFocus()
        } else if (productFamilies.value.size == 1) {
            productFamily.value = productFamilies.value[0].productFamily.safeGet()
            // Show no prompt.
            quantityFocusRequester.requestFocus()
        } else {
            if(!isEdit)
                showProductFamilyBottomSheet.value = true
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .imePadding(),
        topBar = @Composable {
            SETopAppBar(
                title = title,
                imageVector = Icons.Rounded.Close,
                navigateBack = { onBackPressHandler() }
            )
        },
        bottomBar = @Composable {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .imePadding()
                    .background(color = SEColorScreenBackground),
                contentAlignment = Alignment.BottomCenter
            ) {
                // In edit mode Save is always shown. In add mode it follows the keyboard and
                // validity rule.
                if (isEdit || showSaveBtn.value) {
                    SEOpportunitiesRoundedButton(
                        stringResource(R.string.seopportunities_editdetails_save_btn),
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
                            focusManager.clearFocus()
                            isErrorSnackbar.value = false
                            showAddEditOpportunityLineErrorPrompt.value = ""
                            saveOpportunityLine(isEdit)
                        }
                    )
                }
            }
        },
        snackbarHost = @Composable { SEOpportunitiesBaseSnackBarHost(hostState = snackBarHostState) },
        content = @Composable { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(color = SEColorScreenBackground),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (isEdit) {
                        Text(
                            text = buildAnnotatedString {
                                withStyle(style = SpanStyle(color = SEColorTextStandard)) {
                                    append(stringResource(R.string.seopportunities_ol_id))
                                }
                                append(" ")
                                withStyle(style = SpanStyle(color = SEColorTextLight)) {
                                    append(opportunityLine?.name?.safeGet())
                                }
                            },
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                fontFamily = NunitoFontFamily,
                                fontWeight = FontWeight.W400
                            )
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    SEOpportunitiesFormComposable(
                        title = stringResource(R.string.seopportunities_ol_product_line),
                        text = displayProductLine.value,
                        modifier = Modifier.fillMaxWidth(),
                        contentModifier = Modifier.weight(1f),
                        fieldType = SEFieldType.Dropdown,
                        placeholder = stringResource(R.string.seopportunities_ol_dropdown_field_placeholder),
                        isError = !productLineError.value.isNullOrEmpty(),
                        errorMessage = productLineError.value,
                        errorAlignment = Alignment.Start,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        ),
                        focusRequester = productLineFocusRequester,
                        onTextChange = { productLine.value = it },
                        onClicked = {
                            openBottomSheet(OpportunityLineBottomSheetType.PRODUCT_LINE)
                        },
                        trailingIcon = {
                            Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                        }
                    )
                    // Family appears only after a line is chosen. Its label gets an "optional"
                    // suffix unless the line makes it mandatory.
                    if (productLine.value.isNotBlank()) {
                        val productFamilyLabel = if (isProductFamilyFieldMandatory.value)
                            stringResource(R.string.seopportunities_ol_product_family)
                        else
                            stringResource(R.string.seopportunities_ol_product_family) + " (" + stringResource(
                                R.string.seopportunities_ol_field_type_optional
                            ) + ")"
                        Spacer(modifier = Modifier.height(16.dp))
                        SEOpportunitiesFormComposable(
                            title = productFamilyLabel,
                            text = productFamily.value,
                            modifier = Modifier.fillMaxWidth(),
                            contentModifier = Modifier.weight(1f),
                            fieldType = SEFieldType.Dropdown,
                            placeholder = stringResource(R.string.seopportunities_ol_dropdown_field_placeholder),
                            isError = !productFamilyError.value.isNullOrEmpty(),
                            errorMessage = productFamilyError.value,
                            errorAlignment = Alignment.Start,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            focusRequester = productFamilyFocusRequester,
                            onTextChange = { productFamily.value = it },
                            onClicked = {
                                openBottomSheet(OpportunityLineBottomSheetType.PRODUCT_FAMILY)
                            },
                            trailingIcon = {
                                Icon(imageVector = Icons.Rounded.KeyboardArrowDown, contentDescription = null)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // Quantity is limited to 10 characters with a numeric keyboard. Every change
                    // re-evaluates the Save button.
                    SEOpportunitiesFormComposable(
                        title = stringResource(R.string.seopportunities_ol_quantity),
                        text = quantity.value,
                        modifier = Modifier.wrapContentSize(),
                        contentModifier = Modifier.fillMaxWidth(),
                        maxCharLimit = 10,
                        fieldType = SEFieldType.Unit,
                        isError = !quantityError.value.isNullOrEmpty(),
                        errorMessage = quantityError.value,
                        errorAlignment = Alignment.Start,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        focusRequester = quantityFocusRequester,
                        onTextChange = {
                            quantity.value = it
                            computeSaveBtnVisibleState()
                        },
                        onFocusChange = {
                            computeSaveBtnVisibleState()
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    if (evaluationResult?.oppLineUnitAmount?.visible == true) {
                        // Shown only when the evaluation makes the unit amount visible. It allows
                        // up to 13 integer and 2 decimal digits, and the label includes the
                        // currency code.
                        SEOpportunitiesFormComposable(
                            title = "${stringResource(R.string.seopportunities_ol_unit_amount)} (${currencyCode})",
                            text = unitForQuantity.value,
                            modifier = Modifier.wrapContentSize(),
                            contentModifier = Modifier.fillMaxWidth(),
                            amountDecimalPlaces = 2,
                            amountMaxDigitsBeforeDecimal = 13,
                            fieldType = SEFieldType.Amount,
                            isError = !unitForQuantityError.value.isNullOrEmpty(),
                            errorMessage = unitForQuantityError.value,
                            errorAlignment = Alignment.Start,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Decimal,
                                imeAction = ImeAction.Done
                            ),
                            focusRequester = unitForQuantityFocusRequester,
                            onTextChange = {
                                unitForQuantity.value = it
                                computeSaveBtnVisibleState()
                            },
                            onFocusChange = {
                                computeSaveBtnVisibleState()
                            } // Logic for toggling Save Button
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // The line amount preview appears only when both values are present and
                        // non-negative. Example: quantity "2" and unit "12.5" give "USD 25.00".
                        // The number is formatted with the device's default locale.
                        if (quantity.value.isNotEmpty() && unitForQuantity.value.isNotEmpty()
                            && quantity.value.toDouble() >= 0 && unitForQuantity.value.toDouble() >= 0
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(R.string.seopportunities_ol_line_amount),
                                    fontSize = 14.sp,
                                    color = SEColorTextStandard,
                                    overflow = TextOverflow.Visible,
                                    maxLines = 1,
                                    style = TextStyle(
                                        fontFamily = NunitoFontFamily,
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                                Text(
                                    text = currencyCode + " " + String.format(
                                        "%.2f",
                                        quantity.value.toDouble() * unitForQuantity.value.toDouble()
                                    ),
                                    fontSize = 14.sp,
                                    color = SEColorTextStandard,
                                    overflow = TextOverflow.Visible,
                                    maxLines = 1,
                                    style = TextStyle(
                                        fontFamily = RobotoFontFamily,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }
                        }
                    }
                }
            }

            SEOpportunitiesGenericBottomSheet(
                title = stringResource(R.string.seopportunities_ol_product_line),
                modifier = Modifier
                    .wrapContentHeight()
                    .navigationBarsPadding(),
                showBottomSheet = showProductLineBottomSheet.value,
                onDismiss = {
                    showProductLineBottomSheet.value = false
                }
            ) {
                // Each line is listed under its localized name from a key built from `name`,
                // falling back to productName.
                formData.productLines.forEach { line ->
                    val lineText = SEOpportunitiesStringKeys.getStringFromKey(
                        context,
                        SEOpportunitiesStringKeys.sanitizeToKey("seopportunities_SEProdLine" + line.name.safeGet()),
                        line.productName.safeGet()
                    ).safeGet()
                    Text(
                        text = lineText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Picking a line clears the previous family, since families belong
                                // to a line. Setting productLine first triggers the family lookup
                                // effect.
                                productLine.value = line.productName.safeGet()
                                scope.launch {
                                    productFamily.value = ""
                                    displayProductLine.value = lineText
                                    focusManager.clearFocus()
                                    showProductLineBottomSheet.value = false
                                }
                            }
                            .padding(16.dp)
                    )
                }
            }

            SEOpportunitiesGenericBottomSheet(
                title = stringResource(R.string.seopportunities_ol_product_family),
                modifier = Modifier
                    .wrapContentHeight()
                    .navigationBarsPadding(),
                showBottomSheet = showProductFamilyBottomSheet.value,
                onDismiss = {
                    showProductFamilyBottomSheet.value = false
                }
            ) {
                productFamilies.value.forEach { family ->
                    Text(
                        text = family.productFamily.safeGet(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // After a family is picked, focus moves on to quantity and the
                                // sheet closes.
                                productFamily.value = family.productFamily.safeGet()
                                scope.launch {
                                    focusManager.clearFocus()
                                    quantityFocusRequester.requestFocus()
                                    showProductFamilyBottomSheet.value = false
                                }
                            }
                            .padding(16.dp)
                    )
                }
            }

            // The save result is handled once per result in an effect. Success fires tracking and
            // leaves the screen with backToHome = true. Error builds the snackbar text. While
            // loading, a loading view is shown over the form.
            val addEditResult = addEditOpportunityLine
            if (isLoading) {
                SEOpportunitiesLoadingView()
            } else if (addEditResult is SEOpportunitiesApiResultState.Success) {
                LaunchedEffect(addEditResult) {
                    val response = addEditResult.data
                    response.dmlData?.record?.fieldData?.id?.let {
                        viewModel.trackUpdateOpportunityDetails(it)
                    }
                    val opportunityId = response.dmlData?.record?.fieldData?.id
                    // The line id is read from the first record of the first related entry, matching
                    // the single record sent in the request.
                    val opportunityLineId = response.dmlData?.record?.relatedData?.get(0)?.records?.get(0)?.fieldData?.id
                    if (isEdit) {
                        // Edit tracking needs both ids and the list of changed fields. Add tracking
                        // needs only the opportunity id and passes the line id even when it is null.
                        val changes = ArrayList(getListOfChangesFiled())
                        if (!opportunityId.isNullOrEmpty() && !opportunityLineId.isNullOrEmpty()) {
                            viewModel.trackUpdateOpportunityLineDetails(opportunityId, opportunityLineId, changes)
                        }
                    } else if (!opportunityId.isNullOrEmpty()) {
                        viewModel.trackAddOpportunityLineDetails(opportunityId, opportunityLineId)
                    }
                    onBack(isEdit, true)
                }
            } else if (addEditResult is SEOpportunitiesApiResultState.Error) {
                LaunchedEffect(addEditResult) {
                    isErrorSnackbar.value = true
                    val apiException = addEditResult.error as? SEOpportunitiesApiException
                    // Message is errorMsg, followed by " (code)" only when a display error code
                    // exists. Errors that are not SEOpportunitiesApiException give an empty text, so
                    // no snackbar appears.
                    showAddEditOpportunityLineErrorPrompt.value = apiException?.let {
                        it.errorMsg.safeGet() + (if (!it.displayErrorCode.isNullOrBlank())
                            " (" + Utils.getScreenErrorCode(it.errorCode, it.displayErrorCode) + ")"
                        else "")
                    } ?: ""
                }
            }

            // The snackbar shows only while a prompt text exists. Dismissing it clears the text
            // and the error flag.
            if (showAddEditOpportunityLineErrorPrompt.value.isNotEmpty()) {
                val showSnackBar = remember {
                    mutableStateOf(showAddEditOpportunityLineErrorPrompt.value.isNotEmpty())
                }
                SEOpportunitiesBaseSnackBar(
                    showAddEditOpportunityLineErrorPrompt,
                    snackBarHostState,
                    showSnackBar,
                    showAddEditOpportunityLineErrorPrompt.value,
                    snackBarPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
                    cardBackgroundColor = if (isErrorSnackbar.value) SEColorError else SEColorSnackBarBG,
                    duration = SnackbarDuration.Short,
                    onCloseClick = {
                        isErrorSnackbar.value = false
                        showAddEditOpportunityLineErrorPrompt.value = ""
                    }
                )
            }

            // Leaving discards changes and returns with backToHome = false. Staying or dismissing
            // just closes the dialog.
            if (showUnsavedChangesDialog.value) {
                SEOpportunitiesBaseDialog(
                    title = stringResource(R.string.seopportunities_editdetails_alert_title),
                    description = stringResource(R.string.seopportunities_editdetails_alert_subtitle),
                    positiveBtnText = stringResource(R.string.seopportunities_editdetails_alert_leave_text),
                    negativeBtnText = stringResource(R.string.seopportunities_editdetails_alert_text),
                    positiveBtnBgColor = SEColorError,
                    positiveBtnClick = {
                        showUnsavedChangesDialog.value = false
                        onBack(isEdit, false)
                    },
                    negativeBtnClick = {
                        showUnsavedChangesDialog.value = false
                    },
                    onDismissRequest = {
                        showUnsavedChangesDialog.value = false
                    }
                )
            }
        }
    )
}

/**
 * Preview of add mode in DEMO mode. It requires SEOpportunitiesModule to be initialized, because
 * getInstance() is asserted non-null.
 */
@Composable
fun SEOpportunitiesAddOppLineViewPreview() {
    SEOpportunitiesAddEditOppLineView(
        repositoryHelper = RepositoryHelper(
            mode = SEModuleMode.DEMO,
            seOpportunitiesApi = SEOpportunitiesRestClient.getInstance(
                LocalContext.current,
                SEOpportunitiesModule.instance!!.seOpportunitiesService.getApigeeConfig()
            ).seOpportunitiesApi
        ),
        isEdit = false,
        title = "Add opportunity line",
        opportunityPartnerProgramId = "",
        opportunityLine = null,
        currencyCode = "USD",
        evaluationResult = null,
        onBack = { isEdit, backToHome -> }
    )
}

/**
 * Preview of edit mode with a sample line parsed from JSON. Its partnerProductLine drives the
 * product line prefill.
 */
@Composable
fun SEOpportunitiesEditOppLineViewPreview() {
    val sampleJson = """{"commercialReference":"","productFamily":"SFP OTHER FOR SPCLG","lineStatus":"Pending","productBU":"DIGITAL ENERGY","isxNumber":"","opportunityId":"0067800000ADo5mAAD","unitForQuantity":"","productLine":"DBIBS - DB SERVICES testing","lastModifiedByName":"Sample Editor","createdByName":"Sample Creator","createdById":"00578000002I1siAAC","quantity":"2","partnerProductLine":"SPCLG","name":"OL-43631392","id":"a0W78000000mbBIEAY"}"""

    val opportunityLineData = Gson().fromJson(
        sampleJson, OpportunityProductFieldData::class.java
    )

    SEOpportunitiesAddEditOppLineView(
        repositoryHelper = RepositoryHelper(
            mode = SEModuleMode.DEMO,
            seOpportunitiesApi = SEOpportunitiesRestClient.getInstance(
                LocalContext.current,
                SEOpportunitiesModule.instance!!.seOpportunitiesService.getApigeeConfig()
            ).seOpportunitiesApi
        ),
        isEdit = true,
        title = "Line 1",
        opportunityPartnerProgramId = "",
        opportunityLine = opportunityLineData,
        currencyCode = "USD",
        evaluationResult = null,
        onBack = { isEdit, backToHome -> }
    )
}
