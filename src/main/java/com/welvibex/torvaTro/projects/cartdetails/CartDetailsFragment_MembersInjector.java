/*
 * Sets the injectable fields of a CartDetailsFragment through Dagger's MembersInjector. create
 * stores the user-manager and presenter providers. Each injectMembers call reads the user manager
 * and passes it to the shared base fragment injector, then reads a CartDetailsPresenter and
 * assigns it to the fragment's cartDetailsPresenter field. The base-class step comes first, as in
 * the other fragment injectors.
 */
package com.welvibex.torvaTro.projects.cartdetails;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartDetailsFragment_MembersInjector implements MembersInjector<CartDetailsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<CartDetailsPresenter> cartDetailsPresenterProvider;

  private CartDetailsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<CartDetailsPresenter> cartDetailsPresenterProvider) {
    this.userProvider = userProvider;
    this.cartDetailsPresenterProvider = cartDetailsPresenterProvider;
  }

  @Override
  public void injectMembers(CartDetailsFragment instance) {
    // The providers are asked again on every call, so a second injection uses whatever the
    // bindings supply at that point.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectCartDetailsPresenter(instance, cartDetailsPresenterProvider.get());
  }

  public static MembersInjector<CartDetailsFragment> create(Provider<UserManager> userProvider,
      Provider<CartDetailsPresenter> cartDetailsPresenterProvider) {
    return new CartDetailsFragment_MembersInjector(userProvider, cartDetailsPresenterProvider);
  }

  /**
   * This writes the field directly, so cartDetailsPresenter must be non-private and visible from
   * this package.
   */
  public static void injectCartDetailsPresenter(CartDetailsFragment instance,
      CartDetailsPresenter cartDetailsPresenter) {
    instance.cartDetailsPresenter = cartDetailsPresenter;
  }
}
