/*
 * Sends typed text to the Places client and passes the predictions to the attached view, then
 * fetches the display name and address parts of the chosen prediction and hands them on as
 * PlaceData. Answers arrive later through task listeners, each of which goes through the nullable
 * view, so a detached screen simply drops them.
 */
package com.welvibex.torvaTro.account.create.location_search

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * Looks up places for the new-account form: predictions for the typed text, then the address of
 * the chosen one. One session token covers a search and its selection.
 */
class LocationSearchPresenter(private val placesClient: PlacesClient) {

    private var view: LocationSearchDialogFragment? = null
    /**
     * The same token goes into every prediction request until a place is fetched; after that it is
     * replaced, so the next round of typing starts a new session.
     */
    private var token = AutocompleteSessionToken.newInstance()

    fun attachView(view: LocationSearchDialogFragment) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun search(query: String) {
        // Blank text, whether empty or only spaces, clears the list without calling Places.
        if (query.isBlank()) {
            view?.showPredictions(emptyList())
            return
        }
        val request = FindAutocompletePredictionsRequest.builder().setQuery(query).setSessionToken(token).build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { view?.showPredictions(it.autocompletePredictions) }
            .addOnFailureListener { view?.showPredictions(emptyList()) }
    }

    fun selectPlace(prediction: AutocompletePrediction) {
        val fields = listOf(Place.Field.DISPLAY_NAME, Place.Field.ADDRESS_COMPONENTS)
        val request = FetchPlaceRequest.builder(prediction.placeId, fields).setSessionToken(token).build()
        // The token is replaced after the fetch request is built, so the fetch still carries the
        // old token and closes that session, while later searches use the new one.
        token = AutocompleteSessionToken.newInstance()
        placesClient.fetchPlace(request)
            .addOnSuccessListener { view?.onPlaceSelected(PlaceData(it.place)) }
            .addOnFailureListener { view?.showError() }
    }
}
