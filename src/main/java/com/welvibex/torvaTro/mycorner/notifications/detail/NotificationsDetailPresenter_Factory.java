/*
 * Builds NotificationsDetailPresenter objects for Dagger. The factory keeps providers for a
 * NotificationProvider, a BatchInboxFetcherWrapper and an SSOClientProvider. Each get call asks
 * all three for a value and passes the results to newInstance, which calls the presenter's
 * constructor.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail;

import com.welvibex.torvaTro.injection.module.BatchInboxFetcherWrapper;
import com.welvibex.torvaTro.notification.NotificationProvider;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsDetailPresenter_Factory implements Factory<NotificationsDetailPresenter> {
  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<BatchInboxFetcherWrapper> remoteFetcherProvider;

  private final Provider<SSOClientProvider> ssoClientProvider;

  public NotificationsDetailPresenter_Factory(
      Provider<NotificationProvider> notificationProvider,
      Provider<BatchInboxFetcherWrapper> remoteFetcherProvider,
      Provider<SSOClientProvider> ssoClientProvider) {
    this.notificationProvider = notificationProvider;
    this.remoteFetcherProvider = remoteFetcherProvider;
    this.ssoClientProvider = ssoClientProvider;
  }

  @Override
  public NotificationsDetailPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. Because newInstance always uses new, every get returns a
    // distinct presenter, even when the providers hand back shared dependencies.
    return newInstance(notificationProvider.get(), remoteFetcherProvider.get(), ssoClientProvider.get());
  }

  public static NotificationsDetailPresenter_Factory create(
      Provider<NotificationProvider> notificationProvider,
      Provider<BatchInboxFetcherWrapper> remoteFetcherProvider,
      Provider<SSOClientProvider> ssoClientProvider) {
    return new NotificationsDetailPresenter_Factory(notificationProvider, remoteFetcherProvider, ssoClientProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter without wrapping
   * them in providers. The parameter order must match the presenter constructor's.
   */
  public static NotificationsDetailPresenter newInstance(
      NotificationProvider notificationProvider, BatchInboxFetcherWrapper remoteFetcher,
      SSOClientProvider ssoClientProvider) {
    return new NotificationsDetailPresenter(notificationProvider, remoteFetcher, ssoClientProvider);
  }
}
