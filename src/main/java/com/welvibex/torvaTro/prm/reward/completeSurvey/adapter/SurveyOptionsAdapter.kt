/*
 * Lists the answer options of one survey question and keeps each Answer's isChecked flag, the
 * on-screen controls and AnswerSurveyViewModel's selection in step. SingleSelectable questions
 * show a radio button, MultiSelectable and DropdownSelectable show a checkbox, and any other or
 * null type gets no listener. Selection changes go to the view model through updateItemSelection
 * and clearItemSelection by position. After each bind and each checkbox change, enableNextButton
 * tells the view model whether the finish button should be visible.
 */
package com.welvibex.torvaTro.prm.reward.completeSurvey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.Answer
import com.welvibex.torvaTro.base.model.AnswerType
import com.welvibex.torvaTro.prm.reward.completeSurvey.viewmodel.AnswerSurveyViewModel
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.SurveyOptionItemLayoutBinding

class SurveyOptionsAdapter(
                           private val optionsItems: List<Answer>,
                           private val answerType: AnswerType?,
                            private val answerSurveyViewModel: AnswerSurveyViewModel)
    : RecyclerView.Adapter<SurveyOptionsAdapter.SurveyAnswerViewHolder>() {

    class SurveyAnswerViewHolder(binding: SurveyOptionItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val optionTitleTextView: TextView = binding.txtOptionTitle
        val optionCheckbox: CheckBox = binding.imgOptionCheckbox
        val optionRadioButton: RadioButton = binding.imgOptionRadiobutton
        val optionCardViewLayout: CardView = binding.layoutCardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyAnswerViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding=SurveyOptionItemLayoutBinding.inflate(inflater, parent, false)

        return SurveyAnswerViewHolder(binding)
    }

    override fun getItemCount(): Int = optionsItems.size

    override fun onBindViewHolder(holder: SurveyAnswerViewHolder, position: Int) {

        val getItem= optionsItems[position]
        holder.optionTitleTextView.text = getItem.answer
        when (answerType) {
            AnswerType.SingleSelectable -> {
                holder.optionCheckbox.gone()
                holder.optionRadioButton.visible()

                // Single choice: the previously checked option is unchecked in the list and in the
                // view model before the clicked position is reported as selected.
                holder.optionRadioButton.setOnClickListener {

                    // Find the index of the previously selected item
                    val previouslySelectedIndex = optionsItems.indexOfFirst { it.isChecked }

                    // If there was a previously selected item, update its state in ViewModel and UI
                    if (previouslySelectedIndex != -1) {
                        optionsItems[previouslySelectedIndex].isChecked = false
                        answerSurveyViewModel.clearItemSelection(previouslySelectedIndex)
                    }

                    // Update the ViewModel with the selected item
                    answerSurveyViewModel.updateItemSelection(position, true)
                    // Rebinds every row, so each radio button and card background is redrawn from
                    // its Answer's isChecked.
                    notifyDataSetChanged()
                }
            }
            AnswerType.MultiSelectable,
            AnswerType.DropdownSelectable -> {
                holder.optionCheckbox.visible()
                // This listener is attached before the checked state is restored below, so
                // restoring a different state on a recycled row also fires it, passing the view
                // model the same value the item already holds.
                holder.optionCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        answerSurveyViewModel.updateItemSelection(position, true)
                        // The background is changed here as well, so the card updates right away
                        // without waiting for a rebind.
                        holder.optionCardViewLayout.setBackgroundResource(R.drawable.bg_border_survey_for_question_items)

                    } else {
                        holder.optionCardViewLayout.setBackgroundResource(R.color.white)
                        answerSurveyViewModel.clearItemSelection(position)
                    }
                    enableNextButton()
                }
            }

            else ->{

            }

        }
        // Set the checked state based on the getItem's state
        if (optionsItems[position].isChecked) {
            // Both controls are set whatever the answer type, so the visible one always matches
            // the item.
            holder.optionCheckbox.isChecked = true
            holder.optionRadioButton.isChecked = true
            holder.optionCardViewLayout.setBackgroundResource(R.drawable.bg_border_survey_for_question_items)

        } else {
            holder.optionCheckbox.isChecked = false
            holder.optionRadioButton.isChecked = false
            holder.optionCardViewLayout.setBackgroundResource(R.color.white)
        }

        // Call enableNextButton to manage the button state
        enableNextButton()
    }


    // Shows the finish button only when any item is checked
    private fun enableNextButton() {
        // It reads the list's isChecked flags, not the view model; an empty options list gives
        // false, which hides the finish button.
        val isAnyItemChecked = optionsItems.any { it.isChecked }
            answerSurveyViewModel.setBtnFinishVisibility(isAnyItemChecked)
    }

}
