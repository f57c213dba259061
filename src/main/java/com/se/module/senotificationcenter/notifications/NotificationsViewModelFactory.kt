/*
 * Builds a NotificationsViewModel from the given services for any requested class; the unchecked
 * cast makes a request for another class fail where the result is used.
 */
package com.se.module.senotificationcenter.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.se.module.senotificationcenter.services.SENotificationsService

class NotificationsViewModelFactory(
    private val services: List<SENotificationsService>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NotificationsViewModel(services) as T
    }
}
