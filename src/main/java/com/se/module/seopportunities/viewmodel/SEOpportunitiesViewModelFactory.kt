/*
 * Turns a creator function into a ViewModelProvider.Factory that returns the creator's instance
 * when the requested class fits it.
 */
package com.se.module.seopportunities.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SEOpportunitiesViewModelFactory<T : ViewModel>(
    private val creator: () -> T
) : ViewModelProvider.Factory {

    override fun <T1 : ViewModel> create(modelClass: Class<T1>): T1 {
        // The creator runs here and again for the returned value, and a requested supertype of the
        // built class also passes.
        if (modelClass.isAssignableFrom(creator()::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return creator() as T1
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
