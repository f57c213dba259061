/*
 * Shows the shopping cart as a swipeable list and lets the user change quantities, remove or clear
 * items, share the cart as a CSV file, look up retailers to buy online, and add the cart to a
 * project. The fragment asks the view model for work, and results come back through four observed
 * streams: products, csv, retailers and cartToProject. Each observer acts only once its result has
 * stopped loading. The isMenuEnabled flag is shared by the loader, the product list and the empty
 * state. Each writer calls invalidateOptionsMenu so that onCreateOptionsMenu reapplies the flag.
 */
package com.welvibex.torvaTro.basket

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.injection.lazyViewModel
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.projects.toCSVFile
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersActivity
import com.welvibex.torvaTro.projects.cartlist.SwipeRemoveTouchHelper
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.getSydalioBoldString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentBasketBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith
import java.math.BigDecimal
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class BasketFragment : BaseToolbarFragment(), BasketItemListener {

    /**
     * Assigned in onViewCreated, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentBinding: FragmentBasketBinding
    private lateinit var basketAdapter: BasketAdapter
    /**
     * Read by onCreateOptionsMenu to enable the delete, add-to-projects and share items. It is
     * written by showLoader, setupProducts and showEmptyState.
     */
    private var isMenuEnabled = true
    /**
     * The delegate builds the model from appComponent(). The !! throws if no component is
     * available when the model is first accessed.
     */
    private val model: BasketViewModel by lazyViewModel { appComponent()!!.basketViewModel().create() }

    companion object {
        /**
         * Positions in the share dialog's item list. These must follow the order of the two
         * choices built in onOptionsItemSelected.
         */
        private const val ITEM_WITH_PRICES = 0
        private const val ITEM_WITHOUT_PRICES = 1

        fun newInstance(): BasketFragment {
            return BasketFragment()
        }

        const val DURATION = 5000;

        /**
         * Compared against CartDealers.status when no dealer list came back.
         */
        private const val NO_RETAILERS_AVAILABLE = "NO_RETAILERS_AVAILABLE"
    }

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_CART
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.UNDEFINED
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // invoked.
        setHasOptionsMenu(true)
        model.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into the base toolbar layout's content container and attaches it there.
        fragmentBinding = FragmentBasketBinding.inflate(layoutInflater, binding.content, true)
        setDisplayHomeAsUpEnabled()
        title = getSydalioString(R.string.cart)
        basketAdapter = BasketAdapter(this)
        fragmentBinding.basketList.adapter = basketAdapter
        // Swipes are handed to the adapter through this callback. The adapter reports removals via
        // onItemRemoved on this listener.
        val simpleItemTouchCallback: SwipeRemoveTouchHelper =
            SwipeRemoveTouchHelper(basketAdapter)
        val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(fragmentBinding.basketList)

        // The title shows the sum of all quantities, not the row count. For example, rows with
        // quantities 2 and 3 give the cart title followed by " (5)".
        model.products.observeWith(this) {
            var totalQuantity = 0;
            for (product in it)
                totalQuantity += product.quantity
            updateTitle(totalQuantity)
            setupProducts(it)
        }

        // The data pairs the cart with the with-prices flag. A missing flag defaults to false, and
        // a missing cart makes shareCsv do nothing.
        model.csv.observeWith(this) {
            if (!it.isLoading) {
                shareCsv(it.data?.first, it.data?.second ?: false)
            }
        }

        // The data is a Result. Success opens the retailers screen and failure goes to setupError.
        // While loading, the overlay is shown and the menu is disabled.
        model.retailers.observeWith(this) {
            showLoader(it.isLoading)

            if (!it.isLoading) {
                it.data?.getOrNull()?.let(::openRetailersScreen)
                it.data?.exceptionOrNull()?.let(::setupError)
            }
        }
        model.cartToProject.observeWith(this) {
            if (!it.isLoading) {
                // A null context skips both tracking and navigation. The list is copied into an
                // ArrayList for the intent.
                if (it.data != null && context != null) {
                    trackEvent(
                        Category.ADD_TO_PROJECT,
                        eventLabel = it.data!!.size.toString()
                    )
                    SFMCUtils.trackEvent(SFMCConstants.Event.ADDED_CART_TO_PROJECT)
                    startActivity(
                        AddEZItemsActivity.newIntent(context!!, ArrayList<CartProduct>(it.data!!))
                    )
                }
            }
        }

        // The buy event is built from the adapter's current rows, keeping only Product entries.
        fragmentBinding.buyCartItems.setOnClickListener {
            model.loadRetailers()
            trackEvent(
                basketAdapter.data
                    .filterIsInstance<Product>()
            )
        }

        fragmentBinding.emptyAddMoreItems.setOnClickListener {
            onAddMoreItemsClicked()
        }
        fragmentBinding.root.applyEdgeToEdgeInsetsCompat(false, false, false, true)
    }

    /**
     * Builds a label of total quantity, references and total price with currency. For example, A
     * with quantity 2 at "10.50" and B with quantity 1 and no price give 21.00 and the label
     * "3_A,B_21.00" followed by the currency. A missing or empty price counts as zero.
     */
    private fun trackEvent(products: List<Product>) {
        val totalPrice = products.fold(BigDecimal.ZERO) { acc, product ->
            val price = product.publicPrice?.priceCurrencyList?.priceValue?.takeIf { it.isNotEmpty() }
                ?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            acc + (price * BigDecimal(product.quantity))
        }

        val totalQuantity = products.fold(0) { acc, product -> acc + product.quantity }
        val foundCommaSeparatedReferences = products.map{ it.commercialReference }.joinToString( separator = ",")
        // The currency comes from the first product whose publicPrice is set. If that product's
        // currency list is null, the currency is an empty string even when later products have
        // one.
        val firstProductWithPublicPrice: com.welvibex.torvaTro.base.model.Product? = products.find { it.publicPrice != null }
        val currency = firstProductWithPublicPrice?.publicPrice?.priceCurrencyList?.priceCurrency ?: ""
        val label = totalQuantity.toString() + "_" + foundCommaSeparatedReferences + "_" + totalPrice.toString() + currency

        trackEvent(
            Category.BUY_ONLINE,
            eventLabel = label
        )
    }

    /**
     * Connection-type failures (unknown host, timeout, IllegalStateException) show the
     * check-connection message. Any other failure gets the default server error dialog.
     */
    private fun setupError(it: Throwable) {
        when (it) {
            is UnknownHostException, is IllegalStateException, is SocketTimeoutException ->
                showServerErrorDialog(getSydalioString(R.string.check_cnx_message))
            else -> showServerErrorDialog()
        }
    }

    /**
     * Also disables the menu while loading, so share, delete and add-to-projects cannot start
     * during a retailer lookup.
     */
    private fun showLoader(isLoading: Boolean) {
        fragmentBinding.basketLoadingOverlay.setVisible(isLoading)
        isMenuEnabled = !isLoading
        invalidateOptionsMenu()
    }

    /**
     * Three outcomes: a dealer list opens the retailers screen, the NO_RETAILERS_AVAILABLE status
     * shows a warning with only a cancel button, and anything else shows the server error.
     */
    private fun openRetailersScreen(cartDealers: CartDealers) {
        val dealers = cartDealers.dealers
        if (dealers != null) {
            context?.let {
                startActivity(
                    CartRetailersActivity.getIntent(
                        it,
                        dealers
                    )
                )
            }
        } else if (cartDealers.status.equals(NO_RETAILERS_AVAILABLE)) {
            showDialog(
                title = getSydalioString(R.string.no_retailers_available_warning_title),
                message = getSydalioString(R.string.no_retailers_available_warning_subtitle),
                negative = getSydalioString(R.string.cancel)
            )
        } else {
            showServerErrorDialog()
        }
    }

    /**
     * Writes the cart to a CSV file and shares it through FileProvider. The authority must match a
     * provider declared as the package name plus ".provider", or getUriForFile throws.
     */
    private fun shareCsv(cart: Cart?, isNeedPrices: Boolean) {
        if (cart != null) {
            SFMCUtils.trackEvent(SFMCConstants.Event.SHARED_CART)
            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/csv"
                putExtra(
                    (Intent.EXTRA_STREAM),
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.provider",
                        cart.toCSVFile(requireContext(), isNeedPrices)
                    )
                )
            }
            // Any failure to start the share, such as no app handling ACTION_SEND, is swallowed
            // without feedback.
            runCatching {
                startActivity(shareIntent)
            }
        }
    }

    override fun getContentViewId(): Int = R.layout.fragment_basket

    /**
     * Stepping down to zero does not remove the item directly; it asks for confirmation with the
     * label "<reference>_1". Any other quantity is sent to the model.
     */
    override fun onQuantityChanged(quantity: Int, product: Product, position: Int) {
        if (quantity == 0)
            removeItemWithConfirmation(
                product,
                "${product.commercialReference}_1",
                position
            )
        else
            model.updateProductQuantity(quantity, product)
    }

    override fun onIncreaseClicked() {
        trackEvent(Category.PRODUCTS_NUMBER, Action.TAP, Label.INCREASE)
    }

    override fun onDecreaseClicked() {
        trackEvent(Category.PRODUCTS_NUMBER, Action.TAP, Label.DECREASE)
    }

    /**
     * Reached from a swipe. The label carries the current quantity, so a row with quantity 4 is
     * tracked as "<reference>_4".
     */
    override fun onItemRemoved(product: Product, position: Int) {
        removeItemWithConfirmation(
            product,
            "${product.commercialReference}_${product.quantity}",
            position
        )
    }

    /**
     * Starts the catalog with a clean intent on the hosting activity. Nothing happens if the
     * fragment is detached.
     */
    override fun onAddMoreItemsClicked() {
        trackEvent(Category.CATALOG)

        activity?.startActivity(
            CatalogActivity.newCleanIntent(requireActivity(), NavigationPoint.CATALOG)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps repeated invalidations from stacking duplicate items.
        menu.clear()
        inflater.inflate(R.menu.menu_basket_screen, menu)
        changeEnablingMenuItem(menu, R.id.actionDelete, isMenuEnabled)
        changeEnablingMenuItem(menu, R.id.actionAddToProjects, isMenuEnabled)
        val menuItem = menu.findItem(R.id.actionAddToProjects)
        // Guest users never see add-to-projects, even while the menu is enabled.
        menuItem.isVisible = !user.isGuestUser
        changeEnablingMenuItem(menu, R.id.actionShare, isMenuEnabled)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The menu must contain the id; findItem returns null otherwise and the assignment throws.
     */
    private fun changeEnablingMenuItem(menu: Menu, id: Int, isEnable: Boolean) {
        val menuItem = menu.findItem(id)
        menuItem.isEnabled = isEnable
    }

    /**
     * Returns true for every id, including unhandled ones such as home/up. The superclass handler
     * is therefore never reached from here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionShare -> {
                trackEvent(Category.CART, Action.SHARE, Label.CLICK)
                showDialog(
                    title = getSydalioString(R.string.cart_products_share_proposal),
                    negative = getSydalioString(R.string.cancel),
                    negativeListener = { trackEvent(Category.CART, Action.SHARE, Label.CANCEL) },
                    items = listOf(
                        getSydalioString(R.string.cart_products_share_choice_with_prices),
                        getSydalioString(R.string.cart_products_share_choice_without_prices)
                    ),
                    itemListener = { itemPosition ->
                        when (itemPosition) {
                            // Both choices call shareCSVFile; only the prices flag differs, and it
                            // comes back through the csv observer.
                            ITEM_WITH_PRICES -> {
                                trackEvent(Category.CART, Action.SHARE, Label.WITH_PRICES)
                                model.shareCSVFile(true)
                            }
                            ITEM_WITHOUT_PRICES -> {
                                trackEvent(Category.CART, Action.SHARE, Label.WITHOUT_PRICES)
                                model.shareCSVFile(false)
                            }
                        }
                    },
                    isCanceledOnTouchOutside = false
                )
            }
            // The basket is cleared only on "yes". The products observer then shows the empty
            // state.
            R.id.actionDelete -> {
                trackEvent(Category.CART, Action.DELETE, Label.CLICK)
                showDialog(
                    title = getSydalioString(R.string.clear_cart),
                    message = getSydalioString(R.string.clear_cart_warning_message),
                    positive = getSydalioString(R.string.button_yes),
                    positiveListener = {
                        trackEvent(Category.CART, Action.DELETE, Label.DELETE)
                        model.clearBasket()
                    },
                    negative = getSydalioString(R.string.button_no),
                    negativeListener = { trackEvent(Category.CART, Action.DELETE, Label.CANCEL) },
                    isCanceledOnTouchOutside = false
                )
            }
            R.id.actionAddToProjects -> {
                model.openAddToCartActivity()
            }
        }

        return true
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so one of its two buttons always
     * runs. Cancel redraws the row at adapterPosition, bringing back an item that a swipe moved
     * out of view.
     */
    private fun removeItemWithConfirmation(
        product: Product,
        eventLabel: String,
        adapterPosition: Int
    ) {
        AlertDialog.Builder(requireContext())
            .setMessage(getSydalioString(R.string.project_remove_product_title, "fileName", product.productId))
            .setPositiveButton(getSydalioBoldString(R.string.button_yes)) { _: DialogInterface, _: Int ->
                Analytics55.logEvent(A55Event.RemoveFromCart(product.productId))
                trackEvent(
                    Category.PRODUCT, Action.DELETE,
                    eventLabel
                )
                // Removal is left to the model. The list refreshes through the products observer
                // rather than through the adapter directly.
                model.removeProduct(product)
            }
            .setNegativeButton(getSydalioBoldString(R.string.cancel)) { _, _ ->
                basketAdapter.notifyItemChanged(
                    adapterPosition
                )
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Also set by the products observer on every emission, replacing the plain title from
     * onViewCreated.
     */
    private fun updateTitle(totalQuantity: Int) {
        title = getSydalioString(R.string.cart) + " (" + totalQuantity + ")"
    }

    private fun setupProducts(products: List<Product>?) {
        if (products.isNullOrEmpty()) showEmptyState()
        else {
            fragmentBinding.emptyState.gone()
            fragmentBinding.buyCartItems.visible()
            // The menu is re-enabled only when the loader overlay is hidden. This way a product
            // update during a retailer lookup does not unlock the menu early.
            isMenuEnabled = fragmentBinding.basketLoadingOverlay.visibility != View.VISIBLE
            invalidateOptionsMenu()
            basketAdapter.setProducts(products)
        }
    }

    /**
     * An empty cart hides the buy button and disables every menu item until products arrive again.
     */
    private fun showEmptyState() {
        basketAdapter.data = emptyList()
        basketAdapter.notifyItemRangeChanged(0, basketAdapter.data.size)
        fragmentBinding.emptyState.visible()
        fragmentBinding.buyCartItems.gone()
        isMenuEnabled = false
        invalidateOptionsMenu()
    }

    /**
     * This fragment supplies no key.
     */
    override fun keyBucket(): String? {
        return null
    }

}
