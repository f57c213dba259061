/*
 * Defines the HandlingUnits table row for one box and lets it travel between Android components as
 * a Parcelable. Room stores each property as a column keyed by box_number, while the companion
 * Parceler replaces the generated parcel code. Its write writes every field in a fixed sequence,
 * and the secondary constructor reads them back in that same sequence, so the two must change
 * together.
 */
package com.se.module.sedeliverynote.data.local.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.se.module.sedeliverynote.data.local.db.model.MaterialDetails

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Properties without ColumnInfo keep their own names as column names, so deliveryId is the column
 * that the delivery-to-units relation matches on.
 */
@Parcelize
@Entity(tableName = "HandlingUnits")
data class HandlingUnitDetails(
    @PrimaryKey @ColumnInfo(name = "box_number") val boxNumber: String,
    @ColumnInfo(name = "list_of_materials") val materialDetailsList: List<MaterialDetails>? = null,
    @ColumnInfo(name = "progress") val currentStatus: String? = null,
    @ColumnInfo(name = "issue_status") val issueStatus: String? = null,
    val palletNumber: String? = null,
    @ColumnInfo(name = "date_last_checked_in") val dateLastCheckedIn: Long? = null,
    @ColumnInfo(name = "date_last_updated") val dateLastUpdated: Long? = null,
    val deliveryId: String,
    @ColumnInfo(name = "issue_id") val issueId: String? = null,
    val volume: Double? = null,
    @ColumnInfo(name = "volume_unit") val volumeUnit: String? = null,
    val weight: Double? = null,
    @ColumnInfo(name = "weight_unit") val weightUnit: String? = null
) : Parcelable {

    // Reads the fields in the order written by the companion's write()
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.createTypedArrayList(MaterialDetails.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    companion object : Parceler<HandlingUnitDetails> {
        // Field order here must mirror the Parcel constructor exactly: inserting or moving one
        // field shifts every later read and corrupts the result.
        override fun HandlingUnitDetails.write(parcel: Parcel, flags: Int) {
            parcel.writeString(boxNumber)
            parcel.writeTypedList(materialDetailsList)
            parcel.writeString(currentStatus)
            parcel.writeString(issueStatus)
            parcel.writeString(palletNumber)
            // Nullable Long and Double go through writeValue, which writes a type tag before the
            // value, so a null survives the trip and readValue returns null.
            parcel.writeValue(dateLastCheckedIn)
            parcel.writeValue(dateLastUpdated)
            parcel.writeString(deliveryId)
            parcel.writeString(issueId)
            parcel.writeValue(volume)
            parcel.writeString(volumeUnit)
            parcel.writeValue(weight)
            parcel.writeString(weightUnit)
        }

        // Parcelize calls this when unparcelling, which hands off to the constructor that reads
        // the fields back.
        override fun create(parcel: Parcel): HandlingUnitDetails {
            return HandlingUnitDetails(parcel)
        }
    }
}
