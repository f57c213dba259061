/*
 * Shows the criteria of a function group in two row styles, chosen by each Criteria's viewType.
 * Row one only displays a name and a value. Row two displays a name with either the chosen value
 * or a prompt, and it reports taps to onSelected. selectLocale is the prompt text shown while
 * nothing is selected.
 */
package com.se.module.seequotev2.view.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.databinding.Seequotev2AdapterFunctionGroupSubRowOneBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterFunctionGroupSubRowTwoBinding
import com.se.module.seequotev2.model.group.Criteria

class SEEQuoteV2FunctionGroupsSubDataAdapter(
    private val list: List<Criteria>, private val selectLocale: String, private val onSelected:
        (item: Criteria) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ONE = 0
        const val VIEW_TYPE_TWO = 1
    }

    /**
     * Any viewType other than VIEW_TYPE_ONE gets a row-two holder here. onBindViewHolder binds
     * only 0 and 1, so a row with any other value gets no bind call.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ONE -> {
                val binding = Seequotev2AdapterFunctionGroupSubRowOneBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                ItemRowOneViewHolder(binding)
            }
            else -> {
                val binding = Seequotev2AdapterFunctionGroupSubRowTwoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)

                ItemRowTwoViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (list[position].viewType) {
            VIEW_TYPE_ONE -> (holder as ItemRowOneViewHolder).bind(list[position])

            VIEW_TYPE_TWO -> (holder as ItemRowTwoViewHolder).bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    inner class ItemRowOneViewHolder(
        private val binding: Seequotev2AdapterFunctionGroupSubRowOneBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Criteria) {
            binding.seequotev2Textview48.text = item.criteriaName
            // With exactly one value, that value is shown directly. Otherwise selectedValueLocale
            // is shown only when selectedValue is set and values is non-empty. So three values
            // with no selection gives N/A, and so does a selection with an empty list.
            binding.seequotev2Textview49.text = if (item.values.size == 1) {
                item.values[0].value
            } else {
                if (item.selectedValue != null) {
                    if (item.values.isNotEmpty()) {
                        item.selectedValueLocale
                    } else {
                        "N/A"
                    }
                } else {
                    "N/A"
                }
            }
        }
    }

    inner class ItemRowTwoViewHolder(
        private val binding: Seequotev2AdapterFunctionGroupSubRowTwoBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Criteria) {
            binding.seequotev2Textview26.text = item.criteriaName

            // The null check is on selectedValue, but the text shown is selectedValueLocale. With
            // no selection, the caller's selectLocale prompt appears instead.
            binding.seequotev2Textview27.text =
                if (item.selectedValue == null) selectLocale
                else  {
                    item.selectedValueLocale
                }

            binding.seequotev2Constraintlayout23.setOnClickListener {
                onSelected.invoke(item)
            }
        }
    }


}
