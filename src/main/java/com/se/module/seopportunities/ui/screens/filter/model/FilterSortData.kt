/*
 * Holds the stage, type, sort and date-range choices of a filter screen, plus an optional result
 * total, and carries them across Android Parcels. filterCount reduces these choices to one number
 * of active filters. writeToParcel and the nested Creator must stay in lockstep: each field is
 * written and read back in the same order, and each nullable non-string field is preceded by an
 * int presence marker.
 */
package com.se.module.seopportunities.ui.screens.filter.model

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seopportunities.utils.TypeSelectionManager

data class FilterSortData(
    val stages: List<String> = emptyList(),
    val types: List<String> = emptyList(),
    val sortOption: SortOption? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val totalResultsCount: Int? = null
) : Parcelable {

    /**
     * Example: two stages, a sort option and only a start date give 2, plus the group count for
     * the types, plus 1.
     */
    fun filterCount(): Int {
        var count = stages.size
        val manager = TypeSelectionManager(types)
        manager.updateSelectedTypes(types)
        count += manager.getSelectedGroupCount()
        if (sortOption != null) count++
        // A date range only counts when both ends are set
        if (startDate != null && endDate != null) count++
        return count
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(stages)
        parcel.writeStringList(types)
        // Writes 0 for null, or 1 followed by the option's own fields; createFromParcel reads this
        // marker first to decide whether to parse a SortOption.
        if (sortOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sortOption.writeToParcel(parcel, flags)
        }
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Uses the same marker scheme: null writes only 0, while 5 writes 1 and then 5.
        if (totalResultsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalResultsCount)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FilterSortData> {
        override fun createFromParcel(parcel: Parcel): FilterSortData {
            // Named arguments are evaluated in source order, so the reads follow the exact order
            // writeToParcel used; a null string list becomes an empty list.
            return FilterSortData(
                stages = parcel.createStringArrayList() ?: emptyList(),
                types = parcel.createStringArrayList() ?: emptyList(),
                sortOption = if (parcel.readInt() == 0) null else SortOption.CREATOR.createFromParcel(parcel),
                startDate = parcel.readString(),
                endDate = parcel.readString(),
                totalResultsCount = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<FilterSortData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSortData> = Creator()
    }
}
