/*
 * Shows the partner list held in PartnerLocatorActivity's companion (partners, lat, lng) as
 * numbered markers on a Google map, and fills the activity's bottom sheet with a partner's contact
 * details when its marker is tapped. onViewCreated sets up the hidden bottom sheet and requests
 * the map asynchronously. onMapReady stores the map, replays setUserVisibleHint(true) if the page
 * is already visible, and centres on the device position when one is known. setUserVisibleHint
 * redraws all markers and installs the marker and map click listeners; these drive
 * onRetailerSelected and onRetailerDeselected. Marker icons are bitmaps rendered from one shared
 * inflated layout by createDrawableFromView.
 */
package com.welvibex.torvaTro.product.partnerLocator.partnersMap

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.base.model.Retailer
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.isTelephonyEnabled
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toCurrentLocaleString
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentRetailorLocatorMapBinding

/**
 * The map is held in googleMap only after onMapReady, so every use of it in setUserVisibleHint is
 * null-safe and does nothing before the map exists.
 */
class PartnersLocatorMapFragment :
    BaseFragment<FragmentRetailorLocatorMapBinding>(FragmentRetailorLocatorMapBinding::inflate),
    OnMapReadyCallback {

    /**
     * Set in onViewCreated; it is looked up in the host activity's layout, not in this fragment's
     * binding.
     */
    private lateinit var bottomSheet: View
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var googleMap: GoogleMap? = null
    /**
     * Optional cart passed through newInstance; when present, the email link builds its message
     * through the cart instead of a plain send intent.
     */
    var cart: Cart? = null

    override fun getViewId(): Int = R.layout.fragment_retailor_locator_map

    override fun keyBucket(): String? = null

    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_FIND_DISTRIBUTOR
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.PartnerPrograms
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    companion object {
        /**
         * The cart is parcelled under the "send" key only when non-null, so onViewCreated leaves
         * cart null when the key is absent.
         */
        fun newInstance(cart: Cart?) = PartnersLocatorMapFragment().apply {
            arguments = Bundle()
            cart?.let { arguments?.putParcelable("send", it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity layout must contain bottom_sheet1, or findViewById returns null and
        // BottomSheetBehavior.from fails.
        bottomSheet = requireActivity().findViewById(R.id.bottom_sheet1)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.isHideable = true
        // The sheet starts hidden and is only expanded by onRetailerSelected; isHideable must be
        // true for STATE_HIDDEN to be accepted.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)

        if (arguments != null && arguments!!.containsKey("send")) {
            cart = arguments?.getParcelable<Cart>("send")
        }

        // Reuses a map fragment kept by the child fragment manager after recreation, so a second
        // map is only added when none exists.
        var mapFragment = childFragmentManager.findFragmentById(R.id.mapLocator) as SupportMapFragment?

        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.mapLocator, mapFragment)
                .commitAllowingStateLoss()
        }
        // onMapReady is called back once the map is ready, which may be after this page was
        // already shown.
        mapFragment?.getMapAsync(this)

        bottomSheet.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // With an empty partner list nothing is cleared or redrawn, and no click listeners are
            // installed.
            if (PartnerLocatorActivity.partners.isNotEmpty()) {
                // Clearing first keeps repeated visibility changes from stacking duplicate
                // markers.
                googleMap?.clear()

                var selectedMarker: Marker? = null
                // One inflated view serves every marker: its text is changed and it is snapshotted
                // into a bitmap per marker, so later changes to it do not alter icons already
                // created.
                val markerUI =
                    LayoutInflater.from(requireContext()).inflate(R.layout.map_marker, null)

                val marker_textview: TextView = markerUI.findViewById(R.id.marker_textview)

                for (i in 0 until PartnerLocatorActivity.partners.size) {

                    val location = LatLng(
                        PartnerLocatorActivity.partners[i].latitude,
                        PartnerLocatorActivity.partners[i].longitude
                    )

                    // Partners at exactly (0.0, 0.0) get no marker, but they keep their index, so
                    // numbering still follows list position.
                    if (location != LatLng(0.0, 0.0)) {
                        // The 1-based number is shown on the icon and kept as the snippet, so
                        // setMarkerSelected can redraw the same number; e.g. index 4 shows "5".
                        val snippet = (i + 1).toString()
                        marker_textview.text = snippet

                        // The tag stores the list index, which the click listener reads back to
                        // find the partner.
                        googleMap?.addMarker(
                            MarkerOptions().position(location)
                                .snippet(snippet)
                                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(markerUI)))
                        )?.tag = i
                    }
                }

                // Without a device position and with more than two partners, the camera zooms out
                // to level 3 around the second partner (index 1).
                if (PartnerLocatorActivity.lat == 0.0 && PartnerLocatorActivity.lng == 0.0 && PartnerLocatorActivity.partners.size > 2) {
                    val location = LatLng(
                        PartnerLocatorActivity.partners[1].latitude,
                        PartnerLocatorActivity.partners[1].longitude
                    )

                    googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 3.0f))
                }

                googleMap?.setOnMarkerClickListener {

                    // Tapping the marker that is already selected is consumed without redrawing or
                    // reopening the sheet.
                    if (it.tag == selectedMarker?.tag) {
                        return@setOnMarkerClickListener true
                    }

                    // A marker whose tag is not an Int is ignored, but the click is still consumed
                    // by returning true.
                    val position = it.tag as? Int
                    position?.let { pos ->
                        onRetailerSelected(pos, PartnerLocatorActivity.partners[pos])

                        // Disable previous selected marker if any
                        if (selectedMarker != null) {
                            // The previous marker is redrawn unselected before the new one is
                            // drawn selected, because both redraws go through the same shared
                            // markerUI view.
                            setMarkerSelected(marker_textview, selectedMarker, markerUI, false)
                        }

                        // Enable and save new selected marker
                        setMarkerSelected(marker_textview, it, markerUI, true)
                        selectedMarker = it
                    }

                    // Returning true stops the map's default click handling, such as centring on
                    // the marker and showing an info window.
                    true
                }

                // Any tap on the map outside a marker clears the selection and hides the sheet,
                // even when nothing was selected.
                googleMap?.setOnMapClickListener {
                    if (selectedMarker != null) {
                        setMarkerSelected(marker_textview, selectedMarker, markerUI, false)
                        selectedMarker = null
                    }

                    onRetailerDeselected()
                }
            }

        } else {
            // Leaving the page hides the sheet but keeps the selected marker's highlighted icon.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        if (userVisibleHint) setUserVisibleHint(true) // the page showed before its map was ready
        // If either coordinate is exactly 0.0, the device position is treated as unknown: no
        // camera move, location button handling or my-location layer is set up.
        if (PartnerLocatorActivity.lat == 0.0) return
        if (PartnerLocatorActivity.lng == 0.0) return

        val phone = LatLng(PartnerLocatorActivity.lat, PartnerLocatorActivity.lng)
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(phone, 10.0f))

        // Same target and zoom as the animation above, kept for the location button to return to.
        val position: CameraPosition =
            CameraPosition.Builder().target(phone).zoom(10f).build()

        // The button icon is blue while the device position lies inside the visible map region and
        // grey otherwise; its click listener is attached only on camera moves, e.g. during the
        // initial animation.
        googleMap.setOnCameraMoveListener {
            val visibleRegion = googleMap.projection.visibleRegion
            val bounds: LatLngBounds = visibleRegion.latLngBounds
            binding.myLocationButton.setImageResource(if (bounds.contains(phone)) R.drawable.ic_location_bleu else R.drawable.ic_location_grey)
            binding.myLocationButton.setOnClickListener {
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
            }
        }

        // The my-location layer is enabled when either fine or coarse location permission is
        // granted; with neither, the method just returns.
        if (ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        } else {
            googleMap.isMyLocationEnabled = true
        }

    }

    /**
     * Registered in onViewCreated; both callbacks are empty, so sheet state changes trigger no
     * extra work.
     */
    private val bottomSheetBehaviorCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its natural size; layout must run before draw
     * or the view has no bounds, and the bitmap is sized to the measured width and height.
     */
    private fun createDrawableFromView(view: View): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED
            )
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Shifting by the scroll offset draws the view's visible content at the bitmap's origin.
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /**
     * Sets the activated state and number on the shared view, then renders it into a new icon for
     * the marker; both updates are skipped when the marker is null.
     */
    private fun setMarkerSelected(
        marker_textview: TextView,
        selectedMarker: Marker?,
        markerUI: View,
        isSelected: Boolean
    ) {
        marker_textview.isActivated = isSelected
        marker_textview.text = selectedMarker?.snippet
        // A selected marker gets zIndex 1 so it draws above deselected markers, which are set to
        // 0.5.
        selectedMarker?.zIndex = if (isSelected) 1f else 0.5f
        selectedMarker?.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                createDrawableFromView(
                    markerUI
                )
            )
        )
    }

    private fun onRetailerDeselected() {
        bottomSheet.setVisible(false)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * pos is the marker's list index and retailer the partner at that index; each call rebinds
     * every field and click listener in the shared sheet.
     */
    private fun onRetailerSelected(pos: Int, retailer: Retailer) {
        bottomSheet.setVisible(true)

        val retailerNameTextView = bottomSheet.findViewById<TextView>(R.id.retailerNameTextView)
        val retailerCounter = bottomSheet.findViewById<TextView>(R.id.retailerCounter)
        val retailerPhone = bottomSheet.findViewById<TextView>(R.id.retailerPhone)
        val retailerPhoneImage = bottomSheet.findViewById<ImageView>(R.id.retailerPhoneImage)
        val retailerWebSite = bottomSheet.findViewById<TextView>(R.id.retailerWebSite)
        val retailerWebSiteImage = bottomSheet.findViewById<ImageView>(R.id.retailerWebSiteImage)
        val retailerAddress = bottomSheet.findViewById<TextView>(R.id.retailerAddress)
        val retailerAddressImage = bottomSheet.findViewById<ImageView>(R.id.retailerAddressImage)
        val retailerEmail = bottomSheet.findViewById<TextView>(R.id.retailerEmail)
        val retailerEmailImage = bottomSheet.findViewById<ImageView>(R.id.retailerEmailImage)
        val retailerDistanceTextView =
            bottomSheet.findViewById<TextView>(R.id.retailerDistance)

        val distanceUnit = retailer.unit

        // Distance is hidden when it is exactly 0.0 or the unit is null or blank; otherwise it is
        // shown as the locale-formatted number followed by the unit.
        if (retailer.distance == 0.0 || distanceUnit.isNullOrBlank()) {
            retailerDistanceTextView.setVisible(false)
        } else {
            val distance = "${retailer.distance.toCurrentLocaleString()} ${retailer.unit}"
            retailerDistanceTextView.text = distance
            retailerDistanceTextView.setVisible(true)
        }

        // Matches the marker's number, e.g. pos 2 shows "3.".
        retailerCounter.text = (pos + 1).toString() + "."

        retailerNameTextView.text = retailer.customerName

        val distributorAddress = retailer.address
        retailerAddress.text = distributorAddress

        retailerAddressImage.setVisible(true)

        if (retailer.phoneNumber.isNullOrEmpty()) {
            retailerPhone.setVisible(false)
            retailerPhoneImage.setVisible(false)
        } else {
            retailerPhone.setVisible(true)
            retailerPhoneImage.setVisible(true)
            retailerPhone.text = retailer.phoneNumber
            // On devices without telephony the number is shown but gets no dial action.
            if (requireContext().isTelephonyEnabled()) {
                retailerPhone.setOnClickListener {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL opens the dialler with the number filled in and does not place
                    // the call itself.
                    callIntent.data = Uri.fromParts("tel", retailer.phoneNumber, null)
                    startActivity(callIntent)

                    trackEvent(
                        AnalyticConstants.Category.PHONE,
                        AnalyticConstants.Action.VIEW,
                        retailer.customerName
                    )

                    Analytics55.logEvent(
                        A55Event.DistributorContactShow.Phone(
                            retailer.customerName ?: "",
                            retailer.phoneNumber ?: ""
                        )
                    )
                }
            }
        }

        // A value of only whitespace counts as empty here, but the untrimmed value is shown and
        // opened.
        if (retailer.webSite?.trim().isNullOrEmpty()) {
            retailerWebSite.setVisible(false)
            retailerWebSiteImage.setVisible(false)

        } else {
            retailerWebSite.setVisible(true)
            retailerWebSiteImage.setVisible(true)

            // Look for the first path separator after the scheme to show only the site root
            val suffixIdx = retailer.webSite!!.indexOf("/", 9)

            retailerWebSite.text =
                if (suffixIdx != -1) StringBuilder(retailer.webSite ?: "").substring(0, suffixIdx)
                else retailer.webSite
            retailerWebSite.setOnClickListener {

                (activity as PartnerLocatorActivity).openWebPage(
                    retailer.webSite
                )

                trackEvent(
                    AnalyticConstants.Category.SITE,
                    AnalyticConstants.Action.VIEW,
                    retailer.customerName
                )

                Analytics55.logEvent(
                    A55Event.DistributorContactShow.Url(
                        retailer.customerName ?: "",
                        retailer.webSite ?: ""
                    )
                )

            }


        }

        if (retailer.emailAddress.isNullOrEmpty()) {
            retailerEmail.setVisible(false)
            retailerEmailImage.setVisible(false)
        } else {
            retailerEmail.setVisible(true)
            retailerEmailImage.setVisible(true)
            retailerEmail.text = retailer.emailAddress
            retailerEmail.setOnClickListener {
                trackEvent(
                    AnalyticConstants.Category.EMAIL,
                    AnalyticConstants.Action.VIEW,
                    retailer.customerName
                )

                Analytics55.logEvent(
                    A55Event.DistributorContactShow.Email(
                        retailer.customerName ?: "",
                        retailer.emailAddress ?: ""
                    )
                )

                // Without a cart, a chooser is opened with a plain send intent addressed to the
                // partner; with a cart, the cart builds the email instead.
                cart.let {
                    if (it == null) {
                        val emailIntent = Intent(Intent.ACTION_SEND)
                        emailIntent.type = "vnd.android.cursor.dir/email"
                        emailIntent.putExtra(
                            Intent.EXTRA_EMAIL, arrayOf(
                                retailer.emailAddress
                            )
                        )
                        requireContext().startActivity(
                            Intent.createChooser(
                                emailIntent,
                                getString(R.string.faq_send_email)
                            )
                        )
                    } else {
                        it.makeEmail(
                            requireContext(),
                            retailer.emailAddress, disclaimer = user.disclaimer
                        )
                    }

                }

            }
        }

        // The sheet is expanded after all its fields are bound, then the pin tap is tracked in
        // both analytics channels.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        trackEvent(
            AnalyticConstants.Category.PIN,
            AnalyticConstants.Action.TAP
        )

        Analytics55.logEvent(
            A55Event.DistributorPin(
                retailer.customerName ?: ""
            )
        )

    }
}
