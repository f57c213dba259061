/*
 * Shows customers as list rows and reports which customer was tapped. The adapter keeps its own
 * list, which refresh replaces. Each row shows the customer's name, an initial-letter header and a
 * joined contact line. The header appears only where the name's initial differs from the previous
 * row's initial. A Holder knows only its own position. On a tap it passes that position back to
 * the adapter, which looks up the customer and hands it to listener.
 */
package com.welvibex.torvaTro.projects.cartdetails.selectCustomer

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvibex.torvaTro.base.model.SPIMClientDetails
import com.welvibex.torvaTro.utils.currentPosition
import com.welvibex.torvaTro.utils.setVisible
import com.welvibex.qrcode.tocase.databinding.ItemCustomerInfoBinding
import javax.inject.Inject

class CustomerAdapter @Inject constructor() : RecyclerView.Adapter<CustomerAdapter.Holder>() {

    /**
     * While this is null, taps on rows are ignored.
     */
    var listener: ((SPIMClientDetails) -> Unit)? = null

    /**
     * Only refresh changes this list, so it stays separate from the list the caller passes in.
     */
    private val customers: ArrayList<SPIMClientDetails> = ArrayList()

    override fun getItemCount(): Int = customers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemCustomerInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding) {
            // The position is looked up in customers when the tap happens, so a tap after refresh
            // resolves against the new list.
            listener?.invoke(customers[it])
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // For the names anna, Ben, bob, isIndexPosition gives true, true, false, because initials
        // are compared after uppercasing.
        holder.bind(customers[position], isIndexPosition(position))
    }

    /**
     * The list is cleared and then refilled, and notifyDataSetChanged redraws every row because no
     * per-item changes are worked out.
     */
    fun refresh(customers: List<SPIMClientDetails>) {
        this.customers.clear()
        this.customers.addAll(customers)
        notifyDataSetChanged()
    }

    // The index letter is shown on the first item of each initial letter group
    private fun isIndexPosition(pos: Int): Boolean =
        if (pos == 0) true
        else customers[pos].name.first().uppercaseChar() != customers[pos - 1].name.first().uppercaseChar()

    /**
     * The holder reports only its position, and the adapter turns that position into a customer.
     */
    class Holder(binding: ItemCustomerInfoBinding, private val listener: (position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        val root: ConstraintLayout = binding.root

        val txtIndex: TextView = binding.txtIndex

        val txtTitle: TextView = binding.txtTitle

        val txtDescription: TextView = binding.txtDescription

        init {
            this.root.setOnClickListener {
                // The callback runs only when currentPosition returns a non-null position.
                currentPosition()?.let { listener(it) }
            }
        }

        fun bind(customer: SPIMClientDetails, showLetter: Boolean = false) {
            val name = customer.name
            // The letter is written only when it will be shown, and it is hidden otherwise.
            if (showLetter)
                txtIndex.text = name.first().uppercase()

            txtIndex.setVisible(showLetter)
            txtTitle.text = name

            // TextUtils.isEmpty drops null and empty fields, so email a@x, an empty address and
            // phone 123 give "a@x, 123".
            val description = listOf(customer.email, customer.address, customer.phone)
                .filter { !TextUtils.isEmpty(it) }
                .joinToString(", ")
            txtDescription.text = description
        }

    }

}
