/*
 * Lists a case's comments from the list given at construction; nothing here changes that list
 * afterwards. Each row shows the comment body rendered from HTML, the author name and a formatted
 * date.
 */
package com.se.module.sesupport.activities.onlinecase.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.databinding.SesupportItemCaseCommentBinding
import com.se.module.sesupport.helpers.DateHelper
import com.se.module.sesupport.helpers.UIHelper
import com.se.module.sesupport.model.onlinecase.CaseComment

class CommentAdapter(private val caseComments: List<CaseComment>) :
    RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding =
            SesupportItemCaseCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bindComment(caseComments[position])
    }

    override fun getItemCount(): Int {
        return caseComments.size
    }

    class CommentViewHolder(private val binding: SesupportItemCaseCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindComment(comment: CaseComment) {
            // A null body becomes an empty string, so the row shows empty text and null never
            // reaches the HTML helper.
            binding.caseCommentBody.text = UIHelper.fromHtmlString(comment.commentBody ?: "")
            binding.caseCommentAuthor.text = comment.createdByName
            // A space selects formatDateTime with 'yyyy-MM-dd HH:mm:ss'; every other string goes
            // to formatDate with the ISO millisecond pattern, with no raw-text fallback as the
            // case card has.
            binding.caseCommentDate.text = if (comment.createdDate.contains(" ")) {
                DateHelper.formatDateTime("yyyy-MM-dd HH:mm:ss", comment.createdDate)
            } else {
                DateHelper.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", comment.createdDate)
            }
        }
    }
}
