/*
 * Wraps the generated binding's inflate call in a function object taking inflater, container and
 * attachToRoot, so it can be passed as a value.
 */
package com.welvibex.torvaTro.projects.cartdetails

import android.view.LayoutInflater
import android.view.ViewGroup

import com.welvibex.qrcode.tocase.databinding.FragmentCartDetailsBinding

internal class InflateCartDetailsBinding : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentCartDetailsBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentCartDetailsBinding {
        // All three arguments pass through unchanged.
        return FragmentCartDetailsBinding.inflate(
            layoutInflater,
            container,
            attachToRoot
        )
    }
}
