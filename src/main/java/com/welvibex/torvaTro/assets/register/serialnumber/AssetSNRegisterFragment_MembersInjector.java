/*
 * Fills the presenter field of an AssetSNRegisterFragment with an AssetSNRegisterPresenter. The
 * provider passed to create is queried on every injectMembers call, and the static injectPresenter
 * performs only the assignment.
 */
package com.welvibex.torvaTro.assets.register.serialnumber;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetSNRegisterFragment_MembersInjector implements MembersInjector<AssetSNRegisterFragment> {
  private final Provider<AssetSNRegisterPresenter> presenterProvider;

  private AssetSNRegisterFragment_MembersInjector(
      Provider<AssetSNRegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssetSNRegisterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AssetSNRegisterFragment> create(
      Provider<AssetSNRegisterPresenter> presenterProvider) {
    return new AssetSNRegisterFragment_MembersInjector(presenterProvider);
  }

  /**
   * Callers that already hold a presenter can set it here directly, without going through create
   * or a provider.
   */
  public static void injectPresenter(AssetSNRegisterFragment instance, AssetSNRegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
