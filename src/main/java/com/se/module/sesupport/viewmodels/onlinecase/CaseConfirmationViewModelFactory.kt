package com.se.module.sesupport.viewmodels.onlinecase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models by reflection and passes the enrollment flag to their constructor.
 */
internal class CaseConfirmationViewModelFactory(private val isEnrolled: Boolean) : 
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Boolean::class.java is the primitive boolean type. The target class therefore needs a
        // public constructor that takes exactly one boolean, or getConstructor throws
        // NoSuchMethodException.
        return modelClass.getConstructor(Boolean::class.java).newInstance(isEnrolled)
    }
}
