/*
 * Links the search screen to its presenter. Typed text goes to presenter.search, predictions
 * return through showPredictions into the adapter, a tapped row goes to presenter.selectPlace, and
 * the fetched place comes back through onPlaceSelected. The presenter and adapter must be injected
 * before onViewInflated reads them. The presenter holds this view from onViewInflated until
 * onDestroyView, so answers arriving after that are dropped.
 */
package com.welvibex.torvaTro.account.create.location_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.welvibex.torvaTro.BaseDialogFragment
import com.welvibex.torvaTro.account.create.AccountFormActivity
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.utils.toast
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.DialogLocationSearchBinding
import javax.inject.Inject

/**
 * Full-screen search of a place (Google Places) for the new-account form: the chosen place fills
 * the form through AccountFormActivity.setPlace, then the dialog closes.
 */
class LocationSearchDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var presenter: LocationSearchPresenter

    @Inject
    lateinit var adapter: LocationSearchAdapter

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_NEW_ACCOUNT
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getViewId() = R.layout.dialog_location_search

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If appComponent() returns null nothing is injected, and the lateinit fields throw as
        // soon as they are read.
        appComponent()?.inject(this)
    }

    override fun onViewInflated(inflater: LayoutInflater, view: View) {
        val binding = DialogLocationSearchBinding.bind(view)
        binding.btnBack.setOnClickListener { dismiss() }
        binding.resultList.layoutManager = LinearLayoutManager(view.context)
        binding.resultList.adapter = adapter
        adapter.onItemClick = { presenter.selectPlace(it) }
        // Each change sends a search, deletions included; null text becomes an empty string, which
        // the presenter treats as blank and answers by clearing the list.
        binding.searchField.doAfterTextChanged { presenter.search(it?.toString().orEmpty()) }
        // Attached after the listeners are set up, and searches only start from typing, so the
        // view is in place before any answer can arrive.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detaching before super means late Places answers find no view and do nothing, instead of
        // reaching a destroyed view.
        presenter.detachView()
        super.onDestroyView()
    }

    fun showPredictions(list: List<AutocompletePrediction>) = adapter.setItems(list)

    fun onPlaceSelected(place: PlaceData) {
        (activity as? AccountFormActivity)?.setPlace(place)
        dismiss()
    }

    /**
     * Used only when fetching the chosen place fails; a failed prediction search shows an empty
     * list instead.
     */
    fun showError() = requireContext().toast(R.string.smth_went_wrong_try_again)
}
