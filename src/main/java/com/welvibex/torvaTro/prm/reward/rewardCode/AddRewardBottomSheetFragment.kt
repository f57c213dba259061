/*
 * Shows a bottom sheet where the user types or scans a reward code and claims it through
 * ClaimRewardViewModel. When the view is created, it wires the listeners, starts observing the
 * view model and opens the keyboard. If the arguments carry a scanned QR result, that result is
 * validated at once. Each claim response drives the progress bar and then leads to one of three
 * outcomes: a success dialog with the awarded points, an error dialog for a returned error code,
 * or a retry view after a failure. If points were awarded, dismissing the sheet invokes
 * RewardsUtil.onRewardPointClaimed.
 */
package com.welvibex.torvaTro.prm.reward.rewardCode

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvibex.torvaTro.analytics.A55Event
import com.welvibex.torvaTro.analytics.AnalyticConstants
import com.welvibex.torvaTro.analytics.Analytics55
import com.welvibex.torvaTro.prm.reward.MyRewardActivity
import com.welvibex.torvaTro.prm.reward.RewardsUtil
import com.welvibex.torvaTro.prm.reward.rewardScanner.RewardsScannerActivity
import com.welvibex.torvaTro.utils.LoadingState
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.toastLong
import com.welvibex.torvaTro.utils.viewBinding
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.RewardsAddCodeBinding
import com.brinorio.qrcode.tocase.base.utils.observeWith

class AddRewardBottomSheetFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(RewardsAddCodeBinding::bind)

    private val claimRewardViewModel: ClaimRewardViewModel by viewModels()

    /**
     * The three flags are read lazily from the arguments and are nullable; they are null only when
     * no arguments were set, which is why callers compare with == true or fall back with ?: false.
     */
    private val isFazpuanUser by lazy {
        arguments?.getBoolean(IS_FAZPUAN_USER)
    }

    private val isEventUser by lazy {
        arguments?.getBoolean(IS_EVENT_USER)
    }

    private val isAccountSecUser by lazy {
        arguments?.getBoolean(IS_ACCOUNT_SECONDARY_USER)
    }

    /**
     * Set only when a claim succeeds with reward points; onDismiss checks it to decide whether to
     * fire the claimed callback.
     */
    var rewardPoint: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    /**
     * Setting skipCollapsed and STATE_EXPANDED makes the sheet open at full height; dragging it
     * down hides it instead of stopping at a collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior

            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.rewards_add_code,
            container,
            false
        )

        // The dialog already exists here because a DialogFragment creates its dialog before
        // inflating the view, so the outside-touch setting applies to this sheet.
        dialog?.setCanceledOnTouchOutside(true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        observeViewModel()

        showKeyboard()

        // The watcher changes the end icon only when the text changes, so the next line sets the
        // starting QR icon for the empty field.
        addTextWatcher(binding.txtInputLayout, binding.editRewardCode)


        binding.txtInputLayout.setEndIconDrawable(R.drawable.icon_qr_black)


        val scannedResult = arguments?.getString(QR_SCANNED_RESULT)

        // A scanned code is validated as soon as the sheet opens, without the user pressing Apply.
        scannedResult?.let {
            claimRewardViewModel.validateScannedQRCode(
                scannedResult = it, isFazpuanUser = isFazpuanUser == true, isEventUser = isEventUser == true
            )
        }

        binding.root.applyEdgeToEdgeInsetsCompat(
            bottom = true
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The callback runs only if a success response stored points during this sheet's life;
        // closing after an error or without claiming does nothing.
        rewardPoint?.let {
            RewardsUtil.onRewardPointClaimed?.invoke()
        }
    }

    private fun initListener() {

        // Returning true consumes the Send or Done action so the keyboard does not handle it
        // further; every other action is passed on.
        binding.editRewardCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                submitManualEntryCode()
                true
            } else {
                false
            }
        }

        // The end icon has two roles that match the icon the text watcher shows: with an empty
        // field it opens the scanner, otherwise it clears the text.
        binding.txtInputLayout.setEndIconOnClickListener {

            if (binding.editRewardCode.text?.isEmpty() == true) {
                Analytics55.logEvent(A55Event.ScannerClick())
                launchQRScannerIfPermissionsGranted()
            } else {
                binding.editRewardCode.text?.clear()
            }
        }

        // Regaining focus hides the empty-code error, which submitManualEntryCode showed after
        // clearing focus.
        binding.editRewardCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.txtError.setVisible(false)
        }

        binding.btnApply.setOnClickListener {
            submitManualEntryCode()
        }
    }

    private fun observeViewModel() {

        // updateLoading writes the same flag, so the Loading and Success branches below drive this
        // bar as well as setting its visibility directly.
        claimRewardViewModel.progressVisibility.observeWith {
            binding.claimProgressbar.setVisible(it)
        }

        claimRewardViewModel.claimRewardResponse.observeWith { response ->
            when (response) {
                is LoadingState.Loading -> {
                    updateLoading(true)
                    binding.claimProgressbar.visible()
                }

                is LoadingState.Success -> {
                    updateLoading(false)
                    binding.claimProgressbar.gone()
                    val claimRewardResponse = response.result.claimRewardResponse
                    // Reward points take precedence. Without points, a non-null errorCode shows
                    // the error dialog, and a response with neither leaves the sheet unchanged
                    // apart from hiding the progress bar.
                    claimRewardResponse?.rewardPoints?.let { rewardPoints ->
                        rewardPoint = rewardPoints

                        Analytics55.logEvent(
                            A55Event.RewardPointsAwarded(
                                rewardPoints.toString(),
                                AnalyticConstants.Page.REWARD_EVENT_CODE.page,
                                claimRewardViewModel.eventId
                            )
                        )

                        // The See Rewards button is offered only when isAccountSecUser is exactly
                        // false. For example, with no arguments it is null, null == false is
                        // false, and the dialog shows only the Close button.
                        RewardsUtil.showSuccessDialog(
                            fragmentManager = requireActivity().supportFragmentManager,
                            points = rewardPoints,
                            appendingResId = R.string.rewards_appending_points_text,
                            messageResId = R.string.reward_points_earned,
                            valueKey = "points",
                            titleResId = R.string.rewards_congrats_alert_title,
                            positiveButtonResId = if (isAccountSecUser == false) R.string.see_rewards else null,
                            negativeButtonResId = R.string.rewards_close,
                            titleImageResId = R.drawable.ic_gift_with_circle,
                            positiveButtonClick = {
                                dialog?.dismiss()
                                myRewardActivity().startGiftShopHomeFragment(null, true, false)
                            },
                            negativeButtonClick = {
                                binding.editRewardCode.text?.clear()
                                dialog?.dismiss()
                            }
                        )

                    } ?: run {
                        // pointLimit is passed along with the error code so the dialog can mention
                        // the limit. Its negative button reopens the keyboard so the user can
                        // correct the code.
                        claimRewardResponse?.errorCode?.let { errorCode ->
                            Analytics55.logEvent(
                                A55Event.RewardsCodeFailure(errorReason = errorCode)
                            )
                            RewardsUtil.showClaimRewardErrorDialogForCode(
                                fragmentManager = requireActivity().supportFragmentManager,
                                errorCode = errorCode,
                                pointLimit = claimRewardResponse.pointLimit,
                                positiveButtonClick = { },
                                negativeButtonClick = { showKeyboard() }
                            )
                        }
                    }

                }

                is LoadingState.Error -> {
                    updateLoading(false)
                    binding.claimProgressbar.gone()
                    // On a network error the entry form is replaced by the retry view. Retry
                    // restores the form and resends the scanned code when the field is empty,
                    // otherwise whatever text is in the field at that moment.
                    binding.rewardManualEntryLayout.gone()
                    binding.retryView.visible()
                    binding.retryView.setError(response.throwable, {
                        binding.retryView.gone()
                        binding.rewardManualEntryLayout.visible()
                        val scannedResult = arguments?.getString(QR_SCANNED_RESULT)
                        if (scannedResult != null && binding.editRewardCode.text.isNullOrEmpty()) {
                            claimRewardViewModel.validateScannedQRCode(
                                scannedResult = scannedResult, isFazpuanUser = isFazpuanUser == true, isEventUser = isEventUser == true
                            )
                        } else {
                            claimRewardViewModel.applyRewardCode(
                                binding.editRewardCode.text.toString(), isFazpuanUser ?: false
                            )
                        }
                    })
                }
            }

        }

    }

    private fun updateLoading(isLoading: Boolean) {
        // The loading flag is written straight into the view model's backing field, which the
        // progressVisibility observer above reads.
        claimRewardViewModel._progressVisibility.value = isLoading
    }

    private fun submitManualEntryCode() {
        // Clearing focus first means an error shown below stays visible until the user taps back
        // into the field, which triggers the focus listener.
        binding.editRewardCode.clearFocus()

        // The text is trimmed only for this emptiness test. "   " counts as empty and shows the
        // error without a request, while a non-empty entry is sent exactly as typed, spaces
        // included.
        if (binding.editRewardCode.text?.trim()?.length == 0) {
            val backgroundDrawable = binding.editRewardCode.background
            // The field's background is set to the empty state, in step with the red stroke
            // applied next.
            backgroundDrawable.state = (intArrayOf(android.R.attr.state_empty))
            binding.txtInputLayout.showTextInputLayoutError(true)
        } else {
            claimRewardViewModel.applyRewardCode(
                binding.editRewardCode.text.toString(), isFazpuanUser ?: false
            )
        }

    }

    private fun showKeyboard() {
        val editRewardCode = binding.editRewardCode
        // This runs 100 ms later. By then the fragment may be detached, so the view's own
        // context is used.
        editRewardCode.postDelayed({
            editRewardCode.apply {
                requestFocus()

                val imm =
                    editRewardCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. After a denial, the toast appears only when no rationale would
     * be shown, which typically means the user blocked further prompts.
     */
    private val checkPermissionAndLaunchScanner =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchRewardsScannerActivity()
            } else {
                val deniedWithoutRationale =
                    !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                if (deniedWithoutRationale) {
                    requireContext().toastLong(getString(R.string.camera_error_need_permission))
                }
            }
        }

    private fun launchQRScannerIfPermissionsGranted() {

        val hasPermission = ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.CAMERA
        )

        // Only an explicit denial triggers the permission request; any other result goes straight
        // to the scanner.
        if (hasPermission == PackageManager.PERMISSION_DENIED) {
            checkPermissionAndLaunchScanner.launch(Manifest.permission.CAMERA)
        } else {
            launchRewardsScannerActivity()
        }
    }

    private fun launchRewardsScannerActivity() {
        // The sheet closes before the scanner opens. The scanner is started through the activity
        // with request code 101, so its result goes to the activity and not to this fragment.
        dismiss()
        val intent = Intent(requireActivity(), RewardsScannerActivity::class.java)
        requireActivity().startActivityForResult(intent, 101)
    }

    /**
     * Despite extending TextInputLayout, the message goes into the separate txtError view, not the
     * layout's own error slot. Removing the error icon keeps the layout's end icon from being
     * replaced.
     */
    private fun TextInputLayout.showTextInputLayoutError(show: Boolean) {

        if (show) {
            boxStrokeColor = Color.RED
            errorIconDrawable = null
            binding.txtError.setVisible(true)
            binding.txtError.text =
                getString(R.string.rewards_empty_manual_code)
        } else {
            boxStrokeColor = Color.BLACK
            errorIconDrawable = null
            binding.txtError.setVisible(false)
        }
    }

    /**
     * This cast throws if the sheet is hosted by any activity other than MyRewardActivity; it is
     * reached only from the success dialog's See Rewards button.
     */
    private fun myRewardActivity(): MyRewardActivity {
        return activity as MyRewardActivity
    }

    private fun addTextWatcher(
        textInputLayout: TextInputLayout, editText: TextInputEditText?
    ) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit refocuses the field, hides the empty-code error and picks the end icon.
            // For example, typing "A" into an empty field shows the close icon, and deleting it
            // brings back the QR icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editText.requestFocus()
                binding.txtInputLayout.showTextInputLayoutError(false)
                // Set the end icon drawable dynamically on text change
                textInputLayout.endIconDrawable = when {
                    s?.isEmpty() == true -> {
                        ResourcesCompat.getDrawable(resources, R.drawable.icon_qr_black, null)
                    }

                    else -> {
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_close_rounded, null)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    companion object {
        private const val QR_SCANNED_RESULT = "qr_scanned_result"
        private const val IS_FAZPUAN_USER = "fazpuan_user"
        private const val IS_EVENT_USER = "event_user"
        private const val IS_ACCOUNT_SECONDARY_USER = "account_secondary_user"
        /**
         * The scanned result is stored only when non-null, so a missing result reads back as null
         * and no automatic validation runs. All three flags are always stored and default to
         * false.
         */
        fun newInstance(
            scannedResult: String? = null,
            isFazpuanUser: Boolean = false,
            isEventUser: Boolean = false,
            isAccountSecondaryUser: Boolean = false
        ): AddRewardBottomSheetFragment {
            val sheetFragment = AddRewardBottomSheetFragment()

            val bundle = Bundle()
            scannedResult?.let {
                bundle.putString(QR_SCANNED_RESULT, it)
            }
            bundle.putBoolean(IS_FAZPUAN_USER, isFazpuanUser)
            bundle.putBoolean(IS_EVENT_USER, isEventUser)
            bundle.putBoolean(IS_ACCOUNT_SECONDARY_USER, isAccountSecondaryUser)

            sheetFragment.arguments = bundle
            return sheetFragment
        }
    }
}
