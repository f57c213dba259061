/*
 * Describes a product with ids, a price, text fields, int flags and optional nested attribute and
 * enclosure specs, passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in the same order, so any added or moved field must change both.
 * Nested objects are read through the parcelize parcelableCreator for their types.
 */
package com.se.module.seequotev2.model.quote

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.se.module.seequotev2.model.product.EnclosureSpecs
import com.se.module.seequotev2.model.product.ProductAttribute

data class Product(
    val productId: Int,
    val reference: String?,
    val productTypeId: Int,
    val price: Double,
    val productSupportSpecId: Int,
    val supportSpec: String?,
    val productScopeId: Int,
    val isFrame: Int,
    val isBox: Int,
    val isFunction: Int,
    val isEnclosure: Int,
    val productAttribute: ProductAttribute?,
    val enclosureSpecs: EnclosureSpecs?,
    val pdescription: String?,
    val baseProduct: String?
) : Parcelable {
    /**
     * Each read consumes the next value in the stream, so a mismatch with writeToParcel shifts
     * every later field and misreads it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        // nullable parcelables are prefixed with a presence flag (0 = null)
        if (parcel.readInt() == 0) null else parcelableCreator<ProductAttribute>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<EnclosureSpecs>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(reference)
        parcel.writeInt(productTypeId)
        parcel.writeDouble(price)
        parcel.writeInt(productSupportSpecId)
        parcel.writeString(supportSpec)
        parcel.writeInt(productScopeId)
        // The is* flags travel as plain Ints, so values other than 0 and 1 pass through unchanged.
        parcel.writeInt(isFrame)
        parcel.writeInt(isBox)
        parcel.writeInt(isFunction)
        parcel.writeInt(isEnclosure)
        // A null attribute writes only the 0 flag; otherwise 1 is followed by the object's own
        // fields, so the reader calls createFromParcel only when data follows.
        if (productAttribute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productAttribute.writeToParcel(parcel, flags)
        }
        if (enclosureSpecs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enclosureSpecs.writeToParcel(parcel, flags)
        }
        parcel.writeString(pdescription)
        parcel.writeString(baseProduct)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * newArray gives the framework an array of nulls of the given size to fill with
     * createFromParcel results.
     */
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
