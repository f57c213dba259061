/*
 * Holds one consent purpose that Gson fills from capitalized JSON keys, and makes it Parcelable so
 * it can pass between Android components. Assigning checked later also asks PurposeHelper for a
 * new TransactionType. Writing to and reading from a Parcel must use the same field order.
 */
package com.se.module.seconsent.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seconsent.helpers.PurposeHelper
import com.se.module.seconsent.models.request.TransactionType
import com.se.module.seconsent.models.response.PurposeLanguage

/**
 * The constructor's checked value goes through the property initializer, not the setter, so the
 * transactionStatus passed in stays as given until checked is next assigned.
 */
class CorePurpose(
    @SerializedName("Id") val id: String,
    @SerializedName("Label") val label: String,
    @SerializedName("Description") val description: String,
    @SerializedName("Status") val status: String,
    @SerializedName("PurposeType") val purposeType: String,
    @SerializedName("DefaultConsentStatus") val defaultConsentStatus: String,
    @SerializedName("Languages") val languages: List<PurposeLanguage>,
    checked : Boolean,
    @SerializedName("TransactionStatus") var transactionStatus:TransactionType
) : Parcelable {

    // Changing the selection also recomputes the pending transaction type
    var checked : Boolean = checked

    set(value) {
        field = value
        // The helper gets the new value and the status held before this call, and its result
        // replaces that status.
        this.transactionStatus = PurposeHelper.getNewTransactionType(value, transactionStatus)
    }
    /**
     * Reads fields in the order writeToParcel writes them; a null string or list read back throws
     * at the !! assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(PurposeLanguage)!!,
        parcel.readByte()!=0.toByte(),
        TransactionType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeString(status)
        parcel.writeString(purposeType)
        parcel.writeString(defaultConsentStatus)
        parcel.writeTypedList(languages)
        // Stored as 1 or 0; the reading constructor treats any nonzero byte as true.
        parcel.writeByte(if(checked) 1.toByte() else 0.toByte())
        // Stored by enum name; TransactionType.valueOf on the read side throws if the name matches
        // no constant.
        parcel.writeString(transactionStatus.name)
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun toString(): String {
        return "CorePurpose(Id=$id,Label=$label,Description=$description,Status=$status,PurposeType=$purposeType" +
        ",DefaultConsentStatus=$defaultConsentStatus,Languages=$languages,checked=$checked,TransactionStatus=${transactionStatus.name})"
    }

    companion object CREATOR : Parcelable.Creator<CorePurpose> {
        override fun createFromParcel(parcel: Parcel): CorePurpose {
            return CorePurpose(parcel)
        }

        override fun newArray(size: Int): Array<CorePurpose?> {
            return arrayOfNulls(size)
        }
    }

}
