/*
 * A Function0 that returns LearningViewModel's shared factory, for lookups that take a
 * factory-producing function instead of a factory.
 */
package com.se.module.seelectricianlearning.learning.view

import androidx.lifecycle.ViewModelProvider

import com.se.module.seelectricianlearning.learning.viewmodel.LearningViewModel

object LearningFragmentLearningViewModelFactory : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return LearningViewModel.factory
    }
}
