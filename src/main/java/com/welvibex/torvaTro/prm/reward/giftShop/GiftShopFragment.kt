/*
 * Shows the gift shop screen. The button opens KClient.giftShopUrl in a browser, and the terms
 * link asks the hosting MyRewardActivity to show its terms and conditions.
 */
package com.welvibex.torvaTro.prm.reward.giftShop

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.KClient
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.utils.startBrowser
import com.welvibex.qrcode.tocase.R

class GiftShopFragment : BaseToolbarFragment() {

    override fun getScreenName() = AnalyticConstants.Page.PAGE_GIFT_SHOP

    override fun getContentViewId() = R.layout.fragment_gift_shop

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.my_rewards_access_gift_shop)
        setDisplayHomeAsUpEnabled()

        // The non-null assertion on view holds because onViewCreated runs after the view exists.
        // When context is null, the click does nothing.
        this.view!!.findViewById<Button>(R.id.button).setOnClickListener {
            context?.startBrowser(KClient.giftShopUrl)
        }
        // This screen must be hosted by MyRewardActivity, because the click casts activity to that
        // type and the cast throws for any other host.
        this.view!!.findViewById<TextView>(R.id.termsAndConditions).setOnClickListener {
            (activity as MyRewardActivity).showTermsAndConditions()
        }
    }

    companion object {
        fun newInstance() = GiftShopFragment()
    }
}
