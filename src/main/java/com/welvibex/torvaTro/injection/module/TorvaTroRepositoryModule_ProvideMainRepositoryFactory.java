/*
 * Assembles the MainRepository, the aggregate used by the presenter factories, by passing sixteen
 * separate repositories to TorvaTroRepositoryModule.provideMainRepository. create takes the module
 * and one provider per repository and keeps them for later. Each get call resolves all sixteen
 * providers in declaration order and calls the module once. The static provideMainRepository makes
 * the same call with repositories the caller has already resolved. Both paths throw a
 * NullPointerException if the module returns null. Providers for AssetsRepository, FAQRepository,
 * CollectionsRepository, BusinessRepository, DocumentsRepository, AppRepository, ImageRepository,
 * CMSRepository and BasketRepository can be factories of the kinds defined alongside this one.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.ApigeeTokenRepository;
import com.telbelia.AppRepository;
import com.telbelia.AssetsRepository;
import com.telbelia.BasketRepository;
import com.telbelia.BusinessRepository;
import com.telbelia.CMSRepository;
import com.telbelia.CollectionsRepository;
import com.telbelia.DocumentsRepository;
import com.telbelia.FAQRepository;
import com.telbelia.ImageRepository;
import com.telbelia.MainRepository;
import com.telbelia.MySeRepository;
import com.telbelia.PrmRepository;
import com.telbelia.ProductRepository;
import com.telbelia.ProjectRepository;
import com.telbelia.RangeRepository;
import com.telbelia.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The factory keeps only the module and providers, not any built repository. Whether
 * MainRepository, or any of its parts, is shared between callers depends on the module and on how
 * each provider is scoped.
 */
public final class TorvaTroRepositoryModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final TorvaTroRepositoryModule module;

  /**
   * Sixteen provider fields follow, one for each module parameter, and each is consulted on every
   * get call.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<RangeRepository> rangeRepositoryProvider;

  private final Provider<FAQRepository> faqRepositoryProvider;

  private final Provider<PrmRepository> prmRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  private final Provider<BusinessRepository> businessRepositoryProvider;

  private final Provider<MySeRepository> mySeRepositoryProvider;

  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<CMSRepository> cmsRepositoryProvider;

  private final Provider<ApigeeTokenRepository> apigeeTokenRepositoryProvider;

  /**
   * The constructor is private, so create is the only entry point. Parameters are positional and
   * must keep the same order as create and the module method.
   */
  private TorvaTroRepositoryModule_ProvideMainRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<RangeRepository> rangeRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<MySeRepository> mySeRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<CMSRepository> cmsRepositoryProvider,
      Provider<ApigeeTokenRepository> apigeeTokenRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.rangeRepositoryProvider = rangeRepositoryProvider;
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.prmRepositoryProvider = prmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.businessRepositoryProvider = businessRepositoryProvider;
    this.mySeRepositoryProvider = mySeRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.cmsRepositoryProvider = cmsRepositoryProvider;
    this.apigeeTokenRepositoryProvider = apigeeTokenRepositoryProvider;
  }

  @Override
  public MainRepository get() {
    // Java evaluates these arguments left to right, so the product repository is resolved first
    // and the Apigee token repository last. If any provider throws, the providers after it are not
    // asked and the module method is not called. One get call therefore resolves up to sixteen
    // dependencies, and each may build further objects through its own factory. A null
    // MainRepository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMainRepository(productRepositoryProvider.get(), assetsRepositoryProvider.get(), rangeRepositoryProvider.get(), faqRepositoryProvider.get(), prmRepositoryProvider.get(), userRepositoryProvider.get(), collectionsRepositoryProvider.get(), businessRepositoryProvider.get(), mySeRepositoryProvider.get(), documentsRepositoryProvider.get(), projectRepositoryProvider.get(), imageRepositoryProvider.get(), basketRepositoryProvider.get(), appRepositoryProvider.get(), cmsRepositoryProvider.get(), apigeeTokenRepositoryProvider.get()));
  }

  /**
   * Changing the dependency list means updating this signature, the constructor, get and the
   * static method together. All sixteen types are distinct, so a misordered argument fails to
   * compile rather than being passed to the wrong parameter.
   */
  public static TorvaTroRepositoryModule_ProvideMainRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<RangeRepository> rangeRepositoryProvider,
      Provider<FAQRepository> faqRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<BusinessRepository> businessRepositoryProvider,
      Provider<MySeRepository> mySeRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<CMSRepository> cmsRepositoryProvider,
      Provider<ApigeeTokenRepository> apigeeTokenRepositoryProvider) {
    return new TorvaTroRepositoryModule_ProvideMainRepositoryFactory(module, productRepositoryProvider, assetsRepositoryProvider, rangeRepositoryProvider, faqRepositoryProvider, prmRepositoryProvider, userRepositoryProvider, collectionsRepositoryProvider, businessRepositoryProvider, mySeRepositoryProvider, documentsRepositoryProvider, projectRepositoryProvider, imageRepositoryProvider, basketRepositoryProvider, appRepositoryProvider, cmsRepositoryProvider, apigeeTokenRepositoryProvider);
  }

  /**
   * For callers that already hold every repository, this runs the module method directly with no
   * provider lookups, then applies the same null check as get.
   */
  public static MainRepository provideMainRepository(TorvaTroRepositoryModule instance, ProductRepository productRepository, AssetsRepository assetsRepository, RangeRepository rangeRepository, FAQRepository faqRepository, PrmRepository prmRepository, UserRepository userRepository, CollectionsRepository collectionsRepository, BusinessRepository businessRepository, MySeRepository mySeRepository, DocumentsRepository documentsRepository, ProjectRepository projectRepository, ImageRepository imageRepository, BasketRepository basketRepository, AppRepository appRepository, CMSRepository cmsRepository, ApigeeTokenRepository apigeeTokenRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(productRepository, assetsRepository, rangeRepository, faqRepository, prmRepository, userRepository, collectionsRepository, businessRepository, mySeRepository, documentsRepository, projectRepository, imageRepository, basketRepository, appRepository, cmsRepository, apigeeTokenRepository));
  }
}
