/*
 * Makes a training's screen data, an optional list of suggested trainings and optional redirection
 * links Parcelable by hand. writeToParcel and createFromParcel must agree step by step: first the
 * ScreenData, then a 0/1 presence flag and a count for the list, then a 0/1 flag before the links.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.welvibex.torvaTro.trainings.suggested.SuggestedTrainingsTypes

data class CombinedTrainingData(
    val training: ScreenData,
    val suggestedTraining: List<SuggestedTrainingsTypes>?,
    val cornerStoneData: CornerStoneRedirectionLinks?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        training.writeToParcel(parcel, flags)
        // Writing 1 and then the size lets the reader tell a null list from an empty one, and
        // writeParcelable stores each item's class name so it can be rebuilt.
        suggestedTraining?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parcelable ->
                parcel.writeParcelable(parcelable, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        cornerStoneData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CombinedTrainingData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CombinedTrainingData {
            val pmTraining = parcelableCreator<ScreenData>().createFromParcel(parcel)
            // This first int is the presence flag, not the size. The real size is read next, and
            // only when the flag is nonzero.
            val suggestedTrainingSize = parcel.readInt()
            val suggestedTraining = if (suggestedTrainingSize == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<SuggestedTrainingsTypes?>(size).apply {
                    (0 until size).forEach { _ ->
                        val td =
                            parcel.readParcelable<SuggestedTrainingsTypes>(CombinedTrainingData::class.java.classLoader)
                        add(td)
                    }
                }
            }
            // This reads the links' presence flag, where 0 gives null to match the 0 written by
            // writeToParcel.
            val cornerStoneData =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<CornerStoneRedirectionLinks>().createFromParcel(parcel)
                }
            return CombinedTrainingData(
                pmTraining,
                suggestedTraining as List<SuggestedTrainingsTypes>?,
                cornerStoneData
            )
        }

        override fun newArray(size: Int): Array<CombinedTrainingData?> {
            return arrayOfNulls(size)
        }
    }

}
