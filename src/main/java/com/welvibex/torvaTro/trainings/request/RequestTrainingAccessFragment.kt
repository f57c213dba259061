package com.welvibex.torvaTro.trainings.request

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.welvibex.torvaTro.BaseFragment
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.base.model.LiveDataState
import com.welvibex.torvaTro.base.model.TrainingAccountInformation
import com.welvibex.torvaTro.kinvey.AmplifyCoreException
import com.welvibex.torvaTro.trainings.TrainingsActivity
import com.welvibex.torvaTro.trainings.TrainingsViewModel
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.FragmentTrainingAccessRequestBinding

import java.io.IOException

class RequestTrainingAccessFragment :
    BaseFragment<FragmentTrainingAccessRequestBinding>(FragmentTrainingAccessRequestBinding::inflate) {

    private val viewModel by activityViewModels<TrainingsViewModel>()

    /**
     * Defaults to true when the argument is absent, while newInstance defaults to false.
     */
    private val isResponse by lazy {
        requireArguments().getBoolean(ARG_DATA, true)
    }

    override fun getViewId(): Int = R.layout.fragment_training_access_request

    override fun getScreenName() = AnalyticConstants.Page.UNDEFINED

    override fun getScreenCategory1() = AnalyticConstants.PageCategory1.Training

    override fun getScreenCategory2() = AnalyticConstants.PageCategory2.UNDEFINED

    override fun keyBucket(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The back button and result text appear only in response mode.
            backBtn.setVisible(isResponse)
            resultTV.setVisible(isResponse)

            if (isResponse) {
                titleTV.text = getString(R.string.training_result_title)
                descriptionTV.text = getString(R.string.training_result_desciption)
                noteTV.text = getString(R.string.training_result_note)
                submitButton.text = getString(R.string.training_result_submit)
                // In response mode no account number is entered, so the input is hidden.
                accountNumberTIL.gone()
            }

            // Editing clears any shown error and returns the icon tint from red to gray.
            accountNumberET.afterTextChanged {
                if (!accountNumberET.hasFocus()) accountNumberET.requestFocus()
                accountNumberTIL.error = null
                accountNumberTIL.isErrorEnabled = false
                accountNumberTIL.endIconDrawable?.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(root.context, R.color.dark_gray),
                    PorterDuff.Mode.SRC_IN
                )
            }

            submitButton.setOnClickListener {
                onSubmitButtonClicked(this)
            }

            backBtn.setOnClickListener {
                (activity as TrainingsActivity).goToPreviousPage()
            }
        }

        initObservers()
    }

    private fun onSubmitButtonClicked(binding: FragmentTrainingAccessRequestBinding) {
        val data = viewModel.requestData.value
        // Ignores taps while a request is in flight, so no duplicate call starts.
        if (data is LiveDataState.Loading) return

        // In response mode a request is created only after the check has succeeded. Otherwise the
        // typed account number is checked.
        if (isResponse) {
            if (data is LiveDataState.Success) {
                viewModel.createRequestTraining()
            }
        } else {
            viewModel.accountNumber = binding.accountNumberET.text.toString()
            viewModel.checkRequest()
        }
    }

    private fun initObservers() {
        viewModel.requestData.observe(viewLifecycleOwner) { state ->
            val binding = binding
            when (state) {
                is LiveDataState.Success -> {
                    if (isResponse) {
                        // In response mode a success shows the result. Otherwise the input is
                        // cleared and the flow moves to the next page.
                        binding.resultTV.text = state.data.toString()
                    } else {
                        binding.accountNumberTIL.editText?.text?.clear()
                        binding.accountNumberTIL.isErrorEnabled = false
                        hideKeyboard()
                        (activity as TrainingsActivity).goToNextPage()
                    }
                }

                is LiveDataState.Error -> {
                    // An IOException or an API 404 counts as an invalid account number and is
                    // shown on the field in red. Other errors only hide the keyboard.
                    if (state.error is IOException || ((state.error is AmplifyCoreException.ApiException) && (state.error).code == 404)) {
                        binding.accountNumberTIL.isErrorEnabled = true
                        binding.accountNumberTIL.error =
                            getString(R.string.training_request_input_error)
                        binding.accountNumberTIL.endIconDrawable?.colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(binding.root.context, R.color.red_DE1500),
                            PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        hideKeyboard()
                    }
                }

                LiveDataState.Loading -> {
                }
            }
        }
    }

    companion object {
        private const val ARG_DATA = "isResponse"
        fun newInstance(isResponse: Boolean = false) = RequestTrainingAccessFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_DATA, isResponse)
            }
        }
    }
}
