/*
 * Dagger factory that builds a CartRetailersViewModel around a ProductRepository. get asks the
 * Provider given to create for a repository and passes it to newInstance, which calls the
 * constructor, so each get yields a new view model. CartRetailersViewModel_Factory_Impl calls get
 * to serve its own create.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartRetailers;

import com.telbelia.ProductRepository;
import dagger.internal.Provider;

public final class CartRetailersViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private CartRetailersViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public CartRetailersViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static CartRetailersViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider) {
    return new CartRetailersViewModel_Factory(productRepositoryProvider);
  }

  public static CartRetailersViewModel newInstance(ProductRepository productRepository) {
    return new CartRetailersViewModel(productRepository);
  }
}
