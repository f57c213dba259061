/*
 * Shows suggested trainings in a two-column grid with endless paging. The view model loads pages,
 * and the observer switches between a first-page spinner, a retry view and the list, then pushes
 * each finished result into the adapter. When the adapter binds its footer row, the footer calls
 * loadMoreItems, so scrolling to the end requests the next page. The footer stays visible only
 * while the last loaded page was full.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.trainings.TrainingBaseItemViewHolder
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.widget.RetryView
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.HeaderFooterRecyclerViewAdapter
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder
import com.brinorio.qrcode.tocase.base.utils.observeWith

/**
 * Display a list of suggested trainings
 */
class TrainingsSuggestedFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels, so loaded pages and currentPage outlive re-creation
     * of the view.
     */
    private val model by viewModels<TrainingsSuggestedViewModel>()

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_TRAININGS_LIST_SUGGEST
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.training_profile_suggested)

        requireView().findViewById<RecyclerView>(R.id.trainingsSuggestedList).adapter = trainingsAdapter
        requireView().findViewById<RecyclerView>(R.id.trainingsSuggestedList).layoutManager =
            GridLayoutManager(context, 2).apply {
                // The footer sits at the last position only while footerVisible is true; giving it
                // both spans makes it a full-width row instead of a single grid cell.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == (trainingsAdapter.itemCount - 1)
                            && trainingsAdapter.footerVisible
                        ) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }

        model.trainingsList.observeWith(this) {
            // The view model increments currentPage inside the load, so it is 0 only until the
            // first page succeeds; the full-screen spinner therefore appears for the first page
            // and not for later ones.
            val isLoadingFirstPage = it.isLoading && model.currentPage == 0
            requireView().findViewById<ProgressBar>(R.id.trainingsSuggestedProgress).setVisible(isLoadingFirstPage)

            requireView().findViewById<RetryView>(R.id.trainingsSuggestedRetryView)
                .setVisible(!isLoadingFirstPage && it.data.isFailure)

            requireView().findViewById<RecyclerView>(R.id.trainingsSuggestedList)
                .setVisible(!isLoadingFirstPage && it.data.isSuccess)

            // The adapter and retry view change only once loading stops; exactly one of the two
            // lets runs, since a Result is either a success or a failure.
            if (!it.isLoading) {
                it.data.getOrNull()?.let { screenData -> setupTrainings(screenData) }
                it.data.exceptionOrNull()?.let { throwable -> setupError(throwable) }
            }
        }
    }

    /**
     * Item ids come from the hash of the training id, with 0 for trainings that have no id.
     */
    private val trainingsAdapter =
        HeaderFooterRecyclerViewAdapter<Training>(
            emptyList(),
            { _: Int, i: Training ->
                i.id?.hashCode()?.toLong() ?: 0
            },
            null,
            { PaginationFooterViewHolder(it) }
        ) { SuggestedTrainingViewHolder(it) }

    /**
     * Binding this footer is the paging trigger: each time it is bound, another page is requested.
     */
    private inner class PaginationFooterViewHolder(parent: ViewGroup) :
        SimpleViewHolder<Unit>(R.layout.item_trainings_pagination_footer, parent) {

        override fun bind(item: Unit) {
            super.bind(item)
            model.loadMoreItems()
        }
    }

    private inner class SuggestedTrainingViewHolder(parent: ViewGroup) :
        TrainingBaseItemViewHolder(
            parent = parent,
            layoutId = R.layout.item_suggested_training
        ) {

        /**
         * Reports a view event named by type and id, read from itemData rather than the training
         * argument; type Yoga and id 7 give "Yoga-7".
         */
        override fun track(training: Training) {
            trackEvent(
                category = AnalyticConstants.Category.TRAINING_DETAILS,
                action = AnalyticConstants.Action.VIEW,
                name = itemData!!.type + "-" + itemData!!.id
            )
        }
    }


    /**
     * Retry restarts from page 0 through reload rather than repeating only the page that failed.
     */
    private fun setupError(throwable: Throwable) {
        requireView().findViewById<RetryView>(R.id.trainingsSuggestedRetryView).setError(throwable) {
            model.reload()
        }
    }

    /**
     * Replaces the whole list, because the view model has already appended the new page; the
     * footer is shown only when the last page was full, which stops further paging otherwise.
     */
    private fun setupTrainings(screenData: TrainingsSuggestedViewModel.ScreenData) {
        trainingsAdapter.setData(screenData.list)
        trainingsAdapter.setFooterVisible(screenData.hasMorePages)
        trainingsAdapter.notifyDataSetChanged()
    }

    companion object {
        fun newInstance() = TrainingsSuggestedFragment()
    }

    override fun getViewId() = R.layout.fragment_suggested_trainings
}
