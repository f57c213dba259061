/*
 * Describes a seller record that Gson fills from "companyName", "_id", "name" and "accountType".
 * It is Parcelable so it can travel in a Bundle or Intent. Only mCompanyName is a var; the other
 * three are fixed once the object is built.
 */
package com.se.module.seelectricianrewards.invoice.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerModel(
    @SerializedName("companyName")
    var mCompanyName: String? = null,
    @SerializedName("_id")
    val mId: String? = null,
    @SerializedName("name")
    val mName: String? = null,
    @SerializedName("accountType")
    val mAccountType: String? = null
) : Parcelable {

    /**
     * All four fields are nullable strings written in declaration order. createFromParcel reads
     * them in that same order, so reordering either the constructor or these writes means changing
     * both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mCompanyName)
        parcel.writeString(mId)
        parcel.writeString(mName)
        parcel.writeString(mAccountType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellerModel> {
        override fun createFromParcel(parcel: Parcel): SellerModel {
            return SellerModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SellerModel?> {
            return arrayOfNulls(size)
        }
    }


}
