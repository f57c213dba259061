/*
 * Injects a NotificationsDetailActivity using three stored providers and three writes per
 * injectMembers call. SSOClientProvider and one UserManager go into base-activity fields through
 * BaseActivity_MembersInjector, and the other UserManager goes into the activity's own user field.
 */
package com.welvibex.torvaTro.mycorner.notifications.detail;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsDetailActivity_MembersInjector implements MembersInjector<NotificationsDetailActivity> {
  private final Provider<SSOClientProvider> ssoClientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserManager> userProvider;

  /**
   * Both UserManager parameters have the same type, so the caller's argument order alone decides
   * which provider feeds the base field and which feeds user.
   */
  public NotificationsDetailActivity_MembersInjector(Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider) {
    this.ssoClientProvider = ssoClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<NotificationsDetailActivity> create(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider) {
    return new NotificationsDetailActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider);
  }

  @Override
  public void injectMembers(NotificationsDetailActivity instance) {
    BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Direct assignment, so user must not be private. Throws NullPointerException if instance is
   * null.
   */
  public static void injectUser(NotificationsDetailActivity instance, UserManager user) {
    instance.user = user;
  }
}
