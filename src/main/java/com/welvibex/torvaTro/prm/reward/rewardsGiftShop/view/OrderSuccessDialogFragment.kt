/*
 * Shows a full-screen confirmation after a gift-shop order is placed, with a message whose
 * contact-us label is a coloured, tappable link that opens the online support menu. The close
 * icon, the browse-catalogue text and the back key all lead to openRewardCatalogue, which pops
 * entries from the parent fragment manager's back stack to return to the catalogue and then
 * invokes the RewardsUtil listeners. How many entries are popped depends on a flag kept in the
 * fragment arguments. Analytics events are logged when the view is created and on each click.
 */
package com.welvibex.torvaTro.prm.reward.rewardsGiftShop.view

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.analytics.AnalyticsUtil
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.qrcode.tocase.R
import com.se.module.sesupport.SEOnlineCaseSupport

/**
 * Back presses reach this dialog as a MyRewardActivity.OnBackPressListener, and the constructor
 * flag is used only to fill the arguments in init.
 */
class OrderSuccessDialogFragment (isFromViewAllItems: Boolean = false) : DialogFragment(), MyRewardActivity.OnBackPressListener,AnalyticsUtil {

    // Kept in the arguments, which the system gives back when it re-creates the dialog (rotation,
    // process restore) through the no-argument constructor.
    private val mIsFromViewAllItems get() = requireArguments().getBoolean(IS_FROM_VIEW_ALL_ITEMS)

    init {
        arguments = bundleOf(IS_FROM_VIEW_ALL_ITEMS to isFromViewAllItems)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireActivity(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        // No title bar is requested, so the inflated layout fills the whole full-screen window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.rewards_order_placed_successfully, container, false)
        val contactUsTextView = view.findViewById<TextView>(R.id.tv_rewards_success_contact_us)
        val closeImageViewSuccess = view.findViewById<ImageView>(R.id.iv_close_reward_order_success)
        val browseRewardCatalogueTextView = view.findViewById<TextView>(R.id.tv_browse_reward_catalogue)
        // Closing navigates the same way as browsing but logs no gift-shop click event.
        closeImageViewSuccess.setOnClickListener {
            dismiss()
            openRewardCatalogue()
        }
        browseRewardCatalogueTextView.setOnClickListener {
            dismiss()
            Analytics55.logEvent(A55Event.RewardsGiftShopClick())
            openRewardCatalogue()
        }

        // Logged from onCreateView, so it fires again each time the view is re-created, for
        // example after rotation.
        Analytics55.logEvent(A55Event.RewardsScreenOverView(AnalyticConstants.EventParameters.REWARDS_REDEEMED.event,AnalyticConstants.EventParameters.PARTNER_PROGRAMS.event))
        val successDescription1 = `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.giftshop_rewards_order_success_description1)
        val contactUsLabel = `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.giftshop_rewards_contactus_label)
        val successDescription2 = `$InternalALPlugin`.getStringNoDefaultValue(this,R.string.giftshop_rewards_order_success_description2)
        val finalText = successDescription1 + "\n" + contactUsLabel + "\n"+ successDescription2
        val spannableString = SpannableString(finalText)
        // indexOf takes the first match, so if the first description already contains the label
        // text, both spans land there and not on the middle line. Example: a 20-character first
        // description puts the label at index 21, after the newline, and a 10-character label then
        // ends at 31, the exclusive end used by both spans.
        val startIndexOfLink = finalText.indexOf(contactUsLabel)
        val endIndexOfLink = startIndexOfLink + contactUsLabel.length
        // The colour is resolved with a null theme, so it comes straight from the resource.
        val spannableGreenColor :ForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.contact_us, null))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // A tap on the link logs two events and then opens the support menu on the hosting
                // activity.
                trackEvent(AnalyticConstants.Category.REWARDS_REQUEST_CONTACT_US, AnalyticConstants.Action.REWARDS_GIFT_VIEW)
                Analytics55.logEvent(A55Event.RewardsSupportClick())
                SEOnlineCaseSupport.showMenu(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keep the link text without underline
                ds.isUnderlineText = false
            }
        }
        // Both spans cover the same range; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either
        // edge is not styled.
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            endIndexOfLink,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            spannableGreenColor,
            startIndexOfLink,
            endIndexOfLink,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contactUsTextView.text = spannableString
        // Without this movement method the TextView does not pass taps to the ClickableSpan.
        contactUsTextView.movementMethod = LinkMovementMethod.getInstance()
        return view
    }

    private fun openRewardCatalogue() {
        //open reward catalogue as per fragment stack and clear the order placed screen stack
        if (mIsFromViewAllItems) {
            // Pops inclusively down to the entry three (or two) from the top, so the stack needs
            // at least that many entries. Example: with 5 entries, the view-all path pops from
            // index 2 and leaves 2 entries; the other path pops from index 3 and leaves 3.
            parentFragmentManager.popBackStack(
                parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 3).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else
            parentFragmentManager.popBackStack(
                parentFragmentManager.getBackStackEntryAt(parentFragmentManager.backStackEntryCount - 2).id,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )

        // Trigger orderPlacedListener to notify that an order was placed
        RewardsUtil.orderPlacedListener?.invoke()
        // Trigger onRewardPointClaimed listener to update my reward points
        RewardsUtil.onRewardPointClaimed?.invoke()
    }

    /**
     * Back runs the same navigation as the close icon and returns true.
     */
    override fun onBackPressed(): Boolean {
        openRewardCatalogue()
        return true
    }

    /**
     * Fixed page values that this dialog supplies for AnalyticsUtil.
     */
    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.REWARDS_ORDER_SUCCESS
    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.PartnerPrograms
    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    companion object {
        /**
         * Argument key for the view-all flag.
         */
        private const val IS_FROM_VIEW_ALL_ITEMS = "is_from_view_all_items"
    }
}
