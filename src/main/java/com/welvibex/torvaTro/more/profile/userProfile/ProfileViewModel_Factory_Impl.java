/*
 * Wraps ProfileViewModel_Factory so it satisfies ProfileViewModel.Factory, and create() simply
 * forwards to the delegate's get().
 */
package com.welvibex.torvaTro.more.profile.userProfile;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory_Impl implements ProfileViewModel.Factory {
  private final ProfileViewModel_Factory delegateFactory;

  ProfileViewModel_Factory_Impl(ProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<ProfileViewModel.Factory> createFactoryProvider(ProfileViewModel_Factory delegateFactory) {
    // InstanceFactory makes the returned Provider yield this one Impl on every get(), not a fresh
    // wrapper.
    return InstanceFactory.create(new ProfileViewModel_Factory_Impl(delegateFactory));
  }
}
