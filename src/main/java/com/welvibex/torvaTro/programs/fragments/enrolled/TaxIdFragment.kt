package com.welvibex.torvaTro.programs.fragments.enrolled

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.programs.viewmodels.enrolled.TaxIdViewModel
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentTaxIdBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

/**
 * A fragment for submitting the tax id.
 * */
class TaxIdFragment : BaseFragment<FragmentTaxIdBinding>(FragmentTaxIdBinding::inflate) {

    /**
     * Shared by every instance because it lives in the companion. Whatever was assigned last is
     * invoked on any successful submit.
     */
    companion object {
        /**
         * A callback function that gets executed when the tax id is submitted successfully.
         * */
        var onTaxIdSubmitted: (() -> Unit)? = null

        const val REQ_TITLE = "requirement_title"
        const val REQ_DESCRIPTION = "requirement_description"

        /**
         * Method to create an instance of the fragment.
         * */
        fun newInstance(reqTitle: String, reqDescription: String): TaxIdFragment {
            val fragment = TaxIdFragment()

            // Title and description go in the arguments bundle so they are restored when the
            // fragment is recreated.
            val bundle = Bundle()
            bundle.putString(REQ_TITLE, reqTitle)
            bundle.putString(REQ_DESCRIPTION, reqDescription)

            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: TaxIdViewModel by viewModels()

    override val viewId = R.layout.fragment_tax_id

    override val screenName: AnalyticConstants.Page
        get() = AnalyticConstants.Page.UNDEFINED

    override val screenCategory1: AnalyticConstants.PageCategory1
        get() = AnalyticConstants.PageCategory1.UNDEFINED

    override val screenCategory2: AnalyticConstants.PageCategory2
        get() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init(user)

        setUpToolBar()
        initViewsAndListener()
        observeViewModel()
    }

    private fun setUpToolBar() {
        with(getBaseActivity()) {
            setSupportActionBar(binding.programTaxIdToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun initViewsAndListener() {
        binding.run {
            programTaxIdToolbar.title = getString(R.string.program_progressive_complete_profile)
            txtTitle.text = arguments?.getString(REQ_TITLE) ?: ""
            txtDescription.text = arguments?.getString(REQ_DESCRIPTION)?.let { getSydalioString(it) }

            btnSaveTaxId.apply {
                // The button stays disabled and dimmed until the field holds text.
                isEnabled = false
                alpha = 0.4F
            }

            btnSaveTaxId.setOnClickListener {
                viewModel.updateTaxId(txtTaxNumberEdit.text.toString().trim())
            }

            programTaxIdToolbar.setNavigationOnClickListener {
                parentFragmentManager.popBackStack()
            }

            txtTaxNumberEdit.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs before the filter below, so typing only "-" enables the button for a
                    // moment. The setText("") pass that follows then disables it again.
                    s?.let {
                        if (it.isNotEmpty()) {
                            binding.txtTaxNumberEdit.background = ContextCompat.getDrawable(requireContext(), R.drawable.tax_id_edit_blue_background)
                            binding.btnSaveTaxId.apply {
                                isEnabled = true
                                alpha = 1f
                            }
                        } else {
                            binding.txtTaxNumberEdit.background = ContextCompat.getDrawable(requireContext(), R.drawable.tax_id_edit_default_background)
                            binding.btnSaveTaxId.apply {
                                isEnabled = false
                                alpha = 0.4f
                            }
                        }
                    }

                    // Strips every character other than ASCII letters and digits, e.g. "ab-12 3"
                    // becomes "ab123". The field is rewritten only when something was removed. The
                    // setText call fires this watcher again, but the second pass finds nothing to
                    // strip, so it does not loop.
                    val alphanumericString = s.toString().replace("[^A-Za-z0-9]".toRegex(), "")
                    if (s.toString() != alphanumericString) {
                        binding.txtTaxNumberEdit.setText(alphanumericString)
                        // Puts the cursor at the end, because setText would otherwise move it away
                        // from where the user was typing.
                        binding.txtTaxNumberEdit.setSelection(alphanumericString.length)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun keyBucket(): Nothing? = null

    private fun observeViewModel() {
        binding.run {
            viewModel.userUpdate.observeWith { state ->
                when (state) {
                    LoadingState.Loading -> {
                        updateTaxIdProgress.visible()
                    }

                    is LoadingState.Error -> {
                        updateTaxIdProgress.gone()
                        // The save button is hidden while the retry view is shown, so the request
                        // cannot be sent from both.
                        btnSaveTaxId.gone()
                        taxIdRetryView.visible()
                        // Retry hides the error view, shows the save button again and resends the
                        // field's current trimmed text.
                        binding.taxIdRetryView.setError(state.throwable) {
                            binding.taxIdRetryView.gone()
                            binding.btnSaveTaxId.visible()
                            viewModel.updateTaxId(txtTaxNumberEdit.text.toString().trim())
                        }
                    }

                    is LoadingState.Success -> {
                        updateTaxIdProgress.gone()
                        // The callback runs before the dialog is shown. The fragment is popped
                        // only when the user dismisses the dialog.
                        onTaxIdSubmitted?.invoke()
                        showDialog(
                            title = getString(R.string.success),
                            message = getString(R.string.program_progressive_taxid_success),
                            positive = getString(android.R.string.ok),
                            {
                                parentFragmentManager.popBackStack()
                            },
                        )
                    }
                }
            }
        }
    }
}
