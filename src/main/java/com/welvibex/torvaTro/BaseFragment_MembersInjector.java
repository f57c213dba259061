/*
 * Dagger members injector that writes a provided UserManager into the user field of a BaseFragment
 * of any ViewBinding type. create is the only way to build one, and injectMembers pulls a fresh
 * value from the provider on every call before delegating to the static injectUser.
 */
package com.welvibex.torvaTro;

import androidx.viewbinding.ViewBinding;

import com.fenmeria.UserManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment<T>> {
  private final Provider<UserManager> userProvider;

  private BaseFragment_MembersInjector(Provider<UserManager> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectUser(instance, userProvider.get());
  }

  public static <T extends ViewBinding> MembersInjector<BaseFragment<T>> create(Provider<UserManager> userProvider) {
    return new BaseFragment_MembersInjector<>(userProvider);
  }

  /**
   * Static, so it can set the field directly without an injector instance.
   */
  public static <T extends ViewBinding> void injectUser(BaseFragment<T> instance, UserManager user) {
    instance.user = user;
  }
}
