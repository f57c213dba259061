/*
 * Sets the dependencies of a LocationSearchDialogFragment from three providers. The user manager
 * goes through the base dialog fragment's injector, then the presenter and the adapter go straight
 * into the fragment's own fields. Each provider is read once per injectMembers call.
 */
package com.welvibex.torvaTro.account.create.location_search;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationSearchDialogFragment_MembersInjector
    implements MembersInjector<LocationSearchDialogFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<LocationSearchPresenter> presenterProvider;

  private final Provider<LocationSearchAdapter> adapterProvider;

  private LocationSearchDialogFragment_MembersInjector(
      Provider<UserManager> userProvider,
      Provider<LocationSearchPresenter> presenterProvider,
      Provider<LocationSearchAdapter> adapterProvider) {
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(LocationSearchDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectUser(instance, userProvider.get());
    instance.presenter = presenterProvider.get();
    // The adapter comes from its own provider, independent of the presenter, and nothing here
    // links the two objects.
    instance.adapter = adapterProvider.get();
  }

  public static MembersInjector<LocationSearchDialogFragment> create(
      Provider<UserManager> userProvider,
      Provider<LocationSearchPresenter> presenterProvider,
      Provider<LocationSearchAdapter> adapterProvider) {
    return new LocationSearchDialogFragment_MembersInjector(
        userProvider, presenterProvider, adapterProvider);
  }

  /**
   * This method and injectAdapter set one field each, so a caller can supply either one without
   * the other and without the inherited user field.
   */
  public static void injectPresenter(
      LocationSearchDialogFragment instance, LocationSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      LocationSearchDialogFragment instance, LocationSearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
