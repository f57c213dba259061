/*
 * Full-screen dialog fragment base that inflates a subclass layout, injects the user manager,
 * tracks the screen on resume and reports a feedback bucket. It also offers connectivity-gated
 * actions, a single reusable alert dialog and runtime permission checks. checkPermissions either
 * answers at once or stores the callback and requests the permissions. onRequestPermissionsResult
 * then delivers the grant count and clears the stored callback. showDialog dismisses any earlier
 * alert before building the next one, and onDestroyView dismisses the last one.
 */
package com.welvibex.torvaTro

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.basicInterfaces.PermissionCheck
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastDebug
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.utils.views
import com.welvibex.qrcode.tocase.R
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment(), SydalioUtil, AnalyticsUtil, PermissionCheck, InternetConnectionCheck {

    @Inject
    lateinit var user: UserManager

    abstract fun getViewId(): Int

    abstract fun keyBucket(): String?
    private var permissionCallback: ((PermissionCheck.GrantCount) -> Unit)? = null
    /**
     * Last alert built by showDialog, kept so it can be dismissed when it is replaced or when the
     * view is destroyed.
     */
    private var alertDialog: Dialog? = null

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    override fun getContext() = activity

    companion object {
        private const val PERMISSIONS_REQUEST_CODE = 42
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens before onCreateView, so user is ready when subclasses inflate; if the
        // component is null, injection is skipped and user stays uninitialized.
        appComponent()?.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogWithToolBar)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getViewId(), container, false)
        onViewInflated(inflater, view)

        //disable splitmotionevent for all RecyclerViews
        disableRecyclerViewSplitMotionEvent(view)
        // Runs after subclass inflation handling; a null bucket leaves the feedback bucket
        // unchanged.
        setAppBucket(requireActivity(), keyBucket())
        return view
    }

    private fun disableRecyclerViewSplitMotionEvent(view: View) {
        // Walks the view tree depth first; the children of a RecyclerView are not visited, so
        // RecyclerViews nested inside one keep splitting enabled.
        when (view) {
            // Disable touch two view same time for all RecyclerView
            is RecyclerView -> {
                view.isMotionEventSplittingEnabled = false
            }
            is ViewGroup -> {
                for (v in view.views) {
                    disableRecyclerViewSplitMotionEvent(v)
                }
            }
        }
    }

    protected open fun onViewInflated(inflater: LayoutInflater, view: View) {
        //for custom processing
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Counts the granted entries, so two requested permissions with one granted give
            // GrantCount(1); the callback is then cleared so it fires only once.
            permissionCallback?.invoke(PermissionCheck.GrantCount(grantResults.count { it == PackageManager.PERMISSION_GRANTED }))
            permissionCallback = null
        }
    }

    override fun onDestroyView() {
        alertDialog?.dismiss()
        super.onDestroyView()
    }

    override fun downloadIfConnected(notifyCellular: Boolean?, body: () -> Unit) {
        if (hasInternetConnection()) {
            // Only an explicit true triggers the cellular warning; null or false runs body
            // straight away when online.
            if (notifyCellular == true && !ConnectivityUtil.isOnWiFi(requireActivity()))
                showDialog(getSydalioString(R.string.err_cellular_connection), getSydalioString(R.string.err_cellular_description),
                    getSydalioString(R.string.download), { body.invoke() }, getSydalioString(R.string.cancel))
            else
                body.invoke()
        } else {
            showNoInternetConnectionDialog()
        }
    }

    override fun doInNotConnected() {
        showNoInternetConnectionDialog(getString(R.string.err_no_internet))
    }

    fun showNoInternetConnectionDialog(message: String? = null) {
        showDialog(getSydalioString(R.string.err_no_internet_connection),
            message ?: getSydalioString(R.string.err_no_internet_description),
            getSydalioString(R.string.settings),
            { startActivity(Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)) },
            getSydalioString(R.string.cancel))
    }


    fun showDialog(title: String, message: String, positive: String? = null, positiveListener: (() -> Unit)? = null,
                   negative: String? = null, negativeListener: (() -> Unit)? = null) {
        alertDialog?.dismiss()
        // The title is shown bold in black, and each button is added only when its label is
        // non-null.
        alertDialog = with(AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme).setTitle(title.toBoldSpanned("#000000")).setMessage(message)) {
            if (positive != null) setPositiveButton(positive) { dialog, _ -> positiveListener?.invoke() }
            if (negative != null) setNegativeButton(negative) { dialog, _ -> negativeListener?.invoke() }
            create()
        }
        alertDialog?.show()
    }

    override fun checkPermission(permission: String, callback: (Boolean) -> Unit) {
        checkPermissions(true, permissions = arrayOf(permission)) {
            // With a single permission the count can only be 0 or 1, so 1 means granted.
            callback(it.value == 1)
        }
    }

    override fun checkPermissions(needAllPermissions: Boolean, permissions: Array<String>, callback: (PermissionCheck.GrantCount) -> Unit) {
        val grantCount = hasPermissions(*permissions)
        // Example: needing all three with two granted triggers a request for all three; with
        // needAllPermissions false, one granted is enough to answer at once.
        if (needAllPermissions && grantCount.value == permissions.size || (!needAllPermissions && grantCount.value > 0)) {
            callback.invoke(grantCount)
        } else {
            permissionCallback = callback
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun hasPermissions(vararg permissions: String) = PermissionCheck.GrantCount(permissions.count { hasPermission(it) })

    override fun hasPermission(permission: String) = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * These toast helpers show nothing and return null when the fragment has no activity.
     */
    protected fun toast(toast: String, duration: Int = Toast.LENGTH_SHORT) = activity?.let { it.toast(toast, duration) }

    protected fun toast(toast: Int, duration: Int = Toast.LENGTH_SHORT) = activity?.let { it.toast(toast, duration) }

    protected fun toastLong(toast: String) = activity?.let { it.toastLong(toast) }

    protected fun toastLong(toast: Int) = activity?.let { it.toastLong(toast) }

    protected fun toastDebug(toast: String) = activity?.let { it.toastDebug(toast) }

    fun hideKeyboard() {
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Without a fragment view, a null window token is passed.
        inputManager?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Dereferences the application singleton, so it needs the application to be created first.
     */
    fun appComponent() = TorvaTroApplication.instance.component

    private fun setAppBucket(context: Context, bucket: String?) {
        // A null bucket returns early without touching FeedbackManager.
        bucket ?: return
        FeedbackManager.updateAppBucket(context, bucket)
    }
}
