/*
 * Shows a user's favorite products and ranges. attachView creates a main-thread coroutine scope,
 * and the load and delete calls launch work in it against the favorite data store and report the
 * results to the view. detachView cancels that work and drops the view. attachView must run before
 * any load or delete call, because the scope is only created there.
 */
package com.welvibex.torvaTro.mycorner.myProducts

import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.utils.rx.schedulers.BaseSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MyProductsPresenter(
    private  val favDataStore: FavoriteDataStore,
    private  val scheduler: BaseSchedulerProvider
) :MyProductMVPPresenter {



    /**
     * Nullable so that results arriving after detachView are dropped by the safe calls.
     */
    private var view:MyProductsMVPView ?=null
    private var disp = CompositeDisposable()


    private lateinit var job: Job
    private lateinit var presenterScope: CoroutineScope


    override fun attachView(mvpView: MyProductsMVPView) {

        view = mvpView
        // A supervisor job keeps one failed coroutine from cancelling its siblings, and a fresh
        // one on each attach lets the presenter be reattached after detachView cancelled the
        // previous one.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        disp.clear()
        // Guards against detach being called before any attach.
        if (::job.isInitialized) job.cancel()
        view = null
    }

    override fun loadFavoriteRanges() {

        presenterScope.launch {
            try {
                val fav = favDataStore.getFavoriteRanges()
                view?.showRanges(fav)
            }catch (err: Throwable){
                onError(err)
            }
        }


    }

    override fun loadFavoriteProducts() {

        presenterScope.launch {
            try {
                val fav = favDataStore.getFavoriteProducts()
                view?.showProducts(fav)
            }catch (err: Throwable){
                onError(err)
            }
        }


    }

    override fun deleteFavorite(product: Product) {

        // Removal failures are ignored and not reported to the view
        presenterScope.launch {
            runCatching {
                val fav = favDataStore.removeFavoriteProduct(product)
                // Runs only if the removal returned without throwing.
                view?.onFavoriteProductRemoved(product)
                fav
            }
        }

    }

    override fun deleteFavorite(range: Range) {

        // Removal failures are ignored and not reported to the view
        presenterScope.launch {
            runCatching {
                val fav = favDataStore.removeFavoriteRange(range)
                view?.onFavoriteRangeRemoved(range)
                fav
            }
        }

    }


    private fun onError(error: Throwable) {
        view?.showError(error)
    }
}
