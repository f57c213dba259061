/*
 * Sets the dependencies of a MultipleAssetDetailsFragment: the user manager through the base
 * fragment's injector, and the presenter directly into the fragment's own field. Both providers
 * come from create and are read once per injectMembers call.
 */
package com.welvibex.torvaTro.assets.detail.multiple;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MultipleAssetDetailsFragment_MembersInjector
    implements MembersInjector<MultipleAssetDetailsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<MultipleAssetDetailsPresenter> presenterProvider;

  private MultipleAssetDetailsFragment_MembersInjector(
      Provider<UserManager> userProvider,
      Provider<MultipleAssetDetailsPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MultipleAssetDetailsFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    // This runs after the base field is set, so the inherited user dependency is already in place
    // when the presenter is assigned.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MultipleAssetDetailsFragment> create(
      Provider<UserManager> userProvider,
      Provider<MultipleAssetDetailsPresenter> presenterProvider) {
    return new MultipleAssetDetailsFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * Sets the presenter alone from a value the caller already has, leaving the user field as it is.
   */
  public static void injectPresenter(
      MultipleAssetDetailsFragment instance, MultipleAssetDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
