package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a row in a table.
 *
 * This class encapsulates the data for a single row in a table, including the row title
 * and the data for each column.
 */
data class RowData(
    /**
     * The title of the row.
     */
    val rowTitle: String? = null,

    /**
     * The data for each column in the row.
     */
    val columnData: List<ColumnData>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the data of this row to a Parcel
     *
     * @param parcel The Parcel to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rowTitle)
        // Format is a presence flag, then the count, then each column; null writes only 0.
        columnData?.let { data ->
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RowData> {

        /**
         * Creates a RowData object from a Parcel.
         *
         * This method allows the class to be reconstructed from a Parcel, typically
         * used for transferring data between Android components.
         *
         * @param parcel The Parcel from which to read the data.
         * @return A new RowData object created from the Parcel.
         */
        override fun createFromParcel(parcel: Parcel): RowData {
            // Must read in the same order writeToParcel writes. A count of 0 gives an empty range,
            // so an empty list reads back as an empty list, not null.
            return RowData(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    (1..parcel.readInt()).map {
                        // Each column reads its own fields in turn, so ColumnData must read back
                        // exactly what its writeToParcel writes.
                        ColumnData.CREATOR.createFromParcel(parcel)
                    }
                } else null
            )
        }

        /**
         * Creates an array of RowData objects of the specified size.
         * This method is part of the Parcelable.Creator interface.
         * @param size The size of the array to create.
         * @return A new array of RowData objects.
         */
        override fun newArray(size: Int): Array<RowData?> = arrayOfNulls(size)
    }
}
