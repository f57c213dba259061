/*
 * Groups the home, filter, search and language-selection sections that Gson maps from the JSON
 * keys shown. Parcelling goes depth-first: each section writes its own fields into the shared
 * parcel, and the constructor rebuilds the sections in that same sequence.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Learning(
    @SerializedName("Home")
    val home: Home,
    @SerializedName("Filter")
    val filter: Filter,
    @SerializedName("Search")
    val search: Search,
    @SerializedName("LanguageSelection")
    val languageSelection: LanguageSelection
) : Parcelable {
    /**
     * The read order must match writeToParcel: home, filter, search, then language selection.
     */
    constructor(parcel: Parcel) : this(
        Home.createFromParcel(parcel),
        parcelableCreator<Filter>().createFromParcel(parcel),
        Search.createFromParcel(parcel),
        LanguageSelection.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        home.writeToParcel(parcel, flags)
        filter.writeToParcel(parcel, flags)
        search.writeToParcel(parcel, flags)
        languageSelection.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Learning> {
        override fun createFromParcel(parcel: Parcel): Learning {
            return Learning(parcel)
        }

        override fun newArray(size: Int): Array<Learning?> {
            return arrayOfNulls(size)
        }
    }

}
