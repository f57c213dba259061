/*
 * Sets the dependencies of an AssetDetailsFragment: the user manager through the base fragment's
 * injector, then the presenter, taken from the provider passed to create.
 */
package com.welvibex.torvaTro.assets.detail;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetDetailsFragment_MembersInjector
    implements MembersInjector<AssetDetailsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<AssetDetailsPresenter> presenterProvider;

  /**
   * The providers are held unread here; no value is fetched until injectMembers, and each later
   * call fetches again.
   */
  private AssetDetailsFragment_MembersInjector(
      Provider<UserManager> userProvider, Provider<AssetDetailsPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssetDetailsFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AssetDetailsFragment> create(
      Provider<UserManager> userProvider, Provider<AssetDetailsPresenter> presenterProvider) {
    return new AssetDetailsFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * Writes only the presenter field; the inherited user field keeps whatever value it already had.
   */
  public static void injectPresenter(
      AssetDetailsFragment instance, AssetDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
