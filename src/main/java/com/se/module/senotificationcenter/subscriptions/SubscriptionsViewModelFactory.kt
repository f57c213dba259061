/*
 * Builds a SubscriptionsViewModel from a service list and the initial notifications flag.
 */
package com.se.module.senotificationcenter.subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.senotificationcenter.services.SENotificationsService

class SubscriptionsViewModelFactory(
    private val service: List<SENotificationsService>,
    private val isNotificationsEnable: Boolean
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and casts unchecked.
        return SubscriptionsViewModel(service, isNotificationsEnable) as T
    }
}
