/*
 * Builds the NotificationProvider binding: get() obtains a NotificationsRepository from its
 * provider and passes it to NotificationProviderModule.provideNotificationProvider, then
 * null-checks the result. The static create and provideNotificationProvider methods give two entry
 * points: wrap the module and provider as a Factory, or run the provisioning step directly with a
 * repository already in hand.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.NotificationsRepository;
import com.welvibex.torvaTro.notification.NotificationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationProviderModule_ProvideNotificationProviderFactory implements Factory<NotificationProvider> {
    private final NotificationProviderModule module;

    private final Provider<NotificationsRepository> notificationsRepositoryProvider;

    public NotificationProviderModule_ProvideNotificationProviderFactory(NotificationProviderModule module,
                                                                         Provider<NotificationsRepository> notificationsRepositoryProvider) {
        this.module = module;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    }

    @Override
    public NotificationProvider get() {
        // The repository is resolved before the module method runs, so a failure inside the
        // repository provider surfaces here before any NotificationProvider is built.
        return provideNotificationProvider(
                module,
                notificationsRepositoryProvider.get());
    }

    public static NotificationProviderModule_ProvideNotificationProviderFactory create(NotificationProviderModule module,
                                                                                       Provider<NotificationsRepository> notificationsRepositoryProvider) {
        return new NotificationProviderModule_ProvideNotificationProviderFactory(module, notificationsRepositoryProvider);
    }


    public static NotificationProvider provideNotificationProvider(NotificationProviderModule instance,
                                                                   NotificationsRepository notificationsRepository) {
        // A null return from the module method becomes a NullPointerException instead of a null
        // binding.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationProvider(notificationsRepository));
    }

}
