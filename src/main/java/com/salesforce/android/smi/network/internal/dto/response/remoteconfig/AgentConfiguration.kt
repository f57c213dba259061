/*
 * Holds a single progress-indicator flag that defaults to true and can be carried through an
 * Android Parcel, where it is written and read back as one int.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class AgentConfiguration(
    val useProgressIndicators: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (useProgressIndicators) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgentConfiguration> {
        override fun createFromParcel(parcel: Parcel): AgentConfiguration {
            // Any nonzero int reads back as true, which matches the 1 or 0 that writeToParcel
            // writes.
            return AgentConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AgentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
