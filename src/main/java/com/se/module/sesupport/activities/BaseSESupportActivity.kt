/*
 * A base activity for support screens that closes itself whenever the support module singleton is
 * absent, checking at creation and again on every resume. It maps the toolbar home button to back
 * navigation.
 */
package com.se.module.sesupport.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.se.module.sesupport.SESupportModule

open class BaseSESupportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SESupportModule.getInstance() == null) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked again here because the singleton can be destroyed while this screen is in the
        // background.
        if (SESupportModule.getInstance() == null) {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
