/*
 * Holds the language selection section, a show flag plus a title, a note and three language
 * entries, which Gson maps from JSON and Android passes between components as a Parcelable. Unlike
 * Invoices, the flag here is written and read first, so each class's read order has to follow its
 * own write order.
 */
package com.se.module.seelectricianrewards.main.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LanguageSelection(
    val show: Boolean,
    @SerializedName("SelectLanguageTitle")
    val selectLanguageTitle: SelectLanguageTitle,
    @SerializedName("Note")
    val note: Note,
    @SerializedName("FirstLan")
    val firstLan: FirstLan,
    @SerializedName("SecondLan")
    val secondLan: SecondLan,
    @SerializedName("ThirdLan")
    val thirdLan: ThirdLan
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes first as 1 or 0, and createFromParcel reads it first and treats any
        // non-zero value as true.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeValue(selectLanguageTitle)
        parcel.writeValue(note)
        parcel.writeValue(firstLan)
        parcel.writeValue(secondLan)
        parcel.writeValue(thirdLan)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageSelection> {
        override fun createFromParcel(parcel: Parcel): LanguageSelection {
            // Arguments are read in write order, and each cast throws if the stored value is null
            // or of another type.
            return LanguageSelection(
                parcel.readInt() != 0,
                parcel.readValue(LanguageSelection::class.java.classLoader) as SelectLanguageTitle,
                parcel.readValue(LanguageSelection::class.java.classLoader) as Note,
                parcel.readValue(LanguageSelection::class.java.classLoader) as FirstLan,
                parcel.readValue(LanguageSelection::class.java.classLoader) as SecondLan,
                parcel.readValue(LanguageSelection::class.java.classLoader) as ThirdLan
            )
        }

        override fun newArray(size: Int): Array<LanguageSelection?> {
            return arrayOfNulls(size)
        }
    }
}
