/*
 * Binds a collapsible category header. It shows the category label and an expand or collapse
 * arrow, and routes taps to the open or close callback with the category and its position.
 */
package com.welvibex.torvaTro.catalog.document

import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvibex.torvaTro.base.model.DocumentFiltersData
import com.welvibex.torvaTro.utils.AnimationUtil
import com.welvibex.torvaTro.utils.getSydalioString
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemDocumentTypeLayoutBinding

class SectionViewHolder constructor(
    val binding: ItemDocumentTypeLayoutBinding,
    private val openDocumentType: (docType: DocumentFiltersData, position: Int) -> Unit,
    private val closeDocumentType: (docType: DocumentFiltersData, position: Int) -> Unit
) : AbstractDocumentsViewHolder(binding.root) {

    private val categorySection: ConstraintLayout = binding.categorySection
    private val categoryName: TextView = binding.categoryName
    private val upDownImage: ImageView = binding.upDownImage

    companion object {
        /**
         * A label with this value is replaced by a localized string instead of being shown as is.
         */
        private const val DATA_SHEET = "DataSheet"
    }

    fun bind(position: Int, category: DocumentFiltersData, isOpened: Boolean, isAnimated: Boolean) {
        categoryName.text =
            if (category.docType?.label == DATA_SHEET) {
                getSydalioString(R.string.product_data_sheet)
            } else {
                // A null docType leaves the text null.
                category.docType?.label
            }

        // An opened section shows the collapse icon; a closed one shows the expand icon.
        val drawableIcon = if (isOpened) R.drawable.ic_collapse_bold else R.drawable.ic_expand_bold
        if (isAnimated) {
            AnimationUtil.rotateClockwise(
                upDownImage,
                object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        // With animation, the new icon is applied only when the rotation starts,
                        // not immediately.
                        upDownImage.setTintImg(drawableIcon, R.color.cool_grey)
                    }
                }
            )
        } else {
            upDownImage.setTintImg(drawableIcon, R.color.cool_grey)
        }

        categorySection.setOnClickListener {
            // isOpened and position are captured at bind time, so after a section opens or closes
            // the holder must be bound again, or the next tap repeats the same action.
            if (!isOpened) {
                openDocumentType.invoke(category, position)
            } else {
                closeDocumentType.invoke(category, position)
            }
        }
    }
}
