/*
 * Shows a list of point history entries in a RecyclerView, one row per entry with its comment,
 * formatted date and a signed, colored points amount. onCreateViewHolder inflates the row layout,
 * and the view holder looks up its three text views once. onBindViewHolder passes the entry at
 * that position to updateDefaultData, which fills each field or blanks it. The entry's status
 * string picks both the sign and the color of the points through two small lookups. A null list
 * makes the adapter report zero items.
 */
package com.se.module.seelectricianrewards.rewards.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.rewards.models.PointHistory
import com.se.module.seelectricianrewards.utils.Helpers

class PointHistoryAdapter(
    inParentActivity: Activity,
    pointHistory : ArrayList<PointHistory>?,
    inRecyclerView : RecyclerView?
) :
    RecyclerView.Adapter<PointHistoryAdapter.SEPointHistoryViewHolder>(){

    /**
     * Used as the context for inflating rows and for resolving color resources.
     */
    private val mParentActivity : Activity = inParentActivity
    private var mPointHistory : ArrayList<PointHistory>? = pointHistory
    private var mRecyclerView : RecyclerView? = inRecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEPointHistoryViewHolder {
        val itemView = LayoutInflater.from(mParentActivity).inflate(R.layout.seelectricianrewards_point_history_item, parent, false)
        return SEPointHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SEPointHistoryViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 for a null list, so no bind
        // happens in that case.
        updateUI(holder, mPointHistory!![position])
    }

    override fun getItemCount(): Int {
        if(mPointHistory == null) {
            return 0
        }
        return mPointHistory!!.size
    }

    override fun getItemId(position: Int): Long {
        // With no list the id is 0; otherwise the base adapter's default id is returned.
        if(mPointHistory  == null) {
            return 0
        }
        return super.getItemId(position)
    }

    private fun updateUI(holder: SEPointHistoryViewHolder, inModel: PointHistory) {
        updateDefaultData(holder, inModel)
    }

    private fun updateDefaultData(holder: SEPointHistoryViewHolder, inModel : PointHistory) {

        // Blank text is set explicitly because holders are recycled, and a reused row would
        // otherwise keep the previous entry's comment.
        if(!TextUtils.isEmpty(inModel.mComment)) {
            holder.mComment.text = inModel.mComment
        } else {
            holder.mComment.text = ""
        }

        if(!TextUtils.isEmpty(inModel.mDate)) {
            // The let skips the conversion when the date is null; a non-empty date is shown in the
            // format Helpers.convertDateFormat produces.
            holder.mDate.text = inModel.mDate?.let { Helpers.convertDateFormat(it) }
        } else {
            holder.mDate.text = ""
        }

        // Text is the status sign followed by the formatted reward, e.g. status "Used" with reward
        // 250 gives "-" before Helpers.numberFormatter("250"); the text color is set only in this
        // branch.
        if(inModel.mReward != null && !TextUtils.isEmpty(inModel.mReward.toString())) {
            holder.mPoints.text = getSymbolForStatus(inModel.mStatus)+Helpers.numberFormatter(inModel.mReward.toString())
            holder.mPoints.setTextColor(ContextCompat.getColor(mParentActivity, getColorCodeForStatus(inModel.mStatus)))
        } else {
            holder.mPoints.text = ""
        }
    }

    /**
     * Only "Used" maps to red; "Earned", any other status and null use the default color.
     */
    private fun getColorCodeForStatus(inStatus : String?) : Int {

        val retColor = com.se.module.seui.R.color.seui_default_color

        return when (inStatus) {
            "Earned" -> { com.se.module.seui.R.color.seui_default_color }
            "Used" -> { com.se.module.seui.R.color.seui_red }
            else -> { retColor }
        }
    }

    /**
     * Only "Used" yields "-"; every other status, including null, yields "+".
     */
    private fun getSymbolForStatus(inStatus : String?) : String {
        return when (inStatus) {
            "Earned" -> { "+" }
            "Used" -> { "-" }
            else -> { "+" }
        }
    }

    /**
     * Caches the row's three text views when the holder is created, so binding does not search the
     * view tree again.
     */
    inner class SEPointHistoryViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        var mRootView: View? = view

        var mComment: TextView
        var mDate: TextView
        var mPoints: TextView

        init {
            mComment = view.findViewById(R.id.tv_comment)
            mDate = view.findViewById(R.id.tv_date)
            mPoints = view.findViewById(R.id.tv_points)
        }
    }
}
