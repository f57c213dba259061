/*
 * Shows an info dialog whose layout binding receives this fragment, so the layout can call its OK
 * and checkbox handlers. Each start sizes the window and blocks outside taps; OK posts an empty
 * result keyed "AdjustmentInfoDialog" to the fragment manager and then closes, and the checkbox
 * stores its state through ApplicationPreferences.
 */
package com.se.module.seeasylabel.cropPhotoScreen

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.se.module.seeasylabel.databinding.SeeasylabelAdjustmentInfoBinding
import com.se.module.seeasylabel.dependencies.ApplicationPreferences

class AdjustmentInfoDialog: DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SeeasylabelAdjustmentInfoBinding.inflate(inflater)
        binding.dialog = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        try {
            val screenWidth = resources.displayMetrics.widthPixels
            // Integer math: a 1080 px wide screen gives 1080 * 6 / 7 = 925 px, while the height
            // follows the content.
            dialog?.window?.setLayout(screenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            Log.e("onStart", "ingored: $e")
        }
    }

    fun onClickOk() {
        setFragmentResult("AdjustmentInfoDialog", Bundle())
        dismiss()
    }

    fun onCheckBoxClick(view: View, isChecked: Boolean) {
        ApplicationPreferences.savePrinterPreferenceFlag(view.context, isChecked)
    }

}
