/*
 * Loads a product's green premium data through the repository on the main dispatcher and passes
 * the result, or any failure, to the attached view. attachView creates a fresh SupervisorJob and
 * scope each time. detachView cancels that job and drops the view. getGreenPremium depends on the
 * scope, so it must only be called after attachView.
 */
package com.welvibex.torvaTro.product.greenPremium

import com.telbelia.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GreenPremiumPresenter(private val mainRepository: MainRepository) : GreenPremiumMVPPresenter {
    private lateinit var presenterScope: CoroutineScope
    private var greenPremiumView: GreenPremiumMVPView? = null
    private lateinit var job: Job


    override fun attachView(mvpView: GreenPremiumMVPView) {
        greenPremiumView = mvpView
        // A fresh job per attach means a scope cancelled by an earlier detachView is never reused.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        greenPremiumView = null
    }

    /**
     * Every Throwable from the fetch or the filtering goes to onError. Each view call is
     * null-safe, so a load that finishes after detach is dropped.
     */
    override fun getGreenPremium(productId: String) {
        presenterScope.launch {
            try {
                val greenPremium = mainRepository.productRepository.getGreenPremium(productId)
                // Called on the fetched model before the view receives it, so the view only sees
                // the filtered attachments.
                greenPremium.filterAttachment()
                greenPremiumView?.setProductDetailViews(greenPremium)
            } catch (throwable: Throwable) {
                greenPremiumView?.onError(throwable)
            }

            // Runs after both success and failure, so the progress indicator is hidden either way.
            greenPremiumView?.showProgress(false)
        }

    }
}
