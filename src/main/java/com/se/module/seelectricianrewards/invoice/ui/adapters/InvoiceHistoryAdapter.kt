/*
 * Shows a list of invoices that all share one status given at construction: Pending, Verified or
 * Rejected. onCreateViewHolder inflates the row layout for that status and also reads the country.
 * Each bind passes through updateUI, which sets the country-specific visibility of the row's
 * containers, then fills the shared fields and then the status-specific ones. A tap on a row logs
 * an analytics event and hands the status and the tapped model to the supplied callback.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import java.util.Locale

class InvoiceHistoryAdapter(
    inParentActivity: Activity,
    invoiceDetailModels: ArrayList<InvoiceDetailsModel>?,
    inRecyclerView: RecyclerView?,
    statusType: String,
    private var block: (String, InvoiceDetailsModel) -> Unit
) :
    RecyclerView.Adapter<InvoiceHistoryAdapter.SEInvoiceHistoryViewHolder>() {

    /**
     * Filled in onCreateViewHolder and read by the update*Views methods during binding.
     * RecyclerView creates a holder before it binds it, so this is set before any visibility
     * decision reads it.
     */
    private var country: String? = null
    private var mInvoiceDetailModels: ArrayList<InvoiceDetailsModel>? = invoiceDetailModels
    private val mParentActivity: Activity = inParentActivity
    private var mRecyclerView: RecyclerView? = inRecyclerView
    /**
     * Decides both the inflated layout and the branch taken in updateUI. Values other than
     * "Pending", "Verified" and "Rejected" match no branch in either place.
     */
    private var mStatusType: String? = statusType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEInvoiceHistoryViewHolder {
        // Re-read on every holder creation, so a change to the stored country reaches holders
        // created after it. The module's country is used only when the stored value is exactly the
        // empty string; a null result is kept as null.
        country = Helpers.getPersistentData("country")
        if (country == "") {
            country = SEElectricianRewardsModule.getInstance()?.country
        }

        // Assigned only by the three branches below. For any other status it stays unset, and
        // reading it in the return throws UninitializedPropertyAccessException.
        lateinit var itemView: View
        when (mStatusType) {
            "Pending" -> {
                itemView = LayoutInflater.from(mParentActivity)
                    .inflate(R.layout.seelectricianrewards_history_pending_status_item, parent, false)
            }
            "Verified" -> {
                itemView = LayoutInflater.from(mParentActivity)
                    .inflate(R.layout.seelectricianrewards_history_verified_status_item, parent, false)
            }
            "Rejected" -> {
                itemView = LayoutInflater.from(mParentActivity)
                    .inflate(R.layout.seelectricianrewards_history_rejected_status_item, parent, false)
            }
        }

        return SEInvoiceHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SEInvoiceHistoryViewHolder, position: Int) {
        // The `!!` cannot fire here: getItemCount reports 0 for a null list, so no position is
        // bound in that case.
        updateUI(holder, mInvoiceDetailModels!![position])
        // The listener is set again on every bind. Recycled holders therefore always report the
        // model at their current position, not the one they were first bound to.
        mInvoiceDetailModels?.let { setListener(holder, it[position]) }
    }

    override fun getItemCount(): Int {
        return if (mInvoiceDetailModels == null) {
            0
        } else mInvoiceDetailModels!!.size
    }

    override fun getItemId(position: Int): Long {
        // With a list present, the base adapter's id is returned, which is RecyclerView.NO_ID
        // unless stable ids are supplied elsewhere.
        return if (mInvoiceDetailModels == null) {
            0
        } else super.getItemId(position)
    }

    /* Users interaction listener */
    private fun setListener(
        holder: SEInvoiceHistoryViewHolder,
        inModel: InvoiceDetailsModel
    ) {
        holder.mRootView?.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceTapped)
            // The callback receives the adapter's fixed status along with the row's model, so one
            // callback can route taps from all three status lists.
            mStatusType?.let { statusType -> block(statusType, inModel) }
        }
    }

    private fun updateUI(holder: SEInvoiceHistoryViewHolder, inModel: InvoiceDetailsModel) {
        // Visibility is set first and data second in each branch. Each branch resets container
        // visibility on every bind, so a recycled holder does not keep the layout of a row it
        // showed before.
        when (mStatusType) {
            "Pending" -> {
                updatePendingViews(holder)
                updateDefaultData(holder, inModel)
            }
            "Rejected" -> {
                updateRejectedViews(holder)
                updateDefaultData(holder, inModel)
                if (!TextUtils.isEmpty(inModel.verificationNote)) {
                    // Multi-line mode is restored before the text is set, so the line count below
                    // reflects the full note even if this holder was collapsed earlier.
                    holder.mRemarksDescription.setSingleLine(false)
                    holder.mRemarksDescription.text = inModel.verificationNote

                    val viewTreeObserver = holder.mRemarksDescription.viewTreeObserver
                    // The line count is known only after layout, so the decision is deferred to
                    // the next global layout pass.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val vt = holder.mRemarksDescription.viewTreeObserver
                            // Removed first so the check runs once per bind, even though later
                            // layout passes would fire it again.
                            vt.removeOnGlobalLayoutListener(this)
                            // Example: a note that wraps to three lines collapses to one line
                            // ending in an ellipsis and shows the view-more link. A one-line note
                            // stays expanded and the link is hidden.
                            if (holder.mRemarksDescription.lineCount > 1) {
                                holder.mRemarksDescription.setSingleLine(true)
                                holder.mRemarksDescription.ellipsize = TextUtils.TruncateAt.END
                                holder.mViewMore.visibility = View.VISIBLE
                            } else {
                                holder.mRemarksDescription.setSingleLine(false)
                                holder.mViewMore.visibility = View.GONE
                            }
                        }
                    })
                } else {
                    // updateRejectedViews has just made this container visible, so it is hidden
                    // again only when there is no note to show.
                    holder.mConstraintRemarks.visibility = View.GONE
                }
            }
            "Verified" -> {
                updateVerifiedViews(holder)
                updateDefaultData(holder, inModel)
                if (!TextUtils.isEmpty("${inModel.verifiedAmount}")) {
                    holder.mAmountValue.text =
                        "${mParentActivity.getString(R.string.seelectricianrewards_currency_symbol)} ${
                            Helpers.numberFormatter("${inModel.verifiedAmount}")
                        }"
                } else if (!TextUtils.isEmpty(Helpers.numberFormatter("${inModel.amount}"))) {
                    holder.mAmountValue.text =
                        "${mParentActivity.getString(R.string.seelectricianrewards_currency_symbol)} ${
                            Helpers.numberFormatter("${inModel.amount}")

                        }"
                } else {
                    holder.mConstraintAmount.visibility = View.GONE
                }

                // Both reward views get the same value. The country decides which of their
                // containers is visible (rewards for most countries, rewards1 for VNM and SAU).
                if (!TextUtils.isEmpty("${inModel.reward}")) {
                    holder.mRewardPoints1.text = Helpers.numberFormatter("${inModel.reward}")
                    holder.mRewardPoints.text = Helpers.numberFormatter("${inModel.reward}")
                }
            }
        }
    }

    /**
     * Looks up every child view once per inflated row. All three status layouts are read through
     * the same ids, and binding writes to these references directly.
     */
    inner class SEInvoiceHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mRootView: View? = null

        // Findviews for label and description
        lateinit var mRetailerName: TextView
        lateinit var mInvoiceNumber: TextView
        lateinit var mConstraintPurchaseUploadDate: ConstraintLayout
        lateinit var mPurchaseDate: TextView
        lateinit var mUploadedDate: TextView
        lateinit var mConstraintRewards: ConstraintLayout
        lateinit var mRewardPoints: TextView
        lateinit var mRewardsImage: TextView
        lateinit var mConstraintUploadDate: ConstraintLayout
        lateinit var mUploadedDate1: TextView
        lateinit var mConstraintRewards1: ConstraintLayout
        lateinit var mRewardsImage1: TextView
        lateinit var mRewardPoints1: TextView
        lateinit var mConstraintRemarks: ConstraintLayout
        lateinit var mRemarks: TextView
        lateinit var mRemarksDescription: TextView
        lateinit var mConstraintAmount: ConstraintLayout
        lateinit var mAmount: TextView
        lateinit var mAmountValue: TextView
        lateinit var mViewMore: TextView

        init {
            // Kept separately from itemView as the click target used by setListener.
            mRootView = view
            mRetailerName = view.findViewById(R.id.tv_invoice_label)
            mInvoiceNumber = view.findViewById(R.id.tv_invoice_number)
            mConstraintPurchaseUploadDate = view.findViewById(R.id.constraint_invoice_dates)
            mPurchaseDate = view.findViewById(R.id.tv_purchase_date)
            mUploadedDate = view.findViewById(R.id.tv_uploaded_date)
            mConstraintRewards = view.findViewById(R.id.constraint_rewards)
            mRewardPoints = view.findViewById(R.id.tv_reward_points)
            mRewardsImage = view.findViewById(R.id.img_rewards)
            mConstraintUploadDate = view.findViewById(R.id.constraint_invoice_uploaded_date)
            mUploadedDate1 = view.findViewById(R.id.tv_uploaded_date1)
            mConstraintRewards1 = view.findViewById(R.id.constraint_rewards1)
            mRewardsImage1 = view.findViewById(R.id.img_rewards1)
            mRewardPoints1 = view.findViewById(R.id.tv_reward_points1)
            mConstraintRemarks = view.findViewById(R.id.constraint_remarks)
            mRemarks = view.findViewById(R.id.tv_remarks)
            mRemarksDescription = view.findViewById(R.id.tv_remarks_description)
            mConstraintAmount = view.findViewById(R.id.constraint_amount)
            mAmount = view.findViewById(R.id.tv_amount)
            mAmountValue = view.findViewById(R.id.tv_amount_value)
            mViewMore = view.findViewById(R.id.tv_view_more)
        }
    }

    private fun updateDefaultData(
        holder: SEInvoiceHistoryViewHolder,
        inModel: InvoiceDetailsModel
    ) {
        // The first non-null source wins: online retailer, then offline retailer, then
        // uploadedAgainst. If a source is non-null but its name is null, the result is null with
        // no fall-through. Lowercasing uses Locale.ROOT, so the result does not depend on the
        // device locale.
        holder.mRetailerName.text =
            if (inModel.mRetailer != null) inModel.mRetailer
                ?.mCompanyName?.lowercase(Locale.ROOT)
            else if (inModel.mOfflineRetailer != null) inModel.mOfflineRetailer
                ?.mCompanyName?.lowercase(Locale.ROOT)
            else if (inModel.uploadedAgainst != null) inModel.uploadedAgainst
                ?.name?.lowercase(Locale.ROOT)
            else null

        // Each field is written only when its source string is non-empty. Otherwise the view keeps
        // whatever text it already holds.
        if (!TextUtils.isEmpty(inModel.invoiceId)) {
            holder.mInvoiceNumber.text =
                inModel.invoiceId
        }
        if (!TextUtils.isEmpty(inModel.purchaseDate)) {
            holder.mPurchaseDate.text =
                inModel.purchaseDate
                    ?.let { Helpers.convertDateFormat(it) }
        }
        if (!TextUtils.isEmpty(inModel.created)) {
            holder.mUploadedDate.text =
                inModel.created
                    ?.let { Helpers.convertDateFormat(it) }
            // The upload date is written to both date views because the country decides whether
            // the combined dates row or the upload-only row is shown.
            holder.mUploadedDate1.text =
                inModel.created
                    ?.let { Helpers.convertDateFormat(it) }
        }
    }

    private fun updatePendingViews(holder: SEInvoiceHistoryViewHolder) {
        // VNM and SAU show only the upload-date row. All other countries show the row with both
        // purchase and upload dates. Rewards and amount stay hidden for pending invoices
        // everywhere.
        when (Helpers.getCountryIsoCode(country)) {
            "VNM", "SAU" -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.GONE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintUploadDate.visibility = View.VISIBLE
                holder.mConstraintRewards1.visibility = View.GONE
                holder.mConstraintAmount.visibility = View.GONE
            }
            else -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.VISIBLE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintUploadDate.visibility = View.GONE
                holder.mConstraintRemarks.visibility = View.GONE
                holder.mConstraintAmount.visibility = View.GONE
            }
        }

    }

    private fun updateVerifiedViews(holder: SEInvoiceHistoryViewHolder) {
        // VNM and SAU share the upload-only date row and the second rewards row. They differ only
        // in the amount container, which SAU shows and VNM hides. Other countries show the
        // combined dates row, the first rewards row and the amount.
        when (Helpers.getCountryIsoCode(country)) {
            "VNM" -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.GONE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintUploadDate.visibility = View.VISIBLE
                holder.mConstraintRewards1.visibility = View.VISIBLE
                holder.mConstraintAmount.visibility = View.GONE
            }
            "SAU" -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.GONE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintUploadDate.visibility = View.VISIBLE
                holder.mConstraintRewards1.visibility = View.VISIBLE
                holder.mConstraintAmount.visibility = View.VISIBLE
            }
            else -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.VISIBLE
                holder.mConstraintUploadDate.visibility = View.GONE
                holder.mConstraintAmount.visibility = View.VISIBLE
                    holder.mConstraintRewards.visibility = View.VISIBLE
                holder.mConstraintRemarks.visibility = View.GONE
            }
        }
    }

    private fun updateRejectedViews(holder: SEInvoiceHistoryViewHolder) {
        // Remarks are shown for every country here, and the amount is hidden. updateUI then hides
        // the remarks again when the note is empty. As with pending invoices, only the date layout
        // varies by country.
        when (Helpers.getCountryIsoCode(country)) {
            "VNM", "SAU" -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.GONE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintUploadDate.visibility = View.VISIBLE
                holder.mConstraintRewards1.visibility = View.GONE
                holder.mConstraintRemarks.visibility = View.VISIBLE
                holder.mConstraintAmount.visibility = View.GONE
            }
            else -> {
                holder.mConstraintPurchaseUploadDate.visibility = View.VISIBLE
                holder.mConstraintUploadDate.visibility = View.GONE
                holder.mConstraintAmount.visibility = View.GONE
                holder.mConstraintRewards.visibility = View.GONE
                holder.mConstraintRemarks.visibility = View.VISIBLE
            }
        }

    }

}
