/*
 * Lets the user complete or edit an asset's product information (installation date, location site
 * and status) and then save it through the injected presenter. The fragment reads the asset,
 * startup mode and optional serial numbers from its arguments and passes them to the presenter's
 * init. The presenter then calls back through applyNextAsset, which may happen once per asset when
 * several serial numbers are given. Date, location and status changes are written into the current
 * asset, and each change re-checks whether the register button is enabled. On save, the startup
 * mode decides between update and create, and the result callbacks pick the next screen or an
 * error dialog.
 */
package com.welvibex.torvaTro.assets.register.create

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.sydalio.android.Sydalio
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.account.AccountStartupMode
import com.welvibex.torvaTro.account.InstalledAtType
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.assets.status.AssetStatusesActivity
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetProductInfoBinding
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Presenter-driven view for one step of asset registration; the mutable asset, cal and status
 * fields are shared state that carries over between successive assets.
 */
class AssetProductInfoFragment : BaseToolbarFragment(), AssetCreateMVPView {

    /**
     * Inflated into the base fragment's content container in onViewCreated, so it must not be
     * touched before then.
     */
    private lateinit var fragmentBinding: FragmentAssetProductInfoBinding

    @Inject
    lateinit var presenter: AssetCreatePresenter
    /**
     * Overwritten from the arguments in onViewCreated; the default only applies when no arguments
     * are supplied.
     */
    private var startupMode: AssetRegisterStartupMode = AssetRegisterStartupMode.ASSET_EDIT
    /**
     * Replaced by each applyNextAsset call, so listeners read whichever asset is current at the
     * moment they fire.
     */
    private var asset = Asset()
    /**
     * Holds the selected installation date; it is not reset between assets, so a date picked for
     * one asset becomes the default for the next asset that has none.
     */
    private var cal: Calendar = Calendar.getInstance()
    /**
     * Default status given to an asset that arrives without one; it also carries over to later
     * assets.
     */
    private var status: AssetStatus = AssetStatus.IN_USE

    override val screenName: AnalyticConstants.Page?
        get() = AnalyticConstants.Page.PAGE_ASSET_PRODUCT_INFORMATION

    override val screenCategory1: AnalyticConstants.PageCategory1?
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2?
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, because onViewCreated uses the lateinit presenter
        // immediately.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the product-info layout inside the toolbar base layout's content view instead
        // of replacing it.
        fragmentBinding = FragmentAssetProductInfoBinding.inflate(layoutInflater,
            binding.content, true)
        setTitle(R.string.product_info)
        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.ASSET, AnalyticConstants.Action.BACK)
            activity?.onBackPressed()
        }
        // The view is attached before init, so presenter callbacks such as applyNextAsset can
        // reach this fragment.
        presenter.attachView(this)
        arguments?.let {
            // The final non-null cast means the arguments must contain a startup mode, or the cast
            // throws.
            startupMode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_STARTUP_MODE, AssetRegisterStartupMode::class.java)
            else it.getSerializable(ARG_STARTUP_MODE) as? AssetRegisterStartupMode)
                as AssetRegisterStartupMode


            // A missing or mistyped asset falls back to an empty Asset instead of failing.
            asset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(ARG_ASSET, Asset::class.java) ?: Asset()
            else (it.getParcelable(ARG_ASSET) as? Asset) ?: Asset()

            // Serial numbers are present only when the list-based newInstance was used; otherwise
            // the presenter gets an empty array.
            val serialNumbers = it.getStringArray(EXTRA_SNS) ?: emptyArray()

            presenter.init(asset, serialNumbers)
        }
        val date =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                cal.set(year, monthOfYear, dayOfMonth)
                // If the asset has no assetDetails, the picked date stays in cal but is not stored
                // on the asset, so the register button stays disabled.
                asset.assetDetails.apply { this?.installationDate = DateTimeUtils.formatAssetsDate(cal.time) }
                trackEvent(AnalyticConstants.Category.ASSET, AnalyticConstants.Action.INPUT, asset.assetDetails?.installationDate)
                Analytics55.logEvent(A55Event.AssetDateInput(asset.assetDetails?.installationDate ?: ""))
                updateDateInView()
            }
        fragmentBinding.calendarBtn.setOnClickListener {
            // The dialog opens on the date currently held in cal, which may be a date parsed from
            // the asset.
            val datePickerDialog = DatePickerDialog(requireContext(), date, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            // The picker's latest date is the end of today, so today stays selectable while later
            // days are blocked.
            val hourAgo = Calendar.getInstance()
            // Sets the time to 23:59:59 of the current day; for example, a picker opened at 10:00
            // on the 5th allows the 5th but not the 6th.
            hourAgo.set(Calendar.HOUR_OF_DAY, 23)
            hourAgo.set(Calendar.MINUTE, 59)
            hourAgo.set(Calendar.SECOND, 59)
            datePickerDialog.datePicker.maxDate = hourAgo.timeInMillis
            datePickerDialog.show()
        }
        fragmentBinding.setAssetLocation.setOnClickListener {
            trackEvent(AnalyticConstants.Category.ACCOUNT_SELECTION,
                AnalyticConstants.Action.VIEW)
            Analytics55.logEvent(A55Event.SelectAccountClick())
            // The current site id is passed so the account screen can show the current selection;
            // EMPTY_ID is sent when the asset has no site yet.
            getAccounts(asset.siteDetails?.siteId ?: EMPTY_ID)
        }
        fragmentBinding.assetStatusesCont.setOnClickListener {
            trackEvent(AnalyticConstants.Category.STATUSES, AnalyticConstants.Action.VIEW)
            // The current status name is sent so the statuses screen can show it as selected; the
            // result arrives under request code 2184.
            getStatuses(status.name)
        }
        fragmentBinding.calendarBtn.setPadding(33, 0, 33, 0)
        fragmentBinding.btnRegister.setOnClickListener { onRegisterClick() }

        binding.root.applyEdgeToEdgeInsetsCompat(
            left = false, bottom = true)
    }

    override fun onDestroyView() {
        // The view is detached before the base teardown, so presenter callbacks stop reaching
        // bindings that are about to go away.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only successful results are handled; a cancelled picker leaves the asset and the UI
            // unchanged.
            RESULT_OK == resultCode -> when (requestCode) {
                // Status result from getStatuses; the chosen status replaces the field so it also
                // becomes the default for later assets.
                2184 -> {
                    status = data?.getSerializableExtra("EXTRA_ASSETS_STATUSES") as AssetStatus
                    asset.status = status.name
                    showStatuses(status)
                }
                REQUEST_CODE_SELECT_ACCOUNT -> {
                    var selectedAccount: Account? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            data?.getParcelableExtra("EXTRA_CART_ACCOUNT",
                                Account::class.java)
                        else data?.getParcelableExtra("EXTRA_CART_ACCOUNT") as? Account
                    // An account with neither a company name nor a city is treated as no
                    // selection: the site id becomes null, the label returns to the placeholder,
                    // and the register button is disabled.
                    if (selectedAccount?.companyName == null &&
                        selectedAccount?.address?.city == null) {
                        selectedAccount = null
                    }
                    // The whole SiteDetails object is replaced, keeping only the account id.
                    asset.siteDetails = Asset.SiteDetails(selectedAccount?._id)
                    showLocation(selectedAccount)
                }
            }
        }
    }

    /**
     * Called by the presenter for each asset to edit; current and amount give the asset's position
     * in a batch, such as 2 of 3.
     */
    override fun applyNextAsset(asset: Asset, current: Int, amount: Int) {
        this.asset = asset
        fragmentBinding.itemCardProduct.image.loadImage(asset.imageUrl, true)
        asset.nameRefName?.let { name ->
            fragmentBinding.itemCardProduct.title.text = name
        }
        asset.assetDetails?.serialNumber?.let { serialNo ->
            fragmentBinding.itemCardProduct.description
                .text = "${getString(R.string.serial_no_m)} $serialNo"
        }
        // A stored date is parsed into cal; if parsing fails, cal resets to now while the asset
        // keeps its original string.
        if (asset.assetDetails?.installationDate != null) {
            try {
                cal.time = DateTimeUtils.parseAssetsDate(asset.assetDetails?.installationDate)
            } catch (monException: Exception) {
                cal = Calendar.getInstance()
            }
        } else {
            // With no stored date, the asset takes cal's value: today for the first asset, or the
            // last picked date for later ones.
            asset.assetDetails?.apply { this.installationDate = DateTimeUtils.formatAssetsDate(cal.time) }
        }
        // Shows the word for today instead of the date when cal falls on the current day.
        fragmentBinding.dateRegisterTxt.text =
            when (DateUtils.isToday(cal.timeInMillis)) {
                true -> getString(R.string.today)
                false -> asset.assetDetails?.installationDate
            }
        asset.siteFullName?.let { fullName ->
            fragmentBinding.assetLocationTxt.text = fullName
        }
        // An existing status on the asset wins; otherwise the asset takes the status last chosen.
        if (asset.status != null) {
            status = AssetStatus.createStatus(asset.status)
        } else {
            asset.status = status.name
        }
        fragmentBinding.assetStatusVal.setText(status.nameId)
        // With amount 3 and current 2, the label is built from the multiple-save text with index 2
        // and count 3; a single asset gets the plain save text.
        fragmentBinding.btnRegister.text =
            if (amount > 1) {
                Sydalio.getString(R.string.asset_save_multiple, "",
                    hashMapOf("index" to current.toString(),
                        "count" to amount.toString()))
            } else {
                Sydalio.getString(R.string.asset_save, "")
            }
        updateRegisterBtn()
    }

    /**
     * The Close action has an empty handler, so clicking it only dismisses the snackbar.
     */
    override fun showRegisterSuccess(sn: String) {
        Snackbar
            .make(fragmentBinding.fragmentProductInfo as View,
                Sydalio.getString(R.string.asset_registered,
                    "",
                    hashMapOf("number" to sn)),
                Snackbar.LENGTH_SHORT)
            .setAction(getString(R.string.close)) {
            }.apply {
                setActionTextColor(Color.BLACK)
                setTextColor(Color.BLACK)
                view.setBackgroundResource(R.color.sunflower_yellow)
                show()
            }
    }

    /**
     * Logs a saved event per asset, then routes by startup mode; the catalog branches use only the
     * first asset, and assets.first() throws if the list is empty.
     */
    override fun completeRegistartion(assets: ArrayList<Asset>) {
        assets.forEach {
            Analytics55.logEvent(A55Event.AssetSaved(it))
        }
        when (startupMode) {
            AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG,
            AssetRegisterStartupMode.ASSET_CREATE_FROM_CATALOG -> {
                // Catalog flows open details in a new task, always in catalog edit mode, and
                // finish the hosting activity.
                AssetDetailsActivity.startNewTask(requireActivity(),
                    assets.first(),
                    AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG)
                activity?.finish()
            }
            else -> if (assets.size == 1) {
                AssetDetailsActivity.startClearTop(requireActivity(), assets.first(), startupMode)
            } else {
                AssetDetailsActivity.startForMultipleAsset(requireActivity(), assets)
            }
        }
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.viewProgressFullScreenShadow.progress.setVisible(show)
    }

    override fun assetGetError(throwable: Throwable) {
        // Connectivity failures show the no-internet dialog, and recognised API codes show
        // specific cancel dialogs; everything else shows the generic server error.
        when (throwable) {
            is UnknownHostException,
            is SocketTimeoutException -> {
                showNoInternetConnectionDialog(getString(
                    R.string.err_no_internet_save_asset))
            }
            is HttpException -> {
                // HTTP 403 is reported as a wrong serial number; any other HTTP status is a server
                // error.
                if (throwable.code() == 403) {
                    showCancelDialog(
                        message =
                        getSydalioString(R.string.code_scanner_wrong_serial_number))
                } else {
                    showServerErrorDialog()
                }
            }
            is AmplifyCoreException.ApiException -> {
                // For API exceptions, 409 means the asset already exists and 400 is reported as a
                // wrong serial number.
                when (throwable.code.hashCode()) {
                    409 -> {
                        showCancelDialog(
                            message =
                            getSydalioString(R.string.asset_already_exists))
                    }
                    400 -> {
                        showCancelDialog(
                            message =
                            getSydalioString(R.string.code_scanner_wrong_serial_number))
                    }
                    else -> showServerErrorDialog()
                }
            }
            else -> showServerErrorDialog()
        }
    }

    private fun onRegisterClick() {
        doIfConnected {
            // The three edit modes update the existing asset; every other mode creates one.
            when (startupMode) {
                AssetRegisterStartupMode.ASSET_EDIT,
                AssetRegisterStartupMode.ASSET_EDIT_FROM_CATALOG,
                AssetRegisterStartupMode.ASSET_EDIT_FROM_SN -> {
                    trackEvent(AnalyticConstants.Category.ASSET, AnalyticConstants.Action.SAVE)
                    Analytics55.logEvent(A55Event.AssetUpdated())
                    presenter.updateAsset(asset)
                }
                else -> {
                    // Creation goes ahead only after the user has accepted the asset terms;
                    // otherwise the disclaimer opens, which assumes the host is an
                    // AssetRegisterActivity.
                    if (user.assetTermsAccepted) {
                        trackEvent(
                            AnalyticConstants.Category.ASSET,
                            AnalyticConstants.Action.REGISTER,
                            "${asset.nameRefName} - ${asset.assetDetails?.serialNumber}"
                        )
                        Analytics55.logEvent(A55Event.AssetRegistered(
                            asset.commercialReference ?: "",
                            asset.assetDetails?.serialNumber ?: ""
                        ))
                        presenter.createAsset(asset)
                    } else {
                        (activity as AssetRegisterActivity).openAssetDisclaimer(asset)
                    }
                }
            }

        }
    }

    /**
     * Opens account selection limited to sites; the result returns through onActivityResult under
     * REQUEST_CODE_SELECT_ACCOUNT.
     */
    private fun getAccounts(siteId: String) {
        val intent = Intent(context, AccountSelectActivity::class.java)
        intent.putExtra("EXTRA_CART_ACCOUNT_ID", siteId)
        intent.putExtra("EXTRA_INSTALLED_AT_TYPE", InstalledAtType.SITE)
        intent.putExtra("EXTRA_ACCOUNT_STARTUP_MODE", AccountStartupMode.FROM_ASSET_DETAILS)
        intent.putExtra("EXTRA_HIDE_WITHOUT_ACCOUNT", true)
        startActivityForResult(intent, REQUEST_CODE_SELECT_ACCOUNT)
    }

    private fun showLocation(account: Account?) {
        // The button state is recomputed before the label, using the site id that onActivityResult
        // has already written.
        updateRegisterBtn()
        if (account == null) {
            fragmentBinding.assetLocationTxt.text = getString(R.string.set_location)
            fragmentBinding.assetLocationTxt.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.cool_grey))
        } else {
            // The site's display name is stored on the asset as well as shown, so it survives
            // while this asset stays current.
            asset.siteFullName = account.addressForTitle
            fragmentBinding.assetLocationTxt.text = asset.siteFullName
            fragmentBinding.assetLocationTxt.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.slate_grey))
        }
    }

    /**
     * Uses the same today-or-date rule as applyNextAsset and also marks the date as set by turning
     * it black.
     */
    private fun updateDateInView() {
        fragmentBinding.dateRegisterTxt.text =
            when (DateUtils.isToday(cal.timeInMillis)) {
                true -> getString(R.string.today)
                false -> asset.assetDetails?.installationDate
            }
        fragmentBinding.dateRegisterTxt.setTextColor(Color.BLACK)
        updateRegisterBtn()
    }

    /**
     * Returns no bucket key for this screen.
     */
    override fun keyBucket(): String? = null

    override fun getContentViewId(): Int = R.layout.fragment_asset_product_info

    private fun getStatuses(statusName: String) {
        startActivityForResult(
            AssetStatusesActivity.newIntent(requireActivity(),
            statusName,
            AssetStatus.LaunchMode.STATUSES_FOR_CREATE_ASSET), 2184
        )
    }

    /**
     * A null status restores the placeholder text in the inactive colour.
     */
    private fun showStatuses(status: AssetStatus?) {
        updateRegisterBtn()
        if (status == null) {
            fragmentBinding.assetStatusVal.text = getString(R.string.asset_set_status)
            fragmentBinding.assetStatusVal.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.cool_grey))
        } else {
            fragmentBinding.assetStatusVal.setText(status.nameId)
            fragmentBinding.assetStatusVal.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.slate_grey))
        }
    }

    /**
     * Saving is allowed only when the asset has an installation date, a status and a site id; a
     * missing assetDetails or siteDetails counts as missing.
     */
    private fun updateRegisterBtn() {
        with(fragmentBinding) {
            btnRegister.isEnabled =
                (asset.assetDetails?.installationDate != null
                        && asset.status != null
                        && asset.siteDetails?.siteId != null
                        )
        }
    }

    /**
     * Argument keys are private to this fragment; the account request code is public.
     */
    companion object {

        private const val ARG_STARTUP_MODE: String = "ARG_STARTUP_MODE"
        private const val ARG_ASSET: String = "ARG_ASSET"
        private const val EXTRA_SNS = "SNs"
        const val REQUEST_CODE_SELECT_ACCOUNT: Int = 123
        private const val EMPTY_ID: String = "0"

        /**
         * Creates a fragment for one asset without serial numbers, so the presenter receives an
         * empty array.
         */
        fun newInstance(asset: Asset, startupMode: AssetRegisterStartupMode) =
            AssetProductInfoFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(ARG_ASSET, asset)
                    this.putSerializable(ARG_STARTUP_MODE, startupMode)
                }
            }

        /**
         * Creates a fragment for a batch of serial numbers; numbers must not be empty, because
         * first() throws otherwise.
         */
        fun newInstance(
            numbers: List<String>,
            asset: Asset,
            startupMode: AssetRegisterStartupMode,
        ): AssetProductInfoFragment {
            return AssetProductInfoFragment().apply {
                // Mutates the caller's asset, giving it the first serial number before it is put
                // into the arguments.
                asset.assetDetails?.serialNumber = numbers.first()
                arguments = Bundle().apply {
                    this.putParcelable(ARG_ASSET, asset)
                    this.putSerializable(ARG_STARTUP_MODE, startupMode)
                    this.putStringArray(EXTRA_SNS,
                        numbers.toTypedArray())
                }
            }
        }

    }
}
