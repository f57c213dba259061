/*
 * Lists third parties by name and opens a details screen for the one tapped. Each row binds the
 * ThirdParty at its position in licensesInfo and shows its name. A tap on the name builds an
 * intent through SELicensesDetailsActivity.createInstance from the host activity and that
 * ThirdParty, then starts it from the same activity, so the adapter must not outlive that
 * activity.
 */
package com.se.module.selicensesviewer.activities.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.selicensesviewer.activities.SELicensesDetailsActivity
import com.se.module.selicensesviewer.databinding.SelicensesviewerItemListLicenseBinding
import com.se.module.selicensesviewer.models.ThirdParty
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for displaying third party licenses list.
 */
internal class LicensesListAdapter(
    private val activity: Activity,
    private val licensesInfo: List<ThirdParty>
) : RecyclerView.Adapter<LicensesListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: SelicensesviewerItemListLicenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(thirdParty: ThirdParty) {
            binding.libName.text = thirdParty.name
            // The listener is on the name view, not the row root, so only taps that land on that
            // view open details.
            binding.libName.setOnClickListener {
                val intent = SELicensesDetailsActivity.createInstance(
                    activity,
                    thirdParty
                )

                activity.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SelicensesviewerItemListLicenseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(thirdParty = licensesInfo[position])
    }

    override fun getItemCount(): Int {
        return licensesInfo.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each row its own view type, and RecyclerView reuses a
        // holder only for rows of the same type.
        return position
    }
}
