/*
 * Declares the app's single Dagger graph: twelve modules supply the bindings, and the generated
 * implementation checks at compile time that every type requested here can be built. There are two
 * kinds of entry point. The inject overloads do members injection: they fill the @Inject fields
 * and methods of an object that already exists, such as an activity, a fragment, the application
 * or SyncCatalogWorkManager. The methods that return a nested Factory type hand those factory
 * objects to code outside the graph. Bindings scoped to @Singleton are created once and then
 * shared by everything injected from the same component instance.
 */
package com.welvibex.torvaTro.injection

import androidx.viewbinding.ViewBinding

import com.welvibex.torvaTro.BaseDialogFragment
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.BaseSearchFragment
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.account.AccountSelectFragment
import com.welvibex.torvaTro.account.create.AccountFormActivity
import com.welvibex.torvaTro.account.create.location_search.LocationSearchDialogFragment
import com.welvibex.torvaTro.assets.MyAssetsFragment
import com.welvibex.torvaTro.assets.delete.AssetDeleteFragment
import com.welvibex.torvaTro.assets.detail.AssetDetailsFragment
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsFragment
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessFragment
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesFragment
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesFragment
import com.welvibex.torvaTro.assets.register.comref.AssetComRefFragment
import com.welvibex.torvaTro.assets.register.create.AssetDisclaimerFragment
import com.welvibex.torvaTro.assets.register.create.AssetProductInfoFragment
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterFragment
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.scanner.ScannerActivity
import com.welvibex.torvaTro.base.search.SearchFragment
import com.welvibex.torvaTro.basket.BasketViewModel
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.catalog.CatalogViewModel
import com.welvibex.torvaTro.catalog.business.BusinessFragment
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesFragment
import com.welvibex.torvaTro.catalog.document.DocumentsFragment
import com.welvibex.torvaTro.catalog.document.filter.DocumentsFilterFragment
import com.welvibex.torvaTro.faq.faqDetails.FAQDetailsFragment
import com.welvibex.torvaTro.faq.faqList.FAQListFragment
import com.welvibex.torvaTro.genericSearch.SearchResultsActivity
import com.welvibex.torvaTro.genericSearch.result.products.ProductsSearchResultFragment
import com.welvibex.torvaTro.genericSearch.result.ranges.RangesSearchResultFragment
import com.welvibex.torvaTro.home.HomeFragment
import com.welvibex.torvaTro.injection.module.AdapterModule
import com.welvibex.torvaTro.injection.module.AppModule
import com.welvibex.torvaTro.injection.module.ConsentManagerModule
import com.welvibex.torvaTro.injection.module.TorvaTroRepositoryModule
import com.welvibex.torvaTro.injection.module.PresenterModule
import com.welvibex.torvaTro.injection.module.RemoteConfigModule
import com.welvibex.torvaTro.injection.module.SSOProviderModule
import com.welvibex.torvaTro.injection.module.SchedulerProviderModule
import com.welvibex.torvaTro.injection.module.SecureStorageModule
import com.welvibex.torvaTro.injection.module.SharedPreferencesModule
import com.welvibex.torvaTro.injection.module.SupportManagerModule
import com.welvibex.torvaTro.injection.module.UserManagerModule
import com.welvibex.torvaTro.keyDocuments.KeyDocumentsViewModel
import com.welvibex.torvaTro.more.callMenu.CallMenuActivity
import com.welvibex.torvaTro.more.caseManagement.CaseManagementActivity
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormFragment
import com.welvibex.torvaTro.more.profile.ProfileActivity
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusFragment
import com.welvibex.torvaTro.more.profile.areaOfFocus.AreaOfFocusViewModel
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationFragment
import com.welvibex.torvaTro.more.profile.companyInformation.CompanyInformationViewModel
import com.welvibex.torvaTro.more.profile.searchCompany.SearchCompanyViewModel
import com.welvibex.torvaTro.more.profile.userCountry.CountryFragment
import com.welvibex.torvaTro.more.profile.userCountry.CountryViewModel
import com.welvibex.torvaTro.more.profile.userProfile.ProfileFragment
import com.welvibex.torvaTro.more.profile.userProfile.ProfileViewModel
import com.welvibex.torvaTro.more.settings.SettingsFragment
import com.welvibex.torvaTro.more.workingHours.WorkingHoursFragment
import com.welvibex.torvaTro.mycorner.myProducts.MyProductsFragment
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.MyRewardFragment
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkFragment
import com.welvibex.torvaTro.prm.reward.eligibleProducts.EligibleProductsFragment
import com.welvibex.torvaTro.prm.reward.invoice.recentActivities.AllActivitiesFragment
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.OnBoardingActivitiesViewModel
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.views.OnBoardingActivitiesFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.GiftShopHomeFragment
import com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view.ViewAllItemsFragment
import com.welvibex.torvaTro.prm.reward.termsAndConditions.MyRewardTermsAndConditionsFragment
import com.welvibex.torvaTro.prm.reward.upload.UploadInvoiceFragment
import com.welvibex.torvaTro.product.ProductActivity
import com.welvibex.torvaTro.product.commerceConnector.CommerceConnectorActivity
import com.welvibex.torvaTro.product.comparison.ProductComparisonViewModel
import com.welvibex.torvaTro.product.details.NewProductDetailsFragment
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsFragment
import com.welvibex.torvaTro.product.details.panelBuilder.PBProductDetailsViewModel
import com.welvibex.torvaTro.product.details.panelBuilder.about.AboutProductDetailsViewModel
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentFragment
import com.welvibex.torvaTro.product.details.panelBuilder.document.PBDocumentViewModel
import com.welvibex.torvaTro.product.details.panelBuilder.help.HelpProductDetailsViewModel
import com.welvibex.torvaTro.product.greenPremium.GreenPremiumFragment
import com.welvibex.torvaTro.product.list.ProductListFragment
import com.welvibex.torvaTro.product.list.filter.ProductListFilterActivity
import com.welvibex.torvaTro.product.partnerLocator.PartnerLocatorActivity
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityFragment
import com.welvibex.torvaTro.product.price.temporaryAccount.TemporaryAccountSelectFragment
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchFragment
import com.welvibex.torvaTro.product.substitution.ProductSubstitutesViewModel
import com.welvibex.torvaTro.programs.fragments.ProgramsFragment
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleDetailsFragment
import com.welvibex.torvaTro.programs.fragments.eligible.EligibleFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledDetailsFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.EnrolledFragment
import com.welvibex.torvaTro.programs.fragments.enrolled.ExploreProgramsFragment
import com.welvibex.torvaTro.projects.cartdetails.CartDetailsFragment
import com.welvibex.torvaTro.projects.cartdetails.ShareQuotesViaEmailActivity
import com.welvibex.torvaTro.projects.cartdetails.cartEdit.CartEditActivity
import com.welvibex.torvaTro.projects.cartdetails.cartRetailers.CartRetailersViewModel
import com.welvibex.torvaTro.projects.cartdetails.selectCustomer.SelectCustomerActivity
import com.welvibex.torvaTro.projects.cartlist.CartListFragment
import com.welvibex.torvaTro.projects.cartlist.add.AddCartActivity
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsActivity
import com.welvibex.torvaTro.projects.orderdetails.OrderDetailsFragment
import com.welvibex.torvaTro.projects.orderdetails.delivery.DeliveryDetailsFragment
import com.welvibex.torvaTro.projects.orderlist.OrderListFragment
import com.welvibex.torvaTro.projects.orderlist.search.OrderSearchActivity
import com.welvibex.torvaTro.projects.orderlist.search.result.OrderSearchResultsFragment
import com.welvibex.torvaTro.projects.selectqrcode.view.SelectQRCodeActivity
import com.welvibex.torvaTro.projects.share.ShareCartFragment
import com.welvibex.torvaTro.range.RangeActivity
import com.welvibex.torvaTro.range.detail.RangeDetailFragment
import com.welvibex.torvaTro.range.hierarchy.ProductHierarchyFragment
import com.welvibex.torvaTro.range.preactivechat.PreactiveChatFragment
import com.welvibex.torvaTro.range.rangesList.CatalogRangesFragment
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.splash.SplashActivity
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.TrainingsViewModel
import com.welvibex.torvaTro.trainings.details.TrainingDetailsViewModel
import com.welvibex.torvaTro.webView.SchneiderWebViewActivity
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [PresenterModule::class, SSOProviderModule::class, AppModule::class,
    RemoteConfigModule::class, SharedPreferencesModule::class, UserManagerModule::class,
    TorvaTroRepositoryModule::class, AdapterModule::class, SecureStorageModule::class,
    SchedulerProviderModule::class, ConsentManagerModule::class, SupportManagerModule::class])
interface AppComponent {

    fun inject(baseFragment: BaseFragment<ViewBinding>)

    /**
     * A dialog passed here gets only the members this base type declares. A dialog that needs more
     * requires its own overload, like the screen-specific ones further down.
     */
    fun inject(baseDialogFragment: BaseDialogFragment)

    /**
     * Singleton bindings handed to the application are shared only with objects injected from the
     * same component instance. A second instance would build its own copies.
     */
    fun inject(application: TorvaTroApplication)

    /**
     * Kotlin picks among the inject overloads at compile time, from the argument's static type.
     * Code in a base class that calls inject(this) therefore reaches this overload even when the
     * runtime object is a more specific activity.
     */
    fun inject(baseActivity: BaseActivity)

    fun inject(scannerActivity: ScannerActivity)

    fun inject(searchFragment: SearchFragment)

    /**
     * SearchFragment and this search base each have an overload. Which one runs depends only on
     * the static type at the call site, so the same object can receive different sets of members.
     */
    fun inject(baseSearchFragment: BaseSearchFragment)

    fun inject(homeFragment: HomeFragment)

    fun inject(splashActivity: SplashActivity)

    fun inject(workingHoursFragment: WorkingHoursFragment)

    fun inject(callMenuActivity: CallMenuActivity)

    fun inject(programsFragment: ProgramsFragment)

    fun catalogViewModel(): CatalogViewModel.Factory

    /**
     * Provision methods take no arguments. Any runtime value the created object needs must go to
     * the returned factory, not to this call.
     */
    fun keyDocumentsViewModel(): KeyDocumentsViewModel.Factory

    /**
     * The generated injector keeps no reference to the object after inject returns. Activities and
     * fragments passed here are not kept alive by the graph.
     */
    fun inject(catalogActivity: CatalogActivity)

    fun inject(businessFragment: BusinessFragment)

    fun inject(catalogCategoriesFragment: CatalogCategoriesFragment)

    fun inject(documentsFragment: DocumentsFragment)

    fun inject(documentsFilterFragment: DocumentsFilterFragment)

    fun inject(eligibleFragment: EligibleFragment)

    fun inject(enrolledFragment: EnrolledFragment)

    fun inject(enrolledDetailsFragment: EnrolledDetailsFragment)

    fun inject(productsSearchResultFragment: ProductsSearchResultFragment)

    fun inject(rangesSearchResultFragment: RangesSearchResultFragment)

    fun inject(searchResultsActivity: SearchResultsActivity)

    fun inject(exploreProgramsFragment: ExploreProgramsFragment)

    fun inject(profileActivity: ProfileActivity)

    /**
     * A cycle among bindings that does not pass through Provider or Lazy fails the build, so a
     * factory here cannot depend on something that depends back on it.
     */
    fun trainingsViewModel(): TrainingsViewModel.Factory

    fun inject(areaOfFocusFragment: AreaOfFocusFragment)

    fun areaOfFocusViewModel(): AreaOfFocusViewModel.Factory

    fun companyInformationViewModel(): CompanyInformationViewModel.Factory

    fun inject(companyInformationFragment: CompanyInformationFragment)

    fun searchCompanyViewModel(): SearchCompanyViewModel.Factory

    fun countryViewModel(): CountryViewModel.Factory

    fun inject(settingsFragment: SettingsFragment)

    fun inject(profileFragment: ProfileFragment)

    fun profileViewModel(): ProfileViewModel.Factory

    fun inject(myProductsFragment: MyProductsFragment)

    fun inject(countryFragment: CountryFragment)

    fun inject(faqListFragment: FAQListFragment)

    fun inject(faqDetailsFragment: FAQDetailsFragment)

    fun inject(eligibleDetailsFragment: EligibleDetailsFragment)

    fun inject(extendedCatalogRangesFragment: ExtendedCatalogRangesFragment)

    fun inject(extendedCatalogBusinessFragment: ExtendedCatalogBusinessFragment)

    fun inject(myRewardActivity: MyRewardActivity)

    fun inject(myRewardFragment: MyRewardFragment)

    fun inject(onBoardingActivitiesFragment: OnBoardingActivitiesFragment)

    fun inject(caseManagementActivity: CaseManagementActivity)

    fun inject(searchExtendedCatalogRangesFragment: SearchExtendedCatalogRangesFragment)

    fun inject(productListFragment: ProductListFragment)

    fun inject(productListFilterActivity: ProductListFilterActivity)

    fun inject(pbProductDetailsFragment: PBProductDetailsFragment)

    fun inject(newProductDetailsFragment: NewProductDetailsFragment)

    fun inject(pbDocumentFragment: PBDocumentFragment)

    fun inject(syncCatalogWorkManager: SyncCatalogWorkManager)

    /**
     * Dagger matches inject overloads only by parameter type. The parameter's name has no effect
     * on what is injected.
     */
    fun inject(cartRetailerActivity: OrderSearchActivity)

    fun inject(orderSearchResultsFragment: OrderSearchResultsFragment)

    /**
     * Provision methods and inject overloads can be called in any order. Neither depends on the
     * other having run, because scoped bindings are built lazily on first request.
     */
    fun basketViewModel(): BasketViewModel.Factory

    fun inject(partnerLocatorActivity: PartnerLocatorActivity)

    fun inject(commerceConnectorActivity: CommerceConnectorActivity)

    fun inject(addEZItemsActivity: AddEZItemsActivity)

    fun inject(eligibleProductsFragment: EligibleProductsFragment)

    fun onBoardingActivitiesViewModel(): OnBoardingActivitiesViewModel.Factory

    fun inject(assetsListFragment: MyAssetsFragment)

    fun inject(searchCompanyActivity: LocationSearchDialogFragment)

    fun inject(accountSelectFragment: AccountSelectFragment)

    fun pBProductDetailsViewModel(): PBProductDetailsViewModel.Factory

    fun aboutProductDetailsViewModel(): AboutProductDetailsViewModel.Factory

    fun helpProductDetailsViewModel(): HelpProductDetailsViewModel.Factory

    fun inject(accountFormActivity: AccountFormActivity)

    fun inject(preactiveChatFragment: PreactiveChatFragment)

    fun inject(greenPremiumFragment: GreenPremiumFragment)

    fun pBDocumentViewModel(): PBDocumentViewModel.Factory

    fun inject(shareQuotesViaEmailActivity: ShareQuotesViaEmailActivity)

    fun inject(priceAndAvailabilityFragment: PriceAndAvailabilityFragment)

    fun inject(temporaryAccountSelectFragment: TemporaryAccountSelectFragment)

    fun productSubstitutesViewModel(): ProductSubstitutesViewModel.Factory

    fun inject(orderListFragment: OrderListFragment)

    fun inject(orderDetailsFragment: OrderDetailsFragment)

    fun inject(deliveryDetailsFragment: DeliveryDetailsFragment)

    fun inject(cartListFragment: CartListFragment)

    fun inject(cartEditActivity: CartEditActivity)

    fun inject(searchFragment: PriceAndAvailabilitySearchFragment)

    fun inject(cartDetailsFragment: CartDetailsFragment)

    fun cartRetailersViewModel(): CartRetailersViewModel.Factory

    fun inject(giftShopHomeFragment: GiftShopHomeFragment)

    fun inject(viewAllItemsFragment: ViewAllItemsFragment)

    /**
     * Calling inject twice on the same object assigns its injected members again. With unscoped
     * bindings, the second call supplies fresh instances.
     */
    fun inject(productActivity: ProductActivity)

    fun productComparisonViewModel(): ProductComparisonViewModel.Factory

    fun inject(extendedCatalogRangesFragment: AssetDisclaimerFragment)

    fun inject(assetProductInfoFragment: AssetProductInfoFragment)

    fun inject(assetSNRegisterFragment: AssetSNRegisterFragment)

    fun inject(assetComRefFragment: AssetComRefFragment)

    fun inject(assetDetailsFragment: AssetDetailsFragment)

    fun inject(multipleAssetDetailsFragment: MultipleAssetDetailsFragment)

    fun inject(rewardDeeplinkFragment: RewardDeeplinkFragment)

    fun inject(eligibleProductsFragment: AssetDeleteFragment)

    fun inject(myRewardTermsAndConditionsFragment: MyRewardTermsAndConditionsFragment)

    fun inject(assetComRefFragment: UploadInvoiceFragment)

    fun inject(allActivitiesFragment: AllActivitiesFragment)

    fun inject(shareCartFragment: ShareCartFragment)

    /**
     * A factory is exposed here alongside an inject overload for the matching screen, and each is
     * a separate entry point. Getting the factory does not inject the screen, and injecting the
     * screen does not create the factory.
     */
    fun trainingDetailsViewModel(): TrainingDetailsViewModel.Factory

    fun inject(trainingsActivity: TrainingsActivity)

    fun inject(rangeActivity: RangeActivity)

    fun inject(rangeDetailFragment: RangeDetailFragment)

    fun inject(productHierarchyFragment: ProductHierarchyFragment)

    fun inject(catalogRangesFragment: CatalogRangesFragment)

    fun inject(caseFormFragment: CaseFormFragment)

    fun inject(selectCustomerActivity: SelectCustomerActivity)

    fun inject(addCartActivity: AddCartActivity)

    fun inject(shareQuotesViaEmailActivity: SchneiderWebViewActivity)

    fun inject(orderDetailsActivity: OrderDetailsActivity)

    fun inject(selectQRCodeActivity: SelectQRCodeActivity)

    /**
     * A new class that needs injection must be listed here with its own type. An object whose type
     * matches no overload either fails to compile or falls back to a supertype's overload and
     * misses its own fields.
     */
    fun inject(welcomeActivity: WelcomeActivity)
}
