package com.se.module.sesupport.activities.chat.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.se.module.sesupport.R
import com.se.module.sesupport.SEChatSupport
import com.se.module.sesupport.activities.chat.SEChatActivity
import com.se.module.sesupport.model.chat.RoutingRule
import com.se.module.sesupport.services.chat.SalesforceChatService

/**
 * Lists one menu level of routing rules. The passed list is sorted in place, so the caller's list
 * is reordered as well.
 */
class ChatCategoryAdapter(
    private val activity: Activity,
    private val routingRules: ArrayList<RoutingRule>,
    private val categoryTreePath: ArrayList<RoutingRule> // contains a list of categories from activity start to last opened one (not included)
) : RecyclerView.Adapter<ChatCategoryAdapter.ViewHolder>() {

    init {
        // Sort items alphabetically
        if (routingRules.size > 1) {
            routingRules.sortBy { it.label }
        }
    }

    override fun getItemCount() = routingRules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sesupport_item_chat_category, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val rule = routingRules[position]
        // Stays false unless this rule, or some category under it, is available. It drives the
        // enabled state of the label below.
        var listenToClick = false

        holder.chatCategoryLabel.text = rule.label

        if (rule.isLeaf) {
            // Leaf = category (yet) without sub-items

            // Remove ArrowView as this item is for sure pure leaf
            holder.chatCategoryLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            // Enable leaf item only if there is at least one availability state associated with it
            listenToClick = SalesforceChatService.isCategoryAvailable(rule)
            if (listenToClick) {
                setCategoryClickListener(holder, rule)
            }

        } else {
            // Restore ArrowView, which a recycled holder may have lost as a leaf
            val arrow = holder.arrowDrawables
            holder.chatCategoryLabel.setCompoundDrawables(arrow[0], arrow[1], arrow[2], arrow[3])

            // Enable menu item only if there is at least one category that can be clicked within it
            if (rule.hasMenu()) {
                listenToClick = SalesforceChatService.hasAtLeastOneCategoryAvailable(rule.menu!!)
                if (listenToClick) {
                    setCategoryClickListener(holder, rule)
                }
            }
        }

        // A disabled label does not deliver clicks, so a listener left from an earlier bind of a
        // recycled holder has no effect.
        holder.chatCategoryLabel.isEnabled = listenToClick
    }

    private fun setCategoryClickListener(holder: ViewHolder, routingRule: RoutingRule) {
        holder.chatCategoryLabel.setOnClickListener {
            // The shared path is copied so each click extends its own list. For example, path [A]
            // plus clicked B gives [A, B], while categoryTreePath stays [A].
            val tempCategoryTreePath = ArrayList(categoryTreePath)
            tempCategoryTreePath.add(routingRule)

            // Rules with a submenu open another level of this screen. Leaves start a chat.
            if (routingRule.hasMenu()) {
                val intent = SEChatActivity.createIntent(activity, routingRule.menu!!, tempCategoryTreePath, routingRule.label)
                activity.startActivity(intent)
            } else {
                SEChatSupport.startChatForCategory(activity, routingRule, tempCategoryTreePath)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chatCategoryLabel: TextView = view.findViewById(R.id.chatCategoryLabel)
        val arrowDrawables = chatCategoryLabel.compoundDrawables
    }
}
