/*
 * Shows notifications as rows in a RecyclerView, binding regular and batch notifications into one
 * row layout and giving each row a popup menu to mark it read or delete it. setItems diffs the
 * held list against the new one by id and read state, swaps the contents, then dispatches the
 * changes so affected rows rebind. Row taps and menu choices go back through the three nullable
 * listener properties, and a null listener makes that action do nothing. The last popup shown is
 * kept so callers can close it with dismissPopupMenu.
 */
package com.welvibex.torvaTro.mycorner.notifications.list

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.mycorner.notifications.BaseNotification
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.distanceInWordsToNow
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.toDefaultDate
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R

class NotificationsListAdapter :
    RecyclerView.Adapter<NotificationsListAdapter.NotificationItemViewHolder>() {

    /**
     * The adapter's own list: setItems copies the given elements into it, and both binding and
     * click handling index into it.
     */
    private val items = mutableListOf<BaseNotification>()

    var clickListener: ((BaseNotification) -> Unit)? = null
    var deleteListener: ((BaseNotification) -> Unit)? = null
    var markReadListener: ((BaseNotification) -> Unit)? = null

    /**
     * Only the most recently shown menu is kept; each new popup replaces the reference.
     */
    private var popupMenu: PopupMenu? = null

    fun dismissPopupMenu() = popupMenu?.dismiss()

    fun setItems(newItems: List<BaseNotification>) {
        // The diff has to be calculated before items is cleared, since the callback reads items
        // itself as the old list.
        val result = DiffUtil.calculateDiff(NotificationsDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap means any rebinds it triggers read the new contents.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NotificationItemViewHolder(parent) { clickListener?.invoke(items[it]) }

    override fun onBindViewHolder(
        holder: NotificationItemViewHolder,
        position: Int
    ) = holder.bind(items[position])

    /**
     * An inner class, so its menu handlers can reach createPopUpMenu and the adapter's listeners.
     */
    inner class NotificationItemViewHolder constructor(parent: ViewGroup, listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_notification)) {

        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val iconRounded: ImageView = itemView.findViewById(R.id.iconRounded)
        private val iconRoundedGroup: CardView = itemView.findViewById(R.id.iconRoundedGroup)

        private val type: TextView = itemView.findViewById(R.id.type)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val description: TextView = itemView.findViewById(R.id.description)
        private val date: TextView = itemView.findViewById(R.id.date)
        private val seen: ImageView = itemView.findViewById(R.id.seen)
        val menu: ImageButton = itemView.findViewById(R.id.menu)

        private val colorBlack = ContextCompat.getColor(itemView.context, com.welvibex.uicomponent.R.color.black)
        private val colorGrey = ContextCompat.getColor(itemView.context, R.color.slate_grey)

        init {
            // When currentPosition() gives null, the tap is dropped and no listener runs.
            itemView.setOnClickListener { currentPosition()?.let { listener(it) } }
        }

        // Sends the item to the overload for its subtype, so each kind sets its own icon and text
        // fields.
        fun bind(item: BaseNotification) {
            when (item) {
                is BaseNotification.RegularNotification -> bind(item)
                is BaseNotification.BatchNotification -> bind(item)
            }
        }

        fun bind(item: BaseNotification.RegularNotification) {
            val notification = item.data

            description.setText(notification.message?.fromHtml())
            date.setText(DateTimeUtils.localizeCreationDate(item.date).toDefaultDate().distanceInWordsToNow())

            // Read rows hide the seen marker and show a grey description and plain title; unread
            // rows show the marker, a black description and a bold title.
            if (item.isRead) {
                seen.setVisible(false)
                description.setTextColor(colorGrey)
                title.setText(notification.subject)
            } else {
                seen.setVisible(true)
                description.setTextColor(colorBlack)
                title.setText(notification.subject.toBoldSpanned())
            }

            menu.setOnClickListener { createPopUpMenu(menu, item) }

            // Rows are recycled, and a batch bind hides this icon, so each regular bind shows it
            // again.
            icon.visible()
            iconRoundedGroup.gone()

            // Cleared first, so a type other than "order" or "prm" leaves an empty label and not a
            // recycled row's old one.
            type.text = ""
            when (notification.type) {
                "order" -> {
                    type.text = getSydalioString(R.string.my_corner_my_orders) + " • "
                    icon.setImageResource(R.drawable.ic_order)
                }
                "prm" -> {
                    type.text = ""
                    icon.setImageResource(R.drawable.ic_bell)
                }
            }
        }

        fun bind(item: BaseNotification.BatchNotification) {
            val notification = item.data

            description.setText(notification.body?.fromHtml())
            date.setText(DateTimeUtils.localizeCreationDate(notification.date).toDefaultDate().distanceInWordsToNow())

            if (item.isRead) {
                seen.setVisible(false)
                description.setTextColor(colorGrey)
                title.setText(notification.title)
            } else {
                seen.setVisible(true)
                description.setTextColor(colorBlack)
                // A null title is shown as empty text on unread rows.
                title.setText(notification.title?.toBoldSpanned() ?: "")
            }

            type.text = ""
            // Batch rows swap the plain icon for the rounded group with a fixed image.
            icon.gone()
            iconRoundedGroup.visible()
            iconRounded.setImageResource(R.drawable.icon_torvatro)

            menu.setOnClickListener { createPopUpMenu(menu, item) }
        }
    }

    internal fun createPopUpMenu(view: View, notification: BaseNotification) {
        // A new themed PopupMenu is built on every menu tap, anchored to that row's button and
        // aligned to the end.
        PopupMenu(ContextThemeWrapper(view.context, R.style.MyPopupMenu), view).apply {
            val inflater = Sydalio.getMenuInflater(menuInflater)
            inflater.inflate(R.menu.popup_notification, menu)
            Sydalio.localizeMenu(inflater, R.menu.popup_notification, menu)
            gravity = Gravity.END
            // Already-read notifications get no mark-read entry, so only delete remains.
            if (notification.isRead) {
                menu.findItem(R.id.mark_reed).apply {
                    setVisible(false)
                }
            }

            setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.mark_reed -> markReadListener?.invoke(notification)
                        R.id.delete -> deleteListener?.invoke(notification)
                    }
                    // Returns true for every item, including ids other than the two handled.
                    return true
                }
            })
            show()
            // Stored after show() so dismissPopupMenu can reach this menu.
            popupMenu = this
        }
    }

    class NotificationsDiffCallback(
        private val oldList: List<BaseNotification>,
        private val newList: List<BaseNotification>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows match by id, so a notification that moves keeps its row.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ) = oldList[oldItemPosition].id == newList[newItemPosition].id

        /**
         * Only read state counts as content: the same id with a new title but the same isRead is
         * not rebound.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ) = oldList[oldItemPosition].isRead == newList[newItemPosition].isRead
    }
}
