/*
 * Carries the fallback-message toggle and its optional text, mapped from the JSON keys
 * isFallbackMessageEnabled and fallbackMessageContent. Both move through an Android Parcel as an
 * int followed by a nullable string.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * By default, the [isEnabled] toggle is off and there is no [content].
 */
data class FallbackMessageConfiguration(
    @Json(name = "isFallbackMessageEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "fallbackMessageContent")
    val content: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        // Parcel.writeString accepts null, so missing content survives the round trip as null.
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FallbackMessageConfiguration> {
        override fun createFromParcel(parcel: Parcel): FallbackMessageConfiguration {
            // Fields are read in the order they were written: the flag first, then the content.
            return FallbackMessageConfiguration(
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FallbackMessageConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
