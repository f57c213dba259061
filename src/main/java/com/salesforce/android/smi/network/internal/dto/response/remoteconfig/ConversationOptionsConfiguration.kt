/*
 * Wraps the allowEndChat flag, which is true by default, so it can travel in an Android Parcel
 * encoded as one int: 1 for true and 0 for false.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class ConversationOptionsConfiguration(
    val allowEndChat: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowEndChat) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationOptionsConfiguration> {
        override fun createFromParcel(parcel: Parcel): ConversationOptionsConfiguration {
            // Reading mirrors writeToParcel, so any field added later must be written and read at
            // the same position.
            return ConversationOptionsConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ConversationOptionsConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
