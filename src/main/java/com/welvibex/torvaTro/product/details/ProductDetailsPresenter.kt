/*
 * Drives a product details screen. findProduct loads a product by commercial reference; when the
 * result has a non-blank reference, it starts follow-up loads of related products and, for enabled
 * dealers, commerce connectors, and sends each result to the attached view. Subscriptions from
 * product and partner loads share one CompositeDisposable, which detachView clears. Every view
 * call is null-safe, so results arriving before attachView or after detachView are dropped.
 * Favorite changes and partner lookups are handed to the favorite store and the repository.
 */
package com.welvibex.torvaTro.product.details

import android.text.TextUtils
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.base.model.network.DealerResponse
import com.welvibex.torvaTro.base.model.network.ProductRelationshipResponse
import com.welvibex.torvaTro.kinvey.TorvaTroRepository
import com.welvibex.torvaTro.utils.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketTimeoutException

class ProductDetailsPresenter(private val repository: TorvaTroRepository,
                              private val favDataStore: FavoriteDataStore) : ProductDetailsMVPPresenter {

    private var view: ProductDetailsMvp? = null
    private val disp = CompositeDisposable()


    override fun attachView(mvpView: ProductDetailsMvp) {
        view = mvpView
    }

    override fun detachView() {
        view = null
        // clear disposes the pending subscriptions but leaves the container usable, so a later
        // attachView and findProduct can add new ones.
        disp.clear()
    }

    override fun findProduct(commercialReference: String, isRetry: Boolean) {
        // Set once a usable product or an error has been handled. If the stream completes with
        // only blank references or no items, it stays false and the completion handler reports a
        // timeout.
        var isResponseAvailable = false
        val disposable = repository.getProduct(commercialReference)
                .doOnSubscribe({
                    view?.showProgress(true, isRetry)
                })
                .doOnComplete({
                    // doOnComplete does not run when the stream errors, so the error handler hides
                    // the progress indicator itself.
                    view?.showProgress(false, isRetry)
                })
                .subscribe({ product: Product ->
                    if (product.commercialReference.isNotBlank()) {
                        product.productId?.takeIf { !TextUtils.isEmpty(it) }?.let {
                            // doOnNext updates the favorite store before the relationship list
                            // moves to the main thread, and the view gets the list exactly as
                            // emitted.
                            val diposable = repository.getProductRelationship(it).doOnNext({ relationship ->
                                favDataStore.updateFavorites(relationship)
                            }).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                if (it.isNotEmpty())
                                    view?.showProductRelationship(it)
                            }, {
                            })
                            diposable.addTo(disp)
                        }

                        // Runs only when the dealer flag is exactly true. A null client detail,
                        // profile or dealer skips the commerce connector request.
                        if (KClient.details?.profile?.dealer?.isEnabled == true) {
                            val disposable = repository.getProductCommerceConnector(product.commercialReference)
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ commerceConnector: List<DealerResponse> ->
                                        if (commerceConnector.isNotEmpty())
                                            view?.showProductCommerceConnector(commerceConnector)

                                    }, {
                                    })
                            disposable.addTo(disp)
                        }

                        // The view receives only the store's favorite lookup for this product.
                        view?.populateProduct(favDataStore.isInFavorites(product))
                        view?.showDetailsLayout(true)
                        isResponseAvailable = true
                    }
                }, { throwable ->
                    view?.showProgress(false, isRetry)
                    view?.getProductError(throwable)
                    isResponseAvailable = true
                }, {
                    // Completing without a usable product is reported as a timeout
                    if (!isResponseAvailable) {
                        view?.getProductError(SocketTimeoutException())
                    }
                })
        disposable.addTo(disp)
    }

    override fun toggleFavorite(product: Product) {
        // isFavorite is read as the desired new state: true adds the product to favorites and
        // false removes it.
        if (product.isFavorite) {
            favDataStore.addFavoriteProduct(product).subscribe({
            }, {
            })
        } else {
            favDataStore.removeFavoriteProduct(product).subscribe({
            }, {
            })
        }
    }

    override fun updateFavorite(items: MutableList<ProductRelationshipResponse>) {
        // The view shows the list returned by updateFavorites, not the list passed in.
        view?.showProductRelationship(favDataStore.updateFavorites(items))
    }

    fun getPartners(centre_lat: Double, centre_lng: Double, maxDistanceValue: Int, request_page: Int,isEmail: Boolean) {
        // Only page 0 triggers a request; any other page value does nothing.
        if (request_page == 0) {
            val disposable = repository.getRetailers(
                    KClient.userCountry, centre_lat, centre_lng, maxDistanceValue, request_page,"distributors",isEmail)
                    .subscribe({ partners: List<Retailer> ->
                        view?.updatePartners(partners)
                    }, { error: Throwable ->
                        view?.getPartnersError(error)
                    })

            disposable.addTo(disp)
        }
    }

}
