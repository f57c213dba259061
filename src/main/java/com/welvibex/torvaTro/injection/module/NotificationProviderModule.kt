/*
 * Provides two app-wide singletons: a NotificationProvider built on the notifications repository,
 * and a BatchInboxFetcherWrapper over the Batch inbox fetcher. Because the wrapper is shared, ids
 * queued by pendingMarkAsRead wait in the same instance that later fetches use.
 */
package com.welvibex.torvaTro.injection.module

import android.app.Application
import com.batch.android.Batch
import com.batch.android.BatchInboxFetcher
import com.telbelia.NotificationsRepository
import com.welvibex.torvaTro.notification.NotificationProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NotificationProviderModule {
    @Provides @Singleton
    fun provideNotificationProvider(notificationsRepository: NotificationsRepository) : NotificationProvider {
        return NotificationProvider(notificationsRepository)
    }

    @Provides @Singleton
    fun provideBatchNotificationProvider(appContext: Application) : BatchInboxFetcherWrapper {
        val fetcher: BatchInboxFetcher = Batch.Inbox.getFetcher(appContext)
        return BatchInboxFetcherWrapper(fetcher)
    }
}
