/*
 * Shows a list of carts so the user can add the product passed in the launch Intent, which is read
 * back as a JSON string, to one or more of them. The presenter does the loading and saving and
 * calls back through the view methods here: it is attached and asked for the cart list in onStart,
 * and detached in onStop. Pressing done hands the adapter's diff to the presenter. Both
 * create-cart buttons route through the presenter, which can open AddCartActivity for a result
 * that triggers a reload.
 */
package com.welvibex.torvaTro.cart.addtocart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.sydalio.android.Sydalio
import com.google.api.client.extensions.android.json.AndroidJsonFactory
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.cart.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.utils.putExtra
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R
import kotlinx.android.synthetic.main.activity_add_to_cart.*

class AddToCartActivity : BaseActivity(), AddToCartMVPView {

    // Holds the product and the cart rows, and records the user's changes that getDiff later
    // returns.
    private val adapter = AddToCartAdapter()
    private val addToCartPresenter = AddToCartPresenter(CartsDataStore(), SchedulerProvider)
    private val analyticPage = AnalyticConstants.Page.PAGE_ADD_TO_CART

    // Only the action varies between events; page, CARTS category, SUCCESS label and UNDEFINED
    // value are fixed.
    private fun trackAction(action: AnalyticConstants.Action) {
        GoogleAnalyticsTracker.setEventTracking(
                analyticPage,
                AnalyticConstants.Category.CARTS.category,
                action.action,
                AnalyticConstants.Label.SUCCESS.label,
                AnalyticConstants.Value.UNDEFINED.value)

    }

    override fun showError(error: Throwable) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_to_cart)
        Sydalio.localizeContentView(this)

        // The extra is a precondition: without it the null is force-unwrapped and onCreate throws
        // NullPointerException, so callers should launch through newIntent.
        val cartProduct: CartProduct = (if (intent.hasExtra(EXTRA_PRODUCT)) {
            AndroidJsonFactory.getDefaultInstance().fromString(intent.getStringExtra(EXTRA_PRODUCT),
                    CartProduct::class.java)
        } else {
            null
        })!!

        setSupportActionBar(toolbarAddToCart)
        toolbarAddToCart.setNavigationIcon(R.drawable.icon_close)
        toolbarAddToCart.setNavigationOnClickListener {
            trackAction(AnalyticConstants.Action.CANCEL)
            finish()
        }

        // Only sends the changes; closing the screen is left to hideScreen.
        doneClick.setOnClickListener {
            addToCartPresenter.updateList(adapter.getDiff())
            trackAction(AnalyticConstants.Action.DONE)
        }


        adapter.setCartProduct(cartProduct)

        addToCartRecycler.layoutManager = LinearLayoutManager(this)

        // The adapter has STATIC_ITEM_COUNT (2) fixed rows, so it is attached now only if it
        // already holds at least one more row; with exactly 2 it waits for showCartList.
        if (adapter.itemCount > STATIC_ITEM_COUNT) {
            addToCartRecycler.adapter = adapter
        }

        // Passes the same count of fixed rows that the check above uses.
        addToCartRecycler.setEmptyView(emptyViewAdd, STATIC_ITEM_COUNT)

        // Both create routes go to the presenter rather than starting AddCartActivity directly.
        adapter.setAddCartListener {
            addToCartPresenter.createNewCart()
        }

        floatingBtnEmpty.setOnClickListener {
            addToCartPresenter.createNewCart()
        }

    }

    // The view is attached before loading so the result has a view to reach, and since onStop
    // detaches it, the list is reloaded on every start.
    override fun onStart() {
        GoogleAnalyticsTracker.setScreenTracking(analyticPage)
        addToCartPresenter.attachView(this)
        addToCartPresenter.loadCartList()
        super.onStart()
    }

    override fun onStop() {
        addToCartPresenter.detachView()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CREATE_CART && resultCode == Activity.RESULT_OK) {
            // mark the newly created cart and reload the cart list
            data?.getStringExtra("cart_id")?.let {
                // The count is set before the reload so the new row appears with it; when no
                // "cart_id" comes back, the list is still reloaded.
                adapter.cartsCount[it] = 1
            }
            addToCartPresenter.loadCartList()
        }
    }

    override fun showCreateCartActivity() {
        startActivityForResult(Intent(this, AddCartActivity::class.java), REQUEST_CODE_CREATE_CART)
    }

    override fun showCartList(listCartItems: List<Cart>) {
        // Attaching here covers the case skipped in onCreate when the adapter had only its fixed
        // rows.
        addToCartRecycler.adapter = adapter
        adapter.setItems(listCartItems)
    }

    override fun hideScreen() {
        finish()
    }

    override fun progressShow() {
        progressAddToCart.visibility = View.VISIBLE
    }

    override fun progressDismiss() {
        progressAddToCart.visibility = View.GONE
    }

    companion object {
        private const val REQUEST_CODE_CREATE_CART = 10
        private const val STATIC_ITEM_COUNT = 2
        private const val EXTRA_PRODUCT = "add_product"

        /**
         * Sets the extra that onCreate requires.
         */
        fun newIntent(context: Context, cartProduct: CartProduct): Intent =
                Intent(context, AddToCartActivity::class.java).apply {
                    putExtra(EXTRA_PRODUCT, cartProduct)
                }
    }
}
