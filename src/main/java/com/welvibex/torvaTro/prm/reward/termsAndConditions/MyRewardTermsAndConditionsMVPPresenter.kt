/*
 * Presenter contract whose one added action loads the terms URL.
 */
package com.welvibex.torvaTro.prm.reward.termsAndConditions

import com.welvibex.torvaTro.base.Presenter

interface MyRewardTermsAndConditionsMVPPresenter : Presenter<MyRewardTermsAndConditionsMVPView> {
    fun loadUrl()
}
