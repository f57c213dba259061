/*
 * Shows a list of documents for one of four kinds of query: a product reference, a range, a
 * free-text search or the user's favourites. The factory that built the arguments picks the kind.
 * The arguments are read lazily into query, isFavorite and isSearch, and these flags decide which
 * presenter load runs, whether results replace or extend the adapter's list, which toolbar and
 * header appear and which analytics events fire. The presenter is attached in onStart and detached
 * in onStop, and in between it answers through the DocumentsMVPView callbacks with categories,
 * documents, pages, language filters or errors. A mutable filter holding locale and doc type
 * survives recreation through saved state, and both the language chips and the filter activity's
 * result change it and reload. Download callbacks from the base class are passed on to the adapter
 * so rows show download state.
 */
package com.welvibex.torvaTro.catalog.document

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFilter
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.torvaTro.base.model.DocumentType
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.catalog.document.filter.DocumentFilterActivity
import com.welvibex.torvaTro.download.DownloadFileFragment
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.DocumentsScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentDocumentsBinding
import com.welvibex.qrcode.tocase.databinding.ItemDocumentsLanguageChipBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter

import javax.inject.Inject

/**
 * The base class inflates the view with FragmentDocumentsBinding::inflate, and its download
 * callbacks are typed to DownloadableFile, which ties the onDownload and onFile overrides below to
 * this fragment.
 */
class DocumentsFragment : DownloadFileFragment<DownloadableFile, FragmentDocumentsBinding>(
    FragmentDocumentsBinding::inflate
),
    DocumentsMVPView {
    /**
     * Created in onCreate, so it exists before any view or presenter callback uses it;
     * onFragmentVisible checks isInitialized before touching it.
     */
    private lateinit var documentsAdapter: DocumentsAdapter
    private lateinit var languageFilterAdapter: LanguageChipAdapter
    /**
     * Taken from STATE_FILTER when restoring, else built from the query; setFilter and
     * showDocumentCategories later change its locale and docType in place.
     */
    private lateinit var filter: DocumentFiltersData

    @Inject
    lateinit var presenter: DocumentsPresenter

    /**
     * Set in showDocumentCategories from filter.hashString() after the presenter's locale has been
     * written into the filter.
     */
    private var filterHash: String? = null

    /**
     * Kept so showDocuments can remove the old listener before adding a new one; without this,
     * listeners would pile up on the RecyclerView with each result set.
     */
    private var scrollListener: DocumentsScrollListener? = null

    companion object {
        private const val A55CATEGORY = "Documents"
        const val KEY_QUERY = "query"
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_ICON = "icon"
        private const val KEY_RANGE = "range"
        private const val KEY_IS_FAVORITE = "isfavorite"
        private const val KEY_IS_SEARCH = "issearch"
        private const val STATE_FILTER = "filter"
        /**
         * Request code that onActivityResult matches to pick out the result of
         * DocumentFilterActivity.
         */
        private const val REQUEST_FILTER = 41
        const val DOCUMENTS_PAGE_SIZE = 20

        /**
         * Product entry point: the query value is the commercial reference, and the same reference
         * is also the header title.
         */
        fun newInstance(
            commercialReference: String,
            shortDescription: String?,
            iconURL: String?
        ) = newInstance(
            DocumentQuery(DocumentType.PRODUCT, commercialReference),
            commercialReference,
            shortDescription,
            iconURL
        )

        /**
         * A null rangeId gives an empty query value; the icon is the first picture's url, or null
         * when the range has no pictures.
         */
        fun newInstance(range: Range): DocumentsFragment {
            return newInstanceRange(
                DocumentQuery(DocumentType.RANGE, range.rangeId ?: ""),
                range.rangeName,
                range.shortDescription,
                range.pictures?.firstOrNull()?.url,
                range
            )
        }

        /**
         * Only the search flag and query are stored; with no KEY_TITLE, onViewCreated hides the
         * header.
         */
        fun newInstance(
            search: String
        ): DocumentsFragment {
            return DocumentsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_SEARCH, true)
                    putParcelable(
                        KEY_QUERY,
                        DocumentQuery(DocumentType.SEARCH, search)
                    )
                }
            }
        }

        /**
         * Favourites use an empty query value, and KEY_IS_FAVORITE switches the loading path,
         * toolbar title and click handling.
         */
        fun newFavoriteInstance(): DocumentsFragment {
            return DocumentsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_FAVORITE, true)
                    putParcelable(
                        KEY_QUERY,
                        DocumentQuery(DocumentType.FAVORITES, "")
                    )
                }
            }
        }

        private fun newInstance(
            query: DocumentQuery,
            title: String?,
            description: String?,
            iconURL: String?
        ): DocumentsFragment {
            return DocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_QUERY, query)
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putString(KEY_ICON, iconURL)
                }
            }
        }

        /**
         * Same as the private newInstance, except the Range itself is also stored under KEY_RANGE.
         */
        private fun newInstanceRange(
            query: DocumentQuery,
            title: String?,
            description: String?,
            iconURL: String?,
            range: Range
        ): DocumentsFragment {
            return DocumentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_QUERY, query)
                    putString(KEY_TITLE, title)
                    putString(KEY_DESCRIPTION, description)
                    putParcelable(KEY_RANGE, range)
                    putString(KEY_ICON, iconURL)
                }
            }
        }
    }

    /**
     * On API 33 and up it uses the typed getParcelable; older releases use the deprecated untyped
     * call with a safe cast. It is null when there are no arguments or the stored value is not a
     * DocumentQuery.
     */
    private val query: DocumentQuery? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(KEY_QUERY, DocumentQuery::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(KEY_QUERY) as? DocumentQuery
            }
        }
    }

    /**
     * Defaults to false when the arguments or the key are missing, so only newFavoriteInstance
     * turns it on.
     */
    private val isFavorite: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_FAVORITE, false) ?: false
    }

    private val isSearch: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_SEARCH, false) ?: false
    }

    private var documentTitle: String? = null

    override fun getViewId(): Int = R.layout.fragment_documents

    /**
     * Rebinds every row because the changed file's position is not looked up, so any row showing
     * download state is redrawn.
     */
    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        documentsAdapter.notifyDataSetChanged()
    }

    override fun currentDownloadingFilesChanged() {
        documentsAdapter.notifyDataSetChanged()
    }

    /**
     * The SEARCH type is checked before isFavorite. A search gives PAGE_SEARCH_RESULTS, favourites
     * give PAGE_MY_DOCUMENT_LIST, and product or range lists give PAGE_DOCUMENTS_LIST.
     */
    override val screenName: Page
        get() {
            if (query?.type == DocumentType.SEARCH) {
                return Page.PAGE_SEARCH_RESULTS
            }
            return if (isFavorite) {
                Page.PAGE_MY_DOCUMENT_LIST
            } else {
                Page.PAGE_DOCUMENTS_LIST
            }
        }

    override val screenCategory1: PageCategory1
        get() = if (isFavorite) {
            PageCategory1.PartnerPrograms
        } else {
            PageCategory1.Products
        }

    override val screenCategory2: PageCategory2
        get() = PageCategory2.UNDEFINED

    override val category: Category
        get() = AnalyticConstants.Category.DOCUMENT

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    /**
     * Injection runs first so that presenter is set before onStart attaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this@DocumentsFragment)
        // A saved filter wins over a fresh one, so a chosen language or doc type survives
        // rotation; a fresh one needs query to be present.
        filter = (
            savedInstanceState?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable(STATE_FILTER, DocumentFiltersData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(STATE_FILTER) as? DocumentFiltersData
                }
            }
                ?: DocumentFiltersData(query!!)
            )
        // The adapter gets the base class's downloadFileManager so rows can show each file's
        // download status.
        documentsAdapter = DocumentsAdapter(downloadFileManager)
        languageFilterAdapter = LanguageChipAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // In favourites, a click removes the row at once, shows the empty view when removeDocument
        // returns true, then asks the presenter to remove it remotely and logs the change.
        if (isFavorite) {
            documentsAdapter.documentFavoriteClick = { doc, _ ->
                if (documentsAdapter.removeDocument(doc)) {
                    binding.emptyViewDocuments.setVisible(true)
                }
                presenter.removeMyDocument(doc)

                trackFavoriteAction(doc)
                false
            }
        } else {
            // Elsewhere the toggle goes through canFavorite: its callback runs the presenter
            // toggle and tracking, and loginClickListener only logs the login action.
            documentsAdapter.documentFavoriteClick = { doc, isFavorite ->
                canFavorite(
                    callback = {
                        presenter.handleFavoriteClick(doc, isFavorite)
                        trackFavoriteAction(doc)
                    },
                    loginClickListener = {
                        trackEvent(Category.DOCUMENT, Action.LOGIN)
                        Analytics55.logEvent(A55Event.LoginProceed.Document())
                    }
                )
            }
        }
        // The view event is logged even when url is null, but then no tab opens; index is used
        // only for the search SelectItem event.
        documentsAdapter.documentClick = { index, doc, url ->
            trackEvent(Category.DOCUMENT, Action.VIEW, url)

            if (isSearch) {
                Analytics55.logEvent(A55Event.SelectItem(query?.value ?: "", index, A55CATEGORY))
            }

            url?.let { startCustomTab(it.toUri()) }
        }
        // Whatever the adapter passes for a section is handed straight to the presenter's
        // loadDocuments.
        documentsAdapter.sectionClick = {
            presenter.loadDocuments(it)
        }
        binding.recyclerView.adapter = documentsAdapter

        // This toolbar becomes the action bar only for favourites or inside RangeActivity or
        // ProductActivity; other hosts keep their own bar.
        if (isFavorite || activity is RangeActivity || activity is ProductActivity) {
            with(binding.favoriteDocsToolbar) {
                visibility = View.VISIBLE
                baseActivity.setSupportActionBar(this)
                baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            if (isFavorite) {
                // setSupportActionBar just ran, so supportActionBar is set when the title is
                // written.
                baseActivity.supportActionBar!!.title = getSydalioString(R.string.my_documents)
            } else {
                baseActivity.supportActionBar!!.title = getSydalioString(R.string.title_DOCS)
            }
        }

        // A title argument decides whether the header shows; search and favourites instances have
        // none, so their header is GONE.
        documentTitle = arguments?.getString(KEY_TITLE)
        val description = arguments?.getString(KEY_DESCRIPTION)
        if (documentTitle != null) {
            binding.title.text = documentTitle
            binding.titleIcon.loadImage(arguments?.getString(KEY_ICON))
            if (description != null) {
                binding.description.text = description.fromHtml()
            }
        } else {
            binding.titleLayout.visibility = View.GONE
        }

        // A horizontal row of language chips; showLanguageFilters fills it and setFilterAvailable
        // shows or hides it.
        with(binding.languageFilterRecycler) {
            setLayoutManager(
                LinearLayoutManager(this@DocumentsFragment.context, LinearLayoutManager.HORIZONTAL, false)
            )
            adapter = languageFilterAdapter
        }
        // Insets go on the toolbar's parent only when that parent is a View.
        binding.favoriteDocsToolbar.parent.let {
            if (it is View) it
            else null
        }?.also {
            it.applyEdgeToEdgeInsetsCompat()
        }
        // The root takes only the bottom inset; the top is handled on the toolbar's parent above.
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * The filter menu is offered only for product and range lists, and only after
     * setFilterAvailable(true) has turned on options menus.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (!isFavorite && filter.query.type != DocumentType.SEARCH) {
            inflater.inflate(R.menu.menu_docscreen, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter decides, then answers through showFilterView, which opens the filter
        // activity.
        return if (item.itemId == R.id.docSettings) {
            presenter.showFilterView()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before loading so the presenter has a view to call back; each return to the
        // foreground reloads.
        presenter.attachView(this)
        loadDocuments()
    }

    /**
     * Chooses empty-state art and text from screenName, so search results get the "nothing found"
     * version and the rest get the generic one.
     */
    fun onFragmentVisible() {
        when ((screenName)) {
            Page.PAGE_SEARCH_RESULTS -> {
                binding.iconEmpty.setImageResource(R.drawable.icon_search_empty_accounts)
                binding.emptyTextDocuments.text = getSydalioString(R.string.nothing_found)
            }
            else -> {
                binding.iconEmpty.setImageResource(R.drawable.icon_empty_list)
                binding.emptyTextDocuments.text = getSydalioString(R.string.No_content_to_show)
            }
        }

        // Guards against running before onCreate has built the adapter.
        if (::documentsAdapter.isInitialized) {
            documentsAdapter.refreshDocumentsState()
            documentsAdapter.refreshMenuIcons()
        }
    }

    override fun onStop() {
        // Detaching before super.onStop stops presenter callbacks from reaching a stopped
        // fragment.
        presenter.detachView()
        super.onStop()
    }

    /**
     * Resets the screen to its loading state first, so a retry or filter change never shows old
     * empty or error views.
     */
    private fun loadDocuments() {
        binding.emptyViewDocuments.setVisible(false)
        binding.progressbar.setVisible(true)
        binding.retry.setVisible(false)

        // isFavorite is tested before isSearch. Product and range lists start from categories, and
        // their documents arrive later through the adapter's section clicks.
        when {
            isFavorite -> presenter.loadFavoriteDocuments()
            isSearch -> presenter.loadDocuments(filter)
            else -> presenter.loadDocumentCategories(filter)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back in onCreate so the filter outlives the fragment's recreation.
        outState.putParcelable(STATE_FILTER, filter)
    }

    override fun setFilterAvailable(visible: Boolean) {
        // The options menu and the chip row are shown or hidden together.
        setHasOptionsMenu(visible)
        binding.languageFilterRecycler.setVisible(visible)
    }

    override fun showDocuments(list: List<Document>, filter: DocumentFiltersData?) {
        if (isSearch) {
            // The search event logs the query value and the number of results in this batch.
            Analytics55.logEvent(A55Event.Search(query?.value ?: "", list.size, A55CATEGORY))
        }

        binding.progressbar.setVisible(false)
        binding.retry.setVisible(false)
        binding.recyclerView.setVisible(true)
        binding.docTitle.setVisible(list.isNotEmpty() && !isFavorite && !isSearch)
        binding.emptyViewDocuments.setVisible(list.isEmpty())
        // Favourites and search replace the whole list; category lists add the documents under the
        // given filter section.
        if (isFavorite || isSearch) {
            documentsAdapter.setDocuments(list)
        } else {
            documentsAdapter.addDocuments(list, filter)
        }
        // Paging is set up for every non-favourite list: the new listener gets the adapter and
        // presenter::loadDocuments, and the old one is removed first.
        if (!isFavorite) {
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            scrollListener = DocumentsScrollListener(documentsAdapter, presenter::loadDocuments)
            binding.recyclerView.addOnScrollListener(scrollListener!!)
        }
    }

    override fun showLanguageFilters(list: List<DocumentFilter>) {
        languageFilterAdapter.data = list
        languageFilterAdapter.notifyDataSetChanged()
    }

    /**
     * A later page keeps the title visible and the empty view hidden even if it is empty. With
     * offset 20 and no items the list stays as it is, while offset 0 with no items shows the empty
     * view.
     */
    override fun showDocumentsPage(list: List<Document>, offset: Int, filter: DocumentFiltersData) {
        binding.progressbar.setVisible(false)
        binding.retry.setVisible(false)
        binding.recyclerView.setVisible(true)
        binding.docTitle.setVisible((list.isNotEmpty() || offset > 0) && !isFavorite && !isSearch)
        binding.emptyViewDocuments.setVisible(list.isEmpty() && offset == 0)
        if (isFavorite || isSearch) {
            documentsAdapter.addDocuments(list)
        } else {
            documentsAdapter.addDocuments(list, filter)
        }
    }

    /**
     * How the error is shown depends on which request failed, not on the error itself.
     */
    override fun showError(error: Throwable, request: FailedRequest) {
        binding.progressbar.setVisible(false)

        when (request) {
            // A failed full load hides the list, clears the adapter and shows a retry view that
            // runs loadDocuments again.
            FailedRequest.DOCUMENTS, FailedRequest.FAVORITE_PAGE -> {
                binding.emptyViewDocuments.setVisible(false)
                binding.recyclerView.setVisible(false)
                binding.docTitle.setVisible(false)
                binding.retry.visible()
                binding.retry.setError(error) { loadDocuments() }
                documentsAdapter.setDocuments(emptyList())
            }
            // A failed page only clears isLoading and redraws the last position, so scrolling can
            // ask for that page again.
            FailedRequest.DOCUMENTS_PAGE -> {
                toastDebug("Cannot load documents page")
                documentsAdapter.isLoading = false
                documentsAdapter.notifyItemChanged(documentsAdapter.itemCount - 1)
            }
            // A failed favourite toggle only raises a debug toast; the list is left as it was.
            FailedRequest.FAVORITE -> toastDebug("Cannot toggle favorite ${error.message}")
        }
    }

    /**
     * Launches only while the fragment's view sits in a ViewGroup parent, and passes the current
     * locale and doc type ids so the filter screen opens on them.
     */
    override fun showFilterView() {
        (view?.parent as? ViewGroup)?.run {
            this@DocumentsFragment.startActivityForResult(
                DocumentFilterActivity.newIntent(
                    requireActivity(),
                    query!!,
                    filter.locale?.id,
                    filter.docType?.id
                ),
                REQUEST_FILTER
            )
            trackEvent(Category.DOCUMENT, Action.FILTER)
            Analytics55.logEvent(A55Event.DocumentFilterClick())
        }
    }

    /**
     * The presenter's locale is written into the filter before the hash is taken, so the hash
     * includes it.
     */
    override fun showDocumentCategories(categories: List<DocumentFiltersData>, locale: DocumentFilter?) {
        filter.locale = locale
        filterHash = filter.hashString()

        binding.progressbar.setVisible(false)
        binding.retry.setVisible(false)
        binding.recyclerView.setVisible(true)
        binding.docTitle.setVisible(categories.isNotEmpty() && !isFavorite && !isSearch)
        binding.emptyViewDocuments.setVisible(categories.isEmpty())

        documentsAdapter.addCategories(categories)
    }

    /**
     * The four download callbacks only pass the file on to the matching adapter method.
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
        documentsAdapter.completeLoading(documentFile)
    }

    /**
     * Both fields are replaced together, so a null type clears any earlier doc-type choice. The
     * chips are rebound so the active one follows the new locale, and the reload uses the updated
     * filter.
     */
    private fun setFilter(lang: DocumentFilter?, type: DocumentFilter?) {
        filter.docType = type
        filter.locale = lang
        languageFilterAdapter.notifyDataSetChanged()
        trackEvent(Category.DOCUMENT, Action.FILTER)

        // A null language is logged with an empty id.
        Analytics55.logEvent(A55Event.LanguageFilter(lang?.id ?: ""))
        loadDocuments()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on the filter request's OK result with data present; cancelling leaves the
        // filter as it was.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            val filterLang = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra(DocumentFilterActivity.KEY_LOCALE, DocumentFilter::class.java)
            } else {
                data.getParcelableExtra(DocumentFilterActivity.KEY_LOCALE) as? DocumentFilter
            }

            // Doc type stays null when the extra is missing, so setFilter clears it, while the
            // locale is read either way.
            var filterDocType: DocumentFilter? = null
            if (data.hasExtra(DocumentFilterActivity.KEY_DOC_TYPE)) {
                filterDocType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra(DocumentFilterActivity.KEY_DOC_TYPE, DocumentFilter::class.java)
                } else {
                    data.getParcelableExtra(DocumentFilterActivity.KEY_DOC_TYPE) as? DocumentFilter
                }
            }
            // The list stays hidden until the reload's results turn it back on.
            binding.recyclerView.setVisible(false)
            setFilter(filterLang, filterDocType)
        }
    }

    /**
     * A document whose isFavorite is false is counted as being added. The label joins title and
     * reference, for example "Guide - AB12".
     */
    private fun trackFavoriteAction(doc: Document) {
        val isAddToFavorite = !doc.isFavorite
        val action = if (isAddToFavorite) Action.FAVORITE else Action.UNFAVORITE

        trackEvent(Category.DOCUMENT, action, "${doc.title} - ${doc.reference}")
        Analytics55.logEvent(if (isAddToFavorite) A55Event.AddToWishlist(doc) else A55Event.RemoveFromWishlist(doc))
    }

    private inner class LanguageChipViewHolder(val viewHolderBinding: ItemDocumentsLanguageChipBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<DocumentFilter>(viewHolderBinding) {
        init {
            // A chip tap logs its id, hides the list and applies its locale with the doc type
            // cleared.
            viewHolderBinding.root.setOnClickListener {
                trackEvent(Category.FILTER_LANGUAGE, Action.SELECT, itemData?.id ?: "")
                binding.recyclerView.setVisible(false)
                setFilter(itemData, null)
            }
        }

        override fun bind(item: DocumentFilter) {
            super.bind(item)
            viewHolderBinding.title.text = LocaleUtils.getLanguageFromLocale(item.label)
            viewHolderBinding.counter.text = item.numberOfDocs
            // The chip whose label matches the filter's locale is active and disabled, so tapping
            // the current language starts no reload.
            viewHolderBinding.root.isActivated = item.label == filter.locale?.label
            viewHolderBinding.root.isEnabled = !viewHolderBinding.root.isActivated
        }
    }

    /**
     * Only onCreateViewHolder is overridden here; showLanguageFilters sets the list and asks for a
     * redraw.
     */
    private inner class LanguageChipAdapter : BaseRecyclerViewAdapter<DocumentFilter, LanguageChipViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageChipViewHolder {
            val viewHolderBinding = ItemDocumentsLanguageChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LanguageChipViewHolder(viewHolderBinding)
        }
    }
}
