/*
 * Drives a catalog category and product search screen through an attached view, running repository
 * calls in coroutines on the main dispatcher and passing results, empty states and errors to that
 * view. attachView must run before any other method, because it creates the job and scope every
 * launch uses. detachView cancels that job and drops the view, so pending work stops and later
 * null-safe view calls do nothing.
 */
package com.welvibex.torvaTro.catalog.category

import com.telbelia.MainRepository
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CatalogCategoriesPresenter(private val mainRepository: MainRepository):
    CatalogCategoriesMVPPresenter{

    private var view : CatalogCategoriesMVPView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: CatalogCategoriesMVPView) {
        // A fresh job on each attach is needed because a cancelled job cannot start new children;
        // being a supervisor, one failed child does not cancel the others.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
        view = mvpView
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun findCategories(filterId: String) {
        presenterScope.launch {
            view?.showProgress(true)
            view?.showEmptyText(false)
            view?.hideRetryView()

            try {
                val response = mainRepository.productRepository.getCatalogCategories(filterId)
                view?.showProgress(false)
                // An empty list shows the empty text instead of passing zero categories to the
                // view.
                if (response.isNotEmpty()) view?.onCategoriesSuccessful(response)
                else view?.showEmptyText(true)
            } catch (e: Throwable)  {
                view?.showProgress(false)
                view?.onCategoriesError(e)
            }
        }
    }

    override fun handleSearch(searchString: String, codeScanningResults : CodeScanningResults?) {
        // Blank or whitespace-only queries launch nothing, so progress is never shown for them.
        if (searchString.trim().isNotBlank()) {
            presenterScope.launch {
                view?.showProgress(true)
                try {
                    // A null response makes the not-null assertion throw, which lands in the catch
                    // below and is reported as a search error.
                    val response = mainRepository.productRepository.searchProducts(query = searchString)!!
                    view?.showSearchResults(response,searchString, codeScanningResults)
                } catch (e : Throwable) {
                    view?.onSearchError(e,searchString, codeScanningResults)
                }
                // Reached after both the success and the error branch, so progress is hidden
                // either way.
                view?.showProgress(false)
            }
        }
    }

    override fun openBasketIfPossible() {
        presenterScope.launch {
            val numberOfProducts = mainRepository.basketRepository.getNumberOfProducts()
            // With zero products the basket is not opened and a snackbar is shown instead.
            if (numberOfProducts == 0) view?.showSnackbar()
            else view?.openBasketScreen(numberOfProducts)
        }
    }

    override fun updateBadgeBasket() {
        presenterScope.launch {
            // Failures are ignored; the badge just keeps its previous value
            runCatching {
                val basketProductCounts = mainRepository.basketRepository.getNumberOfProducts()
                view?.updateBadgeBasket(basketProductCounts)
            }
        }
    }
}
