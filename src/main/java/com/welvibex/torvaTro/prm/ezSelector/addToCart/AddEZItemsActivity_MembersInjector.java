/*
 * Dagger members injector that fills the presenter field of an AddEZItemsActivity. create stores a
 * Provider, and each injectMembers call asks it for a presenter and passes it to the static
 * injectPresenter. That method writes the field directly, so the field must be reachable from this
 * package and cannot be private.
 */
package com.welvibex.torvaTro.prm.ezSelector.addToCart;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddEZItemsActivity_MembersInjector implements MembersInjector<AddEZItemsActivity> {
  private final Provider<AddEZItemsPresenter> presenterProvider;

  private AddEZItemsActivity_MembersInjector(
      Provider<AddEZItemsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddEZItemsActivity instance) {
    // Whether this gives a new presenter or a shared one depends on the scope of the provider's
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<AddEZItemsActivity> create(
      Provider<AddEZItemsPresenter> presenterProvider) {
    return new AddEZItemsActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(AddEZItemsActivity instance, AddEZItemsPresenter presenter) {
    instance.presenter = presenter;
  }
}
