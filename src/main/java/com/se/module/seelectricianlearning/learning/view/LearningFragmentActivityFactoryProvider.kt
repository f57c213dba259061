/*
 * Supplies the host activity's default ViewModel factory, read fresh on each invoke, so view
 * models built with it use the activity's defaults.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LearningFragmentActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
