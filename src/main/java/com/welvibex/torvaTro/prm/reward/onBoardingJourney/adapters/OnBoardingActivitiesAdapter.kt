/*
 * Shows onboarding activities in two row layouts: completed activities show only a title, and the
 * others show a title, description, reward points, an action button and an icon picked by activity
 * code. getItemViewType chooses the layout from each item's completed flag, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder's class. setItems
 * replaces the whole list and redraws every row. Taps on the action button go to itemClickListener
 * along with the tapped activity.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.OnBoardingJourneyTypes
import com.welvibex.torvaTro.base.model.OnboardingActivity
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.OnboardingActivitiesItemCompletedBinding
import com.welvibex.qrcode.tocase.databinding.OnboardingActivitiesListBinding

class OnBoardingActivitiesAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These values pass from getItemViewType to onCreateViewHolder; any other value makes
         * onCreateViewHolder throw.
         */
        private const val VIEW_TYPE_COMPLETE = 0
        private const val VIEW_TYPE_INCOMPLETE = 1
    }

    /**
     * The adapter's own list, changed only through setItems and read by position in every bind and
     * view-type lookup.
     */
    private val items = ArrayList<OnboardingActivity>()
    /**
     * Optional tap callback; while it is null, pressing the action button does nothing.
     */
    var itemClickListener: ((item: OnboardingActivity) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_COMPLETE -> CompletedViewHolder(
                OnboardingActivitiesItemCompletedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            VIEW_TYPE_INCOMPLETE -> NotCompletedViewHolder(
                OnboardingActivitiesListBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CompletedViewHolder -> bindCompleted(holder, position)
            is NotCompletedViewHolder -> bindNonCompleted(holder, position)
            else -> throw IllegalArgumentException("Unknown holder type!")
        }
    }

    private fun bindCompleted(holder: CompletedViewHolder, position: Int) {
        val activity = items[position]
        with(holder) {
            // A null title sets the text to null, so the row shows no title; a non-null title goes
            // through getSydalioString first.
            completedTitle.text = activity.title?.let { getSydalioString(it) }
        }
    }

    private fun bindNonCompleted(holder: NotCompletedViewHolder, position: Int) {
        val activity = items[position]
        with(holder) {
            title.text = activity.title?.let { getSydalioString(it) }
            desc.text = activity.description?.let { getSydalioString(it) }
            points.text = "${activity.rewardPoints}"
            submit.text = activity.label?.let { getSydalioString(it) }
            // Each bind replaces the listener, and the position captured here is read from items
            // only when the button is tapped.
            submit.setOnClickListener {
                itemClickListener?.invoke(items[position])
            }

            // The when has no else branch, so for a code matching none of these five types the
            // image view is left unchanged and keeps whatever the reused holder last showed.
            when (activity.activityCode) {
                OnBoardingJourneyTypes.ScanProductQR.type ->  image.setImageResource(
                        R.drawable.icon_qr_circle
                    )

                OnBoardingJourneyTypes.ProductDataSheet.type -> image.setImageResource(
                        R.drawable.icon_pdf_circle
                    )

                OnBoardingJourneyTypes.WatchVideo.type -> image.setImageResource(
                        R.drawable.icon_play_circle
                    )

                OnBoardingJourneyTypes.DiscoverTraining.type ->
                    image.setImageResource(R.drawable.icon_training_circle)

                OnBoardingJourneyTypes.BusinessInfo.type ->
                    image.setImageResource(R.drawable.icon_profile_circle)
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val activity = items[position]
        // Only an explicit true picks the completed layout; false and null both count as
        // incomplete, so completed = null gives VIEW_TYPE_INCOMPLETE.
        return if (activity.completed != true) {
            VIEW_TYPE_INCOMPLETE
        } else
            VIEW_TYPE_COMPLETE
    }

    /**
     * addAll copies the entries into the adapter's own list, so later adds or removals on the
     * caller's list do not reach it; notifyDataSetChanged then rebinds every row.
     */
    fun setItems(items: List<OnboardingActivity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Keeps the single title view for completed rows so binding does not look it up again.
     */
    class CompletedViewHolder(binding: OnboardingActivitiesItemCompletedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val completedTitle: TextView = binding.tvActivityCompleteTitle
    }

    /**
     * Caches the five views that bindNonCompleted fills for incomplete rows.
     */
    class NotCompletedViewHolder(binding: OnboardingActivitiesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val image: ImageView = binding.ivActivityIcon
        val title: TextView = binding.tvActivityTitle
        val submit: Button = binding.btnSubmitTask
        val points: TextView = binding.tvRewardPoints
        val desc: TextView = binding.tvActivityDesc
    }

}
