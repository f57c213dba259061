/*
 * Lists one site's switchboard assets as cards and opens a tapped switchboard's device list. The
 * site id and a single AssetStatus are fixed at construction, so every row in one adapter shares
 * the same date prefix. bind fills each card from an Asset. The click listener, set once per
 * holder, reads the tapped asset from data and passes it with the site id to the optional
 * navigation callback.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSwbBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.formatData
import com.se.module.seinstalledbase.utils.loadImage
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.toDate

internal class SwbAdapter
(private val siteId : String,
    private val assetStatus: AssetStatus,
    private val navCallback: SEInstalledBaseNavCallback?):
    BaseRecyclerViewAdapter<Asset, SwbAdapter.SwbViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwbViewHolder {
        val swbItemBinding = SeinstalledbaseItemSwbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwbViewHolder(swbItemBinding)

    }

    inner class SwbViewHolder(private val swbItemBinding: SeinstalledbaseItemSwbBinding):
    BaseViewHolder<Asset>(swbItemBinding){

        init {

            // The asset is looked up by adapterPosition at tap time because the same holder is
            // reused for different rows.
            swbItemBinding.cardViewSwb.setOnClickListener {
                val asset = this@SwbAdapter.data[adapterPosition]
                navCallback?.navToDeviceListView(asset,siteId)
            }
        }

        override fun bind(item: Asset) {

            val context = swbItemBinding.root.context

            val argUnknown =
                context.resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
            val argSerialNo =
                context.resources.getString(R.string.seinstalledbase_asset_lbl_sn)
            val argCommRef =
                context.resources.getString(R.string.seinstalledbase_asset_lbl_commRef)

            val argPending =
                context.resources.getString(R.string.seinstalledbase_asset_lbl_modified)
            val argManufactured =
                context.resources.getString(R.string.seinstalledbase_swb_tab_manufactured)

            val productLink = "https://dsl.vendor.example/v1/products/%s/image".format(item.commercialReference)

            // A null lastModifiedTime, or a null from either conversion step, leaves date null,
            // which hides the date line below.
            val date: String? = item.lastModifiedTime?.toDate()?.formatData()

            swbItemBinding.imgSwb.loadImage(productLink)

            swbItemBinding.txtSwbLabel.text = item.name

            if(item.serialNumber.isNullOrBlank()){
                swbItemBinding.txtSwbSno.text = argSerialNo + ": " + argUnknown
            }
            else {
                swbItemBinding.txtSwbSno.text = "$argSerialNo: ${item.serialNumber}"
            }

            swbItemBinding.txtSwbCommRef.text = "$argCommRef: ${item.commercialReference}"

            // Visibility is set on both branches because a recycled holder may still carry the
            // hidden state from an earlier row.
            if(date.isNullOrBlank()){
                swbItemBinding.txtSwbDate.setVisible(false)
            }
            else {
                swbItemBinding.txtSwbDate.setVisible(true)
                // The prefix follows the adapter's assetStatus, not item.status; this when has no
                // else branch, so adding an AssetStatus value requires a new branch here.
                swbItemBinding.txtSwbDate.text = when (assetStatus) {
                    AssetStatus.PENDING -> argPending + ": " + date
                    AssetStatus.MANUFACTURED -> argManufactured + ": " + date
                }
            }
        }

    }

}
