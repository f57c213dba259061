/*
 * Carries a user's consent state and parcels it field by field, with the secondary constructor
 * reading in the order writeToParcel writes. Core purposes are converted on demand through
 * PurposeHelper, either to language-specific Purposes for ConsentStatus or to SEPurposes.
 * Comparison helpers match against another list by id and checked flag, and
 * changePurposesSelectionTo mutates the held purposes in place.
 */
package com.se.module.seconsent.models

import android.os.Parcel
import android.os.Parcelable
import com.se.module.seconsent.SEConsentModule
import com.se.module.seconsent.helpers.PurposeHelper

data class ConsentData(
    val userId: String,
    val isUpdateNeeded: Boolean,
    val purposes: List<CorePurpose>,
    val isNeedToShowConsent: Boolean = false
) : Parcelable {

    /**
     * Recomputed on every access, using the current SEConsentModule.language.
     */
    val consentStatusPurposes: ArrayList<Purpose>
        get() = purposes.map { PurposeHelper.getPurposeFromLanguageAndCorePurpose(SEConsentModule.language, it) }
            as ArrayList<Purpose>

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(CorePurpose)!!,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeByte(if (isUpdateNeeded) 1 else 0)
        parcel.writeTypedList(purposes)
        parcel.writeByte(if (isNeedToShowConsent) 1 else 0)
    }

    override fun describeContents(): Int = 0

    fun toConsentStatus(): ConsentStatus =
        ConsentStatus(isNeedToShowConsent, consentStatusPurposes)

    fun isAllPurposesEquals(otherPurposes: List<CorePurpose>): Boolean {
        // An empty own list matches any list, and extra entries in otherPurposes are ignored.
        return if (purposes.isEmpty()) true
        else {
            purposes.all { purpose ->
                otherPurposes.any { it.id == purpose.id && it.checked == purpose.checked }
            }
        }
    }

    fun containsAllPurposes(purposes: List<CorePurpose>): Boolean {
        // Compares ids only and in one direction: an argument of [a] against own ids [a,b] returns
        // true.
        return this.purposes.map { it.id }.containsAll(purposes.map { it.id })
    }

    fun changePurposesSelectionTo(purposes: List<CorePurpose>) {
        // Held purposes absent from the argument become unchecked. Own ids [a,b] with an argument
        // of [a checked] leave a checked and b unchecked.
        this.purposes.forEach { purpose ->
            purpose.checked = purposes.find { it.id == purpose.id }?.checked ?: false
        }
    }

    fun toSEPurposes(): ArrayList<SEPurpose> {
        return PurposeHelper.getSEPurposesFromCorePurposes(purposes)
    }

    companion object CREATOR : Parcelable.Creator<ConsentData> {
        override fun createFromParcel(parcel: Parcel): ConsentData {
            return ConsentData(parcel)
        }

        override fun newArray(size: Int): Array<ConsentData?> {
            return arrayOfNulls(size)
        }
    }
}
