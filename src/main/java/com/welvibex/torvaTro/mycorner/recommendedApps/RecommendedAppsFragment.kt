/*
 * Shows the recommended apps in a toolbar list screen. The fragment builds its own presenter,
 * attaches itself and starts the load once the view exists, then detaches in onDestroyView. When
 * the list arrives, the fragment wraps it in an adapter whose click handler opens the app and
 * records an analytics event.
 */
package com.welvibex.torvaTro.mycorner.recommendedApps

import android.os.Bundle
import android.view.View

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.data.model.RecommendedApp
import com.welvibex.torvaTro.base.data.remote.RecommendedDataStore
import com.welvibex.torvaTro.utils.rx.schedulers.SchedulerProvider
import com.welvibex.qrcode.tocase.R

import kotlinx.android.synthetic.main.fragment_toolbar_list.*

/**
 * MyCorner RecommendedApps fragment.
 */
class RecommendedAppsFragment : BaseToolbarFragment(), RecommendedAppsMVPView {

    override fun getScreenName() = AnalyticConstants.Page.PAGE_RECOMMENDED_APPS

    // One presenter per fragment instance, built with the real store and scheduler provider.
    val presenter = RecommendedAppsPresenter(RecommendedDataStore(),
            SchedulerProvider)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()
        title = R.string.recommended_apps

        presenter.attachView(this)
        presenter.loadRecommendedApps()
    }

    override fun onDestroyView() {
        // Detaching here drops the view and cancels any pending load, so no result reaches
        // recyclerView after the view is gone.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showRecommendedApps(list: List<RecommendedApp>) {

        val adapter = RecommendedAppsAdapter(list) {
            it.handleClick(activity!!)

            // A null title is sent as an empty label.
            trackEvent(AnalyticConstants.Category.RECOMMENDED_APP, AnalyticConstants.Action.VIEW, it.title
                    ?: "", AnalyticConstants.Value.SELECT)
        }

        recyclerView.adapter = adapter
    }

    override fun getContentViewId(): Int = R.layout.fragment_toolbar_list

    companion object {

        /**
         * Returns an instance of RecommendedAppsFragment
         *
         * @return RecommendedAppsFragment
         */
        fun newInstance() = RecommendedAppsFragment()
    }
}
