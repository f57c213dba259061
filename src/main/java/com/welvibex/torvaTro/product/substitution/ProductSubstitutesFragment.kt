/*
 * Shows one product's substitutes screen. It reads a product id from the arguments, hands it to
 * the view model, and renders three observed states: the product, its documents and its substitute
 * groups. Each state carries isLoading and data. configUi runs first in onViewCreated, so
 * documentsAdapter exists before the observers, onStart and the download callbacks use it.
 * Download events come back through this fragment's callback overrides and are forwarded to the
 * adapter. Substitutes use nested adapters: each group holder owns an item adapter that lists the
 * first three substitutes until "see more" is pressed.
 */
package com.welvibex.torvaTro.product.substitution

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.basicInterfaces.DialogConfirmation
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.basicInterfaces.PermissionCheck
import com.welvibex.torvaTro.catalog.document.DocumentsAdapter
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.substitution.customView.SubstitutionInfoDialog
import com.welvibex.torvaTro.utils.SubstitutionDisclaimerInfo
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.getHexColor
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setOnLinkClickListener
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogSubstitutionDisclaimerBinding
import com.welvibex.qrcode.tocase.databinding.FragmentProductSubstitutesBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductSubstituteBinding
import com.welvibex.qrcode.tocase.databinding.ItemProductSubstituteGroupBinding
import com.brinorio.qrcode.tocase.base.adapters.BaseRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.utils.observeWith

class ProductSubstitutesFragment :
    BaseFragment<FragmentProductSubstitutesBinding>(FragmentProductSubstitutesBinding::inflate),
    PermissionCheck,
    DialogConfirmation,
    InternetConnectionCheck,
    DownloadFileStatusCallback<DownloadableFile> {

    /**
     * Created lazily on first access through the app component; the !! throws NullPointerException
     * if appComponent() or the factory chain yields null.
     */
    private val model: ProductSubstitutesViewModel by lazyViewModel { appComponent()?.productSubstitutesViewModel()?.create()!! }

    /**
     * Assigned only in configUi. onStart, the download callbacks and setupDocuments all
     * dereference it, so configUi must have run before any of them.
     */
    private lateinit var documentsAdapter: DocumentsAdapter

    override val screenName get() = AnalyticConstants.Page.PAGE_SUBSTITUTION_LIST

    override fun getViewId(): Int = R.layout.fragment_product_substitutes

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Products
    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configUi()

        // When the argument is missing or null, model.init is not called; the observers below are
        // attached either way.
        arguments?.getString(PRODUCT_ID, null)?.let {
            model.init(it)
        }

        // While loading only the progress shows. Afterwards the retry view shows on failure or the
        // content shows on success. A Result is one or the other, so exactly one of the two
        // branches below runs.
        model.product.observeWith(this) { state ->
            binding.productSubstitutesProgress.setVisible(state.isLoading)
            binding.productSubstitutesRetryView.setVisible(!state.isLoading && state.data.isFailure)
            binding.productSubstitutesContent.setVisible(!state.isLoading && state.data.isSuccess)

            if (!state.isLoading) {
                state.data.getOrNull()?.let {
                    setupProduct(it)
                }
                state.data.exceptionOrNull()?.let {
                    setupError(it)
                }
            }
        }

        // Only finished document states are applied. A null or empty list leaves the switcher in
        // whatever visibility the layout gave it.
        model.documents.observeWith(this) { state ->
            if (!state.isLoading) {
                setupDocuments(state.data)
            }
        }

        // The list is hidden while loading and rebuilt from scratch each time a finished state
        // arrives.
        model.substitutes.observeWith(this) { state ->
            binding.productSubstitutesListProgress.setVisible(state.isLoading)
            binding.productSubstitutesList.setVisible(!state.isLoading)

            if (!state.isLoading) {
                setupSubstitutes(state.data)
            }
        }
    }

    private fun configUi() {
        // The switch shows or hides the documents list and logs the expand or collapse to both
        // analytics trackers.
        binding.productSubstitutesDocumentsSwitcher.setOnCheckedChangeListener { _, isChecked ->
            binding.productSubstitutesDocumentsList.setVisible(isChecked)

            track(
                AnalyticConstants.Category.SUBSTITUTION_DOCUMENT,
                "",
                if (isChecked) Action.EXPAND else Action.COLLAPSE
            )
            Analytics55.logEvent(if (isChecked) A55Event.Expand() else A55Event.Collapse())
        }
        binding.productSubstitutesDocumentsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The manager is bound to the fragment lifecycle, and this fragment is passed for the
        // three roles it implements. The label lambda gives the parent document title when the
        // file is a DocumentFile that has one, otherwise the file name, then " - " and the ids; a
        // title "Guide" with ids "A1" becomes "Guide - A1". validateFile accepts every file.
        val manager =
            DownloadFileManager<DownloadableFile>(
                lifecycle,
                context,
                DownloadFileAnalytics(
                    screenName = screenName,
                    category = AnalyticConstants.Category.SUBSTITUTION_DOCUMENT
                ) { documentFile ->
                    ((documentFile as? DocumentFile)?.parentDocument?.title
                        ?: documentFile.fileName) + " - " + documentFile.ids
                },
                this,
                this,
                this,
                validateFile = { true })
        // Registers this fragment so the DownloadFileStatusCallback overrides below receive the
        // manager's events.
        manager.callback.addCallback(this)
        documentsAdapter = DocumentsAdapter(manager)
        // Logs the view with the URL as label, then opens the URL in a custom tab.
        documentsAdapter.documentClick = { id, reference, url ->
            trackEvent(AnalyticConstants.Category.DOCUMENT, Action.VIEW, url)
            startCustomTab(Uri.parse(url))
        }
        // The first block passed to canFavorite performs the favorite change; the second only logs
        // a login event.
        documentsAdapter.documentFavoriteClick = { document, favorite ->
            canFavorite({
                model.setDocumentFavorite(document, favorite)
                // isFavorite is read after setDocumentFavorite: true gives UNFAVORITE and
                // RemoveFromWishlist, false gives FAVORITE and AddToWishlist.
                val action = if (document.isFavorite) Action.UNFAVORITE else Action.FAVORITE
                track(AnalyticConstants.Category.SUBSTITUTION_DOCUMENT, document.reference, action)
                Analytics55.logEvent(if (document.isFavorite) A55Event.RemoveFromWishlist(document) else A55Event.AddToWishlist(
                    document))
            }, {
                track(AnalyticConstants.Category.SUBSTITUTION_DOCUMENT, "", Action.LOGIN)
                Analytics55.logEvent(A55Event.LoginProceed.Substitutions())
            })
        }

        binding.productSubstitutesDocumentsList.adapter = documentsAdapter
    }

    /**
     * A status change redraws the whole documents list, not only the affected row.
     */
    override fun onFileStatusChanged(documentFile: DownloadableFile) {
        documentsAdapter.notifyDataSetChanged()
    }

    override fun currentDownloadingFilesChanged() {
        documentsAdapter.notifyDataSetChanged()
    }

    /**
     * The per-file download events below are forwarded to the adapter so it can update that file's
     * loading state.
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
     * Refreshes the documents' download states each time the fragment starts, for example when
     * returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        documentsAdapter.refreshDocumentsState()
    }

    private fun setupError(error: Throwable) {
        // The retry action reloads through the view model, which drives the product observer
        // again.
        binding.productSubstitutesRetryView.setError(error) {
            model.reload()
        }
    }

    /**
     * The status goes from globalStatus through ProductStatus.from to displayInfo. If any step
     * yields null, the description view is hidden. With disclaimer info, a click opens the
     * disclaimer; without it, the compound drawables are cleared.
     */
    private fun setupProduct(product: Product) {
        val status = product.globalStatus?.let { Product.ProductStatus.from(it) }
        val statusInfo = status?.let { it.displayInfo }
        statusInfo?.let {
            binding.productSubstitutesDescription.let { descriptionView ->
                descriptionView.setText(getSydalioString(it.description))
                descriptionView.setBackgroundResource(it.detailsBackcground)
                statusInfo.disclaimerInfo?.let { disclaimerInfo ->
                    descriptionView.setOnClickListener { showSubstitutionDisclaimer(disclaimerInfo) }
                } ?: descriptionView.setCompoundDrawables(null, null, null, null)
            }
        } ?: binding.productSubstitutesDescription.gone()

        // The product's card is added to its group in this screen's layout.
        ItemProductSubstituteBinding.inflate(layoutInflater, binding.productSubstitutesProductGroup, true).apply {
            // The main product's description is parsed as HTML, while substitute rows set theirs
            // as plain text.
            productSubstitutesItemImage.loadImage(product.pictureUrl)
            productSubstitutesItemTitle.setText(product.commercialReference)
            productSubstitutesItemDescription.setText(product.shortDescription?.fromHtml())
        }
    }

    private fun showSubstitutionDisclaimer(
        disclaimerInfo: SubstitutionDisclaimerInfo
    ) {
        // The label "disclaimer" is logged before the dialog is built.
        track(AnalyticConstants.Category.SUBSTITUTION_LIST, "disclaimer", Action.INFO)

        DialogSubstitutionDisclaimerBinding.inflate(layoutInflater).apply {
            // The dialog is shown before its texts are filled in; the texts still appear because
            // the views belong to the dialog's root.
            val dialog = AlertDialog.Builder(requireContext())
                .setView(root)
                .show()
            dialogSubstitutionDisclaimerCloseBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialogSubstitutionDisclaimerTitle.setText(getSydalioString(disclaimerInfo.title))
            dialogSubstitutionDisclaimerInfo.setText(getSydalioString(disclaimerInfo.info))
            // The support text is parsed as HTML so it can carry links, and a click on one of its
            // links is logged as a support open.
            dialogSubstitutionDisclaimerActionInfo.setText(
                getSydalioString(R.string.substitution_disclaimer_support_text).fromHtml()
            )
            dialogSubstitutionDisclaimerActionInfo.setOnLinkClickListener {
                track(
                    AnalyticConstants.Category.SUBSTITUTION_LIST,
                    "support",
                    Action.OPEN
                )
            }
        }
    }

    /**
     * Each document's title is replaced by its type's translation when one exists. A document
     * titled "file.pdf" of a type translated "Datasheet" is listed as "Datasheet".
     */
    private fun setupDocuments(documents: List<Document>?) {
        if (!documents.isNullOrEmpty()) {
            binding.productSubstitutesDocumentsSwitcher.visible()
            documentsAdapter.setDocuments(documents.map { it.copy(title = it.documentType?.translation ?: it.title) })
        }
    }

    private fun setupSubstitutes(substitutes: List<Product.GroupSubstitute>?) {
        // Without substitutes a single empty group is shown so the "no substitute" title still appears
        val data = if (substitutes.isNullOrEmpty()) listOf(Product.GroupSubstitute()) else substitutes
        // A new layout manager and a new adapter are set on every finished substitutes state.
        binding.productSubstitutesList.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        binding.productSubstitutesList.adapter = SubstituteGroupAdapter().also { it.data = data }
    }

    companion object {

        private const val PRODUCT_ID = "productId"
        /**
         * Number of substitutes a group lists before "see more" is pressed; it also sets the
         * offset in the button label.
         */
        private const val SUBSTITUTED_DISPLAY_COUNT = 3

        /**
         * A null productId is stored as is; getString then returns null, and onViewCreated skips
         * model.init.
         */
        fun newInstance(productId: String?) = ProductSubstitutesFragment().apply {
            arguments = bundleOf(
                PRODUCT_ID to productId
            )
        }
    }

    /**
     * Sends the event to GoogleAnalyticsTracker under this screen's name, with the category and
     * action codes and the given label.
     */
    fun track(category: AnalyticConstants.Category, eventLabel: String, action: AnalyticConstants.Action) {
        GoogleAnalyticsTracker.setEventTracking(screenName, category.category, action.action, eventLabel)
    }

    /**
     * Outer adapter: one row per substitute group, each row holding its own nested list.
     */
    private inner class SubstituteGroupAdapter : BaseRecyclerViewAdapter<Product.GroupSubstitute, SubstituteGroupViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstituteGroupViewHolder {
            return SubstituteGroupViewHolder(ItemProductSubstituteGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    private inner class SubstituteGroupViewHolder(val viewHolderBinding: ItemProductSubstituteGroupBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<Product.GroupSubstitute>(viewHolderBinding) {

        /**
         * Each group holder keeps its own item adapter and reuses it across binds.
         */
        private val itemsAdapter = SubstituteItemAdapter()

        init {
            // The click is ignored until the holder has been bound. Otherwise it opens the info
            // dialog for the bound group in the child fragment manager and logs it.
            viewHolderBinding.productSubstitutesGroupItemInfo.setOnClickListener {
                val data = itemData ?: return@setOnClickListener
                SubstitutionInfoDialog.newInstance(data).show(childFragmentManager, null)
                track(AnalyticConstants.Category.SUBSTITUTION_LIST, "", Action.INFO)
            }

            viewHolderBinding.productSubstitutesGroupItemList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL, false
            )
            viewHolderBinding.productSubstitutesGroupItemList.adapter = itemsAdapter

            // Hides the button and lists every substitute. The next bind collapses the list back
            // to three and sets the button's visibility again.
            viewHolderBinding.productSubstitutesGroupSeeMoreGroup.setOnClickListener {
                itemData ?: return@setOnClickListener
                viewHolderBinding.productSubstitutesGroupSeeMoreGroup.gone()
                flushListItems(true)
            }
        }

        /**
         * Picks the title string from the group's quantity and its number of substitutes. Zero
         * substitutes always give case 0; quantity 1 with one substitute gives case 1; quantity 1
         * with several gives case 2; quantity 3 with one gives case 3 with count 3; any other mix
         * gives case 4. The name is the loaded product's reference in a coloured font tag, or
         * empty if the product has no data.
         */
        private fun buildTitle(item: Product.GroupSubstitute): Spanned {
            val count = item.quantity
            val substitutionsCount = item.substitutes?.size ?: 0

            val color = requireContext().getHexColor(R.color.green_alpha)
            val name = model.product.data.getOrNull()?.commercialReference ?: ""

            val formattedName = " <font color=\"$color\">$name</font>"

            return HtmlCompat.fromHtml(
                when {
                    substitutionsCount == 0 -> {
                        getSydalioString(
                            R.string.substitution_case_0,
                            "name" to formattedName
                        )
                    }
                    count == 1 && substitutionsCount == 1 -> {
                        getSydalioString(
                            R.string.substitution_case_1,
                            "name" to formattedName
                        )
                    }
                    count == 1 && substitutionsCount != 1 -> {
                        getSydalioString(
                            R.string.substitution_case_2,
                            "name" to formattedName
                        )
                    }
                    count != 1 && substitutionsCount == 1 -> {
                        getSydalioString(
                            R.string.substitution_case_3,
                            "count" to count,
                            "name" to formattedName
                        )
                    }
                    else -> {
                        getSydalioString(
                            R.string.substitution_case_4,
                            "count" to count,
                            "name" to formattedName
                        )
                    }
                },
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }

        /**
         * The info button and the list show only when there is at least one substitute. With 5
         * substitutes, 3 are listed and the button reads with count 2. The label is set even when
         * the button is hidden, and it is then not seen.
         */
        override fun bind(item: Product.GroupSubstitute) {
            super.bind(item)
            val count = item.substitutes?.size ?: 0

            viewHolderBinding.productSubstitutesGroupItemInfo.setVisible(count > 0)
            viewHolderBinding.productSubstitutesGroupItemList.setVisible(count > 0)
            viewHolderBinding.productSubstitutesGroupItemTitle.setText(buildTitle(item))

            flushListItems(false)

            viewHolderBinding.productSubstitutesGroupSeeMoreGroup.setVisible(count > SUBSTITUTED_DISPLAY_COUNT)
            viewHolderBinding.productSubstitutesGroupSeeMoreBtn.text =
                getSydalioString(R.string.substitution_view_more_label, "count" to (count - SUBSTITUTED_DISPLAY_COUNT))
        }

        /**
         * Shows either the full substitute list or its first three entries, then redraws the
         * nested list. A null list becomes an empty one.
         */
        private fun flushListItems(isFull: Boolean) {
            val data = itemData?.substitutes ?: listOf()

            itemsAdapter.data = if (isFull) data else data.take(SUBSTITUTED_DISPLAY_COUNT)
            itemsAdapter.notifyDataSetChanged()
        }
    }

    private inner class SubstituteItemAdapter : BaseRecyclerViewAdapter<Product.ItemSubstitute, SubstituteItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubstituteItemViewHolder {
            return SubstituteItemViewHolder(ItemProductSubstituteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Row for one substitute. A click opens the product screen for that substitute's commercial
     * reference, so screens can chain from substitute to substitute.
     */
    private inner class SubstituteItemViewHolder(val viewHolderBinding: ItemProductSubstituteBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<Product.ItemSubstitute>(viewHolderBinding) {

        init {
            viewHolderBinding.root.setOnClickListener {
                // Rows with no bound item or no reference ignore clicks.
                val commercialReference = itemData?.commercialReference ?: return@setOnClickListener
                track(AnalyticConstants.Category.SUBSTITUTION_LIST, commercialReference, Action.VIEW)
                startActivity(ProductActivity.newIntentForProduct(requireContext(), commercialReference))
            }
        }

        override fun bind(item: Product.ItemSubstitute) {
            super.bind(item)
            viewHolderBinding.productSubstitutesItemImage.loadImage(item.pictureUrl)
            viewHolderBinding.productSubstitutesItemTitle.setText(item.commercialReference)
            viewHolderBinding.productSubstitutesItemDescription.setText(item.shortDescription)
        }
    }
}
