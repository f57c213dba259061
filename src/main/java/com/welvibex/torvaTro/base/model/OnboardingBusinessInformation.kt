/*
 * Parcelable bundle of an assessment id, profile questions and a title. Each nullable field is
 * written as a 1/0 presence flag before its value, and CREATOR reads them in that exact order.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class OnboardingBusinessInformation(
    val assessmentId: Int?,
    val questions: List<ProfileQuestion>?,
    val title: String?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<OnboardingBusinessInformation> {
        override fun createFromParcel(parcel: Parcel): OnboardingBusinessInformation {
            return OnboardingBusinessInformation(
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let {
                    if(it == 0) null
                    else {
                        // The list layout is flag, count, then each question, and a count of 0
                        // gives an empty list rather than null.
                        mutableListOf<ProfileQuestion>().apply {
                            val size = parcel.readInt()
                            for (index in 0 until size)
                                add(parcelableCreator<ProfileQuestion>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnboardingBusinessInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            assessmentId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            questions?.let {
                writeInt(1)
                writeInt(it.size)
                // Each question writes itself into the same parcel for the ProfileQuestion creator
                // to read back.
                for (index in it.indices) it[index].writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(title)
        }
    }
}
