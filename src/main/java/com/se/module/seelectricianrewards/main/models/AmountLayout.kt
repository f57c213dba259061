/*
 * Parcelable model that groups a show flag with divider, label and value models, each filled from
 * the JSON key named in its SerializedName. The flag travels as an int, and the three models
 * travel as tagged values through writeValue and readValue. The constructor's reads must therefore
 * follow the same order as the writes in writeToParcel.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AmountLayout(

    val show: Boolean,

    @SerializedName("Divider")
    val divider: Divider,

    @SerializedName("AmountLabel")
    val amountLabel: AmountLabel,

    @SerializedName("AmountValue")
    val amountValue: AmountValue
): Parcelable {
    /**
     * Each readValue result is rebuilt from its type tag using this class's loader, then cast to
     * the parameter's type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readValue(AmountLayout::class.java.classLoader) as Divider,
        parcel.readValue(AmountLayout::class.java.classLoader) as AmountLabel,
        parcel.readValue(AmountLayout::class.java.classLoader) as AmountValue) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(divider)
        // AmountLabel is Serializable but not Parcelable, so writeValue stores it through Java
        // serialization.
        parcel.writeValue(amountLabel)
        parcel.writeValue(amountValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountLayout> {
        override fun createFromParcel(parcel: Parcel): AmountLayout {
            return AmountLayout(parcel)
        }

        override fun newArray(size: Int): Array<AmountLayout?> {
            return arrayOfNulls(size)
        }
    }
}
