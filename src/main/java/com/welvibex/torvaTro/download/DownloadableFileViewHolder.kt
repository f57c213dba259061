/*
 * A RecyclerView holder whose inflated layout root must be a DownloadItemView. init hands that
 * view the manager, and bind forwards each file to it; any other root makes the casts throw
 * ClassCastException.
 */
package com.welvibex.torvaTro.download

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.utils.inflate

class DownloadableFileViewHolder<T : DownloadableFile>(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    downloadFileManager: DownloadFileManager<DownloadableFile>
) : RecyclerView.ViewHolder(parent.inflate(layout)) {

    init {
        (itemView as DownloadItemView).downloadFileManager = downloadFileManager
    }

    fun bind(file: T) {
        (itemView as DownloadItemView).bind(file)
    }
}
