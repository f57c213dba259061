/*
 * Wraps the SEOpportunities module for the app. It builds an ApigeeConfig from the selected
 * environment's bundle, creates and activates the module when first needed, and forwards start,
 * details and gate-failure calls to it, doing nothing when no module can be made.
 * handleOpportunityNavigation is the entry point: it checks guest status, the stored access flag
 * and the account id, then opens the opportunity home or details, or raises a gate failure. An
 * IncompleteCompanyInfo gate's action runs a coroutine that qualifies the user, may show the
 * progressive profile once, creates the BFO user and re-enters navigation. Gate failures reach
 * listeners registered per observer class through subscribeOpportunityErrorGates, which log
 * analytics and show a dialog.
 */
package com.welvibex.torvaTro.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welvibex.torvaTro.Environments
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.NotificationsApigeeConfig
import com.welvibex.torvaTro.extensions.splitQuery
import com.welvibex.qrcode.tocase.R
import com.se.module.seauth.core.services.ProfileSection
import com.se.module.semodulemanager.model.mode.SEModuleMode
import com.se.module.seopportunities.SEOpportunities
import com.se.module.seopportunities.SEOpportunitiesModule
import com.se.module.seopportunities.model.apigee.ApigeeConfig
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.FeatureComingSoon
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.IncompleteCompanyInfo
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.NoPermission
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.OpportunityAccepted
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.OpportunityRejected
import com.se.module.seopportunities.model.error.SEOpportunitiesGateFailure.OpportunityRetracted
import com.se.module.seopportunities.services.SEPartnerOpportunitiesService
import com.se.module.seopportunities.utils.SEOpportunitiesGateFailureListener
import com.se.module.seopportunities.utils.safeGet
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds one context and some per-instance state; the module itself is not stored here but read
 * from SEOpportunitiesModule.instance on each call.
 */
class OpportunityManager(val appContext: Context) {

    /**
     * Tri-state access flag set from outside: true lets navigation go ahead, false raises
     * FeatureComingSoon, and null makes handleOpportunityNavigation do nothing after the guest
     * check and deeplink logging.
     */
    private var userHasOpportunityAccess: Boolean? = null

    fun setUserHasOpportunityAccess(userHasOpportunityAccess: Boolean?) {
        this.userHasOpportunityAccess = userHasOpportunityAccess
    }

    fun getUserHasOpportunityAccess(): Boolean? {
        return userHasOpportunityAccess
    }

    // Runs before the configuration below is initialized
    init {
        initOpportunityModule()
    }

    /**
     * Mode handed to activate whenever initOpportunityModule creates a module.
     */
    private var opportunityMode = SEModuleMode.STANDARD
    /**
     * Looks up the serialized notifications config under the key "notifications_apigee_config". On
     * API 33 and above the typed getSerializable overload is used; below that the untyped call is
     * used with a safe cast, so a value of another type gives null rather than an exception.
     */
    private val apigeeConfigNotifications: NotificationsApigeeConfig? = run {
        val builder: Any = getCurrentEnv()
        val notificationsApigeeConfig =
            if (builder is Bundle) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    builder.getSerializable(
                        "notifications_apigee_config",
                        NotificationsApigeeConfig::class.java,
                    )
                } else {
                    builder.getSerializable(
                        "notifications_apigee_config",
                    ) as? NotificationsApigeeConfig
                }
            } else if (builder is Intent) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    builder.getSerializableExtra(
                        "notifications_apigee_config",
                        NotificationsApigeeConfig::class.java,
                    )
                } else {
                    builder.getSerializableExtra(
                        "notifications_apigee_config",
                    ) as? NotificationsApigeeConfig
                }
            } else {
                null
            }
        notificationsApigeeConfig
    }
    /**
     * Copies client, secret and url into the module's ApigeeConfig. It is null when no config was
     * found, and then initOpportunityModule returns null and every forwarding method below returns
     * early.
     */
    private val apigeeConfig: ApigeeConfig? =
        apigeeConfigNotifications?.let {
            ApigeeConfig(it.client, it.secret, it.url)
        }

    /**
     * Picks the configuration bundle keyed by the environment stored in preferences.
     */
    private fun getCurrentEnv(): Bundle {
        return Environments.configurations[PreferenceHelpers.getSelectedEnv(appContext)]
    }

    /**
     * Chains three nullable steps. A missing ApigeeConfig, or a null from createInstance, yields
     * null; otherwise the new module is activated with opportunityMode before it is returned.
     */
    fun initOpportunityModule(): SEOpportunitiesModule? =
        apigeeConfig?.let {
            SEPartnerOpportunitiesService(it)
        }?.let { partnerOpportunitiesService ->
            SEOpportunitiesModule
                .createInstance(appContext, partnerOpportunitiesService)
                ?.apply { activate(opportunityMode) }
        }

    /**
     * Prefers an existing module instance and only builds one when none exists, so once creation
     * succeeds, later calls reuse that instance.
     */
    private fun getOpportunityInstance() = SEOpportunitiesModule
        .instance
        ?: initOpportunityModule()

    fun startOpportunity(
        context: BaseActivity,
    ) {
        // Each forwarding method first checks for a module and returns quietly without one, so
        // callers get no error when the Apigee config is absent.
        if (getOpportunityInstance() == null) return
        SEOpportunities.startOpportunities(context)
    }

    fun startOpportunityDetailsView(
        context: BaseActivity,
        opportunityId: String,
    ) {
        if (getOpportunityInstance() == null) return
        SEOpportunities.openOpportunityDetails(context, opportunityId)
    }

    /**
     * Listeners are keyed by the observer's class. The same key removes the listener and addresses
     * reports, so a screen subscribes, reports and unsubscribes with one KClass.
     */
    fun addGateFailureListener(
        id: KClass<*>,
        listener: SEOpportunitiesGateFailureListener,
    ) {
        if (getOpportunityInstance() == null) return
        SEOpportunities.addGateFailureListener(id, listener)
    }

    fun removeGateFailureListener(id: KClass<*>) {
        if (getOpportunityInstance() == null) return
        SEOpportunities.removeGateFailureListener(id)
    }

    fun reportErrorGateFailure(
        id: KClass<*>,
        failure: SEOpportunitiesGateFailure
    ) {
        if (getOpportunityInstance() == null) return
        SEOpportunities.reportErrorGateFailure(id, failure)
    }

    /**
     * Maps each failure to its analytics gate label; FeatureComingSoon and NoPermission share
     * "access_failed". IncompleteCompanyInfo is matched by type because it is built with an
     * action, while the others are matched as single objects.
     */
    fun getErrorGateAnalyticsName(failure: SEOpportunitiesGateFailure): String {
        return when(failure) {
            FeatureComingSoon -> "access_failed"
            is IncompleteCompanyInfo -> "profile_failed"
            NoPermission -> "access_failed"
            OpportunityAccepted -> "opp_already_accepted"
            OpportunityRejected -> "opp_already_rejected"
            OpportunityRetracted -> "inactive_opp"
        }
    }

    /**
     * Decides where an opportunity request goes. Guests return after the loader is hidden. With
     * access true and a non-blank account id, it opens details (when asked to and an id is found)
     * or the home screen. With a blank account id, it reports the IncompleteCompanyInfo gate,
     * whose action starts BFO user creation. With access false, it reports FeatureComingSoon.
     */
    fun handleOpportunityNavigation(
        activity: BaseActivity,
        observer: KClass<*>,
        deeplinkUrl: Uri? = null,
        openOpportunityDetails: Boolean = false,
        fromDeeplink: Boolean = false,
        onBFOUserCreated: (() -> Unit)?
    ) {
        // The deeplink click is logged before any check, so it is recorded even for guests and
        // denied users.
        if (fromDeeplink) {
            Analytics55.logEvent(
                A55Event.OpportunityDeeplinkClick(
                    deepLinkSource = deeplinkUrl?.toString().safeGet(),
                    dateTime = Date().time.toString(),
                )
            )
        }
        // If it is unregistered User
        if (activity.userManager.isGuestUser) {
            activity.hideBlockingLoader()
            return
        }
        if (userHasOpportunityAccess == true) {
            // The account id is trimmed and made null-safe, so null, empty and whitespace-only ids
            // all count as missing and lead to the profile gate.
            if (activity.userManager.accountId?.trim().safeGet().isNotEmpty()) {
                if (openOpportunityDetails) {
                    // Reads the "id" entry from the map that splitQuery builds from the deeplink;
                    // a null URL gives an empty map. When no id is present, neither branch returns
                    // and the call ends without opening anything.
                    val opportunityId =
                        deeplinkUrl?.toString()
                            ?.let { it.splitQuery() }
                            .orEmpty()["id"]
                    opportunityId?.let {
                        if (fromDeeplink) {
                            Analytics55.logEvent(
                                A55Event.OpportunityDeeplinkRedirectSuccess(
                                    opportunityId = opportunityId,
                                    dateTime = Date().time.toString(),
                                )
                            )
                        }
                        startOpportunityDetailsView(activity, it)
                        return
                    }
                } else {
                    Analytics55.logEvent(
                        A55Event.OpportunityStartOpportunityHome(
                            dateTime = Date().time.toString()
                        )
                    )
                    startOpportunity(activity)
                    return
                }
            } else {
                // The lambda is the gate's action and runs only when it is triggered, while the
                // ViewPopup event below is logged immediately; the StartProfileJourney event and
                // the BFO flow both wait for the action.
                reportErrorGateFailure(
                    observer,
                    IncompleteCompanyInfo {
                        Analytics55.logEvent(
                            A55Event.OpportunityStartProfileJourney(
                                dateTime = Date().time.toString()
                            )
                        )
                        startBFOUserCreationFlow(
                            activity,
                            observer,
                            deeplinkUrl,
                            openOpportunityDetails,
                            fromDeeplink = fromDeeplink,
                            onBFOUserCreated = onBFOUserCreated
                        )
                    }
                )
                Analytics55.logEvent(
                    A55Event.OpportunityStartProfileJourneyViewPopup(
                        dateTime = Date().time.toString()
                    )
                )
                return
            }
        } else if (userHasOpportunityAccess == false) {
            if (fromDeeplink) {
                Analytics55.logEvent(
                    A55Event.OpportunityDeeplinkGateAccessFailed(
                        "deeplink_gate_access_failed",
                        getErrorGateAnalyticsName(FeatureComingSoon),
                        "Access denied",
                        Date().time.toString(),
                    )
                )
            }
            reportErrorGateFailure(observer, FeatureComingSoon)
        }
    }

    /**
     * Runs in the activity's lifecycleScope, so the work is cancelled along with the activity.
     * isRecursively marks the second pass after the progressive profile, which limits each call to
     * one profile prompt. If qualification still fails on that pass, control goes back to
     * handleOpportunityNavigation instead of prompting again.
     */
    private fun startBFOUserCreationFlow(
        activity: BaseActivity,
        observer: KClass<*>,
        deeplinkUrl: Uri?,
        openOpportunityDetails: Boolean,
        isRecursively: Boolean = false,
        fromDeeplink: Boolean = false,
        onBFOUserCreated: (() -> Unit)?
    ) {
        activity.lifecycleScope.launch {
            try {
                // The loader stays up through the network calls, and every branch hides it before
                // showing UI or navigating.
                activity.showBlockingLoader()
                val qualificationCheck =
                    activity.userManager.qualificationCheck()
                // CHECK IF THE QUALIFICATION CHECK IS DONE
                if (qualificationCheck?.isSuccess() == true) {
                    val createBFOUser = activity.userManager.createBFOUser()
                    activity.hideBlockingLoader()
                    if (createBFOUser?.isSuccess == true) {
                        // Stores the new account id and calls onBFOUserCreated before re-entering
                        // navigation with the same arguments, so the caller is told about creation
                        // before any screen opens.
                        activity.userManager.setAccountId(createBFOUser.accountId.safeGet())
                        onBFOUserCreated?.invoke()
                        handleOpportunityNavigation(
                            activity,
                            observer,
                            deeplinkUrl,
                            openOpportunityDetails,
                            fromDeeplink,
                            onBFOUserCreated
                        )
                    } else {
                        showErrorGateProcessFailedDialog(activity)
                    }
                } else {
                    activity.hideBlockingLoader()
                    if (isRecursively) {
                        handleOpportunityNavigation(
                            activity,
                            observer,
                            deeplinkUrl,
                            openOpportunityDetails,
                            fromDeeplink,
                            onBFOUserCreated
                        )
                    } else {
                        // NEED TO SHOW PROGRESSIVE & RE-EXECUTE
                        showProgressiveProfileSuspend(
                            activity,
                            arrayListOf(ProfileSection.MY_COMPANY),
                        )
                        // Reached only after the profile sheet reports success. A failure result
                        // throws out of the suspend call into the catch below, which skips this
                        // retry.
                        startBFOUserCreationFlow(
                            activity,
                            observer,
                            deeplinkUrl,
                            openOpportunityDetails,
                            isRecursively = true,
                            fromDeeplink,
                            onBFOUserCreated
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception from the qualification check, user creation or the profile sheet
                // ends the flow with the generic error dialog.
                activity.hideBlockingLoader()
                showErrorGateProcessFailedDialog(activity)
            }
        }
    }

    /**
     * Anything thrown while building or showing the dialog is swallowed, so this can be called
     * from the catch block above without throwing again.
     */
    private fun showErrorGateProcessFailedDialog(activity: BaseActivity) {
        try {
            showGateFailureDialog(
                activity,
                title = activity.getString(R.string.something_went_wrong),
                negativeButtonText =
                    activity.getString(
                        R.string.seopportunities_close_title
                    ),
                onNegativeClick = { it.dismiss() },
            )
        } catch (throwable: Throwable) {}
    }

    /**
     * Turns the callback-based progressive profile into a suspend call: success resumes with Unit,
     * and an exception carried by the result is rethrown to the caller. Because the wait is
     * cancellable, it ends if the lifecycleScope is cancelled.
     */
    private suspend fun showProgressiveProfileSuspend(activity: BaseActivity, sections: List<ProfileSection>): Unit =
        suspendCancellableCoroutine { cont ->
            activity.authManager.showProgressiveProfile(activity, sections) { result ->
                if (result.isSuccess) {
                    cont.resume(Unit)
                }
                result.exceptionOrNull()?.let {
                    cont.resumeWithException(it)
                }
            }
        }

    /**
     * Registers a listener under observer. For each reported failure, it logs the gate label and
     * the description text (empty when there is none), then shows a dialog built from the
     * failure's resources. Pair it with unsubscribeOpportunityErrorGates using the same class.
     */
    fun subscribeOpportunityErrorGates(activity: BaseActivity, observer: KClass<*>) {
        addGateFailureListener(observer,
            object : SEOpportunitiesGateFailureListener {
                override fun onGateFailure(failure: SEOpportunitiesGateFailure) {
                    val gate = getErrorGateAnalyticsName(failure)
                    val errorMessage =
                        failure.descriptionRes?.let {
                            activity.getString(it)
                        } ?: ""
                    Analytics55.logEvent(
                        A55Event.OpportunityDeeplinkGateAccessFailed(
                            errorGate = gate,
                            errorMessage = errorMessage,
                            dateTime = Date().time.toString(),
                        )
                    )
                    // A missing description gives a null message, and a missing iconRes is passed
                    // as 0.
                    showGateFailureDialog(
                        activity = activity,
                        title = activity.getString(failure.titleRes),
                        message = failure.descriptionRes?.let { activity.getString(it) },
                        positiveButtonText =
                            if (failure.showActionButton &&
                                failure.actionButtonTextRes != null
                            ) {
                                // The same two conditions control both the button text and its
                                // click handler, so the two are either both set or both null.
                                activity.getString(
                                    failure.actionButtonTextRes!!,
                                )
                            } else {
                                null
                            },
                        negativeButtonText =
                            activity
                                .getString(
                                    R.string.seopportunities_close_title,
                                ),
                        titleImageResId = failure.iconRes ?: 0,
                        onPositiveClick =
                            if (failure.showActionButton &&
                                failure.actionButtonTextRes != null
                            ) {
                                {
                                    // Dismisses the dialog before running the failure's action, if
                                    // it has one.
                                    it.dismiss()
                                    failure.onActionClick?.invoke()
                                }
                            } else {
                                null
                            },
                        onNegativeClick = { it.dismiss() },
                    )
                }
            },
        )
    }

    fun unsubscribeOpportunityErrorGates(observer: KClass<*>) {
        removeGateFailureListener(observer)
    }

    /**
     * Creates the dialog fragment and attaches click listeners only for the callbacks given, so an
     * omitted callback leaves that button as the fragment sets it. The dialog is shown with a
     * fixed tag on the activity's fragment manager.
     */
    private fun showGateFailureDialog(
        activity: BaseActivity,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        titleImageResId: Int? = null,
        onPositiveClick: ((DialogInterface) -> Unit)? = null,
        onNegativeClick: ((DialogInterface) -> Unit)? = null,
    ) {
        val customAlertDialogFragment =
            CustomAlertDialogFragment.newInstance(
                title = title,
                message = message,
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                titleImageResId = titleImageResId,
            )
        onPositiveClick?.let {
            customAlertDialogFragment.setPositiveButtonClickListener { dialog, _ ->
                it.invoke(dialog)
            }
        }
        onNegativeClick?.let {
            customAlertDialogFragment.setNegativeButtonClickListener { dialog, _ ->
                it.invoke(dialog)
            }
        }
        customAlertDialogFragment.show(activity.supportFragmentManager, "show_opportunity_error_gate_app_dialog")
    }
}
