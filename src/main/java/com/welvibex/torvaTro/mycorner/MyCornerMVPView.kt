/*
 * The view contract: shows a login prompt, the item list, or the reward profile.
 */
package com.welvibex.torvaTro.mycorner

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.RewardProfile

interface MyCornerMVPView : MvpView {

    fun showLogin()

    fun showMyCornerList(cornerItemList: List<MyCornerAdapter.CornerTypeItem>)

    fun showRewardProfile(profile: RewardProfile)
}
