/*
 * Models a cart bundle with its products and parcels it, writing the product count ahead of the
 * products so the reader knows how many to rebuild. The getters derive a price total, a currency
 * and a table header row from the fields.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CartBundle(
    val id: String,
    val picture: String?,
    var name: String,
    var quantity: Int,
    var products: List<CartProduct>
) : Parcelable {

    /**
     * Joins id and name, so id "b1" and name "Kit" give "b1 - Kit". uniqueId uses the current
     * name, so a rename changes it.
     */
    fun getUniqueId(name: String) = "$id - $name"

    val uniqueId get() = getUniqueId(name)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(picture)
            writeString(name)
            writeInt(quantity)
            writeInt(products.size)
            products.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Sums price times quantity over the products, and an unpriced product adds zero. For example,
     * 2.50 × 2 plus one product with no price gives 5.00.
     */
    val totalProducts: BigDecimal get() {
        return products.fold(BigDecimal.ZERO) { acc, cartProduct ->
            val price = cartProduct.price?.getBigDecimalPrice()
            val quantity = BigDecimal(cartProduct.quantity)
            val amount = price?.multiply(quantity) ?: BigDecimal.ZERO
            acc.add(amount)
        }
    }

    /**
     * Takes the currency of the first product that has one, or null when no product does.
     */
    val currency: String? get() {
        return products.firstOrNull {
            it.price?.priceCurrencyList?.priceCurrency != null
        }?.price?.priceCurrencyList?.priceCurrency
    }

    override fun describeContents(): Int = 0

    /**
     * Gives six cells: the name, the quantity, then four "--" placeholders.
     */
    val header get() = listOf(name, quantity.toString(), "--", "--", "--", "--")

    companion object CREATOR : Parcelable.Creator<CartBundle> {
        override fun createFromParcel(parcel: Parcel): CartBundle {
            return CartBundle(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                arrayListOf<CartProduct>().apply {
                    // Reads the count written before the products, then rebuilds that many. A
                    // count of 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(CartProduct.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CartBundle?> {
            return arrayOfNulls(size)
        }
    }
}
