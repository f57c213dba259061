/*
 * Fills a NotificationsListFragment. injectMembers sets the inherited UserManager through
 * BaseFragment_MembersInjector, then sets the fragment's own NotificationsListPresenter field.
 */
package com.welvibex.torvaTro.mycorner.notifications.list;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsListFragment_MembersInjector implements MembersInjector<NotificationsListFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<NotificationsListPresenter> presenterProvider;

  public NotificationsListFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<NotificationsListPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsListFragment> create(
      Provider<UserManager> userProvider,
      Provider<NotificationsListPresenter> presenterProvider) {
    return new NotificationsListFragment_MembersInjector(userProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsListFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    // Runs after the base-class step. If presenterProvider.get throws, user is already assigned
    // but presenter keeps its prior value.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field write, so presenter must be visible in this package. A null instance raises
   * NullPointerException.
   */
  public static void injectPresenter(NotificationsListFragment instance,
      NotificationsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
