/*
 * Shows a product category tree as an expandable, indented RecyclerView list. updateData flattens
 * the tree depth-first into productHierarchyTotalNodes, keeping only nodes whose subtree reaches a
 * product and recording each node's depth. The visible rows are then derived by skipping the
 * descendants of collapsed nodes. Tapping a category row flips its expanded flag and rebuilds the
 * visible rows, while tapping a product row forwards the selection to mListener.
 */
package com.welvibex.torvaTro.range.hierarchy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.ProductHierarchyNode
import com.welvibex.torvaTro.utils.px
import com.welvibex.torvaTro.utils.inflate
import com.welvibex.torvaTro.utils.setTintImg
import com.welvibex.qrcode.tocase.R

class ProductHierarchyAdapter :
    RecyclerView.Adapter<ProductHierarchyAdapter.ProductHierarchyViewHolder>() {
    // Constants
    val BASE_PADDING_BETWEEN_LEVELS = 16.px

    // Attributes
    var mListener: OnProductHierarchyInteractionListener? = null
    /**
     * Rows currently shown, a subset of productHierarchyTotalNodes kept in the same order.
     */
    private val productHierarchyNodesToBeDisplayed = arrayListOf<ProductHierarchyNode>()
    /**
     * Pre-order list of the filtered tree; the root is not included unless it is itself a product
     * leaf.
     */
    private var productHierarchyTotalNodes = mutableListOf<ProductHierarchyNode>()
    var analyticsListener: ((ProductHierarchyNode) -> Unit)? =
        null  // listener notified when a category node is toggled

    /**
     * Row ids come from the node's hashCode, so they follow however ProductHierarchyNode defines
     * it.
     */
    override fun getItemId(position: Int): Long {
        return productHierarchyNodesToBeDisplayed[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = productHierarchyNodesToBeDisplayed.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductHierarchyViewHolder {
        return ProductHierarchyViewHolder(parent.inflate(R.layout.item_product_hierarchy))
    }

    override fun onBindViewHolder(holder: ProductHierarchyViewHolder, position: Int) {
        val nodeToBeDisplayed: ProductHierarchyNode = productHierarchyNodesToBeDisplayed[position]

        holder.nodeTitleTextView?.text = nodeToBeDisplayed.name
        holder.nodeTitleTextView?.setPadding(getLeftPadding(nodeToBeDisplayed), 0, 0, 0)

        // Product rows get no caret; category rows show caret up when expanded and down when
        // collapsed.
        if (nodeToBeDisplayed.hasProduct) {
            holder.arrowIcon?.visibility = View.GONE
        } else {
            holder.arrowIcon?.visibility = View.VISIBLE
            if (nodeToBeDisplayed.isExpanded) {
                holder.arrowIcon?.setTintImg(R.drawable.icon_caret_up, R.color.blue_color_used_in_case)
            } else {
                holder.arrowIcon?.setTintImg(R.drawable.icon_caret_down, R.color.blue_color_used_in_case)
            }
        }

        holder.nodeLayout?.setOnClickListener {
            if (!nodeToBeDisplayed.hasProduct) {
                // The analytics listener sees the node before its expanded flag is flipped.
                analyticsListener?.let { analyticsListener ->
                    analyticsListener(nodeToBeDisplayed)
                }
                nodeToBeDisplayed.isExpanded = !nodeToBeDisplayed.isExpanded
                updateDataToBeDisplayedFromTotalNodes()
            } else {
                // The third argument is true for any node below the top level (indentation above
                // 0).
                mListener?.onProductHierarchyItemSelected(
                    nodeToBeDisplayed.nodeId,
                    nodeToBeDisplayed.name,
                    nodeToBeDisplayed.indentationLevel > 0
                )
            }
        }
    }

    /**
     * Update data
     * @param productTreeHierarchy Root node of tree
     */
    fun updateData(productTreeHierarchy: ProductHierarchyNode) {
        parseData(productTreeHierarchy)
        updateDataToBeDisplayedFromTotalNodes()
    }

    /**
     * Parse data received from root node of tree
     * @param productTreeHierarchy Root node of tree
     */
    private fun parseData(productTreeHierarchy: ProductHierarchyNode?) {
        productHierarchyTotalNodes = arrayListOf()
        if (!productTreeHierarchy?.subNodes.isNullOrEmpty()) {
            // A root with children is flattened only when visible is exactly true, so a null
            // visible counts as hidden.
            if (productTreeHierarchy != null && productTreeHierarchy.visible == true) {
                flattenTreeHierarchy(productTreeHierarchy, 0)
            }
        } else if (productTreeHierarchy != null && productTreeHierarchy.hasProduct) {
            productHierarchyTotalNodes.add(
                productTreeHierarchy
            )
        }
    }

    /**
     * Update data on the screen
     */
    private fun updateDataToBeDisplayedFromTotalNodes() {
        productHierarchyNodesToBeDisplayed.clear()
        // With nothing to show, mListener is told the hierarchy is empty instead of the rows being
        // refreshed.
        if (productHierarchyTotalNodes.isEmpty()) {
            mListener?.onProductHierarchyEmpty()
        } else {
            getNodesToBeDisplayedFromTotalNodes(productHierarchyTotalNodes, 0)
            notifyDataSetChanged()
        }
    }

    private fun flattenTreeHierarchy(
        subTree: ProductHierarchyNode,
        currentIndentationLevel: Int
    ) {
        // Nodes reaching here are either a root with children or passed isLeadingToProductList,
        // which guarantees non-null subNodes.
        subTree.subNodes!!.forEach { node ->
            if (isLeadingToProductList(node)) {
                // Add the node to final list & set its indentation level in case want to display differently for each item
                node.indentationLevel = currentIndentationLevel
                productHierarchyTotalNodes.add(node)

                // Keep flattening the subTree
                flattenTreeHierarchy(node, currentIndentationLevel + 1)
            }
        }
    }

    private fun isLeadingToProductList(subTree: ProductHierarchyNode): Boolean {
        // An empty child list marks a leaf, which counts only if it has products; otherwise the
        // node counts as soon as any descendant does. Callers must ensure subNodes is non-null, as
        // the branch below dereferences it.
        if (subTree.subNodes?.size == 0) {
            return subTree.hasProduct
        } else {
            subTree.subNodes!!.forEach { node -> if (isLeadingToProductList(node)) return true }
        }
        return false
    }

    private fun getNodesToBeDisplayedFromTotalNodes(
        productHierarchyTotalNodes: List<ProductHierarchyNode>,
        index: Int
    ) {
        if (index >= productHierarchyTotalNodes.size) {
            return
        }
        val currentNode = productHierarchyTotalNodes[index]
        productHierarchyNodesToBeDisplayed.add(currentNode)
        if (currentNode.isExpanded) {
            // In pre-order the next entry is the first child or the next sibling, so an expanded
            // node just continues.
            getNodesToBeDisplayedFromTotalNodes(productHierarchyTotalNodes, index + 1)
        } else {
            // A collapsed node jumps to the next node at the same or shallower depth, skipping its
            // descendants. Example: A(0, collapsed), B(1), C(0) shows A then C; if no such node
            // follows, the walk ends.
            for (i in index + 1 until productHierarchyTotalNodes.size) {
                if (currentNode.indentationLevel >= productHierarchyTotalNodes[i].indentationLevel) {
                    getNodesToBeDisplayedFromTotalNodes(productHierarchyTotalNodes, i)
                    break
                }
            }
        }
    }

    /**
     * Level 2 gives 2 * 16.px of left padding; a null node gets none.
     */
    private fun getLeftPadding(node: ProductHierarchyNode?): Int {
        return (node?.indentationLevel ?: 0) * BASE_PADDING_BETWEEN_LEVELS
    }

    /**
     * Views are looked up once and may be null; binding uses safe calls so a missing view is
     * skipped.
     */
    class ProductHierarchyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nodeTitleTextView: TextView? = itemView.findViewById(R.id.node_title)
        val nodeLayout: LinearLayout? = itemView.findViewById(R.id.product_hierarchy_item_layout)
        val arrowIcon: ImageView? = itemView.findViewById(R.id.arrow_icon)
    }

    interface OnProductHierarchyInteractionListener {
        fun onProductHierarchyEmpty()
        fun onProductHierarchyItemSelected(
            nodeId: String,
            nodeName: String,
            subNode: Boolean
        )
    }
}
