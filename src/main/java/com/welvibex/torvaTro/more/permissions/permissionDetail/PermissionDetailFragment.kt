/*
 * Shows the state of one permission and lets the user grant it or open the app's system settings
 * page. The permission arrives as a serialized enum in the arguments and is read lazily. The view
 * is inflated into the base toolbar fragment's content area, and adaptUi runs in onViewCreated and
 * again in every onResume, so changes made in system settings show up on return. The button either
 * requests the runtime permission or opens settings. The result callback then updates the UI and
 * logs events, or falls back to settings. The when-mappings at the end turn the enum into
 * analytics categories, pages and events.
 */
package com.welvibex.torvaTro.more.permissions.permissionDetail

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category
import com.welvibex.torvaTro.analytics.AnalyticConstants.Label
import com.welvibex.torvaTro.analytics.AnalyticConstants.Page
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory1
import com.welvibex.torvaTro.analytics.AnalyticConstants.PageCategory2
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.more.permissions.Permission
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPermissionDetailBinding

class PermissionDetailFragment : BaseToolbarFragment() {
    /**
     * Assigned in onViewCreated; any adaptUi call before that would throw.
     */
    private lateinit var fragmentBinding: FragmentPermissionDetailBinding
    /**
     * Requires creation through newInstance. Without that argument, the non-null cast throws on
     * first access.
     */
    val permission: Permission by lazy { arguments?.getSerializable(KEY_PERMISSION) as Permission }

    override fun getContentViewId() = R.layout.fragment_permission_detail

    /**
     * Recomputed on each read from the permission, so every permission reports its own page.
     */
    override val screenName: Page get() = getAnalyticsPage()

    override val screenCategory1: PageCategory1 get() = getAnalyticsPageCategory1()

    override val screenCategory2: PageCategory2 get() = getAnalyticsPageCategory2()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflates the detail layout and attaches it to the base class's content view.
        fragmentBinding = FragmentPermissionDetailBinding.inflate(
            layoutInflater,
            this.binding.content as ViewGroup,
            true
        )

        setTitle(permission.nameRes)
        setDisplayHomeAsUpEnabled()

        fragmentBinding.description.text = getSydalioString(permission.descriptionRes)
        adaptUi(hasPermission(permission.manifestPermission))
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the grant on each resume, because the user may have changed it in system
        // settings or through the request dialog.
        adaptUi(hasPermission(permission.manifestPermission))
    }

    /**
     * Sets the icon, the "name : state" title, the button text and the click listener. Each call
     * replaces the listener, so only the current state's action is attached. For example, a
     * granted CAMERA shows ic_camera_on and an open-settings button.
     */
    private fun adaptUi(enabled: Boolean) {
        if (enabled) {
            fragmentBinding.icon.setImageResource(permission.pictureOn)
            fragmentBinding.title.text =
                "${getSydalioString(permission.nameRes)} : ${getSydalioString(R.string.active_permission)}"
            `$InternalALPlugin`.setText(fragmentBinding.button, R.string.open_settings)
            fragmentBinding.button.setOnClickListener {
                Analytics55.logEvent(getAnalyticsViewAction())
                openAppSettings()
            }
        } else {
            fragmentBinding.icon.setImageResource(permission.pictureOff)
            fragmentBinding.title.text =
                "${getSydalioString(permission.nameRes)} : ${getSydalioString(R.string.inactive_permission)}"
            `$InternalALPlugin`.setText(fragmentBinding.button, R.string.permission_grant_access)
            fragmentBinding.button.setOnClickListener {
                Analytics55.logEvent(getAnalyticsViewAction())
                // Asks for the single manifest permission this screen stands for.
                requestPermission(permission.manifestPermission, REQUEST_CODE)
            }
        }
    }

    private fun requestPermission(permission: String, requestCode: Int) {
        // Does nothing if the permission is already granted, so no dialog appears and no result
        // callback follows.
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is checked, because every request from this fragment holds exactly
        // one permission. An empty result skips both branches' actions.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adaptUi(true)
            trackEvent(
                getAnalyticsCategory(),
                Action.ALLOW,
                getAnalyticsCategory().category
            )
            Analytics55.logEvent(getAnalyticsAllowAction())
        } else {
            // After a denial, a false rationale flag is taken to mean no further dialog would
            // appear, so the user is sent to the app's settings page instead.
            if (permissions.isNotEmpty() && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), permissions[0]
                )
            ) {
                openAppSettings()
            }
        }
    }

    private fun openAppSettings() {
        // Targets this app's details page in system settings through a package URI.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
        trackEvent(
            getAnalyticsCategory(),
            Action.VIEW,
            Label.OPEN_SETTINGS
        )
    }

    /**
     * These are exhaustive when-expressions over the enum, so adding a Permission constant fails
     * compilation until every mapping below covers it.
     */
    private fun getAnalyticsCategory(): Category = when (permission) {
        Permission.LOCATION -> Category.LOCATION
        Permission.PHONE -> Category.PHONE
        Permission.CAMERA -> Category.CAMERA
        Permission.LOG -> Category.LOG
    }

    private fun getAnalyticsPage(): Page = when (permission) {
        Permission.LOCATION -> Page.PAGE_LOCATION
        Permission.PHONE -> Page.PAGE_PHONE
        Permission.CAMERA -> Page.PAGE_CAMERA
        Permission.LOG -> Page.PAGE_LOG
    }

    private fun getAnalyticsAllowAction(): A55Event.SettingsAllow = when (permission) {
        Permission.LOCATION -> A55Event.SettingsAllow.Location()
        Permission.PHONE -> A55Event.SettingsAllow.Phone()
        Permission.CAMERA -> A55Event.SettingsAllow.Camera()
        Permission.LOG -> A55Event.SettingsAllow.Log()
    }

    private fun getAnalyticsViewAction(): A55Event = when (permission) {
        Permission.LOCATION -> A55Event.SettingsView.Location()
        Permission.PHONE -> A55Event.SettingsView.Phone()
        Permission.CAMERA -> A55Event.SettingsView.Camera()
        Permission.LOG -> A55Event.SettingsAllow.Log()
    }

    private fun getAnalyticsPageCategory1(): PageCategory1 = PageCategory1.Profile

    private fun getAnalyticsPageCategory2(): PageCategory2 = PageCategory2.UNDEFINED

    companion object {
        private const val KEY_PERMISSION = "permission"
        private const val REQUEST_CODE = 123

        /**
         * Stores the enum as a Serializable argument, which survives fragment recreation and is
         * read back by the lazy permission property.
         */
        fun newInstance(permission: Permission): PermissionDetailFragment {
            return PermissionDetailFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_PERMISSION, permission)
                }
            }
        }
    }

    override fun keyBucket() : String? {
        return null;
    }

}
