/*
 * Shows or hides a proactive live-chat banner for one range, based on the presenter's check. One
 * of two factories stores either a parcelled Range or a separate id and name, plus three analytics
 * values, in the arguments, and lazy fields read them back, preferring the Range. The presenter is
 * attached in onStart, asked to check in onResume and detached in onStop, so every resume re-runs
 * the check while a view is attached. Showing the banner records an appear event, and tapping it
 * opens live chat and records a view event.
 */
package com.welvibex.torvaTro.range.preactivechat

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import com.dynatrace.android.callback.Callback
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.Range
import com.welvibex.torvaTro.more.SupportManager
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentPreactiveChatBinding
import javax.inject.Inject

class PreactiveChatFragment : BaseFragment<FragmentPreactiveChatBinding>(FragmentPreactiveChatBinding::inflate),PreactiveChatView{

    companion object {
        private const val EXTRA_RANGE = "range"
        private const val EXTRA_ANALYTICS_PAGE = "page"
        private const val EXTRA_ANALYTICS_PAGE_CAT1 = "pageCat1"
        private const val EXTRA_ANALYTICS_PAGE_CAT2 = "pageCat2"
        private const val EXTRA_RANGE_ID = "range_id"
        private const val EXTRA_RANGE_NAME = "range_name"

        /**
         * Factory for when a full Range is at hand; rangeId and rangeName are later read from it.
         */
        fun newInstance(
            range: Range,
            analyticsPage: AnalyticConstants.Page,
            analyticsPageCategory1: AnalyticConstants.PageCategory1,
            analyticsPageCategory2: AnalyticConstants.PageCategory2
        ) = PreactiveChatFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_RANGE, range)
                putSerializable(EXTRA_ANALYTICS_PAGE, analyticsPage)
                putSerializable(EXTRA_ANALYTICS_PAGE_CAT1, analyticsPageCategory1)
                putSerializable(EXTRA_ANALYTICS_PAGE_CAT2, analyticsPageCategory2)
            }
        }
        /**
         * Factory taking the id and name directly; a null rangeId leaves the range id as an empty
         * string, for example newInstance(null, "X", ...) gives rangeId "".
         */
        fun newInstance(
            rangeId: String?,
            rangeName: String,
            analyticsPage: AnalyticConstants.Page,
            analyticsPageCategory1: AnalyticConstants.PageCategory1,
            analyticsPageCategory2: AnalyticConstants.PageCategory2
        ) = PreactiveChatFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_RANGE_ID, rangeId)
                putString(EXTRA_RANGE_NAME, rangeName)
                putSerializable(EXTRA_ANALYTICS_PAGE, analyticsPage)
                putSerializable(EXTRA_ANALYTICS_PAGE_CAT1, analyticsPageCategory1)
                putSerializable(EXTRA_ANALYTICS_PAGE_CAT2, analyticsPageCategory2)
            }
        }
    }

    override fun keyBucket(): String? =null
    override fun getViewId(): Int = R.layout.fragment_preactive_chat
    /**
     * The cast to a non-null type throws on first read if the arguments or this entry are missing,
     * so the fragment must be built by newInstance.
     */
    private val anPage by lazy { arguments?.getSerializable(EXTRA_ANALYTICS_PAGE) as AnalyticConstants.Page }
    private val anPageCat1 by lazy { arguments?.getSerializable(EXTRA_ANALYTICS_PAGE_CAT1) as AnalyticConstants.PageCategory1 }
    private val anPageCat2 by lazy { arguments?.getSerializable(EXTRA_ANALYTICS_PAGE_CAT2) as AnalyticConstants.PageCategory2 }
    private val range by lazy { arguments?.getParcelable<Range>(EXTRA_RANGE) }
    /**
     * The Range's id wins over the string argument, and with neither present the value is an empty
     * string rather than null.
     */
    private val rangeId by lazy { range?.rangeId ?: arguments?.getString(EXTRA_RANGE_ID) ?: "" }
    private val rangeName by lazy { range?.rangeName ?: arguments?.getString(EXTRA_RANGE_NAME) ?: "" }
    /**
     * The event label is the range id, so it is empty when no id was supplied.
     */
    private val anLabel by lazy { rangeId }

    @Inject
    lateinit var presenter: PreactiveChatPresenter

    @Inject
    lateinit var supportManager: SupportManager

    override val screenName get() = anPage
    override val screenCategory1 get() = anPageCat1
    override val screenCategory2 get() = anPageCat2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onStart reads the presenter; presenter and supportManager
        // are unset until then.
        appComponent()?.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart so presenter callbacks reach this fragment only while it is started.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a change in live-chat availability shows up when the user
        // returns to the screen.
        presenter.checkChat()
    }

    override fun onStop() {
        // Detaching before super.onStop means any later check result is dropped, because the
        // presenter's view is then null.
        presenter.detachView()
        super.onStop()
    }

    override fun showChat() {
        // Every banner update is posted to the UI thread; requireActivity throws if the fragment
        // is no longer attached to an activity.
        requireActivity().runOnUiThread {
            binding.proactiveAction.visible()
            binding.chatNotification.visible()

            binding.chatNotification.setBackgroundResource(R.drawable.background_preactive_chat)

            binding.proactiveTitle.text = getSydalioString(R.string.proactive_chat_start_title)
            // The "range" placeholder in the message is filled with rangeName, which can be empty.
            binding.proactiveMessage.text = getSydalioString(R.string.proactive_chat_message, hashMapOf("range" to rangeName))
            binding.proactiveTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.proactiveMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.slate_grey))
            binding.proactiveAction.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.proactive_chat_chat_now)

            binding.proactiveLogo.setImageResource(R.drawable.icon_preactive_chat)

            binding.chatNotification.setOnClickListener {
                Callback.onClick_enter(it)
                // The finally block makes sure onClick_exit still runs when launchLiveChat throws.
                try {
                    supportManager.launchLiveChat(baseActivity) {}
                    // Recorded only after launchLiveChat returns without throwing.
                    trackEvent(AnalyticConstants.Category.CHAT_NOW, AnalyticConstants.Action.VIEW, anLabel)
                } finally {
                    Callback.onClick_exit()
                }
            }

            // Recorded each time showChat runs, which is on every resume while chat is available,
            // not only once.
            trackEvent(AnalyticConstants.Category.CHAT_NOW, AnalyticConstants.Action.APPEAR, anLabel)
        }
    }

    override fun hideChat() {
        // Unlike showChat, this is not posted to the UI thread, so callers must already be on it.
        binding.chatNotification.gone()
    }
}
