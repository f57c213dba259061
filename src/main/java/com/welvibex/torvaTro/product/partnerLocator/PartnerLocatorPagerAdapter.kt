/*
 * Supplies the activity's pager with two fragments: position 0 (MAP_FRAGMENT) is the map and every
 * other position, in practice 1 (LIST_FRAGMENT), is the list. Both fragments receive the cart,
 * only the list receives the email flag, and tab titles come from string resources.
 */
package com.welvibex.torvaTro.product.partnerLocator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.base.model.Cart
import com.welvibex.torvaTro.product.partnerLocator.partnersList.PartnersLocatorListFragment
import com.welvibex.torvaTro.product.partnerLocator.partnersMap.PartnersLocatorMapFragment
import com.welvibex.torvaTro.widget.CleverFragmentStatePagerAdapter
import com.welvibex.qrcode.tocase.R

class PartnerLocatorPagerAdapter(
        fm: FragmentManager,
        private var isEmail: Boolean,
        var cart: Cart?): CleverFragmentStatePagerAdapter(fm) {

    /**
     * getItem and getPageTitle both treat any position other than MAP_FRAGMENT as the list, so the
     * count of 2 is what limits the pager to these two pages.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            MAP_FRAGMENT -> return PartnersLocatorMapFragment.newInstance(cart)

            else -> return PartnersLocatorListFragment.newInstance(isEmail, cart)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        when (position) {
            MAP_FRAGMENT -> return Sydalio.getString(R.string.rl_map, "")

            else -> return Sydalio.getString(R.string.rl_list, "")
        }
    }

    companion object {

        private const val ITEMS_SIZE = 2

        /**
         * Id of the fragment for the map view
         */
        const val MAP_FRAGMENT = 0

        /**
         * Id of the fragment for the list view
         */
        const val LIST_FRAGMENT = 1
    }

    override fun getCount(): Int {
        return ITEMS_SIZE
    }
}
