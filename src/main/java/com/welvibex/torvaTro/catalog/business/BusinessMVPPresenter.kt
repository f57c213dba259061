/*
 * Declares what a business screen presenter offers its BusinessMVPView: loading landing content,
 * banners, categories and onboarding, basket handling, city lists and search.
 */
package com.welvibex.torvaTro.catalog.business

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.scanner.CodeScanningResults

interface BusinessMVPPresenter : Presenter<BusinessMVPView>{

    /**
     * Callers that pass only isDefaultLanding get isEmptyContent = true.
     */
    fun loadContent(isDefaultLanding: Boolean, isEmptyContent: Boolean = true)
    fun updateBadgeBasket()
    fun initBannerSection(isDefaultLanding: Boolean)
    fun loadCatalogCategories(businessId: String)
    fun loadCatalogCategoriesTitle(businessId: String)
    fun markOnboardingVisited(value: String)
    fun closeDownloadCatalogView()
    fun loadOnboarding()
    fun getCityList()
    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?)
    fun openBasketIfPossible()
}
