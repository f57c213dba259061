/*
 * Shows up to six trainings from one status group as cards with an image, type, title, status
 * badge, reward points and an action link. setTrainings replaces the whole backing list and then
 * notifies a full removal followed by a full insertion. Each holder forwards taps on the card to
 * clickListener and taps on the link to itemClickListener, passing the training and the holder's
 * adapter position at the time of the tap. Badge colours are set by tinting the badge's
 * GradientDrawable background according to the parsed status.
 */
package com.welvibex.torvaTro.trainings

import androidx.core.view.isVisible
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.GroupData
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemTrainingBaseBinding

class TrainingsAdapter(private val clickListener: (Training, Int) -> Unit, private val itemClickListener: (Training, Int) -> Unit) :
    RecyclerView.Adapter<TrainingsAdapter.TrainingViewHolder>() {

    /**
     * Owned by the adapter and changed only in setTrainings, so getItemCount always matches the
     * last notified range.
     */
    private val trainings = ArrayList<Training>()
    /**
     * Key passed to getSydalioString together with the point value when the reward text is built.
     */
    private val sydalioKeyCount = "count"
    override fun getItemCount(): Int = trainings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TrainingViewHolder(ItemTrainingBaseBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) {
        holder.bind(trainings[position])
    }

    /**
     * Picks the first group whose groupType equals status and keeps at most six of its trainings.
     * For example, a matching group of 10 shows 6 cards, and with no matching group, or null
     * trainings, the list stays empty and an insert of 0 items is notified.
     */
    fun setTrainings(status: Training.Status, items: List<GroupData>) {
        // The old size is captured before clear, because the removal notice must cover the items
        // that were previously shown.
        val count = trainings.size
        trainings.clear()
        notifyItemRangeRemoved(0, count)

        items.firstOrNull { it.groupType == status }?.trainings?.let { data ->
            trainings.addAll(data.take(6))
        }
        notifyItemRangeInserted(0, trainings.size)
    }

    inner class TrainingViewHolder(val binding: ItemTrainingBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the inflated layout, before any bind changes it, so recycled holders
         * can restore it for statuses without their own link text.
         */
        private val defaultLinkText: CharSequence = binding.linkTrainingItem.text

        fun bind(item: Training) {
            val status = Training.Status.from(item.status)

            binding.apply {
                // The position is read when the tap happens, not at bind time, so it stays current
                // after items shift.
                trainingItemView.setOnClickListener { clickListener.invoke(item, absoluteAdapterPosition) }
                trainingItemImage.loadImage(item.pictureUrlSmall, R.drawable.default_training_image)
                // The badge is shown only for InProgress, Registered and Completed, which are the
                // statuses the when below styles.
                trainingItemStatus.isVisible =
                    status == Training.Status.InProgress || status == Training.Status.Registered || status == Training.Status.Completed
                trainingItemRewardPoints.isVisible = status == Training.Status.Completed
                when (status) {
                    Training.Status.InProgress -> {
                        binding.trainingItemStatus.text = getSydalioString(R.string.training_profile_in_progress)
                        setDrawable(binding.trainingItemStatus, R.color.program_join_color, R.color.white, false)
                        linkTrainingItem.text = getSydalioString(R.string.training_in_progress_continue)
                    }
                    Training.Status.Registered -> {
                        binding.trainingItemStatus.text = getSydalioString(R.string.training_profile_registered)
                        setDrawable(binding.trainingItemStatus, R.color.yellow_FFE100, R.color.black, false)
                        linkTrainingItem.text = getSydalioString(R.string.training_view_details)
                    }
                    Training.Status.Completed -> {
                        binding.trainingItemStatus.text = getSydalioString(R.string.training_profile_completed)
                        // Completed is the only status that gets a border colour different from
                        // its fill.
                        setDrawable(binding.trainingItemStatus, R.color.white, R.color.stepper_view_line_color_filled, true)
                        linkTrainingItem.text = getSydalioString(R.string.training_download_certificate)
                    }
                    else -> {
                        // Other statuses hide the badge, so only the link text needs resetting
                        // here.
                        linkTrainingItem.text = defaultLinkText
                    }
                }
                // A null translatedType falls back to the placeholder string.
                trainingItemType.text = item.translatedType ?: getSydalioString(R.string.training_profile_type_placeholder)
                trainingItemTitle.text = item.title
                linkTrainingItem.setOnClickListener { itemClickListener.invoke(item, absoluteAdapterPosition) }
                // This assignment decides the final visibility of the points label and replaces
                // the status-based value set above, so points show for any status whenever they
                // are non-null.
                trainingItemRewardPoints.isVisible = item.points != null
                trainingItemRewardPoints.text = getSydalioString(R.string.training_reward_pts, sydalioKeyCount, "${item.points}")
            }
        }

        private fun setDrawable(trainingItemStatus: TextView, backgroundColor: Int, textColor: Int, hasBorder: Boolean) {
            // Assumes the badge background in the layout is a GradientDrawable; any other drawable
            // type makes this cast throw.
            val drawable = trainingItemStatus.background as GradientDrawable
            if (hasBorder) {
                // mutate gives this view its own drawable state, so changing the stroke and colour
                // does not tint other badges that share the same resource.
                drawable.mutate()
                drawable.setStroke(
                    1,
                    ContextCompat.getColor(trainingItemStatus.context, R.color.stepper_view_line_color_filled)
                )
            } else {
                drawable.mutate()
                // Without a border, the 1-pixel stroke uses the fill colour, so it blends into the
                // background.
                drawable.setStroke(1, ContextCompat.getColor(trainingItemStatus.context, backgroundColor))
            }
            trainingItemStatus.setTextColor(ContextCompat.getColor(trainingItemStatus.context, textColor))
            // Change background color
            drawable.setColor(ContextCompat.getColor(trainingItemStatus.context, backgroundColor))
            trainingItemStatus.invalidate()
            // The same, now-mutated drawable is assigned back as the badge background.
            trainingItemStatus.background = drawable
        }
    }
}
