/*
 * Runs a search dialog: typed text is debounced into product suggestions, and a submitted query, a
 * picked history or suggestion entry, or a scanned code is routed by the injected presenter to a
 * product, range or results screen. The presenter calls back into this view through the SearchView
 * methods, and a single adapter shows either search history or suggestions depending on its
 * isSearchHistory flag. Injection must happen in onCreate before onViewCreated binds the view and
 * attaches the presenter, and onDestroyView detaches the presenter and disposes the text-watching
 * subscription.
 */
package com.welvibex.torvaTro.base.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import com.welvibex.torvaTro.BaseDialogFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_SEARCH
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.SpecialSymbolsInputFilter
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.invisible
import com.welvibex.torvaTro.utils.rx.TextWatcherObservable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentSearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchFragment : BaseDialogFragment(), SearchView, SearchAdapter.SearchListener {

    companion object {
        /**
         * Argument key for the flag that makes the dialog close itself after a search and changes
         * the field hint.
         */
        const val FROM_HOME = "fromHome"

        /**
         * The flag goes into fragment arguments rather than a field, so it is still there when the
         * framework recreates the fragment.
         */
        fun newInstance(isFromHome: Boolean = false): SearchFragment {
            val bundle = Bundle()
            bundle.putBoolean(FROM_HOME, isFromHome)
            return SearchFragment().apply { arguments = bundle }
        }
    }

    private lateinit var fragmentBinding: FragmentSearchBinding

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var adapter: SearchAdapter

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    /**
     * Holds only the text-watcher subscription; it is cleared and rebuilt in onItemSelected and
     * cleared for good in onDestroyView.
     */
    private var disposables = CompositeDisposable()

    /**
     * Read lazily from arguments; requireArguments throws if the fragment was built without
     * newInstance.
     */
    private val isFromHome by lazy {
        requireArguments().getBoolean(FROM_HOME, false)
    }

    override val screenName: Page get() = PAGE_SEARCH

    override val screenCategory1: PageCategory1 get() = PageCategory1.Search

    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED

    override fun keyBucket(): String {
        return "torvaTroAppSearch"
    }

    /**
     * Injection has to finish here, because onViewCreated already uses presenter, adapter and
     * sharedPreferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
    }

    override fun getViewId(): Int {
        return R.layout.fragment_search
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is set before attachView, since presenter callbacks and initViews both touch
        // fragmentBinding.
        fragmentBinding = FragmentSearchBinding.bind(view)
        presenter.attachView(this)
        initViews()
    }


    override fun onStart() {
        super.onStart()
        // The field is emptied each time the fragment becomes visible again, for example after
        // returning from a result screen.
        fragmentBinding.autocompleteSearch.text.clear()
    }

    private fun removeFragment(){
        // If the fragment is no longer attached, fragmentManager is null and nothing is removed.
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    }

    private fun initViews() {
        fragmentBinding.apply {
            autocompleteSearch.filters =
                arrayOf(EmojiExcludeFilter(), SpecialSymbolsInputFilter())
            // The keyboard is hidden for every editor action, but only IME_ACTION_SEARCH is
            // handled and returns the presenter's result; other actions return false and keep
            // their default handling.
            autocompleteSearch.setOnEditorActionListener { _, actionId, _ ->
                if (dialog != null) {
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                    return@setOnEditorActionListener presenter.handleSearch(
                        autocompleteSearch.text.toString().trim(), false, null,
                        sharedPreferences.getCityName("city_name_key")
                    )
                false
            }
            if (isFromHome) {
                this.autocompleteSearch.hint = getSydalioString(R.string.dpb_home_search_in_catalog)
            }
            // The initial online state is checked once here; after this, the text watcher
            // refreshes it on every change.
            val hasConnection = hasInternetConnection()
            setSearchHistoryLayoutVisibility(hasConnection)
            offlineText.setVisible(!hasConnection)
            autocompleteSearch.requestFocus()
            checkSearchTextDirection()
            startWatchingSearch()
            // The listener is set before the adapter is attached, so row taps reach onItemRemoved
            // and onItemSelected.
            this@SearchFragment.adapter.listener = this@SearchFragment
            recyclerViewSearchHistory.adapter = this@SearchFragment.adapter
            layoutScan.setOnClickListener { onScanQRClicked() }
            autocompleteClear.setOnClickListener {
                autocompleteSearch.text.clear()
                // Clearing the field also cancels a search that is still running, so a late result
                // cannot open a screen.
                presenter.cancelSearch()
            }
            this.searchContainer.setOnClickListener {
                removeFragment()
            }
            this.autocompleteBackButton.setOnClickListener {
                removeFragment()
            }

            fragmentBinding.root.applyEdgeToEdgeInsetsCompat()
        }
    }


    override fun onStop() {
        // A running search is cancelled before the fragment stops, so its result does not start an
        // activity while the fragment is not visible.
        presenter.cancelSearch()
        super.onStop()
    }

    private fun startWatchingSearch() {
        // doOnNext comes before debounce, so the history layout, offline text, clear button and
        // text direction update on every keystroke. Only the network request waits for 750 ms
        // without typing; for example, "  ab " trims to 2 characters and is dropped, and while
        // offline nothing passes the filter.
        TextWatcherObservable(fragmentBinding.autocompleteSearch)
            .doOnNext {
                val hasConnection = hasInternetConnection()
                setSearchHistoryLayoutVisibility(hasConnection)
                fragmentBinding.offlineText.setVisible(!hasConnection)
                fragmentBinding.autocompleteClear.setVisible(it.isNotEmpty())
                checkSearchTextDirection()
            }
            .debounce(750L, TimeUnit.MILLISECONDS)
            // suggestions only for at least 3 non-blank characters
            .filter { it.trim().length >= 3 && hasInternetConnection() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.getProductSuggestions(it.toString().trim()) }
            .addTo(disposables)
    }

    override fun onDestroyView() {
        presenter.detachView()
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Empty history hides the divider and the recycler margin; the adapter is still switched into
     * history mode with the new list.
     */
    override fun showSearchHistory(searchHistory: List<String>) {
        if (searchHistory.isEmpty()) {
            fragmentBinding.dividerScan.invisible()
            fragmentBinding.marginForRecycler.gone()
        }
        adapter.data = searchHistory
        adapter.isSearchHistory = true
        adapter.notifyDataSetChanged()
    }

    /**
     * Removal goes through the presenter; both analytics calls record a delete action without the
     * removed text.
     */
    override fun onItemRemoved(item: String) {
        presenter.removeSearch(item)
        trackEvent(Category.HISTORY, Action.DELETE)
        Analytics55.logEvent(A55Event.SearchHistoryDelete())
    }

    override fun onItemSelected(item: String) {
        // The watcher is disposed first, so the setText below does not fire a suggestion request;
        // it is restarted at the end.
        disposables.clear()
        // isSearchHistory must be read before showSearchHistory(emptyList()) below, which sets it
        // to true and would tag every click as history.
        if (adapter.isSearchHistory)
            trackEvent(Category.HISTORY, Action.VIEW, item)
        else
            trackEvent(Category.SUGGEST, Action.VIEW, item)
        if (adapter.isSearchHistory)
            Analytics55.logEvent(A55Event.SearchHistoryClick(item))
        else
            Analytics55.logEvent(A55Event.SearchSuggestClick(item))
        fragmentBinding.layoutScan.gone()
        fragmentBinding.autocompleteSearch.setText(item, TextView.BufferType.EDITABLE)
        fragmentBinding.autocompleteSearch.setSelection(item.length)
        showSearchHistory(emptyList())
        fragmentBinding.marginForRecycler.gone()
        presenter.handleSearch(item, false, null, sharedPreferences.getCityName("city_name_key"))
        fragmentBinding.dividerScan.gone()
        startWatchingSearch()
    }

    override fun showSearchProgress() {
        fragmentBinding.progressbarSearch.visible()
    }

    override fun hideSearchProgress() {
        fragmentBinding.progressbarSearch.gone()
    }

    override fun hideSuggestionsProgress() {
        fragmentBinding.progressbarAutocomplete.gone()
        val hasInternet = hasInternetConnection()
        fragmentBinding.offlineText.setVisible(!hasInternet)
    }

    override fun showSuggestionsProgress() {
        fragmentBinding.progressbarAutocomplete.setVisible(true)
    }

    override fun showProductSuggestions(products: List<Product>, prefix: String) {
        // An empty field or an empty product list goes back to the history layout, which also
        // reloads history through the presenter.
        if (fragmentBinding.autocompleteSearch.text.isEmpty() || products.isEmpty()) {
            setSearchHistoryLayoutVisibility(true)
            return
        }
        setSearchHistoryLayoutVisibility(false)
        // Suggestion rows show only each product's commercialReference; prefix is passed so the
        // adapter knows what was typed.
        val productsString = ArrayList<String>(products.size)
        products.forEach {
            productsString.add(it.commercialReference)
        }
        adapter.data = productsString
        adapter.isSearchHistory = false
        adapter.searchPrefix = prefix
        adapter.notifyDataSetChanged()
    }

    override fun showSearchScreen(
        result: SearchProductResponse?,
        searchString: String,
        isFromScanner: Boolean,
        codeScanningResults: CodeScanningResults?
    ) {
        // The search analytics event uses the current field text, which can differ from
        // searchString, e.g. for a scanned code while the field is empty.
        if (fragmentBinding.autocompleteSearch.text.toString().trim().isNotEmpty()) {
            trackEvent(Category.SEARCH, Action.SEARCH, fragmentBinding.autocompleteSearch.text.toString().trim())
        }
        // Routing: a "product" result with a productId opens the product screen; a "range" result
        // with an id opens range details unless it came from the scanner. Any other case,
        // including a null result or a scanned range, opens generic results for searchString. A
        // "product" result without productId opens nothing.
        if (result?.type == "product") {
            result?.productId?.let {
                val intent = ProductActivity.newIntentForProduct(
                    requireContext(),
                    it,
                    codeScanningResults = codeScanningResults
                )
                startActivity(intent)
            }
        } else if (result?.type == "range" && isFromScanner.not()) {
            result?.id?.let {
                val intent = RangeActivity.onNewIntentToRangeDetails(requireContext(), it)
                startActivity(intent)
            }
        } else {
            val intent = Intent(context, SearchResultsActivity::class.java)
            intent.putExtra(
                SearchResultsActivity.EXTRA_SEARCH_QUERY,
                searchString
            )
            startActivity(intent)
        }
        // Only a dialog opened from home closes itself after routing; otherwise it stays under the
        // started screen.
        if (isFromHome){
            removeFragment()
        }
    }

    override fun showErrorToast() {
        toast(R.string.check_cnx_message)
    }

    /**
     * The scan row and divider follow visible, while the recycler margin does the opposite;
     * showing loads history through the presenter, and hiding empties the list.
     */
    private fun setSearchHistoryLayoutVisibility(visible: Boolean) {
        fragmentBinding.layoutScan.setVisible(visible)
        fragmentBinding.dividerScan.setVisible(visible)
        fragmentBinding.marginForRecycler.setVisible(!visible)
        if (visible) {
            presenter.loadSearchHistory()
        } else {
            showSearchHistory(emptyList())
        }
    }

    private fun onScanQRClicked() {
        trackEvent(Category.SCANNER, Action.VIEW)
        Analytics55.logEvent(A55Event.ScannerClick())
        // The scanner starts only after camera permission is granted, with ScannerActivity as the
        // capture screen and orientation locked; if permission is refused, a toast is shown.
        checkPermission(Manifest.permission.CAMERA) {
            if (it)
                IntentIntegrator.forSupportFragment(this)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScannerActivity::class.java)
                    .setBeepEnabled(true)
                    .setPrompt(getSydalioString(R.string.qr_code_automatically_scaned))
                    .addExtra("SCAN_TYPE", 2)
                    .initiateScan()
            else
                toast(R.string.camera_error_need_permission)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for IntentIntegrator's request code is handled. A search starts
        // only when EXTRA_COM_REF is present, and it is marked as coming from the scanner, which
        // stops range navigation in showSearchScreen.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentIntegrator.REQUEST_CODE) {
            val scanningResults: CodeScanningResults? =
                data?.getParcelableExtra("EXTRA_CODE_SCANNING_RESULTS")
            data?.getStringExtra("EXTRA_COM_REF")?.let {
                presenter.handleSearch(it, true, scanningResults, sharedPreferences.getCityName("city_name_key"))
            }
        }
    }

    // In RTL layouts an empty field is aligned right-to-left, typed text left-to-right
    private fun checkSearchTextDirection() {
        // This runs at setup and after every text change; layouts that are not RTL are left
        // unchanged.
        with(fragmentBinding.autocompleteSearch) {
            val isRtlLayout =
                resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRtlLayout) {
                val (textDirection, textAlignment) = when (text.isBlank()) {
                    true -> View.TEXT_DIRECTION_RTL to View.TEXT_ALIGNMENT_TEXT_START
                    false -> View.TEXT_DIRECTION_LTR to View.TEXT_ALIGNMENT_TEXT_END
                }
                setTextDirection(textDirection)
                setTextAlignment(textAlignment)
            }
        }
    }

}
