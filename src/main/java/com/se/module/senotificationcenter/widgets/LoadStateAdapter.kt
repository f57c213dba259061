package com.se.module.senotificationcenter.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemLoadingBinding

/**
 * Adapter for displaying loading, error, and complete states of a
 * [LoadState].
 *
 * State accessor methods are provided for the containing [RecyclerView]'s
 * [RecyclerView.Adapter][androidx.recyclerview.widget.RecyclerView.Adapter] to
 * keep this state in sync when it changes and inform the user when an attempt at
 * loading data is in progress or when a particular load has resulted in an error.
 *
 */
class LoadStateAdapter : RecyclerView.Adapter<LoadStateAdapter.LoadStateViewHolder>() {

    /**
     * The current [LoadState] instance for this Adapter.
     * Should be changed to update the item displayed by this Adapter.
     */
    var loadState: LoadState = LoadState.HasMore
        set(newLoadState) {
            // Equal states send no notification. Error is a data class, so two errors with an
            // equal Throwable count as equal.
            if (field == newLoadState) return

            // Both flags must be read before field is overwritten, since the old state decides
            // which notification applies.
            val wasDisplayed = displayLoadStateAsItem(field)
            val isDisplayed = displayLoadStateAsItem(newLoadState)

            // The single row is always position 0. Moving between HasMore and Error changes it in
            // place. Moving between two states that both show nothing sends no notification.
            if (wasDisplayed && !isDisplayed) {
                notifyItemRemoved(0)
            } else if (isDisplayed && !wasDisplayed) {
                notifyItemInserted(0)
            } else if (wasDisplayed && isDisplayed) {
                notifyItemChanged(0)
            }

            field = newLoadState
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoadStateViewHolder.from(parent)

    override fun onBindViewHolder(holder: LoadStateViewHolder, position: Int) {
        // Static view, nothing to bind
    }

    override fun getItemViewType(position: Int): Int {
        // Keeping the same view regardless of the error type
        return 0
    }

    /**
     * Zero or one item, kept consistent with the notifications sent from the loadState setter.
     */
    override fun getItemCount() = if (displayLoadStateAsItem(loadState)) 1 else 0

    /**
     * Determine if the given [LoadState] should be displayed
     * as an item in the [getItemCount].
     * @param loadState the LoadState.
     * @return `true` if the given LoadState should be displayed as an item in the adapter,
     * `false` otherwise.
     */
    private fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // EndReached is the only state without a row. HasMore and Error share the same loading
        // view.
        return loadState is LoadState.HasMore || loadState is LoadState.Error
    }

    class LoadStateViewHolder(binding: SenotificationcenterItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LoadStateViewHolder {
                val binding = SenotificationcenterItemLoadingBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadStateViewHolder(binding)
            }
        }
    }

    /**
     * Sealed class represent the different states that loading
     * a "page" of content can be in.
     */
    sealed class LoadState {

        /**
         * LoadState represents that there is more data to load.
         */
        object HasMore : LoadState()

        /**
         * LoadState represents a load that has failed with [error].
         */
        data class Error(val error: Throwable) : LoadState() {
            override fun toString(): String = "Error: $error"
        }

        /**
         * LoadState represents that no additional content can be loaded.
         */
        object EndReached : LoadState()
    }
}
