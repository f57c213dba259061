/*
 * Shows one cart's products in a swipe-to-delete list with a price footer and send or share
 * buttons, acting as the view for CartDetailsPresenter. The cart arrives as JSON in the arguments
 * and is parsed in onCreate; onStart attaches the presenter and asks it to load the products, and
 * the presenter answers through showCartProducts, showCartFooter, showTitle and showAccount.
 * Swiping a row marks it pending and starts a five-second timer stored in pendingRemoval under its
 * productId; when the timer fires or is disposed, remove deletes the product, saves the cart and
 * refreshes the title and footer. Pull-to-refresh starts a sync service, and the matching local
 * broadcast reloads the products. Sending to a distributor needs a connection and fine-location
 * permission, then opens the partner locator at the location found.
 */
package com.welvibex.torvaTro.cart.cartdetails

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.sydalio.android.Sydalio
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.Value
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.cart.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesActivity
import com.welvibex.torvaTro.service.SyncCatalogService
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.SwipeUtil
import com.welvibex.torvaTro.utils.putExtra
import com.welvibex.torvaTro.utils.putGenericJson
import com.welvibex.torvaTro.utils.remove
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toCurrencyString
import com.welvibex.torvaTro.widget.NavigationPoint

import com.welvibex.qrcode.tocase.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_cart_details.*

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class CartDetailsFragment : BaseFragment(), CartDetailsMVPView, LocationProvider.LocationCallback,
        SwipeRefreshLayout.OnRefreshListener {
    override fun getScreenName(): Page = Page.PAGE_CART_DETAILS
    /**
     * Set in onCreate from the arguments and later replaced by updateCart; reading it before
     * onCreate throws.
     */
    private lateinit var cart: Cart
    /**
     * Computed in onViewCreated; showCartFooter uses it to pick between the distributor buttons
     * and the share buttons.
     */
    private var hideToDistributor: Boolean = false

    /**
     * True while the fragment's enter or exit animation runs, so the swipe hint is not revealed
     * mid-animation.
     */
    private var isAnimating = false
    /**
     * Set by showCartProducts when the adapter is attached during an animation; the animation's
     * end then reveals the hint once and clears the flag.
     */
    private var playRevealOnComplete = false
    /**
     * The sync-completed action joined by "_" to the simple class name "CartsDataStore", so the
     * receiver only reacts to the cart store's sync finishing.
     */
    private val CART_SYNC_COMPLETED = SyncCatalogService.ACTION_USERDATA_SYNC_COMPLETED + "_" +
            CartsDataStore::class.java.simpleName
    private val adapter: CartDetailsAdapter = CartDetailsAdapter()
    val cartDetailsPresenter: CartDetailsPresenter = CartDetailsPresenter(CartsDataStore(), SchedulerProvider)
    /**
     * One disposable delete timer per swiped product, keyed by productId; an entry leaves the map
     * through remove or the undo listener.
     */
    private val pendingRemoval: HashMap<String, Disposable> = HashMap()
    private val analyticCategory = AnalyticConstants.Category.PRODUCTS

    companion object {
        private const val KEY_ITEM = "item"
        /**
         * The cart is stored as JSON under KEY_ITEM, and onCreate reads it back with
         * AndroidJsonFactory.
         */
        fun newInstance(item: Cart) = CartDetailsFragment().apply {
            arguments = Bundle()
            arguments!!.apply {
                putGenericJson(KEY_ITEM, item)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments!!.apply {
            val factory = AndroidJsonFactory.getDefaultInstance()
            cart = factory.fromString(this.getString(KEY_ITEM), Cart::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setSupportActionBar(toolbarCartDetails)
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbarCartDetails.title = ""
        setHasOptionsMenu(true)
        cartRecycler.layoutManager = LinearLayoutManager(context)
        // The bottom bar is hidden whenever the list reports true and shown when it reports false.
        cartRecycler.callback = {
            layout_bottom_bar.setVisible(!it)
        }

        // The adapter is attached here only when it already holds items, as when the view is
        // recreated; otherwise showCartProducts attaches it on first data so the hint reveal can
        // run then.
        if (adapter.itemCount > 0) cartRecycler.adapter = adapter
        cartRecycler.setEmptyView(emptyViewDetail)
        cartRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // Starting a drag commits all pending deletions at once, which ends the undo
                // window as soon as the user scrolls.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !pendingRemoval.isEmpty()) deletePendingForRemoval()
            }
        })

        btnEmptyStartShopping.setOnClickListener {
            activity?.let {
                if (it is CatalogActivity) it.navigateTo(NavigationPoint.CATALOG)
            }
        }

        buttonSend.setOnClickListener {

            // Products still pending removal are dropped from the cart before the body runs, so
            // the sent or shared cart never includes them.
            deletePendingAndProceed({
                sendEmailToDistributor()
            })
            trackDispatchAction(Action.SEND)

        }
        buttonShare.setOnClickListener {
            deletePendingAndProceed({
                cartDetailsPresenter.makeEmailForCart(requireContext(), cart, null)

            })
            trackDispatchAction(Action.SHARE)

        }
        buttonEmail.setOnClickListener {
            deletePendingAndProceed({
                cartDetailsPresenter.makeEmailForCart(requireContext(), cart, null)
            })
            trackDispatchAction(Action.SHARE)
        }
        adapter.setProductClickListener {
            cartDetailsPresenter.onCartProductClick(it)
        }
        adapter.setSubstitutedClickListener {
            startActivity(ProductSubstitutesActivity.newIntent(requireActivity(), it.productId))
        }
        adapter.setUndoListener { cart ->
            pendingRemoval.remove(cart.productId)?.dispose()
            adapter.removePendingRemoval(cart)
        }
        // The adapter hands back the edited list; the cart takes it, the footer is recomputed from
        // it, and the cart is saved.
        adapter.setDataForTotal { updateList ->
            cart.cartProducts = updateList
            updateCartFooter(updateList)
            cartDetailsPresenter.saveCloseTheScreen(cart)
        }
        // The distributor button is hidden if the profile flag is true, if there are no details or
        // profile (null counts as true), or if there is no retailer locator.
        hideToDistributor = (KClient.details?.profile?.hideEmailToDistributor ?: true) or !KClient.hasRetailorLocator()
        initSwipeForRecyclerView()

        refreshLayoutDetail.setOnRefreshListener(this)
        refreshLayoutDetail.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.cool_green))


    }

    /**
     * Strips pending products from the cart, runs body, then disposes the timers, and each
     * disposal runs remove so the adapter and saved cart catch up.
     */
    fun deletePendingAndProceed(body: () -> Unit) {
        cart.cartProducts?.remove { product ->
            pendingRemoval.containsKey(product.productId)
        }
        body.invoke()
        deletePendingForRemoval()
    }

    override fun onStart() {
        super.onStart()
        // Attach comes before load so the presenter's callbacks have a view to reach.
        cartDetailsPresenter.attachView(this)
        cartDetailsPresenter.loadCartProducts(cart)
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(syncReceiver, IntentFilter(CART_SYNC_COMPLETED))
    }

    override fun onStop() {
        // Pending deletions are committed before detaching, because remove calls the presenter to
        // save the cart.
        deletePendingForRemoval()
        cartDetailsPresenter.detachView()
        LocationProvider.disconnect()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(syncReceiver)
        super.onStop()
    }
    override fun onDestroyView() {
        // Clears the lambda that refers to the bottom bar, whose view is being destroyed.
        cartRecycler.callback = null
        super.onDestroyView()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Uses the superclass animation when there is one, else loads nextAnim; when nextAnim is 0
        // the result is null, no listener is set and isAnimating stays false.
        val animation = super.onCreateAnimation(transit, enter, nextAnim) ?: if (nextAnim != 0) {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } else {
            null
        }
        if (animation != null) {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isAnimating = true
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    isAnimating = false

                    if (playRevealOnComplete) {
                        playRevealOnComplete = false
                        swipeHint?.reveal()
                    }
                }

            })
        }
        return animation
    }


    override fun updateCart(item: Cart) {
        cart = item
    }

    override fun showCartProducts(listCartItems: List<CartProduct>) {
        // The hint is only proposed when there is something to swipe; an empty list leaves it as
        // it is.
        if (!listCartItems.isEmpty()) {
            swipeHint.proposeToBeVisible()
        }
        // Only the first delivery attaches the adapter and reveals the hint; later deliveries just
        // replace the items.
        if (cartRecycler.adapter == null) {
            cartRecycler.adapter = adapter
            if (isAnimating) {
                playRevealOnComplete = true
            } else {
                swipeHint.reveal()
            }
        }
        adapter.setItems(listCartItems)
    }

    private fun updateCartFooter(updateCost: ArrayList<CartProduct>) {
        // updateCost is already the cart's product list, since both callers assign it to
        // cart.cartProducts before calling.
        val totalCost = Cart.calculateTotal(updateCost)
        // Both values are counted on the cart's own products, which the caller has already set to
        // updateCost. If 2 products lack a price, availablePrice is false and amount is 2.
        val availablePrice = cart.getProductsWithoutPrice().isEmpty()
        val amount = cart.getProductsWithoutPrice().size
        showCartFooterUpdate(totalCost, availablePrice, amount, updateCost)
        trackAction(AnalyticConstants.Action.INPUT, Label.SUCCESS.label)

    }

    override fun showCartFooter(totalCost: BigDecimal, availablePrice: Boolean, amount: Int, listCartItems: List<CartProduct>) {
        // Unlike showCartFooterUpdate, this full version also refreshes the list and switches
        // between the distributor and share buttons.
        showWarnings(totalCost, availablePrice, cart.currency, amount)
        showCartProducts(listCartItems)
        if (hideToDistributor) {
            siteBtnDistributor.visibility = View.GONE
            siteBtnShare.visibility = View.VISIBLE
        } else {
            siteBtnDistributor.visibility = View.VISIBLE
            siteBtnShare.visibility = View.GONE
        }

    }

    private fun showCartFooterUpdate(totalCost: BigDecimal, availablePrice: Boolean, amount: Int, listCartItems: List<CartProduct>) {
        showWarnings(totalCost, availablePrice, cart.currency, amount)

    }

    private fun showWarnings(totalCost: BigDecimal, availablePrice: Boolean, currencyPrice: String, amount: Int) {
        // The total is shown either way; when some products lack a price, the warning text gets
        // the count in place of "cartCountWithoutPrice", e.g. 2 gives a warning naming 2 products.
        if (!availablePrice) {
            costTotal.setText(totalCost.toCurrencyString(currencyPrice))
            availableTxt.setText(getSydalioString(R.string.subtotal_warning_without_price_project, "cartCountWithoutPrice", amount.toString()))
            iconNotAvailable.setVisible(true)
            availableTxt.setVisible(true)
        } else {
            costTotal.setText(totalCost.toCurrencyString(currencyPrice))
            iconNotAvailable.setVisible(false)
            availableTxt.setVisible(false)
        }

    }

    override fun showCartProduct(product: CartProduct) {
        // commercialReference is asserted non-null; a product without one throws here.
        startActivity(ProductActivity.newIntentForProduct(requireActivity(), product.commercialReference!!))
        trackAction(AnalyticConstants.Action.VIEW, product.commercialReference)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // The menu is cleared and inflated through the Sydalio inflater; if that inflater is null
        // the menu stays empty.
        menu!!.clear()
        this.activity?.let {
            val inflater = Sydalio.getMenuInflater(it, it.menuInflater)
            if (inflater != null) {
                inflater.inflate(R.menu.menu_cart_detail, menu)
                Sydalio.localizeMenu(null, menu)
            }

        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionEditCart) {
            // The adapter's current list, which reflects undo and deletions, is copied into the
            // cart before it is passed to the edit screen under "key_carts_edit".
            cart.cartProducts = adapter.listDetailsCart
            val editActivity = Intent(context, CartEditActivity::class.java)
            editActivity.putExtra("key_carts_edit", cart)
            startActivity(editActivity)
            trackEvent(analyticCategory, Action.EDIT, Label.SUCCESS, Value.UNDEFINED)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showTitle(cart: Cart) {
        // The title is the cart name followed by the adapter's item count in parentheses, shown as
        // (0) when the list is empty.
        toolbarCartDetails.title = "${cart.name} ${if (!adapter.listDetailsCart.isEmpty()) " (${adapter.listDetailsCart.size})" else "(0)"}"
        this.cart.name = cart.name
    }

    override fun showAccount(cart: Cart?) {
        // The account line shows only when both company name and city are present; an account
        // missing either is cleared from the cart and the cart is saved.
        if (cart?.account?.companyName != null && cart.account?.city != null) {
            projectArea.visibility = View.VISIBLE
            projectHeaderDetail.setText("${cart.account!!.companyName}, ${cart.account!!.city}, ${cart.account!!.country}")
        } else {
            projectArea.visibility = View.GONE
            if (cart?.account != null) {
                cart.account = null
                cartDetailsPresenter.saveCloseTheScreen(cart)
            }
        }
    }

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The spinner is stopped through a view lookup, so a broadcast arriving without a view
            // does nothing here.
            view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutDetail)?.isRefreshing = false
            cartDetailsPresenter.loadCartProducts(cart)
        }
    }

    //Init Swipe for Recycler View
    private fun initSwipeForRecyclerView() {
        // Only left swipes are handled, and each left swipe starts a pending removal instead of
        // deleting at once.
        val swipeHandler: SwipeUtil = object : SwipeUtil(0, ItemTouchHelper.LEFT, requireActivity()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A position the adapter cannot map to an item returns null and the swipe is
                // ignored.
                val swipedItem: CartProduct? = adapter.getItemByAdapterPosition(viewHolder.adapterPosition)
                if (swipedItem != null) {
                    adapter.addPendingRemoval(swipedItem)
                    startPendingRemoval(swipedItem)
                }

            }

            override fun getSwipeDirs(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder): Int {
                // A row already pending removal gets no swipe directions, so it cannot be swiped a
                // second time.
                return if (adapter.isPendingRemoval(viewHolder.adapterPosition)) {
                    0 // nothing for previously swiped item
                } else {
                    super.getSwipeDirs(recyclerView, viewHolder)
                }
            }
        }
        swipeHandler.leftSwipeLabel = getSydalioString(R.string.delete_file).toUpperCase()
        swipeHandler.setLeftColorCode(ContextCompat.getColor(requireActivity(), R.color.cart_activity_warning))
        ItemTouchHelper(swipeHandler).attachToRecyclerView(cartRecycler)
    }

    //Cancel deleting product and launch time for delete
    fun startPendingRemoval(cartProduct: CartProduct) {
        swipeHint.hide()
        // Earlier pending removals are committed before the new timer starts.
        deletePendingForRemoval()
        val productId = cartProduct.productId

        // After five seconds the item is delivered on the main thread and remove runs; disposing
        // before then runs remove at once through doOnDispose, on the disposing thread.
        val deleteHolder = Observable.just(cartProduct)
                .delay(5, TimeUnit.SECONDS)
                .doOnDispose({ remove(cartProduct) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    remove(cartProduct)
                })
        pendingRemoval.put(productId, deleteHolder)
    }

    private fun remove(product: CartProduct) {
        // The map entry acts as a once-only ticket: the timer and the disposal may both call this,
        // but only the first finds the entry, and after undo neither does.
        if (pendingRemoval.remove(product.productId) != null) {
            adapter.removeCart(product)
            cart.cartProducts = adapter.listDetailsCart
            cartDetailsPresenter.removeProduct(cart)
            showTitle(cart)
            updateCartFooter(cart.cartProducts)
            trackAction(AnalyticConstants.Action.DELETE, product.commercialReference)
        }
    }

    override fun progressShow() {
        progressSubstitution?.visibility = View.VISIBLE
    }

    override fun progressDismiss() {
        progressSubstitution?.visibility = View.GONE
    }

    override fun getViewId(): Int = R.layout.fragment_cart_details
    //Disposing each pending removal deletes its product right away
    private fun deletePendingForRemoval() {
        // Each dispose runs the timer's doOnDispose, which deletes that product straight away.
        for (value in pendingRemoval.values) {
            value.dispose()
        }
    }

    override fun onRefresh() {
        // The forced sync ends with the broadcast that syncReceiver handles, which stops the
        // spinner and reloads the cart.
        activity?.startService(SyncCatalogService.newIntentForceSync(requireContext()))
    }

    //Check permission and open List of Partners
    fun sendEmailToDistributor() {
        // Without a connection a dialog is shown and no location is requested; with one, the
        // location is requested only once fine-location permission is granted.
        if (ConnectivityUtil.hasInternetConnection(activity)) {
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
                    if(it) {
                        LocationProvider.connect(this)
                    }
            }
        } else {
            showNoInternetConnectionDialog(getSydalioString(R.string.err_no_internet))
        }
    }

    override fun handleConnectionFailder(connectionResult: ConnectionResult) {
    }

    override fun handleNewLocation(location: Location) {
        // The position is stored in static fields on PartnerLocatorActivity before the activity is
        // started with the cart.
        PartnerLocatorActivity.lat = location.latitude
        PartnerLocatorActivity.lng = location.longitude
        progressDismiss()
        startActivity(PartnerLocatorActivity.newIntent(requireContext(), cart, true))
    }

    override fun handleLocationSettings(status: Status) {
        // Request code 100 is the one onActivityResult checks for the settings dialog's result.
        status.startResolutionForResult(activity, 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {// Make sure the request was successful
            // -1 is Activity.RESULT_OK; with permission held the location request is retried and
            // the progress indicator shown until handleNewLocation hides it.
            if (resultCode == -1) {
                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    LocationProvider.connect(this)
                    progressShow()
                }
            } else {
                LocationProvider.disconnect()
            }
        }
    }
    /**
     * Logs a send or share event in the products category with a success label.
     */
    fun trackDispatchAction(action: Action) {
        trackEvent(analyticCategory, action, Label.SUCCESS, Value.UNDEFINED)
    }

    private fun trackAction(action: Action, commercialReference: String) {
        //Save event in Analytics
        trackEvent(analyticCategory, action, commercialReference, Value.UNDEFINED)
    }


}
