/*
 * Binds an array of document options to RecyclerView rows, each with a downloadable name, a share
 * button and, for some option ids, a PDF or Excel choice. Every download or share click goes
 * through download or share, which pass the item, a format flag and a download flag to the
 * LambdaWrapper. The format flag comes from the PDF radio only when the choice row is visible and
 * is true otherwise. The declaration link, shown only for id 6, calls onDeclarationBlock instead.
 */
package com.se.module.seequotev2.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.se.module.seequotev2.R
import com.se.module.seequotev2.databinding.Seequotev2AdapterDocumentBinding
import com.se.module.seequotev2.view.dialog.LambdaWrapper
import com.se.module.seequotev2.view.dialog.SEEQuoteV2DocumentDialog

/**
 * Row order follows the array order. onDeclarationBlock is called only from the declaration link,
 * and lambdaWrapperCallback receives every share and download request.
 */
class SEEQuoteV2DocumentAdapter(
    private val list: Array<SEEQuoteV2DocumentDialog.Options>,
    private val onDeclarationBlock: () -> Unit,
    private val lambdaWrapperCallback: LambdaWrapper
) :
    RecyclerView.Adapter<SEEQuoteV2DocumentAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            Seequotev2AdapterDocumentBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class ItemViewHolder(private val binding: Seequotev2AdapterDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
        fun bind(pos: Int, item: SEEQuoteV2DocumentDialog.Options) {
            // list[pos] is the same element as item, because onBindViewHolder passes
            // list[position].
            binding.seequotev2Textview28.text = list[pos].name
            binding.seequotev2Textview28.setOnClickListener { clickView ->
                download(item, binding)
            }
            setListOfMaterialSubOptionsClick(item, binding)

            binding.share.setOnClickListener { clickView ->
                share(item, binding)
            }

            // Ids 0, 4 and 5 show the format options with the terms-of-use label. Id 6 shows the
            // PDF icon plus the declaration link. Any other id, for example 3, shows the PDF icon
            // alone. Each branch sets every view, so a recycled holder never keeps another row's
            // layout.
            if (item.id == 0 || item.id == 4 || item.id == 5) {
                setVisibility(binding.options, View.VISIBLE)
                setVisibility(binding.txtPdf, View.GONE)
                setVisibility(binding.seequotev2Textview33, View.GONE)
                binding.seequotev2Textview20.text =
                    binding.root.context.getString(R.string.seequotev2_action_doc_term_of_use)

            } else if (item.id == 6) {
                // DECLARATION
                setVisibility(binding.options, View.GONE)
                setVisibility(binding.txtPdf, View.VISIBLE)
                binding.seequotev2Textview20.text =
                    binding.root.context.getString(R.string.seequotev2_icon_pdf)
                setVisibility(binding.seequotev2Textview33, View.VISIBLE)
            } else {
                setVisibility(binding.options, View.GONE)
                setVisibility(binding.txtPdf, View.VISIBLE)
                binding.seequotev2Textview20.text =
                    binding.root.context.getString(R.string.seequotev2_icon_pdf)
                setVisibility(binding.seequotev2Textview33, View.GONE)
            }

            // Hides the separator only on the last row. With three items, positions 0 and 1 show
            // it and position 2 hides it.
            if (pos < (list.size - 1)) {
                binding.seequotev2Textview55.visibility = View.VISIBLE

            } else {
                binding.seequotev2Textview55.visibility = View.GONE
            }
            binding.seequotev2Textview33.setOnClickListener { clickView ->
                onDeclarationBlock()
            }
        }


    }

    fun share(
        item: SEEQuoteV2DocumentDialog.Options,
        binding: Seequotev2AdapterDocumentBinding
    ) {
        // Rows with hidden options always report true. Visible rows report whether the PDF radio
        // is checked.
        var format = true
        if (binding.options.visibility == View.VISIBLE) {
            format = binding.radioPdf.isChecked
        }
        // The last argument is false for share, while download passes true.
        lambdaWrapperCallback.onSelectedLambda(item, format, false)
    }

    fun download(
        item: SEEQuoteV2DocumentDialog.Options,
        binding: Seequotev2AdapterDocumentBinding
    ) {
        var format = true
        if (binding.options.visibility == View.VISIBLE) {
            format = binding.radioPdf.isChecked
        }
        lambdaWrapperCallback.onSelectedLambda(item, format, true)
    }

    fun setListOfMaterialSubOptionsClick(
        item: SEEQuoteV2DocumentDialog.Options,
        binding: Seequotev2AdapterDocumentBinding
    ) {
        // The pdf and excel views only change the radio selection. The seequotev2 variants change
        // it first and then download, so download reads the new choice.
        binding.pdf.setOnClickListener {
            enableListOfMaterialPdf(binding)
        }
        binding.excel.setOnClickListener {
            enableListOfMaterialExcel(binding)
        }
        binding.seequotev2Pdf.setOnClickListener { clickView ->
            enableListOfMaterialPdf(binding)
            download(item, binding)
        }
        binding.seequotev2Excel.setOnClickListener {
            enableListOfMaterialExcel(binding)
            download(item, binding)
        }
    }

    /**
     * Sets both radios explicitly, so exactly one ends up checked even if they are not grouped.
     */
    private fun enableListOfMaterialPdf(binding: Seequotev2AdapterDocumentBinding) {
        binding.radioPdf.isChecked = true
        binding.radioExcel.isChecked = false
    }

    private fun enableListOfMaterialExcel(binding: Seequotev2AdapterDocumentBinding) {
        binding.radioPdf.isChecked = false
        binding.radioExcel.isChecked = true
    }

    fun setVisibility(view: View, visible: Int) {
        view.visibility = visible
    }
}
