/*
 * Lets the user attach the product passed in the launch intent to carts shown in a list. Once
 * started, the activity attaches itself to the presenter and asks it for carts. The presenter
 * answers through the view callbacks: showCartList, progress, errors and hideScreen. Saving sends
 * the adapter's diff to the presenter and logs the event to the analytics services. Creating a
 * cart goes from the presenter to AddCartActivity and back through onActivityResult, where
 * newCartId holds the new id until the next cart list arrives.
 */
package com.welvibex.torvaTro.projects.addtocart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.CartProduct
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.utils.ClickBus
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityAddToCartBinding

import kotlin.LazyThreadSafetyMode

class AddToCartActivity : BaseActivity(), AddToCartMVPView, AnalyticsUtil {
    /**
     * The binding is built on first use without thread locking, so it must only be read on the
     * main thread; setContentView in onCreate is the first read.
     */
    private val binding: ActivityAddToCartBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAddToCartBinding.inflate(layoutInflater)
    }

    /**
     * Set in onActivityResult and cleared in showCartList, so a created cart is logged at most
     * once, on the first list load after its creation.
     */
    private var newCartId: String? = null

    private val adapter = AddToProjectsAdapter()
    private val addToCartPresenter = AddToCartPresenter(CartsDataStore())
    private val clickBus = ClickBus()

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_ADD_TO_PROJECT
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The non-null assertion makes the activity crash if it is started without the extra, so
        // it should be launched through newIntent.
        val product = intent.getParcelableExtra<CartProduct>(EXTRA_PRODUCT)!!

        setSupportActionBar(binding.toolbarAddToCart)
        binding.toolbarAddToCart.setNavigationIcon(R.drawable.icon_close)
        binding.toolbarAddToCart.setNavigationOnClickListener {
            trackAction(AnalyticConstants.Category.ADD_TO_PROJECT, AnalyticConstants.Action.CANCEL)
            finish()
        }
        binding.addToProject.setOnClickListener {
            addToCartPresenter.updateList(adapter.getDiff())
            trackAction(AnalyticConstants.Category.ADD_TO_PROJECT, AnalyticConstants.Action.SAVE, product.commercialReference)
            Analytics55.logEvent(A55Event.ToProjectAdded.Product())
            SFMCUtils.trackEvent(SFMCConstants.Event.ADDED_PRODUCT_TO_PROJECT, SFMCConstants.Attribute.PRODUCT_COMMERCIAL_REFERENCE.attribute, product.commercialReference)
        }

        adapter.cartProduct = product
        with(binding) {
            addToCartRecycler.layoutManager = LinearLayoutManager(this@AddToCartActivity)
            // The adapter is attached here only when it has more items than STATIC_ITEM_COUNT (2);
            // otherwise showCartList attaches it later.
            if (adapter.itemCount > STATIC_ITEM_COUNT) addToCartRecycler.adapter = adapter
            // Gets the same threshold of 2 that the check above uses.
            addToCartRecycler.setEmptyView(emptyViewAdd.root, STATIC_ITEM_COUNT)
        }
        // Both this adapter callback and the empty-view button below go through createNewCart, so
        // they share one clickBus.
        adapter.attachToNewProductListener = {
            Analytics55.logEvent(A55Event.AddProjectClick())
            createNewCart()
        }
        // Enables the save button only when the adapter reports that it may be enabled.
        adapter.changeListener = ::onAdapterChanged
        binding.emptyViewAdd.btnEmptyCreateProject.setOnClickListener {
            createNewCart()
        }

        (binding.toolbarAddToCart.parent as? View)?.applyEdgeToEdgeInsetsCompat()
        binding.root.applyEdgeToEdgeInsetsCompat(top = false, bottom = true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onStart() {
        // The view is attached before loading so the presenter has a view to call back; the list
        // reloads on every start.
        addToCartPresenter.attachView(this)
        addToCartPresenter.loadCartList()
        super.onStart()
    }

    override fun onStop() {
        // Pairs with attachView in onStart, so presenter callbacks are not sent to a stopped
        // activity.
        addToCartPresenter.detachView()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AddCartActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing id still reloads the list below, but nothing is marked or logged.
                val cartId = data.getStringExtra("cart_id")

                // adding created project to a list of cart to attach
                cartId?.let {
                    // The new cart is given a count of 1 against an original of 0, so the adapter
                    // sees it as changed and it is part of the next save.
                    adapter.cartsCount[it] = 1
                    adapter.originalCartsCount[it] = 0
                    newCartId = it
                }
            }

            // reload carts
            addToCartPresenter.loadCartList()
        }
    }

    override fun showCreateCartActivity() {
        trackAction(AnalyticConstants.Category.NEW_PROJECT, AnalyticConstants.Action.VIEW)
        val intent = Intent(this, AddCartActivity::class.java)
        startActivityForResult(intent, AddCartActivity.REQUEST_CODE)
    }

    override fun showCartList(listCartItems: List<Cart>) {
        // The cart is looked up by _id; if it is not in the list, nothing is logged, but the id is
        // still cleared.
        newCartId?.let {
            // A new project was created: find it in the list and log it
            val cart = listCartItems
                .find { item -> item._id == it }
            cart?.let { createdCart ->
                Analytics55.logEvent(A55Event.ProjectCreated(createdCart))
            }

            newCartId = null
        }

        // updating adapter after add new cart
        binding.addToCartRecycler.adapter = adapter
        adapter.setItems(listCartItems, false, userManager.isVietnameUser)
    }

    override fun showError(error: Throwable) {
        // Errors are shown to the user as a short message
        Toast.makeText(this, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun hideScreen() {
        finish()
    }

    override fun progressShow() {
        binding.progressAddToCart.visibility = View.VISIBLE
    }

    override fun progressDismiss() {
        binding.progressAddToCart.visibility = View.GONE
    }

    private fun onAdapterChanged(isEnabled: Boolean) {
        binding.addToProject.isEnabled = isEnabled
    }

    /**
     * The label defaults to an empty string, as with cancel, which sends no label.
     */
    private fun trackAction(category: AnalyticConstants.Category, action: AnalyticConstants.Action, label: String = "") {
        GoogleAnalyticsTracker.setEventTracking(screenName, category.category, action.action, label)
    }

    /**
     * The presenter's createNewCart runs only through clickBus.proposeClick, never directly.
     */
    private fun createNewCart() = clickBus.proposeClick {
        addToCartPresenter.createNewCart()
    }

    override fun keyBucket(): String? = null

    companion object {
        private const val EXTRA_PRODUCT = "add_product"
        /**
         * The number of items the adapter is compared against before the list counts as non-empty.
         */
        private const val STATIC_ITEM_COUNT = 2

        /**
         * Puts the product under EXTRA_PRODUCT, which onCreate requires.
         */
        fun newIntent(context: Context, cartProduct: CartProduct): Intent {
            return Intent(context, AddToCartActivity::class.java)
                .putExtra(EXTRA_PRODUCT, cartProduct)
        }
    }
}
