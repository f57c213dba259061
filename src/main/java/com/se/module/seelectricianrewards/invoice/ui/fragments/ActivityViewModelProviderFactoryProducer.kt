package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * delegate to provide activity's factory for creating viewmodels scoped to activity
 */
class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // View models get the activity's default factory; throws if the fragment has no
            // activity.
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
