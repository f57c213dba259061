/*
 * Shows a confirmation dialog for clearing a row that the user cannot dismiss without choosing,
 * sized to 85% of screen width. Confirm dismisses the dialog, then calls dismissListener, then
 * logs an analytics event. Cancel logs the same event with selected_action set to cancel, then
 * dismisses without calling the listener. The host sets dismissListener after newInstance; if it
 * is not set, confirm only dismisses and logs.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentDeleteRowDialogBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AppUtils

class ClearRowDialogFragment : DialogFragment() {
    private lateinit var binding: SeeasylabelFragmentDeleteRowDialogBinding

    interface ClearRowDialogDismissListener {
        fun onOkDialogDismissed()
    }

    /**
     * Not kept in fragment state, so a recreated fragment starts with this null until the host
     * sets it again.
     */
    var dismissListener: ClearRowDialogDismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.seeasylabel_fragment_delete_row_dialog,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.confirmTv.setOnClickListener {
            dismiss()
            dismissListener?.onOkDialogDismissed()
            // Any project field may be null; each ?. chain then puts a null string into the
            // bundle.
            AppUtils.logAnalyticsEvent(AppUtils.Event.EZlClearRow.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    putString("rows_number", BackupManager.project?.rowCount?.toString())
                    putString("selected_action", "confirm")
                })
        }
        binding.cancelTv.setOnClickListener {
            AppUtils.logAnalyticsEvent(AppUtils.Event.EZlClearRow.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    putString("rows_number", BackupManager.project?.rowCount?.toString())
                    putString("selected_action", "cancel")
                })
            dismiss()
        }


        return binding.root
    }

    companion object {
        fun newInstance() = ClearRowDialogFragment()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off back-press and outside-touch dismissal, so only confirm or cancel can close
        // the dialog.
        isCancelable = false
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume because the dialog window exists by then; it runs again on every
        // resume.
        setCustomDialogSize()
    }

    private fun setCustomDialogSize() {
        // Uses the system display metrics, so the width is 85% of the full screen in pixels; for
        // example, 1080 px gives 918 px.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val bounds = Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        val percentageWidth = 0.85f
        val width = (bounds.width() * percentageWidth).toInt()
        dialog?.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Clears the default window background so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}
