/*
 * Fills one item_transaction row from a TransactionItem. bind first calls gone() on the label,
 * points, value and ID views, then calls visible() on each only when the item has a usable value.
 * The date and type views stay visible, but their text is cleared and then refilled.
 */
package com.welvibex.torvaTro.prm.reward.invoice

import android.view.ViewGroup
import android.widget.TextView

import com.welvibex.torvaTro.base.model.TransactionItem
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder

class TransactionViewHolder(parent: ViewGroup) : SimpleViewHolder<TransactionItem>(R.layout.item_transaction, parent) {

    private val itemTransactionLabel = itemView.findViewById<TextView>(R.id.itemTransactionLabel)
    private val itemTransactionPointsTextView = itemView.findViewById<TextView>(R.id.itemTransactionPointsTextView)
    private val itemTransactionValueTextView = itemView.findViewById<TextView>(R.id.itemTransactionValueTextView)
    private val itemTransactionIdTextView = itemView.findViewById<TextView>(R.id.itemTransactionIdTextView)
    private val itemTransactionDateTextView = itemView.findViewById<TextView>(R.id.itemTransactionDateTextView)
    private val itemTransactionTypeTextView = itemView.findViewById<TextView>(R.id.itemTransactionTypeTextView)

    override fun bind(item: TransactionItem) {
        super.bind(item)
        // This reset runs first so that fields missing from this item don't keep text or
        // visibility from an item bound earlier to the same holder.
        itemTransactionLabel.gone()
        itemTransactionPointsTextView.gone()
        itemTransactionValueTextView.gone()
        itemTransactionIdTextView.gone()

        item.transactionId?.run {
            itemTransactionIdTextView.visible()
            itemTransactionIdTextView.text = getSydalioString(R.string.rewards_transaction_label) + this
        }

        item.points?.run {
            // The label and points appear only for non-empty, non-zero points. A value that
            // already contains a minus is shown as is, so "-50" stays "-50". Any other value gets
            // a plus prefix, so "50" becomes "+50".
            if (!this.isNullOrEmpty() && this != "0") {
                itemTransactionLabel.visible()
                itemTransactionPointsTextView.visible()
                itemTransactionPointsTextView.text = if (this.contains("-")) this else "+$this"
            }
        }

        item.purchaseValue?.run {
            // A purchase value of exactly "0" stays hidden; any other string is shown, including
            // an empty one.
            if (this != "0") {
                itemTransactionValueTextView.visible()
                itemTransactionValueTextView.text = this
            }
        }

        // These views are only cleared, never hidden, so a missing date or type shows blank rather
        // than text left from an earlier item.
        itemTransactionDateTextView.text = null
        itemTransactionTypeTextView.text = null

        item.transactionDate?.run {
            // The raw date string is parsed with getParser() and then reformatted with
            // getFormatter() for display.
            itemTransactionDateTextView.text = getFormatter().format(getParser().parse(this))
        }

        item.type?.run {
            itemTransactionTypeTextView.text = toTransactionType()
        }
    }
}
