/*
 * Tells Dagger how to build each screen presenter: every provider takes the collaborators Dagger
 * resolves from the rest of the component and passes them straight to that presenter's
 * constructor. No provider carries a scope annotation, so Dagger runs the method again on each
 * injection and every screen gets a new presenter, while shared collaborators keep whatever scope
 * their own bindings give them. Three values do not come from provider parameters: the Uploader
 * object is referenced directly, the home DAOs are read from TorvaTroApplication, and
 * SearchHistoryDataManager is constructed here. Dagger ignores parameter order in a provider, but
 * the arguments in each constructor call must follow that presenter's constructor.
 */
package com.welvibex.torvaTro.injection.module

import com.google.android.libraries.places.api.net.PlacesClient
import com.telbelia.MainRepository
import com.fenmeria.ProductComparisonManager
import com.fenmeria.UserManager
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.account.AccountSelectPresenter
import com.welvibex.torvaTro.account.create.AccountFormPresenter
import com.welvibex.torvaTro.account.create.location_search.LocationSearchPresenter
import com.welvibex.torvaTro.assets.MyAssetsPresenter
import com.welvibex.torvaTro.assets.delete.AssetDeletePresenter
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsPresenter
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessPresenter
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesPresenter
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesPresenter
import com.welvibex.torvaTro.assets.register.comref.AssetComRefPresenter
import com.welvibex.torvaTro.assets.register.create.AssetCreatePresenter
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterPresenter
import com.welvibex.torvaTro.base.data.remote.CartsDataStore
import com.welvibex.torvaTro.base.data.remote.EasyLabelDataStore
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore
import com.welvibex.torvaTro.base.data.remote.QuotesDataStore
import com.welvibex.torvaTro.base.scanner.ScannerPresenter
import com.welvibex.torvaTro.base.search.SearchPresenter
import com.welvibex.torvaTro.base.search.model.SearchHistoryDataManager
import com.welvibex.torvaTro.catalog.business.BusinessPresenter
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesPresenter
import com.welvibex.torvaTro.catalog.document.DocumentsPresenter
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterPresenter
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsPresenter
import com.welvibex.torvaTro.faq.faqList.FAQListPresenter
import com.welvibex.torvaTro.genericSearch.result.products.ProductSearchResultPresenter
import com.welvibex.torvaTro.genericSearch.result.ranges.RangeSearchResultPresenter
import com.welvibex.torvaTro.home.HomePresenter
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormPresenter
import com.welvibex.torvaTro.more.settings.SettingsPresenter
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsPresenter
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkPresenter
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsPresenter
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoicePresenter
import com.welvibex.torvaTro.product.details.NewProductDetailsPresenter
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumPresenter
import com.welvibex.torvaTro.product.list.ProductListPresenter
import com.welvibex.torvaTro.product.list.filter.ProductListFilterPresenter
import com.welvibex.torvaTro.product.partnerLocator.PartnersLocatorPresenter
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityPresenter
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectPresenter
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchPresenter
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsPresenter
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditPresenter
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerPresenter
import com.welvibex.torvaTro.projects.cartlist.CartListPresenter
import com.welvibex.torvaTro.projects.cartlist.add.AddCartPresenter
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsPresenter
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsPresenter
import com.welvibex.torvaTro.projects.orderlist.OrderListPresenter
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchPresenter
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultPresenter
import com.welvibex.torvaTro.range.detail.RangeDetailPresenter
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyPresenter
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatPresenter
import com.welvibex.torvaTro.range.rangesList.CatalogListRangesPresenter
import com.welvibex.torvaTro.splash.SplashPresenter
import com.welvibex.torvaTro.upload.Uploader
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ForceUpdateManager
import com.welvibex.torvaTro.webView.SchneiderWebViewPresenter
import com.welvibex.torvaTro.welcomeScreen.WelcomePresenter

import dagger.Module
import dagger.Provides

/**
 * The module has no constructor parameters, so Dagger can create it itself. Every type a provider
 * asks for, such as MainRepository, UserManager, the data stores, the managers and PlacesClient,
 * must be bound elsewhere in the component. If one is missing, code generation fails at compile
 * time rather than at runtime.
 */
@Module
class PresenterModule {

    /**
     * All five arguments are distinct types, so Dagger resolves each one by type alone. They are
     * passed positionally, in the order the SplashPresenter constructor declares them.
     * ProductComparisonManager is also requested by the product list and product search providers;
     * whether they share one instance depends on how that type is bound.
     */
    @Provides
    fun provideSplashPresenter(
        userManager: UserManager,
        consentManagerProvider: ConsentManagerProvider,
        forceUpdateManager: ForceUpdateManager,
        mainRepository: MainRepository,
        comparisonManager: ProductComparisonManager
    ): SplashPresenter {
        return SplashPresenter(userManager,consentManagerProvider,forceUpdateManager, mainRepository, comparisonManager)
    }

    /**
     * DefaultSharedPreferences is requested by this provider and by no other in the module, so
     * this presenter alone reads preferences directly.
     */
    @Provides
    fun provideBusinessPresenter(
        sharedPrefs: DefaultSharedPreferences,
        userManager: UserManager,
        mainRepository: MainRepository
    ): BusinessPresenter {
        return BusinessPresenter(sharedPrefs, userManager, mainRepository)
    }

    /**
     * The "provides" spelling in this method name has no effect, because Dagger keys bindings by
     * return type, not by method name.
     */
    @Provides
    fun providesCatalogCategoriesPresenter(mainRepository: MainRepository): CatalogCategoriesPresenter {
        return CatalogCategoriesPresenter(mainRepository)
    }

    /**
     * ConsentManagerProvider is also requested by the splash provider, and SupportManager by the
     * home and preactive chat providers. Whether those presenters see the same instance is decided
     * by the scope of those bindings, not by this module.
     */
    @Provides
    fun provideSettingsPresenter(
        userManager: UserManager,
        consentManagerProvider: ConsentManagerProvider,
        supportManager: SupportManager,
        mainRepository: MainRepository
    ): SettingsPresenter {
        return SettingsPresenter(userManager,consentManagerProvider,supportManager, mainRepository)
    }

    /**
     * A presenter that needs only the repository gets a one-line provider like this one. Adding a
     * collaborator means adding a parameter here so that Dagger can supply it.
     */
    @Provides
    fun provideCaseFormPresenter(mainRepository: MainRepository): CaseFormPresenter {
        return CaseFormPresenter(mainRepository)
    }

    @Provides
    fun providePreactiveChatPresenter(supportManager: SupportManager): PreactiveChatPresenter {
        return PreactiveChatPresenter(supportManager)
    }

    @Provides
    fun provideAccountSelectPresenter(mainRepository: MainRepository): AccountSelectPresenter {
        return AccountSelectPresenter(mainRepository)
    }

    @Provides
    fun provideAccountFormPresenter(mainRepository: MainRepository): AccountFormPresenter {
        return AccountFormPresenter(mainRepository)
    }

    /**
     * The parameters list mainRepository first, but the call passes cartDateStore first and then
     * the repository. It appends the Uploader object, which is referenced by name rather than
     * injected, so every presenter built with it shares the same object.
     */
    @Provides
    fun provideCartEditPresenter(mainRepository: MainRepository,cartDateStore: CartsDataStore): CartEditPresenter {
        return CartEditPresenter(cartDateStore,mainRepository,Uploader)
    }

    @Provides
    fun providePriceAndAvailabilitySearchPresenter(mainRepository: MainRepository): PriceAndAvailabilitySearchPresenter {
        return PriceAndAvailabilitySearchPresenter(mainRepository)
    }

    /**
     * The repository comes before the user manager here, matching the
     * TemporaryAccountSelectPresenter constructor.
     */
    @Provides
    fun provideTemporaryAccountSelectPresenter(mainRepository: MainRepository, userManager: UserManager): TemporaryAccountSelectPresenter {
        return TemporaryAccountSelectPresenter(mainRepository, userManager)
    }

    @Provides
    fun provideWelcomePresenter(userManager: UserManager): WelcomePresenter {
        return WelcomePresenter(userManager)
    }

    @Provides
    fun providePriceAndAvailabilityPresenter(mainRepository: MainRepository): PriceAndAvailabilityPresenter {
        return PriceAndAvailabilityPresenter(mainRepository)
    }

    /**
     * The constructor takes the carts store first and the repository second. Unlike the edit and
     * add-cart providers, this one passes no Uploader.
     */
    @Provides
    fun provideCartListPresenter(cartDateStore : CartsDataStore,mainRepository: MainRepository): CartListPresenter {
        return CartListPresenter(cartDateStore,mainRepository)
    }

    /**
     * The first five arguments are positional and must stay in constructor order. The positional
     * Uploader object comes fifth, and userManager is passed by name, so it binds to the
     * constructor parameter called userManager whatever its position.
     */
    @Provides
    fun provideCartDetailsPresenter(cartDateStore : CartsDataStore, quoteDataStore: QuotesDataStore, easyLabelDataStore: EasyLabelDataStore,mainRepository: MainRepository,userManager: UserManager): CartDetailsPresenter {
        return CartDetailsPresenter(cartDateStore,quoteDataStore,easyLabelDataStore,mainRepository,Uploader, userManager = userManager)
    }

    /**
     * The arguments follow the same store, repository, Uploader order as the cart edit provider.
     */
    @Provides
    fun provideAddCartPresenter(cartDateStore : CartsDataStore, mainRepository: MainRepository): AddCartPresenter {
        return AddCartPresenter(cartDateStore,mainRepository,Uploader)
    }

    @Provides
    fun providePartnersLocatorPresenter(mainRepository: MainRepository, userManager: UserManager): PartnersLocatorPresenter {
        return PartnersLocatorPresenter(mainRepository, userManager)
    }

    /**
     * The favorites store lets this presenter use the same FavoriteDataStore binding as the home,
     * product, FAQ and document providers.
     */
    @Provides
    fun provideRangeDetailPresenter(mainRepository: MainRepository, favoriteDataStore : FavoriteDataStore, userManager: UserManager): RangeDetailPresenter {
        return RangeDetailPresenter(mainRepository, favoriteDataStore, userManager)
    }

    @Provides
    fun provideExtendedCatalogBusinessPresenter(mainRepository: MainRepository): ExtendedCatalogBusinessPresenter {
        return ExtendedCatalogBusinessPresenter(mainRepository)
    }

    @Provides
    fun provideExtendedCatalogRangesPresenter(mainRepository: MainRepository): ExtendedCatalogRangesPresenter {
        return ExtendedCatalogRangesPresenter(mainRepository)
    }

    @Provides
    fun provideSearchExtendedCatalogRangesPresenter(mainRepository: MainRepository): SearchExtendedCatalogRangesPresenter {
        return SearchExtendedCatalogRangesPresenter(mainRepository)
    }

    /**
     * This is the one provider that also reads static application state beyond its parameters.
     * Dagger cannot check that state while generating code, so any problem with it appears only at
     * runtime, when a HomePresenter is requested.
     */
    @Provides
    fun provideHomePresenter(favDS : FavoriteDataStore, userManager: UserManager, supportManager: SupportManager,cartDateStore : CartsDataStore, easyLabelDataStore: EasyLabelDataStore, mainRepository: MainRepository): HomePresenter {
        // The DAOs are read from TorvaTroApplication.offlineDatabase each time a HomePresenter
        // is built. Whatever database that property holds at that moment is used, so it must be
        // usable before the home screen is injected.
        return HomePresenter(favDS,userManager,supportManager, cartDateStore, easyLabelDataStore,mainRepository, TorvaTroApplication.offlineDatabase.additionalServiceDao(), TorvaTroApplication.offlineDatabase.featuresDao(),TorvaTroApplication.offlineDatabase.recommendedAppDao())
    }

    /**
     * The AuthenticationManager arrives under the parameter name ssoClient. It is passed by name
     * to the constructor parameter authManager, while the first two arguments stay positional.
     */
    @Provides
    fun provideRewardDeeplinkPresenter(
        userManager: UserManager, mainRepository: MainRepository, ssoClient: AuthenticationManager): RewardDeeplinkPresenter {
        return RewardDeeplinkPresenter(userManager,mainRepository, authManager = ssoClient)
    }

    /**
     * This presenter needs only the carts store. The named argument ties it to the constructor
     * parameter cartsDataStore.
     */
    @Provides
    fun provideCustomerPresenter(cartsDataStore: CartsDataStore): SelectCustomerPresenter {
        return SelectCustomerPresenter(cartsDataStore = cartsDataStore)
    }

    /**
     * Dagger satisfies searchHistory through the SearchHistoryDataManager provider below, so this
     * presenter depends on that binding as well as the repository.
     */
    @Provides
    fun provideSearchPresenter(searchHistory:SearchHistoryDataManager,mainRepository: MainRepository): SearchPresenter {
        return SearchPresenter(searchHistory,mainRepository)
    }

    /**
     * The binding is unscoped and built with no arguments. Each SearchPresenter therefore receives
     * a new SearchHistoryDataManager instance rather than one shared with other presenters.
     */
    @Provides
    fun provideSearchHistoryDataManagerModule(): SearchHistoryDataManager {
        return SearchHistoryDataManager()
    }

    /**
     * This is the only provider that depends on PlacesClient from the Google Places SDK. A binding
     * for it must exist in the component, or generation fails for the whole graph.
     */
    @Provides
    fun provideLocationSearchPresenter(placesClient: PlacesClient): LocationSearchPresenter {
        return LocationSearchPresenter(placesClient)
    }

    /**
     * The method is named after multiple assets but returns MultipleAssetDetailsPresenter. Only
     * the return type matters to Dagger.
     */
    @Provides
    fun provideMultipleAssetPresenter(mainRepository: MainRepository): MultipleAssetDetailsPresenter {
        return MultipleAssetDetailsPresenter(mainRepository)
    }

    /**
     * The Uploader object comes first here, ahead of the repository. That is the reverse of the
     * cart providers, where it is the last argument, so each call must follow its own constructor.
     */
    @Provides
    fun provideUploadInvoicePresenter(mainRepository: MainRepository): UploadInvoicePresenter {
        return UploadInvoicePresenter(Uploader,mainRepository)
    }

    /**
     * The favorites store, user manager and repository are passed in the order the parameters are
     * listed.
     */
    @Provides
    fun provideNewProductDetailsPresenter(favoriteDataStore : FavoriteDataStore,userManager: UserManager,mainRepository: MainRepository): NewProductDetailsPresenter {
        return NewProductDetailsPresenter(favoriteDataStore,userManager,mainRepository)
    }

    @Provides
    fun provideEligibleProductsPresenter(mainRepository: MainRepository): EligibleProductsPresenter {
        return EligibleProductsPresenter(mainRepository)
    }

    /**
     * FAQDetailsPresenter takes the favorites store before the repository, while FAQListPresenter
     * below takes them the other way round. Each call follows its own constructor.
     */
    @Provides
    fun provideFAQDetailsPresenter(favoriteDataStore : FavoriteDataStore,mainRepository: MainRepository): FAQDetailsPresenter {
        return FAQDetailsPresenter(favoriteDataStore,mainRepository)
    }

    @Provides
    fun provideFAQListPresenter(mainRepository: MainRepository,favoriteDataStore: FavoriteDataStore): FAQListPresenter {
        return FAQListPresenter(mainRepository,favoriteDataStore)
    }

    @Provides
    fun provideDeliveryDetailsPresenter(mainRepository: MainRepository): DeliveryDetailsPresenter {
        return DeliveryDetailsPresenter(mainRepository)
    }

    /**
     * The range list, range detail and product hierarchy providers all combine the repository with
     * UserManager, so user-dependent range data reaches these screens through the same binding.
     */
    @Provides
    fun provideCatalogListRangesPresenter(mainRepository: MainRepository,favoriteDataStore: FavoriteDataStore,userManager: UserManager): CatalogListRangesPresenter {
        return CatalogListRangesPresenter(mainRepository,favoriteDataStore,userManager)
    }

    @Provides
    fun provideRangeSearchResultPresenter(favoriteDataStore: FavoriteDataStore,mainRepository: MainRepository): RangeSearchResultPresenter {
        return RangeSearchResultPresenter(favoriteDataStore,mainRepository)
    }

    @Provides
    fun provideProductHierarchyPresenter(mainRepository: MainRepository,userManager: UserManager): ProductHierarchyPresenter {
        return ProductHierarchyPresenter(mainRepository,userManager)
    }

    /**
     * The parameters start with favoriteDataStore, but the call starts with mainRepository. Dagger
     * ignores the former order, while the latter must match the ProductListPresenter constructor.
     */
    @Provides
    fun provideProductListPresenter(favoriteDataStore: FavoriteDataStore,mainRepository: MainRepository, userManager: UserManager, comparisonManager: ProductComparisonManager): ProductListPresenter {
        return ProductListPresenter(mainRepository,favoriteDataStore,userManager, comparisonManager)
    }

    @Provides
    fun provideProductListFilterPresenter(mainRepository: MainRepository): ProductListFilterPresenter {
        return ProductListFilterPresenter(mainRepository)
    }

    /**
     * The documents filter and the product list filter each get their own presenter, built from
     * the repository alone.
     */
    @Provides
    fun provideDocumentsFilterPresenter(mainRepository: MainRepository): DocumentsFilterPresenter {
        return DocumentsFilterPresenter(mainRepository)
    }

    @Provides
    fun provideDocumentsPresenter(mainRepository: MainRepository,favoriteDataStore: FavoriteDataStore): DocumentsPresenter {
        return DocumentsPresenter(mainRepository,favoriteDataStore)
    }

    /**
     * The order screens, which are details, search results, list and search, are each built from
     * the repository alone. Because none is scoped, every screen holds its own presenter and
     * shares only the repository binding.
     */
    @Provides
    fun provideOrderDetailsPresenter(mainRepository: MainRepository): OrderDetailsPresenter {
        return OrderDetailsPresenter(mainRepository)
    }

    @Provides
    fun provideOrderSearchResultPresenter(mainRepository: MainRepository): OrderSearchResultPresenter {
        return OrderSearchResultPresenter(mainRepository)
    }

    @Provides
    fun provideOrderListPresenter(mainRepository: MainRepository): OrderListPresenter {
        return OrderListPresenter(mainRepository)
    }

    @Provides
    fun provideOrderSearchPresenter(mainRepository: MainRepository): OrderSearchPresenter {
        return OrderSearchPresenter(mainRepository)
    }

    /**
     * Asset creation is the only asset provider that also needs UserManager. The list, delete,
     * commercial reference and serial number providers below take just the repository.
     */
    @Provides
    fun provideAssetCreatePresenter(userManager: UserManager, mainRepository: MainRepository): AssetCreatePresenter {
        return AssetCreatePresenter(userManager,mainRepository)
    }

    @Provides
    fun provideMyAssetsPresenter(mainRepository: MainRepository): MyAssetsPresenter {
        return MyAssetsPresenter(mainRepository)
    }

    @Provides
    fun provideAssetDeletePresenter(mainRepository: MainRepository): AssetDeletePresenter {
        return AssetDeletePresenter(mainRepository)
    }
    @Provides
    fun provideAssetComRefPresenter(mainRepository: MainRepository): AssetComRefPresenter {
        return AssetComRefPresenter(mainRepository)
    }

    @Provides
    fun provideAssetSNRegisterPresenter(mainRepository: MainRepository): AssetSNRegisterPresenter {
        return AssetSNRegisterPresenter(mainRepository)
    }

    /**
     * The green premium, scanner and web view presenters are all built from the repository alone.
     */
    @Provides
    fun provideGreenPremiumPresenter(mainRepository: MainRepository): GreenPremiumPresenter {
        return GreenPremiumPresenter(mainRepository)
    }

    @Provides
    fun provideScannerPresenter(mainRepository: MainRepository): ScannerPresenter {
        return ScannerPresenter(mainRepository)
    }

    @Provides
    fun provideSchneiderWebViewPresenter(mainRepository: MainRepository): SchneiderWebViewPresenter {
        return SchneiderWebViewPresenter(mainRepository)
    }

    /**
     * The comparison manager is shared by type with the splash and product list providers. This
     * presenter gets whatever instance that binding yields, with the favorites store and the
     * repository.
     */
    @Provides
    fun provideProductSearchResultPresenter(mainRepository: MainRepository, favoriteDataStore: FavoriteDataStore, comparisonManager: ProductComparisonManager): ProductSearchResultPresenter {
        return ProductSearchResultPresenter(mainRepository, favoriteDataStore, comparisonManager)
    }

    /**
     * It uses the same carts, quotes and easy label stores as CartDetailsPresenter, followed by
     * the repository and the Uploader object, but it takes no UserManager.
     */
    @Provides
    fun provideAddEZItemsPresenter(cartStore : CartsDataStore, quoteStore: QuotesDataStore, easyLabelDataStore: EasyLabelDataStore, mainRepository: MainRepository): AddEZItemsPresenter {
        return AddEZItemsPresenter(cartStore, quoteStore, easyLabelDataStore, mainRepository, Uploader)
    }
}
