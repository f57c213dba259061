/*
 * Flattens an Account's company name and address parts into seven mutable, parcelable strings. The
 * secondary constructor copies them from an Account, takes the country's code rather than the
 * country object, and leaves every address field null when the address is missing.
 */
package com.welvibex.torvaTro.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When no argument is given, assetAccountId defaults to a single space rather than null.
 */
class CartAccount(
    var assetAccountId: String? = " ",
    var companyName: String? = null,
    var country: String? = null,
    var city: String? = null,
    var stateOrProvince: String? = null,
    var street: String? = null,
    var postalCode: String? = null
) : Parcelable {
    constructor(acc: Account) : this(
        assetAccountId = acc._id,
        companyName = acc.companyName,
        country = acc.address?.country?.code,
        city = acc.address?.city,
        stateOrProvince = acc.address?.stateOrProvince,
        street = acc.address?.street,
        postalCode = acc.address?.zipCode
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetAccountId)
        dest.writeString(companyName)
        dest.writeString(country)
        dest.writeString(city)
        dest.writeString(stateOrProvince)
        dest.writeString(street)
        dest.writeString(postalCode)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CartAccount> {
        /**
         * The arguments are positional, so they must follow the write order: id, company, country,
         * city, state, street, postal code.
         */
        override fun createFromParcel(parcel: Parcel) = CartAccount(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CartAccount?> {
            return arrayOfNulls(size)
        }
    }
}
