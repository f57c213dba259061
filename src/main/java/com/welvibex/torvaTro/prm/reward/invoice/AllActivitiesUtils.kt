/*
 * Formats amounts and dates for the rewards invoice and transaction lists, and maps raw type or
 * status codes to localized labels. The two list extensions pass a getter and a setter to a shared
 * formatter, which rewrites each item's amount string in place. The date helpers supply a parser
 * for year-month-day input and a formatter for day/month/year display. Both are created fresh on
 * every call.
 */
package com.welvibex.torvaTro.prm.reward.invoice

import android.icu.text.SimpleDateFormat
import com.welvibex.torvaTro.base.model.InvoiceItem
import com.welvibex.torvaTro.base.model.TransactionItem
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.qrcode.tocase.R
import java.util.Locale

/**
 * Output pattern for display; pair with getParser, whose pattern is the expected input.
 */
internal fun getFormatter() = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

internal fun getParser() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
/**
 * Items are changed in place, and the same list comes back, not a copy.
 */
fun List<TransactionItem>.formatTransactionValues(): List<TransactionItem> {
	return formatValues(
		getValue = { it.purchaseValue },
		setValue = { item, value ->
			item.purchaseValue = value
		}
	)
}

fun List<InvoiceItem>.formatInvoiceValues(): List<InvoiceItem> {
	return formatValues(
		getValue = { it.totalAmount },
		setValue = { item, value ->
			item.totalAmount = value
		}
	)
}

// Missing or zero values become "0"; whole numbers lose their decimal part
fun <T> List<T>.formatValues(
	getValue: (T) -> String?,
	setValue: (T, String) -> Unit
): List<T> {
	forEach { item ->
		val value = getValue(item)
		// Non-numeric text gives null, which is not 0.0, so it reaches formatNumber and is kept as
		// is; "0.00" parses to 0.0 and becomes "0".
		val formatted = if (!value.isNullOrEmpty() && value.toDoubleOrNull() != 0.0) {
			formatNumber(value)
		} else {
			"0"
		}
		setValue(item, formatted)
	}
	// Returning the receiver allows chaining on the same, now modified, items.
	return this
}

/**
 * Only whole values are rewritten: "12.0" gives 12.0 % 1 == 0.0 and becomes "12", while "12.5"
 * keeps its original text.
 */
private fun formatNumber(value: String): String {
	val number = value.toDoubleOrNull()
	return when {
		number == null -> value
		number % 1 == 0.0 -> number.toInt().toString()
		else -> value
	}
}
/**
 * Matches exact, case-sensitive codes, including spaced ones such as "Purchase- Legacy"; any code
 * not listed, or a different spelling, yields an empty label.
 */
internal fun String.toTransactionType() = when (this) {
	"UniqueDigitalEvent" -> getSydalioString(R.string.mysa_unique_digital_transaction_key)
	"PhysicalEvent" -> getSydalioString(R.string.mysa_physical_event_transaction_key)
	"Submitted" -> getSydalioString(R.string.rewards_submitted)
	"Others" -> getSydalioString(R.string.rewards_transactions_others)
	"Purchase- Legacy" -> getSydalioString(R.string.rewards_transactions_purchase_legacy)
	"Survey" -> getSydalioString(R.string.rewards_transactions_survey_response)
	"Onboarding_Game" -> getSydalioString(R.string.mysa_onboarding_games_transaction_key)
	"OPPORTUNITY_WON" -> getSydalioString(R.string.mysa_opportunity_won_transaction_key)
	"PointsLimit" -> getSydalioString(R.string.mysa_points_limit_transaction_key)
	"Point Transfer" -> getSydalioString(R.string.rewards_transactions_point_transfer)
	"Registration" -> getSydalioString(R.string.rewards_transactions_registration)
	"Referral" -> getSydalioString(R.string.rewards_transactions_referral)
	"Rejected" -> getSydalioString(R.string.rewards_rejected)
	"Welcome Points" -> getSydalioString(R.string.rewards_transactions_welcome_points)
	"Code Entry" -> getSydalioString(R.string.rewards_transactions_code_entry)
	"Opportunity Registration" -> getSydalioString(R.string.rewards_transactions_opportunity_registration)
	"Adjustment" -> getSydalioString(R.string.rewards_transactions_adjustment)
	"Redemption" -> getSydalioString(R.string.rewards_transactions_redemption)
	"Community Post" -> getSydalioString(R.string.rewards_transactions_community_post)
	"ORF_CONVERTED" -> getSydalioString(R.string.mysa_orf_converted_transaction_key)
	"Bonus" -> getSydalioString(R.string.rewards_transactions_bonus)
	"Event" -> getSydalioString(R.string.landing_page_events)
	"Point Expiry" -> getSydalioString(R.string.rewards_transactions_point_expiry)
	"First Invoice Approved" -> getSydalioString(R.string.rewards_transactions_first_invoice_approved)
	"DigitalEvent" -> getSydalioString(R.string.mysa_digital_event_transaction_key)
	"Sales Promotion" -> getSydalioString(R.string.rewards_transactions_sales_promotion)
	"Opportunity" -> getSydalioString(R.string.rewards_transactions_opportunity)
	"PRM Invoice" -> getSydalioString(R.string.rewards_transactions_prm_invoice)
	"Pending" -> getSydalioString(R.string.rewards_pending)
	"Product Sale" -> getSydalioString(R.string.rewards_transactions_product_sale)
	"ProductLabel" -> getSydalioString(R.string.mysa_product_label_transaction_key)
	"Approved" -> getSydalioString(R.string.rewards_approved)
	"Training" -> getSydalioString(R.string.rewards_transactions_training)
	"Invoice Approved" -> getSydalioString(R.string.rewards_transactions_invoice_approved)
	"Social Media Post" -> getSydalioString(R.string.rewards_transactions_social_media_post)
	else -> ""
}
