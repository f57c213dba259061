/*
 * Filters a fixed list of items in memory by case-insensitive substring match on title. The list
 * is sorted by title once, at construction. An empty or null query returns the whole list, and a
 * null list stays null. For Parcel transport it writes a presence flag, then the count and each
 * item through Java serialization, and Creator reads that same sequence back.
 */
package com.se.module.seauth.auth0.filters

import android.os.Parcel
import android.os.Parcelable

import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.core.exceptions.SEAuthException

class LocalListSearchFilter(
    initialList: List<SearchItem>?
) : SearchFilter() {
    override val isAsync: Boolean = false

    /**
     * Sorting here means every filtered result keeps title order, and sortedBy is stable and
     * case-sensitive.
     */
    override val initialList: List<SearchItem>? = initialList?.sortedBy { it.title }

    override val minQueryThreshold: Int = 0

    override suspend fun filterSearchFromQuery(query: String?): List<SearchItem>? {
        return if (query.isNullOrEmpty())
            initialList
        else
            initialList?.filter { it.title.contains(query, ignoreCase = true) }
    }

    override suspend fun filterSearchFromItemSelection(item: SearchItem?): List<SearchItem>? {
        throw SEAuthException("There is only one level of search, this method should not be called.")
    }

    //PARCELABLE STUFF:

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        val list = initialList
        if (list == null) {
            // A flag of 0 means a null list, while 1 is followed by the size and then the items.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach {
                writeSerializable(it)
            }
        }

    }

    class Creator : Parcelable.Creator<LocalListSearchFilter> {
        override fun createFromParcel(parcel: Parcel): LocalListSearchFilter = LocalListSearchFilter(
            if (parcel.readInt() == 0)
                null
            else {
                val items = mutableListOf<SearchItem>()
                val size = parcel.readInt()
                repeat(size) {
                    // The rebuilt list is sorted again by the constructor, which leaves its order
                    // unchanged.
                    items.add(parcel.readSerializable() as SearchItem)
                }
                items.toList()
            }
        )

        override fun newArray(size: Int): Array<LocalListSearchFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalListSearchFilter> = Creator()
    }
}
