/*
 * Holds the language-selection settings that Gson fills from keys such as "SelectLanguageTitle"
 * and "FirstLan", and carries them across Android parcels. Each of the five children writes itself
 * into the same parcel in turn, and this class adds no null marker or type tag of its own, so the
 * parcel constructor must read them back in exactly the same order.
 */
package com.se.module.seelectricianlearning.learning.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LanguageSelection(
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
): Parcelable {
    /**
     * The reads mirror writeToParcel: title, note, then the first, second and third language.
     * Moving any one of them shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<SelectLanguageTitle>().createFromParcel(parcel),
        Note.createFromParcel(parcel),
        FirstLan.createFromParcel(parcel),
        parcelableCreator<SecondLan>().createFromParcel(parcel),
        parcelableCreator<ThirdLan>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectLanguageTitle.writeToParcel(parcel, flags)
        note.writeToParcel(parcel, flags)
        firstLan.writeToParcel(parcel, flags)
        secondLan.writeToParcel(parcel, flags)
        thirdLan.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageSelection> {
        override fun createFromParcel(parcel: Parcel): LanguageSelection {
            return LanguageSelection(parcel)
        }

        override fun newArray(size: Int): Array<LanguageSelection?> {
            return arrayOfNulls(size)
        }
    }
}
