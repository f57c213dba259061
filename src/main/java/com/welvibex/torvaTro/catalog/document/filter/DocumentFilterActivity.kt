/*
 * Hosts a document filter screen: newIntent packs a query and optional locale and document type
 * ids into extras, and onCreate reads them back to build a DocumentsFilterFragment in the filter
 * container.
 */
package com.welvibex.torvaTro.catalog.document.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.welvibex.torvaTro.base.BaseActivity
import com.welvibex.torvaTro.base.model.DocumentQuery
import com.welvibex.qrcode.tocase.R

class DocumentFilterActivity : BaseActivity() {

    companion object {
        val KEY_LOCALE = "locale"
        val KEY_DOC_TYPE = "docType"

        fun newIntent(context: Context, query: DocumentQuery, localeId: String?, docTypeId: String?): Intent {
            val intent = Intent(context, DocumentFilterActivity::class.java)
            intent.putExtra(KEY_LOCALE, localeId)
            intent.putExtra(KEY_DOC_TYPE, docTypeId)
            // This key is a bare literal, so it must match the one read in onCreate.
            intent.putExtra("query", query)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_filter)
        // The non-null assertion throws if the intent carries no query, as when the activity is
        // started without newIntent.
        val query: DocumentQuery = intent.getParcelableExtra("query")!!
        // Locale and document type may be null and reach the fragment unchanged.
        val locale = intent.getStringExtra(KEY_LOCALE)
        val docType = intent.getStringExtra(KEY_DOC_TYPE)
        val fragment = DocumentsFilterFragment.newInstance(query, locale, docType)
        supportFragmentManager.beginTransaction()
                .add(R.id.filter_container, fragment)
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen before the default handling runs.
        finish()
        return super.onSupportNavigateUp()
    }

    // Sydalio localization hooks
    override fun attachBaseContext(context: Context) {
        // Wrapping the base context lets the Sydalio plugin supply localized resources for this
        // activity.
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun keyBucket(): String? {
            return null
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin's result is discarded; the returned view always comes from the superclass.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
