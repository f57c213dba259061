/*
 * Shows a warning dialog to guest users that cannot be cancelled the usual way. It closes through
 * the OK button, which first logs an analytics event tagged with the project name and a guest
 * flag, or through the Back key, which also finishes the host activity. The project name comes
 * from newInstance and is restored from the fragment arguments in onCreate, so a recreated dialog
 * still has it when the button is pressed. Each onResume resizes the window.
 */
package com.se.module.seeasylabel.startProjectScreen

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentGuestUserDialogBinding
import com.se.module.seeasylabel.helpers.AppUtils

class GuestUserDialogFragment : DialogFragment() {

    /**
     * Set through newInstance, which also keeps it in the fragment arguments so that onCreate can
     * restore it after the dialog is recreated.
     */
    lateinit var projectName: String
    /**
     * Holds the inflated binding once onCreateView has run; it is null before that.
     */
    private var binding: SeeasylabelFragmentGuestUserDialogBinding? = null

    companion object {
        const val TAG = "GuestUserDialogFragment"
        private const val ARG_PROJECT_NAME = "project_name"

        /**
         * Use this instead of the constructor: the argument bundle is what lets onCreate set
         * projectName again after the system recreates the fragment, because a lateinit field set
         * directly is lost then.
         */
        fun newInstance(name: String): GuestUserDialogFragment {
            return GuestUserDialogFragment().also {
                it.projectName = name
                it.arguments = Bundle().apply { putString(ARG_PROJECT_NAME, name) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SeeasylabelFragmentGuestUserDialogBinding>(
            inflater, R.layout.seeasylabel_fragment_guest_user_dialog,
            container, false
        )

        // Lets LiveData expressions in the layout observe this fragment's lifecycle.
        binding.lifecycleOwner = this

        binding.okBtn.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlGuestUserWarning.eventName,
                Bundle().also {
                    it.putString("labelling_project_name", projectName)
                    it.putBoolean("guest_user", true)
                })
            dismiss()
        }

        this@GuestUserDialogFragment.binding = binding

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so projectName is ready before the OK listener reads it. If
        // the argument is missing, the field stays unset and reading it throws.
        arguments?.getString(ARG_PROJECT_NAME)?.let { projectName = it }
        // With this off, Back and outside touches no longer dismiss the dialog by default, so the
        // key listener below is the only Back handling.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acting only on ACTION_UP handles each press once. The matching ACTION_DOWN
                    // returns false, and because the dialog is not cancelable that does not
                    // dismiss it.
                    if (event.action == KeyEvent.ACTION_UP) {

                        this@GuestUserDialogFragment.dismiss()
                        // Finishing the activity makes Back leave the whole screen instead of only
                        // hiding the warning.
                        requireActivity().finish()
                        true
                    } else {
                        false
                    }
                } else false
            }
        }
    }


    override fun onResume() {
        super.onResume()
        setCustomDialogSize()
    }

    //makes the dialog 85% of the screen width with a transparent background
    private fun setCustomDialogSize() {
        val displayMetrics = Resources.getSystem().displayMetrics
        val rect = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val percent = 0.85f
        // Uses the full display from system metrics, not the window. For example, 1080 px gives
        // 918 px, and 1081 px gives 918.85, which toInt truncates to 918. The height wraps the
        // content.
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
