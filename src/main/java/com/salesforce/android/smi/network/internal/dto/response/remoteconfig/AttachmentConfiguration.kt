/*
 * Holds one endUserToAgent flag that defaults to true and carries it across an Android Parcel as a
 * single int.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class AttachmentConfiguration(
    val endUserToAgent: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (endUserToAgent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentConfiguration> {
        override fun createFromParcel(parcel: Parcel): AttachmentConfiguration {
            // Reading must follow the one-int layout of writeToParcel; any nonzero value becomes
            // true, so 1 restores true and 0 restores false.
            return AttachmentConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AttachmentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
