/*
 * Shows one editable serial-number row in a RecyclerView. It pairs a text field with scan, clear
 * and warning-view buttons. The holder's adapter position goes to the owner's callbacks, and each
 * tap or edit is reported with the row's current position. bind fills the row and shows or hides
 * its warning strip, and any edit by the user clears that warning.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import android.text.InputFilter
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.RecyclerView

import com.welvibex.torvaTro.utils.AssetComRefInputFilter
import com.welvibex.torvaTro.utils.EmojiExcludeFilter
import com.welvibex.torvaTro.utils.SpecialSymbolsInputFilter
import com.welvibex.torvaTro.utils.afterTextChanged
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.hideKeyboard
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ItemAssetsSnBinding

class AssetSNRegisterHolder(
    val binding: ItemAssetsSnBinding,
    private val onSNChanged: (position: Int, sn: String) -> Unit,
    private val onScanClick: (position: Int) -> Unit,
    private val onWarningViewClick: (position: Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    private val rootInput = binding.layoutNumber
    val inputSN = binding.inputSerialNum
    private val btnScan = binding.scanSerialNum
    private val rootWarning = binding.warningSection
    private val txtWarning = binding.warningDescription
    private val btnWarningView = binding.warningRefView
    private val btnClear = binding.btnClear

    init {
        inputSN.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                inputSN.hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        // The filters run in array order, so the upper-casing is applied last to whatever text the
        // earlier filters let through.
        inputSN.filters = arrayOf(
            EmojiExcludeFilter(),
            AssetComRefInputFilter(),
            SpecialSymbolsInputFilter(),
            InputFilter.AllCaps()
        )

        // This runs on every text change, including the setText calls in bind and btnClear. Each
        // change hides the warning, resets the border and reports the new text.
        inputSN.afterTextChanged {
            btnClear.setVisible(it?.isNotEmpty() == true)
            rootWarning.setVisible(false)
            showLayoutNumberError(false)
            // The callback fires only when currentPosition() yields a position, so changes are not
            // reported while the holder has none.
            currentPosition()?.let { position ->
                onSNChanged.invoke(position, inputSN.text.toString())
            }
        }
        btnScan.setOnClickListener {
            currentPosition()?.let(onScanClick)
        }

        btnWarningView.setOnClickListener {
            currentPosition()?.let(onWarningViewClick)
        }

        btnClear.setOnClickListener {
            // The cleared text goes through the text watcher above, which hides the clear button
            // and reports an empty serial number.
            inputSN.setText("")
        }
    }

    /**
     * setText must come first, because it triggers the text watcher that hides the warning. The
     * warning is shown afterwards, so it stays visible. A blank warning leaves the warning hidden,
     * whatever showView says.
     */
    fun bind(sn: String, warning: String = "", showView: Boolean = false) {
        inputSN.setText(sn)
        showLayoutNumberError(warning.isNotEmpty(), showView, warning)
    }

    /**
     * The warning strip and the raspberry border go together, and the dark-sky-blue border marks
     * the normal state. The ref-view button is set only while the warning is shown.
     */
    private fun showLayoutNumberError(isShow: Boolean, isRefVisible: Boolean = false, msg: String = "") {
        if (isShow) {
            rootWarning.visible()
            btnWarningView.setVisible(isRefVisible)
            txtWarning.text = msg
            rootInput.setBackgroundResource(R.drawable.background_border_raspberry)
        } else {
            rootWarning.gone()
            rootInput.setBackgroundResource(R.drawable.background_border_dark_sky_blue)
        }
    }
}
