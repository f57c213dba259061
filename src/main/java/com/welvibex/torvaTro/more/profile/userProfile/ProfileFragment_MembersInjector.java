/*
 * Populates a ProfileFragment. injectMembers takes a UserManager for the base fragment's field,
 * set via BaseFragment_MembersInjector, and then a RemoteConfig for the fragment's own
 * remoteConfig field.
 */
package com.welvibex.torvaTro.more.profile.userProfile;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.injection.module.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public ProfileFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.userProvider = userProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<UserManager> userProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new ProfileFragment_MembersInjector(userProvider,remoteConfigProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base-class field is written first, so the inherited user is already in place when
    // remoteConfig is assigned. Every injection calls each provider's get again rather than
    // reusing earlier results.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectRemoteConfig(ProfileFragment instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
