/*
 * Holds a parcelable copy of the Product fields used for favourites, including a nested price
 * object and a nested metadata object. writeToParcel writes three strings, then each nested object
 * behind an int presence flag (0 for null, 1 for present), then three more strings.
 * createFromParcel must consume exactly the same sequence, or later reads land on the wrong data.
 */
package com.welvibex.torvaTro.base.data.remote

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.welvibex.torvaTro.base.model.KinveyMetaData
import com.welvibex.torvaTro.base.model.Product

data class FavoriteProduct(
    var reference: String = "",
    var prod_img: String? = "",
    var description: String? = "",
    var publicPrice: Product.PublicPrice? = null,
    var _kmd: KinveyMetaData? = null,
    var productId: String = "",
    var _id: String? = "",
    var globalStatus: String? = ""
) : Parcelable {

    /**
     * Copies fields from a Product; this constructor sets _id to the empty string instead of
     * taking it from prod.
     */
    constructor(prod: Product) : this(
        prod.commercialReference,
        prod.pictureId,
        prod.shortDescription,
        prod.publicPrice,
        prod._kmd,
        prod.productId,
        "",
        prod.globalStatus
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteProduct> =
            object : Parcelable.Creator<FavoriteProduct> {
                // Each readInt decides whether to call the nested creator; a flag of 0 means no
                // data follows for that object. reference and productId are asserted non-null
                // because they are written from non-null fields.
                override fun createFromParcel(parcel: Parcel): FavoriteProduct {
                    return FavoriteProduct(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Product.PublicPrice.CREATOR.createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<KinveyMetaData>().createFromParcel(
                            parcel
                        ),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()

                    )
                }

                override fun newArray(size: Int): Array<FavoriteProduct?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(reference)
            writeString(prod_img)
            writeString(description)
            // The flag lets the reader tell a null price from a written one; when present, the
            // nested object appends its own fields directly into dest.
            if (publicPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                publicPrice!!.writeToParcel(dest, flags)
            }
            if (_kmd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                _kmd!!.writeToParcel(dest, flags)
            }
            writeString(productId)
            writeString(_id)
            writeString(globalStatus)
        }
    }
}
