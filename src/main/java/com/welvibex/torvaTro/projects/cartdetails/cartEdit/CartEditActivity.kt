/*
 * An Android screen that edits an existing project (a Cart) and returns the outcome to the caller
 * through activity result codes. It runs in one of two modes. In the brick flow, the user picks a
 * building size, keeps at least one site image and saves everything through
 * CartEditPresenter.updateProjectSPIM. In the other flows, the user links a customer or account,
 * and pressing back hands the cart to the presenter to save. Images picked or shot are recorded
 * twice under one id: as display metadata in userFiles and as upload payloads in arrayImages.
 * Progress is hidden only after both isImagesLoaded and isBuildingSizeLoaded are set.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin` as InternalALPlugin
import com.bumptech.glide.load.model.Headers
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.account.AccountStartupMode
import com.welvibex.torvaTro.account.InstalledAtType
import com.welvibex.torvaTro.account.create.AccountFormActivity
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Account
import com.welvibex.torvaTro.base.model.BuildingSizeTypeThai
import com.welvibex.torvaTro.base.model.BuildingSizeTypeVN
import com.welvibex.torvaTro.base.model.BuildingSizes
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartAccount
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartDocumentFile
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.CartUserFile
import com.welvibex.torvaTro.base.model.ClientDetails
import com.welvibex.torvaTro.base.model.CreateProjectRequest
import com.welvibex.torvaTro.base.model.CustomFieldsMapRequest
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.InvoiceHistory
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QuoteV2Feature
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.download.DownloadFileManager
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.prm.reward.upload.UploadActionBottomSheet
import com.welvibex.torvaTro.projects.getGlideHeaders
import com.welvibex.torvaTro.projects.getHeaderMapForSpim
import com.welvibex.torvaTro.projects.mimeImages
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsAdapter
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartdetails.createCustomer.CreateCustomerActivity
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerActivity
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.generateImageName
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.getImageBody
import com.welvibex.torvaTro.utils.getMime
import com.welvibex.torvaTro.utils.getMimeType
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.so
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.utils.viewBinding
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityCartEditBinding

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

import javax.inject.Inject

import kotlin.properties.Delegates

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.apache.commons.io.FilenameUtils

/**
 * Acts as the view for CartEditPresenter. The presenter calls back into setCartNames,
 * refreshUploadCartImages, loadBuildingSizesThai/VN, showUploadFileError, hideScreen and
 * onCartDeleted.
 */
class CartEditActivity : BaseActivity(), CartEditMVPView, AnalyticsUtil {
    override val screenName: AnalyticConstants.Page = AnalyticConstants.Page.PAGE_PROJECT_EDIT
    override val screenCategory1: AnalyticConstants.PageCategory1 =
        AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2 =
        AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * Reading this before onCreate assigns it throws an IllegalStateException, so every handler
     * relies on onCreate having run first.
     */
    private var cart: Cart by Delegates.notNull()
    /**
     * Only loadSiteImages initialises this, and it runs only in the brick flow. Any path that
     * refreshes images (insertImageDataInArray with a uri, refreshUploadCartImages) must therefore
     * stay inside the brick flow.
     */
    lateinit var cartAdapter: CartDetailsAdapter

    /**
     * The two flags below are set by whichever load finishes first. The progress loader is hidden
     * only when the second one completes.
     */
    private var isBuildingSizeLoaded = false
    private var isImagesLoaded = false

    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    /**
     * A one-shot handler that is run on each completed download. When it returns true,
     * handleFileStatusUpdateAction clears it, so it fires for at most one matching file.
     */
    private var fileStatusUpdateHandler: ((Any) -> Boolean)? = null

    /**
     * Files passed in by the caller. userFiles starts as this list and then grows or is
     * soft-deleted as the user edits.
     */
    private var userUploadedFiles: List<CartUserFile> = emptyList()
    private var customerList: List<SPIMClientDetails> = emptyList()
    private var userFiles: List<CartUserFile> = ArrayList()

    private var currentCartName = ""
    /**
     * Upload payloads keyed by the same id as the matching CartUserFile. Entries for existing
     * files carry only the id. The whole list goes to updateProjectSPIM.
     */
    private val arrayImages: ArrayList<AddCartActivity.ImageModel> = ArrayList()
    /**
     * Holds a file-scheme Uri after takePicture, so that fitPhotoSize can read uri.path once the
     * camera returns.
     */
    private var tmpPhotoPath: Uri? = null
    /**
     * The temp JPEG created for the camera. insertImageDataInArray uses it as the upload body when
     * fromCamera is true.
     */
    private lateinit var fileBrick: File
    /**
     * True when Vietnamese sizes were fetched from the backend. The analytics label then becomes
     * "type - surface" instead of the type alone.
     */
    private var isLoadedFromBE = false

    /**
     * Vietnamese selection, either restored from the cart's custom fields or picked from the
     * dropdown. A non-null value here, or in the Thai field below, is one of the conditions for
     * enabling save.
     */
    private var selectedBuildingSizeVN: BuildingSizes? = null

    private var selectedBuildingSizeThai: String? = null

    private val binding: ActivityCartEditBinding by viewBinding()

    @Inject
    lateinit var editCartPresenter: CartEditPresenter

    /**
     * Setup order matters. The cart is read first because every later step reads it. Existing
     * files are seeded into arrayImages before loadSiteImages builds the adapter. The customer or
     * account section is chosen before the brick-only UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setContentView(binding.root)
        InternalALPlugin.setActionBar(this, binding.cartEditToolbar)
        title = getSydalioString(R.string.project_client_title)
        binding.cartEditToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        editCartPresenter.attachView(this)
        // The `!!` makes a launch without EDIT_CART_EXTRA fail immediately. Use newInstance so the
        // extra is always present.
        cart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EDIT_CART_EXTRA, Cart::class.java
            )
        } else {
            intent.getParcelableExtra(EDIT_CART_EXTRA) as? Cart
        }!!

        // The file and customer lists are optional extras. A missing one becomes an empty list.
        userUploadedFiles =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    EDIT_CART_FILES,
                    CartUserFile::class.java
                )
            } else {
                intent.getParcelableArrayListExtra<CartUserFile>(EDIT_CART_FILES)
            }) ?: emptyList()

        customerList = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(
                KEY_CUSTOMER_LIST,
                SPIMClientDetails::class.java
            )
        } else {
            intent.getParcelableArrayListExtra<SPIMClientDetails>(KEY_CUSTOMER_LIST)
        }) ?: emptyList()


        // Asks the presenter for the names already in use. It answers through setCartNames, which
        // installs the name validator.
        editCartPresenter.loadCartNames(cart.name ?: "")
        userFiles = userUploadedFiles
        // With a null uri, this only adds id-only ImageModel entries for the existing files and
        // returns before touching cartAdapter, which does not exist yet.
        insertImageDataInArray(isNewUpload = false, fromCamera = false, uri = null)
        currentCartName = cart.name ?: ""
        binding.cartNameEdit.setText(currentCartName)

        // Customer mode (quote or brick flow) versus account mode. Each mode shows its own details
        // block and wires its own buttons.
        if (userManager.isQuoteEnabled || userManager.isBrickFlow) {
            // An empty client-details object counts as "no customer". onActivityResult and the
            // detach dialog use the same rule.
            if (cart.clientDetails?.isEmpty == true) {
                hideDetails()
            } else {
                if (userManager.isVietnameUser) {
                    // Vietnamese brick projects that already have a customer keep it: the edit and
                    // detach buttons are disabled and dimmed to 0.4 alpha.
                    if (cart.clientDetails != null && userManager.isBrickFlow) {
                        binding.editCustomerInformationButton.isEnabled = false
                        binding.editCustomerInformationButton.alpha = CUSTOMER_DISABLED_ALPHA
                        binding.detachCustomerButton.isEnabled = false
                        binding.detachCustomerButton.alpha = CUSTOMER_DISABLED_ALPHA
                    }
                }
                showDetails()
            }
            setupCustomer()
        } else {
            if (cart.account != null) {
                showDetails()
            } else {
                hideDetails()
            }
            setupAccount()
        }

        binding.projectBrickHintLayout.visibility = View.GONE

        // The brick flow shows the save button, the invoice hint, the building-size picker and the
        // site-image list. Other flows keep them hidden.
        if (userManager.isBrickFlow) {
            binding.cartSaveButtonGroup.visibility = View.VISIBLE
            binding.projectBrickHintLayout.visibility = View.VISIBLE
            projectBrickVisibility(View.VISIBLE)
            binding.buildingSizeInput.editText.visibility = View.GONE
            // The dropdown's editText is hidden here. It becomes visible only once a size list has
            // loaded.
            binding.buildingSizeInput.setText(cart.buildingSize.toString())
            if (userManager.isThailandUser) {
                // With no stored building type, the sizes are fetched and the user must pick one.
                // With a stored type, the picker is replaced by a read-only label and the stored
                // name counts as the selection.
                if (cart.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                    editCartPresenter.getBuildingSizesThai()
                } else {
                    binding.buildingSizeInput.isEnabled = false
                    isBuildingSizeLoaded = true
                    selectedBuildingSizeThai = cart.customFieldsMap?.projectTypeName
                    projectBrickVisibility(View.VISIBLE)
                    binding.buildingSizeInput.visibility = View.GONE
                    binding.buildingSize.visibility = View.VISIBLE
                    binding.buildingSizeTitle.hint =
                        InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_buildingtype)
                    binding.buildingSizeValue.text =
                        cart.customFieldsMap?.projectTypeName.toString()
                }

                binding.projectBrickHint.text = InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.mysa_building_type_invoice_warning
                )
            } else if (userManager.isVietnameUser) {
                // Same split as the Thai case. Here the stored selection is rebuilt as a
                // BuildingSizes object so the request and analytics can read its id, type and
                // limits.
                if (cart.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
                    isLoadedFromBE = true
                    editCartPresenter.getBuildingSizesVN()
                } else {
                    isBuildingSizeLoaded = true
                    // Only restored when both limits are known
                    selectedBuildingSizeVN = cart.customFieldsMap?.totalPoints?.toInt()?.let { totalPoints ->
                        cart.customFieldsMap?.allowedQRcode?.toInt()?.let { allowedQRcode ->
                            BuildingSizes(
                                cart.customFieldsMap?.projectType.toString(),
                                cart.customFieldsMap?.projectTypeName.toString(),
                                cart.customFieldsMap?.surface.toString(),
                                allowedQRcode,
                                totalPoints
                            )
                        }
                    }
                    projectBrickVisibility(View.VISIBLE)
                    binding.buildingSizeInput.visibility = View.GONE
                    binding.buildingSize.visibility = View.VISIBLE
                    binding.buildingSizeTitle.hint =
                        InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_building_size)
                    // A blank surface shows only the type name. Otherwise the label is "name -
                    // surface", for example "Villa" and "120" give "Villa - 120".
                    if (cart.customFieldsMap?.surface?.trim().isNullOrEmpty()) {
                        binding.buildingSizeValue.text = cart.customFieldsMap?.projectTypeName.toString()
                    } else {
                        binding.buildingSizeValue.text =
                            cart.customFieldsMap?.projectTypeName + " - " + cart.customFieldsMap?.surface
                    }
                }
                binding.projectBrickHint.text =
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_building_size_invoice_warning)
            } else projectBrickVisibility(View.GONE)

            // Runs only in the brick flow. It creates the download manager and the adapter used by
            // the image list.
            loadSiteImages()
        }

        (binding.cartEditToolbar.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Called again after every change that can affect saving: a size was picked, an image was
     * added or deleted, or a customer was detached. Each call recomputes the save button and
     * re-registers its click listener.
     */
    private fun projectBrickVisibility(visible: Int) {

        // The free-choice input is shown only when the cart has neither a project type nor a type
        // name. Otherwise the read-only label set up in onCreate is used.
        if (cart.customFieldsMap?.projectType.isNullOrEmpty() && cart.customFieldsMap?.projectTypeName.isNullOrEmpty()) {
            binding.buildingSizeInput.visibility = visible
        } else {
            binding.buildingSizeInput.visibility = View.GONE
        }
        binding.carDetailContentList.visibility = visible
        binding.cartSaveButtonGroup.visibility = visible
        if (!userManager.isBrickFlow) binding.cartSaveButtonGroup.visibility = View.GONE
        // Save is enabled only when all of these hold: a building size is chosen, at least one
        // non-deleted image exists, the name field is not empty, and, for Vietnamese users, a
        // customer with a first name is attached. setCartNames repeats this check on every
        // keystroke.
        binding.cartSaveButton.isEnabled =
            (selectedBuildingSizeThai != null || selectedBuildingSizeVN != null) &&
                    (userFiles.filter { file -> file.isDeleted == false }
                        .filter { userFile -> userFile.mimeType.toString() in mimeImages }.isNotEmpty() && binding.cartNameEdit.text.isNotEmpty()) &&
                    (if (userManager.isVietnameUser) {
                        cart.clientDetails != null && !cart.clientDetails?.firstName.isNullOrEmpty()
                    } else true)
        binding.cartSaveButton.setOnClickListener {
            if (userManager.isBrickFlow) {
                if (validateDataForBrick()) {
                    updateProjectSPIM(createProjectRequest())
                }
            }
        }
    }

    /**
     * Shows the loader and fetches an access token. It turns the token into request headers and
     * hands the upload payloads plus the request to the presenter. The trailing lambda runs after
     * the update succeeds.
     */
    private fun updateProjectSPIM(reqBody: CreateProjectRequest) {
        showProgress()
        authManager.getToken(this) { accessToken ->
            accessToken.onSuccess {
                val headersMap: HashMap<String, String>? =
                    it?.accessToken?.let { t -> getHeaderMapForSpim(t, this) }
                if (headersMap != null) {
                    editCartPresenter.updateProjectSPIM(
                        headersMap,
                        arrayImages,
                        cart._id,
                        reqBody
                    ) {
                        // The analytics bundle counts every entry in userFiles as images_number,
                        // including soft-deleted ones.
                        val bundle = bundleOf(
                            "project_id" to cart._id,
                            "project_name" to binding.cartNameEdit.text.trim().toString(),
                            "building_size" to if (userManager.isVietnameUser) {
                                if (isLoadedFromBE) {
                                    selectedBuildingSizeVN?.type + " - " + selectedBuildingSizeVN?.surface
                                } else
                                    selectedBuildingSizeVN?.type
                            } else selectedBuildingSizeThai.orEmpty(),
                            "images_number" to userFiles.size,
                            "source" to if (userManager.isBrickFlow)
                                "Rewards IZ" else "Null"
                        )
                        // Logged before navigating, so the event is recorded even though
                        // navigateScreen may finish the activity immediately.
                        Analytics55.logEvent(A55Event.ProjectEditedForBrick(bundle))
                        navigateScreen()
                    }
                } else {
                    Log.e(CartEditActivity::class.java.simpleName, "Token is null")
                }
            }
        }
    }

    /**
     * Chooses the rules by country. Both validators toast the first missing item and return false.
     */
    private fun validateDataForBrick() =
        if (userManager.isVietnameUser) validateVietnamUserData() else validateOtherUserData()

    /**
     * Used for non-Vietnamese brick users. It needs a building type and at least one live image, and
     * shows a toast for the first missing item.
     */
    private fun validateOtherUserData() = when {
        selectedBuildingSizeThai.isNullOrEmpty() -> {
            toastLong(InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.mysa_missing_details
                )
            )
            false
        }
        userFiles.none { file -> file.isDeleted == false && file.mimeType.toString() in mimeImages } -> {
            toastLong(InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.mysa_upload_one_site_image
                )
            )
            false
        }
        else -> true
    }

    /**
     * Vietnamese projects also need a customer. A null clientDetails and a missing size give the
     * same "missing details" toast.
     */
    private fun validateVietnamUserData() = when {
        cart.clientDetails == null || selectedBuildingSizeVN == null -> {
            toastLong(InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.mysa_missing_details
                )
            )
            false
        }
        userFiles.none { file -> file.isDeleted == false && file.mimeType.toString() in mimeImages } -> {
            toastLong(InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.mysa_upload_one_site_image
                )
            )
            false
        }
        else -> true
    }

    /**
     * The Thai path shows a success dialog and finishes when OK is tapped. The Vietnamese path
     * finishes at once. Both hand RESULT_DELETED to the caller. With neither size set, nothing
     * happens; validation rules that case out before saving.
     */
    private fun navigateScreen() {
        when {
            selectedBuildingSizeThai != null -> {
                cart.buildingSize = selectedBuildingSizeThai
                showDialog(
                    InternalALPlugin.getStringNoDefaultValue(
                        this, R.string.mysa_confirmation_button
                    ),
                    InternalALPlugin.getStringNoDefaultValue(
                        this,
                        R.string.mysa_project_successfully_updated
                    ),
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.okButton),
                    {
                        setResult(RESULT_DELETED)
                        finish()
                    }
                )
            }
            selectedBuildingSizeVN != null -> {
                // Stores the BuildingSizes object's string form as the cart's building size.
                cart.buildingSize = selectedBuildingSizeVN.toString()
                setResult(RESULT_DELETED)
                finish()
            }
        }
    }

    /**
     * Builds the update body from the trimmed name, a copy of the customer fields and the size.
     * Thai requests send an empty project type id, country "TH" and zero limits. Vietnamese
     * requests send the selected size's id, type and limits with country "VN".
     */
    private fun createProjectRequest() = CreateProjectRequest(
        binding.cartNameEdit.text.trim().toString(), ClientDetails(
            cart.clientDetails?.firstName, cart.clientDetails?.lastName, cart.clientDetails?.phone,
            cart.clientDetails?.email, cart.clientDetails?.address
        ),
        CustomFieldsMapRequest(
            if (userManager.isVietnameUser) selectedBuildingSizeVN?._id else "",
            appCountry = if (userManager.isVietnameUser) "VN" else "TH",
            projectTypeName = if (userManager.isVietnameUser) selectedBuildingSizeVN?.type
            else selectedBuildingSizeThai ?: "",
            status = "New",
            totalPoints = if (userManager.isVietnameUser) selectedBuildingSizeVN?.pointLimit else 0,
            allowedQRcode = if (userManager.isVietnameUser) selectedBuildingSizeVN?.boxLimit else 0
        )
    )

    /**
     * Sets the images flag before anything loads. The images section is thus marked loaded from
     * the start, and the loader is hidden as soon as the building sizes arrive.
     */
    private fun loadSiteImages() {
        isImagesLoaded = true
        // The trailing lambda always returns true.
        downloadHelper = DownloadFileManager(
            lifecycle,
            this,
            null,
            null,
            this,
            this
        ) {
            true
        }
        // Every download status change redraws the whole list, so the adapter's per-file progress
        // stays current. Only a completed download also runs the pending one-shot handler.
        downloadHelper.callback.addCallback(object :
            DownloadFileStatusCallback<DownloadableFile> {
            override fun onFileStatusChanged(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun currentDownloadingFilesChanged() {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onDownloadStarted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onDownloadFailed(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onFileDeleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
            }

            override fun onDownloadCompleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
                handleFileStatusUpdateAction(documentFile)
            }
        })

        val quoteFeature = QuoteV2Feature()

        val easyLabelEnabled = userManager.isEasyLabelEnabled
        // The adapter runs in documents mode and handles three actions: open a document, upload a
        // new one, delete one. Every other listener method is left empty.
        cartAdapter =
            CartDetailsAdapter(
                quoteFeature,
                easyLabelEnabled,
                downloadHelper,
                userManager.isBrickFlow,
                true,
                userManager.isVietnameUser,
                object : CartDetailsAdapter.ItemActionsListener {
                    override fun onAdapterDocumentClicked(doc: CartDocumentFile) {
                        handleDocumentFileClick(doc)
                    }

                    override fun onAdapterUploadInvoiceClicked() {}

                    override fun onAdapterBrowseProductsClicked() {}

                    override fun onAdapterCreateQuoteClicked() {}

                    override fun onAdapterCreateEasyLabelClicked() {}

                    override fun onAdapterProductQuantityChanged(product: CartProduct, count: Int) {}

                    override fun onAdapterProductSubstitutionDetailClicked(product: CartProduct) {}

                    override fun onAdapterProductBundleClicked(bundle: CartBundle) {}

                    override fun onAdapterProductBundleQuantityChanged(bundle: CartBundle, count: Int) {}

                    override fun onAdapterProductClicked(product: CartProduct) {}

                    override fun onAdapterDocumentShareClicked(doc: CartDocumentFile) {}

                    override fun onAdapterQuoteClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuotePDFClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuotePDFShareClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteXLSClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteXLSShareClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteXLSDeleteClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteOverviewClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteDeleteClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuoteEditClicked(quote: ProjectQuote) {}

                    override fun onAdapterQuotePDFDeleteClicked(quote: ProjectQuote) {}

                    override fun onAdapterEasyLabelDeleteClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterEasyLabelClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterEasyLabelOverviewClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterEasyLabelEditClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterEasyLabelPDFClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterEasyLabelPDFShareClicked(easyLabel: EasyLabel) {}

                    override fun onAdapterUploadDocumentClicked() {
                        uploadNewDocument()
                    }

                    override fun onAdapterDocumentDeleteClicked(doc: CartDocumentFile) {
                        deleteSiteImage(doc)
                    }

                    override fun onAdapterCartFileDeleteClicked(doc: CartDocumentFile) {}

                    override fun onAdapterInvoicesOverviewClicked(invoice: InvoiceHistory) {}

                    override fun onViewDealersClicked() {}
                })

        cartAdapter.mode = CartDetailsAdapter.Mode.Documents

        binding.carDetailContentList.run {
            layoutManager = LinearLayoutManager(this@CartEditActivity, RecyclerView.VERTICAL, false)
            adapter = cartAdapter
            // Swiping a row is handled by SwipeRemoveTouchHelper, which is given the same adapter.
            val callback = SwipeRemoveTouchHelper(cartAdapter)
            ItemTouchHelper(callback).attachToRecyclerView(this)
        }
        // The list shows only non-deleted files whose MIME type is in mimeImages. Other files stay
        // in userFiles but are not displayed.
        cartAdapter.setContentData(
            cart,
            userFiles.filter { file -> file.isDeleted == false }
                .filter { userFile -> userFile.mimeType in mimeImages },
            emptyList(),
            null,
            false,
            emptyList()
        )
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_CUSTOMER -> {
                    // Picking an existing customer replaces clientDetails. If the
                    // "createdCustomer" extra is missing, the customer becomes null.
                    cart.clientDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra(
                            "createdCustomer",
                            SPIMClientDetails::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra<SPIMClientDetails>(
                            "createdCustomer"
                        ) as? SPIMClientDetails
                    }
                }
                // The create and edit customer buttons share this request code, and both return
                // the customer under "newCustomer".
                REQUEST_CODE_CREATE_CUSTOMER -> {
                    cart.clientDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data?.getParcelableExtra("newCustomer", SPIMClientDetails::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data?.getParcelableExtra<SPIMClientDetails>("newCustomer") as? SPIMClientDetails
                    }
                }
                // Accounts come back as Account and are wrapped in CartAccount. A missing extra
                // unlinks the account.
                REQUEST_CODE_SELECT_ACCOUNT -> {
                    val account =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra(
                                "EXTRA_CART_ACCOUNT",
                                Account::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data?.getParcelableExtra<Account>("EXTRA_CART_ACCOUNT") as? Account
                        }
                    cart.account = account?.let {
                        CartAccount(it)
                    }
                }
                REQUEST_CODE_CREATE_ACCOUNT -> {
                    val account =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data?.getParcelableExtra(
                                "NEW_ACCOUNT",
                                Account::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            data?.getParcelableExtra<Account>("NEW_ACCOUNT") as? Account
                        }
                    cart.account =
                        account?.let { CartAccount(it) }
                }
                // tmpPhotoPath is a file Uri at this point, which fitPhotoSize needs. Brick users
                // keep the photo locally until save; other flows upload it at once.
                REQUEST_CODE_SELECT_PHOTO_FROM_CAMERA -> {
                    tmpPhotoPath?.let {
                        fitPhotoSize(it)
                        if (userManager.isBrickFlow) insertImageDataInArray(
                            uri = it,
                            isNewUpload = true,
                            fromCamera = true
                        ) else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
                // Single-image gallery picks and generic file picks share one path. The picked Uri
                // is either stored locally or uploaded at once, depending on the flow.
                REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY, REQUEST_CODE_SELECT_FILE -> {
                    data?.data?.let {
                        if (userManager.isBrickFlow) insertImageDataInArray(
                            uri = it,
                            isNewUpload = true,
                            fromCamera = false
                        )
                        else {
                            uploadDocumentByUri(it)
                        }
                    }
                }
                // The multi-select picker returns clipData for several images, or a plain data Uri
                // for one.
                REQUEST_CODE_SELECT_PHOTOS_FROM_GALLERY -> {
                    if (data?.clipData != null) {
                        val count = data.clipData?.itemCount ?: 0
                        // The cap covers live files plus the new picks together. For example, 7
                        // live files plus 4 picks gives 11 > 10, so an error toast is shown and
                        // none of the 4 are added.
                        if (userFiles.filter { file -> file.isDeleted == false }.size + count > 10) {
                            showUploadFileError(CartDetailsFragment.CartFilesCountException())
                        } else
                            for (i in 0 until count) {
                                val imageUri: Uri = data.clipData!!.getItemAt(i).uri
                                insertImageDataInArray(
                                    uri = imageUri,
                                    isNewUpload = true,
                                    fromCamera = false
                                )
                            }
                    } else if (data?.data != null) {
                        val imagePath: Uri? = data.data
                        if (imagePath != null) {
                            insertImageDataInArray(
                                uri = imagePath, isNewUpload = true,
                                fromCamera = false
                            )
                        }
                    }
                }
            }
        }
        // Runs after every result. showDetails itself returns early when the customer or account
        // is missing.
        if (cart.clientDetails?.isEmpty == true) {
            hideDetails()
            return
        }
        showDetails()
    }

    /**
     * Reads only the bounds first, so no pixels are decoded unless needed. If either side exceeds
     * 2000 px, the image is decoded at half size and written back over the same path. For example,
     * 4000x3000 is saved as 2000x1500, while 1800x1900 is left untouched.
     */
    private fun fitPhotoSize(uri: Uri) {
        val path = uri.path
        val bfo = BitmapFactory.Options()
        bfo.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bfo)
        if (bfo.outWidth > 2000 || bfo.outHeight > 2000) {
            bfo.inJustDecodeBounds = false
            bfo.inSampleSize = 2
            val bitmap = BitmapFactory.decodeFile(path, bfo)
            bitmap.saveFile(path!!)
        }
    }

    /**
     * Non-brick upload: the presenter sends the file right away, using its name, content type and
     * size (0 when unknown), and two analytics events are logged.
     */
    private fun uploadDocumentByUri(uri: Uri?) {
        uri?.let {
            Log.d("CartEditActivity ", "uploadDocumentByUri: $uri")

            editCartPresenter.uploadDocumentFile(
                cart,
                it,
                it.getFileName(this),
                it.getContentType(this),
                it.getFileSize(this) ?: 0L
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_USER_FILE,
                AnalyticConstants.Action.ADD,
                it.getFileName(this)
            )
            Analytics55.logEvent(
                A55Event.ProjectFileUpload(
                    it.getFileName(this) ?: ""
                )
            )
        } ?: return
    }

    /**
     * Both analytics events fire before the limit check, so blocked attempts are still counted.
     * The check uses equality with 10 against the non-deleted count.
     */
    private fun uploadNewDocument() {
        trackEvent(AnalyticConstants.Category.PROJECT_USER_FILE, AnalyticConstants.Action.UPLOAD)
        Analytics55.logEvent(A55Event.ProjectFileAdd())
        if (userFiles.filter { file -> file.isDeleted == false }.size == 10) {
            showUploadFileError(CartDetailsFragment.CartFilesCountException())
            return
        }

        val uploadActionSheetDialog = UploadActionBottomSheet.newInstance(false)
        uploadActionSheetDialog.setUploadActionsListener(object :
            UploadActionBottomSheet.UploadActionListener {

            // Wraps checkPermission so each action runs only once the permission is granted. The
            // optional onDeny callback handles refusal.
            fun runWithPermission(
                permission: String,
                onDeny: (() -> Unit)? = null,
                onGranted: () -> Unit
            ) {
                checkPermission(permission) { isGranted ->
                    if (isGranted) {
                        onGranted()
                    } else {
                        onDeny?.invoke()
                    }
                }
            }

            // The camera receives a FileProvider content Uri to write into. Afterwards
            // tmpPhotoPath is switched to the same file's file Uri and fileBrick keeps the File.
            // The result handler then resizes and attaches it.
            override fun takePicture() {
                runWithPermission(Manifest.permission.CAMERA,
                    onDeny = { toast(R.string.camera_error_need_permission) }) {
                    try {
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val fileName = "${cart.name}_${dateFormat}_"
                        // Every non-word character in the cart name and timestamp prefix becomes
                        // an underscore. For example, "My site" becomes "My_site".
                        val cleanFileName = fileName.replace("\\W".toRegex(), "_")
                        // Temp photos live in a "tmp" folder under the app cache. The folder is
                        // created on first use.
                        val storageDir = File(cacheDir, "tmp")
                        if (!storageDir.exists()) {
                            storageDir.mkdir()
                        }
                        // createTempFile adds a unique suffix, so repeated shots never overwrite
                        // each other.
                        val image = File.createTempFile(cleanFileName, ".jpg", storageDir)
                        tmpPhotoPath = FileProvider.getUriForFile(
                            this@CartEditActivity,
                            applicationContext.packageName + ".provider", image
                        )
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpPhotoPath)
                        tmpPhotoPath = Uri.fromFile(image)
                        fileBrick = image
                        startActivityForResult(
                            intent,
                            REQUEST_CODE_SELECT_PHOTO_FROM_CAMERA
                        )
                    } catch (e: IOException) {
                        // Any IOException from creating the folder or file ends the action with a
                        // toast, and no camera is launched.
                        toast("Cannot take photo")
                    }
                }
            }

            override fun chooseFromGallery() {
                runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
                    // Brick users may pick several images at once, which leads to the multi-select
                    // result branch. Other flows get the single-image picker.
                    if (userManager.isBrickFlow) {
                        val takePictureIntent = Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        this@CartEditActivity.startActivityForResult(
                            takePictureIntent,
                            REQUEST_CODE_SELECT_PHOTOS_FROM_GALLERY
                        )
                        return@runWithPermission
                    }
                    val takePictureIntent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    this@CartEditActivity.startActivityForResult(
                        takePictureIntent,
                        REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY
                    )
                }
            }

            // Accepts any file type. The result goes through the same branch as single gallery
            // picks.
            override fun chooseFile() {
                runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
                    val getFileIntent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                    this@CartEditActivity.startActivityForResult(
                        getFileIntent,
                        REQUEST_CODE_SELECT_FILE
                    )
                }
            }
        })

        uploadActionSheetDialog.show(supportFragmentManager, null)
    }

    /**
     * Converts upload failures into toasts. The size and count limits, 5 and 10, are filled into
     * the string templates. Anything else shows a generic network error.
     */
    override fun showUploadFileError(e: Throwable) {
        val message = when (e) {
            is Uploader.UploadFileSizeException -> getSydalioString(
                R.string.project_user_file_size_limit_exceeded,
                "sizeLimit", "5"
            )
            is CartDetailsFragment.CartFilesCountException -> getSydalioString(
                R.string.project_user_files_count_limit_exceeded, "count", "10"
            )
            else -> InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error)
        }
        toast(message)
    }

    /**
     * An empty list never replaces the current files, so a call with no files only redraws what is
     * already there. The loader is hidden only once the building sizes have loaded as well.
     */
    override fun refreshUploadCartImages(cart: Cart, files: List<CartUserFile>) {
        if (files.isNotEmpty()) this.userFiles = files

        projectBrickVisibility(View.VISIBLE)
        isImagesLoaded = true
        cartAdapter.setContentData(
            cart,
            this.userFiles.filter { file -> file.isDeleted == false }
                .filter { userFile -> userFile.mimeType in mimeImages },
            emptyList(),
            null,
            false,
            emptyList()
        )
        if (isImagesLoaded && isBuildingSizeLoaded) hideProgress()
    }

    /**
     * Fills the Thai dropdown with the type names. With a null result, no adapter is set and
     * tapping the input shows a "not available" toast. Marks sizes as loaded either way.
     */
    override fun loadBuildingSizesThai(buildingSize: BuildingSizeTypeThai?) {
        binding.buildingSizeInput.setHint(
            InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_buildingtype)
        )
        binding.buildingSizeInput.editText.hint =
            InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_buildingtype)

        if (buildingSize != null) {
            binding.buildingSizeInput.editText.setTextSilently("")
            binding.buildingSizeInput.editText.visibility = View.VISIBLE
            val adapter = ArrayAdapter(
                this,
                com.appsflyer.R.layout.support_simple_spinner_dropdown_item,
                buildingSize.type
            )
            binding.buildingSizeInput.setAdapter(adapter)
        }
        binding.buildingSizeInput.setOnClickListener {
            if (buildingSize == null) Toast.makeText(
                this, InternalALPlugin.getStringNoDefaultValue(
                    this,
                    R.string.building_size_NA
                ), Toast.LENGTH_SHORT
            ).show()
        }
        // The dropdown position maps directly to the type list, so position i selects
        // buildingSize.type[i]. The save button is then re-checked.
        binding.buildingSizeInput.setOnItemClickListener { _, _, i, _ ->
            selectedBuildingSizeThai = buildingSize?.type?.get(i)
            projectBrickVisibility(View.VISIBLE)
        }

        isBuildingSizeLoaded = true
        if (isImagesLoaded) hideProgress()
    }

    /**
     * Builds "type - surface" labels in the same order as buildingSize.type. This keeps a dropdown
     * position pointing at the matching BuildingSizes object.
     */
    override fun loadBuildingSizesVN(buildingSize: BuildingSizeTypeVN?) {
        val list = ArrayList<String>()

        if (buildingSize != null) {
            binding.buildingSizeInput.setHint(
                InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_building_size)
            )
            binding.buildingSizeInput.editText.hint =
                InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_building_size)
            binding.buildingSizeInput.editText.setTextSilently("")
            for (sizes in buildingSize.type) list.add(
                sizes.type + " - " + sizes.surface
            )
            binding.buildingSizeInput.editText.setTextSilently("")
            binding.buildingSizeInput.editText.visibility = View.VISIBLE
            val adapter = ArrayAdapter(
                this,
                com.appsflyer.R.layout.support_simple_spinner_dropdown_item,
                list
            )
            binding.buildingSizeInput.setAdapter(adapter)
        }
        binding.buildingSizeInput.setOnClickListener {
            if (buildingSize == null) Toast.makeText(
                this, InternalALPlugin.getStringNoDefaultValue(
                    this,
                    R.string.building_size_NA
                ), Toast.LENGTH_SHORT
            ).show()
        }
        // Stores the whole BuildingSizes object, not the label, so the request can send its id and
        // limits.
        binding.buildingSizeInput.setOnItemClickListener { _, _, i, _ ->
            selectedBuildingSizeVN = buildingSize?.type?.get(i)
            projectBrickVisibility(View.VISIBLE)
        }
        isBuildingSizeLoaded = true
        if (isImagesLoaded) hideProgress()
    }

    /**
     * The confirmation shows the file name with everything up to the first underscore removed, for
     * example "123_photo.jpg" becomes "photo.jpg". Deletion is soft: entries with the document's
     * id are flagged as deleted in both userFiles and arrayImages, then the list is redrawn.
     */
    private fun deleteSiteImage(doc: CartDocumentFile) {
        val message = getSydalioString(R.string.msg_delete_file) + " " + doc.fileName.substringAfter("_")
        confirm(
            message,
            InternalALPlugin.getStringNoDefaultValue(this, R.string.button_yes),
            InternalALPlugin.getStringNoDefaultValue(this, R.string.button_no),
            {
                userFiles.filter { file ->
                    file.id == doc.id
                }.forEach { it.isDeleted = true }
                arrayImages.filter { image ->
                    image.id == doc.id
                }.forEach { it.isDeleted = true }
                refreshUploadCartImages(cart, userFiles)
            }
        )
    }

    /**
     * The delete-project action is hidden in the brick flow.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = InternalALPlugin.getMenuInflater(this)
        inflater.inflate(R.menu.menu_cart_edit, menu)

        val deleteMenuItem = menu?.findItem(R.id.actionDeleteCart)
        if (userManager.isBrickFlow) deleteMenuItem?.isVisible = false
        return true
    }

    /**
     * Deletion is confirmed in a dialog. The presenter's removeCart then reports back through
     * onCartDeleted, which returns RESULT_DELETED.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionDeleteCart) {
            trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.REMOVE, cart._id)
            AlertDialog.Builder(this).setMessage(
                getSydalioString(R.string.project_remove_product_title, "fileName", cart.name ?: "")
            )
                .setPositiveButton(getSydalioBoldString(R.string.button_yes)) { _, _ ->
                    editCartPresenter.removeCart(cart)
                }
                .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ -> }
                .show()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The brick flow discards edits after confirmation. Other flows save and return
     * RESULT_RENAMED with the name; the presenter closes the screen once the cart is saved
     * (hideScreen), as the save is cancelled when the screen is destroyed.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (userManager.isBrickFlow) showConfirmation()
        else {
            editCartPresenter.saveChanges(cart)
            setResult(
                RESULT_RENAMED, Intent()
                    .putExtra(CHANGE_NAME_CART_EXTRA, cart.name)
            )
        }
    }

    /**
     * Leaving the brick flow drops unsaved edits after confirmation. Cancel just dismisses the
     * dialog.
     */
    private fun showConfirmation() = showDialog(
        InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_confirmation_button),
        InternalALPlugin.getStringNoDefaultValue(
            this, R.string.mysa_project_information_back_validation
        ) + "?",
        InternalALPlugin.getStringNoDefaultValue(this, R.string.okButton),
        { finish() },
        InternalALPlugin.getStringNoDefaultValue(this, R.string.cancel)
    )

    /**
     * Detaches the presenter before super.onDestroy, so no callbacks reach a destroyed screen.
     */
    override fun onDestroy() {
        editCartPresenter.detachView()
        super.onDestroy()
    }

    /**
     * Wires the customer buttons. Select passes the known customer list to the picker. Create and
     * edit both open CreateCustomerActivity with the create request code, so onActivityResult
     * handles both the same way.
     */
    private fun setupCustomer() {
        binding.selectExistingCustomerButton.text = InternalALPlugin.getStringNoDefaultValue(
            this, R.string.project_select_existing_customer
        )
        binding.createNewCustomerButton.text = InternalALPlugin.getStringNoDefaultValue(
            this, R.string.project_create_new_customer
        )

        binding.selectExistingCustomerButton.setOnClickListener {
            val intent = Intent(this, SelectCustomerActivity::class.java)
                .putParcelableArrayListExtra(KEY_CUSTOMER_LIST, ArrayList(customerList))
            startActivityForResult(
                intent,
                REQUEST_CODE_SELECT_CUSTOMER
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_CUSTOMER,
                AnalyticConstants.Action.ADD,
                cart._id
            )
            Analytics55.logEvent(A55Event.EditClientClick(cart._id))
        }

        binding.createNewCustomerButton.setOnClickListener {
            startActivityForResult(
                CreateCustomerActivity.getCustomerCreationIntent(this, cart),
                REQUEST_CODE_CREATE_CUSTOMER
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_CUSTOMER,
                AnalyticConstants.Action.CREATE,
                cart._id
            )
            Analytics55.logEvent(A55Event.AddClientClick(cart._id))
        }

        binding.editCustomerInformationButton.setOnClickListener {
            startActivityForResult(
                CreateCustomerActivity.getCustomerCreationIntent(this, cart),
                REQUEST_CODE_CREATE_CUSTOMER
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_CUSTOMER,
                AnalyticConstants.Action.EDIT,
                cart._id
            )
            Analytics55.logEvent(A55Event.EditClientClick(cart._id))
        }

        binding.detachCustomerButton.setOnClickListener {
            val dialogTitle = SpannableString(
                InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.site_delete_cancel_title
                )
            )
            // The title is bold across its whole length. A grey colour span follows below.
            dialogTitle.setSpan(StyleSpan(Typeface.BOLD), 0, dialogTitle.length, 0)

            val message = SpannableString(
                InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.customer_unlink_title
                )
            )

            dialogTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.list_items_gray)), 0, 1, 0)

            AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(message)
                .setNegativeButton(
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.cancel)
                ) { dialog, _ -> dialog.cancel() }
                .setPositiveButton(
                    InternalALPlugin.getStringNoDefaultValue(
                        this, R.string.project_client_detach_btn
                    )
                ) { _, _ ->
                    if (userManager.isBrickFlow) {
                        // Brick flow clears the customer entirely and re-checks the save button,
                        // since Vietnamese saves need a customer. Other flows set an empty
                        // SPIMClientDetails, which the isEmpty checks elsewhere treat as no
                        // customer.
                        cart.clientDetails = null
                        projectBrickVisibility(View.VISIBLE)
                    } else cart.clientDetails = SPIMClientDetails()
                    binding.customerDetailsView.visibility = View.GONE
                    binding.selectExistingCustomerButton.visibility = View.VISIBLE
                    binding.createNewCustomerButton.visibility = View.VISIBLE
                    trackEvent(
                        AnalyticConstants.Category.PROJECT_CUSTOMER,
                        AnalyticConstants.Action.DELETE,
                        cart._id
                    )
                    Analytics55.logEvent(A55Event.DeleteClientClick(cart._id))
                }
                .show()
        }
    }

    /**
     * Account-mode counterpart of setupCustomer. The select button passes the current account id
     * and FROM_PROJECT mode. The create and edit buttons open AccountFormActivity under the create
     * request code, and edit pre-fills it with an Account rebuilt from the cart's account fields.
     */
    private fun setupAccount() {
        binding.selectExistingCustomerButton.text = InternalALPlugin.getStringNoDefaultValue(
            this, R.string.project_select_existing_customer
        )
        binding.createNewCustomerButton.text = InternalALPlugin.getStringNoDefaultValue(
            this, R.string.create_new_account
        )

        binding.selectExistingCustomerButton.setOnClickListener {
            startActivityForResult(
                Intent(this, AccountSelectActivity::class.java).apply {
                    putExtra(
                        "EXTRA_CART_ACCOUNT_ID",
                        cart.account?.assetAccountId
                    )
                    putExtra(
                        "EXTRA_ACCOUNT_STARTUP_MODE",
                        AccountStartupMode.FROM_PROJECT
                    )
                },
                REQUEST_CODE_SELECT_ACCOUNT
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_ACCOUNT,
                AnalyticConstants.Action.ADD,
            )
            Analytics55.logEvent(A55Event.SelectAccountClick(cart._id))
        }

        binding.createNewCustomerButton.setOnClickListener {
            startActivityForResult(
                Intent(this, AccountFormActivity::class.java).apply {
                    putExtra(
                        "EXTRA_INSTALLED_AT_TYPE",
                        InstalledAtType.ACCOUNT
                    )
                }, REQUEST_CODE_CREATE_ACCOUNT
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_ACCOUNT,
                AnalyticConstants.Action.CREATE,
            )
        }

        binding.editAccountInformationButton.setOnClickListener {
            startActivityForResult(
                Intent(this, AccountFormActivity::class.java).apply {
                    cart.account?.let { account ->
                        putExtra(
                            "EXTRA_ASSET",
                            Account(
                                account.assetAccountId,
                                account.companyName,
                                Account.Address(
                                    Account.Info(account.country),
                                    account.city,
                                    account.stateOrProvince,
                                    account.street,
                                    account.postalCode
                                )
                            )
                        )
                    }
                }, REQUEST_CODE_CREATE_ACCOUNT
            )
            trackEvent(
                AnalyticConstants.Category.PROJECT_ACCOUNT,
                AnalyticConstants.Action.EDIT,
            )
        }

        binding.detachAccountButton.setOnClickListener {
            val dialogTitle = SpannableString(
                InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.site_delete_cancel_title
                )
            )
            dialogTitle.setSpan(StyleSpan(Typeface.BOLD), 0, dialogTitle.length, 0)

            val message = SpannableString(
                InternalALPlugin.getStringNoDefaultValue(
                    this, R.string.account_unlink_title
                )
            )

            dialogTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.list_items_gray)), 0, 1, 0)

            AlertDialog.Builder(this)
                .setTitle(dialogTitle)
                .setMessage(message)
                .setNegativeButton(
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.cancel)
                ) { dialog, _ -> dialog.cancel() }
                .setPositiveButton(
                    InternalALPlugin.getStringNoDefaultValue(
                        this, R.string.project_client_detach_btn
                    )
                ) { _, _ ->
                    cart.account = null
                    binding.accountDetailsView.visibility = View.GONE
                    binding.selectExistingCustomerButton.visibility = View.VISIBLE
                    binding.createNewCustomerButton.visibility = View.VISIBLE
                    trackEvent(
                        AnalyticConstants.Category.PROJECT_ACCOUNT,
                        AnalyticConstants.Action.DELETE
                    )
                }
                .show()
        }
    }

    /**
     * Blank or null values show the "not set" string instead of an empty field.
     */
    private fun setFieldValue(
        view: TextView,
        value: String?
    ) {
        if (value.isNullOrBlank()) {
            view.text =
                InternalALPlugin.getStringNoDefaultValue(this, com.sydalio.android.R.string.not_set)
        } else {
            view.text = value
        }
    }

    /**
     * Fills either the customer block or the account block, depending on the same mode test as
     * onCreate. It returns early, changing nothing, when there is no customer or account.
     */
    private fun showDetails() {
        if (userManager.isQuoteEnabled || userManager.isBrickFlow) {
            if (cart.clientDetails == null) return
            if (userManager.isBrickFlow) projectBrickVisibility(View.VISIBLE)
            binding.customerDetailsView.visibility = View.VISIBLE
            binding.selectExistingCustomerButton.visibility = View.GONE
            binding.createNewCustomerButton.visibility = View.GONE
            setFieldValue(
                binding.existingCustomerName,
                "${cart.clientDetails?.firstName} ${cart.clientDetails?.lastName}"
            )
            setFieldValue(
                binding.existingCustomerEmail,
                cart.clientDetails?.email
            )
            setFieldValue(
                binding.existingCustomerAddress,
                cart.clientDetails?.address
            )
            setFieldValue(
                binding.existingCustomerPhone,
                cart.clientDetails?.phone
            )
        } else {
            if (cart.account == null) return
            binding.accountDetailsView.visibility = View.VISIBLE
            binding.selectExistingCustomerButton.visibility = View.GONE
            binding.createNewCustomerButton.visibility = View.GONE
            setFieldValue(binding.existingAccountName, cart.account?.companyName)
            setFieldValue(binding.existingAccountStreet, cart.account?.street)
            setFieldValue(binding.existingAccountCity, cart.account?.city)
            setFieldValue(binding.existingAccountZipCode, cart.account?.postalCode)
            setFieldValue(binding.existingAccountLocation, cart.account?.country)
            setFieldValue(binding.existingAccountState, cart.account?.stateOrProvince)
        }
    }

    /**
     * Resets only the customer block and shows the select and create buttons.
     */
    private fun hideDetails() {
        binding.customerDetailsView.visibility = View.GONE
        binding.selectExistingCustomerButton.visibility = View.VISIBLE
        binding.createNewCustomerButton.visibility = View.VISIBLE
    }

    /**
     * Installs the live name validator once the presenter has the list of existing names. On every
     * edit it sets the warning, updates cart.name and re-checks the save button.
     */
    override fun setCartNames(names: List<String>) {
        binding.cartNameEdit.afterTextChanged {
            val newName = binding.cartNameEdit.text.trim().toString()
            val blank = newName.isBlank()
            // The name must consist only of ASCII letters, digits, brackets, space, "-", "_", "/",
            // characters from the Cyrillic, Thai and Latin Extended ranges, or characters from the
            // mysa_vietnam_regex string. The length test uses the untrimmed text and requires 1 to
            // 25 characters.
            val format =
                !newName.matches("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF \\-_/\\u0E00-\\u0E7F \\-_/\\u0100-\\u024F \\-/{${
                    InternalALPlugin.getStringNoDefaultValue(this, R.string.mysa_vietnam_regex)
                }}]*$".toRegex()) || it?.length !in (1..25)

            // A blank name takes priority over a bad format. The "already exists" warning text is
            // set when the format is fine, but it is shown only if the name matches an existing
            // one.
            when {
                blank -> binding.cartNameEdit.setWarning(R.string.my_rewards_invoice_enter_name)
                format -> binding.cartNameEdit.setWarning(R.string.project_name_format_warning)
                else -> {
                    binding.cartNameEdit.setWarning(R.string.project_exist_warning)
                    binding.cartNameEdit.setErrorWords(names)
                }
            }
            binding.cartNameEdit.showWarning(blank || names.contains(newName) || format)
            // An invalid or duplicate name leaves cart.name at the name the screen opened with.
            // For example, typing a name already in the list keeps the old name on the cart while
            // showing the warning.
            cart.name = if (blank || names.contains(newName) || format) {
                currentCartName
            } else {
                newName
            }
            binding.cartSaveButton.isEnabled =
                (selectedBuildingSizeThai != null || selectedBuildingSizeVN != null) &&
                        (userFiles.filter { file -> file.isDeleted == false }
                            .filter { userFile -> userFile.mimeType.toString() in mimeImages }.isNotEmpty() && binding.cartNameEdit.text.isNotEmpty()) &&
                        (if (userManager.isVietnameUser) {
                            cart.clientDetails != null && !cart.clientDetails?.firstName.isNullOrEmpty()
                        } else true)
        }
    }

    /**
     * The presenter calls this once a save triggered by back has completed.
     */
    override fun hideScreen() = finish()

    override fun onCartDeleted() {
        trackEvent(AnalyticConstants.Category.PROJECT, AnalyticConstants.Action.DELETE, cart._id)

        setResult(RESULT_DELETED)
        finish()
    }

    override fun showProgress() {
        showBlockingLoader()
    }

    override fun hideProgress() {
        hideBlockingLoader()
    }

    /**
     * A null item is ignored. The handler is cleared only when it reports true.
     */
    private fun handleFileStatusUpdateAction(item: Any?) {
        if (item == null) return
        fileStatusUpdateHandler?.let { handler ->
            if (handler(item)) {
                fileStatusUpdateHandler = null
            }
        }
    }

    /**
     * New brick uploads open from local storage. Files that are already downloaded open directly.
     * Anything else is downloaded first.
     */
    private fun handleDocumentFileClick(doc: CartDocumentFile) {
        if (userManager.isBrickFlow && doc.isNewUpload) {
            handleNewUpload(doc)
        } else if (downloadHelper.exists(doc)) {
            handleExistingFile(doc)
        } else {
            handleFileDownload(doc)
        }
    }

    private fun handleNewUpload(doc: CartDocumentFile) {
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            downloadHelper.openFileBrick(doc, true, doc.isNewUpload, doc.isFromCamera)
        }
    }

    private fun handleExistingFile(doc: CartDocumentFile) {
        if (userManager.isBrickFlow) {
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                downloadHelper.openFile(doc, true)
            }
        } else {
            downloadHelper.openFile(doc)
        }
    }

    /**
     * Arms the one-shot handler before starting the download, so the completion callback can open
     * the file. Non-matching completed files return false, which leaves the handler in place.
     */
    private fun handleFileDownload(doc: CartDocumentFile) {
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { isGranted ->
            if (isGranted) {
                // Opens the file once its download has completed
                fileStatusUpdateHandler = { item ->
                    if (item == doc) {
                        downloadHelper.openFile(doc, userManager.isBrickFlow).so(true)
                    } else false
                }
                authManager.getToken(this@CartEditActivity) { accessToken ->
                    accessToken.onSuccess { token ->
                        if (token != null) {
                            val header: Headers =
                                getGlideHeaders(token.accessToken, this@CartEditActivity)
                            editCartPresenter.downloadDocumentFile(
                                cart,
                                doc,
                                downloadHelper,
                                header,
                                token.accessToken
                            )
                        } else {
                            Log.e(
                                this@CartEditActivity::class.java.simpleName,
                                "Token is null"
                            )
                        }
                    }
                }
            } else {
                toast(R.string.documents_error_need_permission)
            }
        }
    }

    /**
     * Called with a null uri, this only seeds arrayImages with id-only entries for the existing
     * files. Otherwise it builds both the display entry and the upload payload for one new image,
     * under a shared id, and redraws the list.
     */
    private fun insertImageDataInArray(
        uri: Uri? = null,
        fromCamera: Boolean? = false,
        isNewUpload: Boolean? = false
    ) {
        if (uri == null) {
            userFiles.forEach { userFile ->
                arrayImages.add(AddCartActivity.ImageModel(userFile.id))
            }
            return
        }
        val fileName = uri.getFileName(this)
        val fileSize = uri.getFileSize(this) ?: 0L
        val image = if (fromCamera == true) fileBrick else getImageBody(uri)
        // MIME fallback order: the file's own type, then the Uri's type, then the content resolver
        // type, and finally an empty string.
        var type = image.getMime().orEmpty()
        if (type.isEmpty()) {
            type = uri.getMimeType().orEmpty()
            if (type.isEmpty()) {
                type = uri.getContentType(this) ?: ""
            }
        }

        // The multipart part is named "fileData" and uses the local file name. No media type is
        // attached to the body.
        val fileData: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "fileData", image.name, image.asRequestBody(null)
            )
        // The new display name is generated from the existing base names, with the picked file's
        // extension appended.
        val names = userFiles.map { FilenameUtils.removeExtension(it.name) }
        val nameImage =
            generateImageName(names) + "." + FilenameUtils.getExtension(
                fileName
            )

        // Timestamp in UTC ISO-8601 form with milliseconds, stored on the display entry.
        val createTime = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        ).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(System.currentTimeMillis())
        // This millisecond id links the CartUserFile and the ImageModel, so deleteSiteImage can
        // flag both.
        val id: String = System.currentTimeMillis().toString()

        val request = HashMap<String, String>()
        request["description"] = "desc${Random().nextInt()}"
        request["fileName"] = nameImage
        request["mimeType"] = type
        request["tags"] = "tags${Random().nextInt()}"
        // Replaced with a new list rather than mutated, because userFiles may hold the read-only
        // list from the intent.
        userFiles = userFiles.toMutableList().apply {
            add(
                CartUserFile(
                    id,
                    nameImage,
                    fileSize,
                    createTime,
                    type,
                    true,
                    url = uri.toString(),
                    isNewUpload = isNewUpload,
                    isFromCamera = fromCamera
                )
            )
        }
        arrayImages.add(
            AddCartActivity.ImageModel(
                id, request, fileData, true
            )
        )
        // Requires cartAdapter, which is why only brick-flow paths pass a uri here.
        refreshUploadCartImages(cart, userFiles)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with InternalALPlugin before the activity uses it.
        super.attachBaseContext(InternalALPlugin.wrap(newBase))
    }

    override fun keyBucket(): String? {
        return null
    }

    /**
     * Lets InternalALPlugin see each inflated view before the normal inflation runs.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        InternalALPlugin.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        private const val EDIT_CART_EXTRA = "key_carts_edit"
        private const val EDIT_CART_FILES = "key_carts_files"
        private const val KEY_CUSTOMER_LIST = "customer_list"

        /**
         * The four image or file picker request codes. onActivityResult routes on these and on the
         * customer and account codes below.
         */
        private const val REQUEST_CODE_SELECT_PHOTO_FROM_CAMERA = 655
        private const val REQUEST_CODE_SELECT_PHOTO_FROM_GALLERY = 656
        private const val REQUEST_CODE_SELECT_FILE = 657
        private const val REQUEST_CODE_SELECT_PHOTOS_FROM_GALLERY = 658

        private const val REQUEST_CODE_SELECT_CUSTOMER = 863
        private const val REQUEST_CODE_CREATE_CUSTOMER = 864
        private const val REQUEST_CODE_SELECT_ACCOUNT = 865
        private const val REQUEST_CODE_CREATE_ACCOUNT = 866

        const val CHANGE_NAME_CART_EXTRA = "CHANGE_NAME_CART_EXTRA"
        /**
         * Result codes for the caller. RESULT_DELETED is also used after a successful brick
         * update, and RESULT_RENAMED carries the name under CHANGE_NAME_CART_EXTRA.
         */
        const val RESULT_DELETED = 1352
        const val RESULT_RENAMED = 1354

        private const val CUSTOMER_DISABLED_ALPHA = 0.4f

        /**
         * Builds the launch intent. The cart is required; null lists are left out, and onCreate
         * reads them as empty.
         */
        fun newInstance(
            context: Context,
            cart: Cart,
            userFiles: ArrayList<CartUserFile>? = null,
            customerList: ArrayList<SPIMClientDetails>? = null
        ): Intent {
            return Intent(context, CartEditActivity::class.java).apply {
                putExtra(EDIT_CART_EXTRA, cart)
                userFiles?.let {
                    putParcelableArrayListExtra(EDIT_CART_FILES, it)
                }
                customerList?.let {
                    putParcelableArrayListExtra(
                        KEY_CUSTOMER_LIST,
                        it
                    )
                }
            }
        }
    }
}
