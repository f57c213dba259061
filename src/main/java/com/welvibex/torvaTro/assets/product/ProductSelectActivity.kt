/*
 * Hosts a two-step product picker in one container. On first creation it shows the product-type
 * screen. When that screen reports a chosen type, the activity hands a list fragment for that type
 * to pushAnimated on the same container. Callers start it with the intent built in the companion.
 */
package com.welvibex.torvaTro.assets.product

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.sydalio.android.Sydalio
import com.welvibex.torvaTro.assets.product.list.ProductTypeListFragment
import com.welvibex.torvaTro.assets.product.type.ProductTypeFragment
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.data.model.Product
import com.welvibex.torvaTro.base.data.model.ProductType
import com.welvibex.qrcode.tocase.R

class ProductSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame_container)
        Sydalio.localizeContentView(this)
        // Only on first creation; after a configuration change the fragment manager restores the
        // existing fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, ProductTypeFragment.newInstance())
                    .commit()
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, ProductSelectActivity::class.java)
        }
    }

    fun onProductTypeSelected(productType: ProductType) {
        pushAnimated(R.id.container, ProductTypeListFragment.newInstance(productType), true)
    }

    fun onProductSelected(product: Product) {

    }
}
