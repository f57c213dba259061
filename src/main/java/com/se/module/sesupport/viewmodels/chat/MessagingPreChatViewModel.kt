/*
 * Holds the pre-chat form's inputs as LiveData, checks them against the first routing rule of the
 * category path and the guest status, and then either publishes the errors or hands the values to
 * a ResultReceiver. The setters write the fields, and the init block pre-fills name, email and
 * phone from CIAMHelper. validateFormAndStartChatSession runs every per-field validator and joins
 * their lists. It sends result code 0 with the prepared user data only when that list is empty.
 * UserErrors.getErrorString turns each error into display text.
 */
package com.se.module.sesupport.viewmodels.chat

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.se.module.sesupport.R
import com.se.module.sesupport.helpers.CIAMHelper
import com.se.module.sesupport.model.chat.ChatTokens
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.services.chat.MessagingChatOperations

/**
 * Pre chat screen responsibility is to collect values from the following fields present on routing rules
 *  - Serial number
 *  - Sales order number
 *  - Commercial reference number
 *  - Contact Phone number
 *  - Address
 *  - Quantity
 *
 * Along with basic field such as subject and description
 */
internal class MessagingPreChatViewModel(categoryTreePath: ArrayList<RoutingRule>) : ViewModel() {

    /**
     * Starts as UserError with an empty list, so observers first see a state with no errors. State
     * is only ever set to UserError; success is reported through the ResultReceiver instead.
     */
    private val _state = MutableLiveData<MessagingPreChatState>(MessagingPreChatState.UserError(listOf()))

    private val _subject = MutableLiveData<String>()

    private val _description = MutableLiveData<String>()

    private val _firstName = MutableLiveData<String>()

    private val _lastName = MutableLiveData<String>()

    private val _email = MutableLiveData<String>()

    private val _serialNumber = MutableLiveData<String>()

    private val _commercialRefNumber = MutableLiveData<String>()

    private val _salesOrderNumber = MutableLiveData<String>()

    private val _quantity = MutableLiveData<String>()

    private val _phone = MutableLiveData<String>()

    private val _address = MutableLiveData<String>()

    val state: LiveData<MessagingPreChatState>
        get() = _state

    val subject: LiveData<String>
        get() = _subject

    val description: LiveData<String>
        get() = _description

    val firstName: LiveData<String>
        get() = _firstName

    val lastName: LiveData<String>
        get() = _lastName

    val email: LiveData<String>
        get() = _email

    val serialNumber: LiveData<String>
        get() = _serialNumber

    val commercialRefNumber: LiveData<String>
        get() = _commercialRefNumber

    val salesOrderNumber: LiveData<String>
        get() = _salesOrderNumber

    val quantity: LiveData<String>
        get() = _quantity

    val phone: LiveData<String>
        get() = _phone

    val address: LiveData<String>
        get() = _address

    /**
     * The first rule of the category tree path; it defines which fields are mandatory
     */
    val rootRoutingRule = categoryTreePath.first()

    /**
     * Evaluated once, when the ViewModel is built, so a login later in its lifetime does not
     * change which guest-only checks apply.
     */
    val isGuest = !CIAMHelper.isLoggedIn()

    /**
     * Must stay below the MutableLiveData declarations, because property initializers and init
     * blocks run in source order. Going through the setters means the pre-filled email is trimmed
     * too.
     */
    init {
        setFirstName(CIAMHelper.getUserFirstName())
        setLastName(CIAMHelper.getUserLastName())
        setEmail(CIAMHelper.getUserEmail())
        setPhone(CIAMHelper.getUserPhone())
    }

    fun setSubject(subject: String) {
        _subject.value = subject
    }

    fun setDescription(request: String) {
        _description.value = request
    }

    fun setFirstName(firstName: String) {
        _firstName.value = firstName
    }

    fun setLastName(lastName: String) {
        _lastName.value = lastName
    }

    fun setEmail(email: String) {
        // Only email is trimmed, so surrounding spaces cannot fail the EMAIL_ADDRESS pattern;
        // other fields keep whitespace, and a whitespace-only value passes their isNullOrEmpty
        // checks.
        _email.value = email.trim()
    }

    fun setSerialNumber(serialNumber: String) {
        _serialNumber.value = serialNumber
    }

    fun setCommercialRefNumber(commercialRefNumber: String) {
        _commercialRefNumber.value = commercialRefNumber
    }

    fun setSalesOrderNumber(salesOrderNumber: String) {
        _salesOrderNumber.value = salesOrderNumber
    }

    fun setQuantity(quantity: String) {
        _quantity.value = quantity
    }

    fun setPhone(phone: String) {
        _phone.value = phone
    }

    fun setAddress(address: String) {
        _address.value = address
    }

    internal fun validateSubjectField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        // A null or empty subject also yields SUBJECT_MAX_CHARS, so one error covers both missing
        // and too long text. For example, 250 chars pass and 251 fail. The !! is reached only for
        // a non-null value, because || short-circuits.
        if (subject.value.isNullOrEmpty() || subject.value!!.length > SUBJECT_MAX_CHARS_LENGTH) {
            errorList.add(UserErrors.SUBJECT_MAX_CHARS)
        }
        return errorList
    }

    internal fun validateDescriptionField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        // A null, empty or too short description gives DESCRIPTION_MIN_CHARS; for example, 9 chars
        // fail and 10 pass.
        if (description.value.isNullOrEmpty() || description.value!!.length < DESCRIPTION_MIN_CHARS_LENGTH)
            errorList.add(UserErrors.DESCRIPTION_MIN_CHARS)
        // Checked separately from the minimum, so 501 chars give only DESCRIPTION_MAX_CHARS and
        // null gives only DESCRIPTION_MIN_CHARS.
        if (description.value != null && description.value!!.length > DESCRIPTION_MAX_CHARS_LENGTH)
            errorList.add(UserErrors.DESCRIPTION_MAX_CHARS)
        return errorList
    }

    internal fun validateGuestFirstNameField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        // Logged-in users skip this and the other guest checks, whatever the pre-filled value is.
        if (isGuest && firstName.value.isNullOrEmpty())
            errorList.add(UserErrors.FIRST_NAME_REQUIRED)
        return errorList
    }

    internal fun validateGuestLastNameField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        if (isGuest && lastName.value.isNullOrEmpty())
            errorList.add(UserErrors.LAST_NAME_REQUIRED)
        return errorList
    }

    internal fun validateGuestEmailField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        val userEmail = email.value
        if (isGuest) {
            // The else-if keeps this to at most one email error: a missing email is reported as
            // required and is never also tested against the pattern.
            if (userEmail.isNullOrEmpty())
                errorList.add(UserErrors.EMAIL_REQUIRED)
            else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches())
                errorList.add(UserErrors.EMAIL_INVALID)
        }
        return errorList
    }

    internal fun validateSerialNumberField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        // Whether a field is mandatory comes only from the root rule; later rules in the category
        // path are not consulted.
        if (rootRoutingRule.isSerialNumberMandatory() && serialNumber.value.isNullOrEmpty())
            errorList.add(UserErrors.SERIAL_NUMBER_REQUIRED)
        return errorList
    }

    internal fun validateSalesOrderNumberField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        if (rootRoutingRule.isSalesOrderNumberMandatory() && salesOrderNumber.value.isNullOrEmpty())
            errorList.add(UserErrors.SALES_ORDER_NUMBER_REQUIRED)
        return errorList
    }

    internal fun validateQuantityField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        if (rootRoutingRule.isQuantityMandatory() && quantity.value.isNullOrEmpty())
            errorList.add(UserErrors.QUANTITY_REQUIRED)
        return errorList
    }

    internal fun validatePhoneField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        if (rootRoutingRule.isPhoneMandatory() && phone.value.isNullOrEmpty())
            errorList.add(UserErrors.PHONE_REQUIRED)
        return errorList
    }

    internal fun validateCommercialReferenceNumberField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        // The commercial reference requirement is driven by the rule's model-number flag.
        if (rootRoutingRule.isModelNumberMandatory() && commercialRefNumber.value.isNullOrEmpty())
            errorList.add(UserErrors.COMMERCIAL_REFERENCE_NUMBER_REQUIRED)
        return errorList
    }

    internal fun validateAddressField(): List<UserErrors> {
        val errorList = mutableListOf<UserErrors>()
        if (rootRoutingRule.isAddressMandatory() && address.value.isNullOrEmpty())
            errorList.add(UserErrors.ADDRESS_REQUIRED)
        return errorList
    }

    /**
     * This function performs the following
     *  - Perform basic validation on all the fields
     *  - In case of error, post the error on [_state] livedata
     *  - If no error, builds a bundle containing all the values and sends it to [resultReceiver]
     */
    fun validateFormAndStartChatSession(resultReceiver: ResultReceiver) {

        // Every validator runs, so all errors are reported at once, and the order of this
        // concatenation fixes the order of errors in the list.
        val inputError = validateSubjectField() + validateDescriptionField() +
                validateGuestFirstNameField() + validateGuestLastNameField() +
                validateGuestEmailField() + validateSerialNumberField() +
                validateSalesOrderNumberField() + validateQuantityField() +
                validatePhoneField() + validateCommercialReferenceNumberField() +
                validateAddressField()

        if (inputError.isNotEmpty()) {
            // Uses setValue, so this method has to be called on the main thread. Observers are
            // notified even when the list equals the previous one.
            _state.value = MessagingPreChatState.UserError(inputError)
        } else {
            // subject and description are non-null here, since their validators reject null. The
            // other values go through as nullable and stay null if never set.
            resultReceiver.send(0,
                MessagingChatOperations.prepareUserData(subject.value!!, description.value!!,
                    firstName.value, lastName.value, email.value,
                    phone.value, serialNumber.value,
                    salesOrderNumber.value, commercialRefNumber.value,
                    quantity.value, address.value))
        }
    }

    fun skipPreChatAndStartChatSession(resultReceiver: ResultReceiver) {
        // Sends the same result code 0 but with an empty Bundle and no validation, so the receiver
        // gets no user data.
        resultReceiver.send(0, Bundle())
    }

    fun leaveChatSession(context: Context) {
        // Only clears the stored conversation id; the form fields and state are left as they are.
        MessagingChatOperations.clearStoredConversationId(context)
    }

    /**
     * Has a single subtype, so a when over this state needs only a UserError branch.
     */
    sealed interface MessagingPreChatState {
        /**
         * @param userErrors : All the error present on various fields as list
         */
        data class UserError(val userErrors: List<UserErrors>) : MessagingPreChatState
    }

    enum class UserErrors {
        SUBJECT_MAX_CHARS,
        DESCRIPTION_MIN_CHARS,
        DESCRIPTION_MAX_CHARS,
        FIRST_NAME_REQUIRED,
        LAST_NAME_REQUIRED,
        EMAIL_REQUIRED,
        EMAIL_INVALID,
        SERIAL_NUMBER_REQUIRED,
        SALES_ORDER_NUMBER_REQUIRED,
        QUANTITY_REQUIRED,
        PHONE_REQUIRED,
        COMMERCIAL_REFERENCE_NUMBER_REQUIRED,
        ADDRESS_REQUIRED;

        companion object {
            /**
             * Most errors share one generic required string. Only the two max-length errors format
             * a limit into a template, and DESCRIPTION_MIN_CHARS prefers the translated tooltip.
             */
            fun getErrorString(
                context: Context,
                userError: UserErrors,
                translationsTokens: ChatTokens?
            ): String {
                // Used as an expression over the enum, so this when must be exhaustive: adding a
                // UserErrors constant will not compile until it gets a branch here.
                return when (userError) {
                    SUBJECT_MAX_CHARS -> {
                        // Fills the template with the limit as text, for example "250".
                        String.format(context.getString(R.string.sesupport_case_subject_required_max_char),
                            SUBJECT_MAX_CHARS_LENGTH.toString())
                    }
                    DESCRIPTION_MIN_CHARS -> {
                        // Falls back to the generic string when translationsTokens is null or its
                        // descriptionTooltip is null.
                        translationsTokens?.descriptionTooltip ?: context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    DESCRIPTION_MAX_CHARS -> {
                        // Reuses the subject max-char template, filled with "500".
                        String.format(context.getString(R.string.sesupport_case_subject_required_max_char),
                            DESCRIPTION_MAX_CHARS_LENGTH.toString())
                    }
                    FIRST_NAME_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    LAST_NAME_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    EMAIL_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    EMAIL_INVALID -> {
                        context.getString(R.string.sesupport_please_enter_valid_email)
                    }
                    SERIAL_NUMBER_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    SALES_ORDER_NUMBER_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    PHONE_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    COMMERCIAL_REFERENCE_NUMBER_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    QUANTITY_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                    ADDRESS_REQUIRED -> {
                        context.getString(
                            R.string.sesupport_case_subject_required
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These limits drive both the validators and the numbers shown in the error messages.
         */
        const val SUBJECT_MAX_CHARS_LENGTH = 250
        const val DESCRIPTION_MIN_CHARS_LENGTH = 10
        const val DESCRIPTION_MAX_CHARS_LENGTH = 500
    }
}
