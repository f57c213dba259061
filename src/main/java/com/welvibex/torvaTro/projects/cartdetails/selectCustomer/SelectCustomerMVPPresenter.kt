/*
 * A presenter contract whose loadCustomerList supplies customers to a SelectCustomerView.
 */
package com.welvibex.torvaTro.projects.cartdetails.selectCustomer

import com.welvibex.torvaTro.base.Presenter

interface SelectCustomerMVPPresenter : Presenter<SelectCustomerView> {

    fun loadCustomerList()

}
