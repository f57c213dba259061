/*
 * Displays one image from a Uri, titled with its file name, and offers a delete menu item. That
 * item hands the Uri back through the hosting ImagePreviewActivity. The Uri comes from the
 * arguments written by newInstance and is read lazily on first use.
 */
package com.welvibex.torvaTro.prm.reward.upload.preview

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.utils.getFileName
import com.welvibex.torvaTro.utils.resizeAndLoad
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentImagePreviewBinding

class ImagePreviewFragment : BaseToolbarFragment() {

    private lateinit var fragmentBinding: FragmentImagePreviewBinding

    private val uri: Uri by lazy {
        // Throws if the arguments carry no Uri, including when newInstance was given null.
        arguments?.getParcelable<Uri>(KEY_URI)!!
    }

    override val screenName: AnalyticConstants.Page = AnalyticConstants.Page.UNDEFINED
    override val screenCategory1: AnalyticConstants.PageCategory1 = AnalyticConstants.PageCategory1.UNDEFINED
    override val screenCategory2: AnalyticConstants.PageCategory2 = AnalyticConstants.PageCategory2.UNDEFINED

    override fun getContentViewId(): Int = R.layout.fragment_image_preview

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates into binding.content, which is inherited from the base class, with attachToRoot
        // true. For this reason it runs after super.onViewCreated.
        fragmentBinding = FragmentImagePreviewBinding.inflate(
            layoutInflater, binding.content, true
        )
        val fileName = uri.getFileName(requireContext())
        // Falls back to an empty title when no file name can be resolved.
        setTitle(fileName ?: "")
        setDisplayHomeAsUpEnabled()
        with(fragmentBinding) {
            imageView.resizeAndLoad(uri)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the preview menu's items.
        menu.clear()
        inflater.inflate(R.menu.menu_invoice_preview, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.delete -> {
                (activity as ImagePreviewActivity).delete(uri)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_URI = "uri"

        fun newInstance(uri: Uri?) = ImagePreviewFragment().apply {
            arguments = bundleOf(
                KEY_URI to uri
            )
        }
    }
}
