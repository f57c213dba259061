/*
 * Sets the presenter field of an AddCartActivity from a provider held since creation. create wraps
 * the provider in a new injector. injectMembers asks that provider for a presenter on each call
 * and hands it to the static injectAddCartPresenter, which can also be called directly with a
 * presenter already at hand.
 */
package com.welvibex.torvaTro.projects.cartlist.add;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddCartActivity_MembersInjector implements MembersInjector<AddCartActivity> {
  private final Provider<AddCartPresenter> addCartPresenterProvider;

  private AddCartActivity_MembersInjector(
      Provider<AddCartPresenter> addCartPresenterProvider) {
    this.addCartPresenterProvider = addCartPresenterProvider;
  }

  @Override
  public void injectMembers(AddCartActivity instance) {
    injectAddCartPresenter(instance, addCartPresenterProvider.get());
  }

  public static MembersInjector<AddCartActivity> create(
      Provider<AddCartPresenter> addCartPresenterProvider) {
    return new AddCartActivity_MembersInjector(addCartPresenterProvider);
  }

  public static void injectAddCartPresenter(AddCartActivity instance, AddCartPresenter addCartPresenter) {
    // A plain field write, so the field cannot be private, and any earlier value is replaced.
    instance.addCartPresenter = addCartPresenter;
  }
}
