/*
 * Turns one project's cart, quotes, easy labels, user files and invoice summary into a single flat
 * list of rows for a RecyclerView, laid out either as a products view or as a documents view.
 * setContentData stores a Data snapshot, and flush rebuilds the list in invalidateDataSet, mixing
 * model objects with private marker objects that stand for headers, separators, placeholders and
 * buttons. The type handlers set up in init map each list entry, by a type check, to one inner
 * view holder. Those holders read adapter state such as contentData, cart, invoiceHistory and the
 * constructor flags when they are created or bound. Every click, menu choice, quantity edit or
 * swipe is handed to ItemActionsListener, and nothing here changes the cart itself, so callers
 * must push new data through setContentData to see the effect.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.graphics.Outline
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QuoteV2Feature
import com.welvibex.torvaTro.base.model.toPriceString
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.Popups
import com.welvibex.torvaTro.utils.SubstitutionStatusDisplayInfo
import com.welvibex.torvaTro.utils.appendAsteriskIconAtLast
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.views.IconedButton
import com.welvibex.torvaTro.widget.NumberEditText
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import java.util.Locale

/**
 * The list holds values of type Any: real models such as CartProduct, ProjectQuote, EasyLabel and
 * InvoiceHistory sit next to marker objects and Document wrappers. The constructor flags stay
 * fixed for the adapter's life and decide which sections invalidateDataSet adds and how some rows
 * look. Implementing SwipeRemoveHelper lets a swipe touch helper ask which rows may be swiped and
 * report swipes back through onSwipeRemove.
 */
class CartDetailsAdapter(
    private val quoteV2Feature: QuoteV2Feature,
    private val easyLabelIsEnabled: Boolean,
    private val downloadFileManager: DownloadFileManager<DownloadableFile>?,
    private val isFromProjectBrick: Boolean = false,
    private val isCreateNewProject: Boolean = false,
    private val isVietname: Boolean = false,
    private val actions: ItemActionsListener,
) :
    MultiTypeRecyclerViewAdapter<Any>(emptyList(), null),
    SwipeRemoveTouchHelper.SwipeRemoveHelper {

    /**
     * Chooses which of the two section layouts invalidateDataSet builds from the same Data
     * snapshot.
     */
    enum class Mode {
        Products,
        Documents,
    }

    /**
     * Each assignment rebuilds and redraws the list at once, even when the new mode equals the
     * current one.
     */
    var mode: Mode = Mode.Products
        set(value) {
            field = value
            flush()
        }

    /**
     * Kept apart from contentData.cart and set only through setCart. The upload buttons read it
     * once, when their holders are created, and the invoice row reads it on every bind. setCart
     * does not notify, so rows already on screen keep what they showed until they are bound or
     * created again.
     */
    private var cart: Cart = Cart()

    /**
     * Starts with three "0" strings, so the invoice row shows zero counts until setInvoiceHistory
     * is called. It is only added to the list in the brick flow.
     */
    private var invoiceHistory: InvoiceHistory = InvoiceHistory("0", "0", "0")

    /**
     * Looked up by a cart file's DID while cart files are wrapped; when a DID has no entry, that
     * file's uriString is set to an empty string.
     */
    private val eDesignV2KnownUrls = HashMap<String, String>()

    /**
     * Singleton markers placed straight into the item list. They carry no data; a type handler
     * matches each one with an is check, and its holder reads whatever it needs from the adapter.
     */
    private object NoProducts
    private object Total
    private object BuyButton
    /**
     * Spacer row. It ends every non-empty Products list and every Documents list, and in Products
     * mode it also comes just before BuyButton.
     */
    private object Offset

    /**
     * Snapshot of the arguments of the last setContentData call. It is replaced as a whole, never
     * patched field by field, so each rebuild sees one consistent set of inputs.
     */
    private data class Data(
        val cart: Cart,
        val userFiles: List<CartUserFile>,
        val quotes: List<ProjectQuote>,
        val userDisclaimer: String?,
        val showDealers: Boolean,
        val easyLabels: List<EasyLabel>
    )

    /**
     * Stays null until setContentData runs. While it is null, invalidateDataSet returns early and
     * keeps the previous list, which starts out empty, but flush still calls notifyDataSetChanged.
     */
    private var contentData: Data? = null

    /**
     * More data-free markers for the "add" buttons, the empty-state placeholders and the divider
     * rows, matched by type like the ones above.
     */
    private object NewQuote
    private object NoQuotes
    private object NewEasyLabel
    private object NoEasyLabels
    private object NoDocuments
    private object UploadDocument
    private object Separator
    private object NoInvoices
    private object NewUploadInvoices

    /**
     * Every user interaction leaves the adapter through this interface. The adapter does not
     * change quantities, delete files or open screens itself, so each callback is the caller's
     * responsibility.
     */
    interface ItemActionsListener {

        fun onAdapterBrowseProductsClicked()
        fun onAdapterCreateQuoteClicked()

        fun onAdapterProductClicked(product: CartProduct)
        /**
         * count is the quantity editor's new value converted with toInt. It is also sent as 0 when
         * a product row is swiped away.
         */
        fun onAdapterProductQuantityChanged(product: CartProduct, count: Int)
        fun onAdapterProductBundleClicked(bundle: CartBundle)
        fun onAdapterProductBundleQuantityChanged(bundle: CartBundle, count: Int)
        /**
         * Fired by a product's view-more link, which is only visible when the product has a
         * substitution status.
         */
        fun onAdapterProductSubstitutionDetailClicked(product: CartProduct)

        fun onAdapterQuoteClicked(quote: ProjectQuote)
        fun onAdapterQuoteOverviewClicked(quote: ProjectQuote)
        fun onAdapterQuoteXLSClicked(quote: ProjectQuote)
        fun onAdapterQuotePDFClicked(quote: ProjectQuote)
        fun onAdapterQuoteEditClicked(quote: ProjectQuote)
        fun onAdapterQuoteDeleteClicked(quote: ProjectQuote)

        /**
         * These four come from the popup menu of a quote's PDF or XLS row in Documents mode. The
         * delete and share entries are only shown once that file has been downloaded.
         */
        fun onAdapterQuoteXLSDeleteClicked(quote: ProjectQuote)
        fun onAdapterQuotePDFDeleteClicked(quote: ProjectQuote)
        fun onAdapterQuoteXLSShareClicked(quote: ProjectQuote)
        fun onAdapterQuotePDFShareClicked(quote: ProjectQuote)

        fun onAdapterUploadDocumentClicked()
        fun onAdapterUploadInvoiceClicked()

        /**
         * Receives a row tap for both cart documents and user files; the two kinds are not told
         * apart here.
         */
        fun onAdapterDocumentClicked(doc: CartDocumentFile)
        fun onAdapterDocumentShareClicked(doc: CartDocumentFile)
        /**
         * Used by the delete menu entry of user file rows (Document.CartFile).
         */
        fun onAdapterDocumentDeleteClicked(doc: CartDocumentFile)
        /**
         * Used by the delete menu entry of cart document rows (Document.CartDocument).
         */
        fun onAdapterCartFileDeleteClicked(doc: CartDocumentFile)

        /**
         * Reached from both the Total row's buy button and the standalone BuyButton row.
         */
        fun onViewDealersClicked()

        /**
         * Receives the InvoiceHistory object that was placed in the list at the last rebuild.
         * setInvoiceHistory alone does not replace that object.
         */
        fun onAdapterInvoicesOverviewClicked(invoice: InvoiceHistory)

        // easy label actions
        fun onAdapterCreateEasyLabelClicked()

        fun onAdapterEasyLabelClicked(easyLabel: EasyLabel)
        fun onAdapterEasyLabelOverviewClicked(easyLabel: EasyLabel)
        fun onAdapterEasyLabelPDFClicked(easyLabel: EasyLabel)
        fun onAdapterEasyLabelPDFShareClicked(easyLabel: EasyLabel)
        fun onAdapterEasyLabelEditClicked(easyLabel: EasyLabel)
        fun onAdapterEasyLabelDeleteClicked(easyLabel: EasyLabel)
    }

    /**
     * One handler per kind of list entry, each pairing a type check with a holder factory. All
     * four Document subclasses share the single `is Document` handler, and so share one row
     * layout. Any new kind of entry added in invalidateDataSet needs a matching handler here.
     */
    init {
        typeHandlers = arrayOf(

                ViewTypeHandler({ it is NoProducts }, { parent -> NoProductsViewHolder(parent) }),
                ViewTypeHandler({ it is NoDocuments }, { parent -> NoDocumentsViewHolder(parent) }),
                ViewTypeHandler({ it is GroupTitle }, { parent -> GroupTitleViewHolder(parent) }),
                ViewTypeHandler({ it is Separator }, { parent -> SeparatorViewHolder(parent) }),
                ViewTypeHandler({ it is ProjectQuote }, { parent -> QuoteViewHolder(parent) }),
                ViewTypeHandler({ it is EasyLabel }, { parent -> EasyLabelViewHolder(parent) }),
                ViewTypeHandler({ it is Document }, { parent -> DocumentViewHolder(parent) }),
                ViewTypeHandler({ it is UploadDocument }, { parent -> UploadDocumentViewHolder(parent) }),
                ViewTypeHandler({ it is NewQuote }, { parent -> NewQuoteViewHolder(parent) }),
                ViewTypeHandler({ it is NewEasyLabel }, { parent -> NewEasyLabelViewHolder(parent) }),
                ViewTypeHandler({ it is NoQuotes }, { parent -> NoQuotesViewHolder(parent) }),
                ViewTypeHandler({ it is NoEasyLabels }, { parent -> NoEasyLabelsViewHolder(parent) }),
                ViewTypeHandler({ it is CartProduct }, { parent -> ProductViewHolder(parent) }),
                ViewTypeHandler({ it is CartBundle }, { parent -> ProductBundleViewHolder(parent) }),
                ViewTypeHandler({ it is Total }, { parent -> TotalViewHolder(parent) }),
                ViewTypeHandler({ it is BuyButton }, { parent -> BuyButtonViewHolder(parent) }),
                ViewTypeHandler({ it is Offset }, { parent -> OffsetViewHolder(parent) }),
                ViewTypeHandler({ it is InvoiceHistory }, { parent -> InvoiceViewHolder(parent) }),
                ViewTypeHandler({ it is NoInvoices }, { parent -> NoInvoicesViewHolder(parent) }),
                ViewTypeHandler({ it is NewUploadInvoices }, { parent -> NewUploadInvoicesViewHolder(parent) }),
            )
    }

    /**
     * Replaces the whole snapshot and rebuilds at once, so the list always reflects the latest
     * call. Partial updates mean calling this again with every argument.
     */
    fun setContentData(
        cart: Cart,
        userFiles: List<CartUserFile>,
        quotes: List<ProjectQuote>,
        userDisclaimer: String?,
        showDealers: Boolean,
        easyLabels: List<EasyLabel>
    ) {
        contentData = Data(cart, userFiles, quotes, userDisclaimer, showDealers, easyLabels)
        flush()
    }

    /**
     * Only redraws; the list is not rebuilt. That is enough to refresh the row, because
     * InvoiceViewHolder takes its counts from this field at bind time. The list still holds the
     * InvoiceHistory captured at the last flush, which is the one passed to the overview click.
     */
    fun setInvoiceHistory(invoice: InvoiceHistory) {
        invoiceHistory = invoice
        notifyDataSetChanged()
    }

    /**
     * Stores the cart for the upload buttons and the invoice row without any notify or rebuild, so
     * it should be set before those rows are created or bound.
     */
    fun setCart(item: Cart) {
        this.cart = item
    }


    /**
     * The rebuild has to come before the notify: in the other order, the RecyclerView would redraw
     * from the old list.
     */
    fun flush() {
        invalidateDataSet()
        notifyDataSetChanged()
    }

    /**
     * Builds a new list from contentData for the current mode and swaps it in with a single
     * assignment at the end. Row order matters, because separators and group titles are just
     * entries placed before the rows they frame.
     */
    private fun invalidateDataSet() {
        val data = contentData ?: return

        val newList = mutableListOf<Any>()

        newList.clear()

        // The brick flow gets no cart documents in either mode. Otherwise each cart file is
        // wrapped and flagged as an eDesign V2 file, and its uriString comes from
        // eDesignV2KnownUrls or falls back to an empty string.
        val cartFiles: List<CartDocumentFile> = if (isFromProjectBrick) {
            listOf()
        } else {
            data.cart.files.map {
                val cartDocumentFile = CartDocumentFile(it)
                val newUrl = eDesignV2KnownUrls[cartDocumentFile.DID]
                cartDocumentFile.uriString = newUrl ?: ""
                cartDocumentFile.isEDesignV2File = true
                cartDocumentFile
            }
        }


        // Each user file is rebuilt as a CartFile, passing an empty string as the third positional
        // argument and copying its size and mime type as strings, then wrapped in a
        // CartDocumentFile.
        val userFiles = data
            .userFiles
            .map {

                val cartFile = CartFile(
                    id = it.id,
                    fileName = it.name,
                    "",
                    fileSize = it.size.toString(),
                    mimeType = it.mimeType.toString(),
                    isNewUpload = it.isNewUpload,
                    isBrickFlow = isFromProjectBrick,
                    isFromCamera = it.isFromCamera
                )

                val cartDocumentFile = CartDocumentFile(cartFile)

                // Only files that have updatedAt get a display date, a uriString and the
                // brick-flow flag. The others keep whatever defaults CartDocumentFile gives them.
                // The date is parsed and then formatted again for the document list.
                if (it.updatedAt != null) {
                    cartDocumentFile.updateDate =
                        DateTimeUtils.formatDocumentsData(
                            DateTimeUtils.parseCreationDate(
                                it.updatedAt
                            )
                        )
                    cartDocumentFile.uriString = it.url.toString()
                    cartDocumentFile.isBrickFlow = isFromProjectBrick
                }

                cartDocumentFile
            }

        val commercialRefCartProducts = data.cart.cartProducts
        val bundleCartProducts = data.cart.cartBundles

        // Quotes with a lastModifiedDate of 0 or less are dropped and the rest are sorted newest
        // first. For example, dates 5, 0 and 9 become 9 then 5. Easy labels below go through the
        // same filter and sort, and both filtered lists feed both modes.
        val quotes = data.quotes.filter { it.lastModifiedDate > 0L }.sortedByDescending { it.lastModifiedDate }

        val easyLabels = data.easyLabels.filter { it.lastModifiedDate > 0L }.sortedByDescending { it.lastModifiedDate }
        when (mode) {
            Mode.Products -> {
                // The quote section needs the feature flag and at least one of quotes, products,
                // bundles or easy labels. With two quotes it adds GroupTitle, Separator, Q1,
                // Separator, Q2, Separator, NewQuote. With no quotes it adds the title and
                // NoQuotes, which has its own create button.
                if (quoteFeatureEnabled()) {
                    if (quotes.isNotEmpty() || commercialRefCartProducts.isNotEmpty() || bundleCartProducts.isNotEmpty() || easyLabels.isNotEmpty()) {
                        newList.add(GroupTitle(R.string.landing_page_quote))
                        if (quotes.isNotEmpty()) {
                            quotes.forEach {
                                newList.add(Separator)
                                newList.add(it)
                            }
                            newList.add(Separator)
                            newList.add(NewQuote)
                        } else {
                            newList.add(NoQuotes)
                        }
                    }
                }

                // Products mode shows only the first cart file, in the order cart.files provides;
                // nothing is sorted here. Documents mode lists them all.
                if (cartFiles.isNotEmpty()) {
                    newList.add(GroupTitle(R.string.cart_detail_documents_title))
                    newList.add(Separator)
                    val latestByUpdateDate = cartFiles.first()
                    newList.add(Document.CartDocument(latestByUpdateDate))
                }
                // Same pattern as the quote section: the title shows when any labels, quotes,
                // products or bundles exist, followed by either every label and a NewEasyLabel
                // button, or the NoEasyLabels placeholder.
                if (easyLabelIsEnabled) {
                    if (easyLabels.isNotEmpty() || commercialRefCartProducts.isNotEmpty() || bundleCartProducts.isNotEmpty() || quotes.isNotEmpty()) {

                        newList.add(GroupTitle(R.string.easy_label_section_title))
                        if (easyLabels.isNotEmpty()) {
                            easyLabels.forEach {
                                newList.add(Separator)
                                newList.add(it)
                            }
                            newList.add(Separator)
                            newList.add(NewEasyLabel)
                        } else {
                            newList.add(NoEasyLabels)
                        }
                    }
                }

                // All single products come first, then all bundles, between separators, and the
                // section ends with the Total row. Single products are laid out directly after the
                // opening separator, with no separator between rows.
                if (commercialRefCartProducts.size + bundleCartProducts.size > 0) {
                    newList.add(GroupTitle(R.string.cart_detail_products_title))
                    newList.add(Separator)
                    commercialRefCartProducts.forEach {
                        newList.add(it)
                    }
                    bundleCartProducts.forEach {
                        newList.add(it)
                    }
                    newList.add(Separator)
                    newList.add(Total)
                } else {
                    // With no products or bundles, the buy button still appears when the quotes
                    // name any commercial references. Quotes with 2 and 0 references give a count
                    // of 2, which adds Offset and BuyButton. parseQuote runs on every quote at
                    // every rebuild.
                    var commercialRefCount = 0
                    for (item in quotes) {
                        commercialRefCount += item.parseQuote().commercialRefs.size

                    }

                    if (commercialRefCount > 0) {
                        newList.add(Offset)
                        newList.add(BuyButton)
                    }
                }

                // The invoice section uses the invoiceHistory value current at rebuild time, and
                // only the brick flow shows it.
                if (isFromProjectBrick) {
                    newList.add(GroupTitle(R.string.landing_page_invoice))
                    newList.add(Separator)
                    newList.add(invoiceHistory)

                }

                // NoProducts appears only when no section added anything. In that case, and only
                // then, its buttons offer to create a quote or label or to browse products. Any
                // other list ends with a spacer, even one that already ends with BuyButton.
                if (newList.isEmpty()) {
                    newList.add(NoProducts)
                } else {
                    newList.add(Offset)
                }
            }
            Mode.Documents -> {

                // Each quote gives up to two rows, PDF before XLS. Each needs both its download
                // flag in quoteV2Feature and the quote actually having that file.
                val quoteDocuments = quotes
                    .flatMap { quote ->
                        mutableListOf<Document>().apply {
                            if (isPdfDownloadEnabled() && quote.hasPDF()) {
                                add(Document.QuotePDF(quote))
                            }
                            if (isXlsDownloadEnabled() && quote.hasXLS()) {
                                add(Document.QuoteXLS(quote))
                            }
                        }
                    }

                // Uses the same title resource as the cart file group below, so when both groups
                // are present the two headers read the same.
                if (quoteDocuments.isNotEmpty()) {
                    newList.add(GroupTitle(R.string.cart_detail_documents_title))
                    newList.add(Separator)
                    quoteDocuments.forEach {
                        newList.add(it)
                    }
                }

                if (cartFiles.isNotEmpty()) {
                    newList.add(GroupTitle(R.string.cart_detail_documents_title))
                    newList.add(Separator)
                    cartFiles.forEach {
                        newList.add(Document.CartDocument(it))
                    }
                }
                // Easy label PDFs are listed only when the feature is on and labels exist; there
                // is no empty placeholder for this group.
                if (easyLabelIsEnabled) {
                    if (easyLabels.isNotEmpty()) {
                        newList.add(GroupTitle(R.string.easy_label_documents))
                        newList.add(Separator)
                        easyLabels.forEach {
                            newList.add(Document.EasyLabelPDF(it))
                        }
                    }
                }


                // The user files group title is always added in Documents mode. Its text depends
                // only on the brick and create-project flags, and those flags also change the
                // upload button labels.
                if (isFromProjectBrick && isCreateNewProject) {

                    newList.add(GroupTitle(R.string.mysa_site_images))
                } else {
                    newList.add(GroupTitle(R.string.project_user_files_section_title))
                }
                // With files, the group ends with an UploadDocument button row; without them, it
                // ends with NoDocuments, which carries its own upload button. Either way the user
                // can upload.
                if (userFiles.isNotEmpty()) {
                    newList.add(Separator)
                    userFiles.forEach {

                        newList.add(Document.CartFile(it))
                    }
                    newList.add(UploadDocument)
                } else {
                    newList.add(NoDocuments)
                }

                // Documents mode always ends with a spacer, so its list is never empty and
                // NoProducts never appears in it.
                newList.add(Offset)
            }
        }

        // Qualified with the adapter's name so the assignment reaches the data property the base
        // adapter renders from.
        this@CartDetailsAdapter.data = newList
    }

    /**
     * These flag helpers read quoteV2Feature on every call instead of caching the values, so
     * rebuilds and binds see whatever the feature object returns at that moment.
     */
    private fun quoteFeatureEnabled(): Boolean { return quoteV2Feature.isEnabled }

    private fun isPdfDownloadEnabled() = quoteV2Feature.isPdfDownloadEnabled

    private fun isXlsDownloadEnabled() = quoteV2Feature.isXlsDownloadEnabled

    private fun isOverviewEnabled() = quoteV2Feature.isOverviewEnabled

    //region View Holders

    private inner class ProductViewHolder(parent: ViewGroup) : SimpleViewHolder<CartProduct>(
        R.layout.item_cart_detail_product,
        parent
    ) {

        /**
         * Quantity editor for the bound product. Its value-change listener, added in init,
         * forwards each edit.
         */
        private val itemCartDetailsProductQuantity =
            itemView.findViewById<NumberEditText>(R.id.itemCartDetailsProductQuantity)

        /**
         * View-more link, only visible for products that have a substitution status; tapping it
         * asks for the substitution details.
         */
        private val itemCartDetailsProductViewMore =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsProductViewMore)
        private val itemCartDetailsProductIcon =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsProductIcon)
        private val itemCartDetailsProductTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductTitle)
        private val itemCartDetailsProductSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductSubtitle)
        private val itemCartDetailsProductCount =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductCount)
        private val itemCartDetailsProductOverview =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsProductOverview)
        private val itemCartDetailsProductSeparator =
            itemView.findViewById<View>(R.id.itemCartDetailsProductSeparator)
        /**
         * Label showing the substitution status text in the colour that belongs to that status.
         */
        private val itemCartDetailsProductSubstituted =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsProductSubstituted)




        /**
         * Listeners are attached once per holder and read itemData when they fire, so a recycled
         * holder always reports the product it is bound to now. Before the first bind, itemData is
         * null and taps are ignored.
         */
        init {
            itemCartDetailsProductQuantity.setAllowOnes(true)
            itemCartDetailsProductQuantity.setAllowZeros(true)
            itemView.setOnClickListener {
                itemData?.let(actions::onAdapterProductClicked)
            }
            itemCartDetailsProductQuantity.setOnValueChangedListener {
                itemData?.let { data -> actions.onAdapterProductQuantityChanged(data, it.toInt()) }
            }
            itemCartDetailsProductViewMore.setOnClickListener {
                itemData?.let(actions::onAdapterProductSubstitutionDetailClicked)
            }

        }

        /**
         * Every view whose state depends on the product is set on each bind, because holders are
         * reused for other products.
         */
        override fun bind(item: CartProduct) {
            super.bind(item)
            val productPicture = item.pictureString

            itemCartDetailsProductIcon.loadImage(productPicture)

            itemCartDetailsProductTitle.text = item.commercialReference
            itemCartDetailsProductQuantity.setText(item.quantity, false)

            // With a price, getQuantityText gets the quantity and whether contentData holds a
            // non-empty user disclaimer; a missing contentData counts as no disclaimer. Without a
            // price, a fixed string resource is shown.
            val quantityText = if (item.price != null) {
                val price = item.price!!
                val quantity = item.quantity
                val userDisclaimer = !contentData?.userDisclaimer.isNullOrEmpty()
                price.getQuantityText(quantity, false, userDisclaimer)
            } else {
                itemView.context.getString(R.string.cart_detail_price)
            }

            itemCartDetailsProductSubtitle.text = quantityText

            // The count badge, overview link and separator from the shared layout are not used for
            // single products.
            itemCartDetailsProductCount.gone()
            itemCartDetailsProductOverview.gone()
            itemCartDetailsProductSeparator.gone()

            // A product counts as substituted only when globalStatus is present and
            // Product.ProductStatus.from maps it to a status; in every other case status stays
            // null.
            var status: SubstitutionStatusDisplayInfo? = null
            if (item.globalStatus != null) {
                val productStatusEnum = Product.ProductStatus.from(item.globalStatus!!)
                if (productStatusEnum != null) {
                    status = productStatusEnum.displayInfo
                }
            }
            val isSubstituted = status != null

            // isSubstituted is true only when status is non-null, so status can be read here. The
            // text colour comes from the status's hintBackcground resource.
            if (isSubstituted) {
                itemCartDetailsProductSubstituted.visible()
                itemCartDetailsProductViewMore.visible()
                itemCartDetailsProductSubstituted.text = getSydalioString(status!!.description)
                itemCartDetailsProductSubstituted.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        status.hintBackcground
                    )
                )
            }

            // These calls also hide the label and link when the product is not substituted, which
            // clears what a recycled holder showed for an earlier product.
            itemCartDetailsProductSubstituted.setVisible(isSubstituted)
            itemCartDetailsProductViewMore.setVisible(isSubstituted)

            // Substituted products have their icon and title drawn at half opacity. Other products
            // are set back to full opacity, again because holders are reused.
            itemCartDetailsProductIcon.alpha = when (isSubstituted) {
                true -> 0.5f
                false -> 1.0f
            }

            itemCartDetailsProductTitle.alpha = when (isSubstituted) {
                true -> 0.5f
                false -> 1.0f
            }
        }

    }

    /**
     * Reuses the single-product row layout for a bundle. The count badge shows how many products
     * the bundle holds, and quantity edits are reported as bundle quantity changes.
     */
    private inner class ProductBundleViewHolder(parent: ViewGroup) :
        SimpleViewHolder<CartBundle>(
            R.layout.item_cart_detail_product,
            parent
        ) {

        private val itemCartDetailsProductQuantity =
            itemView.findViewById<NumberEditText>(R.id.itemCartDetailsProductQuantity)
        private val itemCartDetailsProductIcon =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsProductIcon)
        private val itemCartDetailsProductCount =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductCount)
        private val itemCartDetailsProductTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductTitle)
        private val itemCartDetailsProductSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsProductSubtitle)
        private val itemCartDetailsProductSubstituted =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsProductSubstituted)
        private val itemCartDetailsProductViewMore =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsProductViewMore)


        init {
            itemCartDetailsProductQuantity.setAllowOnes(true)
            itemCartDetailsProductQuantity.setAllowZeros(true)
            itemView.setOnClickListener {
                itemData?.let(actions::onAdapterProductBundleClicked)
            }
            itemCartDetailsProductQuantity.setOnValueChangedListener {
                itemData?.let { data ->
                    actions.onAdapterProductBundleQuantityChanged(
                        data,
                        it.toInt()
                    )
                }
            }
        }

        /**
         * The count is formatted with the default locale, so the digits follow the device locale.
         * Substitution views are always hidden, since bundles carry no substitution status.
         */
        override fun bind(item: CartBundle) {
            super.bind(item)
            itemCartDetailsProductIcon.loadImage(item.picture)
            itemCartDetailsProductCount.text =
                String.format(Locale.getDefault(), "%d", item.products.size)
            itemCartDetailsProductTitle.text = item.name
            itemCartDetailsProductQuantity.setText(item.quantity, false)
            itemCartDetailsProductSubtitle.text = item.toPriceString(true)
            itemCartDetailsProductSubstituted.gone()
            itemCartDetailsProductViewMore.gone()
        }

    }

    /**
     * A common display model, so bind can fill every Document row the same way. A null statusIcon
     * hides the status image. ext, size and date feed the subtitle, and blank or null values are
     * left out of it.
     */
    private class DocInfo(
        @DrawableRes val icon: Int,
        @DrawableRes val statusIcon: Int?,
        val title: String,
        val ext: String,
        val size: String?,
        val date: String?,
        val imageUrl : String? = ""
    )

    /**
     * Wraps each kind of document so all of them can share one row type. CartDocument holds cart
     * files, CartFile holds user files, and the rest hold quotes or easy labels. Because the class
     * is sealed, the when expressions in select and isDownloaded cover every case without an else
     * branch.
     */
    private sealed class Document {
        class CartDocument(val doc: CartDocumentFile) : Document()
        class CartFile(val doc: CartDocumentFile) : Document()
        class QuotePDF(val quote: ProjectQuote) : Document()
        class QuoteXLS(val quote: ProjectQuote) : Document()
        class EasyLabelPDF(val easyLabel: EasyLabel) : Document()
    }

    /**
     * One row layout for every kind of document. The icon, status icon, title and subtitle come
     * from a DocInfo built for the wrapped item, and the popup menu offers share and delete based
     * on the item's download state.
     */
    private inner class DocumentViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Document>(
            R.layout.item_cart_detail_document,
            parent
        ) {

        private val itemCartDetailsDocumentMenu =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsDocumentMenu)
        private val itemCartDetailsDocumentIcon =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsDocumentIcon)
        private val itemCartDetailsDocumentStatusIcon =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsDocumentStatusIcon)
        private val itemCartDetailsDocumentTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsDocumentTitle)
        private val itemCartDetailsDocumentSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsDocumentSubtitle)

        init {
            // Both file kinds report a tap through onAdapterDocumentClicked; quote and easy label
            // files have their own callbacks.
            itemView.setOnClickListener {
                itemData?.select(
                    { data -> actions.onAdapterDocumentClicked(data) },
                    { data -> actions.onAdapterDocumentClicked(data) },
                    { quote -> actions.onAdapterQuotePDFClicked(quote) },
                    { quote -> actions.onAdapterQuoteXLSClicked(quote) },
                    { easyLabel -> actions.onAdapterEasyLabelPDFClicked(easyLabel) }
                )
            }

            // Menu visibility is worked out each time the popup opens, from the item bound at that
            // moment. Delete is hidden for easy label PDFs and otherwise follows isDeletable,
            // while share needs the file to be downloaded. Every menu choice returns true.
            itemCartDetailsDocumentMenu.setOnClickListener { v ->
                itemData?.let {
                    Popups.showPopUpMenu(
                        v,
                        R.menu.popup_cart_detail_document,
                        Gravity.END,
                        { popup ->
                            popup.menu.findItem(R.id.delete).isVisible =
                                if (itemData is Document.EasyLabelPDF) {
                                    false
                                } else {
                                    isDeletable(itemData!!)
                                }
                            popup.menu.findItem(R.id.share).isVisible = isDownloaded(itemData!!)
                        },
                        { item ->
                            when (item.itemId) {
                                R.id.share ->
                                    itemData!!.select(
                                        { data -> actions.onAdapterDocumentShareClicked(data) },
                                        { data -> actions.onAdapterDocumentShareClicked(data) },
                                        { quote -> actions.onAdapterQuotePDFShareClicked(quote) },
                                        { quote -> actions.onAdapterQuoteXLSShareClicked(quote) },
                                        { easyLabel -> actions.onAdapterEasyLabelPDFShareClicked(easyLabel) }
                                    )

                                // Easy label PDFs never reach this branch, because their delete
                                // entry is hidden above. Cart documents go to
                                // onAdapterCartFileDeleteClicked, and user files go to
                                // onAdapterDocumentDeleteClicked in each of the three cases.
                                R.id.delete ->
                                    itemData!!.select(
                                        { data -> actions.onAdapterCartFileDeleteClicked(data) },
                                        {
                                            if (isFromProjectBrick) {
                                                actions.onAdapterDocumentDeleteClicked(it)
                                            } else if (isDownloaded(itemData!!)) {
                                                actions.onAdapterDocumentDeleteClicked(it)
                                            } else {
                                                actions.onAdapterDocumentDeleteClicked(it)
                                            }
                                        },
                                        { quote -> actions.onAdapterQuotePDFDeleteClicked(quote) },
                                        { quote -> actions.onAdapterQuoteXLSDeleteClicked(quote) },
                                        { easyLabel -> actions.onAdapterEasyLabelPDFShareClicked(easyLabel) }

                                    )
                            }
                            true
                        }
                    )
                }
            }

            // The outline is a plain rectangle matching the view's current width and height, so
            // any elevation shadow follows the row's full bounds.
            itemView.setOutlineProvider(object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRect(0, 0, view.width, view.height)
                }
            })
        }

        override fun bind(item: Document) {
            super.bind(item)
            // Quote documents show the menu only once their file is downloaded. Other document
            // types always show it.
            if (item is Document.QuotePDF || item is Document.QuoteXLS) {
                itemCartDetailsDocumentMenu.setVisible(isDownloaded(item))
            } else {
                itemCartDetailsDocumentMenu.visible()
            }

            // The five lambdas must follow select's parameter order. Both file kinds are described
            // by getDocInfo.
            val info = item.select(
                { this.getDocInfo(it) },
                { this.getDocInfo(it) },
                { this.getQuotePDFInfo(it) },
                { this.getQuoteXLSInfo(it) },
                { this.getEasyLabelPDFInfo(it) }
            )

            itemCartDetailsDocumentIcon.setImageResource(info.icon)
            itemCartDetailsDocumentStatusIcon.setVisible(info.statusIcon != null)
            info.statusIcon?.let { itemCartDetailsDocumentStatusIcon.setImageResource(it) }
            itemCartDetailsDocumentTitle.text = info.title
            // The parts are joined with two spaces. For example, ext "DOCX", size "1.2 MB" and a
            // date produce "DOCX  1.2 MB  date", while a quote PDF with no size or date shows just
            // "PDF".
            itemCartDetailsDocumentSubtitle.text =
                listOf(info.ext, info.size, info.date).filter { !it.isNullOrBlank() }
                    .joinToString("  ")

        }

        /**
         * Outside the brick flow, the status icon checks exists before isDownloading, so a file
         * that already exists shows as downloaded even if a download is running. Anything else
         * shows as ready to download. In the brick flow there is no status icon, and the download
         * manager is not consulted here.
         */
        fun getDocInfo(item: CartDocumentFile): DocInfo {
            var itemImage = item.getDrawableByExtension()
            val statusDrawable = if (isFromProjectBrick) {
                null
            } else {
                when {
                    downloadFileManager!!.exists(item) -> R.drawable.ic_document_status_downloaded
                    downloadFileManager.isDownloading(item) -> R.drawable.ic_document_status_downloading
                    else -> R.drawable.ic_document_status_ready_to_download
                }
            }
            return DocInfo(
                itemImage,
                statusDrawable,
                item.getFileSimpleName(),
                item.getExtensionWithoutDot().uppercase(Locale.getDefault()),
                if (item.fileSize > 0) item.getStringFileSize() else "",
                DateTimeUtils.formatDocumentsDate(item.updateDate),
                item.uri.toString()

            )
        }

        /**
         * Quote files have no size or date, so their subtitle is just the type. The status icon
         * comes from QuoteManager's recorded PDF state for the quote's _id.
         */
        fun getQuotePDFInfo(item: ProjectQuote) = DocInfo(
            R.drawable.icon_document_pdf,
            QuoteManager.getIcon(QuoteManager.checkPDFDownloaded(item._id)),
            item.name,
            "PDF",
            null,
            null
        )

        fun getQuoteXLSInfo(item: ProjectQuote) = DocInfo(
            R.drawable.icon_document_xls,
            QuoteManager.getIcon(QuoteManager.checkXLSDownloaded(item._id)),
            item.name,
            "XLS",
            null,
            null
        )
        /**
         * Easy label PDFs always show the downloaded icon, which matches isDownloaded returning
         * true for them.
         */
        fun getEasyLabelPDFInfo(item: EasyLabel) = DocInfo(
            R.drawable.icon_document_pdf,
            R.drawable.ic_document_status_downloaded,
            item.name,
            "PDF",
            null,
            null
        )

        /**
         * User files can always be deleted. Every other kind needs its file to be downloaded
         * first, so for example a quote's PDF offers delete only once its state is DONE.
         */
        private fun isDeletable(item: Document) = when (item) {
            is Document.CartFile -> true
            else -> isDownloaded(item)
        }

        /**
         * Cart documents and user files ask the download manager whether the file exists. Quote
         * files count as downloaded only when QuoteManager reports DONE, and easy label PDFs
         * always count as downloaded.
         */
        private fun isDownloaded(item: Document): Boolean = when (item) {
            is Document.CartDocument -> downloadFileManager!!.exists(item.doc)
            is Document.CartFile -> downloadFileManager!!.exists(item.doc)
            is Document.QuotePDF -> QuoteManager.checkPDFDownloaded(item.quote._id) == QuoteManager.QuoteFileState.DONE
            is Document.QuoteXLS -> QuoteManager.checkXLSDownloaded(item.quote._id) == QuoteManager.QuoteFileState.DONE
            is Document.EasyLabelPDF -> true
        }

        /**
         * Dispatches on the wrapped kind and hands its payload to the matching lambda. The first
         * two parameters both take a CartDocumentFile, so swapping them would still compile but
         * would mix up cart documents and user files.
         */
        private fun <T> Document.select(
            cartDocument: (CartDocumentFile) -> T,
            cartFile: (CartDocumentFile) -> T,
            quotePDF: (ProjectQuote) -> T,
            quoteXLS: (ProjectQuote) -> T,
            easyLabelPDF: (EasyLabel) -> T,
        ): T = when (this) {
            is Document.CartDocument -> cartDocument(doc)
            is Document.CartFile -> cartFile(doc)
            is Document.QuotePDF -> quotePDF(quote)
            is Document.QuoteXLS -> quoteXLS(quote)
            is Document.EasyLabelPDF -> easyLabelPDF(easyLabel)
        }

    }

    /**
     * A quote row: a tap opens the quote, the overview link opens its overview, and the popup menu
     * offers edit and delete. Any other menu id is ignored but still reported as handled.
     */
    private inner class QuoteViewHolder(parent: ViewGroup) :
        SimpleViewHolder<ProjectQuote>(
            R.layout.item_cart_details_quoute,
            parent
        ) {

        private val itemCartDetailsQuoteOverview =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsQuoteOverview)
        private val itemCartDetailsQuoteMenu =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsQuoteMenu)
        private val itemCartDetailsQuoteTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsQuoteTitle)
        private val itemCartDetailsQuoteSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsQuoteSubtitle)
        private val itemCartDetailsQuoteSeparator =
            itemView.findViewById<View>(R.id.itemCartDetailsQuoteSeparator)

        init {
            itemView.setOnClickListener {
                itemData?.let(actions::onAdapterQuoteClicked)
            }
            itemCartDetailsQuoteOverview.setOnClickListener {
                itemData?.let(actions::onAdapterQuoteOverviewClicked)
            }
            itemCartDetailsQuoteMenu.setOnClickListener { v ->
                itemData?.let {
                    Popups.showPopUpMenu(v, R.menu.popup_cart_detail_quote) { item ->
                        when (item.itemId) {
                            R.id.delete -> actions.onAdapterQuoteDeleteClicked(itemData!!)
                            R.id.edit -> actions.onAdapterQuoteEditClicked(itemData!!)
                        }
                        true
                    }
                }
            }
        }

        /**
         * The subtitle is a last-modified text built from the quote's timestamp. The overview link
         * and its separator show only while quoteV2Feature enables overviews.
         */
        override fun bind(item: ProjectQuote) {
            super.bind(item)
            itemCartDetailsQuoteTitle.text = item.name
            itemCartDetailsQuoteSubtitle.text =
                DateTimeUtils.getLastModified(itemView.context, item.lastModifiedDate)


            itemCartDetailsQuoteSeparator.setVisible(isOverviewEnabled())
            itemCartDetailsQuoteOverview.setVisible(isOverviewEnabled())

        }

    }

    /**
     * An easy label row. It reuses the quote popup menu resource, so that menu's edit and delete
     * ids map to the easy label callbacks here.
     */
    private inner class EasyLabelViewHolder(parent: ViewGroup) :
        SimpleViewHolder<EasyLabel>(
            R.layout.item_cart_details_easy_label,
            parent
        ) {

        private val itemCartDetailsEasyLabelOverview =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsEasyLabelOverview)
        private val itemCartDetailsEasyLabelMenu =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsEasyLabelMenu)
        private val itemCartDetailsEasyLabelTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsEasyLabelTitle)
        private val itemCartDetailsEasyLabelSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsEasyLabelSubtitle)

        init {
            itemView.setOnClickListener {
                itemData?.let(actions::onAdapterEasyLabelClicked)
            }
            itemCartDetailsEasyLabelOverview.setOnClickListener {
                itemData?.let(actions::onAdapterEasyLabelOverviewClicked)
            }
            itemCartDetailsEasyLabelMenu.setOnClickListener { v ->
                itemData?.let {
                    Popups.showPopUpMenu(v, R.menu.popup_cart_detail_quote) { item ->
                        when (item.itemId) {
                            R.id.delete -> actions.onAdapterEasyLabelDeleteClicked(itemData!!)
                            R.id.edit -> actions.onAdapterEasyLabelEditClicked(itemData!!)
                        }
                        true
                    }
                }
            }
        }

        /**
         * Only the title and last-modified subtitle are refreshed on bind; the overview link keeps
         * its layout visibility.
         */
        override fun bind(item: EasyLabel) {
            super.bind(item)
            itemCartDetailsEasyLabelTitle.text = item.name
            itemCartDetailsEasyLabelSubtitle.text =
                DateTimeUtils.getLastModified(itemView.context, item.lastModifiedDate)
        }

    }

    /**
     * Empty-state row for a Products list that has no section at all. It offers create-quote,
     * browse-products and create-label buttons.
     */
    private inner class NoProductsViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NoProducts>(R.layout.item_cart_details_no_products, parent) {

        private val itemCartDetailsNoProductsCreateQuote =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoProductsCreateQuote)
        private val itemCartDetailsNoProductsBrowseProducts =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoProductsBrowseProducts)
        private val itemCartDetailsNoProductsCreateLabel =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoProductsCreateLabel)

        init {
            itemCartDetailsNoProductsCreateQuote.setOnClickListener {
                actions.onAdapterCreateQuoteClicked()
            }
            itemCartDetailsNoProductsBrowseProducts.setOnClickListener {
                actions.onAdapterBrowseProductsClicked()
            }
            itemCartDetailsNoProductsCreateLabel.setOnClickListener {
                actions.onAdapterCreateEasyLabelClicked()
            }
        }

        /**
         * The label and quote buttons follow their feature switches on each bind; the browse
         * button is always left as the layout defines it.
         */
        override fun bind(item: NoProducts) {
            super.bind(item)
            itemCartDetailsNoProductsCreateLabel.setVisible(easyLabelIsEnabled)
            itemCartDetailsNoProductsCreateQuote.setVisible(quoteFeatureEnabled())

        }

    }

    /**
     * Placeholder under the easy label title when there are no labels to list; its button starts
     * label creation.
     */
    private inner class NoEasyLabelsViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NoEasyLabels>(R.layout.item_cart_details_no_easy_labels, parent) {

        private val itemCartDetailsNoEasyLabelsBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoEasyLabelsBtn)

        init {
            itemCartDetailsNoEasyLabelsBtn.setOnClickListener {
                actions.onAdapterCreateEasyLabelClicked()
            }
        }

    }

    /**
     * Placeholder under the quote title when the filtered quote list is empty; its button starts
     * quote creation.
     */
    private inner class NoQuotesViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NoQuotes>(R.layout.item_cart_details_no_quotes, parent) {

        private val itemCartDetailsNoQuotesBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoQuotesBtn)

        init {
            itemCartDetailsNoQuotesBtn.setOnClickListener {
                actions.onAdapterCreateQuoteClicked()
            }
        }

    }

    /**
     * Upload button shown when the user files group is empty. Its look, label and click rule come
     * from the cart field and the flags, all read once in init, so a later setCart does not
     * restyle a holder that already exists.
     */
    private inner class NoDocumentsViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NoDocuments>(R.layout.item_cart_details_no_documents, parent) {

        private val itemCartDetailsNoDocsUploadBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoDocsUploadBtn)

        init {

            // Kotlin's nullable equals treats a missing field map or status as not equal, so such
            // a cart keeps the normal colour. Either a Closed status or an Earned promo code
            // status greys the button.
            if ((cart.customFieldsMap?.status).equals("Closed") || cart.customFieldsMap?.promoCodeStatus.equals("Earned")) {
                itemCartDetailsNoDocsUploadBtn.setColor(R.color.cool_grey, true)
            }
            if (isFromProjectBrick && isCreateNewProject) {
                itemCartDetailsNoDocsUploadBtn.setText(
                    parent.resources.getString(R.string.mysa_upload_site_images))
            } else {
                itemCartDetailsNoDocsUploadBtn.setText(
                    parent.resources.getString(R.string.project_user_files_upload))
            }

            // The upload request is forwarded unless the status is Closed. A cart whose promo code
            // is Earned but that is not closed therefore shows a grey button that still uploads.
            itemCartDetailsNoDocsUploadBtn.setOnClickListener {
                if (!(cart.customFieldsMap?.status).equals("Closed")) {
                    actions.onAdapterUploadDocumentClicked()
                }
            }
        }

    }

    /**
     * Upload button under a non-empty user files list. It is greyed under the same conditions as
     * the empty-state button, but every tap is forwarded regardless of the cart status.
     */
    private inner class UploadDocumentViewHolder(parent: ViewGroup) :
        SimpleViewHolder<UploadDocument>(R.layout.item_cart_details_upload_document, parent) {

        private val itemCartDetailsUploadBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsUploadBtn)

        init {
            if ((cart.customFieldsMap?.status).equals("Closed") || cart.customFieldsMap?.promoCodeStatus.equals("Earned")) {
                itemCartDetailsUploadBtn.setColor(R.color.cool_grey, true)
            }
            if (isFromProjectBrick && isCreateNewProject) {
                itemCartDetailsUploadBtn.setText(
                    parent.resources.getString(R.string.mysa_upload_site_images))

            } else {
                itemCartDetailsUploadBtn.setText(
                    parent.resources.getString(R.string.project_user_files_upload))
            }
            itemCartDetailsUploadBtn.setOnClickListener {
                actions.onAdapterUploadDocumentClicked()
            }
        }

    }

    /**
     * "Add" button placed after the last quote in the quote section.
     */
    private inner class NewQuoteViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NewQuote>(R.layout.item_cart_details_new_quote, parent) {

        private val itemCartDetailsNewQuoteBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNewQuoteBtn)

        init {
            itemCartDetailsNewQuoteBtn.setOnClickListener {
                actions.onAdapterCreateQuoteClicked()
            }
        }


    }

    /**
     * "Add" button placed after the last easy label in the label section.
     */
    private inner class NewEasyLabelViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NewEasyLabel>(R.layout.item_cart_details_new_easy_label, parent) {

        private val itemCartDetailsNewEasyLabelBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNewEasyLabelBtn)

        init {
            itemCartDetailsNewEasyLabelBtn.setOnClickListener {
                actions.onAdapterCreateEasyLabelClicked()
            }
        }

    }

    /**
     * Button row that reports an invoice upload request; nothing in invalidateDataSet adds this
     * marker to the list.
     */
    private inner class NewUploadInvoicesViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NewUploadInvoices>(
            R.layout.item_cart_details_new_upload_invoices,
            parent
        ) {

        private val itemCartDetailsNewUploadInvoicesBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNewUploadInvoicesBtn)

        init {
            itemCartDetailsNewUploadInvoicesBtn.setOnClickListener {
                actions.onAdapterUploadInvoiceClicked()
            }
        }

    }

    /**
     * Empty-state row for invoices, with an upload button.
     */
    private inner class NoInvoicesViewHolder(parent: ViewGroup) :
        SimpleViewHolder<NoInvoices>(R.layout.item_cart_details_no_invoices, parent) {

        private val itemCartDetailsNoInvoicesBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsNoInvoicesBtn)

        init {
            itemCartDetailsNoInvoicesBtn.setOnClickListener {
                actions.onAdapterUploadInvoiceClicked()
            }
        }

    }

    /**
     * Closing row of the products section: the cart total, an optional buy button, and a warning
     * when some products have no price.
     */
    private inner class TotalViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Total>(R.layout.item_cart_details_total, parent) {

        private val itemCartDetailsBuyBtn =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsBuyBtn)
        private val itemCartDetailsTotalPrice =
            itemView.findViewById<TextView>(R.id.itemCartDetailsTotalPrice)
        private val itemCartDetailsTotalWarningMark =
            itemView.findViewById<ImageView>(R.id.itemCartDetailsTotalWarningMark)
        private val itemCartDetailsTotalWarningMessage =
            itemView.findViewById<TextView>(R.id.itemCartDetailsTotalWarningMessage)

        init {
            itemCartDetailsBuyBtn.setOnClickListener {
                actions.onViewDealersClicked()
            }
        }

        /**
         * Reads the cart from contentData, not from the cart field. With contentData null, nothing
         * is updated. For example, 3 products without a price show the mark and a message with "3"
         * put in for cartCountWithoutPrice, while 0 hides both. The message text is set either
         * way.
         */
        override fun bind(item: Total) {
            super.bind(item)
            contentData?.let { data ->
                val cart = data.cart
                itemCartDetailsTotalPrice.text = cart.totalPrice.toPriceString(
                    cart.currency,
                    cart.currencyPostfix
                )
                val withoutPricesCount = cart.productsWithoutPrice.count()
                // The buy button follows showDealers from the last setContentData call.
                itemCartDetailsBuyBtn.setVisible(contentData?.showDealers ?: false)
                itemCartDetailsTotalWarningMark.setVisible(withoutPricesCount != 0)
                itemCartDetailsTotalWarningMessage.setVisible(
                    withoutPricesCount != 0
                )
                itemCartDetailsTotalWarningMessage.text =
                    getSydalioString(
                        R.string.subtotal_warning_without_price_project,
                        "cartCountWithoutPrice",
                        withoutPricesCount.toString()
                    )
            }
        }

    }

    /**
     * Standalone buy button, added in Products mode when the cart has no products but its quotes
     * name commercial references.
     */
    private inner class BuyButtonViewHolder(parent: ViewGroup) :
        SimpleViewHolder<BuyButton>(R.layout.item_cart_details_buy_button, parent) {

        private val itemCartDetailsBuyBtnAction =
            itemView.findViewById<IconedButton>(R.id.itemCartDetailsBuyBtnAction)

        init {
            itemCartDetailsBuyBtnAction.setOnClickListener {
                actions.onViewDealersClicked()
            }
        }
    }


    /**
     * These two rows only inflate a layout and bind nothing.
     */
    private inner class OffsetViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Offset>(R.layout.item_cart_details_offset, parent)

    private inner class SeparatorViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Separator>(R.layout.item_cart_details_separator, parent)

    /**
     * Not a singleton like the other markers, because each section passes its own title resource.
     */
    private class GroupTitle(@StringRes val resId: Int)

    private inner class GroupTitleViewHolder(parent: ViewGroup) :
        SimpleViewHolder<GroupTitle>(R.layout.item_cart_details_group_title, parent) {

        private val itemCartDetailsGroupTitleText =
            itemView.findViewById<TextView>(R.id.itemCartDetailsGroupTitleText)

        /**
         * setText resets the title on every bind before the asterisk is added. In the brick
         * create-project flow, every group title gets the asterisk icon in the warning colour.
         */
        override fun bind(item: GroupTitle) {
            super.bind(item)
            itemCartDetailsGroupTitleText.setText(item.resId)
            if (isFromProjectBrick && isCreateNewProject) {
                itemCartDetailsGroupTitleText.appendAsteriskIconAtLast(
                    itemView.context.getColor(R.color.cart_activity_warning)
                )
            }
        }
    }


    /**
     * Invoice summary row, shown only in the brick flow. It combines a QR or promo code line, read
     * from the cart field, with pending, verified and rejected counts.
     */
    private inner class InvoiceViewHolder(parent: ViewGroup) :
        SimpleViewHolder<InvoiceHistory>(R.layout.item_cart_details_invoice, parent) {
        private val itemCartDetailsInvoicesOverview =
            itemView.findViewById<AppCompatTextView>(R.id.itemCartDetailsInvoicesOverview)
        private val itemCartDetailsInvoiceTitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsInvoiceTitle)
        private val itemCartDetailsInvoiceSubtitle =
            itemView.findViewById<TextView>(R.id.itemCartDetailsInvoiceSubtitle)
        private val itemCartDetailsAllowedQRCode =
            itemView.findViewById<TextView>(R.id.itemCartDetailsAllowedQRCode)
        /**
         * These three counts come from the adapter's invoiceHistory field at bind time, not from
         * the bound item.
         */
        private val txtPendingCount = itemView.findViewById<TextView>(R.id.txtPendingCount)
        private val txtVerifiedCount = itemView.findViewById<TextView>(R.id.txtVerifiedCount)
        private val txtRejectedCount = itemView.findViewById<TextView>(R.id.txtRejectedCount)
        private val itemStatusLayout =
            itemView.findViewById<ConstraintLayout>(R.id.itemStatusLayout)


        init {
            itemCartDetailsInvoicesOverview.setOnClickListener {
                itemData?.let(actions::onAdapterInvoicesOverviewClicked)
            }
        }


        /**
         * The subtitle is always hidden and the title is fixed; the QR line and the counts carry
         * the content.
         */
        override fun bind(item: InvoiceHistory) {
            super.bind(item)
            itemCartDetailsInvoiceTitle.text = getSydalioString(R.string.mysa_invoice_history_text)
            itemCartDetailsInvoiceSubtitle.visibility = View.GONE
            itemCartDetailsInvoiceSubtitle.setVisible(false)


            // Without a project type name, the row asks for details. With one: when isVietname is
            // set, it shows allowed minus scanned codes, for example 10 allowed and 4 scanned
            // gives 6. Otherwise an Earned promo code status shows the applied text followed by
            // the code, and any other status shows the scanned count.
            if (cart.customFieldsMap?.projectTypeName?.isNotEmpty() == true) {
                if (isVietname) {
                    val qrCodescanned = cart.customFieldsMap?.allowedQRcode?.minus(
                        cart.customFieldsMap?.qrCodeCount!!
                    )
                    itemCartDetailsAllowedQRCode.text = getSydalioString(
                        R.string.mysa_allowed_qr_codes,
                        "qr_count",
                        qrCodescanned.toString()
                    )
                } else if (cart.customFieldsMap?.promoCodeStatus.equals("Earned")) {
                    itemCartDetailsAllowedQRCode.text =
                        getSydalioString(R.string.mysa_promocode_applied) + cart.customFieldsMap?.promoCode
                } else {
                    val qrCodescanned = cart.customFieldsMap?.qrCodeCount
                    itemCartDetailsAllowedQRCode.text = getSydalioString(
                        R.string.mysa_qrcodes_scanned,
                        "qr_count",
                        qrCodescanned.toString()
                    )
                }
            } else {
                itemCartDetailsAllowedQRCode.text =
                    getSydalioString(R.string.mysa_details_needed)
            }
            txtPendingCount.text = invoiceHistory.Pending
            txtVerifiedCount.text = invoiceHistory.Verified
            txtRejectedCount.text = invoiceHistory.Rejected
            // The status layout with the three counts is only shown when isVietname is set,
            // although the counts are filled in either way.
            itemStatusLayout.setVisible(isVietname)
        }
    }

    // endregion

    override fun onSwipeRemove(pos: Int) {
        // isRemovable allows swipes only on ProductViewHolder rows, so the item at pos is a single
        // product. The swipe becomes a quantity change to 0, and the row stays in the list until
        // the caller sends new data.
        val item = getItemAt(pos) as CartProduct
        actions.onAdapterProductQuantityChanged(item, 0)

    }

    /**
     * Bundles, quotes, documents and every other row cannot be swiped.
     */
    override fun isRemovable(viewHolder: RecyclerView.ViewHolder): Boolean {
        return viewHolder is ProductViewHolder
    }
}
