/*
 * Lists plain strings, one per row, and writes each into the title text of the functions item
 * layout. Rows have no click handling, and the list size fixes the row count.
 */
package com.se.module.seequotev2.view.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterFunctionsItemBinding

class SEEQuoteV2FrameAdapter(
    private val listOfInstallationType: List<String>,
) : RecyclerView.Adapter<SEEQuoteV2FrameAdapter.SEEQuoteV2InstallationTypeViewHolder>() {


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): SEEQuoteV2InstallationTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        // Passing parent still lets the layout parameters resolve.
        val binding = Seequotev2AdapterFunctionsItemBinding.inflate(inflater, parent, false)
        return SEEQuoteV2InstallationTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SEEQuoteV2InstallationTypeViewHolder, position: Int) {
        holder.bind(listOfInstallationType[position])
    }


    override fun getItemCount(): Int {
        return listOfInstallationType.size
    }

    inner class SEEQuoteV2InstallationTypeViewHolder(
        private val binding: Seequotev2AdapterFunctionsItemBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: String) {
            binding.txtTitle.text = s
        }
    }
}
