package com.welvibex.torvaTro.base.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A customer site ("installed at" account) of the user, as /assets/sites stores it.
 */
@Parcelize
data class Account(
    var _id: String? = null,
    var companyName: String? = null,
    var address: Address? = null,
    var accountDetails: AccountDetails? = null
) : Parcelable {

    @Parcelize
    data class Address(
        var country: Info? = null,
        var city: String? = null,
        var stateOrProvince: String? = null,
        var street: String? = null,
        var zipCode: String? = null,
        var state: Info? = null
    ) : Parcelable

    /** A code as the server keys it, e.g. a country code. */
    @Parcelize
    data class Info(var code: String? = null) : Parcelable

    @Parcelize
    data class AccountDetails(var accountName: String? = null) : Parcelable

    /** "City, CC" with the parts that are set. */
    val cityCountry: String
        get() = listOfNotNull(address?.city, address?.country?.code).filter { it.isNotBlank() }.joinToString(", ")

    /** "Company, City, CC" with the parts that are set, the title of a site. */
    val addressForTitle: String
        get() = listOfNotNull(companyName, cityCountry.takeIf { it.isNotBlank() }).joinToString(", ")
}
