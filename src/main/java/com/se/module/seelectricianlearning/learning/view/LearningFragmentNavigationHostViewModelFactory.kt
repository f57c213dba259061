/*
 * A Function0 that returns NavigationHostViewModel's Factory, for lookups that take a
 * factory-producing function instead of a factory instance.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.lifecycle.ViewModelProvider

import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel

object LearningFragmentNavigationHostViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return NavigationHostViewModel.Factory
    }
}
