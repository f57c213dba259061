/*
 * Loads suggested trainings page by page from the repository and publishes the accumulated list
 * through a loadable live data. reload resets paging to page 0, and loadMoreItems fetches
 * currentPage, appends it to the items already published and advances the counter. Pages therefore
 * build up strictly in request order.
 */
package com.welvibex.torvaTro.trainings.suggested

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.TrainingsRepository
import com.telbelia.TrainingsRepositoryImpl
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.kinvey.AmplifySDKImpl
import com.welvibex.torvaTro.kinvey.AsyncTasks
import com.brinorio.qrcode.tocase.base.utils.LoadableLiveData
import java.io.IOException

class TrainingsSuggestedViewModel(
    private val repository: TrainingsRepository = TrainingsRepositoryImpl(
        AmplifySDKImpl(),
        AsyncTasks(AmplifySDKImpl())
    )
) : ViewModel() {
    var currentPage = 0
        private set
    /**
     * Holds a failure until the first load completes, so nothing reads as loaded data before then.
     */
    val trainingsList: LoadableLiveData<Result<ScreenData>> =
        LoadableLiveData(Result.failure(IOException("Not loaded")))


    init {
        reload()
    }

    /**
     * Reloads the trainings list from the first page
     */
    fun reload() {
        currentPage = 0
        trainingsList.cancel()
        loadMoreItems()
    }

    /**
     * Loads the next page and appends it to the already loaded items
     */
    fun loadMoreItems() {
        trainingsList.load(viewModelScope) {
            val result = kotlin.runCatching {
                repository.getTrainingsListByType(Training.Status.Suggested.value, currentPage)
            }

            // On error currentPage is not advanced, and this failure replaces the published
            // result.
            result.exceptionOrNull()?.let { throwable ->
                return@load Result.failure(throwable)
            }

            val list = ArrayList<Training>()
            val currentPageContent = result.getOrNull() ?: emptyList()

            // Page 0 starts a fresh list; any later page is appended to the list from the
            // previously published result.
            if (currentPage != 0) {
                list.addAll(trainingsList.data.getOrNull()?.list ?: emptyList())
            }
            list.addAll(currentPageContent)

            // Advanced only after a successful fetch. A full page of 50 means more may exist:
            // pages of 50 and then 12 give 62 items with hasMorePages false, which hides the
            // footer.
            currentPage++

            return@load Result.success(
                ScreenData(
                    hasMorePages = currentPageContent.size == ITEMS_PER_PAGE,
                    list = list
                )
            )
        }
    }

    /**
     * If hasMorePages is true, then the backend may have more items
     */
    data class ScreenData(val hasMorePages: Boolean, val list: List<Training>)

    companion object {
        const val ITEMS_PER_PAGE = 50
    }
}
