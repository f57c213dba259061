/*
 * Shows a form for creating or editing an account's name and address, then submits it through
 * AccountFormPresenter. onCreate reads the optional Account and an InstalledAtType from the
 * launching intent, fills the country spinner from presenter data and pre-fills the text fields
 * from the account. Choosing a country rebuilds the province spinner from that country's states,
 * and the chosen codes are kept in countryCode and accountProvinceCode. On Next, checkViews copies
 * and validates the fields, the account is built from them and either saved or updated. The
 * presenter then calls back onSaveFinished, saveAccountFailure, showProgress, flushCountries or
 * onCountriesDataUpdateError.
 */
package com.welvibex.torvaTro.account.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.account.InstalledAtType
import com.welvibex.torvaTro.account.create.location_search.LocationSearchDialogFragment
import com.welvibex.torvaTro.account.create.location_search.PlaceData
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.AlmCountryData
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.ZipCodeInputFilter
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogAccountFormBinding
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class AccountFormActivity : BaseActivity(), AccountFormMvpView, AnalyticsUtil {

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_NEW_ACCOUNT

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    @Inject
    lateinit var presenter: AccountFormPresenter

    private var dialog: AlertDialog? = null

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE is enough because only
     * the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogAccountFormBinding.inflate(layoutInflater) }

    /**
     * Falls back to ACCOUNT when the extra is missing or is not an InstalledAtType, so the titles
     * and duplicate texts always have a source.
     */
    private val installedAtType by lazy {
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_INSTALLED_AT_TYPE, Serializable::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_INSTALLED_AT_TYPE)
        }
        val value = serializable as? InstalledAtType ?: InstalledAtType.ACCOUNT
        value
    }

    private var account: Account? = null
    /**
     * Kept in the same order as the country spinner's adapter, so a spinner position indexes this
     * list directly.
     */
    private val countries = mutableListOf<CountyDataWrapper>()

    data class CountyDataWrapper(
        val data: AlmCountryData
    ) {
        // Computed once per wrapper, so sorting and building the adapter do not look up the
        // localized name again.
        val localizedName: String = LocaleUtils.getLocalizedName(data.countryCode, data.countryName)
        // Upper-cased in the default locale so that sorting ignores letter case.
        val sortKey: String = localizedName.uppercase(Locale.getDefault())
    }

    /**
     * These four are filled by checkViews just before onNextClicked copies them into the account.
     */
    private var strAccountName: String? = null
    private var strAccountCity: String? = null
    private var strAccountStreet: String? = null
    private var strAccountZipCode: String? = null
    private var countryCode: String? = null
    private var accountProvinceCode: String? = null

    private val clickBus = ClickBus(1000L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before presenter.attachView and before reorderViews, which call the
        // presenter.
        appComponent()?.inject(this)

        setContentView(binding.root)
        binding.toolbar.setTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, installedAtType.newTitleStrId))
        `$InternalALPlugin`.setActionBar(this, binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
            hideKeyboard()
            GoogleAnalyticsTracker.setEventTracking(
                screenName,
                AnalyticConstants.Category.NEW_ACCOUNT,
                AnalyticConstants.Action.CANCEL
            )
        }

        presenter.attachView(this)

        // Read before reorderViews, because the country preselection and the delayed field fill
        // both use it. A null account means a new one will be created on Next.
        account = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_ASSET, Account::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_ASSET) as? Account
        }

        binding.buttonNext.setOnClickListener {
            // Next clicks go through clickBus.proposeClick instead of calling onNextClicked
            // directly.
            clickBus.proposeClick { onNextClicked() }
        }

        reorderViews()

        binding.locationSearch.setOnClickListener {
            Analytics55.logEvent(A55Event.AccountLocationSearchClick())
            val dialog = LocationSearchDialogFragment()
            // Added with the tag "Search" and no back-stack entry.
            supportFragmentManager.beginTransaction().add(dialog, "Search").commit()
        }

        binding.accountPostalCode.addFilter(ZipCodeInputFilter())

        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
        (binding.toolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, AnalyticConstants.Page.PAGE_NEW_ACCOUNT)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        presenter.detachView()

        super.onDestroy()
    }

    /**
     * Returns the account that was built in onNextClicked under EXTRA_RESULT with RESULT_OK.
     */
    override fun onSaveFinished() {
        val intent = Intent().apply {
            putExtra(EXTRA_RESULT, account)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
        hideKeyboard()
    }

    override fun saveAccountFailure(throwable: Throwable, isDuplicate: Boolean) {
        // The previous dialog is dismissed first, so only one error dialog is held and shown at a
        // time.
        dialog?.dismiss()

        // Duplicates get an InstalledAtType-specific title and description. Any other failure gets
        // a generic retry message.
        if (isDuplicate) {
            dialog = `$InternalALPlugin`.setPositiveButton(
                AlertDialog.Builder(this)
                    .setTitle(getSydalioString(installedAtType.duplicateTitle))
                    .setMessage(getSydalioString(installedAtType.duplicateDescription)),
                android.R.string.ok
            ) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog?.show()
        }
        else {
            dialog = `$InternalALPlugin`.setPositiveButton(
                AlertDialog.Builder(this)
                    .setMessage(getSydalioString(R.string.smth_went_wrong_try_again)),
                android.R.string.ok
            ) { dialog, _ -> dialog.dismiss() }
                .create()
            dialog?.show()
        }
    }

    override fun showProgress(show: Boolean) {
        binding.accountProgressView.root.setVisible(show)
        // Next is disabled while progress shows, so a second save cannot start during a pending
        // one.
        binding.buttonNext.isEnabled = !show
    }

    fun setPlace(place: PlaceData) {
        binding.accountName.setText(place.name)
        binding.accountCity.setText(place.city)
        binding.accountPostalCode.setText(place.postalCode)
        binding.accountStreet.setText(place.getAddress())
        // The country is changed only when the place's code is in the list. When
        // findCountryPosition returns -1, the current selection stays.
        findCountryPosition(place.countryCode).takeIf { it >= 0 }?.let { index ->
            binding.accountCountry.setSelection(index)
        }
    }

    private fun findCountryPosition(countryCode: String?): Int {
        // Returns the index of the first country with an equal code, or -1 when none matches.
        return countries.withIndex().firstOrNull { it.value.data.countryCode == countryCode }?.index ?: -1
    }

    private fun reorderViews() {
        // Runs synchronously, so the country selection is set before the posted block fills the
        // text fields.
        setCountrySpinnerAdapter()

        // Fill the fields on the next main-loop pass, after the spinner setup
        Handler(Looper.getMainLooper()).post {
            account?.address?.street?.let {
                binding.accountStreet.setText(it)
            }
            account?.address?.city?.let {
                binding.accountCity.setText(it)
            }
            account?.address?.zipCode?.let {
                binding.accountPostalCode.setText(it)
            }
            account?.companyName?.let {
                binding.accountName.setText(it)
            }
        }
    }

    private fun setCountrySpinnerAdapter() {
        // Rebuilds the list from the presenter on every call, so repeated calls do not add
        // duplicates.
        countries.clear()
        countries.addAll(presenter.getCountriesData().map { CountyDataWrapper(it) })
        if (countries.size > 1) {
            countries.sortBy { it.sortKey }
        }
        // With no countries, the method returns early: the old adapter, listeners and countryCode
        // stay as they were.
        if (countries.isEmpty()) return

        binding.accountCountry.adapter =
            ArrayAdapter(
                this, R.layout.item_spinner_new_account,
                countries.map { it.localizedName }
            ).apply {
                setDropDownViewResource(R.layout.item_spinner_dropdown_new_account)
            }
        // Requires userManager.country to be set; a null here throws.
        val userCountry = userManager.country!!

        // A new account preselects the user's country. An edited account matches its stored code
        // against either countryCode or countryName, so a stored value of either kind finds its
        // row.
        var selIndex = if (account == null) {
            countries.indexOfFirst { it.data.countryCode == userCountry.code }
        } else {
            val code = account?.address?.country?.code
            countries.indexOfFirst { it.data.countryCode == code || it.data.countryName == code }
        }
        // An unmatched code falls back to the first country in sorted order.
        if (selIndex < 0) {
            selIndex = 0
        }
        binding.accountCountry.setSelection(selIndex)
        // Set here as well as in the listener, so countryCode has a value before any selection
        // callback has run.
        countryCode = countries[selIndex].data.countryCode

        // Returning false lets the spinner still handle the touch and open; the keyboard and focus
        // are only cleared on the way.
        binding.accountCountry.setOnTouchListener { _, _ ->
            hideKeyboard()
            clearFocus()
            false
        }

        binding.accountCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
                with(view as? TextView) {
                    this?.setTextColor(this@AccountFormActivity.resources.getColor(R.color.black, null))

                    if (countries.size > 0) {
                        // Each selection also rebuilds the province spinner, so the province list
                        // always belongs to the shown country.
                        countryCode = countries[position].data.countryCode
                        setAssetProvinceSpinnerAdapter(countries[position].data)
                    }
                    else{
                        countryCode = null
                        accountProvinceCode = null
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun flushCountries() {
        // The selected country is captured before the adapter is rebuilt, because the rebuild
        // changes the list and the selection.
        val position = binding.accountCountry.selectedItemPosition
        val country = if (countries.size > 0 && position >= 0 && position < countries.size) {
            countries[position].data
        }
        else {
            null
        }
        setCountrySpinnerAdapter()
        // The previous country is reselected by code, since its position may differ in the new
        // sorted list.
        country?.let { findCountryPosition(it.countryCode) }?.takeIf { it >= 0 }?.let { index ->
            binding.accountCountry.setSelection(index)
            countryCode = countries[index].data.countryCode
        }
        // Uses the captured country, so a null capture hides the province row and clears
        // accountProvinceCode.
        setAssetProvinceSpinnerAdapter(country)
    }

    private fun setAssetProvinceSpinnerAdapter(countryData: AlmCountryData?) {
        // States are shown sorted by label, and the spinner position indexes this sorted list.
        val states = countryData?.states?.sortedBy { it.stateLabel } ?: emptyList()
        if (states.isEmpty()) {
            // With no states, the province is cleared and its label and spinner are hidden, so a
            // stale code from another country is not sent.
            accountProvinceCode = null
            binding.stateSpinnerLabel.visibility = View.GONE
            binding.accountStateView.visibility = View.GONE
        }
        else {
            binding.accountState.adapter =
                ArrayAdapter(
                    this, R.layout.item_spinner_new_account,
                    states.map { it.stateLabel }
                ).apply {
                    setDropDownViewResource(R.layout.item_spinner_dropdown_new_account)
                }

            binding.accountState.setOnTouchListener { _, _ ->
                hideKeyboard()
                clearFocus()
                false
            }

            binding.accountState.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        clearFocus()
                        // Every position is a real state, so its stateId is stored and its text,
                        // when shown, is recoloured.
                        val code = if (position < 0) {
                            null
                        }
                        else {
                            with(view as? TextView) {
                                this?.setTextColor(this@AccountFormActivity.resources.getColor(R.color.black, null))
                                states[position].stateId
                            }
                        }
                        accountProvinceCode = code
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

            // Preselects the account's saved province by stateId. When it is not found, index 0 is
            // used, which stores the first state's code.
            var selIndex = states.indexOfFirst { it.stateId == account?.address?.stateOrProvince }
            if (selIndex < 0) {
                selIndex = 0
            }
            binding.accountState.setSelection(selIndex)

            binding.stateSpinnerLabel.visibility = View.VISIBLE
            binding.accountStateView.visibility = View.VISIBLE
        }
    }

    private fun onNextClicked() {
        // Without a connection, only a toast is shown: no analytics, validation or save.
        if (hasInternetConnection()) {
            // Both events are logged before checkViews, so they are recorded even when validation
            // then fails.
            GoogleAnalyticsTracker.setEventTracking(
                screenName,
                AnalyticConstants.Category.NEW_ACCOUNT,
                AnalyticConstants.Action.CREATE
            )
            Analytics55.logEvent(A55Event.AccountCreated())
            if (checkViews()) {
                // Progress is shown only after validation passes; the presenter's callbacks are
                // left to hide it.
                showProgress(true)

                if (account == null) {
                    // A new Account is created only when none was passed in, so edits change the
                    // passed account object in place.
                    account = Account()
                }

                account?.apply {
                    companyName = strAccountName
                    // The same countryCode is wrapped twice, and accountProvinceCode is null when
                    // the country has no states.
                    address = Account.Address(Account.Info(countryCode), strAccountCity, accountProvinceCode, strAccountStreet, strAccountZipCode, Account.Info(countryCode))
                    accountDetails = Account.AccountDetails(strAccountName)

                    // An account with no _id has never been stored and is saved; one with an _id
                    // is updated.
                    if (_id.isNullOrEmpty()) {
                        presenter.saveAccount(this)
                    } else {
                        presenter.updateAccount(this)
                    }
                }
            }
        }
        else {
            Toast.makeText(this, getSydalioString(R.string.err_no_internet_connection), Toast.LENGTH_LONG).show()
        }
    }

    private fun checkViews(): Boolean {
        var isCorrect = true

        // The texts are copied before validation, so the fields keep the last typed values even
        // when validation fails.
        strAccountName = binding.accountName.text
        strAccountCity = binding.accountCity.text
        strAccountStreet = binding.accountStreet.text
        strAccountZipCode = binding.accountPostalCode.text

        // Every field is validated without stopping at the first failure, so all invalid fields
        // show their warning at once.
        validateField(binding.accountStreet) {
            isCorrect = false
        }

        validateField(binding.accountCity) {
            isCorrect = false
        }

        validateField(binding.accountPostalCode) {
            isCorrect = false
        }

        validateField(binding.accountName) {
            isCorrect = false
        }

        // countryCode stays null or empty only when no country was ever set, for example when the
        // country list is empty.
        if (countryCode.isNullOrEmpty()) {
            isCorrect = false
            Toast.makeText(this, getSydalioString(R.string.pls_select_country), Toast.LENGTH_LONG).show()
        }

        return isCorrect
    }

    /**
     * Calls action and shows a warning when the text is invalid. For example, "" gets
     * edittext_error_empty, "A" gets error_creating_asset, and "AB" passes. A valid field does not
     * clear a warning shown earlier.
     */
    private fun validateField(textField: MaterialEditText, action: () -> Unit) {
        @StringRes var errorString: Int? = null
        val strValue = textField.text

        if (strValue.isEmpty()) {
            errorString = R.string.edittext_error_empty
        }
        else if (strValue.length < 2) {
            errorString = R.string.error_creating_asset
        }

        if (errorString != null) {
            action()
            textField.setWarning(errorString)
            textField.showWarning(true)
        }
    }

    /**
     * Called from both spinners' touch and selection handlers, so the text fields lose focus while
     * a spinner is used.
     */
    fun clearFocus() {
        binding.accountName.clearFocus()
        binding.accountStreet.clearFocus()
        binding.accountCity.clearFocus()
        binding.accountPostalCode.clearFocus()
    }

    override fun onCountriesDataUpdateError(tr: Throwable) {
        binding.retry.setVisible(true)
        // The retry button hides the error view and asks the presenter to load the country data
        // again.
        binding.retry.setError(tr) {
            binding.retry.setVisible(false)
            presenter.reloadCoutriesData()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Every context this activity uses goes through the $InternalALPlugin wrapper.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun keyBucket(): String? {
        return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's return value is not used; the view comes from the superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        const val EXTRA_RESULT = "NEW_ACCOUNT"
        const val EXTRA_ASSET = "EXTRA_ASSET"
        const val EXTRA_INSTALLED_AT_TYPE = "EXTRA_INSTALLED_AT_TYPE"

        /**
         * The account extra is added only when one is given, so a null account opens the form for
         * a new account. The type extra is always added.
         */
        fun start(context: Context, account: Account? = null, installedAtType: InstalledAtType = InstalledAtType.ACCOUNT) {
            val intent = Intent(context, AccountFormActivity::class.java).apply {
                if (account != null) {
                    putExtra(EXTRA_ASSET, account)
                }
                putExtra(EXTRA_INSTALLED_AT_TYPE, installedAtType)
            }
            context.startActivity(intent)
        }
    }
}
