/*
 * Loads a cart from the data store, saves edited carts and forwards results to an attached view.
 * The view is a nullable field, so every view call is skipped between detachView and the next
 * attachView. Store work runs on the io scheduler and results arrive on the ui scheduler. Only the
 * load subscription is added to the composite that detachView clears.
 */
package com.welvibex.torvaTro.cart.cartdetails

import android.content.Context

import com.welvibex.torvaTro.base.data.model.Cart
import com.welvibex.torvaTro.base.data.model.CartProduct
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

class CartDetailsPresenter(
    private val dataStore: CartsDataStore,
    private val scheduler: BaseSchedulerProvider)
    : CartDetailsMVPPresenter {
    private var cartDetailsMVPView : CartDetailsMVPView? = null
    private var disp: CompositeDisposable = CompositeDisposable()

    override fun attachView(mvpView: CartDetailsMVPView) {
        this.cartDetailsMVPView = mvpView
    }

    override fun detachView() {
        this.cartDetailsMVPView = null
        // clear() disposes the held subscriptions but keeps the composite usable, so a load after
        // reattaching can still add to it.
        this.disp.clear()
    }

    override fun loadCartProducts(item: Cart) {

        cartDetailsMVPView?.progressShow()
        disp.add(
            dataStore.findCart(item._id)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .doOnComplete {
                    // Progress is dismissed either here, on completion, or in the error handler
                    // below.
                    cartDetailsMVPView?.progressDismiss()
                }
                .subscribe(
                    { cart: Cart ->
                        cartDetailsMVPView?.updateCart(cart)
                        // populateCart runs after updateCart, so the view already holds the new
                        // cart when the footer, title and account are shown.
                        populateCart(cart)},
                    {throwable -> cartDetailsMVPView?.progressDismiss() }
                )
        )
    }

    override fun onCartProductClick(product: CartProduct) {
        cartDetailsMVPView?.showCartProduct(product)
    }

    override fun saveCloseTheScreen(updateCart: Cart) {
        cartDetailsMVPView?.progressShow()
        dataStore
            .save(updateCart)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .doOnComplete {
                // The saved cart emitted on success is not used; only completion or an error hides
                // the progress.
                cartDetailsMVPView?.progressDismiss()
            }
            .subscribe(
                { cart: Cart ->

                },
                { throwable -> cartDetailsMVPView?.progressDismiss() }
            )
    }

    override fun removeProduct(cart: Cart) {
        dataStore
            .save(cart)
            .subscribe(
                { cart: Cart -> },
                { throwable -> }
            )
    }

    private fun populateCart(cart: Cart) {
        val totalPrice = cart.totalPrice
        val productsWithoutPrice = cart.productsWithoutPrice
        // The footer flag is true only when every product has a price, e.g. two unpriced products
        // give false and 2, none give true and 0.
        if (!productsWithoutPrice.isEmpty()) {
            cartDetailsMVPView?.showCartFooter(totalPrice, false, productsWithoutPrice.size,  cart.cartProducts)
        }
        else cartDetailsMVPView?.showCartFooter(totalPrice, true , 0,  cart.cartProducts)
        cartDetailsMVPView?.showTitle(cart)
        cartDetailsMVPView?.showAccount(cart)
    }

    override fun makeEmailForCart(context: Context, cart: Cart, emailAddress: String?) {
        cart.makeEmail(context, emailAddress)
    }
}
