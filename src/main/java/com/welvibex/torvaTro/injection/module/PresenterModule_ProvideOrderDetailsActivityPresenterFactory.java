/*
 * Produces an OrderDetailsActivityPresenter that depends only on a NotificationProvider. get()
 * resolves the NotificationProvider and passes it to
 * PresenterModule.provideOrderDetailsActivityPresenter through the static helper, which refuses a
 * null result. The static create method builds the factory from a module and a provider.
 */
package com.welvibex.torvaTro.injection.module;

import com.welvibex.torvaTro.notification.NotificationProvider;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideOrderDetailsActivityPresenterFactory implements Factory<OrderDetailsActivityPresenter> {
    private final PresenterModule module;

    private final Provider<NotificationProvider> notificationProvider;

    public PresenterModule_ProvideOrderDetailsActivityPresenterFactory(PresenterModule module,
                                                                       Provider<NotificationProvider> notificationProvider) {
        this.module = module;
        this.notificationProvider = notificationProvider;
    }

    @Override
    public OrderDetailsActivityPresenter get() {
        // No presenter is stored, so each get() calls the module method again with a freshly
        // resolved NotificationProvider.
        return provideOrderDetailsActivityPresenter(module, notificationProvider.get());
    }

    public static PresenterModule_ProvideOrderDetailsActivityPresenterFactory create(PresenterModule module,
                                                                                     Provider<NotificationProvider> notificationProvider) {
        return new PresenterModule_ProvideOrderDetailsActivityPresenterFactory(module, notificationProvider);
    }

    public static OrderDetailsActivityPresenter provideOrderDetailsActivityPresenter(PresenterModule module,
                                                                                     NotificationProvider notificationProvider) {
        // Turns a null presenter from the module into a NullPointerException at the point of
        // provision.
        return Preconditions.checkNotNullFromProvides(module.provideOrderDetailsActivityPresenter(notificationProvider));
    }
}
