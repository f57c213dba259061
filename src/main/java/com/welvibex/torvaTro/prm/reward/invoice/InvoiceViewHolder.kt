/*
 * Binds one invoice to a list row. It shows an icon for Pending, Approved or Rejected, and an
 * amount only for Approved or Rejected with a non-zero total. It also shows an optional labelled
 * transaction name, the status label, the invoice number and the upload date. Every field is reset
 * at the start of bind, so a reused row keeps nothing from its previous item.
 */
package com.welvibex.torvaTro.prm.reward.invoice

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welvibex.torvaTro.base.model.InvoiceItem
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.brinorio.qrcode.tocase.base.adapters.SimpleViewHolder

class InvoiceViewHolder(parent: ViewGroup) : SimpleViewHolder<InvoiceItem>(R.layout.item_invoice, parent) {
	private val itemInvoiceTransactionNameTextView: TextView = itemView.findViewById(R.id.itemInvoiceTransactionNameTextView)
	private val itemInvoiceMoneyTextView: TextView = itemView.findViewById(R.id.itemInvoiceMoneyTextView)
	private val itemInvoiceIconImage: ImageView = itemView.findViewById(R.id.itemInvoiceIconImage)
	private val itemInvoiceStatusTextView: TextView = itemView.findViewById(R.id.itemInvoiceStatusTextView)
	private val itemInvoiceNumberTextView: TextView = itemView.findViewById(R.id.itemInvoiceNumberTextView)
	private val itemInvoiceDateTextView: TextView = itemView.findViewById(R.id.itemInvoiceDateTextView)
	
	override fun bind(item: InvoiceItem) {
		super.bind(item)
		
		itemInvoiceTransactionNameTextView.gone()
		itemInvoiceMoneyTextView.gone()
		
		// A Pending status never shows an amount. Any status not listed shows no icon.
		itemInvoiceIconImage.setImageDrawable(null)
		item.status?.run {
			when (this) {
				"Pending" -> {
					itemInvoiceIconImage.setImageResource(R.drawable.ic_invoice_status_pending)
				}
				"Approved" -> {
					itemInvoiceIconImage.setImageResource(R.drawable.ic_invoice_status_approved)
					// This matches the "0" that formatInvoiceValues writes for missing or zero
					// totals; an unformatted "0.00" would still be shown.
					if(item.totalAmount != "0"){
						itemInvoiceMoneyTextView.visible()
						itemInvoiceMoneyTextView.text = item.totalAmount
					}
				}
				"Rejected" -> {
					itemInvoiceIconImage.setImageResource(R.drawable.ic_invoice_status_rejected)
					if(item.totalAmount != "0"){
						itemInvoiceMoneyTextView.visible()
						itemInvoiceMoneyTextView.text = item.totalAmount
					}
				}
			}
		}
		
		if (!item.transactionName.isNullOrEmpty()) {
			itemInvoiceTransactionNameTextView.visible()
			// The localized label is prefixed, with a space, to the raw transaction name.
			itemInvoiceTransactionNameTextView.text = "${getSydalioString(R.string.rewards_transaction_label)} ${item.transactionName}"
		}

		itemInvoiceStatusTextView.text = ""
		item.status?.let {
			// The label comes from toTransactionType, so a status outside its table shows empty
			// text.
			itemInvoiceStatusTextView.text = it.toTransactionType()
		}
		
		itemInvoiceNumberTextView.text = ""
		item.invoiceNumber?.let {
			itemInvoiceNumberTextView.text = it
		}
		
		itemInvoiceDateTextView.text = ""
		item.invoiceUploadDate?.let {
			// The stored date must be yyyy-MM-dd and is shown as dd/MM/yyyy; text in another form
			// does not parse.
			itemInvoiceDateTextView.text = getFormatter().format(getParser().parse(it))
		}
	}
}
