/*
 * Singleton function object that inflates FragmentShareCartBinding with the given inflater, parent
 * and attach flag.
 */
package com.welvibex.torvaTro.projects.share

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvibex.qrcode.tocase.databinding.FragmentShareCartBinding

internal object ShareCartBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentShareCartBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean
    ) = FragmentShareCartBinding.inflate(inflater, viewGroup, attach)
}
