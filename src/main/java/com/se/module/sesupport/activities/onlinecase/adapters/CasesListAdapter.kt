/*
 * Shows support cases as cards, with an optional single loading row after the last card. Positions
 * below items.size map to case cards, and the one position equal to items.size maps to the loader
 * while showLoadingFooter is set. submitList replaces every case at once, while showLoading and
 * hideLoading toggle the footer with targeted insert and remove notifications. Tapping a card
 * passes its caseId to SEOnlineCaseSupport.showCaseDetails.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.R
import com.se.module.sesupport.SEOnlineCaseSupport
import com.se.module.sesupport.databinding.SesupportItemCasesListBinding
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.helpers.onlinecase.CaseStatusHelper
import com.se.module.sesupport.model.onlinecase.Case
import com.se.module.sesupport.model.onlinecase.CaseList

class CasesListAdapter(
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_LOADING = 1
    }

    private val items = mutableListOf<Case>()
    /**
     * Adds one position after the last case; getItemCount and getItemViewType both read it.
     */
    private var showLoadingFooter = false

    fun submitList(caseList: CaseList) {
        items.clear()
        items.addAll(caseList.cases)
        notifyDataSetChanged()
    }

    fun showLoading() {
        // The guard stops repeated calls from announcing a second insert for a row that already
        // exists.
        if (!showLoadingFooter) {
            showLoadingFooter = true
            // The footer's index is items.size, so 10 cases put it at position 10.
            notifyItemInserted(items.size)
        }
    }

    fun hideLoading() {
        if (showLoadingFooter) {
            showLoadingFooter = false
            // Reports the removal at items.size, the same slot getItemViewType treats as the
            // loader.
            notifyItemRemoved(items.size)
        }
    }

    override fun getItemCount(): Int {
        return items.size + if (showLoadingFooter) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 cases and the footer on, positions 0 to 2 give TYPE_ITEM and position 3 gives
        // TYPE_LOADING.
        return if (position < items.size) TYPE_ITEM else TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding =
                SesupportItemCasesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CaseItemViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.sesupport_item_loading, parent, false)
            LoadingViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind, so only case holders are filled.
        if (holder is CaseItemViewHolder) {
            val currentCase = items[position]
            holder.bindCase(activity, currentCase)
            holder.itemView.setOnClickListener {
                SEOnlineCaseSupport.showCaseDetails(activity, currentCase.caseId)
            }
        }
    }

    class CaseItemViewHolder(private val binding: SesupportItemCasesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCase(context: Context, currentCase: Case) {
            binding.createCaseStatusInclude.casesStatusText.text = CaseStatusHelper.getTranslationForCaseStatus(context, currentCase.customerStatus, currentCase.caseNumber)
            binding.createCaseStatusInclude.casesStatusBullet.background = CaseStatusHelper.getBulletDrawableForCaseStatus(context, currentCase.customerStatus, currentCase.caseNumber)
            // Picks the pattern from the raw string's shape: a space means 'yyyy-MM-dd HH:mm:ss',
            // a 'T' means the ISO form with milliseconds and Z, and anything else is shown
            // unchanged.
            binding.caseCardDate.text = if (currentCase.createdDate.contains(' ')) {
                DateHelper.formatDate("yyyy-MM-dd HH:mm:ss", currentCase.createdDate)
            } else if (currentCase.createdDate.contains('T')){
                DateHelper.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", currentCase.createdDate)
            } else {
                currentCase.createdDate
            }
            binding.caseCardNumber.text = currentCase.caseNumber
            binding.caseCardSubject.text = currentCase.subject
            // An empty product hides the line with GONE so it takes no space; both branches set
            // visibility, so recycled rows are reset.
            if (currentCase.product.isNotEmpty()) {
                binding.caseCardProduct.text = String.format(context.getString(R.string.sesupport_case_product_with_value),currentCase.product)
                binding.caseCardProduct.visibility = View.VISIBLE
            } else {
                binding.caseCardProduct.visibility = View.GONE
            }
        }
    }

    class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
