/*
 * Describes one product line in a cart: identifiers, description, picture, quantity, an optional
 * public price, a status and a designation. Secondary constructors build it from a Product,
 * optionally with a quantity and designation, or copy another line with a new quantity.
 * toRowValues and toRowValuesWithoutPrices turn the line into table columns, with or without price
 * data. Parcel support writes the fields in a fixed order and nests the price behind a presence
 * flag.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.toCurrencyString
import com.welvibex.torvaTro.utils.toPriceString
import com.welvibex.qrcode.tocase.R
import java.math.BigDecimal

data class CartProduct(
        var productId: String = "",
        var commercialReference: String = "",
        var commercialDescription: String? = null,
        var pictureString: String? = null,
        var quantity: Int = 0,
        var price: Product.PublicPrice? = null,
        var globalStatus: String? = null,
        var designation: String? = null
) : Parcelable {

    /**
     * Quantity starts at 0 and designation at null unless a caller sets them afterwards.
     */
    constructor(product: Product) : this(
            productId = product.productId,
            commercialReference = product.commercialReference,
            commercialDescription = product.shortDescription,
            pictureString = product.pictureUrl,
            price = product.publicPrice,
            globalStatus = product.globalStatus
    )

    constructor(product: Product, quantity: Int, designation: String) : this(product) {
        this.quantity = quantity
        this.designation = designation
    }

    constructor(product: Product, quantity: Int) : this(product) {
        this.quantity = quantity
    }

    /**
     * Only the listed fields are copied, so designation is not carried over and stays null.
     */
    constructor(cartProduct: CartProduct, quantity: Int) : this(
            productId = cartProduct.productId,
            commercialReference = cartProduct.commercialReference,
            commercialDescription = cartProduct.commercialDescription,
            pictureString = cartProduct.pictureString,
            quantity = quantity,
            price = cartProduct.price,
            globalStatus = cartProduct.globalStatus
    )

    /**
     * Reads fields in the same order writeToParcel writes them; the price is only parsed from the
     * parcel when its presence int is non-zero.
     */
    private constructor(parcel: Parcel) : this(
            productId = parcel.readString()!!,
            commercialReference = parcel.readString()!!,
            commercialDescription = parcel.readString(),
            pictureString = parcel.readString(),
            quantity = parcel.readInt(),
            price = if (parcel.readInt() == 0) null else Product.PublicPrice.CREATOR.createFromParcel(parcel),
            globalStatus = parcel.readString(),
            designation = parcel.readString())

    /**
     * The local price shadows the property, so the postfix is read through this.price; when
     * showPricePostfix is true but no currency list exists, the postfix is null.
     */
    fun toRowValues(showPricePostfix: Boolean = true): List<String> {
        val priceCurrency = price?.priceCurrencyList?.priceCurrency
        val price = price?.getBigDecimalPrice()
        val postfix = if (showPricePostfix) {
            this.price?.priceCurrencyList?.pricePostfix
        } else {
            ""
        }
        // Line total is unit price times quantity, for example 2.50 and quantity 4 give 10.00
        // formatted with the postfix; with no price it is "--".
        val total = price?.multiply(BigDecimal(quantity))?.toPriceString("", postfix) ?: "--"

        // Six columns in order: reference, quantity, description, unit price, currency and total;
        // a missing price falls back to the cart price text filled with an empty value.
        return listOf(
                commercialReference,
                quantity.toString(),
                commercialDescription.orEmpty(),
                price?.toCurrencyString(priceCurrency) ?: Sydalio.getString(R.string.cart_detail_price, ""),
                priceCurrency ?: "--",
                total)
    }

    /**
     * Same first three columns as toRowValues, leaving out every price-related value.
     */
    fun toRowValuesWithoutPrices(): List<String> {
        return listOf(
                commercialReference,
                quantity.toString(),
                commercialDescription.orEmpty()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(commercialReference)
        parcel.writeString(commercialDescription)
        parcel.writeString(pictureString)
        parcel.writeInt(quantity)
        // A presence int precedes the nested price so the reader knows whether to parse it.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price?.writeToParcel(parcel, flags)
        }
        parcel.writeString(globalStatus)
        parcel.writeString(designation)
    }

    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_SUBSTITUTED = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<CartProduct> {
            override fun createFromParcel(parcel: Parcel): CartProduct {
                return CartProduct(parcel)
            }

            override fun newArray(size: Int): Array<CartProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
