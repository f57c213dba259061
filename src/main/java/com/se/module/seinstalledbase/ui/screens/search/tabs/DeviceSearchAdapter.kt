/*
 * Shows asset search results as cards and passes a tapped card's asset to a bottom-sheet callback.
 * onCreateViewHolder inflates each row. Each holder registers its click listener once, and bind
 * fills in the image, the texts and the status for whichever asset the row currently shows. The
 * callback is stored in a mutable field. Clicks only reach a callback once setBottomSheetCallback
 * has supplied one. getItemId derives each row's Long id from the asset's id string.
 */
package com.se.module.seinstalledbase.ui.screens.search.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseBottomSheetCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemDeviceSearchBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.alphanumericToLong
import com.se.module.seinstalledbase.utils.loadImage

class DeviceSearchAdapter: BaseRecyclerViewAdapter<Asset, DeviceSearchAdapter.DeviceSearchViewHolder>() {

    /**
     * Read at click time rather than captured, so it can be set, replaced or cleared while rows
     * already exist. While it is null, taps do nothing.
     */
    private var bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null

    fun setBottomSheetCallback(bottomSheetCallback: SEInstalledBaseBottomSheetCallback? = null) {
        this.bottomSheetCallback = bottomSheetCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSearchViewHolder {
        val deviceItemBinding = SeinstalledbaseItemDeviceSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DeviceSearchViewHolder(deviceItemBinding)
    }

    override fun getItemId(position: Int): Long {
        // Converts the asset's string id, passing the row position as the second argument.
        return data[position].id.alphanumericToLong(position.toLong())
    }

    inner class DeviceSearchViewHolder(
        private val deviceItemBinding: SeinstalledbaseItemDeviceSearchBinding
    ) : BaseViewHolder<Asset>(deviceItemBinding) {

        init {
            // The listener is attached once per holder, not in bind. So it must look up the asset
            // at click time, which means it always acts on the item the recycled holder shows now.
            deviceItemBinding.cardViewDevice.setOnClickListener {
                // adapterPosition is -1 while the row is being laid out or removed, and the list
                // may have shrunk since binding. getOrNull drops the tap in those cases instead of
                // throwing.
                val asset = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                // A missing switchboard id is sent as an empty string.
                val switchboardId = asset.switchboardId ?: ""
                val siteId = asset.siteId
                bottomSheetCallback?.openDeviceDetailBottomSheet(
                    "deviceDetail", "DeviceSearchAdapter", siteId, switchboardId, asset
                )
            }
        }

        override fun bind(item: Asset) {
            with(deviceItemBinding.root.context) {
                // Two different fallback strings are used: this one for a missing serial number,
                // and the next one for a missing name.
                val undefined = resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
                val unknownLabel = resources.getString(R.string.seinstalledbase_asset_card_lbl_unknown)
                val serialNumber = resources.getString(R.string.seinstalledbase_asset_lbl_sn)
                val commRef = resources.getString(R.string.seinstalledbase_asset_lbl_commRef)
                // The product image address is built by formatting the commercial reference into a
                // fixed template.
                val deviceImage = "https://images.example/v1/products/%s/image".format(item.commercialReference)
                with(deviceItemBinding) {
                    imgDevice.loadImage(deviceImage)
                    if (!item.name.isNullOrBlank()) {
                        txtDeviceLabel.text = item.name
                    } else {
                        txtDeviceLabel.text = unknownLabel
                    }
                    // A null or whitespace-only serial still shows the label, for example "label:
                    // unknown-text".
                    if (!item.serialNumber.isNullOrBlank()) {
                        txtDeviceSno.text = "$serialNumber: ${item.serialNumber}"
                    } else {
                        txtDeviceSno.text = "$serialNumber: $undefined"
                    }
                    txtDeviceCommRef.text = "$commRef: ${item.commercialReference}"
                    // The status is matched against each status's DEVICE API value, not its
                    // display name.
                    when (item.status) {
                        AssetStatus.MANUFACTURED.apiParam(AssetType.DEVICE) -> {
                            txtDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_manufactured, 0, 0, 0)
                            txtDeviceStatus.text = AssetStatus.MANUFACTURED.displayName(AssetType.DEVICE)
                        }
                        AssetStatus.PENDING.apiParam(AssetType.DEVICE) -> {
                            txtDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_in_progress, 0, 0, 0)
                            txtDeviceStatus.text = AssetStatus.PENDING.displayName(AssetType.DEVICE)
                        }
                        else -> {
                            txtDeviceStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            txtDeviceStatus.text = ""
                        }
                    }
                }
            }
        }
    }
}
