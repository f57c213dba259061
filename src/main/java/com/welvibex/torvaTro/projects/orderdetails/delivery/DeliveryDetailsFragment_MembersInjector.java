/*
 * Sets the presenter field of a DeliveryDetailsFragment from a provider held since creation.
 * create is the only way to build the injector. injectMembers asks the provider for a presenter on
 * each call and passes it to the static injectPresenter, which callers can also use directly with
 * a presenter they already have.
 */
package com.welvibex.torvaTro.projects.orderdetails.delivery;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeliveryDetailsFragment_MembersInjector implements MembersInjector<DeliveryDetailsFragment> {
  private final Provider<DeliveryDetailsPresenter> presenterProvider;

  private DeliveryDetailsFragment_MembersInjector(
      Provider<DeliveryDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<DeliveryDetailsFragment> create(
      Provider<DeliveryDetailsPresenter> presenterProvider) {
    return new DeliveryDetailsFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DeliveryDetailsFragment instance, DeliveryDetailsPresenter presenter) {
    // A plain field write, so the field cannot be private, and any earlier value is overwritten.
    instance.presenter = presenter;
  }
}
