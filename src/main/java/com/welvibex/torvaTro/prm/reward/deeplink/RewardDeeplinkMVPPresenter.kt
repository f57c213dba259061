/*
 * Presenter contract for the reward deeplink screen, adding one entry point.
 */
package com.welvibex.torvaTro.prm.reward.deeplink

import com.welvibex.torvaTro.base.Presenter

interface RewardDeeplinkMVPPresenter : Presenter<RewardDeeplinkMVPView> {

    fun processDeeplink(deeplinkHost: String?)

}
