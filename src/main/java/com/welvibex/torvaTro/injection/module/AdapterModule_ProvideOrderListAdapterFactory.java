/*
 * Turns AdapterModule.provideOrderListAdapter into a Factory. Each get() pulls a UserManager from
 * the provider and asks the module again, and the result is not stored here.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideOrderListAdapterFactory
    implements Factory<OrderListAdapter> {
  private final AdapterModule module;

  /**
   * Held as a provider rather than a value, so the UserManager is looked up only when get() runs.
   */
  private final Provider<UserManager> userManagerProvider;

  private AdapterModule_ProvideOrderListAdapterFactory(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public OrderListAdapter get() {
    return provideOrderListAdapter(module, userManagerProvider.get());
  }

  public static AdapterModule_ProvideOrderListAdapterFactory create(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    return new AdapterModule_ProvideOrderListAdapterFactory(module, userManagerProvider);
  }

  public static OrderListAdapter provideOrderListAdapter(
      AdapterModule instance, UserManager userManager) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideOrderListAdapter(userManager));
  }
}
