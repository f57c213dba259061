/*
 * Shows a working-hours screen whose title and image follow the WorkingHoursOrigin ordinal stored
 * in the fragment arguments, with body text from the user's localized working hours. Dependencies
 * are injected in onCreate, before onViewCreated reads supportManager. A new-case button, shown
 * only when supportManager reports the online case feature, sends guests to login and signed-in
 * users to launchOCM. During that launch a progress view follows the loading state, and the
 * request is recorded in three analytics channels.
 */
package com.welvibex.torvaTro.more.workingHours

import android.os.Bundle
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.callback.Callback
import com.welvibex.torvaTro.BaseToolbarFragment
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.SFMCConstants
import com.welvibex.torvaTro.analytics.SFMCUtils
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentWorkingHoursBinding

import javax.inject.Inject

/**
 * Fragment with implementation for showing OCM working hours,
 * based on a [WorkingHoursOrigin] this fragment can be centered
 * as Live Chat or Call Support screen using just one common UI
 */
class WorkingHoursFragment : BaseToolbarFragment() {
    /**
     * Inflated in onViewCreated into the base class's content container; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var fragmentBinding: FragmentWorkingHoursBinding

    @Inject
    lateinit var supportManager: SupportManager

    override fun getContentViewId(): Int = R.layout.fragment_working_hours

    override val screenName get() = AnalyticConstants.Page.PAGE_WORKING_HOURS

    override val screenCategory1 get() = AnalyticConstants.PageCategory1.Support

    override val screenCategory2 get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? = "torvaTroSupport"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If appComponent() is null, nothing is injected and the later read of supportManager in
        // onViewCreated throws.
        appComponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true attaches the inflated layout directly inside binding.content.
        fragmentBinding =
            FragmentWorkingHoursBinding.inflate(layoutInflater, binding.content, true)
        // This is a default only: updateScreenWith below sets the title again for each origin,
        // e.g. LIVE_CHAT ends with text_chat.
        setTitle(R.string.chat_title)
        setDisplayHomeAsUpEnabled()
        // Missing arguments give ordinal 0, so the screen falls back to LIVE_CHAT.
        val ordinal = arguments?.getInt(KEY_ORIGIN) ?: 0
        updateScreenWith(WorkingHoursOrigin.values()[ordinal])
        // The same flag drives the prompt text and the button, so both show or hide together.
        fragmentBinding.submitQuestionText.setVisible(supportManager.isOnlineCaseFeatureAvailable)
        fragmentBinding.newCaseButton.setVisible(supportManager.isOnlineCaseFeatureAvailable)
        fragmentBinding.newCaseButton.setOnClickListener {
            // Enter and exit bracket the click; finally makes exit run even if openSubmitRequest
            // throws.
            Callback.onClick_enter(it)
            try {
                openSubmitRequest()
            } finally {
                Callback.onClick_exit()
            }
        }
        fragmentBinding.workingHoursText.text = user.localizedWorkingHoursString(requireActivity())
    }

    private fun openSubmitRequest() {
        // Guests only get the login flow: no OCM launch and no tracking.
        if (user.isGuestUser) {
            forceLoginSupport()
        } else {
            supportManager.launchOCM(baseActivity) {
                // The progress view is shown while the state is Loading and hidden for any other
                // state.
                handleProgress(it is LiveDataState.Loading)
            }
            // These three events run right after launchOCM is called, not inside its state
            // callback.
            trackEvent(AnalyticConstants.Category.REQUEST, AnalyticConstants.Action.VIEW)
            Analytics55.logEvent(A55Event.SupportClick())
            SFMCUtils.trackEvent(
                SFMCConstants.Event.CONTACTED_SUPPORT,
                SFMCConstants.Attribute.SUPPORT_CASE.attribute,
                AnalyticConstants.Category.REQUEST.category
            )
        }
    }

    private fun handleProgress(show: Boolean) {
        fragmentBinding.workingHourProgress.setVisible(show)
    }

    private fun updateScreenWith(origin: WorkingHoursOrigin) {
        when (origin) {
            WorkingHoursOrigin.LIVE_CHAT -> {
                // Each branch replaces the default title with an origin-specific string fetched
                // through the Sydalio plugin.
                setTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.text_chat))
                fragmentBinding.workingHoursImage.setImageResource(R.drawable.icon_working_hours_chat)
            }

            WorkingHoursOrigin.CALL_TO_SUPPORT -> {
                setTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.callsupport))
                fragmentBinding.workingHoursImage.setImageResource(R.drawable.icon_working_hours_call)
            }
        }
    }

    companion object {
        private const val KEY_ORIGIN = "working_hours_origin"

        /**
         * Factory for creating a new instance of this
         * fragment showing details based on an origin
         */
        fun newInstance(
            origin: WorkingHoursOrigin
        ): WorkingHoursFragment {
            // The ordinal is stored under a key matching the activity's extra key and is read back
            // in onViewCreated.
            val fragment = WorkingHoursFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.putInt(KEY_ORIGIN, origin.ordinal)
            return fragment
        }
    }
}
