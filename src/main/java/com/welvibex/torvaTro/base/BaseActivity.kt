/*
 * Provides the shared base for the app's activities. onCreate forces light mode, turns on
 * edge-to-edge drawing, injects authManager, sharedPreferences and userManager, and reports the
 * subclass's keyBucket. Login runs authManager.login and then getToken, and hands the token to
 * WelcomeActivity. Logout enqueues a SyncCatalogWorkManager request; its completion broadcast
 * reaches syncCatalogReceiver, which later runs onBeforeLogout to tear down sync, quotes and
 * stored data. A single dialog field holds the current confirm or info dialog, so each new one
 * dismisses the previous one, and onStop dismisses it.
 */
package com.welvibex.torvaTro.base

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data

import com.sydalio.android.`$InternalALPlugin`
import com.telbelia.LocationDataStore
import com.fenmeria.UserManager
import com.welvibex.torvaTro.DialogLoader
import com.welvibex.torvaTro.TorvaTroApplication
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.GoogleAnalyticsTracker
import com.welvibex.torvaTro.basicInterfaces.DialogConfirmation
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.injection.AppComponent
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.AuthenticationManager
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.Dialogs
import com.welvibex.torvaTro.utils.LocaleUtils
import com.welvibex.torvaTro.utils.mapAuthErrorToMsg
import com.welvibex.torvaTro.utils.PreferenceHelpers
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.welcomeScreen.WelcomeActivity
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.qrcode.tocase.R
import com.se.module.seauth.core.exceptions.SEAuthException
import com.se.module.semodulemanager.storage.SEPersistentData
import com.se.module.senotificationcenter.SENotificationCenterModule

import javax.inject.Inject

/**
 * Subclasses must supply keyBucket. The lateinit fields are filled by appComponent()?.inject(this)
 * in onCreate. If the component is null they stay unset, and any access to them throws
 * UninitializedPropertyAccessException.
 */
abstract class BaseActivity : AppCompatActivity(), SydalioUtil, DialogConfirmation, InternetConnectionCheck {


    @Inject
    lateinit var authManager: AuthenticationManager

    @Inject
    lateinit var sharedPreferences: DefaultSharedPreferences

    /**
     * The one dialog this activity tracks. Every builder below dismisses the old dialog before
     * replacing it, so at most one tracked dialog is open at a time.
     */
    private var dialog: Dialog? = null
    /**
     * Set only while a request from checkPermission is pending, and cleared once the result
     * arrives. A second checkPermission call before the first is answered overwrites it, so only
     * the newest caller hears back.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null
    /**
     * Together with the next two fields, stored by startLoginActivity and passed to
     * WelcomeActivity once login succeeds. Calling performLogin directly reuses whatever values
     * the last startLoginActivity left, or null and false if there was none.
     */
    private var origin: AppsFlyerEvent? = null
    private var navigateTo: NavigationPoint? = null
    private var forceRefreshUser: Boolean = false
    /**
     * Optional listener for login and logout progress. Each successful ending, login failure and
     * finished logout sets it back to null, so a caller must assign it again before each new
     * attempt.
     */
    var authStateCallbacks: AuthStatesInterface? = null
    /**
     * Built once and reused each time onStart registers messageReceiver.
     */
    private val intentFilter = IntentFilter(ACTION_COUNTRY_PROFILE_CHANGED)

    @Inject
    lateinit var userManager: UserManager

    /**
     * Created on first use. onDestroy calls loader.dismiss, which creates the loader even if it
     * was never shown.
     */
    private val loader: DialogLoader by lazy {
        DialogLoader(this)
    }

    companion object {
        const val ACTION_COUNTRY_PROFILE_CHANGED = "countryChanged"
        private const val PERMISSIONS_REQUEST_CODE = 41
        private const val TAG = "BaseActivity"
        /**
         * Lives in the companion, so it outlives any single activity and is handed to
         * WelcomeActivity after every successful login. Nothing in this class resets it.
         */
        var saveIntentData: Uri? = null
    }

    /**
     * Wipes all PreferenceHelpers values except the selected environment and the app name. Both
     * are read before clear and written back after it, so reordering these lines would lose them.
     */
    fun clearCache() {
        LocaleUtils.resetSystemLocale(this)
        val selectedEnv = PreferenceHelpers.getSelectedEnv(this)
        val appName = PreferenceHelpers.getAppName(this)
        PreferenceHelpers.clear(this)
        PreferenceHelpers.setSelectedEnv(this, selectedEnv)
        PreferenceHelpers.setAppName(this, appName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is pinned off and edge-to-edge is enabled before super.onCreate, so the
        // window is set up that way before any subclass layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The safe call means a null component skips injection entirely.
        appComponent()?.inject(this)

        // A null keyBucket from the subclass leaves FeedbackManager untouched, as setAppBucket
        // checks.
        setAppBucket(this, keyBucket())
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister calls in onStop. Both receivers act on the UI (a dialog, a
        // delayed logout), so they are attached only while the activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                syncCatalogReceiver,
                IntentFilter(SyncCatalogWorkManager.CART_SYNC_COMPLETED)
            )
    }

    override fun onStop() {
        // Dismissed here so the tracked dialog is not left attached to a window that is no longer
        // visible.
        dialog?.dismiss()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncCatalogReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        loader.dismiss()
        super.onDestroy()
    }

    override fun getResources(): Resources {
        // Resources come from the application whenever it and its resources exist. Every activity
        // therefore resolves strings and configuration through the application, and super is only
        // the fallback.
        return if (this.application != null && this.application.resources != null) this.application.resources else super.getResources()
    }

    /**
     * Subclasses return the bucket name that onCreate reports to FeedbackManager, or null to
     * report nothing.
     */
    abstract fun keyBucket(): String?

    fun popToCatalog() {
        // Starts the catalog and finishes this activity, so pressing back from the catalog does
        // not return here.
        val intent = CatalogActivity.newIntent(this)
        startActivity(intent)
        finish()
    }

    override fun hasInternetConnection(): Boolean {
        return ConnectivityUtil.hasInternetConnection(this)
    }

    /**
     * Calls back with true at once when the permission is already held. Otherwise the answer comes
     * later through onRequestPermissionsResult. Only one permission is requested, which is why the
     * result handler reads index 0 only.
     */
    fun checkPermission(permission: String, callback: (isGranted: Boolean) -> Unit) {
        if (hasPermission(permission)) {
            callback(true)
        } else {
            permissionCallback = callback
            requestPermissions(arrayOf(permission), PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionCallback?.invoke(true)
            } else {
                permissionCallback?.invoke(false)
            }
            // Cleared so a later result with the same request code finds no stale callback.
            permissionCallback = null
        }
    }

    /**
     * Records where the login came from and where to go afterwards, then starts interactive login.
     * performLogin's success path reads these three values back.
     */
    fun startLoginActivity(
        origin: AppsFlyerEvent,
        navigateTo: NavigationPoint? = null,
        forceRefreshUser: Boolean = false
    ) {
        authStateCallbacks?.authLoginStart()
        this.origin = origin
        this.navigateTo = navigateTo
        this.forceRefreshUser = forceRefreshUser

        performLogin(true)
    }

    fun performLogin(fromLogin: Boolean) {
        // Two chained async steps: login yields an SSO state result, and getToken then yields the
        // token. The login callback is moved onto the UI thread before getToken is called. Either
        // failure and a null token all end in loginFailed.
        authManager.login(this, fromLogin) { ssoAuthStateToken ->
            runOnUiThread {
                ssoAuthStateToken
                    .onSuccess {
                        android.util.Log.d(TAG, "LoginIssue_ssoAuthStateToken: onSuccess")
                        authManager.getToken(this@BaseActivity) { result ->
                            result
                                .onSuccess { token ->
                                    if (token != null) {
                                        // On success, the listener is told first, user sync is
                                        // stopped, and WelcomeActivity starts with the token and
                                        // stored navigation data. The activity then finishes.
                                        authStateCallbacks?.authLoginSuccess()

                                        userManager.stopSync()

                                        startActivity(
                                            WelcomeActivity.newIntent(
                                                this@BaseActivity,
                                                token,
                                                navigateTo,
                                                origin,
                                                forceRefreshUser,
                                                saveIntentData
                                            )
                                        )
                                        // Nulled after notifying it, so a finished login sends it
                                        // no further events.
                                        authStateCallbacks = null
                                        finish()
                                    } else {
                                        // A successful result that carries a null token is treated
                                        // as a failure.
                                        loginFailed(Exception("Auth Null token"))
                                    }
                                }
                                .onFailure {
                                    loginFailed(it)
                                }
                        }
                    }
                    .onFailure {
                        loginFailed(it)
                    }
            }
        }
    }

    /**
     * Only success notifies authStateCallbacks and resets the system locale. A failure is just
     * logged, and the callback stays assigned.
     */
    fun performLogout() {
        authManager.logout(this) {
            it
                .onSuccess {
                    android.util.Log.d(TAG, "LoginIssue_Logout Result Launcher")
                    authStateCallbacks?.authLogoutFinished()
                    LocaleUtils.resetSystemLocale(this@BaseActivity)
                    authStateCallbacks = null
                }
                .onFailure {
                    android.util.Log.d(TAG, "LoginIssue_Logout failed")
                }
        }
    }

    /**
     * Common failure exit. It notifies the listener, logs A55Event.LoginError with the message,
     * and drops any saved quote. A toast appears only for SEAuthException, with text from
     * mapAuthErrorToMsg; other errors show nothing to the user.
     */
    private fun loginFailed(it: Throwable) {
        android.util.Log.d(TAG, "LoginIssue_exception: ${it.message} :: ${it.cause}")
        authStateCallbacks?.authLoginFailed(it)
        Analytics55.logEvent(A55Event.LoginError(it.message))
        QuoteManager.cleanSavedQuote()
        if (it is SEAuthException) {
            toast(mapAuthErrorToMsg(it))
        }
        authStateCallbacks = null
    }

    private fun hasPermission(permission: String): Boolean {
        // From API 33 (TIRAMISU), the two storage permissions are reported as granted without
        // asking, so checkPermission calls back true for them right away. Every other permission,
        // and these two on older versions, goes through checkSelfPermission.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (permission == Manifest.permission.READ_EXTERNAL_STORAGE ||
                    permission == Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            true
        } else
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        currentFocus?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun logd(message: String, throwable: Throwable? = null) {
        // No-op.
    }

    /**
     * Delegates to the five-argument confirm, with the system OK and Cancel labels read through
     * $InternalALPlugin.
     */
    override fun confirm(message: String, positive: () -> Unit, negative: (() -> Unit)?) {
        confirm(message,
            `$InternalALPlugin`.getStringNoDefaultValue(this, android.R.string.ok),
            `$InternalALPlugin`.getStringNoDefaultValue(this, android.R.string.cancel),
            positive,
            negative
        )
    }

    /**
     * Styled confirm whose title and message are resource ids resolved by getSydalioString. The
     * title is drawn bold, and Cancel only closes the dialog.
     */
    override fun confirm(@StringRes title: Int, @StringRes message: Int, @StyleRes style: Int, positive: () -> Unit) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this, style)
            .setTitle(getSydalioString(title).toBoldSpanned("#000000"))
            .setMessage(getSydalioString(message))
            .setPositiveButton(android.R.string.ok) { _, _ -> positive() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()
        dialog?.show()
    }

    /**
     * Has no title. When negative is null, the negative button only closes the dialog.
     */
    override fun confirm(
        message: String,
        positiveButton: String,
        negativeButton: String,
        positive: () -> Unit,
        negative: (() -> Unit)?
    ) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> positive() }
            .setNegativeButton(negativeButton) { _, _ -> negative?.invoke() }
            .create()
        dialog?.show()
    }

    /**
     * Uses DeleteDialogTheme. The positive label comes from R.string.msg_delete, and the cancel
     * label from the system string.
     */
    override fun confirmDelete(title: String, message: String, positive: () -> Unit, negative: (() -> Unit)?) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this, R.style.DeleteDialogTheme)
            .setTitle(title.toBoldSpanned("#000000"))
            .setMessage(message)
            .setPositiveButton(getSydalioString(R.string.msg_delete)) { _, _ -> positive() }
            .setNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(this, android.R.string.cancel)) { _, _ -> negative?.invoke() }
            .create()
        dialog?.show()
    }

    /**
     * Three outcomes. Offline shows the no-connection dialog and skips body. With notifyCellular
     * true and no Wi-Fi, the user is asked first, and body runs only on the Download button. In
     * every other case body runs at once. A null notifyCellular behaves like false.
     */
    override fun downloadIfConnected(notifyCellular: Boolean?, body: () -> Unit) {
        if (!hasInternetConnection()) showNoInternetConnectionDialog()
        else {
            if (notifyCellular == true && !ConnectivityUtil.isOnWiFi(this)) {
                showDialog(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_cellular_connection),
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_cellular_description),
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.download),
                    { body() },
                    `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.cancel))
            } else {
                body()
            }
        }
    }

    override fun doIfConnected(body: () -> Unit) {
        // The explicit super<InternetConnectionCheck> call picks that interface's default, which
        // uses hasInternetConnection and doInNotConnected from this class.
        super<InternetConnectionCheck>.doIfConnected(body)
    }

    override fun doInNotConnected() {
        // Passes the err_no_internet text, so the shared dialog shows it in place of its default
        // description.
        showNoInternetConnectionDialog(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_no_internet))
    }

    /**
     * Supplies this activity as the Context for the interface defaults.
     */
    override fun getContext(): Context = this

    /**
     * The Settings button opens the system wireless settings. A null message falls back to
     * err_no_internet_description.
     */
    private fun showNoInternetConnectionDialog(message: String? = null) {
        showDialog(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_no_internet_connection),
            message ?: `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.err_no_internet_description),
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings), {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.cancel)
        )
    }

    fun startActivityAnimated(intent: Intent) {
        startActivity(intent)
        // The transition override comes right after startActivity so it applies to that launch.
        overridePendingTransition(R.anim.slide_to_left, R.anim.empty_350ms)
    }

    fun finishActivityAnimated() {
        // Calls super.finish directly, so a finish override in a subclass is bypassed.
        super.finish()
        overridePendingTransition(R.anim.empty_350ms, R.anim.slide_to_right)
    }

    fun push(containerViewId: Int, fragment: Fragment) {
        // replace removes whatever fragment sits in the container, and with no back-stack entry,
        // back cannot restore it.
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment)
            .commit()
    }

    fun pushAnimated(containerViewId: Int, fragment: Fragment, addToBackStack: Boolean) {
        // Adds on top instead of replacing. The four animations are enter, exit, popEnter and
        // popExit. findFragmentById runs before commit, so it still returns the previous top
        // fragment.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_to_left,
                R.anim.slide_to_left,
                R.anim.slide_to_right,
                R.anim.slide_to_right
            )
            .add(containerViewId, fragment).apply {
                // The screen below is hidden (shown again when this one is popped), so only the top one shows its menu.
                supportFragmentManager.findFragmentById(containerViewId)?.let { hide(it) }
                if (addToBackStack) this.addToBackStack(null)
            }
            .commit()
    }

    /**
     * Adds with no hide and no back-stack entry, so any fragment already in the container stays
     * visible beneath the new one.
     */
    fun pushRoot(containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(containerViewId, fragment)
            .commit()
    }

    /**
     * Adds with no container view, tagged with the fragment's own current tag, which may be null.
     */
    fun pushDialog(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .add(fragment, fragment.tag)
            .commit()
    }

    /**
     * Builds like showDialog but returns the dialog without showing it, and without dismiss or
     * cancelable options. It still replaces the tracked dialog, so onStop and the next builder
     * call will dismiss it. Each null argument leaves that part out.
     */
    fun getDialog(
        title: String? = null,
        message: String? = null,
        positive: CharSequence? = null,
        positiveListener: (() -> Unit)? = null,
        negative: CharSequence? = null,
        negativeListener: (() -> Unit)? = null
    ): Dialog {
        dialog?.dismiss()
        val builder = AlertDialog.Builder(this, R.style.DefaultDialogTheme).apply {
            title?.apply {
                setTitle(title.toBoldSpanned("#000000"))
            }
            message?.apply {
                setMessage(message)
            }
            positive?.apply {
                setPositiveButton(positive) { _, _ ->
                    positiveListener?.invoke()
                }
            }
            negative?.apply {
                setNegativeButton(negative) { _, _ -> negativeListener?.invoke() }
            }
        }

        dialog = builder.create()
        // Non-null here because it was assigned just above.
        return dialog!!
    }

    /**
     * Each null argument leaves that part out. For example, showServerErrorDialog passes null for
     * positive, so only a Cancel button appears. A null isCancelable keeps the dialog's default.
     */
    fun showDialog(
        title: String? = null,
        message: String? = null,
        positive: CharSequence? = null,
        positiveListener: (() -> Unit)? = null,
        negative: CharSequence? = null,
        negativeListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null,
        isCancelable: Boolean? = null,
    ) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this, R.style.DefaultDialogTheme).apply {
            title?.apply {
                setTitle(title.toBoldSpanned("#000000"))
            }
            message?.apply {
                setMessage(message)
            }
            positive?.apply {
                setPositiveButton(positive) { _, _ ->
                    positiveListener?.invoke()
                }
            }
            negative?.apply {
                setNegativeButton(negative) { _, _ -> negativeListener?.invoke() }
            }
            dismissListener?.apply {
                setOnDismissListener {
                    dismissListener()
                }
            }
        }.create()
        // Applied after create because setCancelable belongs to the Dialog, not the builder.
        isCancelable?.apply {
            dialog?.setCancelable(this)
        }
        dialog?.show()
    }

    fun showServerErrorDialog(message: String? = null) {
        showDialog(getSydalioString(R.string.server_error),
            message ?: getSydalioString(R.string.server_error_pls_try_again),
            null, null,
            getSydalioString(R.string.cancel)
        )
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap; a 24 by 24 vector, for
     * example, gives a 24 by 24 bitmap that it fills. An unknown resource returns null.
     */
    fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable: Drawable = AppCompatResources.getDrawable(this, drawableId) ?: return null
        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Opens the uri in a Custom Tab with the green toolbar, using the back icon as the close
     * button; the icon is skipped if its bitmap is null. When no app can handle the intent,
     * ActivityNotFoundException becomes a toast.
     */
    fun startCustomTab(uri: Uri) {
        val color = ResourcesCompat.getColor(
            resources,
            R.color.custom_tab_green,
            null
        )
        val customTabsIntent = CustomTabsIntent.Builder().apply {
            setToolbarColor(color)
            getBitmapFromVectorDrawable(R.drawable.icon_back)?.let { setCloseButtonIcon(it) }
        }.build()
        try {
            customTabsIntent.launchUrl(this, uri)
        } catch (e: ActivityNotFoundException) {
            toast(R.string.sso_browser_unavailable)
        }
    }

    /**
     * Passes the enums' category and action strings, with an empty label by default.
     */
    fun trackEvent(
        page: AnalyticConstants.Page,
        eventCategory: AnalyticConstants.Category,
        eventAction: AnalyticConstants.Action,
        eventLabel: String = ""
    ) {
        GoogleAnalyticsTracker.setEventTracking(
            page,
            eventCategory.category,
            eventAction.action,
            eventLabel
        )
    }

    /**
     * Starts WelcomeActivity with its default intent, then finishes this activity.
     */
    fun restartApp() {
        startActivity(WelcomeActivity.newIntent(this@BaseActivity))
        finish()
    }

    /**
     * Returns the component held by the application singleton. It is nullable, which is why
     * onCreate injects through a safe call.
     */
    fun appComponent(): AppComponent? {
        return TorvaTroApplication.instance.component
    }

    /**
     * Lets content draw behind the system bars and hides them. A swipe brings them back for a
     * moment.
     */
    fun hideSystemUI(mainContainer: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, mainContainer).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Reverses hideSystemUI: content fits inside the system bars again, and the bars are shown.
     */
    fun showSystemUI(mainContainer: View) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, mainContainer)
            .show(WindowInsetsCompat.Type.systemBars())
    }

    private fun setAppBucket(context: Context, bucket: String?) {
        if (bucket != null) FeedbackManager.updateAppBucket(context, bucket)
    }

    private fun destroySyncCatalogService() {
        SyncCatalogWorkManager.startDestroy(this)
    }

    /**
     * Only registered between onStart and onStop, so a broadcast sent while the activity is
     * stopped is missed. After the 1000 ms delay, a logout for a failure takes the direct
     * onBeforeLogout path; a user's logout first lets the notification center unmap the device.
     */
    private val syncCatalogReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Either extra starts a logout, and the value of FORCE_LOGOUT_FOR_FAILURE picks the
            // path in proceedBeforeLogout. logout puts the same key names into the work Data.
            if (intent.getBooleanExtra("FORCE_LOGOUT", false)
                || intent.getBooleanExtra("FORCE_LOGOUT_FOR_FAILURE", false)
            ) {
                Handler(Looper.getMainLooper()).postDelayed({
                    proceedBeforeLogout(intent.getBooleanExtra("FORCE_LOGOUT_FOR_FAILURE", false))
                }, 1000L)
            }
        }
    }

    /**
     * A failure-driven logout goes straight to cleanup. Otherwise cleanup runs only inside the
     * callback passed to the notification center's onBeforeLogout.
     */
    internal fun proceedBeforeLogout(fromSELogoutRequiredException: Boolean) {
        if (fromSELogoutRequiredException) {
            onBeforeLogout()
        } else {
            SENotificationCenterModule.instance?.onBeforeLogout { onBeforeLogout() }
        }
    }

    /**
     * Final teardown. It logs SignOut, stops user sync, destroys the catalog work, clears the
     * stored title, destroys the quote module, then opens the logout welcome screen and finishes.
     */
    private fun onBeforeLogout() {
        Analytics55.logEvent(A55Event.SignOut())
        userManager.stopSync()
        destroySyncCatalogService()
        clearPersistentTitleData()
        QuoteManager.destroyModule()
        startActivity(WelcomeActivity.newIntentLogout(this))
        finish()
    }

    /**
     * Runs only when no catalog sync is active. It clears the city data, shows the blocking loader
     * and enqueues work carrying the two flags. Logout continues when the CART_SYNC_COMPLETED
     * broadcast with those flags reaches syncCatalogReceiver. During a sync it only shows a toast,
     * and the caller must try again.
     */
    fun logout(fromSELogoutRequiredException: Boolean = false) {
        if (!SyncCatalogWorkManager.isRunning.get()) {
            clearCityStorage()
            showBlockingLoader()
            val data = Data.Builder()
                .putBoolean("FORCE_LOGOUT", true)
                .putBoolean("FORCE_LOGOUT_FOR_FAILURE", fromSELogoutRequiredException)
                .build()
            SyncCatalogWorkManager.createAndEnqueueWorkRequest(this, data)
        } else {
            // Posted to the UI thread because the toast is built here, which lets logout be called
            // from any thread.
            runOnUiThread {
                Toast.makeText(this, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.offline_notification_in_progress), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * On each ACTION_COUNTRY_PROFILE_CHANGED broadcast, replaces the tracked dialog with the
     * country-changed dialog. If profileCountryChangedDialog returns null, nothing is shown and
     * the field becomes null.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dialog?.dismiss()
            dialog = Dialogs.profileCountryChangedDialog(this@BaseActivity).also {
                it?.show()
            }
        }
    }

    /**
     * Clears the stored title through the application context, not this activity.
     */
    private fun clearPersistentTitleData() {
        val application = TorvaTroApplication.instance
        PreferenceHelpers.clearPersistentTitle(application)
    }

    /**
     * Posted to the UI thread and guarded, so the loader never shows on a finishing or destroyed
     * activity and is never shown twice.
     */
    fun showBlockingLoader() {
        runOnUiThread {
            if (!isFinishing && !isDestroyed && !loader.isShowing) {
                loader.show()
            }
        }
    }

    fun hideBlockingLoader() {
        // Also clears CatalogActivity's loader flag. This happens at once, before the posted hide
        // runs.
        CatalogActivity.setLoaderVisible(false)
        runOnUiThread {
            if (loader.isShowing) {
                loader.hide()
            }
        }
    }

    fun setVisibilityBlockingLoader(isVisible: Boolean) {
        // Called directly, not posted, so it must run on the UI thread.
        loader.setVisibility(isVisible)
    }

    fun getUserAttributesFromPersistentData(): String? {
        // Reads the stored user attributes, returning "{}" when the key is missing.
        return SEPersistentData.getString(
            this,
            "ciam_userprofile_preferences",
            "identityUsersAttributes",
            "{}"
        )
    }

    /**
     * Reads the stored "ail" entry from the same preferences file as the user attributes.
     */
    fun getAILsFromPersistentData(): String? {
        return SEPersistentData.getString(
            this,
            "ciam_userprofile_preferences",
            "ail",
            ""
        )
    }

    /**
     * Clears both the saved city name and the in-memory city list; logout calls this first.
     */
    fun clearCityStorage() {
        sharedPreferences.clearCityName("city_name_key")
        LocationDataStore.cityList = null
    }

    /**
     * This and the following getSydalio overrides only forward to the SydalioUtil defaults.
     */
    override fun getSydalioString(id: Int): String = super.getSydalioString(id)

    override fun getSydalioTranslation(key: String): String? = super.getSydalioTranslation(key)

    override fun getSydalioString(key: String): String = super.getSydalioString(key)

    override fun getSydalioStringMap(id: Int, map: HashMap<String, String>): String {
        return super.getSydalioStringMap(id, map)
    }

    override fun getSydalioString(id: Int, vararg map: Pair<String, Any>): String {
        return super.getSydalioString(id, *map)
    }

    override fun getSydalioString(id: Int, map: Map<String, String>): String {
        return super.getSydalioString(id, map)
    }

    override fun getSydalioString(
        id: Int,
        firstCharToBeReplaced: String,
        replaceBy: String,
    ): String {
        return super.getSydalioString(id, firstCharToBeReplaced, replaceBy)
    }

    override fun attachBaseContext(newBase: Context) {
        // Every activity's base context is wrapped by $InternalALPlugin before AppCompat uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin is shown each view name as it is inflated. Its return value is ignored, and
        // the view always comes from super.
        `$InternalALPlugin`.onCreateView(name, context, attrs)

        return super.onCreateView(name, context, attrs)
    }

    /**
     * Implemented by screens that follow login and logout progress, and assigned to
     * authStateCallbacks before an attempt.
     */
    interface AuthStatesInterface  {
        fun authLoginStart()
        fun authLoginSuccess()
        fun authLoginFailed(throwable: Throwable)
        fun authLogoutFinished()
    }
}
