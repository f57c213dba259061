/*
 * Keeps a country's phone code, id and code from Gson JSON and copies them through a Parcel as
 * three strings in a fixed order.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatCountry (
    @SerializedName("internationalPhoneCode")
    val internationalPhoneCode: String?,
    @SerializedName("countryId")
    val countryId: String,
    @SerializedName("countryCode")
    val countryCode: String
) : Parcelable{
    /**
     * The non-null assertions rely on writeToParcel having stored the two non-null properties
     * second and third; a parcel holding null there throws.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString()!! )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int){
        with(dest) {
            // Only the phone code may be written as null.
            writeString(internationalPhoneCode)
            writeString(countryId)
            writeString(countryCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCountry> = object : Parcelable.Creator<ChatCountry> {
            override fun createFromParcel(source: Parcel): ChatCountry = ChatCountry(source)
            override fun newArray(size: Int): Array<ChatCountry?> = arrayOfNulls(size)
        }
    }
}
