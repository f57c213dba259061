/*
 * Wires the application's object graph, built through a builder that collects module instances and
 * supplies a no-argument instance for every module left unset except AppModule. The builder hands
 * the modules to a private component, and its constructor runs three initialization passes in a
 * fixed order, filling provider fields that later passes and request-time code read. Providers
 * wrapped with DoubleCheck keep one instance per component object; unwrapped providers and the
 * private helper methods call the module methods again on every request. The public inject methods
 * fill fields on activities, fragments, the application and a catalog-sync worker through their
 * MembersInjector classes. Accessor methods hand out view-model factories built from the same
 * providers, and a second build() yields a second, independent set of scoped instances.
 */
package com.welvibex.torvaTro.injection;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.viewbinding.ViewBinding;

import com.google.android.libraries.places.api.net.PlacesClient;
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
import com.telbelia.TrainingsRepository;
import com.telbelia.UserRepository;
import com.fenmeria.AWSUserManager;
import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseDialogFragment;
import com.welvibex.torvaTro.BaseDialogFragment_MembersInjector;
import com.welvibex.torvaTro.BaseFragment;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.BaseSearchFragment;
import com.welvibex.torvaTro.TorvaTroApplication;
import com.welvibex.torvaTro.TorvaTroApplication_MembersInjector;
import com.welvibex.torvaTro.account.AccountSelectFragment;
import com.welvibex.torvaTro.account.AccountSelectFragment_MembersInjector;
import com.welvibex.torvaTro.account.AccountSelectPresenter;
import com.welvibex.torvaTro.account.create.AccountFormActivity;
import com.welvibex.torvaTro.account.create.AccountFormActivity_MembersInjector;
import com.welvibex.torvaTro.account.create.AccountFormPresenter;
import com.welvibex.torvaTro.account.create.location_search.LocationSearchDialogFragment;
import com.welvibex.torvaTro.account.create.location_search.LocationSearchDialogFragment_MembersInjector;
import com.welvibex.torvaTro.account.create.location_search.LocationSearchPresenter;
import com.welvibex.torvaTro.assets.MyAssetsFragment;
import com.welvibex.torvaTro.assets.MyAssetsFragment_MembersInjector;
import com.welvibex.torvaTro.assets.MyAssetsPresenter;
import com.welvibex.torvaTro.assets.delete.AssetDeleteFragment;
import com.welvibex.torvaTro.assets.delete.AssetDeleteFragment_MembersInjector;
import com.welvibex.torvaTro.assets.delete.AssetDeletePresenter;
import com.welvibex.torvaTro.assets.detail.AssetDetailsFragment;
import com.welvibex.torvaTro.assets.detail.AssetDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.assets.detail.AssetDetailsPresenter;
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsFragment;
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsPresenter;
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessFragment;
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessFragment_MembersInjector;
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessPresenter;
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesFragment;
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesFragment_MembersInjector;
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesPresenter;
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesFragment;
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesFragment_MembersInjector;
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesPresenter;
import com.welvibex.torvaTro.assets.register.comref.AssetComRefFragment;
import com.welvibex.torvaTro.assets.register.comref.AssetComRefFragment_MembersInjector;
import com.welvibex.torvaTro.assets.register.comref.AssetComRefPresenter;
import com.welvibex.torvaTro.assets.register.create.AssetCreatePresenter;
import com.welvibex.torvaTro.assets.register.create.AssetDisclaimerFragment;
import com.welvibex.torvaTro.assets.register.create.AssetDisclaimerFragment_MembersInjector;
import com.welvibex.torvaTro.assets.register.create.AssetProductInfoFragment;
import com.welvibex.torvaTro.assets.register.create.AssetProductInfoFragment_MembersInjector;
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterFragment;
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterFragment_MembersInjector;
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterPresenter;
import com.welvibex.torvaTro.base.BaseActivity;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.base.scanner.ScannerActivity;
import com.welvibex.torvaTro.base.scanner.ScannerActivity_MembersInjector;
import com.welvibex.torvaTro.base.scanner.ScannerPresenter;
import com.welvibex.torvaTro.base.search.SearchFragment;
import com.welvibex.torvaTro.base.search.SearchFragment_MembersInjector;
import com.welvibex.torvaTro.base.search.SearchPresenter;
import com.welvibex.torvaTro.basket.BasketViewModel;
import com.welvibex.torvaTro.basket.BasketViewModel_Factory;
import com.welvibex.torvaTro.basket.BasketViewModel_Factory_Impl;
import com.welvibex.torvaTro.catalog.CatalogActivity;
import com.welvibex.torvaTro.catalog.CatalogActivity_MembersInjector;
import com.welvibex.torvaTro.catalog.CatalogViewModel;
import com.welvibex.torvaTro.catalog.CatalogViewModel_Factory;
import com.welvibex.torvaTro.catalog.CatalogViewModel_Factory_Impl;
import com.welvibex.torvaTro.catalog.business.BusinessFragment;
import com.welvibex.torvaTro.catalog.business.BusinessFragment_MembersInjector;
import com.welvibex.torvaTro.catalog.business.BusinessPresenter;
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesFragment;
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesFragment_MembersInjector;
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesPresenter;
import com.welvibex.torvaTro.catalog.document.DocumentsFragment;
import com.welvibex.torvaTro.catalog.document.DocumentsFragment_MembersInjector;
import com.welvibex.torvaTro.catalog.document.DocumentsPresenter;
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterFragment;
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterFragment_MembersInjector;
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterPresenter;
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsFragment;
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsPresenter;
import com.welvibex.torvaTro.faq.faqList.FAQListFragment;
import com.welvibex.torvaTro.faq.faqList.FAQListFragment_MembersInjector;
import com.welvibex.torvaTro.faq.faqList.FAQListPresenter;
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity;
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity_MembersInjector;
import com.welvibex.torvaTro.genericSearch.result.products.ProductSearchResultPresenter;
import com.welvibex.torvaTro.genericSearch.result.products.ProductsSearchResultFragment;
import com.welvibex.torvaTro.genericSearch.result.products.ProductsSearchResultFragment_MembersInjector;
import com.welvibex.torvaTro.genericSearch.result.ranges.RangeSearchResultPresenter;
import com.welvibex.torvaTro.genericSearch.result.ranges.RangesSearchResultFragment;
import com.welvibex.torvaTro.genericSearch.result.ranges.RangesSearchResultFragment_MembersInjector;
import com.welvibex.torvaTro.home.HomeFragment;
import com.welvibex.torvaTro.home.HomeFragment_MembersInjector;
import com.welvibex.torvaTro.home.HomePresenter;
import com.welvibex.torvaTro.injection.module.AdapterModule;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideCustomerAdapterFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideForceUpdateManagerFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideLocationSearchAdapterFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideMyProductListAdapterFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideOpportunityManagerFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideOrderListAdapterFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideProgramsManagerFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideRewardManagerFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideSearchAdapterFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideTermsOfUseManagerFactory;
import com.welvibex.torvaTro.injection.module.AdapterModule_ProvideTrainingManagerFactory;
import com.welvibex.torvaTro.injection.module.AppModule;
import com.welvibex.torvaTro.injection.module.AppModule_ProvideContext$torvaTro_prodReleaseFactory;
import com.welvibex.torvaTro.injection.module.ConsentManagerModule;
import com.welvibex.torvaTro.injection.module.ConsentManagerModule_ProvideConsentManagerFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideAmplifySDKFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideAppRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideAsyncTaskFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideBasketRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideCMSRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideCartsDataStoreFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideFAQRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideImageRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideMainRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideMySeRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvidePrmRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideProductRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideProjectRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideRangeRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvideUserRepositoryFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory;
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAccountFormPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAccountSelectPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAddCartPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAddEZItemsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAssetComRefPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAssetCreatePresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAssetDeletePresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideAssetSNRegisterPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideBusinessPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCartDetailsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCartEditPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCartListPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCaseFormPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCatalogListRangesPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideCustomerPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideDeliveryDetailsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideDocumentsFilterPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideDocumentsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideEligibleProductsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideExtendedCatalogRangesPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideFAQDetailsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideFAQListPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideGreenPremiumPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideHomePresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideLocationSearchPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideMultipleAssetPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideMyAssetsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideNewProductDetailsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideOrderDetailsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideOrderListPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideOrderSearchPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideOrderSearchResultPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvidePartnersLocatorPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvidePreactiveChatPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvidePriceAndAvailabilityPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideProductHierarchyPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideProductListFilterPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideProductListPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideProductSearchResultPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideRangeDetailPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideRangeSearchResultPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideRewardDeeplinkPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideScannerPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSchneiderWebViewPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSearchHistoryDataManagerModuleFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSearchPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideSplashPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideTemporaryAccountSelectPresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideUploadInvoicePresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvideWelcomePresenterFactory;
import com.welvibex.torvaTro.injection.module.PresenterModule_ProvidesCatalogCategoriesPresenterFactory;
import com.welvibex.torvaTro.injection.module.RemoteConfigModule;
import com.welvibex.torvaTro.injection.module.SSOProviderModule;
import com.welvibex.torvaTro.injection.module.SSOProviderModule_ProvideAuthProviderFactory;
import com.welvibex.torvaTro.injection.module.SchedulerProviderModule;
import com.welvibex.torvaTro.injection.module.SecureStorageModule;
import com.welvibex.torvaTro.injection.module.SecureStorageModule_ProvideAwsSecureStorageFactory;
import com.welvibex.torvaTro.injection.module.SharedPreferencesModule;
import com.welvibex.torvaTro.injection.module.SharedPreferencesModule_ProvideComparisonManagerFactory;
import com.welvibex.torvaTro.injection.module.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.welvibex.torvaTro.injection.module.SupportManagerModule;
import com.welvibex.torvaTro.injection.module.SupportManagerModule_ProvideSupportManagerFactory;
import com.welvibex.torvaTro.injection.module.UserManagerModule;
import com.welvibex.torvaTro.injection.module.UserManagerModule_ProvideAwsUserManagerFactory;
import com.welvibex.torvaTro.injection.module.UserManagerModule_ProvidePlacesClientFactory;
import com.welvibex.torvaTro.injection.module.UserManagerModule_ProvideUserManagerFactory;
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsViewModel;
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsViewModel_Factory;
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsViewModel_Factory_Impl;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import com.welvibex.torvaTro.kinvey.AsyncTasks;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity;
import com.welvibex.torvaTro.more.caseManagement.CaseManagementActivity;
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormFragment;
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormFragment_MembersInjector;
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormPresenter;
import com.welvibex.torvaTro.more.profile.ProfileActivity;
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusFragment;
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusViewModel;
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusViewModel_Factory;
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusViewModel_Factory_Impl;
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationFragment;
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationViewModel;
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationViewModel_Factory;
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationViewModel_Factory_Impl;
import com.welvibex.torvaTro.more.profile.searchCompany.SearchCompanyViewModel;
import com.welvibex.torvaTro.more.profile.searchCompany.SearchCompanyViewModel_Factory;
import com.welvibex.torvaTro.more.profile.searchCompany.SearchCompanyViewModel_Factory_Impl;
import com.welvibex.torvaTro.more.profile.userCountry.CountryFragment;
import com.welvibex.torvaTro.more.profile.userCountry.CountryFragment_MembersInjector;
import com.welvibex.torvaTro.more.profile.userCountry.CountryViewModel;
import com.welvibex.torvaTro.more.profile.userCountry.CountryViewModel_Factory;
import com.welvibex.torvaTro.more.profile.userCountry.CountryViewModel_Factory_Impl;
import com.welvibex.torvaTro.more.profile.userProfile.ProfileFragment;
import com.welvibex.torvaTro.more.profile.userProfile.ProfileViewModel;
import com.welvibex.torvaTro.more.profile.userProfile.ProfileViewModel_Factory;
import com.welvibex.torvaTro.more.profile.userProfile.ProfileViewModel_Factory_Impl;
import com.welvibex.torvaTro.more.settings.SettingsFragment;
import com.welvibex.torvaTro.more.settings.SettingsFragment_MembersInjector;
import com.welvibex.torvaTro.more.settings.SettingsPresenter;
import com.welvibex.torvaTro.more.workingHours.WorkingHoursFragment;
import com.welvibex.torvaTro.more.workingHours.WorkingHoursFragment_MembersInjector;
import com.welvibex.torvaTro.mycorner.myProducts.MyProductListAdapter;
import com.welvibex.torvaTro.mycorner.myProducts.MyProductsFragment;
import com.welvibex.torvaTro.mycorner.myProducts.MyProductsFragment_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity;
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity_MembersInjector;
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsPresenter;
import com.welvibex.torvaTro.prm.reward.MyRewardActivity;
import com.welvibex.torvaTro.prm.reward.MyRewardActivity_MembersInjector;
import com.welvibex.torvaTro.prm.reward.MyRewardFragment;
import com.welvibex.torvaTro.prm.reward.MyRewardFragment_MembersInjector;
import com.welvibex.torvaTro.prm.reward.MyRewardPresenter;
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkFragment;
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkFragment_MembersInjector;
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkPresenter;
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsFragment;
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsFragment_MembersInjector;
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsPresenter;
import com.welvibex.torvaTro.prm.reward.invoice.recentActivities.AllActivitiesFragment;
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.OnBoardingActivitiesViewModel;
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.OnBoardingActivitiesViewModel_Factory;
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.OnBoardingActivitiesViewModel_Factory_Impl;
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.OnBoardingActivitiesFragment;
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.GiftShopHomeFragment;
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.ViewAllItemsFragment;
import com.welvibex.torvaTro.prm.reward.termsAndConditions.MyRewardTermsAndConditionsFragment;
import com.welvibex.torvaTro.prm.reward.termsAndConditions.MyRewardTermsAndConditionsFragment_MembersInjector;
import com.welvibex.torvaTro.prm.reward.termsAndConditions.MyRewardTermsAndConditionsPresenter;
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoiceFragment;
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoiceFragment_MembersInjector;
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoicePresenter;
import com.welvibex.torvaTro.product.ProductActivity;
import com.welvibex.torvaTro.product.ProductActivity_MembersInjector;
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity;
import com.welvibex.torvaTro.product.comparison.ProductComparisonViewModel;
import com.welvibex.torvaTro.product.comparison.ProductComparisonViewModel_Factory;
import com.welvibex.torvaTro.product.comparison.ProductComparisonViewModel_Factory_Impl;
import com.welvibex.torvaTro.product.details.NewProductDetailsFragment;
import com.welvibex.torvaTro.product.details.NewProductDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.product.details.NewProductDetailsPresenter;
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment;
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel;
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel_Factory;
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel_Factory_Impl;
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsViewModel;
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsViewModel_Factory;
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsViewModel_Factory_Impl;
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment;
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentViewModel;
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentViewModel_Factory;
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentViewModel_Factory_Impl;
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsViewModel;
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsViewModel_Factory;
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsViewModel_Factory_Impl;
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumFragment;
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumFragment_MembersInjector;
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumPresenter;
import com.welvibex.torvaTro.product.list.ProductListFragment;
import com.welvibex.torvaTro.product.list.ProductListFragment_MembersInjector;
import com.welvibex.torvaTro.product.list.ProductListPresenter;
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity;
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity_MembersInjector;
import com.welvibex.torvaTro.product.list.filter.ProductListFilterPresenter;
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity;
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity_MembersInjector;
import com.welvibex.torvaTro.product.partnerLocator.PartnersLocatorPresenter;
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment;
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment_MembersInjector;
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityPresenter;
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectFragment;
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectFragment_MembersInjector;
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectPresenter;
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchFragment;
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchFragment_MembersInjector;
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchPresenter;
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesViewModel;
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesViewModel_Factory;
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesViewModel_Factory_Impl;
import com.welvibex.torvaTro.programs.fragments.ProgramsFragment;
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleDetailsFragment;
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleFragment;
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledDetailsFragment;
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledFragment;
import com.welvibex.torvaTro.programs.fragments.enrolled.ExploreProgramsFragment;
import com.welvibex.torvaTro.programs.fragments.enrolled.ExploreProgramsFragment_MembersInjector;
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment;
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsPresenter;
import com.welvibex.torvaTro.projects.cartdetails.ShareQuotesViaEmailActivity;
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity;
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity_MembersInjector;
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditPresenter;
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersViewModel;
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersViewModel_Factory;
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersViewModel_Factory_Impl;
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerActivity;
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerActivity_MembersInjector;
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerPresenter;
import com.welvibex.torvaTro.projects.cartlist.CartListFragment;
import com.welvibex.torvaTro.projects.cartlist.CartListFragment_MembersInjector;
import com.welvibex.torvaTro.projects.cartlist.CartListPresenter;
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity;
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity_MembersInjector;
import com.welvibex.torvaTro.projects.cartlist.add.AddCartPresenter;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsFragment;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsPresenter;
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsFragment;
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsFragment_MembersInjector;
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsPresenter;
import com.welvibex.torvaTro.projects.orderlist.OrderListAdapter;
import com.welvibex.torvaTro.projects.orderlist.OrderListFragment;
import com.welvibex.torvaTro.projects.orderlist.OrderListFragment_MembersInjector;
import com.welvibex.torvaTro.projects.orderlist.OrderListPresenter;
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchActivity;
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchActivity_MembersInjector;
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchPresenter;
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultPresenter;
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultsFragment;
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultsFragment_MembersInjector;
import com.welvibex.torvaTro.projects.selectqrcode.view.SelectQRCodeActivity;
import com.welvibex.torvaTro.projects.share.ShareCartFragment;
import com.welvibex.torvaTro.projects.share.ShareCartFragment_MembersInjector;
import com.welvibex.torvaTro.range.RangeActivity;
import com.welvibex.torvaTro.range.RangeActivity_MembersInjector;
import com.welvibex.torvaTro.range.detail.RangeDetailFragment;
import com.welvibex.torvaTro.range.detail.RangeDetailFragment_MembersInjector;
import com.welvibex.torvaTro.range.detail.RangeDetailPresenter;
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyFragment;
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyFragment_MembersInjector;
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyPresenter;
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment;
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment_MembersInjector;
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatPresenter;
import com.welvibex.torvaTro.range.rangesList.CatalogListRangesPresenter;
import com.welvibex.torvaTro.range.rangesList.CatalogRangesFragment;
import com.welvibex.torvaTro.range.rangesList.CatalogRangesFragment_MembersInjector;
import com.welvibex.torvaTro.service.SyncCatalogWorkManager;
import com.welvibex.torvaTro.service.SyncCatalogWorkManager_MembersInjector;
import com.welvibex.torvaTro.splash.SplashActivity;
import com.welvibex.torvaTro.splash.SplashActivity_MembersInjector;
import com.welvibex.torvaTro.splash.SplashPresenter;
import com.welvibex.torvaTro.trainings.TrainingsActivity;
import com.welvibex.torvaTro.trainings.TrainingsActivity_MembersInjector;
import com.welvibex.torvaTro.trainings.TrainingsViewModel;
import com.welvibex.torvaTro.trainings.TrainingsViewModel_Factory;
import com.welvibex.torvaTro.trainings.TrainingsViewModel_Factory_Impl;
import com.welvibex.torvaTro.trainings.details.TrainingDetailsViewModel;
import com.welvibex.torvaTro.trainings.details.TrainingDetailsViewModel_Factory;
import com.welvibex.torvaTro.trainings.details.TrainingDetailsViewModel_Factory_Impl;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.ForceUpdateManager;
import com.welvibex.torvaTro.utils.OpportunityManager;
import com.welvibex.torvaTro.utils.ProgramsManager;
import com.welvibex.torvaTro.utils.RewardManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;
import com.welvibex.torvaTro.utils.TrainingManager;
import com.welvibex.torvaTro.utils.storage.AwsSecureStorage;
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity;
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity_MembersInjector;
import com.welvibex.torvaTro.webView.SchneiderWebViewPresenter;
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity;
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity_MembersInjector;
import com.welvibex.torvaTro.welcomeScreen.WelcomePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Holder for the builder entry point and the private component; the private constructor keeps it
 * from being instantiated, so builder() is the only way in.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two callers never share module settings; only the
   * component made by build() carries state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the graph is wired. Every field starts null, and every setter
   * stores its argument only after a null check, so a field becomes non-null only through a setter
   * or through the defaults that build() fills in.
   */
  public static final class Builder {
    /**
     * Module whose static provide methods create the presenters that the component's helper
     * methods request at injection time.
     */
    private PresenterModule presenterModule;

    /**
     * Module behind the authentication manager singleton, which needs the application context and
     * the user manager.
     */
    private SSOProviderModule sSOProviderModule;

    /**
     * The one module the builder cannot default: build() throws if it is still null, because the
     * application context it supplies sits at the root of most other bindings.
     */
    private AppModule appModule;

    /**
     * Module that supplies both the SharedPreferences singleton and the product comparison manager
     * singleton, each built from the application context.
     */
    private SharedPreferencesModule sharedPreferencesModule;

    /**
     * Module that supplies the AWS user manager, the user manager wrapping it, and the
     * PlacesClient used by location search.
     */
    private UserManagerModule userManagerModule;

    /**
     * Module behind every repository, data store, Retrofit instance and the AmplifySDK object that
     * most repositories receive.
     */
    private TorvaTroRepositoryModule torvaTroRepositoryModule;

    /**
     * Module behind the list adapters and the singleton feature managers (terms of use, reward,
     * training, programs, opportunity, force update).
     */
    private AdapterModule adapterModule;

    /**
     * Module whose only binding here is the AwsSecureStorage singleton, built from the application
     * context.
     */
    private SecureStorageModule secureStorageModule;

    /**
     * Module whose only binding here is the consent manager singleton, built from the application
     * context.
     */
    private ConsentManagerModule consentManagerModule;

    /**
     * Module whose only binding here is the support manager singleton, which depends on the
     * context, the user manager and the authentication manager.
     */
    private SupportManagerModule supportManagerModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a module can
     * be left unset but never cleared once set. A later call replaces the earlier module, and the
     * method returns this for chaining.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Same contract as the other setters: a null argument throws, and a non-null one replaces
     * whatever was stored before.
     */
    public Builder sSOProviderModule(SSOProviderModule sSOProviderModule) {
      this.sSOProviderModule = Preconditions.checkNotNull(sSOProviderModule);
      return this;
    }

    /**
     * Must be called before build(), since AppModule has no default. The instance given here
     * becomes the source of the application context for the rest of the graph.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder remoteConfigModule(RemoteConfigModule remoteConfigModule) {
      Preconditions.checkNotNull(remoteConfigModule);
      return this;
    }

    /**
     * Supplying a custom instance changes where both SharedPreferences and the comparison manager
     * come from, because the two bindings share this module.
     */
    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    /**
     * The module given here is kept by the component beyond construction, because placesClient()
     * calls it each time a location search dialog is injected.
     */
    public Builder userManagerModule(UserManagerModule userManagerModule) {
      this.userManagerModule = Preconditions.checkNotNull(userManagerModule);
      return this;
    }

    /**
     * The module given here is kept by the component and used at injection time, because the
     * helper methods build repositories by calling its provide methods directly.
     */
    public Builder torvaTroRepositoryModule(
        TorvaTroRepositoryModule torvaTroRepositoryModule) {
      this.torvaTroRepositoryModule = Preconditions.checkNotNull(torvaTroRepositoryModule);
      return this;
    }

    /**
     * Kept by the component beyond construction, since the adapter helper methods call this module
     * each time an adapter is injected.
     */
    public Builder adapterModule(AdapterModule adapterModule) {
      this.adapterModule = Preconditions.checkNotNull(adapterModule);
      return this;
    }

    /**
     * Only read during construction, when the AwsSecureStorage singleton provider is created from
     * it.
     */
    public Builder secureStorageModule(SecureStorageModule secureStorageModule) {
      this.secureStorageModule = Preconditions.checkNotNull(secureStorageModule);
      return this;
    }

    @Deprecated
    public Builder schedulerProviderModule(SchedulerProviderModule schedulerProviderModule) {
      Preconditions.checkNotNull(schedulerProviderModule);
      return this;
    }

    /**
     * Only read during construction, to create the consent manager singleton provider.
     */
    public Builder consentManagerModule(ConsentManagerModule consentManagerModule) {
      this.consentManagerModule = Preconditions.checkNotNull(consentManagerModule);
      return this;
    }

    /**
     * Only read during construction, to create the support manager singleton provider.
     */
    public Builder supportManagerModule(SupportManagerModule supportManagerModule) {
      this.supportManagerModule = Preconditions.checkNotNull(supportManagerModule);
      return this;
    }

    /**
     * Fills every unset module with its no-argument instance, checks AppModule, and creates the
     * component. The defaults are written back into the builder's fields, so a second build() on
     * the same builder reuses those module objects, yet it still creates a new component whose
     * DoubleCheck singletons are separate from the first one's.
     */
    public AppComponent build() {
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (sSOProviderModule == null) {
        this.sSOProviderModule = new SSOProviderModule();
      }
      // Throws IllegalStateException naming AppModule when appModule() was never called. The check
      // sits between the defaults, so the modules defaulted before it are already stored in the
      // builder when it throws.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (userManagerModule == null) {
        this.userManagerModule = new UserManagerModule();
      }
      if (torvaTroRepositoryModule == null) {
        this.torvaTroRepositoryModule = new TorvaTroRepositoryModule();
      }
      if (adapterModule == null) {
        this.adapterModule = new AdapterModule();
      }
      if (secureStorageModule == null) {
        this.secureStorageModule = new SecureStorageModule();
      }
      if (consentManagerModule == null) {
        this.consentManagerModule = new ConsentManagerModule();
      }
      if (supportManagerModule == null) {
        this.supportManagerModule = new SupportManagerModule();
      }
      // The argument order must match the AppComponentImpl constructor's parameter order, since
      // several parameters share no types that the compiler could use to catch a swap.
      return new AppComponentImpl(presenterModule, sSOProviderModule, appModule, sharedPreferencesModule, userManagerModule, torvaTroRepositoryModule, adapterModule, secureStorageModule, consentManagerModule, supportManagerModule);
    }
  }

  /**
   * Holds every provider of the graph and implements the AppComponent methods. Scoped objects live
   * as long as this instance, and request-time helpers build unscoped objects on demand from the
   * same providers and modules.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The provider fields are not final because initialize, initialize2 and initialize3 assign
     * them outside the constructor body. Each must be set before any later provider that takes it
     * as an argument is created.
     */
    private Provider<AwsSecureStorage> provideAwsSecureStorageProvider;

    /**
     * DoubleCheck-wrapped, so the first get() asks AppModule for the Application and later calls
     * return that same object; the context-based bindings all read from this one provider.
     */
    private Provider<Application> provideContext$torvaTro_prodReleaseProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() calls the repository module's provideAmplifySDK
     * again. Whether callers share one SDK object depends on that module method.
     */
    private Provider<AmplifySDK> provideAmplifySDKProvider;

    /**
     * Unscoped like the AmplifySDK provider: each repository or view model that asks for the
     * favorites store triggers a new module call.
     */
    private Provider<FavoriteDataStore> provideFavoriteDataStoreProvider;

    /**
     * Scoped to this component, so product repositories, view models, presenters and activities
     * asking for the comparison manager all receive one shared instance.
     */
    private Provider<ProductComparisonManager> provideComparisonManagerProvider;

    /**
     * Unscoped, and several view-model factories read it, so each view model they build receives a
     * product repository from its own module call.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    private Provider<AssetsRepository> provideAssetsRepositoryProvider;

    private Provider<RangeRepository> provideRangeRepositoryProvider;

    private Provider<FAQRepository> provideFAQRepositoryProvider;

    private Provider<PrmRepository> providePrmRepositoryProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<CollectionsRepository> provideCollectionsRepositoryProvider;

    private Provider<BusinessRepository> provideBusinessRepositoryProvider;

    private Provider<MySeRepository> provideMySeRepositoryProvider;

    private Provider<DocumentsRepository> provideDocumentsRepositoryProvider;

    private Provider<ProjectRepository> provideProjectRepositoryProvider;

    /**
     * A DoubleCheck-wrapped Retrofit used only by the image repository; every image repository
     * receives the same Retrofit object even though the repository itself is unscoped.
     */
    private Provider<Retrofit> providesRetrofitSPIMProvider;

    private Provider<ImageRepository> provideImageRepositoryProvider;

    private Provider<BasketRepository> provideBasketRepositoryProvider;

    private Provider<AppRepository> provideAppRepositoryProvider;

    /**
     * The second Retrofit binding, also scoped, used only by the CMS repository; it is a separate
     * object from the one in providesRetrofitSPIMProvider.
     */
    private Provider<Retrofit> providesRetrofitSDLCMSProvider;

    private Provider<CMSRepository> provideCMSRepositoryProvider;

    private Provider<ApigeeTokenRepository> provideApigeeTokenRepositoryProvider;

    /**
     * Unscoped aggregate of the sixteen repository providers, read by the AWS user manager
     * provider. Request-time code does not use this field and calls mainRepository() instead.
     */
    private Provider<MainRepository> provideMainRepositoryProvider;

    /**
     * Scoped, so the MainRepository, AmplifySDK and secure storage it receives are fixed at the
     * moment the AWS user manager is first built.
     */
    private Provider<AWSUserManager> provideAwsUserManagerProvider;

    /**
     * Scoped user manager created from the AWS user manager provider. It is injected into almost
     * every screen, and all of them receive the same instance.
     */
    private Provider<UserManager> provideUserManagerProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Scoped authentication manager; base activities, several fragments and some presenters
     * receive the same instance.
     */
    private Provider<AuthenticationManager> provideAuthProvider;

    private Provider<TermsOfUseManager> provideTermsOfUseManagerProvider;

    private Provider<SupportManager> provideSupportManagerProvider;

    private Provider<RewardManager> provideRewardManagerProvider;

    private Provider<TrainingManager> provideTrainingManagerProvider;

    private Provider<ProgramsManager> provideProgramsManagerProvider;

    private Provider<OpportunityManager> provideOpportunityManagerProvider;

    private Provider<ForceUpdateManager> provideForceUpdateManagerProvider;

    private Provider<ConsentManagerProvider> provideConsentManagerProvider;

    /**
     * Stored with its concrete _Factory type because the matching FactoryProvider field is built
     * from it; the pair appears for each view model that has a Factory interface.
     */
    private PBProductDetailsViewModel_Factory pBProductDetailsViewModelProvider;

    /**
     * Provider of the view model's Factory interface, returned by pBProductDetailsViewModel(); the
     * Factory creates view models by delegating to pBProductDetailsViewModelProvider.
     */
    private Provider<PBProductDetailsViewModel.Factory> pBProductDetailsViewModelFactoryProvider;

    private PBDocumentViewModel_Factory pBDocumentViewModelProvider;

    private Provider<PBDocumentViewModel.Factory> pBDocumentViewModelFactoryProvider;

    private HelpProductDetailsViewModel_Factory helpProductDetailsViewModelProvider;

    private Provider<HelpProductDetailsViewModel.Factory> helpProductDetailsViewModelFactoryProvider;

    private AboutProductDetailsViewModel_Factory aboutProductDetailsViewModelProvider;

    private Provider<AboutProductDetailsViewModel.Factory> aboutProductDetailsViewModelFactoryProvider;

    private CartRetailersViewModel_Factory cartRetailersViewModelProvider;

    private Provider<CartRetailersViewModel.Factory> cartRetailersViewModelFactoryProvider;

    /**
     * Unscoped provider for AsyncTasks, used only to build the trainings repository.
     */
    private Provider<AsyncTasks> provideAsyncTaskProvider;

    /**
     * Unscoped; each training view model built by its Factory receives a trainings repository from
     * a separate module call.
     */
    private Provider<TrainingsRepository> provideTrainingsRepositoryProvider;

    private TrainingDetailsViewModel_Factory trainingDetailsViewModelProvider;

    private Provider<TrainingDetailsViewModel.Factory> trainingDetailsViewModelFactoryProvider;

    private KeyDocumentsViewModel_Factory keyDocumentsViewModelProvider;

    private Provider<KeyDocumentsViewModel.Factory> keyDocumentsViewModelFactoryProvider;

    private ProductSubstitutesViewModel_Factory productSubstitutesViewModelProvider;

    private Provider<ProductSubstitutesViewModel.Factory> productSubstitutesViewModelFactoryProvider;

    private BasketViewModel_Factory basketViewModelProvider;

    private Provider<BasketViewModel.Factory> basketViewModelFactoryProvider;

    private CatalogViewModel_Factory catalogViewModelProvider;

    private Provider<CatalogViewModel.Factory> catalogViewModelFactoryProvider;

    private ProductComparisonViewModel_Factory productComparisonViewModelProvider;

    private Provider<ProductComparisonViewModel.Factory> productComparisonViewModelFactoryProvider;

    private TrainingsViewModel_Factory trainingsViewModelProvider;

    private Provider<TrainingsViewModel.Factory> trainingsViewModelFactoryProvider;

    private OnBoardingActivitiesViewModel_Factory onBoardingActivitiesViewModelProvider;

    private Provider<OnBoardingActivitiesViewModel.Factory> onBoardingActivitiesViewModelFactoryProvider;

    private CountryViewModel_Factory countryViewModelProvider;

    private Provider<CountryViewModel.Factory> countryViewModelFactoryProvider;

    private AreaOfFocusViewModel_Factory areaOfFocusViewModelProvider;

    private Provider<AreaOfFocusViewModel.Factory> areaOfFocusViewModelFactoryProvider;

    private CompanyInformationViewModel_Factory companyInformationViewModelProvider;

    private Provider<CompanyInformationViewModel.Factory> companyInformationViewModelFactoryProvider;

    private ProfileViewModel_Factory profileViewModelProvider;

    private Provider<ProfileViewModel.Factory> profileViewModelFactoryProvider;

    private SearchCompanyViewModel_Factory searchCompanyViewModelProvider;

    private Provider<SearchCompanyViewModel.Factory> searchCompanyViewModelFactoryProvider;

    /**
     * The four modules kept as final fields are the ones the request-time helper methods call
     * directly; the other six are read only while the initialize methods run.
     */
    private final PresenterModule presenterModule;

    private final TorvaTroRepositoryModule torvaTroRepositoryModule;

    private final UserManagerModule userManagerModule;

    private final AdapterModule adapterModule;

    AppComponentImpl(PresenterModule presenterModuleParam, SSOProviderModule sSOProviderModuleParam,
        AppModule appModuleParam, SharedPreferencesModule sharedPreferencesModuleParam,
        UserManagerModule userManagerModuleParam,
        TorvaTroRepositoryModule torvaTroRepositoryModuleParam,
        AdapterModule adapterModuleParam, SecureStorageModule secureStorageModuleParam,
        ConsentManagerModule consentManagerModuleParam,
        SupportManagerModule supportManagerModuleParam) {
      // The modules are stored before initialization starts, although nothing in the initialize
      // methods reads these fields; they take the module parameters instead.
      this.presenterModule = presenterModuleParam;
      this.torvaTroRepositoryModule = torvaTroRepositoryModuleParam;
      this.adapterModule = adapterModuleParam;
      this.userManagerModule = userManagerModuleParam;
      // The three passes must run in this order: initialize2 reads the user manager, terms-of-use
      // and auth providers set in initialize, and initialize3 reads the repository providers set
      // in initialize. Swapping passes would pass null provider fields into later factories.
      initialize(presenterModuleParam, sSOProviderModuleParam, appModuleParam, sharedPreferencesModuleParam, userManagerModuleParam, torvaTroRepositoryModuleParam, adapterModuleParam, secureStorageModuleParam, consentManagerModuleParam, supportManagerModuleParam);
      initialize2(presenterModuleParam, sSOProviderModuleParam, appModuleParam, sharedPreferencesModuleParam, userManagerModuleParam, torvaTroRepositoryModuleParam, adapterModuleParam, secureStorageModuleParam, consentManagerModuleParam, supportManagerModuleParam);
      initialize3(presenterModuleParam, sSOProviderModuleParam, appModuleParam, sharedPreferencesModuleParam, userManagerModuleParam, torvaTroRepositoryModuleParam, adapterModuleParam, secureStorageModuleParam, consentManagerModuleParam, supportManagerModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PresenterModule presenterModuleParam,
        final SSOProviderModule sSOProviderModuleParam, final AppModule appModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final UserManagerModule userManagerModuleParam,
        final TorvaTroRepositoryModule torvaTroRepositoryModuleParam,
        final AdapterModule adapterModuleParam, final SecureStorageModule secureStorageModuleParam,
        final ConsentManagerModule consentManagerModuleParam,
        final SupportManagerModule supportManagerModuleParam) {
      // Created first because the secure storage, comparison manager, SharedPreferences, auth,
      // support, opportunity and consent providers all take it as an argument.
      this.provideContext$torvaTro_prodReleaseProvider = DoubleCheck.provider(AppModule_ProvideContext$torvaTro_prodReleaseFactory.create(appModuleParam));
      // Scoped secure storage built from the application context; the AWS user manager is its only
      // consumer here.
      this.provideAwsSecureStorageProvider = DoubleCheck.provider(SecureStorageModule_ProvideAwsSecureStorageFactory.create(secureStorageModuleParam, provideContext$torvaTro_prodReleaseProvider));
      // These two unscoped providers are created before the product repository because that
      // repository's factory takes them as arguments.
      this.provideAmplifySDKProvider = TorvaTroRepositoryModule_ProvideAmplifySDKFactory.create(torvaTroRepositoryModuleParam);
      this.provideFavoriteDataStoreProvider = TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.create(torvaTroRepositoryModuleParam);
      // Created before the product repository provider, which receives this scoped comparison
      // manager as its last argument.
      this.provideComparisonManagerProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideComparisonManagerFactory.create(sharedPreferencesModuleParam, provideContext$torvaTro_prodReleaseProvider));
      // The product repository is the one repository that takes more than the SDK: it also
      // receives the favorites store and the shared comparison manager.
      this.provideProductRepositoryProvider = TorvaTroRepositoryModule_ProvideProductRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider, provideFavoriteDataStoreProvider, provideComparisonManagerProvider);
      // The repositories from here to the project repository each take only the module and the
      // AmplifySDK provider; their order among themselves does not matter, but all must precede
      // the main repository.
      this.provideAssetsRepositoryProvider = TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideRangeRepositoryProvider = TorvaTroRepositoryModule_ProvideRangeRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideFAQRepositoryProvider = TorvaTroRepositoryModule_ProvideFAQRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.providePrmRepositoryProvider = TorvaTroRepositoryModule_ProvidePrmRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideUserRepositoryProvider = TorvaTroRepositoryModule_ProvideUserRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideCollectionsRepositoryProvider = TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideBusinessRepositoryProvider = TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideMySeRepositoryProvider = TorvaTroRepositoryModule_ProvideMySeRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideDocumentsRepositoryProvider = TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      this.provideProjectRepositoryProvider = TorvaTroRepositoryModule_ProvideProjectRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      // Set before the image repository provider so that the factory receives a non-null scoped
      // Retrofit.
      this.providesRetrofitSPIMProvider = DoubleCheck.provider(TorvaTroRepositoryModule_ProvidesRetrofitSPIMFactory.create(torvaTroRepositoryModuleParam));
      this.provideImageRepositoryProvider = TorvaTroRepositoryModule_ProvideImageRepositoryFactory.create(torvaTroRepositoryModuleParam, providesRetrofitSPIMProvider);
      // The basket repository takes no dependencies besides its module.
      this.provideBasketRepositoryProvider = TorvaTroRepositoryModule_ProvideBasketRepositoryFactory.create(torvaTroRepositoryModuleParam);
      this.provideAppRepositoryProvider = TorvaTroRepositoryModule_ProvideAppRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      // Same arrangement as the SPIM Retrofit: a scoped Retrofit created just before the CMS
      // repository that is its only consumer.
      this.providesRetrofitSDLCMSProvider = DoubleCheck.provider(TorvaTroRepositoryModule_ProvidesRetrofitSDLCMSFactory.create(torvaTroRepositoryModuleParam));
      this.provideCMSRepositoryProvider = TorvaTroRepositoryModule_ProvideCMSRepositoryFactory.create(torvaTroRepositoryModuleParam, providesRetrofitSDLCMSProvider);
      // Created last among the repositories because the main repository provider on the next line
      // takes all sixteen of them, in this exact order: product, assets, range, FAQ, PRM, user,
      // collections, business, MySe, documents, project, image, basket, app, CMS, Apigee token.
      this.provideApigeeTokenRepositoryProvider = TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory.create(torvaTroRepositoryModuleParam);
      // Takes sixteen providers, so every repository provider above must be assigned before this
      // line; a missing one reaches the factory as null.
      this.provideMainRepositoryProvider = TorvaTroRepositoryModule_ProvideMainRepositoryFactory.create(torvaTroRepositoryModuleParam, provideProductRepositoryProvider, provideAssetsRepositoryProvider, provideRangeRepositoryProvider, provideFAQRepositoryProvider, providePrmRepositoryProvider, provideUserRepositoryProvider, provideCollectionsRepositoryProvider, provideBusinessRepositoryProvider, provideMySeRepositoryProvider, provideDocumentsRepositoryProvider, provideProjectRepositoryProvider, provideImageRepositoryProvider, provideBasketRepositoryProvider, provideAppRepositoryProvider, provideCMSRepositoryProvider, provideApigeeTokenRepositoryProvider);
      // Depends on the secure storage, SDK, main repository and comparison manager providers, so
      // it can only be created at the end of the repository block.
      this.provideAwsUserManagerProvider = DoubleCheck.provider(UserManagerModule_ProvideAwsUserManagerFactory.create(userManagerModuleParam, provideAwsSecureStorageProvider, provideAmplifySDKProvider, provideMainRepositoryProvider, provideComparisonManagerProvider));
      // The user manager is built from the AWS user manager provider; since both are scoped, every
      // consumer of either sees one pair of objects.
      this.provideUserManagerProvider = DoubleCheck.provider(UserManagerModule_ProvideUserManagerFactory.create(userManagerModuleParam, provideAwsUserManagerProvider));
      // Scoped SharedPreferences; defaultSharedPreferences() wraps this one object in a new
      // DefaultSharedPreferences on each call.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesFactory.create(sharedPreferencesModuleParam, provideContext$torvaTro_prodReleaseProvider));
      // The auth manager needs the user manager, so it must follow the user manager provider.
      this.provideAuthProvider = DoubleCheck.provider(SSOProviderModule_ProvideAuthProviderFactory.create(sSOProviderModuleParam, provideContext$torvaTro_prodReleaseProvider, provideUserManagerProvider));
      // The terms-of-use manager depends only on the user manager and is created here because the
      // reward manager in initialize2 needs it.
      this.provideTermsOfUseManagerProvider = DoubleCheck.provider(AdapterModule_ProvideTermsOfUseManagerFactory.create(adapterModuleParam, provideUserManagerProvider));
      this.provideSupportManagerProvider = DoubleCheck.provider(SupportManagerModule_ProvideSupportManagerFactory.create(supportManagerModuleParam, provideContext$torvaTro_prodReleaseProvider, provideUserManagerProvider, provideAuthProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final PresenterModule presenterModuleParam,
        final SSOProviderModule sSOProviderModuleParam, final AppModule appModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final UserManagerModule userManagerModuleParam,
        final TorvaTroRepositoryModule torvaTroRepositoryModuleParam,
        final AdapterModule adapterModuleParam, final SecureStorageModule secureStorageModuleParam,
        final ConsentManagerModule consentManagerModuleParam,
        final SupportManagerModule supportManagerModuleParam) {
      // First line of the second pass: it reads the user manager, terms-of-use and auth providers
      // that initialize has already set.
      this.provideRewardManagerProvider = DoubleCheck.provider(AdapterModule_ProvideRewardManagerFactory.create(adapterModuleParam, provideUserManagerProvider, provideTermsOfUseManagerProvider, provideAuthProvider));
      // Training and programs managers take the same two providers, the user manager and the auth
      // manager, and are both scoped.
      this.provideTrainingManagerProvider = DoubleCheck.provider(AdapterModule_ProvideTrainingManagerFactory.create(adapterModuleParam, provideUserManagerProvider, provideAuthProvider));
      this.provideProgramsManagerProvider = DoubleCheck.provider(AdapterModule_ProvideProgramsManagerFactory.create(adapterModuleParam, provideUserManagerProvider, provideAuthProvider));
      // The opportunity manager needs only the application context.
      this.provideOpportunityManagerProvider = DoubleCheck.provider(AdapterModule_ProvideOpportunityManagerFactory.create(adapterModuleParam, provideContext$torvaTro_prodReleaseProvider));
      // The force-update manager needs only the user manager; the splash presenter and the catalog
      // activity receive the same scoped instance.
      this.provideForceUpdateManagerProvider = DoubleCheck.provider(AdapterModule_ProvideForceUpdateManagerFactory.create(adapterModuleParam, provideUserManagerProvider));
      // Scoped consent manager from the context; the splash activity, its presenter, the settings
      // fragment and the settings presenter all receive this one object.
      this.provideConsentManagerProvider = DoubleCheck.provider(ConsentManagerModule_ProvideConsentManagerFactory.create(consentManagerModuleParam, provideContext$torvaTro_prodReleaseProvider));
      // The product-details view model's _Factory takes seven providers, most of them unscoped, so
      // each view model it builds gets fresh repositories but the shared comparison manager.
      this.pBProductDetailsViewModelProvider = PBProductDetailsViewModel_Factory.create(provideFavoriteDataStoreProvider, provideProductRepositoryProvider, providePrmRepositoryProvider, provideBasketRepositoryProvider, provideRangeRepositoryProvider, provideAssetsRepositoryProvider, provideComparisonManagerProvider);
      // Turns the _Factory into a provider of the PBProductDetailsViewModel.Factory interface,
      // which the pBProductDetailsViewModel() accessor returns.
      this.pBProductDetailsViewModelFactoryProvider = PBProductDetailsViewModel_Factory_Impl.createFactoryProvider(pBProductDetailsViewModelProvider);
      this.pBDocumentViewModelProvider = PBDocumentViewModel_Factory.create(provideProductRepositoryProvider, provideFavoriteDataStoreProvider);
      this.pBDocumentViewModelFactoryProvider = PBDocumentViewModel_Factory_Impl.createFactoryProvider(pBDocumentViewModelProvider);
      // This _Factory takes no providers, so the help view model needs nothing from the graph.
      this.helpProductDetailsViewModelProvider = HelpProductDetailsViewModel_Factory.create();
      this.helpProductDetailsViewModelFactoryProvider = HelpProductDetailsViewModel_Factory_Impl.createFactoryProvider(helpProductDetailsViewModelProvider);
      // The about-details view model receives the product repository, the favorites store and the
      // shared comparison manager.
      this.aboutProductDetailsViewModelProvider = AboutProductDetailsViewModel_Factory.create(provideProductRepositoryProvider, provideFavoriteDataStoreProvider, provideComparisonManagerProvider);
      this.aboutProductDetailsViewModelFactoryProvider = AboutProductDetailsViewModel_Factory_Impl.createFactoryProvider(aboutProductDetailsViewModelProvider);
      // The cart retailers view model needs only the product repository.
      this.cartRetailersViewModelProvider = CartRetailersViewModel_Factory.create(provideProductRepositoryProvider);
      this.cartRetailersViewModelFactoryProvider = CartRetailersViewModel_Factory_Impl.createFactoryProvider(cartRetailersViewModelProvider);
      // The AsyncTasks provider must exist before the trainings repository provider, which takes
      // it together with the SDK and the user manager.
      this.provideAsyncTaskProvider = TorvaTroRepositoryModule_ProvideAsyncTaskFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider);
      // Set in this pass, before initialize3, because both training view models read it: the
      // details one here and the list one in initialize3.
      this.provideTrainingsRepositoryProvider = TorvaTroRepositoryModule_ProvideTrainingsRepositoryFactory.create(torvaTroRepositoryModuleParam, provideAmplifySDKProvider, provideAsyncTaskProvider, provideUserManagerProvider);
      // The training-details view model takes only the trainings repository.
      this.trainingDetailsViewModelProvider = TrainingDetailsViewModel_Factory.create(provideTrainingsRepositoryProvider);
      this.trainingDetailsViewModelFactoryProvider = TrainingDetailsViewModel_Factory_Impl.createFactoryProvider(trainingDetailsViewModelProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final PresenterModule presenterModuleParam,
        final SSOProviderModule sSOProviderModuleParam, final AppModule appModuleParam,
        final SharedPreferencesModule sharedPreferencesModuleParam,
        final UserManagerModule userManagerModuleParam,
        final TorvaTroRepositoryModule torvaTroRepositoryModuleParam,
        final AdapterModule adapterModuleParam, final SecureStorageModule secureStorageModuleParam,
        final ConsentManagerModule consentManagerModuleParam,
        final SupportManagerModule supportManagerModuleParam) {
      // Third pass: every provider it reads was set in initialize or initialize2, so it can run
      // last.
      this.keyDocumentsViewModelProvider = KeyDocumentsViewModel_Factory.create(provideProductRepositoryProvider);
      this.keyDocumentsViewModelFactoryProvider = KeyDocumentsViewModel_Factory_Impl.createFactoryProvider(keyDocumentsViewModelProvider);
      // Substitutes view models receive the favorites store and the product repository.
      this.productSubstitutesViewModelProvider = ProductSubstitutesViewModel_Factory.create(provideFavoriteDataStoreProvider, provideProductRepositoryProvider);
      this.productSubstitutesViewModelFactoryProvider = ProductSubstitutesViewModel_Factory_Impl.createFactoryProvider(productSubstitutesViewModelProvider);
      // The basket view model receives the basket repository and the product repository, both
      // unscoped.
      this.basketViewModelProvider = BasketViewModel_Factory.create(provideBasketRepositoryProvider, provideProductRepositoryProvider);
      this.basketViewModelFactoryProvider = BasketViewModel_Factory_Impl.createFactoryProvider(basketViewModelProvider);
      // Like the help view model, the catalog view model's _Factory takes no providers.
      this.catalogViewModelProvider = CatalogViewModel_Factory.create();
      this.catalogViewModelFactoryProvider = CatalogViewModel_Factory_Impl.createFactoryProvider(catalogViewModelProvider);
      // Comparison view models receive the product repository, the shared comparison manager and
      // the favorites store.
      this.productComparisonViewModelProvider = ProductComparisonViewModel_Factory.create(provideProductRepositoryProvider, provideComparisonManagerProvider, provideFavoriteDataStoreProvider);
      this.productComparisonViewModelFactoryProvider = ProductComparisonViewModel_Factory_Impl.createFactoryProvider(productComparisonViewModelProvider);
      // Reads the trainings repository provider set in initialize2.
      this.trainingsViewModelProvider = TrainingsViewModel_Factory.create(provideTrainingsRepositoryProvider);
      this.trainingsViewModelFactoryProvider = TrainingsViewModel_Factory_Impl.createFactoryProvider(trainingsViewModelProvider);
      // On-boarding view models receive the product and PRM repositories.
      this.onBoardingActivitiesViewModelProvider = OnBoardingActivitiesViewModel_Factory.create(provideProductRepositoryProvider, providePrmRepositoryProvider);
      this.onBoardingActivitiesViewModelFactoryProvider = OnBoardingActivitiesViewModel_Factory_Impl.createFactoryProvider(onBoardingActivitiesViewModelProvider);
      // Country, area-of-focus, company-information and profile view models each take only the
      // collections repository provider.
      this.countryViewModelProvider = CountryViewModel_Factory.create(provideCollectionsRepositoryProvider);
      this.countryViewModelFactoryProvider = CountryViewModel_Factory_Impl.createFactoryProvider(countryViewModelProvider);
      this.areaOfFocusViewModelProvider = AreaOfFocusViewModel_Factory.create(provideCollectionsRepositoryProvider);
      this.areaOfFocusViewModelFactoryProvider = AreaOfFocusViewModel_Factory_Impl.createFactoryProvider(areaOfFocusViewModelProvider);
      this.companyInformationViewModelProvider = CompanyInformationViewModel_Factory.create(provideCollectionsRepositoryProvider);
      this.companyInformationViewModelFactoryProvider = CompanyInformationViewModel_Factory_Impl.createFactoryProvider(companyInformationViewModelProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideCollectionsRepositoryProvider);
      this.profileViewModelFactoryProvider = ProfileViewModel_Factory_Impl.createFactoryProvider(profileViewModelProvider);
      // The only profile-area view model that also takes the user repository.
      this.searchCompanyViewModelProvider = SearchCompanyViewModel_Factory.create(provideCollectionsRepositoryProvider, provideUserRepositoryProvider);
      this.searchCompanyViewModelFactoryProvider = SearchCompanyViewModel_Factory_Impl.createFactoryProvider(searchCompanyViewModelProvider);
    }

    /**
     * Sets the application's user manager field to the scoped instance; the returned object from
     * the helper is discarded.
     */
    @Override
    public void inject(TorvaTroApplication torvaTroApplication) {
      injectTorvaTroApplication(torvaTroApplication);
    }

    /**
     * Used for activities typed as BaseActivity: only the three base fields (preferences wrapper,
     * user manager, auth manager) are set.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(WelcomeActivity welcomeActivity) {
      injectWelcomeActivity(welcomeActivity);
    }

    @Override
    public void inject(CatalogActivity catalogActivity) {
      injectCatalogActivity(catalogActivity);
    }

    @Override
    public void inject(CallMenuActivity callMenuActivity) {
      injectCallMenuActivity(callMenuActivity);
    }

    @Override
    public void inject(CaseManagementActivity caseManagementActivity) {
      injectCaseManagementActivity(caseManagementActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(AccountFormActivity accountFormActivity) {
      injectAccountFormActivity(accountFormActivity);
    }

    @Override
    public void inject(PartnerLocatorActivity partnerLocatorActivity) {
      injectPartnerLocatorActivity(partnerLocatorActivity);
    }

    @Override
    public void inject(CommerceConnectorActivity commerceConnectorActivity) {
      injectCommerceConnectorActivity(commerceConnectorActivity);
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    @Override
    public void inject(OrderDetailsActivity activity) {
      injectOrderDetailsActivity(activity);
    }

    /**
     * Sets only the BaseFragment user field on this fragment.
     */
    @Override
    public void inject(AllActivitiesFragment allActivitiesFragment) {
      injectAllActivitiesFragment(allActivitiesFragment);
    }

    @Override
    public void inject(MyRewardActivity myRewardActivity) {
      injectMyRewardActivity(myRewardActivity);
    }

    @Override
    public void inject(CartEditActivity cartEditActivity) {
      injectCartEditActivity(cartEditActivity);
    }

    @Override
    public void inject(ShareQuotesViaEmailActivity shareQuotesViaEmailActivity) {
      injectShareQuotesViaEmailActivity(shareQuotesViaEmailActivity);
    }

    @Override
    public void inject(SelectCustomerActivity selectCustomerActivity) {
      injectSelectCustomerActivity(selectCustomerActivity);
    }

    @Override
    public void inject(AddCartActivity addCartActivity) {
      injectAddCartActivity(addCartActivity);
    }

    @Override
    public void inject(SelectQRCodeActivity selectQRCodeActivity) {
      injectSelectQRCodeActivity(selectQRCodeActivity);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
      injectProfileActivity(profileActivity);
    }

    @Override
    public void inject(TrainingsActivity trainingsActivity) {
      injectTrainingsActivity(trainingsActivity);
    }

    @Override
    public void inject(OrderSearchActivity orderSearchActivity) {
      injectOrderSearchActivity(orderSearchActivity);
    }

    @Override
    public void inject(ProductListFilterActivity productListFilterActivity) {
      injectProductListFilterActivity(productListFilterActivity);
    }

    @Override
    public void inject(OnBoardingActivitiesFragment onBoardingActivitiesFragment) {
      injectOnBoardingActivitiesFragment(onBoardingActivitiesFragment);
    }

    @Override
    public void inject(GiftShopHomeFragment giftShopHomeFragment) {
      injectGiftShopHomeFragment(giftShopHomeFragment);
    }

    @Override
    public void inject(ViewAllItemsFragment viewAllItemsFragment) {
      injectViewAllItemsFragment(viewAllItemsFragment);
    }

    @Override
    public void inject(ScannerActivity scannerActivity) {
      injectScannerActivity(scannerActivity);
    }

    @Override
    public void inject(SchneiderWebViewActivity schneiderWebViewActivity) {
      injectSchneiderWebViewActivity(schneiderWebViewActivity);
    }

    @Override
    public void inject(ProductActivity productActivity) {
      injectProductActivity(productActivity);
    }

    @Override
    public void inject(RangeActivity rangeActivity) {
      injectRangeActivity(rangeActivity);
    }

    @Override
    public void inject(AddEZItemsActivity addEZItemsActivity) {
      injectAddEZItemsActivity(addEZItemsActivity);
    }

    @Override
    public void inject(SearchResultsActivity searchResultsActivity) {
      injectSearchResultsActivity(searchResultsActivity);
    }

    /**
     * Fills the catalog-sync worker's user manager and a newly built main repository.
     */
    @Override
    public void inject(SyncCatalogWorkManager syncCatalogWorkManager) {
      injectSyncCatalogWorkManager(syncCatalogWorkManager);
    }

    /**
     * Declared for BaseFragment<ViewBinding>; because Java generics are invariant, a fragment
     * declared with another binding type must be passed through a raw or cast reference to reach
     * this overload.
     */
    @Override
    public void inject(BaseFragment<ViewBinding> baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * Sets the BaseDialogFragment user field only.
     */
    @Override
    public void inject(BaseDialogFragment baseDialogFragment) {
      injectBaseDialogFragment(baseDialogFragment);
    }

    /**
     * Uses the BaseFragment injector, so only the user field is set.
     */
    @Override
    public void inject(BaseSearchFragment baseSearchFragment) {
      injectBaseSearchFragment(baseSearchFragment);
    }

    @Override
    public void inject(BusinessFragment businessFragment) {
      injectBusinessFragment(businessFragment);
    }

    @Override
    public void inject(CatalogCategoriesFragment catalogCategoriesFragment) {
      injectCatalogCategoriesFragment(catalogCategoriesFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(CountryFragment countryFragment) {
      injectCountryFragment(countryFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(AreaOfFocusFragment areaOfFocusFragment) {
      injectAreaOfFocusFragment(areaOfFocusFragment);
    }

    @Override
    public void inject(ProgramsFragment programsFragment) {
      injectProgramsFragment(programsFragment);
    }

    @Override
    public void inject(CaseFormFragment caseFormFragment) {
      injectCaseFormFragment(caseFormFragment);
    }

    @Override
    public void inject(PreactiveChatFragment preactiveChatFragment) {
      injectPreactiveChatFragment(preactiveChatFragment);
    }

    @Override
    public void inject(AccountSelectFragment accountSelectFragment) {
      injectAccountSelectFragment(accountSelectFragment);
    }

    @Override
    public void inject(EligibleFragment eligibleFragment) {
      injectEligibleFragment(eligibleFragment);
    }

    @Override
    public void inject(EnrolledDetailsFragment enrolledDetailsFragment) {
      injectEnrolledDetailsFragment(enrolledDetailsFragment);
    }

    @Override
    public void inject(EnrolledFragment enrolledFragment) {
      injectEnrolledFragment(enrolledFragment);
    }

    @Override
    public void inject(ExploreProgramsFragment exploreProgramsFragment) {
      injectExploreProgramsFragment(exploreProgramsFragment);
    }

    @Override
    public void inject(CartDetailsFragment cartDetailsFragment) {
      injectCartDetailsFragment(cartDetailsFragment);
    }

    @Override
    public void inject(MyProductsFragment myProductsFragment) {
      injectMyProductsFragment(myProductsFragment);
    }

    @Override
    public void inject(NewProductDetailsFragment newProductDetailsFragment) {
      injectNewProductDetailsFragment(newProductDetailsFragment);
    }

    @Override
    public void inject(PBProductDetailsFragment pBProductDetailsFragment) {
      injectPBProductDetailsFragment(pBProductDetailsFragment);
    }

    @Override
    public void inject(OrderListFragment orderListFragment) {
      injectOrderListFragment(orderListFragment);
    }

    @Override
    public void inject(OrderSearchResultsFragment orderSearchResultsFragment) {
      injectOrderSearchResultsFragment(orderSearchResultsFragment);
    }

    @Override
    public void inject(PriceAndAvailabilitySearchFragment priceAndAvailabilitySearchFragment) {
      injectPriceAndAvailabilitySearchFragment(priceAndAvailabilitySearchFragment);
    }

    @Override
    public void inject(TemporaryAccountSelectFragment temporaryAccountSelectFragment) {
      injectTemporaryAccountSelectFragment(temporaryAccountSelectFragment);
    }

    @Override
    public void inject(PriceAndAvailabilityFragment priceAndAvailabilityFragment) {
      injectPriceAndAvailabilityFragment(priceAndAvailabilityFragment);
    }

    @Override
    public void inject(CartListFragment cartListFragment) {
      injectCartListFragment(cartListFragment);
    }

    @Override
    public void inject(RangeDetailFragment rangeDetailFragment) {
      injectRangeDetailFragment(rangeDetailFragment);
    }

    @Override
    public void inject(ExtendedCatalogBusinessFragment extendedCatalogBusinessFragment) {
      injectExtendedCatalogBusinessFragment(extendedCatalogBusinessFragment);
    }

    @Override
    public void inject(ExtendedCatalogRangesFragment extendedCatalogRangesFragment) {
      injectExtendedCatalogRangesFragment(extendedCatalogRangesFragment);
    }

    @Override
    public void inject(SearchExtendedCatalogRangesFragment searchExtendedCatalogRangesFragment) {
      injectSearchExtendedCatalogRangesFragment(searchExtendedCatalogRangesFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(RewardDeeplinkFragment rewardDeeplinkFragment) {
      injectRewardDeeplinkFragment(rewardDeeplinkFragment);
    }

    @Override
    public void inject(MyRewardFragment myRewardFragment) {
      injectMyRewardFragment(myRewardFragment);
    }

    @Override
    public void inject(AssetDetailsFragment assetDetailsFragment) {
      injectAssetDetailsFragment(assetDetailsFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(CompanyInformationFragment companyInformationFragment) {
      injectCompanyInformationFragment(companyInformationFragment);
    }

    @Override
    public void inject(WorkingHoursFragment workingHoursFragment) {
      injectWorkingHoursFragment(workingHoursFragment);
    }

    /**
     * The parameter name is kept as written; the call sets the dialog base user field, a new
     * presenter and a new adapter.
     */
    @Override
    public void inject(LocationSearchDialogFragment locationSearchFragmen) {
      injectLocationSearchDialogFragment(locationSearchFragmen);
    }

    @Override
    public void inject(MultipleAssetDetailsFragment multipleAssetDetailsFragment) {
      injectMultipleAssetDetailsFragment(multipleAssetDetailsFragment);
    }

    @Override
    public void inject(
        MyRewardTermsAndConditionsFragment myRewardTermsAndConditionsFragment) {
      injectMyRewardTermsAndConditionsFragment(myRewardTermsAndConditionsFragment);
    }

    @Override
    public void inject(FAQDetailsFragment faqDetailsFragment) {
      injectFAQDetailsFragment(faqDetailsFragment);
    }

    @Override
    public void inject(FAQListFragment faqListFragment) {
      injectFAQListFragment(faqListFragment);
    }

    @Override
    public void inject(UploadInvoiceFragment uploadInvoiceFragment) {
      injectUploadInvoiceFragment(uploadInvoiceFragment);
    }

    @Override
    public void inject(EligibleProductsFragment eligibleProductsFragment) {
      injectEligibleProductsFragment(eligibleProductsFragment);
    }

    @Override
    public void inject(DeliveryDetailsFragment deliveryDetailsFragment) {
      injectDeliveryDetailsFragment(deliveryDetailsFragment);
    }

    @Override
    public void inject(CatalogRangesFragment catalogRangesFragment) {
      injectCatalogRangesFragment(catalogRangesFragment);
    }

    @Override
    public void inject(RangesSearchResultFragment rangesSearchResultFragment) {
      injectRangesSearchResultFragment(rangesSearchResultFragment);
    }

    @Override
    public void inject(ProductHierarchyFragment productHierarchyFragment) {
      injectProductHierarchyFragment(productHierarchyFragment);
    }

    @Override
    public void inject(AssetProductInfoFragment assetProductInfoFragment) {
      injectAssetProductInfoFragment(assetProductInfoFragment);
    }

    @Override
    public void inject(AssetDisclaimerFragment assetDisclaimerFragment) {
      injectAssetDisclaimerFragment(assetDisclaimerFragment);
    }

    @Override
    public void inject(ProductListFragment productListFragment) {
      injectProductListFragment(productListFragment);
    }

    @Override
    public void inject(DocumentsFilterFragment documentsFilterFragment) {
      injectDocumentsFilterFragment(documentsFilterFragment);
    }

    @Override
    public void inject(DocumentsFragment documentsFragment) {
      injectDocumentsFragment(documentsFragment);
    }

    @Override
    public void inject(OrderDetailsFragment orderDetailsFragment) {
      injectOrderDetailsFragment(orderDetailsFragment);
    }

    @Override
    public void inject(MyAssetsFragment myAssetsFragment) {
      injectMyAssetsFragment(myAssetsFragment);
    }

    @Override
    public void inject(EligibleDetailsFragment eligibleDetailsFragment) {
      injectEligibleDetailsFragment(eligibleDetailsFragment);
    }

    @Override
    public void inject(AssetDeleteFragment assetDeleteFragment) {
      injectAssetDeleteFragment(assetDeleteFragment);
    }

    @Override
    public void inject(AssetComRefFragment assetComRefFragment) {
      injectAssetComRefFragment(assetComRefFragment);
    }

    @Override
    public void inject(AssetSNRegisterFragment assetSNRegisterFragment) {
      injectAssetSNRegisterFragment(assetSNRegisterFragment);
    }

    @Override
    public void inject(GreenPremiumFragment greenPremiumFragment) {
      injectGreenPremiumFragment(greenPremiumFragment);
    }

    @Override
    public void inject(ProductsSearchResultFragment productsSearchResultFragment) {
      injectProductsSearchResultFragment(productsSearchResultFragment);
    }

    @Override
    public void inject(ShareCartFragment shareCartFragment) {
      injectShareCartFragment(shareCartFragment);
    }

    @Override
    public void inject(PBDocumentFragment pBDocumentFragment) {
      injectPBDocumentFragment(pBDocumentFragment);
    }

    /**
     * Returns whatever pBProductDetailsViewModelFactoryProvider yields; callers use the Factory to
     * create the product-details view model rather than injecting it directly.
     */
    @Override
    public PBProductDetailsViewModel.Factory pBProductDetailsViewModel() {
      return pBProductDetailsViewModelFactoryProvider.get();
    }

    @Override
    public PBDocumentViewModel.Factory pBDocumentViewModel() {
      // Hands out the document view model's Factory, whose view models receive the product
      // repository and favorites store.
      return pBDocumentViewModelFactoryProvider.get();
    }

    @Override
    public HelpProductDetailsViewModel.Factory helpProductDetailsViewModel() {
      // Hands out the help view model's Factory; its view models need no injected dependencies.
      return helpProductDetailsViewModelFactoryProvider.get();
    }

    @Override
    public AboutProductDetailsViewModel.Factory aboutProductDetailsViewModel() {
      // Hands out the about-details view model's Factory.
      return aboutProductDetailsViewModelFactoryProvider.get();
    }

    @Override
    public CartRetailersViewModel.Factory cartRetailersViewModel() {
      // Hands out the cart retailers view model's Factory.
      return cartRetailersViewModelFactoryProvider.get();
    }

    @Override
    public TrainingDetailsViewModel.Factory trainingDetailsViewModel() {
      // Hands out the training-details view model's Factory, backed by the trainings repository
      // provider.
      return trainingDetailsViewModelFactoryProvider.get();
    }

    @Override
    public KeyDocumentsViewModel.Factory keyDocumentsViewModel() {
      // Hands out the key-documents view model's Factory, backed only by the product repository.
      return keyDocumentsViewModelFactoryProvider.get();
    }

    @Override
    public ProductSubstitutesViewModel.Factory productSubstitutesViewModel() {
      // Hands out the substitutes view model's Factory.
      return productSubstitutesViewModelFactoryProvider.get();
    }

    @Override
    public BasketViewModel.Factory basketViewModel() {
      // Hands out the basket view model's Factory.
      return basketViewModelFactoryProvider.get();
    }

    @Override
    public CatalogViewModel.Factory catalogViewModel() {
      // Hands out the catalog view model's Factory, which needs no graph dependencies.
      return catalogViewModelFactoryProvider.get();
    }

    @Override
    public ProductComparisonViewModel.Factory productComparisonViewModel() {
      // Hands out the comparison view model's Factory; its view models share the scoped comparison
      // manager.
      return productComparisonViewModelFactoryProvider.get();
    }

    @Override
    public TrainingsViewModel.Factory trainingsViewModel() {
      // Hands out the training-list view model's Factory.
      return trainingsViewModelFactoryProvider.get();
    }

    @Override
    public OnBoardingActivitiesViewModel.Factory onBoardingActivitiesViewModel() {
      // Hands out the on-boarding view model's Factory.
      return onBoardingActivitiesViewModelFactoryProvider.get();
    }

    @Override
    public CountryViewModel.Factory countryViewModel() {
      // Hands out the country view model's Factory, backed by the collections repository.
      return countryViewModelFactoryProvider.get();
    }

    @Override
    public AreaOfFocusViewModel.Factory areaOfFocusViewModel() {
      // Hands out the area-of-focus view model's Factory.
      return areaOfFocusViewModelFactoryProvider.get();
    }

    @Override
    public CompanyInformationViewModel.Factory companyInformationViewModel() {
      // Hands out the company-information view model's Factory.
      return companyInformationViewModelFactoryProvider.get();
    }

    @Override
    public ProfileViewModel.Factory profileViewModel() {
      // Hands out the profile view model's Factory.
      return profileViewModelFactoryProvider.get();
    }

    @Override
    public SearchCompanyViewModel.Factory searchCompanyViewModel() {
      // Hands out the company-search view model's Factory, the one in this group that also uses
      // the user repository.
      return searchCompanyViewModelFactoryProvider.get();
    }

    /**
     * Wraps the one scoped SharedPreferences in a new DefaultSharedPreferences on each call, so
     * two injected screens get distinct wrapper objects over the same underlying preferences.
     */
    private DefaultSharedPreferences defaultSharedPreferences() {
      return new DefaultSharedPreferences(provideSharedPreferencesProvider.get());
    }

    /**
     * Builds a new welcome presenter through PresenterModule, passing the scoped user manager.
     */
    private WelcomePresenter welcomePresenter() {
      return PresenterModule_ProvideWelcomePresenterFactory.provideWelcomePresenter(presenterModule, provideUserManagerProvider.get());
    }

    /**
     * Builds a product repository by calling the module's static provide methods directly instead
     * of going through provideProductRepositoryProvider. The SDK and favorites store come from
     * fresh module calls, while the comparison manager is the scoped instance.
     */
    private ProductRepository productRepository() {
      return TorvaTroRepositoryModule_ProvideProductRepositoryFactory.provideProductRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideComparisonManagerProvider.get());
    }

    /**
     * The repository helpers from here to projectRepository() share one shape: each calls
     * provideAmplifySDK again and passes the result to the repository's provide method.
     */
    private AssetsRepository assetsRepository() {
      return TorvaTroRepositoryModule_ProvideAssetsRepositoryFactory.provideAssetsRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private RangeRepository rangeRepository() {
      return TorvaTroRepositoryModule_ProvideRangeRepositoryFactory.provideRangeRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private FAQRepository fAQRepository() {
      return TorvaTroRepositoryModule_ProvideFAQRepositoryFactory.provideFAQRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private PrmRepository prmRepository() {
      return TorvaTroRepositoryModule_ProvidePrmRepositoryFactory.providePrmRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private UserRepository userRepository() {
      return TorvaTroRepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private CollectionsRepository collectionsRepository() {
      return TorvaTroRepositoryModule_ProvideCollectionsRepositoryFactory.provideCollectionsRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private BusinessRepository businessRepository() {
      return TorvaTroRepositoryModule_ProvideBusinessRepositoryFactory.provideBusinessRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private MySeRepository mySeRepository() {
      return TorvaTroRepositoryModule_ProvideMySeRepositoryFactory.provideMySeRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private DocumentsRepository documentsRepository() {
      return TorvaTroRepositoryModule_ProvideDocumentsRepositoryFactory.provideDocumentsRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    private ProjectRepository projectRepository() {
      return TorvaTroRepositoryModule_ProvideProjectRepositoryFactory.provideProjectRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    /**
     * The image repository gets the scoped SPIM Retrofit through its provider, so all image
     * repositories reuse one Retrofit.
     */
    private ImageRepository imageRepository() {
      return TorvaTroRepositoryModule_ProvideImageRepositoryFactory.provideImageRepository(torvaTroRepositoryModule, providesRetrofitSPIMProvider.get());
    }

    /**
     * Same SDK-only shape as the other repository helpers.
     */
    private AppRepository appRepository() {
      return TorvaTroRepositoryModule_ProvideAppRepositoryFactory.provideAppRepository(torvaTroRepositoryModule, TorvaTroRepositoryModule_ProvideAmplifySDKFactory.provideAmplifySDK(torvaTroRepositoryModule));
    }

    /**
     * Uses the scoped SDLCMS Retrofit, not the SPIM one that the image repository uses.
     */
    private CMSRepository cMSRepository() {
      return TorvaTroRepositoryModule_ProvideCMSRepositoryFactory.provideCMSRepository(torvaTroRepositoryModule, providesRetrofitSDLCMSProvider.get());
    }

    /**
     * Builds the main repository from sixteen repositories created on the spot, in the same order
     * as the provider-based binding in initialize. Each call repeats every module call, so
     * presenters built at different times hold separate main repositories; only the two Retrofits
     * and the comparison manager are shared.
     */
    private MainRepository mainRepository() {
      return TorvaTroRepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(torvaTroRepositoryModule, productRepository(), assetsRepository(), rangeRepository(), fAQRepository(), prmRepository(), userRepository(), collectionsRepository(), businessRepository(), mySeRepository(), documentsRepository(), projectRepository(), imageRepository(), TorvaTroRepositoryModule_ProvideBasketRepositoryFactory.provideBasketRepository(torvaTroRepositoryModule), appRepository(), cMSRepository(), TorvaTroRepositoryModule_ProvideApigeeTokenRepositoryFactory.provideApigeeTokenRepository(torvaTroRepositoryModule));
    }

    /**
     * The splash presenter takes the most singletons of any presenter here: user, consent,
     * force-update and comparison managers, plus a freshly built main repository.
     */
    private SplashPresenter splashPresenter() {
      return PresenterModule_ProvideSplashPresenterFactory.provideSplashPresenter(presenterModule, provideUserManagerProvider.get(), provideConsentManagerProvider.get(), provideForceUpdateManagerProvider.get(), mainRepository(), provideComparisonManagerProvider.get());
    }

    /**
     * Presenters that take only mainRepository() share this pattern: a new main repository graph
     * is built for each presenter instance.
     */
    private AccountFormPresenter accountFormPresenter() {
      return PresenterModule_ProvideAccountFormPresenterFactory.provideAccountFormPresenter(presenterModule, mainRepository());
    }

    /**
     * Receives a new main repository and the scoped user manager.
     */
    private PartnersLocatorPresenter partnersLocatorPresenter() {
      return PresenterModule_ProvidePartnersLocatorPresenterFactory.providePartnersLocatorPresenter(presenterModule, mainRepository(), provideUserManagerProvider.get());
    }

    private CartEditPresenter cartEditPresenter() {
      // The carts data store comes from a direct module call, so this presenter's store is
      // obtained separately from any other presenter's.
      return PresenterModule_ProvideCartEditPresenterFactory.provideCartEditPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule));
    }

    private SelectCustomerPresenter selectCustomerPresenter() {
      // The only cart presenter here that takes no main repository, just the carts data store.
      return PresenterModule_ProvideCustomerPresenterFactory.provideCustomerPresenter(presenterModule, TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule));
    }

    private AddCartPresenter addCartPresenter() {
      // Note the argument order here: data store first, then main repository, the reverse of the
      // cart-edit presenter.
      return PresenterModule_ProvideAddCartPresenterFactory.provideAddCartPresenter(presenterModule, TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private OrderSearchPresenter orderSearchPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideOrderSearchPresenterFactory.provideOrderSearchPresenter(presenterModule, mainRepository());
    }

    private ProductListFilterPresenter productListFilterPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideProductListFilterPresenterFactory.provideProductListFilterPresenter(presenterModule, mainRepository());
    }

    private ScannerPresenter scannerPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideScannerPresenterFactory.provideScannerPresenter(presenterModule, mainRepository());
    }

    private SchneiderWebViewPresenter schneiderWebViewPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideSchneiderWebViewPresenterFactory.provideSchneiderWebViewPresenter(presenterModule, mainRepository());
    }

    private AddEZItemsPresenter addEZItemsPresenter() {
      // Takes carts, quotes and easy-label data stores, each from its own module call, plus a new
      // main repository.
      return PresenterModule_ProvideAddEZItemsPresenterFactory.provideAddEZItemsPresenter(presenterModule, TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory.provideQuotesDataStore(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory.provideEasyLabelDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private BusinessPresenter businessPresenter() {
      // Takes a new DefaultSharedPreferences wrapper, the scoped user manager and a new main
      // repository.
      return PresenterModule_ProvideBusinessPresenterFactory.provideBusinessPresenter(presenterModule, defaultSharedPreferences(), provideUserManagerProvider.get(), mainRepository());
    }

    private CatalogCategoriesPresenter catalogCategoriesPresenter() {
      // Goes through the module method named providesCatalogCategoriesPresenter, with the extra s,
      // unlike most presenter bindings.
      return PresenterModule_ProvidesCatalogCategoriesPresenterFactory.providesCatalogCategoriesPresenter(presenterModule, mainRepository());
    }

    private SettingsPresenter settingsPresenter() {
      // Receives the scoped user, consent and support managers, so settings changes made through
      // it act on the same objects the settings fragment holds.
      return PresenterModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(presenterModule, provideUserManagerProvider.get(), provideConsentManagerProvider.get(), provideSupportManagerProvider.get(), mainRepository());
    }

    private CaseFormPresenter caseFormPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideCaseFormPresenterFactory.provideCaseFormPresenter(presenterModule, mainRepository());
    }

    private PreactiveChatPresenter preactiveChatPresenter() {
      // Takes only the scoped support manager; the chat fragment receives the same support manager
      // directly as well.
      return PresenterModule_ProvidePreactiveChatPresenterFactory.providePreactiveChatPresenter(presenterModule, provideSupportManagerProvider.get());
    }

    private AccountSelectPresenter accountSelectPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideAccountSelectPresenterFactory.provideAccountSelectPresenter(presenterModule, mainRepository());
    }

    private CartDetailsPresenter cartDetailsPresenter() {
      // Uses the same three data stores as the EZ-items presenter, plus a new main repository and
      // the scoped user manager.
      return PresenterModule_ProvideCartDetailsPresenterFactory.provideCartDetailsPresenter(presenterModule, TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideQuotesDataStoreFactory.provideQuotesDataStore(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory.provideEasyLabelDataStore(torvaTroRepositoryModule), mainRepository(), provideUserManagerProvider.get());
    }

    private MyProductListAdapter myProductListAdapter() {
      // Adapter built through AdapterModule with the scoped user manager; a new adapter per
      // injected fragment.
      return AdapterModule_ProvideMyProductListAdapterFactory.provideMyProductListAdapter(adapterModule, provideUserManagerProvider.get());
    }

    private NewProductDetailsPresenter newProductDetailsPresenter() {
      // Receives a fresh favorites store, the scoped user manager and a new main repository.
      return PresenterModule_ProvideNewProductDetailsPresenterFactory.provideNewProductDetailsPresenter(presenterModule, TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideUserManagerProvider.get(), mainRepository());
    }

    private OrderListAdapter orderListAdapter() {
      // Called by both the order-list and the order-search-results fragments, each getting its own
      // adapter.
      return AdapterModule_ProvideOrderListAdapterFactory.provideOrderListAdapter(adapterModule, provideUserManagerProvider.get());
    }

    private OrderListPresenter orderListPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideOrderListPresenterFactory.provideOrderListPresenter(presenterModule, mainRepository());
    }

    private OrderSearchResultPresenter orderSearchResultPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideOrderSearchResultPresenterFactory.provideOrderSearchResultPresenter(presenterModule, mainRepository());
    }

    private PriceAndAvailabilitySearchPresenter priceAndAvailabilitySearchPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory.providePriceAndAvailabilitySearchPresenter(presenterModule, mainRepository());
    }

    private TemporaryAccountSelectPresenter temporaryAccountSelectPresenter() {
      // Receives a new main repository and the scoped user manager.
      return PresenterModule_ProvideTemporaryAccountSelectPresenterFactory.provideTemporaryAccountSelectPresenter(presenterModule, mainRepository(), provideUserManagerProvider.get());
    }

    private PriceAndAvailabilityPresenter priceAndAvailabilityPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvidePriceAndAvailabilityPresenterFactory.providePriceAndAvailabilityPresenter(presenterModule, mainRepository());
    }

    private CartListPresenter cartListPresenter() {
      // Receives the carts data store and a new main repository.
      return PresenterModule_ProvideCartListPresenterFactory.provideCartListPresenter(presenterModule, TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private RangeDetailPresenter rangeDetailPresenter() {
      // Takes a new main repository, a fresh favorites store and the scoped user manager.
      return PresenterModule_ProvideRangeDetailPresenterFactory.provideRangeDetailPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideUserManagerProvider.get());
    }

    private ExtendedCatalogBusinessPresenter extendedCatalogBusinessPresenter() {
      // The three extended-catalog presenters each take only a new main repository.
      return PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory.provideExtendedCatalogBusinessPresenter(presenterModule, mainRepository());
    }

    private ExtendedCatalogRangesPresenter extendedCatalogRangesPresenter() {
      return PresenterModule_ProvideExtendedCatalogRangesPresenterFactory.provideExtendedCatalogRangesPresenter(presenterModule, mainRepository());
    }

    private SearchExtendedCatalogRangesPresenter searchExtendedCatalogRangesPresenter() {
      return PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory.provideSearchExtendedCatalogRangesPresenter(presenterModule, mainRepository());
    }

    private HomePresenter homePresenter() {
      // Takes six arguments, mixing unscoped data stores and a new main repository with the scoped
      // user and support managers.
      return PresenterModule_ProvideHomePresenterFactory.provideHomePresenter(presenterModule, TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideUserManagerProvider.get(), provideSupportManagerProvider.get(), TorvaTroRepositoryModule_ProvideCartsDataStoreFactory.provideCartsDataStore(torvaTroRepositoryModule), TorvaTroRepositoryModule_ProvideEasyLabelDataStoreFactory.provideEasyLabelDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private RewardDeeplinkPresenter rewardDeeplinkPresenter() {
      // Receives the scoped user and auth managers around a new main repository.
      return PresenterModule_ProvideRewardDeeplinkPresenterFactory.provideRewardDeeplinkPresenter(presenterModule, provideUserManagerProvider.get(), mainRepository(), provideAuthProvider.get());
    }

    private MyRewardPresenter myRewardPresenter() {
      // Constructed with new rather than through PresenterModule; it receives both a new main
      // repository and a separately built PRM repository, so the PRM repository inside the main
      // repository is a different object from the third argument.
      return new MyRewardPresenter(provideUserManagerProvider.get(), mainRepository(), prmRepository());
    }

    private AssetDetailsPresenter assetDetailsPresenter() {
      // Also constructed directly with new, taking a new main repository and the scoped auth
      // manager.
      return new AssetDetailsPresenter(mainRepository(), provideAuthProvider.get());
    }

    private SearchPresenter searchPresenter() {
      // The search history data manager comes from PresenterModule on each call, so each search
      // presenter gets its own.
      return PresenterModule_ProvideSearchPresenterFactory.provideSearchPresenter(presenterModule, PresenterModule_ProvideSearchHistoryDataManagerModuleFactory.provideSearchHistoryDataManagerModule(presenterModule), mainRepository());
    }

    private PlacesClient placesClient() {
      // Builds a PlacesClient from the scoped application context through the kept
      // UserManagerModule; each call makes a new module call.
      return UserManagerModule_ProvidePlacesClientFactory.providePlacesClient(userManagerModule, provideContext$torvaTro_prodReleaseProvider.get());
    }

    private LocationSearchPresenter locationSearchPresenter() {
      // The location presenter depends only on the PlacesClient built just above.
      return PresenterModule_ProvideLocationSearchPresenterFactory.provideLocationSearchPresenter(presenterModule, placesClient());
    }

    private MultipleAssetDetailsPresenter multipleAssetDetailsPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideMultipleAssetPresenterFactory.provideMultipleAssetPresenter(presenterModule, mainRepository());
    }

    private MyRewardTermsAndConditionsPresenter myRewardTermsAndConditionsPresenter() {
      // Constructed directly with new, like the reward and asset-details presenters.
      return new MyRewardTermsAndConditionsPresenter(mainRepository(), provideAuthProvider.get());
    }

    private FAQDetailsPresenter fAQDetailsPresenter() {
      // Favorites store first, then main repository; the FAQ list presenter below takes them in
      // the opposite order.
      return PresenterModule_ProvideFAQDetailsPresenterFactory.provideFAQDetailsPresenter(presenterModule, TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private FAQListPresenter fAQListPresenter() {
      // Main repository first, then the favorites store.
      return PresenterModule_ProvideFAQListPresenterFactory.provideFAQListPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule));
    }

    private UploadInvoicePresenter uploadInvoicePresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideUploadInvoicePresenterFactory.provideUploadInvoicePresenter(presenterModule, mainRepository());
    }

    private EligibleProductsPresenter eligibleProductsPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideEligibleProductsPresenterFactory.provideEligibleProductsPresenter(presenterModule, mainRepository());
    }

    private DeliveryDetailsPresenter deliveryDetailsPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideDeliveryDetailsPresenterFactory.provideDeliveryDetailsPresenter(presenterModule, mainRepository());
    }

    private CatalogListRangesPresenter catalogListRangesPresenter() {
      // Takes a new main repository, a fresh favorites store and the scoped user manager.
      return PresenterModule_ProvideCatalogListRangesPresenterFactory.provideCatalogListRangesPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideUserManagerProvider.get());
    }

    private RangeSearchResultPresenter rangeSearchResultPresenter() {
      // Takes a fresh favorites store and a new main repository.
      return PresenterModule_ProvideRangeSearchResultPresenterFactory.provideRangeSearchResultPresenter(presenterModule, TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), mainRepository());
    }

    private ProductHierarchyPresenter productHierarchyPresenter() {
      // Takes a new main repository and the scoped user manager.
      return PresenterModule_ProvideProductHierarchyPresenterFactory.provideProductHierarchyPresenter(presenterModule, mainRepository(), provideUserManagerProvider.get());
    }

    private AssetCreatePresenter assetCreatePresenter() {
      // Called once per injected fragment, so the product-info and disclaimer fragments each
      // receive a separate asset-create presenter.
      return PresenterModule_ProvideAssetCreatePresenterFactory.provideAssetCreatePresenter(presenterModule, provideUserManagerProvider.get(), mainRepository());
    }

    private ProductListPresenter productListPresenter() {
      // Takes a fresh favorites store, a new main repository, the scoped user manager and the
      // shared comparison manager.
      return PresenterModule_ProvideProductListPresenterFactory.provideProductListPresenter(presenterModule, TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), mainRepository(), provideUserManagerProvider.get(), provideComparisonManagerProvider.get());
    }

    private DocumentsFilterPresenter documentsFilterPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideDocumentsFilterPresenterFactory.provideDocumentsFilterPresenter(presenterModule, mainRepository());
    }

    private DocumentsPresenter documentsPresenter() {
      // Takes a new main repository and a fresh favorites store.
      return PresenterModule_ProvideDocumentsPresenterFactory.provideDocumentsPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule));
    }

    private OrderDetailsPresenter orderDetailsPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideOrderDetailsPresenterFactory.provideOrderDetailsPresenter(presenterModule, mainRepository());
    }

    private MyAssetsPresenter myAssetsPresenter() {
      // The four asset presenters from here to the SN-register one each take only a new main
      // repository.
      return PresenterModule_ProvideMyAssetsPresenterFactory.provideMyAssetsPresenter(presenterModule, mainRepository());
    }

    private AssetDeletePresenter assetDeletePresenter() {
      return PresenterModule_ProvideAssetDeletePresenterFactory.provideAssetDeletePresenter(presenterModule, mainRepository());
    }

    private AssetComRefPresenter assetComRefPresenter() {
      return PresenterModule_ProvideAssetComRefPresenterFactory.provideAssetComRefPresenter(presenterModule, mainRepository());
    }

    private AssetSNRegisterPresenter assetSNRegisterPresenter() {
      return PresenterModule_ProvideAssetSNRegisterPresenterFactory.provideAssetSNRegisterPresenter(presenterModule, mainRepository());
    }

    private GreenPremiumPresenter greenPremiumPresenter() {
      // Receives only a new main repository.
      return PresenterModule_ProvideGreenPremiumPresenterFactory.provideGreenPremiumPresenter(presenterModule, mainRepository());
    }

    private ProductSearchResultPresenter productSearchResultPresenter() {
      // Takes a new main repository, a fresh favorites store and the shared comparison manager.
      return PresenterModule_ProvideProductSearchResultPresenterFactory.provideProductSearchResultPresenter(presenterModule, mainRepository(), TorvaTroRepositoryModule_ProvideFavoriteDataStoreFactory.provideFavoriteDataStore(torvaTroRepositoryModule), provideComparisonManagerProvider.get());
    }

    /**
     * The member-injection helpers return the instance they filled, though the public inject
     * methods ignore the return value.
     */
    private TorvaTroApplication injectTorvaTroApplication(TorvaTroApplication instance) {
      TorvaTroApplication_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Sets the three BaseActivity fields; the BaseActivity subclasses below repeat these three
     * lines first and then add their own fields.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * After the base fields come the presenter, the shared comparison manager and the scoped
     * terms-of-use manager.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      WelcomeActivity_MembersInjector.injectPresenter(instance, welcomePresenter());
      WelcomeActivity_MembersInjector.injectComparisonManager(instance, provideComparisonManagerProvider.get());
      WelcomeActivity_MembersInjector.injectTermsOfUseManager(instance, provideTermsOfUseManagerProvider.get());
      return instance;
    }

    /**
     * CatalogActivity receives the scoped user manager twice, once as the base userManager field
     * and again through its own user field, so both fields point to one object. It also holds the
     * support, comparison, reward, terms-of-use, training, programs, opportunity and force-update
     * singletons.
     */
    private CatalogActivity injectCatalogActivity(CatalogActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      CatalogActivity_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CatalogActivity_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      CatalogActivity_MembersInjector.injectComparisonManager(instance, provideComparisonManagerProvider.get());
      CatalogActivity_MembersInjector.injectRewardManager(instance, provideRewardManagerProvider.get());
      CatalogActivity_MembersInjector.injectTermsOfUseManager(instance, provideTermsOfUseManagerProvider.get());
      CatalogActivity_MembersInjector.injectTrainingManager(instance, provideTrainingManagerProvider.get());
      CatalogActivity_MembersInjector.injectProgramsManager(instance, provideProgramsManagerProvider.get());
      CatalogActivity_MembersInjector.injectOpportunityManager(instance, provideOpportunityManagerProvider.get());
      CatalogActivity_MembersInjector.injectForceUpdateManager(instance, provideForceUpdateManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private CallMenuActivity injectCallMenuActivity(CallMenuActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private CaseManagementActivity injectCaseManagementActivity(CaseManagementActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * The terms-of-use and consent managers given to this activity are the same scoped objects
     * passed into its splash presenter on the next lines.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      SplashActivity_MembersInjector.injectTermsOfUseManager(instance, provideTermsOfUseManagerProvider.get());
      SplashActivity_MembersInjector.injectPresenter(instance, splashPresenter());
      SplashActivity_MembersInjector.injectConsentManager(instance, provideConsentManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus a new account form presenter.
     */
    private AccountFormActivity injectAccountFormActivity(AccountFormActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      AccountFormActivity_MembersInjector.injectPresenter(instance, accountFormPresenter());
      return instance;
    }

    /**
     * Base fields plus a new partners-locator presenter.
     */
    private PartnerLocatorActivity injectPartnerLocatorActivity(PartnerLocatorActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      PartnerLocatorActivity_MembersInjector.injectPresenter(instance, partnersLocatorPresenter());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private CommerceConnectorActivity injectCommerceConnectorActivity(
        CommerceConnectorActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * This fragment goes through the BaseFragment injector even though its name ends in
     * Activities; only the user field is set.
     */
    private AllActivitiesFragment injectAllActivitiesFragment(AllActivitiesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus the scoped opportunity and terms-of-use managers.
     */
    private MyRewardActivity injectMyRewardActivity(MyRewardActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      MyRewardActivity_MembersInjector.injectOpportunityManager(instance, provideOpportunityManagerProvider.get());
      MyRewardActivity_MembersInjector.injectTermsOfUseManager(instance, provideTermsOfUseManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus a new cart-edit presenter.
     */
    private CartEditActivity injectCartEditActivity(CartEditActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      CartEditActivity_MembersInjector.injectEditCartPresenter(instance, cartEditPresenter());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private ShareQuotesViaEmailActivity injectShareQuotesViaEmailActivity(
        ShareQuotesViaEmailActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * The customer adapter is built through AdapterModule with no other dependencies, then the
     * presenter is injected.
     */
    private SelectCustomerActivity injectSelectCustomerActivity(SelectCustomerActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      SelectCustomerActivity_MembersInjector.injectAdapter(instance, AdapterModule_ProvideCustomerAdapterFactory.provideCustomerAdapter(adapterModule));
      SelectCustomerActivity_MembersInjector.injectPresenter(instance, selectCustomerPresenter());
      return instance;
    }

    /**
     * Base fields plus a new add-cart presenter.
     */
    private AddCartActivity injectAddCartActivity(AddCartActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      AddCartActivity_MembersInjector.injectAddCartPresenter(instance, addCartPresenter());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private SelectQRCodeActivity injectSelectQRCodeActivity(SelectQRCodeActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * Sets only the three BaseActivity fields.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * Base fields plus the scoped reward manager.
     */
    private TrainingsActivity injectTrainingsActivity(TrainingsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      TrainingsActivity_MembersInjector.injectRewardManager(instance, provideRewardManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus a new order-search presenter.
     */
    private OrderSearchActivity injectOrderSearchActivity(OrderSearchActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      OrderSearchActivity_MembersInjector.injectPresenter(instance, orderSearchPresenter());
      return instance;
    }

    /**
     * Base fields plus a new filter presenter.
     */
    private ProductListFilterActivity injectProductListFilterActivity(
        ProductListFilterActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      ProductListFilterActivity_MembersInjector.injectPresenter(instance, productListFilterPresenter());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private OnBoardingActivitiesFragment injectOnBoardingActivitiesFragment(
        OnBoardingActivitiesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private GiftShopHomeFragment injectGiftShopHomeFragment(GiftShopHomeFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private ViewAllItemsFragment injectViewAllItemsFragment(ViewAllItemsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus a new scanner presenter.
     */
    private ScannerActivity injectScannerActivity(ScannerActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      ScannerActivity_MembersInjector.injectPresenter(instance, scannerPresenter());
      return instance;
    }

    /**
     * Base fields plus a new web-view presenter.
     */
    private SchneiderWebViewActivity injectSchneiderWebViewActivity(
        SchneiderWebViewActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      SchneiderWebViewActivity_MembersInjector.injectPresenter(instance, schneiderWebViewPresenter());
      return instance;
    }

    /**
     * The activity receives its own main repository, separate from any repository inside its
     * fragments' presenters, along with the shared comparison and support managers.
     */
    private ProductActivity injectProductActivity(ProductActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      ProductActivity_MembersInjector.injectMainRepository(instance, mainRepository());
      ProductActivity_MembersInjector.injectComparisonManager(instance, provideComparisonManagerProvider.get());
      ProductActivity_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * Base fields, a new main repository and the shared comparison manager.
     */
    private RangeActivity injectRangeActivity(RangeActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      RangeActivity_MembersInjector.injectMainRepository(instance, mainRepository());
      RangeActivity_MembersInjector.injectComparisonManager(instance, provideComparisonManagerProvider.get());
      return instance;
    }

    /**
     * Base fields plus a new EZ-items presenter.
     */
    private AddEZItemsActivity injectAddEZItemsActivity(AddEZItemsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      AddEZItemsActivity_MembersInjector.injectPresenter(instance, addEZItemsPresenter());
      return instance;
    }

    /**
     * Base fields plus the shared comparison manager.
     */
    private SearchResultsActivity injectSearchResultsActivity(SearchResultsActivity instance) {
      BaseActivity_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      BaseActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      BaseActivity_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      SearchResultsActivity_MembersInjector.injectComparisonManager(instance, provideComparisonManagerProvider.get());
      return instance;
    }

    /**
     * Works on the worker without the BaseActivity or BaseFragment fields: only the user manager
     * and a new main repository.
     */
    private SyncCatalogWorkManager injectSyncCatalogWorkManager(SyncCatalogWorkManager instance) {
      SyncCatalogWorkManager_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      SyncCatalogWorkManager_MembersInjector.injectMainRepository(instance, mainRepository());
      return instance;
    }

    /**
     * Only the user field is set; fragments with their own injectors repeat this line first.
     */
    private BaseFragment<ViewBinding> injectBaseFragment(BaseFragment<ViewBinding> instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * The dialog base injector sets its own user field, separate from the one BaseFragment's
     * injector sets.
     */
    private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private BaseSearchFragment injectBaseSearchFragment(BaseSearchFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * The presenter and the fragment each receive their own DefaultSharedPreferences wrapper, both
     * over the one scoped SharedPreferences.
     */
    private BusinessFragment injectBusinessFragment(BusinessFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      BusinessFragment_MembersInjector.injectPresenter(instance, businessPresenter());
      BusinessFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      return instance;
    }

    /**
     * User field plus a new catalog-categories presenter.
     */
    private CatalogCategoriesFragment injectCatalogCategoriesFragment(
        CatalogCategoriesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CatalogCategoriesFragment_MembersInjector.injectPresenter(instance, catalogCategoriesPresenter());
      return instance;
    }

    /**
     * The auth, consent, support and terms-of-use managers set here are the same scoped instances
     * held by the settings presenter built on the line before.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      SettingsFragment_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      SettingsFragment_MembersInjector.injectConsentManager(instance, provideConsentManagerProvider.get());
      SettingsFragment_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      SettingsFragment_MembersInjector.injectTermsOfUseManager(instance, provideTermsOfUseManagerProvider.get());
      return instance;
    }

    /**
     * The fragment gets the scoped user manager both as the base user field and as its own
     * userManager field.
     */
    private CountryFragment injectCountryFragment(CountryFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CountryFragment_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      CountryFragment_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      CountryFragment_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private AreaOfFocusFragment injectAreaOfFocusFragment(AreaOfFocusFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private ProgramsFragment injectProgramsFragment(ProgramsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * User field plus a new case-form presenter.
     */
    private CaseFormFragment injectCaseFormFragment(CaseFormFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CaseFormFragment_MembersInjector.injectPresenter(instance, caseFormPresenter());
      return instance;
    }

    /**
     * The support manager is injected before the presenter, and the presenter receives the same
     * scoped support manager.
     */
    private PreactiveChatFragment injectPreactiveChatFragment(PreactiveChatFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      PreactiveChatFragment_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      PreactiveChatFragment_MembersInjector.injectPresenter(instance, preactiveChatPresenter());
      return instance;
    }

    /**
     * User field plus a new account-select presenter.
     */
    private AccountSelectFragment injectAccountSelectFragment(AccountSelectFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AccountSelectFragment_MembersInjector.injectPresenter(instance, accountSelectPresenter());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private EligibleFragment injectEligibleFragment(EligibleFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private EnrolledDetailsFragment injectEnrolledDetailsFragment(EnrolledDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private EnrolledFragment injectEnrolledFragment(EnrolledFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * User field plus the scoped auth manager.
     */
    private ExploreProgramsFragment injectExploreProgramsFragment(ExploreProgramsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ExploreProgramsFragment_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      return instance;
    }

    /**
     * User field plus a new cart-details presenter.
     */
    private CartDetailsFragment injectCartDetailsFragment(CartDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CartDetailsFragment_MembersInjector.injectCartDetailsPresenter(instance, cartDetailsPresenter());
      return instance;
    }

    /**
     * User field plus a new product-list adapter.
     */
    private MyProductsFragment injectMyProductsFragment(MyProductsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      MyProductsFragment_MembersInjector.injectAdapter(instance, myProductListAdapter());
      return instance;
    }

    /**
     * User field, a new details presenter and the scoped reward manager.
     */
    private NewProductDetailsFragment injectNewProductDetailsFragment(
        NewProductDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      NewProductDetailsFragment_MembersInjector.injectPresenter(instance, newProductDetailsPresenter());
      NewProductDetailsFragment_MembersInjector.injectRewardManager(instance, provideRewardManagerProvider.get());
      return instance;
    }

    /**
     * User field, the scoped reward manager and a new preferences wrapper.
     */
    private PBProductDetailsFragment injectPBProductDetailsFragment(
        PBProductDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      PBProductDetailsFragment_MembersInjector.injectRewardManager(instance, provideRewardManagerProvider.get());
      PBProductDetailsFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      return instance;
    }

    /**
     * The adapter is injected before the presenter; both are new objects per fragment.
     */
    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      OrderListFragment_MembersInjector.injectAdapter(instance, orderListAdapter());
      OrderListFragment_MembersInjector.injectPresenter(instance, orderListPresenter());
      return instance;
    }

    /**
     * Reuses the order-list adapter binding, pairing it with the search-result presenter.
     */
    private OrderSearchResultsFragment injectOrderSearchResultsFragment(
        OrderSearchResultsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      OrderSearchResultsFragment_MembersInjector.injectAdapter(instance, orderListAdapter());
      OrderSearchResultsFragment_MembersInjector.injectPresenter(instance, orderSearchResultPresenter());
      return instance;
    }

    /**
     * User field plus a new price-search presenter.
     */
    private PriceAndAvailabilitySearchFragment injectPriceAndAvailabilitySearchFragment(
        PriceAndAvailabilitySearchFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      PriceAndAvailabilitySearchFragment_MembersInjector.injectPresenter(instance, priceAndAvailabilitySearchPresenter());
      return instance;
    }

    /**
     * User field plus a new temporary-account presenter.
     */
    private TemporaryAccountSelectFragment injectTemporaryAccountSelectFragment(
        TemporaryAccountSelectFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      TemporaryAccountSelectFragment_MembersInjector.injectPresenter(instance, temporaryAccountSelectPresenter());
      return instance;
    }

    /**
     * User field plus a new price-and-availability presenter.
     */
    private PriceAndAvailabilityFragment injectPriceAndAvailabilityFragment(
        PriceAndAvailabilityFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      PriceAndAvailabilityFragment_MembersInjector.injectPresenter(instance, priceAndAvailabilityPresenter());
      return instance;
    }

    /**
     * User field plus a new cart-list presenter.
     */
    private CartListFragment injectCartListFragment(CartListFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CartListFragment_MembersInjector.injectCartListPresenter(instance, cartListPresenter());
      return instance;
    }

    /**
     * User field plus a new range-detail presenter.
     */
    private RangeDetailFragment injectRangeDetailFragment(RangeDetailFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      RangeDetailFragment_MembersInjector.injectPresenter(instance, rangeDetailPresenter());
      return instance;
    }

    /**
     * User field plus a new extended-catalog business presenter.
     */
    private ExtendedCatalogBusinessFragment injectExtendedCatalogBusinessFragment(
        ExtendedCatalogBusinessFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ExtendedCatalogBusinessFragment_MembersInjector.injectPresenter(instance, extendedCatalogBusinessPresenter());
      return instance;
    }

    /**
     * User field plus a new extended-catalog ranges presenter.
     */
    private ExtendedCatalogRangesFragment injectExtendedCatalogRangesFragment(
        ExtendedCatalogRangesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ExtendedCatalogRangesFragment_MembersInjector.injectPresenter(instance, extendedCatalogRangesPresenter());
      return instance;
    }

    /**
     * User field plus a new extended-catalog search presenter.
     */
    private SearchExtendedCatalogRangesFragment injectSearchExtendedCatalogRangesFragment(
        SearchExtendedCatalogRangesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      SearchExtendedCatalogRangesFragment_MembersInjector.injectPresenter(instance, searchExtendedCatalogRangesPresenter());
      return instance;
    }

    /**
     * Sets a preferences wrapper, a new home presenter, and the scoped auth and support managers;
     * the presenter receives the same support manager.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      HomeFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      HomeFragment_MembersInjector.injectPresenter(instance, homePresenter());
      HomeFragment_MembersInjector.injectAuthManager(instance, provideAuthProvider.get());
      HomeFragment_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * User field plus a new reward deeplink presenter.
     */
    private RewardDeeplinkFragment injectRewardDeeplinkFragment(RewardDeeplinkFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      RewardDeeplinkFragment_MembersInjector.injectPresenter(instance, rewardDeeplinkPresenter());
      return instance;
    }

    /**
     * User field plus a directly constructed reward presenter.
     */
    private MyRewardFragment injectMyRewardFragment(MyRewardFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      MyRewardFragment_MembersInjector.injectPresenter(instance, myRewardPresenter());
      return instance;
    }

    /**
     * User field plus a directly constructed asset-details presenter.
     */
    private AssetDetailsFragment injectAssetDetailsFragment(AssetDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetDetailsFragment_MembersInjector.injectPresenter(instance, assetDetailsPresenter());
      return instance;
    }

    /**
     * Goes through the dialog base injector, then sets a new presenter, a preferences wrapper and
     * a search adapter built from AdapterModule.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      BaseDialogFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      SearchFragment_MembersInjector.injectPresenter(instance, searchPresenter());
      SearchFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      SearchFragment_MembersInjector.injectAdapter(instance, AdapterModule_ProvideSearchAdapterFactory.provideSearchAdapter(adapterModule));
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private CompanyInformationFragment injectCompanyInformationFragment(
        CompanyInformationFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * User field plus the scoped support manager.
     */
    private WorkingHoursFragment injectWorkingHoursFragment(WorkingHoursFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      WorkingHoursFragment_MembersInjector.injectSupportManager(instance, provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * Dialog base user field, then a presenter with its own PlacesClient, then a new location
     * adapter.
     */
    private LocationSearchDialogFragment injectLocationSearchDialogFragment(
        LocationSearchDialogFragment instance) {
      BaseDialogFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      LocationSearchDialogFragment_MembersInjector.injectPresenter(instance, locationSearchPresenter());
      LocationSearchDialogFragment_MembersInjector.injectAdapter(instance, AdapterModule_ProvideLocationSearchAdapterFactory.provideLocationSearchAdapter(adapterModule));
      return instance;
    }

    /**
     * User field plus a new multiple-asset presenter.
     */
    private MultipleAssetDetailsFragment injectMultipleAssetDetailsFragment(
        MultipleAssetDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      MultipleAssetDetailsFragment_MembersInjector.injectPresenter(instance, multipleAssetDetailsPresenter());
      return instance;
    }

    /**
     * User field plus a directly constructed terms presenter.
     */
    private MyRewardTermsAndConditionsFragment injectMyRewardTermsAndConditionsFragment(
        MyRewardTermsAndConditionsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      MyRewardTermsAndConditionsFragment_MembersInjector.injectPresenter(instance, myRewardTermsAndConditionsPresenter());
      return instance;
    }

    /**
     * User field plus a new FAQ details presenter.
     */
    private FAQDetailsFragment injectFAQDetailsFragment(FAQDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      FAQDetailsFragment_MembersInjector.injectFaqDetailsPresenter(instance, fAQDetailsPresenter());
      return instance;
    }

    /**
     * User field plus a new FAQ list presenter.
     */
    private FAQListFragment injectFAQListFragment(FAQListFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      FAQListFragment_MembersInjector.injectFaqListPresenter(instance, fAQListPresenter());
      return instance;
    }

    /**
     * User field plus a new upload-invoice presenter.
     */
    private UploadInvoiceFragment injectUploadInvoiceFragment(UploadInvoiceFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      UploadInvoiceFragment_MembersInjector.injectPresenter(instance, uploadInvoicePresenter());
      return instance;
    }

    /**
     * User field plus a new eligible-products presenter.
     */
    private EligibleProductsFragment injectEligibleProductsFragment(
        EligibleProductsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      EligibleProductsFragment_MembersInjector.injectPresenter(instance, eligibleProductsPresenter());
      return instance;
    }

    /**
     * User field plus a new delivery-details presenter.
     */
    private DeliveryDetailsFragment injectDeliveryDetailsFragment(DeliveryDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      DeliveryDetailsFragment_MembersInjector.injectPresenter(instance, deliveryDetailsPresenter());
      return instance;
    }

    /**
     * Receives the catalog-list ranges presenter, whose binding name differs from the fragment's.
     */
    private CatalogRangesFragment injectCatalogRangesFragment(CatalogRangesFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      CatalogRangesFragment_MembersInjector.injectPresenter(instance, catalogListRangesPresenter());
      return instance;
    }

    /**
     * User field plus a new range search-result presenter.
     */
    private RangesSearchResultFragment injectRangesSearchResultFragment(
        RangesSearchResultFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      RangesSearchResultFragment_MembersInjector.injectPresenter(instance, rangeSearchResultPresenter());
      return instance;
    }

    /**
     * User field plus a new hierarchy presenter.
     */
    private ProductHierarchyFragment injectProductHierarchyFragment(
        ProductHierarchyFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ProductHierarchyFragment_MembersInjector.injectPresenter(instance, productHierarchyPresenter());
      return instance;
    }

    /**
     * Receives its own asset-create presenter; state held in it is not visible to the disclaimer
     * fragment's presenter.
     */
    private AssetProductInfoFragment injectAssetProductInfoFragment(
        AssetProductInfoFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetProductInfoFragment_MembersInjector.injectPresenter(instance, assetCreatePresenter());
      return instance;
    }

    /**
     * Calls assetCreatePresenter() again, so this presenter is a separate object from the
     * product-info fragment's.
     */
    private AssetDisclaimerFragment injectAssetDisclaimerFragment(AssetDisclaimerFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetDisclaimerFragment_MembersInjector.injectPresenter(instance, assetCreatePresenter());
      return instance;
    }

    /**
     * User field, a new product-list presenter and a preferences wrapper.
     */
    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ProductListFragment_MembersInjector.injectPresenter(instance, productListPresenter());
      ProductListFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      return instance;
    }

    /**
     * User field plus a new documents-filter presenter.
     */
    private DocumentsFilterFragment injectDocumentsFilterFragment(DocumentsFilterFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      DocumentsFilterFragment_MembersInjector.injectPresenter(instance, documentsFilterPresenter());
      return instance;
    }

    /**
     * User field plus a new documents presenter.
     */
    private DocumentsFragment injectDocumentsFragment(DocumentsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      DocumentsFragment_MembersInjector.injectPresenter(instance, documentsPresenter());
      return instance;
    }

    /**
     * User field plus a new order-details presenter.
     */
    private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      OrderDetailsFragment_MembersInjector.injectPresenter(instance, orderDetailsPresenter());
      return instance;
    }

    /**
     * User field plus a new asset-list presenter.
     */
    private MyAssetsFragment injectMyAssetsFragment(MyAssetsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      MyAssetsFragment_MembersInjector.injectPresenter(instance, myAssetsPresenter());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set.
     */
    private EligibleDetailsFragment injectEligibleDetailsFragment(EligibleDetailsFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * User field plus a new asset-delete presenter.
     */
    private AssetDeleteFragment injectAssetDeleteFragment(AssetDeleteFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetDeleteFragment_MembersInjector.injectPresenter(instance, assetDeletePresenter());
      return instance;
    }

    /**
     * The presenter goes into a field named assetRegisterPresenter, filled from the com-ref
     * binding.
     */
    private AssetComRefFragment injectAssetComRefFragment(AssetComRefFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetComRefFragment_MembersInjector.injectAssetRegisterPresenter(instance, assetComRefPresenter());
      return instance;
    }

    /**
     * User field plus a new SN-register presenter.
     */
    private AssetSNRegisterFragment injectAssetSNRegisterFragment(AssetSNRegisterFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      AssetSNRegisterFragment_MembersInjector.injectPresenter(instance, assetSNRegisterPresenter());
      return instance;
    }

    /**
     * User field plus a new green-premium presenter.
     */
    private GreenPremiumFragment injectGreenPremiumFragment(GreenPremiumFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      GreenPremiumFragment_MembersInjector.injectPresenter(instance, greenPremiumPresenter());
      return instance;
    }

    /**
     * User field, a new product search-result presenter and a preferences wrapper.
     */
    private ProductsSearchResultFragment injectProductsSearchResultFragment(
        ProductsSearchResultFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ProductsSearchResultFragment_MembersInjector.injectPresenter(instance, productSearchResultPresenter());
      ProductsSearchResultFragment_MembersInjector.injectSharedPreferences(instance, defaultSharedPreferences());
      return instance;
    }

    /**
     * The fragment receives a main repository directly rather than through a presenter.
     */
    private ShareCartFragment injectShareCartFragment(ShareCartFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      ShareCartFragment_MembersInjector.injectMainRepository(instance, mainRepository());
      return instance;
    }

    /**
     * Only the BaseFragment user field is set; the document view model comes through the
     * pBDocumentViewModel() Factory instead.
     */
    private PBDocumentFragment injectPBDocumentFragment(PBDocumentFragment instance) {
      BaseFragment_MembersInjector.injectUser(instance, provideUserManagerProvider.get());
      return instance;
    }
  }
}
