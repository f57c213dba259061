/*
 * Lists the answer options for one business profile question, using a radio button for SINGLE and
 * a checkbox for MULTIPLE or DROPDOWN, and mirrors each selection to BusinessProfileViewModel.
 * Each option's isChecked flag is read on every bind to set both controls and the card background.
 * After each bind and each checkbox change, enableNextButton tells the view model whether any
 * option is checked. A radio tap clears the previously checked option, records the new one in the
 * view model and rebinds every row.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.base.model.ProfileAnswer
import com.welvibex.torvaTro.base.model.ProfileAnswerType
import com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels.BusinessProfileViewModel
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.BusinessProfileOptionItemLayoutBinding

class ProfileAnswerAdapter(
    private val optionsItems: List<ProfileAnswer>,
    private val answerType: ProfileAnswerType?,
    private val profileViewModel: BusinessProfileViewModel
) : RecyclerView.Adapter<ProfileAnswerAdapter.ProfileAnswerViewHolder>() {


    class ProfileAnswerViewHolder(binding: BusinessProfileOptionItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val txtOption: TextView = binding.txtProfileOption
        val optionCheckbox: CheckBox = binding.imgOptionCheckbox
        val optionRadioButton: RadioButton = binding.imgOptionRadiobutton
        val optionCardLayout: CardView = binding.layoutCardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileAnswerViewHolder {
        val binding =
            BusinessProfileOptionItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileAnswerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return optionsItems.size
    }

    override fun onBindViewHolder(holder: ProfileAnswerViewHolder, position: Int) {
        val answer = optionsItems[position]
        with(holder) {
            txtOption.text = answer.answer
            when(answerType){
                ProfileAnswerType.SINGLE -> {
                    optionCheckbox.gone()
                    optionRadioButton.visible()
                    // For example, with option 2 checked and option 0 tapped, option 2's flag is
                    // cleared here and in the view model, then updateItemSelection(0, true) runs
                    // and notifyDataSetChanged rebinds all rows so each one re-reads isChecked.
                    optionRadioButton.setOnClickListener {
                        val indexToReset = optionsItems.indexOfFirst { it.isChecked }
                        if (indexToReset != -1) {
                            optionsItems[indexToReset].isChecked = false
                            profileViewModel.clearItemSelection(indexToReset)
                        }
                        profileViewModel.updateItemSelection(position,true)
                        notifyDataSetChanged()
                    }
                }
                ProfileAnswerType.MULTIPLE, ProfileAnswerType.DROPDOWN -> {
                    optionCheckbox.visible()
                    // The listener is attached before isChecked is set further down. If binding
                    // changes the box's state, this listener runs for the current position,
                    // calling updateItemSelection or clearItemSelection again.
                    optionCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            profileViewModel.updateItemSelection(position,true)
                            optionCardLayout.setBackgroundResource(R.drawable.bg_border_survey_for_question_items)
                        }else {
                            optionCardLayout.setBackgroundResource(R.color.white)
                            profileViewModel.clearItemSelection(position)
                        }
                        enableNextButton()
                    }
                }
                else -> {

                }
            }
            // Applies the stored state to both controls, including the hidden one, and matches the
            // card background to it.
            if (optionsItems[position].isChecked){
                optionCheckbox.isChecked = true
                optionRadioButton.isChecked = true
                optionCardLayout.setBackgroundResource(R.drawable.bg_border_survey_for_question_items)
            }else {
                optionCheckbox.isChecked = false
                optionRadioButton.isChecked = false
                optionCardLayout.setBackgroundResource(R.color.white)
            }
            enableNextButton()
        }
    }

    // on selecting any option,make Next button enabled
    private fun enableNextButton(){
        // any returns false for an empty list, so with no options the view model is told to
        // disable the button.
        val isOptionSelected: Boolean = optionsItems.any { it.isChecked }
        profileViewModel.setButtonEnable(isOptionSelected)
    }

}
