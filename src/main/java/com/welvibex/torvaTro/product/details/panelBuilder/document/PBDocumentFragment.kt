/*
 * Shows a product's documents in one of three modes chosen from the fragment arguments: favorites,
 * search results or category browsing. onCreate restores or builds the shared filter, and
 * onViewCreated binds the views, wires the adapter callbacks, starts a load and registers the
 * view-model observers. Results arrive asynchronously through the documents, filters, categories
 * and error observers, which switch between the progress bar, retry view, empty view and list.
 * Language chips change the filter through setFilter, which reloads. Download callbacks from the
 * base class pass each file's state to documentsAdapter so its rows redraw.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.document

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.FAVORITE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.FILTER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.LOGIN
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.SELECT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.UNFAVORITE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.DOCUMENT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.FILTER_LANGUAGE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_DOCUMENTS_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_MY_DOCUMENT_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page.PAGE_SEARCH_RESULTS
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.DocumentType
import com.welvibex.torvaTro.base.model.DocumentType.SEARCH
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.document.DocumentsAdapter
import com.welvibex.torvaTro.catalog.document.FailedRequest
import com.welvibex.torvaTro.download.DownloadFileFragment
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelper
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelperImpl
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.DocumentsScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentDocumentsPbBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentsLanguageChipBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.se.module.semodulemanager.storage.SEPersistentData

class PBDocumentFragment : DownloadFileFragment<DownloadableFile, FragmentDocumentsPbBinding>(FragmentDocumentsPbBinding::inflate), GoToRangeCatalogHelper by GoToRangeCatalogHelperImpl() {

    private lateinit var documentsAdapter: DocumentsAdapter

    private lateinit var filter: DocumentFiltersData

    private lateinit var languageFilterAdapter: LanguageChipAdapter

    /**
     * Created on first access from the app component; the !! throws if the component or its
     * factory returns null.
     */
    private val viewModel by lazyViewModel {
        appComponent()?.pBDocumentViewModel()?.create()!!
    }

    /**
     * Nullable here, but onCreate dereferences it with !! when there is no saved state, so
     * KEY_QUERY must be supplied through newInstance.
     */
    private val query by lazy { arguments?.getParcelable(KEY_QUERY) as DocumentQuery? }
    private val isFavorite by lazy { arguments?.getBoolean(KEY_IS_FAVORITE, false) ?: false }
    private val isSearch by lazy { arguments?.getBoolean(KEY_IS_SEARCH, false) ?: false }
    /**
     * requireArguments and !! make a missing product throw on first access rather than yield null.
     */
    private val product by lazy { requireArguments().getParcelable<Product>(KEY_PRODUCT)!! }

    private var filterHash: String? = null

    private lateinit var fragmentBinding: FragmentDocumentsPbBinding

    override fun onResume() {
        // Forces a new layout pass of the documents container
        fragmentBinding.documentsContainer.requestLayout()
        super.onResume()
    }

    /**
     * The search check comes first, so a favorites fragment whose query type is SEARCH still
     * reports PAGE_SEARCH_RESULTS.
     */
    override val screenName: Page
        get() = when {
            query?.type == SEARCH -> PAGE_SEARCH_RESULTS
            isFavorite -> PAGE_MY_DOCUMENT_LIST
            else -> PAGE_DOCUMENTS_LIST
        }

    override val screenCategory1: PageCategory1
        get() = PageCategory1.Products

    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override val category: Category
        get() = DOCUMENT

    /**
     * Any change to a single file's status redraws every row, so each download badge reflects the
     * manager's current state.
     */
    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        documentsAdapter.notifyDataSetChanged()
    }

    override fun currentDownloadingFilesChanged() {
        documentsAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the empty and retry views and shows the progress bar; the observers hide it again
     * when data or an error arrives. Favorites takes priority over search, and category loading is
     * the fallback, so a fragment with both flags set loads favorites.
     */
    private fun loadDocuments() {
        fragmentBinding.emptyViewDocuments.setVisible(false)
        fragmentBinding.progressbar.setVisible(true)
        fragmentBinding.retry.setVisible(false)
        when {
            isFavorite -> viewModel.loadFavoriteDocuments()
            isSearch -> viewModel.loadDocuments(filter)
            else -> viewModel.loadDocumentCategories(filter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        // Saved state wins, so a language the user picked survives recreation; only a fresh
        // instance builds the filter from query.
        filter = savedInstanceState?.getParcelable(STATE_FILTER) ?: DocumentFiltersData(query!!)
        // The adapter is created here, before any view exists, so onFragmentVisible can check
        // isInitialized without depending on the view lifecycle.
        documentsAdapter = DocumentsAdapter(downloadFileManager)
        languageFilterAdapter = LanguageChipAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be bound before loadDocuments, which touches the progress, retry and empty views
        // through this binding.
        fragmentBinding = FragmentDocumentsPbBinding.bind(view)
        loadDocuments()
        // refreshDocumentsState is called every time the view is created, not only on first
        // creation.
        documentsAdapter.refreshDocumentsState()

        initRangeCatalogButtons(product, fragmentBinding.gotoRange, fragmentBinding.gotoCatalog)

        if (isFavorite) {
            // In favorites mode a tap always unfavorites: the row is removed at once, and the
            // empty view is shown when removeDocument returns true. The lambda returns false
            // whatever happens.
            documentsAdapter.documentFavoriteClick = { doc, _ ->
                if (documentsAdapter.removeDocument(doc)) {
                    fragmentBinding.emptyViewDocuments.setVisible(true)
                }
                viewModel.updateFavoriteState(doc, false)
                trackFavoriteAction(doc)
                false
            }
        } else {
            // Outside favorites, canFavorite gates the change: callback runs the update and
            // tracking, loginClickListener only records a login event, and canFavorite's result is
            // returned to the adapter.
            documentsAdapter.documentFavoriteClick = { doc, newState ->
                canFavorite(callback = {
                    viewModel.updateFavoriteState(doc, newState)
                    trackFavoriteAction(doc)
                }, loginClickListener = {
                    trackEvent(DOCUMENT, LOGIN)
                })
            }
        }

        // The url both labels the analytics event and is opened in a custom tab.
        documentsAdapter.documentClick = { _, _, url ->
            trackEvent(DOCUMENT, VIEW, url)
            Analytics55.logEvent(A55Event.DocumentClick(product.productId))
            startCustomTab(Uri.parse(url))
        }

        // Tapping a section loads that section's documents, which arrive through the documents
        // observer and are appended in category mode.
        documentsAdapter.sectionClick = {
            viewModel.loadDocuments(it)
        }
        // The stored value is copied into the companion field, which every instance shares; true
        // is returned when nothing has been stored yet.
        documentsAdapter.fileClick = {
            // Reads the stored "document clicked" flag for the claim-rewards flow
            isDocumentClaimRewardsFirstTime = SEPersistentData.getBoolean(
                requireContext(),
                "com.welvibex.torvaTro.pbDocumentClicked",
                "com.welvibex.torvaTro.pbDocumentClicked",
                true
            )
        }


        fragmentBinding.recyclerView.adapter = documentsAdapter

        // The chips scroll horizontally, left to right.
        fragmentBinding.languageFilterRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        fragmentBinding.languageFilterRecycler.adapter = languageFilterAdapter

        initObservers()
    }

    fun onFragmentVisible() {
        // Can be called before onCreate, so it returns without doing anything until the adapter
        // exists.
        if (::documentsAdapter.isInitialized) {
            documentsAdapter.refreshDocumentsState()
            documentsAdapter.refreshMenuIcons()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The documents menu is added only when browsing categories: it is left out for favorites
        // and whenever the filter's query is a search.
        if (!isFavorite) {
            if (filter.query.type != SEARCH) {
                inflater.inflate(R.menu.menu_docscreen, menu)
            }
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_documents_pb
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the chosen locale and document type are restored.
        outState.putParcelable(STATE_FILTER, filter)
    }

    private fun initObservers() {
        // In category mode each emission is appended as a page with its cursor; favorites and
        // search replace the whole list. Outside favorites a scroll listener is also added that
        // asks viewModel.loadDocuments for more.
        viewModel.documents.observe(viewLifecycleOwner) { (documents, cursor) ->
            fragmentBinding.progressbar.gone()
            fragmentBinding.retry.gone()
            fragmentBinding.recyclerView.visible()
            // This is checked before the new page is added, so in category mode the empty view
            // appears only when the adapter held nothing and the page is empty too; favorites and
            // search show it whenever the new list is empty.
            fragmentBinding.emptyViewDocuments.setVisible((documentsAdapter.getDocumentsCount() == 0 || isFavorite || isSearch) && documents.isEmpty())
            if (!isFavorite && !isSearch) documentsAdapter.addDocuments(documents, cursor) else documentsAdapter.setDocuments(documents)
            if (!isFavorite) {
                fragmentBinding.recyclerView.addOnScrollListener(DocumentsScrollListener(documentsAdapter, viewModel::loadDocuments))
            }
        }
        viewModel.filters.observe(viewLifecycleOwner) { filters ->
            val hasDocuments = filters.any { (it.numberOfDocs?.toIntOrNull() ?: 0) > 0 }
            // numberOfDocs is a string; null or non-numeric values count as zero. For example
            // ["3", "0"] shows the chips, while [null, "abc"] hides them and shows the empty view.
            fragmentBinding.languageFilterRecycler.setVisible(hasDocuments)
            fragmentBinding.emptyViewDocuments.setVisible(!hasDocuments)
            languageFilterAdapter.data = filters
            languageFilterAdapter.notifyDataSetChanged()
        }
        // The error kind decides how visible the failure is: full-list failures replace the list
        // with a retry view, a failed page only toasts, and a failed favorite toggle leaves the
        // list alone.
        viewModel.error.observe(viewLifecycleOwner) { (e, kind) ->
            fragmentBinding.progressbar.gone()
            when (kind) {
                FailedRequest.DOCUMENTS, FailedRequest.FAVORITE_PAGE -> {
                    fragmentBinding.emptyViewDocuments.gone()
                    fragmentBinding.recyclerView.gone()
                    fragmentBinding.retry.visible()
                    // Retry reruns loadDocuments with the current filter and mode.
                    fragmentBinding.retry.setError(e) { loadDocuments() }
                    // Clearing the adapter means a later success in category mode sees a count of
                    // zero, so its empty-view check starts fresh.
                    documentsAdapter.setDocuments(emptyList())
                }
                FailedRequest.DOCUMENTS_PAGE -> {
                    toastDebug("Cannot load documents page")
                    documentsAdapter.isLoading = false
                    // Clearing isLoading and redrawing the last row lets that row show it is no
                    // longer loading.
                    documentsAdapter.notifyItemChanged(documentsAdapter.itemCount - 1)
                }
                FailedRequest.FAVORITE -> {
                    toastDebug("Cannot toggle favorite ${e.message}")
                }
            }
        }
        viewModel.categories.observe(viewLifecycleOwner) { (categories, newFilter) ->
            filter.locale = newFilter
            filterHash = filter.hashString()
            fragmentBinding.progressbar.gone()
            fragmentBinding.retry.gone()
            fragmentBinding.recyclerView.visible()
            fragmentBinding.emptyViewDocuments.setVisible(categories.isEmpty())
            documentsAdapter.addCategories(categories)
        }
    }


    /**
     * The download callbacks only change row state in the adapter; only a completed download is
     * also logged to analytics.
     */
    override fun onDownloadStarted(documentFile: DownloadableFile) {
        documentsAdapter.startLoading(documentFile)
    }

    override fun onDownloadFailed(documentFile: DownloadableFile) {
        documentsAdapter.stopLoading(documentFile)
    }

    override fun onFileDeleted(documentFile: DownloadableFile) {
        documentsAdapter.fileDeleted(documentFile)
    }

    override fun onDownloadCompleted(documentFile: DownloadableFile) {
        Analytics55.logEvent(A55Event.DocumentDownload(product.productId, documentFile.fileName, documentFile.documentType))
        documentsAdapter.completeLoading(documentFile)
    }

    private fun setFilter(lang: DocumentFilter?, type: DocumentFilter?) {
        // Chip taps pass null for type, so choosing a language also clears any document-type
        // filter.
        filter.docType = type
        filter.locale = lang
        // Redraws the chips so the activated and disabled state moves to the new locale before the
        // reload starts.
        languageFilterAdapter.notifyDataSetChanged()
        trackEvent(DOCUMENT, FILTER)
        loadDocuments()
    }

    private fun trackFavoriteAction(doc: Document) {
        // The action comes from doc.isFavorite as it reads when this runs: a document that is not
        // a favorite is tracked as FAVORITE, otherwise UNFAVORITE.
        val action = if (!doc.isFavorite) FAVORITE else UNFAVORITE
        trackEvent(DOCUMENT, action, doc.title + " - " + doc.reference)
    }

    companion object {

        /**
         * Process-wide and shared by every instance; each fileClick overwrites it with the stored
         * flag.
         */
        var isDocumentClaimRewardsFirstTime: Boolean = false

        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_ICON = "icon"
        private const val KEY_IS_FAVORITE = "isfavorite"
        private const val KEY_IS_SEARCH = "issearch"
        private const val KEY_PRODUCT = "product"

        const val KEY_QUERY = "query"

        private const val STATE_FILTER = "filter"

        /**
         * The commercial reference is used twice, as the PRODUCT query value and as the title
         * argument.
         */
        fun newInstance(commercialReference: String,
                        shortDescription: String?,
                        iconURL: String?,
                        product: Product,
                        isFromOnBoarding: Boolean = false
        ): PBDocumentFragment =
            newInstance(DocumentQuery(DocumentType.PRODUCT, commercialReference), commercialReference, shortDescription, iconURL, product, isFromOnBoarding)

        private fun newInstance(query: DocumentQuery, title: String?, description: String?, iconURL: String?, product: Product,
                                isFromOnBoarding: Boolean = false
        ): PBDocumentFragment =
            PBDocumentFragment().apply {
                // KEY_QUERY and KEY_PRODUCT must be present, because query!! in onCreate and
                // product's requireArguments read them.
                arguments = Bundle().apply {
                    putParcelable(KEY_QUERY, query)
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putString(KEY_ICON, iconURL)
                    putParcelable(KEY_PRODUCT, product)
                    putBoolean("product_scanning_onboarding_games", isFromOnBoarding)
                }
            }
    }

    private inner class LanguageChipAdapter : BaseRecyclerViewAdapter<DocumentFilter, LanguageChipViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageChipViewHolder {
            val binding = ItemDocumentsLanguageChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LanguageChipViewHolder(binding)
        }
    }

    private inner class LanguageChipViewHolder(val viewHolderBinding: ItemDocumentsLanguageChipBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<DocumentFilter>(viewHolderBinding) {
        init {
            viewHolderBinding.root.setOnClickListener {
                // itemData can be null before binding; the analytics calls then use an empty id,
                // and setFilter receives null as the locale.
                trackEvent(FILTER_LANGUAGE, SELECT, itemData?.id ?: "")
                Analytics55.logEvent(A55Event.LanguageFilter(itemData?.id ?: ""))
                setFilter(itemData, null)
            }
        }

        override fun bind(item: DocumentFilter) {
            super.bind(item)
            viewHolderBinding.title.text = LocaleUtils.getLanguageFromLocale(item.label)
            viewHolderBinding.counter.gone()
            // The chip whose label matches the current locale is activated and disabled, so
            // tapping the selected language never triggers a reload.
            viewHolderBinding.root.isActivated = item.label == filter.locale?.label
            viewHolderBinding.root.isEnabled = !viewHolderBinding.root.isActivated
        }
    }
}
