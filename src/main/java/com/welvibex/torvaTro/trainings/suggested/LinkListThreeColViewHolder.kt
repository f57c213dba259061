/*
 * Renders a link list as one full-width button per cell, with all rows flattened into a single
 * sequence. Each bind clears the old buttons first. A click reports the cell's external URL, its
 * 1-based position across all cells, the cell count and the template name.
 */
package com.welvibex.torvaTro.trainings.suggested

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.welvibex.torvaTro.base.model.ExternalClickData
import com.welvibex.torvaTro.utils.fromHtml
import com.welvibex.torvaTro.utils.gone
import com.welvibex.qrcode.tocase.databinding.ItemExternalLinkButtonLayoutBinding
import com.welvibex.qrcode.tocase.databinding.ItemTrainingFileLinkListBinding

class LinkListThreeColViewHolder(
    private val binding: ItemTrainingFileLinkListBinding,
    val linkListener: (ExternalClickData) -> Unit
) :
    BaseSuggestedTrainingViewHolder<SuggestedTrainingsTypes.LinkListThreeCol>(binding.root) {
    override fun bind(item: SuggestedTrainingsTypes.LinkListThreeCol) {

        // A recycled holder would otherwise keep the buttons from an earlier bind.
        binding.linkGroup.removeAllViews()

        binding.titleBlockContainerTraining.text =
            item.data?.threeColumnContent?.title?.let { it.fromHtml() }
        item.data?.threeColumnContent?.description?.let {
            binding.descriptionTrainingCMP5.visibility = View.VISIBLE
            binding.descriptionTrainingCMP5.setOriginalText(it.fromHtml().toString())
        } ?: run { binding.descriptionTrainingCMP5.gone() }


        // A row with a null column list adds nothing; rows of 2 and 3 columns give 5 cells, so the
        // third reports position 3 of 5.
        val data = item.data?.threeColumnContent?.rowData?.flatMap {
                rowData -> rowData.columnData ?: emptyList()
        }
        data?.forEachIndexed { index, columnData ->
            val itemBinding = ItemExternalLinkButtonLayoutBinding.inflate(
                LayoutInflater.from(
                    binding.root.context
                )
            )
            itemBinding.textLinkTrainingItem.text = columnData.text?.let { it.fromHtml() }
            itemBinding.root.setOnClickListener {
                // A cell without an external URL still gets a listener, but its click emits
                // nothing.
                columnData.externalUrl?.let {
                    linkListener.invoke(
                        ExternalClickData(
                            it,
                            (index + 1).toString(),
                            data.size.toString(),
                            item.data?.templateName
                        )
                    )
                }

            }
            binding.linkGroup.addView(
                itemBinding.root,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }

    }
}
