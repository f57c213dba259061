/*
 * Shows Asset items as device cards in a RecyclerView. The constructor fixes the site id, swbId
 * and both statuses for every row, while the two callbacks are set later and may stay null, in
 * which case taps do nothing. Each view holder attaches its click listeners once, in init, and
 * looks the asset up by position at tap time. bind then fills the texts, the product image and a
 * date whose meaning depends on deviceStatus.
 */
package com.se.module.seinstalledbase.ui.screens.devices

import android.view.LayoutInflater
import android.view.ViewGroup

import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseBottomSheetCallback
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemDeviceBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.formatData
import com.se.module.seinstalledbase.utils.loadImage
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.toDate

internal class DeviceAdapter(
    private val swbStatus: AssetStatus,
    private val deviceStatus: AssetStatus,
    private val siteId: String,
    private val swbId: String,
) : BaseRecyclerViewAdapter<Asset, DeviceAdapter.DeviceViewHolder>() {

    /**
     * Used by the card and detail-button taps; while it is null those taps are ignored.
     */
    private var bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null
    /**
     * Used only by the scan button; while it is null that button does nothing.
     */
    private var navCallback: SEInstalledBaseNavCallback? = null

    fun setNavCallback(navCallback: SEInstalledBaseNavCallback? = null) {
        this.navCallback = navCallback
    }

    fun setBottomSheetCallback(bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null) {
        this.bottomSheetCallback = bottomSheetCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DeviceViewHolder(SeinstalledbaseItemDeviceBinding.inflate(inflater, parent, false))
    }

    inner class DeviceViewHolder(
        private val deviceItemBinding: SeinstalledbaseItemDeviceBinding,
    ) : BaseViewHolder<Asset>(deviceItemBinding) {

        /**
         * Listeners are set once per holder rather than in bind, so they read the asset through
         * the holder's current adapter position instead of capturing an item.
         */
        init {
            deviceItemBinding
                .cardViewDevice
                .setOnClickListener {
                    val asset = data[this.adapterPosition]
                    // The card and the detail button send identical arguments, with the parent
                    // screen named by this adapter's simple class name.
                    bottomSheetCallback?.openDeviceDetailBottomSheet(
                        tag = "deviceDetail",
                        parentScreen = DeviceAdapter::class.simpleName!!,
                        siteId = siteId,
                        swbId = swbId,
                        swbStatus = swbStatus,
                        asset = asset,
                    )
                }

            deviceItemBinding
                .btnDeviceDetail
                .setOnClickListener {
                    val asset = data[this.adapterPosition]
                    bottomSheetCallback?.openDeviceDetailBottomSheet(
                        tag = "deviceDetail",
                        parentScreen = DeviceAdapter::class.simpleName!!,
                        siteId = siteId,
                        swbId = swbId,
                        swbStatus = swbStatus,
                        asset = asset,
                    )
                }

            deviceItemBinding
                .btnDeviceScan
                .setOnClickListener {
                    val asset = data[this.adapterPosition]
                    // The scan button navigates instead of opening a sheet and passes only
                    // identifying fields of the asset.
                    navCallback?.navToDeviceScanningView(
                        siteId = siteId,
                        swbId = swbId,
                        commRef = asset.commercialReference,
                        assetId = asset.id,
                        assetName = asset.name,
                    )
                }
        }

        override fun bind(item: Asset) {
            val context = deviceItemBinding.root.context
            val unknownLabel = context.resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
            val unknownNameLabel = context.resources.getString(R.string.seinstalledbase_asset_card_lbl_unknown)
            val snLabel = context.resources.getString(R.string.seinstalledbase_asset_lbl_sn)
            val commrefLabel = context.resources.getString(R.string.seinstalledbase_asset_lbl_commRef)
            val modifiedLabel = context.resources.getString(R.string.seinstalledbase_asset_lbl_modified)
            val scannedLabel = context.resources.getString(R.string.seinstalledbase_device_tab_scanned)

            // The product image is addressed by commercial reference, so assets sharing a
            // commercial reference show the same picture.
            val imgUrl = String.format(
                    "https://dsl.installedbase.example/v1/products/%s/image",
                    item.commercialReference,
            )
            deviceItemBinding.imgDevice.loadImage(imgUrl)

            // A null or blank name shows the card-specific unknown label, while the serial number
            // falls back to the general unknown label, still prefixed with the serial label.
            if (!item.name.isNullOrBlank()) {
                deviceItemBinding.txtDeviceLabel.text = item.name
            } else {
                deviceItemBinding.txtDeviceLabel.text = unknownNameLabel
            }

            if (!item.serialNumber.isNullOrBlank()) {
                deviceItemBinding.txtDeviceSno.text = snLabel + ": " + item.serialNumber
            } else {
                deviceItemBinding.txtDeviceSno.text = snLabel + ": " + unknownLabel
            }

            deviceItemBinding.txtDeviceCommRef.text = commrefLabel + ": " + item.commercialReference
            // The when covers both AssetStatus values with no else: PENDING shows the last
            // modification time and MANUFACTURED the scan date; a null at any step of the
            // conversion yields null.
            var date = when (deviceStatus) {
                AssetStatus.PENDING -> { item.lastModifiedTime?.toDate()?.formatData() }
                AssetStatus.MANUFACTURED -> { item.scanDate?.toDate()?.formatData() }
            }
            // Both branches set visibility because holders are recycled. For example, a PENDING
            // row with formatted date d reads modifiedLabel, then ": ", then d, while a missing
            // date hides the view.
            if (!date.isNullOrBlank()) {
                deviceItemBinding.txtDeviceDate.setVisible(true)
                deviceItemBinding.txtDeviceDate.text =  when (deviceStatus) {
                    AssetStatus.PENDING -> { modifiedLabel + ": " + date }
                    AssetStatus.MANUFACTURED -> { scannedLabel + ": " + date }
                }
            } else {
                deviceItemBinding.txtDeviceDate.setVisible(false)
            }
            // The detail and scan buttons appear only when both deviceStatus and swbStatus are
            // PENDING; any other pairing hides them, and this is reset on every bind.
            if (deviceStatus == AssetStatus.PENDING && swbStatus == AssetStatus.PENDING)
                deviceItemBinding.layoutDetailScan.setVisible(true) else deviceItemBinding.layoutDetailScan.setVisible(false)
        }
    }
}
