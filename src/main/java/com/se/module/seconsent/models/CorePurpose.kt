package com.se.module.seconsent.models

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seconsent.helpers.PurposeHelper
import com.se.module.seconsent.models.request.TransactionType
import com.se.module.seconsent.models.response.PurposeLanguage

/**
 * Parcelable by hand: writeToParcel and the Parcel constructor must keep the same field order.
 */
class CorePurpose(
    val Id: String,
    val Label: String,
    val Description: String,
    val Status: String,
    val PurposeType: String,
    val DefaultConsentStatus: String,
    val Languages: List<PurposeLanguage>,
    checked : Boolean,
    var TransactionStatus :TransactionType
) : Parcelable {

    // Changing the selection also recomputes the pending transaction type
    var checked : Boolean = checked

    set(value) {
        field = value
        // Uses the old status, so each toggle starts from the current one. The property
        // initializer above skips this setter, so a status passed in or read from a parcel is kept
        // as given.
        this.TransactionStatus = PurposeHelper.getNewTransactionType(value, TransactionStatus)
    }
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
        parcel.writeString(Id)
        parcel.writeString(Label)
        parcel.writeString(Description)
        parcel.writeString(Status)
        parcel.writeString(PurposeType)
        parcel.writeString(DefaultConsentStatus)
        parcel.writeTypedList(Languages)
        // The Parcel constructor reads any nonzero byte back as true.
        parcel.writeByte(if(checked) 1.toByte() else 0.toByte())
        // Stored by name, so renaming a constant makes valueOf throw when reading existing
        // parcels.
        parcel.writeString(TransactionStatus.name)
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun toString(): String {
        return "CorePurpose(Id=$Id,Label=$Label,Description=$Description,Status=$Status,PurposeType=$PurposeType" +
        ",DefaultConsentStatus=$DefaultConsentStatus,Languages=$Languages,checked=$checked,TransactionStatus=${TransactionStatus.name})"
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
