/*
 * Opens the range pictures in a pager, starting at a chosen index. newIntent packs the list of
 * picture strings and the start position into the intent, and onCreate reads them back to fill the
 * pager. The dot indicator is tied to the pager only when there is more than one picture.
 */
package com.welvibex.torvaTro.range.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.databinding.ActivityRangeGalleryBinding

/** The range pictures in full screen (zoomable), opened on the tapped one; the close button goes back. */
class DetailsGalleryActivity : BaseActivity() {

    /**
     * Inflated on first access in onCreate, and only ever read on the main thread, so the lazy
     * needs no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRangeGalleryBinding.inflate(layoutInflater) }

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Null when newIntent was given a null list, and the adapter receives it as it is.
        val pictures = intent.getStringArrayListExtra(EXTRA_PICTURES)
        binding.container.adapter = GalleryPicturesAdapter(true, pictures)
        // Defaults to 0 when the extra is missing. It is set after the adapter is attached,
        // because the pager can only move to pages its adapter has.
        binding.container.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
        // A null list counts as 0 pictures, so 0 or 1 picture hides the dots. setViewPager reads
        // the page count now, which is why the adapter is set first.
        if ((pictures?.size ?: 0) > 1) binding.pagerIndicator.setViewPager(binding.container)
        else binding.pagerIndicator.visibility = View.GONE
        binding.buttonClose.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_PICTURES = "pictures"
        private const val EXTRA_POSITION = "position"

        /**
         * The list is copied into an ArrayList because string-list extras take that type. A null
         * list stays null.
         */
        fun newIntent(context: Context, pictures: List<String>?, position: Int): Intent =
            Intent(context, DetailsGalleryActivity::class.java)
                .putStringArrayListExtra(EXTRA_PICTURES, pictures?.let { ArrayList(it) })
                .putExtra(EXTRA_POSITION, position)
    }
}
