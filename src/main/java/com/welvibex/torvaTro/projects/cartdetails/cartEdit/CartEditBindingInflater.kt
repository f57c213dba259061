/*
 * Supplies the cart-edit screen's view binding on demand: each call inflates a new
 * ActivityCartEditBinding from the given activity's layout inflater.
 */
package com.welvibex.torvaTro.projects.cartdetails.cartEdit

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.welvibex.qrcode.tocase.databinding.ActivityCartEditBinding

class CartEditBindingInflater(private val activity: AppCompatActivity) :
    () -> ViewBinding {

    override fun invoke() = ActivityCartEditBinding.inflate(activity.layoutInflater)
}
