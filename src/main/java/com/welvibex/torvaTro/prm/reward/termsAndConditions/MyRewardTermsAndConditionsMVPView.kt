/*
 * Callbacks the presenter drives during a load: toggle progress, show an error, or hand over the
 * URL to open.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.utils.AuthenticationManager

interface MyRewardTermsAndConditionsMVPView : MvpView {
    fun showProgress(show: Boolean)
    fun showError(throwable: Throwable)
    fun showTermsAndConditions(authManager: AuthenticationManager, url: String)
}
