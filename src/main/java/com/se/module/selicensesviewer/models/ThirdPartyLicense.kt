/*
 * Holds one license's name, URL and optional full text, which Gson fills from the license,
 * license_url and text keys; it goes into a Parcel as three nullable strings.
 */
package com.se.module.selicensesviewer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a license governing a 3rd party 'commodity'
 */
data class ThirdPartyLicense(
    @SerializedName("license")
    var license: String?,
    @SerializedName("license_url")
    var licenseUrl: String?,
    @SerializedName("text")
    var text: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<ThirdPartyLicense> {
        override fun createFromParcel(parcel: Parcel): ThirdPartyLicense {
            // Reads the strings in the order license, licenseUrl, text, the same order
            // writeToParcel uses. ThirdParty's creator calls this for each nested license, so
            // changing the order here breaks every field read after it.
            return ThirdPartyLicense(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ThirdPartyLicense?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyLicense> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(license)
            writeString(licenseUrl)
            writeString(text)
        }
    }
}
