/*
 * Returns the host activity's default view model factory, read on each call, so the fragment must
 * be attached by then.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelProviderFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
