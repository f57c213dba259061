/*
 * Offers a logged-in user three choices. Creating a label logs an event and dismisses. The help
 * icon notifies SavedLabelsGuideListener, logs an event and dismisses. Viewing labels logs an
 * event, notifies SEEasyLabelModule.resultListener and finishes the host activity. Every click
 * event carries the project name and guest_user false. State normally comes from newInstance;
 * after recreation, onCreate takes the name from the arguments and looks for a listener on the
 * parent fragment, then on the activity. Because the dialog is not cancelable, Back is handled by
 * a key listener that dismisses it and finishes the activity, and each onResume resizes the
 * window.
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
import com.se.module.seeasylabel.SEEasyLabelModule
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentLoggedInUserDialogBinding
import com.se.module.seeasylabel.helpers.AppUtils

class LoggedInUserDialogFragment : DialogFragment() {

    /**
     * Both lateinit fields are set by newInstance. The project name is also kept in the fragment
     * arguments; on recreation the listener is taken from the parent fragment or activity.
     */
    lateinit var projectName: String
    /**
     * This field can stay uninitialized after recreation if neither the parent fragment nor the
     * activity implements the interface.
     */
    lateinit var savedLabelsGuideListener: SavedLabelsGuideListener

    companion object {
        const val TAG = "LoggedInUserDialogFragment"
        private const val ARG_PROJECT_NAME = "project_name"

        fun newInstance(listener: SavedLabelsGuideListener, name: String): LoggedInUserDialogFragment {
            return LoggedInUserDialogFragment().also {
                it.savedLabelsGuideListener = listener
                it.projectName = name
                it.arguments = Bundle().apply { putString(ARG_PROJECT_NAME, name) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SeeasylabelFragmentLoggedInUserDialogBinding>(
            inflater, R.layout.seeasylabel_fragment_logged_in_user_dialog,
            container, false
        )

        binding.lifecycleOwner = this


        binding.createLabelCl.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlCreateLabel.eventName,
                Bundle().also {
                    it.putString("labelling_project_name", projectName)
                    it.putBoolean("guest_user", false)
                })

            dismiss()
        }

        binding.helpIv.setOnClickListener {
            // The isInitialized check keeps this click from throwing in the case where onCreate
            // found no listener.
            if (::savedLabelsGuideListener.isInitialized) savedLabelsGuideListener.onHelpIconClick()
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlViewMyLabels.eventName, Bundle().also {
                it.putString("labelling_project_name", projectName)
                it.putBoolean("guest_user", false)
            })

            dismiss()
        }

        binding.viewLabelsCl.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EzlViewMyLabelsGuide.eventName, Bundle().also {
                it.putString("labelling_project_name", projectName)
                it.putBoolean("guest_user", false)
            })

            // resultListener is nullable; with none set, nothing is notified but the activity
            // still finishes.
            SEEasyLabelModule.resultListener?.onViewSavedLabels()
            activity?.finish()
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(ARG_PROJECT_NAME)?.let { projectName = it }
        // The guard keeps a listener given through newInstance. Otherwise the parent fragment
        // takes precedence over the activity, and if neither matches, the field stays unset.
        if (!::savedLabelsGuideListener.isInitialized) {
            (parentFragment as? SavedLabelsGuideListener ?: activity as? SavedLabelsGuideListener)
                ?.let { savedLabelsGuideListener = it }
        }
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only ACTION_UP closes the dialog and finishes the activity, so each press is
                    // handled once; ACTION_DOWN returns false.
                    if (event.action == KeyEvent.ACTION_UP) {
                        this@LoggedInUserDialogFragment.dismiss()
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
        // On a 1440 px wide display this gives 1224 px; fractions are truncated by toInt. The
        // height wraps the content.
        val percentWidth = rect.width() * percent
        dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The opener implements this, or after recreation the parent fragment or activity does, to
     * react when the help icon is tapped.
     */
    interface SavedLabelsGuideListener {
        fun onHelpIconClick()
    }
}
