/*
 * Builds view models by reflection, calling the requested class's public constructor that takes
 * one SearchFilter; a class without one fails with NoSuchMethodException.
 */
package com.se.module.seauth.auth0.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.se.module.seauth.auth0.filters.SearchFilter

class SearchViewModelFactory(
    private val  filter: SearchFilter
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(SearchFilter::class.java).newInstance(filter)
    }
}
