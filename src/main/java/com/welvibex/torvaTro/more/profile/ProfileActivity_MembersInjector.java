/*
 * Fills four injected fields of a ProfileActivity. The constructor or create keeps one provider
 * per field, and injectMembers calls each provider's get once in a fixed order. SSOClientProvider
 * and a UserManager go into the base activity's fields via BaseActivity_MembersInjector. A second
 * UserManager then goes into user and a RemoteConfig into remoteConfig on the activity itself.
 */
package com.welvibex.torvaTro.more.profile;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.injection.module.RemoteConfig;
import com.welvibex.torvaTro.utils.SSOClientProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<SSOClientProvider> ssoClientProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserManager> userProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ProfileActivity_MembersInjector(Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.ssoClientProvider = ssoClientProvider;
    this.userManagerProvider = userManagerProvider;
    this.userProvider = userProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order. Two parameters share the type
   * Provider<UserManager>, so swapping them still compiles but routes each value into the other
   * field.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<SSOClientProvider> ssoClientProvider,
      Provider<UserManager> userManagerProvider, Provider<UserManager> userProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ProfileActivity_MembersInjector(ssoClientProvider, userManagerProvider, userProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectSsoClientProvider(instance, ssoClientProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectUser(instance, userProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectUser(ProfileActivity instance, UserManager user) {
    instance.user = user;
  }

  /**
   * Plain field write, which can be called alone to set remoteConfig without running the other
   * three steps.
   */
  public static void injectRemoteConfig(ProfileActivity instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
