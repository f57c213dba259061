/*
 * Collects one or more serial numbers for a single asset, checks their length locally and hands
 * them to the presenter, which checks them further and reports back through the view methods.
 * newInstance packs the product fields into an Asset in the fragment arguments, and the lazy asset
 * and description read them back. The rows live in AssetSNRegisterAdapter, and typing, scan
 * results and presenter errors all address rows by index. The presenter is injected in onCreate,
 * attached in onViewCreated before any request, and detached in onDestroyView. Camera scans go out
 * through IntentIntegrator and come back in onActivityResult to the row saved in position.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.base.scanner.ScannerLaunchMode
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetSerialRegisterBinding
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class AssetSNRegisterFragment : BaseToolbarFragment(), AssetSNRegisterMVPView {

    companion object {

        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_ASSET = "asset"
        /**
         * Inclusive length bounds for a serial number, so 4 characters fail while 5 and 150 pass;
         * it is used both to enable the register button and to flag rows on submit.
         */
        private val SN_RANGE = 5..150

        fun newInstance(
            image: String?,
            comRef: String? = null,
            description: String?,
            serialNum: String? = null,
            rangeId: String? = null,
            rangeName: String? = null,
            productIdentifier: String? = null,
            brand: String? = null,
            range: String? = null,
            deviceType: String? = null,
            subRange: String? = null,
            name: String? = null,
        ): AssetSNRegisterFragment {

            // Arguments are positional, so their order must match the ProductDetails constructor
            // parameters.
            val productDetails = Asset.ProductDetails(
                image,
                comRef,
                productIdentifier,
                brand,
                range,
                deviceType,
                subRange
            )
            // The optional serial number passed here becomes the first list row in initScreen.
            val assetDetails = Asset.AssetDetails(serialNum)
            return AssetSNRegisterFragment().apply {
                // rangeName is set inside apply after construction rather than through the Asset
                // constructor.
                arguments = bundleOf(
                    EXTRA_DESCRIPTION to description,
                    EXTRA_ASSET to Asset(
                        rangeId = rangeId,
                        assetDetails = assetDetails,
                        productDetails = productDetails,
                        name = name,
                    ).apply { this.rangeName = rangeName }
                )
            }
        }
    }

    @Inject
    lateinit var presenter: AssetSNRegisterPresenter

    private lateinit var fragmentBinding: FragmentAssetSerialRegisterBinding

    /**
     * Missing arguments give an empty Asset, so commercialReference and rangeId can still be null
     * and are defaulted at each use.
     */
    private val asset: Asset by lazy { arguments?.getParcelable(EXTRA_ASSET) ?: Asset() }
    private val description: String by lazy { arguments?.getString(EXTRA_DESCRIPTION) ?: "" }

    private val adapter = AssetSNRegisterAdapter()

    // Index of the list item that receives the scanned serial number
    private var position: Int = 0

    override fun keyBucket(): String? = null

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_REGISTER_ASSET_SN

    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId(): Int = R.layout.fragment_asset_serial_register

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If appComponent() returns null nothing is injected, and the first use of the lateinit
        // presenter throws UninitializedPropertyAccessException.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflates into the base fragment's content container with attachToRoot true;
        // fragmentBinding must exist before initScreen or any view callback uses it.
        fragmentBinding = FragmentAssetSerialRegisterBinding.inflate(
            layoutInflater,
            this.binding.content as ViewGroup?,
            true
        )

        setTitle(R.string.register)
        setDisplayHomeAsUpEnabled {
            trackEvent(com.welvibex.torvaTro.analytics.AnalyticConstants.Category.REGISTER_ASSET_SN, com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CANCEL)
            activity?.onBackPressed()
        }

        // attachView comes before fetchAllAssets so the presenter has a view to report progress
        // and errors to.
        presenter.attachView(this)
        presenter.fetchAllAssets()

        initScreen()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only completed scans for IntentIntegrator's request code are handled; a cancelled scan
        // or a result without sn leaves the row unchanged.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK) {
            val result: CodeScanningResults? = data?.getParcelableExtra("EXTRA_CODE_SCANNING_RESULTS")
            result?.sn?.let {
                adapter.updateSN(position, it)
            }
        }
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.viewProgress.progress.setVisible(show)
    }

    override fun showError(throwable: Throwable) {
        // DNS failure or timeout means no connection and shows the no-internet dialog, while any
        // other throwable shows the generic server error dialog.
        when (throwable) {
            is UnknownHostException, is SocketTimeoutException -> {
                showNoInternetConnectionDialog(getString(R.string.err_no_internet_save_asset))
            }
            else -> showServerErrorDialog()
        }
    }

    override fun showSNInvalid(position: Int) {
        adapter.updateSNError(
            position, getString(R.string.asset_error_com_ref_entered), false
        )
    }

    /**
     * Uses the same row error call as showSNInvalid but with the last flag set to true.
     */
    override fun showAssetExits(position: Int) {
        adapter.updateSNError(
            position, getString(R.string.asset_already_exists), true
        )
    }

    override fun gotoAssetDetails(asset: Asset) {
        AssetDetailsActivity.start(requireActivity(), asset, AssetRegisterStartupMode.ASSET_EDIT_FROM_SN)
    }

    /**
     * Logs one INPUT event per serial, then a single DONE, then a VIEW and a SelectAsset event per
     * serial. With commercialReference null, rangeId "R1" and serial "ABC12", the VIEW label is
     * "R1 - ABC12". SelectAsset takes the asset's stored serial number, not the loop item. The
     * final cast needs the host to be AssetRegisterActivity, otherwise it throws
     * ClassCastException.
     */
    override fun gotoRegisterAsset(snumbers: List<String>, asset: Asset) {
        for (item in snumbers) {
            trackEvent(com.welvibex.torvaTro.analytics.AnalyticConstants.Category.REGISTER_ASSET_SN, com.welvibex.torvaTro.analytics.AnalyticConstants.Action.INPUT, item)
        }
        trackEvent(com.welvibex.torvaTro.analytics.AnalyticConstants.Category.REGISTER_ASSET_SN, com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DONE)
        for (item in snumbers) {
            trackEvent(
                com.welvibex.torvaTro.analytics.AnalyticConstants.Category.ASSET,
                com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW,
                "${asset.commercialReference ?: asset.rangeId ?: ""} - $item"
            )
            Analytics55.logEvent(
                A55Event.SelectAsset(
                    asset.commercialReference ?: "",
                    asset.assetDetails?.serialNumber ?: "")
            )
        }
        (activity as AssetRegisterActivity).openMultipleAssetProductInfo(snumbers, asset)
    }

    private fun initScreen() {

        with(fragmentBinding) {
            btnRegisterProd.setOnClickListener {
                // Empty rows are skipped, and every non-empty row outside SN_RANGE is marked in
                // the same pass, so all bad rows show their error together and submission is
                // blocked.
                var valid = true
                for ((itemIndex, iten) in adapter.getItems().withIndex()) {
                    if (iten.isNotEmpty() && iten.length !in SN_RANGE) {
                        adapter.updateSNError(
                            itemIndex,
                            getSydalioString(R.string.asset_serial_number_too_short),
                            false
                        )
                        valid = false
                    }
                }
                if (valid) {
                    // The full list, including empty rows, goes to presenter.proceed, and only
                    // through doIfConnected.
                    doIfConnected {
                        hideKeyboard()
                        presenter.proceed(adapter.getItems(), asset)
                    }
                }
            }
            imageView.loadImage(asset.imageUrl, true)

            titleTxt.text = asset.nameRefName

            descriptionTxt.text = description.fromHtml()
            listSN.adapter = adapter
            listSN.setHasFixedSize(false)
            adapter.qrClick = { position ->
                onScanClick(position)
            }

            // The button is enabled when any row has a valid length: rows "" and "ABC" leave it
            // disabled, while adding "ABCDE" enables it. Other rows can still be too short, and
            // those are caught on click.
            adapter.onSNChanged = {
                btnRegisterProd.isEnabled = adapter.getItems().any { it.length in SN_RANGE }
            }

            adapter.onWarningView = {
                presenter.viewExistingAsset(
                    it,
                    asset.commercialReference ?: "",
                    asset.rangeId ?: ""
                )
            }

            // The first row is seeded with the serial number from the arguments, or is empty.
            val serialNumber = asset.assetDetails?.serialNumber ?: ""
            adapter.add(serialNumber)

            btnAddSN.setOnClickListener {
                // The current rows are verified before the new empty row is appended, so that new
                // row is not part of this check.
                presenter.verifyAsset(adapter.getItems(), asset)
                adapter.add()

                trackEvent(com.welvibex.torvaTro.analytics.AnalyticConstants.Category.REGISTER_ASSET_SN, com.welvibex.torvaTro.analytics.AnalyticConstants.Action.ADD)

                // Both add controls hide once the list reaches 10 rows, so this button cannot take
                // the list past 10.
                btnAddSN.setVisible(adapter.itemCount < 10)
                btnAddSNArrow.setVisible(adapter.itemCount < 10)
            }
        }
    }

    private fun onScanClick(position: Int) {
        // Saved so onActivityResult knows which row receives the scanned serial.
        this.position = position

        trackEvent(com.welvibex.torvaTro.analytics.AnalyticConstants.Category.SCANNER, com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW)
        Analytics55.logEvent(A55Event.ScannerClick())
        scanQrCode()
    }

    private fun scanQrCode() {
        // Without camera permission no scan starts and only a toast is shown.
        checkPermission(Manifest.permission.CAMERA) { isGranted ->
            if (isGranted) {
                IntentIntegrator.forSupportFragment(this).apply {
                    setOrientationLocked(true)
                    setCaptureActivity(ScannerActivity::class.java)
                    setBeepEnabled(true)
                    setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    // The commercial reference extra is added only when present.
                    if (asset.commercialReference != null) {
                        addExtra("EXTRA_COM_REF", asset.commercialReference)
                    }
                    // The launch mode travels as the enum ordinal, so the receiver must map it
                    // back by ordinal, and reordering ScannerLaunchMode would change its meaning.
                    addExtra(
                        "EXTRA_LAUNCH_MODE",
                        ScannerLaunchMode.SCAN_SERIAL_NUMBER.ordinal
                    )
                    addExtra("SCAN_TYPE", 2)
                    initiateScan()
                }
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }
}
