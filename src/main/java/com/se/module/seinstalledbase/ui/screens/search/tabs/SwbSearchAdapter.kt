/*
 * Shows asset search results as switchboard cards and opens the main view for a tapped result.
 * Each holder gets its own inflated card binding, and bind fills it from an Asset. A click
 * listener, set once in the holder's init, reads the current row from the adapter's data list at
 * tap time. Navigation goes through the optional constructor callback, so without one a tap builds
 * the bundle and nothing else happens.
 */
package com.se.module.seinstalledbase.ui.screens.search.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseNavCallback
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemSwbSearchBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.models.AssetType
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.alphanumericToLong
import com.se.module.seinstalledbase.utils.loadImage

class SwbSearchAdapter
(private val navCallback: SEInstalledBaseNavCallback? = null):
BaseRecyclerViewAdapter<Asset, SwbSearchAdapter.SwbSearchViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwbSearchViewHolder {
        val swbItemBinding = SeinstalledbaseItemSwbSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SwbSearchViewHolder(swbItemBinding)

    }

    // The row id is computed from the asset's id string by alphanumericToLong, with the row
    // position passed as its second argument.
    override fun getItemId(position: Int): Long {
        return data[position].id.alphanumericToLong(position.toLong())
    }

    inner class SwbSearchViewHolder(private val swbItemBinding: SeinstalledbaseItemSwbSearchBinding):
    BaseViewHolder<Asset>(swbItemBinding){

        /**
         * The listener is attached once per holder, not on each bind, so it must look up the asset
         * by adapterPosition on every tap rather than capture a bound item.
         */
        init {
            swbItemBinding.cardViewSwbSearchResult.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is negative (NO_POSITION) while the holder is detached or its
                // row is being removed; indexing data with it would throw, so such taps are
                // ignored.
                if (position < 0) return@setOnClickListener
                val asset = this@SwbSearchAdapter.data[position]
                // The main view receives a fixed defaultView value, the asset's own site id, and
                // the whole asset under "swb", which requires Asset to be Parcelable.
                val bundle = Bundle().apply {
                    putString("defaultView", "argDefaultViewDevice")
                    putString("siteId",asset.siteId)
                    putParcelable("swb", asset)
                }
                navCallback?.navToMainView(bundle)
            }
        }

        override fun bind(item: Asset) {

            val context = swbItemBinding.root.context

            val argUnknown = context.resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
            val argSerialNo = context.resources.getString(R.string.seinstalledbase_asset_lbl_sn)
            val argCommRef = context.resources.getString(R.string.seinstalledbase_asset_lbl_commRef)

            val productLink = "https://dsl.vendor.example/v1/products/%s/image".format(item.commercialReference)

            swbItemBinding.imgSwb.loadImage(productLink)

            swbItemBinding.txtSwbLabel.text = item.name

            // Null or whitespace-only serial numbers show the unknown label after the serial
            // prefix, so the line always reads prefix, colon and a value.
            if(item.serialNumber.isNullOrBlank()){
                swbItemBinding.txtSwbSno.text = argSerialNo + ": " + argUnknown
            }
            else {
                swbItemBinding.txtSwbSno.text = argSerialNo + ": " + item.serialNumber
            }

            swbItemBinding.txtSwbCommRef.text = argCommRef + ": " + item.commercialReference

            // Status is compared against the API strings that AssetStatus produces for the SWB
            // type, not against the enum constants themselves.
            if(item.status == AssetStatus.MANUFACTURED.apiParam(AssetType.SWB)){
                swbItemBinding.txtSwbStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_manufactured,0,0,0
                )
                swbItemBinding.txtSwbStatus.text = AssetStatus.MANUFACTURED.displayName(AssetType.SWB)
            }
            else if(item.status == AssetStatus.PENDING.apiParam(AssetType.SWB)){
                swbItemBinding.txtSwbStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_in_progress,0,0,0
                )
                swbItemBinding.txtSwbStatus.text = AssetStatus.PENDING.displayName(AssetType.SWB)
            }
            else {
                swbItemBinding.txtSwbStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                swbItemBinding.txtSwbStatus.text = ""
            }

        }
    }

}
