package com.welvibex.torvaTro.home

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.work.Data
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.material.snackbar.Snackbar
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.ProjectQuote
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursActivity
import com.welvibex.torvaTro.more.workingHours.WorkingHoursOrigin
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.projects.QuoteInfo
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.ErrorHandler
import com.welvibex.torvaTro.utils.SnackbarBuilder
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.se.module.seequotev2.helper.launcher.SEEQuoteV2EQException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This excerpt holds the part of HomeFragment that runs the support, chat and case actions,
// quote and location handling, the basket badge, the notification refresh and the companion factory.
// Members it uses that the rest of the class declares:
//   constructor HomeFragment()
//   val presenter: HomePresenter
//   val supportManager: SupportManager
//   fun hideProgress()
//   fun asCatalogActivity(): CatalogActivity?
//   private val catalogActivity: CatalogActivity
class HomeFragment : BaseSearchFragment(), HomeView, AnalyticsUtil, LocationProvider.LocationCallback {

    companion object {
        fun newInstance(eventQRCodeData: String? = null): HomeFragment {
            val homeFragment = HomeFragment()
            val args = Bundle()
            // A null argument is stored under the key as well.
            args.putString("event_qr_code_data", eventQRCodeData)
            homeFragment.arguments = args
            return homeFragment
        }
    }

    /**
     * This is -1 until updateBadgeBasket is first called.
     */
    private var countOnBasketIcon: Int = -1
    private var isFromScan: Boolean = false
    private var basketMenuItem: MenuItem? = null
    private var unreadNotificationCount = 0
    private var isChatLoading = false
    private fun openFavoriteDocs() {
        catalogActivity.openMyDocumentFragment()
        trackEvent(AnalyticConstants.Category.DOCUMENTS)
    }

    private fun openCall() {
        // These users always get the call menu whatever the customer-care hours. Others only get
        // it while care is open, and see working hours otherwise.
        if (user.countryCode.equals("fr", true) || user.countryCode.equals("in", true) || user.isNorwayElectrician) {
            showCallMenuActivity()
        } else if (user.isCustomerCareOpened) {
            showCallMenuActivity()
        } else {
            startActivity(WorkingHoursActivity.newIntent(requireActivity(), WorkingHoursOrigin.CALL_TO_SUPPORT))
            trackEvent(AnalyticConstants.Category.WORKING_HOURS)
        }
    }

    private fun showCallMenuActivity() {
        startActivity(CallMenuActivity.newIntent(requireActivity()))
        trackEvent(AnalyticConstants.Category.CALL_SUPPORT)
        Analytics55.logEvent(A55Event.CallSupport.Phone())
        SFMCUtils.trackEvent(SFMCConstants.Event.CONTACTED_SUPPORT, SFMCConstants.Attribute.CALL_SUPPORT.attribute,
                AnalyticConstants.Category.CALL_SUPPORT.category)
    }

    private fun openChat() {
        // This guard stops a second tap from starting another chat launch while one is in
        // progress.
        if (!isChatLoading) {
            supportManager.launchLiveChat(baseActivity) {
                isChatLoading = true
                // Every state callback sets the flag, and only an Error clears it, so after
                // Loading or Success further taps are ignored.
                when (it) {
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success -> hideProgressBar()
                    is LiveDataState.Error -> isChatLoading = false
                }
            }
        }
    }

    private fun openNewCase() {
        if (user.isGuestUser) {
            forceLoginSupport()
        } else {
            supportManager.launchOCM(baseActivity) {
                when (it) {
                    is LiveDataState.Loading -> showProgressBar()
                    is LiveDataState.Success,
                    is LiveDataState.Error -> hideProgressBar()
                }
            }
        }
        // Tracking runs for guests too, even when only the login prompt was shown.
        trackEvent(AnalyticConstants.Category.REQUEST)
        SFMCUtils.trackEvent(SFMCConstants.Event.CONTACTED_SUPPORT, SFMCConstants.Attribute.SUPPORT_CASE.attribute,
                AnalyticConstants.Category.REQUEST.category)
    }

internal fun onQuoteSuccess(quoteInfo: QuoteInfo) {
    // The name is the localized default name, then " - ", then the current time in milliseconds.
    val quote = ProjectQuote("", getSydalioString(R.string.quote_default_name) + " - " + System.currentTimeMillis(),
            "", quoteInfo.contents, System.currentTimeMillis(), quoteInfo.version)
    Analytics55.logEvent(A55Event.QuoteCreation(quote))
    if (user.isGuestUser) {
        // A guest's quote is saved before the login prompt. Signed-in users go straight to the
        // add-items screen.
        QuoteManager.saveQuote(quote)
        forceLoginQuote { showProgressBar() }
    } else {
        activity?.startActivity(AddEZItemsActivity.newIntent(requireActivity(), quote))
    }
}

internal fun onQuoteError(throwable: Throwable) {
    // For SEEQuoteV2EQException the inner error message is logged, and for anything else the
    // throwable's string.
    Log.i("FPS", if (throwable is SEEQuoteV2EQException) throwable.error.message else throwable.toString())
}

override fun showConnectionErrorToast() {
    toast(R.string.check_cnx_message)
}

private fun addCounter(label: String, results: Int): SpannableString {
    val color = ContextCompat.getColor(requireActivity(), R.color.cool_grey)
    val tabTitleWithCount = "$label ($results)"
    val spannableString = SpannableString(tabTitleWithCount)
    // The colour span runs from label.length to the end, so only the count part is grey: "Docs"
    // with 3 gives "Docs (3)", and the span covers 4..8, which is " (3)".
    spannableString.setSpan(
            ForegroundColorSpan(color),
            label.length,
            spannableString.length,
            SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

override fun showSearchResults(
        it: SearchProductResponse,
        searchString: String,
        codeScanningResults: CodeScanningResults?,
) {
    displaySearchResults(
        it,
        searchString,
        codeScanningResults,
        isFromScan = isFromScan,
    )
}

private fun connectToLocationProvider() {
    trackEvent(AnalyticConstants.Category.FIND_DISTRIBUTOR)
    Analytics55.logEvent(A55Event.FindDistributorClick())
    SFMCUtils.trackEvent(SFMCConstants.Event.DISTRIBUTOR_LOCATOR_VIEWED)
    checkPermissions(false, arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
        // Any positive permission result is treated as granted. Location services must also be on
        // before a fix is requested.
        if (it.value > 0) {
            if (LocationProvider.isLocationEnabled(context))
                LocationProvider.connectWithActivity(activity, this)
            else
                toast(R.string.turn_on_location_product_details)
        } else {
            toast(R.string.allow_gps_info_msg)
        }
    }
}

//region LocationCallback
override fun handleNewLocation(location: Location) {
    // The position is stored on PartnerLocatorActivity before it is opened.
    PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    startActivity(PartnerLocatorActivity.newIntent(requireContext(), null, false))
}

override fun handleConnectionFailed(connectionResult: ConnectionResult) {
    toast("Cannot obtain current location")
}

override fun onLocationChanged(location: Location) {
    // Later updates only refresh the stored position and do not open the screen again.
    PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
}

override fun handleLocationSettings(status: Status) {
    // This shows the system settings dialog, and its result returns to the activity with request
    // code 100.
    status.startResolutionForResult(requireActivity(), 100)
}

//endregion

private fun refreshNotifications(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    lifecycleScope.launch {
        // The fetch runs on the given dispatcher, IO by default. The result is assigned back in
        // lifecycleScope, which runs on the main thread, before the menu is redrawn.
        unreadNotificationCount = withContext(dispatcher) {
            fetchNotificationCount()
        }
        invalidateOptionsMenu()
    }
}

override fun showSnackBar() {
    // An empty cart is tracked with the value "0".
    trackEvent(AnalyticConstants.Category.CART, value = "0")
    SnackbarBuilder(requireView(), getSydalioString(R.string.your_cart_is_empty), Snackbar.LENGTH_LONG)
        .setAction(getSydalioString(R.string.close)) { }
        .setTextColor(android.R.color.black)
        .setActionTextColor(Color.BLACK)
        .setBackgroundColor(R.color.sunflower_yellow)
        .setCustomDuration(5000)
        .show()
}

override fun openBasketScreen(quantity: Int) {
    trackEvent(AnalyticConstants.Category.CART, value = quantity.toString())
    asCatalogActivity()?.openBasketActivity()
}

override fun handleUserFetchError(error: Throwable) {
    ErrorHandler.handleCognitoAuthError(error) {
        // The retry runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { retryUserFetch(this@HomeFragment) }
    }
}

override fun setHasTilesApiSyncedOnce(hasSynced: Boolean) {
    catalogActivity.setHasTilesApiSyncedOnce(hasSynced)
}

override fun updateBadgeBasket(count: Int) {
    // The count is kept even when the menu item does not exist yet.
    countOnBasketIcon = count
    basketMenuItem?.let { basket ->
        basket.isVisible = true
        // mutate() gives this icon its own drawable state, so changes to it do not reach other
        // users of the same resource.
        var icon = VectorDrawableCompat.create(resources, R.drawable.icon_basket, null)?.mutate()
        // A count of zero shows the plain basket icon with no badge layer.
        if (count != 0) {
            // Later layers draw on top, so the count badge sits over the basket icon.
            val layerDrawable = LayerDrawable(arrayOf<Drawable?>(icon, CountDrawable(requireContext()).setCount(count)))
            icon = layerDrawable
        }
        basket.icon = icon
    }
}

override fun getContentViewId(): Int = R.layout.fragment_home_screen
internal fun doARefresh() {
    if (baseActivity.hasInternetConnection()) {
        Analytics55.logEvent(A55Event.HomeRefresh())
        presenter.refresh(true)
        presenter.loadCMSBanners(true, true)
        refreshNotifications()

        // The catalog sync is queued with no input data.
        SyncCatalogWorkManager.createAndEnqueueWorkRequest(requireActivity(), Data.EMPTY)
    } else {
        // Offline, tiles load with false and progress is hidden here, because no refresh will run
        // to hide it.
        presenter.loadTiles(false)
        Toast.makeText(requireActivity(), getString(R.string.err_no_internet), Toast.LENGTH_SHORT).show()
        hideProgress()
    }
}

override fun keyBucket(): String? = null

}
