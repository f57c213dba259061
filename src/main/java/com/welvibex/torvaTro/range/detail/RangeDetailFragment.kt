/*
 * Shows a range's detail screen: it asks the injected presenter for the range and its default
 * documents, and the presenter answers through the RangeDetailView callbacks (populateRange,
 * showDefaultDocuments, showProgress, error and basket-badge updates) to fill the layout.
 * populateRange wires every action button. Most of them route their click through one shared
 * ClickBus, and each records both a trackEvent call and an Analytics55 event. Default documents
 * are paged into a horizontal list, and each request uses the count already loaded as its offset.
 * The presenter is attached in onViewCreated and detached in onDestroyView, and a back-stack
 * listener is active only between onStart and onStop.
 */
package com.welvibex.torvaTro.range.detail

import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.welvibex.torvaTro.BaseDownloadToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DOWNLOAD
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.LOGIN
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.PULL_TO_REFRESH
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.DOCUMENT
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.DOCUMENTS
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.EZ_SELECTOR
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.FAQ_LIST
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.IMAGE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.NODES
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.OFFER
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.OVERVIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.PRODUCT_SELECTOR
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.prm.ezSelector.EZSelectorActivity
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.range.gallery.DetailsGalleryActivity
import com.welvibex.torvaTro.range.gallery.GalleryPicturesAdapter
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.fixScrollConflict
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.torvaTro.widget.DefaultDocumentScrollListener
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentRangeDetailBinding

import javax.inject.Inject

class RangeDetailFragment : BaseDownloadToolbarFragment<DownloadableFile>(), RangeDetailView {

    @Inject
    lateinit var presenter: RangeDetailPresenter

    //region fragment init
    companion object {
        private const val EXTRA_RANGE_ID = "rangeId"
        private const val EXTRA_RANGE_NAME = "rangeName"
        private const val SYDALIO_MASTER_RANGE_TITLE = "masterRangeTitle"
        /**
         * Only this factory puts both argument keys, and rangeId later reads its key with !!, so a
         * fragment built any other way throws on first access to rangeId.
         */
        fun newInstance(rangeId: String, rangeName: String): RangeDetailFragment =
            RangeDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_RANGE_ID, rangeId)
                    putString(EXTRA_RANGE_NAME, rangeName)
                }
            }
    }
    //endregion

    // region
    private var range: Range? = null
    private lateinit var adapter: DefaultDocumentsListAdapter
    private var basketMenuItem: MenuItem? = null
    /**
     * Lazy, so the argument Bundle is read once on first use and the value is reused for every
     * reload, paging call and download event.
     */
    private val rangeId by lazy {
        arguments?.getString(EXTRA_RANGE_ID)!!
    }
    private val clickBus = ClickBus()
    /**
     * On every back-stack change it looks up whichever fragment now sits in the container and
     * refreshes that fragment's document states if it is a RangeDetailFragment, which may be a
     * different instance from this one.
     */
    private val listener: FragmentManager.OnBackStackChangedListener =
        FragmentManager.OnBackStackChangedListener {
            val currentFragment = fragmentManager?.findFragmentById(com.appsflyer.R.id.container)
            if (currentFragment is RangeDetailFragment) {
                currentFragment.refresh()
            }
        }

    private lateinit var fragmentBinding: FragmentRangeDetailBinding
    //endregion

    //region fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        appComponent()?.inject(this)

        // Built once in onCreate rather than per view, so the adapter and its loaded documents
        // outlive a view recreation, and onStart and refresh can rely on it being initialised.
        adapter = DefaultDocumentsListAdapter(downloadFileManager)
    }

    override fun keyBucket(): String = "torvaTroAppSelectOffer"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated into the base class's content container with attachToParent true, so the detail
        // layout becomes a child of that container rather than the fragment's root view.
        fragmentBinding =
            FragmentRangeDetailBinding.inflate(layoutInflater, binding.content, true)
        fragmentBinding.imagesViewPager.fixScrollConflict(fragmentBinding.rangePullToRefresh)
        // The view is attached before the first request so the presenter's callbacks have a
        // target, and it stays attached until onDestroyView.
        presenter.attachView(this)
        presenter.getRangeById(rangeId)

        // toolbar
        setDisplayHomeAsUpEnabled()
        // This is only a provisional title taken from the arguments; populateRange replaces it
        // with range.rangeName once the range arrives.
        setTitle(arguments?.getString(EXTRA_RANGE_NAME) ?: "")

        // A pull-to-refresh reloads only the range itself; the default documents list is not
        // re-requested here.
        fragmentBinding.rangePullToRefresh.setOnRefreshListener {
            presenter.getRangeById(rangeId)
            trackEvent(OFFER, PULL_TO_REFRESH, rangeId)
            A55Event.OfferRefresh.Offer().apply {
                Analytics55.logEvent(this)
            }
        }
        //region pull_to_refresh styling
        fragmentBinding.rangePullToRefresh.setColorSchemeResources(
            R.color.cool_green
        )
        //endregion

        // documents
        presenter.getDefaultDocuments(rangeId, 0)
        fragmentBinding.documentsTab.defaultDocumentsTitle.text =
            getSydalioString(R.string.range_default_documents_title)
        fragmentBinding.documentsTab.defaultDocuments.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        fragmentBinding.documentsTab.defaultDocuments.adapter = adapter
        fragmentBinding.documentsTab.defaultDocuments.addOnScrollListener(
                DefaultDocumentScrollListener(
                        adapter,
                        {
                            // Pagination offset equals the number of documents already held, so
                            // after 10 documents have loaded the next request asks from offset 10,
                            // and the first request above uses 0.
                            presenter.getDefaultDocuments(
                                rangeId,
                                adapter.getDocumentCount()
                            )
                        }
                ))

        // Documents default list
        adapter.documentClickListener = ::onDocumentClicked

        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun onStart() {
        super.onStart()
        // States are refreshed only when no page is being fetched; showDefaultDocuments clears
        // isLoading when a page arrives.
        if(!adapter.isLoading){
            adapter.refreshStates()
        }
        presenter.updateBadgeBasket()
        // Registered here and removed in onStop, so the back-stack refresh runs only while this
        // fragment is started and the listener is never registered twice.
        parentFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onStop() {
        parentFragmentManager.removeOnBackStackChangedListener(listener)
        super.onStop()
    }

    override fun onDestroyView() {
        // Detached before the view is destroyed so later presenter callbacks don't touch a binding
        // whose views are gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override val screenName: Page get() = Page.PAGE_OFFER_DETAILS
    override val screenCategory1: PageCategory1 get() = PageCategory1.Products
    override val screenCategory2: PageCategory2 get() = PageCategory2.UNDEFINED

    override fun currentDownloadingFilesChanged() {}

    override fun getContentViewId(): Int = R.layout.fragment_range_detail
    //endregion

    //region view_action
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_basket, menu)
        // The item is kept so updateBadgeBasket can redraw its icon later; it stays null until the
        // menu is created, and badge updates that come before that are ignored.
        basketMenuItem = menu.findItem(R.id.actionBasketScreen)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionBasketScreen) {
            // The click counts as handled even when the host is not a RangeActivity, in which case
            // nothing opens.
            asRangeActivity()?.openBasketIfPossible(screenName)
            return true
        }

        return super.onOptionsItemSelected(item)
    }
    //endregion

    //region presenter action

    override fun showProgress(show: Boolean) {
        fragmentBinding.rangePullToRefresh.isRefreshing = show
    }

    override fun showLayoutRangeDetail(show: Boolean) {
        fragmentBinding.layoutRangeDetail.setVisible(show)
    }

    override fun populateRange(range: Range) {
        val selectAndConfig = range.selectAndConfigUrl
        // selectAndConfigUrl takes precedence: the product configurator is offered only when the
        // select-and-config URL is null or blank, and the container is hidden when both are
        // missing.
        when {
            !selectAndConfig.isNullOrBlank() -> {
                fragmentBinding.container.setVisible(true)
                //Check for guest user
                fragmentBinding.container.setOnClickListener(ClickBus.ClickCanListener(clickBus) {
                    doIfConnected {
                        // Guest users are sent to forceLoginEZSelector instead of the selector,
                        // and neither path runs unless doIfConnected lets the block through.
                        if (user.isGuestUser) forceLoginEZSelector()
                        else {
                            EZSelectorActivity.startSelectAndConfig(requireActivity(), range)
                            trackEvent(PRODUCT_SELECTOR, AnalyticConstants.Action.VIEW)
                            Analytics55.logEvent(A55Event.ProductSelectorClick())
                        }
                    }

                })
            }
            else -> {
                val productConfiguratorUrl = range.productConfiguratorUrl
                if (!productConfiguratorUrl.isNullOrBlank()) {
                    fragmentBinding.container.setVisible(true)
                    //Check for guest user
                    fragmentBinding.container.setOnClickListener(
                            ClickBus.ClickCanListener(clickBus) {
                                doIfConnected {
                                    if (user.isGuestUser) forceLoginEZSelector()
                                    else {
                                        EZSelectorActivity.startEZSelector(requireActivity(), range)
                                        trackEvent(EZ_SELECTOR, AnalyticConstants.Action.VIEW)
                                        Analytics55.logEvent(A55Event.ProductSelectorClick())
                                        Analytics55.logEvent(A55Event.ConfigurationOpen())
                                    }
                                }

                            })
                } else fragmentBinding.container.setVisible(false)
            }
        }

        this.range = range

        setTitle(range.rangeName)
        fragmentBinding.layoutRangeDetail.visibility = View.VISIBLE
        fragmentBinding.textShortDescription.text = range.shortDescription


        // The HTML is converted once, and the same text is searched for all three master-range
        // names, so every span indexes into one shared builder.
        val longDescription = range.longDescription?.fromHtml()
        val spTextLongDescription = SpannableStringBuilder(longDescription ?: "")
        context?.let { itContext ->

            val typeface =
                Typeface.createFromAsset(itContext.assets, "font/nunito_bold.ttf")
            // Each non-null name supplies a location and length through
            // enumerateHighlightingInString, and these become a StyleSpan that takes the style of
            // the typeface loaded from the font asset; when there is no Context or no master
            // range, the plain converted text is shown.
            range.masterRange?.let { masterRange ->
                masterRange.masterRangeName?.enumerateHighlightingInString(longDescription.toString()) { loc: Int, len: Int ->
                    spTextLongDescription.setSpan(
                        StyleSpan(typeface.style),
                        loc,
                        len,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                masterRange.rangeOriginalName?.enumerateHighlightingInString(longDescription.toString()) { loc: Int, len: Int ->
                    spTextLongDescription.setSpan(
                        StyleSpan(typeface.style),
                        loc,
                        len,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                masterRange.marketingRangeName?.enumerateHighlightingInString(longDescription.toString()) { loc: Int, len: Int ->
                    spTextLongDescription.setSpan(
                        StyleSpan(typeface.style),
                        loc,
                        len,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

            }
        }

        fragmentBinding.textLongDescription.text =
            spTextLongDescription
        // LinkMovementMethod makes link spans in the converted HTML respond to taps.
        fragmentBinding.textLongDescription.movementMethod = LinkMovementMethod.getInstance()

        // brand logo
        range.brandPictureUrl?.let {
            fragmentBinding.viewLogo.visible()
            // The logo is made visible and loaded only when a brand picture URL is present.
            fragmentBinding.viewLogo.loadImage(it, R.color.transparent)
        }

        setTextViewDrawables()
        // Called on every populate; expand returns early for an already visible view, so the
        // substitution banner only animates the first time it appears.
        initSubstitution(range)
        initImages(range)

        // if master range set sydalio text and make it visible
        range.masterRange?.let { masterRange ->
            fragmentBinding.txtMasterRange.visible()
            // The master range name falls back to an empty value so the string lookup still gets a
            // third argument when the name is null.
            val masterRangeValue = masterRange.masterRangeName?.value ?: ""
            val sydalioMasterRange = getSydalioString(
                R.string.range_master_range_title,
                SYDALIO_MASTER_RANGE_TITLE,
                masterRangeValue
            )

            val spTextSydalioMasterRange = SpannableStringBuilder(sydalioMasterRange)
            context?.let { itContext ->
                val typeface =
                    Typeface.createFromAsset(itContext.assets, "font/nunito_bold.ttf")
                // Matches are searched in the formatted string, not in the raw name, so the span
                // offsets line up with the text actually displayed.
                masterRange.masterRangeName?.enumerateHighlightingInString(
                    sydalioMasterRange
                ) { loc: Int, len: Int ->
                    spTextSydalioMasterRange.setSpan(
                        StyleSpan(typeface.style),
                        loc,
                        len,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            fragmentBinding.txtMasterRange.text = spTextSydalioMasterRange
        }


        fragmentBinding.textOverview.setOnClickListener {

            clickBus.proposeClick {
                (activity as? RangeActivity)?.onRangeOverviewSelected(range)
                trackAction(OVERVIEW, range.rangeId)
                A55Event.OverviewClick(range.rangeId ?: "").apply {
                    Analytics55.logEvent(this)
                }
            }
        }
        // When FAQs are disabled for the user the entry is hidden and gets no click listener at
        // all.
        if (!user.isFAQEnabled) {
            fragmentBinding.textFaqs.gone()
        } else {
            fragmentBinding.textFaqs.setOnClickListener {
                clickBus.proposeClick {
                    (activity as? RangeActivity)?.onRangeFAQClicked(range)
                    trackAction(FAQ_LIST, range.rangeId)
                    A55Event.FaqListClick(range.rangeId ?: "").apply {
                        Analytics55.logEvent(this)
                    }
                }
            }
        }
        fragmentBinding.textDocuments.setOnClickListener {

            clickBus.proposeClick {
                (activity as? RangeActivity)?.onRangeDocumentClick(range)
                trackAction(DOCUMENTS, range.rangeId)
                A55Event.DocumentListClick(range.rangeId ?: "").apply {
                    Analytics55.logEvent(this)
                }
            }
        }

        // Product hierarchy (Nodes) button
        if (!TextUtils.isEmpty(range.productSelectorUrl)) {
            fragmentBinding.textProductHierarchy.visibility = View.VISIBLE
            fragmentBinding.textProductHierarchy.setOnClickListener {

                clickBus.proposeClick {
                    (activity as? RangeActivity)?.onProductHierarchySelected(range)
                    trackAction(NODES, range.rangeId)
                    A55Event.NodesClick(range.rangeId ?: "").apply {
                        Analytics55.logEvent(this)
                    }
                }
            }
        }

        // Favorite button
        fragmentBinding.buttonFavorite.setOnClickListener {
            // The first lambda runs when favouriting is allowed and the second otherwise. The flag
            // is flipped before tracking because trackFavoriteAction reads the new value: a range
            // going from false to true logs FAVORITE and AddToWishlist.
            canFavorite({
                range.isFavorite = !range.isFavorite
                presenter.toggleFavorite(range)
                trackFavoriteAction(range)
                toggleFavoriteIcon(range.isFavorite)
            }, {
                trackEvent(OFFER, LOGIN)
                A55Event.LoginProceed.Offer().apply {
                    Analytics55.logEvent(this)
                }
            })
        }
        // Sets the star from the loaded state so it is correct before any click.
        toggleFavoriteIcon(range.isFavorite)

        // chat section
        childFragmentManager.beginTransaction()
            .replace(
                R.id.chat_root,
                PreactiveChatFragment.newInstance(
                    range,
                    screenName,
                    screenCategory1,
                    screenCategory2
                )
            )
            .commitAllowingStateLoss()
    }

    //region substitution
    private fun initSubstitution(range: Range) {
        // Any step can yield null (no status code, no matching RangeStatus, or no displayInfo),
        // and any of those cases hides the banner.
        val displayInfo = range.globalStatusCode
            ?.let { Range.RangeStatus.from(it) }
            ?.displayInfo

        if (displayInfo != null) {
            fragmentBinding.substitutesDescription.text =
                getSydalioString(displayInfo.description)
            fragmentBinding.substitutesLayout.setBackgroundResource(displayInfo.detailsBackcground)
            expand(fragmentBinding.substitutesLayout)
        } else {
            fragmentBinding.substitutesLayout.gone()
        }

    }
    //endregion

    //region images
    private fun initImages(range: Range) {
        val images: MutableList<String> = mutableListOf()
        for (pictures in range.pictures?.toList() ?: listOf()) {
            // A picture with a null URL still takes a page, with orEmpty supplying its entry, so
            // page positions stay aligned with range.pictures.
            images.add(pictures.url.orEmpty())
        }
        if (images.isEmpty()) {
            // Keeps at least one entry so the pager always has a page; with one entry the
            // indicator is also hidden.
            images.add("")
        }
        val imagesPagerAdapter = GalleryPicturesAdapter(false, images)
        fragmentBinding.imagesViewPager.adapter = imagesPagerAdapter
        // The indicator is only useful with two or more pages; with exactly one it is gone.
        if (images.size > 1) {
            fragmentBinding.pagerIndicator.visibility = View.VISIBLE
            fragmentBinding.pagerIndicator.setViewPager(fragmentBinding.imagesViewPager)
        } else fragmentBinding.pagerIndicator.visibility = View.GONE
        // The tapped page's list and position are passed to the full-screen gallery, and the range
        // ID is tracked.
        imagesPagerAdapter.listener = { pictures, _position ->
            startActivity(
                DetailsGalleryActivity.newIntent(
                    requireActivity(),
                    pictures,
                    _position
                )
            )
            trackImageAction(range.rangeId)
            A55Event.ImageClick.Offer(range.rangeId ?: "").apply {
                Analytics55.logEvent(this)
            }
        }
    }
    //endregion

    override fun showEmptyText(show: Boolean) {
        fragmentBinding.emptyView.setVisible(show)
    }

    override fun onRangeError(throwable: Throwable) {
        // The retry action reloads only the range, the same call as pull-to-refresh.
        fragmentBinding.retryView.setError(throwable) {
            presenter.getRangeById(rangeId)
        }
    }

    override fun hideRetryView() {
        fragmentBinding.retryView.setVisible(false)
    }

    override fun toggleFavoriteIcon(isFavorited: Boolean) {
        fragmentBinding.buttonFavorite.setImageResource(
            if (isFavorited) R.drawable.icon_star_yellow
            else R.drawable.icon_star_empty
        )
    }

    override fun onDownloadStarted(documentFile: DownloadableFile) {
        adapter.startLoading(documentFile)
        trackDownloadAction(rangeId)
        // ids may be null, so an empty document ID is logged in that case, while the tracking call
        // uses the fragment's rangeId.
        A55Event.DocumentDownload(documentId = documentFile.ids ?: "", documentName = documentFile.fileName, documentFile.documentType).apply {
            Analytics55.logEvent(this)
        }
    }

    override fun onDownloadCompleted(documentFile: DownloadableFile) {
        adapter.completeLoading(documentFile)
    }

    override fun showDefaultDocuments(documents: List<Document>) {
        // Clearing the flag lets onStart refresh states again. The documents tab is only ever made
        // visible here; later empty pages leave it shown.
        adapter.isLoading=false
        adapter.addDocuments(documents)
        if (adapter.getDocumentCount() > 0) {
            fragmentBinding.documentsTab.root.visible()
        }
    }

    override fun updateBadgeBasket(count: Int) {
        basketMenuItem?.let {
            it.isVisible = true
            val basketDrawable = VectorDrawableCompat.create(
                resources,
                R.drawable.icon_basket,
                null
            )?.mutate()
            // With count 0 the plain basket icon is used; with count 3 a LayerDrawable stacks a
            // CountDrawable showing 3 over it. mutate() gives this icon its own state, separate
            // from other uses of the same resource.
            val drawable = if (count == 0) {
                basketDrawable
            } else {
                LayerDrawable(
                    arrayOf(
                        basketDrawable,
                        CountDrawable(requireContext()).setCount(count)
                    )
                )
            }
            it.icon = drawable
        }
    }

    //endregion


    //region utils
    private fun onDocumentClicked(documentFile: DocumentFile) {
        // The branch depends on the adapter-wide isDownloaded flag rather than on the clicked
        // file: one case logs a view of the document, the other logs a download.
        if (adapter.isDownloaded) {
            trackAction(DOCUMENT, rangeId)
            A55Event.DocumentClick(documentFile.id).apply {
                Analytics55.logEvent(this)
            }
        } else {
            trackDownloadAction(documentFile.id)
            A55Event.DocumentDownload(documentId = documentFile.id, documentName = documentFile.fileName, documentType = documentFile.documentType).apply {
                Analytics55.logEvent(this)
            }
        }
    }

    private fun expand(v: View) {
        // An already visible view is left as is, so repeated calls don't collapse it and animate
        // it again.
        if (v.isVisible()) return
        v.visible()
        // The view is measured at its parent's exact width with unconstrained height to find its
        // natural full height before it is collapsed to 0.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 0
        val aAnim = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                // Height grows linearly with the interpolated time, for example 200 px target
                // gives 100 px halfway. The final frame switches to WRAP_CONTENT so later content
                // changes can still resize the view.
                v.layoutParams.height =
                    if (interpolatedTime == 1f)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation framework that layout bounds change on every
            // frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        aAnim.duration = 300
        v.startAnimation(aAnim)
    }
    //endregion

    fun refresh() {
        // Public entry used by the back-stack listener to redraw document states after returning
        // to this screen.
        adapter.refreshStates()
    }

    //region private

    private fun setTextViewDrawables() {
        fragmentBinding.textOverview.setStartDrawable(R.drawable.icon_overview)
        fragmentBinding.textFaqs.setStartDrawable(R.drawable.icon_faq)
        fragmentBinding.textDocuments.setStartDrawable(R.drawable.icon_docs)
        fragmentBinding.textProductHierarchy.setStartDrawable(R.drawable.icon_products)
    }

    private fun asRangeActivity(): RangeActivity? = activity as? RangeActivity

    private fun trackFavoriteAction(range: Range) {
        // The action is chosen from the already toggled flag, so it records the new state, not the
        // one before the click.
        trackEvent(
            OFFER,
            if (!range.isFavorite) AnalyticConstants.Action.UNFAVORITE
            else AnalyticConstants.Action.FAVORITE,
            range.rangeId
        )
        if(range.isFavorite){
            A55Event.AddToWishlist(range).apply {
                Analytics55.logEvent(this)
            }
        }
        else {
            A55Event.RemoveFromWishlist(range).apply {
                Analytics55.logEvent(this)
            }
        }


    }

    private fun trackAction(category: AnalyticConstants.Category, rangeId: String?) {
        // Shared helper that sends every navigation entry under the VIEW action with its category.
        trackEvent(category, VIEW, rangeId)
    }

    private fun trackImageAction(rangeId: String?) {
        trackEvent(IMAGE, VIEW, rangeId)
    }

    private fun trackDownloadAction(rangeId: String?) {
        // Logged under the DOCUMENT category with the DOWNLOAD action, whatever ID the caller
        // passes.
        trackEvent(DOCUMENT, DOWNLOAD, rangeId)
    }
    //endregion
}
