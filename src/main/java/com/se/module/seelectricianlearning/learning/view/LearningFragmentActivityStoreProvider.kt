/*
 * Supplies the host activity's ViewModelStore, so view models kept there are shared across that
 * activity's fragments and outlive this fragment.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LearningFragmentActivityStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
