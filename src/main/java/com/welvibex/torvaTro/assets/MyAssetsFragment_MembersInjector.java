/*
 * Sets the dependencies of a MyAssetsFragment: the user manager through the base fragment's
 * injector, then the presenter directly into the fragment. Each provider is read once per
 * injectMembers call, and create is the only way to build the injector.
 */
package com.welvibex.torvaTro.assets;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyAssetsFragment_MembersInjector implements MembersInjector<MyAssetsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<MyAssetsPresenter> presenterProvider;

  private MyAssetsFragment_MembersInjector(
      Provider<UserManager> userProvider, Provider<MyAssetsPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyAssetsFragment instance) {
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyAssetsFragment> create(
      Provider<UserManager> userProvider, Provider<MyAssetsPresenter> presenterProvider) {
    return new MyAssetsFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * Assigns only the presenter, from a value the caller already holds, without touching any
   * provider.
   */
  public static void injectPresenter(MyAssetsFragment instance, MyAssetsPresenter presenter) {
    instance.presenter = presenter;
  }
}
