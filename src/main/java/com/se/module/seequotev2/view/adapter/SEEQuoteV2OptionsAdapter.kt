/*
 * Renders a list of product questions, picking each row's layout from its controlType: up to four
 * radio buttons, a switch, a spinner, or a hidden empty row for any other value. getItemViewType
 * and onCreateViewHolder map the same constants to holders, and onBindViewHolder casts the holder
 * by reading controlType again, so these must stay in agreement. Every row reports a user choice
 * through onSelected with the question and the chosen option mapping. The adapter never changes
 * isSelected itself, so checked states only change when the caller updates the models and rebinds.
 */
package com.se.module.seequotev2.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterOptionsDropdownBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterOptionsRadioBinding
import com.se.module.seequotev2.databinding.Seequotev2AdapterOptionsToggleBinding
import com.se.module.seequotev2.databinding.Seequotev2ViewEmptyBinding
import com.se.module.seequotev2.helper.toPX
import com.se.module.seequotev2.model.product.FdQuestion
import com.se.module.seequotev2.model.product.QuestionOptionMapping

class SEEQuoteV2OptionsAdapter(
    private val list: List<FdQuestion>,
    private val onSelected: (FdQuestion, QuestionOptionMapping) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values, compared directly with FdQuestion.controlType.
     */
    companion object {
        const val RADIO = 1
        const val TOGGLE = 2
        const val DROPDOWN = 3
    }

    inner class RadioViewHolder(private val binding: Seequotev2AdapterOptionsRadioBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FdQuestion) {
            binding.title.text = item.localeName ?: item.questionKey
            // Both rows are cleared first because a recycled holder would otherwise keep the
            // buttons of the question it showed before.
            binding.radioGroup.removeAllViews()
            binding.radioGroupOne.removeAllViews()
            // The first two options go in the first row, the next two in the second row
            item.questionOptionMappings.forEachIndexed { index, mapping ->
                val context = binding.root.context
                // Options at index 4 and above match no branch and get no button.
                when (index) {
                    0, 1 -> { binding.radioGroup.addView(getRadioButton(context, item, mapping)) }
                    2, 3 -> { binding.radioGroupOne.addView(getRadioButton(context, item, mapping)) }

                }
            }
        }
    }

    /**
     * Checked state and tint come only from mapping.isSelected: green when selected, border colour
     * otherwise. A click does not mark anything itself; it just passes the question and this
     * mapping to onSelected.
     */
    fun getRadioButton(context: Context, item: FdQuestion, mapping: QuestionOptionMapping): RadioButton {
        return RadioButton(context).apply {
            text = mapping.localeName ?: mapping.optionKey
            setTextSize(12F)
            setTextColor(ContextCompat.getColor(context, R.color.SEEQuoteV2_black))
            gravity = Gravity.TOP
            buttonDrawable = ContextCompat.getDrawable(context, R.drawable.seequotev2_radio_drawable)
            if (mapping.isSelected) {
                isChecked = true
                setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.SEEQuoteV2_green)))
            } else if (!mapping.isSelected) {
                isChecked = false
                setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.SEEQuoteV2_border)))
            }
            setPadding(12.toPX, 0, 24.toPX, 1.toPX)
            setOnClickListener { onSelected(item, mapping) }
        }
    }

    inner class ToggleViewHolder(private val binding: Seequotev2AdapterOptionsToggleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FdQuestion) {
            binding.title.text = item.localeName ?: item.questionKey
            // The switch state comes from the question's own isSelected, not from its option
            // mappings.
            binding.toggle.isChecked = item.isSelected

            // A disabled question dims both the switch and its title to 0.6 alpha, so the row
            // reads as unavailable.
            if (item.isEnabled) {
                binding.toggle.isEnabled = true
                binding.toggle.alpha = 1f
                binding.title.alpha = 1f
            } else {
                binding.toggle.isEnabled = false
                binding.toggle.alpha = 0.6f
                binding.title.alpha = 0.6f
            }

            when{
                // Branch order matters: any non-null title wins over the border setting. A blank
                // title hides the heading but draws a green bottom stroke under the title with a
                // smaller bottom padding.
                item.title != null -> {
                    if (item.title?.trim()?.isNotEmpty() == true) {
                        binding.heading.text = item.title
                        binding.heading.visibility = View.VISIBLE
                        binding.title.setPadding(0, 12.toPX, 0, 12.toPX)
                        binding.title.setBackgroundResource(0)
                    } else {
                        binding.heading.visibility = View.GONE
                        binding.title.setPadding(0, 12.toPX, 0, 6.toPX)
                        binding.title.setBackgroundResource(R.drawable.seequotev2_stroke_bottom_green)
                    }
                }
                // The "Border" match ignores case. It adds a 50 right padding and a plain bottom
                // stroke.
                !item.border.isNullOrEmpty() && item.border.equals("Border", true) -> {
                    binding.heading.visibility = View.GONE
                    binding.title.setPadding(0, 12.toPX, 50.toPX, 16.toPX)
                    binding.title.setBackgroundResource(R.drawable.seequotev2_stroke_bottom)
                }
                else -> {
                    binding.heading.visibility = View.GONE
                    binding.title.setPadding(0, 12.toPX, 0, 12.toPX)
                    binding.title.setBackgroundResource(0)
                }
            }


            // The click listener runs after the switch has flipped, so isChecked is already the
            // new state. Turning it on searches for a key ending in "true". If no key matches,
            // nothing is reported, but the switch stays flipped.
            binding.toggle.setOnClickListener { view ->
                // Pick the option whose key ends with the switch's new state ("true"/"false")
                val mapping = item.questionOptionMappings.find { it.optionKey.endsWith((view as SwitchCompat).isChecked.toString(), true) }
                if (mapping != null)
                    onSelected(item, mapping)
            }
        }
    }

    inner class DropdownViewHolder(private val binding: Seequotev2AdapterOptionsDropdownBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FdQuestion) {
            binding.title.text = item.localeName ?: item.questionKey
            // Only options with a non-empty localeName are listed, so spinner positions index
            // dropDownMappings, not the full questionOptionMappings.
            val dropDownMappings = item.questionOptionMappings.filter { !it.localeName.isNullOrEmpty() }
            val dropDownList =
                dropDownMappings.mapNotNull { it.localeName }

            val dropDownAdapter = ArrayAdapter(
                binding.root.context,
                R.layout.seequotev2_spinner_textview,
                dropDownList
            )

            dropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            binding.spinner.adapter = dropDownAdapter

            // indexOfFirst gives -1 when nothing is selected. The index > 0 check sends both -1
            // and 0 to the first entry.
            val index = dropDownMappings.indexOfFirst { it.isSelected }
            binding.spinner.setSelection(if (index > 0) index else 0, false)

            // Only selections made after the user touched the spinner are reported
            var isTouched = false
            // Returning false leaves the touch to the spinner, so it still opens normally.
            binding.spinner.setOnTouchListener { _, _ ->
                isTouched = true
                false
            }

            // The selection made above, before a touch, arrives here with isTouched false and is
            // not reported.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, pos: Int, id: Long
                ) {
                    if (isTouched)
                        onSelected(item, dropDownMappings[pos])
                    // Reset after each callback, so one touch reports at most one selection.
                    isTouched = false
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // The heading shows only for a title that is not blank after trimming.
            if (item.title == null) {
                binding.heading.visibility = View.GONE
            } else if (item.title?.trim()?.isEmpty() == true) {
                binding.heading.visibility = View.GONE
            } else {
                binding.heading.text = item.title
                binding.heading.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rows whose controlType is not one of the three constants take no space.
     */
    inner class EmptyViewHolder(private val binding: Seequotev2ViewEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.root.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RADIO -> RadioViewHolder(Seequotev2AdapterOptionsRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TOGGLE -> ToggleViewHolder(Seequotev2AdapterOptionsToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            DROPDOWN -> DropdownViewHolder(Seequotev2AdapterOptionsDropdownBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> EmptyViewHolder(Seequotev2ViewEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only while controlType at this position matches the value
        // getItemViewType returned when the holder was created.
        when (list[position].controlType) {
            RADIO -> (holder as RadioViewHolder).bind(list[position])
            TOGGLE -> (holder as ToggleViewHolder).bind(list[position])
            DROPDOWN -> (holder as DropdownViewHolder).bind(list[position])
            else -> (holder as EmptyViewHolder).bind()
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].controlType
}
