/*
 * Returns the host activity's view model store, looked up on each call; the fragment must be
 * attached by then.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
