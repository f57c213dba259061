/*
 * Holds one rewards user address with name, street, region, country, postal and phone fields, and
 * moves it between Android components as a Parcel or duplicates it through Gson JSON. The private
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, because Parcel
 * reads are positional, so adding or reordering a field means changing both methods together.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The model that represents a single rewards user address.
 */
data class RewardsUserAddress(
    var companyName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var street: String? = null,
    var city: String? = null,
    var stateCode: String? = null,
    var stateName: String? = null,
    var stateProvince: String? = null,
    var defaultAddress: Boolean? = false,
    var countryCode: String? = null,
    var countryName: String? = null,
    var country: String? = null,
    var zipCode: String? = null,
    var phoneNumber: String? = null,
    var id: String = ""
) : Parcelable {
    private constructor(input: Parcel) : this() {
        companyName = input.readString()
        firstName = input.readString()
        lastName = input.readString()
        street = input.readString()
        city = input.readString()
        stateCode = input.readString()
        stateName = input.readString()
        stateProvince = input.readString()
        // The nullable Boolean is read as a presence flag and then a value: a flag of 0 gives null
        // with no second read, otherwise the next int picks the value, so a stored false arrives
        // as 1 then 0.
        defaultAddress = if (input.readInt() != 0) {
            input.readInt() != 0
        } else {
            null
        }
        countryCode = input.readString()
        countryName = input.readString()
        country = input.readString()
        zipCode = input.readString()
        phoneNumber = input.readString()
        // A null id string in the Parcel becomes an empty string, since id is non-null.
        id = input.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(companyName)
        output.writeString(firstName)
        output.writeString(lastName)
        output.writeString(street)
        output.writeString(city)
        output.writeString(stateCode)
        output.writeString(stateName)
        output.writeString(stateProvince)
        // Writes the presence flag that the constructor checks before reading a second int.
        output.writeInt(if (defaultAddress == null) 0 else 1)
        if (defaultAddress != null) output.writeInt(if (defaultAddress!!) 1 else 0)
        output.writeString(countryCode)
        output.writeString(countryName)
        output.writeString(country)
        output.writeString(zipCode)
        output.writeString(phoneNumber)
        output.writeString(id)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for the creator
         * when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsUserAddress?> = object : Parcelable.Creator<RewardsUserAddress?> {
            override fun createFromParcel(input: Parcel): RewardsUserAddress? {
                return RewardsUserAddress(input)
            }

            override fun newArray(size: Int): Array<RewardsUserAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Turns this object into Gson JSON and back, so the result is a separate instance rather than
     * the same reference.
     */
    fun deepCopy(): RewardsUserAddress {
        val jsonString: String = Gson().toJson(this)
        // Convert JSON string back to Object
        return Gson().fromJson(jsonString, RewardsUserAddress::class.java)
    }
}
