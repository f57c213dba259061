/*
 * Fills the three injected fields of a NotificationsDetailFragment. injectMembers first sets the
 * inherited UserManager via BaseFragment_MembersInjector. It then sets the
 * NotificationsDetailPresenter and finally the NotificationProvider, each obtained by one get call
 * on its stored provider.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.notification.NotificationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsDetailFragment_MembersInjector implements MembersInjector<NotificationsDetailFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<NotificationsDetailPresenter> presenterProvider;

  private final Provider<NotificationProvider> notificationProvider;

  public NotificationsDetailFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<NotificationsDetailPresenter> presenterProvider,
      Provider<NotificationProvider> notificationProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<NotificationsDetailFragment> create(
      Provider<UserManager> userProvider,
      Provider<NotificationsDetailPresenter> presenterProvider,
      Provider<NotificationProvider> notificationProvider) {
    return new NotificationsDetailFragment_MembersInjector(userProvider, presenterProvider, notificationProvider);
  }

  @Override
  public void injectMembers(NotificationsDetailFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    // If presenterProvider.get throws, the user field is already set while presenter and
    // notificationProvider keep their earlier values.
    injectPresenter(instance, presenterProvider.get());
    // Last step. Once it returns, all three fields hold values from this injector's providers,
    // replacing anything assigned before.
    injectNotificationProvider(instance, notificationProvider.get());
  }

  public static void injectPresenter(NotificationsDetailFragment instance,
      NotificationsDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Can be called on its own to set only notificationProvider. A null instance raises
   * NullPointerException on the field write.
   */
  public static void injectNotificationProvider(NotificationsDetailFragment instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}
