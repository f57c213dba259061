/*
 * Holds the search screen's observable flags for data binding; there is no logic here, and every
 * flag starts false.
 */
package com.se.module.seelectricianlearning.learning.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    val progressBar = ObservableBoolean(false)
    var isSearchListAvailable = ObservableBoolean(false)
    var isRecentSearchAvailable = ObservableBoolean(false)
    var isRecentListEmpty = ObservableBoolean(false)
}
