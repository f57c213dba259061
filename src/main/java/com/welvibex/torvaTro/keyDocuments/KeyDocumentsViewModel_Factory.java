/*
 * Builds a KeyDocumentsViewModel from the ProductRepository its provider returns. get resolves the
 * repository and passes it to newInstance, which calls the constructor, so each get call yields a
 * new view model. create only stores the provider.
 */
package com.welvibex.torvaTro.keyDocuments;

import com.telbelia.ProductRepository;
import dagger.internal.Provider;

public final class KeyDocumentsViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private KeyDocumentsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public KeyDocumentsViewModel get() {
    return newInstance(productRepositoryProvider.get());
  }

  public static KeyDocumentsViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider) {
    return new KeyDocumentsViewModel_Factory(productRepositoryProvider);
  }

  public static KeyDocumentsViewModel newInstance(ProductRepository productRepository) {
    return new KeyDocumentsViewModel(productRepository);
  }
}
