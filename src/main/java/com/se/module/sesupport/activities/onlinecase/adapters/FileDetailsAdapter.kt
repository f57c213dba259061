/*
 * Lists the files attached to a case from caseFiles.records, one row each with name, author and
 * last-modified date. Tapping a row hands its CaseFileRecord to onItemClickListener.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.databinding.SesupportItemCaseFileDetailsBinding
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.model.onlinecase.CaseFileRecord
import com.se.module.sesupport.model.onlinecase.CaseFiles

class FileDetailsAdapter(private val caseFiles: CaseFiles, private val onItemClickListener: (CaseFileRecord) -> Unit) : RecyclerView.Adapter<FileDetailsAdapter.FileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding =
            SesupportItemCaseFileDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = caseFiles.records[position]
        holder.bindFile(file)
        // The listener captures this position's record and is replaced on every bind, so a
        // recycled row reports the file it now shows.
        holder.itemView.setOnClickListener {
            onItemClickListener(file)
        }
    }

    override fun getItemCount(): Int {
        return caseFiles.records.size
    }

    class FileViewHolder(private val binding: SesupportItemCaseFileDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFile(file: CaseFileRecord) {
            // Joins title and extension with a dot, so title report and extension pdf give
            // report.pdf.
            binding.caseFileName.text = "${file.fileTitle}.${file.fileExtension}"
            binding.caseFileAuthor.text = file.CreatedByName
            // A space selects formatDateTime with the space-separated pattern; anything else goes
            // to formatDate as the ISO millisecond form.
            binding.caseFileDate.text = if (file.lastModifiedDate.contains(" ")) {
                DateHelper.formatDateTime("yyyy-MM-dd HH:mm:ss", file.lastModifiedDate)
            } else {
                DateHelper.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", file.lastModifiedDate)
            }

        }
    }
}
