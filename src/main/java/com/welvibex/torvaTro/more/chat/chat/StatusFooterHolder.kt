/*
 * Binds a status footer row whose text alignment and visibility depend on the arguments.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.gone
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.visible
import com.welvibex.qrcode.tocase.R
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_chat_status_footer.view.*

internal class StatusFooterHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_status_footer)) {
    private val status: TextView = itemView.txtStatus
    
    fun bind(statusText: String, centered: Boolean) {
        // Set in both cases so a reused holder drops an earlier row's alignment.
        status.gravity = if (centered) Gravity.CENTER else Gravity.START
        // Empty text takes gone() and leaves the text as is; other text calls visible() first,
        // restoring a holder hidden before.
        if (TextUtils.isEmpty(statusText)) {
            status.gone()
        } else {
            status.visible()
            Sydalio.setText(status, statusText)
        }
    }
}
