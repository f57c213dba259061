/*
 * Binds one Asset to a RecyclerView row showing its image, name, serial number, installation date,
 * site and status, with edit, delete and product actions. Click listeners are set once in init,
 * and bind sets every field each time, clearing it when the value is missing, so a recycled row
 * shows nothing from its previous asset.
 */
package com.welvibex.torvaTro.assets.detail.multiple

import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.assets.model.AssetStatus
import com.welvibex.torvaTro.base.model.Asset
import com.welvibex.torvaTro.utils.DateTimeUtils
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setStartDrawable
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemAssetMultipleDetailsBinding

class MultipleAssetDetailsHolder(
    binding: ItemAssetMultipleDetailsBinding,
    editListener: (Int) -> Unit,
    deleteListener: (Int) -> Unit,
    productListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val assetImage = binding.assetImage
    private val assetName = binding.assetName
    private val assetSerialNumber = binding.assetSerialNumber
    private val installDateView = binding.installDateView
    private val assetStatus = binding.assetStatus
    private val installAtView = binding.installAtView
    private val actionRoot = binding.actionsRoot
    private val deleteAsset = binding.deleteAsset
    private val editAsset = binding.editAsset
    private val containerProduct = binding.containerProduct


    init {
        // The position is read when the click happens rather than captured at bind time, so a
        // moved row reports where it is now; when the position is null, let skips the call and the
        // click is dropped.
        editAsset.setOnClickListener { currentPosition()?.let(editListener) }
        deleteAsset.setOnClickListener { currentPosition()?.let(deleteListener) }
        containerProduct.setOnClickListener { currentPosition()?.let(productListener) }
    }

    fun bind(asset: Asset){
        assetImage.loadImage(asset.imageUrl,
            hideIfEmpty = true)
        assetName.text = asset.nameRefName
        assetSerialNumber.text = asset.assetDetails?.serialNumber
        // A date that parses to today shows the today text, and any other day shows the stored
        // string unchanged; a missing date clears the text.
        asset.assetDetails?.installationDate?.let { date ->
            val parsedDate = DateTimeUtils.parseAssetsDate(date)
            installDateView.text = if (DateUtils.isToday(parsedDate.time)) {
                Sydalio.getString(R.string.today, "")
            } else date
        } ?: run { installDateView.text = null }
        installAtView.text = asset.siteFullName
        val status = AssetStatus.createStatus(asset.status)
        with(status) {
            assetStatus.setText(nameId)
            // When the status has no icon, all compound drawables are cleared so an icon from an
            // earlier bind does not stay.
            iconId?.let { assetStatus.setStartDrawable(it) }
                ?: assetStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Actions are hidden for scrapped assets
        actionRoot.setVisible(status != AssetStatus.SCRAPPED)
    }
}
