/*
 * Lets the user pick a product by typing a commercial reference, tapping a suggestion, scanning a
 * code or arriving through a deeplink, then hands the product and any serial number to the hosting
 * AssetRegisterActivity. Typed text goes through an Rx pipeline that dedups, validates and
 * debounces it before asking the presenter for suggestions, which come back through
 * showProductSuggestions into the adapter. The proceed button, the scanner result and the deeplink
 * all end in a direct match or a presenter lookup. State shared across these paths is
 * isProductSelected, serialNumber and the companion-level deeplink asset. The presenter is
 * injected in onCreate, attached in onViewCreated and detached in onDestroyView.
 */
package com.welvibex.torvaTro.assets.register.comref

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.assets.AssetRegisterStartupMode
import com.welvibex.torvaTro.assets.detail.AssetDetailsActivity
import com.welvibex.torvaTro.assets.register.AssetRegisterActivity
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.base.model.AssetToRegister
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.utils.AssetComRefInputFilter
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.SymbolsInputFilter
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAssetRegisterBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssetComRefFragment : BaseToolbarFragment(), AssetComRefMVPView {

    companion object {
        /**
         * Deeplink data is stored in the companion, not in fragment arguments, so it is shared by
         * every instance and stays set until a later newInstance call or onProductRetrieveError
         * replaces it; a null or empty comRef clears it.
         */
        fun newInstance(comRef: String? = null, serialNum: String? = null): AssetComRefFragment {
            val fragment = AssetComRefFragment()
            assetToRegisterfromDeeplink = if (comRef.isNullOrEmpty()) null else AssetToRegister(comRef, serialNum)

            return fragment
        }

        /**
         * Non-null means the screen was opened from a deeplink; read in onViewCreated to prefill
         * and look up, and in onProductSelected to set the last flag passed to the activity.
         */
        private var assetToRegisterfromDeeplink: AssetToRegister? = null
    }

    @Inject lateinit var assetRegisterPresenter: AssetComRefPresenter

    private lateinit var fragmentBinding: FragmentAssetRegisterBinding

    /**
     * Set by completeComRef just before it writes the field, so the text change that setText
     * causes skips the suggestion search; the filter resets it after that one change.
     */
    private var isProductSelected = false
    override val screenName: Page get() = Page.PAGE_REGISTER_ASSET_COM_REF
    override val screenCategory1 get() = PageCategory1.UNDEFINED
    override val screenCategory2 get() = PageCategory2.UNDEFINED

    /**
     * Holds the text-input subscription; it is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private val adapter = AssetComRefAdapter()
    /**
     * Comes from the deeplink or the scanner result and is forwarded in onProductSelected; null
     * when the reference was typed.
     */
    private var serialNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before onViewCreated uses the lateinit presenter; if
        // appComponent() returns null, inject is skipped and the first presenter access throws.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is inflated into the base fragment's content container and attached to it, so
        // the toolbar stays owned by the base class.
        fragmentBinding =
            FragmentAssetRegisterBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.register)
        setDisplayHomeAsUpEnabled {
            trackEvent(Category.REGISTER_ASSET_COM_REF, Action.CANCEL)
            activity?.onBackPressed()
        }

        // Attaching here comes before any presenter call below, including the deeplink lookup at
        // the end of this method.
        assetRegisterPresenter.attachView(this)

        // A tapped suggestion fills the field through completeComRef, so it does not start another
        // suggestion search for the text it just set.
        adapter.itemClickListener = {
            hideKeyboard()
            completeComRef(it.commercialReference)
            trackEvent(Category.SUGGEST, Action.SELECT, it.commercialReference)
            Analytics55.logEvent(A55Event.SearchSuggestClick(it.commercialReference))
        }
        fragmentBinding.recyclerComRefComplete.adapter = adapter

        initInputCommercialRef()

        fragmentBinding.scanAsset.setOnClickListener {
            trackEvent(Category.SCANNER, Action.VIEW)
            Analytics55.logEvent(A55Event.ScannerClick())
            assetRegisterPresenter.onScanQrClick()
        }

        fragmentBinding.btnProceed.setOnClickListener {
            doIfConnected {
                hideKeyboard()
                val input = fragmentBinding.inputCommercialRef.text.toString()
                trackEvent(Category.REGISTER_ASSET_COM_REF, Action.INPUT, input)
                Analytics55.logEvent(A55Event.AssetInput(input))
                // An exact match against the suggestions already shown avoids a second lookup; for
                // example, input equal to a listed item's reference goes straight to
                // onProductSelected, and any other text is sent to the presenter.
                val product = adapter.items.firstOrNull { it.commercialReference == input }
                if (product != null) {
                    onProductSelected(product)
                } else {
                    assetRegisterPresenter.findProduct(input)
                }

                trackEvent(Category.REGISTER_ASSET_COM_REF, Action.DONE)
            }
        }

        fragmentBinding.btnExtendedCatalogLink.setOnClickListener {
            hideKeyboard()
            (activity as AssetRegisterActivity).openExtendedCatalog()
            trackEvent(Category.ASSET_EXTENDED_CATALOG, Action.VIEW)
            Analytics55.logEvent(A55Event.AssetExtendedCatalogClick())
        }

        // setText also passes through the text pipeline, and because isProductSelected is false it
        // can queue a suggestion search alongside the direct lookup.
        if (assetToRegisterfromDeeplink != null) {
            fragmentBinding.inputCommercialRef.setText(assetToRegisterfromDeeplink!!.comRef)
            serialNumber = assetToRegisterfromDeeplink!!.serialNumber
            assetRegisterPresenter.findProduct(assetToRegisterfromDeeplink!!.comRef)
        }
    }

    override fun onDestroyView() {
        // Clearing before detaching disposes the debounced subscription, so no pending text
        // reaches a detached presenter.
        disposables.clear()
        assetRegisterPresenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results for the scanner's request code are handled; cancelled scans
        // leave the field and serialNumber unchanged.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            val qrCode = data?.getStringExtra("EXTRA_COM_REF")
            serialNumber = data?.getParcelableExtra<CodeScanningResults>("EXTRA_CODE_SCANNING_RESULTS")?.sn

            if (qrCode != null) {
                // With a serial number the product is looked up at once; without one the reference
                // is only written into the field, as a suggestion tap would do, and no search is
                // started.
                if (serialNumber != null) {
                    assetRegisterPresenter.findProduct(qrCode, serialNumber!!)
                } else {
                    completeComRef(qrCode)
                }
            }
        }
    }

    override fun onProductSelected(product: Product) {
        logd("onProductSelected - Product found: ${product.productId}")
        (activity as AssetRegisterActivity).openAssetSerialNumberRegister(
            product.pictureUrl,
            product.commercialReference,
            product.shortDescription,
            serialNumber,
            assetToRegisterfromDeeplink == null
        )
    }

    override fun scanQrCode() {
        // Scanning needs the camera permission; when it is denied a toast is shown and no scan
        // starts.
        checkPermission(Manifest.permission.CAMERA) {
            if (it) {
                IntentIntegrator.forSupportFragment(this)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .setBeepEnabled(true)
                    .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    .addExtra("SCAN_TYPE", 2)
                    .initiateScan()
            } else {
                toast(R.string.camera_error_need_permission)
            }
        }
    }

    override fun onProductRetrieveError(commercialReference: String) {
        // The error views are set after setText, so the reset that the text watcher's doOnNext
        // applies on that change cannot override them.
        fragmentBinding.inputCommercialRef.setText(commercialReference)
        fragmentBinding.inputCommercialRef.setSelection(commercialReference.length)
        // Clearing the serial number and the deeplink asset stops a later proceed from reusing
        // them with a reference that failed.
        serialNumber = null
        assetToRegisterfromDeeplink = null
        fragmentBinding.errorLayout.visibility = View.VISIBLE
        fragmentBinding.btnProceed.isEnabled = false
        fragmentBinding.layoutNumber.setBackgroundResource(R.drawable.background_border_raspberry)
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.viewProgressFullScreenShadow.progress.setVisible(show)
    }

    override fun showSuggestionsProgress(show: Boolean) {
        fragmentBinding.progressbarCommRef.setVisible(show)
    }

    override fun showProductSuggestions(products: List<Product>) {

        // An empty field or an empty result hides the list, so suggestions that arrive after the
        // user cleared the field are not shown.
        if (fragmentBinding.inputCommercialRef.text.isEmpty() || products.isEmpty()) {
            fragmentBinding.recyclerComRefComplete.setVisible(false)
        } else {
            adapter.setItems(fragmentBinding.inputCommercialRef.text?.toString() ?: "", products)
            fragmentBinding.recyclerComRefComplete.setVisible(true)
        }
    }

    override fun showAssetDetails(asset: Asset) {
        val context = requireActivity()
        AssetDetailsActivity.start(context, asset, AssetRegisterStartupMode.ASSET_EDIT)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_asset_register
    }

    override fun keyBucket(): String? {
        return null
    }

    private fun completeComRef(comRef: String) {
        // The flag must be set before setText so the filter sees it for the change this call
        // causes.
        isProductSelected = true
        fragmentBinding.inputCommercialRef.setText(comRef)
        fragmentBinding.inputCommercialRef.setSelection(fragmentBinding.inputCommercialRef.text.length)
        fragmentBinding.recyclerComRefComplete.setVisible(false)
    }

    private fun initInputCommercialRef() {
        // Last text that passed the filter; an emission equal to it is dropped, so repeated events
        // for unchanged text do not search again.
        var ref = ""
        TextWatcherObservable(fragmentBinding.inputCommercialRef)
            .doOnNext {
                // doOnNext runs for every emission, including ones the filter drops, so any edit
                // clears the error state set by onProductRetrieveError.
                fragmentBinding.errorLayout.visibility = View.GONE
                fragmentBinding.layoutNumber.setBackgroundResource(R.drawable.background_border_dark_sky_blue)
                fragmentBinding.recyclerComRefComplete.setVisible(it.trim().isEmpty())
            }
            // Search only for changed text of at least 2 chars that wasn't just picked from the suggestions
            .filter {
                if (it.toString() == ref) {
                    return@filter false
                } else {
                    ref = it.toString()
                }

                // Trimmed length decides validity: "A " trims to one character and disables
                // proceed, while "AB" enables it.
                val enabled = it.trim().length >= 2
                fragmentBinding.btnProceed.isEnabled = enabled

                val shouldContinue = enabled && !isProductSelected
                // Reset on every passing change, so a suggestion pick suppresses only the single
                // change that follows it.
                isProductSelected = false

                // Invalid or just-picked text hides the list and stops any search already running,
                // so stale suggestions do not appear.
                if (!shouldContinue) {
                    fragmentBinding.recyclerComRefComplete.setVisible(false)
                    assetRegisterPresenter.stopSearchProduct()
                }

                return@filter shouldContinue
            }
            .debounce(750, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                assetRegisterPresenter.getProductSuggestions(it.toString().trim())
            }.addTo(disposables)

        fragmentBinding.inputCommercialRef.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                fragmentBinding.scrollLayout.postDelayed({
                    fragmentBinding.scrollLayout.smoothScrollTo(0, 200)
                }, 300)
            }
        }

        //input filters to reject emoji and unsupported symbols
        fragmentBinding.inputCommercialRef.filters = arrayOf<InputFilter>(
            EmojiExcludeFilter(),
            AssetComRefInputFilter(),
            SymbolsInputFilter(",#*()")
        )
        // Done hides the keyboard and consumes the action without proceeding; other actions return
        // false and keep their default handling.
        fragmentBinding.inputCommercialRef.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                return when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard()
                        true
                    }
                    else -> false
                }
            }
        })
    }
}
