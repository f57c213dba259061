/*
 * Produces a MyProductListAdapter from AdapterModule, passing in the UserManager that its provider
 * yields at the moment get() runs. The factory keeps only the module and the provider, and it
 * stores no result.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideMyProductListAdapterFactory
    implements Factory<MyProductListAdapter> {
  private final AdapterModule module;

  private final Provider<UserManager> userManagerProvider;

  private AdapterModule_ProvideMyProductListAdapterFactory(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MyProductListAdapter get() {
    return provideMyProductListAdapter(module, userManagerProvider.get());
  }

  public static AdapterModule_ProvideMyProductListAdapterFactory create(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    return new AdapterModule_ProvideMyProductListAdapterFactory(module, userManagerProvider);
  }

  public static MyProductListAdapter provideMyProductListAdapter(
      AdapterModule instance, UserManager userManager) {
    // A null adapter from the module makes checkNotNullFromProvides throw NullPointerException, so
    // the null never flows into injected fields.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMyProductListAdapter(userManager));
  }
}
