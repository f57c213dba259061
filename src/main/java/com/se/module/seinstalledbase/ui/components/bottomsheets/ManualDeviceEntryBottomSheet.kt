/*
 * Runs a bottom-sheet form where the user types a device label, a commercial reference and a
 * serial number, then submits them to a host through SEInstalledBaseDialogCallback. onViewCreated
 * picks a real or mock search repository, builds a SearchViewModel and registers this sheet as the
 * Observer of its autocomplete and error live data, so results come back through onChanged and
 * fill the commercial reference drop-down. Text watchers on the two inputs request suggestions and
 * rerun checkFormValidation on every edit, which decides whether the add button is enabled.
 * onClick routes the back button to handleBackBtnPress, which reports a noChange flag, and the add
 * button to addDevice, which sends the trimmed values, disables the button and shows the loader.
 * The host should call setOnDialogCallback before either click, and afterwards call the public
 * error setters and enableAddDeviceBtn to show the outcome.
 */
package com.se.module.seinstalledbase.ui.components.bottomsheets

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseBottomsheetDeviceManualentryBinding
import com.se.module.seinstalledbase.helpers.AuthHelper
import com.se.module.seinstalledbase.helpers.NetworkHelper
import com.se.module.seinstalledbase.networks.repositories.ISearchRepository
import com.se.module.seinstalledbase.networks.repositories.SearchRepository
import com.se.module.seinstalledbase.networks.repositories.mock.MockSearchRepository
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseActivity
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseBottomSheet
import com.se.module.seinstalledbase.utils.hideKeyboard
import com.se.module.seinstalledbase.utils.setForegroundColorSpan
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.viewmodels.SearchViewModel

/**
 * A non-null commRef puts the sheet in edit mode, where the commercial reference is pre-filled and
 * locked and no autocomplete is attached; a non-blank assetName pre-fills the label and changes
 * how handleBackBtnPress decides that nothing changed.
 */
class ManualDeviceEntryBottomSheet(private val commRef: String? = null, private val assetName: String? = null) :
    BaseSEInstalledBaseBottomSheet(), View.OnClickListener, Observer<Any> {

    /**
     * SEInstalledBase Dialog callback
     */
    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null

    /**
     * SearchViewModel for handling/observing asset autocomplete response
     */
    private lateinit var searchViewModel: SearchViewModel

    /**
     * Initialize [binding] property using lazy delegate
     */
    private val binding: SeinstalledbaseBottomsheetDeviceManualentryBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access, whether from onCreateView or from a public error setter, and
        // then reused for this instance; LazyThreadSafetyMode.NONE adds no locking, and every
        // access here comes from lifecycle or UI callbacks.
        SeinstalledbaseBottomsheetDeviceManualentryBinding.inflate(layoutInflater)
    }

    /**
     * Track last autocomplete search query
     */
    private var lastCommRefSearchQuery: String = ""

    /**
     * Track last autocomplete item selected
     */
    private var lastCommRefAutocompleteItemSelected: String = ""

    /**
     * Set [SEInstalledBaseDialogCallback]
     */
    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        // If this is never called, the ?. calls in handleBackBtnPress and addDevice deliver
        // nothing, but addDevice still disables the button and shows the loader.
        seInstalledBaseDialogCallback = dialogCallback
    }

    /**
     * Set SNo already registered error to UI
     */
    fun setSNoAlreadyExistError() {
        // Only clearSNoAlreadyExistError undoes this, and it runs only when the serial field
        // becomes empty, so the error stays visible while the user edits the value.
        binding.txtSNoValue.setBackgroundResource(R.drawable.bg_edittext_error_outline)
        binding.txtSNo.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.seinstalledbase_error_color
            )
        )
        binding.txtSNoError.setVisible(true)
    }

    /**
     * Set CommRef not found error to UI
     */
    fun setCommRefNotFoundError() {
        binding.txtCommRefValue.setBackgroundResource(R.drawable.bg_edittext_error_outline)
        binding.txtCommRef.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.seinstalledbase_error_color
            )
        )
        binding.txtCommRefError.setVisible(true)
    }

    /**
     * Enable addDevice button in case already disabled and hide loader
     */
    fun enableAddDeviceBtn() {
        // Reverses what addDevice did to the button and the loader, without rechecking the form,
        // so the button is enabled even if the fields no longer pass checkFormValidation.
        binding.btnAddDevice.isEnabled = true
        binding.loaderView.loader.setVisible(false)
    }

    /**
     * Clear SNo already exist error UI state
     */
    private fun clearSNoAlreadyExistError() {
        binding.txtSNoValue.setBackgroundResource(R.drawable.bg_edittext_oultine)
        // Rebuilds the required-field label with a trailing asterisk and colors only its last
        // character: for a label "SN" the text is "SN *", length 4, so the span covers index 3 to
        // 4, the asterisk.
        resources.getString(R.string.seinstalledbase_device_scanned_sno).let {
            "$it *"
        }.let {
            binding.txtSNo.setForegroundColorSpan(it, it.length - 1, it.length, Color.RED)
        }
        // Restores the normal label color that setSNoAlreadyExistError replaced with the error
        // color.
        binding.txtSNo.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.seinstalledbase_light_black_color
            )
        )
        binding.txtSNoError.setVisible(false, false)
    }

    /**
     * Clear CommRef not found error UI state
     */
    private fun clearCommRefNotFoundError() {
        binding.txtCommRefValue.setBackgroundResource(R.drawable.bg_edittext_oultine)
        // Same asterisk rebuild as the serial label, for the commercial reference label.
        resources.getString(R.string.seinstalledbase_asset_lbl_commercial_reference).let {
            "$it *"
        }.let {
            binding.txtCommRef.setForegroundColorSpan(
                it,
                it.length - 1, it.length, Color.RED
            )
        }
        binding.txtCommRef.setTextColor(
            AppCompatResources.getColorStateList(
                requireContext(),
                R.color.seinstalledbase_light_black_color
            )
        )
        binding.txtCommRefError.setVisible(false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog window is built after this and reads it
        // then.
        setStyle(STYLE_NORMAL, R.style.seinstalledbaseBottomSheetDialogStyle)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is discarded; the lazily inflated binding root is the sheet
        // content.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * Initialize ISearchRepository based on seInstalledbase module standard/mock mode
         */
        val repository: ISearchRepository = if (seInstalledBaseModuleStandardMode()) {
            // Standard mode queries the API through the module client; any other mode uses canned
            // results from the mock repository.
            SearchRepository(seInstalledBaseApiClient())
        } else {
            MockSearchRepository()
        }

        /**
         * Initialize [SearchViewModel] and observe autocomplete commRef/error live data
         */
        ViewModelProvider(this, SearchViewModel.SearchViewModelFactory(repository))
            .get(SearchViewModel::class.java).let {
                // The provider is scoped to this fragment, so the factory's repository is used
                // only when no SearchViewModel exists yet for this owner.
                searchViewModel = it
            }
        // Both live data streams feed the single onChanged below, which acts only on List values,
        // so an emitted error changes nothing on screen here.
        searchViewModel.autocompleteCommRef.observe(viewLifecycleOwner, this)
        searchViewModel.error.observe(viewLifecycleOwner, this)

        /**
         * Set input field labels to UI
         */
        resources.getString(R.string.seinstalledbase_asset_lbl_commercial_reference)
            .let { "$it *" }
            .let { binding.txtCommRef.setForegroundColorSpan(it, it.length - 1, it.length, Color.RED) }
        resources.getString(R.string.seinstalledbase_device_scanned_sno)
            .let { "$it *" }
            .let { binding.txtSNo.setForegroundColorSpan(it, it.length - 1, it.length, Color.RED) }

        /**
         * Set input fields input filters [InputFilter.AllCaps]
         */
        binding.txtCommRefValue.filters = arrayOf(InputFilter.AllCaps())
        // Both fields uppercase what is entered, so suggestion queries, form checks and the values
        // sent by addDevice all see upper-case text.
        binding.txtSNoValue.filters = arrayOf(InputFilter.AllCaps())

        /**
         * Pre-populate fields if assetName available
         */
        if (!assetName.isNullOrBlank()) {
            binding.txtDeviceLabelValue.setText(assetName)
        }

        /**
         * In case commRef provided, we have to setup UI as per that
         */
        if (commRef != null) {
            // Edit mode: the text is set before any watcher exists, and this branch adds no
            // commercial reference watcher, so no autocomplete request is ever made for the locked
            // value.
            binding.btnAddDevice.text = this@ManualDeviceEntryBottomSheet.context?.resources?.getString(
                R.string.seinstalledbase_addDevice_saveChanges
            )
            binding.txtCommRefValue.setText(commRef)
            binding.txtCommRefValue.isEnabled = false
            binding.txtCommRef.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.seui_dark_grey2_disabled
                )
            )
            binding.txtCommRefValue.setTextColor(
                AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.seui_dark_grey2_disabled
                )
            )
            binding.txtCommRefValue.hideClearButton()
        }

        /**
         * If commercial reference not provided let configure auto complete
         * UI to handle clear btn visibility and other relevant UI tasks
         */
        else {
            // The field starts empty, so the clear button is hidden until the watcher sees
            // non-blank text.
            binding.txtCommRefValue.hideClearButton()

            /**
             * Configure autocomplete commercial reference input field text change listener
             */
            binding.txtCommRefValue.addTextChangedListener(
                object : TextWatcher {
                    // Also fires for programmatic changes, such as the setText from the clear
                    // listener or from picking a suggestion.
                    override fun afterTextChanged(editable: Editable?) {
                        commRefAutoCompleteHandler(editable)
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                        /// ... no implementation required, required for  TextWatcher protocol
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        /// ... no implementation required, required for  TextWatcher protocol
                    }

                }
            )

            /**
             * Handle asset commercial reference autocomplete selection
             */
            binding.txtCommRefValue.setOnItemClickListener { _, itemView, position, _ ->
                lastCommRefAutocompleteItemSelected = (itemView as AppCompatTextView).text.toString()
            }

            /**
             * Set setOnClearListener callback to handle commercial reference
             * autocomplete clear btn press action
             */
            binding.txtCommRefValue.setOnClearListener {
                // Setting empty text re-enters the watcher, which already hides the button and
                // clears the not-found error; hiding, dismissing and validating here make sure the
                // empty state shows at once.
                binding.txtCommRefValue.setText("")
                binding.txtCommRefValue.hideClearButton()
                binding.txtCommRefValue.dismissDropDown()
                checkFormValidation()
            }
        }

        /**
         * Disable addDevice btn
         */
        binding.btnAddDevice.isEnabled = false

        /**
         * Set click listener to button
         */
        binding.imgBack.setOnClickListener(this)
        // Both clicks go to onClick, which dispatches by view id; the add button stays disabled
        // until checkFormValidation first passes.
        binding.btnAddDevice.setOnClickListener(this)

        /**
         * Configure SNo input field text change listener
         */
        binding.txtSNoValue.addTextChangedListener(
            object : TextWatcher {
                // Runs after every change, including the setText("") done inside
                // sNoTextChangeHandler.
                override fun afterTextChanged(editable: Editable?) {
                    sNoTextChangeHandler(editable)
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                    /// ... no implementation required, required for  TextWatcher protocol
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    /// ... no implementation required, required for  TextWatcher protocol
                }

            }
        )
    }

    /**
     * Handler text change in case of commercial reference input field
     */
    private fun commRefAutoCompleteHandler(editable: Editable?) {
        // Blank text hides the clear button and drops any not-found error; the form is still
        // rechecked below.
        if (editable.isNullOrBlank()) {
            binding.txtCommRefValue.hideClearButton()
            clearCommRefNotFoundError()
        } else {
            binding.txtCommRefValue.showClearButton()
            // A query is sent only once the text reaches the view's threshold and differs from the
            // last picked suggestion: with a threshold of 2, typing "A" sends nothing and "AB"
            // sends a query, while picking "AB123" fills the field with that text and does not
            // query again.
            if (editable!!.length >= binding.txtCommRefValue.threshold && editable.toString() != lastCommRefAutocompleteItemSelected) {
                commRefAutoCompleteHandler(editable.toString())
            }
        }
        // Runs for every change so the add button follows the commercial reference field as well
        // as the serial field.
        checkFormValidation()
    }

    /**
     * Handler text change in case of serial number input field
     */
    private fun sNoTextChangeHandler(editable: Editable?) {
        // When INVALID_SNO_KEYWORDS contains the current text, the field is wiped; the empty text
        // re-enters this handler through the watcher and takes the else branch, clearing the error
        // and revalidating.
        when (SEInstalledBaseConstant.INVALID_SNO_KEYWORDS.contains(editable.toString())) {
            true -> binding.txtSNoValue.setText("")
            else -> {
                // The already-exists error is removed only when the field is emptied, not when its
                // value is merely changed.
                if (editable.toString().isEmpty()) {
                    clearSNoAlreadyExistError()
                }
                checkFormValidation()
            }
        }
    }

    /**
     * Request assets autocomplete commercial reference through [SearchViewModel]
     */
    private fun commRefAutoCompleteHandler(searchQuery: String) {
        // Stored so onChanged can compare the query that produced the results with the last picked
        // suggestion.
        lastCommRefSearchQuery = searchQuery
        searchViewModel.assetCommRefAutocomplete(
            AuthHelper.getCountryCode(requireContext()),
            AuthHelper.getLanguageCode(requireContext()), searchQuery
        )
    }

    /**
     * Check form validation and set UI state
     */
    private fun checkFormValidation() {
        // The serial check uses the raw length: "A1234" (5 characters) enables the button, "A123"
        // (4) does not; the commercial reference only has to be non-blank.
        binding.btnAddDevice.isEnabled = !binding.txtCommRefValue.text.isNullOrBlank() &&
                !binding.txtSNoValue.text.isNullOrBlank() && binding.txtSNoValue.text.length >= 5
    }

    /**
     * Handle back btn press: check whether there is any change on input fields
     * in relation with actual asset name/commercial reference and report the
     * result through [SEInstalledBaseDialogCallback] on negative btn click
     */
    private fun handleBackBtnPress() {
        // noChange covers four cases: without commRef and assetName, label, commRef and serial
        // must all be blank; without commRef but with assetName, the trimmed label must equal the
        // trimmed assetName and commRef and serial must be blank; with commRef, the commRef field
        // is ignored and only label and serial are compared the same way.
        val assetNameIsNullOrEmpty = assetName?.trim().isNullOrBlank()
        val isLabelAndSNoEmpty = binding.txtDeviceLabelValue.text.trim()
            .isBlank() && binding.txtSNoValue.text.trim().isBlank()

        val noChange: Boolean = if (commRef.isNullOrBlank()) {
            val isCommRefAndSNoEmpty = binding.txtCommRefValue.text.trim()
                .isBlank() && binding.txtSNoValue.text.trim().isBlank()
            if (assetNameIsNullOrEmpty) {
                isLabelAndSNoEmpty && isCommRefAndSNoEmpty
            } else {
                // The !! cannot fail here because assetNameIsNullOrEmpty is false in this branch.
                binding.txtDeviceLabelValue.text.trim().toString() == assetName!!.trim() && isCommRefAndSNoEmpty
            }
        } else {
            if (assetNameIsNullOrEmpty) {
                isLabelAndSNoEmpty
            } else {
                // Example: assetName " Pump ", label "Pump" and an empty serial give noChange true
                // in edit mode.
                binding.txtDeviceLabelValue.text.trim().toString() == assetName?.trim() &&
                        binding.txtSNoValue.text.isBlank()
            }
        }
        Bundle().let {
            it.putBoolean("noChange", noChange)
            // The sheet does not dismiss itself; the host receives the flag under the key
            // "noChange" with the class simple name as the tag and decides what to do.
            seInstalledBaseDialogCallback?.onNegativeBtnClick(
                ManualDeviceEntryBottomSheet::class.simpleName,
                it
            )
        }
    }

    /**
     *  Pass user input data to [SEInstalledBaseDialogCallback] on positive btn click to add the device
     */
    private fun addDevice(view: View) {
        activity?.let { it.hideKeyboard(view) }
        // Requires the host activity to be a BaseSEInstalledBaseActivity, and for the no-network
        // dialog also an SEInstalledBaseDialogCallback, or the casts throw.
        val baseActivity = activity as BaseSEInstalledBaseActivity
        if (!NetworkHelper.isNetworkAvailable(context)) {
            baseActivity.showNoNetworkErrorDialog(
                "No-Network-Error", baseActivity as SEInstalledBaseDialogCallback
            )
            // Returning before disabling leaves the button enabled and the loader hidden, so the
            // user can tap again once the network is back.
            return
        }
        // The tapped view is the add button; it stays disabled, blocking repeated submits, until
        // the host calls enableAddDeviceBtn.
        view.isEnabled = false
        Bundle().let {
            // Values are trimmed here, so the host receives the label, commRef and serial without
            // surrounding spaces under these three keys.
            it.putString("addDevice-label", binding.txtDeviceLabelValue.text.trim().toString())
            it.putString("addDevice-commRef", binding.txtCommRefValue.text.trim().toString())
            it.putString("addDevice-sNo", binding.txtSNoValue.text.trim().toString())
            seInstalledBaseDialogCallback?.onPositiveBtnClick(
                ManualDeviceEntryBottomSheet::class.simpleName,
                it
            )
        }
        // The loader stays visible until the host calls enableAddDeviceBtn.
        binding.loaderView.loader.setVisible(true)
    }

    override fun onChanged(value: Any) {
        // Results are shown only while the last query differs from the last picked suggestion, so
        // a response to a query that matches the picked text does not reopen the list.
        if (value is List<*> && lastCommRefSearchQuery != lastCommRefAutocompleteItemSelected) {
            // A new adapter is built for each result list and shows each element's toString in a
            // single-line row.
            binding.txtCommRefValue.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    value.toList()
                )
            )
            binding.txtCommRefValue.performCompletion()
            // performCompletion and showDropDown display the new suggestions right away instead of
            // waiting for further typing.
            binding.txtCommRefValue.showDropDown()
        }
    }

    override fun onClick(view: View) {
        // Clicks from any other view id are ignored.
        when (view.id) {
            R.id.imgBack -> {
                handleBackBtnPress()
            }
            R.id.btnAddDevice -> {
                addDevice(view)
            }
        }
    }
}
