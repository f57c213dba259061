/*
 * Hosts the permissions list inside the base toolbar screen. A row tap asks the hosting
 * PermissionsActivity to show the detail view and tracks a VIEW event for that permission. The
 * adapter is created with the fragment and outlives view recreation. Each onViewCreated inflates
 * the list into the base content container, sets the listener and log flag, and attaches the
 * adapter, and onDestroyView detaches it.
 */
package com.welvibex.torvaTro.more.permissions.permissionsList

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.more.permissions.Permission
import com.welvibex.torvaTro.more.permissions.PermissionsActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPermissionsListBinding

class PermissionsListFragment : BaseToolbarFragment() {
    override val screenName: AnalyticConstants.Page get() {
        return AnalyticConstants.Page.PAGE_PERMISSIONS
    }

    override val screenCategory1: AnalyticConstants.PageCategory1 get() {
        return AnalyticConstants.PageCategory1.Profile
    }

    override val screenCategory2: AnalyticConstants.PageCategory2 get() {
        return AnalyticConstants.PageCategory2.UNDEFINED
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_permissions_list
    }

    override fun keyBucket(): String? {
        return null
    }

    private lateinit var fragmentBinding: FragmentPermissionsListBinding;

    private val adapter = PermissionsListAdapter()

    companion object {
        // This is separate from the adapter's own flag. It reaches the adapter only when
        // onViewCreated copies it, so a later change has no effect there until that runs again.
        var isLogEnabled = false
        fun newInstance(): PermissionsListFragment {
            return PermissionsListFragment()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attachToParent is true, so the list is added to the base content view directly.
        fragmentBinding = FragmentPermissionsListBinding.inflate(
            layoutInflater,
            binding.content as ViewGroup,
            true
        )

        setTitle(R.string.user_permissions)
        setDisplayHomeAsUpEnabled()

        adapter.listener = {
            (activity as? PermissionsActivity)?.showPermissionDetail(it)
            trackEvent(
                    when (it) {
                        Permission.LOCATION -> Category.LOCATION
                        Permission.PHONE -> Category.PHONE
                        Permission.CAMERA -> Category.CAMERA
                        Permission.LOG -> Category.LOG
                    },
                    Action.VIEW
            )

        }
        adapter.setLogEnable(isLogEnabled)
        fragmentBinding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // The fragment keeps the adapter for its next view, so it is detached here.
        fragmentBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Rebinds every row, so each grant state is checked again.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }
}
