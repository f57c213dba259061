/*
 * Shows a product's "About" tab, with a preview of its first characteristic category, up to three
 * most-viewed documents with their download state, and related products grouped by category.
 * onViewCreated asks the view models for documents and related products, then observes their
 * LoadingState LiveData to toggle loaders and sections. The related-products adapter is set in
 * onViewCreated, and onStart reads it back. The documents adapter is only built when documents
 * first load successfully. Adapter callbacks route clicks to new activities, comparison changes to
 * the host ProductActivity, and favorite changes to the product details view model, logging
 * analytics along the way.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.document.DocumentsAdapter
import com.welvibex.torvaTro.download.DownloadFileFragment
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelper
import com.welvibex.torvaTro.product.details.panelBuilder.GoToRangeCatalogHelperImpl
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.exhaustive
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentAboutPbBinding

/**
 * Range and catalog navigation methods are delegated to one GoToRangeCatalogHelperImpl created
 * with each fragment instance.
 */
class AboutProductDetailsFragment :
    DownloadFileFragment<DownloadableFile, FragmentAboutPbBinding>(FragmentAboutPbBinding::inflate),
    GoToRangeCatalogHelper by GoToRangeCatalogHelperImpl() {

    /**
     * Created on first access from the app component; the !! throws if the component or its
     * factory is null.
     */
    private val viewModel: AboutProductDetailsViewModel by lazyViewModel {
        appComponent()?.aboutProductDetailsViewModel()?.create()!!
    }

    /**
     * Built for the current user and used here only to toggle favorites on related products.
     */
    private val productDetailsViewModel: PBProductDetailsViewModel by lazyViewModel {
        appComponent()?.pBProductDetailsViewModel()?.create(user)!!
    }

    /**
     * Assigned only in showDefaultDocuments, so it stays uninitialized until a non-empty document
     * list arrives.
     */
    private lateinit var documentsAdapter: DocumentsAdapter
    /**
     * Reads the Product that newInstance stored under PRODUCT; it throws if the arguments lack it.
     */
    private val product: Product by lazy { requireArguments().getParcelable(PRODUCT)!! }

    override fun getViewId(): Int = R.layout.fragment_about_pb
    override val category: AnalyticConstants.Category = AnalyticConstants.Category.ABOUT
    /**
     * The adapter may not exist yet if no documents have loaded, hence the isInitialized guard.
     */
    override fun currentDownloadingFilesChanged() {
        if (this::documentsAdapter.isInitialized)
            documentsAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        Analytics55.logEvent(
            A55Event.TabViewPB(
                getSydalioString(R.string.about)
            )
        )
        // Hands the adapter's current list back to the view model so it can refresh product state.
        // The cast relies on setAdapter having run in onViewCreated, which precedes onStart.
        viewModel.refreshProductState((binding.relatedProducts.adapter as RelatedProductCategoryAdapter).list)
    }

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PRODUCT_DETAILS

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.Products

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String {
        return "torvaTroAppSelectOffer"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request starts before observing. LiveData replays its latest value to a new
        // observer, so an early result is not lost.
        viewModel.getMostViewedDocuments(product.commercialReference)
        observeMostViewedDocuments()

        initObservers()

        initRangeCatalogButtons(product, binding.gotoRange, binding.gotoCatalog)
        // Fetching before setAdapter still works because observers bound to viewLifecycleOwner
        // only receive values once the view is started, which is after onViewCreated returns.
        viewModel.getRelatedProducts(product.productId)
        setAdapter()

        // A null or empty category list hides the whole specifications group. Otherwise only the first
        // category is previewed, and the button opens the full description.
        product.characteristicCategories?.takeIf { it.isNotEmpty() }?.let { items ->
            binding.viewAllspecificationsBtn.setOnClickListener {
                // The host activity is cast to ProductActivity, which opens the full product
                // description.
                requireActivity().let {
                    (it as ProductActivity).onProductDescriptionClicked(product)
                    trackCharacteristics(product.productId)
                }
            }
            // Only the first category is shown. For example, a list of three categories previews
            // just the first.
            binding.charcteristicsRecyclerProductDetails.adapter =
                CharcteristicsProductDetailsAdapter(items.first())
        } ?: binding.specificationsGrp.gone()
    }

    /**
     * Builds the adapter with an empty list and four callbacks: open one product, open a
     * category's relations list, toggle comparison, and toggle favorite.
     */
    private fun setAdapter() {
        binding.relatedProducts.adapter = RelatedProductCategoryAdapter(
            arrayListOf(),
            user.isDisclaimerAvailable,
            { productRef, category ->
                startActivity(
                    ProductActivity.newIntentForProduct(
                        requireContext(), productRef.productId
                    )
                )
                // A null category is logged as an empty string.
                trackRelatedProduct(productRef.productId, category.orEmpty())
            }, { categoryCount ->
                startActivity(
                    ProductActivity.newIntentForRelationsList(
                        requireContext(),
                        product.productId,
                        categoryCount.category,
                        (categoryCount.label
                            ?: getStr(R.string.product_relationships_related_products)) + " (${categoryCount.count})"
                    )
                )
                trackRelatedProductList(product.productId, categoryCount.category.orEmpty())
            }, {
                // Chooses between removeProduct and addProduct on the host activity from the
                // item's current isInComparison flag.
                if (it.isInComparison)
                    !(activity as ProductActivity).removeProduct(it.productId)
                else
                    (activity as ProductActivity).addProduct(it.productId)
            },
            { product ->
                canFavorite({
                    // The flag is flipped before the view model call, so tracking and the SFMC
                    // check see the new state. For example, false becomes true, FAVORITE is
                    // logged, and FAVED_PRODUCT is sent.
                    product.isFavorite = !product.isFavorite
                    productDetailsViewModel.toggleFavorite(product)
                    trackFavoriteAction(product)
                    if (product.isFavorite)
                        SFMCUtils.trackEvent(
                            SFMCConstants.Event.FAVED_PRODUCT,
                            SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute,
                            product.commercialReference
                        )

                }) {
                    // This second block given to canFavorite logs a product login action instead
                    // of changing the favorite.
                    trackEvent(
                        AnalyticConstants.Category.PRODUCT,
                        AnalyticConstants.Action.LOGIN
                    )
                }
            })
    }

    private fun observeMostViewedDocuments() {
        viewModel.mostViewedDocuments.observe(viewLifecycleOwner) {
            // On Success the loader hides and the list is shown or hidden by content. Loading
            // shows only the loader. Error hides the header, the list and the loader.
            when (it) {
                is LoadingState.Success -> {
                    binding.mostViewedDocumentLoader.gone()
                    displayMostViewed(it.result)
                }

                LoadingState.Loading -> {
                    binding.mostViewedDocumentLoader.visible()
                    binding.mostViewedDocumentRecyclerView.gone()
                }

                is LoadingState.Error -> {
                    binding.mostViewedDocumentLoader.gone()
                    binding.mostViewedDocumentTV.gone()
                    binding.mostViewedDocumentRecyclerView.gone()
                }
            }

        }

    }

    private fun initObservers() {
        viewModel.relatedProducts.observe(viewLifecycleOwner) {
            when (it) {
                // Loading changes nothing, so the loader keeps whatever visibility it already has.
                LoadingState.Loading -> {
                }

                is LoadingState.Success -> {
                    binding.compatibleProductsLoader.gone()
                    binding.relatedProducts.visible()
                    (binding.relatedProducts.adapter as RelatedProductCategoryAdapter).setData(it.result)
                }

                is LoadingState.Error -> {
                    binding.compatibleProducts.gone()
                    binding.relatedProducts.gone()
                    binding.emptyViewAbout.visible()
                    binding.compatibleProductsLoader.gone()
                }
            }.exhaustive
        }
    }

    private fun displayMostViewed(documents: List<Document>?) {
        // A null or empty result hides both the header and the list.
        if (!documents.isNullOrEmpty()) {
            binding.mostViewedDocumentTV.visible()
            binding.mostViewedDocumentRecyclerView.visible()
            showDefaultDocuments(documents)
        } else {
            binding.mostViewedDocumentTV.gone()
            binding.mostViewedDocumentRecyclerView.gone()
        }
    }


    fun showDefaultDocuments(documents: List<Document>) {
        // At most three documents are shown. For example, five documents yield the first three.
        // The empty check also covers callers that skip displayMostViewed.
        val selectedDoc = documents.take(3)
        if (selectedDoc.isEmpty()) {
            binding.mostViewedDocumentTV.gone()
            binding.mostViewedDocumentRecyclerView.gone()
            return
        }
        if (!this::documentsAdapter.isInitialized)
            // Created once with downloadFileManager and reused on later loads, so download state
            // tracking survives refreshes.
            documentsAdapter = DocumentsAdapter(downloadFileManager)

        binding.mostViewedDocumentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = documentsAdapter
            visible()
        }

        documentsAdapter.setDocuments(selectedDoc)
        // Opens the document URL with ACTION_VIEW. Any exception, such as having no app to handle
        // it, is printed instead of crashing the screen.
        documentsAdapter.documentClick = { position, document, url ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        documentsAdapter.notifyDataSetChanged()
        binding.mostViewedDocumentTV.visible()
    }

    private fun trackRelatedProduct(productReference: String, productCategory: String) {
        trackEvent(
            AnalyticConstants.Category.RELATED_PRODUCT,
            AnalyticConstants.Action.VIEW,
            productReference
        )
        Analytics55.logEvent(
            A55Event.SelectItemEventPB(
                productReference,
                productCategory
            )
        )
    }

    /**
     * The event label joins the product id and category. For example, id "P1" and category "X"
     * give "P1 - X".
     */
    private fun trackRelatedProductList(productId: String, category: String) {
        trackEvent(
            AnalyticConstants.Category.RELATED_PRODUCT_LIST,
            AnalyticConstants.Action.VIEW,
            "$productId - $category"
        )
        Analytics55.logEvent(
            A55Event.SelectItemEventPB(
                productId,
                category
            )
        )
    }

    private fun trackFavoriteAction(product: Product) {
        // Run after the flag flip, so a product that just became a favorite logs FAVORITE.
        trackEvent(
            AnalyticConstants.Category.PRODUCT,
            if (product.isFavorite)
                AnalyticConstants.Action.FAVORITE
            else
                AnalyticConstants.Action.UNFAVORITE,
            product.productId
        )
    }

    private fun trackCharacteristics(productId: String) {
        trackEvent(
            AnalyticConstants.Category.CHARACTERISTICS,
            AnalyticConstants.Action.VIEW,
            productId
        )
        // Sent alongside the generic trackEvent, so one click produces two analytics records.
        Analytics55.logEvent(A55Event.CharacteristicsClick(productId))
    }

    /**
     * These download callbacks use documentsAdapter without an isInitialized check, so they must
     * only fire after showDefaultDocuments has created it.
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

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass of the container on every resume.
        binding.aboutContainer.requestLayout()
        // Download states and menu icons are re-read on each resume, but only once the adapter
        // exists.
        if (this::documentsAdapter.isInitialized) {
            documentsAdapter.refreshDocumentsState()
            documentsAdapter.refreshMenuIcons()
        }
    }

    companion object {
        const val PRODUCT = "product"
        /**
         * Stores the product under PRODUCT in the arguments bundle, which the lazy product
         * property reads back. Arguments survive fragment recreation.
         */
        fun newInstance(product: Product): AboutProductDetailsFragment {

            val bundle = Bundle().apply {
                putParcelable(
                    PRODUCT,
                    product
                )
            }
            return AboutProductDetailsFragment().apply {
                arguments = bundle
            }
        }
    }
}
