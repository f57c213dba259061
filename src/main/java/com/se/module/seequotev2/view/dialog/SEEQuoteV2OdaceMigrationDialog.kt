/*
 * Shows a non-cancelable prompt about migrating an old Odace, with its texts read from the
 * activity-scoped project configuration view model. One button opens the document dialog, preset
 * from vM.isFdSelected(), and closes this prompt. The other asks the view model to run the
 * migration, passing MIGRATE_ODACE for both the return and the product-list UI update kinds.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.se.module.seequotev2.databinding.Seequotev2DialogOdaceMigrationBinding
import com.se.module.seequotev2.helper.UiUpdateOnApiProductListScreen
import com.se.module.seequotev2.helper.UiUpdateOnApiReturn
import com.se.module.seequotev2.model.DocumentOptions
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

/**
 * Dialog asking whether an old Odace should be migrated to the new one.
 */
internal class SEEQuoteV2OdaceMigrationDialog : DialogFragment() {

    /**
     * The [SEEQuoteV2ProjectConfigurationViewModel].
     */
    private val vM by activityViewModels<SEEQuoteV2ProjectConfigurationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = Seequotev2DialogOdaceMigrationBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not close the prompt, so the user has to pick a
        // button; within this class, dismiss is called only from the first button's handler.
        isCancelable = false

        binding.seequotev2Button.setOnClickListener {
            val fdSelected = vM.isFdSelected()
            // The tag lookup stops a second document dialog from stacking when the button is
            // tapped again before this prompt goes away; if one already exists, the prompt just
            // closes.
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("SEEQuoteV2DocumentDialog")

            if (fragment == null) {
                val dialogFragment = SEEQuoteV2DocumentDialog()
                val args = Bundle().apply {
                    // BOM and price are always requested, while circuit, report and declaration
                    // never are. Label, SLD and SWB follow fdSelected, so with fdSelected false
                    // the document dialog starts with just BOM and price.
                    val options = DocumentOptions(
                        isBom = true,
                        isLabel = fdSelected,
                        isSld = fdSelected,
                        isSwb = fdSelected,
                        isWithPrice = true,
                        isCircuit = false,
                        isReport = false,
                        isDeclaration = false,
                    )
                    // The options travel as a Parcelable under this key, so DocumentOptions must
                    // be Parcelable.
                    putParcelable("SEEQuoteV2DocumentDialog.data", options)
                }
                dialogFragment.arguments = args
                dialogFragment.show(parentFragmentManager, "SEEQuoteV2DocumentDialog")
            }
            dismiss()
        }

        binding.seequotev2Button2.setOnClickListener {
            // Unlike the first button, this handler leaves the prompt open while the view model
            // carries out the migration.
            vM.migrateOldOdaceToNew(
                UiUpdateOnApiReturn.MIGRATE_ODACE,
                UiUpdateOnApiProductListScreen.MIGRATE_ODACE
            )
        }

        // Labels come from the view model rather than resources: seequotev2Button gets the No text
        // and seequotev2Button2 the Yes text, which matches the handlers above.
        setLocale(binding)
        return binding.root
    }

    /**
     * Sets the texts in the [Seequotev2DialogOdaceMigrationBinding] to the locale texts.
     *
     * @param binding [Seequotev2DialogOdaceMigrationBinding]
     */
    private fun setLocale(binding: Seequotev2DialogOdaceMigrationBinding) {
        binding.seequotev2Textview40.text = vM.odaceDialogAttention
        binding.seequotev2Textview42.text = vM.odaceDialogMessage
        binding.seequotev2Button.text = vM.odaceDialogNo
        binding.seequotev2Button2.text = vM.odaceDialogYes
    }

    companion object {
        /**
         * The tag for this dialog.
         */
        const val TAG = "SEEQuoteV2OdaceMigrationDialog"
    }

}
