/*
 * Shows the offline catalog settings screen and keeps its controls matched to one of three states:
 * offline catalog not enabled, a catalog sync running, or a catalog present. On start it registers
 * for the sync service's local broadcast, so each broadcast redraws the screen. It also requests
 * the catalog size from the server while that size is still zero. On stop it unregisters and
 * disposes any pending size request. updateState rebuilds the texts, icons, progress bar and click
 * handlers from preferences and the service's static state each time it runs, so handlers set in
 * one state are replaced when the state changes.
 */
package com.welvibex.torvaTro.more.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.content.res.ResourcesCompat
import android.view.View

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.kinvey.KinveyRetrofit
import com.welvibex.torvaTro.kinvey.TorvaTroAPI
import com.welvibex.torvaTro.service.SyncCatalogService
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.addTo
import com.welvibex.torvaTro.utils.asString
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Hashtable

import kotlinx.android.synthetic.main.fragment_offline_settings.*

class OfflineSettingsFragment : BaseToolbarFragment() {

    // Server-reported catalog size, shown in MB by dividing by 1048576, so it is read as bytes.
    // Zero makes every onStart request it again and makes the not-enabled state hide the size
    // label.
    private var catalogSize: Int = 0
    private val kinveyApi: TorvaTroAPI = KinveyRetrofit.get()
    // Holds the size request so onStop can dispose it if the screen stops before the response
    // arrives.
    private val disp = CompositeDisposable()

    // Redraws on every catalog sync broadcast. It is registered only between onStart and onStop,
    // so a stopped screen never touches its views.
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateState()
        }
    }

    override fun getScreenName(): AnalyticConstants.Page {
        return AnalyticConstants.Page.PAGE_OFFLINE_SETTINGS
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDisplayHomeAsUpEnabled()
        setTitle(R.string.offline_mode)
    }

    override fun onStart() {
        super.onStart()

        // Uses the activity directly because the fragment is attached by onStart. The filter
        // matches only the sync service's action.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(messageReceiver,
                IntentFilter(SyncCatalogService.ACTION_CATALOG_SYNC))

        // Draws the current state at once instead of waiting for the first broadcast or the size
        // response.
        updateState()

        if (catalogSize == 0) {
            // The request runs on the IO scheduler and delivers on the main thread because
            // updateState changes views. The empty error handler means a failed request leaves
            // catalogSize at zero, so the next onStart tries again.
            val disposable = kinveyApi.getOfflineProductsCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        catalogSize = it.size.overall
                    }
                    .doOnNext { updateState() }
                    .subscribe({}, {})

            disposable.addTo(disp)
        }
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(messageReceiver)
        // clear disposes the pending request but keeps the container usable for the next onStart,
        // which dispose would not.
        disp.clear()
        super.onStop()
    }

    // Does nothing once the fragment is detached. The branches are checked in order, so while the
    // offline preference is off, a running sync service is not shown.
    private fun updateState() {
        activity?.let {
            when {
                !PreferenceHelpers.isOfflineCatalogEnabled(it) -> {
                    statusMessage.visibility = View.VISIBLE
                    offlineProgress.visibility = View.GONE
                    if (catalogSize == 0) {
                        offlinePercentage.visibility = View.GONE
                    } else {
                        offlinePercentage.visibility = View.VISIBLE
                        // Integer division truncates: 5242880 shows "5MB", 1500000 shows "1MB",
                        // and anything below 1048576 shows "0MB".
                        offlinePercentage.setText("${catalogSize.div(1048576)}MB")
                    }
                    statusMessage.setText(R.string.not_downloaded_yet)
                    statusIcon.setImageResource(R.drawable.icon_offline_download_cta)
                    offlineCatalogRoot.setOnClickListener {
                        downloadOfflineCatalog()

                        trackDownload()
                    }
                    // Nothing to refresh before the catalog is downloaded
                    refreshCatalog.setOnClickListener {

                    }
                    // Grey refresh icon and text go with the do-nothing refresh handler above, and
                    // the remove button is disabled in this state.
                    refreshIcon.setTintImg(R.drawable.icon_refresh, R.color.cool_gray)
                    refreshMessage.setTextColor(ResourcesCompat.getColor(resources, R.color.cool_gray, null))
                    removeCatalog.isEnabled = false
                    // Nothing to remove before the catalog is downloaded
                    removeCatalog.setOnClickListener {

                    }
                }
                SyncCatalogService.isRunning() -> {
                    statusMessage.visibility = View.GONE
                    offlinePercentage.visibility = View.VISIBLE
                    // The same progress value drives both the percentage label and the green
                    // progress bar.
                    offlinePercentage.setText("${SyncCatalogService.getProgress()}%")
                    offlineProgress.progressDrawable.setColorFilter(
                            ResourcesCompat.getColor(resources, R.color.cool_green, null),
                            PorterDuff.Mode.SRC_IN)
                    offlineProgress.visibility = View.VISIBLE
                    offlineProgress.progress = SyncCatalogService.getProgress()
                    statusIcon.setImageResource(R.drawable.icon_close_supersmall)
                    // During a sync, tapping the row or the remove button asks for confirmation,
                    // then deletes the catalog and records a cancel event.
                    offlineCatalogRoot.setOnClickListener {
                        showDeleteOfflineDialog {
                            deleteOfflineCatalog()

                            trackCancel()
                        }
                    }
                    // Refresh during a sync calls the same download path as the first download.
                    refreshCatalog.setOnClickListener {
                        downloadOfflineCatalog()

                        trackRefresh()
                    }
                    refreshIcon.setTintImg(R.drawable.icon_refresh, R.color.cool_green)
                    refreshMessage.setTextColor(ResourcesCompat.getColor(resources, com.torvaTro.login.R.color.black, null))
                    removeCatalog.isEnabled = true
                    removeCatalog.setOnClickListener {
                        showDeleteOfflineDialog {
                            deleteOfflineCatalog()

                            trackCancel()
                        }
                    }
                }
                else -> {
                    statusMessage.visibility = View.VISIBLE
                    offlineProgress.visibility = View.GONE
                    offlinePercentage.visibility = View.GONE

                    // The stored last-sync time is formatted as "MMM dd, yyyy" and passed under
                    // the "time" key to the localized message. With no stored time, the suspended
                    // message is shown instead.
                    val catalogLastSynced = PreferenceHelpers.getCatalogLastSynced(activity!!)
                    if (catalogLastSynced != null) {
                        statusMessage.setText(getSydalioString(R.string.offline_sync_last_updated, Hashtable<String, String>()
                                .also { it["time"] = catalogLastSynced.asString("MMM dd, yyyy") }))
                    } else {
                        statusMessage.setText(R.string.offline_sync_suspended)
                    }
                    statusIcon.setImageResource(R.drawable.icon_offline_downloaded)
                    // Catalog is already downloaded
                    offlineCatalogRoot.setOnClickListener {

                    }
                    refreshCatalog.setOnClickListener {
                        // The forced sync and its refresh event run only inside the block that
                        // doIfConnected is given.
                        doIfConnected {
                            activity!!.run {
                                startService(SyncCatalogService.newIntentForceSync(activity))
                            }

                            trackRefresh()
                        }
                    }

                    refreshIcon.setTintImg(R.drawable.icon_refresh, R.color.cool_green)
                    refreshMessage.setTextColor(ResourcesCompat.getColor(resources, com.torvaTro.login.R.color.black, null))
                    removeCatalog.isEnabled = true
                    // Deleting a present catalog is recorded as a delete, unlike the cancel event
                    // recorded during a sync.
                    removeCatalog.setOnClickListener {
                        showDeleteOfflineDialog {
                            deleteOfflineCatalog()

                            trackDelete()
                        }
                    }
                }
            }
        }
    }

    // The tracking helpers share the OFFLINE category and differ only by action.
    private fun trackDownload() {
        trackEvent(AnalyticConstants.Category.OFFLINE, AnalyticConstants.Action.DOWNLOAD)
    }

    private fun trackCancel() {
        trackEvent(AnalyticConstants.Category.OFFLINE, AnalyticConstants.Action.CANCEL)
    }

    private fun trackDelete() {
        trackEvent(AnalyticConstants.Category.OFFLINE, AnalyticConstants.Action.DELETE)
    }

    private fun trackRefresh() {
        trackEvent(AnalyticConstants.Category.OFFLINE, AnalyticConstants.Action.REFRESH)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_offline_settings
    }

    companion object {
        fun newInstance() = OfflineSettingsFragment()
    }

}
