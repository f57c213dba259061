/*
 * Sets the dependencies of an AssetDeleteFragment from a user manager provider and a presenter
 * provider, taking one value from each on every injectMembers call.
 */
package com.welvibex.torvaTro.assets.delete;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssetDeleteFragment_MembersInjector
    implements MembersInjector<AssetDeleteFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<AssetDeletePresenter> presenterProvider;

  private AssetDeleteFragment_MembersInjector(
      Provider<UserManager> userProvider, Provider<AssetDeletePresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AssetDeleteFragment instance) {
    // The inherited user field is set first, through the base fragment's injector, and the
    // subclass's presenter field follows.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AssetDeleteFragment> create(
      Provider<UserManager> userProvider, Provider<AssetDeletePresenter> presenterProvider) {
    return new AssetDeleteFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * Lets a caller set the presenter on its own, with no provider and no change to the inherited
   * user field.
   */
  public static void injectPresenter(
      AssetDeleteFragment instance, AssetDeletePresenter presenter) {
    instance.presenter = presenter;
  }
}
