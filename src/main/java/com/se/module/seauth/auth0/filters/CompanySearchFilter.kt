/*
 * Searches companies in one country by name or by tax ID, as searchOption picks, calling
 * CompanyApiHelper.searchCompanies on the IO dispatcher. Any exception is logged and turned into
 * an empty list. There is no starting list and only one search level, so filterSearchFromQuery is
 * the only lookup meant to be used. As a Parcelable it carries just countryCode and the option's
 * enum name.
 */
package com.se.module.seauth.auth0.filters

import android.os.Parcel
import android.os.Parcelable

import com.se.module.seauth.auth0.helpers.CompanyApiHelper
import com.se.module.seauth.auth0.model.CompanySearchOption
import com.se.module.seauth.auth0.model.SearchItem
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.seauth.core.helpers.SEAuthLog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanySearchFilter(
    val countryCode: String,
    val searchOption: CompanySearchOption
) : SearchFilter() {
    override val isAsync: Boolean = true

    override val initialList: Nothing?
        get() = null

    override val minQueryThreshold = 1

    private val ioDispatcher: CoroutineDispatcher by lazy { Dispatchers.IO }

    override suspend fun filterSearchFromQuery(query: String?): List<SearchItem>? {
        return withContext(ioDispatcher) {
            try {
                // At most one of name and taxId holds the query; for example, TAX_ID with query
                // "123" gives a null name and a taxId of "123".
                val name = if (searchOption == CompanySearchOption.NAME) query else null
                val taxId = if (searchOption == CompanySearchOption.TAX_ID) query else null
                CompanyApiHelper.searchCompanies(countryCode, name, taxId)
            } catch (ex: Exception) {
                SEAuthLog.error("$ex")
                // A failure yields an empty list rather than null.
                listOf<SearchItem>()
            }
        }
    }

    override suspend fun filterSearchFromItemSelection(item: SearchItem?): List<SearchItem>? {
        throw SEAuthException("There is only one level of search, this method should not be called.")
    }

    //PARCELABLE STUFF:

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(countryCode)
        // Creator reads the fields back in this same order, and valueOf throws on an unknown name.
        writeString(searchOption.name)
    }

    class Creator : Parcelable.Creator<CompanySearchFilter> {
        override fun createFromParcel(parcel: Parcel): CompanySearchFilter = CompanySearchFilter(
            parcel.readString()!!,
            CompanySearchOption.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<CompanySearchFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanySearchFilter> = Creator()
    }
}
