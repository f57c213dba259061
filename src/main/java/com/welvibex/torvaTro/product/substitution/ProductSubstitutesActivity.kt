/*
 * Shows the substitutes for one product in a fragment below a toolbar whose back arrow calls
 * onBackPressed. newIntent stores the product id under a private extra key, and onCreate reads it
 * back and passes it to ProductSubstitutesFragment. The plugin wraps the base context and is
 * called during view creation.
 */
package com.welvibex.torvaTro.product.substitution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityProductSubstitutesBinding

import kotlin.LazyThreadSafetyMode

class ProductSubstitutesActivity : BaseActivity() {

    override fun keyBucket(): String? {
        return null
    }
    /**
     * With thread safety off, the first access must come from the main thread; onCreate first
     * reads the binding after super.onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductSubstitutesBinding.inflate(layoutInflater)
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before the base class gets it, so the activity runs on the
        // wrapped context.
        val wrapped: Context = `$InternalALPlugin`.wrap(newBase)
        super.attachBaseContext(wrapped)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's result is ignored, and super still creates the view.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbarSubstitutions.title = getSydalioString(R.string.substitution_product)
        binding.toolbarSubstitutions.setNavigationOnClickListener { onBackPressed() }

        supportFragmentManager.beginTransaction().also {
            // If there are no extras or no id, the fragment gets a null product id.
            it.add(R.id.substitutes_container, ProductSubstitutesFragment.newInstance(intent.extras?.getString(EXTRA_PRODUCT_ID)))
        }.commit()
    }

    companion object {
        private const val EXTRA_PRODUCT_ID = "productId"

        /**
         * A null productId is still stored under the key, so onCreate reads it back as null.
         */
        fun newIntent(context: Context, productId: String?): Intent
            = Intent(context, ProductSubstitutesActivity::class.java).putExtra(EXTRA_PRODUCT_ID, productId)
    }
}
