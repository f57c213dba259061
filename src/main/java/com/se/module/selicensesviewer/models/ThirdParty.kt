/*
 * Models one third-party dependency: Gson fills it from JSON through the SerializedName keys, and
 * it can be sent through an Android Parcel. writeToParcel and Creator.createFromParcel must use
 * the same field order: name, description, version, authors, url, year, the license count and then
 * each license, and finally dependency. Each license is written in ThirdPartyLicense's own
 * three-string format, not as a separate parcelable.
 */
package com.se.module.selicensesviewer.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents 3rd party 'commodity' which licenses are governing
 */
data class ThirdParty(
    @SerializedName("project")
    var name: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("version")
    var version: String?,
    @SerializedName("developers")
    var authors: ArrayList<String>?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("year")
    var year: String?,
    @SerializedName("licenses")
    var licenses: ArrayList<ThirdPartyLicense>,
    @SerializedName("dependency")
    var dependency: String
) : Parcelable {
    class Creator : Parcelable.Creator<ThirdParty> {
        override fun createFromParcel(parcel: Parcel): ThirdParty {
            // name and dependency are read with !!, so a null in either slot throws here instead
            // of building an object.
            return ThirdParty(
                name = parcel.readString()!!,
                description = parcel.readString(),
                version = parcel.readString(),
                authors = parcel.createStringArrayList(),
                url = parcel.readString(),
                year = parcel.readString(),
                licenses = ArrayList<ThirdPartyLicense>().apply {
                    // This count tells the reader how many license records follow; each
                    // createFromParcel call reads exactly one license's three strings.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(ThirdPartyLicense.CREATOR.createFromParcel(parcel))
                    }
                },
                dependency = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThirdParty?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdParty> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(description)
            writeString(version)
            writeStringList(authors)
            writeString(url)
            writeString(year)
            // The size goes first so the reader knows how many records to read back; for example,
            // two licenses write 2 and then six strings.
            writeInt(licenses.size)
            for (license in licenses) {
                license.writeToParcel(dest, flags)
            }
            // dependency is written after all the licenses, so it must also be read last.
            writeString(dependency)
        }
    }
}
