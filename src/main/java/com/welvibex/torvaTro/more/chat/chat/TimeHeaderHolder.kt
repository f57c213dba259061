/*
 * Binds a time header row from a time the caller has already formatted as text.
 */
package com.welvibex.torvaTro.more.chat.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.qrcode.tocase.R
import android.view.ViewGroup
import kotlinx.android.synthetic.main.item_chat_time_header.view.*

internal class TimeHeaderHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_chat_time_header)) {
    private val time: TextView = itemView.txtTime
    
    fun bind(time: String) {
        // this.time is the TextView field; the plain time parameter shadows it inside bind.
        Sydalio.setText(this.time, time)
    }
}
