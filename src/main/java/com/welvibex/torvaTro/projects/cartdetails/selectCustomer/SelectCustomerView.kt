/*
 * Contract for the screen that receives and displays the loaded customer list.
 */
package com.welvibex.torvaTro.projects.cartdetails.selectCustomer

import com.welvibex.torvaTro.base.MvpView
import com.welvibex.torvaTro.base.model.SPIMClientDetails

interface SelectCustomerView : MvpView {
    fun showCustomerList(customers: List<SPIMClientDetails>)
}
