/*
 * Supplies an `ActivityAddCartBinding` by inflating it with the given activity's layout inflater
 * each time it is invoked.
 */
package com.welvibex.torvaTro.projects.cartlist.add

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.welvibex.qrcode.tocase.databinding.ActivityAddCartBinding

class AddCartViewBindingFactory constructor(
    private val activity: AppCompatActivity
) : () -> ViewBinding {
    override fun invoke(): ViewBinding { val view = ActivityAddCartBinding.inflate(activity.layoutInflater);return view }
}
