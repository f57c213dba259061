/*
 * Base class for fragments that use a view binding. The fragment keeps the binding from
 * onCreateView until onDestroyView, and gets its dependencies injected in onCreate. It sends guest
 * users to login prompts, shows alert dialogs, requests runtime permissions and offers small
 * helpers for toasts, drawables, the keyboard and custom tabs. Every dialog helper stores its
 * dialog in one shared field and first dismisses whatever that field held, so at most one tracked
 * dialog is open. Each login path registers this fragment as the activity's auth callback before
 * login starts, so the auth overrides here receive the outcome.
 */
package com.welvibex.torvaTro

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sydalio.android.Sydalio
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenmeria.UserManager
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants.Action.VIEW
import com.welvibex.torvaTro.analytics.AnalyticConstants.Category.RATE_THIS_APP
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.analytics.AppsFlyerEvent
import com.welvibex.torvaTro.analytics.AppsFlyerEvent.GUEST_TO_LOGIN
import com.welvibex.torvaTro.analytics.AppsFlyerEvent.GUEST_TO_REGISTER
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.Product
import com.welvibex.torvaTro.basicInterfaces.DialogConfirmation
import com.welvibex.torvaTro.basicInterfaces.InternetConnectionCheck
import com.welvibex.torvaTro.basicInterfaces.PermissionCheck
import com.welvibex.torvaTro.feedback.FeedbackManager
import com.welvibex.torvaTro.home.LoginPromoDialog
import com.welvibex.torvaTro.kinvey.logd
import com.welvibex.torvaTro.prm.ezSelector.addToCart.AddEZItemsActivity
import com.welvibex.torvaTro.projects.EasyLabelManager
import com.welvibex.torvaTro.projects.QuoteManager
import com.welvibex.torvaTro.service.SyncCatalogWorkManager
import com.welvibex.torvaTro.utils.SydalioUtil
import com.welvibex.torvaTro.utils.ConnectivityUtil
import com.welvibex.torvaTro.utils.getViews
import com.welvibex.torvaTro.utils.openAppPageInMarket
import com.welvibex.torvaTro.utils.toBoldSpanned
import com.welvibex.torvaTro.utils.toast
import com.welvibex.torvaTro.utils.toastDebug
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.widget.NavigationPoint
import com.welvibex.torvaTro.widget.NavigationPoint.CATALOG
import com.welvibex.torvaTro.widget.NavigationPoint.MY_CORNER
import com.welvibex.torvaTro.widget.NavigationPoint.SETTINGS
import com.welvibex.qrcode.tocase.R
import javax.inject.Inject
import kotlin.ReplaceWith

/**
 * Subclasses pass their binding's inflate function to the constructor and take their views from
 * binding; they cannot override onCreateView, so view setup goes in onViewInflated or later
 * lifecycle methods.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment, SydalioUtil, AnalyticsUtil,
    PermissionCheck, DialogConfirmation, InternetConnectionCheck, BaseActivity.AuthStatesInterface {

    /**
     * Backing field for binding: assigned in onCreateView and set back to null in onDestroyView,
     * so it is non-null only while the view exists.
     */
    private var _binding: T? = null
    /**
     * Inflater supplied by the subclass; onCreateView always calls it with the container as parent
     * and false for the third argument, leaving attachment to the fragment machinery.
     */
    private val inflateMethod: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> T

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that outlives the view.
     */
    val binding: T get() = _binding!!

    open fun getViewId(): Int = 0

    /**
     * When a subclass returns a non-null value, onCreateView passes it to
     * FeedbackManager.updateAppBucket; null skips that call.
     */
    open fun keyBucket(): String? = null

    /**
     * Hook that runs right after inflation, before RecyclerView touch splitting is turned off and
     * before the feedback bucket is set; the default does nothing.
     */
    protected open fun onViewInflated(
        inflater: LayoutInflater,
        view: View,
    ) {
    }

    companion object {
        /**
         * Request code that matches results in onRequestPermissionsResult to requests made by
         * checkPermissions; results with other codes are ignored.
         */
        private const val PERMISSIONS_REQUEST_CODE = 42
    }

    /**
     * Stores the inflate function only; nothing is inflated until onCreateView.
     */
    constructor(inflateMethod: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> T): super() {
        this.inflateMethod = inflateMethod
    }

    /**
     * Filled by injection in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException. The JvmName gives the generated getter a different JVM
     * name, which lets the explicit getUser below exist without a signature clash.
     */
    @Inject
    @get:JvmName("userManager")
    lateinit var user: UserManager

    /** The same as [user], for callers that use the getter form. */
    fun getUser(): UserManager = user

    /**
     * Holds the callback of the one permission request in flight; a second request made before the
     * first result arrives replaces it.
     */
    private var permissionCallback: ((PermissionCheck.GrantCount) -> Unit)? = null
    /**
     * The single tracked dialog shared by the show, confirm and getDialog helpers; it is dismissed
     * in onDestroyView.
     */
    private var dialog: Dialog? = null

    lateinit var dialogView: View
    lateinit var edtTextField: TextInputLayout
    lateinit var txtInputEditText: TextInputEditText

    /**
     * Created on first use with baseActivity, so the first show, hide or visibility call must
     * happen while the fragment is attached to a BaseActivity.
     */
    private val loader: DialogLoader by lazy { DialogLoader(baseActivity) }

    /**
     * One-shot switch: when set to false, the next onCreateAnimation returns an empty animation
     * and sets it back to true.
     */
    var animate = true

    @Deprecated(
        "Use BaseToolbarFragment if you need toolbar",
        replaceWith = ReplaceWith("BaseToolbarFragment")
    )
    /**
     * When an override returns non-null, onStart copies it into the activity title each time the
     * fragment starts.
     */
    protected open fun getToolbarTitle(): String? = null

    /**
     * Walks the view tree and turns off motion event splitting on each RecyclerView, so a second
     * finger does not start a separate touch on another child. The walk stops at a RecyclerView
     * and does not look inside it, so RecyclerViews nested in one are left unchanged.
     */
    private fun disableRecyclerViewSplitMotionEvent(view: View) {
        if (view is RecyclerView) {
            view.setMotionEventSplittingEnabled(false)
        } else if (view is ViewGroup) {
            view.getViews().forEach { disableRecyclerViewSplitMotionEvent(it) }
        }
    }

    /**
     * Returns the host activity, so context is null whenever the fragment is not attached.
     */
    override fun getContext(): Context? = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The injector is declared for BaseFragment<ViewBinding>, so the generic type is cast
        // away. If appComponent() yields null, injection is skipped and user stays uninitialised.
        @Suppress("UNCHECKED_CAST")
        appComponent()?.inject(this as BaseFragment<ViewBinding>)
    }

    /**
     * Order matters: inflate, then the subclass hook, then touch-splitting changes on the finished
     * tree, then the feedback bucket. requireActivity throws if the fragment is not attached.
     */
    final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateMethod(inflater, parent, false)
        val view: View = binding.root
        onViewInflated(inflater, view)
        disableRecyclerViewSplitMotionEvent(view)
        setAppBucket(requireActivity(), keyBucket())
        return view
    }

    override fun onResume() {
        super.onResume()

        // Screen tracking runs on every resume, including each return from another screen, not
        // only on first display.
        trackScreen()
    }

    override fun onStart() {
        super.onStart()

        getToolbarTitle()?.let { baseActivity.title = it }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Counts granted entries, for example two requested with one granted gives GrantCount(1).
        // The callback is then cleared so it fires only once.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            permissionCallback?.invoke(PermissionCheck.GrantCount(grantResults.count { it == PackageManager.PERMISSION_GRANTED }))
            permissionCallback = null
        }
    }

    override fun onDestroyView() {
        // The tracked dialog is dismissed while the view and window still exist; the binding is
        // released only after super.onDestroyView.
        dialog?.dismiss()

        super.onDestroyView()
        _binding = null
    }

    /**
     * For a signed-in user, runs the callback and returns true; for a guest, opens the login promo
     * and returns false without running the callback.
     */
    fun canFavorite(
        callback: (() -> Unit)?,
        loginClickListener: (() -> Unit)? = null,
    ): Boolean {
        return if (!user.isGuestUser) {
            callback?.invoke()
            true
        } else {
            forceLoginFavorites(loginClickListener)
            false
        }
    }

    /**
     * The forceLogin variants below differ only in where login should land afterwards; a variant
     * without openPage passes null.
     */
    fun forceLoginCart() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
        )

    fun forceLoginFavorites(loginClickListener: (() -> Unit)? = null) =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            loginClickListener = loginClickListener
        )

    fun forceLoginChat() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = SETTINGS
        )

    fun forceLoginTrainings() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = MY_CORNER
        )

    fun forceLoginRewards() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = MY_CORNER
        )

    fun forceLoginDigitalDelivery() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = MY_CORNER
        )

    /**
     * Uses the simple login dialog; the cancel button clears the saved quote.
     */
    fun forceLoginQuote(loginClickListener: (() -> Unit)? = null) {
        forceLoginSimple(
            title = R.string.cta_login_needed_title,
            description = R.string.cta_need_to_login_quote,
            origin = GUEST_TO_LOGIN,
            openPage = MY_CORNER,
            loginClickListener = loginClickListener,
            errorClickListener = QuoteManager::cleanSavedQuote,
        )
    }

    /**
     * The cancel path recomputes the easy label for the user's country, or "FR" when it is null.
     * It acts only if the user is no longer a guest, has easy label enabled and the fragment has a
     * context: then it clears the saved label and starts AddEZItemsActivity with request code 256.
     */
    fun forceLoginEasyLabel(loginClickListener: (() -> Unit)? = null) {
        forceLoginSimple(
            title = R.string.easy_label_guest_login_title,
            description = R.string.easy_label_guest_login_message,
            origin = GUEST_TO_LOGIN,
            openPage = MY_CORNER,
            forceRefreshUser = true,
            loginClickListener = loginClickListener,
            errorClickListener = {
                logd("forceLoginEasyLabel() - ${EasyLabelManager.getEasyLabel(user.countryCode ?: "FR")}")
                EasyLabelManager.getEasyLabel(user.countryCode ?: "FR")
                    .takeIf { !user.isGuestUser && user.isEasyLabelEnabled && context != null }
                    ?.also {
                        EasyLabelManager.cleanSavedEasyLabel()
                        startActivityForResult(AddEZItemsActivity.addEasyLabelToIntent(
                            requireContext(), it), 256)
                    }
            },
        )
    }

    /**
     * Treats the list as rows of two (indices 0 and 1, 2 and 3, and so on). For example, with A
     * available, B not and C not, A shows its buy button and both A and B reserve space. The last
     * item C has no partner and reserves nothing. The returned list is a new list, but the Product
     * objects are shared, so the items in rawList are changed too.
     */
    fun prepareProductList(rawList: List<Product>): List<Product> {
        return rawList.toMutableList().also {
            for (i in it.indices step 2) {
                val firstItem = it[i]
                val secondItem = it.getOrNull(i + 1)
                val showFirstBuyBtn = firstItem.checkAvailabilityStatus()
                val showSecondBuyBtn = secondItem?.checkAvailabilityStatus() ?: false
                firstItem.showBuyButton = showFirstBuyBtn
                secondItem?.showBuyButton = showSecondBuyBtn
                val reserveBuySpace = showFirstBuyBtn || showSecondBuyBtn
                firstItem.reserveBuySpace = reserveBuySpace
                secondItem?.reserveBuySpace = reserveBuySpace
            }
        }
    }

    /**
     * A product counts as available only when availability is neither null nor empty.
     */
    private fun Product.checkAvailabilityStatus() = !availability.isNullOrEmpty()

    fun forceLoginSupport() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = SETTINGS
        )

    fun forceLoginCatalog() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN,
            openPage = CATALOG
        )

    fun forceLoginEZSelector() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN
        )

    fun forceLoginProdDetailsAssets() =
        forceLoginFull(
            origin = GUEST_TO_LOGIN
        )

    /**
     * Forwards to the promo dialog unchanged; it adds no title or description of its own.
     */
    private fun forceLoginFull(
        origin: AppsFlyerEvent,
        openPage: NavigationPoint? = null,
        loginClickListener: (() -> Unit)? = null,
        registerClickListener: (() -> Unit)? = null
    ) {
        openLoginPromoDialog(
            origin = origin,
            navigateTo = openPage,
            loginClickListener = loginClickListener,
            registerClickListener = registerClickListener
        )
    }

    /**
     * The first action registers this fragment for auth callbacks, runs the optional listener and
     * then starts login with the origin and target. The second action runs its listener and then
     * opens registration with GUEST_TO_REGISTER, whatever origin was passed.
     */
    fun openLoginPromoDialog(
        origin: AppsFlyerEvent,
        navigateTo: NavigationPoint? = null,
        loginClickListener: (() -> Unit)? = null,
        registerClickListener: (() -> Unit)? = null
    ) {
        LoginPromoDialog.show(
            requireContext(),
            user,
            {
                baseActivity.authStateCallbacks = this
                loginClickListener?.invoke()
                baseActivity.startLoginActivity(origin, navigateTo)
            },
            {
                registerClickListener?.invoke()
                openRegisterPage(GUEST_TO_REGISTER)
            }
        )
    }

    /**
     * Unlike the promo dialog's login action, this path also clears the activity's city storage
     * before starting login.
     */
    fun openLoginPage(
        origin: AppsFlyerEvent,
        navigateTo: NavigationPoint? = null,
    ) {
        baseActivity.authStateCallbacks = this
        baseActivity.clearCityStorage()
        baseActivity.startLoginActivity(origin, navigateTo)
    }

    /**
     * Registers for auth callbacks and clears city storage like openLoginPage, then calls
     * performLogin(false) rather than startLoginActivity.
     */
    fun openRegisterPage(origin: AppsFlyerEvent) {
        baseActivity.authStateCallbacks = this
        baseActivity.clearCityStorage()
        baseActivity.performLogin(false)
    }

    /**
     * Builds a two-button dialog from string resources. Login registers for auth callbacks, runs
     * the listener and starts login, passing forceRefreshUser through. Cancel runs
     * errorClickListener.
     */
    private fun forceLoginSimple(
        title: Int,
        description: Int,
        origin: AppsFlyerEvent,
        openPage: NavigationPoint? = null,
        forceRefreshUser: Boolean = false,
        loginClickListener: (() -> Unit)? = null,
        errorClickListener: (() -> Unit)? = null,
    ) {
        showDialog(
            getString(title),
            getString(description),
            getString(R.string.login),
            {
                baseActivity.authStateCallbacks = this
                loginClickListener?.invoke()
                baseActivity.startLoginActivity(origin, openPage, forceRefreshUser)
            },
            getString(R.string.cancel),
            errorClickListener
        )
    }

    /**
     * Without a connection, shows the no-internet dialog and never runs body. With a connection,
     * body runs at once unless notifyCellular is true and the device is not on Wi-Fi; then body
     * runs only when the user taps Download. A null notifyCellular counts as false.
     */
    override fun downloadIfConnected(
        notifyCellular: Boolean?,
        body: () -> Unit
    ) {
        if (hasInternetConnection()) {
            if (notifyCellular == true && !ConnectivityUtil.isOnWiFi(requireActivity())) {
                showDialog(
                    getString(R.string.err_cellular_connection),
                    getString(R.string.err_cellular_description),
                    getString(R.string.download), {
                        body()
                    },
                    getString(R.string.cancel)
                )
            } else {
                body()
            }
        } else {
            showNoInternetConnectionDialog()
        }
    }

    /**
     * Same dialog as a failed download check, but with the shorter err_no_internet message in
     * place of the default description.
     */
    override fun doInNotConnected() = showNoInternetConnectionDialog(
        getString(R.string.err_no_internet),
    )

    override fun authLoginStart() {
    }

    /**
     * Of the four auth callbacks, only login success does anything here: it logs a LoginSuccess
     * event for the current user.
     */
    override fun authLoginSuccess() {
        Analytics55.logEvent(A55Event.LoginSuccess(user))
    }

    override fun authLoginFailed(throwable: Throwable) {
    }

    override fun authLogoutFinished() {
    }

    /**
     * The positive button opens the system wireless settings; a null message falls back to the
     * default description.
     */
    fun showNoInternetConnectionDialog(
        message: String? = null,
    ) =
        showDialog(
            getString(R.string.err_no_internet_connection),
            message ?: getString(R.string.err_no_internet_description),
            getString(R.string.settings),
            { startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) },
            getString(R.string.cancel)
        )

    /**
     * Has only a cancel button, so the user can only close it.
     */
    fun showServerErrorDialog(
        message: String? = null,
    ) =
        showDialog(
            getString(R.string.server_error),
            message ?: getString(R.string.server_error_pls_try_again),
            negative = getString(R.string.cancel),
        )

    /**
     * The account name is passed to getString in a map under the key "account" to build the
     * message. Cancel defaults to a listener that does nothing.
     */
    fun showDeleteAccountDialog(
        accountName: String,
        positiveListener: () -> Unit,
        negativeListener: () -> Unit = {},
    ) =
        showDialog(
            getString(R.string.site_delete_cancel_title),
            getString(
                R.string.site_delete_assets_successful,
                hashMapOf(
                    "account" to accountName
                )
            ),
            getString(R.string.okButton),
            positiveListener,
            getString(R.string.cancel),
            negativeListener,
        )

    /**
     * Each optional part is added only when it is non-null; for example, a positive listener
     * without positive text never appears. The title is shown bold in black. A list item tap
     * passes the item index to itemListener. A null isCanceledOnTouchOutside keeps the dialog's
     * default.
     */
    fun showDialog(
        title: String,
        message: String? = null,
        positive: String? = null,
        positiveListener: (() -> Unit)? = null,
        negative: String? = null,
        negativeListener: (() -> Unit)? = null,
        dismissListener: (() -> Unit)? = null,
        items: List<String>? = null,
        itemListener: ((Int) -> Unit)? = null,
        isCanceledOnTouchOutside: Boolean? = null,
    ) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
            .setTitle(title.toBoldSpanned("#000000"))
            .apply {
                message?.also { setMessage(it) }
                positive?.also { setPositiveButton(it) { _, _ -> positiveListener?.invoke() } }
                negative?.also { setNegativeButton(it) { _, _ -> negativeListener?.invoke() } }
                dismissListener?.also { setOnDismissListener { dismissListener() } }
                items?.also {
                    val itemsArray = it.toTypedArray()
                    setItems(itemsArray) { _, which -> itemListener?.invoke(which) }
                }
            }
            .create()
            .apply {
                isCanceledOnTouchOutside?.also { setCanceledOnTouchOutside(it) }
            }
        dialog?.show()
    }

    /**
     * Builds a dialog with only a platform Cancel button, using a plain title rather than the bold
     * one, and stores it as the tracked dialog.
     */
    fun showCancelDialog(title: String? = null, message: String?= null,listener: (() -> Unit)? = null) {
        dialog?.dismiss()

        val builder = AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            listener?.invoke()
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Uses the platform OK and Cancel labels and delegates to the full confirm overload.
     */
    override fun confirm(message: String, positive: () -> Unit, negative: (() -> Unit)?) {
        val positiveText = getString(android.R.string.ok)
        val negativeText = getString(android.R.string.cancel)
        confirm(message, positiveText, negativeText, positive, negative)
    }

    /**
     * Title and message come from resources, and the caller picks the theme. Cancel only closes
     * the dialog.
     */
    override fun confirm(
            @StringRes titleId: Int,
            @StringRes messageId: Int,
            themeId: Int,
            positive: () -> Unit,
    ) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity(), themeId)
                .setTitle(getString(titleId).toBoldSpanned("#000000"))
                .setMessage(getString(messageId))
                .setPositiveButton(android.R.string.ok) { _, _ -> positive() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .create()
        dialog?.show()
    }

    /**
     * Uses the builder's default theme, not DefaultDialogTheme, and an untitled dialog.
     */
    override fun confirm(
        message: String,
        positiveButton: String,
        negativeButton: String,
        positive: () -> Unit,
        negative: (() -> Unit)?
    ) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> positive() }
            .setNegativeButton(negativeButton) { _, _ -> negative?.invoke() }
            .create()
        dialog?.show()
    }

    /**
     * Uses the delete theme and a delete-labelled positive button; the negative callback is
     * optional.
     */
    override fun confirmDelete(title: String, message: String, positive: () -> Unit, negative: (() -> Unit)?) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity(), R.style.DeleteDialogTheme)
            .setTitle(title.toBoldSpanned("#000000"))
            .setMessage(message)
            .setPositiveButton(getString(R.string.msg_delete)) { _, _ -> positive() }
            .setNegativeButton(getString(android.R.string.cancel)) { _, _ -> negative?.invoke() }
            .create()
        dialog?.show()
    }

    /**
     * Runs available only when the quotes module does not need an app update; otherwise it shows
     * the update prompt.
     */
    fun checkQuotesKillSwitch(available: () -> Unit) {
        if (user.isQuotesModuleUpdateRequired) showUpdateRequiredDialog() else available()
    }

    /**
     * The positive button opens this app's own store page, using the package name, and records a
     * RATE_THIS_APP view event.
     */
    fun showUpdateRequiredDialog() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.killswitch_update_required).toBoldSpanned("#000000"))
                .setMessage(getString(R.string.killswitch_feature_not_available_android))
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                .setPositiveButton(getString(R.string.killswitch_update_app_button)) { _, _ ->
                    requireActivity().openAppPageInMarket(requireActivity().packageName)
                    // The event is tracked after the store page is requested, and only when the
                    // user chose to update.
                    trackEvent(RATE_THIS_APP, VIEW)
                }
                .create()
        dialog?.show()
    }

    /**
     * Builds the dialog but does not show it; the caller must call show(). It still becomes the
     * tracked dialog, so onDestroyView dismisses it.
     */
    fun getDialog(title: String? = null, message: String? = null, positive: CharSequence? = null, positiveListener: (() -> Unit)? = null,
                  negative: CharSequence? = null, negativeListener: (() -> Unit)? = null): Dialog {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(title?.toBoldSpanned("#000000"))
                .apply {
                    message?.also { setMessage(it) }
                    positive?.also { setPositiveButton(it) { _, _ -> positiveListener?.invoke() } }
                    negative?.also { setNegativeButton(it) { _, _ -> negativeListener?.invoke() } }
                }
                .create()
        return dialog!!
    }

    /**
     * Same as the overload above, except that the message is a Spanned, so styled text is kept.
     */
    fun getDialog(title: String? = null, message: Spanned? = null, positive: CharSequence? = null, positiveListener: (() -> Unit)? = null,
                  negative: CharSequence? = null, negativeListener: (() -> Unit)? = null): Dialog {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(requireActivity(), R.style.DefaultDialogTheme)
                .setTitle(title?.toBoldSpanned("#000000"))
                .apply {
                    message?.also { setMessage(it) }
                    positive?.also { setPositiveButton(it) { _, _ -> positiveListener?.invoke() } }
                    negative?.also { setNegativeButton(it) { _, _ -> negativeListener?.invoke() } }
                }
                .create()
        return dialog!!
    }

    /**
     * On API 33 and above, the two external storage permissions are reported as granted without
     * asking. Any other case asks for the single permission and reports true only when its count
     * is 1.
     */
    override fun checkPermission(permission: String, callback: (Boolean) -> Unit) {
        if ((permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 33)
            callback(true)
        else
            checkPermissions(true, arrayOf(permission)) { callback(it.value == 1) }
    }

    /**
     * On API 33 and above, the storage permissions are filtered out first; for example, [CAMERA,
     * READ_EXTERNAL_STORAGE] becomes [CAMERA]. The callback runs at once when the need is already
     * met: every permission for needAllPermissions, at least one otherwise. If needAllPermissions
     * is true and every entry was filtered out, 0 equals size 0, so the callback runs at once with
     * a count of 0.
     */
    override fun checkPermissions(needAllPermissions: Boolean, permissions: Array<String>, callback: (PermissionCheck.GrantCount) -> Unit) {
        val perm = permissions.filter {
            (it != Manifest.permission.READ_EXTERNAL_STORAGE &&
                    it != Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    Build.VERSION.SDK_INT < 33
        }.toTypedArray()

        val grantCount = hasPermissions(*perm)
        if ((needAllPermissions && grantCount.value == perm.size) || (!needAllPermissions && grantCount.value > 0))
            callback(grantCount)
        else {
            permissionCallback = callback
            // The result arrives later in onRequestPermissionsResult, which invokes the stored
            // callback with the granted count.
            requestPermissions(perm, PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Counts how many of the given permissions are currently granted, without asking for any of
     * them.
     */
    override fun hasPermissions(vararg permissions: String): PermissionCheck.GrantCount = PermissionCheck.GrantCount(permissions.count { hasPermission(it) })

    override fun hasPermission(permission: String) =
            ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The toast helpers do nothing when the fragment is detached, because activity is then null.
     */
    protected fun toast(toast: String, duration: Int = Toast.LENGTH_SHORT) = activity?.toast(toast, duration)

    protected fun toast(@StringRes toast: Int, duration: Int = Toast.LENGTH_SHORT) = activity?.toast(toast, duration)

    fun toastLong(toast: String) = activity?.toastLong(toast)

    protected fun toastLong(@StringRes toast: Int) = activity?.toastLong(toast)

    /**
     * Also writes the message to the debug log, whatever the toast helper does.
     */
    protected fun toastDebug(toast: String) {
        activity?.toastDebug(toast)
        logd("toastDebug: $toast")
    }

    /**
     * The cast throws when the fragment is detached or hosted by an activity that is not a
     * BaseActivity. The JvmName keeps the generated getter from clashing with getBaseActivity
     * below.
     */
    @get:JvmName("baseActivityOf")
    val baseActivity: BaseActivity get() = activity as BaseActivity

    /** The same as [baseActivity], for callers that use the getter form. */
    fun getBaseActivity(): BaseActivity = baseActivity

    protected fun getSsoCallbacks() = baseActivity.authStateCallbacks

    /**
     * Loads through AppCompat's drawable manager with the fragment's context; throws if not
     * attached.
     */
    protected fun getDrawable(drawableId: Int) = AppCompatDrawableManager.get().getDrawable(requireContext(), drawableId)

    /**
     * color is a color resource ID. The drawable is mutated before tinting, so drawables from the
     * same resource that share state are not tinted as well.
     */
    protected fun tintDrawable(drawableId: Int, color: Int): Drawable? {
        val drawable = getDrawable(drawableId)

        if (drawable != null) {
            DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(requireContext(), color))
        }
        return drawable
    }

    /**
     * Does nothing when the fragment is detached.
     */
    protected fun destroySyncCatalogService() = activity?.let { SyncCatalogWorkManager.startDestroy(it) }

    fun startActivityAnimated(intent: Intent) {
        baseActivity.startActivityAnimated(intent)
    }

    /**
     * The transition is overridden right after the launch so that it applies to this start.
     */
    fun startActivityForResultAnimated(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
        requireActivity().overridePendingTransition(
            R.anim.slide_to_left, R.anim.empty_350ms)
    }

    /**
     * A false animate gives one transition with no animation and is then reset, so callers must
     * set it again for each transition they want to skip.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (animate) super.onCreateAnimation(transit, enter, nextAnim) else {
            animate = true
            AnimationUtils.loadAnimation(context, R.anim.empty)
        }
    }

    /**
     * Uses the fragment view's window token; if the host activity gives no InputMethodManager,
     * nothing happens.
     */
    fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, 0)
    }

    /**
     * Looks the text up through Sydalio rather than the fragment's resources.
     */
    fun getStr(@StringRes resid: Int): String = Sydalio.getString(resid, "")

    fun appComponent() = TorvaTroApplication.instance.component

    /**
     * When the fragment is attached, launches a custom tab with a green toolbar and the back icon
     * as the close button. When no activity can handle the intent, or the fragment is not added,
     * it shows a browser-unavailable toast instead.
     */
    fun startCustomTab(uri: Uri) {
        if (isAdded) {
            val customTabColor = ResourcesCompat.getColor(resources, R.color.custom_tab_green, null)
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(customTabColor)

            getBitmapFromVectorDrawable(R.drawable.icon_back)?.let {
                builder.setCloseButtonIcon(it)
            }
            val customTabsIntent = builder.build()

            try {
                activity?.also { customTabsIntent.launchUrl(it, uri) }
            } catch (ignore: ActivityNotFoundException) {
                toast(R.string.sso_browser_unavailable)
            }
        } else {
            toast(R.string.sso_browser_unavailable)
        }
    }

    /**
     * Draws the drawable onto an ARGB bitmap of its intrinsic size, because the custom tab close
     * button takes a Bitmap. The drawable must have a positive intrinsic width and height, or
     * createBitmap throws.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getBitmapFromVectorDrawable(drawableId: Int): Bitmap? {
        val drawable = AppCompatResources.getDrawable(requireContext(), drawableId)
        drawable ?: return null

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Leaves the feedback bucket unchanged when no bucket is given.
     */
    private fun setAppBucket(context: Context, bucket: String?) {
        bucket ?: return
        FeedbackManager.updateAppBucket(context, bucket)
    }

    /**
     * Shows a loader dialog that blocks interaction with the current screen
     */
    fun showBlockingLoader() {
        // Skips showing when the activity is finishing or destroyed, since a dialog cannot be
        // attached to that window.
        if (!baseActivity.isFinishing && !baseActivity.isDestroyed) {
            loader.show()
        }
    }

    /**
     * Closes previously created progress bar from showBlockingLoader()
     */
    fun hideBlockingLoader() = loader.hide()

    /**
     * Passes the flag straight to the loader, which is created on first use if needed.
     */
    fun setVisibilityBlockingLoader(isVisible: Boolean) {
        loader.setVisibility(isVisible)
    }
}
