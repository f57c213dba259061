/*
 * Produces a NotificationsListPresenter from two inputs, a NotificationProvider and a
 * BatchInboxFetcherWrapper, by passing both to PresenterModule.provideNotificationsListPresenter.
 * get() resolves the two providers and calls the static provisioning method, which null-checks the
 * presenter. create only wraps the module and both providers in a new factory, and neither
 * provider is touched until get() runs.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.mycorner.notifications.list.NotificationsListPresenter;
import com.welvibex.torvaTro.notification.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideNotificationsListPresenterFactory implements Factory<NotificationsListPresenter> {
    private final PresenterModule module;

    /**
     * Despite its name this field is a Provider, not a NotificationProvider itself; calling get()
     * on it yields one.
     */
    private final Provider<NotificationProvider> notificationProvider;

    private final Provider<BatchInboxFetcherWrapper> batchFetcherProvider;

    public PresenterModule_ProvideNotificationsListPresenterFactory(PresenterModule module,
                                                                    Provider<NotificationProvider> notificationProvider,
                                                                    Provider<BatchInboxFetcherWrapper> batchFetcherProvider) {
        this.module = module;
        this.notificationProvider = notificationProvider;
        this.batchFetcherProvider = batchFetcherProvider;
    }

    @Override
    public NotificationsListPresenter get() {
        // Java evaluates arguments left to right, so the NotificationProvider is resolved before
        // the batch fetcher. An exception from the first leaves the second unresolved.
        return provideNotificationsListPresenter(module, notificationProvider.get(), batchFetcherProvider.get());
    }

    public static PresenterModule_ProvideNotificationsListPresenterFactory create(PresenterModule module,
                                                                                  Provider<NotificationProvider>
                                                                                          notificationProvider,
                                                                                  Provider<BatchInboxFetcherWrapper>
                                                                                          batchFetcherProvider) {
        return new PresenterModule_ProvideNotificationsListPresenterFactory(module, notificationProvider, batchFetcherProvider);
    }

    public static NotificationsListPresenter provideNotificationsListPresenter(PresenterModule instance,
                                                                               NotificationProvider notificationProvider,
                                                                               BatchInboxFetcherWrapper batchFetcher) {
        // The two dependencies are passed in the order the module method declares them, and a null
        // presenter results in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationsListPresenter(notificationProvider, batchFetcher));
    }
}
