/*
 * Groups an entity name, a DML operation string and a list of product records for a request. It
 * parcels the two strings, then a record count, then each record in list order. The constructor
 * rebuilds the list by reading that count and calling the records' `CREATOR` that many times.
 */
package com.se.module.seopportunities.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SEOpportunitiesProductRelatedData(
    @SerializedName("EntityName") var entityName: String? = null,
    @SerializedName("dmlOperation") var dmlOperation: String? = null,
    @SerializedName("records") var records: ArrayList<SEOpportunitiesProductRecords> = arrayListOf()
) : Parcelable {
    /**
     * Order is `entityName`, `dmlOperation`, count, then the records. For two records the parcel
     * holds two strings, the int 2, and two record payloads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<SEOpportunitiesProductRecords>(size).apply {
                // Each record consumes its own presence flag and field data, so the count alone
                // tells where the list ends.
                repeat(size) { add(SEOpportunitiesProductRecords.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityName)
        parcel.writeString(dmlOperation)
        // An empty list writes 0 and no records. It reads back as an empty `ArrayList`, never
        // null.
        parcel.writeInt(records.size)
        records.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SEOpportunitiesProductRelatedData> {
        override fun createFromParcel(parcel: Parcel): SEOpportunitiesProductRelatedData {
            return SEOpportunitiesProductRelatedData(parcel)
        }

        override fun newArray(size: Int): Array<SEOpportunitiesProductRelatedData?> {
            return arrayOfNulls(size)
        }
    }


}
