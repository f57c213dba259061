/*
 * Supplies address suggestions for a fixed country and language by calling
 * AddressApiHelper.autocompleteAddress on the IO dispatcher. A typed query and a selected item
 * both go through that same call, one passing the query text and the other the item's id. Any
 * exception is logged and becomes an empty list. It declares itself asynchronous, with a minimum
 * query length of 3 and no initial list. Only the two codes travel through a Parcel.
 */
package com.se.module.seauth.auth0.filters

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seauth.auth0.helpers.AddressApiHelper
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.core.helpers.SEAuthLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressSearchFilter(
    val countryCode: String,
    val languageCode: String
) : SearchFilter() {
    override val isAsync = true
    override val minQueryThreshold = 3
    override val initialList: List<SearchItem>? = null

    /**
     * Reads the two codes in writeToParcel order; a null string throws on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    private val ioDispatcher by lazy { Dispatchers.IO }

    override suspend fun filterSearchFromQuery(query: String?): List<SearchItem>? {
        return withContext(ioDispatcher) {
            // A null or empty query returns an empty list without calling the API; the length
            // threshold is not checked here.
            if (query.isNullOrEmpty()) {
                return@withContext emptyList()
            }

            try {
                AddressApiHelper.autocompleteAddress(query, null, countryCode, languageCode)
            } catch (e: Exception) {
                // Failures are logged and reported as no matches, so callers can't tell an error
                // from an empty result.
                SEAuthLog.error(e.toString())
                emptyList()
            }
        }
    }

    override suspend fun filterSearchFromItemSelection(item: SearchItem?): List<SearchItem>? {
        return withContext(ioDispatcher) {
            try {
                // Passes a null query with the item's id; a null item sends a null id but still
                // makes the call.
                AddressApiHelper.autocompleteAddress(null, item?.id, countryCode, languageCode)
            } catch (e: Exception) {
                SEAuthLog.error(e.toString())
                emptyList()
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressSearchFilter> {
        override fun createFromParcel(parcel: Parcel): AddressSearchFilter {
            return AddressSearchFilter(parcel)
        }

        override fun newArray(size: Int): Array<AddressSearchFilter?> {
            return arrayOfNulls(size)
        }
    }
}
