/*
 * Builds a share screen where the user picks cart-related files, fetches any that are not yet
 * local, and sends them all through one multi-file share intent. onViewCreated reads the cart,
 * quotes, easy labels and user files from ShareCartData, then clears that holder. setupContent
 * turns this input into header and item rows in the data list. It also records each fetchable item
 * in downloadCheckers. Checkbox changes update the items in place and refresh the buttons. The
 * share button runs the downloaders of the selected items. Broadcasts then drive
 * flushDownloadStatus, which calls sendEmail once every selected tracked file reports done.
 * downloadHelper must exist before setupContent runs, because the row builders query it.
 */
package com.welvibex.torvaTro.projects.share

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.model.GlideUrl
import com.telbelia.MainRepository
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartFile
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.baseUrlForSPIM
import com.welvibex.torvaTro.projects.getBearerToken
import com.welvibex.torvaTro.projects.getGlideHeaders
import com.welvibex.torvaTro.projects.toCSVFile
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentShareCartBinding
import com.brinorio.qrcode.tocase.base.adapters.MultiTypeRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.adapters.ViewTypeHandler
import com.se.module.seauth.core.model.SEAuthStateToken
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Hosts the share screen; dependencies are injected in onCreate and everything visible is built in
 * onViewCreated.
 */
class ShareCartFragment :
    BaseFragment<FragmentShareCartBinding>(FragmentShareCartBinding::inflate) {

    companion object {

        /**
         * Takes no arguments; the content comes from ShareCartData when the view is created.
         */
        fun newInstance() = ShareCartFragment()
    }

    /**
     * Injected in onCreate; only the non-brick branch of downloadFile uses it, to resolve download
     * links for cart files.
     */
    @Inject
    lateinit var mainRepository: MainRepository

    /**
     * The two row kinds of the recycler: a section header and a selectable file row, told apart by
     * type checks in the adapter handlers.
     */
    sealed class Entity {
        data class Title(@StringRes val title: Int) : Entity()

        /**
         * isSelected is mutable and shared: the checkbox and the select-all button write it, and
         * the button, progress and send logic read it. fileProvider supplies the file to attach at
         * send time and may return null, which drops the row from the share. A null downloader
         * means nothing is fetched before sending.
         */
        data class Item(
            var isSelected: Boolean,
            @DrawableRes val icon: Int?,
            @DrawableRes val statusIcon: Int?,
            val title: String,
            val subtitle: String,
            val fileProvider: (() -> File?)?,
            val downloader: Runnable?
        ) : Entity()
    }

    /**
     * Pairs a row with a check that flushDownloadStatus polls to count finished downloads for the
     * selected rows.
     */
    private data class Downloadable(
        val item: Entity.Item,
        val isDownloaded: () -> Boolean
    )

    /**
     * Shows a section header by setting its string resource on the single text view.
     */
    internal class TitleViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Entity.Title>(R.layout.item_cart_share_title, parent) {

        private val itemCartShareTitle = itemView.findViewById<TextView>(R.id.itemCartShareTitle)

        override fun bind(item: Entity.Title) {
            super.bind(item)
            itemCartShareTitle.setText(item.title)
        }
    }

    /**
     * Declared inner so its checkbox listener can call flushSelectionStatus on the owning
     * fragment.
     */
    internal inner class ItemViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Entity.Item>(R.layout.item_cart_share_item, parent) {

        private val itemCartShareIcon = itemView.findViewById<ImageView>(R.id.itemCartShareIcon)
        private val itemCartShareStatusIcon = itemView.findViewById<ImageView>(R.id.itemCartShareStatusIcon)
        private val itemCartShareTitle = itemView.findViewById<TextView>(R.id.itemCartShareTitle)
        private val itemCartShareSubtitle = itemView.findViewById<TextView>(R.id.itemCartShareSubtitle)
        private val itemCartShareChecker = itemView.findViewById<CheckBox>(R.id.itemCartShareChecker)

        override fun bind(item: Entity.Item) {
            super.bind(item)
            // Each icon view is hidden when its resource is null, so a recycled holder never shows
            // the previous row's image.
            itemCartShareIcon.setVisible(item.icon != null)
            item.icon?.let { itemCartShareIcon.setImageResource(it) }
            itemCartShareStatusIcon.setVisible(item.statusIcon != null)
            item.statusIcon?.let { itemCartShareStatusIcon.setImageResource(it) }
            itemCartShareTitle.text = item.title
            itemCartShareSubtitle.text = item.subtitle
            // detach the listener of a recycled holder before restoring the state
            itemCartShareChecker.setOnCheckedChangeListener(null)
            itemCartShareChecker.isChecked = item.isSelected
            // The listener writes back into the same Item object held in data, so selection
            // survives recycling and is seen by the send logic.
            itemCartShareChecker.setOnCheckedChangeListener { _, checked ->
                item.isSelected = checked
                flushSelectionStatus()
            }
        }
    }

    /**
     * A supervisor job keeps one failed download coroutine from cancelling the others; it runs on
     * Main so callbacks may touch views, and onDestroy cancels it.
     */
    private val job = SupervisorJob()
    private val fragmentScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Analytics identity of this screen; it is also passed to the download analytics below.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_PROJECT_SHARE

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED


    /**
     * Created in onViewCreated before setupContent, whose row builders call exists and
     * isDownloading on it.
     */
    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    /**
     * Handed directly to the adapter, so item mutations show after notifyDataSetChanged without
     * copying.
     */
    private val data = mutableListOf<Entity>()
    /**
     * Rebuilt by setupContent; only rows registered here count toward the download progress shown
     * before sending.
     */
    private val downloadCheckers = mutableListOf<Downloadable>()
    /**
     * Set in setupContent; sendEmail uses its id as the analytics label, and downloadFile receives
     * it for link lookup.
     */
    internal lateinit var cart: Cart

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the view is built, since downloadFile relies on
        // mainRepository.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareCartToolbar.title = getSydalioString(R.string.project_share_title)
        baseActivity.setSupportActionBar(binding.shareCartToolbar)
        // setSupportActionBar just above installs the toolbar, which makes supportActionBar
        // non-null for these calls.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.shareCartToolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        setHasOptionsMenu(false)

        // The fragment itself supplies the permission, confirmation and connectivity checks. Every
        // file passes validation. Analytics names join the file name and ids, for example
        // "plan.pdf - 42", or "plan.pdf - " when ids is null.
        downloadHelper = DownloadFileManager(
            lifecycle,
            context = context,
            analytics = DownloadFileAnalytics(
                screenName = screenName,
                category = AnalyticConstants.Category.PROJECT_FILE,
                nameProvider = { file -> "${file.fileName} - ${file.ids ?: ""}" }
            ),
            permissionCheck = this,
            dialogConfirmation = this,
            internetConnectionCheck = this,
            validateFile = { true }
        )

        // Every ShareCartData field is forced non-null with !!. A missing field throws inside this
        // try, and the catch leaves the screen. The lists are copied before the holder is cleared.
        try {
            val data = ShareCartData
            setupContent(
                cart = data.cart?.copy()!!,
                userFiles = data.userFiles?.toMutableList()!!,
                quotes = data.quotes?.toMutableList()!!,
                easyLabels = data.easyLabels?.toMutableList()!!
            )
            // Reached only when setupContent succeeded; on failure the holder is left untouched.
            data.clear()
        } catch (e: java.lang.Exception) {
            // Removes this screen from the back stack; the return skips the inset setup below.
            parentFragmentManager.popBackStack()
            return
        }

        (binding.shareCartToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    /**
     * Rebuilds data and downloadCheckers from scratch on each call, so repeated calls never
     * duplicate rows. Sections are added in a fixed order: products, quote documents, cart
     * documents, easy labels, user files.
     */
    private fun setupContent(
        cart: Cart,
        userFiles: List<CartUserFile>,
        quotes: List<ProjectQuote>,
        easyLabels: List<EasyLabel>
    ) {
        data.clear()
        downloadCheckers.clear()
        this.cart = cart
        // The product row appears only for a non-empty cart; its CSV is generated from the cart
        // only when sendEmail invokes the provider.
        if (cart.totalProductsCount > 0) {
            data.add(Entity.Title(title = R.string.cart_detail_products_title))
            data.add(
                Entity.Item(
                    isSelected = false,
                    icon = null,
                    statusIcon = null,
                    title = getSydalioString(R.string.project_share_list_label),
                    subtitle = cart.totalPrice.toPriceString(
                        cart.currency,
                        cart.currencyPostfix
                    ),
                    fileProvider = if (cart.totalProductsCount > 0) {
                        { cart.toCSVFile(requireContext()) }
                    } else null,
                    downloader = null
                )
            )
        }
        val quotesData = mutableListOf<Entity>()
        // A null quoteFeature makes both flag checks false, so no quote rows are added. Each quote
        // yields zero, one or two rows, because PDF and XLS are checked independently.
        val quoteFeature = user.quoteFeature
        quotes.forEach { quote ->
            if (quoteFeature?.isPdfDownloadEnabled == true && quote.hasPDF())
                quotesData.add(getQuotePDFEntity(quote))
            if (quoteFeature?.isXlsDownloadEnabled == true && quote.hasXLS())
                quotesData.add(getQuoteXLSEntity(quote))
        }
        // The quote header is added only when at least one quote row was produced.
        if (quotesData.isNotEmpty()) {
            data.add(Entity.Title(title = R.string.title_DOCS))
            data.addAll(quotesData)
        }
        val cartDocumentsData = cart.files.map { getCartFileEntity(cart, it) }
        // The brick flow already passes cart.files as userFiles, so they are not listed twice.
        if (cartDocumentsData.isNotEmpty() && !user.isBrickFlow) {
            data.add(Entity.Title(title = R.string.cart_detail_documents_title))
            data.addAll(cartDocumentsData)
        }
        if (easyLabels.isNotEmpty()) {
            data.add(Entity.Title(title = R.string.easy_label_documents))
            // Only labels with a lastModifiedDate above zero get a row.
            easyLabels.filter { it.lastModifiedDate > 0 }.forEach { data.add(getEasyLabelEntity(it)) }
        }
        val userDocumentsData = userFiles.map { getUserDocumentEntity(it) }
        if (userDocumentsData.isNotEmpty()) {
            data.add(Entity.Title(title = R.string.project_user_files_section_title))
            data.addAll(userDocumentsData)
        }

        binding.shareCartRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Titles and items get their own holders through the is-checks in the two handlers.
        binding.shareCartRecycler.adapter = MultiTypeRecyclerViewAdapter(
            data,
            null,
            ViewTypeHandler(typeValidator = { it is Entity.Title }, viewHolderProvider = { TitleViewHolder(it) }),
            ViewTypeHandler(typeValidator = { it is Entity.Item }, viewHolderProvider = { ItemViewHolder(it) })
        )

        binding.shareCartShareBtn.setOnClickListener {
            prepareEmailAndSend()
        }

        // Toggles as a group: if every item is selected, all are cleared; otherwise all are
        // selected. For example, 2 of 3 selected gives allChecker false, so all 3 become selected.
        binding.shareCartToolbarSelectBtn.setOnClickListener {
            val allChecker = data.filterIsInstance<Entity.Item>().all { it.isSelected }
            data.filterIsInstance<Entity.Item>().forEach { it.isSelected = !allChecker }
            binding.shareCartRecycler.adapter?.notifyDataSetChanged()
        }

        // Sets the initial button state; all rows start unselected, so sharing starts disabled.
        flushSelectionStatus()
    }

    /**
     * The status icon reflects the quote's PDF state at build time. The row is tracked only when a
     * downloader exists, and it counts as done once the state is DONE.
     */
    private fun getQuotePDFEntity(quote: ProjectQuote): Entity {
        val downloader = getQuoteDownloader(
            quote = quote,
            stateProvider = QuoteManager::checkPDFDownloaded,
            generateAction = QuoteManager::generatePDF,
            loadAction = QuoteManager::loadEDesignPDF
        )
        val item = Entity.Item(
            isSelected = false,
            icon = R.drawable.icon_document_pdf,
            statusIcon = QuoteManager.getIcon(QuoteManager.checkPDFDownloaded(quote._id)),
            title = quote.name,
            subtitle = "PDF",
            fileProvider = { QuoteManager.getPDFFile(quote._id) },
            downloader = downloader
        )
        if (downloader != null)
            downloadCheckers.add(Downloadable(item) { QuoteManager.checkPDFDownloaded(quote._id) == QuoteManager.QuoteFileState.DONE })
        return item
    }

    /**
     * Mirrors getQuotePDFEntity, with the XLS state, file and actions.
     */
    private fun getQuoteXLSEntity(quote: ProjectQuote): Entity {
        val downloader = getQuoteDownloader(
            quote = quote,
            stateProvider = QuoteManager::checkXLSDownloaded,
            generateAction = QuoteManager::generateXLS,
            loadAction = QuoteManager::loadEDesignXLS
        )
        val item = Entity.Item(
            isSelected = false,
            icon = R.drawable.icon_document_xls,
            statusIcon = QuoteManager.getIcon(QuoteManager.checkXLSDownloaded(quote._id)),
            title = quote.name,
            subtitle = "XLS",
            fileProvider = { QuoteManager.getXLSFile(quote._id) },
            downloader = downloader
        )
        if (downloader != null)
            downloadCheckers.add(Downloadable(item) { QuoteManager.checkXLSDownloaded(quote._id) == QuoteManager.QuoteFileState.DONE })
        return item
    }

    /**
     * Returns null when the file is already DONE, so no fetch is needed. Quotes with isMeaQuote()
     * true are generated through generateAction. eDesign and eDesign V2 quotes are loaded through
     * loadAction. Any other quote kind gets no downloader. Both runnables ask for storage
     * permission first and show a toast if it is denied.
     */
    private fun getQuoteDownloader(
        quote: ProjectQuote,
        stateProvider: (String) -> QuoteManager.QuoteFileState,
        generateAction: (Context, ProjectQuote, String) -> Unit,
        loadAction: (ProjectQuote) -> Unit
    ): Runnable? {
        val state = stateProvider(quote._id)
        if (state == QuoteManager.QuoteFileState.DONE)
            return null
        return when {
            quote.isMeaQuote() ->
                Runnable {
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { hasPermission ->
                        if (hasPermission) generateAction(requireActivity(), quote, quote._id)
                        else toast(R.string.documents_error_need_permission)
                    }
                }
            quote.isEDesignQuote() || quote.isEDesignV2Quote() ->
                Runnable {
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { hasPermission ->
                        if (hasPermission) loadAction(quote)
                        else toast(R.string.documents_error_need_permission)
                    }
                }
            else -> null
        }
    }

    /**
     * Wraps the cart file for the download helper. The status icon picks downloaded, then
     * downloading, then ready, in that order of checks. The subtitle joins the upper-case
     * extension, the size when it is above zero, and the formatted date with two spaces. For
     * example, extension "pdf" with size 0 gives "PDF" followed by the date text.
     */
    private fun getCartFileEntity(cart: Cart, doc: CartFile): Entity {
        val document = CartDocumentFile(doc)
        val item = Entity.Item(
            isSelected = false,
            icon = document.getDrawableByExtension(),
            statusIcon = if (downloadHelper.exists(document)) R.drawable.ic_document_status_downloaded else if (downloadHelper.isDownloading(document)) R.drawable.ic_document_status_downloading else R.drawable.ic_document_status_ready_to_download,
            title = document.getFileSimpleName(),
            subtitle = listOfNotNull(
                document.getExtensionWithoutDot().uppercase(Locale.getDefault()),
                if (document.fileSize > 0) document.getStringFileSize() else null,
                DateTimeUtils.formatDocumentsDate(document.updateDate)
            ).joinToString(separator = "  "),
            fileProvider = { document.file },
            downloader = Runnable { downloadFile(cart, document) }
                .takeUnless { downloadHelper.exists(document) && !this::cart.isInitialized }
        )
        // Only rows that can be fetched are tracked; each counts as done once the helper finds the
        // file locally.
        if (item.downloader != null)
            downloadCheckers.add(Downloadable(item) { downloadHelper.exists(document) })
        return item
    }

    /**
     * Wraps the user file in a CartFile with its id, name and size as text, so the same helpers
     * apply. Unlike cart documents, its download passes checkForOpen = false.
     */
    private fun getUserDocumentEntity(doc: CartUserFile): Entity {
        val document = CartDocumentFile(
            CartFile(
                id = doc.id,
                fileName = doc.name,
                fileSize = doc.size.toString()
            )
        )
        val item = Entity.Item(
            isSelected = false,
            icon = document.getDrawableByExtension(),
            statusIcon = if (downloadHelper.exists(document)) R.drawable.ic_document_status_downloaded else if (downloadHelper.isDownloading(document)) R.drawable.ic_document_status_downloading else R.drawable.ic_document_status_ready_to_download,
            title = document.getFileSimpleName(),
            subtitle = listOfNotNull(
                document.getExtensionWithoutDot().uppercase(Locale.getDefault()),
                if (document.fileSize > 0) document.getStringFileSize() else null,
                DateTimeUtils.formatDocumentsDate(document.updateDate)
            ).joinToString(separator = "  "),
            fileProvider = { document.file },
            downloader = Runnable { downloadFile(cart, document, checkForOpen = false) }
                .takeUnless { downloadHelper.exists(document) && !this::cart.isInitialized }
        )
        if (item.downloader != null)
            downloadCheckers.add(Downloadable(item) { downloadHelper.exists(document) })
        return item
    }

    /**
     * Easy label rows always show the downloaded icon and always carry a downloader that
     * regenerates the PDF. Each one is tracked until its pdfFile exists.
     */
    private fun getEasyLabelEntity(easyLabel: EasyLabel): Entity {
        val item = Entity.Item(
            isSelected = false,
            icon = R.drawable.icon_document_pdf,
            statusIcon = R.drawable.ic_document_status_downloaded,
            title = easyLabel.name,
            subtitle = "PDF",
            fileProvider = { easyLabel.pdfFile },
            downloader = Runnable { generateEasyLabelPdf(this@ShareCartFragment, easyLabel) }
        )
        downloadCheckers.add(Downloadable(item) { easyLabel.pdfFile.exists() })
        return item
    }

    /**
     * Runs in fragmentScope on Main, so view and context access is allowed. Any Throwable caught
     * here ends the host activity through onDownloadingError.
     */
    private fun downloadFile(cart: Cart, cartFile: CartDocumentFile, checkForOpen: Boolean? = null) {
        fragmentScope.launch {
            try {
                if (user.isBrickFlow) {
                    // The brick flow needs an auth token first; the file URL is then built from
                    // the base URL and the file id, with the token's headers.
                    baseActivity.authManager.getToken(baseActivity) { tokenResult ->
                        tokenResult.onSuccess { token: SEAuthStateToken? ->
                            if (token != null) {
                                cartFile.uriString = GlideUrl(
                                    baseUrlForSPIM + "files/" + cartFile.id + "/content",
                                    getGlideHeaders(token.accessToken, requireContext())
                                ).toStringUrl()
                                // When checkForOpen is set, as for user files, the helper
                                // downloads with both the access and bearer tokens.
                                checkForOpen?.let {
                                    downloadHelper.downloadFile(
                                        file = cartFile,
                                        checkForOpen = false,
                                        accessToken = token.accessToken,
                                        bearerToken = getBearerToken(requireContext()),
                                        isBrickFlow = user.isBrickFlow
                                    )
                                } ?: Runnable { downloadHelper.downloadFile(cartFile) }

                            } else {
                                Log.e("ShareCartFragment", "token is null")
                            }
                        }
                    }
                } else {
                    // eDesign V2 files get both a URL and headers from getCartFileLink; a null
                    // result throws at !! and reaches the catch. Other files only need a download
                    // URL by id.
                    if (cartFile.isEDesignV2File) {
                        val fileLink =
                            mainRepository.projectRepository.getCartFileLink(cart._id, cartFile.id)
                        cartFile.uriString = fileLink!!.url
                        cartFile.headers = fileLink.headers
                    } else {
                        val fileLink =
                            mainRepository.projectRepository.getCartFileDownloadUrl(cartFile.id)
                        cartFile.uriString = fileLink.downloadUrl
                    }
                    // A non-null checkForOpen downloads without the open check; otherwise the
                    // helper's default call is used.
                    checkForOpen?.let { downloadHelper.downloadFile(cartFile, checkForOpen = false) }
                        ?: downloadHelper.downloadFile(cartFile)
                }
            } catch (e: Throwable) {
                onDownloadingError()
            }
        }
    }

    /**
     * One receiver listens to both actions while the screen is started; a single
     * unregisterReceiver in onStop removes it for both.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(fileStatusReceiver, IntentFilter("quote file updage"))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(fileStatusReceiver, IntentFilter("com.welvibex.torvaTro.download.ACTION_DOWNLOAD_FILE_COMPLETED"))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(fileStatusReceiver)
        super.onStop()
    }

    /**
     * Cancelling the job stops any downloadFile coroutine still pending when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Any broadcast with an "error" extra ends the flow; every other broadcast re-counts progress,
     * which may trigger the send.
     */
    private val fileStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("error") != null)
                onDownloadingError()
            else flushDownloadStatus()
        }
    }

    // shows the download progress of the selected files and sends the email once all of them are downloaded
    internal fun flushDownloadStatus() {
        // total counts selected tracked rows and progress counts those already done. For example,
        // 3 selected with 1 done shows "1 / 3" and hides the select button. When the counts match,
        // the progress group hides and sendEmail runs.
        val total = downloadCheckers.count { it.item.isSelected }
        val progress = downloadCheckers.count { it.item.isSelected && it.isDownloaded() }
        if (progress < total) {
            binding.shareCartDownloadingGroup.visible()
            binding.shareCartToolbarSelectBtn.gone()
            binding.shareCartDownloadingText.text = "${getSydalioString(R.string.title_DOCS)}  $progress / $total"
        } else {
            binding.shareCartDownloadingGroup.gone()
            binding.shareCartToolbarSelectBtn.visible()
            sendEmail()
        }
    }

    /**
     * The toolbar label offers deselect only when every item is selected. The share button is
     * disabled and drawn at half alpha while nothing is selected.
     */
    private fun flushSelectionStatus() {
        val allChecker = data.filterIsInstance<Entity.Item>().all { it.isSelected }
        val noOneChecker = data.filterIsInstance<Entity.Item>().none { it.isSelected }
        binding.shareCartToolbarSelectBtn.setText(if (allChecker) R.string.project_share_deselect_label else R.string.project_share_select_label)
        binding.shareCartShareBtn.isEnabled = noOneChecker.not()
        binding.shareCartShareBtn.alpha = if (noOneChecker) 0.5f else 1f
    }

    /**
     * Needs storage permission before anything runs. Selected rows with no downloader are attached
     * directly. If any selected row has a downloader, sending waits for the broadcasts handled in
     * flushDownloadStatus.
     */
    private fun prepareEmailAndSend() {
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { hasPermission ->
            if (hasPermission) {
                val downloaderFiles = data.filterIsInstance<Entity.Item>().filter { it.isSelected && it.downloader != null }
                if (downloaderFiles.isEmpty())
                    sendEmail()
                else {
                    downloaderFiles.forEach { it.downloader?.run() }
                    flushSelectionStatus()
                }
            } else toast(R.string.documents_error_need_permission)
        }
    }

    /**
     * Collects files from the selected rows' providers, dropping nulls, and exposes them as
     * content URIs under the app's ".provider" authority. On a successful launch the host activity
     * finishes; if no app can handle the intent, a toast is shown and the screen stays.
     */
    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "multipart/mixed"
            putExtra(Intent.EXTRA_SUBJECT, requireContext().getString(R.string.sharing_project))
            putExtra(Intent.EXTRA_TEXT, getSydalioString(R.string.share_project_email))
        }
        val files = data.filter { (it as? Entity.Item)?.isSelected == true }.mapNotNull { (it as? Entity.Item)?.fileProvider?.invoke() }
        val uris = files.map { FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", it) }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        trackEvent(eventCategory = AnalyticConstants.Category.SHARE_PROJECT, eventAction = AnalyticConstants.Action.SEND, eventLabel = cart._id)
        try {
            startActivity(emailIntent)
            activity?.finish()
        } catch (e: ActivityNotFoundException) {
            toast(R.string.no_application_available_to_open_file)
        }
    }

    /**
     * A failed download finishes the host activity, ending the whole share flow rather than just
     * skipping the file.
     */
    private fun onDownloadingError() {
        activity?.finish()
    }

    /**
     * Returns the same layout that the binding inflates.
     */
    override fun getViewId(): Int =
            R.layout.fragment_share_cart

    override fun keyBucket(): String? = null
}
