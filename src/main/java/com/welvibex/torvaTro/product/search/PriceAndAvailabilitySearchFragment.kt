/*
 * Drives a price-and-availability search screen: the user types, scans or is handed a catalog
 * reference, picks a quantity, and then opens the product's price page in CatalogActivity. Each
 * edit goes through a debounced RxJava stream to the presenter's suggestion lookup, and the
 * presenter answers through the view methods that show suggestions, open a product, report a
 * failed lookup or start the scanner. The account and business unit sent with the product come
 * from the user's flags in onViewCreated, are reset in onTopInBackStack, and can be replaced by
 * the account-selection activity. The presenter must be injected in onCreate before onViewCreated
 * attaches it, and onDestroyView clears the subscriptions before detaching it.
 */
package com.welvibex.torvaTro.product.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductSuggestions
import com.welvibex.torvaTro.base.model.TemporaryAccount
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectActivity
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.fromHtml
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPriceAndAvailabilitySearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PriceAndAvailabilitySearchFragment : BaseToolbarFragment(), CatalogActivity.OnBackPressListener,
    BottomNavigationFragment.BackStackObserver, PriceAndAvailabilitySearchMVPView {

    companion object {
        /**
         * Argument key for a reference to search at start; the fragment removes it once a product
         * opens or the lookup fails, so the auto-search in onStart stops repeating.
         */
        private const val KEY_COMM_REF = "comRef"

        /**
         * Matched in onActivityResult next to the scanner's own request code.
         */
        private const val REQUEST_COMPANY_SELECT = 101

        fun newInstance(): PriceAndAvailabilitySearchFragment {
            return PriceAndAvailabilitySearchFragment()
        }

        /**
         * A fragment built this way fills the search field with commRef and proceeds automatically
         * in onStart.
         */
        fun newInstance(commRef: String): PriceAndAvailabilitySearchFragment {
            val fragment = PriceAndAvailabilitySearchFragment()

            val args = Bundle()
            args.putString(KEY_COMM_REF, commRef)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated in onViewCreated; as a lateinit property, any access before that throws.
     */
    private lateinit var fragmentBinding: FragmentPriceAndAvailabilitySearchBinding
    /**
     * Holds the text-watching subscription; it is cleared before each restart so that only one
     * stream feeds the presenter.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var presenter: PriceAndAvailabilitySearchPresenter

    private val adapter = PriceAndAvailabilitySearchAdapter()
    /**
     * Starts as the user's mySeAccount and is replaced by the ITB account or by the account chosen
     * in the selection activity.
     */
    private var temporaryAccount: TemporaryAccount? = null
    /**
     * Either "ITB" or null, and passed as is to openPriceAndAvailabilityFragment.
     */
    private var businessUnit: String? = null
    /**
     * When true, the company selector is never wired up, and onProductSelected picks the business
     * unit per product instead.
     */
    private var isBothAccountAvailable = false

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_CHECK_PRICE_AND_AVAILABILITY

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PriceAndAvailability

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, because onViewCreated uses the presenter straight away.
        appComponent()?.inject(this)

        temporaryAccount = user.mySeAccount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentBinding = FragmentPriceAndAvailabilitySearchBinding.inflate(layoutInflater, binding.content, true)
        setTitle(R.string.price_availability)
        setDisplayHomeAsUpEnabled()
        presenter.attachView(this)

        fragmentBinding.recyclerView.adapter = adapter
        fragmentBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // setValue fills the field with the chosen catalog number, so the user still has to press
        // proceed to open the product.
        adapter.itemClickListener = { product ->
            hideKeyboard()
            setValue(product.catalogNumber)
            trackEvent(AnalyticConstants.Category.SUGGEST, AnalyticConstants.Action.SELECT, product.catalogNumber)
            Analytics55.logEvent(A55Event.SearchSuggestClick(adapter.terms))
        }

        fragmentBinding.autocompleteSearch.filters = arrayOf<InputFilter>(EmojiExcludeFilter())

        // Done only closes the keyboard and consumes the action; it never starts a search.
        fragmentBinding.autocompleteSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                true
            } else
                false
        }

        // Any edit clears the error state set by onProductRetrieveError, and the proceed button is
        // enabled only for non-empty text, so a length of 0 disables it.
        fragmentBinding.autocompleteSearch.afterTextChanged {
            fragmentBinding.errorLayout.visibility = View.INVISIBLE
            fragmentBinding.searchLayout.setBackgroundResource(R.drawable.background_border_dark_sky_blue)
            fragmentBinding.proceed.isEnabled = (it?.length ?: 0) > 0
        }

        startWatchingEditText()

        fragmentBinding.scan.setOnClickListener {
            presenter.onScanQrClick()
        }

        // Zero is not accepted and the quantity starts at 1; getValue is read when a product
        // opens.
        fragmentBinding.quantity.setAllowZeros(false)
        fragmentBinding.quantity.setText(1)

        isBothAccountAvailable =
            user.hasPriceAndAvailability() && user.hasPriceAndAvailabilityForITB()

        // With only one of the two flags, or neither, a fixed account is used: by default the
        // selector shows when the user has a temporary account, while an ITB-only user gets the
        // ITB account and its own availability check.
        if (!isBothAccountAvailable) {
            var isAvailable = user.hasTemporaryAccount()

            if (user.hasPriceAndAvailabilityForITB()) {
                businessUnit = "ITB"
                temporaryAccount = user.ITBAccount
                isAvailable = user.hasTemporaryAccountITB()
            }

            fragmentBinding.companySelect.setVisible(isAvailable)

            // Sends the current account and unit to the selection activity; the result comes back
            // under REQUEST_COMPANY_SELECT.
            fragmentBinding.companySelect.setOnClickListener {
                startActivityForResultAnimated(
                    TemporaryAccountSelectActivity.createIntent(requireActivity(), temporaryAccount, businessUnit),
                    REQUEST_COMPANY_SELECT
                )

                trackEvent(AnalyticConstants.Category.ACCOUNT_SELECTION, AnalyticConstants.Action.VIEW)
                Analytics55.logEvent(A55Event.SelectAccountClick())
            }

            setCompanyName(temporaryAccount)
        }

        fragmentBinding.footer.let { textView ->
            val text = getSydalioString(R.string.pna_search_select_from_catalog).fromHtml()
            val spannable = SpannableStringBuilder(text)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(CatalogActivity.newIntent(requireContext(), NavigationPoint.CATALOG))

                    trackEvent(AnalyticConstants.Category.BUSINESS, AnalyticConstants.Action.VIEW)
                    Analytics55.logEvent(A55Event.CatalogClick())
                }
            }
            // Replace the HTML links with a span that opens the catalog
            spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
                spannable.setSpan(clickableSpan, spannable.getSpanStart(it), spannable.getSpanEnd(it), spannable.getSpanFlags(it))
                spannable.removeSpan(it)
            }
            textView.text = spannable
        }

        // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
        // highlight hides the tint shown on press.
        fragmentBinding.footer.movementMethod = LinkMovementMethod.getInstance()
        fragmentBinding.footer.highlightColor = Color.TRANSPARENT
        // Clearing the transformation method shows the button text exactly as written, not in the
        // all-caps form that buttons apply by default.
        fragmentBinding.proceed.transformationMethod = null

        fragmentBinding.proceed.setOnClickListener {
            proceedAction()
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the fragment restarts, so this auto-search repeats until the
        // argument is removed.
        val comRef = comRefFromArguments.takeIf { it.isNotBlank() }
        comRef?.let {
            fragmentBinding.autocompleteSearch.setText(it)
            proceedAction()
        }
    }

    /**
     * Gives an empty string when there are no arguments or no key.
     */
    private val comRefFromArguments: String
        get() = arguments?.getString(KEY_COMM_REF, "").orEmpty()

    private fun removeComRefFromArguments() {
        arguments?.remove(KEY_COMM_REF)
    }

    /**
     * Runs only when connected. Restarting the watcher drops any pending debounced suggestion
     * request. An exact, case-sensitive match against the loaded suggestions opens that product
     * directly. For example, "ABC1" matches a suggestion "ABC1", while "abc1" falls through to
     * presenter.proceed, which looks the text up.
     */
    private fun proceedAction() {
        doIfConnected {
            hideKeyboard()
            disposables.clear()
            startWatchingEditText()
            val selectedProduct = adapter.items.firstOrNull { it.catalogNumber == fragmentBinding.autocompleteSearch.text.toString() }
            if (selectedProduct != null) {
                onProductSelected(selectedProduct)
            } else
                presenter.proceed(fragmentBinding.autocompleteSearch.text.toString())
            // The catalog number logged is null whenever no suggestion matched.
            trackEvent(
                AnalyticConstants.Category.PRICE_AND_AVAILABILITY,
                AnalyticConstants.Action.VIEW,
                selectedProduct?.catalogNumber
            )
            Analytics55.logEvent(A55Event.PACheck(selectedProduct?.catalogNumber.orEmpty()))
        }
    }

    override fun onDestroyView() {
        // The subscription is cleared before detaching, so no debounced value can reach a
        // presenter without a view.
        disposables.clear()
        presenter.detachView()
        super.onDestroyView()
    }

    private fun setValue(commRef: String) {
        // Unsubscribing first keeps this programmatic setText from starting a new suggestion
        // request; watching resumes afterwards.
        disposables.clear()
        fragmentBinding.autocompleteSearch.setText(commRef)
        fragmentBinding.autocompleteSearch.setSelection(commRef.length)
        fragmentBinding.recyclerView.setVisible(false)
        startWatchingEditText()
    }

    private fun setCompanyName(account: TemporaryAccount?) {
        fragmentBinding.company.text = account?.accountName
    }

    /**
     * Trimmed text shorter than 3 characters hides the list and is dropped. For example, " ab "
     * gives "ab", of length 2, and stops here, while "abc" passes. Debounce sends only the last
     * value after a 750 ms pause, and it emits on RxJava's computation scheduler, so the result is
     * moved back to the main thread before the presenter is called.
     */
    private fun startWatchingEditText() {
        TextWatcherObservable(fragmentBinding.autocompleteSearch)
            .doOnNext { fragmentBinding.recyclerView.setVisible(it.trim().isEmpty()) }
            .filter {
                val isLongEnough = it.trim().length >= 3
                if (!isLongEnough) fragmentBinding.recyclerView.setVisible(false)
                isLongEnough
            }
            .debounce(750L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.getProductSuggestions(it.toString().trim()) }
            .addTo(disposables)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. A chosen account replaces the current one. A scanned
        // reference only fills the field and does not proceed.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_COMPANY_SELECT -> {
                    val extra = data?.getParcelableExtra<TemporaryAccount>("temporaryAccount")
                    if (extra != null) {
                        temporaryAccount = extra
                        setCompanyName(extra)
                    }
                }

                IntentIntegrator.REQUEST_CODE -> {
                    val comRef = data?.getStringExtra("EXTRA_COM_REF")
                    if (comRef != null)
                        setValue(comRef)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // A back press first closes the suggestion list and is consumed; returning false leaves
        // the press to the activity.
        if (fragmentBinding.recyclerView.isVisible) {
            fragmentBinding.recyclerView.setVisible(false)
            return true
        }
        return false
    }

    /**
     * Each time the fragment returns to the top, the account goes back to the user's default, and
     * the progress bar stays shown while an auto-search argument is still pending.
     */
    override fun onTopInBackStack() {
        if (!isBothAccountAvailable) {
            temporaryAccount =
                if (user.hasPriceAndAvailabilityForITB()) user.ITBAccount else user.mySeAccount
            setCompanyName(temporaryAccount)
        }
        fragmentBinding.progress.setVisible(comRefFromArguments.isNotBlank())
    }

    override fun scanQrCode() {
        // The scanner starts only if camera permission is granted; otherwise a toast explains why.
        checkPermission(Manifest.permission.CAMERA) {
            if (it) {
                IntentIntegrator.forSupportFragment(this)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .setBeepEnabled(true)
                    .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    .addExtra("SCAN_TYPE", 2)
                    .initiateScan()
            } else
                toast(R.string.camera_error_need_permission)
        }

        // These events are tracked whatever the outcome of the permission request.
        trackEvent(AnalyticConstants.Category.SCANNER, AnalyticConstants.Action.VIEW)
        Analytics55.logEvent(A55Event.ScannerClick())
    }

    override fun setProgressVisible(visible: Boolean) {
        fragmentBinding.progress.setVisible(visible)
    }

    override fun setSuggestionsProgressVisible(visible: Boolean) {
        fragmentBinding.progressIcon.setVisible(visible)
    }

    override fun showProductSuggestions(terms: String, products: List<ProductSuggestions>) {
        // The list stays hidden when the field was cleared while the request was running, or when
        // nothing matched.
        if (fragmentBinding.autocompleteSearch.text.isEmpty() || products.isEmpty()) {
            fragmentBinding.recyclerView.setVisible(false)
        } else {
            adapter.setItems(terms, products)
            fragmentBinding.recyclerView.setVisible(true)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_price_and_availability_search
    }

    override fun onProductSelected(product: ProductSuggestions) {
        removeComRefFromArguments()
        hideKeyboard()
        // Products with the "_APC" suffix belong to the ITB business unit
        if (isBothAccountAvailable)
            // The match ignores case, so an id ending in "_apc" also gives "ITB". Without both
            // accounts, the unit set in onViewCreated is kept.
            businessUnit = if (product._id.endsWith("_APC", true)) "ITB" else null
        (activity as? CatalogActivity)?.openPriceAndAvailabilityFragment(
            product,
            fragmentBinding.quantity.getValue(),
            businessUnit
        )
    }

    /**
     * Takes the full Product that the presenter returns for a typed reference; the routing is the
     * same as for a suggestion.
     */
    override fun onProductSelected(product: Product) {
        removeComRefFromArguments()
        hideKeyboard()
        if (isBothAccountAvailable)
            businessUnit = if (product._id.endsWith("_APC", true)) "ITB" else null
        (activity as? CatalogActivity)?.openPriceAndAvailabilityFragment(
            product,
            fragmentBinding.quantity.getValue(),
            businessUnit
        )
    }

    /**
     * The error stays visible until the next edit clears it through afterTextChanged.
     */
    override fun onProductRetrieveError() {
        removeComRefFromArguments()
        fragmentBinding.errorLayout.visibility = View.VISIBLE
        fragmentBinding.searchLayout.setBackgroundResource(R.drawable.background_border_raspberry)
    }

    /**
     * Always returns null for this screen.
     */
    override fun keyBucket(): String? {
        return null
    }
}
