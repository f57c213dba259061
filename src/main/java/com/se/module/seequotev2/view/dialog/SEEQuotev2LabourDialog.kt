/*
 * Shows a bottom-sheet form for one labour line (description, hours, price) and returns it to the
 * caller through the fragment result API under TAG, with an AdditionalBomCategory stored under
 * DATA. Labels and the currency text come from the activity-scoped view model. On submit the
 * fields are checked in order and the first failing one gets focus. Separately, a Timer started in
 * onCreateView polls the field lengths and posts enabling or disabling of the submit button to the
 * main thread, and onDestroyView cancels it. The submit handler here does not call dismiss; only
 * txtClose does.
 */
package com.se.module.seequotev2.view.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.dynatrace.android.callback.Callback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2DialogLabourBinding
import com.se.module.seequotev2.helper.DecimalDigitsInputFilter
import com.se.module.seequotev2.helper.SEEQuoteV2AnalyticsUtil
import com.se.module.seequotev2.helper.SEEQuotev2CountingIdlingResource
import com.se.module.seequotev2.helper.disable
import com.se.module.seequotev2.helper.enable
import com.se.module.seequotev2.helper.isBackendV2CountrySweden
import com.se.module.seequotev2.model.product.AdditionalBomCategory
import com.se.module.seequotev2.viewmodel.SEEQuoteV2ProjectConfigurationViewModel
import java.util.Timer
import java.util.TimerTask

class SEEQuotev2LabourDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so this instance is shared with the activity and its other
     * fragments; it supplies the label texts and the currency.
     */
    private val vm: SEEQuoteV2ProjectConfigurationViewModel by activityViewModels()
    /**
     * Created in onCreateView and cancelled and cleared in onDestroyView, so the polling task,
     * which holds the binding, stops with the view.
     */
    private var timer: Timer? = null

    companion object {
        const val TAG = "SEEQuotev2LabourDialog"
        /**
         * Bundle key for the parcelable result, built from TAG as "SEEQuotev2LabourDialog.data".
         */
        const val DATA = "${TAG}.data"
        /**
         * Filled into the hidden price field for Sweden, so the price check on submit passes
         * without user input.
         */
        const val STATIC_PRICE = "1.0"
        /**
         * A lone dot passes the emptiness check, so submit tests for it separately and treats it
         * as empty.
         */
        private const val DOT = "."
        private const val SUBMIT = "submit"
        private const val SCREEN_NAME = "labour"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.SEEQuoteV2_BottomSheetDialog_ThemeNoFloating
        )
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // Opens the sheet fully expanded rather than in its collapsed state.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = Seequotev2DialogLabourBinding.inflate(inflater, container, false)

        with(binding) {
            etxtHour.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(5, 2)
            )
            etxtPrice.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(5, 2)
            )
            etxtDescription.requestFocus()
            // Checks run as description, then hours, then price; only the first failing field gets
            // focus, and nothing is sent. For example, with hours "." and price empty, focus goes
            // to hours.
            btnSubmit.setOnClickListener {
                Callback.onClick_enter(it)
                try {
                    if (etxtDescription.text.trim().isEmpty()) {
                        etxtDescription.requestFocus()
                    } else if (etxtHour.text.trim().isEmpty() || etxtHour.text.trim().toString() == DOT) {
                        etxtHour.requestFocus()
                    } else if (etxtPrice.text.trim().isEmpty() || etxtPrice.text.trim().toString() == DOT) {
                        etxtPrice.requestFocus()
                    } else {
                        addCTAEvent(SUBMIT)
                        // Incremented just before the result is posted.
                        SEEQuotev2CountingIdlingResource.increment()
                        val data = Bundle().apply {
                            putParcelable(
                                DATA,
                                AdditionalBomCategory(
                                    bomCategoryId = 2,
                                    description = etxtDescription.text.toString(),
                                    quantity = etxtHour.text.toString(),
                                    price = etxtPrice.text.toString(),
                                    categoryName = "Labour",
                                )
                            )
                        }
                        // The values are sent as typed, without the trim used in the checks.
                        setFragmentResult(TAG, data)
                    }
                } finally {
                    // Runs in finally so each onClick_enter is paired with an exit even if
                    // validation or posting throws.
                    Callback.onClick_exit()
                }
            }

            txtClose.setOnClickListener {
                Callback.onClick_enter(it)
                try {
                    dismiss()
                } finally {
                    Callback.onClick_exit()
                }
            }

            seequotev2Textview19.text = vm.addLabourLocale
            val description = vm.descriptionLocale
            txtDescription.text = description
            etxtDescription.hint = description
            txtHourInfo.text = vm.hoursLocale
            txtPriceInfo.text = vm.priceLocale
            btnSubmit.text = vm.submitLocale
            currency.text = vm.currency

            // For Sweden the price is fixed to STATIC_PRICE and its row is hidden, so the user
            // enters only description and hours.
            if (isBackendV2CountrySweden()) {
                etxtPrice.setText(STATIC_PRICE)
                linearPrice.visibility = View.GONE
            }

            // Periodically refresh the submit button state on the main thread
            timer = Timer()
            // First run comes after 3000 ms, then every 500 ms on the Timer thread; the view work
            // is posted to the main looper because views must be touched on that thread.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.post {
                        setButtonState(binding)
                    }
                }
            }, 3L * 1000L, 500)
        }

        // Logs the screen view each time the view is created.
        SEEQuoteV2AnalyticsUtil.onSetScreen(SCREEN_NAME, "")

        return binding.root
    }

    /**
     * Enables submit only when all three fields are non-empty; unlike the submit checks, a lone
     * "." counts as filled here.
     */
    private fun setButtonState(binding: Seequotev2DialogLabourBinding) {
        with(binding) {
            val descLength = etxtDescription.length()
            val hoursLength = etxtHour.length()
            val priceLength = etxtPrice.length()

            if (descLength > 0 && hoursLength > 0 && priceLength > 0) {
                btnSubmit.enable()
            } else {
                btnSubmit.disable()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
    }

    private fun addCTAEvent(name: String) {
        SEEQuoteV2AnalyticsUtil.onCtaEvent(SCREEN_NAME, name)
    }
}
