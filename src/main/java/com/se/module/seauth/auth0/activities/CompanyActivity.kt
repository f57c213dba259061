/*
 * Collects a company profile during sign-up and returns it to the caller as the "company" extra
 * with RESULT_OK. The user either picks an existing company from a search or opens the manual form
 * and fills each field. CompanyViewModel holds the company being edited. Each picker field
 * launches SearchActivity with a filter, and a matching result launcher writes the picked item's
 * element into the view model and its title into the field. updateUI reads viewModel.company back
 * and locks most fields that already hold a value, the view model's state LiveData drives the
 * progress bar, error toast and company search, and Continue validates every layout before
 * finishing.
 */
package com.se.module.seauth.auth0.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.se.module.seauth.R
import com.se.module.seauth.auth0.filters.CompanySearchFilter
import com.se.module.seauth.auth0.filters.LocalListSearchFilter
import com.se.module.seauth.auth0.helpers.TranslationHelper
import com.se.module.seauth.auth0.model.CompanySearchOption
import com.se.module.seauth.auth0.model.SECompany
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.auth0.ui.SEAuthTextChangedWatcher
import com.se.module.seauth.auth0.viewmodels.CompanyViewModel
import com.se.module.seauth.auth0.viewmodels.CompanyViewModelFactory
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog
import com.se.module.seauth.databinding.SeauthActivityCompanyBinding
import com.se.module.seauth.databinding.SeauthDialogCompanySearchFilterBinding

class CompanyActivity : AppCompatActivity() {
    companion object {
        /**
         * createIntent stores the starting company under this key, and onCreate reads it back with
         * getSerializableExtra and a safe cast. A missing or mismatched extra therefore yields a
         * null company instead of a crash; sendResultAndFinish returns the result under the same
         * literal key.
         */
        const val INTENT_EXTRA_COMPANY: String = "company"
        const val INTENT_EXTRA_REQUIRED: String = "required"

        /**
         * The company may be null, in which case onCreate hands null to CompanyViewModelFactory
         * and the form starts empty with the search card shown.
         */
        fun createIntent(
            context: Context,
            company: SECompany?,
            isRequired: Boolean,
        ): Intent =
            Intent(context, CompanyActivity::class.java).apply {
                putExtra(INTENT_EXTRA_COMPANY, company)
                putExtra(INTENT_EXTRA_REQUIRED, isRequired)
            }
    }

    /**
     * Assigned in onCreate before any observer, listener or updateUI call uses it. Result launcher
     * callbacks can only fire after onCreate, so they may read it too.
     */
    private lateinit var viewModel: CompanyViewModel
    /**
     * Inflated first in onCreate because every later step, including the toolbar setup, reads
     * views through it.
     */
    private lateinit var binding: SeauthActivityCompanyBinding

    /**
     * The launchers are property initializers, so they are registered while the activity is
     * constructed, before it is started, as registerForActivityResult requires. This one handles a
     * company picked from the company search; only RESULT_OK is handled, and a cancel leaves the
     * form untouched.
     */
    private val companySearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Every launcher expects a SearchItem under "selectedItem". A missing extra or a
                // different type gives null here, which reaches the throw on the next statement
                // and crashes with SEAuthException.
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val company =
                    selectedItem?.element as? SECompany ?: throw SEAuthException("Internal error: item element is not a SECompany")

                // Each of the seven company fields is copied through the same setters the manual
                // fields use, and updateUI then reads them back from viewModel.company.
                viewModel.updateCompanyName(company.name)
                viewModel.updateCountryCode(company.countryCode)
                viewModel.updateAddressStreet(company.street)
                viewModel.updateCity(company.city)
                viewModel.updateZipCode(company.zipCode)
                viewModel.updateStateOrProvinceCode(company.stateOrProvinceCode)
                viewModel.updateTaxId(company.taxId)

                // updateUI, called next, recomputes this visibility from stateOrProvincesList, so
                // that list decides the final state of the province row, not this line.
                binding.provinceLayout.visibility = if (company.stateOrProvinceCode.isNullOrEmpty()) View.GONE else View.VISIBLE
                // If the picked company has a non-empty name, updateUI switches to the details
                // card and disables every field that arrived filled.
                updateUI()
            }
        }

    /**
     * Stores the business type code (the item's element) in the view model and shows the item's
     * translated title. Afterwards area of focus becomes selectable, because updateUI only enables
     * it when a business type is set.
     */
    private val businessTypeSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val businessType =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [businessType] item element is not a String")

                viewModel.updateBusinessType(businessType)
                binding.businessTypeInput.setText(selectedItem.title)
                val company = viewModel.company.value
                // If the view model holds no area of focus, any stale text is blanked. If one is
                // still held, its old label stays in the field.
                if (company?.areaOfFocus.isNullOrEmpty()) {
                    binding.areaOfFocusInput.setText("")
                }
                binding.areaOfFocusLayout.isEnabled = true
            }
        }

    /**
     * Stores the area of focus code and shows its title. updateUI later translates it under the
     * current business type.
     */
    private val areaOfFocusSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val areaOfFocus =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [areaOfFocus] item element is not a String")

                viewModel.updateAreaOfFocus(areaOfFocus)
                binding.areaOfFocusInput.setText(selectedItem.title)
            }
        }

    /**
     * Follows the same pattern as business type, one level down: the segment code is stored, the
     * sub-segment text is blanked when no sub-segment is held, and the sub-segment picker is
     * enabled.
     */
    private val marketSegmentSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val marketSegment =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [marketSegment] item element is not a String")

                viewModel.updateMarketSegment(marketSegment)
                binding.marketSegmentInput.setText(selectedItem.title)
                val company = viewModel.company.value
                if (company?.marketSubSegment.isNullOrEmpty()) {
                    binding.marketSubSegmentInput.setText("")
                }
                binding.marketSubSegmentLayout.isEnabled = true
            }
        }

    /**
     * Stores the sub-segment code and shows its title. updateUI translates it under the current
     * market segment.
     */
    private val marketSubSegmentSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val marketSubSegment =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [marketSubSegment] item element is not a String")

                viewModel.updateMarketSubSegment(marketSubSegment)
                binding.marketSubSegmentInput.setText(selectedItem.title)
            }
        }

    /**
     * Stores the country code picked from the local country list and shows its title, then resets
     * the province field to match the new country.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val countryCode =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [companyCountryCode] item element is not a String")

                viewModel.updateCountryCode(countryCode)
                binding.companyCountryInput.setText(selectedItem.title)

                // The province text is cleared only when the view model holds no province code, so
                // a code kept from an earlier country keeps its label.
                val company = viewModel.company.value
                if (company?.stateOrProvinceCode.isNullOrEmpty()) {
                    binding.provinceInput.setText("")
                }
                // stateOrProvincesList is read after updateCountryCode, so the row reflects
                // whatever list the view model holds at that point. An empty or null list hides
                // the row, and Continue then skips province validation.
                binding.provinceLayout.visibility =
                    if (viewModel.stateOrProvincesList.value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * Stores the picked state or province code and shows its title.
     */
    private val stateOrProvinceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val selectedItem = result.data?.getSerializableExtra("selectedItem") as? SearchItem
                SEAuthLog.debug("$selectedItem")
                val stateOrProvinceCode =
                    selectedItem?.element as? String
                        ?: throw SEAuthException("Internal error: [companyStateOrProvince] item element is not a String")

                viewModel.updateStateOrProvinceCode(stateOrProvinceCode)
                binding.provinceInput.setText(selectedItem.title)
            }
        }

    /**
     * The order matters here. updateUI fills the inputs before setupListeners attaches the text
     * watchers, so the initial setText calls do not echo values back into the view model or
     * trigger validation errors on an untouched form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SeauthActivityCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.seauth_COMP2)

        // A null company, from a missing or non-SECompany extra, is passed on unchanged.
        val company = intent.getSerializableExtra(INTENT_EXTRA_COMPANY) as? SECompany

        // ViewModelProvider keeps the view model across configuration changes. The factory, and so
        // the intent's company, is used only when the view model is first created.
        viewModel = ViewModelProvider(this, CompanyViewModelFactory(company)).get(CompanyViewModel::class.java)

        // Every handled state except Loading hides the progress bar. Loading shows or hides it by
        // its flag, and any other state is ignored.
        viewModel.state.observe(this) { state ->
            when (state) {
                is CompanyViewModel.CompanyState.CompanyDetailsSuccess -> {
                    toggleProgressBarVisibility(false)
                    // Re-reads the company after the view model reports that the details have
                    // loaded.
                    updateUI()
                }

                is CompanyViewModel.CompanyState.OpenSearch -> {
                    toggleProgressBarVisibility(false)
                    // The view model answers a search click with this state, and its filter drives
                    // the SearchActivity query.
                    openCompanySearch(state.companyFilter)
                }

                is CompanyViewModel.CompanyState.ServerError -> {
                    toggleProgressBarVisibility(false)
                    Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show()
                }

                is CompanyViewModel.CompanyState.Loading -> {
                    // While the bar shows, toggleProgressBarVisibility also disables Continue.
                    toggleProgressBarVisibility(state.isLoading)
                }

                else -> Unit
            }
        }

        // Swaps the search box hint to match NAME or TAX_ID. LiveData also delivers the current
        // value when observation starts, so the hint is set at once if an option exists.
        viewModel.searchOption.observe(this) { option ->
            binding.searchInput.hint = getString(option.stringResId)
        }

        updateUI()
        setupContinueButton()
        setupListeners()
    }

    /**
     * Up navigation reports RESULT_CANCELED before going back, so the caller receives no company.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    /**
     * For each field, this shows the stored value (translated for coded fields) and enables the
     * input only while that value is null or empty. For example, a company with name "Acme" and no
     * street gets a locked name, an editable street, and the details card instead of the search.
     */
    private fun updateUI() {
        val company = viewModel.company.value

        binding.companyNameInput.setText(company?.name)
        val isCompanyNameNotSet = company?.name.isNullOrEmpty()
        binding.companyNameInput.isEnabled = isCompanyNameNotSet
        binding.companyNameLayout.isEnabled = isCompanyNameNotSet
        // This only ever switches towards the details card. Nothing here switches back to the
        // search.
        if (!company?.name.isNullOrEmpty()) {
            showCompanyDetailsFieldsAndHideSearch()
        }

        val businessType = company?.businessType?.let { TranslationHelper.getBusinessTypeTranslation(this, it) }
        binding.businessTypeInput.setText(businessType)
        val isBusinessTypeNotSet = company?.businessType.isNullOrEmpty()
        binding.businessTypeInput.isEnabled = isBusinessTypeNotSet
        binding.businessTypeLayout.isEnabled = isBusinessTypeNotSet

        // The area of focus is translated under its business type. A company holding an area of
        // focus must therefore also hold a business type, or the !! throws.
        val areaOfFocus =
            if (company != null && company.areaOfFocus != null) {
                TranslationHelper.getAreaOfFocusTranslation(this, company.businessType!!, company.areaOfFocus!!)
            } else {
                null
            }

        binding.areaOfFocusInput.setText(areaOfFocus)
        // Area of focus is editable only when a business type exists and no area of focus is
        // stored. With businessType null it stays disabled whatever the area of focus holds.
        val isAreaOfFocusNotSet = company != null && !company.businessType.isNullOrEmpty() && company.areaOfFocus.isNullOrEmpty()
        binding.areaOfFocusInput.isEnabled = isAreaOfFocusNotSet
        binding.areaOfFocusLayout.isEnabled = isAreaOfFocusNotSet

        val marketSegment = company?.marketSegment?.let { TranslationHelper.getMarketSegmentTranslation(this, it) }
        binding.marketSegmentInput.setText(marketSegment)
        val isSegmentMarketNotSet = company?.marketSegment.isNullOrEmpty()
        binding.marketSegmentInput.isEnabled = isSegmentMarketNotSet
        binding.marketSegmentLayout.isEnabled = isSegmentMarketNotSet

        // As with area of focus, a stored sub-segment requires a stored market segment for its
        // translation.
        val marketSubSegment =
            if (company != null && company.marketSubSegment != null) {
                TranslationHelper.getMarketSubSegmentTranslation(this, company.marketSegment!!, company.marketSubSegment!!)
            } else {
                null
            }
        binding.marketSubSegmentInput.setText(marketSubSegment)
        // Editable only when a segment is chosen and no sub-segment is stored, mirroring the area
        // of focus rule.
        val isSubSegmentMarketNotSet =
            company != null && !company.marketSegment.isNullOrEmpty() && company.marketSubSegment.isNullOrEmpty()
        binding.marketSubSegmentInput.isEnabled = isSubSegmentMarketNotSet
        binding.marketSubSegmentLayout.isEnabled = isSubSegmentMarketNotSet

        val country = company?.countryCode?.let { TranslationHelper.getCountryTranslation(this, it) }
        binding.companyCountryInput.setText(country)
        val isCountryCodeNotSet = company?.countryCode.isNullOrEmpty()
        binding.companyCountryInput.isEnabled = isCountryCodeNotSet
        binding.companyCountryLayout.isEnabled = isCountryCodeNotSet

        binding.addressInput.setText(company?.street)
        val isStreetNotSet = company?.street.isNullOrEmpty()
        binding.addressInput.isEnabled = isStreetNotSet
        binding.addressLayout.isEnabled = isStreetNotSet

        binding.cityInput.setText(company?.city)
        val isCityNotSet = company?.city.isNullOrEmpty()
        binding.cityInput.isEnabled = isCityNotSet
        binding.cityLayout.isEnabled = isCityNotSet

        binding.zipCodeInput.setText(company?.zipCode)
        val isZipCodeNotSet = company?.zipCode.isNullOrEmpty()
        binding.zipCodeInput.isEnabled = isZipCodeNotSet
        binding.zipCodeLayout.isEnabled = isZipCodeNotSet

        // The province row's visibility depends only on whether the view model has provinces for
        // the current country, not on the company's own province code.
        val stateOrProvincesList = viewModel.stateOrProvincesList.value
        val hasProvincesToSelect = !stateOrProvincesList.isNullOrEmpty()
        binding.provinceLayout.visibility = if (hasProvincesToSelect) View.VISIBLE else View.GONE
        if (hasProvincesToSelect) {
            val isStateOrProvinceCodeNotSet = company?.stateOrProvinceCode.isNullOrEmpty()
            binding.provinceInput.isEnabled = isStateOrProvinceCodeNotSet
            binding.provinceLayout.isEnabled = isStateOrProvinceCodeNotSet
            // Province labels are looked up per country, so a non-empty province code requires a
            // non-null country code here.
            company?.stateOrProvinceCode?.takeIf { it.isNotEmpty() }?.let { stateOrProvince ->
                val provinceTranslation = TranslationHelper.getProvinceTranslation(this, company.countryCode!!, stateOrProvince)
                binding.provinceInput.setText(provinceTranslation)
            }
        }

        binding.taxIdInput.setText(company?.taxId)
        val isTaxIdNotSet = company?.taxId.isNullOrEmpty()
        binding.taxIdInput.isEnabled = isTaxIdNotSet
        binding.taxIdLayout.isEnabled = isTaxIdNotSet
    }

    private fun setupListeners() {
        // The click only notifies the view model. The search opens later through the OpenSearch
        // state.
        binding.searchInput.setOnClickListener {
            viewModel.onSearchClicked()
        }

        // Each tap builds a fresh dialog preselected with the current search option, and OK writes
        // the chosen option back. Cancelling changes nothing.
        binding.searchFilter.setOnClickListener {
            AlertDialog.Builder(this).let { alertDialog ->
                val binding = SeauthDialogCompanySearchFilterBinding.inflate(LayoutInflater.from(this))
                alertDialog.setView(binding.root)

                // The search option must be set before the filter button is tapped, or the !!
                // throws.
                when (viewModel.searchOption.value!!) {
                    CompanySearchOption.NAME -> {
                        binding.radioButtonCompanyName.isChecked = true
                    }
                    CompanySearchOption.TAX_ID -> {
                        binding.radioButtonTaxId.isChecked = true
                    }
                    else -> Unit
                }

                alertDialog.setPositiveButton(R.string.seauth_ok) { _, _ ->
                    when (binding.root.checkedRadioButtonId) {
                        R.id.radioButtonCompanyName -> {
                            viewModel.updateSearchOption(CompanySearchOption.NAME)
                        }
                        R.id.radioButtonTaxId -> {
                            viewModel.updateSearchOption(CompanySearchOption.TAX_ID)
                        }
                        else -> {
                            SEAuthLog.error("Invalid company search radio button selected")
                        }
                    }
                }
                alertDialog.show()
            }
        }

        // Opens the empty manual form without searching.
        binding.registerCompanyButton.setOnClickListener {
            showCompanyDetailsFieldsAndHideSearch()
        }

        binding.companyNameLayout.setRequired(true, R.string.seauth_CLUPV2IDMS010)
        // Each edit is written to the view model and the layout is revalidated at once. Later
        // updateUI calls that change this text also pass through here.
        binding.companyNameInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(
                newText: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.updateCompanyName(binding.companyNameInput.text.toString())
                binding.companyNameLayout.validate()
            }
        })

        // The field is required, capped at 255 characters, and rejects any character in the
        // forbidden class, reporting it with seauth_VAL5. The same class is used for address and
        // city.
        binding.companyCountryLayout.apply {
            setRequired(true, R.string.seauth_VAL8)
            setMaxLength(255)
            setForbiddenRegex("[\\u00D7\\u00F7`~!@#\\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]", R.string.seauth_VAL5)
        }
        // The country items are rebuilt from the view model on every tap.
        binding.companyCountryInput.setOnClickListener {
            val countrySearchItems = viewModel.prepareCountrySearchItems(this)
            val filter = LocalListSearchFilter(countrySearchItems)
            val intent =
                SearchActivity.createIntent(
                    it.context,
                    it.context.getString(R.string.seauth_LOC),
                    it.context.getString(R.string.seauth_LOC),
                    filter,
                )
            locationLauncher.launch(intent)
        }

        binding.businessTypeLayout.setRequired(true, R.string.seauth_VAL21)
        // Opens the business type picker with a local list filter. The layout's required rule is
        // checked by validate.
        binding.businessTypeInput.setOnClickListener {
            val businessTypeSearchItems = viewModel.prepareBusinessTypeSearchItems(this)
            val filter = LocalListSearchFilter(businessTypeSearchItems)
            val intent =
                SearchActivity.createIntent(
                    it.context,
                    it.context.getString(R.string.seauth_BT),
                    it.context.getString(R.string.seauth_BT),
                    filter,
                )
            businessTypeSearchLauncher.launch(intent)
        }

        // The area of focus list comes from prepareAreaOfFocusSearchItems at tap time.
        binding.areaOfFocusInput.setOnClickListener {
            val areaOfFocusSearchItems = viewModel.prepareAreaOfFocusSearchItems(this)
            val filter = LocalListSearchFilter(areaOfFocusSearchItems)
            val intent =
                SearchActivity.createIntent(
                    it.context,
                    it.context.getString(R.string.seauth_AOF),
                    it.context.getString(R.string.seauth_AOF),
                    filter,
                )
            areaOfFocusSearchLauncher.launch(intent)
        }
        binding.areaOfFocusLayout.setRequired(true, R.string.seauth_VAL25)

        // The market segment list comes from prepareMarketSegmentSearchItems at tap time.
        binding.marketSegmentInput.setOnClickListener {
            val marketSegmentSearchItems = viewModel.prepareMarketSegmentSearchItems(this)
            val filter = LocalListSearchFilter(marketSegmentSearchItems)
            val intent =
                SearchActivity.createIntent(
                    it.context,
                    it.context.getString(R.string.seauth_MKT3),
                    it.context.getString(R.string.seauth_MKT3),
                    filter,
                )
            marketSegmentSearchLauncher.launch(intent)
        }
        binding.marketSegmentLayout.setRequired(true, R.string.seauth_VAL19)

        // The sub-segment list comes from prepareMarketSubSegmentSearchItems at tap time.
        binding.marketSubSegmentInput.setOnClickListener {
            val marketSubSegmentSearchItems = viewModel.prepareMarketSubSegmentSearchItems(this)
            val filter = LocalListSearchFilter(marketSubSegmentSearchItems)
            val intent =
                SearchActivity.createIntent(
                    it.context,
                    it.context.getString(R.string.seauth_MKT4),
                    it.context.getString(R.string.seauth_MKT4),
                    filter,
                )
            marketSubSegmentSearchLauncher.launch(intent)
        }
        binding.marketSubSegmentLayout.setRequired(true, R.string.seauth_VAL17)

        binding.addressLayout.apply {
            setRequired(true, R.string.seauth_VAL7)
            setForbiddenRegex("[\\u00D7\\u00F7`~!@#\\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]", R.string.seauth_VAL5)
        }
        binding.addressInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(
                newText: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // The value is written to the view model before validate runs, matching the zip
                // code and tax ID watchers.
                viewModel.updateAddressStreet(binding.addressInput.text.toString())
                binding.addressLayout.validate()
            }
        })

        binding.cityLayout.apply {
            setRequired(true, R.string.seauth_VAL6)
            setForbiddenRegex("[\\u00D7\\u00F7`~!@#\\\$%^*()_|+\\\\=?;:\\\",.\\\\/<>\\{\\}\\[\\]\\\\\\\\]", R.string.seauth_VAL5)
            setMaxLength(255)
        }
        binding.cityInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(
                newText: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.updateCity(binding.cityInput.text.toString())
                binding.cityLayout.validate()
            }
        })

        binding.zipCodeLayout.apply {
            setRequired(true, R.string.seauth_VAL15)
            // The custom check asks the view model rather than reading the text. The watcher below
            // therefore updates the zip code before validating, or the check would see the
            // previous value.
            setCustomValidation({ viewModel.validateZipCode() }, R.string.seauth_INVALID_ZIP_CODE)
        }
        binding.zipCodeInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(
                newText: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                viewModel.updateZipCode(binding.zipCodeInput.text.toString())
                binding.zipCodeLayout.validate()
            }
        })

        // The province is required only while its row is visible; setupContinueButton skips it
        // otherwise.
        binding.provinceLayout.setRequired(true, R.string.seauth_VAL8)
        binding.provinceInput.setOnClickListener {
            openStateOrProvinceSearch()
        }

        // The tax ID has no required rule, only the view model's custom check, so an empty value
        // passes or fails by that check alone.
        binding.taxIdLayout.setCustomValidation({ viewModel.validateTaxId() }, R.string.seauth_USER_INVALID_TAXID)
        binding.taxIdInput.addTextChangedListener(object : SEAuthTextChangedWatcher {
            override fun onTextChanged(
                newText: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // As with the zip code, the update comes first so validateTaxId sees the new text.
                viewModel.updateTaxId(binding.taxIdInput.text.toString())
                binding.taxIdLayout.validate()
            }
        })
    }

    private fun setupContinueButton() {
        // Each layout is validated into its own variable rather than inside a short-circuiting &&.
        // Every invalid field therefore shows its error in one tap, not just the first.
        binding.companyContinueButton.setOnClickListener {
            val isCompanyNameValid = binding.companyNameLayout.validate()
            val isBusinessTypeValid = binding.businessTypeLayout.validate()
            val isAreaOfFocusValid = binding.areaOfFocusLayout.validate()
            val isMarketSegmentValid = binding.marketSegmentLayout.validate()
            val isMarketSubSegmentValid = binding.marketSubSegmentLayout.validate()
            val isCountryCodeValid = binding.companyCountryLayout.validate()
            val isAddressStreetValid = binding.addressLayout.validate()
            val isCityValid = binding.cityLayout.validate()
            val isZipCodeValid = binding.zipCodeLayout.validate()
            val isTaxIdValid = binding.taxIdLayout.validate()
            val isStateOrProvinceValid = if (binding.provinceLayout.isVisible) binding.provinceLayout.validate() else true
            if (isCompanyNameValid && isBusinessTypeValid && isAreaOfFocusValid && isMarketSegmentValid &&
                isMarketSubSegmentValid && isCountryCodeValid && isAddressStreetValid && isCityValid &&
                isZipCodeValid && isTaxIdValid && isStateOrProvinceValid
            ) {
                // Reached only when every check passes. The hidden province row counts as valid.
                sendResultAndFinish()
            }
        }
    }

    private fun openCompanySearch(companySearchFilter: CompanySearchFilter) {
        val intent =
            SearchActivity.createIntent(this, getString(R.string.seauth_COMP3), getString(R.string.seauth_COMP3), companySearchFilter)
        companySearchLauncher.launch(intent)
    }

    private fun openStateOrProvinceSearch() {
        val stateOrProvinceSearchItems = viewModel.prepareStateOrProvinceSearchItems(this)
        // The filter receives a fresh ArrayList copy of the prepared items.
        val filter = LocalListSearchFilter(ArrayList(stateOrProvinceSearchItems))
        val intent =
            SearchActivity.createIntent(
                this,
                getString(R.string.seauth_PROV),
                getString(R.string.seauth_PROV),
                filter,
            )
        stateOrProvinceLauncher.launch(intent)
    }

    /**
     * Shared by the register button, the company search result and updateUI whenever a name is
     * present.
     */
    private fun showCompanyDetailsFieldsAndHideSearch() {
        binding.searchCardView.visibility = View.GONE
        binding.companyCard.visibility = View.VISIBLE
        binding.companyContinueButton.visibility = View.VISIBLE
        binding.registerCompanyButton.visibility = View.GONE
    }

    private fun toggleProgressBarVisibility(showProgressBar: Boolean) {
        // Continue stays disabled while loading, so the result cannot be sent mid-request.
        binding.companyContinueButton.isEnabled = !showProgressBar
        binding.progressBarInclude.progressBar.isVisible = showProgressBar
    }

    private fun sendResultAndFinish() {
        val resultIntent = Intent()
        // The literal key matches INTENT_EXTRA_COMPANY. The company is sent as the view model
        // holds it after validation.
        resultIntent.putExtra("company", viewModel.company.value)
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
