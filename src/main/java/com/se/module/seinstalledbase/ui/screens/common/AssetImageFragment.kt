/*
 * Displays one asset picture in a fragment. newInstance stores the picture document reference in
 * the arguments bundle, and onCreateView inflates and binds the layout, then reads the reference
 * back. onViewCreated builds a download URL from the reference and hands it to Glide, which shows
 * a placeholder drawable until the image arrives in the root view.
 */
package com.se.module.seinstalledbase.ui.screens.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.se.module.seinstalledbase.R
import com.se.module.seinstalledbase.databinding.SeinstalledbaseFragmentAssetImageBinding
import com.se.module.seinstalledbase.ui.base.BaseSEInstalledBaseFragment

internal class AssetImageFragment : BaseSEInstalledBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(pictureDocRef: String): AssetImageFragment {
            return AssetImageFragment().apply {
                arguments = Bundle().apply {
                    putString("pictureDocRef", pictureDocRef)
                }
            }
        }
    }

    private lateinit var binding: SeinstalledbaseFragmentAssetImageBinding
    private var pictureDocRef = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = layoutInflater.inflate(R.layout.seinstalledbase_fragment_asset_image, container, false).also {
            binding = SeinstalledbaseFragmentAssetImageBinding.bind(it)
        }
        // With no arguments, or no stored key, the reference is empty and the URL is still built
        // and loaded.
        pictureDocRef = arguments?.getString("pictureDocRef", "").orEmpty()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only p_Doc_Ref varies per fragment; the requested file type is always the same fixed
        // rendition.
        val url = String.format("https://download.installedbase.example/files?p_Doc_Ref=%s&p_File_Type=%s",
                pictureDocRef,
                "rendition_113_png",
        )
        Glide
                .with(requireContext())
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_image_placeholder),
                )
                .into(binding.root)
    }
}
