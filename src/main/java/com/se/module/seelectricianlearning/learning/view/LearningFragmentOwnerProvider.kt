/*
 * Returns the fragment it was built with, so that fragment itself serves as the owner.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.fragment.app.Fragment

class LearningFragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
