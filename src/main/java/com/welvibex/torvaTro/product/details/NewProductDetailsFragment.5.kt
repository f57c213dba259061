package com.welvibex.torvaTro.product.details

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.location.Location
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.base.model.Document
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.download.DownloadFileStatusCallback
import com.welvibex.torvaTro.download.DownloadableFile
import com.welvibex.torvaTro.product.partnerLocator.LocationProvider
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.range.DefaultDocumentsListAdapter
import com.welvibex.torvaTro.utils.isVisible
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.torvaTro.widget.CountDrawable
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentNewProductDetailsBinding

class NewProductDetailsFragment : BaseToolbarFragment(),
        NewProductDetailsMVPView,
        DownloadFileStatusCallback<DownloadableFile>,
        LocationProvider.LocationCallback, OnMapReadyCallback {

    companion object {
        private const val GPS_SETTINGS_REQUEST_CODE = 100
    }

    /**
     * Looked up on every access; the fragment must be attached to a BaseActivity.
     */
    override val presenter: NewProductDetailsPresenter
        get() = (context as BaseActivity).applicationComponent.newProductDetailsPresenter()


    /**
     * Throws if the arguments carry no material id, so every access requires a route with one.
     */
    private val productId: String
        get() = requireNotNull(Routes.Material(requireArguments()).extractMaterialId())

    private var product: Product? = null

    private lateinit var adapter: DefaultDocumentsListAdapter

    private var googleMap: GoogleMap? = null

    private lateinit var fragmentBinding: FragmentNewProductDetailsBinding

    private var basketMenuItem: MenuItem? = null

    /**
     * Both stay 0.0 until the first location arrives, and onMapReady reads them for the partner
     * query.
     */
    private var lat = 0.0
    private var lng = 0.0

    override fun handleNewLocation(location: Location) {

        fragmentBinding.map.setVisible(true)
        fragmentBinding.progressMap.setVisible(false)
        if (fragmentBinding.turnOnLocationLayer.isVisible()) {
            fragmentBinding.turnOnLocationLayer.setVisible(false)
        }

        lat = location.latitude
        lng = location.longitude
        // Shares the position so PartnerLocatorActivity opens at the same place.
        PartnerLocatorActivity.updateLocation(lat, lng)
        // The map is set up only after a location is known, so partners are requested around a
        // real position.
        initMap()
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun handleLocationSettings(status: Status) {
        // The resolution is started from the host activity, so its result comes back under
        // GPS_SETTINGS_REQUEST_CODE.
        status.startResolutionForResult(
                requireActivity(), GPS_SETTINGS_REQUEST_CODE)
    }

    override fun handleConnectionFailed(connectionResult: ConnectionResult) {
        toast("Cannot obtain current location")
    }

    override fun onLocationChanged(location: Location) {
        // Later updates reach only the partner locator; the map here is not refreshed.
        PartnerLocatorActivity.updateLocation(location.latitude, location.longitude)
    }

    private fun initMap() {
        var mapFragment: SupportMapFragment? = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            parentFragmentManager.beginTransaction()
                    .replace(R.id.map, mapFragment as Fragment)
                    .commitAllowingStateLoss()
        }
        mapFragment!!.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        map.setOnMapClickListener {
            openDistributors()
            trackPartnerLocator(productId)
        }
        presenter.getPartners(lat, lng, 100,
                skip = 0, isFiltered = false)
        // The Maps SDK requires a granted location permission here and throws SecurityException
        // otherwise.
        googleMap?.isMyLocationEnabled = true
        // With gestures off the map acts as a static preview; taps open the partner locator
        // instead.
        googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        googleMap?.uiSettings?.isZoomGesturesEnabled = false
    }

    private fun showMapErrorMessage(strId: Int, isGoToSettingVisible: Boolean = false) {
        fragmentBinding.map.setVisible(false)
        fragmentBinding.turnOnLocationLayer.setVisible(true)
        fragmentBinding.viewMapErrorDesc.setText(strId)
        fragmentBinding.viewGoToSettings.setVisible(isGoToSettingVisible)
    }

    override fun updatePartners(retailers: List<Retailer>) {
        val builder = LatLngBounds.builder()
        // At most the first ten retailers get markers: 25 retailers give 10, 4 give 4.
        val limit = if (retailers.size >= 10) 10 else retailers.size
        (0 until limit).forEach {
            val pos = LatLng(retailers[it].latitude, retailers[it].longitude)
            // A position of exactly 0,0 is treated as missing coordinates and is left out of both
            // markers and bounds.
            if (LatLng(0.0, 0.0) != pos) {
                builder.include(pos)
                googleMap?.addMarker(MarkerOptions()
                        .position(pos)
                        .snippet(it.toString())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))
            }
        }
        googleMap?.setOnMarkerClickListener {
            openDistributors()
            trackPartnerLocator(productId)
            // Returning true consumes the click, so the map does not also show its default marker
            // behaviour.
            true
        }
        // Bounds cover only the retailers that received markers, with 50 px of padding applied on
        // the next line.
        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 50)
        googleMap?.moveCamera(cu)
        googleMap?.animateCamera(cu)
    }

    private fun openDistributors() {
        val intent = PartnerLocatorActivity.newIntent(requireContext())
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GPS_SETTINGS_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        val hasPermission: Boolean = hasPermissions(
                                ACCESS_FINE_LOCATION,
                                ACCESS_COARSE_LOCATION).value > 0

                        // A successful settings dialog is not enough; permission and an enabled
                        // provider are both required before reconnecting.
                        when (hasPermission &&
                                LocationProvider.isLocationEnabled(context)) {
                            true -> {
                                LocationProvider.connectWithActivity(requireActivity(), this)
                                fragmentBinding.turnOnLocationLayer.setVisible(false)
                                fragmentBinding.map.setVisible(true)
                                // The progress stays visible until handleNewLocation hides it.
                                fragmentBinding.progressMap.setVisible(true)
                            }
                            false -> {
                                showMapErrorMessage(R.string.turn_on_location_product_details, true)
                            }
                        }
                    }
                    else -> {
                        // The user declined the settings dialog. Offline, the message changes and
                        // no settings button is shown.
                        LocationProvider.disconnect()
                        when (hasInternetConnection()) {
                            true -> {
                                showMapErrorMessage(R.string.turn_on_location_product_details, true)
                            }
                            else -> showMapErrorMessage(R.string.distributors_not_available_offline)
                        }
                    }
                }
            }
        }
    }

    override fun showDefaultDocuments(documents: List<Document>) {
        adapter.isLoading = false
        adapter.addDocuments(documents)
        // The tab is shown once the adapter holds a document and is never hidden here.
        if (adapter.documentCount > 0) {
            fragmentBinding.defaultDocumentsTab.root.visible()
        }
    }

    override fun onDownloadStarted(documentFile: DownloadableFile) {
        adapter.startLoading(documentFile)
    }

    /**
     * Refreshes the states of the listed documents
     */
    fun refresh() {
        adapter.refreshStates()
    }

    override fun showProgress(visibile: Boolean) {
        when (visibile) {
            true -> {
                showProgressBar()
                // Pull-to-refresh is disabled so a pull cannot start during the full progress.
                fragmentBinding.productPullToRefresh.isEnabled = false
            }
            else -> {
                hideProgressBar()
                fragmentBinding.productPullToRefresh.isEnabled = true
            }
        }
    }

    override fun showPullProgress(visibile: Boolean) {
        fragmentBinding.productPullToRefresh.isRefreshing = visibile
    }

    override fun showEmptyView() {
        fragmentBinding.emptyView.setVisible(true)
    }

    override fun showError(throwable: Throwable?) {
        // The full-screen retry view is used only while no product is shown.
        if (product == null) {
            hideProgressBar()
            fragmentBinding.productPullToRefresh.setVisible(false)
            fragmentBinding.retryView.setError(throwable) {
                fragmentBinding.retryView.setVisible(false)
                presenter.initPDP(productId)
            }
        }
    }

    override fun updateBadgeBasket(count: Int) {
        // Until the menu item exists, badge updates are dropped.
        val basketMenuItem = basketMenuItem ?: return
        basketMenuItem.isVisible = true
        // Mutated so changes to this icon do not reach other users of the same drawable.
        var drawable = VectorDrawableCompat.create(
                resources, R.drawable.icon_basket, null)?.mutate()
        // A count of 0 shows the plain icon; otherwise a CountDrawable is layered over it.
        if (count != 0) {
            drawable = LayerDrawable(arrayOf<Drawable?>(drawable, CountDrawable(requireContext())
                    .setCount(count)))
        }
        basketMenuItem.icon = drawable
    }
}
