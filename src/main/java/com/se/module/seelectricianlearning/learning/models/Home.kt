/*
 * Root model that wraps the home parent view, mapped from the JSON key HomeParentView. It is
 * parcelled through the generic writeValue/readValue path rather than as inline fields.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("HomeParentView")
    val homeParentView: HomeParentView
): Parcelable {
    /**
     * readValue resolves the written class with Home's class loader. The cast throws if the value
     * read back is not a HomeParentView.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Home::class.java.classLoader) as HomeParentView
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(homeParentView)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Home> {
        override fun createFromParcel(parcel: Parcel): Home {
            return Home(parcel)
        }

        override fun newArray(size: Int): Array<Home?> {
            return arrayOfNulls(size)
        }
    }
}
