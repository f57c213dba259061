/*
 * Declares what a presenter bound to a HomeView must offer: search, promotions, basket badge,
 * onboarding, content loading, identity refresh and moving easy labels. Results that are not
 * returned directly come back through callbacks.
 */
package com.welvibex.torvaTro.home

import com.welvibex.torvaTro.base.Presenter
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.MonthlyPromo
import com.welvibex.torvaTro.base.scanner.CodeScanningResults
import com.se.module.seeasylabel.models.EasyLabelProject
import java.util.ArrayList

interface HomeMVPPresenter : Presenter<HomeView> {

    fun handleSearch(searchString: String, codeScanningResults: CodeScanningResults?)
    fun clickMonthlyPromo(item: MonthlyPromo)
    fun updateBadgeBasket()

    fun markOnboarding(onboarding: String)
    fun checkOnboarding(isVisited: Boolean)

    fun loadBrandLogo()
    fun loadRewards()
    /**
     * The false default applies to calls made through this interface, and overriding
     * implementations inherit it because they may not declare their own default.
     */
    fun refresh(doRefresh: Boolean = false)
    fun initHome(isInit: Boolean = false)
    fun getCityList()

    fun refreshUserIdentity(callback: (LiveDataState<Boolean>) -> Unit)

    fun setProfileAndAOF(profile: String?, aof: String?)

    fun openBasketIfPossible()

    fun moveEasyLabels(allLocalEasyLabels : ArrayList<EasyLabelProject >, onSuccess : ((List<EasyLabelProject>) -> Unit))
}
