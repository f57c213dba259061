/*
 * Creates NotificationsListPresenter objects for Dagger. get pulls one NotificationProvider and
 * one BatchInboxFetcherWrapper from the stored providers and hands them to newInstance, which
 * invokes the presenter constructor.
 */
package com.welvibex.torvaTro.mycorner.notifications.list;

import com.welvibex.torvaTro.injection.module.BatchInboxFetcherWrapper;
import com.welvibex.torvaTro.notification.NotificationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsListPresenter_Factory implements Factory<NotificationsListPresenter> {
  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<BatchInboxFetcherWrapper> batchFetcherProvider;

  public NotificationsListPresenter_Factory(Provider<NotificationProvider> notificationProvider,
      Provider<BatchInboxFetcherWrapper> batchFetcherProvider) {
    this.notificationProvider = notificationProvider;
    this.batchFetcherProvider = batchFetcherProvider;
  }

  @Override
  public NotificationsListPresenter get() {
    // The notification provider is queried before the batch fetcher. Because newInstance uses new,
    // each get returns a separate presenter.
    return newInstance(notificationProvider.get(), batchFetcherProvider.get());
  }

  public static NotificationsListPresenter_Factory create(
      Provider<NotificationProvider> notificationProvider,
      Provider<BatchInboxFetcherWrapper> batchFetcherProvider) {
    return new NotificationsListPresenter_Factory(notificationProvider, batchFetcherProvider);
  }

  /**
   * Direct construction path for dependencies that are already resolved, needing no Provider
   * objects.
   */
  public static NotificationsListPresenter newInstance(
      NotificationProvider notificationProvider, BatchInboxFetcherWrapper batchFetcher) {
    return new NotificationsListPresenter(notificationProvider, batchFetcher);
  }
}
