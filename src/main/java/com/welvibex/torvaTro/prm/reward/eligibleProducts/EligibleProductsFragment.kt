/*
 * Shows a paged, searchable list of reward-eligible products, driven by an injected presenter that
 * calls back into the view methods below. A query can come from the keyboard search action or a
 * scanned code, and is trimmed and upper-cased before loading; the clear button reloads with no
 * query. showEligibleProducts replaces the list and installs a scroll listener that asks for the
 * next page by offset, and addEligibleProducts appends that page. The presenter is injected in
 * onCreate, attached in onViewCreated before the first load, and detached in onDestroyView.
 */
package com.welvibex.torvaTro.prm.reward.eligibleProducts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.sydalio.android.`$InternalALPlugin`
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProductReward
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.SpecialSymbolsInputFilter
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.EndlessRecyclerOnScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentEligibleProductsBinding
import java.util.Hashtable
import javax.inject.Inject

class EligibleProductsFragment : BaseToolbarFragment(), EligibleProductsMVPView {

    @Inject
    lateinit var presenter: EligibleProductsPresenter

    private lateinit var fragmentBinding: FragmentEligibleProductsBinding
    private val adapter = EligibleProductsAdapter()
    /**
     * Last query reported by showEligibleProducts, or empty for an unfiltered list; it is sent
     * with SelectItem when a row is tapped.
     */
    private var searchResultQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // presenter is lateinit, so injection must happen here, before onViewCreated first uses
        // it.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated into the base class's content container and attached to it
        // immediately.
        fragmentBinding = FragmentEligibleProductsBinding
                .inflate(layoutInflater, binding.content as ViewGroup, true)
        setTitle(R.string.my_rewards_eligible_products)
        setDisplayHomeAsUpEnabled {
            trackEvent(AnalyticConstants.Category.ELIGIBLE_PRODUCTS, AnalyticConstants.Action.BACK)
            activity?.onBackPressed()
        }
        fragmentBinding.recyclerView.adapter = adapter
        // Only the IME search action is consumed. The query is trimmed and upper-cased, so " abc12
        // " becomes "ABC12", while analytics gets the trimmed text without upper-casing.
        fragmentBinding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                trackEvent(AnalyticConstants.Category.ELIGIBLE_PRODUCTS_SEARCH, AnalyticConstants.Action.SEARCH,
                        fragmentBinding.search.text.toString().trim())
                Analytics55.logEvent(A55Event.SearchClick())
                presenter.loadEligibleProducts(PAGE_SIZE, fragmentBinding.search.text.toString().trim().uppercase())
                hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        // Assigning the array replaces any filters the field already had.
        fragmentBinding.search.filters = arrayOf(EmojiExcludeFilter(), SpecialSymbolsInputFilter())
        fragmentBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The scan button is offered only while the field is blank, and the clear button only
            // while it has text; INVISIBLE keeps both slots in the layout.
            override fun afterTextChanged(value: Editable?) {
                value.let {
                    if (value.isNullOrBlank()) {
                        fragmentBinding.scan.visibility = View.VISIBLE
                        fragmentBinding.clear.visibility = View.INVISIBLE
                    } else {
                        fragmentBinding.scan.visibility = View.INVISIBLE
                        fragmentBinding.clear.visibility = View.VISIBLE
                    }
                }
            }
        })
        fragmentBinding.clear.setOnClickListener {
            trackEvent(AnalyticConstants.Category.ELIGIBLE_PRODUCTS_SEARCH, AnalyticConstants.Action.CLEAR)
            // Setting null text fires afterTextChanged, which swaps the scan button back in; the
            // reload then asks for the first page with no query.
            fragmentBinding.search.setText(null)
            fragmentBinding.search.clearFocus()
            presenter.loadEligibleProducts(PAGE_SIZE)
            hideKeyboard()
        }
        fragmentBinding.scan.setOnClickListener {
            trackEvent(AnalyticConstants.Category.SCANNER, AnalyticConstants.Action.VIEW)
            Analytics55.logEvent(A55Event.ScannerClick())
            // A scan starts only after camera permission is granted, and its result comes back to
            // this fragment through onActivityResult.
            checkPermission(Manifest.permission.CAMERA) { grantResult ->
                if (grantResult) {
                    val integrator = IntentIntegrator.forSupportFragment(this)
                    integrator.setOrientationLocked(true)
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
        // The tapped position and the current searchResultQuery feed the SelectItem event before
        // the product screen opens.
        adapter.listener = { position, item ->
            trackEvent(AnalyticConstants.Category.PRODUCT, AnalyticConstants.Action.VIEW, item.commercialReference)
            Analytics55.logEvent(A55Event.ViewItem(Product(item.commercialReference)))
            Analytics55.logEvent(A55Event.SelectItem(searchResultQuery, position, A55CATEGORY))
            context?.let { startActivityAnimated(ProductActivity.newIntentForProduct(it, item.commercialReference)) }
        }
        // The adapter's retry row passes its stored query and resumes at the current product
        // count, so rows already loaded stay in place.
        adapter.retryListener = {
            presenter.loadEligibleProducts(PAGE_SIZE, adapter.productsCount, it)
        }
        presenter.attachView(this)
        presenter.loadEligibleProducts(PAGE_SIZE)
        SFMCUtils.trackEvent(SFMCConstants.Event.VISITED_REWARD_PRODUCTS)
        fragmentBinding.recyclerView.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, other request codes and missing data are ignored, as is a result
        // without EXTRA_COM_REF.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val comRef = data.getStringExtra("EXTRA_COM_REF")
            comRef?.let {
                // The query is read back from the field so it gets the same input filters,
                // trimming and upper-casing as a typed search.
                fragmentBinding.search.setText(comRef)
                presenter.loadEligibleProducts(PAGE_SIZE, fragmentBinding.search.text.toString().trim().uppercase())
            }
        }
    }

    override fun onDestroyView() {
        // Detaching before super stops presenter callbacks before the view and its binding are
        // torn down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showEligibleProducts(items: List<ProductReward>, searchString: String?) {
        searchResultQuery = searchString.orEmpty()

        Analytics55.logEvent(A55Event.Search(searchString.orEmpty(), items.size, A55CATEGORY))
        // Only one scroll listener may exist, bound to the current searchString; otherwise
        // listeners from earlier searches would also request pages with old queries.
        fragmentBinding.recyclerView.clearOnScrollListeners()
        fragmentBinding.recyclerView.addOnScrollListener(EndlessRecyclerOnScrollListener {
            val itemsCount = adapter.productsCount
            // a full last page means more items may follow
            if (itemsCount > 0 && itemsCount % PAGE_SIZE == 0) {
                adapter.isLoading = true
                presenter.loadEligibleProducts(PAGE_SIZE, itemsCount, searchString)
            }
        })

        // A new result set replaces the list, while later pages arrive through
        // addEligibleProducts.
        adapter.setItems(items)
    }

    override fun addEligibleProducts(items: List<ProductReward>) {
        adapter.addItems(items)
    }

    override fun showProgress(show: Boolean) {
        fragmentBinding.progressBar.setVisible(show)
    }

    override fun showError(throwable: Throwable, searchString: String?) {
        // The full-screen retry starts again from the first page with the same query, unlike the
        // adapter's retry, which continues at an offset.
        fragmentBinding.retryView.setError(throwable) {
            presenter.loadEligibleProducts(PAGE_SIZE, searchString)
        }
    }

    override fun hideError() {
        fragmentBinding.retryView.setVisible(false)
        // The adapter's inline page error is cleared along with the retry view.
        adapter.error = null
    }

    override fun showPageError(searchString: String?) {
        // The error is shown inside the list, and the adapter keeps searchString for its
        // retryListener.
        adapter.setError(searchString)
    }

    override fun showEmptyView(show: Boolean, searchString: String?) {
        if (show) {
            // Old rows are cleared so earlier results do not stay behind the empty view.
            adapter.setItems(ArrayList())
            fragmentBinding.emptyView.setVisible(true)

            if (!searchString.isNullOrBlank()) {
                //show custom message
                val data = Hashtable<String, String>()
                // The search term fills the searchTerm placeholder; a null or blank query falls
                // back to the generic nothing_found text.
                data["searchTerm"] = searchString
                fragmentBinding.emptyText.text = getSydalioString(R.string.my_rewards_eligible_products_search_not_found, data)
            } else {
                //show default
                `$InternalALPlugin`.setText(fragmentBinding.emptyText, R.string.nothing_found)
            }
        } else {
            fragmentBinding.emptyView.setVisible(false)
        }

    }

    override fun getContentViewId() = R.layout.fragment_eligible_products

    override fun keyBucket(): String? = null

    override val screenName get() = Page.PAGE_ELIGIBLE_PRODUCTS

    override val screenCategory1 get() = PageCategory1.PartnerPrograms

    override val screenCategory2 get() = PageCategory2.UNDEFINED

    companion object {
        fun newInstance() = EligibleProductsFragment()
        /**
         * This label is used for the Search and SelectItem analytics events.
         */
        private const val A55CATEGORY = "Eligible Products"
        /**
         * Used both as the request limit and in the full-page check that decides whether to load
         * more.
         */
        const val PAGE_SIZE = 25
    }
}
