/*
 * Keeps one merged, id-deduplicated list of notifications gathered from several services, and
 * publishes it as LiveData with hidden ids filtered out. refresh must run first: it resets state
 * and registers one collect callback per service with no job yet. loadMore then starts a coroutine
 * for each idle callback, and each delivered batch is merged, sorted newest first and posted
 * together with a load state. Status changes mutate or remove items and are forwarded to every
 * service.
 */
package com.se.module.senotificationcenter.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.se.module.senotificationcenter.notifications.model.NotificationStatus
import com.se.module.senotificationcenter.services.SENotificationsService
import com.se.module.senotificationcenter.widgets.LoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationsViewModel constructor(
    private val sources: List<SENotificationsService>
) : ViewModel() {

    private val _listViewState = MutableLiveData<NotificationDataItemResult>()

    val listViewState: LiveData<NotificationDataItemResult> =
        _listViewState

    private val _clickedItemViewState = MutableLiveData<NotificationItem>()

    val clickedItemViewState: LiveData<NotificationItem> =
        _clickedItemViewState

    private val _deletedItemsViewState = MutableLiveData<List<Long>>()

    val deletedItemsViewState: LiveData<List<Long>> =
        _deletedItemsViewState

    private var config: NotificationsConfig? = null

    /**
     * Maps each service's collect callback to the coroutine currently collecting it, or null
     * before the first loadMore.
     */
    private val callbacks = HashMap<SENotificationsService.CollectCallback, Job?>()

    private var notificationsItems = mutableListOf<NotificationItem>()

    private var loadState: LoadStateAdapter.LoadState = LoadStateAdapter.LoadState.HasMore

    private var hiddenItems = hashSetOf<Long>()

    /**
     * Per id, the copies from other deliveries that lost the priority comparison; they are never
     * shown but receive read/unread changes together with the listed item.
     */
    private var duplicatedItems = hashMapOf<Long, MutableList<NotificationItem>>()

    fun clickedItem(item: NotificationItem) {
        // The item is marked read before observers hear of the click, so the posted list already
        // reflects it.
        updateNotificationsStatus(listOf(item.id), NotificationStatus.READ)
        _clickedItemViewState.value = item
    }

    fun deletedItems(items: List<Long>) {
        _deletedItemsViewState.value = items
    }

    fun deletedAllItems() {
        // Covers every merged item, hidden ones included, but not the stored duplicates.
        _deletedItemsViewState.value = notificationsItems.map { it.id }
    }

    fun refresh(conf: NotificationsConfig) {
        // Jobs are cancelled before the map is cleared, because clearing first would drop the
        // handles; hidden ids are not reset and survive a refresh.
        cancelJobs()
        callbacks.clear()
        notificationsItems.clear()
        duplicatedItems.clear()
        loadState = LoadStateAdapter.LoadState.HasMore
        this.config = conf
        sources.forEach { service ->
            val callback = service.getNotifications(
                conf
            ) { notifications ->
                notifications.forEach { newNotification ->
                    val foundNotification = notificationsItems.firstOrNull {
                        it.id == newNotification.id
                    }
                    // If the existing item has priority 2 and the new one priority 1, the new one
                    // is listed and the old one moves to duplicates; on equal priority the
                    // existing item stays listed.
                    if (foundNotification == null) {
                        notificationsItems.add(newNotification)
                    } else {
                        // The item with the lower priority value stays listed, the other one is kept as a duplicate
                        if (newNotification.priority < foundNotification.priority) {
                            notificationsItems.remove(foundNotification)
                            duplicatedItems[foundNotification.id]?.apply {
                                add(foundNotification)
                            } ?: run {
                                duplicatedItems[foundNotification.id] = mutableListOf(foundNotification)
                            }
                            notificationsItems.add(newNotification)
                        } else {
                            duplicatedItems[foundNotification.id]?.apply {
                                add(newNotification)
                            } ?: run {
                                duplicatedItems[foundNotification.id] = mutableListOf(newNotification)
                            }
                        }
                    }
                }
                notificationsItems.sortByDescending { it.date }
                // EndReached only once no service reports hasMore; a single service with more data
                // keeps HasMore.
                loadState = sources.firstOrNull { it.hasMore() }?.let {
                    LoadStateAdapter.LoadState.HasMore
                } ?: kotlin.run {
                    LoadStateAdapter.LoadState.EndReached
                }
                // postValue lets this run on whatever thread the service invokes the callback
                // from.
                postListViewStateValue()
            }
            callbacks[callback] = null
        }
    }

    private fun cancelJobs() {
        callbacks.forEach { (_, u) ->
            u?.cancel()
        }
    }

    fun loadMore() {
        if (loadState == LoadStateAdapter.LoadState.EndReached) {
            return
        }
        callbacks.forEach { (collectCallback, _) ->
            if (!collectCallback.isLoading()) {
                callbacks[collectCallback] = viewModelScope.launch {
                    collectCallback.collect()
                }
            }
        }
    }

    fun hide(ids: List<Long>) {
        notificationsItems
            .filter { ids.contains(it.id) }
            .forEach {
                // Only ids present in the merged list are recorded; unknown ids are ignored.
                hiddenItems.add(it.id)
            }
        postListViewStateValue()
    }

    fun show(ids: List<Long>) {
        notificationsItems
            .filter { ids.contains(it.id) }
            .forEach {
                hiddenItems.remove(it.id)
            }
        postListViewStateValue()
    }

    fun updateNotificationsStatus(ids: List<Long>, status: NotificationStatus) {
        val updatedItems = mutableListOf<NotificationItem>()
        // When the config lists this status, matching items are updated in place; otherwise the
        // matching items and their duplicates are removed from the list entirely.
        if (config?.status?.contains(status) == true) {
            when (status) {
                NotificationStatus.READ -> {
                    notificationsItems.forEach {
                        if (ids.contains(it.id)) {
                            it.isRead = true
                            updatedItems.add(it)
                            duplicatedItems[it.id]?.forEach { item ->
                                item.isRead = true
                                updatedItems.add(item)
                            }
                        }
                    }
                }
                NotificationStatus.UNREAD -> {
                    notificationsItems.forEach {
                        if (ids.contains(it.id)) {
                            it.isRead = false
                            updatedItems.add(it)
                            duplicatedItems[it.id]?.forEach { item ->
                                item.isRead = false
                                updatedItems.add(item)
                            }
                        }
                    }
                }
                else -> {}
            }
        } else {
            val matchingItems = notificationsItems
                .filter {
                    ids.contains(it.id)
                }
            updatedItems.addAll(matchingItems)
            matchingItems.forEach {
                duplicatedItems[it.id]?.let { items ->
                    updatedItems.addAll(items)
                }
            }
            notificationsItems.removeAll(updatedItems)
        }
        postListViewStateValue()
        // Each service gets the whole updated list, including items it did not deliver, in its own
        // coroutine after the UI list has been posted.
        sources.forEach { service ->
            viewModelScope.launch {
                service.updateNotificationsStatus(
                    updatedItems,
                    status
                )
            }
        }
    }

    private fun postListViewStateValue() {
        _listViewState.postValue(
            NotificationDataItemResult.Result(
                notificationsItems
                    .filter { !hiddenItems.contains(it.id) }
                    .map { NotificationsAdapter.DataItem.NotificationDataItem(it) },
                loadState
            )
        )
    }

}
