/*
 * Holds the state of an online support case form, from loading the case categories to building a
 * case request for confirmation. The screen observes the read-only LiveData views while the
 * setters write the backing MutableLiveData on the main thread. Picking a category clears its
 * dependent menu levels and fields, and picking a level-1 menu may clear level 2. getCategories
 * must finish before categories, labels or menus can be selected, because each selection looks up
 * values in the loaded data. validateFormAndProceedToConfirmation runs every validator and then
 * emits either the errors or a ProceedToConfirmation state holding the CreateCaseRequest.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.CaseCategories
import com.se.module.sesupport.model.onlinecase.CaseCategory
import com.se.module.sesupport.model.onlinecase.CreateCaseRequest
import com.se.module.sesupport.model.onlinecase.Menu
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatcher is a constructor parameter so tests can run the category fetch on a test
 * dispatcher, while the factory below always builds the view model with Dispatchers.IO.
 */
internal class CreateCaseViewModel @VisibleForTesting constructor(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    // region private values
    private val _state = MutableLiveData<CreateCaseState>(CreateCaseState.Loading(false))
    /**
     * Subject and request start with no value, so the validators treat them as empty until the
     * user types.
     */
    private val _subject = MutableLiveData<String>()
    private val _request = MutableLiveData<String>()
    private val _quantity = MutableLiveData<String?>()

    /**
     * Tests can seed this directly in place of calling getCategories, since every selection method
     * reads its categories from here.
     */
    @VisibleForTesting
    internal val _caseCategories = MutableLiveData<CaseCategories>()
    private val _selectedCategory = MutableLiveData<CaseCategory>()
    private val _selectedCategoryLevel1 = MutableLiveData<Menu?>()
    private val _selectedCategoryLevel2 = MutableLiveData<Menu?>()
    private val _salesOrderNumber = MutableLiveData<String?>()
    private val _commercialRef = MutableLiveData<String?>()
    private val _caseFilesUri = MutableLiveData<List<Uri>>(emptyList())
    // endregion

    val isEnrolled: Boolean = SEOnlineCaseSupport.isUserOnlineCaseEnrolled()

    val state: LiveData<CreateCaseState> get() = _state
    val subject: LiveData<String> get() = _subject
    val request: LiveData<String> get() = _request
    val quantity: LiveData<String?> get() = _quantity
    val caseCategories: LiveData<CaseCategories> get() = _caseCategories
    val selectedCategory: LiveData<CaseCategory> get() = _selectedCategory
    val selectedCategoryLevel1: LiveData<Menu?> get() = _selectedCategoryLevel1
    val selectedCategoryLevel2: LiveData<Menu?> get() = _selectedCategoryLevel2
    val salesOrderNumber: LiveData<String?> get() = _salesOrderNumber
    val commercialRef: LiveData<String?> get() = _commercialRef
    internal val caseFilesUri: LiveData<List<Uri>> get() = _caseFilesUri

    /**
     * Looks the category up by its display label, taking the first match if two share a label.
     * Choosing the current category again keeps the chosen menus and fields. A label that is not
     * in the loaded categories, or a call before any categories are loaded, throws error 1220.
     */
    fun setSelectedCategory(label: String) {
        _caseCategories.value?.caseCategories?.firstOrNull { it.customerCategoryLabel == label }
            ?.let {
                // we need to reset menu levels info only if category changed
                if (it != _selectedCategory.value) {
                    _selectedCategory.value = it
                    // reset all menu levels
                    _selectedCategoryLevel1.value = null
                    _selectedCategoryLevel2.value = null
                    // reset all associated fields
                    _salesOrderNumber.value = null
                    _commercialRef.value = null
                    _quantity.value = null
                }
            }
            ?: run {
                throw SESupportModuleException(
                    "Internal error: trying to select category $label, but not found in ${_caseCategories.value.toString()}",
                    1220,
                )
            }
    }

    /**
     * Level 1 is stored before the check below, so hasCategoryLevel2 is asked about the newly
     * chosen menu. Level 2 survives only when the new level 1 still has a level 2 and its submenus
     * contain the current level-2 value. An unknown label is only logged and changes nothing.
     */
    fun setSelectedCategoryLevel1(label: String) {
        val level1 = _selectedCategory.value?.menu?.firstOrNull { it.label == label }
        if (level1 != null) {
            _selectedCategoryLevel1.value = level1

            // reset category level2 info only if needed
            _selectedCategory.value?.let { category ->
                if (category.hasCategoryLevel2(_selectedCategoryLevel1.value).not() ||
                    level1.menu?.any { it == _selectedCategoryLevel2.value } != true
                ) {
                    _selectedCategoryLevel2.value = null
                }
            }
        } else {
            SESupportLog.error("Invalid categoryLevel1")
        }
    }

    /**
     * Looks the label up only among the submenus of the current level-1 menu, so this has no
     * effect until level 1 is chosen. An unknown label is logged and the previous level 2 is kept.
     */
    fun setSelectedCategoryLevel2(label: String) {
        _selectedCategoryLevel1.value?.menu?.firstOrNull { it.label == label }
            ?.let {
                _selectedCategoryLevel2.value = it
            }
            ?: SESupportLog.error("Invalid categoryLevel2")
    }

    fun setSubject(subject: String) {
        _subject.value = subject
    }

    fun setRequest(request: String) {
        _request.value = request
    }

    fun setCommercialRef(commercialRef: String) {
        _commercialRef.value = commercialRef
    }

    fun setSalesOrderNumber(salesOrderNumber: String) {
        _salesOrderNumber.value = salesOrderNumber
    }

    fun setQuantity(quantity: String) {
        _quantity.value = quantity
    }

    /**
     * Sets Loading(true), fetches the categories on ioDispatcher, and sets the result on the main
     * thread. A null result or an empty category list is raised as error 1221 so that it takes the
     * same RequestError path as a failed fetch. Only SESupportModuleException is caught here.
     */
    fun getCategories() = viewModelScope.launch {
        _state.value = CreateCaseState.Loading(isLoading = true)
        try {
            val categories = withContext(ioDispatcher) {
                SEOnlineCaseSupport.getCaseCategories()
            }

            if (categories?.caseCategories.isNullOrEmpty()) {
                throw SESupportModuleException(
                    "Requested categories but none found",
                    1221,
                )
            }
            // The non-null assertion holds because the isNullOrEmpty check above throws on null.
            _caseCategories.value = categories!!
            _state.value = CreateCaseState.Loading(isLoading = false)
        } catch (e: SESupportModuleException) {
            SESupportLog.error("Error getting case categories: $e")
            _state.value = CreateCaseState.RequestError(e)
        }
    }

    /**
     * Appends to a new list in place of changing the old one, so observers always get a fresh
     * value. The same Uri can be added more than once.
     */
    fun addFileUri(uri: Uri) {
        val value = _caseFilesUri.value ?: emptyList()
        _caseFilesUri.value = value + uri
    }

    /**
     * Removes by index, for example [a, b, c] with position 1 gives [a, c]. A position outside the
     * list removes nothing, but a new list is still set.
     */
    fun removeFileUriAt(position: Int) {
        val value = _caseFilesUri.value ?: emptyList()
        _caseFilesUri.value = value.filterIndexed { index, _ -> index != position }
    }

    /**
     * Throws error 1222 when categories are not loaded or give no labels, so callers never get an
     * empty list.
     */
    fun getCategoriesLabels(): List<String> {
        return _caseCategories.value?.getCategoriesLabels()?.takeIf { it.isNotEmpty() }
            ?: run {
                throw SESupportModuleException(
                    "No categories labels found",
                    1222,
                )
            }
    }

    /**
     * Menus with a null label are dropped. If none have a label, error 1223 is thrown with the
     * selected category id attached.
     */
    fun getMenuLabels(menus: List<Menu>): List<String> {
        return menus.mapNotNull { it.label }
            .takeIf { it.isNotEmpty() }
            ?: run {
                throw SESupportModuleException(
                    "Missing menu labels for ${selectedCategory.value?.customerCategoryId}",
                    1223,
                    selectedCategory.value?.customerCategoryId,
                )
            }
    }

    // perform various validations on form and go to confirmation page
    fun validateFormAndProceedToConfirmation() {
        // Every validator always runs and their lists are joined in this order, so the user sees
        // all errors at once and not only the first.
        val errors = validateCategoriesFields() +
            validateSubjectField() +
            validateRequestField() +
            validateSalesOrderNumberField() +
            validateProductReferenceField() +
            validateQuantityField()

        if (errors.isNotEmpty()) {
            _state.value = CreateCaseState.UserError(errors)
        } else {
            // The most specific menu wins: the level-2 id when one is chosen, otherwise the
            // level-1 id, otherwise null.
            val caseCategoryLevelId = _selectedCategoryLevel2.value?.id ?: _selectedCategoryLevel1.value?.id
            // These assertions depend on the validation above: no errors means a category is
            // selected and the subject and request are non-empty.
            val categoryId = _selectedCategory.value?.customerCategoryId!!
            val subject = _subject.value!!
            val description = _request.value!!
            // Empty optional strings are sent as null, so a cleared field, for example
            // commercialRef "", is left out of the request.
            val productReference = _commercialRef.value.takeIf { !it.isNullOrEmpty() }
            val orderNumber = _salesOrderNumber.value.takeIf { !it.isNullOrEmpty() }
            val productQuantity = _quantity.value.takeIf { !it.isNullOrEmpty() }

            val createCaseRequest = CreateCaseRequest(
                customerCategoryId = categoryId,
                subject = subject,
                customerRequest = description,
                commercialReference = productReference,
                customTreeLevelId = caseCategoryLevelId,
                salesOrderNumber = orderNumber,
                quantity = productQuantity,
            )

            _state.value = CreateCaseState.ProceedToConfirmation(
                data = createCaseRequest,
                categoryLabel = _selectedCategory.value?.customerCategoryLabel!!,
                categoryLevel1Label = _selectedCategoryLevel1.value?.label,
                categoryLevel2Label = _selectedCategoryLevel2.value?.label,
                caseFilesUri = caseFilesUri.value ?: emptyList(),
            )
        }
    }

    /**
     * Level 1 is required only when the category has level-1 menus, and level 2 only when the
     * chosen level 1 has submenus. With no category selected, only CATEGORY_REQUIRED can be added.
     */
    private fun validateCategoriesFields(): List<UserErrors> {
        // validate "Categories" level1 and level2 fields
        val errors = mutableListOf<UserErrors>()

        if (_selectedCategory.value == null) {
            errors.add(UserErrors.CATEGORY_REQUIRED)
        }
        if (_selectedCategory.value?.hasCategoryLevel1() == true && _selectedCategoryLevel1.value == null) {
            errors.add(UserErrors.CATEGORY_LEVEL1_REQUIRED)
        }
        if (_selectedCategory.value?.hasCategoryLevel2(_selectedCategoryLevel1.value) == true && _selectedCategoryLevel2.value == null) {
            errors.add(UserErrors.CATEGORY_LEVEL2_REQUIRED)
        }
        return errors
    }

    /**
     * A missing, empty or too long subject gives the same error. For example, 250 characters
     * passes and 251 fails.
     */
    private fun validateSubjectField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        _subject.value.let { subject ->
            if (subject.isNullOrEmpty() || subject.length > SUBJECT_MAX_CHARS_LENGTH) {
                errors.add(UserErrors.SUBJECT_REQUIRED_MAX_CHARS)
            }
        }
        return errors
    }

    /**
     * Same rule as the subject, with the DESCRIPTION_MAX_CHARS_LENGTH limit of 32768 characters.
     */
    private fun validateRequestField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        _request.value.let { request ->
            if (request.isNullOrEmpty() || request.length > DESCRIPTION_MAX_CHARS_LENGTH) {
                errors.add(UserErrors.REQUEST_REQUIRED_MAX_CHARS)
            }
        }
        return errors
    }

    /**
     * The sales order number is required only when the category both shows the field and marks it
     * mandatory. With no category selected this adds nothing.
     */
    private fun validateSalesOrderNumberField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        _selectedCategory.value?.let {
            val value = salesOrderNumber.value
            if (it.shouldShowSalesOrderNumberField() && it.isSalesOrderNumberMandatory() && value.isNullOrEmpty()) {
                errors.add(UserErrors.SALES_ORDER_NUMBER_REQUIRED)
            }
        }
        return errors
    }

    /**
     * Same rule as the sales order number, applied to the product field and the commercial
     * reference value.
     */
    private fun validateProductReferenceField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        _selectedCategory.value?.let {
            val value = commercialRef.value
            if (it.shouldShowProductField() && it.isProductMandatory() && value.isNullOrEmpty()) {
                errors.add(UserErrors.PRODUCT_REFERENCE_REQUIRED)
            }
        }
        return errors
    }

    private fun validateQuantityField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        _selectedCategory.value?.let {
            val value = quantity.value
            // quantityMandatory is nullable, and only an explicit true makes the quantity
            // required.
            if (it.quantityMandatory == true && value.isNullOrEmpty()) {
                errors.add(UserErrors.QUANTITY_REQUIRED)
            }
        }
        return errors
    }

    /**
     * Loading(false) is the initial state and follows a successful fetch. RequestError carries a
     * fetch or data failure, UserError carries form validation failures, and ProceedToConfirmation
     * carries the built request with the labels and files to display.
     */
    sealed interface CreateCaseState {
        data class Loading(val isLoading: Boolean) : CreateCaseState
        data class RequestError(val error: SESupportModuleException) : CreateCaseState
        data class UserError(val userErrors: List<UserErrors>) : CreateCaseState
        data class ProceedToConfirmation(val data: CreateCaseRequest, val categoryLabel: String, val categoryLevel1Label: String?, val categoryLevel2Label: String?, val caseFilesUri: List<Uri>) : CreateCaseState
    }

    /**
     * Declared in the order the validators add them, which is also the order they appear in a
     * UserError list.
     */
    enum class UserErrors {
        CATEGORY_REQUIRED,
        CATEGORY_LEVEL1_REQUIRED,
        CATEGORY_LEVEL2_REQUIRED,
        SUBJECT_REQUIRED_MAX_CHARS,
        REQUEST_REQUIRED_MAX_CHARS,
        SALES_ORDER_NUMBER_REQUIRED,
        PRODUCT_REFERENCE_REQUIRED,
        QUANTITY_REQUIRED,
        ;

        companion object {
            /**
             * Maps each error to a localized string resource. The two length errors pass their
             * limit as a string argument to the format resource, for example "250" for the
             * subject.
             */
            fun getErrorString(context: Context, userError: UserErrors): String {
                return when (userError) {
                    CATEGORY_REQUIRED ->
                        context.getString(R.string.sesupport_case_subject_required)
                    CATEGORY_LEVEL1_REQUIRED ->
                        context.getString(R.string.sesupport_case_subject_required)
                    CATEGORY_LEVEL2_REQUIRED ->
                        context.getString(R.string.sesupport_case_subject_required)
                    SUBJECT_REQUIRED_MAX_CHARS ->
                        String.format(context.getString(R.string.sesupport_case_subject_required_max_char), SUBJECT_MAX_CHARS_LENGTH.toString())
                    REQUEST_REQUIRED_MAX_CHARS ->
                        String.format(context.getString(R.string.sesupport_case_subject_required_max_char), DESCRIPTION_MAX_CHARS_LENGTH.toString())
                    SALES_ORDER_NUMBER_REQUIRED ->
                        context.getString(R.string.sesupport_case_subject_required)
                    PRODUCT_REFERENCE_REQUIRED ->
                        context.getString(R.string.sesupport_case_product_reference_required)
                    QUANTITY_REQUIRED ->
                        context.getString(R.string.sesupport_case_quantity_required)
                }
            }
        }
    }

    companion object {
        const val SUBJECT_MAX_CHARS_LENGTH: Int = 250
        const val DESCRIPTION_MAX_CHARS_LENGTH: Int = 32768
        /**
         * Created lazily once and shared. It builds the view model with the default IO dispatcher.
         */
        val factory: ViewModelProvider.Factory by lazy {
            viewModelFactory {
                initializer { CreateCaseViewModel() }
            }
        }
    }
}
