/*
 * Screen for composing and sending a support case, with the presenter doing validation, suggestion
 * lookups and sending, and calling back into the view methods below. onCreate injects the
 * presenter, and onViewCreated inflates the form, attaches the presenter, prefills user data and
 * starts the text-watcher subscriptions that onDestroyView later clears along with detaching the
 * presenter. The send menu item assembles a Case from three groups of field values and hands it to
 * the presenter only when it accepts the contact and case parts. A camera scan launched from the
 * scan row comes back through onActivityResult and fills the product reference and serial number
 * fields.
 */
package com.welvibex.torvaTro.more.caseManagement.caseForm

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.StringRes
import com.sydalio.android.Sydalio
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Case
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.more.caseManagement.CaseManagementActivity
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCaseFormBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements CaseFormMVPView so the presenter drives progress, suggestions, field warnings and
 * results through the overrides here; the screen properties feed the analytics page tagging of the
 * base fragment.
 */
class CaseFormFragment : BaseToolbarFragment(), CaseFormMVPView {

    override fun getContentViewId(): Int = R.layout.fragment_case_form
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Support
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun keyBucket(): String? = null
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_NEW_CASE

    companion object {
        /**
         * Sets no arguments bundle, so the form always starts empty apart from the user data
         * filled in setViewsData.
         */
        fun newInstance(): CaseFormFragment {
            val fragment = CaseFormFragment()
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CaseFormPresenter

    private lateinit var fragmentBinding: FragmentCaseFormBinding

    /**
     * Holds every text-watcher subscription from onViewCreated and setViewsData; clear() rather
     * than dispose() leaves it reusable when the view is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stores the key (first pair element) of the picked category rather than its display text, and
     * stays null until the user picks one.
     */
    private var category: String? = null

    /**
     * Created on first use with the activity current at that moment, then reused for every send.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(activity) }

    /**
     * Built on each access because fragmentBinding is assigned in onViewCreated, again whenever the
     * view is recreated. Touching this list before then throws on the uninitialised lateinit.
     */
    private val requiredFields get() = arrayOf(fragmentBinding.subjectInput, fragmentBinding.descriptionInput, fragmentBinding.categoryInput, fragmentBinding.fullNameInput, fragmentBinding.emailInput)

    // Category keys mapped to their display string ids
    private val categories = listOf(
            "Pricing and Availability" to R.string.price_availability,
            "Product Selection & Services" to R.string.sales_assistance,
            "Troubleshooting*" to R.string.tech_assistance,
            "Order Inquiry" to R.string.order_admin,
            "Additional Documentation Request" to R.string.doc_request,
            "Others*" to R.string.general
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Injection must happen here, before onViewCreated touches the lateinit presenter.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the form into the base toolbar layout's content container; every later use of
        // fragmentBinding depends on this assignment.
        fragmentBinding = FragmentCaseFormBinding.inflate(layoutInflater, binding.content, true)
        setTitle(R.string.new_case)
        // Up navigation records a cancel event and closes the whole activity, discarding the form.
        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.REQUEST, AnalyticConstants.Action.CANCEL)
            activity?.finish()
        }

        // Attached before any subscription or listener below can call into the presenter.
        presenter.attachView(this)

        // Set views based on user data
        setViewsData()

        fragmentBinding.requiredField.setText(getString(R.string.required_field_mask, getString(R.string.required_field)))

        subscribeOnRequiredFields()

        // Ask for product suggestions once at least 3 characters are typed
        TextWatcherObservable(fragmentBinding.commercialInput.editText)
                .filter { it.length >= 3 }
                .debounce(750L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.getProductSuggestions(it.toString()) }
                .addTo(disposables)

        // Records the chosen product suggestion as the event label.
        fragmentBinding.commercialInput.onSuggestionsSelectedListener = {
            trackEvent(AnalyticConstants.Category.SUGGEST, AnalyticConstants.Action.SELECT, it)
        }

        fragmentBinding.caseFormScanLayout.setOnClickListener { onScanQRClicked() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_case_send, menu)
    }

    /**
     * The Case is built on every tap, but only handed over to be sent when the presenter accepts
     * the contact and case parts; the result always comes from super, so this handler never
     * reports the item as consumed itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.send) {
            val contactInformation = createContactInformationFromInput()
            val caseInformation = createCaseInformationFromInput()
            val additionalDetails = createAdditionalDetails()

            val case = Case(contactInformation, caseInformation, additionalDetails)

            if (presenter.isFormValid(contactInformation, caseInformation)) {
                presenter.sendFormData(case)

                trackEvent(AnalyticConstants.Category.REQUEST, AnalyticConstants.Action.SEND)
                Analytics55.logEvent(A55Event.SupportClick())
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        presenter.detachView()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Text comes from the inputs, while country comes from the user profile as a name, not a code.
     */
    private fun createContactInformationFromInput() =
            Case.ContactInformation().apply {
                name = fragmentBinding.fullNameInput.text
                emailAddress = fragmentBinding.emailInput.text
                phone = fragmentBinding.phoneInput.text
                company = fragmentBinding.companyInput.text
                // Post country name not country code
                country = user.countryName
            }

    private fun createCaseInformationFromInput() =
            Case.CaseInformation().apply {
                subject = fragmentBinding.subjectInput.text
                customerRequest = fragmentBinding.descriptionInput.text
                // Qualified receivers are needed because CaseInformation has its own category
                // property that would shadow the fragment's field.
                this.category = this@CaseFormFragment.category
                productReference = fragmentBinding.commercialInput.text
            }

    private fun createAdditionalDetails() =
            Case.AdditionalDetails().apply {
                serialNumbers = fragmentBinding.serialNumberInput.text
                dateCodes = fragmentBinding.dateCodeInput.text
            }

    override fun setViewsData() {
        // Display strings are mapped in list order, so a dropdown position indexes straight back
        // into categories: picking position 2 stores "Troubleshooting*".
        val adapter = ArrayAdapter(requireActivity(), R.layout.support_simple_spinner_dropdown_item, categories.map { Sydalio.getString(it.second, "") })
        fragmentBinding.categoryInput?.apply {
            setAdapter(adapter)
            setOnItemClickListener { _, _, pos, _ ->
                category = categories[pos].first
            }
        }

        // Missing names become empty before trimming: both null gives " " trimmed to "", and only
        // a first name "Ann" gives "Ann".
        fragmentBinding.fullNameInput.setText(("${user.userFirstName ?: ""} ${user.userLastName
                ?: ""}").trim())

        // Users of this kind get email lookups instead of a prefilled address; here debounce runs
        // before the filter, so text that rests empty for 750 ms is dropped instead of queried.
        if (user.isSesaUser) {
            TextWatcherObservable(fragmentBinding.emailInput.editText)
                    .debounce(750L, TimeUnit.MILLISECONDS)
                    .filter { it.isNotEmpty() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { presenter.getEmailSuggestions(it.toString()) }
                    .addTo(disposables)
        } else {
            fragmentBinding.emailInput.setText(user.userEmail ?: "")
        }

        fragmentBinding.phoneInput.setText(user.userPhone ?: "")
    }

    override fun showProductSuggestionsProgress() {
        fragmentBinding.productAutoCompleteProgressBar?.visibility = View.VISIBLE
    }

    override fun hideProductSuggestionsProgress() {
        fragmentBinding.productAutoCompleteProgressBar?.visibility = View.GONE
    }

    override fun showEmailSuggestionsProgress() {
        fragmentBinding.emailAutoCompleteProgressBar?.visibility = View.VISIBLE
    }

    override fun hideEmailSuggestionsProgress() {
        fragmentBinding.emailAutoCompleteProgressBar?.visibility = View.GONE
    }

    /**
     * Each result set replaces the previous adapter and opens the dropdown straight away.
     */
    override fun showProductSuggestions(products: List<String>) {
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, products!!)
        fragmentBinding.commercialInput.apply {
            setAdapter(adapter)
            showDropDown()
        }
    }

    /**
     * The selection listener is reassigned on every suggestion batch, tagging the event with the
     * chosen address.
     */
    override fun showEmailSuggestions(emails: List<String>) {
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, emails!!)
        fragmentBinding.emailInput.apply {
            setAdapter(adapter)
            showDropDown()
            onSuggestionsSelectedListener = {
                trackEvent(AnalyticConstants.Category.SUGGEST, AnalyticConstants.Action.SELECT, it)
            }
        }
    }

    //region Required fields checking
    private fun subscribeOnRequiredFields() {
        // Any change in one of the five required fields re-checks all of them and toggles the send
        // item accordingly.
        requiredFields.forEach { field ->
            field.editText.afterTextChanged {
                binding.baseToolBar.menu.findItem(R.id.send).isEnabled = checkRequiredFieldsFilled()
            }
        }
    }

    private fun checkRequiredFieldsFilled() : Boolean {
        // isBlank treats whitespace-only input as not filled, so "   " keeps send disabled.
        val notFilledFields = requiredFields.filter { it.text.isBlank() }
        // If notFilledFields is [] then all required fields filled
        return notFilledFields.isEmpty()
    }

    override fun setViewWithError(viewId: Int, stringId: Int?) {
        // Looks the field up by id in the whole activity view hierarchy; a null string id clears
        // the text and hides the warning.
        requireActivity().findViewById<MaterialEditText>(viewId).apply {
            if (stringId != null) {
                setWarning(stringId)
                showWarning(true)
            } else {
                setWarning("")
                showWarning(false)
            }
        }
    }
    //endregion

    override fun showProgressDialog() {
        progressDialog.setMessage(getSydalioString(R.string.sending_data))
        progressDialog.isIndeterminate = false
        // Not cancelable, so the user cannot dismiss it while sending; only dismissProgressDialog
        // closes it.
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    override fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    override fun showSuccessOfCaseSending(case: Case) {
        // The analytics event carries the sent case itself.
        Analytics55.logEvent(A55Event.SupportForm(case))
        Toast.makeText(activity, getSydalioString(R.string.email_sent_succesfully), Toast.LENGTH_LONG).show()
    }

    override fun onConnectionError() {
        // Connection and server failures differ only in the toast message shown.
        showFailureOfCaseSending(R.string.err_no_internet)
    }

    override fun onServerError() {
        showFailureOfCaseSending(R.string.email_send_error)
    }

    private fun showFailureOfCaseSending(@StringRes errorStrId: Int) {
        Toast.makeText(activity, getString(errorStrId), Toast.LENGTH_LONG).show()
    }

    override fun goToHomeScreen() {
        (activity as CaseManagementActivity).proposeFinish()
    }

    //region Barcode
    private fun onScanQRClicked() {
        trackEvent(AnalyticConstants.Category.SCANNER, AnalyticConstants.Action.VIEW)

        // Local helper so the scanner is only launched from the permission callback below;
        // ScannerActivity is used as the capture screen with a fixed orientation and a beep.
        fun showBarcodeScannerActivity() {
            IntentIntegrator.forSupportFragment(this)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .setBeepEnabled(true)
                    .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    .addExtra("SCAN_TYPE", 2)
                    .initiateScan()
        }

        // The callback receives whether camera permission is granted; a refusal only shows a
        // toast.
        checkPermission(Manifest.permission.CAMERA) {
            if (it) {
                showBarcodeScannerActivity()
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the scanner request code are handled, so a cancelled scan
        // leaves the form untouched.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val scanResult = data?.getParcelableExtra<CodeScanningResults>("EXTRA_CODE_SCANNING_RESULTS")
            val comRef = data?.getStringExtra("EXTRA_COM_REF")

            // Fill the commercial reference and serial number fields from the scan result when present
            if (comRef != null) {
                fragmentBinding.commercialInput.setText(comRef)
            }

            if (scanResult != null) {
                val sn = scanResult.sn
                if (sn != null) {
                    fragmentBinding.serialNumberInput.setText(sn)
                }
            }
        }
    }
    //endregion
}
