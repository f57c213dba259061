package com.welvibex.torvaTro.more.caseManagement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.catalog.CatalogActivity
import com.welvibex.torvaTro.more.caseManagement.caseForm.CaseFormFragment
import com.welvibex.qrcode.tocase.R

class CaseManagementActivity : BaseActivity() {

    override fun keyBucket(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent()?.inject(this)
        setContentView(R.layout.activity_case_management)
        // replace rather than add, and only on first creation, so a recreated activity keeps
        // its restored form fragment instead of getting a new one.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, CaseFormFragment.newInstance())
                    .commit()
    }

    fun proposeFinish() {
        // The catalog opens only when the extra was set to true; a missing intent or extra just
        // finishes.
        if (intent?.getBooleanExtra(KEY_START_CATALOG, false) == true)
            startActivity(Intent(this, CatalogActivity::class.java))

        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the Sydalio plugin before the activity uses it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object {
        private const val KEY_START_CATALOG = "start_catalog"
        /**
         * The flag is read back in proposeFinish.
         */
        fun newIntent(context: Context, startCatalogOnFinish: Boolean): Intent {
            val intent = Intent(context, CaseManagementActivity::class.java)
            intent.putExtra(KEY_START_CATALOG, startCatalogOnFinish)
            return intent
        }
    }

}
