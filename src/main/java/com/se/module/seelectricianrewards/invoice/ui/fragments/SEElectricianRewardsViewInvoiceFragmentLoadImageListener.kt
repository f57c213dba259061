/*
 * Glide listener for the invoice image. On failure it hands off to the fragment's
 * handleServerIssue. On success it hides the loader and shows the drawable already zoomed in.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

private class SEElectricianRewardsViewInvoiceFragmentLoadImageListener(
    private val fragment: SEElectricianRewardsViewInvoiceFragment
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ) : Boolean{
        with(fragment) {
            handleServerIssue()
        }
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) : Boolean{
        with(fragment) {
            hideLoader()
            binding.imgZoomable.setImageDrawable(resource)
            binding.imgZoomable.setCurrentZoom(1.5f)
            // Returning true tells Glide the resource is handled, so Glide does not set it on the
            // target itself.
            return true
        }
    }
}
