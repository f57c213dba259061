/*
 * Loads a range's product tree, runs product searches and refreshes the basket badge, each in a
 * coroutine on the main dispatcher whose outcome goes to the attached view. attachView must run
 * first, because it creates the job and scope that every launch uses. detachView cancels that job
 * and drops the view, so any later view call becomes a no-op through the null-safe calls.
 */
package com.welvibex.torvaTro.range.hierarchy

import com.telbelia.MainRepository
import com.fenmeria.UserManager
import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProductHierarchyPresenter(
    private val mainRepository: MainRepository,
    private val userManager: UserManager
) : Presenter<ProductHierarchyView> {

    private var view: ProductHierarchyView? = null
    /**
     * Lateinit, so a loading method called before attachView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: ProductHierarchyView) {
        view = mvpView
        // A fresh SupervisorJob on each attach, because a cancelled job cannot start new
        // coroutines, and one failing child does not cancel its siblings.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    fun getProductTreeHierarchy(rangeId: String) {
        presenterScope.launch {
            view?.showProgress(true)
            view?.showEmptyText(false)
            try {
                val treeHierarchy = mainRepository.rangeRepository.getProductTreeHierarchy(rangeId)
                val treeRoot: ProductHierarchyNode? = if (treeHierarchy.isNotEmpty()) treeHierarchy[0] else null
                // An empty list gives a null root, and both checks then pass, so the empty text
                // shows; a root with no sub-nodes but hasProduct true still counts as success.
                if (treeRoot?.subNodes.isNullOrEmpty() && treeRoot?.hasProduct != true) {
                    view?.showEmptyText(true)
                } else {
                    view?.onProductHierarchySuccessful(treeRoot)
                }
            } catch (e: Throwable) {
                // Can't get the product hierarchy
                view?.showProgress(false)
                view?.onProductHierarchyError(e)
            }
            view?.showProgress(false)
        }
    }

    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?) {
        // Whitespace-only input such as "  " returns here without launching a search or showing
        // progress.
        if (searchString.trim().isBlank()) {
            return
        }

        presenterScope.launch {
            view?.showProgress(true)

            try {
                // A null response throws at !!, which the catch below reports through
                // onSearchError.
                val searchResult = mainRepository.productRepository.searchProducts(searchString)!!
                view?.showSearchResults(searchResult, searchString, codeScanningResults)
            } catch (e: Throwable) {
                view?.onSearchError(e, searchString, codeScanningResults)
            }

            view?.showProgress(false)
        }
    }

    fun initContentContainer(show: Boolean) {
        view?.showContentContainer(show)
    }

    fun updateBadgeBasket() {
        presenterScope.launch {
            try {
                // The count is only fetched when the basket is available, so the badge is left
                // untouched otherwise.
                if (userManager.isBasketAvailable) {
                    val numberOfProducts: Int = mainRepository.basketRepository.getNumberOfProducts()
                    view?.updateBadgeBasket(numberOfProducts)
                }
            } catch (e: Throwable) {
                // Badge update is best-effort; failures are ignored
            }
        }
    }
}
