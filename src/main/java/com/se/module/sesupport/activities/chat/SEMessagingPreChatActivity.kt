/*
 * Collects the pre-chat form a user fills in before a messaging chat session starts. onCreate
 * reads the routing path, optional translation tokens, a result receiver and a page title from the
 * launching intent, and aborts through a technical error popup when the path or the receiver is
 * missing. It then builds the view model from the path and sets up each form field through
 * PreChatFieldConfig, which pushes every edit into the view model. UserError states coming back
 * from the view model are mapped onto the matching field's error text. On each resume, a stored
 * conversation id triggers a dialog offering to go back to that chat or to leave it.
 */
package com.se.module.sesupport.activities.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.se.module.sesupport.R
import com.se.module.sesupport.activities.BaseSESupportActivity
import com.se.module.sesupport.databinding.SesupportActivitySeMessagingPreChatBinding
import com.se.module.sesupport.exceptions.SESupportModuleException
import com.se.module.sesupport.helpers.SESupportAnalytics
import com.se.module.sesupport.helpers.SESupportLog
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.chat.ChatTokens
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.receiver.SESupportResultReceiver
import com.se.module.sesupport.services.chat.MessagingChatOperations
import com.se.module.sesupport.viewmodels.chat.MessagingPreChatViewModel
import com.se.module.sesupport.viewmodels.chat.MessagingPreChatViewModelFactory
import com.se.module.sesupport.widgets.SESupportTextInputLayout
import com.se.module.sesupport.widgets.SESupportTextWatcher

internal class SEMessagingPreChatActivity : BaseSESupportActivity() {
    /**
     * Set before any other field in onCreate; the field setup methods and the error observer all
     * read layouts from it.
     */
    private lateinit var binding: SesupportActivitySeMessagingPreChatBinding
    private lateinit var viewModel: MessagingPreChatViewModel
    /**
     * Handed to the view model both when the form is submitted and when an existing chat is
     * resumed from the close dialog.
     */
    private lateinit var resultReceiver: ResultReceiver
    /**
     * Null when the caller passed no tokens; every use goes through safe calls, so hints, button
     * text and dialog texts then fall back to their defaults or stay unset.
     */
    private var translationsTokens: ChatTokens? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SesupportActivitySeMessagingPreChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val categoryTreePath = intent.getParcelableArrayListExtra<RoutingRule>(EXTRA_CATEGORY_TREE_PATH)
        // A null or empty path ends setup here: the early return keeps the view model from being
        // built without routing rules, and the popup finishes the activity once it is dismissed.
        if (categoryTreePath.isNullOrEmpty()) {
            displayErrorAndFinish("Internal error: opening the pre-chat without a category tree path",
                ERROR_MISSING_CATEGORY_TREE_PATH
            )
            return
        } else {
            // In this branch the list is smart-cast to non-null, so its size can be logged
            // directly.
            SESupportLog.debug("Category tree path (size=${categoryTreePath.size}): ${MessagingChatOperations.formatRoutingChoice(categoryTreePath)}")
        }
        // The translation tokens are optional, so a missing extra just leaves this field null.
        @Suppress("DEPRECATION")
        translationsTokens = intent.getParcelableExtra(EXTRA_TRANSLATION_TOKENS)

        // Unlike the tokens, the receiver is required; the run block shows the error and returns
        // from onCreate itself, not just from the elvis expression.
        @Suppress("DEPRECATION")
        resultReceiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER)
            ?: run {
                displayErrorAndFinish("Internal error: Missing result receiver", ERROR_MISSING_RESULT_RECEIVER)
                return
            }

        val pageTitle = intent.getStringExtra(EXTRA_PAGE_TITLE)
        // A null or blank title falls back to the generic live chat string, for example an empty
        // string passed to createIntent.
        setTitle(if (pageTitle.isNullOrBlank()) {
            getString(R.string.sesupport_chat_live_chat)
        } else {
            pageTitle
        })

        //Initializing the View Model
        viewModel = ViewModelProvider(this, MessagingPreChatViewModelFactory(categoryTreePath))[MessagingPreChatViewModel::class.java]
        // Must run after the view model exists, because each field reads its visibility, required
        // flag and initial value from it.
        initCommonFields()
        // First name, last name and email are only configured for guests; otherwise those layouts
        // keep whatever state the layout file gives them.
        if (viewModel.isGuest) {
            initGuestFields()
        }

        // Runs after the tokens are read, since the button label comes from them.
        initStartChatSessionButton()

        //Observer for error display
        viewModel.state.observe(this) {
            // Only UserError states change the screen here; every other state is ignored by this
            // observer.
            when (it) {
                is MessagingPreChatViewModel.MessagingPreChatState.UserError -> {
                    // Every field error is cleared first, so each UserError state replaces the
                    // whole set and a field the user has fixed loses its old message.
                    binding.preChatSubjectLayout.error = null
                    binding.preChatDescriptionLayout.error = null
                    binding.preChatFirstNameLayout.error = null
                    binding.preChatLastNameLayout.error = null
                    binding.preChatEmailLayout.error = null
                    binding.preChatSerialNumberLayout.error = null
                    binding.preChatSalesOrderNumberLayout.error = null
                    binding.preChatQuantityLayout.error = null
                    binding.preChatPhoneLayout.error = null
                    binding.preChatCommercialRefNumberLayout.error = null
                    binding.preChatAddressLayout.error = null
                    // Several errors can land on one field, such as the two description or two
                    // email cases; when both appear, the later one in the list overwrites the
                    // earlier.
                    for (userError in it.userErrors) {
                        when (userError) {
                            MessagingPreChatViewModel.UserErrors.SUBJECT_MAX_CHARS,
                                -> {
                                binding.preChatSubjectLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.DESCRIPTION_MIN_CHARS,
                            MessagingPreChatViewModel.UserErrors.DESCRIPTION_MAX_CHARS,
                                -> {
                                binding.preChatDescriptionLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.FIRST_NAME_REQUIRED,
                                -> {
                                binding.preChatFirstNameLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.LAST_NAME_REQUIRED,
                                -> {
                                binding.preChatLastNameLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.EMAIL_REQUIRED,
                            MessagingPreChatViewModel.UserErrors.EMAIL_INVALID,
                                -> {
                                binding.preChatEmailLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.SERIAL_NUMBER_REQUIRED,
                                -> {
                                binding.preChatSerialNumberLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.SALES_ORDER_NUMBER_REQUIRED,
                                -> {
                                binding.preChatSalesOrderNumberLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.QUANTITY_REQUIRED,
                                -> {
                                binding.preChatQuantityLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.PHONE_REQUIRED,
                                -> {
                                binding.preChatPhoneLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.COMMERCIAL_REFERENCE_NUMBER_REQUIRED,
                                -> {
                                binding.preChatCommercialRefNumberLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            MessagingPreChatViewModel.UserErrors.ADDRESS_REQUIRED,
                                -> {
                                binding.preChatAddressLayout.error = MessagingPreChatViewModel.UserErrors.getErrorString(this, userError, translationsTokens)
                            }
                            else -> { }
                        }
                    }
                }
                else -> { }
            }
        }

        // Logged once per onCreate, after the form has been set up.
        SESupportAnalytics.screenView(this, SESupportAnalytics.ScreenName.MessagingPreChat)
    }

    /**
     * Runs on every return to the foreground, not just on first start, so the dialog can appear
     * again each time the activity resumes while a conversation id is stored.
     */
    override fun onResume() {
        super.onResume()
        // A non-empty stored conversation id means a chat is already under way, so the user must
        // choose between resuming it and closing it before using the form.
        if (!MessagingChatOperations.getStoredConversationId(this).isNullOrEmpty()) {
            displayAreYouSureYouWantToClosePopup()
        }
    }

    /**
     * Building an instance is the whole point: the init block applies the settings to the views at
     * once, and callers never keep the object.
     */
    data class PreChatFieldConfig(
        val layout: SESupportTextInputLayout,
        val input: TextInputEditText,
        val isVisible: Boolean,
        val isRequired: Boolean,
        val hint: String?,
        val initialValue: String?,
        val onTextChanged: (String) -> Unit,
    ) {
        init {
            // Hidden fields use GONE, so they take no space in the form.
            layout.visibility = if (isVisible) View.VISIBLE else View.GONE
            layout.setRequired(isRequired)
            // A null or empty hint keeps the hint already set on the layout.
            if (!hint.isNullOrEmpty()) {
                layout.hint = hint
            }
            // The text is set before the watcher is added, so restoring a saved value does not
            // call the view model setter again.
            if (initialValue != null) {
                input.setText(initialValue)
            }
            // Each construction adds a new listener; configuring the same input twice would send
            // every edit to the setter twice.
            input.addTextChangedListener(SESupportTextWatcher {
                onTextChanged(it)
            })
        }
    }

    private fun initCommonFields() {
        // Subject and description are always shown and marked required, whatever the routing rules
        // say.
        PreChatFieldConfig(
            layout = binding.preChatSubjectLayout,
            input = binding.preChatSubject,
            isVisible = true,
            isRequired = true,
            hint = translationsTokens?.subject,
            initialValue = viewModel.subject.value,
            onTextChanged = { viewModel.setSubject(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatDescriptionLayout,
            input = binding.preChatDescription,
            isVisible = true,
            isRequired = true,
            hint = translationsTokens?.chatWithUs,
            initialValue = viewModel.description.value,
            onTextChanged = { viewModel.setDescription(it) }
        )

        // From here on, visibility and the required flag come from the root routing rule, so the
        // optional fields differ between categories.
        PreChatFieldConfig(
            layout = binding.preChatSerialNumberLayout,
            input = binding.preChatSerialNumber,
            isVisible = viewModel.rootRoutingRule.hasSerialNumber(),
            isRequired = viewModel.rootRoutingRule.isSerialNumberMandatory(),
            hint = translationsTokens?.serialNumber,
            initialValue = viewModel.serialNumber.value,
            onTextChanged = { viewModel.setSerialNumber(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatSalesOrderNumberLayout,
            input = binding.preChatSalesOrderNumber,
            isVisible = viewModel.rootRoutingRule.hasSalesOrderNumber(),
            isRequired = viewModel.rootRoutingRule.isSalesOrderNumberMandatory(),
            hint = translationsTokens?.salesOrderNumber,
            initialValue = viewModel.salesOrderNumber.value,
            onTextChanged = { viewModel.setSalesOrderNumber(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatQuantityLayout,
            input = binding.preChatQuantity,
            isVisible = viewModel.rootRoutingRule.hasQuantity(),
            isRequired = viewModel.rootRoutingRule.isQuantityMandatory(),
            hint = translationsTokens?.quantityFields,
            initialValue = viewModel.quantity.value,
            onTextChanged = { viewModel.setQuantity(it) }
        )

        // Uses the phone token when present, otherwise the phone number token; with neither, the
        // layout's own hint stays.
        PreChatFieldConfig(
            layout = binding.preChatPhoneLayout,
            input = binding.preChatPhone,
            isVisible = viewModel.rootRoutingRule.hasPhone(),
            isRequired = viewModel.rootRoutingRule.isPhoneMandatory(),
            hint = translationsTokens?.phone ?: translationsTokens?.phoneNumber,
            initialValue = viewModel.phone.value,
            onTextChanged = { viewModel.setPhone(it) }
        )

        // The commercial reference field is driven by the rule's model number flags and uses the
        // model number hint.
        PreChatFieldConfig(
            layout = binding.preChatCommercialRefNumberLayout,
            input = binding.preChatCommercialRefNumber,
            isVisible = viewModel.rootRoutingRule.hasModelNumber(),
            isRequired = viewModel.rootRoutingRule.isModelNumberMandatory(),
            hint = translationsTokens?.modelNumber,
            initialValue = viewModel.commercialRefNumber.value,
            onTextChanged = { viewModel.setCommercialRefNumber(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatAddressLayout,
            input = binding.preChatAddress,
            isVisible = viewModel.rootRoutingRule.hasAddress(),
            isRequired = viewModel.rootRoutingRule.isAddressMandatory(),
            hint = translationsTokens?.address,
            initialValue = viewModel.address.value,
            onTextChanged = { viewModel.setAddress(it) }
        )
    }

    private fun initGuestFields() {
        // All three guest fields are always visible and required once this runs.
        PreChatFieldConfig(
            layout = binding.preChatFirstNameLayout,
            input = binding.preChatFirstName,
            isVisible = true,
            isRequired = true,
            hint = translationsTokens?.firstName,
            initialValue = viewModel.firstName.value,
            onTextChanged = { viewModel.setFirstName(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatLastNameLayout,
            input = binding.preChatLastName,
            isVisible = true,
            isRequired = true,
            hint = translationsTokens?.lastName,
            initialValue = viewModel.lastName.value,
            onTextChanged = { viewModel.setLastName(it) }
        )

        PreChatFieldConfig(
            layout = binding.preChatEmailLayout,
            input = binding.preChatEmail,
            isVisible = true,
            isRequired = true,
            hint = translationsTokens?.email,
            initialValue = viewModel.email.value,
            onTextChanged = { viewModel.setEmail(it) }
        )
    }

    private fun initStartChatSessionButton() {
        // With null tokens the safe call yields null, which counts as empty, so the non-null
        // assertion on the next line only runs when the label exists.
        if (!translationsTokens?.startChat.isNullOrEmpty()) {
            binding.messagingStartChatButton.text = translationsTokens!!.startChat
        }
        binding.messagingStartChatButton.setOnClickListener {
            // Validation happens in the view model; failures come back as UserError states to the
            // observer in onCreate.
            viewModel.validateFormAndStartChatSession(resultReceiver)
        }
    }

    /**
     * Displays the popup asking whether to close the ongoing chat
     */
    fun displayAreYouSureYouWantToClosePopup() {
        // With null tokens the title, message and button labels are all null, since no fallback
        // strings are supplied.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(translationsTokens?.areYouSureYouWantToClose)
        builder.setMessage(translationsTokens?.areYouSureYouWantToCloseDesc)
        //Go back to the chat
        builder.setPositiveButton(translationsTokens?.goBack) { dialog, _ ->
            dialog.dismiss()
            // Going back skips the form and resumes the stored session through the same result
            // receiver.
            viewModel.skipPreChatAndStartChatSession(resultReceiver)
        }
        //Confirm close
        builder.setNegativeButton(translationsTokens?.confirmClose) { _, _ ->
            viewModel.leaveChatSession(this)
            // The activity closes only after the view model has been told to leave the session.
            finish()
        }
        // The dialog is shown on every call, with no check for one already on screen.
        builder.show()
    }

    /**
     * Wraps the message and its numeric code in a module exception for the popup; the activity
     * finishes only from the popup's callback, not right away.
     */
    fun displayErrorAndFinish(message: String, uniqueErrorCode: Int) {
        val seSupportModuleException = SESupportModuleException(
            message,
            uniqueErrorCode
        )
        UIHelper.showTechnicalErrorPopup(
            this, seSupportModuleException
        ) {
            finish()
        }
    }

    companion object {
        //Extras constants
        private const val EXTRA_CATEGORY_TREE_PATH = "chatCategoryTreePath"
        private const val EXTRA_TRANSLATION_TOKENS = "chatTranslations"
        private const val EXTRA_PAGE_TITLE = "pageTitle"
        /**
         * Internal rather than private, so other code in the module can read the receiver by this
         * key.
         */
        internal const val EXTRA_RESULT_RECEIVER = "resultReceiverExtra"

        //Internal error codes
        private const val ERROR_MISSING_CATEGORY_TREE_PATH = 1110
        /**
         * Each missing required extra has its own code, so the popup tells the two cases apart.
         */
        private const val ERROR_MISSING_RESULT_RECEIVER = 1111

        /**
         * The only builder for this screen's intent; its keys match the ones onCreate reads.
         */
        internal fun createIntent(
            context: Context,
            categoryTreePath: ArrayList<RoutingRule>,
            translationsTokens: ChatTokens?,
            pageTitle: String,
            resultReceiver: SESupportResultReceiver
        ): Intent {
            // pageTitle is non-null here, but onCreate still falls back to the default title when
            // it is blank.
            return Intent(context, SEMessagingPreChatActivity::class.java).apply {
                putExtra(EXTRA_CATEGORY_TREE_PATH, categoryTreePath)
                putExtra(EXTRA_TRANSLATION_TOKENS, translationsTokens)
                putExtra(EXTRA_PAGE_TITLE, pageTitle)
                putExtra(EXTRA_RESULT_RECEIVER, resultReceiver)
            }
        }
    }
}
