/*
 * Hosts the permission screens in one fragment container. onCreate reads the destination extra
 * that newIntent sets and opens either a detail fragment for location, phone or camera, or the
 * permissions list. While the activity is started, it listens for back stack changes so the list
 * refreshes whenever it comes back on top. showPermissionDetail logs a click event, then either
 * pushes a detail fragment onto the back stack or, for LOG, shows a dialog that toggles Bugfender
 * and finishes the activity.
 */
package com.welvibex.torvaTro.more.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.more.permissions.permissionDetail.PermissionDetailFragment
import com.welvibex.torvaTro.more.permissions.permissionsList.PermissionsListFragment
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.activateBugFender
import com.welvibex.torvaTro.utils.isBugfenderEnabled
import com.welvibex.qrcode.tocase.R
import androidx.fragment.app.FragmentManager

class PermissionsActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {
    /**
     * Read once in onCreate from isBugfenderEnabled. It picks the dialog texts and the toggle
     * direction. The value is never re-read after toggling, because enableLog finishes the
     * activity.
     */
    private var isLogEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_container)
        isLogEnabled = isBugfenderEnabled(this)
        val fragment: BaseToolbarFragment
        // Holds the enum name that newIntent(context, destination) writes. A plain newIntent
        // leaves it null, and an unknown destination stores "". Both cases fall through to the
        // list.
        val permissionDetail = intent.getStringExtra(DEEPLINK_DESTINATION_EXTRA)
        when (permissionDetail) {
            "LOCATION" -> {
                fragment = PermissionDetailFragment.newInstance(Permission.LOCATION)
                Analytics55.logEvent(A55Event.SettingsClick.Location())
            }
            "PHONE" -> {
                fragment = PermissionDetailFragment.newInstance(Permission.PHONE)
                Analytics55.logEvent(A55Event.SettingsClick.Phone())
            }
            "CAMERA" -> {
                fragment = PermissionDetailFragment.newInstance(Permission.CAMERA)
                Analytics55.logEvent(A55Event.SettingsClick.Camera())
            }
            else -> {
                // Copies the log state into the list fragment's companion-level field before the
                // fragment is created.
                PermissionsListFragment.isLogEnabled = isLogEnabled
                fragment = PermissionsListFragment.newInstance()
            }
        }
        push(CONTAINER, fragment)
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so back stack callbacks arrive only while
        // the activity is started.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onStop() {
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onStop()
    }

    override fun onBackStackChanged() {
        // The safe cast gives null while a detail fragment fills the container, so a refresh
        // happens only once popping has brought the list back. The list can then pick up grants
        // made on the detail screen or in system settings.
        val currentFragment =
            supportFragmentManager.findFragmentById(CONTAINER) as? PermissionsListFragment
        currentFragment?.refresh()
    }

    fun showPermissionDetail(permission: Permission) {
        // Every permission, LOG included, logs its click event before the branch below.
        when (permission) {
            Permission.LOCATION -> A55Event.SettingsClick.Location().apply { Analytics55.logEvent(this) }
            Permission.PHONE -> A55Event.SettingsClick.Phone().apply { Analytics55.logEvent(this) }
            Permission.CAMERA -> A55Event.SettingsClick.Camera().apply { Analytics55.logEvent(this) }
            Permission.LOG -> A55Event.SettingsClick.Log().apply { Analytics55.logEvent(this) }
        }
        isLogEnabled = isLogEnabled
        // The dialog texts follow the cached state. When logging is already on, the title, message
        // and accept button all offer to disable it; otherwise they offer to enable it.
        if (permission == Permission.LOG) {
            val title = getString(
                if (isLogEnabled) R.string.mysa_disable_title else R.string.mysa_enable_title
            )
            val description = getString(
                if (isLogEnabled) R.string.mysa_disable_log_message else R.string.mysa_bugfender_message
            )
            val denyText = getString(R.string.close)
            val acceptText = getString(
                    if (isLogEnabled) R.string.mysa_disable else R.string.mysa_enable
            )
            getDialog(
                title,
                description,
                acceptText,
                {
                    // Accepting asks for the opposite of the cached state. If getDialog returns
                    // null, the safe call shows nothing.
                    enableLog(!isLogEnabled)
                },
                denyText
            )?.show()
        } else {
            // Adding the fragment to the back stack makes Back return to the list, which fires
            // onBackStackChanged and refreshes it.
            pushAnimated(
                CONTAINER, PermissionDetailFragment.newInstance(permission),
                addToBackStack = true
            )
        }
    }

    /**
     * Shows a confirmation toast, applies the new Bugfender state, then closes the activity, so
     * the cached isLogEnabled is never used again.
     */
    private fun enableLog(enableLog: Boolean) {
        if (enableLog) {
            toast(getString(R.string.mysa_logenable_message))
            activateBugFender(true, this)
        } else {
            toast(R.string.mysa_logdisable_message)
            activateBugFender(false, this)
        }
        finish()
    }

    companion object {
        private val CONTAINER = R.id.container
        private const val DEEPLINK_DESTINATION_EXTRA = "destination"
        fun newIntent(context: Context): Intent {
            return Intent(context, PermissionsActivity::class.java)
        }

        /**
         * Maps external destination keys to the enum names that onCreate switches on. For example,
         * "permissionscamera" becomes "CAMERA" and opens the camera detail screen, while any other
         * key becomes "" and opens the list.
         */
        fun newIntent(context: Context, destination: String): Intent {
            val intent = newIntent(context)
            val destinationPermission: String = when (destination) {
                "permissionslocation" -> "LOCATION"
                "permissionphone" -> "PHONE"
                "permissionscamera" -> "CAMERA"
                else -> ""
            }
            intent.putExtra(DEEPLINK_DESTINATION_EXTRA, destinationPermission)
            return intent
        }
    }
    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the Sydalio plugin so string lookups go through it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(base))
    }
    override fun keyBucket(): String? {
        return null
    }
    /**
     * Passes each inflated view name to the plugin before normal view creation goes on.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
