/*
 * Supplies a BatchInboxFetcherWrapper by taking the Application from a provider and passing it to
 * NotificationProviderModule.provideBatchNotificationProvider. get() goes through the static
 * provideBatchNotificationProvider, which rejects a null result.
 */
package com.welvibex.torvaTro.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationProviderModule_ProvideBatchNotificationProviderFactory implements Factory<BatchInboxFetcherWrapper> {
    private final NotificationProviderModule module;

    private final Provider<Application> appContextProvider;

    public NotificationProviderModule_ProvideBatchNotificationProviderFactory(NotificationProviderModule module,
                                                                              Provider<Application>
                                                                                      appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    @Override
    public BatchInboxFetcherWrapper get() {
        // The Application is fetched from its provider on each call and nothing is cached here, so
        // every get() runs the module method again.
        return provideBatchNotificationProvider(module, appContextProvider.get());
    }

    public static NotificationProviderModule_ProvideBatchNotificationProviderFactory create(NotificationProviderModule module,
                                                                                            Provider<Application> appContextProvider) {
        return new NotificationProviderModule_ProvideBatchNotificationProviderFactory(module, appContextProvider);
    }

    public static BatchInboxFetcherWrapper provideBatchNotificationProvider(NotificationProviderModule module, Application context) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive a null wrapper.
        return Preconditions.checkNotNullFromProvides(module.provideBatchNotificationProvider(context));
    }
}
