/*
 * Gives an AssetProductInfoFragment its AssetCreatePresenter. create keeps a provider, and
 * injectMembers asks it for a presenter on each call and writes that presenter into the fragment.
 */
package com.welvibex.torvaTro.assets.register.create;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetProductInfoFragment_MembersInjector implements MembersInjector<AssetProductInfoFragment> {
  private final Provider<AssetCreatePresenter> presenterProvider;

  private AssetProductInfoFragment_MembersInjector(
      Provider<AssetCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssetProductInfoFragment instance) {
    // One provider call per injection; calling injectMembers again overwrites the field that was
    // set before.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AssetProductInfoFragment> create(
      Provider<AssetCreatePresenter> presenterProvider) {
    return new AssetProductInfoFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AssetProductInfoFragment instance, AssetCreatePresenter presenter) {
    instance.presenter = presenter;
  }
}
