/*
 * Shows candidate assets as selectable cards in a RecyclerView. The shared assetStatus decides
 * which date label each card shows. Each bind fills in the name, serial number, commercial
 * reference and image, and sets a radio icon from the asset's moveAsset flag. A card tap reports
 * the position and the inverted moveAsset value to the watcher. The adapter never changes
 * moveAsset itself, so the selection only changes on screen once the caller updates the data and
 * rebinds.
 */
package com.se.module.seinstalledbase.ui.screens.switchboards.move

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseItemMoveDeviceToSwbBinding
import com.se.module.seinstalledbase.models.Asset
import com.se.module.seinstalledbase.models.AssetStatus
import com.se.module.seinstalledbase.ui.base.BaseRecyclerViewAdapter
import com.se.module.seinstalledbase.utils.formatData
import com.se.module.seinstalledbase.utils.loadImage
import com.se.module.seinstalledbase.utils.setVisible
import com.se.module.seinstalledbase.utils.toDate

class MoveDeviceAdapter(
    private var isSearchResult: Boolean = false,
    private val siteId:String,
    private val assetStatus: AssetStatus,
    private val iOnTargetSwbWatcher: IOnTargetSwbWatcher
) :
    BaseRecyclerViewAdapter<Asset, MoveDeviceAdapter.MoveDeviceToSwbViewHolder>() {

    /**
     * Lets callers read and replace the constructor flag after construction.
     */
    var isSearchResultType: Boolean
        get() = isSearchResult
        set(searchResult) {
            isSearchResult = searchResult
        }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MoveDeviceToSwbViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SeinstalledbaseItemMoveDeviceToSwbBinding.inflate(inflater, parent, false)
        return MoveDeviceToSwbViewHolder(binding)
    }

    inner class MoveDeviceToSwbViewHolder(private val swbItemBinding: SeinstalledbaseItemMoveDeviceToSwbBinding) :
        BaseRecyclerViewAdapter.BaseViewHolder<Asset>(swbItemBinding) {

        init {
            swbItemBinding.cardViewSwb.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the item is being removed or re-laid out;
                // reading data then would index out of range.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val asset = data[position]
                // Sends the toggled state: for an asset with moveAsset false, selected is true.
                iOnTargetSwbWatcher.onTargetSwbClick(position, !asset.moveAsset)
            }
        }

        override fun bind(item: Asset) {
            val ctx = swbItemBinding.root.context
            // Labels are resolved from the view's context on each bind, so they follow the current
            // locale.
            val not_avail = ctx.resources.getString(R.string.seinstalledbase_asset_lbl_unknown)
            val serial_no= ctx.resources.getString(R.string.seinstalledbase_asset_lbl_sn)
            val comm_ref= ctx.resources.getString(R.string.seinstalledbase_asset_lbl_commRef)
            val last_mod= ctx.resources.getString(R.string.seinstalledbase_asset_lbl_modified)
            val created= ctx.resources.getString(R.string.seinstalledbase_swb_tab_manufactured)
            // Substitutes the commercial reference into the image URL; a null reference becomes
            // the text "null".
            val imageUrl = "https://images.vendor.example/v1/products/%s/image".format(item.commercialReference)
            // date is null when lastModifiedTime is null or fails to parse, and that hides the
            // date row.
            val date = item.lastModifiedTime?.toDate()?.formatData()
            swbItemBinding.imgSwb.loadImage(imageUrl)
            swbItemBinding.txtSwbLabel.text = item.name
            // A null or blank serial number shows the "unknown" label instead.
            if (item.serialNumber.isNullOrBlank()) {
                swbItemBinding.txtSwbSno.text = "$serial_no: $not_avail"
            }else swbItemBinding.txtSwbSno.text = "$serial_no: ${item.serialNumber}"
            swbItemBinding.txtSwbCommRef.text = "$comm_ref: ${item.commercialReference}"
            // Visibility is set in both branches because recycled views may still hold the
            // previous item's state.
            if (date.isNullOrBlank()) {
                swbItemBinding.txtSwbDate.setVisible(false)
            } else{
                swbItemBinding.txtSwbDate.setVisible(true)
                // The label comes from the adapter-wide status, not from the item. As an
                // expression, this when must list every AssetStatus value.
                swbItemBinding.txtSwbDate.text = when (assetStatus) {
                    AssetStatus.PENDING ->{"$last_mod: $date"}
                    AssetStatus.MANUFACTURED ->{"$created: $date"}
                }
            }
            // Both icons are set explicitly so a recycled card never keeps another asset's
            // selection.
            if (item.moveAsset) swbItemBinding.radioBtnSwb.setImageResource(R.drawable.ic_radio_btn_selected)
            else swbItemBinding.radioBtnSwb.setImageResource(R.drawable.ic_radio_btn_deselected)
        }
    }

    /**
     * Implemented by the host so it can apply the requested selection change to the list data.
     */
    interface IOnTargetSwbWatcher {
        fun onTargetSwbClick(position: Int, selected: Boolean)
    }

}
