/*
 * Shows an alert dialog fragment whose title, message, icon, buttons and alignment come from a
 * parcelable UIDialog passed as arguments through newInstance. onCreate reads the arguments and
 * builds classTagName. onCreateDialog binds the inflated layout and wires both buttons, and
 * onDismiss reports a cancel as a negative click. The buttonClicked flag is shared between the
 * click listeners and onDismiss, so a tapped button does not also produce the cancel callback. The
 * callback must be set through setOnDialogCallback; it is held only in a field, not in the
 * arguments.
 */
package com.se.module.seinstalledbase.ui.components

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.se.module.seinstalledbase.callbacks.SEInstalledBaseDialogCallback
import com.se.module.seinstalledbase.constants.SEInstalledBaseConstant
import com.se.module.seinstalledbase.databinding.SeinstalledbaseDialogBinding
import com.se.module.seinstalledbase.models.UIDialog
import com.se.module.seinstalledbase.utils.setVisible
import kotlin.LazyThreadSafetyMode

class SEInstalledBaseDialog : DialogFragment() {

    /**
     * Inflated on first access, which happens in onCreateDialog on the main thread, so no locking
     * is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SeinstalledbaseDialogBinding.inflate(layoutInflater)
    }

    private var uIDialog: UIDialog? = null
    private var tag: String? = null
    private var additionalData: Bundle? = null
    private lateinit var classTagName: String
    /**
     * Set true before dismiss() in both click listeners so onDismiss can tell a button tap from a
     * cancel.
     */
    private var buttonClicked = false

    private var seInstalledBaseDialogCallback: SEInstalledBaseDialogCallback? = null

    fun setOnDialogCallback(dialogCallback: SEInstalledBaseDialogCallback) {
        this.seInstalledBaseDialogCallback = dialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            uIDialog = BundleCompat.getParcelable(it, "uIDialog", UIDialog::class.java)
            tag = it.getString("tag")
            additionalData = it.getBundle("additionalData")
        }
        // Identifies the dialog to the callback. For example, tag "delete" gives the class name
        // constant followed by "::delete", and with no tag only the constant is used.
        classTagName = tag?.let {
            SEInstalledBaseConstant.SEInstalledBaseDialogClassName + "::" + it
        } ?: run {
            SEInstalledBaseConstant.SEInstalledBaseDialogClassName!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        // With no UIDialog argument the layout keeps its default look, and only the button
        // listeners are wired.
        uIDialog?.let {
            it.title?.let { titleRes ->
                binding.txtDialogTitle.text = titleRes
            } ?: run {
                binding.txtDialogTitle.setVisible(false)
            }

            binding.txtDialogMessage.text = it.message

            it.negativeBtnText?.let { negativeText ->
                binding.btnDialogNegative.setVisible(true)
                binding.btnDialogNegative.text = negativeText
            } ?: run {
                binding.btnDialogNegative.setVisible(false)
            }

            it.positiveBtnText?.let { positiveText ->
                binding.btnDialogPositive.setVisible(true)
                binding.btnDialogPositive.text = positiveText
            } ?: run {
                binding.btnDialogPositive.setVisible(false)
            }

            it.iconRes?.let { res ->
                binding.imgDialogIcon.setVisible(true)
                binding.imgDialogIcon.setImageResource(res)
            } ?: run {
                binding.imgDialogIcon.setVisible(false)
            }

            // contentAlignment and actionBtnAlignment are applied directly as gravity values.
            binding.txtDialogTitle.gravity = it.contentAlignment
            binding.txtDialogMessage.gravity = it.contentAlignment
            binding.layoutBottomActionBtn.gravity = it.actionBtnAlignment
        }

        // Both buttons pass the same classTagName and additionalData, then call dismiss, which
        // also runs onDismiss.
        binding.btnDialogNegative.setOnClickListener {
            buttonClicked = true
            seInstalledBaseDialogCallback?.onNegativeBtnClick(classTagName, additionalData)
            dismiss()
        }

        binding.btnDialogPositive.setOnClickListener {
            buttonClicked = true
            seInstalledBaseDialogCallback?.onPositiveBtnClick(classTagName, additionalData)
            dismiss()
        }

        return builder.create()
    }

    /**
     * Runs on every dismissal, including the dismiss() after a button click. While cancelable and
     * no button was tapped, it reports a negative click without additionalData.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isCancelable && !buttonClicked) {
            seInstalledBaseDialogCallback?.onNegativeBtnClick(classTagName)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            uIDialog: UIDialog,
            tag: String? = null,
            additionalData: Bundle? = null
        ) = SEInstalledBaseDialog().apply {
            // These keys must match the ones read in onCreate; keeping the values in arguments
            // lets the fragment rebuild the dialog when it is recreated.
            arguments = Bundle().apply {
                putParcelable("uIDialog", uIDialog)
                putString("tag", tag)
                putBundle("additionalData", additionalData)
            }
        }
    }
}
