package com.welvibex.torvaTro.projects.cartlist

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.catalog.BottomNavigationFragment
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.kinvey.loge
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.getNewCartDefaultName
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogCreateProjectBinding
import com.welvibex.qrcode.tocase.databinding.FragmentCartListBinding
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import javax.inject.Inject

class CartListFragment : BaseToolbarFragment(),
    CartListMVPView,
    BottomNavigationFragment.BackStackObserver {

    companion object {

        private const val ACTION_NEW = "new"

        fun newInstance() = CartListFragment()
    }

    @Inject
    lateinit var cartListPresenter: CartListPresenter

    private var carts: List<Cart> = listOf()
    override fun getContentViewId() = R.layout.fragment_cart_list

    private lateinit var adapter: CartListAdapter
    private lateinit var fragmentBinding: FragmentCartListBinding
    /**
     * Set once by the sync broadcast and never reset here, so after one completed sync the
     * progress bar may always be hidden.
     */
    private var isSyncComplete = false

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isSyncComplete = true
            reloadCarts()
        }
    }

    override fun keyBucket(): String? = null

    override fun getScreenName(): AnalyticConstants.Page = AnalyticConstants.Page.PAGE_PROJECT_LIST
    override fun getScreenCategory1(): AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.PartnerPrograms
    override fun getScreenCategory2(): AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentBinding = FragmentCartListBinding.inflate(layoutInflater, binding.content, true)

        setTitle(R.string.projects_list)

        if (user.isGuestUser) {
            fragmentBinding.cartListGuestContent.visible()
        } else {
            fragmentBinding.cartListLoggedInContent.visible()
        }

        fragmentBinding.cartListGuestLoginBtn.setOnClickListener {
            openLoginPromoDialog(AppsFlyerEvent.GUEST_TO_LOGIN) {
                trackEvent(Category.LOGIN, Action.VIEW)
                Analytics55.logEvent(A55Event.LoginProceed.Projects())
            }
        }

        fragmentBinding.cartListSwipeRefresh.setOnRefreshListener {
            syncCatalogService()

            trackEvent(Category.PROJECT_LIST, Action.PULL_TO_REFRESH)
            Analytics55.logEvent(A55Event.ProjectListRefresh())
        }

        fragmentBinding.cartListAddQuoteBtn.setVisible(user.isQuoteEnabled)
        fragmentBinding.cartListAddQuoteBtn.setOnClickListener { createQuote() }

        fragmentBinding.cartListAddProjectBtn.setOnClickListener {
            createCart()
        }

        fragmentBinding.cartListNewLabelBtn.setVisible(user.isEasyLabelEnabled)

        fragmentBinding.cartListNewLabelBtn.setOnClickListener { createEasyLabel() }

        val actions = object : CartListAdapter.Actions {
            override fun onCartClickListener(cart: Cart) = openCartDetails(cart)

            override fun onCartRemoveListener(cart: Cart) = removeCartWithConfirmation(cart)
        }
        adapter = CartListAdapter(actions)
        adapter.setIsFromBrickFlow(user.isBrickFlow, user.isVietnameUser)

        val lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        fragmentBinding.cartListContentList.layoutManager = lm
        fragmentBinding.cartListContentList.adapter = adapter

        // Swipe-to-remove is attached only outside brick flow. The cast requires CartListAdapter
        // to implement SwipeRemoveHelper.
        if (!user.isBrickFlow) {
            val swipeRemover: ItemTouchHelper.Callback =
                SwipeRemoveTouchHelper(adapter as SwipeRemoveTouchHelper.SwipeRemoveHelper)
            val touchHelper = ItemTouchHelper(swipeRemover)
            touchHelper.attachToRecyclerView(fragmentBinding.cartListContentList)
        }

        handleDeepLink()
    }

    override fun onStart() {
        super.onStart()
        cartListPresenter.attachView(this)

        // Registered in onStart and unregistered in onStop, so sync broadcasts that arrive while
        // the fragment is stopped are missed; the reload in onResume covers that gap.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(syncReceiver, IntentFilter(SyncCatalogWorkManager.CART_SYNC_COMPLETED))

        // A null country code falls back to "FR".
        QuoteManager.initConfig(user.countryCode ?: "FR",user.isQuoteV2Enabled)
    }

    override fun onResume() {
        // The presenter is attached in onStart, so the view is attached by the time this reload
        // runs.
        reloadCarts()

        super.onResume()
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        cartListPresenter.detachView()

        super.onStop()
    }

    override fun showCarts(carts: List<Cart>) {
        this.carts = carts
        fragmentBinding.cartListSwipeRefresh.isRefreshing = false

        val isEmpty = carts.isEmpty()

        fragmentBinding.cartListNoItems.setVisible(isEmpty)
        fragmentBinding.cartListContentList.setVisible(!isEmpty)

        // The banner is shown only once there are 20 or more carts.
        fragmentBinding.bannerViewProjectList.setVisible(carts.size >= 20)

        // With an empty list the adapter keeps its previous data, but the list view is hidden.
        if (!isEmpty) {
            adapter.setContentData(carts)
            adapter.notifyDataSetChanged()
        }

        // The progress bar is hidden when a sync-completed broadcast has been received, or when no
        // sync worker is running.
        if (isSyncComplete) {
            hideProgressBar()
        }

        if (!SyncCatalogWorkManager.isRunning.get()) {
            hideProgressBar()
        }

        SFMCUtils.setAttribute(SFMCConstants.Attribute.NB_PROJECTS, carts.size.toLong())
    }

    override fun showError(error: Throwable) {
        hideProgressBar()
        toastDebug(error.message ?: "")
    }

    override fun openCartDetails(cart: Cart, projectType: String) {
        (activity as CatalogActivity).openCartDetailsFragment(cart, ArrayList(getCustomerList()), projectType)

        trackEvent(Category.PROJECT, Action.VIEW, cart._id)

        Analytics55.logEvent(A55Event.ProjectSelect(cart._id))
    }

    /**
     * Drops null and empty client details, sorts by name ignoring case, and then removes equal
     * entries. toSet keeps the first occurrence, so the sorted order survives.
     */
    private fun getCustomerList() = carts.asSequence()
        .mapNotNull { cart -> cart.clientDetails }
        .filterNot { clientDetails -> clientDetails.isEmpty }
        .sortedWith { first, second -> first.name.compareTo(second.name, ignoreCase = true) }
        .toSet()
        .toList()

    /**
     * A false value hides the progress bar only after a sync has completed; otherwise the bar
     * stays up until showCarts or showError.
     */
    override fun setProgressVisible(isReload: Boolean) {
        if (isReload) {
            showProgressBar()
        } else if (isSyncComplete) {
            hideProgressBar()
        }
    }

    override fun onCartCreated(cart: Cart) {
        Analytics55.logEvent(A55Event.ProjectCreated(cart))
    }

    override fun onTopInBackStack() = reloadCarts()

    /**
     * Deep links are handled only for signed-in users inside CatalogActivity. The "cart" link is
     * cleared after one attempt, whatever its value.
     */
    private fun handleDeepLink() {
        (activity as? CatalogActivity)?.let { activity ->
            activity.takeIf { activity.hasCurrentDeepLink() && !user.isGuestUser }
                ?.let {
                    it.tryPerformDeepLink("cart") { data ->
                        when (data) {
                            is String -> {
                                // Only the value "new", in any letter case, opens the create
                                // dialog; other values are ignored.
                                if (data.equals(ACTION_NEW, ignoreCase = true))
                                    createCart()
                            }
                        }
                    }

                    it.tryClearCurrentDeepLink("cart")
                }
        }
    }

    private fun createCart() {
        val dialogBinding = DialogCreateProjectBinding.inflate(layoutInflater)
        val editText = dialogBinding.newProjectNameEditText
        editText.setText(getNewCartDefaultName(carts))

        // Blocks any name equal to an existing cart name; a null name counts as "".
        editText.setErrorWords(carts.map { it.name ?: "" })
        editText.setWarning(R.string.project_exist_warning)

        editText.afterTextChanged { editeable: Editable? ->
            val isEmpty = editeable?.isBlank() ?: false
            // 1 when the name has characters outside the allowed set or a length outside 1..25
            val formatWarning = when {
                editeable == null -> 1
                // The pattern is matched against the trimmed text, but the length check below uses
                // the untrimmed text. For example, " abc " is six characters long.
                !("^[a-zA-Z0-9() \\-_/\\u0400-\\u04FF \\-_/\\u0E00-\\u0E7F \\-_/\\u0100-\\u024F \\-/{" +
                        getString(R.string.mysa_vietnam_regex) + "}]*$").toRegex()
                    .matches(editeable.trim()) -> 1
                // A 26-character name sets the format warning.
                editeable.length !in 1..25 -> 1
                else -> 0
            }
            val errorList = carts.map { it.name ?: "" }
            when {
                // When several checks fail, the message is chosen in this order: blank, then
                // format, then duplicate name.
                isEmpty -> editText.setWarning(R.string.my_rewards_invoice_enter_name)
                formatWarning != 0 -> editText.setWarning(R.string.project_name_format_warning)
                else -> editText.run {
                    setWarning(R.string.project_exist_warning)
                    setErrorWords(errorList)
                }
            }
            // The duplicate check is an exact, case-sensitive comparison against the untrimmed
            // text.
            editText.showWarning(isEmpty || errorList.contains(editeable.toString()) || formatWarning != 0)
            // OK is enabled only when the name is non-blank, well formed and not already used.
            editText.enabledListener?.invoke(!(isEmpty || errorList.contains(editeable.toString()) || formatWarning != 0))
        }

        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(
                getSydalioBoldString(R.string.new_project_title)
            )
            .setView(dialogBinding.root)
            .setPositiveButton(
                getSydalioBoldString(R.string.okButton)
            ) { _, _ ->
                if (user.isBrickFlow) {
                    // Brick-flow users create the project through createProjectSPIM with an empty
                    // callback.
                    cartListPresenter.createProjectSPIM(cartName = editText.text) {}
                } else {
                    cartListPresenter.createCart(cartName = editText.text)
                }
                trackEvent(Category.NEW_PROJECT, Action.CREATE)
            }
            .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ -> }
            .show()

        // Installed after show(), because AlertDialog creates its buttons only when it is shown;
        // before that, getButton returns null.
        editText.enabledListener = {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = it
        }

        trackEvent(Category.NEW_PROJECT, Action.ADD)
        Analytics55.logEvent(A55Event.AddProjectClick())
    }

    private fun syncCatalogService() {
        // Flags the work request with sync_cart_tasks_only set to true.
        val inputData = Data.Builder()
            .putBoolean("sync_cart_tasks_only", true)
            .build()

        SyncCatalogWorkManager.createAndEnqueueWorkRequest(requireActivity(), inputData)
    }

    private fun removeCartWithConfirmation(cart: Cart) {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose yes or
        // cancel.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(
                getSydalioString(R.string.project_remove_product_title, "fileName", cart.name ?: "")
            )
            .setPositiveButton(
                getSydalioBoldString(R.string.button_yes)
            ) { _, _ -> removeCart(cart) }
            .setNegativeButton(
                getSydalioBoldString(R.string.cancel)
            ) { _, _ -> adapter.notifyItemChanged(adapter.data.indexOf(cart)) }
            .show()
    }

    private fun removeCart(cart: Cart) {
        cartListPresenter.removeCart(cart)

        trackEvent(Category.PROJECT, Action.DELETE, cart._id)

        Analytics55.logEvent(A55Event.ProjectDelete(cart._id))

        // A catalog sync runs after each removal.
        syncCatalogService()
    }

    private fun reloadCarts() {
        // Guests never load carts.
        if (user.isGuestUser) return // stop reloading for guest

        // Brick flow calls loadCartList; everyone else calls reloadCartList.
        if (user.isBrickFlow) cartListPresenter.loadCartList()
        else cartListPresenter.reloadCartList()
    }

    private fun createQuote() {
        // Quote creation and its tracking run only inside checkQuotesKillSwitch. Tracking fires
        // once the request is made, not when it succeeds.
        checkQuotesKillSwitch {
            QuoteManager.createQuote(requireActivity(), { quoteData ->
                val date = DateTimeUtils.formatQuoteEasyLabelDate(System.currentTimeMillis())
                // The name date and the stored timestamp come from two separate currentTimeMillis
                // reads, so they can differ slightly.
                val easyQuote =
                    ProjectQuote(
                        "", getSydalioString(R.string.quote_default_name) + " $date", "", quoteData.contents,
                        System.currentTimeMillis(), quoteData.version)
                Analytics55.logEvent(A55Event.QuoteCreation(easyQuote))
                activity?.startActivity(AddEZItemsActivity.newIntent(requireActivity(), easyQuote))
            }, { error ->
                Log.i("FPS", (error as? SEEQuoteV2EQException)?.error?.name ?: "$error")
            })
            trackEvent(Category.QUOTE, Action.CREATE)
            Analytics55.logEvent(A55Event.AddQuoteClick())
        }
    }

    private fun createEasyLabel() {
        trackEvent(Category.EASY_LABEL, Action.CREATE)
        EasyLabelManager.createEasyLabel(requireActivity(), user.countryCode, onSuccess = {
            activity?.startActivity(AddEZItemsActivity.addEasyLabelToIntent(requireActivity(), it))
        }, onError = {
            loge("createEasyLabel", it)
        }, {}, null)
    }
}
