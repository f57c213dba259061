/*
 * Lists the callbacks a presenter uses to drive the business screen. They cover progress, blocking
 * progress, errors and snackbars, and rendering businesses, categories, recently viewed entries,
 * onboarding options and search results. They also update the basket badge, open the basket and
 * report whether the city list succeeded or failed.
 */
package com.welvibex.torvaTro.catalog.business

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.Business
import com.welvibex.torvaTro.base.model.Category
import com.welvibex.torvaTro.base.model.CountryCityResponse
import com.welvibex.torvaTro.base.model.RecentlyViewed
import com.welvibex.torvaTro.base.model.network.OnboardingResponse
import com.welvibex.torvaTro.base.model.network.SearchProductResponse
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface BusinessMVPView : MvpView {

    fun showCachedValues(isDefaultLanding: Boolean)
    fun showProgress(show: Boolean)
    fun showError(throwable: Throwable)
    fun showConnectionErrorToast()
    fun showBlockingProgress(show: Boolean)
    fun hideError()
    fun showSnackbar()
    fun showProductsSelectorEntryPointView(show: Boolean, animate: Boolean)
    fun updateBadgeBasket(count: Int)
    fun openBasketScreen(quantity: Int)
    /**
     * queryString and codeScanningResults are nullable, so results can be shown without a typed
     * query or without scan data.
     */
    fun showSearchResults(result: SearchProductResponse, queryString: String?, codeScanningResults: CodeScanningResults?)
    fun showOnboardingOptionItem(items: OnboardingResponse)
    fun showElectricianLanding(results: List<Category>)
    fun showBusinesses(results: List<Business>)
    fun showRecentlyViewed(results: List<RecentlyViewed>)
    fun showElectricianLandingTitle(title: String)
    fun onCityListSuccessful(countryCityResponse: CountryCityResponse)
    fun onCityListError(throwable: Throwable)
    fun updateAnalyticsUserIdentity(value: Boolean?)

}
