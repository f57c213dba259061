/*
 * Gathers notification subscriptions from several services into one shared list and publishes it,
 * together with loading and OS-permission state, as LiveData. getSubscriptions resets the list and
 * the pending-source counter, then runs one coroutine per service whose results are appended and
 * republished through postValues. updateSubscription changes an item locally, pushes the change to
 * every service and waits on a latch before running the caller's callback. setSubscriptionsEnable
 * switches the services on or off and stores the flag that postValues copies into every published
 * item.
 */
package com.se.module.senotificationcenter.subscriptions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.senotificationcenter.SENotificationCenterLog
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.utils.AppOSSettingsUtils
import com.se.module.senotificationcenter.widgets.LoadStateAdapter
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionsViewModel(
    private val sources: List<SENotificationsService>,
    private var isNotificationsEnable: Boolean
) : ViewModel() {

    val listViewState: LiveData<List<SubscriptionsAdapter.DataItem.SubscriptionItem>> get() = _listViewState
    private val _listViewState = MutableLiveData<List<SubscriptionsAdapter.DataItem.SubscriptionItem>>()

    val loadingState: LiveData<LoadStateAdapter.LoadState> get() = _loadingState
    internal val _loadingState = MutableLiveData<LoadStateAdapter.LoadState>()

    val osNotificationsEnabled: LiveData<Boolean> get() = _osNotificationsEnabled
    private val _osNotificationsEnabled = MutableLiveData<Boolean>()

    internal val subscriptionItems = mutableListOf<SubscriptionData>()
    // Number of sources that have not yet delivered their subscriptions
    internal var sourcesRunning = 0
    fun getSubscriptions() {
        // Counts down once per source; EndReached is posted when the last one reports. With no
        // sources EndReached is posted at once.
        sourcesRunning = sources.size
        subscriptionItems.clear()
        // postValue keeps only the latest pending value, so with no sources observers may see only
        // EndReached.
        _loadingState.postValue(LoadStateAdapter.LoadState.HasMore)
        if (sources.isEmpty())
            _loadingState.postValue(LoadStateAdapter.LoadState.EndReached)
        sources.forEach { service ->
            viewModelScope.launch {
                service.getUserSubscriptions {
                    // Results are appended, not replaced, so the list grows with each delivery
                    // until the next getSubscriptions call clears it.
                    subscriptionItems.addAll(it)
                    postValues()

                    // One decrement per callback: with two sources the counter goes 2, 1, 0, and
                    // EndReached is posted on the second delivery.
                    sourcesRunning--
                    if (sourcesRunning == 0)
                        _loadingState.postValue(LoadStateAdapter.LoadState.EndReached)
                }.collect()

            }
        }
    }

    fun updateSubscription(
        subscriptionId: Long,
        isChecked: Boolean,
        callback: () -> Unit
    ) {
        // An unknown id changes nothing and runs the callback at once.
        subscriptionItems.find { it.id == subscriptionId }?.let { subscriptionItem ->
            subscriptionItem.isChecked = isChecked
            postValues()  // TODO validate if value should change only in callback from service

            viewModelScope.launch {
                // With zero sources the latch starts at zero, so await returns true immediately.
                val latch = CountDownLatch(sources.size)

                sources.forEach { service ->
                    service.updateUserSubscriptions(
                        subscriptionItem,
                        isChecked
                    ) {
                        SENotificationCenterLog.logDebug("${service.providerName} subscription update complete")
                        latch.countDown()
                    }

                }

                // Wait for every source to confirm the update, up to 10 seconds
                if (!withContext(Dispatchers.IO) { latch.await(10000, TimeUnit.MILLISECONDS) })
                    // A timeout is only logged; the callback still runs afterwards.
                    SENotificationCenterLog.logError("Update subscriptions timed out")


                // Runs back on the viewModelScope dispatcher once the blocking wait on the IO
                // dispatcher returns.
                callback()
            }
        } ?: kotlin.run {
            callback()
        }
    }

    fun setSubscriptionsEnable(isEnable: Boolean) {
        if (isEnable) {
            sources.forEach { service ->
                service.enablingNotifications()
            }
        } else if (!isEnable) {
            // While disabling, every stored item is set unchecked through updateSubscription,
            // which also sends the change to all services.
            sources.forEach { service ->
                service.disablingNotifications()
                subscriptionItems.forEach {
                    updateSubscription(it.id, isEnable) {
                    }
                }
            }
        }
        // Stored before postValues so the republished items carry the new flag.
        isNotificationsEnable = isEnable
        postValues()
    }

    fun updateNotificationState(context: Context) {
        val enabled = AppOSSettingsUtils.checkIfNotificationsAreEnabled(context)
        // Compares before assigning so observers are not notified when the OS setting is
        // unchanged; setValue requires the main thread.
        if (osNotificationsEnabled.value != enabled) {
            _osNotificationsEnabled.value = enabled

        }
    }

    internal fun postValues() {
        // Builds a new list on each call, so observers get a snapshot rather than the mutable
        // backing list.
        _listViewState.postValue(subscriptionItems.map {
            SubscriptionsAdapter.DataItem.SubscriptionItem(
                it,
                isNotificationsEnable
            )
        })
    }
}
