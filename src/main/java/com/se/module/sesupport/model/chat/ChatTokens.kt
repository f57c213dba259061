/*
 * Holds the chat texts of one language as nullable strings. Gson fills them from JSON keys of the
 * same names, and Parcelable passes them between components. Parceling is written by hand: values
 * lists all 28 fields in constructor order, writeToParcel writes each as a string, and CREATOR
 * reads 28 strings back positionally into the constructor. The format therefore depends on both
 * sides keeping the same order and count.
 */
package com.se.module.sesupport.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Translated chat texts of one language, read from the chat configuration ("tokens"). */
data class ChatTokens(
    @SerializedName("channelShapingVersion") val channelShapingVersion: String? = null,
    @SerializedName("unavailableMessage") val unavailableMessage: String? = null,
    @SerializedName("chatWithUs") val chatWithUs: String? = null,
    @SerializedName("chatWithUsInBusinessHours") val chatWithUsInBusinessHours: String? = null,
    @SerializedName("chatWithUsInBusinessHoursDesc") val chatWithUsInBusinessHoursDesc: String? = null,
    @SerializedName("startChat") val startChat: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("descriptionTooltip") val descriptionTooltip: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("serialNumber") val serialNumber: String? = null,
    @SerializedName("modelNumber") val modelNumber: String? = null,
    @SerializedName("salesOrderNumber") val salesOrderNumber: String? = null,
    @SerializedName("quantityFields") val quantityFields: String? = null,
    @SerializedName("preChatFirstName") val preChatFirstName: String? = null,
    @SerializedName("preChatLastName") val preChatLastName: String? = null,
    @SerializedName("preChatEmail") val preChatEmail: String? = null,
    @SerializedName("preChatPhone") val preChatPhone: String? = null,
    @SerializedName("preChatCaseNumber") val preChatCaseNumber: String? = null,
    @SerializedName("areYouSureYouWantToClose") val areYouSureYouWantToClose: String? = null,
    @SerializedName("areYouSureYouWantToCloseDesc") val areYouSureYouWantToCloseDesc: String? = null,
    @SerializedName("goBack") val goBack: String? = null,
    @SerializedName("confirmClose") val confirmClose: String? = null,
    @SerializedName("contactUsOnlineMessage") val contactUsOnlineMessage: String? = null
) : Parcelable {
    // This order must match the constructor parameters, because createFromParcel passes strings by
    // position. A new field has to be added here, to the constructor and as one more readString,
    // all at the same position. For example, swapping subject and startChat here would swap those
    // two texts after a round trip.
    private fun values() = listOf(channelShapingVersion, unavailableMessage, chatWithUs, chatWithUsInBusinessHours,
        chatWithUsInBusinessHoursDesc, startChat, subject, descriptionTooltip, firstName, lastName, email, phone,
        phoneNumber, address, serialNumber, modelNumber, salesOrderNumber, quantityFields, preChatFirstName,
        preChatLastName, preChatEmail, preChatPhone, preChatCaseNumber, areYouSureYouWantToClose,
        areYouSureYouWantToCloseDesc, goBack, confirmClose, contactUsOnlineMessage)

    // No file descriptors are written, so the contents mask is 0.
    override fun describeContents() = 0
    // Null fields are written as null strings and read back as null, so a missing translation
    // stays missing after a round trip. The flags are not used.
    override fun writeToParcel(dest: Parcel, flags: Int) = values().forEach { dest.writeString(it) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatTokens> = object : Parcelable.Creator<ChatTokens> {
            // Kotlin evaluates arguments left to right, so the 28 reads consume the parcel in the
            // order values wrote it.
            override fun createFromParcel(p: Parcel): ChatTokens = ChatTokens(p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString())
            // Used when a typed array of this class is unparceled. Each slot starts as null.
            override fun newArray(size: Int): Array<ChatTokens?> = arrayOfNulls(size)
        }
    }
}
