/*
 * Holds a chat user's profile fields from Gson JSON and moves them between Android components as a
 * Parcel of eight nullable strings.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatUserProfile (
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("federationId")
    val federationId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("contactId")
    val contactId: String?,
    @SerializedName("businessType")
    val businessType: String?,
    @SerializedName("areaOfFocus")
    val areaOfFocus: String?,
    @SerializedName("accountId")
    val accountId: String?
) : Parcelable{
    /**
     * Parcel strings carry no names, so these eight reads match the eight writes in writeToParcel
     * purely by position; swapping two on either side silently moves a value into the wrong field,
     * such as an email landing in contactId.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString() )

    override fun describeContents() = 0

    /**
     * Any new property needs a write here and a read at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int){
        with(dest) {
            writeString(lastName)
            writeString(firstName)
            writeString(federationId)
            writeString(email)
            writeString(contactId)
            writeString(businessType)
            writeString(areaOfFocus)
            writeString(accountId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatUserProfile> = object : Parcelable.Creator<ChatUserProfile> {
            override fun createFromParcel(source: Parcel): ChatUserProfile = ChatUserProfile(source)
            override fun newArray(size: Int): Array<ChatUserProfile?> = arrayOfNulls(size)
        }
    }
}
