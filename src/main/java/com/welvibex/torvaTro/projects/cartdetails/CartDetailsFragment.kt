/*
 * Shows one project cart with its products, bundles, quotes, easy labels, documents and invoice
 * state, and turns the user's actions on that screen into presenter calls, external activities or
 * dialogs. CartDetailsPresenter reports back through CartDetailsMVPView callbacks such as
 * showCart, promoCodeResponse and updateInvoice. These store cart, userFiles, quotes, dealers and
 * easyLabels and push them into CartDetailsAdapter. File work runs through DownloadFileManager
 * plus one pending fileStatusUpdateHandler, which finishes an open or share once a download or
 * generation event arrives. user.isBrickFlow splits the behaviour: brick carts upload and delete
 * images through the SPIM presenter calls and get invoice and promo code buttons, while other
 * carts refresh through local broadcasts and sync jobs. The presenter is attached in onStart and
 * onActivityResult and detached in onStop.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.Manifest
import android.Manifest.permission
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import com.dynatrace.android.callback.Callback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQError
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import com.se.module.seequotev2.model.quote.Quote
import com.telbelia.FileDownloadInfo
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogRenameQuoteBinding
import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.CREATE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DELETE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.DOWNLOAD
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.RENAME
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.EASY_LABEL
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.QUOTE
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.QUOTE_FILES
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.DocumentFile
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QuoteV2Feature
import com.welvibex.torvaTro.base.model.PromoCodeResponse
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.base.model.network.DealersInfo
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.download.DownloadFileAnalytics
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.download.FileAction
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.QuoteInfo
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.projects.QuoteManager.QuoteFileState.DONE
import com.welvibex.torvaTro.projects.QuoteManager.QuoteFileState.NOT_GENERATED
import com.welvibex.torvaTro.projects.bundle.CartBundleActivity
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersActivity
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.projects.getGlideHeaders
import com.welvibex.torvaTro.projects.getHeaderMapForSpim
import com.welvibex.torvaTro.projects.mimeImages
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.EasyLabelUtils
import com.welvibex.torvaTro.utils.EasyLabelUtils.parseEasyLabelProject
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.canHandle
import com.welvibex.torvaTro.utils.generateImageName
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.getImageBody
import com.welvibex.torvaTro.utils.getMime
import com.welvibex.torvaTro.utils.getMimeType
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.so
import com.welvibex.torvaTro.utils.startExternalActivityForResult
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.torvaTro.widget.NavigationPoint
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.FilenameUtils


/**
 * Request codes for activities started from this fragment. The companion object reuses the same
 * numbers, so a result sent with REQUEST_CODE_PICK_IMAGE (656) lands in the FILE_REQUEST branch of
 * onActivityResult. Likewise, a result sent with REQUEST_CODE_PICK_FILE (657) lands in the
 * DOCUMENT_REQUEST branch.
 */
private const val CART_REQUEST = 654

private const val PHOTO_REQUEST = 655

private const val FILE_REQUEST = 656

private const val DOCUMENT_REQUEST = 657

/**
 * Not used as a request code: onActivityResult compares it with the result code of a CART_REQUEST
 * to pick up a renamed cart.
 */
private const val CART_CHANGE_NAME_REQUEST_CODE = 1354

/**
 * Pixel limit per side. fitPhotoSize halves any camera photo that is wider or taller than this
 * before it is uploaded.
 */
private const val MAX_IMAGE_PX_SIZE = 2000


/**
 * Project cart detail screen; the view binding comes from BaseFragment, and presenter results
 * arrive through the CartDetailsMVPView methods.
 */
class CartDetailsFragment : BaseFragment<FragmentCartDetailsBinding>(FragmentCartDetailsBinding::inflate),
    CartDetailsMVPView {

    companion object {
        private const val DEEP_INVOICE_OVERVIEW = "com.se.module.electricianrewards://convg_projects_invoice_history"
        private const val DEEP_NEW_INVOICE_UPLOAD = "com.se.module.electricianrewards://convg_projects_new_invoice"
        private const val KEY_CUSTOMER_LIST = "customer_list"
        private const val KEY_ITEM = "item"
        private const val KEY_PROJECT_TYPE = "key_project_type"
        /**
         * Upper bound on user files per cart. It is checked before the upload sheet opens and
         * before a multi-image pick is uploaded, and the error text in showUploadFileError fills
         * in the same count.
         */
        private const val MAX_CART_FILES_COUNT = 10
        private const val REQUEST_CODE_EDIT = 654
        private const val REQUEST_CODE_PICK_FILE = 657
        private const val REQUEST_CODE_PICK_IMAGE = 656
        private const val REQUEST_CODE_PICK_MULTI_IMAGE = 658
        private const val REQUEST_CODE_PICK_PHOTO = 655

        /**
         * Packs the cart, the optional customer list and the project type into the arguments.
         * onCreate reads them back with literal keys that must stay equal to KEY_ITEM,
         * KEY_CUSTOMER_LIST and KEY_PROJECT_TYPE. A null projectType is stored as null and read
         * back as an empty string.
         */
        fun newInstance(
            item: Cart,
            customerList: ArrayList<SPIMClientDetails>?,
            projectType: String? = ""
        ): CartDetailsFragment {
            val fragment = CartDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_ITEM, item)
            bundle.putParcelableArrayList(
                KEY_CUSTOMER_LIST,
                customerList
            )
            bundle.putString(
                KEY_PROJECT_TYPE,
                projectType
            )
            fragment.arguments = bundle
            return fragment
        }

        // Click on the apply promo code button: opens the cart editor when the brick data is
        // incomplete, otherwise checks the promo code state before asking for a code.
        private fun onApplyPromocodeButtonClick(thisRef: CartDetailsFragment, view: View) {
            // String?.equals treats a null status as not "Closed", so carts without custom fields
            // go through the checks; a closed cart does nothing here. Companion code may use
            // private members of thisRef because it is nested in the class.
            if (!thisRef.cart.customFieldsMap?.status.equals("Closed")) {
                // Incomplete brick data (see validateDataForBrick) sends the user to the cart
                // editor first; its result comes back as CART_REQUEST.
                if (!thisRef.validateDataForBrick(thisRef.cart)) {
                    val intent = CartEditActivity.newInstance(
                        thisRef.requireContext(), thisRef.cart,
                        ArrayList(thisRef.userFiles),
                        ArrayList(thisRef.customerList)
                    )
                    thisRef.startActivityForResult(intent, CART_REQUEST)
                } else if (thisRef.cart.customFieldsMap?.qrCodeCount != null && thisRef.cart.customFieldsMap?.qrCodeCount == 0) {
                    val message = Html.fromHtml(
                        "<font color=#db4537>" + thisRef.getString(R.string.mysa_promocode_cannot_apply_text) + "</font><br><br><font color=#db4537> " + thisRef.getSydalioString(
                            R.string.mysa_promocode_qualifying_limit_text,
                            "qr_count", "1"
                        ) + "</font>"
                    )
                    val title: String =
                        thisRef.getString(R.string.mysa_apply_promocode)
                    val negativeBtn: String = thisRef.getString(R.string.close)
                    val positiveBtn: String =
                        thisRef.getString(R.string.my_rewards_upload_invoice)
                    val alert = thisRef.getDialog(
                        title,
                        message,
                        positiveBtn,
                        { thisRef.uploadInvoices() },
                        negativeBtn
                    )
                    alert?.show()
                } else if (!thisRef.cart.customFieldsMap?.promoCodeStatus.isNullOrEmpty()) {
                    if (thisRef.cart.customFieldsMap?.promoCodeStatus.toString() == "Earned") {
                        thisRef.applyPromoCode(
                            title = thisRef.getString(R.string.mysa_apply_promocode),
                            hint = thisRef.getString(R.string.mysa_enter_promocode),
                            negative = getSydalioBoldString(R.string.cancel).toString(),
                            positive = thisRef.getString(R.string.apply)
                        )
                    } else {
                        thisRef.requireActivity().toastLong(
                            thisRef.getString(R.string.mysa_promocode_already_used_text)
                        )
                    }
                } else {
                    thisRef.applyPromoCode(
                        title = thisRef.getString(R.string.mysa_apply_promocode),
                        hint = thisRef.getString(R.string.mysa_enter_promocode),
                        negative = getSydalioBoldString(R.string.cancel).toString(),
                        positive = thisRef.getString(R.string.apply)
                    )
                }
            }
        }

        // Pull to refresh: syncs the cart tasks unless the user is in the brick flow.
        private fun onCartRefresh(thisRef: CartDetailsFragment) {
            // Brick carts are not refreshed by pulling, so the spinner stops at once. Otherwise a
            // forced sync limited to cart tasks starts; syncReceiver stops the spinner and reloads
            // when the completion broadcast arrives.
            if (!thisRef.user.isBrickFlow) {
                val data = Data.Builder().putBoolean("sync_cart_tasks_only", true).build()
                SyncCatalogWorkManager.startForceSync(thisRef.requireActivity(), data)
                thisRef.trackEvent(
                    AnalyticConstants.Category.PROJECT,
                    AnalyticConstants.Action.PULL_TO_REFRESH,
                    thisRef.cart._id
                )
                Analytics55.logEvent(A55Event.ProjectRefresh(thisRef.cart._id))
            } else {
                thisRef.binding.carDetailContentSwipeRefresh.isRefreshing = false
            }
        }

        private fun onPromoCodeDialogCancelClick(thisRef: CartDetailsFragment, view: View) {
            // dg holds the dialog built by applyPromoCode; before that dialog is shown the call
            // does nothing.
            thisRef.dg?.dismiss()
        }

        // Sends the entered promo code, or shows an error when the field is empty.
        private fun onPromoCodeDialogApplyClick(thisRef: CartDetailsFragment, view: View) {
            // The field text is checked as typed. The blocking loader stays up until
            // promoCodeResponse hides it, and a null cart name is sent as an empty string.
            if (!thisRef.txtInputEditText.text.isNullOrEmpty()) {
                thisRef.showBlockingLoader()
                thisRef.cartDetailsPresenter.applyPromoCode(
                    thisRef.txtInputEditText.text.toString(),
                    thisRef.cart.feId,
                    thisRef.cart._id,
                    thisRef.cart.name ?: ""
                )
            } else {
                thisRef.edtTextField.error = thisRef.getString(R.string.mysa_invalid_promocode_text)
            }
        }
    }

    /**
     * Set from the arguments in onCreate and replaced by each showCart. Every presenter call in
     * this class receives this reference.
     */
    private lateinit var cart: Cart
    /**
     * Files listed for the cart. In brick flow, showCart rebuilds this list from cart.files, and
     * SPIM uploads and deletions edit it directly. Its size drives the file count limit and
     * validateDataForBrick.
     */
    private var userFiles: List<CartUserFile> = listOf()
    /**
     * The quote that the latest quote action targets. The edit callbacks, migrateQuote and
     * fileGenReceiver read it, so it has to be set before a QuoteManager call starts.
     */
    private var activeQuote: ProjectQuote? = null
    private lateinit var easyLabels: List<EasyLabel>
    private lateinit var quotes: List<ProjectQuote>
    /**
     * True after the first showCart. Until then the options menu stays hidden, menu clicks are
     * ignored, and onStart fetches from the presenter instead of redrawing from the cached fields.
     */
    private var dataLoaded = false
    /**
     * Set in onViewCreated for brick users, so that onStart loads the cart once per view creation.
     */
    private var isFirstTimeBrick = false


    /**
     * Upload batch built by uploadImageSPIM. It is cleared at the start of each call, and the
     * presenter callback maps the returned ids onto these entries by position.
     */
    private var arrayImages = arrayListOf<AddCartActivity.ImageModel>()
    /**
     * File names already used for this cart. showCart and every new upload name append to it
     * without clearing, and the names, stripped of extensions, go to generateImageName.
     */
    private var arrayFileNames = arrayListOf<String>()
    private var dialog: Dialog? = null
    private lateinit var dealers: List<DealersInfo>
    private var customerList: ArrayList<SPIMClientDetails> = ArrayList()
    private var projectType = ""
    lateinit var cartAdapter: CartDetailsAdapter

    /**
     * Camera output file kept for the brick upload path, which uploads the File object instead of
     * reading the URI.
     */
    private var fileBrick: File? = null
    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    /**
     * Single pending follow-up for file events. handleFileStatusUpdateAction passes each event
     * item to it and clears it once it returns true; assigning a new handler replaces one that is
     * still waiting.
     */
    private var fileStatusUpdateHandler: ((Any?) -> Boolean)? = null

    private var tmpPhotoPath: Uri? = null


    @Inject
    lateinit var cartDetailsPresenter: CartDetailsPresenter



    /**
     * Registered in onStart only outside brick flow. On a finished cart sync it stops the refresh
     * spinner and reloads the cart through the presenter.
     */
    private val syncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.carDetailContentSwipeRefresh.isRefreshing = false
            cartDetailsPresenter.loadCartData(cart)
        }
    }

    /**
     * Quote file update listener. An initialization extra only shows a sync toast, a migration
     * error opens migrateQuote, and a quote tag clears the adapter. After any of these, the
     * pending fileStatusUpdateHandler receives activeQuote, so a waiting open or share can finish.
     */
    private val fileGenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //show message schedule sync
            if (intent?.hasExtra("EQ inititalization") == true) {
                toast(R.string.quote_data_synchronization_in_progress)
            } else if (intent?.getStringExtra("error") == "QUOTATION_SHOULD_MIGRATE_BEFORE_DOWNLOADING_FILES") {
                //Migrate quote before generating files
                migrateQuote()
            }

            else if (intent?.getStringExtra("quote tag") != null) {
                //reflush the cart details
                flushCart()
            }

            handleFileStatusUpdateAction(activeQuote)
        }
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_PROJECT_DETAILS
    }

    override val screenCategory1: PageCategory1 get() {
        return PageCategory1.PartnerPrograms
    }

    override val screenCategory2: PageCategory2 get() {
        return PageCategory2.UNDEFINED
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cart parcelable must be present; newInstance always supplies it, and the !! throws
        // otherwise. API 33 and above use the typed getter, while older versions use the untyped
        // one with a safe cast.
        cart = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("item", Cart::class.java)
        } else {
            arguments?.getParcelable<Parcelable>("item") as? Cart
        })!!
        customerList = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("customer_list", SPIMClientDetails::class.java)
        } else {
            arguments?.getParcelableArrayList<SPIMClientDetails>("customer_list")
        }) ?: arrayListOf()
        projectType = arguments?.getString("key_project_type") ?: ""

        // Injection happens after the arguments are read and before the presenter is used, both in
        // onStart and in the adapter callbacks wired below.
        appComponent()?.inject(this)

        // Maps each download manager action to an analytics action and event, keyed by the file's
        // analyticsId or an empty string. The label lambda produces "fileName - ids".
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
                // A file whose ids equal a user file id is reported under the user file category;
                // any other file keeps the project file category.
                val isUserFile = userFiles.any { it.id == file.ids }
                trackEvent(
                    if (isUserFile) AnalyticConstants.Category.PROJECT_USER_FILE else AnalyticConstants.Category.PROJECT_FILE,
                    eventAction,
                    getAnalyticsData(file)
                )
                Analytics55.logEvent(event55)
            }
        }

        // The manager is tied to this fragment's lifecycle. The fragment itself is passed as three
        // further collaborators, and the trailing lambda answers true for any input.
        downloadHelper = DownloadFileManager(
            lifecycle,
            context,
            analytics,
            this,
            this,
            this,
            { true }
        )

        // Each download state change redraws the whole list. A completed download is also handed
        // to the pending fileStatusUpdateHandler, which is how a document or easy label picture is
        // opened or applied after it arrives.
        downloadHelper.callback.addCallback(object : DownloadFileStatusCallback<DownloadableFile> {
            override fun onDownloadStarted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onDownloadCompleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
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

        // The feature flags are read once, when the adapter is built, so a later change to the
        // user's flags only shows in a new fragment instance.
        val v2Feature = user.quoteV2Feature ?: QuoteV2Feature()
        val showEasyLabel = user.isEasyLabelEnabled
        val isBrickFlow = user.isBrickFlow
        val isVietnamUser = user.isVietnameUser
        // The listener forwards each adapter callback to the fragment method of the same purpose;
        // none of them does work of its own.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the fragment's toolbar as the activity action bar with an up arrow. The empty title
        // is replaced by showCart once data arrives.
        baseActivity.setSupportActionBar(binding.carDetailToolbar)
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        binding.carDetailToolbar.title = ""
        setHasOptionsMenu(true)

        binding.carDetailContentTabs.getTabAt(0)?.text = getSydalioString(R.string.cart_item_products)
        binding.carDetailContentTabs.getTabAt(1)?.text = getSydalioString(R.string.title_DOCS)
        binding.carDetailContentTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Tab positions index directly into the Mode enum, so the tab order must match the
                // enum order: position 0 is Products and position 1 is Documents, going by the
                // labels set above.
                val adapterMode = CartDetailsAdapter.Mode.values()[tab.position]
                cartAdapter.mode = adapterMode

                // quotes is lateinit and only set by showCart, so a tab event before the first
                // load skips the banner instead of throwing. The banner needs Products mode and at
                // least 5 quotes.
                if(this@CartDetailsFragment::quotes.isInitialized) {
                    binding.bannerViewProjectDetails.setVisible(cartAdapter.mode == CartDetailsAdapter.Mode.Products && quotes.size >= 5)
                }
                trackEvent(if (adapterMode == CartDetailsAdapter.Mode.Documents) Category.PROJECT_DETAILS_DOCUMENTS else Category.PROJECT_DETAILS_PRODUCTS, Action.VIEW)

                // The Documents tab hides the bottom buttons. Back on Products they return only
                // for brick users, and the promo button shows only for isThailandUser.
                if (adapterMode == CartDetailsAdapter.Mode.Documents)
                {
                    binding.cartListButtonsGroup.setVisible(false)
                }
                else
                {
                    if (user.isBrickFlow) {
                        binding.cartListButtonsGroup.setVisible(true)
                        showPromocodeButton(user.isThailandUser)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.carDetailContentList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.carDetailContentList.adapter = cartAdapter

        // Remaining QR codes are allowedQRcode minus qrCodeCount; for example, 5 - 5 gives 0.
        // qrCodeCount must be set whenever allowedQRcode is, since the !! throws on null. A null
        // allowedQRcode yields null and skips the first branch.
        val allowedQrCodeCount: Int? = cart.customFieldsMap?.allowedQRcode?.minus(cart.customFieldsMap?.qrCodeCount!!)?.toInt()
        // The invoice button turns grey when an isVietnameUser project with a type has no codes
        // left, when the status is Closed, or when the promo code is Earned. Only its colour
        // changes here; the click handler below repeats its own checks.
        if (allowedQrCodeCount != null && allowedQrCodeCount == 0 && !cart.customFieldsMap?.projectTypeName.isNullOrEmpty() && user.isVietnameUser)
        {
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)
        }
        else if(cart.customFieldsMap?.status.equals("Closed", false))
        {
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)

        }
        else if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false)){
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)
        }

        // An Earned promo code on a project with a set type greys out both buttons.
        if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false) && !cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
        {
            binding.applyPromocodeButton.setColor(R.color.cool_grey, true)
            binding.uploadInvoiceButton.setColor(R.color.cool_grey, true)

        }


        // Swipe-to-remove is attached to the list, and SwipeRemoveTouchHelper acts on the adapter.
        ItemTouchHelper(SwipeRemoveTouchHelper(cartAdapter)).attachToRecyclerView(binding.carDetailContentList)


        // In brick flow the buttons show, the first load is left to onStart, and the click
        // handlers branch by country. Other users get the buttons hidden and see the promo button
        // only when the country code is TH.
        if (user.isBrickFlow) {
            isFirstTimeBrick = true
            binding.cartListButtonsGroup.setVisible(true)
            showPromocodeButton(user.isThailandUser)

            binding.uploadInvoiceButton.setOnClickListener {
                // For isVietnameUser, a missing project type opens the editor. A Closed project
                // ignores the click. Zero remaining codes shows the limit dialog; for example,
                // allowedQRcode 3 with qrCodeCount 3. Anything else starts the upload.
                if(user.isVietnameUser)
                {
                    if(cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
                    {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), CART_REQUEST)
                    }
                    else
                    {
                        val allowedQrCodeCount: Int? = cart.customFieldsMap?.allowedQRcode?.minus(cart.customFieldsMap?.qrCodeCount!!)?.toInt()
                        if(cart.customFieldsMap?.status.equals("Closed", ignoreCase = false))
                        {
                            // Closed projects accept no further invoices
                        }
                        else if(allowedQrCodeCount != null && allowedQrCodeCount == 0)
                        {
                            showDialog(getString(R.string.mysa_max_limit_reached), getString(R.string.mysa_project_max_allowed_limit_reached), negative = getString(R.string.close))

                        }
                        else
                        {
                            uploadInvoices()

                        }

                    }
                }
                else if(user.isThailandUser)
                {
                    if(cart.customFieldsMap?.projectTypeName.isNullOrEmpty())
                    {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), CART_REQUEST)

                    }
                    else
                    {
                        if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false)){
                            // An earned promo code blocks further uploads
                        }
                        else{
                            uploadInvoices()
                        }
                    }

                }

            }

            binding.applyPromocodeButton.setOnClickListener {

                if(user.isThailandUser)
                {
                    // Thai users with an Earned code, or with a project type of "CASA" or "Non
                    // CASA", go to the editor. Any other project type, including none, goes
                    // through onApplyPromocodeButtonClick.
                    if(cart.customFieldsMap?.promoCodeStatus.equals("Earned", false) || (cart.customFieldsMap?.projectTypeName == "Non CASA" || cart.customFieldsMap?.projectTypeName == "CASA" ))
                    {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), CART_REQUEST)
                    }
                    else
                    {
                        onApplyPromocodeButtonClick(this, it)
                    }
                }
            }

        } else {
            binding.cartListButtonsGroup.setVisible(false)
            showPromocodeButton(user.countryCode.equals("TH", false))
        }

        binding.carDetailContentSwipeRefresh.setOnRefreshListener {
            onCartRefresh(this)
        }
        binding.carDetailContentSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.cool_green))

        (binding.carDetailToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
    }

    /**
     * The promo code dialog, shared by applyPromoCode, the cancel click and showSuccess.
     */
    var dg: Dialog? = null

    /**
     * A null response only removes the loader. An error without errorCode marks the input field
     * and shows a toast. An error with errorCode opens a dialog that offers invoice upload. No
     * error means success: the in-memory cart is marked Earned and showSuccess leaves the screen.
     */
    override fun promoCodeResponse(promoCodeResponse: PromoCodeResponse?) {
        hideBlockingLoader()
        if (promoCodeResponse != null) {
            if (!promoCodeResponse.error.isNullOrEmpty()) {
                if (promoCodeResponse.errorCode.isNullOrEmpty()) {
                    edtTextField.hint = ""
                    edtTextField.error = promoCodeResponse.error
                    requireActivity().toastLong((promoCodeResponse.error))
                } else {
                    val message = Html.fromHtml(
                        "<font color=#db4537>" + getString(R.string.mysa_promocode_cannot_apply_text) + "</font><br><br><font color=#db4537> " + (promoCodeResponse.error) + "</font>"
                    )
                    val title: String = getString(R.string.mysa_apply_promocode)
                    val negativeBtn: String = getString(R.string.close)
                    val positiveBtn: String =
                        getString(R.string.my_rewards_upload_invoice)
                    val alert = getDialog(
                        title,
                        message,
                        positiveBtn,
                        { uploadInvoices() },
                        negativeBtn
                    )
                    alert?.show()
                }
            } else {
                cart.customFieldsMap?.promoCodeStatus = "Earned"
                showSuccess()
            }
        }
    }

    private fun showSuccess() {
        dg?.dismiss()
        // dismiss records that the OK button already pressed back, so the dismiss listener does
        // not go back a second time. Closing the dialog any other way still leaves the screen
        // once.
        var dismiss = false
        val alert = getDialog(getString(R.string.mysa_successful_text),
            getString(R.string.mysa_promocode_success_text) + "!!",
            getString(R.string.okButton),
            {
                dismiss = true
                requireActivity().onBackPressed()
            })
        alert?.show()
        alert?.setOnDismissListener {
            if (!dismiss) {
                requireActivity().onBackPressed()
            }
        }

    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    fun showPromocodeButton(isEnable: Boolean) {
        if (isEnable)
            binding.applyPromocodeButton.visibility = View.VISIBLE
        else
            binding.applyPromocodeButton.visibility = View.GONE
    }

    /**
     * Builds the code entry dialog from dialog_inputbox. An empty title or message hides its view,
     * and an empty hint hides the input itself. The dialog is stored in dg and shown before the
     * apply listener is attached.
     */
    private fun applyPromoCode(
        title: String? = null,
        message: String? = null,
        hint: String? = null,
        negative: String? = null,
        positive: String? = null
    ) {
        val builder = AlertDialog.Builder(
            requireActivity(),
            R.style.DefaultDialogTheme
        )
        val inflater = layoutInflater
        dialogView = inflater.inflate(R.layout.dialog_inputbox, null)
        builder.setView(dialogView)
        txtInputEditText = dialogView.findViewById<View>(R.id.inputBox) as TextInputEditText
        edtTextField =
            dialogView.findViewById<View>(R.id.inputBoxTextField) as TextInputLayout
        if (hint.isNullOrEmpty()) {
            txtInputEditText.visibility = View.GONE
        } else {
            edtTextField.hint = hint
        }
        val txtTitle = dialogView.findViewById<View>(coil.base.R.id.title) as TextView
        if (title.isNullOrEmpty()) {
            txtTitle.visibility = View.GONE
        } else {
            txtTitle.text = title
        }
        val txtMessage = dialogView.findViewById<View>(R.id.messageText) as TextView
        if (message.isNullOrEmpty()) {
            txtMessage.visibility = View.GONE
        } else {
            txtMessage.text = message
        }
        val btn_cancel = dialogView.findViewById<View>(R.id.cancelButton) as TextView
        btn_cancel.text = negative
        // The enter and exit callbacks bracket the click, and the finally block makes exit run
        // even when the handler throws.
        btn_cancel.setOnClickListener { view ->
            Callback.onClick_enter(view)
            try {
                onPromoCodeDialogCancelClick(thisRef = this, view = view)
            } finally {
                Callback.onClick_exit()
            }
        }
        val btn_apply = dialogView.findViewById<View>(R.id.applyButton) as TextView
        btn_apply.text = positive
        dg = builder.create()
        dg?.show()
        btn_apply.setOnClickListener { view ->
            Callback.onClick_enter(view)
            try {
                onPromoCodeDialogApplyClick(thisRef = this, view = view)
            } finally {
                Callback.onClick_exit()
            }
        }
    }

    /**
     * Thrown only to select the file count text in showUploadFileError.
     */
    class CartFilesCountException : Exception("Maximum amount if files reached")

    /**
     * When data is already loaded, the host CatalogActivity is told to skip its forced sync before
     * super.onStart runs. Brick flow loads once and disables pull-to-refresh. Otherwise both
     * receivers are registered (onStop removes them), a newly created project starts a quick label
     * and quote sync, and the cached data is redrawn or fetched.
     */
    override fun onStart() {

        if (dataLoaded) {
            (activity as? CatalogActivity)?.setPreventForceSyncOnStart(true)
        }
        super.onStart()
        cartDetailsPresenter.attachView(this)

        if (user.isBrickFlow) {
            if (isFirstTimeBrick) {
                isFirstTimeBrick = false
                cartDetailsPresenter.loadCartData(cart)
            }
            binding.carDetailContentSwipeRefresh.isEnabled = false
        } else {
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(syncReceiver, IntentFilter(SyncCatalogWorkManager.CART_SYNC_COMPLETED))
            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(fileGenReceiver, IntentFilter("quote file updage"))
            if (projectType == "create") {
                SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity())
            }
            if (dataLoaded) {
                showCart(cart, userFiles, quotes, dealers, easyLabels)
            } else {
                cartDetailsPresenter.loadCartData(cart)
            }

        }
    }

    /**
     * Mirrors onStart: the presenter loses its view, the location provider disconnects and both
     * receivers are removed before super.
     */
    override fun onStop() {
        cartDetailsPresenter.detachView()
        LocationProvider.disconnect()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(fileGenReceiver)
        super.onStop()
    }

    /**
     * When the framework gives no animation but a resource id is passed, that resource is loaded;
     * with nextAnim 0 the null result is kept.
     */
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        val anim = super.onCreateAnimation(transit, enter, nextAnim)
        return if (anim == null && nextAnim != 0) {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } else {
            anim
        }
    }

    /**
     * The menu is rebuilt on each prepare, and setMenuVisibility keeps the fragment's items hidden
     * until dataLoaded.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.clear()
        activity?.menuInflater?.inflate(R.menu.menu_cart_detail, menu)
        setMenuVisibility(dataLoaded)
    }

    /**
     * Both actions wait for dataLoaded because they read userFiles, quotes and easyLabels. Editing
     * is skipped for a Closed cart. Sharing passes only quotes whose lastModifiedDate is above 0,
     * the same filter showCart uses for its count.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (dataLoaded) {
            when (item.itemId) {
                R.id.actionEditCart -> {
                    if (cart.customFieldsMap?.status != "Closed") {
                        startActivityForResult(CartEditActivity.newInstance(requireContext(), cart, ArrayList(userFiles), ArrayList(customerList)), CART_REQUEST)
                        trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.EDIT, cart._id)
                        Analytics55.logEvent(A55Event.ProjectEdit(cart._id))
                    }
                }
                R.id.actionShareCart -> {
                    (activity as? CatalogActivity)?.openCartShareActivity(
                        cart,
                        userFiles,
                        quotes.filter { it.lastModifiedDate > 0 },
                        easyLabels
                    )
                    Analytics55.logEvent(A55Event.ProjectShared())
                    trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.SHARE, cart._id)
                    Analytics55.logEvent(A55Event.ProjectShare(cart._id))
                    SFMCUtils.trackEvent(SFMCConstants.Event.SHARED_PROJECT)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter is attached again first because results can arrive while onStop has detached
     * it, and the branches below call it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        cartDetailsPresenter.attachView(this)
        when (requestCode) {
            CART_REQUEST -> {

                // Both checks run, but only the one matching resultCode fires. RESULT_DELETED closes
                // this screen.
                consumeResult(resultCode, CartEditActivity.RESULT_DELETED) {
                    parentFragmentManager.popBackStack()
                }

                // A result code equal to CART_CHANGE_NAME_REQUEST_CODE carries the new name in
                // CHANGE_NAME_CART_EXTRA; only the local cart name changes.
                consumeResult(resultCode, CART_CHANGE_NAME_REQUEST_CODE) {
                    data?.getStringExtra("CHANGE_NAME_CART_EXTRA")?.apply {
                        cart.name = this
                    }
                }
            }
            // The photo is shrunk on disk first. Brick flow then sends fileBrick through SPIM with
            // fromCamera set, while other flows upload by the file URI.
            PHOTO_REQUEST -> {
                consumeResult(resultCode, Activity.RESULT_OK) {
                    tmpPhotoPath?.let {
                        fitPhotoSize(it)
                        if (user.isBrickFlow) {
                            uploadImageSPIM(arrayListOf(it), true)
                        } else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
            }

            // Single picks arrive here with the selection in data.data: gallery images sent with
            // 656 and files sent with 657.
            FILE_REQUEST, DOCUMENT_REQUEST -> {
                consumeResult(resultCode, Activity.RESULT_OK) {
                    data?.data?.let {
                        if (user.isBrickFlow) {
                            uploadImageSPIM(arrayListOf(it))
                        } else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
            }
            // Multi-selection from the brick gallery, read from clipData. The limit counts
            // existing plus picked files: 8 + 3 = 11 exceeds 10 and nothing is uploaded, while 8 +
            // 2 = 10 passes.
            REQUEST_CODE_PICK_MULTI_IMAGE -> {
                if (data != null && data.clipData != null) {
                    val itemsCount = data.clipData?.itemCount ?: 0
                    val countTotal = userFiles.size + itemsCount
                    if (countTotal > MAX_CART_FILES_COUNT) {
                        showUploadFileError(CartFilesCountException())
                    } else {
                        val arrayUri = ArrayList<Uri>()
                        for (i in 0 until itemsCount) {
                            arrayUri.add(data.clipData!!.getItemAt(i).uri)
                        }
                        uploadImageSPIM(arrayUri)
                    }

                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs block only on a matching result code, so one result can be tested against several
     * values in turn.
     */
    private fun consumeResult(resultCode: Int, resultValue: Int, block: () -> Unit) {
        if (resultCode == resultValue) block()
    }

    // Halves the resolution of photos larger than MAX_IMAGE_PX_SIZE and overwrites the file
    private fun fitPhotoSize(uri: Uri) {
        // The first decode reads only the dimensions. Sampling by 2 halves each side once:
        // 4000x3000 becomes 2000x1500, and 8000 px becomes 4000, still above the limit. The
        // resized bitmap overwrites the original file at the same path.
        uri.path?.let { path ->
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(path, options)
            if (options.outWidth > MAX_IMAGE_PX_SIZE || options.outHeight > MAX_IMAGE_PX_SIZE) {
                options.inJustDecodeBounds = false
                options.inSampleSize = 2
                val bitmap = BitmapFactory.decodeFile(path, options)
                bitmap.saveFile(path)
            }
        }
    }

    override fun showProgress(show: Boolean) {
        binding.carDetailProgress.setVisible(show)
    }

    /**
     * Stores the loaded data and redraws the screen. The title count adds products, bundles,
     * quotes and labels whose lastModifiedDate is above 0, and cart files. For example, 3 + 1 + 2
     * + 1 + 0 shows "Name (7)".
     */
    override fun showCart(
        cart: Cart,
        userFiles: List<CartUserFile>,
        quotes: List<ProjectQuote>,
        dealers: List<DealersInfo>,
        easyLabels: List<EasyLabel>,
        currentEasyLabelInfo: CurrentEasyLabelInfo?
    ) {
        dataLoaded = true
        setMenuVisibility(true)
        this.cart = cart
        this.userFiles = userFiles
        this.quotes = quotes
        this.easyLabels = easyLabels
        this.dealers = dealers
        val quotesNumber = quotes.filter { it.lastModifiedDate > 0 }.size
        val labelsNumber = easyLabels.filter { it.lastModifiedDate > 0 }.size
        val countProjects =
            cart.cartProducts.size + cart.cartBundles.size + quotesNumber + cart.files.size + labelsNumber

        binding.carDetailToolbar.title = "${cart.name} ($countProjects)"
        this.cart.name = cart.name
        // The subtitle needs both company and city. An account missing either one is removed from
        // the cart, and the cart is saved through the presenter with the screen locked.
        if (cart.account?.companyName != null && cart.account?.city != null) {
            binding.carDetailToolbar.subtitle =
                "${cart.account?.companyName}, ${cart.account?.city}, ${cart.account?.country}"
        } else if (cart.account != null) {
            cart.account = null
            cartDetailsPresenter.lockScreenAndSave(cart)
        }
        // Brick carts also fetch their invoice history, which comes back through updateInvoice.
        if (user.isBrickFlow) {
            cartDetailsPresenter.getInvoiceHistory(cart.feId, cart._id)
        }
        // A non-empty client replaces any account subtitle set above.
        cart.clientDetails?.takeIf { !it.isEmpty }?.let {
            binding.carDetailToolbar.subtitle = getString(R.string.project_for) + " " + it.name
        }

        binding.bannerViewProjectDetails.setVisible(cartAdapter.mode == CartDetailsAdapter.Mode.Products && quotes.size >= 5)

        // Brick flow rebuilds userFiles from cart.files, writing each update time as a UTC
        // ISO-8601 string with milliseconds. Each name is also appended to arrayFileNames.
        if (user.isBrickFlow) {
            this.userFiles = ArrayList()
            for (file in cart.files) {
                val simpleDateFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                val dateStr: String = simpleDateFormat.format(file.dateUpdated)
                this.userFiles += CartUserFile(file.id, file.fileName, file.fileSize.toLong(), dateStr, file.mimeType)
                arrayFileNames.add(file.fileName)
            }
        }

        // Brick flow passes the list rebuilt above; other flows pass the list they received.
        cartAdapter.setContentData(
            cart,
            if (user.isBrickFlow) this.userFiles else userFiles,
            quotes,
            user.disclaimer,
            dealers.isNotEmpty(),
            easyLabels
        )
        // Selecting the tab of the current mode keeps the tabs and the adapter in step after a
        // reload.
        binding.carDetailContentTabs.selectTab(binding.carDetailContentTabs.getTabAt(cartAdapter.mode.ordinal))
        // Set when an easy label was updated after its picture download: the label reopens in the
        // view that was first requested. If the id is no longer in the list, the method ends
        // silently.
        if (currentEasyLabelInfo != null) {
            val currentLabel = easyLabels.find { it._id == currentEasyLabelInfo.currentEasyLabelId } ?: return
            if (currentEasyLabelInfo.isNeedToOpenOverview) {
                openEasyLabelOverview(currentLabel)
            } else {
                openEasyLabel(currentLabel)
            }
        }
    }

    /**
     * The cart goes to the adapter even without an invoice; the invoice history is set only when
     * one is present.
     */
    override fun updateInvoice(invoice: InvoiceHistory?) {
            cartAdapter.setCart(item=cart)
        if (invoice != null)
            cartAdapter.setInvoiceHistory(invoice)

    }


    /**
     * Maps failures to messages: a size exception shows the 50 limit, CartFilesCountException
     * shows the 10-file limit, and anything else shows a network error. The numbers are inserted
     * into the strings here.
     */
    override fun showUploadFileError(e: Throwable) {
        toast(when (e) {
            is Uploader.UploadFileSizeException -> getSydalioString(R.string.project_user_file_size_limit_exceeded, "sizeLimit",
                "50")
            is CartFilesCountException -> getSydalioString(R.string.project_user_files_count_limit_exceeded, "count", "10")
            else -> getString(R.string.network_error)
        })
    }

    override fun showUploadErrorDialog() {
        val alertDialog = getDialog(getSydalioString(R.string.easy_label_upload_error_title),
            getSydalioString(R.string.easy_label_upload_error_message), getSydalioString(R.string.okButton))
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
    }

    /**
     * Clears the adapter state and updates the banner. quotes must already be loaded, since it is
     * read here without an isInitialized check.
     */
    override fun flushCart() {
        cartAdapter.flush()

        binding.bannerViewProjectDetails.setVisible(cartAdapter.mode == CartDetailsAdapter.Mode.Products && quotes.size >= 5)
    }

    /**
     * Runs only when checkQuotesKillSwitch lets it. On success, a new ProjectQuote gets a random
     * UUID and a name made of the default text plus the current milliseconds. It is saved through
     * the presenter and a quick quote sync starts. Errors, whether thrown or reported, only reach
     * toastDebug.
     */
    private fun createQuote() {
        checkQuotesKillSwitch {
            try {
                trackEvent(AnalyticConstants.Category.QUOTE, AnalyticConstants.Action.CREATE)
                Analytics55.logEvent(A55Event.AddQuoteClick())
                QuoteManager.createQuote(requireActivity(), onSuccess = { seeQuoteInfo ->
                    val quote = ProjectQuote(
                            UUID.randomUUID().toString(),
                            "${getSydalioString(R.string.quote_default_name)} - ${System.currentTimeMillis()}",
                            cart._id,
                            seeQuoteInfo.contents,
                            System.currentTimeMillis(),
                            seeQuoteInfo.version
                    )
                    cartDetailsPresenter.createQuote(cart, quote)
                    SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), eQuote = true)
                }, onError = {
                    toastDebug(if (it is SEEQuoteV2EQException) it.error.name else it.toString())
                })
            } catch (e: SEEQuoteV2EQException) {
                toastDebug(e.error.name)
            } catch (e: Throwable) {
                toastDebug(e.toString())
            }
        }
    }

    /**
     * Only Mea and eDesign v2 quotes open in the editor. activeQuote is set first so that
     * onQuoteEditSuccess knows which quote to update; any other quote only shows a toast.
     */
    private fun openQuote(quote: ProjectQuote) {
        checkQuotesKillSwitch {
            if (quote.isMeaQuote() || quote.isEDesignV2Quote()) {
                this.activeQuote = quote
                this.trackEvent(AnalyticConstants.Category.QUOTE, AnalyticConstants.Action.VIEW, quote._id)
                Analytics55.logEvent(A55Event.QuoteClick(quote._id))
                QuoteManager.editQuote(requireActivity(), quote, { onQuoteEditSuccess(it) }, { onQuoteEditError(it) })
            }else{
                toast(R.string.quote_error_created_in_edesign)
            }
        }
    }

    /**
     * The overview reports through the same edit callbacks, so changes made there are saved as
     * well.
     */
    private fun openQuoteOverview(projectQuote: ProjectQuote) {
        checkQuotesKillSwitch {
            activeQuote = projectQuote
            Analytics55.logEvent(A55Event.QuoteOverview(projectQuote._id))
            QuoteManager.quoteOverview(requireActivity(), projectQuote, { onQuoteEditSuccess(it) }, { onQuoteEditError(it) })
        }
    }

    /**
     * Unchecked cast: the fragment must be hosted by CatalogActivity, or each caller of this
     * throws ClassCastException.
     */
    private fun getCatalogActivity() = activity as CatalogActivity

    /**
     * Opens the invoice history deep link through the reward manager of the host activity.
     */
    private fun openInvoiceOverview() {
        Analytics55.logEvent(A55Event.InvoiceOverviewForBrick(bundleOf("source" to "Project Details")))
        getCatalogActivity().rewardManager.openTermsAndCondition(getCatalogActivity(), uri = Uri.parse("com.se.module.electricianrewards://convg_projects_invoice_history"))
    }

    /**
     * With complete brick data, the new-invoice deep link opens and this screen is popped.
     * Otherwise the cart editor opens so the missing fields can be filled, returning as
     * CART_REQUEST.
     */
    private fun uploadInvoices() {
        if (validateDataForBrick(cart = cart)) {
            getCatalogActivity().rewardManager.openTermsAndCondition(getCatalogActivity(), uri = Uri.parse("com.se.module.electricianrewards://convg_projects_new_invoice"))
            requireActivity().onBackPressed()
        } else {
            startActivityForResult(
                CartEditActivity.newInstance(
                    requireContext(),
                    cart,
                    ArrayList(userFiles),
                    ArrayList(customerList)
                ), CART_REQUEST
            )
        }
    }

    /**
     * Complete means a project type, at least one user file, and at least one of those files an
     * image per mimeImages; isVietnameUser carts also need clientDetails. For example, a project
     * type with only a PDF file gives false.
     */
    private fun validateDataForBrick(cart: Cart) : Boolean {
        if(user.isVietnameUser){
            //for Vietnam Brickback
            if (cart.clientDetails == null) return false
            val projectTypeName = cart.customFieldsMap?.projectTypeName
            return if (projectTypeName.isNullOrEmpty() || userFiles.isEmpty() || userFiles.filter { mimeImages.contains(it.mimeType) }
                    .isEmpty()) {
                false
            } else {
                true
            }
        }
        else {
            val projectTypeName = cart.customFieldsMap?.projectTypeName
           return if (projectTypeName.isNullOrEmpty() || userFiles.isEmpty() || userFiles.filter { mimeImages.contains(it.mimeType) }
                    .isEmpty()) {
               false
            } else {
               true
           }
        }
    }

    /**
     * Opens the quote PDF, generating or loading it first when it is absent. This method is also
     * the retry that the pending handler runs once the file reaches DONE.
     */
    internal fun openQuotePDFFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::checkPDFDownloaded,
                QuoteManager::generatePDF,
                QuoteManager::loadEDesignPDF,
                { openQuoteFile(quote, QuoteManager.getPDFFile(quote._id), "pdf") },
                ::openQuotePDFFile, "pdf"
        )
    }

    /**
     * XLS twin of openQuotePDFFile, using the XLS state, generator, loader and file lookup.
     */
    internal fun openQuoteXLSFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::checkXLSDownloaded,
                QuoteManager::generateXLS,
                QuoteManager::loadEDesignXLS,
                { openQuoteFile(quote, QuoteManager.getXLSFile(quote._id), "xls") },
                ::openQuoteXLSFile, "xls"
        )
    }

    /**
     * Opens only an existing file, through the app's FileProvider authority with read permission
     * granted. The view is tracked even when no app can open it.
     */
    private fun openQuoteFile(quote: ProjectQuote, file: File?, ext: String) {
        if (file != null && file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(FileProvider.getUriForFile(requireContext(), requireActivity().applicationContext.packageName + ".provider", file), file.getMime())
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (intent.canHandle(requireContext())) {
                requireActivity().startActivity(intent)
            } else {
                requireActivity().toastLong(R.string.no_application_available_to_open_file)
            }
            trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.VIEW, "${quote._id} - $ext")
            Analytics55.logEvent(A55Event.QuoteFileClick(quote._id, ext))
        }
    }

    /**
     * Shares the quote PDF, generating it first when needed; this method is also the retry run by
     * the pending handler.
     */
    internal fun shareQuotePDFFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::checkPDFDownloaded,
                QuoteManager::generatePDF,
                QuoteManager::loadEDesignPDF,
                { shareQuoteFile(quote, QuoteManager.getPDFFile(quote._id), "pdf") },
                ::shareQuotePDFFile, "pdf"
        )
    }

    /**
     * XLS twin of shareQuotePDFFile.
     */
    internal fun shareQuoteXLSFile(quote: ProjectQuote) {
        handleQuoteFileAction(quote,
                QuoteManager::checkXLSDownloaded,
                QuoteManager::generateXLS,
                QuoteManager::loadEDesignXLS,
                { shareQuoteFile(quote, QuoteManager.getXLSFile(quote._id), "xls") },
                ::shareQuoteXLSFile, "xls"
        )
    }

    /**
     * A missing or nonexistent file does nothing and records no analytics.
     */
    private fun shareQuoteFile(quote: ProjectQuote, file: File?, ext: String) {
        file?.let {
            if (file.exists()) {
                shareFileWithEmailIntent(file, quote._id)
                trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.SHARE, "${quote._id} - $ext")
            }
        }
    }

    /**
     * The PDF is generated again for each share, and errors only go to the log.
     */
    private fun shareEasyLabelFile(easyLabel: EasyLabel) {
        EasyLabelManager.generatePDF(getCatalogActivity(), easyLabel, onSuccess = {
            if (it.exists()) {
                trackEvent(AnalyticConstants.Category.EASY_LABEL_FILE, AnalyticConstants.Action.SHARE, "${easyLabel._id} - pdf")
                shareFileWithEmailIntent(it, easyLabel._id)
            }
        }, onError = { error ->
            loge("shareEasyLabelFile", error)
        }, cart.name)
    }


    /**
     * Shares by ACTION_SEND through a chooser, with the file name as subject and the FileProvider
     * URI as stream. Without any app able to handle it, a toast appears. The share is then tracked
     * under the quote files category with the file's extension.
     */
    private fun shareFileWithEmailIntent(file: File, docId: String) {
        val emailIntent = Intent(Intent.ACTION_SEND, Uri.parse("mailto:"))
        emailIntent.type = "text/html"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName())
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", file))


        if (emailIntent.canHandle(requireActivity()))
            requireActivity().startActivity(
                    Intent.createChooser(emailIntent, com.welvibex.torvaTro.utils.getSydalioString(R.string.faq_send_email))
            )
        else requireActivity().toast(R.string.documents_error_no_email_client)
        trackEvent(AnalyticConstants.Category.QUOTE_FILES, AnalyticConstants.Action.SHARE, "$docId - ${file.extension}")
    }


    // </editor-fold>

    // <editor-fold desc="Actions (delete)">

    private fun deleteQuotePDFFile(quote: ProjectQuote) =
            handleQuoteDeleteAction(quote, "pdf", QuoteManager::getPDFFile)

    /**
     * Both delete actions share handleQuoteDeleteAction and differ only in extension and file
     * lookup.
     */
    private fun deleteQuoteXLSFile(quote: ProjectQuote) =
            handleQuoteDeleteAction(quote, "xls", QuoteManager::getXLSFile)

    /**
     * Deletes the local file only when it exists, then clears the adapter state.
     */
    private fun handleQuoteDeleteAction(quote: ProjectQuote, ext: String, fileProvider: (String) -> File?) {
        activeQuote = quote
        fileProvider(quote._id)?.let { if (it.exists()) it else null }?.delete()
        flushCart()
        trackEvent(QUOTE_FILES, DELETE, "${quote._id} - $ext")
        Analytics55.logEvent(A55Event.QuoteFileDelete(quote._id, ext))
    }
    //</editor-fold>

    //<editor-fold desc="Actions (download)">

    private fun handleQuoteFileAction(
            quote: ProjectQuote,
            stateProvider: (String) -> QuoteManager.QuoteFileState?,
            generateAction: (Context, ProjectQuote, String) -> Unit,
            loadAction: (ProjectQuote) -> Unit,
            onDoneAction: (ProjectQuote) -> Unit,
            onDownloadedCompleteAction: ProjectQuote.() -> Unit,
            ext: String
    ) {
        // activeQuote is set and storage permission is checked; a denial maps to null and a toast.
        // DONE runs onDoneAction at once. NOT_GENERATED, when the kill switch allows, stores a
        // handler and starts generation for Mea quotes or loading for eDesign quotes. The handler
        // ignores other items and states. Once this quote reaches DONE it reruns the open or share
        // method, which now takes the DONE branch.
        activeQuote = quote
        checkPermission(WRITE_EXTERNAL_STORAGE) {
            when (if (it) stateProvider(quote._id) else null) {
                null -> toast(R.string.documents_error_need_permission)
                DONE -> onDoneAction(quote)
                NOT_GENERATED -> checkQuotesKillSwitch {
                    fileStatusUpdateHandler = { item ->
                        if (item != quote || stateProvider(quote._id) != DONE) false
                        else quote.onDownloadedCompleteAction().so(true)
                    }
                    when {
                        quote.isMeaQuote() -> generateAction(requireActivity(), quote, quote._id)
                        quote.isEDesignQuote() || quote.isEDesignV2Quote() -> loadAction(quote)
                    }
                    trackEvent(QUOTE_FILES, DOWNLOAD, "${quote._id} - $ext")
                    Analytics55.logEvent(A55Event.QuoteFileDownload(quote._id, ext))
                }
                else -> Unit
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="Quote actions">

    private fun renameQuote(quote: ProjectQuote) {
        // The OK button is enabled only while the name is valid. The text is set after the
        // listener is attached, so the current name is checked at once.
        val dialogBinding = DialogRenameQuoteBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val input = dialogBinding.renameQuoteEditText
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getSydalioBoldString(R.string.rename))
                    .setView(dialogView)
                    .setPositiveButton(getSydalioBoldString(R.string.okButton)) { _, _ ->
                        renameQuote(quote, input.text)
                    }
                    .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ -> }
        }
        val dialog = dialogBuilder.create()
        dialog.show()
        input.setWarning(R.string.project_name_format_warning)
        input.afterTextChanged { text ->
            val isEmpty = text?.isBlank() ?: false
            // Elvis binds tighter than ||, so a name is invalid on a regex miss or when its
            // untrimmed length is outside 1..25; null text counts as invalid. For example, 26
            // characters disable OK. The pattern allows letters, digits, spaces, parentheses,
            // hyphens, underscores, slashes, several Unicode ranges and a set taken from a string
            // resource.
            val isInvalid = text?.trim()?.let {
                !Regex("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF \\-_/\\u0E00-\\u0E7F \\-_/\\u0100-\\u024F \\-/{${getString(R.string.mysa_vietnam_regex)}}]*$").matches(it)
            } ?: true || (text?.length?.let { it !in 1..25 }) ?: true
            input.showWarning(isEmpty || isInvalid)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !isEmpty && !isInvalid
        }
        input.setText(quote.name)
        input.disableEmoji()
    }

    /**
     * Changes the quote in place, saves it through the presenter and starts a quick quote sync.
     */
    private fun renameQuote(quote: ProjectQuote, newName: String) {
        trackEvent(QUOTE, RENAME, quote._id)
        Analytics55.logEvent(A55Event.QuoteRename(quote._id))
        quote.name = newName
        cartDetailsPresenter.updateQuote(cart, quote)
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), eQuote = true)
    }

    /**
     * The presenter saves the removal, and a quick quote sync follows.
     */
    private fun removeQuoteFromCart(quote: ProjectQuote) {
        cartDetailsPresenter.removeQuote(cart, quote)
        trackEvent(QUOTE, DELETE, quote._id)
        Analytics55.logEvent(A55Event.QuoteDelete(quote._id))
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), eQuote = true)
    }

    //</editor-fold>

    //<editor-fold desc="Callbacks">

    private fun migrateQuote() {
        // OK reopens activeQuote in the editor, which is where the migration happens; with no
        // activeQuote, OK does nothing.
        showDialog(getSydalioString(R.string.quote_needs_migration_title), getSydalioString(R.string.quote_needs_migration_message), getSydalioString(R.string.okButton), {
            activeQuote?.let {
                QuoteManager.editQuote(requireActivity(), it, ::onQuoteEditSuccess, ::onQuoteEditError)
            }
        }, getSydalioString(R.string.cancel), null)
    }

    /**
     * A QuoteInfo result updates contents and version and starts a sync. The Quote overload below
     * stores the Gson-serialized quote as contents and starts no sync.
     */
    internal fun onQuoteEditSuccess(quoteInfo: QuoteInfo) {
        activeQuote?.let { quote ->
            quote.contents = quoteInfo.contents
            quote.version = quoteInfo.version
            cartDetailsPresenter.updateQuote(cart, quote)
            SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), eQuote = true)
        }
    }

    internal fun onQuoteEditSuccess(quote: Quote, id: String) {
        activeQuote?.let {
            val quoteString = TorvaTroApplication.instance.gson.toJson(quote)
            it.contents = quoteString
            cartDetailsPresenter.updateQuote(cart, it)
        }
    }

    internal fun onQuoteEditError(throwable: Throwable, id: String? = null) {
        // An incompatible quotation asks for migration; any other error only reaches toastDebug.
        if (throwable is SEEQuoteV2EQException && throwable.error == SEEQuoteV2EQError.NOT_COMPATIBLE_QUOTATION) {
            migrateQuote()
        } else {
            toastDebug(if (throwable is SEEQuoteV2EQException) throwable.error.message else throwable.toString())
        }
    }

    //</editor-fold>

    //<editor-fold desc="Easy Label">

    private fun createEasyLabel() {
        // The new label is bound to this cart before it is saved, and the progress spinner shows
        // until the presenter responds. The third callback leaves for the project list.
        trackEvent(EASY_LABEL, CREATE)
        EasyLabelManager.createEasyLabel(requireActivity(), user.countryCode, { easyLabel ->
            showProgress(true)
            easyLabel.projectId = cart._id
            cartDetailsPresenter.createEasyLabel(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
            SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), easyLabel = true)
        }, { e ->
            loge("createEasyLabel", e)
        }, {
            backToProjectList()
        }, cart.name)
    }

    //</editor-fold>

    // Retries going back a few times while the fragment manager has its state saved.
    private fun backToProjectList() {
        // Three tries, 500 ms apart. If the state is still saved after about 1.5 seconds, a toast
        // is shown instead of going back.
        CoroutineScope(Dispatchers.Main).launch {
            for (i in 0..2) {
                if (requireActivity().supportFragmentManager.isStateSaved) {
                    delay(500)
                } else {
                    requireActivity().onBackPressed()
                    return@launch
                }
            }
            toast(R.string.smth_went_wrong_try_again)
        }
    }

    private fun openEasyLabel(easyLabel: EasyLabel) {
        // A label whose picture exists only on the server is downloaded first; the download
        // handler then reopens it through showCart.
        if (easyLabel.isNeedToDownloadImageFile()) {
            downloadEasyLabelImageFile(easyLabel)
        } else {
            trackEvent(Category.EASY_LABEL, Action.VIEW, easyLabel._id)
            EasyLabelManager.editEasyLabelWithProjectName(
                requireActivity(),
                easyLabel,
                {
                    // A null project from the editor returns without saving. Otherwise a copy of
                    // the label gets the serialized project as its body.
                    val updatedEasyLabel = easyLabel.copy(body = EasyLabelUtils.serializeEasyLabelProject(it ?: return@editEasyLabelWithProjectName))
                    cartDetailsPresenter.updateEasyLabel(cart, updatedEasyLabel, updatedEasyLabel.getInfoImageFile(requireContext()))
                    SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
                },
                {
                    loge("openEasyLabel", it)
                    // On an editor error, the info image is uploaded again if the label still
                    // needs it.
                    if (easyLabel.isNeedToUploadImageFile()) {
                        showProgress(true)
                        cartDetailsPresenter.uploadEasyLabelFile(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
                    }
                },
                cart.name)
        }
    }

    /**
     * A body that fails to parse returns before anything starts. The handler hides progress. For a
     * DocumentFile whose file exists, it embeds the file as the panel picture, deletes the temp
     * file and saves with CurrentEasyLabelInfo, so showCart reopens the label. Other items return
     * false and keep the handler waiting.
     */
    private fun downloadEasyLabelImageFile(easyLabel: EasyLabel, isNeedToOpenOverview: Boolean = false) {
        val easyLabelProject = easyLabel.parseEasyLabelProject() ?: return
        fileStatusUpdateHandler = {
            showProgress(false)
            when (it) {
                is DocumentFile -> {

                    if (it.file.exists()) {
                        val newLabelProject = easyLabelProject.copy(panelPicture = it.file)
                        val updatedEasyLabel = easyLabel.copy(body = EasyLabelUtils.serializeEasyLabelProject(newLabelProject))
                        it.file.delete()
                        val currentEasyLabelInfo = CurrentEasyLabelInfo(isNeedToOpenOverview, updatedEasyLabel._id)
                        cartDetailsPresenter.updateEasyLabel(cart, updatedEasyLabel, updatedEasyLabel.getInfoImageFile(requireContext()), currentEasyLabelInfo)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
        cartDetailsPresenter.downloadEasyLabelFile(easyLabel.panelPictureFileId)
    }


    /**
     * Wraps the server's download info in a CartDocumentFile carrying the URL and hands it to the
     * download manager. Completion passes through onDownloadCompleted to the pending handler.
     */
    override fun downloadFile(fileDownloadInfo: FileDownloadInfo) {
        val file = CartFile(
            fileName = fileDownloadInfo.fileName,
            fileSize = fileDownloadInfo.size.toString()
        )
        val documentFile = CartDocumentFile(file).apply {
            uriString = fileDownloadInfo.downloadUrl
        }
        downloadHelper.downloadFile(documentFile)
    }

    /**
     * The overview's result is not saved: its success callback does nothing, and errors are only
     * logged.
     */
    private fun openEasyLabelOverview(easyLabel: EasyLabel) {
        if (easyLabel.isNeedToDownloadImageFile()) {
            downloadEasyLabelImageFile(easyLabel, true)
        } else {
            trackEvent(Category.EASY_LABEL, Action.OVERVIEW, easyLabel._id)
            EasyLabelManager.openOverview(
                requireActivity(),
                easyLabel.parseEasyLabelProject(),
                {
                },
                { loge("openEasyLabelOverview", it) },
                cart.name)
        }
    }

    /**
     * Same pattern as renameQuote, but with a limit of 1..30 characters and its own character set;
     * the trimmed text is what gets saved.
     */
    private fun renameEasyLabel(easyLabel: EasyLabel) {
        val promptView = layoutInflater.inflate(R.layout.dialog_rename_label, null)
        val editText = promptView.findViewById<MaterialEditText>(R.id.renameLabelEditText)
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(getSydalioBoldString(R.string.rename))
            .setView(promptView)
            .setPositiveButton(getSydalioBoldString(R.string.okButton)) { _, _ -> renameEasyLabel(easyLabel, editText.text.trim().toString()) }
            .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ -> }
        val alertDialog = dialog.create()
        alertDialog.show()
        editText.setWarning(R.string.project_name_format_warning)
        editText.afterTextChanged { editable ->
            val emptyFieldError = editable.isNullOrBlank()
            // A null editable passes the character check, but its null length is not in 1..30, so
            // rangeError still disables OK.
            val notValidCharactersError = editable?.let { "^[a-zA-Z\u00c0-\u00ff\u0401\u0451\u0410-\u044f0-9 .()/_-]*$".toRegex().matches(it).not() } == true
            val maxValue = 30
            val rangeError = editable?.length !in 1..maxValue
            editText.showWarning(emptyFieldError || notValidCharactersError || rangeError)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !emptyFieldError && !notValidCharactersError && !rangeError
        }
        editText.setText(easyLabel.name)
        editText.disableEmoji()
    }

    /**
     * Updates the name both on the label and inside its serialized project body; a body that fails
     * to parse keeps its old inner name.
     */
    private fun renameEasyLabel(easyLabel: EasyLabel, newName: String) {
        trackEvent(Category.EASY_LABEL, Action.RENAME, easyLabel._id)
        easyLabel.name = newName
        val updatedProject = easyLabel.parseEasyLabelProject()?.copy(name = newName)
        updatedProject?.let { easyLabel.body = EasyLabelUtils.serializeEasyLabelProject(it) }
        cartDetailsPresenter.updateEasyLabel(cart, easyLabel, easyLabel.getInfoImageFile(requireContext()))
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
    }

    private fun removeEasyLabel(easyLabel: EasyLabel) {
        trackEvent(Category.EASY_LABEL, Action.DELETE, easyLabel._id)
        // Removal from the local list goes through a LinkedHashSet, which keeps the order but also
        // merges equal labels.
        easyLabels = easyLabels.toMutableSet().apply {
            remove(easyLabel)
        }.toList()
        cartDetailsPresenter.removeEasyLabel(cart, easyLabel)
        SyncCatalogWorkManager.quickSyncLabelAndQuote(requireActivity(), true)
    }

    private fun openEasyLabelPDFFile(easyLabel: EasyLabel) {
        // Generates the PDF and opens it through the FileProvider like openQuoteFile; a denied
        // permission only shows a toast.
        checkPermission(permission.WRITE_EXTERNAL_STORAGE) { granted ->
            if (granted) {
                EasyLabelManager.generatePDF(
                    getCatalogActivity(), easyLabel,
                    {
                        if (it.exists()) {
                            trackEvent(Category.EASY_LABEL_FILE, Action.VIEW, "${easyLabel._id} - pdf")
                            val openDocumentIntent = Intent(Intent.ACTION_VIEW).apply {
                                val pdfUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireActivity().applicationContext.packageName}.provider",
                                    it
                                )
                                setDataAndType(pdfUri, it.getMime())
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            if (openDocumentIntent.canHandle(requireContext()))
                                requireActivity().startActivity(openDocumentIntent)
                            else
                                requireActivity().toastLong(R.string.no_application_available_to_open_file)
                        }
                    },
                    { loge("openEasyLabelPDFFile", it) },
                    cart.name)
            } else {
                toast(R.string.documents_error_need_permission)
            }
        }
    }

    private fun openDealers() {
        // The event label is the cart id plus the formatted total price. The product ids of all
        // dealers, joined by hyphens, are sent under key 12.
        val cartName = "${cart._id} - ${cart.totalPrice.toPriceString(cart.currency, cart.currencyPostfix)}"
        val extraParams = dealers.flatMap { it.products }.map { it.productId }.joinToString("-")
        trackEvent(Category.BUY_ONLINE, Action.VIEW, cartName, mapOf(12 to extraParams))
        startActivity(CartRetailersActivity.getIntent(requireContext(), dealers))
    }

    private fun openProductsCatalog() {
        (activity as? CatalogActivity)?.navigateTo(NavigationPoint.CATALOG)
    }

    private fun openProductDetails(product: CartProduct) {
        startActivity(
            ProductActivity.newIntentForProduct(
                requireActivity(),
                product.productId,
                product.commercialDescription ?: "",
                product.pictureString ?: ""
            )
        )

        trackEvent(
            Category.PROJECT_PRODUCT,
            Action.VIEW,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.ProjectProductSelect(product.commercialReference)
        )
    }

    private fun openProductSubstitutionDetails(product: CartProduct) {
        startActivity(
            ProductSubstitutesActivity.newIntent(
                requireActivity(),
                product.productId,
            )
        )
        trackEvent(
            Category.SUBSTITUTION_LIST,
            Action.VIEW,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.SubstitutionListClick(product.commercialReference)
        )
    }

    /**
     * A count above 0 is saved. A count of 0 or less asks for confirmation first. No redraws that
     * product's row to restore its quantity. The dialog cannot be cancelled, so one of the two
     * buttons has to be chosen.
     */
    private fun handleProductQuantityChanged(product: CartProduct, count: Int) {
        if (count > 0) cartDetailsPresenter.updateProductQuantity(cart, product, count)
        else {
            AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(R.string.delete_file)
                .setMessage(
                    getSydalioString(
                        R.string.project_remove_product_title,
                        "fileName",
                        product.commercialReference
                    )
                )
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    removeProduct(product)
                }
                .setNegativeButton(R.string.button_no) { _, _ ->
                    cartAdapter.notifyItemChanged(cartAdapter.data.indexOf(product))
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun removeProduct(product: CartProduct) {
        cartDetailsPresenter.removeProduct(cart, product)
        trackEvent(
            Category.PROJECT_PRODUCT,
            Action.DELETE,
            product.commercialReference
        )
        Analytics55.logEvent(
            A55Event.ProjectProductDelete(product.commercialReference)
        )
    }

    private fun openProductBundle(bundle: CartBundle) {
        startActivity(
            CartBundleActivity.newIntent(
                requireActivity(),
                cart,
                bundle
            )
        )
        trackEvent(
            Category.PROJECT_CONFIGURATION,
            Action.VIEW,
            bundle.uniqueId
        )
        Analytics55.logEvent(
            A55Event.ProjectConfigurationClick(bundle.id, bundle.name)
        )
    }

    private fun handleProductBundleQuantityChanged(bundle: CartBundle, count: Int) {
        if (count > 0) cartDetailsPresenter.updateProductBundleQuantity(cart, bundle, count)
        else {
            // For bundles, No saves a quantity of 1 by calling this method again with count 1. For
            // example, lowering a bundle from 1 to 0 and declining keeps it at 1.
            AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(R.string.delete_file)
                .setMessage(
                    getSydalioString(
                        R.string.project_remove_product_title,
                        "fileName",
                        bundle.name
                    )
                )
                .setPositiveButton(R.string.button_yes) { _, _ ->
                    removeProductBundle(bundle)
                }
                .setNegativeButton(R.string.button_no) { _, _ ->
                    handleProductBundleQuantityChanged(bundle, 1)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun removeProductBundle(bundle: CartBundle) {
        cartDetailsPresenter.removeProductBundle(cart, bundle)
        trackEvent(
            Category.PROJECT_CONFIGURATION,
            Action.DELETE,
            bundle.uniqueId
        )
        Analytics55.logEvent(
            A55Event.ProjectConfigurationDelete(bundle.id, bundle.name)
        )
    }

    private fun uploadNewDocument() {

        // Uploads are blocked on Closed carts and on an Earned promo code. With exactly 10 files
        // listed, the error shows and the sheet does not open.
        if (cart.customFieldsMap?.status.equals("Closed").not() && cart.customFieldsMap?.promoCodeStatus.equals("Earned").not()) {

            trackEvent(
                Category.PROJECT_USER_FILE,
                Action.UPLOAD
            )
            Analytics55.logEvent(A55Event.ProjectFileAdd())

            if (userFiles.size == MAX_CART_FILES_COUNT) {
                showUploadFileError(CartFilesCountException())
                return
            }

            UploadActionBottomSheet().also {

                it.setUploadActionsListener(object : UploadActionBottomSheet.UploadActionListener {
                    // Runs onGranted after the permission is granted, and otherwise the optional
                    // onDeny.
                    fun runWithPermission(
                        permission: String,
                        onDeny: (() -> Unit)? = null,
                        onGranted: () -> Unit
                    ) {
                        checkPermission(permission) { granted ->
                            if (granted) onGranted()
                            else onDeny?.invoke()
                        }
                    }

                    override fun takePicture() {

                        runWithPermission(
                            permission = Manifest.permission.CAMERA,
                            onDeny = { toast(R.string.camera_error_need_permission) }
                        ) {

                            try {
                                val takePictureIntent =
                                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)


                                // The temp name is the cart name plus a timestamp, with non-word
                                // characters turned into underscores; for example, "My Cart"
                                // starts "My_Cart_". createTempFile adds a unique part and ".jpg".
                                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                                val imageFileName = (cart.name + "_" + timeStamp + "_").replace(
                                    Regex("\\W"),
                                    "_"
                                )

                                val tmpDir = File(context?.cacheDir, "tmp")
                                if (!tmpDir.exists()) {
                                    tmpDir.mkdir()
                                }


                                val photoFile =
                                    File.createTempFile(imageFileName, ".jpg", tmpDir)

                                // The camera app writes through the content URI, while
                                // tmpPhotoPath and fileBrick keep the local file for resizing and
                                // the brick upload.
                                val uri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().applicationContext.packageName}.provider",
                                    photoFile
                                )

                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

                                tmpPhotoPath = Uri.fromFile(photoFile)

                                fileBrick = photoFile

                                startExternalActivityForResult(takePictureIntent, PHOTO_REQUEST)
                            } catch (ioe: IOException) {
                                toast("Cannot take photo")
                            }
                        }
                    }

                    override fun chooseFromGallery() {
                        runWithPermission(
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE
                        ) {
                            // Brick users may pick several images (658). Others pick one image
                            // with 656, which onActivityResult handles as FILE_REQUEST.
                            if (user.isBrickFlow) {
                                val intent =
                                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                startActivityForResult(intent, REQUEST_CODE_PICK_MULTI_IMAGE)
                            } else
                                startExternalActivityForResult(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    ),
                                    REQUEST_CODE_PICK_IMAGE
                                )
                        }
                    }

                    override fun chooseFile() {
                        runWithPermission(
                            permission = Manifest.permission.READ_EXTERNAL_STORAGE
                        ) {
                            startExternalActivityForResult(
                                Intent(Intent.ACTION_GET_CONTENT)
                                    .setType("*/*"),
                                REQUEST_CODE_PICK_FILE
                            )
                        }
                    }
                })

            }.show(childFragmentManager, null)

        }
    }

    /**
     * Uploads by URI with the name, MIME type and size read from the resolver; an unknown size is
     * sent as 0.
     */
    private fun uploadDocumentByUri(uri: Uri) {
        val filename = uri.getFileName(requireContext())
        val mimeType = uri.getContentType(requireContext())
        val fileSize = uri.getFileSize(requireContext())

        cartDetailsPresenter.uploadDocumentFile(
            cart,
            uri,
            filename,
            mimeType,
            fileSize ?: 0
        )

        trackEvent(
            Category.PROJECT_USER_FILE,
            Action.ADD,
            uri.getFileName(requireContext())
        )
        Analytics55.logEvent(
            A55Event.ProjectFileUpload(uri.getFileName(requireContext()) ?: "")
        )
    }

    /**
     * Asks before removing; on yes the presenter removes the file from the cart.
     */
    private fun deleteCartFile(doc: CartDocumentFile) {
        confirm(
            "${getString(R.string.msg_delete_file)} ${doc.fileName}",
            getString(R.string.button_yes),
            getString(R.string.button_no),
            {
                cartDetailsPresenter.removeCartFile(cart, doc)
            }
        )
    }

    /**
     * A new upload that already exists locally opens after the permission request. A file that is
     * already downloaded opens directly, or behind the permission request in brick flow. A missing
     * file is downloaded with an auth token, after storing a handler that opens it when its
     * download event arrives.
     */
    private fun handleDocumentFileClick(doc : CartDocumentFile) {
        if (downloadHelper.exists(doc as DownloadableFile) && doc.isNewUpload) {
            checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") {
                downloadHelper.openFile(doc as DownloadableFile, true)
            }
            return
        }

        if (downloadHelper.exists(doc)) {
            if (user.isBrickFlow) {
                checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") {
                    downloadHelper.openFile(doc as DownloadableFile, true)
                }
            } else {
                downloadHelper.openFile(doc)
            }
        } else {
            checkPermission("android.permission.WRITE_EXTERNAL_STORAGE") { readWriteAccess ->
                if (readWriteAccess) {
                    // Opens the file once its download has finished, then unregisters itself
                    fileStatusUpdateHandler = fun(item : Any?) : Boolean
                    {
                       return if(item == doc) {
                           (downloadHelper as FileAction<DownloadableFile>).openFile(doc as DownloadableFile)
                           return true
                       } else {
                           false
                       }
                    }
                    getCatalogActivity().authManager.getToken(getCatalogActivity()) {
                        it.onSuccess { token ->
                            if (token != null) {
                                val glideHeaders = getGlideHeaders(token.accessToken, requireContext())
                                cartDetailsPresenter.downloadDocumentFile(cart, doc, downloadHelper, glideHeaders, accessToken = token.accessToken)
                            } else {
                                Log.e("CartDetailsFragment", "handleDocumentFileClick: token is null")
                            }
                        }
                    }
                } else {
                    toast(R.string.documents_error_need_permission)
                }
            }
        }

    }

    private fun shareDocumentFile(document: CartDocumentFile) {
        downloadHelper.shareFile(document as DownloadableFile)
    }

    /**
     * Brick deletion confirms using the name after the first underscore; for example,
     * "abc_photo.jpg" shows "photo.jpg". It deletes the file on SPIM, then drops it from userFiles
     * and redraws. Other flows delete through the download manager and clear the adapter.
     */
    private fun deleteDocumentFile(doc : CartDocumentFile) {
        if(user.isBrickFlow) {
            val title = "${getString(R.string.msg_delete_file)} ${doc.fileName.substringAfter("_")}"
            confirm(
                title,
                getString(R.string.button_yes),
                getString(R.string.button_no), {
                showProgress(true)
                getCatalogActivity().authManager.getToken(getCatalogActivity()) {
                    it.onSuccess { token ->
                        if (token != null) {
                            val headerMapForSPIM = getHeaderMapForSpim(token.accessToken, requireContext())
                            cartDetailsPresenter.deleteImageSPIM(headerMapForSPIM, doc.id) {
                                userFiles = userFiles.filter {
                                    it.id != doc.id
                                }
                                refreshImagesAndCartTitle()
                            }
                        } else {
                            Log.e("CartDetailsFragment", "deleteDocumentFile: token is null")
                        }
                    }
                }
            }
            )
        }
        else
        {
            downloadHelper.deleteFile(doc as DownloadableFile)
            flushCart()
        }
    }

    /**
     * Null items are ignored. A handler that returns true has finished and is removed, while false
     * keeps it for the next event.
     */
    private fun handleFileStatusUpdateAction(item: Any?)
    {
        if(item == null)
        {
            return
        }

        if(fileStatusUpdateHandler?.invoke(item) == true)
        {
            fileStatusUpdateHandler = null
        }
    }

    /**
     * Builds one multipart part per URI under "fileData", named by generateImageName plus the
     * original extension, with random description and tags. Camera uploads use fileBrick and
     * others use the file from getImageBody; the !! throws when that is null. The MIME type falls
     * back from the file to the URI and then to the resolver.
     */
    private fun uploadImageSPIM(arrayUri: ArrayList<Uri>, fromCamera: Boolean? = false) {

        this.showProgress(true);
        arrayImages.clear()
        for (uri in arrayUri) {
            val realPath = uri.getFileName(requireContext());
            val fileSize : Long = uri.getFileSize(requireContext())?.toLong() ?: 0L

            val pathFile = (if(fromCamera == true) fileBrick else getImageBody(uri))!!
            val fileType = pathFile.getMime().orEmpty()
                .ifEmpty {
                    uri.getMimeType().orEmpty().ifEmpty {
                        uri.getContentType(requireContext()).orEmpty()
                    }
                }

            val extension = FilenameUtils.getExtension(realPath)

            val requestFile = pathFile.asRequestBody();
            val multipartDataFile = MultipartBody.Part.createFormData("fileData", pathFile.getName(), requestFile);

            val listFileNames = arrayFileNames.map { item-> FilenameUtils.removeExtension(item)  }

            val fileName = ("${generateImageName(listFileNames)}.$extension")

            val dataMap = HashMap<String, String>();
            dataMap["description"] = "desc${Random().nextInt()}"
            dataMap["fileName"]    = fileName;
            dataMap["mimeType"]    = fileType;
            dataMap["tags"]        = "tags${Random().nextInt()}"
            arrayImages.add(AddCartActivity.ImageModel(queryMap = dataMap, multipartBody = multipartDataFile, isUploaded = true, fileSize = fileSize, fileName = fileName))
            arrayFileNames.add(fileName)
        }

        // Returned ids are matched to arrayImages by index, so the presenter must report them in
        // upload order. Each id becomes a user file stamped with the current UTC time, then the
        // list and title are redrawn. A null token is only logged.
        getCatalogActivity().authManager.getToken(getCatalogActivity()){
           it.onSuccess {token ->
               if(token!=null){
                   val headerMap = getHeaderMapForSpim(token.accessToken, requireContext())
                   cartDetailsPresenter.uploadImageSPIM(
                           headerMap,
                           cart._id,
                       arrayImages) { listFileIds ->
                        listFileIds.forEachIndexed { index, fileId ->
                            val itemImage = arrayImages[index]
                            val fileName = itemImage.queryMap?.get("fileName").toString()
                            val mimeType = itemImage.queryMap?.get("mimeType").toString()
                            userFiles = userFiles.plus<CartUserFile>(
                                    CartUserFile(fileId,
                                            fileName,
                                            itemImage.fileSize?.toLong() ?: 0L,
                                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(System.currentTimeMillis()),
                                            mimeType))
                        }
                        refreshImagesAndCartTitle()
                    }
               }else {
                   Log.e("CartDetailsFragment", "uploadImageSPIM: token is null")
               }
           }
        }
    }

    /**
     * The brick title count is products + bundles + userFiles; for example, 2 + 1 + 4 shows "Name
     * (7)". Unlike showCart, quotes and labels are not counted.
     */
    private fun refreshImagesAndCartTitle() {
        cartAdapter.setContentData(
            cart, userFiles, quotes,
            user.disclaimer, dealers.isNotEmpty(), easyLabels)
        val cartProductSize = (cart.cartProducts.size + cart.cartBundles.size + userFiles.size)
        binding.carDetailToolbar.title = "${cart.name} ($cartProductSize)"
    }

    override fun getViewId(): Int = R.layout.fragment_cart_details

    override fun keyBucket(): String? = null
}
