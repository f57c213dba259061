/*
 * Sets the injectable fields of a PriceAndAvailabilityFragment through Dagger's MembersInjector
 * contract. create keeps two providers, and each injectMembers call reads a value from each and
 * assigns it. The user manager goes in first through the base fragment's injector, then the
 * presenter, so base-class fields are set before the subclass field.
 */
package com.welvibex.torvaTro.product.price;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PriceAndAvailabilityFragment_MembersInjector implements MembersInjector<PriceAndAvailabilityFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<PriceAndAvailabilityPresenter> presenterProvider;

  private PriceAndAvailabilityFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<PriceAndAvailabilityPresenter> presenterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PriceAndAvailabilityFragment instance) {
    // The providers are read on every injectMembers call, so injecting twice takes whatever the
    // bindings return at that moment.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PriceAndAvailabilityFragment> create(
      Provider<UserManager> userProvider,
      Provider<PriceAndAvailabilityPresenter> presenterProvider) {
    return new PriceAndAvailabilityFragment_MembersInjector(userProvider, presenterProvider);
  }

  /**
   * This assigns the field directly, so presenter must stay non-private and visible from this
   * package.
   */
  public static void injectPresenter(PriceAndAvailabilityFragment instance,
      PriceAndAvailabilityPresenter presenter) {
    instance.presenter = presenter;
  }
}
