package com.welvibex.torvaTro.projects.cartdetails

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding

class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(), CartDetailsMVPView {

    private lateinit var cart: Cart

    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    private var userFiles: List<CartUserFile> = emptyList()

    private var customerList: ArrayList<SPIMClientDetails> = arrayListOf()
    private var projectType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "item" argument is required. API 33+ uses the typed getParcelable and older versions
        // cast the untyped result. If it is missing or not a Cart, the !! throws and the fragment
        // cannot be created.
        cart = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("item", Cart::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("item") as? Cart
        })!!
        // "customer_list" is optional. A missing list becomes an empty one, so later code never
        // sees null.
        customerList = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("customer_list", SPIMClientDetails::class.java)
        } else {
            arguments?.getParcelableArrayList<SPIMClientDetails>("customer_list")
        }) ?: arrayListOf()
        // A missing project type falls back to an empty string rather than null.
        projectType = arguments?.getString("key_project_type") ?: ""

        // Injection runs before the download manager and adapter are built, because the setup
        // below reads user.
        appComponent()?.inject(this)

        // Each file action maps to an action constant and an A55 event keyed by analyticsId, which
        // becomes an empty string when null. The label is "fileName - ids", e.g. "plan.pdf - 42",
        // or "plan.pdf - " when ids is null.
        val analytics = object : DownloadFileAnalytics<DownloadableFile>(
            screenName,
            AnalyticConstants.Category.PROJECT_FILE,
            { action, file ->
                when (action) {
                    DownloadFileAnalytics.FileActions.Downlod -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.DOWNLOAD,
                        A55Event.ProjectFileDownload(file.analyticsId ?: "")
                    )

                    DownloadFileAnalytics.FileActions.View -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.VIEW,
                        A55Event.ProjectFileClick(file.analyticsId ?: "")
                    )

                    DownloadFileAnalytics.FileActions.Delete -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.DELETE,
                        A55Event.ProjectFileDelete(file.analyticsId ?: "")
                    )

                    DownloadFileAnalytics.FileActions.Share -> DownloadFileAnalytics.AnalyticsInfo(
                        AnalyticConstants.Action.SHARE,
                        A55Event.ProjectFileShare(file.analyticsId ?: "")
                    )
                }
            },
            { "${it.fileName} - ${it.ids ?: ""}" },
        ) {
            // Files uploaded by the user are tracked under their own category.
            override fun trackFileAction(eventAction: AnalyticConstants.Action, event55: A55Event, file: DownloadableFile) {
                // userFiles is read when the event fires, not when this object is built, so later
                // reassignments change the category. While the list is empty, every file is
                // tracked as PROJECT_FILE. A match requires the user file id to equal the file's
                // ids.
                val isUserFile = userFiles.any { it.id == file.ids }
                trackEvent(
                    if (isUserFile) AnalyticConstants.Category.PROJECT_USER_FILE else AnalyticConstants.Category.PROJECT_FILE,
                    eventAction,
                    getAnalyticsData(file)
                )
                // Each action is recorded twice: once through trackEvent with the category chosen
                // above, and once as an Analytics55 event.
                Analytics55.logEvent(event55)
            }
        }

        downloadHelper = DownloadFileManager(
            lifecycle,
            context,
            analytics,
            this,
            this,
            this,
            { true }
        )

        // These callbacks refer to cartAdapter, which is only assigned further down in onCreate.
        // They depend on no download event arriving before that assignment.
        downloadHelper.callback.addCallback(object : DownloadFileStatusCallback<DownloadableFile>() {
            override fun onDownloadStarted(documentFile: DownloadableFile) {
                // Every status change redraws the whole list, since any row's download state may
                // have changed.
                cartAdapter.notifyDataSetChanged()
            }

            override fun onDownloadCompleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
                // The list is redrawn first, then the completed file is handed on for its
                // follow-up action.
                handleFileStatusUpdateAction(documentFile)
            }

            override fun onDownloadFailed(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onFileStatusChanged(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun currentDownloadingFilesChanged() {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onFileDeleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }
        })

        // The feature flags are read once here. Changes to user after onCreate do not reach this
        // adapter.
        val v2Feature = user.quoteV2Feature
        val showEasyLabel = user.isEasyLabelEnabled
        val isBrickFlow = user.isBrickFlow
        val isVietnamUser = user.isVietnameUser
        // The adapter receives the same downloadHelper, so its rows reflect the download state
        // that the callbacks above react to.
        cartAdapter = CartDetailsAdapter(
            v2Feature,
            showEasyLabel,
            downloadHelper,
            isBrickFlow,
            false,
            isVietnamUser,
            object : CartDetailsAdapter.ItemActionsListener {
                override fun onAdapterUploadDocumentClicked() {
                    uploadNewDocument()
                }

                override fun onAdapterCreateQuoteClicked() {
                    createQuote()
                }

                override fun onAdapterBrowseProductsClicked() {
                    openProductsCatalog()
                }

                override fun onViewDealersClicked() {
                    openDealers()
                }

                override fun onAdapterQuoteClicked(quote: ProjectQuote) {
                    openQuote(quote)
                }

                override fun onAdapterQuoteOverviewClicked(quote: ProjectQuote) {
                    openQuoteOverview(quote)
                }

                // The clicked invoice is not passed on, and the same overview opens for any
                // invoice row.
                override fun onAdapterInvoicesOverviewClicked(invoice: InvoiceHistory) {
                    openInvoiceOverview()
                }

                override fun onAdapterQuoteEditClicked(quote: ProjectQuote) {
                    renameQuote(quote)
                }

                override fun onAdapterQuoteDeleteClicked(quote: ProjectQuote) {
                    removeQuoteFromCart(quote)
                }

                override fun onAdapterCreateEasyLabelClicked() {
                    createEasyLabel()
                }

                override fun onAdapterUploadInvoiceClicked() {
                    uploadInvoices()
                }

                override fun onAdapterEasyLabelClicked(easyLabel: EasyLabel) {
                    openEasyLabel(easyLabel)
                }

                override fun onAdapterEasyLabelOverviewClicked(easyLabel: EasyLabel) {
                    openEasyLabelOverview(easyLabel)
                }

                override fun onAdapterEasyLabelEditClicked(easyLabel: EasyLabel) {
                    renameEasyLabel(easyLabel)
                }

                override fun onAdapterEasyLabelDeleteClicked(easyLabel: EasyLabel) {
                    removeEasyLabel(easyLabel)
                }

                override fun onAdapterEasyLabelPDFClicked(easyLabel: EasyLabel) {
                    openEasyLabelPDFFile(easyLabel)
                }

                override fun onAdapterEasyLabelPDFShareClicked(easyLabel: EasyLabel) {
                    shareEasyLabelFile(easyLabel)
                }

                override fun onAdapterDocumentClicked(doc: CartDocumentFile) {
                    handleDocumentFileClick(doc)
                }

                override fun onAdapterQuotePDFClicked(quote: ProjectQuote) {
                    openQuotePDFFile(quote)
                }

                override fun onAdapterQuoteXLSClicked(quote: ProjectQuote) {
                    openQuoteXLSFile(quote)
                }

                override fun onAdapterDocumentDeleteClicked(doc: CartDocumentFile) {
                    deleteDocumentFile(doc)
                }

                override fun onAdapterCartFileDeleteClicked(doc: CartDocumentFile) {
                    deleteCartFile(doc)
                }

                override fun onAdapterQuotePDFDeleteClicked(quote: ProjectQuote) {
                    deleteQuotePDFFile(quote)
                }

                override fun onAdapterQuoteXLSDeleteClicked(quote: ProjectQuote) {
                    deleteQuoteXLSFile(quote)
                }

                override fun onAdapterDocumentShareClicked(doc: CartDocumentFile) {
                    shareDocumentFile(doc)
                }

                override fun onAdapterQuotePDFShareClicked(quote: ProjectQuote) {
                    shareQuotePDFFile(quote)
                }

                override fun onAdapterQuoteXLSShareClicked(quote: ProjectQuote) {
                    shareQuoteXLSFile(quote)
                }

                override fun onAdapterProductClicked(product: CartProduct) {
                    openProductDetails(product)
                }

                // The new count from the adapter is forwarded unchanged. This fragment does no
                // range check on it.
                override fun onAdapterProductQuantityChanged(product: CartProduct, count: Int) {
                    handleProductQuantityChanged(product, count)
                }

                override fun onAdapterProductSubstitutionDetailClicked(product: CartProduct) {
                    openProductSubstitutionDetails(product)
                }

                override fun onAdapterProductBundleClicked(bundle: CartBundle) {
                    openProductBundle(bundle)
                }

                override fun onAdapterProductBundleQuantityChanged(bundle: CartBundle, count: Int) {
                    handleProductBundleQuantityChanged(bundle, count)
                }
            }
        )
    }
}
