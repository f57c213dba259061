/*
 * Gives a ViewPager one page per drawable id in images. Each page's image layout is inflated and
 * added when the pager asks for that position, and removed when the pager destroys it.
 */
package com.se.module.seeasylabel.gridSetupScreenUS

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.se.module.seeasylabel.databinding.SeeasylabelHelpviewUsAdapterItemBinding

// Pages of the grid help view: one image each.
class GridHelpViewUSImageAdapter(private val context: Context, private val images: IntArray) : PagerAdapter() {
    override fun getCount(): Int = images.size

    /**
     * instantiateItem returns the page view itself as the key, so an identity check is enough to
     * match a view to its page.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SeeasylabelHelpviewUsAdapterItemBinding.inflate(LayoutInflater.from(context), container, false)
        binding.imageViewMain.setImageResource(images[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
