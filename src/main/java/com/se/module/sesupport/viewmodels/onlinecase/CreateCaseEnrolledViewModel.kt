/*
 * Holds the form state for creating an online support case and turns it into a confirmation
 * request. getCategories loads the category list off the main thread into caseCategories and
 * reports progress through state. The setters then record the chosen category and its optional
 * level-1 and level-2 menus, plus subject, request text, sales order number, product reference and
 * attached file URIs. Choosing a category or level-1 menu clears selections and fields the new
 * choice does not support. validateFormAndProceedToConfirmation runs every field check, then
 * publishes either UserError with the collected errors or ProceedToConfirmation carrying a built
 * CreateCaseEnrolledRequest.
 */
package com.se.module.sesupport.viewmodels.onlinecase

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.model.onlinecase.CaseCategory
import com.se.module.sesupport.model.onlinecase.CreateCaseEnrolledRequest
import com.se.module.sesupport.model.onlinecase.Menu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CreateCaseEnrolledViewModel : ViewModel() {

    /**
     * Values published through state; the screen reacts to whichever one was set last.
     */
    interface CreateCaseEnrolledState {
        data class Loading(val isLoading: Boolean) : CreateCaseEnrolledState
        data class RequestError(val error: Throwable) : CreateCaseEnrolledState
        data class UserError(val userErrors: List<UserErrors>) : CreateCaseEnrolledState
        data class ProceedToConfirmation(
            val data: CreateCaseEnrolledRequest,
            val categoryLabel: String,
            val categoryLevel1Label: String?,
            val categoryLevel2Label: String?,
            val caseFilesUri: ArrayList<Uri?>
        ) : CreateCaseEnrolledState
    }

    enum class UserErrors {
        CATEGORY_REQUIRED,
        CATEGORY_LEVEL1_REQUIRED,
        CATEGORY_LEVEL2_REQUIRED,
        SUBJECT_MAX_CHARS,
        REQUEST_REQUIRED,
        SALES_ORDER_NUMBER_REQUIRED,
        PRODUCT_REFERENCE_REQUIRED;

        companion object {

            /**
             * Maps each error to its display text; the two length errors format their limit into
             * the string, e.g. SUBJECT_MAX_CHARS inserts "250" and REQUEST_REQUIRED inserts
             * "32768".
             */
            fun getErrorString(context: Context, userError: UserErrors): String {
                return when (userError) {
                    CATEGORY_REQUIRED -> context.getString(R.string.sesupport_case_subject_required)
                    CATEGORY_LEVEL1_REQUIRED -> context.getString(R.string.sesupport_case_subject_required)
                    CATEGORY_LEVEL2_REQUIRED -> context.getString(R.string.sesupport_case_subject_required)
                    SUBJECT_MAX_CHARS -> String.format(context.getString(R.string.sesupport_case_subject_required_max_char), 250.toString())
                    REQUEST_REQUIRED -> String.format(context.getString(R.string.sesupport_case_subject_required_max_char), 32768.toString())
                    SALES_ORDER_NUMBER_REQUIRED -> context.getString(R.string.sesupport_case_subject_required)
                    PRODUCT_REFERENCE_REQUIRED -> context.getString(R.string.sesupport_case_subject_required)
                }
            }
        }
    }

    companion object {
        /**
         * Built once on first use and shared; each ViewModel it creates starts with no categories
         * and an empty form.
         */
        val factory: ViewModelProvider.Factory by lazy {
            viewModelFactory {
                initializer { CreateCaseEnrolledViewModel() }
            }
        }
    }

    val state: LiveData<CreateCaseEnrolledState>
    get() = _state
    /**
     * Starts as a not-loading state so observers get a value before getCategories runs.
     */
    private val _state: MutableLiveData<CreateCaseEnrolledState> = MutableLiveData(CreateCaseEnrolledState.Loading(false))

    private val _subject: MutableLiveData<String> = MutableLiveData()
    val subject: LiveData<String>
        get() = _subject
    private val _request: MutableLiveData<String> = MutableLiveData()
    val request: LiveData<String>
        get() = _request

    private val _caseCategories: MutableLiveData<List<CaseCategory>> = MutableLiveData()
    val caseCategories : LiveData<List<CaseCategory>>
        get() = _caseCategories
    private val _selectedCategory: MutableLiveData<CaseCategory> = MutableLiveData()
    val selectedCategory : LiveData<CaseCategory>
        get() = _selectedCategory
    private val _selectedCategoryLevel1: MutableLiveData<Menu> = MutableLiveData()
    val selectedCategoryLevel1 : LiveData<Menu>
        get() = _selectedCategoryLevel1

    /**
     * Level-2 selection is read only inside this class, by validation and request building.
     */
    private val _selectedCategoryLevel2: MutableLiveData<Menu> = MutableLiveData()
    private val selectedCategoryLevel2 : LiveData<Menu>
    get() = _selectedCategoryLevel2

    private val _commercialRef: MutableLiveData<String> = MutableLiveData()
    private val commercialRef : LiveData<String>
        get() = _commercialRef

    private val _salesOrderNumber: MutableLiveData<String> = MutableLiveData()
    private val salesOrderNumber: LiveData<String>
        get() = _salesOrderNumber

    /**
     * Stays null until the first addFileUri call creates the list.
     */
    private val _caseFilesUri: MutableLiveData<ArrayList<Uri?>> = MutableLiveData()
    private val caseFilesUri: LiveData<ArrayList<Uri?>>
        get() = _caseFilesUri

    /**
     * Matches on customerCategoryLabel and takes the first hit; throws SESupportModuleException
     * when categories are not loaded yet or no label matches, so getCategories must have completed
     * first.
     */
    fun setSelectedCategory(label: String) {
        val category = caseCategories.value?.find {
            it.customerCategoryLabel == label
        }

        category?.let {
            _selectedCategory.value = it
            // Drops the level-2 choice when the new category offers no level 2 under the current
            // level-1 choice.
            if (!it.hasCategoryLevel2(_selectedCategoryLevel1.value)) {
                _selectedCategoryLevel2.value = null
            }
            // Uses identity (===), so a level-1 menu kept from a different category is cleared
            // even if an equal item exists here; a category without level 1 clears both levels.
            if (!it.hasCategoryLevel1() || it.menu?.any { menuItem -> menuItem === _selectedCategoryLevel1.value } != true) {
                _selectedCategoryLevel1.value = null
                _selectedCategoryLevel2.value = null
            }
            // Hidden fields are cleared so their old values neither trigger validation nor reach
            // the request.
            if (!it.shouldShowSalesOrderNumberField()) {
                _salesOrderNumber.value = null
            }
            if (!it.shouldShowProductField()) {
                _commercialRef.value = null
            }
        } ?: throw SESupportModuleException("Internal error: category $label not found in ${caseCategories.value.toString()}")
    }

    /**
     * Searches only the selected category's menu; with no category or an unknown label it logs and
     * changes nothing.
     */
    fun setSelectedCategoryLevel1(label: String) {
        val level1 = selectedCategory.value?.menu?.find {
            it.label == label
        }
        if(level1 != null) {
            _selectedCategoryLevel1.value = level1
            // Keeps the level-2 choice only if it appears, by equality, in the new level-1 menu; a
            // level-1 without a menu always clears it.
            if (level1.menu?.any { it == _selectedCategoryLevel2.value } != true) {
                _selectedCategoryLevel2.value = null
            }
        } else {
            SESupportLog.error("Invalid categoryLevel1")
        }
    }

    /**
     * Searches the selected level-1 menu; with no level-1 choice or an unknown label it logs and
     * leaves the selection as it was.
     */
    fun setSelectedCategoryLevel2(label: String) {
        val level2 = selectedCategoryLevel1.value?.menu?.find {
            it.label == label
        }
        if(level2 != null) {
            _selectedCategoryLevel2.value = level2
        } else {
            SESupportLog.error("Invalid categoryLevel2")
        }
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

    /**
     * The state updates run on the main dispatcher of viewModelScope, and only the network call
     * moves to IO; the returned Job lets callers wait for or cancel the load.
     */
    fun getCategories(): Job {
        return viewModelScope.launch {
            _state.value = CreateCaseEnrolledState.Loading(true)
            try {
                val response = withContext(Dispatchers.IO) {
                    SEOnlineCaseSupport.getCaseCategories()
                }
                // A null response leaves caseCategories null, so getCategoriesLabels returns an
                // empty list.
                _caseCategories.value = response?.caseCategories
                _state.value = CreateCaseEnrolledState.Loading(false)
            } catch(e: Exception) {
                SESupportLog.error("Error getting case categories: $e")
                // On failure the loading state is replaced by RequestError and caseCategories
                // keeps its earlier value.
                _state.value = CreateCaseEnrolledState.RequestError(e)
            }
        }
    }

    /**
     * Appends to the same list and reassigns it so observers are notified; the same URI can be
     * added more than once.
     */
    fun addFileUri(uri: Uri) {
        val files = _caseFilesUri.value ?: arrayListOf()
        files.add(uri)
        _caseFilesUri.value = files
    }

    /**
     * Edits the list in place and does nothing when no file was added; an out-of-range position
     * makes removeAt throw IndexOutOfBoundsException.
     */
    fun removeFileUriAt(position: Int) {
        _caseFilesUri.value?.removeAt(position)
    }

    fun getCategoriesLabels() = caseCategories.value?.map {
        it.customerCategoryLabel
    } ?: listOf()

    fun getMenuLabels(menus: List<Menu>) = menus.map {
        it.label
    }

    /**
     * Every check runs, so all errors are reported together in this order: categories, subject,
     * request, sales order number, product reference.
     */
    fun validateFormAndProceedToConfirmation() {
        val errors = validateCategoriesFields() +
                validateSubjectField() +
                validateRequestField() +
                validateSalesOrderNumberField() +
                validateProductReferenceField()

        if(errors.isNotEmpty()) {
            _state.value = CreateCaseEnrolledState.UserError(errors)
            return
        }
        // Sends the most specific level chosen: the level-2 id if present, else the level-1 id,
        // else null.
        val categoryLevel = if(selectedCategoryLevel2.value?.id != null) {
            selectedCategoryLevel2.value?.id
        } else selectedCategoryLevel1.value?.id

        // The non-null assertions rely on validation having already required a category, a
        // non-empty subject and non-empty request text; empty optional fields are sent as null.
        val data = CreateCaseEnrolledRequest(
            categoryId = selectedCategory.value?.customerCategoryId!!,
            caseSubject = subject.value!!,
            caseDescription = request.value!!,
            commercialRef = if(commercialRef.value.isNullOrEmpty()) null else commercialRef.value,
            categoryLevel = categoryLevel,
            orderNumber = if(salesOrderNumber.value.isNullOrEmpty()) null else salesOrderNumber.value
        )
        _state.value = CreateCaseEnrolledState.ProceedToConfirmation(
            data = data,
            categoryLabel = selectedCategory.value?.customerCategoryLabel!!,
            categoryLevel1Label = selectedCategoryLevel1.value?.label,
            categoryLevel2Label = selectedCategoryLevel2.value?.label,
            caseFilesUri = caseFilesUri.value ?: arrayListOf()
        )
    }

    /**
     * With no category only CATEGORY_REQUIRED is reported; the level checks run only once a
     * category exists.
     */
    private fun validateCategoriesFields(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        if(selectedCategory.value == null) {
            errors.add(UserErrors.CATEGORY_REQUIRED)
        }
        selectedCategory.value?.let {
            if (it.hasCategoryLevel1() && selectedCategoryLevel1.value == null) {
                errors.add(UserErrors.CATEGORY_LEVEL1_REQUIRED)
            }
            // Whether level 2 is required depends on the current level-1 choice, e.g. none chosen
            // means only the level-1 error can appear.
            if (it.hasCategoryLevel2(selectedCategoryLevel1.value) && selectedCategoryLevel2.value == null) {
                errors.add(UserErrors.CATEGORY_LEVEL2_REQUIRED)
            }
        }
        return errors
    }

    private fun  validateSubjectField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        subject.value.let {
            // An empty subject or one of 251 or more characters yields SUBJECT_MAX_CHARS; exactly
            // 250 passes.
            if (it.isNullOrEmpty() || it.length > 250) errors.add(UserErrors.SUBJECT_MAX_CHARS)
        }
        return errors
    }

    private fun  validateRequestField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        request.value.let {
            // Missing, empty, or longer than 32768 characters all yield REQUEST_REQUIRED.
            if (it.isNullOrEmpty() || it.length > 32768) errors.add(UserErrors.REQUEST_REQUIRED)
        }
        return errors
    }

    private fun  validateSalesOrderNumberField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        // Without a category this check adds nothing; the missing category is reported by
        // validateCategoriesFields.
        val category = selectedCategory.value ?: return errors
        salesOrderNumber.value.let {
            // An error needs all three: the field is shown, it is mandatory, and it is empty.
            if(category.shouldShowSalesOrderNumberField()) {
                if (it.isNullOrEmpty() && category.isSalesOrderNumberMandatory()) errors.add(UserErrors.SALES_ORDER_NUMBER_REQUIRED)
            }
        }
        return errors
    }

    private fun  validateProductReferenceField(): List<UserErrors> {
        val errors = mutableListOf<UserErrors>()
        // Same rule as the sales order check: with no category nothing is added, and an error
        // needs the field shown, mandatory and empty.
        val category = selectedCategory.value ?: return errors
        commercialRef.value.let {
            if(category.shouldShowProductField()) {
                if (it.isNullOrEmpty() && category.isProductMandatory()) errors.add(UserErrors.PRODUCT_REFERENCE_REQUIRED)
            }
        }
        return errors
    }
}
