package com.se.module.senotificationcenter.notifications

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.R
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemNotificationBinding
import com.se.module.senotificationcenter.utils.DateUtils

/**
 * The only view type. onCreateViewHolder throws for any other value, so a new DataItem subtype
 * needs its own constant and branch.
 */
private const val ITEM_VIEW_TYPE_ITEM = -1

/**
 * List adapter whose rows are matched by notification id (DataDiffCallback). A row click hands the
 * NotificationItem to onItemClickListener.
 */
class NotificationsAdapter(private val onItemClickListener: (NotificationItem) -> Unit) :
    ListAdapter<NotificationsAdapter.DataItem.NotificationDataItem, RecyclerView.ViewHolder>(NotificationsAdapter.DataDiffCallback) {

    /**
     * Optional. Selection keys are notification ids, the same values getItemId returns. While
     * null, onBindViewHolder does not touch a row's selected flag.
     */
    var tracker: SelectionTracker<Long>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        ITEM_VIEW_TYPE_ITEM -> NotificationViewHolder.from(parent)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotificationViewHolder) {
            val item = getItem(position) as DataItem.NotificationDataItem
            holder.bind(item)
            // Set after bind(); bind() reads the notification directly and does not use this
            // field.
            holder.isRead = item.notification.isRead
            // Replaced on every bind so a recycled holder reports the item it currently shows, not
            // an earlier one.
            holder.itemView.setOnClickListener {
                onItemClickListener(item.notification)
            }

            tracker?.let {
                holder.itemView.isSelected = it.isSelected(item.notification.id)
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DataItem.NotificationDataItem -> ITEM_VIEW_TYPE_ITEM
        else -> throw ClassCastException("Unknown itemType ${getItem(position)}")
    }

    override fun getItemId(position: Int): Long = getItem(position).notification.id

    class NotificationViewHolder(val binding: SenotificationcenterItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var isRead: Boolean = false

        fun bind(item: DataItem.NotificationDataItem) {
            val notification = item.notification
            val context: Context = binding.root.context

            // A color state list, so the card colour can follow view states such as the selected
            // flag set in onBindViewHolder.
            binding.root.setCardBackgroundColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.senotificationcenter_selector_notification_unread
                )
            )

            //When notification is not read, title is bold. Set it back to normal
            if (notification.isRead) {
                binding.textviewTitle.setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_tertiary,
                        context.theme
                    )
                )
                binding.textviewContent.setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_tertiary,
                        context.theme
                    )
                )

                binding.textviewTime.setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_tertiary,
                        context.theme
                    )
                )
                // Typeface and bullet are set in both branches because recycled holders keep the
                // previous row's values.
                binding.textviewTitle.setTypeface(null, Typeface.NORMAL)

                binding.bulletUnread.visibility = View.GONE
            } else {
                binding.textviewTitle.setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_primary,
                        context.theme
                    )
                )
                binding.textviewTime.setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_primary,
                        context.theme
                    )
                )
                binding.textviewTitle.setTypeface(null, Typeface.BOLD)
                binding.bulletUnread.visibility = View.VISIBLE
            }

            binding.textviewCategory.apply {
                text = notification.category
                // INVISIBLE rather than GONE keeps the category's space in the layout, so rows
                // stay aligned when it is empty or null.
                visibility = if (!notification.category.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.INVISIBLE
                setTextColor(
                    context.resources.getColor(
                        com.se.module.seui.R.color.seui_text_contrast,
                        context.theme
                    )
                )
            }

            // Elapsed time is measured against the clock at bind time and stays fixed until the
            // row is bound again.
            binding.textviewTime.text = DateUtils.getFormattedElapsedTime(
                System.currentTimeMillis(),
                notification.date.time
            )

            if (notification.title != null) {
                // Title and body may carry HTML markup. In compact mode, block elements are
                // separated by single line breaks.
                binding.textviewTitle.text = Html.fromHtml(
                    notification.title,
                    FROM_HTML_MODE_COMPACT
                )
            }

            if (notification.body != null) {
                binding.textviewContent.text = Html.fromHtml(
                    notification.body,
                    FROM_HTML_MODE_COMPACT
                )
            }
        }

        companion object {
            fun from(parent: ViewGroup): NotificationViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself.
                val binding = SenotificationcenterItemNotificationBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return NotificationViewHolder(binding)
            }
        }
    }

    object DataDiffCallback : DiffUtil.ItemCallback<DataItem.NotificationDataItem>() {
        override fun areItemsTheSame(
            oldItem: DataItem.NotificationDataItem,
            newItem: DataItem.NotificationDataItem
        ): Boolean {
            return oldItem.notification.id == newItem.notification.id
        }

        override fun areContentsTheSame(
            oldItem: DataItem.NotificationDataItem,
            newItem: DataItem.NotificationDataItem
        ): Boolean {
            // Data-class equality compares the wrapped NotificationItem. A difference here makes
            // DiffUtil rebind the row.
            return oldItem == newItem
        }
    }

    /**
     * Sealed with a single subtype, which getItemViewType maps to ITEM_VIEW_TYPE_ITEM.
     */
    sealed class DataItem {
        data class NotificationDataItem(val notification: NotificationItem) : DataItem()
    }
}
