package com.welvibex.torvaTro

import com.sydalio.android.`$InternalALPlugin`
import com.google.android.libraries.places.api.Places
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.qrcode.tocase.R

internal fun TorvaTroApplication.initGoogleLocationPlacesOnMain() {
    LocationProvider.init(this)
    // The Places key is read from string resources through the localization plugin, with no
    // default value. The served Places SDK (6.x) initializes only with the new Places API.
    Places.initializeWithNewPlacesApiEnabled(this, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.google_places_key))
}
