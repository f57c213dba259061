/*
 * Dagger members injector for OrderDetailsActivity that fills five fields from five providers.
 * injectMembers sets the base activity fields first through BaseActivity_MembersInjector. It then
 * sets the activity's own user, notification provider and presenter fields, in that order. The
 * static inject methods each write a single field directly, so any of them can be used alone.
 * Every injectMembers call draws one value from each provider.
 */
package com.welvibex.torvaTro.projects.orderdetails;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.notification.NotificationProvider;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<SSOClientProvider> ssoClientProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Distinct from userManagerProvider although both yield UserManager. It supplies the subclass's
   * user field.
   */
  private final Provider<UserManager> userProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<OrderDetailsActivityPresenter> presenterProvider;

  public OrderDetailsActivity_MembersInjector(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> userProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<OrderDetailsActivityPresenter> presenterProvider) {
    this.ssoClientProvider = ssoClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
    this.notificationProvider = notificationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> userProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<OrderDetailsActivityPresenter> presenterProvider) {
    return new OrderDetailsActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider, notificationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // Base class fields are injected before the subclass's own fields.
    BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectUser(instance, userProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    // The presenter is set last, after the user and notification provider fields on the same
    // instance have been assigned.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUser(OrderDetailsActivity instance, UserManager user) {
    instance.user = user;
  }

  public static void injectNotificationProvider(OrderDetailsActivity instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectPresenter(OrderDetailsActivity instance,
      OrderDetailsActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
