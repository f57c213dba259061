/*
 * Returns the hosting activity's ViewModelStore when invoked, so view models obtained through it
 * live in activity scope.
 */
package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * deletage to provider activity's viewModelStore
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Throws if the fragment is not attached.
            return fragment.requireActivity().viewModelStore
        }
    }
