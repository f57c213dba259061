/*
 * Adapts a list of subscription entries to a RecyclerView with three row kinds: category headers,
 * subscription rows with a switch, and a row that opens the app's OS settings. Callers pass
 * DataItem lists to submitList, and DataDiffCallback works out the row changes. getItemViewType
 * tags each item by its subclass, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and attaches listeners. Flipping a subscription switch shows a
 * progress bar in place of the switch and then hands the subscription, the new state and the
 * holder to the constructor callback.
 */
package com.se.module.senotificationcenter.subscriptions

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemOsAppSettingsBinding
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemSubsciptionBinding
import com.se.module.senotificationcenter.databinding.SenotificationcenterItemSubscriptionHeaderBinding
import com.se.module.senotificationcenter.utils.AppOSSettingsUtils

/**
 * The values only need to differ from one another, because getItemViewType and onCreateViewHolder
 * must map each one back to the same holder class.
 */
private const val ITEM_VIEW_TYPE_HEADER = -1
private const val ITEM_VIEW_TYPE_ITEM = -2
private const val ITEM_VIEW_TYPE_GLOBAL_ITEM = -3

class SubscriptionsAdapter(private val onItemClickListener: (SubscriptionData, Boolean, SubscriptionViewHolder) -> Unit) :
    ListAdapter<SubscriptionsAdapter.DataItem, RecyclerView.ViewHolder>(SubscriptionsAdapter.DataDiffCallback) {

    /**
     * The view type follows the DataItem subclass at this position, so the holder chosen later
     * matches the cast done in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.HeaderItem -> {
                ITEM_VIEW_TYPE_HEADER
            }
            is DataItem.SubscriptionItem -> {
                ITEM_VIEW_TYPE_ITEM
            }
            is DataItem.GlobalSubscriptionItem -> {
                ITEM_VIEW_TYPE_GLOBAL_ITEM
            }
            else -> {
                throw ClassCastException("Unknown itemType ${getItem(position)}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> HeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_ITEM -> SubscriptionViewHolder.from(parent)
            ITEM_VIEW_TYPE_GLOBAL_ITEM -> GlobalSubscriptionViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * RecyclerView uses this only when stable ids are turned on. It returns the same id
     * DataDiffCallback compares.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * The work is posted to the main looper, so it runs after the current checked-change dispatch
     * has returned. The progress bar replaces the switch before the callback runs, and this
     * adapter never switches them back.
     */
    private fun updateUIForLoading(isChecked: Boolean, holder: SubscriptionViewHolder, item: DataItem.SubscriptionItem) {
        Handler(Looper.getMainLooper()).post {
            holder.binding.viewProgressbar.visibility = View.VISIBLE
            holder.binding.viewSwitch.visibility = View.GONE
            holder.binding.root.invalidate()
            onItemClickListener.invoke(item.subscription, isChecked, holder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubscriptionViewHolder -> {
                val currentItem = getItem(position) as DataItem.SubscriptionItem
                // A recycled holder still carries the listener from its previous item. Clearing it
                // first stops bind's isChecked assignment from firing a spurious callback for the
                // old item.
                holder.binding.viewSwitch.setOnCheckedChangeListener(null)
                holder.bind(currentItem)

                // The lambda captures the item bound here, so a toggle reports the subscription
                // this row shows now.
                holder.binding.viewSwitch.setOnCheckedChangeListener { _, isChecked ->
                    updateUIForLoading(isChecked, holder, currentItem)
                }
            }
            is HeaderViewHolder -> {
                val currentItem = getItem(position) as DataItem.HeaderItem
                holder.bind(currentItem)
            }
            is GlobalSubscriptionViewHolder -> {
                val currentItem = getItem(position) as DataItem.GlobalSubscriptionItem
                holder.bind(currentItem)
                // Uses the row's own context to open the OS notification settings for the app.
                holder.binding.notificationSettingsLink.setOnClickListener {
                    AppOSSettingsUtils.openAppOSSettings(holder.binding.root.context)
                }
            }
        }
    }

    /**
     * View Holders
     */
    class SubscriptionViewHolder(val binding: SenotificationcenterItemSubsciptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The OS notification setting is read again on every bind. For example, a subscription
         * with isChecked true shows an unchecked, disabled switch while notifications are off, but
         * its stored state is left unchanged.
         */
        fun bind(item: DataItem.SubscriptionItem) {
            val context = binding.root.context
            val hasNotificationsEnabled = AppOSSettingsUtils.checkIfNotificationsAreEnabled(context)
            binding.textViewTitle.text = item.subscription.title
            binding.viewSwitch.isChecked =
                item.subscription.isChecked && hasNotificationsEnabled
            binding.textViewTitle.isEnabled = item.isEnable && hasNotificationsEnabled
            binding.viewSwitch.isEnabled = item.isEnable && hasNotificationsEnabled
        }

        companion object {
            fun from(parent: ViewGroup): SubscriptionViewHolder {
                val view = SenotificationcenterItemSubsciptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SubscriptionViewHolder(view)
            }
        }
    }

    class GlobalSubscriptionViewHolder(val binding: SenotificationcenterItemOsAppSettingsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing is bound; the layout's content does not depend on the item.
         */
        fun bind(item: DataItem.GlobalSubscriptionItem) {
        }

        companion object {
            fun from(parent: ViewGroup): GlobalSubscriptionViewHolder {
                val view = SenotificationcenterItemOsAppSettingsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return GlobalSubscriptionViewHolder(view)
            }
        }
    }

    class HeaderViewHolder(var binding: SenotificationcenterItemSubscriptionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DataItem.HeaderItem) {
            binding.textviewCategory.text = item.typeName
        }

        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val view = SenotificationcenterItemSubscriptionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return HeaderViewHolder(view)
            }
        }
    }

    /**
     * Callbacks to calculate the diff between two non-null items in a list.
     *
     * Used by ListAdapter to calculate the minimum number of changes between an old list and a new
     * list that's been passed to `submitList`.
     */
    object DataDiffCallback : DiffUtil.ItemCallback<DataItem>() {
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // Identity is the id alone, so a subscription whose title or state changed is updated
            // in place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            // Data class equality covers only primary constructor properties. It compares the
            // payload and isEnable, not the id declared in the body.
            return oldItem == newItem
        }
    }

    sealed class DataItem {
        /**
         * Mutable and part of data class equality. SubscriptionViewHolder combines it with the OS
         * notification state to enable the title and switch.
         */
        abstract var isEnable: Boolean
        abstract val id: Long

        data class HeaderItem(
            val typeName: String,
            override var isEnable: Boolean = true
        ) :
            DataItem() {
            /**
             * Every header shares id 2, so DiffUtil treats any two headers as the same item and
             * tells them apart only by content.
             */
            override val id: Long = 2L
        }

        data class SubscriptionItem(
            val subscription: SubscriptionData,
            override var isEnable: Boolean = true
        ) :
            DataItem() {
            /**
             * The id comes from the subscription, so a row keeps its identity across list updates.
             */
            override val id: Long = subscription.id
        }

        data class GlobalSubscriptionItem(
            val isChecked: Boolean,
            override var isEnable: Boolean = true
        ) :
            DataItem() {
            /**
             * A fixed id, so the settings row is matched to itself across list updates.
             */
            override val id: Long = 1L
        }
    }
}
