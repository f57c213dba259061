/*
 * Presents a dialog where the user enters ten declaration details (company, address, signatory,
 * place, date and so on) for the current quote. On creation it fills each caption and hint from
 * the view model's locale lookup, then observes the quote to prefill the fields from any saved
 * SOC. Save reads every field into a new SOC, hands it to the view model and closes, while cancel
 * and the close text only close. The view model is scoped to the host activity, so the saved SOC
 * is visible to other screens sharing it.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.se.module.seequotev2.databinding.Seequotev2DialogDocumentDeclarationBinding
import com.se.module.seequotev2.helper.setWidthPercent
import com.se.module.seequotev2.model.quote.Quote
import com.se.module.seequotev2.model.quote.SOC
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuoteV2DocumentDeclarationDialog : DialogFragment() {
    companion object {
        const val TAG = "SEEQuoteV2DocumentDeclarationDialog"
    }

    /**
     * Scoped to the activity, so this dialog reads and writes the same quote as the screen that
     * opened it.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = Seequotev2DialogDocumentDeclarationBinding.inflate(inflater, container, false)

        // Runs whenever the quote holds a value and again on each later change, and every run
        // overwrites what the user has typed with the stored SOC. A null quote leaves the fields
        // untouched.
        vm.quote.observe(this) { q ->
            q?.run { populateData(q, binding) }
        }

        setLocale(binding)

        binding.txtClose.setOnClickListener {
            dismiss()
        }
        // Cancel closes without saving, just like the close text.
        binding.seequotev2Button.setOnClickListener {
            dismiss()
        }
        binding.seequotev2Button2.setOnClickListener {
            saveData(binding)
        }

        return binding.root
    }

    private fun saveData(binding: Seequotev2DialogDocumentDeclarationBinding) {
        // Arguments are positional, so their order follows SOC's constructor rather than the view
        // numbering. populateData shows which view holds which value, for example etxt5 holds the
        // address and etxt1 the company name.
        val soc = SOC(
            binding.etxt5.text.toString(),
            binding.etxt7.text.toString(),
            binding.etxt1.text.toString(),
            binding.etxt2.text.toString(),
            binding.etxt10.text.toString(),
            binding.etxt3.text.toString(),
            binding.etxt9.text.toString(),
            binding.etxt8.text.toString(),
            binding.etxt4.text.toString(),
            binding.etxt6.text.toString()
        )
        vm.saveSOCInQuote(soc)
        dismiss()
    }

    private fun populateData(quote: Quote, binding: Seequotev2DialogDocumentDeclarationBinding) {
        // With no saved SOC the fields stay empty and show their hints.
        quote.soc?.run {
            binding.etxt1.setText(companyName)
            binding.etxt2.setText(country)
            binding.etxt3.setText(phoneNo)
            binding.etxt4.setText(responsibleSignatoryName)
            binding.etxt5.setText(address)
            binding.etxt6.setText(zip)
            binding.etxt7.setText(city)
            binding.etxt8.setText(projectorPanelRef)
            binding.etxt9.setText(place)
            binding.etxt10.setText(date)
        }
    }

    private fun setLocale(binding: Seequotev2DialogDocumentDeclarationBinding) {

        // Each key supplies both a field's caption and its hint, so an empty field still shows
        // what belongs there.
        vm.getSOCLocale("TITLE").run {
            binding.seequotev2Textview19.text = this
        }

        vm.getSOCLocale("COMPANY_NAME").run {
            binding.txt1.text = this
            binding.etxt1.hint = this
        }

        vm.getSOCLocale("COUNTRY").run {
            binding.txt2.text = this
            binding.etxt2.hint = this
        }

        vm.getSOCLocale("PHONE_NO").run {
            binding.txt3.text = this
            binding.etxt3.hint = this
        }

        vm.getSOCLocale("RESPONSIBLE_SIGNITORY_NAME").run {
            binding.txt4.text = this
            binding.etxt4.hint = this
        }

        vm.getSOCLocale("ADDRESS").run {
            binding.txt5.text = this
            binding.etxt5.hint = this
        }

        vm.getSOCLocale("ZIP").run {
            binding.txt6.text = this
            binding.etxt6.hint = this
        }

        vm.getSOCLocale("CITY").run {
            binding.txt7.text = this
            binding.etxt7.hint = this
        }

        vm.getSOCLocale("PROJECT_AND_PANEL_REF").run {
            binding.txt8.text = this
            binding.etxt8.hint = this
        }

        vm.getSOCLocale("PLACE").run {
            binding.txt9.text = this
            binding.etxt9.hint = this
        }

        vm.getSOCLocale("DATE").run {
            binding.txt10.text = this
            binding.etxt10.hint = this
        }

        binding.seequotev2Button.text = vm.cancelLocale.trim()
        binding.seequotev2Button2.text = vm.saveLocaleLowerCase
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, so the dialog keeps this width after the user returns to
        // it.
        setWidthPercent(99)
    }
}
