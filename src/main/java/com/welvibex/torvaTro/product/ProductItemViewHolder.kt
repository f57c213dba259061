/*
 * Fills one product row of a list with its title, short description, image, price, buy button,
 * favorite star, comparison checkbox and coloured substitution label. bind rewrites these views on
 * each call, so a recycled holder does not keep them from its previous product. cardView,
 * favoriteIcon and comparisonCheckBox are exposed to outside code. toggleFavoriteIcon and
 * toggleComparisonCheckBox can refresh those two views later without a full bind.
 */
package com.welvibex.torvaTro.product

import com.welvibex.torvaTro.utils.sydalioString
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.displayInfo
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemProductListBinding

import java.text.MessageFormat

class ProductItemViewHolder(val binding: ItemProductListBinding) : RecyclerView.ViewHolder(binding.root) {

    private val productImage: ImageView = binding.imageProductList
    private val textTitle: TextView = binding.textTitle
    private val textPrice: TextView = binding.textPrice
    private val description: AppCompatTextView = binding.textDescription
    private val offlineCharacteristic = binding.offlineCharacteristics
    private val greenPremium = binding.greenPremium
    private val substitutionLabel : TextView = binding.substitutionLabel
    private val substitutionPin : ImageView = binding.substitutionLabelPin

    val cardView = binding.cardViewProduct
    val favoriteIcon = binding.favoriteButton
    val comparisonCheckBox = binding.comparisonCheckBox

    private val buyButton: Button = binding.btnBuyOnlineProductList

    /**
     * showPriceOnly is passed straight to getPrice. When onBuyClick is null, tapping the buy
     * button does nothing.
     */
    fun bind(product: Product, showPriceOnly: Boolean = false, shouldDisplayComparison : Boolean = false, onBuyClick: ((Product) -> Unit)? = null) {
        textTitle.text = product.commercialReference
        description.text = product.shortDescription?.fromHtml()
        product.run {
            // Builds the picture address by putting pictureId and the fixed extension into the
            // template, then loads it into the image view.
            val imageUrl : String = MessageFormat.format(
                "https://download.vendor-files.example/files?p_Doc_Oid={0}&p_File_Ext={1}",
                pictureId, ".PNG"
            )
            productImage.loadImage(imageUrl)
        }
        // price is null when publicPrice is null, and the price text is then emptied below.
        val price = product.publicPrice?.getPrice(showPriceOnly)

        buyButton.text = R.string.mysa_catalog_buy_online_title.sydalioString
        // When hidden, the button may still reserve its space to keep the layout aligned
        buyButton.visibility = if (product.showBuyButton) {
            View.VISIBLE
        } else if (product.reserveBuySpace) {
            View.INVISIBLE
        } else {
            View.GONE
        }

        // The listener is replaced on every bind, so a recycled row reports the product it
        // currently shows.
        buyButton.setOnClickListener { onBuyClick?.invoke(product) }

        // The price view is always made visible. A null or blank price only empties its text and
        // does not hide the view.
        textPrice.setVisible(true)
        if (price.isNullOrBlank()) {
            textPrice.text = ""
        } else {
            textPrice.text = price
        }

        toggleFavoriteIcon(product.isFavorite)
        comparisonCheckBox.setVisible(shouldDisplayComparison)
        // The checked state is applied even when the checkbox is hidden.
        toggleComparisonCheckBox(product.isInComparison)

        offlineCharacteristic.gone()

        // substitutionInfo is null when globalStatus is null or the resulting status gives no
        // display info. In that case the label and pin are hidden.
        val substitutionInfo = product.globalStatus?.let { Product.ProductStatus.from(it) }?.let { it.displayInfo }

        if (substitutionInfo != null) {
            // The one resolved colour fills the label background and tints the pin, so both match.
            val backgroundColor = ContextCompat.getColor(binding.root.context, substitutionInfo.hintBackcground)
            substitutionLabel.visible()
            substitutionLabel.text = substitutionInfo.description.sydalioString
            substitutionLabel.setBackgroundColor(backgroundColor)
            substitutionPin.visible()
            substitutionPin.imageTintList = ColorStateList.valueOf(backgroundColor)
        } else {
            substitutionLabel.gone()
            substitutionPin.gone()
        }
    }

    /**
     * Switches between the yellow and empty star drawables without touching any other view.
     */
    fun toggleFavoriteIcon(isFavorite : Boolean) {
        val iconId = if (isFavorite) R.drawable.icon_star_yellow else R.drawable.icon_star_empty
        favoriteIcon.setImageResource(iconId)
    }

    fun toggleComparisonCheckBox(value : Boolean) {
        comparisonCheckBox.isChecked = value
    }
}
