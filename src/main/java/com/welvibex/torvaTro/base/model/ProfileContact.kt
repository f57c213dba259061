/*
 * Groups three Parcelable contact models under one sealed class: a base item with a title and
 * picture URL, phone numbers that can nest child numbers and carry an optional emergency flag, and
 * support emails whose fields map to JSON keys through Gson. Each type writes its fields in a
 * fixed order, and its CREATOR reads them back positionally in that same order. Nullable lists and
 * booleans are encoded with a leading presence int, so null can be told apart from an empty or
 * false value.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

sealed class ProfileContact {
    open class ProfileContactItem(
        var title: String? = "",
        var pictureUrl: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(pictureUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProfileContactItem> {
            override fun createFromParcel(parcel: Parcel): ProfileContactItem {
                // Arguments are read positionally, title then pictureUrl, which matches the write
                // order.
                return ProfileContactItem(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ProfileContactItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class ProfilePhoneNumber(
        var children: ArrayList<ProfilePhoneNumber>?,
        var phoneExtension: String?,
        var phoneNumber: String?,
        var phoneInfo: String? = null,
        val emergency: Boolean? = false
    ) : ProfileContactItem(), Parcelable {

        /**
         * A null number becomes empty, and the extension is appended with no separator only when
         * it is not blank. For example, number "5551234" with extension "12" gives "555123412",
         * and the same number with extension " " gives "5551234".
         */
        fun getFullPhoneNumber() =
            "${phoneNumber.orEmpty()}${if (!phoneExtension.isNullOrBlank()) phoneExtension else ""}"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Same list encoding as the chat model: a flag, then a count, then each nested
                // number written recursively.
                children?.apply {
                    writeInt(1)
                    writeInt(size)
                    forEach { it.writeToParcel(parcel, flags) }
                } ?: writeInt(0)

                writeString(phoneExtension)
                writeString(phoneNumber)
                writeString(phoneInfo)
                // Two ints preserve the three states: null writes 0; true writes 1 then 1; false
                // writes 1 then 0.
                emergency?.apply {
                    writeInt(1)
                    writeInt(if (this) 1 else 0)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProfilePhoneNumber> {
            override fun createFromParcel(parcel: Parcel): ProfilePhoneNumber {
               return ProfilePhoneNumber(
                    children = ((parcel.readInt()).takeIf { it != 0 }?.let {
                        arrayListOf<ProfilePhoneNumber>().apply {
                            repeat(parcel.readInt()) { add(createFromParcel(parcel)) }
                        }
                    }),
                   phoneExtension = parcel.readString(),
                    phoneNumber = parcel.readString(),
                     phoneInfo = parcel.readString(),
                    emergency = (parcel.readInt()).takeIf { it != 0 }?.run {
                    parcel.readInt() != 0
                }
                )
            }

            override fun newArray(size: Int): Array<ProfilePhoneNumber?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class ProfileSupportEmail(
        @SerializedName("_id")
        val id: String?,
        @SerializedName("emailId")
        val emailId: String?,
        val profile: String?,
        @SerializedName("countryId")
        val countryId: String?,
        val createdAt: String?,
        val updatedAt: String?
    ) : ProfileContactItem(),Parcelable {

        /**
         * Six strings are written in constructor-parameter order, because createFromParcel passes
         * them back positionally; reordering either the parameters or these writes would swap
         * values silently.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(emailId)
            parcel.writeString(profile)
            parcel.writeString(countryId)
            parcel.writeString(createdAt)
            parcel.writeString(updatedAt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ProfileSupportEmail> {
            override fun createFromParcel(parcel: Parcel): ProfileSupportEmail {
                return ProfileSupportEmail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProfileSupportEmail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
