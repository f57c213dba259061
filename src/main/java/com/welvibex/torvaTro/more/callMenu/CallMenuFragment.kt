/*
 * Shows a list of contact items passed in through its arguments bundle, along with a title for the
 * host's toolbar. newInstance stores both values, and the lazy properties read them back on first
 * use. onViewCreated hands the list to a CallMenuAdapter whose clicks go to the hosting
 * CallMenuActivity. It also gives its base class fixed analytics page and category values.
 */
package com.welvibex.torvaTro.more.callMenu

import android.os.Build
import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.ProfileContact
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentCallMenuBinding

class CallMenuFragment : BaseFragment<FragmentCallMenuBinding>(FragmentCallMenuBinding::inflate) {

    companion object {
        private const val KEY_LIST = "list"
        private const val KEY_TITLE = "title"
        /**
         * Both arguments may be null: a null list means no adapter is ever set, and a null title
         * is passed to the toolbar as is.
         */
        fun newInstance(
            callMenuList: ArrayList<ProfileContact.ProfileContactItem>?,
            screenTitle: String?
        ) = CallMenuFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TITLE, screenTitle)
                putParcelableArrayList(KEY_LIST, callMenuList)
            }
        }
    }

    /**
     * From API 33 (TIRAMISU) the class-typed getter is used, and older versions use the untyped
     * one. The value is null when there are no arguments or no stored list.
     */
    private val profilePhoneNumbers: ArrayList<ProfileContact.ProfileContactItem>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    KEY_LIST,
                    ProfileContact.ProfileContactItem::class.java
                )
            } else {
                it.getParcelableArrayList(KEY_LIST)
            }
        }
    }

    private val title: String? by lazy {
        arguments?.getString(KEY_TITLE)
    }

    override val screenName: AnalyticConstants.Page get() = AnalyticConstants.Page.PAGE_CALL_SUPPORT
    override val screenCategory1: AnalyticConstants.PageCategory1 get() = AnalyticConstants.PageCategory1.Support
    override val screenCategory2: AnalyticConstants.PageCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED
    override fun keyBucket(): String = "torvaTroSupport"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be both a BaseActivity and a CallMenuActivity, or these casts throw; with
        // a null list the RecyclerView is left without an adapter.
        profilePhoneNumbers?.let {
            CallMenuAdapter(
                it,
                (activity as BaseActivity).userManager.isNorwayElectrician
            ).apply {
                listener = { callMenuItem ->
                    (activity as CallMenuActivity).onCallMenuItemClicked(callMenuItem)
                }
            }.also { binding.recyclerView.adapter = it }
        }
    }

    /**
     * The title is set on every resume, not just once, so the toolbar shows it each time this
     * screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (activity as CallMenuActivity).setToolbarTitle(title)
    }

    override fun getViewId(): Int = R.layout.fragment_call_menu
}
