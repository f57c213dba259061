/*
 * Collects a mobile number in a dialog and hands a valid one to the activity-scoped navigation
 * host view model's token refresh call. Two shared LiveData streams drive the dialog from outside:
 * error messages are shown as snackbars, and a visibility flag going false closes it. The view
 * sets that flag to true when it is built. Since the dialog cannot be cancelled, only Add, Cancel
 * or that flag can end it, and onResume sizes its window each time.
 */
package com.se.module.seelectricianlearning.learning.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.se.module.seelectricianlearning.R
import com.se.module.seelectricianlearning.databinding.SeelectricianlearningUserMobileNumberDialogFragmentBinding
import com.se.module.seelectricianlearning.learning.viewmodel.UserMobileNumberDialogViewModel
import com.se.module.seelectricianlearning.main.viewmodels.NavigationHostViewModel
import com.se.module.seelectricianlearning.utils.SEUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserMobileNumberDialogFragment : DialogFragment() {
    /**
     * Scoped to this dialog, while the navigation host view model is shared with the activity, so
     * results posted there reach this dialog.
     */
    private val userMobileNumberDialogViewModel by viewModels<UserMobileNumberDialogViewModel>()
    private val navigationHostViewModel by activityViewModels<NavigationHostViewModel>()

    private lateinit var binding: SeelectricianlearningUserMobileNumberDialogFragmentBinding

    /**
     * A null message is shown as an empty string rather than skipped.
     */
    private val cIAMErrorResponseObserver = Observer<String> {
        SEUtils.showSnackBarDialog(
            binding.mobileNumberDialogParentCl,
            it ?: "",
            requireContext()
        )
    }
    /**
     * Only false pops the dialog; true, which onCreateView sets, and null are ignored.
     */
    private val userMobileNumberDialogObserver = Observer<Boolean> {
        if (it == false) {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use the fragment, not its view, as owner, so they live from onCreate until the
        // removals in onDestroy.
        navigationHostViewModel.ciamErrorResponseLiveData.observe(
            this, cIAMErrorResponseObserver
        )
        navigationHostViewModel.isUserMobileNumberDialogVisible.observe(
            this, userMobileNumberDialogObserver
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.seelectricianlearning_user_mobile_number_dialog_fragment, container, false
        )

        binding.navigationHostViewModel = navigationHostViewModel
        binding.userMobileNumberDialogViewModel = userMobileNumberDialogViewModel
        binding.lifecycleOwner = this

        // Setting true here does not trigger a pop, because the observer ignores true.
        navigationHostViewModel.isUserMobileNumberDialogVisible.value = true

        binding.btnAdd.setOnClickListener {
            binding.etMobileNumber.clearFocus()
            val getMobileText: Editable? = binding.etMobileNumber.text
            when {
                // Whitespace-only input such as "  " trims to "" and takes this branch; otherwise
                // SEUtils.isValidMobile decides. Nothing shown here clears the red background or
                // the error flag afterwards.
                getMobileText.toString().trim().isEmpty() || !SEUtils.isValidMobile(
                    getMobileText.toString().trim()
                ) -> {
                    binding.constraintMobile.background = ContextCompat.getDrawable(
                        requireContext(), R.drawable.seelectricianlearning_red_background
                    )
                    userMobileNumberDialogViewModel.mobileErrorLayout.set(true)
                }

                else -> navigationHostViewModel.oKTARefreshTokenCall(getMobileText.toString().trim())
            }
        }

        binding.btnCancel.setOnClickListener {
            Log.d(tag, "Mobile number not entered")
            // Popping alone would leave the host activity showing; finishing it closes the whole
            // screen when no number is given.
            findNavController().popBackStack()
            activity?.finish()
        }

        /*To hide keyboard when clicked outside of EditText element*/
        binding.etMobileNumber.setOnFocusChangeListener { view, isKeyboardOpen ->
            if (!isKeyboardOpen)
                hideKeyboard(view)
        }

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog.
        isCancelable = false

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the dialog's window exists, so the size is reapplied each
        // time.
        setCustomDialogSize()
    }

    override fun onDestroy() {
        super.onDestroy()
        navigationHostViewModel.ciamErrorResponseLiveData.removeObserver(
            cIAMErrorResponseObserver
        )
        navigationHostViewModel.isUserMobileNumberDialogVisible.removeObserver(
            userMobileNumberDialogObserver
        )
    }

    private fun setCustomDialogSize() {
        // System metrics give the full display size; the Rect width equals widthPixels, e.g. 1080
        // px gives a 918 px wide dialog whose height wraps its content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Float =
            Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()
                .toFloat()
        dialog?.window?.setLayout(
            (screenWidth * 0.85f).toInt(),
            (ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Clears the window's default background so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun finishMainActivity() {
        // Waits 3000 ms before finishing the activity; the coroutine is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch {
            delay(3000)
            requireActivity().finish()
        }
    }

    private fun hideKeyboard(view: View) {
        // With no attached context the lookup yields null and the keyboard is left as is.
        val inputMethodManager: InputMethodManager? =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }


}
