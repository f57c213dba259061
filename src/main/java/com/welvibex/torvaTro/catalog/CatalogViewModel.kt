package com.welvibex.torvaTro.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvibex.torvaTro.widget.NavigationPoint
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * State of the main screen that outlives a configuration change: the selected tab, the deep link
 * still to be performed and whether the tiles were synced once in this session.
 */
class CatalogViewModel @AssistedInject constructor() : ViewModel() {
    val currentTab = MutableLiveData(NavigationPoint.UNDEFINED)
    var pendingDeepLink: android.net.Uri? = null
    var hasTilesApiSyncedOnce = false
    var preventForceSyncOnStart = false

    @AssistedFactory
    interface Factory {
        fun create(): CatalogViewModel
    }
}
