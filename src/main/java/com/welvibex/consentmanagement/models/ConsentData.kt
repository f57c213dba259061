/*
 * Holds a user's consent purposes and compares or copies their selections against another purpose
 * list. It can convert them into the lighter ConsentStatus form, and it is Parcelable, with fields
 * written and read in one fixed order.
 */
package com.welvibex.consentmanagement.models

import android.os.Parcel
import android.os.Parcelable

data class ConsentData(
        val userId: String,
        val isUpdateNeeded: Boolean,
        val purposes: MutableList<CorePurpose>,
        val isNeedToShowConsent: Boolean = false
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null user id or purpose list throws
     * at the !! checks.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(CorePurpose.CREATOR)!!,
            parcel.readByte() != 0.toByte()
    )

    fun toConsentStatus() = ConsentStatus(isNeedToShowConsent, getConsentStatusPurposes())

    fun getConsentStatusPurposes(): ArrayList<Purpose> {
        return ArrayList(purposes.map {
            Purpose(
                    it.Id,
                    it.Label,
                    it.Description,
                    it.checked
            )
        })
    }

    fun isAllPurposesEquals(otherPurposes: List<CorePurpose>): Boolean {
        // True when every own purpose has a match by Id and checked state in otherPurposes. Extra
        // entries there are ignored, and an empty own list gives true.
        return purposes.all { purpose ->
            otherPurposes.any {
                it.Id == purpose.Id && it.checked == purpose.checked
            }
        }
    }

    fun isContainsAllPurposes(purposes: List<CorePurpose>): Boolean {
        // Compares Ids only, so own Ids a,b,c contain a given a,b but not the reverse.
        return this.purposes.map { it.Id }.containsAll(purposes.map { it.Id })
    }

    fun changePurposesSelectionTo(purposes: MutableList<CorePurpose>) {
        this.purposes.forEach { purpose ->
            val found = purposes.firstOrNull { it.Id == purpose.Id }
            // Own purposes missing from the given list become unchecked. For example, own a,b with
            // a given a=true leaves a checked and b unchecked.
            purpose.checked = found?.checked ?: false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeByte(if (isUpdateNeeded) 1 else 0)
        parcel.writeTypedList(purposes)
        parcel.writeByte(if (isNeedToShowConsent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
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
