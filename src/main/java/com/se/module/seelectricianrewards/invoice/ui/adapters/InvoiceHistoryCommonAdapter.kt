/*
 * A RecyclerView adapter that fills one row layout per invoice in the list with the retailer name,
 * invoice id, dates and reward points. The country is resolved when each view holder is created,
 * from persistent data or else from the module singleton. updateViews uses it to swap in the
 * alternate upload-date and rewards sections when the ISO code is "THA". Each bind runs updateUI,
 * which sets visibility and then text, and then setListener. Tapping a row logs an analytics event
 * and passes the status type and that row's model to block.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.models.InvoiceDetailsModel
import com.se.module.seelectricianrewards.semodulehelpers.SEElectricianRewardsModule
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics

/**
 * block is called with the status type given here and the model of the tapped row.
 */
class InvoiceHistoryCommonAdapter(inParentActivity: Activity,
                                  invoiceDetailModels: ArrayList<InvoiceDetailsModel>?,
                                  inRecyclerView: RecyclerView?,
                                  statusType: String,
                                  private var block: (String, InvoiceDetailsModel) -> Unit) :
    RecyclerView.Adapter<InvoiceHistoryCommonAdapter.SEInvoiceHistoryViewHolder>() {

    private val mParentActivity: Activity = inParentActivity
    private var mInvoiceDetailModels: ArrayList<InvoiceDetailsModel>? = invoiceDetailModels
    private var mRecyclerView: RecyclerView? = inRecyclerView
    private var mStatusType: String? = statusType
    /**
     * This stays null until the first onCreateViewHolder, so every bind sees the value resolved
     * there.
     */
    private var country:String?= null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SEInvoiceHistoryViewHolder {
        val v = LayoutInflater.from(mParentActivity).inflate(R.layout.seelectricianrewards_history_verified_status_item,
            viewGroup, false)
        // Only an empty string triggers the module fallback; a null from persistent data is kept
        // as it is.
        country = Helpers.getPersistentData("country")
        if (country == "") {
            country = SEElectricianRewardsModule.getInstance()?.country
        }
        return SEInvoiceHistoryViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: SEInvoiceHistoryViewHolder, i: Int) {
        // getItemCount returns 0 for a null list, so binding only happens when the list exists.
        val model: InvoiceDetailsModel = mInvoiceDetailModels!![i]
        updateUI(viewHolder, model)
        // The click listener is set again on every bind, so a recycled row reports the model at
        // its current position.
        mInvoiceDetailModels?.let { it ->
            setListener(viewHolder, it[i]) }
    }

    override fun getItemCount(): Int {
        return mInvoiceDetailModels?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // With no list this returns 0; otherwise it returns the base adapter's id.
        return if (mInvoiceDetailModels == null) 0 else super.getItemId(position)
    }

    /**
     * The row holds two alternative layouts: the purchase-and-upload dates with the first rewards
     * section, and an upload-date-only block with the "1" rewards section. updateViews decides
     * which ones are visible.
     */
    inner class SEInvoiceHistoryViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var mRootView: View? = v
        var mRetailerName: TextView
        var mInvoiceNumber: TextView
        var mConstraintPurchaseUploadDate: ConstraintLayout
        var mPurchaseDate: TextView
        var mUploadedDate: TextView
        var mConstraintRewards: ConstraintLayout
        var mRewardPoints: TextView
        var mRewardsImage:TextView

        var mConstraintUploadDate: ConstraintLayout
        var mUploadedDate1: TextView
        var mConstraintRewards1: ConstraintLayout
        var mRewardsImage1: TextView
        var mRewardPoints1: TextView

        var mConstraintAmount: ConstraintLayout

        init {
            mRetailerName =  v.findViewById(R.id.tv_invoice_label)
            mInvoiceNumber =  v.findViewById(R.id.tv_invoice_number)
            mConstraintPurchaseUploadDate = v.findViewById(R.id.constraint_invoice_dates)
            mPurchaseDate =  v.findViewById(R.id.tv_purchase_date)
            mUploadedDate =  v.findViewById(R.id.tv_uploaded_date)
            mConstraintRewards = v.findViewById(R.id.constraint_rewards)
            mRewardPoints = v.findViewById(R.id.tv_reward_points)
            mRewardsImage = v.findViewById(R.id.img_rewards)

            mConstraintUploadDate = v.findViewById(R.id.constraint_invoice_uploaded_date)
            mUploadedDate1 =  v.findViewById(R.id.tv_uploaded_date1)
            mConstraintRewards1 = v.findViewById(R.id.constraint_rewards1)
            mRewardsImage1 = v.findViewById(R.id.img_rewards1)
            mRewardPoints1 = v.findViewById(R.id.tv_reward_points1)

            mConstraintAmount = v.findViewById(R.id.constraint_amount)

        }
    }

    private fun updateUI(pViewHolder: SEInvoiceHistoryViewHolder, inModel: InvoiceDetailsModel) {
        updateViews(pViewHolder)
        updateDefaultData(pViewHolder, inModel)
    }

    private fun setListener(pViewHolder: SEInvoiceHistoryViewHolder, inModel:
    InvoiceDetailsModel) {
        pViewHolder.mRootView?.setOnClickListener {
            SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.InvoiceTapped)
                // The let only fires when a status type is set, and the constructor always
                // supplies a non-null one.
                mStatusType?.let { block.invoke(it,inModel) }
        }
    }


    private fun updateDefaultData(pViewHolder: SEInvoiceHistoryViewHolder, inModel:
    InvoiceDetailsModel) {
        // The name comes from mRetailer first, then mOfflineRetailer, then uploadedAgainst, and is
        // lowercased. A non-null mRetailer with a null company name sets empty text and does not
        // fall through to the next source. Each field below is written only when its value is
        // present; otherwise the view keeps its current text.
        if(inModel.mRetailer != null){
            pViewHolder.mRetailerName.text = inModel.mRetailer?.mCompanyName?.lowercase()
        }else if(inModel.mOfflineRetailer != null){
            pViewHolder.mRetailerName.text = inModel.mOfflineRetailer?.mCompanyName?.lowercase()
        } else if(inModel.uploadedAgainst != null && inModel.uploadedAgainst?.name!=null){
            pViewHolder.mRetailerName.text = inModel.uploadedAgainst?.name?.lowercase()
        }
        if (!TextUtils.isEmpty(inModel.invoiceId)) {
            pViewHolder.mInvoiceNumber.text = inModel.invoiceId
        }
        if (!TextUtils.isEmpty(inModel.purchaseDate)) {
            pViewHolder.mPurchaseDate.text = inModel.purchaseDate?.let { Helpers.convertDateFormat(it) }
        }
        if (!TextUtils.isEmpty(inModel.created)) {
            pViewHolder.mUploadedDate.text = inModel.created?.let { Helpers.convertDateFormat(it) }
        }

        // The created date goes into both upload-date views, so it shows in whichever layout is
        // visible.
        if (!TextUtils.isEmpty(inModel.created)) {
            pViewHolder.mUploadedDate1.text = inModel.created?.let { Helpers.convertDateFormat(it) }
        }
        // The template turns a null reward into "null", so this check always passes and both
        // reward views always receive the formatter's output.
        if (!TextUtils.isEmpty("${inModel.reward}" )) {
            pViewHolder.mRewardPoints1.text = Helpers.numberFormatter("${inModel.reward}")
            pViewHolder.mRewardPoints.text = Helpers.numberFormatter("${inModel.reward}")
        }
    }

    private fun updateViews(pViewHolder: SEInvoiceHistoryViewHolder) {
        // Visibility is changed only in this branch; for any other country the views keep the
        // visibility they already have.
        if(Helpers.getCountryIsoCode(country)== "THA")
        {
            pViewHolder.mConstraintUploadDate.visibility = View.VISIBLE
            pViewHolder.mConstraintPurchaseUploadDate.visibility = View.GONE
            pViewHolder.mConstraintAmount.visibility = View.GONE
            pViewHolder.mConstraintRewards1.visibility = View.VISIBLE
        }
    }
}
