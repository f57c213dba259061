/*
 * Dagger members injector for ShareQuotesViaEmailActivity, shaped like the other activity
 * injectors. The base activity fields, the SSO client provider and the user manager, are set first
 * through BaseActivity_MembersInjector, then the activity's own user field. Each injectMembers
 * call draws one value from each of the three providers.
 */
package com.welvibex.torvaTro.projects.cartdetails;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareQuotesViaEmailActivity_MembersInjector implements MembersInjector<ShareQuotesViaEmailActivity> {
  private final Provider<SSOClientProvider> ssoClientProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Separate from userManagerProvider even though both supply UserManager. This one targets the
   * subclass's user field.
   */
  private final Provider<UserManager> userProvider;

  public ShareQuotesViaEmailActivity_MembersInjector(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> userProvider) {
    this.ssoClientProvider = ssoClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ShareQuotesViaEmailActivity> create(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserManager> userProvider) {
    return new ShareQuotesViaEmailActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider);
  }

  @Override
  public void injectMembers(ShareQuotesViaEmailActivity instance) {
    BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Writes the activity's user field directly and can be called without an injector instance.
   */
  public static void injectUser(ShareQuotesViaEmailActivity instance, UserManager user) {
    instance.user = user;
  }
}
