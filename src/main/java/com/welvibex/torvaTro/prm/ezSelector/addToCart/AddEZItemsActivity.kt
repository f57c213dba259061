/*
 * Hosts the screen where the user picks one or more carts (projects) to receive products, a
 * bundle, a quote, an easy label or an invoice, depending on the launch intent's extras. onCreate
 * reads those extras to put the adapter into one mode, then wires the buttons. onStart loads the
 * cart list through the presenter, and the view callbacks fill the adapter and the shared carts
 * and customerList fields. A flag on userManager (isBrickFlow) splits almost every path: brick
 * flow loads a project list and submits QR invoices or opens QR selection for the first selected
 * cart. The other flow saves the selection through the presenter and listens for sync broadcasts.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartBundle
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.EasyLabel
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.QRCodeList
import com.welvibex.torvaTro.base.model.QRInvoiceSubmit
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.projects.getNewCartDefaultName
import com.welvibex.torvaTro.projects.mimeImages
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.projects.selectqrcode.view.SelectQRCodeActivity
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.isWorkManagerRunning
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityAddToCartBinding
import com.welvibex.qrcode.tocase.databinding.DialogCreateProjectBinding
import javax.inject.Inject

/**
 * The screen is driven by its presenter through AddEZItemsMVPView callbacks, and it reports screen
 * analytics through AnalyticsUtil.
 */
class AddEZItemsActivity : BaseActivity(), AddEZItemsMVPView, AnalyticsUtil {
    /**
     * Customers taken from the loaded carts. It is rebuilt in onCartsReceived and passed to
     * AddCartActivity and CartEditActivity so those screens can offer existing clients.
     */
    var customerList:ArrayList<SPIMClientDetails> = ArrayList()

    companion object {
        private const val KEY_ITEMS = "items"
        private const val KEY_CART_BUNDLE_ID = "cartBundleId"
        private const val KEY_CART_BUNDLE_QUANTITY = "quantity"
        private const val KEY_RANGE = "range"
        private const val KEY_QUOTE = "Quote"
        private const val KEY_EASY_LABEL = "KEY_EASY_LABEL"
        private const val KEY_INVOICE = "KEY_INVOICE"
        private const val KEY_IS_FROM_BASKET = "KEY_IS_FROM_BASKET"
        private const val KEY_CUSTOMER_LIST = "customer_list"

        // Builds a products intent and adds a range only when one is given. It ignores the return
        // value of addRangeToIntent, so a null range leaves the intent without the range extra.
        fun newIntent(context: Context, products: ArrayList<CartProduct>, range: Range?): Intent {
            val intent = Intent(context, AddEZItemsActivity::class.java)
                .putExtra(KEY_ITEMS, products)
            addRangeToIntent(intent, range)
            return intent
        }

        // Bundle launch: the presence of KEY_CART_BUNDLE_ID selects the bundle branch in onCreate
        // ahead of every other mode.
        fun newIntent(
            context: Context,
            cartBundleId: String,
            quantity: Int,
            products: ArrayList<CartProduct>
        ) = Intent(context, AddEZItemsActivity::class.java)
            .putExtra(KEY_CART_BUNDLE_ID, cartBundleId)
            .putExtra(KEY_CART_BUNDLE_QUANTITY, quantity)
            .putExtra(KEY_ITEMS, products)

        // No extras at all falls through to the else branch in onCreate, which turns on invoice
        // mode just like addInvoiceToIntent.
        fun newIntent(context: Context) = Intent(context, AddEZItemsActivity::class.java)

        // Same items extra as the range variant, plus the basket flag that onCreate copies onto
        // the adapter.
        fun newIntent(context: Context, products: ArrayList<CartProduct>) =
            Intent(context, AddEZItemsActivity::class.java).putExtra(KEY_ITEMS, products)
                .putExtra(KEY_IS_FROM_BASKET, true)

        fun newIntent(context: Context, quote: ProjectQuote) =
            Intent(context, AddEZItemsActivity::class.java).putExtra(KEY_QUOTE, quote)

        // Returns null and leaves the intent untouched when range is null; otherwise it returns
        // the same intent with the range added.
        fun addRangeToIntent(intent: Intent, range: Range?): Intent? = range?.let {
            intent.putExtra(KEY_RANGE, it)
        }

        // Creates a fresh intent carrying only the easy label instead of changing an existing one.
        fun addEasyLabelToIntent(context: Context, easyLabel: EasyLabel) =
            Intent(context, AddEZItemsActivity::class.java)
                .putExtra(KEY_EASY_LABEL, easyLabel)

        // Creates a fresh intent with only the invoice flag set to true.
        fun addInvoiceToIntent(context: Context) =
            Intent(context, AddEZItemsActivity::class.java)
                .putExtra(KEY_INVOICE, true)

    }

    @Inject
    lateinit var presenter: AddEZItemsPresenter
    /**
     * NONE disables lazy locking, so the binding must only be touched from the main thread, which
     * is where all lifecycle and click code here runs.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddToCartBinding.inflate(layoutInflater)
    }
    private val page = AnalyticConstants.Page.PAGE_ADD_TO_PROJECT
    private val adapter = AddEZItemsAdapter()

    /**
     * The intent extras are read lazily on first access, which happens in onCreate and later from
     * listeners, once the activity's intent is available.
     */
    private val invoice: Boolean by lazy {
        intent.getBooleanExtra(KEY_INVOICE, false)
    }
    private val range: Range? by lazy {
        intent.getParcelableExtra(KEY_RANGE)
    }
    private val quote: ProjectQuote? by lazy {
        intent.getParcelableExtra(KEY_QUOTE)
    }
    private val easyLabel: EasyLabel? by lazy {
        intent.getParcelableExtra(KEY_EASY_LABEL)
    }
    private val isFromBasket: Boolean by lazy {
        intent.getBooleanExtra(KEY_IS_FROM_BASKET, false)
    }


    private val clickBus = ClickBus()
    /**
     * Latest cart list from the presenter. It feeds the default-name and duplicate-name checks in
     * createCart and the customer list below.
     */
    private var carts: List<Cart> = listOf()

    /**
     * Takes each cart's non-empty client details and sorts them by name, ignoring case. toSet then
     * drops duplicates by SPIMClientDetails equality while keeping the sorted order of first
     * occurrences. It is recomputed on every read.
     */
    private val customerListFromCarts
        get() = carts
            .asSequence()
            .mapNotNull { cart -> cart.clientDetails }
            .filter { clientDetails -> !clientDetails.isEmpty }
            .sortedWith { o1, o2 -> o1.name.compareTo(o2.name, true) }
            .toSet()
            .toList()



    /**
     * A quote takes precedence over an easy label. Products, bundles and invoices all report as a
     * configuration.
     */
    private val trackCategory: AnalyticConstants.Category
        get() = when {
            quote != null -> AnalyticConstants.Category.ADD_QUOTE_TO_PROJECT
            easyLabel != null -> AnalyticConstants.Category.ADD_EASY_LABEL_TO_PROJECT
            else -> AnalyticConstants.Category.ADD_CONFIGURATION_TO_PROJECT
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection runs right after the layout is set and before any listener or lifecycle call
        // can use presenter.
        appComponent()?.inject(this)
        setSupportActionBar(binding.toolbarAddToCart)
        binding.toolbarAddToCart.run {
            setNavigationIcon(R.drawable.icon_close)
            setNavigationOnClickListener {
                // In brick flow, closing asks for confirmation. Otherwise a cancel event is
                // tracked, and an easy label gets a named yes/cancel prompt while every other mode
                // closes at once.
                if (userManager.isBrickFlow) {
                    showConfirmation()
                } else {
                    trackEvent(page, trackCategory, AnalyticConstants.Action.CANCEL)
                    val label = easyLabel
                    if (label != null) {
                        getDialog(
                            message = getSydalioString(R.string.easy_label_cancel_message, "fileName", label.name),
                            positive = getSydalioBoldString(R.string.button_yes),
                            positiveListener = { finish() },
                            negative = getSydalioBoldString(R.string.cancel)
                        )?.show()
                    } else {
                        finish()
                    }
                }

            }

        }

        binding.addToProject.setOnClickListener {
            if (userManager.isBrickFlow) {
                // Brick flow acts only on the first selected cart. Selection is cleared before
                // branching, so returning to this screen starts unselected.
                val cart = adapter.selectedItems[0]
                adapter.clearSelection()
                // A cart failing the brick checks is sent to edit first, along with the known
                // customers, so the missing project type, images or client can be filled in.
                if (!validateDataForBrick(cart)) {
                    startActivity(CartEditActivity.newInstance(this, cart, customerList = ArrayList(customerListFromCarts)))
                } else {
                    if (userManager.isThailandUser){
                        // A cart whose status is exactly "Closed" can no longer accept
                        // submissions, so the user only sees the limit dialog.
                        if (cart.customFieldsMap?.status == "Closed"){
                            showDialog(title = getString(R.string.mysa_max_limit_reached),
                                message = getString(R.string.mysa_project_max_allowed_limit_reached),
                                negative = getString(R.string.close))
                        } else {
                            // Thailand path: fetch the cart's QR codes, convert them with
                            // createSubmitRequest, and submit. Both the error and success dialogs
                            // lead back to the catalog's MY_CORNER and close this screen.
                            presenter.loadQRCodeList(cart.feId) { qrList ->
                                presenter.submitQRList(qrList.createSubmitRequest(cart)) {
                                    if (it.error.isNullOrEmpty().not()) {
                                        showDialog(
                                            title = getString(R.string.my_rewards_upload_invoice),
                                            message = it.error.toString(),
                                            positive = getString(R.string.okButton),
                                            positiveListener = {
                                                startActivity(CatalogActivity.newIntent(this, NavigationPoint.MY_CORNER))
                                                finish() },
                                        )
                                    } else {
                                        // The success event is tracked only when the cart reports
                                        // an allowedQRcode count, which is used as the quantity.
                                        cart.customFieldsMap?.allowedQRcode?.let {
                                            trackAddToProject(it)
                                        }
                                        showDialog(
                                            title = getString(R.string.mysa_successful_text),
                                            message = getString(R.string.mysa_invoice_successful_submit),
                                            positive = getString(R.string.okButton),
                                            positiveListener = {
                                                startActivity(CatalogActivity.newIntent(this, NavigationPoint.MY_CORNER))
                                                finish() }
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        if (cart.customFieldsMap?.status == "Closed")
                            showDialog(title = getString(R.string.mysa_max_limit_reached),
                                message = getString(R.string.mysa_project_max_allowed_limit_reached),
                                negative = getString(R.string.close))
                        else {
                            // Outside Thailand the cart is handed to SelectQRCodeActivity under
                            // "item_cart" instead of being submitted from here.
                            val qrCodeIntent = Intent(this, SelectQRCodeActivity::class.java)
                            qrCodeIntent.putExtra("item_cart", cart)
                            startActivity(qrCodeIntent)
                        }
                    }
                }
                // The early return keeps brick clicks from reaching the ConfigurationCreated event
                // logged at the end of this listener.
                return@setOnClickListener
            } else {
                if (quote != null || easyLabel != null) {
                    // The easy-label block runs when an easy label is set, and the elvis reaches
                    // the quote block when easyLabel is null. Each save triggers a quick sync of
                    // the matching kind through its completion callback.
                    easyLabel?.run {
                        presenter.saveEasyLabel(
                            this,
                            adapter.selectedItems,
                            getInfoImageFile(this@AddEZItemsActivity),
                            hasInternetConnection()
                        ) {
                            SyncCatalogWorkManager.quickSyncLabelAndQuote(this@AddEZItemsActivity, easyLabel = true)
                        }
                        trackEvent(page, trackCategory, AnalyticConstants.Action.SAVE, name)

                    } ?: quote?.run {
                        presenter.saveQuote(this, adapter.selectedItems) {
                            SyncCatalogWorkManager.quickSyncLabelAndQuote(this@AddEZItemsActivity, eQuote = true)
                        }
                        trackEvent(page, trackCategory, AnalyticConstants.Action.SAVE, name)
                    }
                } else {
                    // Bundle launches also track the bundle's uniqueId before the selected carts
                    // are updated.
                    if (intent.hasExtra(KEY_CART_BUNDLE_ID)) {
                        trackEvent(page, trackCategory, AnalyticConstants.Action.SAVE, adapter.cartBundle?.uniqueId.orEmpty())
                    }
                    presenter.updateCarts(adapter.selectedItems)
                } }
            // Logged for every non-brick save, whatever the mode.
            Analytics55.logEvent(A55Event.ConfigurationCreated());
        }

        // Adding a new cart from the list. In brick flow the project is created through the name
        // dialog first, and the resulting cart, all existing names and the customers go to
        // AddCartActivity. The result comes back in onActivityResult.
        adapter.attachToNewProductListener = {
            if (userManager.isBrickFlow) {
                adapter.clearSelection()
            }
            val intent = Intent(this, AddCartActivity::class.java)

            if (userManager.isBrickFlow) {
                createCart(callback = { cart ->
                    val cartNames = carts.map { it.name ?: "" }
                    intent.putExtra("item_cart", cart)
                    intent.putExtra("cart_list", cartNames.toTypedArray())
                    intent.putParcelableArrayListExtra(KEY_CUSTOMER_LIST, customerList)

                    clickBus.proposeClick {
                        startActivityForResult(intent, AddCartActivity.REQUEST_CODE) }
                })
            } else {
                clickBus.proposeClick {
                    startActivityForResult(intent, AddCartActivity.REQUEST_CODE) }
            }
        }
        // The empty-state button follows the same two flows as the new-product listener, but it
        // skips the click bus and the cart_list names.
        binding.emptyViewAdd.btnEmptyCreateProject.setOnClickListener {
            if (userManager.isBrickFlow) {
                createCart(callback = { cart ->
                    startActivityForResult(Intent(this, AddCartActivity::class.java).apply {
                        putExtra("item_cart", cart)
                        putParcelableArrayListExtra(KEY_CUSTOMER_LIST, customerList)

                    }, AddCartActivity.REQUEST_CODE) })
            } else {
                startActivityForResult(Intent(this, AddCartActivity::class.java), AddCartActivity.REQUEST_CODE)
            }

        }

        // Attached after the listeners are wired, and before the mode setup and the loading that
        // onStart triggers.
        presenter.attachView(this)
        adapter.isFromBasket = isFromBasket
        adapter.range = range
        adapter.editClickListener = {
            trackEvent(page, trackCategory, AnalyticConstants.Action.RENAME)
        }
        // The first matching case picks the adapter mode. A bundle id wins over quote, then easy
        // label, invoice flag and items; with none of them, invoice mode is enabled.
        val productsExtra: ArrayList<CartProduct>?
        when {
            intent.hasExtra(KEY_CART_BUNDLE_ID) -> {
                val cartBundleId = intent.getStringExtra(KEY_CART_BUNDLE_ID)
                // A missing quantity defaults to 1. The bundle takes its picture and name from the
                // optional range, with the name falling back to an empty string.
                val quantity = intent.getIntExtra(KEY_CART_BUNDLE_QUANTITY, 1)
                productsExtra = intent.getSerializableExtra(KEY_ITEMS) as ArrayList<CartProduct>
                val bundle = CartBundle(
                    cartBundleId!!,
                    range?.picture,
                    range?.rangeName ?: "",
                    quantity,
                    productsExtra
                )
                adapter.setSCProducts(bundle)
            }
            quote != null -> quote?.run { adapter.setQuoteMode(this) }
            easyLabel != null -> easyLabel?.run { adapter.setEasyLabelMode(this) }
            invoice -> {
                adapter.setInvoiceMode(invoice)

            }
            intent.hasExtra(KEY_ITEMS) -> {
                productsExtra = intent.getSerializableExtra(KEY_ITEMS) as ArrayList<CartProduct>
                adapter.setEZProducts(productsExtra)
            }
            else -> {
                adapter.setInvoiceMode(true)
            }
        }
        // The adapter decides when the selection is enough to proceed and toggles the add button.
        adapter.canProceedListener = { canEnable ->
            binding.addToProject.isEnabled = canEnable
        }
        binding.addToCartRecycler.layoutManager = LinearLayoutManager(this)
        binding.addToCartRecycler.setEmptyView(binding.emptyViewAdd.root, 1)
        // The create-quote button in the empty state is hidden in brick flow.
        binding.emptyViewAdd.btnEmptyCreateQuote.setVisible(!userManager.isBrickFlow)
        binding.addToCartRecycler.adapter = adapter

        // Brick flow relabels the action button for the VN and TH country codes. Other countries
        // keep the layout's text.
        if (userManager.isBrickFlow) {
            if (userManager.countryCode == "VN")
                binding.addToProject.setText(getString(R.string.training_in_progress_continue))

            if (userManager.countryCode == "TH")
                binding.addToProject.setText(getString(R.string.submit_btn))
        }
        // The toolbar's parent gets insets only when it is a View, and the root then gets insets
        // with left excluded and bottom included.
        binding.toolbarAddToCart.parent.let {
            if (it is View) {
                it.applyEdgeToEdgeInsetsCompat()
            }
        }
        binding.root.applyEdgeToEdgeInsetsCompat(left = false, bottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Only the Thailand submit success calls this, and that code runs in brick flow, so source is
     * "Rewards IZ" at that call.
     */
    private fun trackAddToProject(quantity:Int) {
        Analytics55.logEvent(A55Event.ToProjectAddForBrick(bundleOf(
            "type" to "invoice",
            "quantity" to quantity,
            "source" to if (userManager.isBrickFlow) "Rewards IZ" else "Null"
        )))
    }


    /**
     * Both branches require a non-empty projectTypeName, at least one file, and at least one file
     * whose mimeType string is in mimeImages. A null mimeType is tested as the text "null".
     * Vietnam users additionally need clientDetails. For example, a Vietnam cart with an image and
     * a type but no client returns false.
     */
    private fun validateDataForBrick(cart: Cart): Boolean {
        if (userManager.isVietnameUser) {
            if (cart.clientDetails == null)
                return false
            if (cart.customFieldsMap?.projectTypeName.isNullOrEmpty() || cart.files.isEmpty() || cart.files.filter { "${it.mimeType}" in mimeImages }.isNullOrEmpty())
                return false
            return true
        } else {
            if (cart.customFieldsMap?.projectTypeName.isNullOrEmpty() || cart.files.isEmpty() || cart.files.filter { "${it.mimeType}" in mimeImages }.isNullOrEmpty())
                return false
            return true
        }
    }


    override fun onStart() {
        super.onStart()
        // Non-brick flow listens for cart sync completion. If no sync is running it loads at once;
        // otherwise it shows progress and waits for syncReceiver to trigger the load.
        if (!userManager.isBrickFlow) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(syncReceiver, IntentFilter(SyncCatalogWorkManager.CART_SYNC_COMPLETED))
            if (!isWorkManagerRunning() && !SyncCatalogWorkManager.isRunning.get()) {
                presenter.loadCartList()
            } else {
                showProgress(true)
            }
            adapter.clearSelection()
        } else
            presenter.loadProjectBrickList()
    }

    override fun onStop() {
        // Pairs with the registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful AddCartActivity result is handled. In non-brick flow the returned
        // cart_id is passed to the adapter, and then the list for the current flow is reloaded.
        if (requestCode == AddCartActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            if (!userManager.isBrickFlow && data != null) {
                val cartId = data.getStringExtra("cart_id")
                cartId?.let {
                    adapter.addItem(it)
                }
            }

            if (userManager.isBrickFlow) {
                presenter.loadProjectBrickList()
            } else {
                presenter.loadCartList()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Brick flow routes the back button through the same confirmation as the toolbar close
        // icon.
        if (userManager.isBrickFlow)
            showConfirmation()
        else
            super.onBackPressed()
    }

    private fun showConfirmation() {
        showDialog(
            title = getString(R.string.mysa_confirmation_button),
            message = getString(R.string.mysa_limit_reached_projects),
            positive = getString(R.string.okButton),
            negative = getString(R.string.cancel),
            positiveListener = {
                finish()
            },
        )
    }


    override fun onDestroy() {
        // The view is detached first so that no late presenter callback reaches a destroyed
        // screen. The keyboard is then hidden using the content view's window token.
        presenter.detachView()
        findViewById<View>(android.R.id.content)?.run {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
        }
        super.onDestroy()
    }

    override fun onCartsReceived(carts: List<Cart>) {

        binding.contentAddToCart.setVisible(true)
        adapter.setItems(carts, userManager.isBrickFlow,userManager.isVietnameUser)
        // carts is assigned before customerList is rebuilt, because customerListFromCarts reads
        // carts.
        this.carts = carts
        customerList = ArrayList(customerListFromCarts)
    }


    override fun showProgress(show: Boolean) {
        // Content and progress are always shown as opposites.
        binding.contentAddToCart.setVisible(!show)
        binding.progressAddToCart.setVisible(show)
    }

    /**
     * RESULT_OK tells the caller that the carts were saved before this screen closes.
     */
    override fun hideScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Retry repeats the failed step. With no cartList it reloads the list for the current flow;
     * otherwise it resubmits that same cart list to updateCarts.
     */
    override fun onError(throwable: Throwable, cartList: List<Cart>?) {
        binding.retryView.setError(throwable) {
            binding.retryView.setVisible(false)
            if (cartList == null) when {
                userManager.isBrickFlow -> presenter.loadProjectBrickList()
                else -> presenter.loadCartList()            }
            else presenter.updateCarts(cartList)
        }
    }

    /**
     * Reloads when a cart sync completion is broadcast. It is registered only in non-brick flow.
     */
    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                userManager.isBrickFlow -> presenter.loadProjectBrickList()
                else -> presenter.loadCartList() }
        }
    }

    /**
     * The dialog cannot be dismissed by an outside touch, so the user has to press OK, which
     * closes the screen with RESULT_OK.
     */
    override fun showUploadErrorDialog() {
        getDialog(
            getString(R.string.easy_label_upload_error_title),
            getString(R.string.easy_label_upload_error_message),
            positiveListener = { hideScreen() },
            positive = getString(R.string.okButton)
        )?.apply {
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * Asks for a new project name, validates it on every edit, and on OK asks the presenter to
     * create the project, passing the created cart to callback. Cancel only closes the dialog.
     */
    private fun createCart(callback:(cart: Cart) -> Unit) {
        val dialogCreateProjectBinding = DialogCreateProjectBinding.inflate(layoutInflater)
        with(dialogCreateProjectBinding.newProjectNameEditText) {
            // The prefilled default name comes from the existing carts, and existing names are
            // marked as error words.
            setText(getNewCartDefaultName(carts))
            setErrorWords(carts.map { cart -> cart.name ?: "" })
            setWarning(R.string.project_exist_warning)
            afterTextChanged {
                // Null text is not treated as empty; the regex check below marks it invalid
                // instead.
                val isEmpty = it?.isBlank() ?: false
                //To check if name is invalid
                val isInvalid =
                    it?.trim()?.matches(
                        """^[a-zA-Z0-9() \-_/\u0400-\u04FF \-_/\u0E00-\u0E7F \-_/\u0100-\u024F \-_/{${getString(
                            R.string.mysa_vietnam_regex
                        )}}]*$""".toRegex()
                    )
                        ?.not() ?: true || it?.length !in 1..25
                // The name is invalid when the trimmed text has a character outside ASCII letters,
                // digits, parentheses, space, hyphen, underscore, slash, the Cyrillic, Thai and
                // Latin Extended blocks, or the text of the inserted string resource. It is also
                // invalid when the untrimmed length is outside 1..25. Elvis binds tighter than ||,
                // so both tests apply. For example, "Site A" passes and a 26-character name fails.
                val projectList = carts.map { cart -> cart.name ?: "" }
                when {
                    isEmpty -> {
                        setWarning(R.string.my_rewards_invoice_enter_name)
                    }
                    isInvalid -> {
                        setWarning(R.string.project_name_format_warning)
                    }
                    else -> {
                        setWarning(R.string.project_exist_warning)

                        setErrorWords(projectList)
                    }
                }
                // Duplicates are exact, case-sensitive matches against existing names. The OK
                // button is enabled only when the name is non-blank, valid and new.
                showWarning(isEmpty || projectList.contains("$it") || isInvalid)
                enabledListener?.invoke(!isEmpty && !projectList.contains("$it") && !isInvalid)
            }
        }

        val alertDialog = AlertDialog.Builder(this)
            .setTitle(getSydalioBoldString(R.string.new_project_title))
            .setView(dialogCreateProjectBinding.root)
            .setPositiveButton(getSydalioBoldString(R.string.okButton)) { dialogInterface, i ->
                presenter.createProjectSPIM(dialogCreateProjectBinding.newProjectNameEditText.text) { cart ->
                    callback(cart)
                }
            }
            .setNegativeButton(getSydalioBoldString(R.string.cancel)) { dialogInterface, i ->

            }
            .show()
        // Set after show(), because an AlertDialog creates its buttons only when it is shown. The
        // safe call covers a missing button.
        dialogCreateProjectBinding.newProjectNameEditText.enabledListener = {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = it
        }

        Analytics55.logEvent(A55Event.AddProjectClick());
    }

    /**
     * An empty message is replaced with the generic server error text; both cases use a dialog.
     */
    override fun showErrorToast(message: String) {
        if (message.isEmpty()) {
            showServerErrorDialog(getString(R.string.server_error_pls_try_again))

        } else {
            showServerErrorDialog(message)
        }
    }

    /**
     * Copies every QR code string into the request. The retailer QR is used when present;
     * otherwise the offline retailer is used, so at most one is set. The site id comes from the
     * cart's _id, the fed id from feId, and a missing state or country becomes an empty string.
     */
    private fun QRCodeList.createSubmitRequest(cart: Cart): QRInvoiceSubmit {
        val submitRequest = QRInvoiceSubmit()
        submitRequest.qrcodesData = data.qrcodes.map { it.qrcode }
        if (data.retailerQr != null) {
            submitRequest.retailer = data.retailerQr
        } else if (data.offlineRetailer != null) {
            submitRequest.offlineRetailer = data.offlineRetailer
        }
        submitRequest.siteId = cart._id
        submitRequest.fedId = cart.feId
        submitRequest.state = data.state ?: ""
        submitRequest.country = data.country ?: ""
        return submitRequest
    }

    /**
     * These values identify this screen to the analytics helpers, with no sub-categories.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.PAGE_ADD_TO_PROJECT

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    /**
     * No key bucket is reported for this screen.
     */
    override fun keyBucket(): String? = null
}
