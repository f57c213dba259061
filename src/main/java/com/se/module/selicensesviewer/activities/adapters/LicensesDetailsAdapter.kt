/*
 * Shows one row per license of a single third party and reports taps back to the caller.
 * onCreateViewHolder inflates the shared list-item layout, and onBindViewHolder takes the license
 * at the row's position in thirdParty.licenses and passes it to ViewHolder.bind. bind writes the
 * license name and sends taps on the whole row to onLicenseClick, while getItemCount keeps the row
 * count equal to that list's size.
 */
package com.se.module.selicensesviewer.activities.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.se.module.selicensesviewer.databinding.SelicensesviewerItemListLicenseBinding
import com.se.module.selicensesviewer.models.ThirdParty
import com.se.module.selicensesviewer.models.ThirdPartyLicense
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for displaying licenses of third party in list.
 */
internal class LicensesDetailsAdapter(
    private val thirdParty: ThirdParty,
    private val onLicenseClick: (item: ThirdPartyLicense) -> Unit
) : RecyclerView.Adapter<LicensesDetailsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: SelicensesviewerItemListLicenseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(thirdPartyLicense: ThirdPartyLicense) {
            // A null license name gives an empty row instead of an error.
            binding.libName.text = thirdPartyLicense.license.orEmpty()
            binding.root.setOnClickListener {
                onLicenseClick.invoke(thirdPartyLicense)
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
        holder.bind(thirdPartyLicense = thirdParty.licenses[position])
    }

    override fun getItemCount(): Int {
        return thirdParty.licenses.size
    }
}
