/*
 * Shows a bottom sheet where the user picks which quote documents to generate, then passes the
 * picks to SEEQuoteV2DocumentDialog and closes itself. onCreateView inflates the layout and calls
 * loadViews to hide rows that do not apply. It then wires the listeners and fills the texts from
 * locale strings held on the view model. Every switch change calls setButtonState, which enables
 * or fades the generate control. When options are built, each switch in a hideable row is masked
 * by its row's visibility, so a hidden row always sends false.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.databinding.Seequotev2DialogDocumentOptionsBinding
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

internal class SEEQuoteV2DocumentOptionsDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the hosting activity, so the locale strings and isFdSelected come from the state
     * shared with the other screens of that activity.
     */
    private val vm by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = Seequotev2DialogDocumentOptionsBinding.inflate(
            inflater,
            container,
            false
        )

        binding.apply {
            txtClose.setOnClickListener {
                dismiss()
            }
            // Runs before any listener is attached, and setButtonState is not called here, so the
            // generate control keeps its layout state until the first switch change.
            loadViews(this)
            constraint.setOnClickListener {
                SEEQuoteV2DocumentDialog().apply {
                    // The eight booleans are positional and must follow the DocumentOptions
                    // constructor order. Outside Sweden, rows 21 to 23 are hidden, so the last
                    // three values are false even if those switches were left checked.
                    arguments = bundleOf(
                        "SEEQuoteV2DocumentDialog.data" to
                                DocumentOptions(
                                    switchBom.isChecked,
                                    constraint11.isVisible && switchLabel.isChecked,
                                    constraint12.isVisible && switchSld.isChecked,
                                    constraint13.isVisible && switchSwb.isChecked,
                                    seequotev2Radiobutton.isChecked,
                                    constraint21.isVisible && switch21.isChecked,
                                    constraint22.isVisible && switch22.isChecked,
                                    constraint23.isVisible && switch23.isChecked
                                )
                    )
                }.show(parentFragmentManager, "SEEQuoteV2DocumentDialog")
                // The new dialog is owned by the parent fragment manager, so it stays up after
                // this sheet is dismissed.
                this@SEEQuoteV2DocumentOptionsDialog.dismiss()
            }
            // The price radio buttons are usable only while switchBom is on. Turning it off
            // disables and fades them but keeps whichever one is checked.
            switchBom.setOnCheckedChangeListener { compoundButton, isChecked ->
                when {
                    isChecked -> {
                        seequotev2Radiobutton.enableAndIncreaseView()
                        seequotev2Radiobutton2.enableAndIncreaseView()
                    }
                    !isChecked -> {
                        seequotev2Radiobutton.disableAndFadeView()
                        seequotev2Radiobutton2.disableAndFadeView()
                    }
                }
                setButtonState(this)
            }

            // The remaining switches only re-evaluate the generate control.
            switchLabel.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            switchSld.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            switchSwb.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            switch21.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            switch22.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            switch23.setOnCheckedChangeListener { compoundButton, isChecked ->
                setButtonState(this)
            }

            seequotev2Textview19.text = vm.selectDocumentTypeLocale

            seequotev2Radiobutton.text = vm.withPriceLocale
            seequotev2Radiobutton2.text = vm.withoutPriceLocale

            seequotev2Textview12.text = vm.productListLocale
            txtLabel.text = vm.labelsLocale
            txtDiagram.text = vm.sldLocale
            txtSwitchboard.text = vm.switchboardLocale
            seequotev2Textview2.text = vm.generateDocumentsLocale


            txt21.text = vm.electricCircuitLocale
            txt22.text = vm.controlReportLocale
            // This title comes from getSOCLocale with the key "TITLE" rather than from a dedicated
            // property.
            txt23.text = vm.getSOCLocale("TITLE")

            // Reported each time the view is created, with an empty second argument.
            SEEQuoteV2AnalyticsUtil.onSetScreen("select_document_type", "")
        }
        return binding.root
    }

    private fun loadViews(binding: Seequotev2DialogDocumentOptionsBinding) {
        binding.apply {
            // Hiding a row only changes its visibility and leaves its switch state as it was. The
            // click handler masks that state when building the options.
            if (vm.isFdSelected().not()) {
                constraint11.hideView()
                constraint12.hideView()
                constraint13.hideView()
            }

            // Sweden shows the extra documents but no price choice
            if (isBackendV2CountrySweden()) {
                seequotev2Radiogroup.hideView()
            } else {
                constraint21.hideView()
                constraint22.hideView()
                constraint23.hideView()
            }
        }
    }

    /**
     * The first true branch wins. For example, with only switch22 on, the first four checks fail,
     * so in Sweden the control is enabled, while elsewhere the state falls to else and the control
     * is faded.
     */
    private fun setButtonState(binding: Seequotev2DialogDocumentOptionsBinding) {
        when {
            binding.switchBom.isChecked -> {
                binding.constraint.enableAndIncreaseView()
            }
            binding.switchLabel.isChecked -> {
                binding.constraint.enableAndIncreaseView()
            }
            binding.switchSld.isChecked -> {
                binding.constraint.enableAndIncreaseView()
            }
            binding.switchSwb.isChecked -> {
                binding.constraint.enableAndIncreaseView()
            }
            isBackendV2CountrySweden() -> {
                if (
                    binding.switch21.isChecked ||
                    binding.switch22.isChecked ||
                    binding.switch23.isChecked
                ) {
                    binding.constraint.enableAndIncreaseView()
                } else {
                    binding.constraint.disableAndFadeView()
                }
            }
            else -> {
                binding.constraint.disableAndFadeView()
            }
        }
    }

    /**
     * Paired with enableAndIncreaseView, which restores enabled state and full opacity.
     */
    private fun View.disableAndFadeView() { isEnabled = false; alpha = 0.6F }

    private fun View.enableAndIncreaseView() { isEnabled = true; alpha = 1F }

    /**
     * Setting isVisible to false makes the view GONE, so a hidden row takes no space in the sheet.
     */
    private fun View.hideView() { isVisible = false }
}
