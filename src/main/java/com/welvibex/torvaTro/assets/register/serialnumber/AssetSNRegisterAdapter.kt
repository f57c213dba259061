/*
 * Keeps an editable list of serial-number rows for a RecyclerView, each with its own error text
 * and warning-view flag. The holder reports edits, QR taps and warning taps by row index through
 * three lambdas, which the adapter applies to its list or forwards to the optional callbacks.
 * Callers add rows, set values or errors by position, and read back trimmed values.
 */
package com.welvibex.torvaTro.assets.register.serialnumber

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.qrcode.tocase.databinding.ItemAssetsSnBinding

class AssetSNRegisterAdapter : RecyclerView.Adapter<AssetSNRegisterHolder>() {
    private val items = mutableListOf<SN>()
    var onSNChanged: (() -> Unit)? = null
    var onWarningView: ((String) -> Unit)? = null
    var qrClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetSNRegisterHolder {
        return AssetSNRegisterHolder(
            ItemAssetsSnBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            { index, sn ->
                items[index].sn = sn
                // An edit clears the stored error without notifying, so the row isn't rebound
                // while the user types.
                items[index].error = ""
                onSNChanged?.invoke()
            },
            { index ->
                qrClick?.invoke(index)
            },
            { index ->
                onWarningView?.invoke(items[index].sn)
            }
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AssetSNRegisterHolder, position: Int) {
        holder.bind(items[position].sn, items[position].error, items[position].showView)
    }

    fun add(sn: String = "") {
        items.add(SN(sn = sn))
        // The new row is appended, so its position is lastIndex.
        notifyItemInserted(items.lastIndex)
    }

    fun updateSN(pos: Int, sn: String) {
        items[pos].sn = sn
        notifyItemChanged(pos)
    }

    /**
     * Calling with only a position clears the error and hides the warning view.
     */
    fun updateSNError(pos: Int, error: String = "", showView: Boolean = false) {
        items[pos].error = error
        items[pos].showView = showView
        notifyItemChanged(pos)
    }

    /**
     * Values keep row order and include blank rows, so "  AB1 " comes back as "AB1" and an empty
     * row as "".
     */
    fun getItems(): List<String> = items.map { it.sn.trim() }

    private data class SN(
        var sn: String,
        var error: String = "",
        var showView: Boolean = false
    )
}
