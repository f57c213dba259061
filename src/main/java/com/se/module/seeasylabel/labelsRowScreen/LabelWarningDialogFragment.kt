/*
 * Shows a warning dialog that the user cannot cancel and whose only button is OK. Pressing OK logs
 * an analytics event with the current project and the label type, passes the stored name and
 * equipment flag to the listener, and then closes the dialog. Callers must create it through
 * newInstance, which fills the listener, name and flag before it is shown. onResume sizes the
 * window on every resume to 85% of the screen width, with its height wrapping the content.
 */
package com.se.module.seeasylabel.labelsRowScreen

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.se.module.seeasylabel.R
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentLabelWarningDialogBinding
import com.se.module.seeasylabel.dependencies.BackupManager
import com.se.module.seeasylabel.helpers.AppUtils

class LabelWarningDialogFragment : DialogFragment() {
    /**
     * Set only by newInstance and read only in the OK handler; because it is lateinit, reading it
     * before it is set throws.
     */
    lateinit var name: String
    var isFromEquipment: Boolean = false
    private lateinit var binding: SeeasylabelFragmentLabelWarningDialogBinding

    lateinit var dismissListener: WarningLabelDialogDismissListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog are ignored, so OK is the only user action that
        // closes it.
        isCancelable = false
        // Recreated by the system (rotation, process restore): name and listener are gone, so close.
        if (!::dismissListener.isInitialized) dismiss()
    }

    override fun onResume() {
        super.onResume()
        setCustomDialogSize()
    }

    /**
     * Uses the system display metrics, not the activity window; the Rect width equals widthPixels,
     * so a 1080 px wide screen gives 918 px.
     */
    private fun setCustomDialogSize() {
        val displaySize = Resources.getSystem().displayMetrics
        val desiredDialogWidth = Rect(0, 0, displaySize.widthPixels, displaySize.heightPixels).width() * 0.85f
        dialog?.window?.setLayout(desiredDialogWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Replaces the default window background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DataBindingUtil.inflate<SeeasylabelFragmentLabelWarningDialogBinding>(
            inflater,
            R.layout.seeasylabel_fragment_label_warning_dialog,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        dataBinding.lifecycleOwner = this
        dataBinding.okBtn.setOnClickListener {
            AppUtils.logAnalyticsEvent(
                AppUtils.Event.EZLExtraCharactersWarning.eventName,
                Bundle().apply {
                    putString("labelling_project_name", BackupManager.project?.name)
                    putString("labelling_project_id", BackupManager.project?.projectId)
                    putString("panel_type", BackupManager.project?.panelType?.name)
                    // The flag is sent as the text "equipment" or "room", not as a boolean.
                    putString("label_type", if (isFromEquipment) "equipment" else "room")
                }
            )
            // The listener is called before dismiss, while the fragment is still attached.
            dismissListener.onAgreeDialogDismissed(name, isFromEquipment)
            dismiss()
        }
        binding = dataBinding
        return binding.root
    }

    companion object {
        const val TAG = "LabelWarningDialogFragment"
        /**
         * The values go into fields, not fragment arguments, so they do not survive recreation;
         * onCreate's listener check depends on this.
         */
        fun newInstance(
            listener: WarningLabelDialogDismissListener,
            name: String,
            isFromEquipment: Boolean,
        ): LabelWarningDialogFragment {
            return LabelWarningDialogFragment().apply {
                this.dismissListener = listener
                this.name = name
                this.isFromEquipment = isFromEquipment
            }
        }


    }

    interface WarningLabelDialogDismissListener {
        fun onAgreeDialogDismissed(name: String, isFromEquipment: Boolean)
    }

}
