/*
 * Runs the screen that creates a new project (a Cart) in one of two flows. In the regular flow the
 * name is validated, an account or customer may be attached, and AddCartPresenter.createCart is
 * called. When userManager.isBrickFlow is set, an existing cart comes in through the intent and a
 * building size must be chosen. Site images are also collected locally in userFiles and
 * arrayImages, and after an auth token is fetched everything is sent through updateProjectSPIM.
 * The presenter is attached in onStart and detached in onStop, and its callbacks land in the
 * AddMVPView overrides. In the brick flow the create button is driven by the presenter's
 * createButtonUpdateState, which this activity feeds from updateCreateButtonState and observes in
 * setupObserver.
 */
package com.welvibex.torvaTro.projects.cartlist.add

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.util.Patterns.EMAIL_ADDRESS
import android.util.Patterns.PHONE
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.account.AccountSelectActivity
import com.welvibex.torvaTro.account.AccountStartupMode
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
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
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsAdapter
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerActivity
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.projects.getHeaderMapForSpim
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.generateImageName
import com.welvibex.torvaTro.utils.getContentType
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.getFileSize
import com.welvibex.torvaTro.utils.getImageBody
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.mime
import com.welvibex.torvaTro.utils.mimeType
import com.welvibex.torvaTro.utils.saveFile
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.MaterialEditText
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityAddCartBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.apache.commons.io.FilenameUtils

/**
 * Implements AddMVPView for the presenter and AnalyticsUtil for event and screen tracking; the
 * tracking overrides below only forward to the AnalyticsUtil defaults.
 */
class AddCartActivity : BaseActivity(), AddMVPView, AnalyticsUtil {
    /**
     * Forwards to the AnalyticsUtil default through super<AnalyticsUtil>, which names which
     * supertype implementation is used.
     */
    override fun trackDeeplinkEvent(
        deeplink: String?,
        category: Category,
        action: Action,
        label: String?
    ) {
        super<AnalyticsUtil>.trackDeeplinkEvent(deeplink, category, action, label)
    }

    override fun trackEvent(category: Category, action: Action, label: Label) {
        super<AnalyticsUtil>.trackEvent(category, action, label)
    }

    override fun trackEvent(category: Category, action: Action, label: String?) {
        super<AnalyticsUtil>.trackEvent(category, action, label)
    }

    override fun trackEvent(category: Category, action: Action, label: String?, dimensions: Map<Int, String>?) {
        super<AnalyticsUtil>.trackEvent(category, action, label, dimensions)
    }

    override fun trackScreen() {
        super<AnalyticsUtil>.trackScreen()
    }

    override fun trackScreen(context: Context, page: Page?) {
        super<AnalyticsUtil>.trackScreen(context, page)
    }

    /**
     * The page reported for this screen; onStart passes the same page to
     * GoogleAnalyticsTracker.setScreenTracking.
     */
    override val screenName: Page get() {
        return Page.PAGE_NEW_PROJECT
    }

    override val screenCategory1: PageCategory1? get() {
        return PageCategory1.PartnerPrograms
    }

    override val screenCategory2: PageCategory2? get() {
        return PageCategory2.UNDEFINED
    }

    /**
     * Request codes for the pickers launched with startActivityForResult and handled in
     * onActivityResult, plus intent extra keys shared with callers.
     */
    companion object {
        /**
         * Camera capture: the photo is written to tmpPhotoPath, so onActivityResult reads that
         * field, not the result intent.
         */
        const val REQUEST_CODE_PICK_PHOTO = 655
        const val REQUEST_CODE_PICK_IMAGE = 656
        const val REQUEST_CODE_PICK_FILE = 657
        const val REQUEST_CODE_PICK_MULTI_IMAGE = 658

        /**
         * Result extra that carries the created or updated cart id back to the caller in
         * dismissActivity.
         */
        const val EXTRA_CART_ID = "cart_id"
        /**
         * Upper bound on non-deleted user files; both uploadNewDocument and the multi-image result
         * branch check against it.
         */
        const val MAX_UPLOAD_FILES_COUNT = 10
        const val CART_LIST = "cart_list"
        const val ITEM_CART = "item_cart"
        const val REQUEST_CODE = 10
        const val KEY_CUSTOMER_LIST = "customer_list"
    }

    /**
     * Injected in onCreate by appComponent()?.inject(this); it must not be touched before that
     * call.
     */
    @Inject lateinit var addCartPresenter: AddCartPresenter

    /**
     * Assigned only in the brick flow when the ITEM_CART extra is present; removeProject,
     * loadSiteImages and the brick save path read it, so they rely on that assignment.
     */
    private lateinit var cart: Cart
    /**
     * Assigned only in loadSiteImages; refreshUploadCartImages and the download callbacks call it,
     * so they need loadSiteImages to have run first.
     */
    lateinit var cartAdapter: CartDetailsAdapter

    /**
     * Existing project names used by the name watcher for an exact, case-sensitive duplicate
     * check; while null, no duplicate warning is shown.
     */
    private var projectNames: List<String>? = null

    private var tmpPhotoPath: Uri? = null
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityAddCartBinding.inflate(layoutInflater) }

    /**
     * Brick-flow inputs to the create button state; they are pushed to the presenter by
     * updateCreateButtonState.
     */
    private var isProjectNameAdded: Boolean = false
    private var isCustomerInfoAvailable: Boolean = false
    /**
     * Thai building type picked from the dropdown; it stays null until the user picks one, and
     * while null the Thai button stays disabled.
     */
    private var selectedBuildingSizeThai: String? = null
    /**
     * Vietnamese building size picked from the dropdown; its _id, type, pointLimit and boxLimit go
     * into CreateProjectRequest.
     */
    private var selectedBuildingSizeVN: BuildingSizes? = null
    /**
     * Local list of site files shown in the adapter; it is replaced as a whole on add or delete
     * and is never mutated in place.
     */
    private var userFiles: List<CartUserFile>  = listOf()
    /**
     * Upload payloads kept in step with userFiles through a shared id, so deleting a file removes
     * both entries.
     */
    private val arrayImages: ArrayList<ImageModel> = ArrayList()
    private var isFromProjectBrick: Boolean = false
    /**
     * Set before any launch that leaves and comes back to this screen, so onStart skips reloading
     * building sizes, which would clear the chosen size text; onStart resets it to false.
     */
    var isFromImageSelection: Boolean = false
    /**
     * Starts as "0" and is passed to companyClick; the account result sets it to the picked
     * account id or to null.
     */
    private var accountId: String? = "0"
    /**
     * Remembers the typed name across stop and start, so initAndFillProjectName does not overwrite
     * it with a default.
     */
    private var currentName = ""
    private var checkedAccount: CartAccount? = null
    private lateinit var downloadHelper: DownloadFileManager<DownloadableFile>
    /**
     * The camera temp file of the last capture; insertImageDataInArray uses it instead of
     * resolving the Uri when fromCamera is true.
     */
    private lateinit var fileBrick : File
    /**
     * One-shot hook for completed downloads: handleFileStatusUpdateAction clears it once it
     * returns true.
     */
    private var fileStatusUpdateHandler: ((Any) -> Boolean)? = null


    /**
     * Registered at construction, as the Activity Result API needs before the activity starts.
     */
    private val getAccountResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Wraps the returned Account in a CartAccount; a missing extra gives null.
                checkedAccount = it.data?.getParcelableExtra<Account>("EXTRA_CART_ACCOUNT")?.let { CartAccount(it) }
                accountId = checkedAccount?.assetAccountId

                // An account with neither company name nor city counts as no account, so the row
                // falls back to "not set".
                if (checkedAccount?.companyName == null &&
                    checkedAccount?.city == null) {
                    checkedAccount = null
                    accountId = null
                }

                showAccounts(checkedAccount)
            }
        }

    /**
     * The fields whose edits recompute customer info availability; email is not in this list.
     */
    private val requiredFields: Array<MaterialEditText> by lazy {
        arrayOf(binding.inputFirstName, binding.inputLastName, binding.inputAddress, binding.inputPhone)
    }

    /**
     * Read once from the intent, using the typed getter on API 33 and later; an absent extra gives
     * an empty list, which is then forwarded to SelectCustomerActivity.
     */
    private val customerList: List<SPIMClientDetails> by lazy {
        val customerList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(KEY_CUSTOMER_LIST, SPIMClientDetails::class.java)
        } else {
            intent.getParcelableArrayListExtra<SPIMClientDetails>(KEY_CUSTOMER_LIST)
        }

        customerList ?: emptyList()
    }

    /**
     * Builds the UI, wires validation and pickers, and in the brick flow loads the passed cart and
     * its site images; presenter loading itself waits until onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isFromImageSelection = false
        // Injection must come before addCartPresenter is first used below in
        // getNewCartDefaultName.
        appComponent()?.inject(this)

        setSupportActionBar(binding.toolbarDialog)
        binding.toolbarDialog.setNavigationIcon(R.drawable.icon_close)
        binding.toolbarDialog.setNavigationOnClickListener {
            finish()
        }

        binding.companyAdd.text = getString(R.string.project_for)
        binding.cityCountryAdd.text = getString(R.string.not_set)
        // Read once here; every later branch uses this field, except updateCreateButtonState,
        // chooseFromGallery and handleDocumentFileClick, which query userManager again.
        isFromProjectBrick = userManager.isBrickFlow
        // Create button click: in the brick flow email and then phone are checked, elsewhere only
        // email; an empty field passes, and a non-empty invalid one only shows a warning. For
        // example, email "abc" stops the save, while an empty email goes on to confirmChanges.
        binding.createCart.setOnClickListener {
            if (isFromProjectBrick) {
                when {
                    // Checked before the phone, so with both fields invalid only the email warning
                    // appears on this click.
                    !EMAIL_ADDRESS.matcher(binding.inputEmail.text).matches() && binding.inputEmail.text != "" -> {
                        binding.inputEmail.apply {
                            showWarning(true)
                            setWarning(R.string.please_enter_valid_email)
                        }
                    }
                    !PHONE.matcher(binding.inputPhone.text).matches() && binding.inputPhone.text != "" -> {
                        binding.inputPhone.apply {
                            showWarning(true)
                            setWarning(R.string.mysa_invalid_mobile)
                        }
                    }
                    else -> {
                        this.confirmChanges()
                    }
                }
            } else if (!EMAIL_ADDRESS.matcher(binding.inputEmail.text).matches() && binding.inputEmail.text != "") {
                // Outside the brick flow the phone format is not checked at all.
                binding.inputEmail.apply {
                    showWarning(true)
                    setWarning(R.string.please_enter_valid_email)
                }
            } else {
                this.confirmChanges()
            }
        }
        // The button starts disabled at half alpha, 128 of 255, until the name watcher reports a
        // valid name.
        binding.createCart.setTextColor(binding.createCart.textColors.withAlpha(128))
        binding.createCart.isEnabled = false

        // Only the brick flow observes the presenter's button state; the regular flow toggles the
        // button directly in enabledListener.
        if (isFromProjectBrick)  setupObserver()

        // A non-empty default here makes initAndFillProjectName skip filling, because it only
        // fills when currentName is empty.
        currentName = addCartPresenter.getNewCartDefaultName()
        binding.nameEditText.requestFocus()
        binding.nameEditText.setWarning(R.string.project_name_warning)
        // Receives the name validity from the watcher below: brick flow folds it into the combined
        // button state, the regular flow applies it directly.
        binding.nameEditText.enabledListener = { isEnabled ->
            if (isFromProjectBrick) {
                isProjectNameAdded = isEnabled
                updateCreateButtonState()
            } else {
                binding.createCart.isEnabled = isEnabled
                binding.createCart.setTextColor(binding.createCart.textColors.withAlpha(if (isEnabled) 255 else 128))
            }
        }
        // Runs three checks in order, each overwriting the warning text, so the last failing one
        // is shown: blank, then format or length, then duplicate.
        binding.nameEditText.afterTextChanged { s ->
            val isBlankName = s?.isBlank() == true
            // A blank name also fails the regex length check below, so the format warning replaces
            // this one.
            if (isBlankName) {
                binding.nameEditText.setWarning(R.string.project_name_warning)
            }

            // The trimmed name must match the allowed character set, built from the listed ranges
            // plus the mysa_vietnam_regex resource, and the untrimmed length must be 1 to 25. For
            // example, "Site 1" (6 chars) passes, while a 26-char name fails even if its
            // characters are allowed.
            val isNotMatchRegex = s == null || !s.trim().matches(Regex("""^[a-zA-Z0-9() \-_/\u0400-\u04FF \-_/\u0E00-\u0E7F \-_/\u0100-\u024F \-/{${getString(R.string.mysa_vietnam_regex)}}]*$"""))
                    || s.length !in (1..25)
            if (isNotMatchRegex) {
                binding.nameEditText.setWarning(R.string.project_name_format_warning)
            }

            // Compares the raw text, not the trimmed one, so "Site 1 " is not seen as a duplicate
            // of "Site 1".
            val isAlreadyExistName = projectNames?.contains(s.toString()) == true
            if (isAlreadyExistName) {
                binding.nameEditText.setWarning(R.string.project_exist_warning)
            }
            binding.nameEditText.showWarning(isBlankName || isNotMatchRegex || isAlreadyExistName)
            // Sends validity through enabledListener so both flows share the single enable path
            // defined above.
            binding.nameEditText.enabledListener?.invoke(!(isBlankName || isNotMatchRegex || isAlreadyExistName))
        }

        // Opens the keyboard with the name field focused; onStop switches it back to hidden.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // pick customer
        val pickCustomer =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.data?.let {
                    // The result is read whatever the result code, and only a non-null
                    // "createdCustomer" fills the form.
                    val customer = it.getParcelableExtra<SPIMClientDetails>("createdCustomer")
                    customer?.let { cust -> populateClientInfo(cust) }
                }
            }

        // Marks the trip as a return from selection in the brick flow, so onStart keeps the chosen
        // building size.
        binding.btnSelectCustomer.setOnClickListener {
            if (isFromProjectBrick) isFromImageSelection = true
            pickCustomer.launch(
                Intent(this, SelectCustomerActivity::class.java)
                    .putParcelableArrayListExtra(KEY_CUSTOMER_LIST, ArrayList(customerList))
            )
            trackEvent(Category.PROJECT_CUSTOMER_SELECTION)
        }

        // The presenter decides how to go on and calls back getAccounts with the id; the result
        // arrives in getAccountResult.
        binding.company.setOnClickListener {
            addCartPresenter.companyClick(accountId)
            trackEvent(Category.ACCOUNT_SELECTION, Action.VIEW)
        }

        // Must run after binding exists; it attaches watchers to the required customer fields.
        setAfterTextChange()

        // Brick flow: all customer fields become required for Vietnamese users, the building size
        // input shows, and the passed cart supplies name and images.
        if (isFromProjectBrick) {
            setInformationMandatory()
            binding.buildingSizeInput.visibility = View.VISIBLE
            binding.createCart.text = getString(R.string.add_to_project_save_btn_text)
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(ITEM_CART, Cart::class.java)
            } else {
                intent.getParcelableExtra<Cart>(ITEM_CART) as? Cart
            }
            // Names of the other projects, used for the duplicate check; cart names are not loaded
            // from the presenter in this flow.
            val list = intent.getStringArrayExtra(CART_LIST)?.toList()
            // Without ITEM_CART the cart field stays unset, and the site image list is never
            // built.
            if (item != null) {
                when {
                    // Both country codes set the same building type hint; onStart later replaces
                    // it per user country.
                    userManager.countryCode == "VN" -> binding.buildingSizeInput.setHint(getString(R.string.mysa_buildingtype))
                    userManager.countryCode == "TH" -> binding.buildingSizeInput.setHint(getString(R.string.mysa_buildingtype))
                }
                cart = item
                binding.nameEditText.setText(cart.name.toString())
                list?.let { setCartNames(it) }
                // Builds the adapter and download manager, which must exist before any image is
                // added or refreshed.
                loadSiteImages()
            }
        }

        // Apply dynamic insets handling to the toolbar if it has a parent View
        (binding.toolbarDialog.parent as? View)?.applyEdgeToEdgeInsetsCompat()

        // Pads the root for system bars at the bottom only; the toolbar parent above handles the
        // top.
        binding.root.applyEdgeToEdgeInsetsCompat(
            false,
            bottom = true
        )
    }

    /**
     * Marks every customer field as required for Vietnamese brick users, matching the rule in
     * checkRequiredFieldsFilled.
     */
    private fun setInformationMandatory() {
        if (userManager.isVietnameUser) {
            binding.apply {
                inputFirstName.setRequiredFieldParam(true)
                inputLastName.setRequiredFieldParam(true)
                inputEmail.setRequiredFieldParam(true)
                inputAddress.setRequiredFieldParam(true)
                inputPhone.setRequiredFieldParam(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Attaches the presenter and, on a fresh entry rather than a return from a picker, loads
     * building sizes.
     */
    override fun onStart() {
        super.onStart()
        GoogleAnalyticsTracker.setScreenTracking(this, Page.PAGE_NEW_PROJECT)
        // The presenter is attached on every start and detached in onStop, so its callbacks only
        // reach a started view.
        addCartPresenter.attachView(this)
        // The regular flow reloads names and carts on each start; the brick flow takes names from
        // the intent instead.
        if (!isFromProjectBrick) {
            addCartPresenter.loadCartNames()
            addCartPresenter.loadCarts()
        }

        // Company row when quotes are disabled outside the brick flow, customer selection otherwise
        if(!userManager.isQuoteEnabled && !isFromProjectBrick) {
            // Exactly one of the account row and the customer selection block is visible at a
            // time.
            binding.company.visible()
            binding.btnSelectCustomer.gone()
            binding.rootCustomerInfo.gone()
        }else{
            binding.company.gone()
            binding.btnSelectCustomer.visible()
            binding.rootCustomerInfo.visible()
        }
        binding.projectBrickHintLayout.visibility = View.GONE
        // Skipped after returning from customer, image, file or document screens, because
        // reloading would clear the picked size through setTextSilently("").
        if (!isFromImageSelection && isFromProjectBrick) {
            binding.projectBrickHintLayout.visibility = View.VISIBLE
            // Thai users get building types and Vietnamese users get building sizes; any other
            // country gets neither list.
            if (userManager.isThailandUser) {
                binding.buildingSizeInput.editText.hint = getString(R.string.mysa_buildingtype)
                binding.buildingSizeInput.setHint(getString(R.string.mysa_buildingtype))
                addCartPresenter.getBuildingSizesThai()
                binding.projectBrickHint.text = getString(R.string.mysa_building_type_invoice_warning)
            } else if (userManager.isVietnameUser) {
                binding.buildingSizeInput.setHint(getString(R.string.mysa_building_size))
                binding.buildingSizeInput.editText.hint = getString(R.string.mysa_building_size)
                addCartPresenter.getBuildingSizesVN()
                binding.projectBrickHint.text = getString(R.string.mysa_building_size_invoice_warning)
            }
        }
        // Reset here so the next start that is not a return from a picker reloads again.
        isFromImageSelection = false
    }

    /**
     * Detaches before super.onStop, so no presenter callback touches the view after it stops.
     */
    override fun onStop() {
        addCartPresenter.detachView()
        super.onStop()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // Saved after stopping, so a later initDefaultCartName call keeps the user's text.
        currentName = binding.nameEditText.text
    }

    /**
     * Tracks a cancel when quotes are enabled, then in the brick flow asks the presenter to remove
     * the passed cart.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        if(userManager.isQuoteEnabled)
            trackEvent(Category.PROJECT_CUSTOMER, Action.CANCEL)
        removeProject()
    }

    /**
     * Only the brick flow removes anything, since only there is cart assigned.
     */
    private fun removeProject() {
        if (isFromProjectBrick) addCartPresenter.removeCart(cart)
    }

    override fun initDefaultCartName(defaultCartName: String) {
        initAndFillProjectName(defaultCartName)
    }

    /**
     * Fills the default name only while nothing is remembered, and puts the cursor at its end.
     */
    private fun initAndFillProjectName(defaultCartName: String) {
        if (currentName.isEmpty()) {
            currentName = defaultCartName
            binding.nameEditText.setText(currentName)
            binding.nameEditText.setSelection(currentName.length)
        }
    }

    /**
     * Keeps the names for the watcher's duplicate check and also hands them to the edit text's
     * setErrorWords.
     */
    override fun setCartNames(names: List<String>) {
        projectNames = names
        binding.nameEditText.setErrorWords(names)
    }

    /**
     * Opens account selection with the current account id in project mode; the pick is handled by
     * getAccountResult.
     */
    override fun getAccounts(localAccountId: String?) {
        val intent = Intent(this, AccountSelectActivity::class.java)
        intent.putExtra("EXTRA_CART_ACCOUNT_ID", localAccountId)
        intent.putExtra("EXTRA_ACCOUNT_STARTUP_MODE", AccountStartupMode.FROM_PROJECT)
        getAccountResult.launch(intent)
    }

    /**
     * A null account shows "not set"; otherwise it shows "companyName, city, country", e.g. "Acme,
     * Hanoi, VN".
     */
    override fun showAccounts(account: CartAccount?) {
        if (account == null) {
            binding.companyAdd.text = getString(R.string.project_for)
            binding.cityCountryAdd.text = getString(R.string.not_set)
        } else {
            binding.companyAdd.text = getString(R.string.project_for)
            // Plain concatenation, so a null part shows as the text "null".
            val cityCountry = account.companyName + ", " +
                              account.city + ", " +
                              account.country
            binding.cityCountryAdd.text = cityCountry
        }
    }

    /**
     * Returns the cart id as EXTRA_CART_ID with RESULT_OK and closes the screen.
     */
    override fun dismissActivity(cartId: String) {
        val data = Intent()
        data.putExtra(EXTRA_CART_ID, cartId)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Null client fields become empty strings before they are set.
     */
    private fun populateClientInfo(client: SPIMClientDetails) {
        binding.inputFirstName.setText(client.firstName ?: "")
        binding.inputLastName.setText(client.lastName ?: "")
        binding.inputEmail.setText(client.email ?: "")
        binding.inputAddress.setText(client.address ?: "")
        binding.inputPhone.setText(client.phone ?: "")
        // Set after the field texts, because each setText fires the required-field watchers, which
        // reset this label to "not set".
        binding.txtSelectUsername.text = client.name
        // Forced true after the watchers ran, so a picked customer counts as available even if
        // checkRequiredFieldsFilled found a blank field.
        isCustomerInfoAvailable = true
        updateCreateButtonState()
    }

    /**
     * Builds the cart from the form and saves it: the regular flow calls createCart, and the brick
     * flow sends the request for the existing cart after a token fetch.
     */
    private fun confirmChanges() {
        // This local cart shadows the field; the brick branch uses the field's _id, not this
        // object.
        val cart: Cart
        // Client details are gathered when quotes are enabled or in the brick flow, with each
        // field trimmed.
        if (userManager.isQuoteEnabled || isFromProjectBrick) {
            trackEvent(
                Category.PROJECT_CUSTOMER, Action.SAVE
            )
            cart = Cart(
                binding.nameEditText.text, checkedAccount
            )
            val clientInfo = SPIMClientDetails(
                binding.inputFirstName.text.trim().toString(),
                binding.inputLastName.text.trim().toString(),
                binding.inputPhone.text.trim().toString(),
                binding.inputEmail.text.trim().toString(),
                binding.inputAddress.text.trim().toString()
            )
            // Attached only when the client info is not empty, so a blank form adds no client
            // details.
            if (!clientInfo.isEmpty) {
                cart.clientDetails = clientInfo
            }
        } else {
            cart = Cart(
                binding.nameEditText.text, checkedAccount
            )

        }
        // The brick flow updates the cart passed in the intent instead of creating a new one.
        if (isFromProjectBrick) {
            showProgress()
            // Built before the async token call, so it holds the form values at the moment of the
            // click.
            val createProjectRequest = createProjectRequest()
            // The token is fetched asynchronously. The analytics event and dismissActivity run
            // only from the presenter callback after the update. A null token or a failed fetch
            // hides the loader and shows an error, and the screen stays open.
            authManager.getToken(this) { rxResult ->
                rxResult.onSuccess {
                    // A successful fetch can still give a null token, which is handled as a
                    // network error below.
                    if (it != null) {
                        val accessToken = it.accessToken
                        val authHeader = getHeaderMapForSpim(accessToken, this)

                        // Sends the images collected in arrayImages together with the request for
                        // the passed cart's id; the lambda runs only after the update completes.
                        addCartPresenter.updateProjectSPIM(authHeader, arrayImages, this@AddCartActivity.cart._id, createProjectRequest) {
                            // Vietnam reports "type - surface", e.g. "House - 100m2"; other users
                            // report the Thai type or an empty string.
                            val buildingSize = if (userManager.isVietnameUser) selectedBuildingSizeVN?.type + " - " + selectedBuildingSizeVN?.surface else selectedBuildingSizeThai ?: ""
                            Analytics55.logEvent(A55Event.ProjectCreatedForBrick(
                                bundle = bundleOf(
                                    "project_id" to this@AddCartActivity.cart._id,
                                    "project_name" to binding.nameEditText.text.trim().toString(),
                                    "source" to if (isFromProjectBrick) "Rewards IZ" else "Null",
                                    "building_size" to buildingSize,
                                    "images_number" to userFiles.size
                                )
                            ))
                            // Closes the screen with this cart's id only after the analytics event
                            // has been logged.
                            dismissActivity(this@AddCartActivity.cart._id)
                        }
                    } else {
                        // Hides the loader shown above and shows a network error on the UI thread,
                        // because the callback may not run on it.
                        Log.e("AddCartActivity", "Token is null")
                        hideProgress()
                        runOnUiThread { toast(R.string.network_error) }
                    }
                }.onFailure {
                    hideProgress()
                    runOnUiThread { onError(it) }
                }
            }
        } else {
            // Regular flow: the presenter creates the cart and is expected to call back
            // dismissActivity or an error.
            addCartPresenter.createCart(cart)
        }
        // Runs right away in both flows, before the async brick update has finished.
        trackEvent(Category.NEW_PROJECT, Action.CREATE)
        SFMCUtils.trackEvent(SFMCConstants.Event.CREATED_PROJECT)
    }

    /**
     * Maps the form to a CreateProjectRequest; the Vietnam and non-Vietnam branches fill the
     * custom fields differently.
     */
    private fun createProjectRequest(): CreateProjectRequest {
        val projectName = binding.nameEditText.text?.trim().toString()
        val firstName = binding.inputFirstName.text?.trim().toString()
        val lastName = binding.inputLastName.text?.trim().toString()
        val phone = binding.inputPhone.text?.trim().toString()
        val email = binding.inputEmail.text?.trim().toString()
        val address = binding.inputAddress.text?.trim().toString()
        val clientDetails = ClientDetails(firstName, lastName, phone, email, address)
        // Non-Vietnamese users send an empty project type id, and their building size goes only
        // into projectTypeName.
        val buildingSizeId = if (userManager.isVietnameUser) selectedBuildingSizeVN?._id else ""
        // Any user who is not Vietnamese is sent as "TH".
        val localCode = if (userManager.isVietnameUser) "VN" else "TH"
        val buildingSize = if (userManager.isVietnameUser) selectedBuildingSizeVN?.type else selectedBuildingSizeThai ?: ""
        // Point and QR box limits come from the picked Vietnamese size; other users send 0 for
        // both.
        val points = if (userManager.isVietnameUser) selectedBuildingSizeVN?.pointLimit else 0
        val boxes = if (userManager.isVietnameUser) selectedBuildingSizeVN?.boxLimit else 0
        val customFieldsMapRequest = CustomFieldsMapRequest(
            projectType = buildingSizeId,
            appCountry = localCode,
            projectTypeName = buildingSize,
            status = "New",
            totalPoints = points,
            allowedQRcode = boxes
        )
        // Status is always "New" for requests built here.
        return CreateProjectRequest(projectName, clientDetails, customFieldsMapRequest)
    }

    /**
     * Watches the required customer fields, so typing by hand invalidates a picked customer and
     * rechecks availability.
     */
    private fun setAfterTextChange() {
        requiredFields.forEach { field ->
            field.afterTextChanged {
                // Manual edits mean the form no longer matches the picked customer.
                binding.txtSelectUsername.text = getString(R.string.not_set)
                isCustomerInfoAvailable = checkRequiredFieldsFilled()
                updateCreateButtonState()
            }
        }
    }

    /**
     * Only Vietnamese users need all four required fields non-blank; for others this always
     * returns true.
     */
    private fun checkRequiredFieldsFilled(): Boolean {
        if(userManager.isVietnameUser){
            for (requiredField in requiredFields) {
                if (requiredField.text.isNullOrBlank()) return false
            }
        }
        return true
    }

    /**
     * Builds the download manager and the document-mode adapter for the site image list, and shows
     * the cart with the current userFiles.
     */
    private fun loadSiteImages() {
        // Its trailing lambda returns true unconditionally.
        downloadHelper = DownloadFileManager<DownloadableFile>(
                lifecycle, this, null, null, this, this
            ) {
                true
            }
        // Every download state change redraws the whole list.
        downloadHelper.callback.addCallback(object : DownloadFileStatusCallback<DownloadableFile> {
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

            // A completed download also goes to handleFileStatusUpdateAction, which runs any
            // pending one-shot handler.
            override fun onDownloadCompleted(documentFile: DownloadableFile) {
                cartAdapter.notifyDataSetChanged()
                handleFileStatusUpdateAction(documentFile)
            }
        })

        // Only document open, delete and upload are handled; all the other adapter actions are
        // no-ops on this screen.
        cartAdapter = CartDetailsAdapter(
            QuoteV2Feature(),
            userManager.isEasyLabelEnabled,
            downloadHelper,
            isFromProjectBrick,
            true,
            userManager.isVietnameUser,
            object : CartDetailsAdapter.ItemActionsListener {
                override fun onAdapterProductSubstitutionDetailClicked(product: CartProduct) = Unit

                override fun onAdapterCreateQuoteClicked() = Unit

                override fun onAdapterCreateEasyLabelClicked() = Unit

                override fun onAdapterBrowseProductsClicked() = Unit
                override fun onAdapterProductClicked(product: CartProduct) = Unit

                override fun onAdapterProductBundleClicked(bundle: CartBundle) = Unit

                override fun onAdapterProductQuantityChanged(product: CartProduct, count: Int) =
                    Unit

                override fun onAdapterProductBundleQuantityChanged(
                    bundle: CartBundle,
                    count: Int,
                ) = Unit
                override fun onAdapterQuoteClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteOverviewClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteEditClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteDeleteClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuotePDFClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuotePDFDeleteClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuotePDFShareClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteXLSClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteXLSDeleteClicked(quote: ProjectQuote) = Unit

                override fun onAdapterQuoteXLSShareClicked(quote: ProjectQuote) = Unit

                override fun onViewDealersClicked() = Unit

                override fun onAdapterDocumentClicked(doc: CartDocumentFile) {
                    handleDocumentFileClick(doc)
                }

                override fun onAdapterInvoicesOverviewClicked(invoice: InvoiceHistory) = Unit

                override fun onAdapterDocumentDeleteClicked(doc: CartDocumentFile) {
                    deleteSiteImage(doc)
                }

                override fun onAdapterDocumentShareClicked(doc: CartDocumentFile) = Unit

                override fun onAdapterUploadDocumentClicked() {
                    uploadNewDocument()
                }

                override fun onAdapterUploadInvoiceClicked() = Unit

                override fun onAdapterEasyLabelPDFClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterEasyLabelPDFShareClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterEasyLabelEditClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterEasyLabelOverviewClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterEasyLabelClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterEasyLabelDeleteClicked(easyLabel: EasyLabel) = Unit

                override fun onAdapterCartFileDeleteClicked(doc: CartDocumentFile) = Unit

            },
        )
        // Documents mode limits the list to the files section.
        cartAdapter.mode = CartDetailsAdapter.Mode.Documents
        binding.carDetailContentList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.carDetailContentList.adapter = cartAdapter

        // Swipe-to-remove requires the adapter to implement SwipeRemoveHelper; the cast throws if
        // it does not.
        ItemTouchHelper(SwipeRemoveTouchHelper(cartAdapter as SwipeRemoveTouchHelper.SwipeRemoveHelper)).attachToRecyclerView(
            binding.carDetailContentList
        )

        // The first content holds the passed cart and the still-empty local file list.
        cartAdapter.setContentData(cart, userFiles, emptyList(), null, false, emptyList())
    }

    /**
     * Replaces the local file list, recomputes the button state, since site image availability
     * depends on it, and redraws the adapter.
     */
    override fun refreshUploadCartImages(cart: Cart, files: List<CartUserFile>) {
        this.userFiles = files
        updateCreateButtonState()
        cartAdapter.setContentData(cart, this.userFiles, emptyList(), null, false, emptyList())
    }

    /**
     * Fills the dropdown with the Thai building types; a null result leaves the input unchanged.
     */
    override fun loadBuildingSizesThai(buildingSize: BuildingSizeTypeThai?) {
        if (buildingSize != null) {
            binding.buildingSizeInput.editText.hint = getString(R.string.mysa_buildingtype)
            // Clears the shown text without firing listeners; selectedBuildingSizeThai is not
            // reset by this.
            binding.buildingSizeInput.editText.setTextSilently("")
            binding.buildingSizeInput.setHint(getString(R.string.mysa_buildingtype))
            val adapter = ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, buildingSize.type)
            binding.buildingSizeInput.setAdapter(adapter)
            // The clicked position indexes buildingSize.type, the list backing the adapter.
            binding.buildingSizeInput.setOnItemClickListener { _, _, position, _ ->
                selectedBuildingSizeThai = buildingSize.type[position]
                updateCreateButtonState()
            }
        }
    }

    /**
     * Builds one label per Vietnamese size as "type - surface", e.g. "Villa - 200m2", in list
     * order, so positions map back to buildingSize.type.
     */
    override fun loadBuildingSizesVN(buildingSize: BuildingSizeTypeVN?) {
        val typeSurfaceList = ArrayList<String>()
        if (buildingSize != null) {
            binding.buildingSizeInput.editText.hint = getString(R.string.mysa_building_size)
            binding.buildingSizeInput.editText.setTextSilently("")
            binding.buildingSizeInput.setHint(getString(R.string.mysa_building_size))
            // Expects a non-null type list whenever buildingSize is non-null.
            for (type in buildingSize.type!!) {
                typeSurfaceList.add(type.type + " - " + type.surface)
            }
            val adapter = ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, typeSurfaceList)
            binding.buildingSizeInput.setAdapter(adapter)

            binding.buildingSizeInput.setOnItemClickListener { _, _, position, _ ->
                selectedBuildingSizeVN = buildingSize.type[position]
                updateCreateButtonState()
            }
        }
    }

    /**
     * Opens the upload sheet unless the limit is already reached; each chosen action leaves for a
     * picker with isFromImageSelection set.
     */
    private fun uploadNewDocument() {
        trackEvent(Category.PROJECT_USER_FILE, Action.UPLOAD)
        Analytics55.logEvent(A55Event.ProjectFileAdd())
        // Counts only files not marked deleted; with 10 active files the error is shown and no
        // sheet opens.
        if (userFiles.filter { it.isDeleted == false }.size == MAX_UPLOAD_FILES_COUNT) {
            showUploadFileError(CartDetailsFragment.CartFilesCountException())
        } else {
            val dialog = UploadActionBottomSheet.newInstance(false)
            dialog.setUploadActionsListener(object : UploadActionBottomSheet.UploadActionListener {

                // Runs onGranted or onDeny from the result of BaseActivity's checkPermission.
                private fun runWithPermission(
                    permission: String,
                    onDeny: () -> Unit = {},
                    onGranted: () -> Unit,
                ) {
                    checkPermission(permission) { granted ->
                        if (granted) {
                            onGranted.invoke()
                        } else {
                            onDeny.invoke()
                        }
                    }
                }

                // Without camera permission only a toast is shown.
                override fun takePicture() {
                    runWithPermission(
                        Manifest.permission.CAMERA,
                        {
                            toast(R.string.camera_error_need_permission)
                        }
                    ) {
                        try {
                            // Set before launching, so onStart on return keeps the building size.
                            isFromImageSelection = true
                            // call the standard intent action
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // create a temp file for storing the Photo
                            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                            // Non-word characters become underscores; for example cart "My Site"
                            // gives "My_Site_" followed by the timestamp and "_".
                            val fileName = "${cart.name}_${timestamp}_"
                                .replace("[^\\w]".toRegex(), "_")
                            // Photos go to a "tmp" folder under cacheDir, created when missing.
                            val tmpDir = File(cacheDir, "tmp")
                            if (!tmpDir.exists()) {
                                tmpDir.mkdir()
                            }
                            // createTempFile appends a unique suffix and ".jpg" to the prefix.
                            val photoFile = File.createTempFile(
                                fileName, ".jpg", tmpDir
                            )
                            // The camera app receives a content Uri from this app's ".provider"
                            // authority, since it cannot write to a raw file path.
                            val photoURI = FileProvider.getUriForFile(
                                this@AddCartActivity,
                                applicationContext.packageName + ".provider",
                                photoFile
                            )
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            tmpPhotoPath = Uri.fromFile(photoFile)
                            // Kept for insertImageDataInArray, which uploads this file directly
                            // when fromCamera is true.
                            fileBrick = photoFile
                            startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO)
                        } catch (e: IOException) {
                            toast("Cannot take photo")
                        }
                    }
                }

                // The brick flow allows picking several images; the other flows pick a single
                // image.
                override fun chooseFromGallery() {
                    runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
                        isFromImageSelection = true
                        if (userManager.isBrickFlow) {
                            val intent =
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            startActivityForResult(intent, REQUEST_CODE_PICK_MULTI_IMAGE)
                        } else {
                            startActivityForResult(
                                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                                REQUEST_CODE_PICK_IMAGE
                            )
                        }
                    }
                }

                // Any content type is allowed; the result shares the single-image branch in
                // onActivityResult.
                override fun chooseFile() {
                    runWithPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
                        isFromImageSelection = true
                        startActivityForResult(
                            Intent(Intent.ACTION_GET_CONTENT).setType("*/*"),
                            REQUEST_CODE_PICK_FILE
                        )
                    }
                }
            })
            dialog.show(supportFragmentManager, null)
        }
    }

    /**
     * Routes picker results: the brick flow stores files locally with insertImageDataInArray, and
     * other flows upload right away with uploadDocumentByUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PICK_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The photo is read from tmpPhotoPath; the capture intent returns no data.
                    if (tmpPhotoPath != null) {
                        // Downscaled in place before use, so the stored or uploaded file is the
                        // smaller one.
                        fitPhotoSize(tmpPhotoPath!!)
                        // Passes fromCamera = true, so the stored File is used instead of
                        // resolving the Uri.
                        if (isFromProjectBrick) {
                            insertImageDataInArray(tmpPhotoPath!!, true)
                        } else {
                            uploadDocumentByUri(tmpPhotoPath!!)
                        }
                    }
                }
            }
            // Single image and generic file results are handled alike; a missing data Uri is
            // ignored.
            REQUEST_CODE_PICK_IMAGE, REQUEST_CODE_PICK_FILE -> when (resultCode) {
                Activity.RESULT_OK -> data?.data?.let {
                    if (isFromProjectBrick) {
                        insertImageDataInArray(it)
                    } else {
                        uploadDocumentByUri(it)
                    }
                }
            }
            // Several picks arrive in clipData, a single pick in data.data.
            REQUEST_CODE_PICK_MULTI_IMAGE -> {
                data?.let {
                    if (data.clipData != null) {
                        val multiData = data.clipData
                        val numberImages = multiData?.itemCount ?: 0
                        // Checks the total against the limit before inserting, so a batch either
                        // goes in fully or not at all; e.g. 8 active files plus 3 picked is 11,
                        // over 10, so none are added.
                        if (userFiles.filter { it.isDeleted == false }.size + numberImages > MAX_UPLOAD_FILES_COUNT) {
                            showUploadFileError(CartDetailsFragment.CartFilesCountException())
                        } else {
                            for (i in 0 until numberImages) {
                                val imageUri = multiData!!.getItemAt(i).uri
                                insertImageDataInArray(imageUri)
                            }
                        }
                    } else data.data?.let { insertImageDataInArray(it) }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads only the bounds first, without decoding pixels; only images wider or taller than 2000
     * are decoded again at half size and written back to the same path.
     */
    private fun fitPhotoSize(uri: Uri) {
        val path = uri.path
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth > 2000 || options.outHeight > 2000) {
            options.inJustDecodeBounds = false
            // A sample size of 2 halves each side, e.g. 4000x3000 becomes 2000x1500; an image
            // exactly 2000 on both sides is not resized.
            options.inSampleSize = 2
            val bm = BitmapFactory.decodeFile(path, options)
            bm.saveFile(path!!)
        }
    }

    /**
     * Regular flow: uploads a file to the cart at once through the presenter, with name, content
     * type and size read from the Uri.
     */
    private fun uploadDocumentByUri(uri: Uri) {
        Log.d("AddCartActivity ", "uploadDocumentByUri: $uri")
        val fileName: String? = uri.getFileName(this)
        val contentType: String? = uri.getContentType(this)
        val fileSize: Long? = uri.getFileSize(this)

        // An unknown size is sent as 0.
        addCartPresenter.uploadDocumentFile(
            cart, uri, fileName, contentType, fileSize ?: 0
        )
        trackEvent(
            Category.PROJECT_USER_FILE, Action.ADD, uri.getFileName(this)
        )
        Analytics55.logEvent(A55Event.ProjectFileUpload(uri.getFileName(this) ?: ""))
    }

    override fun showProgress() {
        showBlockingLoader()
    }

    override fun hideProgress() {
        hideBlockingLoader()
    }

    /**
     * Maps known upload failures to localized messages with their placeholders filled; anything
     * else shows a network error.
     */
    override fun showUploadFileError(e: Throwable) {
        val text = when (e) {
            is Uploader.UploadFileSizeException -> {
                // The sizeLimit placeholder is filled with "5".
                getSydalioString(R.string.project_user_file_size_limit_exceeded, "sizeLimit", "5")
            }
            is CartDetailsFragment.CartFilesCountException -> {
                // The count placeholder is filled with MAX_UPLOAD_FILES_COUNT, i.e. "10".
                getSydalioString(
                    R.string.project_user_files_count_limit_exceeded,
                    "count",
                    MAX_UPLOAD_FILES_COUNT.toString()
                )
            }
            else -> getString(R.string.network_error)
        }
        toast(text)
    }

    /**
     * Shows the localized message, or the throwable's text when there is none.
     */
    override fun onError(error: Throwable) {
        toast(error.localizedMessage ?: error.toString())
    }


    /**
     * Asks for confirmation, then removes the file from both userFiles and arrayImages by id and
     * redraws.
     */
    private fun deleteSiteImage(doc: CartDocumentFile) {
        // The prompt shows the name after the first "_", e.g. "abc_photo.jpg" shows "photo.jpg"; a
        // name with no "_" shows in full.
        confirm(
            "${getString(R.string.msg_delete_file)} ${doc.fileName.substringAfter("_")}",
            getString(R.string.button_yes),
            getString(R.string.button_no),
            positive = {
                userFiles = userFiles.filter { item -> item.id != doc.id }
                arrayImages.removeAll { item -> item.id == doc.id }
                refreshUploadCartImages(cart, userFiles)
            },
            negative = null
        )
    }

    /**
     * Applies the presenter's combined button state; an emission with null data is ignored.
     */
    private fun setupObserver() {
        addCartPresenter.createButtonUpdateState.observeWith(this) { state ->
            val data = state.data ?: return@observeWith
            // All of name, building size and site images are needed; customer info is needed only
            // for Vietnamese users.
            val shouldEnable = data.isProjectNameAdded == true &&
                    data.isBuildingSizeAvailable == true &&
                    data.isSiteImagesAvailable == true &&
                    if (userManager.isVietnameUser) data.isCustomerInfoAvailable == true
                    else true

            // The disabled look is half alpha, matching the initial state set in onCreate.
            binding.createCart.isEnabled = shouldEnable
            binding.createCart.setTextColor(binding.createCart.textColors.withAlpha(if (shouldEnable) 255 else 128))
        }
    }

    // update Cart create button
    private fun updateCreateButtonState() {
        // Outside the brick flow this does nothing, because the regular flow sets the button
        // directly.
        if (userManager.isBrickFlow) {
            val isBuildingSizeAvailableVN = userManager.isVietnameUser && selectedBuildingSizeVN != null
            var isBuildingSizeAvailable = isBuildingSizeAvailableVN
            val isBuildingSizeAvailableTH = userManager.isThailandUser && selectedBuildingSizeThai != null

            // Thai users are judged on their building type, and their customer info is always
            // treated as available.
            if(userManager.isThailandUser){
                isBuildingSizeAvailable = isBuildingSizeAvailableTH
                isCustomerInfoAvailable = true
            }

            // The result comes back through createButtonUpdateState, observed in setupObserver.
            addCartPresenter.updateCreateButtonState(
                isProjectNameAdded = isProjectNameAdded,
                isBuildingSizeAvailable =  isBuildingSizeAvailable,
                isSiteImagesAvailable = userFiles.isNotEmpty(),
                isCustomerInfoAvailable = isCustomerInfoAvailable
            )
        }
    }

    /**
     * Brick flow: builds a multipart upload and a new CartUserFile for the picked or captured
     * image and adds both to the local lists without uploading.
     */
    private fun insertImageDataInArray(uri: Uri, fromCamera: Boolean? = false) {
        val fileName: String? = uri.getFileName(this)

        val fileSize: Long? = uri.getFileSize(this)

        // Camera shots use the stored temp file; other Uris are turned into a File by
        // getImageBody.
        val file = if (fromCamera == true) {
            fileBrick
        } else
            getImageBody(uri)

        // The MIME type is taken from the file first, then from the Uri, then from the content
        // resolver; it stays empty only when all three give nothing.
        var mimeType = file.mime ?: ""

        if (mimeType.isEmpty()) {
            mimeType = uri.mimeType ?: ""
            if (mimeType.isEmpty()) mimeType = uri.getContentType(this) ?: ""
        }

        // The multipart part is named "fileData" and uses the local file's own name; the renamed
        // name travels in queryMap.
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "fileData", file.name, file.asRequestBody()
            )

        // Existing names without extensions, so generateImageName can produce a name not already
        // taken.
        val nameList = userFiles.map { FilenameUtils.removeExtension(it.name) }

        val truncatedName = generateImageName(nameList)
        // Keeps the original extension; for example, a generated name "Image3" with "IMG_1.png"
        // gives "Image3.png".
        val newFileName = truncatedName + "." + FilenameUtils.getExtension(fileName)


        // Description and tags each get a random integer suffix.
        val queryMap: MutableMap<String, String> = hashMapOf(
    "description" to "desc${Random().nextInt()}",
            "fileName" to newFileName,
            "mimeType" to mimeType,
            "tags" to "tags${Random().nextInt()}"
        )

        // The upload time is formatted in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val currentDateTimeString = sdf.format(System.currentTimeMillis())
        // The current time in milliseconds doubles as the id linking the CartUserFile and the
        // ImageModel.
        val idx = System.currentTimeMillis().toString()
        // Appended as a new list, so userFiles is replaced rather than mutated; the true flag and
        // fromCamera are passed into the CartUserFile.
        userFiles =  userFiles + CartUserFile(
            idx,
            newFileName,
            fileSize ?: 0,
            currentDateTimeString,
            mimeType,
            null,
            null,
            uri.toString(),
            true,
            fromCamera
        )
        // Stored under the same id, so deleteSiteImage can remove it together with the list entry.
        arrayImages.add(ImageModel(id = idx, queryMap = queryMap, multipartBody = body))
        // Redraws the list and recomputes the button state, which now sees at least one site
        // image.
        refreshUploadCartImages(cart, userFiles)
    }

    /**
     * A pending upload: id links it to its CartUserFile, queryMap holds the metadata and
     * multipartBody holds the file part.
     */
    data class ImageModel(
        var id: String = "",
        val queryMap: Map<String, String>? = null,
        val multipartBody: MultipartBody.Part? = null,
        val isUploaded : Boolean? = false,
        var isDeleted: Boolean? = false,
        var fileSize: Long? = 0,
        var fileName: String? = ""
    )

    /**
     * Passes a completed download to the pending one-shot handler, and clears the handler once it
     * returns true.
     */
    private fun handleFileStatusUpdateAction(item: Any?) {
        if (item == null) return
        /**
         * Returns early when no handler is pending.
         */
        val fileStatusUpdateHandler = fileStatusUpdateHandler ?: return
        if (fileStatusUpdateHandler.invoke(item)) {
            this.fileStatusUpdateHandler = null
        }
    }

    /**
     * Only new uploads in the brick flow open, from their local source; isFromImageSelection keeps
     * the building size when the screen comes back.
     */
    private fun handleDocumentFileClick(doc: CartDocumentFile) {
        isFromImageSelection = true
        if (userManager.isBrickFlow && doc.isNewUpload) {
            // The file is opened from the callback once the permission request returns.
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { granted ->
                downloadHelper.openFileBrick(doc as DownloadableFile, true, doc.isNewUpload, doc.isFromCamera)
            }
        }
    }

    /**
     * Always returns null here.
     */
    override fun keyBucket(): String? {
        return null
    }

    /**
     * Wraps the base context with `$InternalALPlugin` before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    /**
     * Notifies `$InternalALPlugin` of each inflated view, then inflates as usual.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
