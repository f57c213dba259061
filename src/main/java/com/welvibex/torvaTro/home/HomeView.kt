/*
 * Declares what a home screen must do on top of MvpView: show or hide its sections, open screens,
 * browsers or tabs, and report errors. Most sections come as show/hide pairs: greetings, brand
 * logo, tiles, rewards, recommended apps, quote creation, additional services, the monthly promo
 * banner and favorites. Because the calls only pass data, the implementation decides how each
 * section is laid out.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.AdditionalService
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.HomeTile
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.base.model.RecommendedApp
import com.welvibex.torvaTro.base.model.RewardProfile
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface HomeView : MvpView {

    fun showProgress()

    fun hideProgress()

    fun showLogin()

    fun handleUserFetchError(error: Throwable)

    fun updateOptionMenu(onboarding: OnboardingResponse)

    fun showSnackBar()

    /**
     * codeScanningResults is nullable, so an implementation must handle search results that arrive
     * without any scan data.
     */
    fun showSearchResults(
        it: SearchProductResponse,
        searchString: String,
        codeScanningResults: CodeScanningResults?,
    )

    fun updateBadgeBasket(count: Int)

    fun openCustomTab(url: String)

    fun showOnboarding(onboarding: OnboardingResponse)

    fun showCall(isVisible: Boolean)

    fun showChat(isVisible: Boolean)

    /**
     * Both the URL and the target app name may be null, and the implementation has to cope with
     * either being missing.
     */
    fun openForceWebBrowser(url: String?, targetAppName: String?)

    fun showGreetings(
        name: String,
        description: String,
    )

    fun hideGreetings()

    fun showBrandLogo(url: String)

    fun hideBrandLogo()

    /**
     * isFromCache tells the view whether these tiles are stored or freshly fetched. The list is
     * mutable, so the view may change what it was given.
     */
    fun showTilesSection(
        isFromCache: Boolean,
        features: MutableList<HomeTile>,
    )

    fun hideTilesSection()

    fun setHasTilesApiSyncedOnce(hasSynced: Boolean)

    fun showGoToCatalog()

    fun hideGoToCatalog()

    fun showNewCase(isVisible: Boolean)

    fun showGoToCatalogSearch()

    fun openLoginDialog()

    fun showRewards(
        rewards: String,
        rp: RewardProfile,
    )

    fun hideRewards()

    fun hideFavorites()

    fun openFrontDoorBrowser(url: String)

    fun showConnectionErrorToast()

    fun onCityListSuccessful(countryCityResponse: CountryCityResponse)

    fun onCityListError(throwable: Throwable)

    fun showRecommendedApps(apps: List<RecommendedApp>)

    fun hideRecommendedApps()

    fun openBasketScreen(quantity: Int)

    fun showSupportRoot()

    fun showQuoteCreation()

    fun hideQuoteCreation()

    fun showSupportFAQ()

    fun hideAdditionalServices()

    fun showAdditionalServices(services: List<AdditionalService>)
    /**
     * The same handleDeeplink flag goes to both the show and the hide call, so a deeplink can be
     * handled whether or not any banners exist.
     */
    fun showMonthlyPromoBanner(items: List<MonthlyPromo>, handleDeeplink: Boolean)
    fun hideMonthlyPromoBanner(handleDeeplink: Boolean)
    /**
     * The three counts are passed separately, so the view can present products, FAQs and documents
     * apart from one another.
     */
    fun showFavorites(productCount: Int, faqCount: Int, docCount: Int)
}
