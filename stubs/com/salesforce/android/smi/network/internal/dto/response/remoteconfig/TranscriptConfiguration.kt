// Stand-in for the Salesforce in-app messaging SDK's transcript setting (not served here): allowed unless configured off, as
// the other remote settings (attachments, end chat).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import android.os.Parcel
import android.os.Parcelable

data class TranscriptConfiguration(val allowTranscriptDownload: Boolean = true) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (allowTranscriptDownload) 1 else 0)
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TranscriptConfiguration> {
            override fun createFromParcel(p: Parcel) = TranscriptConfiguration(p.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<TranscriptConfiguration>(size)
        }
    }
}
