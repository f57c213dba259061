/*
 * Gives an AssetDisclaimerFragment an AssetCreatePresenter. A provider passed to create is kept,
 * and each injectMembers call pulls one presenter from it into the fragment's presenter field.
 */
package com.welvibex.torvaTro.assets.register.create;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetDisclaimerFragment_MembersInjector implements MembersInjector<AssetDisclaimerFragment> {
  private final Provider<AssetCreatePresenter> presenterProvider;

  private AssetDisclaimerFragment_MembersInjector(
      Provider<AssetCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssetDisclaimerFragment instance) {
    // The presenter type is AssetCreatePresenter, the same type that AssetProductInfoFragment
    // receives; whether both get one shared instance depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AssetDisclaimerFragment> create(
      Provider<AssetCreatePresenter> presenterProvider) {
    return new AssetDisclaimerFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AssetDisclaimerFragment instance, AssetCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
