/*
 * Holds the address parts of a Places result as non-null strings and passes them between Android
 * components as a Parcelable. The Place constructor looks up each part by address-component type
 * and falls back to empty strings, while writeToParcel and CREATOR must keep the same field order.
 */
package com.welvibex.torvaTro.account.create.location_search

import android.os.Parcel
import android.os.Parcelable

import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.Place

class PlaceData(
    val name: String = "",
    val country: String = "",
    val countryCode: String = "",
    val city: String = "",
    val street: String = "",
    val streetNumber: String = "",
    val postalCode: String = "",
) : Parcelable {

    /**
     * Country and countryCode read the same component: its full name and its short name.
     */
    constructor(place: Place?) : this(
        place?.displayName.orEmpty(),
        findComponent(place, "country")?.name.orEmpty(),
        findComponent(place, "country")?.shortName.orEmpty(),
        findComponent(place, "locality")?.name.orEmpty(),
        findComponent(place, "route")?.name.orEmpty(),
        findComponent(place, "street_number")?.name.orEmpty(),
        findComponent(place, "postal_code")?.name.orEmpty()
    )

    fun getAddress(): String {
        // Example: street "Main St" and number "5" give "Main St 5"; with both empty the result is
        // a single space.
        return "$street $streetNumber"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(country)
        writeString(countryCode)
        writeString(city)
        writeString(street)
        writeString(streetNumber)
        writeString(postalCode)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceData> {

            // Reads fields in the order writeToParcel wrote them; every written value is non-null,
            // so the !! checks hold for parcels made by this class.
            override fun createFromParcel(parcel: Parcel) = PlaceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<PlaceData>(size)
        }

        // First address component of the place that carries the given type, if any.
        private fun findComponent(place: Place?, type: String): AddressComponent? {
            return place?.addressComponents?.asList().orEmpty()
                .firstOrNull { component -> component.types.contains(type)}

        }
    }

}
