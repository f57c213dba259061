/*
 * Shows file names for a new case, each with a remove control whose tap is reported through
 * onDeleteCallback. A tap changes no data here; rows change only when setFiles refills the list in
 * place and redraws every row.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.databinding.SesupportItemCaseFileCreateBinding

class FileCreateAdapter(
    private var fileNames: ArrayList<String>,
    val onDeleteCallback: (position: Int) -> Unit
) : RecyclerView.Adapter<FileCreateAdapter.FileNameViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileNameViewHolder {
        val binding = SesupportItemCaseFileCreateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FileNameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileNameViewHolder, position: Int) {
        val fileName = fileNames[position]
        holder.bindFile(fileName) {
            // bindingAdapterPosition is read at click time, so the callback gets the row's current
            // index rather than the one it was bound at; it can be RecyclerView.NO_POSITION once
            // the row is unbound.
            onDeleteCallback(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = fileNames.size 

    class FileNameViewHolder(private val binding: SesupportItemCaseFileCreateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFile(fileName: String, removeAction: () -> Unit) {
            binding.caseFileName.text = fileName
            binding.caseFileRemove.setOnClickListener {
                removeAction()
            }
        }

    }

    fun setFiles(files: List<String>) {
        // Refills the same ArrayList passed to the constructor, so the caller's list sees the
        // change too.
        fileNames.clear()
        fileNames.addAll(files)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "FileCreateAdapter"
    }
}
