/*
 * Shows a form for updating the user's business details, built from a registration config loaded
 * for the user's country, and submits the filled values. onViewCreated attaches the presenter and
 * asks for the config list, and results come back through the overridden view methods.
 * showUserData reveals only the mandatory fields of the first config and records their names in
 * configList. The Done menu item then reads and checks each recorded field and passes the
 * collected map to presenter.registration. doneIsEnabled is the single source for the Done item's
 * state and is changed only through enabledDoneBtn, which rebuilds the menu.
 */
package com.welvibex.torvaTro.prm.userData

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.util.ArrayMap
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.model.CompanyCountry
import com.welvibex.torvaTro.base.model.FieldData
import com.welvibex.torvaTro.base.model.PrmRegistrationData
import com.welvibex.torvaTro.base.model.RegistrationConfig
import com.welvibex.torvaTro.base.model.StateProvince
import com.welvibex.torvaTro.base.model.StateProvinceData
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.ZipCodeInputFilter
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.setEnabledState
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.fragment_prm_fill_user_data.*
import java.util.HashMap

class PrmUpdateUserDataFragment : BaseToolbarFragment(), PrmUpdateUserDataMVPView {

    /**
     * Read by onCreateOptionsMenu each time the menu is rebuilt; set it only through
     * enabledDoneBtn, or the visible menu item keeps its old state.
     */
    private var doneIsEnabled = false
    /**
     * Attached in onViewCreated and detached in onDestroyView, so view callbacks are only expected
     * while the view exists.
     */
    private val presenter = PrmUpdateUserDataPresenter(TorvaTroRepository())
    /**
     * Names of the mandatory fields from the first config, in config order; Done validates exactly
     * these, and the country listener checks it for the state field.
     */
    private val configList = ArrayList<String>()
    /**
     * Computed once on first use, falling back to "US" when KClient.details or its country is
     * null; the initial load and the retry action both reuse this value.
     */
    private val countryCode by lazy {
        KClient.details?.country?.code ?: "US"
    }
    /**
     * Uses getString for the fallback, so the first access must happen while the fragment is
     * attached; it becomes the country spinner's hint title.
     */
    private val countryName by lazy {
        KClient.details?.country?.name ?: getString(R.string.united_states)
    }

    override fun getScreenName(): Page = Page.PAGE_INSTANT_UPDATE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.instant_update)
        setDisplayHomeAsUpEnabled()

        // The view is attached before the load is requested, so results have a view to land on.
        presenter.attachView(this)
        presenter.loadUserDataList(countryCode)

        // Opens the catalog as the root of a fresh task and finishes this activity, so Back does
        // not return to the form.
        btnGotIt.setOnClickListener {
            startActivity(Intent(context, CatalogActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
            activity?.finish()
        }

        userDataDescription.apply {
            val descriptionStr = getString(R.string.prm_fill_user_data_description)
            setText(descriptionStr.fromHtml(), TextView.BufferType.SPANNABLE)
        }

        // The menu is rebuilt at once so the Done item starts in the disabled state held by
        // doneIsEnabled.
        setHasOptionsMenu(true)
        invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                // The loop does not stop at the first missing value, so every empty field gets its
                // error marker in one pass.
                var allFilled = true
                val fillData = ArrayMap<String, String>()

                configList.forEach { fieldName ->
                    val value = getValueByFieldName(fieldName)
                    // Null or empty means missing and blocks submission; UNKNOWN_FIELD means not
                    // required here and is left out of the map. Example: configList [firstName,
                    // stateProvinceCode] with "Ann" typed and the state spinner disabled gives
                    // fillData {firstName=Ann}, which is submitted. The terms field yields "true"
                    // or "false", never empty, so an unchecked box is held back only by the Done
                    // item staying disabled.
                    if (value.isNullOrEmpty()) {
                        allFilled = false
                    } else if (value != UNKNOWN_FIELD) {
                        fillData[fieldName] = value
                    }
                }

                if (allFilled) {
                    // Done is disabled while the request runs; showRegistrationError turns it back
                    // on.
                    enabledDoneBtn(false)
                    trackEvent(Category.PRM_POPUP, Action.UPDATE, Label.SUCCESS, Value.UNDEFINED)
                    presenter.registration(fillData, hasInternetConnection())
                }

                // Runs whether or not the form was submitted.
                hideKeyboard()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // The menu is cleared first because every invalidateOptionsMenu call inflates it again,
        // which would otherwise add the item twice.
        menu?.clear()
        inflater?.inflate(R.menu.menu_prm_fill_user_data, menu)
        menu?.findItem(R.id.done)?.setEnabledState(doneIsEnabled)
    }

    override fun showUserData(cfgList: List<RegistrationConfig>?) {
        // With no config there is nothing to show, so registration is sent at once with null data.
        if (cfgList.isNullOrEmpty()) {
            presenter.registration(null, hasInternetConnection())
        } else {
            // Turned false only by the terms field, so Done stays disabled until the box is
            // checked.
            var doneIsAvailable = true
            detailsLayout.setVisible(true)

            // Only the first config is used; later entries are ignored.
            cfgList[0].apply {
                clusterFormFields?.forEach { fieldParams ->
                    if (fieldParams.mandatory) {
                        // Mandatory entries without a field name are skipped entirely.
                        fieldParams.fieldName?.let { fieldName ->
                            // every mandatory field is tracked, including ones without a dedicated input
                            configList.add(fieldName)
                            when (fieldName) {
                                FIELDS_COMPANY_NAME -> {
                                    layoutInputCompanyName.setVisible(true)
                                }
                                FIELDS_COMPANY_ADDRESS1 -> {
                                    layoutInputCompanyAddress.setVisible(true)
                                }
                                FIELDS_COMPANY_WEBSITE -> {
                                    layoutInputCompanyWebsite.setVisible(true)
                                }
                                FIELDS_COMPANY_CITY -> {
                                    layoutInputCompanyCity.setVisible(true)
                                }
                                FIELDS_COMPANY_STATE -> {
                                    containerCompanyState.setVisible(true)
                                }
                                FIELDS_COMPANY_ZIP_CODE -> {
                                    layoutInputCompanyZip.setVisible(true)
                                    // Replaces any filters set in the layout, capping the zip at
                                    // 10 characters.
                                    inputCompanyZip.filters = arrayOf(ZipCodeInputFilter(), InputFilter.LengthFilter(10))
                                }
                                FIELDS_COMPANY_PHONE -> {
                                    layoutInputCompanyPhone.setVisible(true)
                                }
                                FIELDS_COMPANY_COUNTRY -> {
                                    // The country is shown but cannot be changed.
                                    spinnerCompanyCountry.isEnabled = false
                                    spinnerCompanyCountry.setVisible(true)

                                    // With an empty list the adapter holds only the hint item
                                    // built from countryName and countryCode, so that item is the
                                    // selection read on Done.
                                    fillCompanyCountry(emptyList()) // to make default value is set
                                }
                                FIELDS_TERMS_AND_CONDITIONS -> {
                                    termsContainer.setVisible(true)
                                    val termsParams = HashMap<String, String>()
                                    // The terms URL from the config is put into the text under the
                                    // termsLink key before HTML parsing.
                                    termsParams[KEY_TERMS_LINK] = termsAndConditionsURL
                                    val termsStr = getSydalioString(R.string.prm_terms_conditions_text, termsParams)
                                    termsText.setText(termsStr.fromHtml(), TextView.BufferType.SPANNABLE)
                                    // Without this movement method the links in the parsed HTML
                                    // would not respond to taps.
                                    termsText.movementMethod = LinkMovementMethod.getInstance()
                                    doneIsAvailable = false
                                    // Checking the box enables Done and unchecking disables it
                                    // again.
                                    termsCheckBtn.setOnCheckedChangeListener { _, isChecked ->
                                        enabledDoneBtn(isChecked)
                                    }
                                }
                                FIELDS_FIRST_NAME -> {
                                    layoutInputFirstName.setVisible(true)
                                }
                                FIELDS_LAST_NAME -> {
                                    layoutInputLastName.setVisible(true)
                                }
                                FIELDS_EMAIL -> {
                                    layoutInputEmail.setVisible(true)
                                }
                                FIELDS_ANNUAL_SALES -> {
                                    spinnerAnnualSales.setVisible(true)
                                }
                                FIELDS_COMPANY_SPECIALITY -> {
                                    spinnerCompanySpeciality.setVisible(true)
                                }
                                FIELDS_EMPLOYEE_SIZE -> {
                                    spinnerEmployeeSize.setVisible(true)
                                }
                                FIELDS_PHONE_NUMBER -> {
                                    layoutInputPhoneNumber.setVisible(true)
                                }
                                FIELDS_JOB_FUNCTION -> {
                                    spinnerJobFunction.setVisible(true)
                                }
                            }
                        }
                    }
                }
            }

            // Mandatory fields that all lacked names leave configList empty, which is handled like
            // an empty config.
            if (configList.isNotEmpty()) {
                enabledDoneBtn(doneIsAvailable)
            } else {
                presenter.registration(null, hasInternetConnection())
            }
        }
    }

    /**
     * Shows the success layout and hides the form; Done stays disabled so the same data is not
     * sent again.
     */
    override fun registrationDone() {
        enabledDoneBtn(false)
        registerDoneLayout.setVisible(true)

        detailsLayout.setVisible(false)
        retry.setVisible(false)
    }

    /**
     * Brings the form back with its values kept and re-enables Done so the user can resubmit.
     */
    override fun showRegistrationError(errStrId: Int) {
        enabledDoneBtn(true)

        detailsLayout.setVisible(true)
        registerDoneLayout.setVisible(false)
        retry.setVisible(false)

        toast(getString(errStrId))
    }

    /**
     * Showing progress hides every content layout; hiding it restores none, leaving the next
     * callback to choose what appears.
     */
    override fun showProgress(show: Boolean) {
        progressBar.setVisible(show)
        if (show) {
            detailsLayout.setVisible(false)
            registerDoneLayout.setVisible(false)
            retry.setVisible(false)
        }
    }

    override fun showProgressState(show: Boolean) {
        progressState.setVisible(show)
    }

    /**
     * The retry action reloads the config list for the same countryCode.
     */
    override fun showError(throwable: Throwable) {
        detailsLayout.setVisible(false)
        registerDoneLayout.setVisible(false)
        retry.setError(throwable) {
            presenter.loadUserDataList(countryCode)
        }
    }

    /**
     * Each list-filling method places a hint titled from a string resource at position 0, ahead of
     * the received items.
     */
    override fun fillJobFunction(jobFunctionList: List<PrmRegistrationData>) {
        spinnerJobFunction.adapter = createSpinnerAdapter(jobFunctionList,
                PrmRegistrationData(getString(R.string.job_function)))
    }

    override fun fillAnnualSales(annualSalesList: List<PrmRegistrationData>) {
        spinnerAnnualSales.adapter = createSpinnerAdapter(annualSalesList,
                PrmRegistrationData(getString(R.string.annual_sales)))
    }

    override fun fillEmployeeSize(employeeSizeList: List<PrmRegistrationData>) {
        spinnerEmployeeSize.adapter = createSpinnerAdapter(employeeSizeList,
                PrmRegistrationData(getString(R.string.employee_size)))
    }

    override fun fillCompanySpeciality(companySpecialityList: List<PrmRegistrationData>) {
        spinnerCompanySpeciality.adapter = createSpinnerAdapter(companySpecialityList,
                PrmRegistrationData(getString(R.string.company_speciality)))
    }

    override fun fillCompanyState(companyStateList: List<StateProvinceData>) {
        // Only the first StateProvinceData entry's provinces are used.
        val provinceList = if (companyStateList.isNotEmpty()) companyStateList[0].data else null
        // With no provinces the spinner is disabled and holds only the hint, and
        // getValueByFieldName then returns UNKNOWN_FIELD, so the state is neither required nor
        // submitted.
        spinnerCompanyState.isEnabled = provinceList.isNullOrEmpty().not()
        spinnerCompanyState.isClickable = provinceList.isNullOrEmpty().not()
        spinnerCompanyState.adapter = createSpinnerAdapter(provinceList,
                StateProvince(getString(R.string.province_code)))
    }

    override fun fillCompanyCountry(companyCountryList: List<CompanyCountry>) {
        spinnerCompanyCountry.adapter = createSpinnerAdapter(companyCountryList, CompanyCountry(countryName, countryCode))
        // The listener is replaced each time the country adapter is set.
        spinnerCompanyCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // States are requested only when the state is a mandatory field; a selected item
                // with a null value sends no request.
                if (configList.contains(FIELDS_COMPANY_STATE)) {
                    (parent?.getItemAtPosition(position) as FieldData<String>).`val`?.also { code ->
                        presenter.getCompanyState(code)
                    }
                }
            }
        }
    }

    /**
     * Storing the flag and invalidating the menu must go together, because the item's state is
     * applied only while the menu is built.
     */
    private fun enabledDoneBtn(isEnabled: Boolean) {
        doneIsEnabled = isEnabled
        invalidateOptionsMenu()
    }

    /**
     * Returns the field's value, with null or empty meaning missing and the view marked with an
     * error, or UNKNOWN_FIELD when the field is not required. Names not listed below also give
     * UNKNOWN_FIELD, so an unexpected config field never blocks submission.
     */
    private fun getValueByFieldName(fieldName: String): String? {
        return when (fieldName) {
            FIELDS_COMPANY_ADDRESS1 -> setInputError(inputCompanyAddress, getString(R.string.wrong_company_address))
            FIELDS_COMPANY_CITY -> setInputError(inputCompanyCity, getString(R.string.wrong_company_city))
            FIELDS_COMPANY_NAME -> setInputError(inputCompanyName, getString(R.string.wrong_company_name))
            FIELDS_COMPANY_PHONE -> setInputError(inputCompanyPhone, getString(R.string.wrong_company_phone))
            FIELDS_COMPANY_WEBSITE -> setInputError(inputCompanyWebsite, getString(R.string.wrong_company_website))
            FIELDS_COMPANY_ZIP_CODE -> setInputError(inputCompanyZip, getString(R.string.wrong_company_zip_code))
            FIELDS_EMAIL -> setInputError(inputEmail, getString(R.string.wrong_email))
            FIELDS_FIRST_NAME -> setInputError(inputFirstName, getString(R.string.wrong_first_name))
            FIELDS_LAST_NAME -> setInputError(inputLastName, getString(R.string.wrong_last_name))
            FIELDS_PHONE_NUMBER -> setInputError(inputPhoneNumber, getString(R.string.wrong_phone_number))
            FIELDS_TERMS_AND_CONDITIONS -> termsCheckBtn.isChecked.toString()
            FIELDS_COMPANY_STATE -> {
                // The state only counts as required while its spinner is enabled, meaning
                // provinces were loaded.
                if (spinnerCompanyState.isEnabled) {
                    val value = (spinnerCompanyState.selectedItem as FieldData<String>).`val`
                    // The selected item's value being null or empty, such as when no value is set
                    // on the item, marks the selected view with an empty error and reports the
                    // field as missing.
                    if (value.isNullOrEmpty()) (spinnerCompanyState.selectedView as TextView).error = EMPTY_STRING
                    value
                } else {
                    UNKNOWN_FIELD
                }
            }
            FIELDS_COMPANY_COUNTRY -> {
                // The country spinner always has a selection, the single item added by
                // fillCompanyCountry.
                val value = (spinnerCompanyCountry.selectedItem as FieldData<String>).`val`
                if (value.isNullOrEmpty()) (spinnerCompanyCountry.selectedView as TextView).error = EMPTY_STRING
                value
            }
            FIELDS_ANNUAL_SALES -> {
                val value = (spinnerAnnualSales.selectedItem as FieldData<String>).`val`
                if (value.isNullOrEmpty()) (spinnerAnnualSales.selectedView as TextView).error = EMPTY_STRING
                value
            }
            FIELDS_COMPANY_SPECIALITY -> {
                val value = (spinnerCompanySpeciality.selectedItem as FieldData<String>).`val`
                if (value.isNullOrEmpty()) (spinnerCompanySpeciality.selectedView as TextView).error = EMPTY_STRING
                value
            }
            FIELDS_EMPLOYEE_SIZE -> {
                val value = (spinnerEmployeeSize.selectedItem as FieldData<String>).`val`
                if (value.isNullOrEmpty()) (spinnerEmployeeSize.selectedView as TextView).error = EMPTY_STRING
                value
            }
            FIELDS_JOB_FUNCTION -> {
                val value = (spinnerJobFunction.selectedItem as FieldData<String>).`val`
                if (value.isNullOrEmpty()) (spinnerJobFunction.selectedView as TextView).error = EMPTY_STRING
                value
            }
            else -> UNKNOWN_FIELD
        }
    }

    /**
     * Example: " Ann " is returned unchanged with its spaces, while "  " sets errorStr on the view
     * and returns an empty string.
     */
    private fun setInputError(view: EditText, errorStr: String): String {
        view.text.toString().also {
            // Whitespace-only input is treated as empty. It gets the error marker and is not
            // submitted. Other text is returned as typed.
            if (it.trim().isEmpty()) view.error = errorStr
            return if (it.trim().isEmpty()) EMPTY_STRING else it
        }
    }

    /**
     * Builds an adapter whose position 0 is always hintItem followed by the list's items; a null
     * list leaves only the hint.
     */
    private fun <T : FieldData<out String>> createSpinnerAdapter(list: List<T>?, hintItem: T): ArrayAdapter<T> {
        return object : ArrayAdapter<T>(activity, R.layout.item_prm_spinner) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent)
                // Position 0 shows its title as grey hint text rather than as a value.
                if (position == 0) {
                    view.findViewById<TextView>(R.id.text).apply {
                        setText(EMPTY_STRING)
                        setHint(getItem(0).title)
                    }
                }
                return view
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
                val view = super.getDropDownView(position, convertView, parent)
                // In the dropdown the hint row is grey and the real options black.
                val color = if (position == 0) R.color.medium_grey else R.color.black
                (view as TextView).setTextColor(ContextCompat.getColor(view.getContext(), color))
                return view
            }

            /**
             * Position 0 cannot be picked from the dropdown, though it stays selected until the
             * user picks another item.
             */
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }
        }.apply {
            // The hint is added first so it sits at position 0, the index the overrides above
            // depend on.
            add(hintItem)
            list?.let { addAll(it) }
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_prm_fill_user_data

    companion object {
        fun newInstance() = PrmUpdateUserDataFragment()

        /**
         * An empty value is what getValueByFieldName treats as a missing field.
         */
        private const val EMPTY_STRING = ""
        /**
         * Marks a field that should be neither required nor submitted; onOptionsItemSelected
         * filters it out.
         */
        private const val UNKNOWN_FIELD = "unknownField"

        /**
         * Placeholder key for the terms URL in the terms text resource.
         */
        private const val KEY_TERMS_LINK = "termsLink"

        /**
         * Field names matched against each config fieldName; the same strings are the keys in the
         * map sent to registration.
         */
        private const val FIELDS_ANNUAL_SALES = "annualSales"
        private const val FIELDS_COMPANY_ADDRESS1 = "companyAddress1"
        private const val FIELDS_COMPANY_CITY = "companyCity"
        private const val FIELDS_COMPANY_COUNTRY = "countryCode"
        private const val FIELDS_COMPANY_NAME = "companyName"
        private const val FIELDS_COMPANY_PHONE = "companyPhone"
        private const val FIELDS_COMPANY_SPECIALITY = "companySpeciality"
        private const val FIELDS_COMPANY_STATE = "stateProvinceCode"
        private const val FIELDS_COMPANY_WEBSITE = "companyWebsite"
        private const val FIELDS_COMPANY_ZIP_CODE = "companyZipcode"
        private const val FIELDS_EMAIL = "email"
        private const val FIELDS_EMPLOYEE_SIZE = "employeeSize"
        private const val FIELDS_FIRST_NAME = "firstName"
        private const val FIELDS_JOB_FUNCTION = "jobFunction"
        private const val FIELDS_LAST_NAME = "lastName"
        private const val FIELDS_PHONE_NUMBER = "phoneNumber"
        private const val FIELDS_TERMS_AND_CONDITIONS = "termsAndConditions"
    }
}
