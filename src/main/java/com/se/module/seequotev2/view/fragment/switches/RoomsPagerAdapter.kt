/*
 * Builds one ViewPager2 page per room in list, each a devices page that receives the room at its
 * own position. When isWiserSelected is true, page 0 shows the hub page instead, so list[0] is
 * then never handed to any devices page.
 */
package com.se.module.seequotev2.view.fragment.switches

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.se.module.seequotev2.model.quote.UserDwellingRoom

class RoomsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<UserDwellingRoom>,
    private val isWiserSelected: Boolean
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0 && isWiserSelected) {
            SEEQuoteV2HubFragment()
        } else {
            val f = SEEQuoteV2DevicesFragment()
            f.arguments = Bundle().apply {
                putParcelable("SEEQuoteV2DevicesFragment.dwelling.room", list[position])
            }
            f
        }
    }
}
