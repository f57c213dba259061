/*
 * Base list row for a training. bind fills the image, status, type, title and duration from the
 * item. Tapping the card passes the bound item to the subclass's track and then opens the details
 * screen. Subclasses supply a layout that must contain every view id used here.
 */
package com.welvibex.torvaTro.trainings

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import com.welvibex.torvaTro.base.model.Training
import com.welvibex.torvaTro.trainings.details.TrainingDetailsActivity
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder

abstract class TrainingBaseItemViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
    SimpleViewHolder<Training>(
        layout,
        parent
    ) {

    /**
     * The listener is set once per holder and reads itemData at click time, so it acts on the item
     * bound last, and a tap before any bind does nothing.
     */
    init {
        containerView.findViewById<CardView>(R.id.trainingItemView).setOnClickListener { view ->
            itemData?.let { training ->
                track(training)
                view.context.startActivity(TrainingDetailsActivity.newIntent(parent.context, itemData))
            }
        }
    }

    override fun bind(item: Training) {
        super.bind(item)

        val status = Training.Status.from(item.status)

        containerView.findViewById<ImageView>(R.id.trainingItemImage)
            .loadImage(item.pictureUrlSmall, R.drawable.default_training_image)

        // The status label shows only for in-progress or completed trainings, but its text is set
        // in every case.
        containerView.findViewById<TextView>(R.id.trainingItemStatus).setVisible(
            status == Training.Status.InProgress || status == Training.Status.Completed
        )
        containerView.findViewById<TextView>(R.id.trainingItemStatus).setText(item.translatedStatus)

        containerView.findViewById<TextView>(R.id.trainingItemType)
            .setText(item.translatedType ?: getSydalioString(R.string.training_profile_type_placeholder))
        containerView.findViewById<TextView>(R.id.trainingItemTitle).setText(item.title)
        // The hours row is hidden for suggested trainings.
        containerView.findViewById<LinearLayout>(R.id.trainingItemTrainingHours)
            .setVisible(status != Training.Status.Suggested)
        // Hours are parsed as a Long. Null, non-numeric or non-positive values such as "0" or
        // "abc" show the none string, while "90" goes to formatTrainingDuration.
        containerView.findViewById<TextView>(R.id.trainingItemTrainingHoursTitle).setText(
            item.trainingHours?.toLongOrNull()
                ?.takeIf { it > 0 }?.let { DateTimeUtils.formatTrainingDuration(it) }
                ?: getSydalioString(R.string.training_details_none)
        )
    }

    abstract fun track(training: Training)
}
