/*
 * Shows invoice history rows in a RecyclerView, where one status string given at construction
 * applies to every row. onCreateViewHolder inflates the row layout, and the holder looks up its
 * child views once. onBindViewHolder passes each model to updateUI, which branches on that status.
 * Each branch fills the invoice number and date, sets which sections are visible, and fills text
 * for that status. A click listener on the row then logs an analytics event and hands the status
 * and the tapped model to the caller's block.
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
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

/**
 * The block gets the adapter's status string and the tapped row's model. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
class InvoiceHistoryMalaysiaAdapter (inParentActivity: Activity,
                                     invoiceDetailModels: ArrayList<InvoiceDetailsModel>?, inRecyclerView: RecyclerView?, statusType: String
                                     , private var block: ((String?, InvoiceDetailsModel) -> Unit)
): RecyclerView.Adapter<InvoiceHistoryMalaysiaAdapter.SEInvoiceHistoryViewHolder>()
{

    private var mInvoiceDetailModels: ArrayList<InvoiceDetailsModel>? = invoiceDetailModels
    private val mParentActivity: Activity = inParentActivity
    private var mRecyclerView: RecyclerView? = inRecyclerView
    /**
     * Matched against the exact, case-sensitive values "Pending", "Rejected" and "Verified". Any
     * other value leaves the row's views as the layout or an earlier bind left them.
     */
    private var mStatusType: String? = statusType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEInvoiceHistoryViewHolder {
        val viewHolder = SEInvoiceHistoryViewHolder(
            LayoutInflater.from(mParentActivity).inflate(
                R.layout.seelectricianrewards_history_malaysia_status_item, parent, false
            )
        )
        return viewHolder
    }

    override fun onBindViewHolder(holder: SEInvoiceHistoryViewHolder, position: Int) {
        // The list is force-unwrapped here. That is safe only because getItemCount reports 0 when
        // it is null, so no bind happens.
        updateUI(holder, mInvoiceDetailModels!![position])
        mInvoiceDetailModels?.let { setListener(holder, it[position]) }
    }

    override fun getItemCount(): Int {
        if (mInvoiceDetailModels == null) {
            return 0
        }
        return mInvoiceDetailModels!!.size
    }

    override fun getItemId(position: Int): Long {
        // With a list present, the super call returns RecyclerView.NO_ID, because stable ids are
        // not provided.
        if (mInvoiceDetailModels == null) {
            return 0
        }
        return super.getItemId(position)
    }

    private fun updateUI(holder: SEInvoiceHistoryViewHolder, inModel: InvoiceDetailsModel) {
        when(mStatusType) {
            "Pending" -> {
                updateDefaultData(holder, inModel)
                updatePendingViews(holder)
            }
            "Rejected" -> {
                updateDefaultData(holder, inModel)
                updateRejectedViews(holder)

                // updateRejectedViews has just made the remarks section visible. It is hidden here
                // only when the note is empty, so these two steps must stay in this order.
                if(!TextUtils.isEmpty(inModel.verificationNote)) {
                    holder.mRemarksDescription.text = inModel.verificationNote
                    // The text is made multi-line before layout so that lineCount measures the
                    // full note, not one truncated line.
                    holder.mRemarksDescription.isSingleLine = false
                    val vto = holder.mRemarksDescription.viewTreeObserver
                    // Once laid out, collapse multi-line remarks to one line and offer "view more"
                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {
                            val obs = holder. mRemarksDescription.viewTreeObserver
                            // The listener removes itself on its first call, so it runs once per
                            // bind and does not pile up when the holder is reused.
                            obs.removeOnGlobalLayoutListener(this)

                            // For example, a note that wraps to three lines becomes one ellipsized
                            // line with "view more" shown. A one-line note hides "view more",
                            // which also resets a recycled row that showed it before.
                            if (holder.mRemarksDescription.lineCount > 1) {
                                holder.mRemarksDescription.isSingleLine = true
                                holder.mRemarksDescription.ellipsize = TextUtils.TruncateAt.END
                                holder.mViewMore.visibility = View.VISIBLE

                            } else {
                                holder.mRemarksDescription.isSingleLine = false
                                holder.mViewMore.visibility = View.GONE
                            }

                        }
                    })
                } else {
                    holder.mConstraintRemarks.visibility = View.GONE
                }

            }
            "Verified" -> {
                updateDefaultData(holder, inModel)
                updateVerifiedViews(holder)

                // The verified amount wins. The plain amount is used only when the verified
                // amount's text form is empty, and the amount section is hidden only when both are
                // empty. The shown text is the currency symbol, a space, then the formatted
                // number.
                if(!TextUtils.isEmpty("${inModel.verifiedAmount}")) {
                    holder.mAmountValue.text = mParentActivity.getString(R.string.seelectricianrewards_currency_symbol) + " " + Helpers.numberFormatter("${inModel.verifiedAmount}")
                } else if(!TextUtils.isEmpty((Helpers.numberFormatter("${inModel.amount}")))) {
                    holder.mAmountValue.text = mParentActivity.getString(R.string.seelectricianrewards_currency_symbol) + " " + Helpers.numberFormatter("${inModel.amount}")
                } else {
                    holder.mConstraintAmount.visibility = View.GONE
                }

                // When the reward text is empty, the label keeps whatever text it already had from
                // the layout or an earlier bind.
                if(!TextUtils.isEmpty("${inModel.reward}")) {
                    holder.mRewardPoints1.text = Helpers.numberFormatter("${inModel.reward}")
                }
            }
        }
    }

    private fun setListener(holder: SEInvoiceHistoryViewHolder, inModel: InvoiceDetailsModel) {
        // mRootView is the whole inflated row, so a tap anywhere on the item triggers the
        // listener.
        holder.mRootView?.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceTapped)
            // The status passed on is the adapter-wide one, not a value read from the model.
            mStatusType?.let { block.invoke(it, inModel) }
        }
    }

    /**
     * Each of these three helpers sets all three section containers. This keeps a recycled holder
     * from carrying visibility over from a different status.
     */
    private fun updatePendingViews(holder: SEInvoiceHistoryViewHolder) {
        holder.mConstraintAmount.visibility = View.GONE
        holder.mConstraintRewards.visibility = View.GONE
        holder.mConstraintRemarks.visibility = View.GONE
    }

    private fun updateVerifiedViews(holder: SEInvoiceHistoryViewHolder) {
        holder.mConstraintAmount.visibility = View.VISIBLE
        holder.mConstraintRewards.visibility = View.VISIBLE
        holder.mConstraintRemarks.visibility = View.GONE
    }

    private fun updateRejectedViews(holder: SEInvoiceHistoryViewHolder) {
        holder.mConstraintAmount.visibility = View.GONE
        holder.mConstraintRewards.visibility = View.GONE
        holder.mConstraintRemarks.visibility = View.VISIBLE
    }

    private fun updateDefaultData(holder: SEInvoiceHistoryViewHolder, inModel: InvoiceDetailsModel) {
        // Empty fields are skipped, not cleared, so a reused holder keeps its earlier number or
        // date. A non-empty created value is shown through Helpers.convertDateFormat.
        if(!TextUtils.isEmpty((inModel.invoiceId))) {
            holder.mInvoiceNumber.text = inModel.invoiceId
        }
        if(!TextUtils.isEmpty((inModel.created))) {
            holder.mUploadedDate1.text = inModel.created?.let { Helpers.convertDateFormat(it) }
        }
    }

    /**
     * Views are looked up once per holder, so binding does no repeated findViewById calls. Each
     * cast expects the layout's view type, including img_rewards1 as a TextView. A missing id or a
     * different type throws when the holder is built.
     */
    inner class SEInvoiceHistoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        var mRootView: View? = null
        lateinit var mInvoiceNumber: TextView
        lateinit var mConstraintAmount: ConstraintLayout
        lateinit var mAmount: TextView
        lateinit var mAmountValue: TextView
        lateinit var mConstraintUploaded: ConstraintLayout
        lateinit var mUploadedDate1: TextView
        lateinit var mConstraintRewards: ConstraintLayout
        lateinit var mRewardsImage1: TextView
        lateinit var mRewardPoints1: TextView
        lateinit var mRemarks: TextView
        lateinit var mRemarksDescription: TextView
        lateinit var mViewMore: TextView
        lateinit var mConstraintRemarks: ConstraintLayout



        init {
            mRootView = view
            mInvoiceNumber = view.findViewById<View>(R.id.tv_invoice_number) as TextView
            mConstraintAmount = view.findViewById<View>(R.id.constraint_amount) as ConstraintLayout
            mAmount = view.findViewById<View>(R.id.tv_amount) as TextView
            mAmountValue = view.findViewById<View>(R.id.tv_amount_value) as TextView
            mConstraintUploaded = view.findViewById<View>(R.id.constraint_invoice_uploaded_date) as ConstraintLayout
            mUploadedDate1 = view.findViewById<View>(R.id.tv_uploaded_date1) as TextView
            mConstraintRewards = view.findViewById<View>(R.id.constraint_rewards1) as ConstraintLayout
            mRewardsImage1 = view.findViewById<View>(R.id.img_rewards1) as TextView
            mRewardPoints1 = view.findViewById<View>(R.id.tv_reward_points1) as TextView
            mRemarks = view.findViewById<View>(R.id.tv_remarks) as TextView
            mRemarksDescription = view.findViewById<View>(R.id.tv_remarks_description) as TextView
            mViewMore = view.findViewById<View>(R.id.tv_view_more) as TextView
            mConstraintRemarks  = view.findViewById<View>(R.id.constraint_remarks) as ConstraintLayout
        }
    }

}
