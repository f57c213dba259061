package com.welvibex.torvaTro.base.model

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.qrcode.tocase.R

import java.math.BigDecimal

fun CartBundle.toPriceString(showQuantity: Boolean = false): String {
    val priceTotal = totalProducts ?: BigDecimal.ZERO
    var priceText = ""
    // A missing, zero or negative total fills the price template with an empty string.
    if (priceTotal <= BigDecimal.ZERO) {
        return Sydalio.getString(R.string.cart_detail_price, priceText)
    } else {
        val prod =
            products.firstOrNull { it.price?.priceCurrencyList?.priceCurrency != null }
        val currency = prod?.price?.priceCurrencyList?.priceCurrency
        priceText = priceTotal.toPriceString(currency)
        return if (showQuantity) "$priceText x $quantity" else priceText
    }
}
