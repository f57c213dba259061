/*
 * Binds a list of Redemption records into rows of the seelectricianrewards_redemption_item layout
 * inside a RecyclerView. Each bind runs onBindViewHolder, then updateUI, then updateDefaultData.
 * updateDefaultData first fills the voucher type label, request id, points and redeemed date. It
 * then picks which status badges and detail rows to show from the pair of couponType and
 * displayStatus. For coupon types ecode, retailerdiscount and retailergift with status View, the
 * view area gets a click listener that builds a SEElectricianRewardsRedeemVoucherRes from the
 * record and navigates from the owning fragment. The list passed to the constructor is read on
 * every bind, and a null list counts as empty.
 */
package com.se.module.seelectricianrewards.rewards.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.giftvoucher.model.SEElectricianRewardsRedeemVoucherRes
import com.se.module.seelectricianrewards.rewards.models.Redemption
import com.se.module.seelectricianrewards.rewards.ui.fragments.SEElectricianRewardsRedemptionFragment
import com.se.module.seelectricianrewards.rewards.ui.fragments.SEElectricianRewardsRedemptionFragmentDirections
import com.se.module.seelectricianrewards.utils.Helpers

/**
 * Adapter for the redemption history list; it needs the host activity for inflating and strings,
 * and the redemption fragment for its NavController.
 */
class RedemptionsAdapter(
    inParentActivity: Activity,
    mFragment: SEElectricianRewardsRedemptionFragment,
    redemptionHistory: ArrayList<Redemption>?,
    inRecyclerView: RecyclerView?
) :
    RecyclerView.Adapter<RedemptionsAdapter.SERedemptionViewHolder>() {
    /**
     * Used as the LayoutInflater context in onCreateViewHolder and for resolving string resources
     * while binding.
     */
    private val mParentActivity: Activity = inParentActivity
    /**
     * Kept so the click handlers can call findNavController on it; navigation only works while
     * this fragment is attached.
     */
    private val fragment = mFragment
    /**
     * Source of every row; may be null, in which case getItemCount reports 0 rows.
     */
    private var mRedemptionHistory: ArrayList<Redemption>? = redemptionHistory
    private var mRecyclerView: RecyclerView? = inRecyclerView

    /**
     * Caches every child view of one row once, so binding only toggles visibility and text. A
     * recycled holder keeps whatever visibility an earlier bind left on views that the current
     * branch of updateDefaultData does not set.
     */
    inner class SERedemptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mRootView: View? = view
        var mVoucherType: TextView = view.findViewById(R.id.tv_voucher_type)
        var mVoucherId: TextView = view.findViewById(R.id.tv_voucher_id)
        var mPoints: TextView = view.findViewById(R.id.tv_points)

        //Redeemed On Components
        var mConstraintRedeemedOn: ConstraintLayout =
            view.findViewById(R.id.constraint_redeemed_on)
        var mRedeemedDate: TextView = view.findViewById(R.id.tv_redeemed_date)

        //Expiry Components
        var mConstraintExpiry: ConstraintLayout = view.findViewById(R.id.constraint_expiry)
        var mExpiryDate: TextView = view.findViewById(R.id.tv_expiry_date)

        //Scanned By Components
        var mConstraintScannedBy: ConstraintLayout = view.findViewById(R.id.constraint_scanned_by)
        var mScannedByValue: TextView = view.findViewById(R.id.tv_scanned_by_value)

        //Wallet Components
        var mConstraintWallet: ConstraintLayout = view.findViewById(R.id.constraint_wallet)
        var mWalletNumber: TextView = view.findViewById(R.id.tv_wallet_number)

        //Transaction Summary
        var mConstraintTxnSummary: ConstraintLayout = view.findViewById(R.id.constraint_txnSummary)
        var mWalletSummary: TextView = view.findViewById(R.id.tv_summary)

        /**
         * The eight status badges; each coupon-type branch shows at most one of them, chosen by
         * displayStatus.
         */
        var mPending: AppCompatTextView = view.findViewById(R.id.btn_pending)
        var mProcessing: AppCompatTextView = view.findViewById(R.id.tv_processing)
        var mApproved: AppCompatTextView = view.findViewById(R.id.tv_approved)
        var mRejected: AppCompatTextView = view.findViewById(R.id.tv_rejected)
        var mUnsuccessful: AppCompatTextView = view.findViewById(R.id.tv_unsuccessful)
        var mUnavailable: AppCompatTextView = view.findViewById(R.id.tv_unavailable)
        var mExpired: AppCompatTextView = view.findViewById(R.id.tv_expired)
        var mSuccess: AppCompatTextView = view.findViewById(R.id.tv_success)
        /**
         * Tappable area with the QR image and view label; a click listener is attached to it only
         * for View statuses.
         */
        var mConstraintView: ConstraintLayout = view.findViewById(R.id.constraint_view)
        var mImageQR: ImageView = view.findViewById(R.id.img_qr)
        var mView: TextView = view.findViewById(R.id.view)
    }


    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row itself; parent is
     * still passed so the layout params of the item root are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SERedemptionViewHolder {
        val view: View = LayoutInflater.from(mParentActivity)
            .inflate(R.layout.seelectricianrewards_redemption_item, parent, false)
        return SERedemptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SERedemptionViewHolder, position: Int) {
        // The non-null assertion holds in practice because getItemCount returns 0 when the list is
        // null, so no bind is requested then.
        val modelObj: Redemption = mRedemptionHistory!![position]
        updateUI(holder, modelObj)
    }

    override fun getItemCount(): Int {
        // Null list means an empty list rather than an error.
        return if (mRedemptionHistory == null) 0 else mRedemptionHistory!!.size
    }

    override fun getItemId(position: Int): Long {
        // With a list present this defers to the RecyclerView default, which reports no stable id
        // unless the adapter overrides it further.
        return if (mRedemptionHistory == null) 0 else super.getItemId(position)
    }

    /**
     * Single entry point for binding a row; all work is delegated to updateDefaultData.
     */
    private fun updateUI(holder: SERedemptionViewHolder, inModel: Redemption) {
        updateDefaultData(holder, inModel)

    }

    /**
     * Fills the header fields, then sets section and badge visibility. Both steps switch on
     * couponType, so a new coupon type needs a label in the first when and a visibility branch in
     * the second.
     */
    private fun updateDefaultData(holder: SERedemptionViewHolder, inModel: Redemption) {
        // Label and request id are written only when both couponType and requestId are non-empty;
        // otherwise the recycled views keep their earlier text.
        if (!TextUtils.isEmpty(inModel.couponVoucher.couponType) && !TextUtils.isEmpty(inModel.requestId)) {
            // Maps the raw coupon type to a display label. For example, "ecode" shows the
            // voucher's own title, "wallet" uses a string resource, and any other non-empty value
            // such as "xyz" falls to "Smart Purse".
            holder.mVoucherType.text = when (inModel.couponVoucher.couponType) {
                "normal" -> {
                    "Regular Voucher"
                }

                "ecode" -> {
                    inModel.couponVoucher.title
                }

                "retailerdiscount" -> {
                    "Retailer discount"
                }

                "retailergift" -> {
                    "Retailer gift"
                }

                "wallet" -> {
                    mParentActivity.getString(R.string.seelectricianrewards_wallet_coupon_type)
                }

                else -> {
                    "Smart Purse"
                }
            }
            holder.mVoucherId.text = inModel.requestId
        }

        if (!TextUtils.isEmpty(inModel.mAmount.toString())) {
            // Inserts the amount into the points format string from resources; for an amount of
            // 250 the placeholder receives "250".
            holder.mPoints.text = String.format(
                mParentActivity.resources.getString(R.string.seelectricianrewards_rewards_points_dynamic),
                inModel.mAmount.toString()
            )
        }

        // TextUtils.isEmpty treats null as empty, so the safe call below only runs on a non-empty
        // creation date, which is then passed to Helpers.convertDateFormat.
        if (!TextUtils.isEmpty(inModel.mCreated))
            holder.mRedeemedDate.text = inModel.mCreated?.let { Helpers.convertDateFormat(it) }

        // Second pass over couponType decides which optional rows and badges are visible; a null
        // couponType takes the else branch.
        when (inModel.couponVoucher.couponType) {
            "normal" -> {
                holder.mConstraintWallet.visibility = View.GONE
                holder.mConstraintScannedBy.visibility = View.GONE
                holder.mConstraintExpiry.visibility = View.GONE
                holder.mSuccess.visibility = View.GONE
                holder.mUnsuccessful.visibility = View.GONE
                holder.mUnavailable.visibility = View.GONE
                holder.mConstraintView.visibility = View.GONE
                holder.mConstraintTxnSummary.visibility = View.GONE
                holder.mExpired.visibility = View.GONE
                holder.mProcessing.visibility = View.GONE

                // Shows exactly one of Approved, Pending or Rejected. Any other status leaves
                // those three badges as the previous bind set them.
                when (inModel.displayStatus) {
                    "Approved" -> {
                        holder.mApproved.visibility = View.VISIBLE
                        holder.mPending.visibility = View.GONE
                        holder.mRejected.visibility = View.GONE
                    }

                    "Pending" -> {
                        holder.mPending.visibility = View.VISIBLE
                        holder.mApproved.visibility = View.GONE
                        holder.mRejected.visibility = View.GONE
                    }

                    "Rejected" -> {
                        holder.mRejected.visibility = View.VISIBLE
                        holder.mPending.visibility = View.GONE
                        holder.mApproved.visibility = View.GONE
                    }
                }
            }

            "retailerdiscount", "retailergift" -> {
                holder.mConstraintWallet.visibility = View.GONE
                holder.mPending.visibility = View.GONE
                holder.mProcessing.visibility = View.GONE
                holder.mUnavailable.visibility = View.GONE
                holder.mUnsuccessful.visibility = View.GONE
                holder.mApproved.visibility = View.GONE
                holder.mRejected.visibility = View.GONE
                holder.mConstraintTxnSummary.visibility = View.GONE

                when (inModel.displayStatus) {
                    "Expired" -> {
                        holder.mExpired.visibility = View.VISIBLE
                        holder.mConstraintExpiry.visibility = View.VISIBLE
                        // A null eCodeExpiry leaves the safe call returning null, so the expiry
                        // date text is cleared rather than formatted.
                        holder.mExpiryDate.text = inModel.eCodeExpiry?.let { Helpers.convertDateFormat(it) }
                        holder.mSuccess.visibility = View.GONE
                        holder.mConstraintScannedBy.visibility = View.GONE
                        holder.mConstraintView.visibility = View.GONE
                        holder.mImageQR.visibility = View.GONE
                        holder.mView.visibility = View.GONE
                    }

                    "Success" -> {
                        holder.mSuccess.visibility = View.VISIBLE
                        holder.mConstraintScannedBy.visibility = View.VISIBLE
                        holder.mScannedByValue.text = inModel.eCodeScannedBy
                        holder.mConstraintView.visibility = View.GONE
                        holder.mImageQR.visibility = View.GONE
                        holder.mView.visibility = View.GONE
                        holder.mConstraintExpiry.visibility = View.GONE
                        holder.mExpired.visibility = View.GONE
                    }

                    "View" -> {
                        holder.mConstraintView.visibility = View.VISIBLE
                        holder.mImageQR.visibility = View.VISIBLE
                        holder.mView.visibility = View.VISIBLE
                        holder.mConstraintExpiry.visibility = View.VISIBLE
                        holder.mExpiryDate.text = inModel.eCodeExpiry?.let { Helpers.convertDateFormat(it) }
                        // Inside the lambda, this is the adapter itself, since Kotlin lambdas have
                        // no receiver of their own. Each bind replaces any listener from earlier
                        // binds. In the Expired and Success cases the area is GONE, so it cannot
                        // receive taps.
                        holder.mConstraintView.setOnClickListener {
                            navigateToGvQrFragment(inModel, this, it)
                        }
                        holder.mSuccess.visibility = View.GONE
                        holder.mConstraintScannedBy.visibility = View.GONE
                        holder.mExpired.visibility = View.GONE

                    }
                }

            }

            "ecode" -> {
                holder.mConstraintWallet.visibility = View.GONE
                holder.mPending.visibility = View.GONE
                holder.mProcessing.visibility = View.GONE
                holder.mApproved.visibility = View.GONE
                holder.mRejected.visibility = View.GONE
                holder.mSuccess.visibility = View.GONE
                holder.mUnsuccessful.visibility = View.GONE
                holder.mExpired.visibility = View.GONE
                holder.mConstraintTxnSummary.visibility = View.GONE
                holder.mConstraintScannedBy.visibility = View.GONE

                if (inModel.displayStatus == "View") {
                    holder.mConstraintView.visibility = View.VISIBLE
                    holder.mView.visibility = View.VISIBLE
                    holder.mConstraintExpiry.visibility = View.VISIBLE
                    holder.mExpiryDate.text = inModel.eCodeExpiry?.let { Helpers.convertDateFormat(it) }
                    // Tapping opens the e-code screen rather than the QR screen used for retailer
                    // coupons.
                    holder.mConstraintView.setOnClickListener {
                        navigateToGvEcodeFragment(inModel, this, it)
                    }
                    holder.mUnavailable.visibility = View.GONE
                } else if (inModel.displayStatus == "Unavailable") {
                    holder.mUnavailable.visibility = View.VISIBLE
                    holder.mConstraintView.visibility = View.GONE
                    holder.mView.visibility = View.GONE
                    holder.mConstraintExpiry.visibility = View.GONE
                }
            }

            "wallet" -> {
                holder.mConstraintWallet.visibility = View.VISIBLE
                holder.mWalletNumber.text = inModel.wallet
                holder.mConstraintExpiry.visibility = View.GONE
                holder.mConstraintScannedBy.visibility = View.GONE

                holder.mUnavailable.visibility = View.GONE
                holder.mConstraintView.visibility = View.GONE
                holder.mApproved.visibility = View.GONE
                holder.mRejected.visibility = View.GONE
                holder.mExpired.visibility = View.GONE



                when (inModel.displayStatus) {
                    "Processing" -> {
                        holder.mProcessing.visibility = View.VISIBLE
                        holder.mPending.visibility = View.GONE
                        holder.mSuccess.visibility = View.GONE
                        holder.mUnsuccessful.visibility = View.GONE
                        holder.mConstraintTxnSummary.visibility = View.GONE

                    }

                    "Success" -> {
                        holder.mSuccess.visibility = View.VISIBLE
                        holder.mProcessing.visibility = View.GONE
                        holder.mPending.visibility = View.GONE
                        holder.mUnsuccessful.visibility = View.GONE
                        holder.mConstraintTxnSummary.visibility = View.GONE


                    }

                    "Pending" -> {
                        holder.mPending.visibility = View.VISIBLE
                        holder.mProcessing.visibility = View.GONE
                        holder.mSuccess.visibility = View.GONE
                        holder.mUnsuccessful.visibility = View.GONE
                        holder.mConstraintTxnSummary.visibility = View.GONE
                    }

                    "Unsuccessful" -> {
                        // This is the only branch in the adapter that makes the transaction
                        // summary visible.
                        holder.mUnsuccessful.visibility = View.VISIBLE
                        holder.mConstraintTxnSummary.visibility = View.VISIBLE
                        holder.mWalletSummary.text = inModel.txnSummary
                        holder.mSuccess.visibility = View.GONE
                        holder.mProcessing.visibility = View.GONE
                        holder.mPending.visibility = View.GONE

                    }
                }
            }

            else -> {
                // For unrecognised or null coupon types, all eight badges and every optional row
                // are hidden. Only the type label, id, points and redeemed date remain, and the
                // redeemed-on row's visibility is not changed.
                holder.mConstraintWallet.visibility = View.GONE
                holder.mConstraintTxnSummary.visibility = View.GONE
                holder.mProcessing.visibility = View.GONE
                holder.mUnavailable.visibility = View.GONE
                holder.mConstraintView.visibility = View.GONE
                holder.mConstraintExpiry.visibility = View.GONE
                holder.mConstraintScannedBy.visibility = View.GONE
                holder.mPending.visibility = View.GONE
                holder.mSuccess.visibility = View.GONE
                holder.mUnsuccessful.visibility = View.GONE
                holder.mApproved.visibility = View.GONE
                holder.mRejected.visibility = View.GONE
                holder.mExpired.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the navigation argument from the tapped record. Each non-null assertion throws if
     * couponType, eCode, eCodeExpiry or success is null on that record, so only records carrying
     * all four should reach the View status for e-codes.
     */
    private fun navigateToGvEcodeFragment(
        inModel: Redemption,
        adapter: RedemptionsAdapter,
        it: View?
    ) {
        // The voucher title is passed as text. The false and 0 arguments are fixed for every
        // navigation from this list.
        val action =
            SEElectricianRewardsRedemptionFragmentDirections.actionRedemptionHistoryToGvEcodeFragment(
                SEElectricianRewardsRedeemVoucherRes(
                    inModel.couponVoucher.couponType!!,
                    inModel.eCode!!,
                    inModel.eCodeExpiry!!,
                    inModel.success!!,
                    false,
                    inModel.couponVoucher.title.toString(),
                    0
                )
            )
        Helpers.safeNavigate(adapter.fragment.findNavController(), action)
    }

    /**
     * Same argument building as the e-code path, with the same four non-null assertions, but the
     * title argument is an empty string and the target is the QR screen.
     */
    private fun navigateToGvQrFragment(
        inModel: Redemption,
        adapter: RedemptionsAdapter,
        it: View?
    ) {
        val action =
            SEElectricianRewardsRedemptionFragmentDirections.actionRedemptionHistoryToGvQrFragment(
                SEElectricianRewardsRedeemVoucherRes(
                    inModel.couponVoucher.couponType!!,
                    inModel.eCode!!,
                    inModel.eCodeExpiry!!,
                    inModel.success!!,
                    false,
                    "",
                    0
                )
            )
        // Navigation goes through Helpers.safeNavigate with the fragment's NavController rather
        // than calling navigate directly.
        Helpers.safeNavigate(adapter.fragment.findNavController(), action)
    }


}
