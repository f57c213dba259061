/*
 * Shows a group of up to four images in corner slots over one full-size bottom image, or a
 * placeholder in the bottom image when the group is empty. Each loadImages call first clears every
 * slot, then fills the corners in list order and leaves unused corners invisible. Two sentinel
 * strings select bundled drawables instead of a loaded image. Pending loads on all five views are
 * cancelled on detach.
 */
package com.welvibex.torvaTro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.welvibex.torvaTro.utils.cancel
import com.welvibex.torvaTro.utils.loadImage
import com.welvibex.qrcode.tocase.R

class MultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation runs before the property initializers below, which look up the inflated child
        // views.
        LayoutInflater.from(context).inflate(R.layout.view_multiple_imageview, this, true)
        setBackgroundResource(R.drawable.background_cart)
    }

    private val bottom: ImageView = findViewById(R.id.bottom)

    private val topLeft: ImageView = findViewById(R.id.topLeft)

    private val topRight: ImageView = findViewById(R.id.topRight)

    private val bottomLeft: ImageView = findViewById(R.id.bottomLeft)

    private val bottomRight: ImageView = findViewById(R.id.bottomRight)

    private val images = arrayOf(topLeft, topRight, bottomLeft, bottomRight)

    init {
        // Runs after images is built, so every corner starts empty and invisible.
        clear()
    }

    override fun onDetachedFromWindow() {
        bottom.cancel()
        images.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    fun loadImage(image: String?) {
        bottom.loadImage(image)
    }

    fun loadImages(list: HashSet<String>, placeholderId: Int) {
        // The corner order follows the set's iteration order.
        loadImages(list.toList(), placeholderId)
    }

    fun loadImages(list: List<String>, placeholderId: Int) {
        clear()
        if (list.isEmpty()) {
            // No images in the group, load a placeholder instead
            bottom.setImageResource(placeholderId)
            return
        }

        // We have at least 1 image in the group
        for ((index, imageUrl) in list.take(4).withIndex()) {
            when (index) {
                0 -> loadImage(topLeft, imageUrl)
                1 -> loadImage(topRight, imageUrl)
                2 -> loadImage(bottomLeft, imageUrl)
                3 -> loadImage(bottomRight, imageUrl)
            }
        }
    }

    private fun loadImage(imageView: ImageView, imageUrl: String) {
        imageView.isVisible = true
        // "QUOTE" and "EASY LABEL" map to bundled drawables, and any other string goes to the
        // loadImage extension.
        when (imageUrl) {
            "QUOTE" -> imageView.setImageResource(R.drawable.ic_project_details_quote)
            "EASY LABEL" -> imageView.setImageResource(R.drawable.ic_easy_label)
            else -> imageView.loadImage(imageUrl)
        }
    }

    private fun clearImage(imageView: ImageView) {
        imageView.setImageDrawable(null)
        imageView.isInvisible = true
    }

    private fun clear() {
        bottom.setImageDrawable(null)
        images.forEach { clearImage(it) }
    }
}
