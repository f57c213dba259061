/*
 * Horizontal row that shows the current pin code and opens a bottom-sheet list of pinCodes when
 * the row or its button is tapped. Choosing an entry sets selectedPinCode, whose setter updates
 * the label and the open sheet's checkmarks; it then notifies onPinCodeSelected and dismisses the
 * sheet shortly after. The adapter field holds the adapter of the most recently opened sheet so
 * the setter can refresh it. Before the first opening it is null and only the label changes.
 */
package com.se.module.sesearch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.se.module.sesearch.R
import com.se.module.sesearch.core.utils.SESearchLog

class PinCodePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the findViewById properties: initializers run in declaration order, so the
     * layout has to be inflated first.
     */
    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.sesearch_pincode_selector, this, true)
    }

    private val rootLayout: LinearLayout = findViewById(R.id.rootLayout)
    private val pinCodeTv: TextView = findViewById(R.id.cityTextView)
    private val selectBtn: Button = findViewById(R.id.selectButton)
    private var adapter: PinCodesListAdapter? = null

    var onPinCodeSelected: ((String) -> Unit)? = null

    /**
     * Setting this from outside also refreshes the label and, once a sheet has been opened, its
     * checkmarks.
     */
    var selectedPinCode: String = ""
        set(value) {
            field = value
            pinCodeTv.text = value
            updateAdapter()
        }

    var pinCodes: List<String> = emptyList()

    init {
        rootLayout.setOnClickListener { openBottomSheet() }
        selectBtn.setOnClickListener { openBottomSheet() }
    }

    private fun openBottomSheet() {
        // Only logs and returns, so taps do nothing until pinCodes is set.
        if (pinCodes.isEmpty()) {
            SESearchLog.debug("No Pincodes available to show in picker")
            return
        }
        val dialog = BottomSheetDialog(context, R.style.seSearchBottomSheetDialog)
        dialog.setDismissWithAnimation(true)
        val content = LayoutInflater.from(context)
            .inflate(R.layout.sesearch_bottomsheet_pincode_selector, null)
        val listView = content.findViewById<ListView>(R.id.pincode_lv)
        // Marks the entry equal to the current selection; with an empty selection no entry is
        // checked.
        val adapter = PinCodesListAdapter(context, pinCodes.map {
            PinCodesListAdapter.PinCodeItem(it, it == selectedPinCode)
        })
        this.adapter = adapter
        listView.adapter = this.adapter
        // The assignment goes through the setter, so the label and checkmark change before the
        // callback runs.
        listView.setOnItemClickListener { parent, view, position, id ->
            selectedPinCode = pinCodes[position]
            onPinCodeSelected?.invoke(selectedPinCode)
            // The 120 ms delay leaves the new checkmark visible briefly before the sheet closes.
            dismissWithDelay(dialog)
        }
        dialog.setContentView(content)
        dialog.show()
    }

    private fun updateAdapter() {
        // Skips the refresh when there is nothing to list or the selection is blank, so a blank
        // selection leaves the adapter's checkmarks unchanged.
        if (pinCodes.isNotEmpty() && selectedPinCode.isNotBlank()) {
            adapter?.updateList(pinCodes.map {
                PinCodesListAdapter.PinCodeItem(it, it == selectedPinCode)
            })
        }
    }

    private fun dismissWithDelay(dialog: BottomSheetDialog, duration: Long = 120) {
        postDelayed({
            dialog.dismiss()
        }, duration)
    }
}
