/*
 * Loads the components under a parent id from the repository's assets repository and passes them
 * to the attached view as categories. attachView must run before the other two methods, because it
 * initialises the lateinit job and scope they use. Work runs on the main dispatcher, and
 * detachView cancels it and drops the view.
 */
package com.welvibex.torvaTro.assets.extendedCatalog.ranges

import com.telbelia.MainRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ExtendedCatalogRangesPresenter(private val mainRepository: MainRepository) :
        ExtendedCatalogRangesMVPPresenter {

    private var view: ExtendedCatalogRangesMVPView? = null
    private lateinit var presenterScope: CoroutineScope
    private lateinit var job: Job

    override fun attachView(mvpView: ExtendedCatalogRangesMVPView) {
        view = mvpView
        // A fresh SupervisorJob is made on each attach, so attaching again after detachView
        // cancelled the old one gives a working scope.
        job = SupervisorJob()
        presenterScope = CoroutineScope(Dispatchers.Main + job)
    }

    override fun detachView() {
        job.cancel()
        view = null
    }

    override fun getComponentsForParent(parentId: String) {
        presenterScope.launch {
            // Failures are swallowed; the view is only updated on success.
            runCatching {
                val categories = mainRepository.assetsRepository
                        .getComponentsForParent(parentId = parentId)
                view?.showCategories(catalogList = categories)
            }
        }
    }
}
