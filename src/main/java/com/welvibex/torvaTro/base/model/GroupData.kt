/*
 * Flattens a status and its trainings into a Parcel and rebuilds them in the same order: the
 * status name, then the count, then each training's own fields written inline.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class GroupData(var groupType: Training.Status, var trainings: ArrayList<Training>) : Parcelable {
    constructor(parcel: Parcel) : this(
            Training.Status.valueOf(parcel.readString()!!),
            ArrayList<Training>().apply {
                // The count written by writeToParcel decides how many trainings are read; with 2
                // stored, two Training records follow back to back, and with 0 none are read.
                val size = parcel.readInt()
                (0 until size).forEach {
                    add(Training.CREATOR.createFromParcel(parcel))
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType.name)
        parcel.writeInt(trainings.size)
        trainings.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupData> {
        override fun createFromParcel(parcel: Parcel): GroupData {
            return GroupData(parcel)
        }

        override fun newArray(size: Int): Array<GroupData?> {
            return arrayOfNulls(size)
        }
    }
}
