/*
 * Hosts the FAQ search screen by inflating the layout, setting the toolbar title and back
 * navigation, and placing the search fragment in its container. Insets are applied to the
 * toolbar's parent, and bottom insets to the root view.
 */
package com.welvibex.torvaTro.faq.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.utils.applyEdgeToEdgeInsetsCompat
import com.welvibex.qrcode.tocase.R
import com.welvibex.qrcode.tocase.databinding.ActivityFaqSearchBinding

class FAQSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityFaqSearchBinding

    companion object {
        fun newIntent(context: Context) = Intent(context, FAQSearchActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFaqSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarFaqSearch.apply {
            setTitle(getSydalioString(R.string.title_FAQ))
            setNavigationOnClickListener { onBackPressed() }
        }

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.faq_search_container, FAQSearchFragment.newInstance())
                commit()
            }
        }

        (binding.toolbarFaqSearch.parent as? View)?.let {
            it.applyEdgeToEdgeInsetsCompat()
        }

        binding.root.applyEdgeToEdgeInsetsCompat(false, bottom = true)
    }

    override fun keyBucket(): String? = null

}
