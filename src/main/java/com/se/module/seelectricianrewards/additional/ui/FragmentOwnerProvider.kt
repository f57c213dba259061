/*
 * Always returns the fragment it was built with, as a zero-argument producer.
 */
package com.se.module.seelectricianrewards.additional.ui

import androidx.fragment.app.Fragment

private class FragmentOwnerProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
