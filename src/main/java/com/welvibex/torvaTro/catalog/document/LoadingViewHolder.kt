/*
 * Row holder for the paging loading indicator, exposing its progress bar to callers.
 */
package com.welvibex.torvaTro.catalog.document

import android.widget.ProgressBar
import com.welvibex.qrcode.tocase.databinding.ItemDocumentsLoadingLayoutBinding

class LoadingViewHolder(binding: ItemDocumentsLoadingLayoutBinding) : AbstractDocumentsViewHolder(binding.root) {

    val progress: ProgressBar = binding.documentPageLoading

    fun bind() {

    }

}
