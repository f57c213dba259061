package com.welvibex.torvaTro

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.welvibex.qrcode.tocase.databinding.DialogLoaderBinding

/**
 * A full-screen, non-cancelable progress dialog that blocks taps on the screen beneath while a
 * request runs.
 */
class DialogLoader(context: Context) : Dialog(context) {

    private val binding = DialogLoaderBinding.inflate(layoutInflater)

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Hides the spinner while the dialog keeps blocking taps, or shows it again. */
    fun setVisibility(isVisible: Boolean) {
        binding.blockingProgress.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
