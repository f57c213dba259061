/*
 * Sets the assetRegisterPresenter field of an AssetComRefFragment, which holds an
 * AssetComRefPresenter despite its name. create stores a provider; each injectMembers call asks it
 * for a presenter and writes the result through the static setter.
 */
package com.welvibex.torvaTro.assets.register.comref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetComRefFragment_MembersInjector implements MembersInjector<AssetComRefFragment> {
  private final Provider<AssetComRefPresenter> assetRegisterPresenterProvider;

  private AssetComRefFragment_MembersInjector(
      Provider<AssetComRefPresenter> assetRegisterPresenterProvider) {
    this.assetRegisterPresenterProvider = assetRegisterPresenterProvider;
  }

  @Override
  public void injectMembers(AssetComRefFragment instance) {
    injectAssetRegisterPresenter(instance, assetRegisterPresenterProvider.get());
  }

  public static MembersInjector<AssetComRefFragment> create(
      Provider<AssetComRefPresenter> assetRegisterPresenterProvider) {
    return new AssetComRefFragment_MembersInjector(assetRegisterPresenterProvider);
  }

  public static void injectAssetRegisterPresenter(AssetComRefFragment instance, AssetComRefPresenter assetRegisterPresenter) {
    // The field name differs from the presenter type, so code reading this field must use
    // assetRegisterPresenter, not presenter.
    instance.assetRegisterPresenter = assetRegisterPresenter;
  }
}
