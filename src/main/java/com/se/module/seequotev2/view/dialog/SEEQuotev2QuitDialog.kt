/*
 * Shows a quit confirmation dialog whose labels come from string resources and from the view model
 * shared with the host activity. The cancel view only closes the dialog, while the confirm view
 * closes it and then finishes the host activity.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogQuitBinding
import com.se.module.seequotev2.helper.setWidthPercent
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel

class SEEQuotev2QuitDialog: DialogFragment() {

    /**
     * Scoped to the activity, so this is the same instance the activity and its other fragments
     * use, and okLocale shows whatever they set there.
     */
    private val vM: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    companion object {
        const val TAG: String = "SEEQuotev2QuitDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = Seequotev2DialogQuitBinding.inflate(inflater, container, false)

        bind.seequotev2Textview46.setOnClickListener {
            dismiss()
        }

        bind.seequotev2Textview47.setOnClickListener {
            dismiss()
            // If the fragment is already detached, activity is null and only the dismissal
            // happens.
            activity?.finish()
        }

        bind.seequotev2Textview45.text = getString(R.string.seequotev2_quit_dialog_title)

        bind.seequotev2Textview46.text = getString(R.string.seequotev2_cancel)

        bind.seequotev2Textview47.text = vM.okLocale

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the width is applied again each time the dialog comes back to
        // the foreground.
        setWidthPercent(85)
    }
}
