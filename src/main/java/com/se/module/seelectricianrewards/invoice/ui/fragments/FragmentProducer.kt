package com.se.module.seelectricianrewards.invoice.ui.fragments

import androidx.fragment.app.Fragment

/**
 * delegate to get current fragment after passing through delegation
 */
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment {
            // Returns the same fragment passed in; nothing is created or looked up.
            return fragment
        }
    }
