/*
 * Holds a list of Document entries read from the JSON documents array. In the parcel, the list is
 * a count followed by each Document's string.
 */
package com.se.module.seelectricianrewards.home.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardDocument(
    @SerializedName("documents")
    var documents: List<Document>
):Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardDocument> {
        override fun createFromParcel(parcel: Parcel): RewardDocument {
            // List(n) runs its builder n times in order, reading each Document one after another;
            // a count of 0 gives an empty list.
            return RewardDocument(
                List(parcel.readInt()) { Document.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<RewardDocument?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size must come before the items so that createFromParcel knows how many to read.
        parcel.writeInt(documents.size)
        for (documentList in documents){
            documentList.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
