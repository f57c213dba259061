/*
 * Shows a searchable list of sellers and reports which one the user taps. The constructor's list
 * is kept as the source, and the rows are drawn from a second, filtered list. The Filter builds a
 * new list on a worker thread. publishResults then stores the query and posts the new list to the
 * RecyclerView before redrawing. updateUI reads the stored query to highlight matches and sends
 * taps through the listener.
 */
package com.se.module.seelectricianrewards.invoice.ui.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seelectricianrewards.R
import com.se.module.seelectricianrewards.invoice.models.SellerModel
import com.se.module.seelectricianrewards.utils.Helpers
import com.se.module.seelectricianrewards.utils.SEElectricianRewardsAnalytics
import java.util.Locale

class SEElectricianRewardsPartnerSearchRVAdapter(
    private val inParentActivity: Activity,
    inSellerModels: ArrayList<SellerModel>?,
    inPartnerSearchRVAdapter: SEPartnerAdapterListener?,
    inRecyclerView: RecyclerView?
): RecyclerView.Adapter<SEElectricianRewardsPartnerSearchRVAdapter.SEPartnerSearchViewHolder>(), Filterable {

    /**
     * This is the unfiltered source that every search reads. It is never replaced, so clearing the
     * query brings back the full list.
     */
    private var mSellerModels: ArrayList<SellerModel>? = inSellerModels
    var mQuery:String? = null
    /**
     * Starts as the same list object as mSellerModels. Each filter that finds a match swaps in a
     * new list. onBindViewHolder, getItemCount and getItemId all read only this list.
     */
    private var mFilteredSellerModels: ArrayList<SellerModel>? = inSellerModels
    private var mPartnerAdapterListener: SEPartnerAdapterListener? = inPartnerSearchRVAdapter
    private var mRecyclerView: RecyclerView? = inRecyclerView

    /**
     * Holders are reused, so updateUI resets the name text, the click listener and the highlight
     * on every bind instead of keeping the values from an earlier row.
     */
    inner class SEPartnerSearchViewHolder(inRootView: View) : RecyclerView.ViewHolder(inRootView) {
        var mRootView: View? = inRootView
        private val sellerName: TextView = inRootView.findViewById(R.id.tv_sellerName)
        private val offlineOrOnline: TextView = inRootView.findViewById(R.id.tv_offline_or_online)

        fun updateUI(inModel: SellerModel) {
             try {

                 if (!TextUtils.isEmpty(inModel.mCompanyName)) {
                     // Shows the lowercased company name, or else the name. If both are empty, the
                     // text is cleared.
                     sellerName.text = inModel.mCompanyName?.lowercase()
                 } else if (!TextUtils.isEmpty(inModel.mName)) {
                     sellerName.text = inModel.mName?.lowercase()
                 } else {
                     sellerName.text = ""
                 }
                 // The color is set only when mAccountType is not empty, so an empty type keeps
                 // the color a reused row had before.
                 offlineOrOnline.text = inModel.mAccountType
                 if (!TextUtils.isEmpty(inModel.mAccountType))
                     offlineOrOnline.setTextColor(
                         inParentActivity.getColor(
                             getColorCodeForPartnerType(
                                 inModel.mAccountType ?: ""
                             )
                         )
                     )


                 // The listener is replaced on each bind and captures the model bound now. A
                 // reused row therefore reports the seller it currently shows.
                 mRootView?.setOnClickListener {
                     SEElectricianRewardsAnalytics.logEvent(SEElectricianRewardsAnalytics.Event.RetailerSelected)
                     mPartnerAdapterListener?.onPartnerSelected(inModel)
                 }

                 // mQuery is set in publishResults. When it is empty, no highlight is applied. The
                 // name text passed in is the lowercased one.
                 if(!TextUtils.isEmpty(mQuery) && mQuery!=null) {
                     Helpers.highlightMask(sellerName,sellerName.text.toString(),mQuery?:"", inParentActivity.getColor(R.color.seelectricianrewards_blue))
                 }
             }  catch (ex:Exception) {
                 ex.printStackTrace()
             }
        }
    }


    interface SEPartnerAdapterListener {
        fun onPartnerSelected(inModel: SellerModel)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SEPartnerSearchViewHolder {
        val lInflater: LayoutInflater = LayoutInflater.from(inParentActivity)
        val view: View =
            lInflater.inflate(R.layout.seelectricianrewards_auto_complete_row, parent, false)
        return SEPartnerSearchViewHolder(view)

    }

    override fun onBindViewHolder(holder: SEPartnerSearchViewHolder, position: Int) {
        try {
            // An empty or null list skips binding entirely. Any bad position is caught here and
            // only printed.
            if (mFilteredSellerModels != null && mFilteredSellerModels?.isNotEmpty() == true) {
                val lSellerModel = mFilteredSellerModels!![position]
                holder.updateUI(lSellerModel)
            }
        } catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return if(mFilteredSellerModels==null) 0 else mFilteredSellerModels?.size ?: 0
    }

    /**
     * A null list gives 0. Otherwise the base RecyclerView.Adapter value is used, which is NO_ID
     * because stable ids are not set up here.
     */
    override fun getItemId(inPosition: Int): Long {
        return if (mFilteredSellerModels == null) {
            0
        } else {
            super.getItemId(inPosition).toLong()
        }
    }

    private fun getColorCodeForPartnerType(inAccountType: String): Int {
        // The match is exact and case-sensitive: "online" gets the default color, while "Online"
        // or "offline" get dark grey.
        return if ("online" == inAccountType) com.se.module.seui.R.color.seui_default_color else com.se.module.seui.R.color.seui_dark_grey
    }


    override fun getFilter(): Filter {

        return object: Filter() {

            /**
             * Runs on the Filter's worker thread. An empty query returns the source list. Any
             * other query filters the source into a new list and returns it, leaving the stored
             * lists to publishResults.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                try {
                    val charString = charSequence.toString()
                    var resultList = mSellerModels
                    if (charString.isEmpty()) {
                        resultList = mSellerModels
                    } else {
                        mSellerModels?.let { sellerModels ->
                            val filteredList = ArrayList<SellerModel>()
                            sellerModels.forEach {
                                handleModelFilteredData(it,filteredList,charString)
                            }

                            resultList = filteredList
                        }
                    }
                    val filterResult = FilterResults()
                    filterResult.values = resultList
                    return filterResult
                } catch (lEx: Exception) {
                    lEx.printStackTrace()
                }
                // Reached only after an exception, and it falls back to the full source list.
                val filterResult = FilterResults()
                filterResult.values = mSellerModels
                return filterResult
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                try {
                    // The query is stored even when the list is not replaced below, so later binds
                    // highlight the newest text.
                    mQuery = charSequence.toString()
                    val filteredList = filterResults.values as ArrayList<SellerModel>
                    handlePublishResultsData(filteredList)
                } catch (lEx: Exception) {

                }
            }
        }
    }

    private fun handlePublishResultsData(filteredList: ArrayList<SellerModel>) {
        // An empty result keeps the current rows on screen. For example, a query that matches
        // nothing leaves the previous matches showing.
        if (filteredList.isNotEmpty()) {
            // The swap and redraw are posted to the RecyclerView's UI queue. If mRecyclerView is
            // null, the list is never updated.
            mRecyclerView?.post {
                mFilteredSellerModels = filteredList
                notifyDataSetChanged()
            }
        }
    }

    // Adds the model when its company name, or else its name, contains the trimmed query
    private fun handleModelFilteredData(
        model: SellerModel,
        filteredList: java.util.ArrayList<SellerModel>,
        charString: String
    ) {
        val name = model.mCompanyName ?: ""
        val companyName =
            model.mName ?: ""
        // Here name holds mCompanyName and companyName holds mName. Both sides are trimmed of
        // characters up to ' ', such as spaces and control characters. Example: the query " Ele "
        // becomes "ele", and "ELECTRO Ltd" becomes "electro ltd", so it matches. The source text
        // is lowercased with Locale.ROOT and the query with the default locale.
        if (name.trim { it <= ' ' }.lowercase(Locale.ROOT).contains(charString.trim { it <= ' ' }
                .lowercase(Locale.getDefault()))) {
            filteredList.add(model)
            return
        } else if (companyName.trim { it <= ' ' }.lowercase(Locale.ROOT)
                .contains(charString.trim { it <= ' ' }
                    .lowercase(Locale.getDefault()))) {
            filteredList.add(model)
            return
        }
    }
}
